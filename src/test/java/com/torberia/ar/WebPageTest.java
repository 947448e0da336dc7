package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torberia.ar.modules.base.utils.WebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app web page (webView_fragment), here reached from the privacy dialog's link. The WebView
 * engine is the device's: the test plays its part by calling the page's clients.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "https://app.example/content/2";
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
        app.settle(100); // calls the app still had under way land before the next test's reset
    }

    /** A fresh install: the privacy dialog shows; a tap on its privacy policy link opens the page. */
    private WebView openPage() {
        app.launch();
        assertTrue(app.waitFor(() -> app.destination() == R.id.privacy_agreement_fragment && app.dialog() != null, 10000));
        TextView text = app.view(R.id.subtitle);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        app.idle();
        assertEquals(R.id.webView_fragment, app.destination());
        WebView web = (WebView) ((ViewGroup) app.view(R.id.web_container)).getChildAt(0);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    @Test
    public void pageShowsItsProgressThenItsTitle() {
        WebView web = openPage();
        ProgressBar progress = app.view(R.id.progress_bar);

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(web.getTitle(), ((Toolbar) app.view(R.id.toolbar)).getTitle().toString());

        ((Toolbar) app.view(R.id.toolbar)).getChildAt(0).performClick(); // the back arrow
        app.idle();
        assertEquals(R.id.privacy_agreement_fragment, app.destination());
    }

    @Test
    public void loadErrorsShowTheStateLayout() {
        WebView web = openPage();
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", URL);
        assertEquals(View.GONE, app.view(R.id.web_container).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.network_state).getVisibility());
        assertEquals("无可用网络", ((TextView) app.view(R.id.text)).getText().toString());

        // the page's own script reports that its content is gone
        ((WebViewFragment.JsBridge) shadowOf(web).getJavascriptInterface("Android")).handleError(-1001);
        app.idle();
        assertEquals("内容飞走了，去看看其他吧", ((TextView) app.view(R.id.desc)).getText().toString());
    }
}
