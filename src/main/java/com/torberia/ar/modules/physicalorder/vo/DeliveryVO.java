package com.torberia.ar.modules.physicalorder.vo;

/** The return delivery row: the express company and the tracking number (content). */
public class DeliveryVO extends OrderBaseVO {
    String company;
    String content;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
