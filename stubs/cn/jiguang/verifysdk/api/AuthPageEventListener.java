// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api): auth page events.
package cn.jiguang.verifysdk.api;

/** Receives events of the authorization page (1 closed, 6 privacy box checked, 7 unchecked...). */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
