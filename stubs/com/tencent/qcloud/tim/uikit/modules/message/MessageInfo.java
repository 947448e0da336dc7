// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): one row of the
// message list.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** An IM message as the list shows it: whether the user sent it, and whether sending failed. */
public class MessageInfo {
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private final V2TIMMessage timMessage;
    private final boolean self;
    private final int status;

    public MessageInfo(V2TIMMessage timMessage, boolean self, int status) {
        this.timMessage = timMessage;
        this.self = self;
        this.status = status;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }
}
