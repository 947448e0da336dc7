package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.R;

/**
 * The user's membership level from getMyLevel. Level 1 is promoted once achievementMoney reaches
 * accessMoney; higher levels keep their level while it reaches reserveMoney before expireTime
 * (display text, "0" when it does not expire).
 */
public class Level {
    int level;
    String name;
    String img;
    @SerializedName("expire_time")
    String expireTime;
    @SerializedName("achievement_money")
    double achievementMoney;
    @SerializedName("access_money")
    double accessMoney;
    @SerializedName("reserve_money")
    double reserveMoney;

    /**
     * Badge drawable of a level: the level flags for 1, 3 and 4, the generic level icon otherwise.
     */
    public static int getLevelIcon(int level) {
        switch (level) {
            case 1:
                return R.drawable.level1_flag_bg;
            case 3:
                return R.drawable.level3_flag_bg;
            case 4:
                return R.drawable.level4_flag_bg;
            default:
                return R.drawable.my_level;
        }
    }

    public double getAccessMoney() {
        return accessMoney;
    }

    public double getAchievementMoney() {
        return achievementMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public double getReserveMoney() {
        return reserveMoney;
    }
}
