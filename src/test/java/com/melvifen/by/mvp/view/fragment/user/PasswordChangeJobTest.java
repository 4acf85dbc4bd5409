/*
 * Tests drive the forgot-password and change-password activities by typing into their fields and
 * tapping their buttons, with SMS codes read back from the test server. Success is judged by the
 * activity finishing and by a toast. loginCode then logs in directly through the login model,
 * which shows which password the server now accepts. smsCountTime is set before each pair of
 * screens is built.
 */
package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Forgot password (from the password login) and change password (from account security).
public class PasswordChangeJobTest extends ServerTest {

    /**
     * Casts the view found by id to EditText, so an id that points at another kind of view fails
     * with ClassCastException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ServerTest.type((EditText) a.findViewById(id), text);
    }

    /**
     * Blocks on a direct login request and returns only the response code. Here 0 means the
     * password was accepted, and 10003 is what the replaced password gets.
     */
    private static int loginCode(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        return new DoLoginModel().doLoginNew(map).blockingFirst().getCode();
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        // Clears stored user data, so the screen opens with nobody logged in.
        SPUserUtils.clear();
        BanyouApplication.smsCountTime = 61;
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent().putExtra("type", 0)).setup().get();
        seenText(a.getWindow().getDecorView(), "找回密码"); // its title
        type(a, R.id.ed_mobile, PHONE);
        tap(a.findViewById(R.id.tv_get_verification));
        waitFor(() -> ShadowToast.showedToast("发送成功"));
        String code = server.smsCode(PHONE);
        type(a, R.id.ed_password, "abcdef1");
        // Always types a code that differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000". For example, a real code of "482913" gets "000000".
        type(a, R.id.ed_verification, code.equals("000000") ? "111111" : "000000");
        tap(a.findViewById(R.id.tv_submit_btn));
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(a.isFinishing());
        // The old password still logs in, so the rejected attempt changed nothing on the server.
        assertEquals(0, loginCode(PHONE, PASSWORD));

        // A new screen starts with empty fields, and this time uses the real code.
        ForgetPwdActivity b = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent().putExtra("type", 0)).setup().get();
        type(b, R.id.ed_mobile, PHONE);
        type(b, R.id.ed_password, "abcdef1");
        type(b, R.id.ed_verification, code);
        tap(b.findViewById(R.id.tv_submit_btn));
        waitFor(b::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals(0, loginCode(PHONE, "abcdef1"));
        // The old password is now refused with 10003.
        assertEquals(10003, loginCode(PHONE, PASSWORD));
    }

    @Test
    public void loggedInUserChangesThePasswordOnlyWhenBothEntriesMatch() {
        login(PHONE);
        BanyouApplication.smsCountTime = 61;
        ChangePwdActivity a = Robolectric.buildActivity(ChangePwdActivity.class, new Intent().putExtra("type", 1)).setup().get();
        tap(a.findViewById(R.id.tv_get_verification));
        waitFor(() -> ShadowToast.showedToast("发送成功"));
        assertNotNull(server.smsCode(PHONE)); // the code goes to the account's own phone, which the screen doesn't ask for
        type(a, R.id.ed_verification, server.smsCode(PHONE));
        type(a, R.id.ed_password, "abcdef1");
        type(a, R.id.ed_password_confirm, "abcdef2");
        tap(a.findViewById(R.id.tv_submit_btn));
        // A single idle drains the queued main-looper work, and the toast is then checked
        // immediately, without polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("两次输入的密码不一致"));

        // Reuses the code sent for the first screen, without asking for a new one, so the server
        // must still accept it after the mismatch attempt.
        ChangePwdActivity b = Robolectric.buildActivity(ChangePwdActivity.class, new Intent().putExtra("type", 1)).setup().get();
        type(b, R.id.ed_verification, server.smsCode(PHONE));
        type(b, R.id.ed_password, "abcdef1");
        type(b, R.id.ed_password_confirm, "abcdef1");
        tap(b.findViewById(R.id.tv_submit_btn));
        waitFor(b::isFinishing);
        assertEquals(0, loginCode(PHONE, "abcdef1"));
    }
}
