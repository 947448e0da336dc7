// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one message, text or image.
package com.tencent.imsdk.v2;

/** A message: its sender, its text or image file, and when it was sent. */
public class V2TIMMessage {
    private String sender;
    private final String text;
    private final String imagePath;
    private long timestamp;

    private V2TIMMessage(String text, String imagePath) {
        this.text = text;
        this.imagePath = imagePath;
    }

    public static V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text, null);
    }

    public static V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(null, imagePath);
    }

    public String getSender() {
        return sender;
    }

    /** The text, or null for an image. */
    public String getText() {
        return text;
    }

    /** The image file, or null for a text. */
    public String getImagePath() {
        return imagePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    void sent(String sender, long timestamp) {
        this.sender = sender;
        this.timestamp = timestamp;
    }
}
