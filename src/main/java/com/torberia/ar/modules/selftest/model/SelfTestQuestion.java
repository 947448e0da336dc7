/*
 * One self-test question that can be built empty and filled by setters, or rebuilt from a Parcel.
 * It holds the answer options and default option as strings, plus a main-performance text, the
 * question text and an integer index. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.torberia.ar.modules.selftest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfTestQuestion implements Parcelable {
    /**
     * The empty constructor lets callers create an instance without a Parcel and fill it through
     * the setters.
     */
    public SelfTestQuestion() {

    }

    /**
     * Reads four strings and then the int, mirroring writeToParcel. A mismatch in order would put,
     * for example, the default option into answerOptions.
     */
    protected SelfTestQuestion(Parcel in) {
        answerOptions = in.readString();
        defaultOption = in.readString();
        mainPerformance = in.readString();
        questionContent = in.readString();
        questionIndex = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to unparcel single questions and arrays of them.
     */
    public static final Creator<SelfTestQuestion> CREATOR = new Creator<SelfTestQuestion>() {
        @Override
        public SelfTestQuestion createFromParcel(Parcel in) {
            return new SelfTestQuestion(in);
        }

        @Override
        public SelfTestQuestion[] newArray(int size) {
            return new SelfTestQuestion[size];
        }
    };

    public String getAnswerOptions() {
        return answerOptions;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public String getMainPerformance() {
        return mainPerformance;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setMainPerformance(String mainPerformance) {
        this.mainPerformance = mainPerformance;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    String answerOptions;
    String defaultOption;
    String mainPerformance;
    String questionContent;
    int questionIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(answerOptions);
        parcel.writeString(defaultOption);
        parcel.writeString(mainPerformance);
        parcel.writeString(questionContent);
        parcel.writeInt(questionIndex);
    }
}
