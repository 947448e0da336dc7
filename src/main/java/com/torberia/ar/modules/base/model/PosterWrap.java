/*
 * Reads a poster payload: a QR code string under code_qrcode and a list of Poster entries under
 * content. Neither type has logic beyond getters and setters.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PosterWrap {
    @SerializedName("code_qrcode")
    String qrCode;
    @SerializedName("content")
    List<Poster> content;

    public List<Poster> getContent() {
        return content;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setContent(List<Poster> content) {
        this.content = content;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * One poster entry. Only fontColor has a key annotation (font_color). Its own qrCode and
     * userName fields carry none and are separate from the wrapper's code_qrcode value.
     */
    public static class Poster {
        int choice;
        String desc;
        @SerializedName("font_color")
        String fontColor;
        String image;
        String qrCode;
        String userName;

        public int getChoice() {
            return choice;
        }

        public String getDesc() {
            return desc;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getImage() {
            return image;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setChoice(int choice) {
            this.choice = choice;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
