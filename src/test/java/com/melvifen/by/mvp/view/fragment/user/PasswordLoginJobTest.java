/*
 * Drives the password login screen against the test server that ServerTest provides and checks the
 * result in SPUserUtils' stored user data. The shared helper loginWith resets stored data, opens
 * the screen with a phone extra, types a password, ticks the agreement and taps log in. Each test
 * then waits for one outcome: the screen finishing, a toast, a started activity or a dialog. Most
 * tests also confirm that the stored user token stays empty when login must fail. SPUserUtils is
 * static state shared across tests, so every scenario clears it before building its activity.
 */
package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// Log in with phone + password (wrong password, unregistered phone falls back to an SMS code, ban dialog).
public class PasswordLoginJobTest extends ServerTest {

    /** Opens the screen as LoginActivity does, ticks the agreement, types the password and taps log in. */
    static PassWordLoginActivity loginWith(String phone, String password) {
        // Without this clear, a token or isLogin flag left by an earlier test could satisfy or
        // break the assertions that follow.
        SPUserUtils.clear();
        Intent intent = new Intent().putExtra("phone", phone);
        // setup() runs the activity through create, start and resume, so its views exist before
        // findViewById is called on them.
        PassWordLoginActivity a = Robolectric.buildActivity(PassWordLoginActivity.class, intent).setup().get();
        type((EditText) a.findViewById(R.id.login_password), password);
        // The agreement is ticked before tapping log in; with it unticked, the tap opens the terms
        // dialog instead, as the last test relies on.
        tap(a.findViewById(R.id.iv_check));
        tap(a.findViewById(R.id.login_do_login));
        return a;
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() {
        PassWordLoginActivity a = loginWith(PHONE, PASSWORD);
        // Login is an asynchronous round trip to the server, so the test polls until the screen
        // finishes itself instead of asserting at once.
        waitFor(a::isFinishing);
        assertTrue(SPUserUtils.isLogin);
        assertEquals(PHONE, SPUserUtils.getString("cmi_mobile"));
        assertFalse(SPUserUtils.getString("cmi_userToken").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the background picture's colour
    public void wrongPasswordOrEmptyFieldsKeepTheUserOut() {
        PassWordLoginActivity a = loginWith(PHONE, "654321");
        // The wrong-password toast only appears after the server reply, so it is polled for rather
        // than checked after a single idle.
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        assertFalse(a.isFinishing());
        // the phone, the ways on (SMS code, forgotten password) and the terms read on the page's picture
        for (int id : new int[]{R.id.ed_mobile, R.id.tv_verify, R.id.tv_forget_pwd_btn, R.id.login_agreement}) {
            // A fresh view is built on each pass and given the background picture, so each text
            // colour is compared against what sits behind it.
            View behind = new View(a);
            behind.setBackground(((ImageView) a.findViewById(R.id.iv_background)).getDrawable());
            assertSeen(a.findViewById(id));
            assertReadable(behind, ((TextView) a.findViewById(id)).getCurrentTextColor());
        }
        assertTrue(SPUserUtils.getString("cmi_userToken").isEmpty());

        // The empty-password case builds a second screen; a single idle of the main looper is
        // enough before the toast is checked here.
        PassWordLoginActivity b = loginWith(PHONE, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入密码"));
        assertFalse(b.isFinishing());
    }

    @Test
    public void unregisteredPhoneSwitchesToAnSmsCode() {
        String phone = "13912345678";
        PassWordLoginActivity a = loginWith(phone, PASSWORD);
        ShadowActivity sa = shadowOf(a);
        // Peeking does not consume the started intent, so it is still there when
        // getNextStartedActivityForResult reads it below.
        waitFor(() -> sa.peekNextStartedActivityForResult() != null);
        assertSeen(a.findViewById(R.id.login_do_login));
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.login_do_login)).getText().toString());
        // The server holding a code for this phone shows that a code was really requested, not
        // only that the button text changed.
        assertNotNull(server.smsCode(phone));
        ShadowActivity.IntentForResult next = sa.getNextStartedActivityForResult();
        assertEquals(VerifyLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(102, next.requestCode);
        assertTrue(SPUserUtils.getString("cmi_userToken").isEmpty());
    }

    @Test
    public void bannedAccountIsShownItsBanAndStaysOut() {
        server.ban(PHONE, "发布违规内容");
        PassWordLoginActivity a = loginWith(PHONE, PASSWORD);
        // The fragment can exist before its view is inflated; getView stays null until then, so
        // both conditions are polled.
        waitFor(() -> banDialog(a) != null && banDialog(a).getView() != null);
        View v = banDialog(a).getView();
        // A width above zero means the dialog has been laid out, so assertSeen checks real sizes.
        waitFor(() -> v.findViewById(R.id.tv_info).getWidth() > 0);
        assertSeen(v.findViewById(R.id.titel_view_tv));
        assertSeen(v.findViewById(R.id.tv_info));
        assertEquals("账号被封禁", ((TextView) v.findViewById(R.id.titel_view_tv)).getText().toString());
        // Only the start of the text is matched, because the text continues after the sentence
        // that names the reason.
        assertTrue(((TextView) v.findViewById(R.id.tv_info)).getText().toString().startsWith("您的账号由于(发布违规内容)被禁止登录，永久封禁。"));
        // whom to appeal to, and when
        assertTrue(((TextView) v.findViewById(R.id.tv_customer_service)).getText().toString().matches("客服QQ：\\d+"));
        assertTrue(((TextView) v.findViewById(R.id.tv_online_time)).getText().toString().matches("在线时间：\\d.+"));
        assertFalse(a.isFinishing());
        assertTrue(SPUserUtils.getString("cmi_userToken").isEmpty());
    }

    /** The terms dialog still shown after the screen is recreated closes on its confirm button, the user still out. */
    @Test
    public void theTermsDialogOfARecreatedScreenCloses() {
        SPUserUtils.clear();
        // The controller is kept rather than the activity, because recreate replaces the instance
        // and c.get() must be re-read afterwards.
        ActivityController<PassWordLoginActivity> c = Robolectric.buildActivity(PassWordLoginActivity.class, new Intent().putExtra("phone", PHONE)).setup();
        type((EditText) c.get().findViewById(R.id.login_password), PASSWORD);
        tap(c.get().findViewById(R.id.login_do_login)); // the terms unticked: the dialog asks for them
        waitFor(() -> DialogViews.find(c.get(), R.id.dialog_confirm) != null);
        // Recreation destroys and rebuilds the activity; the dialog is checked again on the new
        // instance, where the fragment manager has restored it.
        c.recreate();
        DialogViews.click(c.get(), R.id.dialog_confirm);
        // The dialog disappearing from the new instance shows that its confirm button still closes
        // it after recreation.
        waitFor(() -> DialogViews.find(c.get(), R.id.dialog_confirm) == null);
        assertFalse(c.get().isFinishing());
        assertTrue(SPUserUtils.getString("cmi_userToken").isEmpty());
    }

    /**
     * Returns the first NiceDialog among the activity's fragments, or null if there is none;
     * callers therefore null-check before calling getView.
     */
    private static Fragment banDialog(PassWordLoginActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NiceDialog) return f;
        }
        return null;
    }
}
