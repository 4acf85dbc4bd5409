package com.melvifen.by;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvp.view.fragment.user.PassWordLoginActivity;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.p.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start: runs the app under Robolectric as a new user starts it, against the
 * stand-in server. The normal test run leaves it out; README's "Start" section gives the command.
 * It launches the manifest's MAIN/LAUNCHER activity with the Application the manifest names,
 * accepts the privacy consent, follows the started screens to the main screen, opens the login
 * from the "me" tab, logs in with a seed user's phone and password, and shows each tab. It taps
 * and types only into views a user sees (ServerTest.tap and type). Each screen
 * reached is printed with the texts of its visible views; the last is drawn to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "123456";

    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen opened last, and its controller. */
    private Activity current;
    private ActivityController<? extends Activity> controller;

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            SPCommenUtils.putString("httpCN", server.baseUrl());
            BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
            System.out.println("Stand-in server at " + server.baseUrl());

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = open(launch);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog consent = ShadowDialog.getLatestDialog();
            print(consent.getClass().getSimpleName() + " over " + splash.getClass().getSimpleName(),
                    consent.getWindow().getDecorView());
            tap(consent.findViewById(R.id.tv_ok));

            NewMainActivity main = (NewMainActivity) open(next());
            // A logged-out user goes to the "me" tab and taps "log in", unless a request that
            // needs a login has already brought the login screen up.
            tap(main.findViewById(R.id.main_tab_mine));
            pump(500);
            print(main.getClass().getName() + ", tab " + selectedTab(main), main.getWindow().getDecorView());
            if (shadowOf(app).peekNextStartedActivity() == null) {
                tap(main.findViewById(R.id.user_tv_to_login));
            } else {
                System.out.println("(the app opened the login screen itself: a request answered 'please log in')");
            }

            // The login screen covers the main screen, which pauses and stops.
            ActivityController<? extends Activity> mainScreen = controller;
            Intent toLogin = next();
            mainScreen.pause().stop();
            LoginActivity login = (LoginActivity) open(toLogin);
            // Both ways may have started it; the copies close together at the login.
            while (shadowOf(app).peekNextStartedActivity() != null
                    && LoginActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())) {
                System.out.println("-> " + shadowOf(app).getNextStartedActivity() + " (the same screen again)");
            }
            tap(login.findViewById(R.id.tv_password_login));

            PassWordLoginActivity password = (PassWordLoginActivity) open(next());
            type(password.findViewById(R.id.ed_mobile), PHONE);
            type(password.findViewById(R.id.login_password), PASSWORD);
            tap(password.findViewById(R.id.iv_check));
            tap(password.findViewById(R.id.login_do_login));
            waitFor(() -> password.isFinishing() && login.isFinishing());
            mainScreen.restart().resume();
            pump(1000);
            assertTrue(SPUserUtils.isLogin);
            System.out.println("Logged in as " + SPUserUtils.getString("cmi_nickname")
                    + " (user " + SPUserUtils.getString("cmi_user_id") + "); back on the main screen");

            runStartedServices();

            int[] tabs = {R.id.main_tab_home, R.id.main_tab_dynamic, R.id.main_tab_msg, R.id.main_tab_mine};
            for (int tab : tabs) {
                tap(main.findViewById(tab));
                pump(1500);
                print(main.getClass().getName() + ", tab " + selectedTab(main), main.getWindow().getDecorView());
            }
            Intent started = shadowOf(app).peekNextStartedActivity();
            assertTrue("the main screen left for " + started, started == null);
            screenshot(main, new File("target/start-screen.png"));
        } finally {
            server.stop();
        }
    }

    /** Runs the services the app started (the main screen starts the IM login and the gift download), as the system would. */
    @SuppressWarnings("unchecked")
    private void runStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("-> service " + intent.getComponent().getClassName());
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            pump(500);
        }
    }

    private static String selectedTab(NewMainActivity main) {
        return ((TextView) main.findViewById(new int[]{R.id.main_tab_home, R.id.main_tab_dynamic,
                R.id.main_tab_msg, R.id.main_tab_mine}[main.getCurrentTab()])).getText().toString();
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        assertNotNull("no activity started", intent);
        System.out.println("-> " + intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        current = activity;
        pump(1500);
        print(activity);
        return activity;
    }

    /**
     * The next screen that the app started, waiting while requests and timers run. A runtime
     * permission that the current screen asks for on the way is allowed, as the user taps "Allow".
     */
    private Intent next() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(found[0].getAction())) {
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            System.out.println("Allow " + String.join(", ", request.requestedPermissions));
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return next();
        }
        return found[0];
    }

    private void print(Activity activity) {
        print(activity.getClass().getName(), activity.getWindow().getDecorView());
    }

    private void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + activity.getClass().getName() + ": " + file.getAbsolutePath());
    }

    /** Taps the view as a user does, once it is drawn: only a seen one (ServerTest.tap). */
    private static void tap(View v) {
        settle(v);
        ServerTest.tap(v);
    }

    /** Types into the field as a user does, once it is drawn: only a seen one (ServerTest.type). */
    private static void type(TextView v, String text) {
        settle(v);
        ServerTest.type(v, text);
    }

    /** Lets the screen lay the view out, at most five seconds. */
    private static void settle(View v) {
        long end = System.currentTimeMillis() + 5_000;
        while (!(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper, its clock moving with real time, for the given milliseconds. */
    private static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
