/*
 * Builds EmptyVO placeholders that pair a drawable with a message; each named factory calls
 * of(icon, text) with a fixed drawable and fixed text. The no-arg constructor defaults the icon to
 * R.drawable.bjj, and of(icon, text) then overwrites it, so each factory sets both fields.
 */
package com.torberia.ar.vo;

import com.torberia.ar.R;

public class EmptyVO extends BaseVO {
    public static EmptyVO ofOrder(){
        return of(R.drawable.pic_no_records, "没有相关订单");
    }

    public static EmptyVO ofSelfTestReport(){
        return of(R.drawable.pic_no_records, "暂无报告，快去自测一下吧");
    }

    public static EmptyVO ofShopTime(){
        return of(R.drawable.bjj, "啊哦，貌似没有可以预订的时间段，\n你可以换一天看看");
    }

    public static EmptyVO ofCoupon(){
        return of(R.drawable.dd, "暂无卡券");
    }

    public static EmptyVO ofExchangeCoupon(){
        return of(R.drawable.dd, "暂无可兑换的卡券");
    }

    public static EmptyVO ofTeamNumber(){
        return of(R.drawable.bjj, "暂无好友，快去邀请好友吧");
    }

    public static EmptyVO ofIncomeDetail(){
        return of(R.drawable.bjj, "暂无收入");
    }

    public static EmptyVO ofWithdraw(){
        return of(R.drawable.bjj, "暂无提现记录");
    }

    /**
     * Leaves text null, which EmptyAdapter treats as empty, so the caption is hidden.
     */
    public static EmptyVO of(int icon){
        EmptyVO vo = new EmptyVO();
        vo.setIcon(icon);
        return vo;
    }

    public EmptyVO(){
        setIcon(R.drawable.bjj);
    }

    public EmptyVO(int icon){
        setIcon(icon);
    }

    public static EmptyVO of(int icon, String text){
        EmptyVO vo = new EmptyVO();
        vo.setIcon(icon);
        vo.setText(text);
        return vo;
    }
}
