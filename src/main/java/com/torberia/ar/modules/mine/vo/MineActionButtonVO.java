/*
 * Value object for one action button on the "mine" screen, pairing a menu label with a drawable
 * icon. The static factory builds the fixed five-entry menu in display order.
 */
package com.torberia.ar.modules.mine.vo;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class MineActionButtonVO extends BaseVO {
    public static final String MENU_RULE = "层级规则";
    public static final String MENU_MY_LEVEL = "我的等级";
    public static final String MENU_MY_INVITE = "我的邀请人";
    public static final String MENU_BUSINESS_CARD = "我的名片";
    public static final String MENU_INVITE_POSTER = "邀请好友";

    public MineActionButtonVO(String text, int icon) {
        setText(text);
        setIcon(icon);
    }

    /**
     * Returns a new list on each call, ordered rule, my level, my inviter, business card, invite
     * poster; the order of the add calls is the display order.
     */
    public static List<MineActionButtonVO> of() {
        List<MineActionButtonVO> actionButtonVOList = new ArrayList<>();

        actionButtonVOList.add(new MineActionButtonVO(MENU_RULE, R.drawable.gz));
        actionButtonVOList.add(new MineActionButtonVO(MENU_MY_LEVEL, R.drawable.my_level));
        actionButtonVOList.add(new MineActionButtonVO(MENU_MY_INVITE, R.drawable.yqr));
        actionButtonVOList.add(new MineActionButtonVO(MENU_BUSINESS_CARD, R.drawable.mp));
        actionButtonVOList.add(new MineActionButtonVO(MENU_INVITE_POSTER, R.drawable.yq));

        return actionButtonVOList;
    }
}
