/*
 * Plain holder for two strings, a login text and a login description, each null until its setter
 * is called.
 */
package com.torberia.ar.modules.mine.vo;

import com.torberia.ar.vo.BaseVO;

public class MineNoLoginVO extends BaseVO {
    String loginText;
    String loginDesc;

    public String getLoginDesc() {
        return loginDesc;
    }

    public String getLoginText() {
        return loginText;
    }

    public void setLoginDesc(String loginDesc) {
        this.loginDesc = loginDesc;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }
}
