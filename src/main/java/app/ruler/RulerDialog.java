/*
 * Shows a bottom-anchored ruler dialog that picks either height (mode 0) or weight (mode 1). The
 * mode sets the ruler settings, the title and unit labels, and whether the value is shown with
 * decimals. Ruler callbacks keep currentValue and the text up to date. Cancel only dismisses,
 * while OK dismisses and then passes currentValue to the confirm listener if one was set.
 */
package app.ruler;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.view.RulerView3;

public class RulerDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView valueText;
    private RulerView3 rulerView;

    float initialValue;
    float currentValue;
    OnConfirmListener confirmListener;
    int mode;//模式  0表示身高 1表示体重
    private TextView titleText;
    private TextView unitText;

    /**
     * @param context       context
     * @param initialValue: initialValue
     * @param mode          :0表示身高   1表示体重
     */
    public RulerDialog(Context context, float initialValue, int mode) {
        super(context, R.style.ThemeOverlay_MyTheme_BottomSheetDialog);
        this.initialValue = initialValue;
        this.mode = mode;
        // Starting currentValue at initialValue means OK returns the initial value when the ruler
        // is never moved.
        this.currentValue = initialValue;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(currentValue);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.rule_dialog, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.ok).setOnClickListener(this);
        valueText = view.findViewById(R.id.data);
        rulerView = view.findViewById(R.id.rule_view);
        titleText = view.findViewById(com.torberia.ar.R.id.title);
        unitText = view.findViewById(R.id.unit);

        rulerView.setOnValueChangeListener(new RulerView3.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                currentValue = value;
                // Weight shows the raw float, while height is truncated toward zero, so 172.6
                // shows as "172".
                if (mode == 1) {
                    valueText.setText(String.valueOf(value));
                } else {
                    valueText.setText(String.valueOf((int) value));
                }
            }
        });

        setContentView(view);

        // Sets the text from initialValue so a number is visible before the ruler reports any
        // change.
        if (mode == 1) {
            valueText.setText(String.valueOf(initialValue));
        } else {
            valueText.setText(String.valueOf((int) initialValue));
        }

        if (mode == 1) {
            // Weight mode passes 25, 200 and a 0.1f step to the ruler, and height mode passes 50,
            // 250 and 1f, each along with the initial value.
            rulerView.setRange(initialValue, 25, 200, 0.1f);
            unitText.setText("公斤");
            titleText.setText("体重");
        } else {
            rulerView.setRange(initialValue, 50, 250, 1f);
            unitText.setText("厘米");
            titleText.setText("身高");
        }

        // The window can be null, so sizing is skipped in that case. Otherwise the dialog sits at
        // the bottom, spans the full width and is 350dp tall.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DensityUtils.dpToPx(350f);
            window.setAttributes(lp);
        }
        // A back press then closes the dialog without calling the confirm listener.
        setCancelable(true);
    }

    /**
     * Receives the ruler's float as is, so in height mode it may carry a fraction that the
     * on-screen text dropped.
     */
    public interface OnConfirmListener {
        void onConfirm(float value);
    }
}
