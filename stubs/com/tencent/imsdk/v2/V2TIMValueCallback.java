// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): callback carrying a value.
package com.tencent.imsdk.v2;

/** Receives a value or an error code with its description. */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
