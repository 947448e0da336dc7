/*
 * Loading dialog with an optional message that lets back presses reach the dialog only after a
 * callback posted on the app's main handler has run, 500 ms after creation. The callback is tagged
 * with a random token so it can be removed when the dialog leaves its window.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DensityUtils;

import java.util.UUID;

public class LoadingDialog extends Dialog {

    private String message;
    /**
     * Package-private token that identifies this dialog's pending callback. It is empty until
     * onCreate assigns a random UUID.
     */
    String dismissToken;
    private View contentView;
    private boolean canDismiss;

    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.CommonDialogStyle);
        this.message = message;
    }

    /**
     * Runs on the main handler. As well as allowing back presses, it makes the content view
     * visible.
     */
    private void allowBackPress() {
        canDismiss = true;
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (canDismiss) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("onCreate");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_layout, null);
        contentView = view.findViewById(R.id.content);
        if (!TextUtils.isEmpty(message)) {
            TextView textView = view.findViewById(R.id.text);
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
            // With a message, the root is at least 180 dp wide so the text has room. Without one,
            // the text view keeps the visibility set in its layout.
            view.setMinimumWidth(DensityUtils.dpToPx(180.0F));
        }
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCancelable(false);
        // Casts the application context to App, so the dialog needs that application class.
        App app = (App) getContext().getApplicationContext();
        // The first creation posts allowBackPress at uptime plus 500 ms; for example, uptime 10000
        // gives 10500. If onCreate runs again with a token already set, the pending callback is
        // removed instead and nothing new is posted.
        if (TextUtils.isEmpty(dismissToken)) {
            dismissToken = UUID.randomUUID().toString();
            Logger.debug("postAtTime");
            app.getMainHandler().postAtTime(this::allowBackPress, dismissToken, SystemClock.uptimeMillis() + 500L);
        } else {
            app.getMainHandler().removeCallbacksAndMessages(dismissToken);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing callbacks tagged with the token keeps allowBackPress from running after the
        // dialog has left the window.
        if (!TextUtils.isEmpty(dismissToken)) {
            App app = (App) getContext().getApplicationContext();
            app.getMainHandler().removeCallbacksAndMessages(dismissToken);
            Logger.debug("removeCallbacksAndMessages");
        }
        super.onDetachedFromWindow();
        Logger.debug("onDetachedFromWindow");
    }
}
