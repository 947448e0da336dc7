/*
 * Supplies the look of the JVerify one-click login authorization page and the extra views placed
 * on it. applyUiConfig sets the navigation bar, logo, number field, login button, privacy
 * agreement with its checkbox and hint toast, and the status bar colours on the caller's builder
 * in one chain. Each create method builds a standalone view from ContextHolder's context with
 * RelativeLayout parameters already attached, so the view is meant for a RelativeLayout parent.
 * Vertical positions are fixed dp margins from the top.
 */
package app.login.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginViewFactory {
    public static JVerifyUIConfig.Builder applyUiConfig(JVerifyUIConfig.Builder builder) {
        // The two agreement entries, each followed by the "、" separator, are linked inside the
        // privacy text that follows the "同意" prefix. The checkbox starts unchecked, and the hint
        // toast is created once, at configuration time, from the App instance. The number field
        // offset is set twice in the chain, first 190 and then 330.
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("示例APP用户协议", "https://app.example/content/1", "、"));
        privacyList.add(new PrivacyBean("隐私政策", "https://app.example/content/2", "、"));

        // 修改app授权页样式
        builder.setNavHidden(true)
                // 设置应用logo
                .setLogoWidth(70) // 单位dp
                .setLogoHeight(70)
                .setLogoHidden(true)
                .setLogoOffsetY(50)
                // logo图片路径
                .setLogoImgPath("logo_cm")
                // 设置号码栏
                .setNumFieldOffsetY(190)
                .setNumberSize(18)
                .setNumberColor(0xFF333333) // 设置号码的文字的颜色
                .setNumFieldOffsetY(330) // 设置号码栏与设备顶部的距离,单位:dp
                // 设置登录按钮
                .setLogBtnText("本机号码一键登录") // 设置登录按钮的文字
                .setLogBtnHeight(44) // 设置登录按钮的高度,单位:dp
                .setLogBtnTextColor(0xFFFFFFFF) // 设置登录按钮的文字颜色
                .setLogBtnTextSize(15) // 设置登录按钮的文字大小,单位:dp
                .setLogBtnImgPath("key_login_btn_bg") // 设置登录按钮的背景图标
                .setLogBtnOffsetY(380)
                // 设置隐私政策
                .setAppPrivacyColor(0xFF999999, 0xFF14A767) // 设置授权页上隐私标识的颜色
                .setPrivacyState(false)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyCheckboxSize(15)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY(30)
                .setPrivacyOffsetX(16)
                .enableHintToast(true, Toast.makeText(App.getInstance(), "请阅读并勾选页面协议", Toast.LENGTH_SHORT)) // 未勾选协议时的提示
                .setUncheckedImgPath("ic_unchecked_login")
                .setCheckedImgPath("ic_valet_select_login")
                // 设置slogan
                .setSloganHidden(true)
                .setSloganTextColor(0xFF999999) // 设置slogan文字颜色
                .setPrivacyText("同意", "")
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setPrivacyNavColor(0xFFFFFFFF)
                .setPrivacyNavTitleTextColor(0XFF333333)
                .setSloganOffsetY(220) // 设置slogan控件y坐标，单位dp
                .setNavTransparent(false)

                .setPrivacyVirtualButtonTransparent(true)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)

                // 设置状态栏颜色
                .setStatusBarHidden(false)
                .setNavColor(0xFF07B195)
                .setVirtualButtonTransparent(false)
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(false);
        // The caller's own builder instance is returned after the whole chain, so the caller can
        // keep chaining or build it.
        return builder;
    }

    public static ImageView createBackgroundView() {
        ImageView imageView = new ImageView(ContextHolder.getContext());
        imageView.setImageResource(R.drawable.sign_in_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background fills the width and is 320 dp tall at the top, with CENTER_CROP keeping
        // its aspect ratio.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(320));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    public static ImageView createCloseButton() {
        ImageView btnClose = new ImageView(ContextHolder.getContext());
        btnClose.setImageResource(R.drawable.ic_btc_close);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, 0, 0, 0);
        // Padding of 5, 15, 15 and 5 dp (left, top, right, bottom) enlarges the touch area and
        // moves the icon away from the top-right corner toward the bottom-left.
        btnClose.setPadding(DensityUtils.dp2px(5), DensityUtils.dp2px(15), DensityUtils.dp2px(15), DensityUtils.dp2px(5));
        btnClose.setLayoutParams(lp);
        return btnClose;
    }

    public static ImageView createBackButton() {
        ImageView btnBack = new ImageView(ContextHolder.getContext());
        btnBack.setImageResource(R.drawable.ic_left_arrow);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The back arrow is centred vertically in its parent, with a 15 dp left margin and 5 dp
        // padding on every side.
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(DensityUtils.dp2px(15), 0, 0, 0);
        btnBack.setPadding(DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5));
        btnBack.setLayoutParams(lp);
        return btnBack;
    }

    public static TextView createOtherLoginText() {
        TextView otherLoginText = new TextView(ContextHolder.getContext());
        otherLoginText.setTextSize(14);
        otherLoginText.setText("其他号码登录");
        otherLoginText.setTextColor(ColorUtils.getColorById(R.color.color_14A767));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value addRule takes to switch a rule on.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        // A top margin of 440 dp places this link above the WeChat view, which starts at 480 dp.
        lp.setMargins(0, DensityUtils.dp2px(440), 0, 0);
        otherLoginText.setLayoutParams(lp);
        return otherLoginText;
    }

    public static View createWechatLoginView() {
        // Inflating with a null root drops the layout's own root parameters, which is why
        // full-width, wrap-height parameters are set here.
        View wechatView = LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.login_wechat_layout, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.setMargins(0, DensityUtils.dp2px(480), 0, 0);
        wechatView.setLayoutParams(lp);
        return wechatView;
    }

}
