// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api): result of loginAuth.
package cn.jiguang.verifysdk.api;

/** Receives the login result: code 6000 carries the login token in content. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
