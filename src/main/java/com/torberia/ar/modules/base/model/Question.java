/*
 * Holds one question with a list of QuestionContent options, a name, a title and the choice,
 * gravity and required integers, plus a reset that unchecks every option.
 */
package com.torberia.ar.modules.base.model;

import java.util.List;

public class Question {
    List<QuestionContent> content;
    String name;
    String title;
    int choice;
    int gravity;
    int required;

    public int getChoice() {
        return choice;
    }

    public List<QuestionContent> getContent() {
        return content;
    }

    public int getGravity() {
        return gravity;
    }

    public String getName() {
        return name;
    }

    public int getRequired() {
        return required;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Calls setChecked(false) on each option in list order; the loop condition skips a null
     * content list.
     */
    public void reset() {
        for (int i = 0; content != null && i < content.size(); i++) {
            content.get(i).setChecked(false);
        }
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public void setContent(List<QuestionContent> content) {
        this.content = content;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
