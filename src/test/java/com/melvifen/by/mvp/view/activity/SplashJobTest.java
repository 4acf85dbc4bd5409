package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.dialog.ServiceAgainDialog;
import com.melvifen.by.dialog.ServiceProtocolDialog;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Launch — the splash holds the app behind the privacy consent, then starts the main screen. */
public class SplashJobTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity and lets its fade-in and first request run. */
    private SplashActivity launch(boolean agreedBefore) {
        return launch(agreedBefore, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private SplashActivity launch(boolean agreedBefore, Intent intent) {
        SPUserUtils.putBooleanSystemInfo("isAgressAuth", agreedBefore);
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

    /** Follows a room link (banyou://...?roomid=) as the system opens it: the splash, then the main screen it starts. */
    private void followRoomLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("banyou://open?roomid=100002"));
        SplashActivity splash = launch(true, link.setComponent(link.resolveActivity(app.getPackageManager())));
        Intent main = nextScreen(splash);
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        shown.add(Robolectric.buildActivity(NewMainActivity.class, main).setup());
    }

    /** Follows a page link (banyou://...?url=) as the system opens it. */
    private SplashActivity followPageLink(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("banyou://open").buildUpon().appendQueryParameter("url", url).build());
        return launch(true, link.setComponent(link.resolveActivity(app.getPackageManager())));
    }

    private final List<ActivityController<?>> shown = new ArrayList<>();

    /**
     * The screens the app opens until six seconds after the first, by class, each opened in turn as the system opens it: those
     * started together come up together, the last on top, before the answers to their requests are handled (so a room's
     * requests run and a login screen comes on top); all are closed at the end.
     */
    private List<String> screensOpened() throws Exception {
        List<String> opened = new ArrayList<>();
        long end = System.currentTimeMillis() + 30_000; // the first may come late on a slow machine
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> started = new ArrayList<>();
            List<ActivityController<?>> burst = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next); // the last first
            for (Intent next : started) {
                if (opened.isEmpty()) end = System.currentTimeMillis() + 6_000; // then six seconds for more
                opened.add(next.getComponent().getClassName());
                burst.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .create().start().postCreate(null).resume());
            }
            for (ActivityController<?> c : burst) shown.add(c.visible().topActivityResumed(true)); // then the answers come
            Thread.sleep(20);
        }
        for (ActivityController<?> c : shown) c.pause().stop().destroy();
        return opened;
    }

    private static Dialog shownDialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aRoomLinkFollowedLoggedOutOpensTheLoginAndNoRoom() throws Exception {
        followRoomLink();
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), screensOpened());
    }

    @Test
    public void aPageLinkOpensOnlyTheAppsOwnPage() {
        String own = server.baseUrl() + "h5/activity";
        SplashActivity splash = followPageLink(own);
        Map<String, Intent> opened = new HashMap<>(); // the page at once, the main screen once the splash's request is answered
        for (int i = 0; i < 2; i++) {
            Intent next = nextScreen(splash);
            opened.put(next.getComponent().getClassName(), next);
        }
        assertEquals(new HashSet<>(Arrays.asList(NewMainActivity.class.getName(), WebViewActivity.class.getName())), opened.keySet());
        assertEquals(own, opened.get(WebViewActivity.class.getName()).getStringExtra("url"));

        // a link to a page on another host opens no page: the splash goes on as without one
        assertEquals(NewMainActivity.class.getName(), nextScreen(followPageLink("https://other.example/h5/activity")).getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void manyRequestsRefusedAtOnceOpenOneLoginScreen() throws Exception {
        login(PHONE);
        // the same account logs in on another phone: each request of this one answers 417 (身份失效)
        Map<String, Object> other = new HashMap<>();
        other.put("mobile", PHONE);
        other.put("password", PASSWORD);
        new DoLoginModel().doLoginNew(other).blockingFirst();
        followRoomLink();
        assertEquals(1, Collections.frequency(screensOpened(), LoginActivity.class.getName()));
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
