/*
 * Tests the app's start: the splash hands over to ArActivity, whose startup queue shows the
 * privacy dialog and then the version step over the home pager. The fake server's app_version
 * entry and the stored privacy flag and user set up each case before launch. Assertions use the
 * current navigation destination, the open dialog, and the server's call log, where a
 * getPopupActivity call shows the queue has passed its version step.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mob.MobSDK;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.loading.MmkvStore;

/** The app's start: splash, version check, and the startup queue's privacy and version steps. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver app = new AppDriver();

    /**
     * Waits until the destination matches and its dialog is showing; on timeout the message names
     * both the expected and the current destination.
     */
    private void waitForDestination(int id) {
        assertTrue("destination " + app.name(id) + ", at " + app.name(app.destination()),
                app.waitFor(() -> app.destination() == id && app.dialog() != null, 10000));
    }

    @Test
    public void startShowsThePrivacyDialogOverTheHomePager() {
        Activity splash = app.launch();
        assertTrue(splash instanceof LaunchActivity);
        assertTrue(app.waitFor(() -> app.current() instanceof ArActivity, 10000));
        assertTrue(splash.isFinishing());
        waitForDestination(R.id.privacy_agreement_fragment);
        assertTrue(app.server.calls.contains("/api/app/getAdvertisement"));
        assertTrue(app.server.calls.contains("/api/app/checkAppVersion"));
        // The first recorded destination is the home pager, so the privacy dialog is opened over
        // it.
        assertEquals("home_view_pager_fragment", app.destinations.get(0));
        TextView text = app.view(R.id.subtitle);
        assertTrue(text.getText().toString().contains("隐私政策"));
    }

    @Test
    public void agreeingStoresConsentInitialisesSdksAndMovesToTheVersionStep() {
        // Set before launch so that the version check finds a newer, optional release.
        newerVersion(false);
        app.launch();
        waitForDestination(R.id.privacy_agreement_fragment);
        assertFalse(MmkvStore.isPrivacyAgreed());

        app.click(R.id.agree);

        assertTrue(MmkvStore.isPrivacyAgreed());
        // Both effects are checked right after the click, so agreeing stores consent and
        // initialises the SDK synchronously.
        assertTrue(MobSDK.isInitialized());
        waitForDestination(R.id.version_update_dialog_fragment);
    }

    @Test
    public void disagreeingFinishesTheApp() {
        app.launch();
        waitForDestination(R.id.privacy_agreement_fragment);
        Activity host = app.current();
        app.click(R.id.no_agree);
        // Disagreeing finishes the host and leaves consent unset.
        assertTrue(host.isFinishing());
        assertFalse(MmkvStore.isPrivacyAgreed());
    }

    @Test
    public void optionalUpdateCanBeClosedAndTheQueueGoesOn() {
        agreedWithUser();
        newerVersion(false);
        app.launch();
        waitForDestination(R.id.version_update_dialog_fragment);
        // The dialog's subtitle shows the new release name, and the close icon is visible for an
        // optional update.
        assertEquals("1.1.0", ((TextView) app.view(R.id.subtitle)).getText().toString());
        assertEquals(View.VISIBLE, app.view(R.id.icon).getVisibility());

        app.click(R.id.icon);

        // step 3 (a user is stored) moves on to step 5, which asks for the popup activity
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        assertEquals(R.id.home_view_pager_fragment, app.destination());
    }

    @Test
    public void optionalUpdateCancelledWithBackLetsTheQueueGoOn() {
        agreedWithUser();
        newerVersion(false);
        app.launch();
        waitForDestination(R.id.version_update_dialog_fragment);

        // Cancelling the dialog, as back does, continues the queue the same way the close icon
        // does.
        app.dialog().cancel();

        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
    }

    @Test
    public void forcedUpdateHasNoClose() {
        agreedWithUser();
        newerVersion(true);
        app.launch();
        waitForDestination(R.id.version_update_dialog_fragment);
        assertEquals(View.GONE, app.view(R.id.icon).getVisibility());
        // A forced update stops the queue: the popup activity is never requested.
        assertFalse(app.server.calls.contains("/api/app/getPopupActivity"));
        View update = app.view(R.id.button); // 立即更新, as wide as the 300dp card less its padding
        // The expected width is 260dp converted to pixels with a tolerance of 1 pixel; at density
        // 2 that is 520 px.
        assertEquals(260 * update.getResources().getDisplayMetrics().density, update.getWidth(), 1);
        assertTrue(update.getHeight() > 0);
        Activity host = app.current();
        update.performClick();
        // The update button opens the release's download link in another activity.
        assertEquals(Uri.parse("https://app.example/download"), shadowOf(host).getNextStartedActivity().getData());
    }

    @Test
    public void newestVersionShowsNoUpdateDialog() {
        agreedWithUser();
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        // With the default release, the queue reaches the home pager without any dialog.
        assertNull(app.dialog());
    }

    @Test
    public void failedVersionCheckStillRunsTheQueue() {
        // An app_version object without a name makes the check fail, and the queue still reaches
        // the privacy step.
        app.server.data.add("app_version", new JsonObject()); // no release name: the server errs
        app.launch();
        waitForDestination(R.id.privacy_agreement_fragment);
    }

    @Test
    public void savingTheCheckedVersionKeepsThePrivacyAgreement() {
        agreedWithUser();
        // Saving a Version after consent must leave the privacy flag set, so the next launch skips
        // the privacy step.
        MmkvStore.savePrivacyVersion(new Version()); // as the about screen does after its check
        assertTrue(MmkvStore.isPrivacyAgreed());
        assertNotNull(MmkvStore.getPrivacyVersion());
        app.launch();
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        assertFalse(app.destinations.contains("privacy_agreement_fragment"));
    }

    private void newerVersion(boolean forced) {
        // Edits the fake server's release in place; the name is also what the dialog's subtitle
        // shows.
        JsonObject release = app.server.data.getAsJsonObject("app_version");
        release.addProperty("name", "1.1.0");
        release.addProperty("forced", forced);
    }

    private void agreedWithUser() {
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000000");
        user.setUnionId("union-1");
        MmkvStore.saveUser(user);
        // Reading the user back confirms the store holds it before launch.
        assertNotNull(MmkvStore.getUser());
    }
}
