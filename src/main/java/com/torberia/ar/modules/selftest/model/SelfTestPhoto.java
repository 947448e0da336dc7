/*
 * Gson-mapped record of a self-test photo: an image string, the "out_id" identifier and an integer
 * status. Plain getters and setters read and write the fields.
 */
package com.torberia.ar.modules.selftest.model;

import com.google.gson.annotations.SerializedName;

public class SelfTestPhoto {
    String image;
    @SerializedName("out_id")
    String outId;
    int status;

    public String getImage() {
        return image;
    }

    public String getOutId() {
        return outId;
    }

    public int getStatus() {
        return status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
