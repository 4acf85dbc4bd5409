/*
 * Checks the wallet screens against balances held by the test server. It covers the diamond and
 * star dust figures, the withdraw gate for an unverified user, the signed amount on a bill row,
 * and the exchange of star dust into diamonds with its records. Balance changes are created by
 * sending gifts straight through the API services. Logins are switched between two phone numbers
 * so one user gives and the other receives. Each screen is then built with Robolectric and read
 * once its asynchronous loads have filled it in.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.activity.wallet.ExchangeStarDiamondActivity;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.WalletListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// My wallet shows the balances the server holds; withdrawing first asks for real-name verification; the
// bill rows read each change with its sign; star dust (from gifts received) is exchanged for diamonds one for one.
@Config(qualifiers = "w360dp-h740dp")
public class MyWalletJobTest extends ServerTest {
    @Test
    public void walletShowsBalancesAndSendsUnverifiedWithdrawToAttestation() {
        login(PHONE);
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView diamonds = a.findViewById(R.id.wallet_diamond_count);
        waitFor(() -> diamonds.getText().length() > 0);
        assertSeen(diamonds);
        // The logged-in account starts with 5000 diamonds on the server, and the screen shows the
        // value as a decimal.
        assertEquals("5000.0", diamonds.getText().toString());
        seenText(a.getWindow().getDecorView(), "星钻"); // each balance says what it holds
        seenText(a.getWindow().getDecorView(), "星尘");
        assertSeen(a.findViewById(R.id.withdraw_income));
        // No gifts have been received yet, so star dust reads 0.0.
        assertEquals("0.0", ((TextView) a.findViewById(R.id.withdraw_income)).getText().toString());

        tap(a.findViewById(R.id.withdraw));
        // Runs the tap's handling; because this user has no real-name verification, withdraw opens
        // attestation instead of a withdraw screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(UserAttestationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billRowsReadTheirSignOnce() {
        login(PHONE);
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", 100001);
        gift.put("giftId", 3); // a heart, 52 diamonds
        gift.put("giftCount", 1);
        gift.put("receiveIds", "1000002");
        // A code of 0 means the gift went through, and spending its 52 diamonds creates the bill
        // entry read below.
        assertEquals(0, BanyouModule.getInstance().sendChatGift(gift).blockingFirst().code);
        // opened as the recharge screen opens it (its entry there is kept invisible)
        Intent all = new Intent(RuntimeEnvironment.getApplication(), MyBillActivity.class).putExtra("type", 0);
        // The type extra 0 is passed the same way the recharge screen passes it.
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class, all).setup().get();
        RecyclerView rows = bills.findViewById(R.id.bill_rv);
        waitFor(() -> rows.getChildCount() > 0);
        TextView amount = rows.getChildAt(0).findViewById(R.id.bill_detail_price);
        assertSeen(amount);
        // The 52 diamonds spent must appear with exactly one minus sign; a doubled sign such as
        // "--52" would fail the comparison.
        assertEquals("-52", amount.getText().toString());
    }

    @Test
    public void starDustFromAGiftIsExchangedForDiamonds() {
        login(PHONE);
        // The receiver's id is read before switching accounts, because the stored user id changes
        // with the next login.
        String uid = SPUserUtils.getString("cmi_user_id");
        // The second account gives the gift, so the castle's 1314 diamonds arrive as the first
        // account's star dust, one for one.
        login("13800000002");
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", 100001);
        gift.put("giftId", 5); // a castle, 1314 diamonds
        gift.put("giftCount", 1);
        gift.put("receiveIds", uid);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).giveLiveGift(gift).blockingFirst().getCode());
        login(PHONE);

        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity a = c.get();
        TextView income = a.findViewById(R.id.withdraw_income);
        // Waits until the received gift shows as 1314.0 star dust before opening the exchange.
        waitFor(() -> income.getText().toString().equals("1314.0"));
        tap(a.findViewById(R.id.exchange));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The exchange screen receives the available star dust as an int extra: 1314.
        assertEquals(1314, next.getIntExtra("canWithdraw", 0));
        ExchangeStarDiamondActivity exchange = Robolectric.buildActivity(ExchangeStarDiamondActivity.class, next).setup().get();
        // Exchanges 1000 of the 1314 star dust.
        type((EditText) exchange.findViewById(R.id.withdraw_ed_input_count), "1000");
        tap(exchange.findViewById(R.id.withdraw_tv_to_withdraw));
        waitFor(exchange::isFinishing);
        assertTrue(ShadowToast.showedToast("兑换成功"));

        // Pausing and resuming makes the wallet reload. Star dust goes from 1314 to 1314 − 1000 =
        // 314, and diamonds from 5000 to 5000 + 1000 = 6000.
        c.pause().resume();
        waitFor(() -> income.getText().toString().equals("314.0"));
        assertSeen(a.findViewById(R.id.wallet_diamond_count));
        assertEquals("6000.0", ((TextView) a.findViewById(R.id.wallet_diamond_count)).getText().toString());

        // the records list the exchange on both tabs, the latest first
        MyWalletRecordActivity record = Robolectric.buildActivity(MyWalletRecordActivity.class).setup().get();
        List<Fragment> tabs = record.getSupportFragmentManager().getFragments();
        RecyclerView diamonds = tabs.get(0).getView().findViewById(R.id.recyclerview);
        RecyclerView stardust = tabs.get(1).getView().findViewById(R.id.recyclerview);
        // The diamonds tab holds one entry, the exchange credit. The star dust tab holds two, the
        // gift income and the exchange debit. The rows must also be laid out, not just counted by
        // the adapter.
        waitFor(() -> diamonds.getAdapter().getItemCount() == 1 && stardust.getAdapter().getItemCount() == 2
                && diamonds.getChildCount() == 1);
        assertSeen(diamonds.getChildAt(0));
        // The newest diamond entry is the exchange, named by its change type.
        assertEquals("星尘兑换", ((WalletListBean.ListBean) ((BaseQuickAdapter<?, ?>) diamonds.getAdapter()).getItem(0)).getChangeTypeName());
        TextView balance = diamonds.getChildAt(0).findViewById(R.id.currentNumberDesc_tv); // the balance after the change
        assertSeen(balance);
        // The balance after the change is shown without a decimal, unlike the wallet's "6000.0".
        assertEquals("余额：6000", balance.getText().toString());
        tap(record.findViewById(R.id.send_gift_rl));
        frames(record); // the pager scrolls to the star dust page
        // After the pager scrolls, both star dust rows must be laid out before the first can be
        // checked as seen.
        waitFor(() -> stardust.getChildCount() == 2);
        assertSeen(stardust.getChildAt(0));
        // The newest star dust entry is the debit for the exchange, listed ahead of the gift
        // income.
        assertEquals("兑换星钻", ((WalletListBean.ListBean) ((BaseQuickAdapter<?, ?>) stardust.getAdapter()).getItem(0)).getChangeTypeName());
    }
}
