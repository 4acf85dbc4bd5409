/*
 * Drives two account flows through the real screens against the test server: logging out from the
 * app settings, and opening the account-deletion page from account security. Each test logs in
 * first, taps one view, then reads the intent the screen started. The logout test also checks the
 * locally stored session and replays the pre-logout token against the server.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.UserInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;

// Log out from the settings; account deletion opens its web page, on the server, from account security.
@Config(qualifiers = "w360dp-h740dp")
public class LogoutJobTest extends ServerTest {

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() {
        LoginResult me = login(PHONE);
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        tap(a.findViewById(R.id.setting_login_out));
        // The next started activity is read only after the screen is finishing, so the login
        // intent has already been started when it is checked.
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SPUserUtils.isLogin);
        // An empty stored token and a false isLogin show that the local session is gone; the
        // server side is checked below.
        assertTrue(SPUserUtils.getString("cmi_userToken").isEmpty());

        // the old token no longer opens the account
        BanyouModule.getInstance().initClientWithToken(me.getData().getToken());
        // The client is rebuilt with the token saved before logout. A 401 here means the server no
        // longer accepts that token, not just that the app forgot it.
        UserInfo info = BanyouModule.getInstance().getUserInfo(new HashMap<>()).blockingFirst();
        assertEquals(401, info.getCode());
    }

    @Test
    public void accountDeletionOpensItsPage() {
        login(PHONE);
        // the rows show once the screen's settings have answered
        UserAccountSecurityActivity a = AccountSecurityJobTest.openSecurity().get();
        tap(a.findViewById(R.id.layout_logout));
        // Runs the work posted by the tap, so the web page intent exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL is built from the test server's base URL, so the page is resolved
        // against the configured server.
        assertEquals(server.baseUrl() + "h5/logout.html", next.getStringExtra("url"));
    }
}
