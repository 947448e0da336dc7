// Stand-in for ShareSDK's Platform (see ShareSDK): share records the parameters with the
// platform's name.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike ShareSDK, which shares asynchronously and reports through a PlatformActionListener,
     * this returns once it has recorded the parameters, and no listener is told of the result.
     */
    public void share(ShareParams params) {
        params.platform = name;
        ShareSDK.record(params);
    }

    /** What to share; the getters read back what the app set. */
    public static class ShareParams {
        String platform;
        private String title, text, url, imageUrl, wxUserName, wxPath;
        private Bitmap imageData;
        private int shareType, wxMiniProgramType;
        private boolean wxWithShareTicket;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public void setWxWithShareTicket(boolean wxWithShareTicket) { this.wxWithShareTicket = wxWithShareTicket; }
        public void setWxMiniProgramType(int wxMiniProgramType) { this.wxMiniProgramType = wxMiniProgramType; }

        public String getPlatform() { return platform; }
        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getUrl() { return url; }
        public String getImageUrl() { return imageUrl; }
        public Bitmap getImageData() { return imageData; }
        public int getShareType() { return shareType; }
        public String getWxUserName() { return wxUserName; }
        public String getWxPath() { return wxPath; }
        public boolean isWxWithShareTicket() { return wxWithShareTicket; }
        public int getWxMiniProgramType() { return wxMiniProgramType; }
    }
}
