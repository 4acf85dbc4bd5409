/*
 * Drives the account security screens against the test server that ServerTest provides. Each test
 * logs in, opens a screen with Robolectric, taps and types into its views, and waits for the
 * server's answer before checking what the user sees, what SPUserUtils stored and, in some tests,
 * what a later login or model call returns. The follow helper chains screens by taking the intent
 * the previous screen started, so a flow's steps must run in the order written. Codes are read
 * back from the server, keyed by phone number or e-mail address. Several tests log in again midway
 * so that the next screen loads the bindings afresh.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

// Account security: change the bound phone (old phone's code, then the new phone's), change password
// entry, bind an e-mail address with the code sent to it, bind and unbind WeChat; a new login reads the bindings.
public class AccountSecurityJobTest extends ServerTest {

    /**
     * A second number, different from PHONE, that the bound phone is moved to. The last login,
     * with this number and PASSWORD, shows the move reached the server.
     */
    private static final String NEW_PHONE = "13912345555";

    /**
     * Pops the next intent the given screen started, asserts that it targets type, and builds that
     * activity from that same intent so its extras arrive. If nothing was started, next is null
     * and the call throws. Each start can be followed only once.
     */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The account security screen once its settings have answered and its rows show. */
    static ActivityController<UserAccountSecurityActivity> openSecurity() {
        // setup runs create, start and resume, and makes the screen visible.
        ActivityController<UserAccountSecurityActivity> c = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup();
        // The settings have answered once the content layout shows and the empty placeholder is
        // gone. Rows read before that could still hold defaults.
        waitFor(() -> c.get().findViewById(R.id.layout_content).isShown() && c.get().findViewById(R.id.layout_empty).getVisibility() == View.GONE);
        return c;
    }

    /** The text of the view, once a user sees it. */
    private static String seenText(android.app.Activity a, int id) {
        TextView t = a.findViewById(id);
        // Visibility is asserted before the text is read, so a hidden view holding the right text
        // still fails.
        assertSeen(t);
        return t.getText().toString();
    }

    @Test
    public void boundPhoneIsChangedWithCodesToBothPhones() {
        login(PHONE);
        BanyouApplication.smsCountTime = 61;
        UserAccountSecurityActivity security = openSecurity().get();
        tap(security.findViewById(R.id.layout_bind_mobile));
        BindNewPhoneActivity bind = follow(security, BindNewPhoneActivity.class);
        // The bind screen must show the number now bound, PHONE, before the flow goes on.
        assertEquals(PHONE, seenText(bind, R.id.tv_mobile));
        tap(bind.findViewById(R.id.tv_go_step));

        VerificationOldPhoneActivity old = follow(bind, VerificationOldPhoneActivity.class);
        tap(old.findViewById(R.id.tv_get_verification));
        // The server records each code it sends under the number it was sent to. Reading the code
        // only once it exists keeps a null out of the field.
        waitFor(() -> server.smsCode(PHONE) != null);
        type((EditText) old.findViewById(R.id.et_verify), server.smsCode(PHONE));
        tap(old.findViewById(R.id.tv_submit_btn));
        // The old-phone screen finishes only after the server accepts its code. The new-phone
        // screen it starts is the one follow takes next.
        waitFor(old::isFinishing);

        VerificationNewPhoneActivity fresh = follow(old, VerificationNewPhoneActivity.class);
        type((EditText) fresh.findViewById(R.id.ed_mobile), NEW_PHONE);
        tap(fresh.findViewById(R.id.tv_get_verification));
        waitFor(() -> server.smsCode(NEW_PHONE) != null);
        type((EditText) fresh.findViewById(R.id.et_verify), server.smsCode(NEW_PHONE));
        tap(fresh.findViewById(R.id.tv_submit_btn));
        waitFor(fresh::isFinishing);
        // The new number must also be stored locally under cmi_mobile.
        assertEquals(NEW_PHONE, SPUserUtils.getString("cmi_mobile"));

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", NEW_PHONE);
        map.put("password", PASSWORD);
        // Code 0 from a login with the new number and the old password shows the server moved the
        // account, not just the local copy.
        assertEquals(0, new DoLoginModel().doLoginNew(map).blockingFirst().getCode());
    }

    @Test
    public void newPhoneNeedsTheOldPhonesCodeFirstAndAWrongCodeStops() {
        login(PHONE);
        BanyouApplication.smsCountTime = 61;
        VerificationOldPhoneActivity old = Robolectric.buildActivity(VerificationOldPhoneActivity.class,
                new Intent().putExtra("mobile", PHONE)).setup().get();
        tap(old.findViewById(R.id.tv_get_verification));
        waitFor(() -> server.smsCode(PHONE) != null);
        String code = server.smsCode(PHONE);
        // Types a code that surely differs from the real one. If the server sent 000000, it types
        // 111111; otherwise it types 000000.
        type((EditText) old.findViewById(R.id.et_verify), code.equals("000000") ? "111111" : "000000");
        tap(old.findViewById(R.id.tv_submit_btn));
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));
        // The wrong code leaves the old-phone screen open, so the flow cannot go on.
        assertFalse(old.isFinishing());

        // Opened directly, without a passed old-phone step. The server must refuse even the new
        // number's correct code, and the stored mobile stays PHONE.
        VerificationNewPhoneActivity fresh = Robolectric.buildActivity(VerificationNewPhoneActivity.class).setup().get();
        type((EditText) fresh.findViewById(R.id.ed_mobile), NEW_PHONE);
        tap(fresh.findViewById(R.id.tv_get_verification));
        waitFor(() -> server.smsCode(NEW_PHONE) != null);
        type((EditText) fresh.findViewById(R.id.et_verify), server.smsCode(NEW_PHONE));
        tap(fresh.findViewById(R.id.tv_submit_btn));
        waitFor(() -> ShadowToast.showedToast("请先验证原手机号"));
        assertFalse(fresh.isFinishing());
        assertEquals(PHONE, SPUserUtils.getString("cmi_mobile"));
    }

    @Test
    public void changePasswordRowOpensTheChangeScreenForThisAccount() {
        login(PHONE);
        UserAccountSecurityActivity security = openSecurity().get();
        tap(security.findViewById(R.id.modify_password));
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        // The change screen gets the int extra type set to 1. Since 0 is the fallback when the
        // extra is absent, this also proves the extra was set.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void emailIsBoundWithTheCodeSentToIt() {
        login(PHONE);
        UserAccountSecurityActivity security = openSecurity().get();
        assertEquals("未绑定", seenText(security, R.id.email_tv));
        seenText(security.findViewById(R.id.bind_email_ll), "邮箱"); // the row says what is unbound
        tap(security.findViewById(R.id.bind_email_ll));
        BindEmailActivity address = follow(security, BindEmailActivity.class);
        type((EditText) address.findViewById(R.id.et_email), "me@example.com");
        tap(address.findViewById(R.id.tv_next));
        // After the tap the address goes to the server, and the code screen starts only once it
        // answers. Peeking waits without taking the intent, which follow then takes.
        waitFor(() -> shadowOf(address).peekNextStartedActivity() != null);
        // The same activity class opens again, now showing the code step.
        BindEmailActivity code = follow(address, BindEmailActivity.class);
        // The server keys the e-mail code by the address, the way it keys SMS codes by number.
        type((EditText) code.findViewById(R.id.et_code), server.smsCode("me@example.com"));
        tap(code.findViewById(R.id.tv_confirm));
        waitFor(code::isFinishing);

        // A new login and a new screen read the binding from the server, not from the screen that
        // made it.
        login(PHONE);
        UserAccountSecurityActivity again = openSecurity().get();
        assertEquals("me@example.com", seenText(again, R.id.email_tv));
    }

    @Test
    public void weChatIsBoundOnceAndUnbound() {
        login(PHONE);
        ActivityController<UserAccountSecurityActivity> c = openSecurity();
        // Kept across the event, so the wait below watches the very view this screen updates.
        TextView wechat = c.get().findViewById(R.id.wechat_tv);
        assertEquals("未绑定", seenText(c.get(), R.id.wechat_tv));
        seenText(c.get().findViewById(R.id.bind_wechat_ll), "微信");
        // the code the WeChat app hands over through WXEntryActivity
        EventBus.getDefault().post(new BindWxCodeEvent("wx-account-1"));
        // The open screen takes the posted code and binds it, and the label changes from unbound
        // to bound.
        waitFor(() -> "已绑定".equals(wechat.getText().toString()));
        assertSeen(wechat);
        // Destroyed so that only the next account's screen is open when the same code is posted
        // again.
        c.destroy();

        // A second account posts the same WeChat code, and the server refuses it with a toast,
        // since it is already bound to PHONE.
        login("13800000002");
        ActivityController<UserAccountSecurityActivity> other = openSecurity();
        EventBus.getDefault().post(new BindWxCodeEvent("wx-account-1"));
        waitFor(() -> ShadowToast.showedToast("该微信已绑定其他账号"));
        other.destroy();

        login(PHONE);
        ActivityController<UserAccountSecurityActivity> d = openSecurity();
        TextView bound = d.get().findViewById(R.id.wechat_tv);
        assertEquals("已绑定", seenText(d.get(), R.id.wechat_tv));
        tap(d.get().findViewById(R.id.bind_wechat_ll));
        // Tapping a bound row asks for confirmation in a dialog. Confirming it unbinds, and the
        // label turns back to unbound.
        DialogViews.click(d.get(), R.id.dialog_confirm);
        waitFor(() -> "未绑定".equals(bound.getText().toString()));
        assertSeen(bound);
        d.destroy();
        login(PHONE);
        // After a new login, an empty cmi_openType shows the server no longer reports a binding
        // for this account.
        assertTrue(SPUserUtils.getString("cmi_openType").isEmpty());
    }
}
