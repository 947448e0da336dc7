package com.torberia.ar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.mine.MineFragment;

import org.junit.After;

import java.time.Duration;

import app.loading.MmkvStore;

/** Steps the membership and promoter page tests share: a signed-in start on the mine tab, taps and reads by text. */
abstract class PromoterPages {
    final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    /** Starts as user 1 of the stub server (a level 2 promoter) with a live session and opens the mine tab. */
    void openMine() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> mine() != null && shows("张明"), 10000));
    }

    Fragment mine() {
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment pager : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof MineFragment && page.getView() != null && page.isResumed()) {
                    return page;
                }
            }
        }
        return null;
    }

    JsonObject user(int id) {
        for (JsonElement u : app.server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    void back() {
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
    }

    void tap(View v) {
        v.performClick();
        app.idle();
    }

    /** Taps what shows the text on the screen in front (a dialog's first), or the clickable row around it. */
    void tapText(String text) {
        assertTrue(text, app.waitFor(() -> find(text) != null, 5000));
        View v = find(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) { // the row or button holding the text
            v = (View) v.getParent();
        }
        tap(v);
    }

    void type(int id, String text) {
        ((TextView) app.view(id)).setText(text);
        app.idle();
    }

    String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Whether the screen in front shows the text, once the next frame has laid out what changed. */
    boolean shows(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(text) != null;
    }

    boolean waitShows(String text) {
        return app.waitFor(() -> shows(text), 5000);
    }

    View find(String text) {
        if (app.dialog() != null) {
            View v = find(app.dialog().getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
        }
        return find(app.current().getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
