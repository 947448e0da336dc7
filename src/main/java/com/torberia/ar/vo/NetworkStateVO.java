/*
 * Maps an error code and message to display data for NetworkStateAdapter: text, a description, an
 * icon and whether retry is offered. Codes -4001 and -4002 get fixed wording. Any other code gets
 * a description with the code appended.
 */
package com.torberia.ar.vo;

import com.torberia.ar.R;

public class NetworkStateVO extends BaseVO {
    String desc;
    boolean retry;

    public static NetworkStateVO of(int code, String errorMsg){
        NetworkStateVO vo = new NetworkStateVO();
        if(code == -4001){
            vo.setText("网络异常");
            vo.desc = "请检查网络或点击重试";
            vo.setIcon(R.drawable.wlyc);
            vo.retry = true;
        }else if(code == -4002){
            vo.setText("无可用网络");
            vo.desc = "请检查网络权限是否打开";
            vo.setIcon(R.drawable.wkywl);
            vo.retry = false;
        } else if(code == -5001){
            // Here and in the final branch, retry stays false and text stays null. For example,
            // code 500 with message "x" gives desc "x(C500)", and a null message gives
            // "null(C500)".
            vo.desc = "服务器异常，请稍候再试(C{code})".replace("{code}", code + "");
            vo.setIcon(R.drawable.fwqyc);
        } else {
            vo.desc = errorMsg + "(C{code})".replace("{code}", code + "");
            vo.setIcon(R.drawable.fwqyc);
        }
        return vo;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
