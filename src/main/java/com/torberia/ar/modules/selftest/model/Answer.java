/*
 * Holds one answer: the answer code string and the integer index of the question it belongs to.
 * Both fields are read and written directly through the getters and setters.
 */
package com.torberia.ar.modules.selftest.model;

public class Answer {
    String answerCode;
    int questionIndex;

    public String getAnswerCode() {
        return answerCode;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setAnswerCode(String answerCode) {
        this.answerCode = answerCode;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }
}
