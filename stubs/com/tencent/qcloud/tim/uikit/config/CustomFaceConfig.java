// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): custom emoji
// settings. The app adds no custom emoji, so there is nothing to set.
package com.tencent.qcloud.tim.uikit.config;

/** Custom emoji groups (none). */
public class CustomFaceConfig {
}
