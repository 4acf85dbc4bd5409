package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// Jobs 63, 64: recharge diamonds (a custom amount only before the first recharge); the order the app creates is paid only by the test's own call.
public class RechargeJobTest extends ServerTest {
    @Test
    public void rechargeCreatesAnOrderThatCreditsDiamondsOncePaid() {
        login(PHONE);
        server.certify(PHONE);
        ActivityController<RechargeDiamondActivity> c = Robolectric.buildActivity(RechargeDiamondActivity.class).setup();
        RechargeDiamondActivity a = c.get();
        TextView count = a.findViewById(R.id.recharge_tv_diamond_count);
        waitFor(() -> count.getText().toString().equals("5000.0"));
        // a custom amount may be typed only before the first recharge
        View custom = a.findViewById(R.id.layout_input);
        waitFor(() -> custom.getVisibility() == View.VISIBLE);
        RecyclerView tiers = a.findViewById(R.id.rechar_rv);
        waitFor(() -> tiers.getChildCount() > 0);
        tiers.getChildAt(0).performClick();
        a.findViewById(R.id.recharge_tv_pay).performClick();
        waitFor(() -> server.payOrder("20000001"));
        c.pause().resume();
        waitFor(() -> count.getText().toString().equals("6000.0"));
        waitFor(() -> custom.getVisibility() == View.GONE);
    }

    @Test
    public void payIsRefusedWithoutRealNameOrAmount() {
        login(PHONE);
        RechargeDiamondActivity a = Robolectric.buildActivity(RechargeDiamondActivity.class).setup().get();
        a.findViewById(R.id.recharge_tv_pay).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(UserAttestationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        server.certify(PHONE);
        RechargeDiamondActivity b = Robolectric.buildActivity(RechargeDiamondActivity.class).setup().get();
        b.findViewById(R.id.recharge_tv_pay).performClick();
        waitFor(() -> "请选择充值额度".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.payOrder("20000001"));
    }
}
