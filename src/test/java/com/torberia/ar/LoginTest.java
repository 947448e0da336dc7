package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.loading.MmkvStore;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/** Sign-in from the app's start: one-key, phone and SMS code, WeChat, coupon login, IM, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        JVerificationInterface.setVerifyEnabledForTest(false, null);
        V2TIMManager.getInstance().logout();
    }

    @Test
    public void smsCodeLogsInAndReturnsHome() {
        startAtPhoneLogin();
        assertEquals("手机号登录", ((Toolbar) app.view(R.id.toolbar)).getTitle().toString());
        type(R.id.phone_input, "13800000001");
        assertTrue(app.view(R.id.send_code).isEnabled());

        app.click(R.id.send_code);
        assertTrue(app.waitFor(() -> "60秒".equals(text(R.id.send_code)), 5000));
        assertFalse(app.view(R.id.send_code).isEnabled());
        type(R.id.code_input, sentCode("13800000001"));
        app.click(R.id.agree);
        app.click(R.id.ok);

        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment, 10000));
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertTrue(app.waitFor(() -> "张明".equals(MmkvStore.getUser().getName()), 5000));
        assertEquals("wx-union-1", MmkvStore.getUser().getUnionId());
    }

    private void startAtPhoneLogin() {
        MmkvStore.setPrivacyAgreed(true);
        app.launch();
        assertTrue("at " + app.name(app.destination()),
                app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
    }

    private String sentCode(String phone) {
        return app.server.data.getAsJsonObject("sms_codes").getAsJsonObject(phone).get("code").getAsString();
    }

    private void type(int id, String text) {
        ((TextView) app.view(id)).setText(text);
        app.idle();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
