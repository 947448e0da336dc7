// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): profile of one IM user.
package com.tencent.imsdk.v2;

/** A user's IM id and avatar address. */
public class V2TIMUserFullInfo {
    private final String userID;
    private final String faceUrl;

    V2TIMUserFullInfo(String userID, String faceUrl) {
        this.userID = userID;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
