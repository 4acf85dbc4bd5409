package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.presenter.LoginPresenter;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// One-key (carrier) login: without a carrier token the login screen stays for the other ways;
// a token goes to the one-key endpoint, whose refusal the screen shows.
public class OneKeyLoginJobTest extends ServerTest {

    @Test
    public void oneKeyLoginFallsBackToTheLoginScreen() {
        SPUserUtils.clear();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());

        Map<String, Object> map = new HashMap<>();
        map.put("token", "carrier-token");
        map.put("deviceCode", "device");
        new LoginPresenter(a, null).umengLogin(map);
        waitFor(() -> ShadowToast.showedToast("此登录方式在本机不可用，请使用手机号登录"));
        assertFalse(a.isFinishing());
        assertFalse(SPUserUtils.isLogin);
    }
}
