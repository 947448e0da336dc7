// Stand-in for TUIKit, the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the chat's
// title bar, with a back button (android.R.id.home), the title (android.R.id.title) and a right
// icon (android.R.id.icon).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Back button, title and right icon in a row. */
public class TitleBarLayout extends LinearLayout {
    private final TextView left;
    private final TextView middleTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        left = new TextView(context);
        left.setId(android.R.id.home);
        left.setText("〈");
        left.setGravity(Gravity.CENTER);
        addView(left, new LayoutParams(height, height));
        middleTitle = new TextView(context);
        middleTitle.setId(android.R.id.title);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        addView(middleTitle, new LayoutParams(0, height, 1));
        rightIcon = new ImageView(context);
        rightIcon.setId(android.R.id.icon);
        addView(rightIcon, new LayoutParams(height, height));
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }
}
