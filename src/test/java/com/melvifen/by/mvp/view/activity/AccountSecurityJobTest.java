package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvifen.by.BanyouApplication;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.melvifen.by.mvvm.view.activity.user.BindNewPhoneActivity;
import com.melvifen.by.mvvm.view.activity.user.VerificationNewPhoneActivity;
import com.melvifen.by.mvvm.view.activity.user.VerificationOldPhoneActivity;
import com.melvifen.by.mvp.view.fragment.user.ChangePwdActivity;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.event.BindWxCodeEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Job 68: account security: change the bound phone (old phone's code, then the new phone's), change password
// entry, bind an e-mail address with the code sent to it, bind and unbind WeChat; a new login reads the bindings.
public class AccountSecurityJobTest extends ServerTest {

    private static final String NEW_PHONE = "13912345555";

    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void boundPhoneIsChangedWithCodesToBothPhones() {
        login(PHONE);
        BanyouApplication.smsCountTime = 61;
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.layout_bind_mobile).performClick();
        BindNewPhoneActivity bind = follow(security, BindNewPhoneActivity.class);
        assertEquals(PHONE, ((TextView) bind.findViewById(R.id.tv_mobile)).getText().toString());
        bind.findViewById(R.id.tv_go_step).performClick();

        VerificationOldPhoneActivity old = follow(bind, VerificationOldPhoneActivity.class);
        old.findViewById(R.id.tv_get_verification).performClick();
        waitFor(() -> server.smsCode(PHONE) != null);
        ((EditText) old.findViewById(R.id.et_verify)).setText(server.smsCode(PHONE));
        old.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(old::isFinishing);

        VerificationNewPhoneActivity fresh = follow(old, VerificationNewPhoneActivity.class);
        ((EditText) fresh.findViewById(R.id.ed_mobile)).setText(NEW_PHONE);
        fresh.findViewById(R.id.tv_get_verification).performClick();
        waitFor(() -> server.smsCode(NEW_PHONE) != null);
        ((EditText) fresh.findViewById(R.id.et_verify)).setText(server.smsCode(NEW_PHONE));
        fresh.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(fresh::isFinishing);
        assertEquals(NEW_PHONE, SPUserUtils.getString("cmi_mobile"));

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", NEW_PHONE);
        map.put("password", PASSWORD);
        assertEquals(0, new DoLoginModel().doLoginNew(map).blockingFirst().getCode());
    }

    @Test
    public void newPhoneNeedsTheOldPhonesCodeFirstAndAWrongCodeStops() {
        login(PHONE);
        BanyouApplication.smsCountTime = 61;
        VerificationOldPhoneActivity old = Robolectric.buildActivity(VerificationOldPhoneActivity.class,
                new Intent().putExtra("mobile", PHONE)).setup().get();
        old.findViewById(R.id.tv_get_verification).performClick();
        waitFor(() -> server.smsCode(PHONE) != null);
        String code = server.smsCode(PHONE);
        ((EditText) old.findViewById(R.id.et_verify)).setText(code.equals("000000") ? "111111" : "000000");
        old.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());

        VerificationNewPhoneActivity fresh = Robolectric.buildActivity(VerificationNewPhoneActivity.class).setup().get();
        ((EditText) fresh.findViewById(R.id.ed_mobile)).setText(NEW_PHONE);
        fresh.findViewById(R.id.tv_get_verification).performClick();
        waitFor(() -> server.smsCode(NEW_PHONE) != null);
        ((EditText) fresh.findViewById(R.id.et_verify)).setText(server.smsCode(NEW_PHONE));
        fresh.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(() -> "请先验证原手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fresh.isFinishing());
        assertEquals(PHONE, SPUserUtils.getString("cmi_mobile"));
    }

    @Test
    public void changePasswordRowOpensTheChangeScreenForThisAccount() {
        login(PHONE);
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.modify_password).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void emailIsBoundWithTheCodeSentToIt() {
        login(PHONE);
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.email_tv)).getText().toString());
        security.findViewById(R.id.bind_email_ll).performClick();
        BindEmailActivity address = follow(security, BindEmailActivity.class);
        type((EditText) address.findViewById(R.id.et_email), "me@example.com");
        tap(address.findViewById(R.id.tv_next));
        waitFor(() -> shadowOf(address).peekNextStartedActivity() != null);
        BindEmailActivity code = follow(address, BindEmailActivity.class);
        type((EditText) code.findViewById(R.id.et_code), server.smsCode("me@example.com"));
        tap(code.findViewById(R.id.tv_confirm));
        waitFor(code::isFinishing);

        login(PHONE);
        UserAccountSecurityActivity again = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        assertEquals("me@example.com", ((TextView) again.findViewById(R.id.email_tv)).getText().toString());
    }

    @Test
    public void weChatIsBoundOnceAndUnbound() {
        login(PHONE);
        ActivityController<UserAccountSecurityActivity> c = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup();
        TextView wechat = c.get().findViewById(R.id.wechat_tv);
        assertEquals("未绑定", wechat.getText().toString());
        // the code the WeChat app hands over through WXEntryActivity
        EventBus.getDefault().post(new BindWxCodeEvent("wx-account-1"));
        waitFor(() -> "已绑定".equals(wechat.getText().toString()));
        c.destroy();

        login("13800000002");
        ActivityController<UserAccountSecurityActivity> other = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup();
        EventBus.getDefault().post(new BindWxCodeEvent("wx-account-1"));
        waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        other.destroy();

        login(PHONE);
        ActivityController<UserAccountSecurityActivity> d = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup();
        TextView bound = d.get().findViewById(R.id.wechat_tv);
        assertEquals("已绑定", bound.getText().toString());
        d.get().findViewById(R.id.bind_wechat_ll).performClick();
        DialogViews.click(d.get(), R.id.dialog_confirm);
        waitFor(() -> "未绑定".equals(bound.getText().toString()));
        d.destroy();
        login(PHONE);
        assertTrue(SPUserUtils.getString("cmi_openType").isEmpty());
    }
}
