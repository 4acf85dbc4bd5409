package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.wxapi.WXEntryActivity;
import com.p.component_base.utils.SPUserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// Log in with WeChat from the password screen: a first login binds the WeChat account to a phone, a later
// one logs straight in.
@Config(qualifiers = "w360dp-h740dp")
public class ThirdPartyLoginJobTest extends ServerTest {

    /** WeChat's answer to the sign-in request, as it reaches the app's WXEntryActivity: an empty code if cancelled. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void firstWeChatLoginBindsAPhoneAndALaterOneLogsStraightIn() {
        SPUserUtils.clear();
        ActivityController<PassWordLoginActivity> login = Robolectric.buildActivity(PassWordLoginActivity.class).setup();
        PassWordLoginActivity a = login.get();
        tap(a.findViewById(R.id.img_wechat_btn));
        // the terms not yet agreed to, the screen asks first
        waitFor(() -> DialogViews.find(a, R.id.dialog_confirm) != null && DialogViews.find(a, R.id.dialog_confirm).getWidth() > 0);
        tap(DialogViews.find(a, R.id.dialog_confirm));
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端"));
        weChatAnswers("");
        assertTrue(ShadowToast.showedToast("微信登录取消"));

        // the WeChat account has no phone yet: the phone binding screen comes up
        weChatAnswers("wx-code");
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent toBind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        seenText(bind.findViewById(R.id.mCustomTitleBar), "绑定手机");
        type(bind.findViewById(R.id.bind_phone), "13800000003");
        tap(bind.findViewById(R.id.bind_get_code));
        waitFor(() -> server.smsCode("13800000003") != null);
        type(bind.findViewById(R.id.bind_code), server.smsCode("13800000003"));
        tap(bind.findViewById(R.id.start_bind));
        waitFor(bind::isFinishing);
        shadowOf(a).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(a.isFinishing());
        assertEquals("1000003", SPUserUtils.getString("cmi_user_id"));
        login.pause().stop().destroy();

        // signed out, the same WeChat account logs straight in to that phone's account
        SPUserUtils.clear();
        PassWordLoginActivity again = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        weChatAnswers("wx-code");
        waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivityForResult()); // no phone binding this time
        assertEquals("1000003", SPUserUtils.getString("cmi_user_id"));
    }
}
