/*
 * Replaces the base login adapter's stock screen with a custom layout while still using its
 * working controls. onCreate fetches the base views and sets this adapter as their listener, then
 * makes the window transparent and edge-to-edge. It hides the stock body and title, inflates the
 * custom layout into the container and binds it. The custom phone-login view drives the stock flow
 * through the hidden agreement box and login button, and the user stored in MMKV decides which
 * login options show.
 */
package com.torberia.ar.modules.login.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mob.secverify.ui.component.LoginAdapter;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.User;

public class MyLoginAdapter extends LoginAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ViewGroup vgBody;
    private LinearLayout vgContainer;
    private Activity activity;
    private RelativeLayout rlTitle;
    private View contentView;//自定义的控件的view
    private Button btnLogin;
    private CheckBox cbAgreement;
    private ImageView ivLeftClose, tvOwnWxLogin;
    private TextView tvSwitchAcc, tvSecurityPhone, tvOwnPhone, tvOwnPhoneLogin, tvOwnOtherLogin;

    /**
     * Order matters here: init fills the fields every later step reads, and the layout must be
     * inflated and added before initOwnView looks up its children.
     */
    @Override
    public void onCreate() {
        //这里可以做初始化操作，提高控件加载速度
        super.onCreate();
        //取控件

        init();
        //向状态栏注入着色
        setImmTheme();
        //跟随传感器方向
        requestOrientation();
        // The stock body and title are only hidden and stay in the hierarchy, so their login
        // button and agreement box can still be driven from the custom view.
        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        //取布局
        contentView = View.inflate(activity, R.layout.activity_sec_verify_login, null);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.MATCH_PARENT);

        // With the window background also made transparent in setImmTheme, only the custom layout
        // is painted.
        vgContainer.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        vgContainer.addView(contentView, params);
        initOwnView();
    }

    private void initOwnView() {

        tvOwnPhone = contentView.findViewById(R.id.key_login_phone);
        tvOwnPhoneLogin = contentView.findViewById(R.id.key_phone_login);
        tvOwnOtherLogin = contentView.findViewById(R.id.other_login);
        tvOwnWxLogin = contentView.findViewById(R.id.wechat_login);

        // Copies the masked number shown by the base adapter and also posts it under "key_phone"
        // for any LiveEventBus subscriber.
        tvOwnPhone.setText(tvSecurityPhone.getText());
        LiveEventBus.get("key_phone").post(tvSecurityPhone.getText().toString());

        tvOwnPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //自动勾选协议
                cbAgreement.setChecked(true);
                // Checking the box first means the stock login button's handler sees the agreement
                // as accepted, so one tap both accepts and starts the base login.
                btnLogin.performClick();
            }
        });

        tvOwnOtherLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tvOwnWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // With no saved user every option shows. Otherwise the three phone views show only when
        // the stored phone is empty, and the Wx view only when unionId is empty. For example,
        // phone set and unionId empty hides the phone views but keeps Wx.
        User user = MMKV.defaultMMKV().decodeParcelable("USER", User.class);
        if (user != null) {
            tvOwnPhoneLogin.setVisibility(TextUtils.isEmpty(user.getPhone()) ? View.VISIBLE : View.GONE);
            tvOwnOtherLogin.setVisibility(TextUtils.isEmpty(user.getPhone()) ? View.VISIBLE : View.GONE);
            tvOwnPhone.setVisibility(TextUtils.isEmpty(user.getPhone()) ? View.VISIBLE : View.GONE);
            tvOwnWxLogin.setVisibility(!TextUtils.isEmpty(user.getUnionId()) ? View.GONE : View.VISIBLE);
        } else {
            tvOwnPhone.setVisibility(View.VISIBLE);
            tvOwnPhoneLogin.setVisibility(View.VISIBLE);
            tvOwnOtherLogin.setVisibility(View.VISIBLE);
            tvOwnWxLogin.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onResume() {
        //这里可以在界面显示时可以做其他操作
        super.onResume();
        // Recopies the number each time the page shows, since the stock text can change after
        // onCreate; unlike onCreate it does not post it on the bus again.
        tvOwnPhone.setText(tvSecurityPhone.getText());

    }

    private void init() {
        vgBody = getBodyView();
        vgContainer = (LinearLayout) getContainerView();
        activity = getActivity();
        rlTitle = getTitlelayout();

        btnLogin = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        cbAgreement = getAgreementCheckbox();
        ivLeftClose = getLeftCloseImage();
        tvSwitchAcc = getSwitchAccText();

        btnLogin.setOnClickListener(this);
        ivLeftClose.setOnClickListener(this);
        tvSwitchAcc.setOnClickListener(this);
        // The agreement box gets both a click and a checked-change listener; both handlers just
        // forward to the base adapter.
        cbAgreement.setOnClickListener(this);
        cbAgreement.setOnCheckedChangeListener(this);
    }

    private void setImmTheme() {
        //沉浸主题，状态栏字体颜色适应
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later this call replaces the flags set above with fullscreen layout
                // plus dark status-bar icons.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        vgContainer.setFitsSystemWindows(false);
        //刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // SHORT_EDGES lets the content extend into a display cutout on the short edges of the
            // screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
        //设置Activity背景透明
        activity.getWindow().setBackgroundDrawableResource(R.color.transparent);

    }

    private void requestOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onClick(View v) {
        // Every click registered in init is handed to the base adapter unchanged.
        super.onClick(v);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
    }
}
