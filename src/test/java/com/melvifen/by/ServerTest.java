package com.melvifen.by;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.melvifen.by.mvp.manager.PushManager;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.ChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.home.call.ConversationActivity;
import com.melvifen.by.onclick.ButtonDelayUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.LoginResult;
import com.p.component_retrofit.BanyouModule;
import com.p.server.ApiServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the stand-in server on a free port, the app's base-URL setting pointed
 * at it (the Application built its client before the test began, so it is built again, as a
 * login does), a login as the login screen makes it, and a pump of the main looper while the
 * app's requests answer on their io threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /** A seed user of the stand-in server; 13800000002..4 are the others. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        // The user has agreed to the privacy terms, as the splash asks first.
        SPUserUtils.putBooleanSystemInfo("isAgressAuth", true);
        SPCommenUtils.putString("httpCN", server.baseUrl());
        BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
        // ButtonDelayUtil's one-second tap guard keeps its last tap in static fields, which an
        // earlier test left behind: each test starts as a new process would.
        ReflectionHelpers.setStaticField(ButtonDelayUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(ButtonDelayUtil.class, "playLastClickTime", 0L);
        ReflectionHelpers.setStaticField(LoginActivity.class, "sLastTime", 0L); // so does the login screen's last start
        // So does the main thread's animation clock, its last time read: read once now, it takes this
        // test's clock (a list's smooth scroll started at an earlier test's later time and ran backwards).
        AnimationUtils.currentAnimationTimeMillis();
        // So do the flags of an open room, call or match, which an earlier test's screens left set (the
        // splash goes straight on while a room is open, a tap on the open room's id does nothing, and no
        // room opens during a call or a match).
        NewChatRoomGalleryActivity.isStart = false;
        NewChatRoomGalleryActivity.mActivity = null;
        VoiceChatRoomFragment.mHostMic = null; // an earlier room's host seat, which the next room read as its own
        BanyouApplication.roomId = 0;
        ChatRoomFragment.isStart = false;
        ConversationActivity.isStart = false;
        ConversationActivity.isMini = false;
        BaseActivity.isCallVisibility = false;
        BaseActivity.isMatchVisibility = false;
        BanyouApplication.isFastMatching = false;
        BanyouApplication.isCallMatching = false;
        PushManager.IS_CHAT = false; // a chat an earlier test left open, which holds back the new-message banner
    }

    /**
     * Ends the test's Rx work (requests in flight, timers) before the next test begins, so a late
     * answer can't reach the next test's screens, toasts or saved login; and signs out of the chat
     * service, whose stand-in lives as long as the JVM, so a later test sends no messages as this
     * test's user; the next test gets a new event bus, as a new process would, without this test's
     * screens subscribed or its sticky events.
     */
    @After
    public void stopServer() {
        V2TIMManager.getInstance().logout(null);
        Schedulers.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        Schedulers.start();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Logs in through the login model and saves the user as PassWordLoginActivity.loginSuccess does. */
    protected LoginResult login(String phone) {
        // A new login replaces the user's earlier token: a request of the earlier session that the
        // server took up later would be refused (417), and the app would sign this session out.
        long end = System.currentTimeMillis() + 5_000;
        while (server.busy() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", PASSWORD);
        LoginResult result = new DoLoginModel().doLoginNew(map).blockingFirst();
        assertEquals(result.getMsg(), 0, result.getCode());
        LocalUserUtils.saveUserInfo(result.getData());
        BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
        return result;
    }

    /**
     * The view with the id in a pop-up window the activity shows, or null. The windows' view trees are walked
     * by hand: a PopupWindow has no findViewById, and findViewById on the windows' roots didn't find its views here.
     */
    protected static View popup(Activity a, int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(a.getWindowManager());
        for (View v : wm.getViews()) {
            View found = withId(v, id);
            if (found != null) return found;
        }
        return null;
    }

    private static View withId(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, at most thirty seconds (the first request of a run loads slowly). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("condition not met in time");
    }

    /**
     * Fails unless a user could see the view: shown, of non-zero size, inside the window and not
     * transparent, as the app laid it out (the test forces no measure or layout).
     */
    public static void assertSeen(View v) {
        String name = v.getId() != View.NO_ID && v.getId() >>> 24 != 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        assertTrue(name + " not shown", v.isShown());
        assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " lies outside the window", v.getGlobalVisibleRect(new Rect()));
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            assertTrue(name + " is transparent", p.getAlpha() > 0);
        }
    }

    /** The text view under the root that shows this text, which a user must see (assertSeen). */
    public static TextView seenText(View root, String text) {
        TextView found = withText(root, text);
        assertTrue("no " + text + " in " + root, found != null);
        assertSeen(found);
        return found;
    }

    /** The text view under the root showing this text, or null. */
    protected static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Fails unless text of this colour (mixed by its alpha with what is behind) stands out from the first solid colour
     * drawn behind the view (its own background, a parent's, or the window's): a contrast of at least 3 to 1, as a user can read it.
     */
    public static void assertReadable(View v, int textColor) {
        int behind = Color.WHITE;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            Integer c = d instanceof ColorDrawable ? (Integer) ((ColorDrawable) d).getColor()
                    : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null
                    ? (Integer) ((GradientDrawable) d).getColor().getDefaultColor()
                    : d instanceof BitmapDrawable ? (Integer) ((BitmapDrawable) d).getBitmap().getPixel(((BitmapDrawable) d).getBitmap().getWidth() / 2,
                    ((BitmapDrawable) d).getBitmap().getHeight() / 2) : null;
            if (c != null && Color.alpha(c) == 255) {
                behind = c;
                break;
            }
        }
        assertReadable(textColor, behind);
    }

    /** Fails unless the whole view (what) lies on the window, none of it cut off or past an edge. */
    public static void assertWhole(View v, String what) {
        Rect seen = new Rect();
        assertTrue(what + " is cut off", v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight());
    }

    /** The colour its window draws just before the text (left of it, at its middle), as a user sees it. */
    public static int drawnBehind(View text) {
        Rect at = new Rect();
        Bitmap drawn = drawnWindow(text, at);
        return drawn.getPixel(at.left - 2, at.centerY());
    }

    /** The view's window as drawn, and (into at) where the view lies on it. */
    public static Bitmap drawnWindow(View v, Rect at) {
        View root = v.getRootView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        v.getGlobalVisibleRect(at);
        return drawn;
    }

    /** Fails unless text of this colour, mixed by its alpha with the colour behind it, stands out from it by 3 to 1. */
    public static void assertReadable(int textColor, int behind) {
        int alpha = Color.alpha(textColor); // translucent text is drawn mixed with what lies behind it
        textColor = Color.rgb((Color.red(textColor) * alpha + Color.red(behind) * (255 - alpha)) / 255,
                (Color.green(textColor) * alpha + Color.green(behind) * (255 - alpha)) / 255,
                (Color.blue(textColor) * alpha + Color.blue(behind) * (255 - alpha)) / 255);
        double a = luminance(textColor) + 0.05, b = luminance(behind) + 0.05;
        assertTrue(String.format("text #%08x on #%08x can't be read", textColor, behind), Math.max(a, b) / Math.min(a, b) >= 3);
    }

    private static double luminance(int color) {
        double l = 0;
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Taps the view as a user does: only one that is seen. */
    public static void tap(View v) {
        assertSeen(v);
        v.performClick();
    }

    /** Draws one finger from the middle of the view's part in the window, up (-1) or down (1), as a user does. */
    public static void drag(Activity a, View v, int direction) {
        drag(a, v, direction, 300);
    }

    /** The same drag, the finger moving this many pixels. */
    public static void drag(Activity a, View v, int direction, int pixels) {
        Rect r = new Rect();
        assertTrue(v.getGlobalVisibleRect(r));
        View root = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        long down = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        for (int i = 1; i <= 10; i++) { // a frame drawn between moves, as the display draws while the finger moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
            a.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, r.centerX(), r.centerY() + direction * i * pixels / 10, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.centerX(), r.centerY() + direction * pixels, 0));
        frames(a);
    }

    /** Types into the view as a user does: only one that is seen. */
    public static void type(TextView v, CharSequence text) {
        assertSeen(v);
        v.setText(text);
    }

    /**
     * Lets the activity's window draw its frames for a second, as the display does: Robolectric
     * draws none, so a pager's or list's scroll animation only moves on while this draws.
     */
    public static void frames(Activity a) {
        frames(a.getWindow().getDecorView());
    }

    /** The frames of the window whose root view this is; each tells scroll listeners first, as a frame does. */
    public static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ReflectionHelpers.callInstanceMethod(root.getViewTreeObserver(), "dispatchOnScrollChanged");
            root.draw(canvas);
        }
    }
}
