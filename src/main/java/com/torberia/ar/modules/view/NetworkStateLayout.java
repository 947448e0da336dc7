/*
 * A status panel that inflates a fixed layout into itself and fills in an icon, a title and a
 * description from an integer code passed to showState, which also makes the panel visible. The
 * retry button passes its click to whatever ViewClickListener was set through
 * setOnRefreshClickListener. If no listener is set, a retry click does nothing. Only code -4001
 * and codes that match no branch show the retry button.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torberia.ar.R;

import adapter.ViewClickListener;

public class NetworkStateLayout extends LinearLayout {
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private Button retryButton;
    /**
     * Package-private, so classes in this package can assign it directly as well as through the
     * setter; null means retry clicks are dropped.
     */
    ViewClickListener onRefreshClickListener;

    public NetworkStateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the inflated layout to this LinearLayout, so the returned
        // view is this layout and the lookups below search its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_state, this);
        iconView = rootView.findViewById(R.id.icon);
        titleView = rootView.findViewById(R.id.text);
        descView = rootView.findViewById(R.id.desc);
        retryButton = rootView.findViewById(R.id.retry);
        // Routed through onRetryClick, which reads the listener field at click time, so the
        // listener can be set or replaced after construction.
        retryButton.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        if (onRefreshClickListener != null) {
            onRefreshClickListener.onClick(view);
        }
    }

    /**
     * Always makes the panel visible first, so repeated calls just restyle it; nothing in this
     * class hides the panel again.
     */
    public void showState(int code) {
        this.setVisibility(VISIBLE);
        if (code == -4001) {
            titleView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.wlyc);
            titleView.setText("网络异常");
            descView.setText("请检查网络或点击重试");
        } else if (code == -4002) {    //无网络
            titleView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.wkywl);
            titleView.setText("无可用网络");
            descView.setText("请检查网络权限是否打开");
        } else if (code == -1001) {    //无内容
            titleView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.nrfz);
            titleView.setVisibility(View.GONE);
            descView.setText("内容飞走了，去看看其他吧");
        } else {
            titleView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.wkywl);
            titleView.setText("");
            descView.setText("服务器异常，请稍候再试");
        }
    }

    public ViewClickListener getOnRefreshClickListener() {
        return onRefreshClickListener;
    }

    public void setOnRefreshClickListener(ViewClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }
}
