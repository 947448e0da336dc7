// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit), not served here:
// callback of TUIKit calls.
package com.tencent.qcloud.tim.uikit.base;

/** Receives the result of a TUIKit call. */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
