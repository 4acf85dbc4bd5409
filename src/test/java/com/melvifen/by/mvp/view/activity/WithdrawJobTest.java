/*
 * Drives the wallet, Alipay binding, withdrawal, ID-card upload and withdrawal-record screens
 * under Robolectric against the test server that ServerTest provides. Server state is set up
 * before any screen is built: gifts sent through the Retrofit service, then real-name
 * certification through server.certify, then login. Screens are chained by taking the intent each
 * one started from its shadow and building the next activity from it. Outcomes are read from
 * dialogs, toasts and the shadow's started activities, usually polled with waitFor because server
 * replies land asynchronously. The wallet-to-withdraw hop and the dialog lookup are shared
 * helpers.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.DialogViews;
import com.melvifen.by.Gallery;
import com.melvifen.by.ServerTest;
import com.melvifen.by.dialog.WithdrawalAgreementDialog;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.user.UploadIdCardActivity;
import com.p.component_base.event.FinishActivityBean;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// Withdrawing needs a bound Alipay account and then the signed withdrawal contract; a withdrawal
// asks for the channel agreement and the ID card (uploaded on the screen it opens), keeps within today's
// limit, then lowers the star dust and is listed as pending.
public class WithdrawJobTest extends ServerTest {
    @Test
    public void withdrawAsksForAnAccountThenForTheContract() throws IOException {
        server.certify(PHONE);
        login(PHONE);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView diamonds = wallet.findViewById(R.id.wallet_diamond_count);
        // The diamond count fills only after the wallet's data request returns, so tapping
        // withdraw earlier would act on an unloaded wallet.
        waitFor(() -> diamonds.getText().length() > 0);
        tap(wallet.findViewById(R.id.withdraw));
        // No account has been bound yet, so the first withdraw tap stops at the account check
        // before any contract check.
        assertEquals("您还未绑定提现账号", dialogContent(wallet));

        // The binding screen is built directly rather than reached from the dialog; only the
        // server-side binding matters for the next step.
        ModifyAliPayActivity bind = Robolectric.buildActivity(ModifyAliPayActivity.class).setup().get();
        type((EditText) bind.findViewById(R.id.modify_alipay_account), "pay@example.com");
        tap(bind.findViewById(R.id.modify_start_bind));
        waitFor(bind::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));

        // A new wallet instance is needed so it fetches the now-bound account; the first wallet
        // still holds its pre-binding state.
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView d2 = again.findViewById(R.id.wallet_diamond_count);
        waitFor(() -> d2.getText().length() > 0);
        tap(again.findViewById(R.id.withdraw));
        // This dialog depends on a server reply about the contract, so it is polled rather than
        // read at once as on the first tap.
        waitFor(() -> dialogContent(again) != null);
        assertEquals("请先阅读提现协议，同意签约后方可提现", dialogContent(again));
        // 查看协议 opens the contract page, which the server serves
        tap(DialogViews.find(again, R.id.dialog_confirm));
        // The confirm tap's started intent carries the contract URL, so the built web screen loads
        // exactly what the dialog chose.
        WebViewActivity contract = Robolectric.buildActivity(WebViewActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) contract.findViewById(R.id.web_x)).getLastLoadedUrl();
        // Opening the URL with a plain connection proves the test server serves the page, not
        // merely that the web view was given an address.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>提现服务协议</title>"));
        }
    }

    @Test
    public void withdrawScreenRefusesNoChannel() {
        server.certify(PHONE);
        login(PHONE);
        // the extras MyWalletActivity hands on once the contract is signed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("aliAcount", "pay@example.com")
                .putExtra("canWithdraw", 20000).putExtra("remainWithdraw", 20000).putExtra("todayRemainWithdraw", 20000);
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        type((EditText) w.findViewById(R.id.withdraw_ed_input_count), "15000");
        tap(w.findViewById(R.id.withdraw_tv_to_withdraw));
        waitFor(() -> ShadowToast.showedToast("请选择提现渠道"));
    }

    @Test
    public void withoutAnAccountTheChannelOpensAccountSecurity() {
        server.certify(PHONE);
        login(PHONE);
        // There is no "aliAcount" extra here, which is why tapping the channel row goes to account
        // security instead of the account picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("canWithdraw", 20000).putExtra("remainWithdraw", 20000).putExtra("todayRemainWithdraw", 20000);
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        tap(w.findViewById(R.id.ll_pay));
        assertEquals(UserAccountSecurityActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalLowersTheStarDustAndIsListedPending() throws Exception {
        login(PHONE);
        // The id is read now because each later login overwrites "cmi_user_id" with the sender's
        // id.
        String uid = SPUserUtils.getString("cmi_user_id");
        // Three senders × 3 castles × 1314 diamonds gives 11826 star dust to the receiver.
        for (String phone : new String[]{"13800000002", "13800000003", "13800000004"}) {
            login(phone);
            Map<String, Object> gift = new HashMap<>();
            gift.put("roomid", 100001);
            gift.put("giftId", 5); // castles, 1314 diamonds each: 11826 star dust in all
            gift.put("giftCount", 3);
            gift.put("receiveIds", uid);
            // blockingFirst makes each gift complete before the next login switches the token;
            // code 0 is success.
            assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).giveLiveGift(gift).blockingFirst().getCode());
        }
        // Certification comes after the gifts and before binding, matching the first test's order
        // of certify, then login, then screens.
        server.certify(PHONE);
        login(PHONE);
        ModifyAliPayActivity bind = Robolectric.buildActivity(ModifyAliPayActivity.class).setup().get();
        type((EditText) bind.findViewById(R.id.modify_alipay_account), "pay@example.com");
        tap(bind.findViewById(R.id.modify_start_bind));
        waitFor(bind::isFinishing);

        WithdrawActivity w = withdrawFromWallet();
        TextView today = w.findViewById(R.id.tv_today_remind_withdraw);
        assertSeen(today);
        // The 50000 daily limit comes from the server and no withdrawal has happened yet.
        assertEquals("本日剩余可提现星尘：50000", today.getText().toString());
        tap(w.findViewById(R.id.withdraw_tv_withdraw_all)); // 全部提现: all the star dust, within today's limit
        // 11826 is below today's 50000, so "all" is the full balance rather than the limit.
        assertEquals("11826", ((EditText) w.findViewById(R.id.withdraw_ed_input_count)).getText().toString());
        TextView account = w.findViewById(R.id.account);
        // the picker lists the bound accounts once they have loaded (taps within two seconds are dropped)
        waitFor(() -> {
            tap(w.findViewById(R.id.ll_pay));
            View sure = DialogViews.find(w, R.id.tv_sure);
            if (sure != null) tap(sure);
            return account.getText().toString().equals("支付宝(pay@example.com)");
        });
        assertSeen(account);
        // 10000 replaces the full amount so that 1826 is left to check afterwards.
        type((EditText) w.findViewById(R.id.withdraw_ed_input_count), "10000");
        tap(w.findViewById(R.id.withdraw_tv_to_withdraw));
        // The channel agreement dialog appears before any server call, as the first gate after the
        // amount.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WithdrawalAgreementDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        DialogViews.click(w, R.id.tv_confirm_withdrawal);
        // The server refuses because no ID card exists yet; the refusal also starts the upload
        // screen read below.
        waitFor(() -> ShadowToast.showedToast("请先上传身份证照片"));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(UploadIdCardActivity.class.getName(), next.getComponent().getClassName());

        // the ID card's two sides, picked from the phone's gallery on the upload screen the refusal opened
        Gallery.holdPhoto(800, 500);
        // Permissions are granted before the screen is built so the gallery pick is not held up by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        UploadIdCardActivity upload = Robolectric.buildActivity(UploadIdCardActivity.class, next).setup().get();
        for (int side : new int[]{R.id.iv_id_card_front, R.id.iv_id_card_back}) {
            // each side reads which it is (正面, 反面) before its photo is picked
            assertTrue(((ImageView) upload.findViewById(side)).getDrawable() != null);
            // Without these frames the second side's tap would fall inside the 600 ms guard left
            // by the first and be ignored.
            frames(upload); // the picker ignores a tap within 600 ms of its last one
            tap(upload.findViewById(side));
            Activity picker = Gallery.pickFrom(upload);
            waitFor(picker::isFinishing);
            // The loading overlay hides once that side's photo is processed, so the next side is
            // tapped only after the first one is done.
            waitFor(() -> upload.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        }
        tap(upload.findViewById(R.id.tv_confirm));
        waitFor(upload::isFinishing);
        assertTrue(ShadowToast.showedToast("上传成功"));
        // The last withdraw tap was at the agreement step; waiting past two seconds keeps this tap
        // from being dropped by the same tap guard.
        Thread.sleep(2100);
        tap(w.findViewById(R.id.withdraw_tv_to_withdraw));
        DialogViews.click(w, R.id.tv_confirm_withdrawal);
        // The screen finishes only on a successful withdrawal, so this waits for the server's
        // acceptance.
        waitFor(w::isFinishing);
        assertTrue(ShadowToast.showedToast("提现成功，请等待审核结果"));

        WithdraDetailsActivity records = Robolectric.buildActivity(WithdraDetailsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        // Checking the child count as well as the item count ensures the row has been laid out
        // before it is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertSeen(row);
        assertEquals("待处理", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertEquals("-10000", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView income = wallet.findViewById(R.id.withdraw_income);
        // 11826 − 10000 = 1826; the wallet shows it with one decimal place.
        waitFor(() -> income.getText().toString().equals("1826.0"));
        assertSeen(income);
        // 50000 − 10000 = 40000, which shows the withdrawal counts against today's limit.
        assertEquals("本日剩余可提现星尘：40000", ((TextView) withdrawFromWallet().findViewById(R.id.tv_today_remind_withdraw)).getText().toString());
    }

    /** The withdrawal screen the wallet opens with its figures once the e-signing service reports the contract signed. */
    private static WithdrawActivity withdrawFromWallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView income = wallet.findViewById(R.id.withdraw_income);
        // The income fills once the wallet data has loaded; the event posted next would otherwise
        // reach a wallet without its figures.
        waitFor(() -> income.getText().length() > 0);
        // The wallet reacts to this event by starting the withdrawal screen, which the assertion
        // on its started intent confirms.
        EventBus.getDefault().post(new FinishActivityBean()); // the signing's push, as PushManager hands it on
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
    }

    /** The content line of the confirm dialog the activity shows, or null. */
    static String dialogContent(FragmentActivity a) {
        // Idling the main looper runs pending fragment transactions so a just-requested dialog is
        // in the fragment list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments whose dialog is not yet created are skipped, so the search ends with null
            // instead of failing.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                TextView t = ((DialogFragment) f).getDialog().findViewById(R.id.dialog_content);
                if (t != null) {
                    // Checking that the text is visible makes a hidden dialog line fail the test
                    // instead of passing by its text alone.
                    assertSeen(t);
                    return t.getText().toString();
                }
            }
        }
        // Null lets callers poll until a dialog appears, as the second wallet step does.
        return null;
    }
}
