// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): conversation types.
package com.tencent.imsdk.v2;

/** Conversation type constants. */
public class V2TIMConversation {
    /** One-to-one chat. */
    public static final int V2TIM_C2C = 1;
}
