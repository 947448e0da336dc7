/*
 * Drives the app end to end under Robolectric to check sign-in: one-key login through the
 * JVerification test hooks, phone and SMS code, WeChat authorization, the coupon dialog that binds
 * WeChat to an account, IM sign-in, token expiry and logout. Each test seeds MMKV (privacy flag,
 * stored user, TOKEN), launches through AppDriver, then waits on the stub server's recorded calls,
 * the navigation destination or the latest toast. The helpers play the outside parties:
 * weChatReplies answers the SendAuth request, sentCode reads the code the stub server stored, and
 * pullDown fakes the refresh gesture. setUp turns one-key off and logs IM out before every test,
 * and tearDown closes the driver.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torberia.ar.modules.base.model.ImSign;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.compose.LoginViewModel;
import app.loading.MmkvStore;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/** Sign-in from the app's start: one-key, phone and SMS code, WeChat, coupon login, IM, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver; tests read its
     * stub server's data and call list, the intents sent to other apps and the destinations
     * visited.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // One-key is off unless a test turns it on before launch, so a plain launch falls through
        // to the phone page.
        JVerificationInterface.setVerifyEnabledForTest(false, null);
        // Starts each test from a logged-out IM status, so a wait for LOGINED can only pass on a
        // new sign-in.
        V2TIMManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test starts with no app left open.
        app.close();
    }

    @Test
    public void oneKeyLoginSavesTokenAndUserAndTheQueueGoesOn() {
        MmkvStore.setPrivacyAgreed(true);
        // Turns one-key on before launch so the start page opens the auth page instead of the
        // phone page.
        JVerificationInterface.setVerifyEnabledForTest(true, "jv-token-1");
        app.launch();
        assertTrue(app.waitFor(JVerificationInterface::isAuthPageShowing, 10000));
        // background, "other number", close, and WeChat (no union id yet)
        assertEquals(4, JVerificationInterface.getCustomViewsForTest().size());

        // Checks the agreement box (page event 6), as a user would before confirming.
        JVerificationInterface.fireAuthPageEvent(6, "privacy checked");
        JVerificationInterface.confirmLoginForTest();

        // the login, then the user, then the queue's next step (the popup activity)
        assertTrue(app.waitFor(() -> app.server.calls.lastIndexOf("/api/app/getPopupActivity")
                > app.server.calls.indexOf("/api/app/getMyInfo"), 10000));
        // indexOf returns -1 for a missing path, so this order check alone would pass with no
        // login call at all; the next line requires the call itself.
        assertTrue(app.server.calls.indexOf("/api/app/getMyInfo") > app.server.calls.indexOf("/api/app/jPushFreeLogin"));
        assertTrue(app.server.calls.contains("/api/app/jPushFreeLogin"));
        // The session is stored under the TOKEN key as a Parcelable, so decodeParcelable gives
        // null when none was saved.
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertEquals("张明", MmkvStore.getUser().getName());
        assertEquals(R.id.home_view_pager_fragment, app.destination());
    }

    @Test
    public void oneKeyResultCodes() {
        MmkvStore.setPrivacyAgreed(true);
        JVerificationInterface.setVerifyEnabledForTest(true, "jv-token-1");
        app.launch();
        assertTrue(app.waitFor(JVerificationInterface::isAuthPageShowing, 10000));

        // Result 6006 only shows its message as a toast and leaves the auth page open for another
        // try.
        JVerificationInterface.deliverLoginResult(6006, "预取号结果为空", null);
        app.idle();
        assertEquals("预取号结果为空", ShadowToast.getTextOfLatestToast());
        assertTrue(JVerificationInterface.isAuthPageShowing());

        // Result 6004 closes the auth page without moving to another page.
        JVerificationInterface.deliverLoginResult(6004, "正在登录中，稍后再试", null);
        app.idle();
        assertFalse(JVerificationInterface.isAuthPageShowing());

        // A failure such as 6001 falls back to the phone page, and no one-key login request
        // reaches the server.
        JVerificationInterface.deliverLoginResult(6001, "fetch loginToken failed", null);
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 5000));
        assertFalse(app.server.calls.contains("/api/app/jPushFreeLogin"));
    }

    @Test
    public void authPageViews() {
        MmkvStore.setPrivacyAgreed(true);
        // Registers WeChat's package with the shadow package manager so the app finds it
        // installed.
        installWeChat();
        JVerificationInterface.setVerifyEnabledForTest(true, "jv-token-1");
        app.launch();
        assertTrue(app.waitFor(JVerificationInterface::isAuthPageShowing, 10000));
        // Index 3 is the WeChat view, in the order the first test lists them: background, other
        // number, close, WeChat.
        View weChat = JVerificationInterface.getCustomViewsForTest().get(3);

        // WeChat waits for the agreement box (page event 6)
        JVerificationInterface.clickCustomViewForTest(weChat);
        app.idle();
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        assertTrue(JVerificationInterface.isAuthPageShowing());
        JVerificationInterface.fireAuthPageEvent(6, "privacy checked");
        JVerificationInterface.clickCustomViewForTest(weChat);
        app.idle();
        assertFalse(JVerificationInterface.isAuthPageShowing());
        // The authorization request is the one intent that went out to another app.
        assertEquals(1, app.toOtherApps.size());

        // "其他号码登录" (page state 2) opens phone login
        JVerificationInterface.clickCustomViewForTest(JVerificationInterface.getCustomViewsForTest().get(1));
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 5000));
    }

    @Test
    public void smsCodeLogsInAndReturnsHome() {
        startAtPhoneLogin();
        assertEquals("手机号登录", ((Toolbar) app.view(R.id.toolbar)).getTitle().toString());
        type(R.id.phone_input, "13800000001");
        // An eleven-digit number enables sending; a seven-digit one does not, as
        // phonePageRefusesBadInput checks.
        assertTrue(app.view(R.id.send_code).isEnabled());

        app.click(R.id.send_code);
        // The send button turns into a 60-second countdown and stays disabled while it shows.
        assertTrue(app.waitFor(() -> "60秒".equals(text(R.id.send_code)), 5000));
        assertFalse(app.view(R.id.send_code).isEnabled());
        // Reads the code the stub server generated for this phone, so the test never needs a fixed
        // code.
        type(R.id.code_input, sentCode("13800000001"));
        // Checks the agreement box; without it OK only shows a toast, as phonePageRefusesBadInput
        // checks.
        app.click(R.id.agree);
        app.click(R.id.ok);

        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        // Waits for the stored user's name rather than reading it once, since it may be written
        // after the page change.
        assertTrue(app.waitFor(() -> "张明".equals(MmkvStore.getUser().getName()), 5000));
        assertEquals("wx-union-1", MmkvStore.getUser().getUnionId());
    }

    @Test
    public void weChatLoginFromThePhonePage() {
        startAtPhoneLogin();
        installWeChat();
        app.click(R.id.agree);
        app.click(R.id.wechat_login);

        // The reply's code is exchanged through getAppUnionid, which the assertion below checks
        // was called.
        weChatReplies("wx-code-1");

        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        assertTrue(app.server.calls.contains("/api/app/getAppUnionid"));
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertEquals("13800000001", MmkvStore.getUser().getPhone());
    }

    @Test
    public void newPhoneBindsWeChatThroughTheCouponDialog() {
        startAtPhoneLogin();
        installWeChat();
        // This phone has no WeChat binding in the stub data, so sign-in stops at the coupon page
        // with its dialog and no token is saved yet.
        loginBySms("13900000009");
        assertTrue(app.waitFor(() -> app.destination() == R.id.coupon_login_fragment && app.dialog() != null, 10000));
        assertNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));

        // OK on the dialog starts WeChat authorization; the reply's union id is then bound to the
        // new phone and a token saved.
        app.click(R.id.ok);
        weChatReplies("wx-code-3");

        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertEquals("wx-union-3", MmkvStore.getUser().getUnionId());
        assertEquals("13900000009", MmkvStore.getUser().getPhone());
    }

    @Test
    public void storedUserWithoutUnionIdGetsTheCouponDialog() {
        MmkvStore.setPrivacyAgreed(true);
        installWeChat();
        User user = new User();
        user.setPhone("13800000002");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-2")); // signed in before the app restarted
        app.launch();
        // A stored user without a union id is sent to the coupon dialog at launch, even with a
        // live token.
        assertTrue(app.waitFor(() -> app.destination() == R.id.coupon_login_fragment && app.dialog() != null, 10000));
        app.click(R.id.ok);
        weChatReplies("wx-code-3");

        // no phone is sent; the backend binds the union id to the account of the request's session
        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        assertEquals("wx-union-3", app.server.data.getAsJsonArray("users").get(1).getAsJsonObject().get("unionid").getAsString());
        assertEquals("wx-union-3", MmkvStore.getUser().getUnionId());
        assertEquals("13800000002", MmkvStore.getUser().getPhone());
        // Binding hands out a new session, so the stored token is no longer the one seeded before
        // launch.
        assertNotEquals("token-live-2", token());
    }

    @Test
    public void weChatOnlyAccountBindsAPhone() {
        startAtPhoneLogin();
        installWeChat();
        app.click(R.id.agree);
        app.click(R.id.wechat_login);
        weChatReplies("wx-code-3");
        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        // A WeChat-only account reaches home with the user stored but no token, so it still needs
        // a phone.
        assertNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertEquals("wx-union-3", MmkvStore.getUser().getUnionId());

        // the mine tab's login row asks such an account for a phone
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> app.view(R.id.login) != null, 5000));
        app.click(R.id.login);
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 5000));
        // The same phone page opens with the binding title when reached from the login row.
        assertEquals("手机号绑定", ((Toolbar) app.view(R.id.toolbar)).getTitle().toString());
        // While binding, the other ways to log in are hidden.
        assertEquals(View.GONE, app.view(R.id.other_login).getVisibility());
        loginBySms("13900000009");

        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertEquals("13900000009", MmkvStore.getUser().getPhone());
    }

    @Test
    public void phonePageRefusesBadInput() {
        startAtPhoneLogin();
        // Seven digits keep the send button disabled.
        type(R.id.phone_input, "1380000");
        assertFalse(app.view(R.id.send_code).isEnabled());
        // An eleven-digit number that does not start with 1 is refused with a toast on send, and
        // the button keeps its label, with no countdown.
        type(R.id.phone_input, "23800000001");
        app.click(R.id.send_code);
        assertTrue(app.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("获取验证码", text(R.id.send_code));

        type(R.id.phone_input, "13800000001");
        app.click(R.id.send_code);
        assertTrue(app.waitFor(() -> app.server.data.getAsJsonObject("sms_codes").has("13800000001"), 5000));
        // Picks a code that cannot be the sent one: 111111 if the stub sent 000000, else 000000.
        type(R.id.code_input, sentCode("13800000001").equals("000000") ? "111111" : "000000");
        app.click(R.id.ok);
        // The agreement is checked before anything is sent, so the first OK only toasts.
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        app.click(R.id.agree);
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A wrong code keeps the phone page and stores no token.
        assertEquals(R.id.phone_login_fragment, app.destination());
        assertNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        startAtPhoneLogin();
        // Each link opens the web page with its address in the URL argument.
        assertEquals("https://app.example/content/1", tapLink("用户协议"));
        // Pops the web page so the agreement text is on screen again for the second link.
        app.nav().popBackStack();
        app.idle();
        assertEquals("https://app.example/content/2", tapLink("隐私政策"));
    }

    /** Taps the agreement text where the words are, as LinkMovementMethod finds the link there. */
    private String tapLink(String words) {
        TextView text = app.view(R.id.tc);
        // Adding 1 puts the index inside the words, so getSpans(at, at) picks the span that covers
        // them and not one ending just before.
        int at = text.getText().toString().indexOf(words) + 1;
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(at, at, ClickableSpan.class);
        // Exactly one link must cover that point, or the tap would be ambiguous.
        assertEquals(1, links.length);
        links[0].onClick(text);
        app.idle();
        assertEquals(R.id.webView_fragment, app.destination());
        // The web page takes its address from the URL argument of its back-stack entry.
        return app.nav().getCurrentBackStackEntry().getArguments().getString("URL");
    }

    @Test
    public void storedSessionSignsInToImAgainWhenTheSignExpires() {
        loggedIn();
        app.launch();
        assertTrue(app.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
        assertEquals("user_1", V2TIMManager.getInstance().getLoginUser());
        // The IM sign is cached in MMKV under IM_SIGN once IM is logged in.
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("IM_SIGN", ImSign.class));

        // Counts the sign requests so far, so the check below proves the expiry caused a new one.
        int signs = Collections.frequency(app.server.calls, "/api/app/getTimSign");
        // The test hook expires the sign and IM is logged out at once; the app must fetch a new
        // sign and log in again.
        TUIKit.expireUserSigForTest();
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        assertTrue(app.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
        assertTrue(Collections.frequency(app.server.calls, "/api/app/getTimSign") > signs);
    }

    @Test
    public void expiredTokenStartsOneKeyLoginAgain() {
        loggedIn();
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-expired-1")); // the server ended it since
        JVerificationInterface.setVerifyEnabledForTest(true, "jv-token-1");
        app.launch();
        // a user is stored, so the startup queue skips login; the mine tab's getMyInfo gets 301
        assertTrue(app.waitFor(JVerificationInterface::isAuthPageShowing, 10000));
        // The request that met the expired token is the mine tab's getMyInfo.
        assertTrue(app.server.calls.contains("/api/app/getMyInfo"));

        // the sign-in requests still carry the old token; one-key signs in again
        JVerificationInterface.fireAuthPageEvent(6, "privacy checked");
        JVerificationInterface.confirmLoginForTest();
        // Waits until one-key has stored a new token; it is kept to end that session next.
        assertTrue(app.waitFor(() -> !"token-expired-1".equals(token()), 10000));
        String oneKey = token();

        // that session ends too; without one-key the mine tab's refresh opens one phone page, and the SMS code signs in
        app.server.data.getAsJsonObject("sessions").getAsJsonObject(oneKey).addProperty("expires", 1);
        // With one-key off, the fallback after the failed refresh is the phone page.
        JVerificationInterface.setVerifyEnabledForTest(false, null);
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> app.view(R.id.refreshLayout) != null, 5000));
        pullDown(app.view(R.id.refreshLayout));
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 5000));
        loginBySms("13800000001");
        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment && !oneKey.equals(token()), 10000));
        // The destinations list records each page visited, so a second phone page would make this
        // count 2.
        assertEquals(1, Collections.frequency(app.destinations, "phone_login_fragment"));
    }

    @Test
    public void logoutClearsTokenAndUser() {
        loggedIn();
        app.launch();
        assertTrue(app.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));

        // Calls logout on the activity-scoped view model directly, with no screen in between.
        loginViewModel().logout();

        // Logout clears the token, the stored user and the IM login together.
        assertNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertNull(MmkvStore.getUser());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    /** A user with phone and union id and a live session, as a login leaves them. */
    private void loggedIn() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    private String token() {
        Token token = MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class);
        // Null when no session is stored, so callers can compare without a null check.
        return token == null ? null : token.getToken();
    }

    /** Pulls the list down from its top, as the finger does to refresh. */
    private void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // Starts at the middle, 10 pixels from the top, then moves 40 pixels per step for ten
        // steps to 410: a 400-pixel drag, 10 ms apart.
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + 40 * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 410, 0));
        app.idle();
    }

    private LoginViewModel loginViewModel() {
        // Asks the current activity's store, so it gets the instance already made for that
        // activity if there is one; current() must be an ArActivity.
        return new ViewModelProvider((ArActivity) app.current()).get(LoginViewModel.class);
    }

    /**
     * Types the phone, sends, waits until the stub server has stored a code, enters it, checks the
     * agreement and confirms; callers wait for the result.
     */
    private void loginBySms(String phone) {
        type(R.id.phone_input, phone);
        app.click(R.id.send_code);
        assertTrue(app.waitFor(() -> app.server.data.getAsJsonObject("sms_codes").has(phone), 5000));
        type(R.id.code_input, sentCode(phone));
        app.click(R.id.agree);
        app.click(R.id.ok);
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(weChat);
    }

    /** Plays WeChat: answers the app's last SendAuth request with the code, as WeChat does. */
    private void weChatReplies(String code) {
        assertTrue("WeChat was not asked", app.waitFor(() -> !app.toOtherApps.isEmpty(), 5000));
        // The last intent sent out is the newest request; its extras rebuild the SendAuth request
        // so its state and transaction can be echoed back.
        Intent request = app.toOtherApps.get(app.toOtherApps.size() - 1);
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Echoing state and transaction ties this reply to the request the app made.
        resp.state = req.state;
        resp.transaction = req.transaction;
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = ApplicationProvider.getApplicationContext().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // Delivers the bundle to this app's package through the SDK's own channel; the assertion
        // fails if it could not be sent.
        assertTrue(MMessageActV2.send(ApplicationProvider.getApplicationContext(), args));
        app.idle();
    }

    private void startAtPhoneLogin() {
        MmkvStore.setPrivacyAgreed(true);
        app.launch();
        // Shows the destination reached in the failure message, to tell where the start went
        // instead.
        assertTrue("at " + app.name(app.destination()),
                app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
    }

    private String sentCode(String phone) {
        // Throws when no code was stored for the phone, since getAsJsonObject then returns null.
        return app.server.data.getAsJsonObject("sms_codes").getAsJsonObject(phone).get("code").getAsString();
    }

    private void type(int id, String text) {
        ((TextView) app.view(id)).setText(text);
        // setText fires the field's text watchers; idling lets the page react before the next step
        // reads it.
        app.idle();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
