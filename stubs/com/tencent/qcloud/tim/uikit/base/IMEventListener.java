// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): IM events.
package com.tencent.qcloud.tim.uikit.base;

/** IM events; override the ones of interest. */
public class IMEventListener {

    /** The login signature expired; the user is logged out of IM. */
    public void onUserSigExpired() {
    }
}
