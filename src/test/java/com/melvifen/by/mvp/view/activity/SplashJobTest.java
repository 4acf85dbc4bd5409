package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.dialog.ServiceAgainDialog;
import com.melvifen.by.dialog.ServiceProtocolDialog;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 1: launch — the splash holds the app behind the privacy consent, then starts the main screen. */
public class SplashJobTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity and lets its fade-in and first request run. */
    private SplashActivity launch(boolean agreedBefore) {
        SPUserUtils.putBooleanSystemInfo("isAgressAuth", agreedBefore);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** The next screen the app starts; a notification permission it asks for on the way is allowed. */
    private Intent nextScreen(SplashActivity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            return nextScreen(splash);
        }
        return next[0];
    }

    private static Dialog shownDialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingToTheTermsOpensTheMainScreen() {
        SplashActivity splash = launch(false);
        Dialog consent = shownDialog(ServiceProtocolDialog.class);
        // The countdown has run out, yet nothing starts before the user agrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).peekNextStartedActivity());

        tap(consent.findViewById(R.id.tv_ok));

        assertTrue(SPUserUtils.getBooleanSystemInfo("isAgressAuth"));
        assertEquals(NewMainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingOnceAsksAgainAndAgreeingThenStillStarts() {
        SplashActivity splash = launch(false);
        tap(shownDialog(ServiceProtocolDialog.class).findViewById(R.id.tv_no));
        Dialog again = shownDialog(ServiceAgainDialog.class);
        assertFalse(SPUserUtils.getBooleanSystemInfo("isAgressAuth"));
        assertNull(shadowOf(app).peekNextStartedActivity());

        // "Read it again" shows the terms once more; agreeing there lets the splash go on.
        tap(again.findViewById(R.id.tv_ok));
        tap(shownDialog(ServiceProtocolDialog.class).findViewById(R.id.tv_ok));

        assertEquals(NewMainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void laterStartsSkipTheTermsAndTheRecentlyRefusedPermission() {
        SPCommenUtils.putLong("key_notification", System.currentTimeMillis());
        SplashActivity splash = launch(true);

        Intent next = nextScreen(splash);

        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ServiceProtocolDialog);
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }
}
