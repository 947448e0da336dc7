/*
 * Tests the splash ad shown by LaunchActivity before the main ArActivity opens. launchWithAd turns
 * one of the fake server's splash ads online, launches with an agreed user and waits for the
 * countdown chip. Individual tests then let the countdown run out, tap the chip, tap the ad image,
 * or launch with no ad, a failing call, or no privacy agreement. The WebView engine's part is
 * played by calling the page's clients directly.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torberia.ar.modules.base.utils.WebViewActivity;
import com.torberia.ar.modules.launch.LaunchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/** The splash ad of LaunchActivity: countdown, skip, a linked ad, and no ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * One driver per test; its fake server and call log are what each test edits and reads.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
        // settle runs after close so that pending network replies finish before the next test.
        app.settle(100); // calls the app still had under way land before the next test's reset
    }

    /**
     * id is one-based and indexes splash_ads: 1 selects element 0.
     */
    private Activity launchWithAd(int id) {
        PopupAdTest.agreedWithUser("13800000000", "union-1");
        // The ad is only offered once marked online in the server data, and this is done before
        // launch.
        app.server.data.getAsJsonArray("splash_ads").get(id - 1).getAsJsonObject().addProperty("online", true);
        Activity splash = app.launch();
        assertTrue(splash instanceof LaunchActivity);
        // A visible countdown plus a loaded image drawable shows that the ad was actually
        // displayed.
        assertTrue("countdown shows", app.waitFor(() -> splash.findViewById(R.id.countdown).getVisibility() == View.VISIBLE, 10000));
        assertNotNull(((ImageView) splash.findViewById(R.id.image)).getDrawable());
        return splash;
    }

    @Test
    public void countdownRunsDownThenOpensTheApp() {
        Activity splash = launchWithAd(1);
        // A LinkedHashSet keeps the order of first appearance and drops repeated texts.
        Set<String> seen = new LinkedHashSet<>();
        TextView chip = splash.findViewById(R.id.countdown);
        // The chip may already show a tick before the listener is attached, so that text is
        // recorded first.
        if (chip.getText().length() > 0) {
            seen.add(chip.getText().toString());
        }
        // every text the chip shows, however fast the ticks come
        chip.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(android.text.Editable s) {
                if (s.length() > 0) {
                    seen.add(s.toString());
                }
            }
        });
        // 15000 ms leaves room for the whole countdown, longer than the other waits.
        assertTrue(app.waitFor(() -> app.current() instanceof ArActivity, 15000));
        // a slow machine may draw two ticks in one frame: the texts come in order, ending at 1s
        java.util.List<String> ticks = java.util.Arrays.asList("跳过 3s", "跳过 2s", "跳过 1s");
        java.util.List<String> shown = new java.util.ArrayList<>(seen);
        // Every seen text must be one of the three ticks, the last tick must be among them, and
        // they must appear in tick order: seeing the first and last passes, while seeing the
        // second before the first fails.
        assertTrue(shown.toString(), ticks.containsAll(shown) && shown.contains("跳过 1s")
                && shown.equals(ticks.stream().filter(shown::contains).collect(java.util.stream.Collectors.toList())));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheChipOpensTheAppAtOnce() {
        Activity splash = launchWithAd(1);
        // Finishing happens inside the click itself, before any idle.
        splash.findViewById(R.id.countdown).performClick();
        assertTrue(splash.isFinishing());
        app.idle();
        assertTrue(app.current() instanceof ArActivity);
    }

    @Test
    public void tappingALinkedAdOpensTheAppThenThePage() {
        Activity splash = launchWithAd(1);
        splash.findViewById(R.id.image).performClick();
        // most recent first: the page was started after the app
        Intent page = shadowOf(splash).getNextStartedActivity();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ArActivity.class.getName(), main.getComponent().getClassName());
        // The main activity is started first and the page second, so the page ends up on top as it
        // would on a device.
        app.start(main);
        Activity web = app.start(page);
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals("https://storefront.example/spring", shadowOf(view).getLastLoadedUrl());
        // Progress 30 shows the bar; 100 followed by onPageFinished hides it and sets the page
        // title on the toolbar.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 30); // the engine's part
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(view.getTitle(), ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapsOnAnAdWithoutLinkAreIgnored() {
        Activity splash = launchWithAd(2);
        // The second ad carries no link, so a tap on it neither finishes the splash nor starts a
        // page.
        splash.findViewById(R.id.image).performClick();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noAdOrAFailedCallOpensTheAppStraightAway() {
        PopupAdTest.agreedWithUser("13800000000", "union-1");
        Activity splash = app.launch();
        assertTrue(app.waitFor(() -> app.current() instanceof ArActivity, 10000));
        // No ad is online, so the chip never shows and the app opens straight away.
        assertEquals(View.GONE, splash.findViewById(R.id.countdown).getVisibility());

        app.close();
        // Without splash_ads the ad call fails, and the splash must still finish on its own.
        app.server.data.remove("splash_ads"); // the server errs
        Activity failed = app.launch();
        assertTrue(app.waitFor(failed::isFinishing, 10000));
        assertEquals(View.GONE, failed.findViewById(R.id.countdown).getVisibility());
    }

    @Test
    public void withoutPrivacyAgreedTheAdIsNotShown() {
        // The ad is online but privacy was never agreed, so neither the chip nor the image is
        // shown.
        app.server.data.getAsJsonArray("splash_ads").get(0).getAsJsonObject().addProperty("online", true);
        Activity splash = app.launch();
        assertTrue(app.waitFor(() -> app.current() instanceof ArActivity, 10000));
        assertEquals(View.GONE, splash.findViewById(R.id.countdown).getVisibility());
        assertEquals(null, ((ImageView) splash.findViewById(R.id.image)).getDrawable());
    }
}
