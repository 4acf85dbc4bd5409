/*
 * Checks settings screens against the test server. openPrivacy opens the privacy screen and
 * returns once its settings have loaded. privacy() reads the stored settings straight from the
 * server with the saved login token, so each switch tap is checked against what the server kept
 * and not against the screen. The other tests check that each settings row starts its page and
 * that the server-address screen clears the stored address. They also check that empty and unknown
 * activation codes are refused, and that a feedback whose upload fails hides its progress dialog
 * again.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melvifen.by.Gallery;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogActivityChangeCode;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;


// Settings: the privacy switches are kept by the server; the settings screen opens its pages;
// activation codes are checked by the server; a feedback that can't be sent gives the screen back.
public class SettingsJobTest extends ServerTest {

    /**
     * Used both for the first open and inside a waitFor, where it builds a fresh screen on each
     * check, so a stale screen can't satisfy the condition.
     */
    private static UserPrivacyActivity openPrivacy() {
        UserPrivacyActivity a = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        // the content shows from the start; the settings' answer hides the empty view
        waitFor(() -> a.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.layout_empty).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void privateMessageSwitchIsSavedOnTheServer() {
        login(PHONE);
        UserPrivacyActivity a = openPrivacy();
        seenText(a.findViewById(R.id.layout_sw_msg), "私信");
        assertSeen(a.findViewById(R.id.iv_switch_msg));
        // The starting state is recorded so the test holds whichever way the server had the
        // switch.
        boolean before = a.findViewById(R.id.iv_switch_msg).isSelected();
        // the screen refuses taps in its first second
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The test method declares no checked exception, so an interruption is turned into a
            // test failure.
            throw new AssertionError(e);
        }
        tap(a.findViewById(R.id.iv_switch_msg));
        assertEquals(!before, a.findViewById(R.id.iv_switch_msg).isSelected());
        // Only a newly opened screen, loaded from the server again, can show the flipped state, so
        // this passes once the server has kept the change.
        waitFor(() -> openPrivacy().findViewById(R.id.iv_switch_msg).isSelected() != before);
        // switched on, it offers whom to take messages from, each choice by its label
        View friends = a.findViewById(R.id.iv_check_msg_2);
        seenText((View) friends.getParent(), "仅好友");
        tap(friends);
        // Passes once the server reports message type 2 after the tap on the friends-only choice.
        waitFor(() -> privacy().getData().getMessageType() == 2);
    }

    /**
     * Uses the token that login saved under "cmi_userToken" and blocks for the first answer.
     */
    private static GetUserPrivacyBean privacy() {
        return BanyouModule.createService(ApiUserService.class)
                .getUserPrivacy(new HashMap<>(), SPUserUtils.getString("cmi_userToken")).blockingFirst();
    }

    @Test
    public void notificationAndCommonSwitchesAreLabelledAndKeptByTheServer() {
        login(PHONE);
        MessageNotifyActivity n = Robolectric.buildActivity(MessageNotifyActivity.class).setup().get();
        seenText(n.findViewById(R.id.mCustomTitleBar), "消息提醒");
        seenText((View) n.findViewById(R.id.switch_shake_iv).getParent(), "收新消息手机震动");
        View notify = n.findViewById(R.id.switch_notify_iv);
        waitFor(() -> notify.getWidth() > 0); // the switch shows its state once the server answers
        seenText((View) notify.getParent(), "收新消息通知");
        tap(notify);
        // Passes once the server holds 1 for the notification switch after the tap.
        waitFor(() -> privacy().getData().getMessageAdviceSwitch() == 1);

        UseCommonSettingActivity c = Robolectric.buildActivity(UseCommonSettingActivity.class).setup().get();
        seenText(c.findViewById(R.id.mCustomTitleBar), "通用设置");
        seenText(c.findViewById(R.id.switch_call_ll), "社交联系方式");
        seenText(c.findViewById(R.id.switch_game_invite_ll), "游戏邀请");
        tap(c.findViewById(R.id.switch_game_invite_iv));
        waitFor(() -> privacy().getData().getGameInviteSwitch() == 1);
    }

    @Test
    public void settingsOpenTheirPagesAndTheServerAddressIsKept() {
        login(PHONE);
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        // rows and pages are parallel arrays: the row at each index must start the page at the
        // same index, so both arrays change together.
        int[] rows = {R.id.user_privacy_tv, R.id.app_setting_account_privacy, R.id.common_setting_tv,
                R.id.message_notify_tv, R.id.about_me_ll, R.id.suggest_product_ideal, R.id.tv_youth_mode};
        Class<?>[] pages = {UserPrivacyActivity.class, UserAccountSecurityActivity.class, UseCommonSettingActivity.class,
                MessageNotifyActivity.class, SuggestAndHelpActivity.class, ProductFeedbackActivity.class, YouthModelOneActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            // getNextStartedActivity takes the recorded start off the queue, so each pass sees
            // only the start its own tap caused.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
        }
        seenText(Robolectric.buildActivity(ProductFeedbackActivity.class).setup().get().getWindow().getDecorView(), "产品建议"); // its title

        // The server-address field must come up holding the test server's base URL.
        String url = server.baseUrl();
        SetHttpCN s = Robolectric.buildActivity(SetHttpCN.class).setup().get();
        assertSeen(s.findViewById(R.id.set_cn_ed));
        assertEquals(url, ((android.widget.EditText) s.findViewById(R.id.set_cn_ed)).getText().toString());
        tap(s.findViewById(R.id.set_cn_clear));
        assertTrue(s.isFinishing());
        // The clear button must both finish the screen and empty the stored "httpCN" value.
        assertTrue(SPCommenUtils.getString("httpCN").isEmpty());
    }

    @Test
    public void unknownActivationCodeIsRefused() {
        login(PHONE);
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_activate_exchange_code));
        // Runs the main looper so the dialog fragment is attached before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // findFirst().get() throws if the code dialog was never added, which fails the test there.
        DialogActivityChangeCode dialog = (DialogActivityChangeCode) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogActivityChangeCode).findFirst().get();
        View root = dialog.getView();
        seenText(root, "兑换码激活");
        View field = root.findViewById(R.id.dialog_code_edt);
        // 150 dp is turned into pixels by the display density; at density 2 the field must be at
        // least 300 px wide.
        assertTrue("the code field is too narrow to type in", field.getWidth() >= 150 * field.getResources().getDisplayMetrics().density);
        tap(root.findViewById(R.id.dialog_confirm));
        assertTrue(ShadowToast.showedToast("请输入激活码"));

        // A code the server does not know, so it must answer with the error view and not the
        // success layout.
        type((EditText) root.findViewById(R.id.dialog_code_edt), "GIFT2026");
        tap(root.findViewById(R.id.dialog_confirm));
        waitFor(() -> root.findViewById(R.id.code_error_tv).getVisibility() == View.VISIBLE);
        assertSeen(root.findViewById(R.id.code_error_tv));
        assertEquals(View.GONE, root.findViewById(R.id.activity_success_ll).getVisibility());
    }

    /** Feedback with its picture, sent while the server can't be reached: the progress goes down again. */
    @Test
    public void aFeedbackThatFailsTakesItsProgressDown() throws Exception {
        login(PHONE);
        Gallery.holdPhoto(800, 600);
        // Both permissions are granted before the screen opens, so the picker tap works without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        ProductFeedbackActivity a = Robolectric.buildActivity(ProductFeedbackActivity.class).setup().get();
        type((EditText) a.findViewById(R.id.feedback_ed_content), "房间里的声音有时会断");
        frames(a); // the picker ignores a tap within 600 ms of its last one
        tap(a.findViewById(R.id.feedback_img));
        Activity picker = Gallery.pickFrom(a); // cut to its square and handed back
        waitFor(picker::isFinishing);
        server.stop(); // the upload fails
        tap(a.findViewById(R.id.feedback_tv_upload));
        waitFor(() -> ShadowToast.showedToast("客户端异常，请稍后在尝试"));
        // The latest dialog, the upload's progress, must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
