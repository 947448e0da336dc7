/*
 * Carries one evaluation entry through plain getters and setters: its creation time as a long, the
 * evaluation text, an image string, a service string and the user's name.
 */
package com.torberia.ar.modules.shop.vo;

import com.torberia.ar.vo.BaseVO;

public class ShopEvaluateVO extends BaseVO {

    /**
     * Stays 0 until setCreateTime is called; the string fields stay null until set.
     */
    long createTime;
    String evaluate;
    String image;
    String service;
    String userName;

    public long getCreateTime() {
        return createTime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getImage() {
        return image;
    }

    public String getService() {
        return service;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
