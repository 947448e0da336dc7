/*
 * Robolectric tests for the customer-service chat built on TUIKit's ChatLayout. Each test signs in
 * by storing a user and token in MMKV before launch, and waits until the app has logged in to
 * Tencent IM. It reaches the chat from a product detail page or through page state 8, then
 * compares the rows ChatLayout shows with the history held by V2TIMManager. TUIKit.init runs
 * before every test and the AppDriver is closed after. The helpers type and send through the
 * chat's edit box, and lay the message list out at a fixed size so that row views exist to
 * inspect.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.compose.LoginViewModel;
import app.loading.MmkvStore;

/** The customer service chat, opened from a product's detail after the app's IM sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * One driver per test instance. It launches the app and exposes navigation, views and idling;
     * it is closed in tearDown.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Each test is a new app process, whose IM SDK starts signed out with no conversations; in one
     * JVM androidx.startup keeps ArInitializer (and so TUIKit.init) done after the first test.
     */
    @Before
    public void newProcess() {
        // Runs before any launch, so each test's app signs in to a freshly reset IM SDK rather
        // than the previous test's session.
        TUIKit.init(ApplicationProvider.getApplicationContext(), 0, TUIKit.getConfigs());
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Sends one text and checks it in four places: the stored peer id, the title, the shown row
     * and the IM history. Leaving and reopening the chat must bring the same row back from
     * history.
     */
    @Test
    public void aTextSentToTheProductsServiceShowsAndStaysInTheConversation() {
        openChat();
        // Opening the chat stores the product's service peer under IM_ID. The empty default makes
        // a missing key fail the comparison.
        assertEquals("service_1", MMKV.defaultMMKV().decodeString("IM_ID", ""));
        assertEquals("商城客服", ((TextView) chat().findViewById(android.R.id.title)).getText().toString());

        send("这款茶有现货吗？");
        List<MessageInfo> shown = chat().getMessageLayout().getMessages();
        // Exactly one message shows, sent by this user and marked sent. rowText(1) reads it
        // because row 0 of the list is the header.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isSelf());
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, shown.get(0).getStatus());
        assertEquals("这款茶有现货吗？", rowText(1));
        // The history for service_1 records user_1, the signed-in IM account, as the sender.
        List<V2TIMMessage> kept = V2TIMManager.getInstance().getC2CHistoryMessageList("service_1");
        assertEquals("user_1", kept.get(0).getSender());
        assertEquals("这款茶有现货吗？", kept.get(0).getText());

        chat().findViewById(android.R.id.home).performClick(); // the title bar's back
        app.idle();
        assertEquals(R.id.product_detail_fragment, app.destination());
        // Re-entering through the product's service button must rebuild the list from the IM
        // history, with the message again at row 1.
        app.click(R.id.customer_service);
        assertEquals(R.id.chat_fragment, app.destination());
        assertEquals("这款茶有现货吗？", rowText(1));
    }

    /** Page state 8 of the app's activity opens the chat with the peer last stored. */
    @Test
    public void pageStateEightOpensTheChatWithTheStoredPeer() {
        // The peer is stored after sign-in but before the page state changes, so the chat opened
        // by state 8 reads service_2.
        signIn();
        MMKV.defaultMMKV().encode("IM_ID", "service_2");
        new ViewModelProvider((ArActivity) app.current()).get(LoginViewModel.class).setPageState(8);
        app.idle();
        assertEquals(R.id.chat_fragment, app.destination());
        send("预约到店");
        assertEquals("预约到店", V2TIMManager.getInstance().getC2CHistoryMessageList("service_2").get(0).getText());
    }

    @Test
    public void aPicturePickedInTheGalleryIsSentAsAnImage() throws Exception {
        openChat();
        // button2 opens the gallery picker. The test waits for its static result listener, which
        // is set only once the picker is running.
        chat().findViewById(android.R.id.button2).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        Activity picker = app.current();
        assertTrue(picker instanceof PictureSelectorActivity);
        File file = new File(picker.getFilesDir(), "tea.png");
        // try-with-resources closes the stream before the file is handed over, so the whole PNG is
        // on disk when it is sent and its length compared.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(file).toString());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The static listener is cleared and the picker finished, so the chat comes back to the
        // front and no later wait sees a stale listener.
        PictureSelectionConfig.listener = null;
        picker.finish();

        // Sending an image is asynchronous, so the test waits up to 10 s for the single row.
        assertTrue(app.waitFor(() -> chat().getMessageLayout().getMessages().size() == 1, 10000));
        assertEquals(1, V2TIMManager.getInstance().getC2CHistoryMessageList("service_1").size());
        String sent = V2TIMManager.getInstance().getC2CHistoryMessageList("service_1").get(0).getImagePath();
        assertEquals(file.length(), new File(sent).length()); // a copy in the app's cache
        // The sent path must lie under the picker activity's cache directory, and icon1 being
        // visible shows the row draws the image.
        assertTrue(sent.startsWith(picker.getCacheDir().getPath()));
        assertEquals(View.VISIBLE, row(1).findViewById(android.R.id.icon1).getVisibility());
    }

    /** The menu is the pressed message's (the list's row 0 is its header): delete takes that one. */
    @Test
    public void aLongPressedMessageIsTheOneDeleted() {
        openChat();
        send("第一条");
        send("第二条");
        // Row 2 is the second message, since row 0 is the header. The long press must be handled,
        // which returns true.
        assertTrue(row(2).performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = menu.getMenu().getItem(1);
        assertEquals("删除", delete.getTitle().toString());
        // The shadow's listener is invoked directly with item 1, the delete entry, so the popup is
        // never drawn. Both the shown list and the history must keep only the first message.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(delete);
        app.idle();
        assertEquals(1, chat().getMessageLayout().getMessages().size());
        assertEquals("第一条", rowText(1));
        assertEquals("第一条", V2TIMManager.getInstance().getC2CHistoryMessageList("service_1").get(0).getText());
        assertEquals(1, V2TIMManager.getInstance().getC2CHistoryMessageList("service_1").size());
    }

    /** Voice needs the microphone: refused for good, the app offers its settings; either answer frees the button. */
    @Test
    public void aMicrophoneRefusedForGoodOffersTheSettings() {
        openChat();
        View voice = chat().findViewById(android.R.id.button3);
        // Pressing voice disables the button while the permission is asked. The request recorded
        // by the activity's shadow must be for RECORD_AUDIO.
        voice.performClick();
        app.idle();
        assertFalse(voice.isEnabled());
        ShadowActivity.PermissionsRequest request = shadowOf(app.current()).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The denial is delivered straight to the activity with the request's own code, so the app
        // treats it as the answer to its request.
        app.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        app.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.current().getString(R.string.permission_record_audio_no_open),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Dismissing with the negative button must enable the voice button again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.idle();
        assertTrue(voice.isEnabled());
    }

    /** Signed out of IM, a message fails and is marked; once signed in again the chat reloads and sends. */
    @Test
    public void whileTheImSignIsExpiredMessagesFailUntilTheChatReloads() {
        openChat();
        send("在吗");
        // The first message succeeds before the signature is expired, so the server holds exactly
        // one.
        TUIKit.expireUserSigForTest();
        send("还在吗"); // before the app has signed in again
        // get(1) is the second message; its status is failed, and text2 in its row, the failure
        // mark, is visible.
        MessageInfo failed = chat().getMessageLayout().getMessages().get(1);
        assertEquals(MessageInfo.MSG_STATUS_SEND_FAIL, failed.getStatus());
        assertEquals(View.VISIBLE, row(2).findViewById(android.R.id.text2).getVisibility());

        // the app signs in again; 3 s after the expiry the chat shows what the IM server holds
        assertTrue(app.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
        // After the app signs in again, the reload replaces the list with the server's single
        // message, dropping the failed local one.
        assertTrue(app.waitFor(() -> chat().getMessageLayout().getMessages().size() == 1, 10000));
        assertEquals(1, V2TIMManager.getInstance().getC2CHistoryMessageList("service_1").size());
        // Resending now succeeds, and the history grows to two.
        send("还在吗");
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, chat().getMessageLayout().getMessages().get(1).getStatus());
        assertEquals(2, V2TIMManager.getInstance().getC2CHistoryMessageList("service_1").size());
    }

    // ---- helpers ----

    private void openChat() {
        // Navigates straight to product 1's detail page. It waits until the title has text,
        // meaning the product has loaded, before using the service button.
        signIn();
        Bundle args = new Bundle();
        args.putLong("PRODUCT_ID", 1);
        app.nav().navigate(R.id.product_detail_fragment, args);
        assertTrue(app.waitFor(() -> app.view(R.id.title) != null && ((TextView) app.view(R.id.title)).length() > 0, 10000));
        app.click(R.id.customer_service);
        assertEquals(R.id.chat_fragment, app.destination());
    }

    /** Starts the app with a stored session; it signs in to IM on its own. */
    private void signIn() {
        // Privacy consent, user and token are stored before launch, so the app starts signed in
        // and then logs in to IM itself. The test waits up to 10 s for that login.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        app.launch();
        assertTrue(app.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED, 10000));
    }

    private ChatLayout chat() {
        return app.view(R.id.chat_layout);
    }

    private void send(String text) {
        ((EditText) chat().findViewById(android.R.id.edit)).setText(text);
        chat().findViewById(android.R.id.button1).performClick();
        app.idle();
    }

    private View row(int position) {
        RecyclerView list = chat().getMessageLayout();
        // The list is measured and laid out at a fixed 1080×1920 because view holders exist only
        // for laid-out rows. A position must fit within that height, or no holder is found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position) {
        // text1 in a row holds the message text.
        return ((TextView) row(position).findViewById(android.R.id.text1)).getText().toString();
    }
}
