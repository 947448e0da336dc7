// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the player of
// voice messages. The stand-in's chat sends no voice messages, so nothing ever plays.
package com.tencent.qcloud.tim.uikit.component;

/** Plays voice messages, one at a time. */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops the voice message playing, if any. */
    public void stopPlay() {
    }
}
