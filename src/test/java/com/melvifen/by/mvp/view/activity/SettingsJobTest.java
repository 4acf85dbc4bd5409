package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogActivityChangeCode;
import com.p.component_base.utils.SPCommenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


// Job 67: settings: the privacy switches are kept by the server; the settings screen opens its pages;
// activation codes are checked by the server.
public class SettingsJobTest extends ServerTest {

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
        assertSeen(a.findViewById(R.id.iv_switch_msg));
        boolean before = a.findViewById(R.id.iv_switch_msg).isSelected();
        // the screen refuses taps in its first second
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(a.findViewById(R.id.iv_switch_msg));
        assertEquals(!before, a.findViewById(R.id.iv_switch_msg).isSelected());
        waitFor(() -> openPrivacy().findViewById(R.id.iv_switch_msg).isSelected() != before);
    }

    @Test
    public void settingsOpenTheirPagesAndTheServerAddressIsKept() {
        login(PHONE);
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        int[] rows = {R.id.user_privacy_tv, R.id.app_setting_account_privacy, R.id.common_setting_tv,
                R.id.message_notify_tv, R.id.about_me_ll, R.id.suggest_product_ideal, R.id.tv_youth_mode};
        Class<?>[] pages = {UserPrivacyActivity.class, UserAccountSecurityActivity.class, UseCommonSettingActivity.class,
                MessageNotifyActivity.class, SuggestAndHelpActivity.class, ProductFeedbackActivity.class, YouthModelOneActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
        }

        String url = server.baseUrl();
        SetHttpCN s = Robolectric.buildActivity(SetHttpCN.class).setup().get();
        assertSeen(s.findViewById(R.id.set_cn_ed));
        assertEquals(url, ((android.widget.EditText) s.findViewById(R.id.set_cn_ed)).getText().toString());
        tap(s.findViewById(R.id.set_cn_clear));
        assertTrue(s.isFinishing());
        assertTrue(SPCommenUtils.getString("httpCN").isEmpty());
    }

    @Test
    public void unknownActivationCodeIsRefused() {
        login(PHONE);
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_activate_exchange_code));
        shadowOf(Looper.getMainLooper()).idle();
        DialogActivityChangeCode dialog = (DialogActivityChangeCode) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogActivityChangeCode).findFirst().get();
        View root = dialog.getView();
        tap(root.findViewById(R.id.dialog_confirm));
        assertTrue(ShadowToast.showedToast("请输入激活码"));

        type((EditText) root.findViewById(R.id.dialog_code_edt), "GIFT2026");
        tap(root.findViewById(R.id.dialog_confirm));
        waitFor(() -> root.findViewById(R.id.code_error_tv).getVisibility() == View.VISIBLE);
        assertSeen(root.findViewById(R.id.code_error_tv));
        assertEquals(View.GONE, root.findViewById(R.id.activity_success_ll).getVisibility());
    }
}
