/*
 * Drives activities that are started straight from their Intents, with no screen of the app
 * leading to them, under Robolectric through a fresh AppDriver, which starts the stub backend and
 * runs the main looper. The Compose rule adds no content of its own, so the Compose test has to
 * start its activity through the driver before it queries nodes. The pay test listens on the app's
 * event bus for IntEvent values while it replays WeChat's replies, and removes its listener
 * whatever the outcome.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torberia.ar.modules.photoview.PhotoViewActivity;
import com.torberia.ar.modules.test.TestActivity;
import com.torberia.ar.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.event.value.IntEvent;

/** The activities nothing in the app starts: each starts from its Intent, as the system would start it. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver; its server also
     * serves the photo URLs below.
     */
    private final AppDriver app = new AppDriver();
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The empty rule finds its nodes in whatever Compose content the started activity sets.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @After
    public void tearDown() {
        // Closing destroys the started activities newest first and idles the looper, so no
        // activity of one test lives on into the next.
        app.close();
    }

    @Test
    public void photoViewerPagesFromTheGivenPhotoAndBackCloses() {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // Two photos on the stub server; the index below asks the viewer to open on the second
        // one.
        intent.putExtra("PHOTOS", new String[]{app.server.baseUrl() + "/files/splash.png", app.server.baseUrl() + "/files/popup.png"});
        intent.putExtra("PHOTOS_INDEX_CURRENT", 1);
        Activity photos = app.start(intent);
        ViewPager pager = photos.findViewById(R.id.view_pager);
        // One page per photo passed in gives 2, and current item 1 shows the start index was
        // applied.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        photos.findViewById(R.id.back_btn).performClick();
        // The back button finishes the activity rather than only hiding the pager.
        assertTrue(photos.isFinishing());
    }

    @Test
    public void testActivityShowsItsLoginPage() {
        Activity test = app.start(new Intent(context, TestActivity.class));
        // Compares against the string resource rather than literal text, so the check holds for
        // any translation of the label.
        assertEquals(context.getString(R.string.test_key_login), ((TextView) test.findViewById(R.id.key_phone_login)).getText().toString());
    }

    /** The phone form takes digits only; emptied, it shows its hint again. */
    @Test
    public void composeTestActivityShowsThePhoneForm() {
        app.start(new Intent(context, TestComposeActivity.class));
        text("修改手机号").assertExists(null);
        text("Enter your Code here").assertExists(null);
        // The field ends up empty, so an input that holds a non-digit is refused whole rather than
        // being stripped to "13".
        TextActionsKt.performTextInput(field(), "13a");
        assertEquals("", typed());
        TextActionsKt.performTextInput(field(), "138");
        assertEquals("138", typed());
        // Once the field holds text, its hint is gone.
        text("Enter your Code here").assertDoesNotExist();
        TextActionsKt.performTextClearance(field());
        text("Enter your Code here").assertExists(null);
    }

    private SemanticsNodeInteraction text(String text) {
        // Java has to pass every defaulted Kotlin argument: here exact match, case kept, merged
        // tree.
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private SemanticsNodeInteraction field() {
        // The phone field is the only node with a set-text action; fetching fails if more than one
        // node matches.
        return compose.onNode(FiltersKt.hasSetTextAction(), false);
    }

    private String typed() {
        // Reads the EditableText semantics value, the text the field holds, so an empty field
        // yields "" even while it shows its hint.
        return field().fetchSemanticsNode(null).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }

    /** WeChat's pay reply: only success (errCode 0) is told to the app's pages. */
    @Test
    public void weChatPayReplyPostsOnlySuccess() {
        // Collects each posted value in the order it arrives.
        List<Integer> events = new ArrayList<>();
        Observer<IntEvent> observer = e -> events.add(e.getValue());
        // observeForever needs no lifecycle owner, so the finally block must remove the observer
        // or it would outlive the test.
        LiveEventBus.get(IntEvent.class).observeForever(observer);
        try {
            weChatPayReplies(-2); // the user cancelled
            weChatPayReplies(-1);
            // Neither failure code posted anything.
            assertEquals(Arrays.asList(), events);
            weChatPayReplies(0);
            // Success posts its errCode, 0.
            assertEquals(Arrays.asList(0), events);
        } finally {
            LiveEventBus.get(IntEvent.class).removeObserver(observer);
        }
    }

    /** Plays WeChat: sends its pay result to the app's pay entry activity, as WeChat does. */
    private void weChatPayReplies(int errCode) {
        // The response is written into the Bundle that the SDK carries to the entry activity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        // The reply is addressed to this package's wxapi.WXPayEntryActivity.
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Under Robolectric, the activity start done by send is only recorded, so the next line
        // takes it from the application's shadow.
        assertTrue(MMessageActV2.send(context, args));
        Intent reply = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), reply.getComponent().getClassName());
        // Started through the driver, the entry activity handles the reply and finishes, whichever
        // code it carries.
        assertTrue(app.start(reply).isFinishing());
    }
}
