/*
 * Checks the pages reached from the mine tab under Robolectric: settings rows and the exit
 * confirmation, about with terms, privacy and the version check, the phone change, personal info,
 * the district picker, the avatar upload, the name editor and feedback. Each test seeds a stored
 * user and token, launches through AppDriver, waits for the popup check, then opens the mine tab
 * and taps into a page. Helpers play outside parts: pick hands files to PictureSelector's
 * listener, standInFor adds a missing destination to the graph, and user reads an account from the
 * stub server's data to check what was saved.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import java.util.List;

import app.loading.MmkvStore;

/** The pages the mine tab opens: settings, about, account, change phone, personal info, name, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {
    /**
     * A fresh driver per test, holding the launched app and the stub server; tearDown closes it
     * after each test.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void settingsRowsOpenTheirPagesAndExitLogsOutAfterConfirming() {
        openSettings();
        // Each row pairs a settings row's view id with the destination it must open.
        int[][] rows = {{R.id.personal, R.id.personal_fragment}, {R.id.account, R.id.account_safe_fragment},
                {R.id.question, R.id.feedback_fragment}, {R.id.about, R.id.about_fragment}};
        for (int[] row : rows) {
            app.click(row[0]);
            // The destination's name is the failure message, so a miss says which row went wrong.
            assertEquals(app.name(row[1]), row[1], app.destination());
            // Going back after each row proves the page was pushed over settings and did not
            // replace it.
            back();
            assertEquals(R.id.setting_fragment, app.destination());
        }

        app.click(R.id.exit);
        // The negative button keeps the session and stays on settings.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.id.setting_fragment, app.destination());
        app.click(R.id.exit);
        // The positive button logs out: home shows the login prompt again and both token and user
        // are cleared.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.waitFor(() -> app.destination() == R.id.home_view_pager_fragment && shows("登录/注册"), 5000));
        assertNull(MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class));
        assertNull(MmkvStore.getUser());
    }

    /** Terms and privacy open the web page; the version row says "newest" or offers the update. */
    @Test
    public void aboutOpensTermsAndPrivacyAndChecksTheVersion() {
        openSettings();
        app.click(R.id.about);
        // the check's answer has come back once the page has stored it
        assertTrue(app.waitFor(() -> shows("v1.0.0") && MmkvStore.getPrivacyVersion() != null, 5000));
        tapText("服务条款");
        assertEquals(R.id.webView_fragment, app.destination());
        // The terms row passes its address through the URL argument, as the privacy row does next.
        assertEquals("https://portal.example/content/1", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
        // Pops back to about before the next row is tapped.
        app.nav().popBackStack();
        tapText("隐私政策");
        assertEquals("https://portal.example/content/2", app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
        app.nav().popBackStack();
        app.idle();

        // The first check finds nothing newer, so the row only shows a toast and stays on the
        // page.
        tapText("版本更新");
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.about_fragment, app.destination());

        // Raising the stub server's version name makes the next check report an update; the page
        // is reopened so it checks again.
        app.server.data.getAsJsonObject("app_version").addProperty("name", "1.2.0");
        back();
        app.click(R.id.about);
        // Waits for the stored answer to say not newest before tapping, so the tap acts on the new
        // result.
        assertTrue(app.waitFor(() -> MmkvStore.getPrivacyVersion() != null
                && !MmkvStore.getPrivacyVersion().isNewest(), 5000));
        tapText("版本更新");
        assertTrue(app.waitFor(() -> app.destination() == R.id.version_update_dialog_fragment, 5000));
    }

    /** Account and security has one row, which opens the phone change. */
    @Test
    public void accountRowOpensThePhoneChange() {
        openSettings();
        app.click(R.id.account);
        tapText("修改手机号");
        assertEquals(R.id.update_phone_fragment, app.destination());
    }

    /** A code sent to the new phone moves the account there; a wrong code is refused by the server. */
    @Test
    public void changingThePhoneNeedsTheCodeSentToIt() {
        openSettings();
        app.click(R.id.account);
        tapText("修改手机号");
        type(R.id.phone_input, "13900000005");
        app.click(R.id.send_code);
        // Either 60 or 59 is accepted, since the countdown may have ticked once before the check.
        assertTrue(app.waitFor(() -> "60秒".equals(text(R.id.send_code)) || "59秒".equals(text(R.id.send_code)), 5000));
        assertFalse(app.view(R.id.send_code).isEnabled());
        JsonObject sent = app.server.data.getAsJsonObject("sms_codes").getAsJsonObject("13900000005");
        // The code for a phone change was requested with type 1.
        assertEquals(1, sent.get("type").getAsInt());
        String code = sent.get("code").getAsString();

        // Picks a code that cannot be the sent one: 111111 if the stub sent 000000, else 000000.
        type(R.id.code_input, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.ok);
        assertTrue(app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(R.id.update_phone_fragment, app.destination());

        type(R.id.code_input, code);
        app.click(R.id.ok);
        // The right code returns to account and security and moves the phone both in the stored
        // user and in the stub server's user 1.
        assertTrue(app.waitFor(() -> app.destination() == R.id.account_safe_fragment, 5000));
        assertEquals("13900000005", MmkvStore.getUser().getPhone());
        assertEquals("13900000005", user(1).get("phone").getAsString());
    }

    @Test
    public void personalInfoShowsTheUserAndItsRowsOpenTheirPages() {
        openPersonal();
        // Nickname, name, phone and region of the stub server's user 1.
        for (String shown : new String[]{"小明", "张明", "13800000001", "浙江省 杭州市"}) {
            assertTrue(shown, shows(shown));
        }
        // Each row is the label tapped and the name of the destination it must open.
        String[][] rows = {{"姓名", "edit_name_fragment"}, {"手机号", "update_phone_fragment"}, {"收货地址", "address_info_fragment"}};
        for (String[] row : rows) {
            tapText(row[0]);
            assertEquals(row[1], app.name(app.destination()));
            back();
            assertEquals(R.id.personal_fragment, app.destination());
        }
        // Adds the photo viewer to the graph if it is missing, so tapping the avatar can navigate
        // there.
        standInFor(R.id.photo_view_fragment);
        app.click(R.id.head);
        assertEquals(R.id.photo_view_fragment, app.destination());
        Bundle args = app.nav().getCurrentBackStackEntry().getArguments();
        // The avatar is passed as the first of PHOTOS, with 0 as the index to show.
        assertEquals("https://img.example/avatar/1.png", args.getStringArray("PHOTOS")[0]);
        assertEquals(0, args.getInt("PHOTOS_INDEX_CURRENT"));
    }

    /** The region picked in the two-level picker is shown and saved, and its result used once. */
    @Test
    public void regionFromTheDistrictPickerIsSavedOnce() {
        openPersonal();
        tapText("所在地");
        assertEquals(R.id.district_fragment_x, app.destination());
        tapText("浙江省");
        tapText("宁波市");
        // Picking a city returns straight to personal info with the province and city shown.
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_fragment && shows("浙江省 宁波市"), 5000));
        assertTrue(app.waitFor(() -> "宁波市".equals(user(1).get("city").getAsString()), 5000));
        assertEquals("宁波市", MmkvStore.getUser().getCity());
        // The picker's result arrives under the DISTRICT key of the saved state and is removed
        // once applied.
        assertFalse(app.nav().getCurrentBackStackEntry().getSavedStateHandle().contains("DISTRICT"));
        // Counts profile saves so far, to compare after the view is rebuilt.
        int saves = (int) app.server.calls.stream().filter("/api/app/modifyUserBaseInfo"::equals).count();

        // the page's view is made again (another page above it and back): the result is not applied again
        tapText("姓名");
        back();
        // Gives a reapplied result time to send a save before counting again; the same count means
        // it was used once.
        app.settle(300);
        assertEquals(saves, app.server.calls.stream().filter("/api/app/modifyUserBaseInfo"::equals).count());
    }

    /** The picture picked (and cropped) in the picker is uploaded to the storage bucket and becomes the avatar. */
    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        openPersonal();
        // Opens PictureSelector, whose result listener pick then answers.
        app.click(R.id.change_icon);
        pick(picture("avatar.png"));
        // The upload is done once the stub server's user 1 has an image under /oss/user/1/.
        assertTrue(app.waitFor(() -> user(1).get("img").getAsString().contains("/oss/user/1/"), 10000));
        String url = user(1).get("img").getAsString();
        // The object key is the URL from user/1/ on, and the stub storage must hold it.
        assertTrue(app.server.data.getAsJsonObject("oss_objects").has(url.substring(url.indexOf("user/1/"))));
        assertEquals(url, MmkvStore.getUser().getImg());
        // After the picker finishes, the app's activity is in front again on personal info.
        assertTrue(app.current() instanceof ArActivity);
        assertEquals(R.id.personal_fragment, app.destination());
    }

    /** The name (letters, digits or CJK, up to 24) is saved through the profile endpoint and shown back. */
    @Test
    public void editedNameIsSavedAndShown() {
        openPersonal();
        tapText("姓名");
        assertEquals("张明", text(R.id.input));
        // Input with a character not allowed is refused whole: the field ends empty and save is
        // disabled.
        type(R.id.input, "李四!");
        assertEquals("", text(R.id.input));
        assertFalse(app.view(R.id.save).isEnabled());
        // Twenty-six letters are cut to the first 24.
        type(R.id.input, "abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrstuvwx", text(R.id.input));
        type(R.id.input, "李四");
        app.click(R.id.save);
        assertTrue(app.waitFor(() -> app.destination() == R.id.personal_fragment && shows("李四"), 5000));
        assertEquals("李四", user(1).get("name").getAsString());
        assertEquals("李四", MmkvStore.getUser().getName());
    }

    /** Type, description, contact and a picture go to submitFeedback; the form refuses a short description. */
    @Test
    public void feedbackWithAPictureIsSubmitted() throws Exception {
        openSettings();
        app.click(R.id.question);
        // The contact field starts with the user's phone.
        assertEquals("13800000001", text(R.id.contact_input));
        app.click(R.id.type_2);
        // Three characters are too short to enable submit; the eight below are enough.
        type(R.id.content_input, "太慢了");
        assertFalse(app.view(R.id.submit).isEnabled());
        type(R.id.content_input, "预约页面加载很慢");
        assertTrue(app.view(R.id.submit).isEnabled());

        // The first item of the image list opens the picker when its image is tapped.
        tap(((RecyclerView) app.view(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
        pick(picture("feedback.png"));
        // After one picture the counter reads 1/4 and the list has two items.
        assertTrue(app.waitFor(() -> "1/4".equals(text(R.id.image_num)), 10000));
        assertEquals(2, ((RecyclerView) app.view(R.id.recycler_view)).getAdapter().getItemCount());

        app.click(R.id.submit);
        assertTrue(app.waitFor(() -> app.destination() == R.id.setting_fragment, 5000));
        // The first entry of the stub server's feedback list holds what was sent.
        JsonObject sent = app.server.data.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("预约页面加载很慢", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("contact").getAsString());
        // The picture is uploaded to storage first, and its URL is what the feedback carries.
        assertTrue(sent.getAsJsonArray("img").get(0).getAsString().contains("/oss/user/1/"));
    }

    // ---- helpers ----

    /** A stored user with a live session: user 1 of the stub server, a level 2 promoter. */
    private void signedIn() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
    }

    /** Starts signed in, opens the mine tab and taps its settings icon. */
    private void openSettings() {
        signedIn();
        app.launch();
        // Waits until the start queue has reached the popup check, so its screens are done before
        // the tab is tapped.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        // mine() is null until the tab's fragment is resumed with a view; the user's name shows
        // its data has loaded.
        assertTrue(app.waitFor(() -> mine() != null && shows("张明"), 10000));
        tap(mine().requireView().findViewById(R.id.setting));
        assertEquals(R.id.setting_fragment, app.destination());
    }

    /** Starts signed in and taps the avatar of the mine tab's user row. */
    private void openPersonal() {
        signedIn();
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        app.click(R.id.bottom_nav_my);
        assertTrue(app.waitFor(() -> mine() != null && shows("张明"), 10000));
        tap(mine().requireView().findViewById(R.id.icon));
        assertEquals(R.id.personal_fragment, app.destination());
        // Waits for the region row, which fills in after the page loads.
        assertTrue(app.waitFor(() -> shows("浙江省 杭州市"), 5000));
    }

    /** A picture file on the phone, as the gallery would offer it. */
    private File picture(String name) throws Exception {
        File file = new File(app.current().getFilesDir(), name);
        // An 8 by 8 picture is enough for the upload; its content is never checked.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Plays the picker: hands the pictures to the listener the app gave PictureSelector, as the library does. */
    private void pick(File... files) {
        // Waits until the app has registered its result listener with the picker.
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        Activity picker = app.current();
        assertTrue(picker instanceof PictureSelectorActivity);
        List<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(Uri.fromFile(f).toString());
            media.setCutPath(f.getPath());
            media.setMimeType("image/png");
            result.add(media);
        }
        // Calls the listener as the library would, then clears it so a later pick waits for a new
        // registration instead of passing at once.
        PictureSelectionConfig.listener.onResult(result);
        PictureSelectionConfig.listener = null;
        // Finishes the picker so the app's activity comes back in front.
        picker.finish();
        app.idle();
    }

    /** A page missing from the graph: a plain page takes its place, so the request can be seen. */
    private void standInFor(int destination) {
        NavController nav = app.nav();
        if (nav.getGraph().findNode(destination) == null) {
            FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            page.setId(destination);
            page.setClassName(Fragment.class.getName());
            nav.getGraph().addDestination(page);
        }
    }

    private Fragment mine() {
        // Walks nav host, then pager, then pages, and returns the mine tab's fragment only when it
        // has a view and is resumed; null otherwise, so callers can wait on it.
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

    private void back() {
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        // Goes back through the activity's back dispatcher, as the system back key does, then
        // idles so the pop completes.
        app.idle();
    }

    private void confirm(int button) {
        // The latest dialog must be the showing exit confirmation before the given button is
        // pressed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(shows(d.getWindow().getDecorView(), "确定退出？"));
        ((AlertDialog) d).getButton(button).performClick();
        app.idle();
    }

    private void type(int id, String text) {
        ((TextView) app.view(id)).setText(text);
        app.idle();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void tap(View v) {
        v.performClick();
        app.idle();
    }

    /** Taps the text's view on the screen in front (a list row's name). */
    private void tapText(String text) {
        // Waits for the text to appear, then searches again so the tap hits the view on screen
        // now.
        assertTrue(text, app.waitFor(() -> find(app.current().getWindow().getDecorView(), text) != null, 5000));
        tap(find(app.current().getWindow().getDecorView(), text));
    }

    private boolean shows(String text) {
        return shows(app.current().getWindow().getDecorView(), text);
    }

    /** Whether the view tree shows the text, once the next frame has laid out what changed. */
    private boolean shows(View root, String text) {
        // Idles the main looper for 20 ms so a frame can lay out what changed before searching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    private static View find(View v, String text) {
        // Depth-first search for the first shown TextView whose text equals the string exactly;
        // contentEquals compares the characters, so styled text matches too.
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

    private JsonObject user(int id) {
        for (JsonElement u : app.server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        // Fails the test when no account in the stub data has that id.
        throw new AssertionError(id);
    }
}
