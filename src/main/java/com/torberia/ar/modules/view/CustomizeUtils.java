/*
 * Builds the screen settings for the SecVerify phone-number login page and the extra views laid
 * over it. customizeUi and customizeUi2 each build a new UiSettings from scratch and share no
 * state. The first shows the number, the login button and the switch-account link. The second
 * hides the button and the link, leaving the number. buildCustomView creates fresh views with
 * RelativeLayout params on each call for the caller to add to that page. Offsets are converted
 * from dp with ResHelper.dipToPx: through ContextHolder's context in the settings methods, and
 * through the passed context in buildCustomView.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.secverify.datatype.UiSettings;
import com.mob.tools.utils.ResHelper;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.WebViewActivity;
import com.torberia.ar.modules.base.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomizeUtils {
    /**
     * 自定义页面
     */
    public static UiSettings customizeUi() {
        // ContextHolder.getContext() must already hold a context here, since three dp offsets are
        // converted through it. The nav bar, logo, slogan, checkbox and agreement are all hidden,
        // and tapping the background does not close the page.
        return new UiSettings.Builder()
                .setAgreementUncheckHintType(0)
                .setNavColorId(R.color.transparent)
                .setNavCloseImgId(R.drawable.ic_btc_close)
                .setNavCloseImgOffsetRightX(16)
                .setNavCloseImgOffsetRightX(16)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setNumberSizeId(R.dimen.sec_verify_my_text_size_s)
                .setNumberColorId(R.color.color_333333)
                .setNumberOffsetBottomY(ResHelper.dipToPx(ContextHolder.getContext(), 75))
                .setLoginBtnHidden(false)
                .setLoginBtnImgId(R.drawable.sec_verify_my_shape_rectangle)
                .setLoginBtnTextSize(15)
                .setLoginBtnOffsetBottomY(ResHelper.dipToPx(ContextHolder.getContext(), 55))
                .setLoginBtnTextId("本机号码一键登录")
                .setLoginBtnHeight(R.dimen.sec_verify_login_height)
                .setSwitchAccHidden(false)
                .setSwitchAccTextBold(false)
                .setSwitchAccTextSize(14)
                .setSwitchAccText("其他号码登录")
                .setSwitchAccColorId(R.color.color_1890FF)
                .setSwitchAccOffsetBottomY(ResHelper.dipToPx(ContextHolder.getContext(), 40))
                .setCheckboxHidden(true)
                .setAgreementHidden(true)
                .setBackgroundClickClose(false)
                .setSloganOffsetY(180)
                .setImmersiveTheme(true)
                .setImmersiveStatusTextColorBlack(true)
                .build();
    }

    /**
     * 自定义页面2
     */
    public static UiSettings customizeUi2() {
        // Unlike customizeUi, this hides the login button and the switch-account link as well,
        // hides the close image, and leaves the background-click setting at the builder's default.
        return new UiSettings.Builder()
                .setAgreementUncheckHintType(0)
                .setLoginBtnImgId(R.drawable.sec_verify_my_shape_rectangle)
                .setNavTransparent(true)
                .setNavHidden(true)
                .setNavCloseImgHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setNumberSizeId(R.dimen.sec_verify_my_text_size_s)
                .setNumberColorId(R.color.color_333333)
                .setNumberOffsetBottomY(ResHelper.dipToPx(ContextHolder.getContext(), 60))
                .setLoginBtnHidden(true)
                .setLoginBtnImgId(R.drawable.sec_verify_my_shape_rectangle)
                .setLoginBtnTextSize(15)
                .setLoginBtnOffsetBottomY(ResHelper.dipToPx(ContextHolder.getContext(), 50))
                .setLoginBtnTextId("本机号码一键登录")
                .setLoginBtnHeight(R.dimen.sec_verify_login_height)
                .setSwitchAccHidden(true)
                .setSwitchAccTextBold(false)
                .setSwitchAccTextSize(14)
                .setSwitchAccText("其他号码登录")
                .setSwitchAccOffsetBottomY(ResHelper.dipToPx(ContextHolder.getContext(), 30))
                .setCheckboxHidden(true)
                .setAgreementHidden(true)
                .setSloganOffsetY(180)
                .setImmersiveTheme(true)
                .setImmersiveStatusTextColorBlack(true)
                .build();
    }

    /**
     * 自定义控件
     */
    public static List<View> buildCustomView(Context context, boolean hasWeChat) {
        // The background fills the parent's width at 320dp tall along the top, cropped to fill
        // that box.
        ImageView ivBackground = new ImageView(context);
        ivBackground.setImageResource(R.drawable.sign_in_bg);
        ivBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResHelper.dipToPx(context, 320));
        lp6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp6.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ivBackground.setLayoutParams(lp6);

        //关闭按钮
        ImageView ivClose = new ImageView(context);
        // The id lets the caller find this view again, for example to attach a click listener;
        // none is set here.
        ivClose.setId(R.id.one_key_close);
        ivClose.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_btc_close));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp2.topMargin = ResHelper.dipToPx(context, 15);
        lp2.rightMargin = ResHelper.dipToPx(context, 15);
        ivClose.setLayoutParams(lp2);

        //微信登录按钮
        ImageView ivWeChat = new ImageView(context);
        // This view is built on every call but only returned when hasWeChat is true; like the
        // close button, it gets an id and no listener.
        ivWeChat.setId(R.id.one_key_weChat);

        ivWeChat.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wechat_blue));
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The WeChat image sits 50dp above the parent's bottom, while the agreement text below it
        // sits 10dp above the bottom.
        lp5.bottomMargin = ResHelper.dipToPx(context, 50);
        ivWeChat.setLayoutParams(lp5);

        //协议文字
        SpannableString spannableString = new SpannableString("登录即代表您已同意艾人人APP用户协议、隐私政策");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // context is captured from the method argument and used when the span is clicked,
                // so it must still be able to start an activity then. WebViewActivity reads the
                // page address from the "URL" extra.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", "https://agreements.example/content/1");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the link colour and underline; this keeps the colour but removes
                // the underline.
                ds.setUnderlineText(false);
            }
        }, 9, 9 + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the first span, but it opens the second agreement page.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", "https://agreements.example/content/2");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvAgreement = new TextView(context);
        tvAgreement.setTextSize(12);
        // The 12sp grey body text shows outside the two spans; inside them super sets the link
        // colour instead.
        tvAgreement.setTextColor(ColorUtils.getColorById(R.color.color_999999));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvAgreement.setLayoutParams(lp);

        tvAgreement.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it onClick
        // never runs.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash on a tapped span.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // These margins take effect even though they are set after setLayoutParams, because the
        // view keeps this same lp object and reads it when it is first laid out.
        lp.leftMargin = ResHelper.dipToPx(context, 16);
        lp.rightMargin = ResHelper.dipToPx(context, 16);
        lp.bottomMargin = ResHelper.dipToPx(context, 10);

        List<View> views = new ArrayList<>();
        views.add(ivBackground);
        views.add(ivClose);
        // With hasWeChat false the list holds three views instead of four, in the same order
        // otherwise.
        if(hasWeChat)
        views.add(ivWeChat);
        views.add(tvAgreement);
        return views;
    }
}
