/*
 * Drives the QR scanner and its result page inside the running app. Each test signs in, launches
 * through AppDriver and adds the page's fragment to the live navigation graph with page before
 * navigating there. Decoded text is fed through CaptureHelper.decodeForTest in place of the
 * camera. The assertions read the current destination, its arguments, the latest toast, and
 * whether the capture helper is decoding again.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;

import com.king.zxing.CaptureHelper;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.scan.ScanFragment;
import com.torberia.ar.modules.scan.ScanResultFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.loading.MmkvStore;

/**
 * The QR scanner and its result page. Nothing in the app navigates to them, so each test puts the
 * page into the running app's navigation itself; the camera reads what the test hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void aLinkOnTheStoresHostOpensItsPageInPlaceOfTheScanner() {
        openScan();
        String link = "https://m.storefront.example/goods/1?from=qr";
        assertTrue(CaptureHelper.decodeForTest(link));
        // Navigation runs on the main looper, so it is idled before the destination is read.
        app.idle();
        // With the previous entry being the home pager rather than the scanner, the web page has
        // replaced the scanner on the back stack instead of opening above it.
        assertEquals(R.id.webView_fragment, app.destination());
        assertEquals(link, app.nav().getCurrentBackStackEntry().getArguments().getString("URL"));
        assertEquals(R.id.home_view_pager_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());
    }

    /** Only http(s) links on the two hosts or their subdomains open; anything else is refused and the scan goes on. */
    @Test
    public void otherCodesAreRefusedAndScanningGoesOn() {
        int scan = openScan();
        // Each code fails a different way: plain text, a non-http scheme, a host that only ends
        // with the same letters, the host used as a label of a longer name, and the second host
        // followed by a further domain.
        for (String code : new String[]{"会员卡 0012", "ftp://storefront.example/a", "https://xstorefront.example/a",
                "https://storefront.example.other.example/a", "https://mirror.example.attacker.example"}) {
            assertTrue(code, CaptureHelper.decodeForTest(code));
            app.idle();
            assertEquals(code, "未知二维码", ShadowToast.getTextOfLatestToast());
            assertEquals(code, scan, app.destination());
            // The scanner must resume decoding after each refusal, or the next code in the loop
            // would never be read.
            assertTrue(code, app.waitFor(() -> CaptureHelper.resumedForTest().isDecoding(), 5000));
        }
        // Scheme and host in capitals on the second host still open, so the check ignores case.
        assertTrue(CaptureHelper.decodeForTest("HTTP://MIRROR.EXAMPLE/shop/7"));
        app.idle();
        assertEquals(R.id.webView_fragment, app.destination());
    }

    @Test
    public void theResultPageShowsTheScannedText() {
        start();
        Bundle args = new Bundle();
        // The result page takes its text from the DATA argument.
        args.putString("DATA", "会员卡 0012");
        app.nav().navigate(page(ScanResultFragment.class), args);
        app.idle();
        assertEquals("会员卡 0012", ((TextView) app.view(R.id.result)).getText().toString());
    }

    private void start() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        app.launch();
        // Waiting for the popup-activity request gives the launch time to reach the main screen
        // before a test navigates.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
    }

    /** Opens the scanner as a page of the running app; returns its destination id. */
    private int openScan() {
        start();
        int id = page(ScanFragment.class);
        app.nav().navigate(id);
        app.idle();
        assertEquals(id, app.destination());
        // Tests hand codes to the scanner straight after this, so it must already be decoding.
        assertTrue(CaptureHelper.resumedForTest().isDecoding());
        return id;
    }

    private int page(Class<? extends Fragment> type) {
        NavController nav = app.nav();
        // The destination comes from the graph's own FragmentNavigator, so navigate builds the
        // fragment from its class name like any other page.
        FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
        // generateViewId returns an id that no resource id uses, so the added page cannot
        // overwrite an existing destination.
        page.setId(View.generateViewId());
        page.setClassName(type.getName());
        nav.getGraph().addDestination(page);
        return page.getId();
    }
}
