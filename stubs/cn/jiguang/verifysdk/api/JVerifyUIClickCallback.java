// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api): click on a custom
// view added to the authorization page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Called when a custom view of the authorization page is clicked. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
