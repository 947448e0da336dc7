// Stand-in for MobTech ShareSDK (cn.sharesdk), which is not served here. The real one hands what
// is shared to the WeChat app; this one records each share (platform and parameters) in order, so
// what the app shared can be read back, and every share succeeds.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareSDK {
    private static final List<Platform.ShareParams> shared = Collections.synchronizedList(new ArrayList<>());

    private ShareSDK() {
    }

    /** The platform of that name (Wechat.NAME, WechatMoments.NAME). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    static void record(Platform.ShareParams params) {
        shared.add(params);
    }

    /** What was shared, oldest first. */
    public static List<Platform.ShareParams> getShared() {
        return shared;
    }
}
