/*
 * Holds the user's profile that Gson decodes, and moves it between screens as a Parcelable. Gson
 * maps the snake-case keys through SerializedName; the other fields match by name. The parcel
 * constructor and writeToParcel handle every field in one fixed order. The setters let local edits
 * change the name, phone, birth, sex, image, level and region without a new fetch.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of the logged-in user from getMyInfo, kept in MMKV under "USER". Login code also builds
 * one locally with only unionId and phone. sex is 1 for male and 2 for female; birth is
 * "yyyy-MM-dd". Gold and achievement amounts are money values.
 */
public class User implements Parcelable {
    /**
     * The JSON key is the lower-case "unionid".
     */
    @SerializedName("unionid")
    String unionId;
    String phone;
    String name;
    String nickname;
    String img;
    /**
     * Integer sex code; it stays 0 when the server sends none.
     */
    int sex;
    String birth;
    String province;
    String city;
    /**
     * Numeric level, paired with the server's levelName; setLevel changes only the number and
     * leaves levelName as it was.
     */
    int level;
    @SerializedName("level_name")
    String levelName;
    @SerializedName("member_id")
    int memberId;
    double gold;
    @SerializedName("valid_gold")
    double validGold;
    @SerializedName("ice_gold")
    double iceGold;
    @SerializedName("team_number")
    int teamNumber;
    @SerializedName("my_achievement")
    double myAchievement;
    @SerializedName("my_unfinished_achievement")
    double myUnfinishedAchievement;
    @SerializedName("next_level_achievement")
    double nextLevelAchievement;

    /**
     * Used by Gson and by code that fills a user through the setters; numbers left unset stay 0
     * and strings stay null.
     */
    public User() {
    }

    /**
     * Reads the nineteen fields in the order writeToParcel writes them: profile strings and sex,
     * then region, level and member data, then the gold, team and achievement values. Adding a
     * field to one method but not the other shifts every later read.
     */
    protected User(Parcel in) {
        this.unionId = in.readString();
        this.phone = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.img = in.readString();
        this.sex = in.readInt();
        this.birth = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.level = in.readInt();
        this.levelName = in.readString();
        this.memberId = in.readInt();
        this.gold = in.readDouble();
        this.validGold = in.readDouble();
        this.iceGold = in.readDouble();
        this.teamNumber = in.readInt();
        this.myAchievement = in.readDouble();
        this.myUnfinishedAchievement = in.readDouble();
        this.nextLevelAchievement = in.readDouble();
    }

    public String getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public double getGold() {
        return gold;
    }

    public double getIceGold() {
        return iceGold;
    }

    public String getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMemberId() {
        return memberId;
    }

    public double getMyAchievement() {
        return myAchievement;
    }

    /**
     * Part of getMyAchievement that is not booked yet.
     */
    public double getMyUnfinishedAchievement() {
        return myUnfinishedAchievement;
    }

    public String getName() {
        return name;
    }

    public double getNextLevelAchievement() {
        return nextLevelAchievement;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public int getTeamNumber() {
        return teamNumber;
    }

    public String getUnionId() {
        return unionId;
    }

    public double getValidGold() {
        return validGold;
    }

    /**
     * Stored as given; nothing here checks the yyyy-MM-dd form.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format and must match the Parcel constructor field for field.
        dest.writeString(this.unionId);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.img);
        dest.writeInt(this.sex);
        dest.writeString(this.birth);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.level);
        dest.writeString(this.levelName);
        dest.writeInt(this.memberId);
        dest.writeDouble(this.gold);
        dest.writeDouble(this.validGold);
        dest.writeDouble(this.iceGold);
        dest.writeInt(this.teamNumber);
        dest.writeDouble(this.myAchievement);
        dest.writeDouble(this.myUnfinishedAchievement);
        dest.writeDouble(this.nextLevelAchievement);
    }

    /**
     * Android uses this to rebuild users from a parcel; Parcelable requires the public static
     * final CREATOR name.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
