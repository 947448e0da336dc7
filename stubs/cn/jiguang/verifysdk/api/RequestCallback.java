// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api): callback of init.
package cn.jiguang.verifysdk.api;

/** Receives a result code and a value. */
public interface RequestCallback<T> {
    void onResult(int code, T result);
}
