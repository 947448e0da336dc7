// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): which chat a
// chat layout shows.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The peer's id, the conversation type and the name shown as the title. */
public class ChatInfo {
    private String id;
    private int type;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
