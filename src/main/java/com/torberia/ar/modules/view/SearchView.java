/*
 * A search box that inflates its own layout and switches its EditText between full width and
 * wrapped width depending on focus and content. A cover view turns taps into focus on the
 * EditText, and a delete icon clears the text. The EditText's focus and text-change events are
 * handled here and also forwarded to listeners the caller stores through setOnFocusChangeListener
 * and setTextWatcherListener. Neither setter registers anything on this RelativeLayout itself.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.TextChangedListener;

public class SearchView extends RelativeLayout {
    EditText editText;
    ImageView deleteIcon;
    View coverView;
    /**
     * Set to 16dp and applied to both sides each time updateEditLayout rebuilds the EditText's
     * layout params.
     */
    int horizontalMargin;

    /**
     * The caller's focus listener; it receives the EditText's focus changes, so its view argument
     * is the EditText, not this layout.
     */
    View.OnFocusChangeListener onFocusChangeListener;
    TextChangedListener textWatcher;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        horizontalMargin = DensityUtils.dp2px(16.0F);

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_search_view, this);
        editText = layout.findViewById(R.id.search);
        deleteIcon = layout.findViewById(R.id.delete);
        coverView = layout.findViewById(R.id.cover_view);

        //蒙版抢夺EditText的焦点
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
            }
        });

        //清空输入并隐藏删除按钮
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the text listener below, which hides the icon as
                // well; the explicit GONE hides it either way.
                editText.setText("");
                // Refocusing puts or keeps the field in focus, and so at full width, after
                // clearing.
                editText.requestFocus();
                view.setVisibility(GONE);
            }
        });

        //当EditText焦点改变事件，调用者的对应函数也会响应
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // The caller's listener runs before the width changes.
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(view, isFocus);
                }
                //该功能就两个，或变短、或变长
                if (isFocus) {
                    updateEditLayout(true);
                } else {
                    //焦点改变后，EditText里有字就不变化
                    if (!StringUtils.isEmpty(editText.getText().toString())) {
                        return;
                    }
                    updateEditLayout(false);
                }
            }
        });

        //当EditText内容改变事件，调用者的对应函数也会响应
        editText.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //先执行外面的响应函数
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }

                //EditText里有字就显示错号
                boolean isTextEmpty = StringUtils.isEmpty(editText.getText().toString());
                deleteIcon.setVisibility(isTextEmpty ? GONE : VISIBLE);
            }
        });
    }

    //仅有两个状态，true变长，false变短
    public void updateEditLayout(boolean shouldFullWidth) {
        // New params on each call replace whatever the layout file set, keeping only horizontal
        // centring and the side margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(shouldFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        editText.setLayoutParams(params);
    }

    /*********getter*********/
    public EditText getEditText() {
        return editText;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    public TextChangedListener getTextWatcherListener() {
        return textWatcher;
    }

    /*********API*********/
    //外面的代码有对应的响应函数
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // Only stored; the EditText's focus listener set in initViews reads this field at each
        // focus change, so it can be set at any time.
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setTextWatcherListener(TextChangedListener textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setClearButtonVisible(boolean visible) {
        // Sets the icon directly; the next text change recomputes its visibility from the content.
        deleteIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}
