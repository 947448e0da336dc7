/*
 * Holds a level and three achievement figures and decides whether the upgrade threshold is still
 * unmet. noFinish takes the unfinished amount off the total and compares what remains with the
 * threshold. The user field is optional extra data set separately from the figures.
 */
package com.torberia.ar.modules.mine.vo;

import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.vo.BaseVO;

import java.math.BigDecimal;

public class MineLevelVO extends BaseVO {
    /**
     * 当前等级
     */
    int level;
    /**
     * 我的总业绩
     */
    double myAchievement;
    /**
     * The part of the total that noFinish subtracts before comparing with the upgrade threshold.
     */
    double myUnfinishedAchievement;
    /**
     * 升级业绩
     */
    double nextLevelAchievement;

    /**
     * The constructor does not set it; it stays null until setUser is called.
     */
    User user;

    public MineLevelVO(int level, double myAchievement,double myUnfinishedAchievement, double nextLevelAchievement) {
        this.level = level;
        this.myAchievement = myAchievement  ;
        this.nextLevelAchievement = nextLevelAchievement;
        this.myUnfinishedAchievement = myUnfinishedAchievement;
    }

    public int getLevel() {
        return level;
    }

    public double getMyAchievement() {
        return myAchievement;
    }

    public double getMyUnfinishedAchievement() {
        return myUnfinishedAchievement;
    }

    public double getNextLevelAchievement() {
        return nextLevelAchievement;
    }

    public User getUser() {
        return user;
    }

    /**
     * Example: total 500, unfinished 120 and threshold 400 give 380 < 400, so true. Going through
     * BigDecimal.valueOf does the subtraction on the decimal forms, so 0.3 minus 0.1 gives 0.2
     * rather than 0.19999999999999998; only the final comparison is on doubles.
     */
    public boolean noFinish(){
        return BigDecimal.valueOf(myAchievement).subtract(BigDecimal.valueOf(myUnfinishedAchievement)).doubleValue()
                < nextLevelAchievement;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyAchievement(double myAchievement) {
        this.myAchievement = myAchievement;
    }

    public void setMyUnfinishedAchievement(double myUnfinishedAchievement) {
        this.myUnfinishedAchievement = myUnfinishedAchievement;
    }

    public void setNextLevelAchievement(double nextLevelAchievement) {
        this.nextLevelAchievement = nextLevelAchievement;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
