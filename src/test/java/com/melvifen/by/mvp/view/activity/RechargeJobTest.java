/*
 * Exercises the diamond recharge screen against the test server. In the first test a verified user
 * picks the first tier and pays. The test itself marks the server's order paid, then checks the
 * balance, the daily limit line, the custom-amount field, the ticker and the wallet record. The
 * second test covers refusals: an unverified user is sent to attestation, and a verified user with
 * no tier chosen gets a toast and leaves no payable order.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.p.component_data.bean.WalletListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

// Recharge diamonds (a custom amount only before the first recharge; the day's limit and today's total;
// the record lists it; the recharge screen's ticker names paid Alipay recharges); the order the app creates is paid only
// by the test's own call.
public class RechargeJobTest extends ServerTest {
    @Test
    public void rechargeCreatesAnOrderThatCreditsDiamondsOncePaid() {
        login(PHONE);
        // Certifying first keeps the pay tap from being redirected to attestation, as the second
        // test shows.
        server.certify(PHONE);
        ActivityController<RechargeDiamondActivity> c = Robolectric.buildActivity(RechargeDiamondActivity.class).setup();
        RechargeDiamondActivity a = c.get();
        TextView count = a.findViewById(R.id.recharge_tv_diamond_count);
        waitFor(() -> count.getText().toString().equals("5000.0"));
        assertSeen(count);
        // the day's limit and what was recharged today, in yuan
        TextView limit = a.findViewById(R.id.max_recharge_money_tv);
        // The line reads the daily limit of 5000 yuan and the 0 yuan recharged so far today.
        waitFor(() -> "日限额5000/0(元)".contentEquals(limit.getText()));
        assertSeen(limit);
        // a custom amount may be typed only before the first recharge
        View custom = a.findViewById(R.id.layout_input);
        waitFor(() -> custom.getVisibility() == View.VISIBLE);
        assertSeen(custom);
        RecyclerView tiers = a.findViewById(R.id.rechar_rv);
        waitFor(() -> tiers.getChildCount() > 0);
        // The ticker stays hidden while no paid recharge exists.
        waitFor(() -> a.findViewById(R.id.marqueeView_content_ll).getVisibility() == View.GONE);
        // The first tier, which the later checks show as 10 yuan for 1000 diamonds.
        tap(tiers.getChildAt(0));
        tap(a.findViewById(R.id.recharge_tv_pay));
        // Retries until the order the pay tap created exists on the server under this number and
        // is marked paid.
        waitFor(() -> server.payOrder("20000001"));
        // Pausing and resuming makes the screen reload the balance and limits after payment.
        c.pause().resume();
        waitFor(() -> count.getText().toString().equals("6100.0")); // 1000 bought, 100 from the first-recharge pack
        assertSeen(count);
        // Today's total now reads the 10 yuan just paid.
        waitFor(() -> "日限额5000/10(元)".contentEquals(limit.getText()));
        // After the first recharge the custom amount field is hidden.
        waitFor(() -> custom.getVisibility() == View.GONE);
        // A freshly built screen is used because the ticker's visibility is decided when the
        // screen loads, and the existing screen loaded before any paid recharge.
        View ticker = Robolectric.buildActivity(RechargeDiamondActivity.class).setup().get().findViewById(R.id.marqueeView_content_ll);
        waitFor(() -> ticker.getVisibility() == View.VISIBLE);
        assertSeen(ticker);

        // the wallet record lists the recharge and the pack's diamonds on the diamonds tab only
        MyWalletRecordActivity record = Robolectric.buildActivity(MyWalletRecordActivity.class).setup().get();
        List<Fragment> tabs = record.getSupportFragmentManager().getFragments();
        RecyclerView diamonds = tabs.get(0).getView().findViewById(R.id.recyclerview);
        RecyclerView stardust = tabs.get(1).getView().findViewById(R.id.recyclerview);
        // Two diamond entries must be both counted by the adapter and laid out.
        waitFor(() -> diamonds.getAdapter().getItemCount() == 2 && diamonds.getChildCount() == 2);
        assertSeen(diamonds.getChildAt(0));
        assertSeen(diamonds.getChildAt(1));
        // Newest first: the first-recharge reward is recorded after the recharge itself.
        assertEquals("首充奖励", ((WalletListBean.ListBean) ((BaseQuickAdapter<?, ?>) diamonds.getAdapter()).getItem(0)).getChangeTypeName());
        assertEquals("充值", ((WalletListBean.ListBean) ((BaseQuickAdapter<?, ?>) diamonds.getAdapter()).getItem(1)).getChangeTypeName());
        // A recharge leaves the star dust tab empty.
        assertEquals(0, stardust.getAdapter().getItemCount());
    }

    @Test
    public void payIsRefusedWithoutRealNameOrAmount() {
        login(PHONE);
        RechargeDiamondActivity a = Robolectric.buildActivity(RechargeDiamondActivity.class).setup().get();
        tap(a.findViewById(R.id.recharge_tv_pay));
        // Peeking waits for the intent without consuming it, so the next line can still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(UserAttestationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        server.certify(PHONE);
        RechargeDiamondActivity b = Robolectric.buildActivity(RechargeDiamondActivity.class).setup().get();
        tap(b.findViewById(R.id.recharge_tv_pay));
        waitFor(() -> ShadowToast.showedToast("请选择充值额度"));
        // With no tier chosen no order was created, so paying the first order number fails.
        assertFalse(server.payOrder("20000001"));
    }
}
