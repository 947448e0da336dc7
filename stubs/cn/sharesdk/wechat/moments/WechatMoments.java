// Stand-in for ShareSDK's WeChat moments platform (see cn.sharesdk.framework.ShareSDK): its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
