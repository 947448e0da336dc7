package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.mine.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.loading.MmkvStore;

/** The tongue self-test from the mine tab: intro, photos, personal data, analysis, questions, reports. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestTest {
    private final AppDriver app = new AppDriver();
    private final List<Bundle> results = new ArrayList<>();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void introOpensTheReportsAndStartsThePhotosWithItsArguments() throws Exception {
        openKnowTest();
        app.click(R.id.report);
        assertEquals(R.id.self_test_report, app.destination());
        back();
        assertEquals(R.id.know_test, app.destination());
        app.click(R.id.self_test);
        assertEquals(R.id.collect_photo, app.destination());
        assertEquals("开始拍照", text(R.id.top_btn));
        app.close();

        // the popup ad's activity id goes on to the photos and the tongue photo's record
        ad(13).addProperty("online", true);
        app.launch();
        assertTrue(app.waitFor(() -> app.destination() == R.id.ad_dialog && app.dialog() != null, 10000));
        app.click(R.id.image);
        app.click(R.id.self_test);
        assertEquals(R.id.collect_photo, app.destination());
        assertEquals(13, app.nav().getCurrentBackStackEntry().getArguments().getInt("ACTIVITY_ID"));
        shoot(picture("tongue.png"));
        assertTrue(app.waitFor(() -> "下一步".equals(text(R.id.top_btn)), 10000));
        assertEquals(13, record(0).get("activity").getAsInt());
    }

    /** Tongue top (checked until recognised), under the tongue and face: uploaded, then sent for detection. */
    @Test
    public void threePhotosAreUploadedAndSentForDetection() throws Exception {
        openKnowTest();
        app.click(R.id.self_test);
        shoot(picture("tongue.png"));
        assertTrue(app.waitFor(() -> "下一步".equals(text(R.id.top_btn)), 10000));
        assertEquals("重新拍照", text(R.id.bottom_btn));
        assertEquals(2, app.server.calls.stream().filter("/api/app/checkTonguePreSubmit"::equals).count());
        app.click(R.id.top_btn);
        assertEquals("跳过", text(R.id.bottom_btn));
        shoot(picture("under.png"));
        assertTrue(app.waitFor(() -> "下一步".equals(text(R.id.top_btn)), 10000));
        app.click(R.id.top_btn);
        assertEquals("跳过，开始检测", text(R.id.bottom_btn));
        shoot(picture("face.png"));
        assertTrue(app.waitFor(() -> "开始检测".equals(text(R.id.top_btn)), 10000));
        app.click(R.id.top_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.self_test_loading, 10000));
        JsonObject rec = record(0);
        assertEquals(rec.get("out_id").getAsString(), args().getString("outId"));
        assertTrue(rec.get("back_images").getAsString().contains("/oss/user/1/"));
        assertTrue(rec.get("face_images").getAsString().contains("/oss/user/1/"));
        assertEquals("张明", rec.get("name").getAsString());
        assertEquals(3, app.server.data.getAsJsonObject("oss_objects").size());
    }

    /** A tongue photo that is no picture is refused with the dialog; the step stays to take it again. */
    @Test
    public void anUnrecognisedTongueIsRefusedWithTheDialog() throws Exception {
        openKnowTest();
        app.click(R.id.self_test);
        File notAPicture = new File(app.current().getFilesDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes());
        }
        shoot(notAPicture);
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "舌面照无法识别"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertEquals(R.id.collect_photo, app.destination());
        assertEquals("开始拍照", text(R.id.top_btn));
    }

    /** Without a name and birth on file the test asks for them; the form's name filter refuses other characters. */
    @Test
    public void personalDataIsAskedForWhenTheAccountHasNone() throws Exception {
        app.server.data.getAsJsonObject("health_files").remove("1");
        openKnowTest();
        app.click(R.id.self_test);
        tongueOnly();
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_data, 10000));
        back();
        assertEquals(R.id.know_test, app.destination());

        app.click(R.id.self_test);
        tongueOnly();
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_data, 10000));
        String outId = args().getString("outId");
        assertFalse(app.view(R.id.report).isEnabled());
        type(R.id.name, "王芳!");
        assertEquals("", text(R.id.name));
        type(R.id.name, "abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrstuvwx", text(R.id.name));
        type(R.id.name, "王芳");
        app.click(R.id.sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        sex.getListView().performItemClick(sex.getListView().getChildAt(1), 1, 1);
        app.idle();
        assertEquals("女", text(R.id.sex));
        app.click(R.id.birth);
        android.app.AlertDialog birth = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) find(birth.getWindow().getDecorView(), DatePicker.class)).updateDate(1992, 2, 8);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertEquals("1992-03-08", text(R.id.birth));
        assertTrue(app.view(R.id.report).isEnabled());
        app.click(R.id.report);
        assertTrue(app.waitFor(() -> app.destination() == R.id.self_test_loading, 10000));
        assertEquals(outId, args().getString("outId"));
        JsonObject rec = record(1);
        assertEquals("王芳", rec.get("name").getAsString());
        assertEquals(2, rec.get("sex").getAsInt());
        assertTrue(rec.get("age").getAsInt() >= 32);
    }

    // ---- helpers ----

    private void signedIn() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    /** Starts signed in, opens the mine tab and taps its self-test entry. */
    private void openKnowTest() {
        signedIn();
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> mine() != null, 10000));
        tap(mine().requireView().findViewById(R.id.self_test));
        assertEquals(R.id.know_test, app.destination());
    }

    private Fragment mine() {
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

    /** Takes the tongue photo and skips the two others: detection starts with the tongue alone. */
    private void tongueOnly() throws Exception {
        shoot(picture("tongue.png"));
        assertTrue(app.waitFor(() -> "下一步".equals(text(R.id.top_btn)), 10000));
        app.click(R.id.top_btn);
        app.click(R.id.bottom_btn);
        app.click(R.id.bottom_btn);
    }

    /**
     * Taps the camera button and plays the camera: hands the photo to the listener the app gave
     * PictureSelector, as the library does. Not sooner than a user would (the library ignores a
     * tap within 800 ms of the last).
     */
    private void shoot(File file) {
        app.settle(850);
        app.click(R.id.top_btn);
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        Activity camera = app.current();
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(file).toString());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        PictureSelectionConfig.listener = null;
        camera.finish();
        app.idle();
    }

    private File picture(String name) throws Exception {
        File file = new File(app.current().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private JsonObject record(int i) {
        return app.server.data.getAsJsonArray("tongue_records").get(i).getAsJsonObject();
    }

    private JsonObject ad(int id) {
        for (var e : app.server.data.getAsJsonArray("popup_ads")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private Bundle args() {
        return app.nav().getCurrentBackStackEntry().getArguments();
    }

    private void back() {
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
    }

    private void tap(View v) {
        v.performClick();
        app.idle();
    }

    private void type(int id, String text) {
        ((TextView) app.view(id)).setText(text);
        app.idle();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private boolean shows(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    private static View find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && v.isShown() && ((String) what).contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
