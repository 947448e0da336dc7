/*
 * Runs the tongue self-test end to end against the stub server behind AppDriver. Tests seed MMKV
 * to start signed in as user 1, launch, and follow the mine tab's entries. They then drive taps,
 * typed text and dialogs on Views, and read the Compose result screen through the empty compose
 * rule. shoot plays the camera by handing a written PNG to PictureSelector's static listener. The
 * stub server's JSON is seeded before launch and read back afterwards to check what the app sent.
 * timed allows for the analysis's own clock.
 */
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

import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.mine.MineFragment;
import com.torberia.ar.modules.selftest.model.BodyType;
import com.torberia.ar.ui.selftest.SelfTestResultScreen;
import com.torberia.ar.vo.BaseVO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.loading.MmkvStore;
import app.report.ui.ReportDetailViewModel;
import cn.sharesdk.framework.ShareSDK;
import recycler.MultiTypeAdapter;

/** The tongue self-test from the mine tab: intro, photos, personal data, analysis, questions, reports. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestTest {
    private final AppDriver app = new AppDriver();
    /**
     * The empty rule launches nothing itself; it finds Compose nodes in whatever activity the
     * driver has started, such as the result screen.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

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
        // The app is closed and started again so that the popup ad switched on below is fetched at
        // launch.
        app.close();

        // the popup ad's activity id goes on to the photos and the tongue photo's record
        ad(13).addProperty("online", true);
        // Ad 13 is now online in the server data, so this launch lands on the ad dialog. Tapping
        // its image and then the self-test entry carries id 13 into the photo step.
        app.launch();
        assertTrue(app.waitFor(() -> app.destination() == R.id.ad_dialog && app.dialog() != null, 10000));
        app.click(R.id.image);
        app.click(R.id.self_test);
        assertEquals(R.id.collect_photo, app.destination());
        assertEquals(13, app.nav().getCurrentBackStackEntry().getArguments().getInt("ACTIVITY_ID"));
        shoot(picture("tongue.png"));
        assertTrue(app.waitFor(() -> "下一步".equals(text(R.id.top_btn)), 10000));
        // Records are appended in order, and no test record exists before this run, so index 0 is
        // the one the tongue photo created.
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
        // Two checks of the tongue photo were made before the step offered 下一步.
        assertEquals(2, app.server.calls.stream().filter("/api/app/checkTonguePreSubmit"::equals).count());
        app.click(R.id.top_btn);
        // The under-tongue step can be skipped outright.
        assertEquals("跳过", text(R.id.bottom_btn));
        shoot(picture("under.png"));
        assertTrue(app.waitFor(() -> "下一步".equals(text(R.id.top_btn)), 10000));
        app.click(R.id.top_btn);
        // On the face step, skipping also starts the detection.
        assertEquals("跳过，开始检测", text(R.id.bottom_btn));
        shoot(picture("face.png"));
        assertTrue(app.waitFor(() -> "开始检测".equals(text(R.id.top_btn)), 10000));
        app.click(R.id.top_btn);
        assertTrue(app.waitFor(() -> app.destination() == R.id.self_test_loading, 10000));
        JsonObject rec = record(0);
        // The loading page gets the record's out_id, which ties the analysis to the uploaded
        // photos.
        assertEquals(rec.get("out_id").getAsString(), args().getString("outId"));
        // uploads are kept by day (year, month, day of the calendar)
        assertTrue(rec.get("image").getAsString().contains("/oss/user/1/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"));
        assertTrue(rec.get("back_images").getAsString().contains("/oss/user/1/"));
        assertTrue(rec.get("face_images").getAsString().contains("/oss/user/1/"));
        assertEquals("张明", rec.get("name").getAsString());
        // Three stored objects, one per photo, since no step was skipped.
        assertEquals(3, app.server.data.getAsJsonObject("oss_objects").size());
    }

    /** A tongue photo that is no picture is refused with the dialog; the step stays to take it again. */
    @Test
    public void anUnrecognisedTongueIsRefusedWithTheDialog() throws Exception {
        openKnowTest();
        app.click(R.id.self_test);
        // Text bytes under a .png name give the app a file that cannot be decoded as an image.
        File notAPicture = new File(app.current().getFilesDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes());
        }
        shoot(notAPicture);
        // getLatestDialog is the most recently shown dialog, which here is the refusal.
        assertTrue(app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "舌面照无法识别"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        // Confirming the dialog keeps the photo step, with its button back at 开始拍照.
        assertEquals(R.id.collect_photo, app.destination());
        assertEquals("开始拍照", text(R.id.top_btn));
    }

    /** Without a name and birth on file the test asks for them; the form's name filter refuses other characters. */
    @Test
    public void personalDataIsAskedForWhenTheAccountHasNone() throws Exception {
        // Removing user 1's health file leaves the account with no name and birth, which sends
        // detection to the personal-data form.
        app.server.data.getAsJsonObject("health_files").remove("1");
        openKnowTest();
        app.click(R.id.self_test);
        tongueOnly();
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_data, 10000));
        // Back from the form skips the photo steps and returns to the intro, so the photos are
        // taken again before the form is filled.
        back();
        assertEquals(R.id.know_test, app.destination());

        app.click(R.id.self_test);
        tongueOnly();
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_data, 10000));
        // Kept to show that the form sends the data for this same test.
        String outId = args().getString("outId");
        assertFalse(app.view(R.id.report).isEnabled());
        // An input containing a disallowed character is refused whole rather than stripped.
        type(R.id.name, "王芳!");
        assertEquals("", text(R.id.name));
        type(R.id.name, "abcdefghijklmnopqrstuvwxyz");
        // Longer input is cut to 24 characters.
        assertEquals("abcdefghijklmnopqrstuvwx", text(R.id.name));
        type(R.id.name, "王芳");
        app.click(R.id.sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second choice, shown as 女 and stored as sex 2.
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
        // Index 1, because the first run through the photos already created record 0.
        JsonObject rec = record(1);
        assertEquals("王芳", rec.get("name").getAsString());
        assertEquals(2, rec.get("sex").getAsInt());
        // A lower bound rather than an exact age keeps the check true as time passes.
        assertTrue(rec.get("age").getAsInt() >= 32);
    }

    /** The analysis plays its intro of the body types while the questions load, then asks them. */
    @Test
    public void analysisIntroducesTheBodyTypesThenAsksTheQuestions() throws Exception {
        openKnowTest();
        app.click(R.id.self_test);
        tongueOnly();
        assertTrue(app.waitFor(() -> app.destination() == R.id.self_test_loading, 10000));
        String outId = args().getString("outId");
        // The intro as it stands when complete: a heading, three body-type titles and two closing
        // lines.
        List<String> lines = Arrays.asList("中医将人的体质分成九种", "平和质", "气虚质", "阳虚质", "根据中医的九种体质理论体系", "正在生成您的体质结果 ...");
        assertTrue(timed(() -> lines.equals(introLines())));
        assertTrue(shows(app.current().getWindow().getDecorView(), "阳虚质"));
        // The questions open only after the intro, although they were loaded while it played.
        assertTrue(timed(() -> app.destination() == R.id.self_test_question));
        assertEquals(outId, args().getString("outId"));
        // DATA carries the first round's four questions.
        assertEquals(4, args().getParcelableArrayList("DATA").size());
        assertEquals(2, app.server.calls.stream().filter("/api/app/getInquiryQuestion"::equals).count());
    }

    /** With every photo taken there is nothing to ask: the analysis ends on the result, above the intro. */
    @Test
    public void analysisWithAllPhotosGoesToTheResult() throws Exception {
        openKnowTest();
        app.click(R.id.self_test);
        for (String photo : new String[]{"tongue.png", "under.png", "face.png"}) {
            shoot(picture(photo));
            // The next label differs by step (下一步 or 开始检测), so the wait is only for the label to
            // leave 开始拍照.
            assertTrue(app.waitFor(() -> !"开始拍照".equals(text(R.id.top_btn)), 10000));
            app.click(R.id.top_btn);
        }
        // With all photos taken, the analysis goes straight to the result without a question step.
        assertTrue(timed(() -> resultShows("平和质")));
        assertEquals(record(0).get("out_id").getAsString(), args().getString("outId"));
        back();
        // Back from the result reaches the intro, so the analysis page was not kept beneath it.
        assertEquals(R.id.know_test, app.destination());
    }

    /** Answers go in round by round (a "是" asks its follow-up) until none is left; the report follows. */
    @Test
    public void questionsAreAnsweredUntilNoneIsLeftThenTheReportOpens() throws Exception {
        openKnowTest();
        app.click(R.id.self_test);
        tongueOnly();
        assertTrue(timed(() -> app.destination() == R.id.self_test_question));
        tapRow(row("提交"), R.id.submit);
        // Submitting with nothing answered only shows this toast.
        assertEquals("请根据问题选择答案", ShadowToast.getTextOfLatestToast());
        answer("1、您是否容易疲乏、气短？", "是");
        answer("2、您是否手脚发凉、怕冷？", "否");
        answer("3、您是否面部或鼻部油腻？", "是");
        // Question 3 is answered again; the later 否 replaces the 是, so no follow-up is asked for
        // it.
        answer("3、您是否面部或鼻部油腻？", "否");
        answer("4、您是否口干咽燥、手心发热？", "否");
        tapRow(row("提交"), R.id.submit);
        // The second round numbers from 1 again and holds only question 1's follow-up; the first
        // round's rows are gone.
        assertTrue(timed(() -> row("1、您是否容易出虚汗？") >= 0));
        assertEquals(-1, row("2、您是否手脚发凉、怕冷？"));
        answer("1、您是否容易出虚汗？", "是");
        tapRow(row("提交"), R.id.submit);
        assertTrue(timed(() -> resultShows("气虚质")));
        assertEquals(record(0).get("out_id").getAsString(), args().getString("outId"));
        // Answers are stored by question id: ids 1 to 4 from the first round with 3's last choice,
        // and 5 for the follow-up.
        assertEquals("{\"1\":\"是\",\"2\":\"否\",\"3\":\"否\",\"4\":\"否\",\"5\":\"是\"}", record(0).get("answers").toString());
        back();
        assertEquals(R.id.know_test, app.destination());
    }

    /** The report list opens a report; its empty row loads the list again. */
    @Test
    public void reportsOpenTheirResultAndTheEmptyRowReloads() {
        openReports();
        // The list starts empty. report(0) is added to the server only afterwards, and tapping the
        // empty row then loads it.
        assertTrue(app.waitFor(() -> shows(app.current().getWindow().getDecorView(), "暂无报告，快去自测一下吧"), 10000));
        report(0);
        tap(list().getChildAt(0));
        assertTrue(app.waitFor(() -> shows(app.current().getWindow().getDecorView(), "体质状态：阳虚质"), 10000));
        assertTrue(shows(app.current().getWindow().getDecorView(), "舌象自测报告"));
        tap(app.view(R.id.item));
        assertTrue(app.waitFor(() -> resultShows("阳虚质"), 10000));
        // T100007 is the out_id that report seeded.
        assertEquals("T100007", args().getString("outId"));
    }

    /** The result: constitution, signs, therapy, care entries (each its web page) and the intro with its shop. */
    @Test
    public void resultShowsTheReportAndOpensItsEntriesAndShop() {
        // Seeded before launch, so the list's first request already returns it.
        report(0);
        openReports();
        assertTrue(app.waitFor(() -> list().getChildCount() == 1 && list().getChildAt(0).findViewById(R.id.item) != null, 10000));
        tap(list().getChildAt(0).findViewById(R.id.item));
        assertTrue(app.waitFor(() -> resultShows("阳虚质"), 10000));
        // The text expected on each card, indexed as scrollTo takes it.
        String[][] cards = {{"手脚发凉", "温补阳气"}, {"饮食调养"}, {"中医体质调理"}, {"专业评估", "查看门店位置"}};
        for (int i = 0; i < cards.length; i++) {
            scrollTo(i);
            for (String shown : cards[i]) {
                assertTrue(shown, composeShows(shown));
            }
        }
        // A report with no activity shows no coupon price.
        assertFalse(composeShows("9.9"));
        scrollTo(1);
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "饮食调养", false, false, false));
        app.idle();
        assertEquals(R.id.self_test_webView, app.destination());
        // The page's URL carries the report's body type.
        assertEquals("https://care.example/physique/阳虚质/1", args().getString("URL"));
        // The WebView is created at run time as web_container's first child.
        WebView web = (WebView) ((ViewGroup) app.view(R.id.web_container)).getChildAt(0);
        // No page loads under Robolectric, so the chrome client is driven by hand: below 100 the
        // bar shows, and at 100 it hides.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, app.view(R.id.progress_bar).getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, app.view(R.id.progress_bar).getVisibility());
        // The web page sits in a dialog window, so back goes to that dialog rather than to the
        // activity.
        app.dialog().onBackPressed();
        app.idle();
        assertEquals(R.id.self_test_result_screen, app.destination());
        scrollTo(3);
        // performScrollTo brings the node on screen inside its card before the click.
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(compose, "查看门店位置", false, false, false)));
        app.idle();
        assertEquals(R.id.shop_location_fragment, app.destination());
        assertEquals("西湖店", args().getString("SHOP_NAME"));
        assertEquals(30.249, args().getDouble("SHOP_LATITUDE"), 1e-9);
    }

    /**
     * A test from the popup activity offers its coupon: sharing the test, back from WeChat the
     * coupon is collected and then leads to its shop.
     */
    @Test
    public void activityCouponIsCollectedAfterSharingThenLeadsToItsShop() {
        // Cleared so the checks below see only this test's share.
        ShareSDK.getShared().clear();
        report(13);
        openReports();
        assertTrue(app.waitFor(() -> list().getChildCount() == 1 && list().getChildAt(0).findViewById(R.id.item) != null, 10000));
        tap(list().getChildAt(0).findViewById(R.id.item));
        assertTrue(app.waitFor(() -> resultShows("阳虚质"), 10000));
        // The banner is the coupon action outside any dialog. Tapping it opens the coupon dialog
        // with its price.
        ActionsKt.performClick(ActionsKt.performScrollTo(compose.onNode(couponAction().and(FiltersKt.hasAnyAncestor(FiltersKt.isDialog()).not()), false)));
        assertTrue(composeShows("9.9"));
        // Before collecting, the dialog's arrow shares the test.
        ActionsKt.performClick(dialogArrow());
        assertTrue(app.waitFor(() -> !ShareSDK.getShared().isEmpty(), 10000));
        // The shared mini-program path names user 1 as inviter.
        assertEquals("pages/selftest/index?inviter=1", ShareSDK.getShared().get(0).getWxPath());
        assertFalse(record(0).has("coupon"));

        // Leaving and coming back plays the return from WeChat, and the coupon is collected on
        // that return.
        app.leaveAndReturn();
        assertTrue(app.waitFor(() -> record(0).has("coupon"), 10000));
        int coupon = record(0).get("coupon").getAsInt();
        // The coupon just collected is the last one in the server's list.
        JsonObject collected = app.server.data.getAsJsonArray("coupons").get(app.server.data.getAsJsonArray("coupons").size() - 1).getAsJsonObject();
        assertEquals(coupon, collected.get("id").getAsInt());
        assertEquals("体质调理体验券", collected.get("name").getAsString());
        // Scoped to the result fragment, the provider returns the view model the screen itself
        // holds, so its live data shows the collected state.
        ReportDetailViewModel report = new ViewModelProvider(resultScreen()).get(ReportDetailViewModel.class);
        assertTrue(app.waitFor(() -> Boolean.TRUE.equals(report.getCollectRequestLive().getValue()), 5000));
        // Once collected, the same arrow leads to the coupon's shop instead of sharing.
        ActionsKt.performClick(dialogArrow());
        app.idle();
        assertEquals(R.id.shop_detail_fragment, app.destination());
        assertEquals(1, args().getLong("SHOP_ID"));
        assertEquals(31, args().getLong("COUPON_ID"));
    }

    // ---- helpers ----

    private void signedIn() {
        // The privacy consent, a saved user and a token in MMKV before launch make the app start
        // signed in as user 1.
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

    /**
     * Walks from the nav host to the pager fragments and then to their pages. It returns the mine
     * page only once its view exists and it is resumed, and null before that, so callers wait on
     * it.
     */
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
        // After 下一步, the first bottom tap skips under-tongue, and the second skips the face photo
        // and starts detection.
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
        // 850 ms is past the library's 800 ms window since the last tap.
        app.settle(850);
        app.click(R.id.top_btn);
        // The app sets this static listener when it opens the picker, so waiting on it confirms
        // the picker is open.
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        Activity camera = app.current();
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(file).toString());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Cleared so the next shoot waits for a fresh listener instead of reusing this one.
        PictureSelectionConfig.listener = null;
        // The camera activity is finished by hand, as the library does after a shot.
        camera.finish();
        app.idle();
    }

    private File picture(String name) throws Exception {
        File file = new File(app.current().getFilesDir(), name);
        // A real 8×8 PNG that the app can decode; its pixels do not matter.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts signed in and opens the report list from the mine tab's folded rows. */
    private void openReports() {
        signedIn();
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> mine() != null, 10000));
        // The reports row is in the folded part of the tab, so expand is tapped first.
        tap(mine().requireView().findViewById(R.id.expand));
        tap(mine().requireView().findViewById(R.id.self_test_report));
        assertEquals(R.id.self_test_report, app.destination());
    }

    /** A finished test of user 1 (under the tongue skipped; cold hands: 阳虚质), from the activity given (0: none). */
    private void report(int activity) {
        // Empty back_images with non-empty face_images marks under-tongue as skipped. Appended, it
        // takes the next index of tongue_records.
        app.server.data.getAsJsonArray("tongue_records").add(JsonParser.parseString("{\"id\": 7, \"out_id\": \"T100007\", "
                + "\"user\": 1, \"confirmed\": true, \"back_images\": \"\", \"face_images\": \"x\", \"answers\": {\"1\": \"否\", \"2\": \"是\", \"6\": \"否\"}, "
                + "\"create_time\": 1718000000, \"activity\": " + activity + ", \"name\": \"张明\", \"sex\": 1, \"age\": 34}"));
    }

    private Fragment resultScreen() {
        // Only the nav host's direct children are searched, where the result screen sits as a
        // destination.
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof SelfTestResultScreen) {
                return f;
            }
        }
        throw new AssertionError("no result screen");
    }

    /** The result screen in front (its loading gone) showing the text. */
    private boolean resultShows(String text) {
        return app.destination() == R.id.self_test_result_screen && composeShows(text);
    }

    /** Scrolls the report to its card at the index. */
    private void scrollTo(int card) {
        // The report's list is the node with a scroll-to-index action, and each index is one card.
        ActionsKt.performScrollToIndex(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), card);
    }

    private boolean composeShows(String text) {
        // Matches text as a substring in the merged tree. fetchSemanticsNodes with false does not
        // fail when no root exists, so an empty result just means not shown.
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    /** The coupon's tap targets (the banner, the dialog's arrow): clickable pictures without text. */
    private SemanticsMatcher couponAction() {
        // An empty content description and no text pick out the image-only tap targets.
        return FiltersKt.hasClickAction().and(FiltersKt.hasContentDescription("", false, false)).and(FiltersKt.hasText("", true, false).not());
    }

    private SemanticsNodeInteraction dialogArrow() {
        return compose.onNode(couponAction().and(FiltersKt.hasAnyAncestor(FiltersKt.isDialog())), false);
    }

    /** Waits through what the analysis times (its 10-second intro, a second between checks). */
    private boolean timed(BooleanSupplier condition) {
        // 20 seconds covers the 10-second intro plus a second between checks, with room to spare.
        return app.waitFor(condition, 20000);
    }

    /** The lines the analysis's intro shows so far. */
    private List<String> introLines() {
        List<String> lines = new ArrayList<>();
        for (Object row : ((MultiTypeAdapter) list().getAdapter()).getItems()) {
            // BodyType rows give their title; every other row is read as a BaseVO's text.
            lines.add(row instanceof BodyType ? ((BodyType) row).getTitle() : ((BaseVO) row).getText());
        }
        return lines;
    }

    private RecyclerView list() {
        return app.view(R.id.recycler_view);
    }

    /** The adapter position of the question row, option or button showing the text; -1 if none. */
    private int row(String text) {
        RecyclerView list = list();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only holders near the screen, so each position is scrolled to and
            // laid out first; otherwise its holder is null.
            list.scrollToPosition(i);
            app.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                return i;
            }
        }
        return -1;
    }

    private void tapRow(int position, int id) {
        list().scrollToPosition(position);
        // shows with empty text only idles the looper so the scrolled row is laid out; its result
        // is unused.
        shows(list(), "");
        tap(list().findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Taps the option under the question. */
    private void answer(String question, String option) {
        // Options follow their question, so rows are walked from the one after it until one shows
        // the option.
        for (int i = row(question) + 1; ; i++) {
            list().scrollToPosition(i);
            shows(list(), "");
            // Each option row holds its choice in R.id.options.
            TextView button = list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.options);
            if (option.contentEquals(button.getText())) {
                tap(button);
                return;
            }
        }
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
        // The arguments of the page on top of the back stack.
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
        // 20 ms of main-looper time lets a pending frame lay out before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    private static View find(View v, Object what) {
        // A Class matches any view of that type, shown or not; a String matches only a shown
        // TextView with exactly that text. The search is depth-first, and the first match wins.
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
