// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api): one privacy link
// shown on the authorization page.
package cn.jiguang.verifysdk.api;

/** A privacy link: its name, its address and the separator shown before the next one. */
public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
