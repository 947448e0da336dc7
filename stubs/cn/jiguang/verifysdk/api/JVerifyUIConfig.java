// Stand-in for the JVerification one-key login SDK (cn.jiguang.verifysdk.api): the look of the
// authorization page. The stand-in shows no page, so the options are only kept.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Style options and custom views of the authorization page, made by {@link Builder}. */
public class JVerifyUIConfig {

    /** A view added to the page, whether a click closes the page, and its click callback. */
    static final class CustomView {
        final View view;
        final boolean finishOnClick;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    /**
     * The options are kept by name and no code here reads them back, so a wrong key or value
     * passes unnoticed, whereas the SDK applies them when it draws the page.
     */
    private final Map<String, Object> options;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        options = Collections.unmodifiableMap(new LinkedHashMap<>(builder.options));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    List<CustomView> getCustomViews() {
        return customViews;
    }

    /** Collects options by name; each setter returns this builder. */
    public static class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            options.put(name, value);
            return this;
        }

        public Builder setNavHidden(boolean hidden) { return set("navHidden", hidden); }
        public Builder setNavColor(int color) { return set("navColor", color); }
        public Builder setNavTransparent(boolean transparent) { return set("navTransparent", transparent); }
        public Builder setLogoWidth(int dp) { return set("logoWidth", dp); }
        public Builder setLogoHeight(int dp) { return set("logoHeight", dp); }
        public Builder setLogoHidden(boolean hidden) { return set("logoHidden", hidden); }
        public Builder setLogoOffsetY(int dp) { return set("logoOffsetY", dp); }
        public Builder setLogoImgPath(String name) { return set("logoImgPath", name); }
        public Builder setNumFieldOffsetY(int dp) { return set("numFieldOffsetY", dp); }
        public Builder setNumberSize(int size) { return set("numberSize", size); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setLogBtnText(String text) { return set("logBtnText", text); }
        public Builder setLogBtnHeight(int dp) { return set("logBtnHeight", dp); }
        public Builder setLogBtnTextColor(int color) { return set("logBtnTextColor", color); }
        public Builder setLogBtnTextSize(int size) { return set("logBtnTextSize", size); }
        public Builder setLogBtnImgPath(String name) { return set("logBtnImgPath", name); }
        public Builder setLogBtnOffsetY(int dp) { return set("logBtnOffsetY", dp); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return set("appPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return set("privacyCheckboxHidden", hidden); }
        public Builder setPrivacyTextCenterGravity(boolean center) { return set("privacyTextCenterGravity", center); }
        public Builder setPrivacyCheckboxInCenter(boolean center) { return set("privacyCheckboxInCenter", center); }
        public Builder setPrivacyCheckboxSize(int dp) { return set("privacyCheckboxSize", dp); }
        public Builder setPrivacyTextSize(int size) { return set("privacyTextSize", size); }
        public Builder setPrivacyOffsetY(int dp) { return set("privacyOffsetY", dp); }
        public Builder setPrivacyOffsetX(int dp) { return set("privacyOffsetX", dp); }
        public Builder enableHintToast(boolean enable, Toast toast) { set("hintToastEnabled", enable); return set("hintToast", toast); }
        public Builder setUncheckedImgPath(String name) { return set("uncheckedImgPath", name); }
        public Builder setCheckedImgPath(String name) { return set("checkedImgPath", name); }
        public Builder setSloganHidden(boolean hidden) { return set("sloganHidden", hidden); }
        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setSloganOffsetY(int dp) { return set("sloganOffsetY", dp); }
        public Builder setPrivacyText(String prefix, String suffix) { return set("privacyText", new String[]{prefix, suffix}); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) { return set("privacyBeans", new ArrayList<>(beans)); }
        public Builder setPrivacyNavColor(int color) { return set("privacyNavColor", color); }
        public Builder setPrivacyNavTitleTextColor(int color) { return set("privacyNavTitleTextColor", color); }
        public Builder setPrivacyNavReturnBtn(View view) { return set("privacyNavReturnBtn", view); }
        public Builder setPrivacyVirtualButtonTransparent(boolean transparent) { return set("privacyVirtualButtonTransparent", transparent); }
        public Builder setPrivacyStatusBarColorWithNav(boolean withNav) { return set("privacyStatusBarColorWithNav", withNav); }
        public Builder setPrivacyStatusBarDarkMode(boolean dark) { return set("privacyStatusBarDarkMode", dark); }
        public Builder setStatusBarHidden(boolean hidden) { return set("statusBarHidden", hidden); }
        public Builder setVirtualButtonTransparent(boolean transparent) { return set("virtualButtonTransparent", transparent); }
        public Builder setStatusBarColorWithNav(boolean withNav) { return set("statusBarColorWithNav", withNav); }
        public Builder setStatusBarDarkMode(boolean dark) { return set("statusBarDarkMode", dark); }

        /** Adds a view to the page; if finishOnClick, a click on it also closes the page. */
        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            // Unlike the SDK, which places the view on the page it shows, this only keeps the
            // view, so a click reaches the callback only through the test hook that clicks custom
            // views.
            customViews.add(new CustomView(view, finishOnClick, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
