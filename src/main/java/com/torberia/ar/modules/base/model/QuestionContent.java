package com.torberia.ar.modules.base.model;

/**
 * One answer option of a Question; checked is the user's choice, not part of the JSON.
 */
public class QuestionContent implements Checkable {
    int id;
    String name;
    transient boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        this.checked = !checked;
    }
}
