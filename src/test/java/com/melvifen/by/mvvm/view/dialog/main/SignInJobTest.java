/*
 * Signs in for the day from the main screen against the ServerTest server. NewMainActivity shows
 * the seven-day strip; tapping commit opens DialogSign, whose child DialogSignResult shows the
 * first day's prize. Direct service calls then check that a second sign-in and a VIP sign-in are
 * both refused with non-zero codes.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The main screen signs the day in and shows the seven-day strip; once a day; the VIP reward needs VIP. */
public class SignInJobTest extends ServerTest {
    @Test
    public void signOnceADay() {
        login(PHONE);
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // A width above zero means the view is laid out, not merely present in the tree.
        waitFor(() -> DialogViews.find(a, R.id.tv_sign_one_status) != null && DialogViews.find(a, R.id.tv_sign_one_status).getWidth() > 0);
        assertSeen(DialogViews.find(a, R.id.tv_sign_one_status));
        assertSeen(DialogViews.find(a, R.id.tv_sign_two_num));
        assertEquals("今日签到", ((TextView) DialogViews.find(a, R.id.tv_sign_one_status)).getText().toString());
        assertEquals("x20", ((TextView) DialogViews.find(a, R.id.tv_sign_two_num)).getText().toString());
        // the reminder box says what it turns on
        seenText((View) DialogViews.find(a, R.id.mCheckBox).getParent(), "签到提醒");
        DialogViews.click(a, R.id.commit_tv);
        // The result is a child of DialogSign, so the test searches that dialog's child fragment
        // manager.
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogSign
                && f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof DialogSignResult)));
        // The result shows the day's prize by its count: x10, the first day's diamonds.
        TextView prize = ((DialogSignResult) a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogSign)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(c -> c instanceof DialogSignResult)
                .findFirst().get()).getDialog().findViewById(R.id.tv_prize_num);
        waitFor(() -> prize.getWidth() > 0);
        assertSeen(prize);
        assertEquals("x10", prize.getText().toString());

        ApiUserService api = BanyouModule.createService(ApiUserService.class);
        // Both calls take the token as a parameter, so it is read from where the app keeps it.
        String token = SPUserUtils.getString("cmi_userToken");
        // Signing a second time on the same day returns 10076, where a success returns 0.
        assertEquals(10076, api.sign(RequestBody.create(MediaType.parse("application/json"), "{}"), token).blockingFirst().getCode());
        assertEquals(10077, api.signVIP(token).blockingFirst().getCode());
    }
}
