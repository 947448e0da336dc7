package com.torberia.ar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as a phone would: starts the stub backend, launches the manifest's launcher
 * activity, starts each activity the app asks for, and lets the main looper and the network run.
 */
public class AppDriver {
    public final StubServer server = StubServer.start();
    public final List<String> destinations = new ArrayList<>();
    /** Activities the app started in other apps (e.g. WeChat), which the test may answer. */
    public final List<Intent> toOtherApps = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() {
        server.awaitIdle(3000);
        server.reset();
    }

    /** Launches what the launcher intent of the manifest names. */
    public Activity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        Context context = ApplicationProvider.getApplicationContext();
        if (!context.getPackageName().equals(intent.getComponent().getPackageName())) {
            toOtherApps.add(intent);
            return null;
        }
        // A running singleTask activity, or one the flags bring to the top, takes a new intent.
        for (ActivityController<? extends Activity> running : started) {
            Activity a = running.get();
            if (!a.isFinishing() && !a.isDestroyed() && a.getClass().getName().equals(intent.getComponent().getClassName())
                    && (launchMode(a) == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0)) {
                running.newIntent(intent);
                return a;
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            started.add(controller);
            follow(controller.get());
            controller.start().postCreate(null).resume().visible();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int launchMode(Activity a) {
        try {
            return a.getPackageManager().getActivityInfo(a.getComponentName(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** Ends the run: destroys the activities started, newest first, as the system does. */
    public void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }

    /** Recreates the activity in front, as a configuration change does. */
    public void recreate() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                started.get(i).recreate();
                follow(started.get(i).get());
                idle();
                return;
            }
        }
    }

    /** The user leaves the app for another (e.g. WeChat to share) and comes back to the activity in front. */
    public void leaveAndReturn() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                started.get(i).pause().stop().restart().start().resume();
                idle();
                return;
            }
        }
    }

    /** The activity in front: the last one started that is not finishing. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Runs the main looper, starting activities the app asks for, until the condition holds. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the app run for a while with nothing to wait for. */
    public void settle(long millis) {
        waitFor(() -> false, millis);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < started.size(); i++) {
            Intent next = shadowOf(started.get(i).get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public NavController nav() {
        Activity a = current();
        if (!(a instanceof FragmentActivity)) {
            return null;
        }
        Fragment host = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host instanceof NavHostFragment ? ((NavHostFragment) host).getNavController() : null;
    }

    /** The id of the navigation destination in front, or 0. */
    public int destination() {
        NavController nav = nav();
        return nav == null || nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /** The dialog of the DialogFragment in front of the nav host, if one shows. */
    public Dialog dialog() {
        NavController nav = nav();
        if (nav == null) {
            return null;
        }
        Fragment host = ((FragmentActivity) current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) { // the last shown is in front
            Fragment f = fragments.get(i);
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /** Finds a view by id in the dialog in front, else in the activity in front. */
    public <T extends View> T view(int id) {
        Dialog d = dialog();
        if (d != null && d.findViewById(id) != null) {
            return d.findViewById(id);
        }
        return current().findViewById(id);
    }

    public void click(int id) {
        View v = view(id);
        if (v == null) {
            throw new AssertionError("no view " + name(id));
        }
        v.performClick();
        idle();
    }

    public String name(int id) {
        if (id == 0) {
            return "none";
        }
        try {
            return ApplicationProvider.getApplicationContext().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    private void follow(Activity activity) {
        if (activity instanceof FragmentActivity) {
            NavController nav = nav();
            if (nav != null) {
                nav.addOnDestinationChangedListener((c, d, args) -> destinations.add(name(d.getId())));
            }
        }
    }
}
