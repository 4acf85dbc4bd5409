/*
 * Walks the two-screen SMS login: askCode drives LoginActivity to request a code and returns the
 * intent it started for a result. typeCode builds VerifyLoginActivity from that intent and types
 * the code in. Robolectric does not pass results between activities, so each test reads the code
 * screen's result and hands it back to the login screen with receiveResult. askCode stores the
 * login screen in a field, so it must run before any receiveResult call. The isNews extra in the
 * result decides the path: false finishes the login screen logged in, true opens the profile
 * screen.
 */
package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// Log in with phone + SMS code (LoginActivity asks for the code, VerifyLoginActivity takes it).
public class SmsLoginJobTest extends ServerTest {

    /**
     * Set by askCode and read by the tests afterwards, when they feed results back to this screen.
     */
    private LoginActivity login;

    /** On the login screen: types the phone, ticks the agreement, asks for a code; returns the code screen's request. */
    private ShadowActivity.IntentForResult askCode(String phone) {
        SPUserUtils.clear();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type((EditText) login.findViewById(R.id.ed_mobile), phone);
        tap(login.findViewById(R.id.iv_check));
        tap(login.findViewById(R.id.login_get_code));
        ShadowActivity sa = shadowOf(login);
        // Waits until the login screen has started the code screen; the request is only consumed
        // on the next line.
        waitFor(() -> sa.peekNextStartedActivityForResult() != null);
        return sa.getNextStartedActivityForResult();
    }

    /** Types the code into the code screen, as the user does on its keyboard. */
    private static VerifyLoginActivity typeCode(Intent intent, String code) {
        VerifyLoginActivity v = Robolectric.buildActivity(VerifyLoginActivity.class, intent).setup().get();
        // the code has been sent: the screen counts down to asking again from its first second
        TextView again = v.findViewById(R.id.get_verify_tv);
        // Matches countdown text such as "59s后重新获取": one or more digits, then the fixed suffix.
        waitFor(() -> again.getText().toString().matches("\\d+s后重新获取"));
        assertSeen(again);
        ViewGroup input = v.findViewById(R.id.codeInputView);
        for (int i = 0; i < input.getChildCount(); i++) {
            // Every EditText child of the code input receives the whole code.
            if (input.getChildAt(i) instanceof EditText) type((EditText) input.getChildAt(i), code);
        }
        return v;
    }

    @Test
    public void codeLoginLogsTheUserIn() {
        ShadowActivity.IntentForResult req = askCode(PHONE);
        assertEquals(VerifyLoginActivity.class.getName(), req.intent.getComponent().getClassName());
        VerifyLoginActivity v = typeCode(req.intent, server.smsCode(PHONE));
        waitFor(v::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        Intent data = shadowOf(v).getResultIntent();
        // PHONE is an existing account, so the result does not send the user on to the profile
        // screen.
        assertFalse(data.getBooleanExtra("isNews", false));

        // Without this hand-back the login screen would never see the code screen's result, and it
        // would neither finish nor store the user.
        shadowOf(login).receiveResult(req.intent, Activity.RESULT_OK, data);
        assertTrue(login.isFinishing());
        assertTrue(SPUserUtils.isLogin);
        assertEquals(PHONE, SPUserUtils.getString("cmi_mobile"));
    }

    @Test
    public void wrongCodeIsRefusedAndANewPhoneGoesToTheProfileScreen() {
        ShadowActivity.IntentForResult req = askCode("13912340000");
        // Chooses a code sure to be wrong: "111111" if the real code is "000000", otherwise
        // "000000".
        VerifyLoginActivity wrong = typeCode(req.intent, "000000".equals(server.smsCode("13912340000")) ? "111111" : "000000");
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        assertFalse(wrong.isFinishing());
        // a refusal with no details opens no ban dialog
        wrong.getSupportFragmentManager().executePendingTransactions();
        assertFalse(wrong.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NiceDialog));

        // A second code screen is built from the same request intent; the code issued by the first
        // request still logs in.
        VerifyLoginActivity right = typeCode(req.intent, server.smsCode("13912340000"));
        waitFor(right::isFinishing);
        Intent data = shadowOf(right).getResultIntent();
        assertTrue(data.getBooleanExtra("isNews", false));
        shadowOf(login).receiveResult(req.intent, Activity.RESULT_OK, data);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(IniviteCodeAndUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // For a new phone the login screen only moves on to the profile screen, so the user is not
        // yet marked as logged in.
        assertFalse(SPUserUtils.isLogin);
    }
}
