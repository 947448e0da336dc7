// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native library does not load on
// the JVM: SDK options given at init.
package com.tencent.imsdk.v2;

/** SDK options; only the log level is used. */
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;

    private int logLevel = V2TIM_LOG_NONE;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
