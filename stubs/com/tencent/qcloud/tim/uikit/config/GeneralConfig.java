// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): general options.
package com.tencent.qcloud.tim.uikit.config;

/** General chat options. */
public class GeneralConfig {
    private boolean showRead;

    /** Whether sent messages show their read state. */
    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }
}
