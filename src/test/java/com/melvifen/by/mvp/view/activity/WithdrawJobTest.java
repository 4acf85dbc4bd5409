package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 66: withdrawing needs a bound Alipay account and then the signed withdrawal contract.
public class WithdrawJobTest extends ServerTest {
    @Test
    public void withdrawAsksForAnAccountThenForTheContract() {
        server.certify(PHONE);
        login(PHONE);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView diamonds = wallet.findViewById(R.id.wallet_diamond_count);
        waitFor(() -> diamonds.getText().length() > 0);
        wallet.findViewById(R.id.withdraw).performClick();
        assertEquals("您还未绑定提现账号", dialogContent(wallet));

        ModifyAliPayActivity bind = Robolectric.buildActivity(ModifyAliPayActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.modify_alipay_account)).setText("pay@example.com");
        bind.findViewById(R.id.modify_start_bind).performClick();
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView d2 = again.findViewById(R.id.wallet_diamond_count);
        waitFor(() -> d2.getText().length() > 0);
        again.findViewById(R.id.withdraw).performClick();
        waitFor(() -> dialogContent(again) != null);
        assertEquals("请先阅读提现协议，同意签约后方可提现", dialogContent(again));
    }

    @Test
    public void withdrawScreenRefusesNoChannel() {
        server.certify(PHONE);
        login(PHONE);
        // the extras MyWalletActivity hands on once the contract is signed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("aliAcount", "pay@example.com")
                .putExtra("canWithdraw", 20000).putExtra("remainWithdraw", 20000).putExtra("todayRemainWithdraw", 20000);
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        ((EditText) w.findViewById(R.id.withdraw_ed_input_count)).setText("15000");
        w.findViewById(R.id.withdraw_tv_to_withdraw).performClick();
        waitFor(() -> "请选择提现渠道".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content line of the confirm dialog the activity shows, or null. */
    static String dialogContent(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                TextView t = ((DialogFragment) f).getDialog().findViewById(R.id.dialog_content);
                if (t != null) return t.getText().toString();
            }
        }
        return null;
    }
}
