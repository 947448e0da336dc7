package com.torberia.ar.modules.selftest.model;

/**
 * A constitution (physique) type from getPhysiqueList: its name and a description.
 */
public class BodyType {
    String title;
    String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
