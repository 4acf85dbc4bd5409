package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

// Job 65: my wallet shows the balances the server holds; withdrawing first asks for real-name verification.
public class MyWalletJobTest extends ServerTest {
    @Test
    public void walletShowsBalancesAndSendsUnverifiedWithdrawToAttestation() {
        login(PHONE);
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView diamonds = a.findViewById(R.id.wallet_diamond_count);
        waitFor(() -> diamonds.getText().length() > 0);
        assertEquals("5000.0", diamonds.getText().toString());
        assertEquals("0.0", ((TextView) a.findViewById(R.id.withdraw_income)).getText().toString());

        a.findViewById(R.id.withdraw).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(UserAttestationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
