/*
 * One step in a logistics history, holding its text, its time, whether it is the end step, and a
 * checked flag that can be set independently of the other fields.
 */
package com.torberia.ar.modules.base.model;

public class LogisticsState {
    boolean end;
    String context;
    String time;
    boolean checked;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnd() {
        return end;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
