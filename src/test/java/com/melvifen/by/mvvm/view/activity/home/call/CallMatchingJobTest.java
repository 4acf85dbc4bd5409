package com.melvifen.by.mvvm.view.activity.home.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.view.activity.AttentionListActivity;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ConversationService;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPayCallVioce;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.service.MatchCallService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * 1-to-1 random voice-call matching: wait for a match, refused twice, cancel; a match is offered to the
 * waiting user, who accepts it into the call screen, where a gift lengthens the call; after the hang-up the finish
 * screen matches again.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallMatchingJobTest extends ServerTest {

    /** Opens the matching screen as the home screen's call entry does. */
    private static CallMatchingListActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallMatchingListActivity.startActivity(from, 0, null, true);
        ActivityController<CallMatchingListActivity> c =
                Robolectric.buildActivity(CallMatchingListActivity.class, shadowOf(from).getNextStartedActivity()).create();
        // the endless scanning ripple would keep the main looper busy for ever
        c.get().findViewById(R.id.iv_scan1).clearAnimation();
        return c.start().postCreate(null).resume().visible().get();
    }

    private static String status(CallMatchingListActivity a) {
        return ((TextView) a.findViewById(R.id.status_tv)).getText().toString();
    }

    @Test
    public void choosingGenderWaitsForMatchAndCancelEndsIt() {
        login(PHONE);
        CallMatchingListActivity a = open();
        tap(a.findViewById(R.id.iv_matching_boy));
        waitFor(() -> "匹配中...".equals(status(a)));
        // the screen shows that at once; the server has taken the match up once it answers
        waitFor(() -> ReflectionHelpers.<FindModelView>getField(a, "mFindModelView").getmStartMatchingCallMutableLiveData().getValue() != null);
        assertEquals(View.GONE, a.findViewById(R.id.ll_matching_choice).getVisibility());
        assertSeen(a.findViewById(R.id.cancel_match_room_tv));

        // a second start while waiting is refused, and the screen keeps the cancel control
        CallMatchingListActivity b = open();
        tap(b.findViewById(R.id.iv_matching_sex));
        waitFor(() -> "已在匹配中".equals(status(b)));
        assertSeen(b.findViewById(R.id.status_tv));
        assertSeen(b.findViewById(R.id.cancel_match_room_tv));

        tap(b.findViewById(R.id.cancel_match_room_tv));
        waitFor(b::isFinishing);
        CallMatchingListActivity c = open();
        tap(c.findViewById(R.id.iv_matching_girl));
        waitFor(() -> "匹配中...".equals(status(c)));
        assertSeen(c.findViewById(R.id.waiting_matching_call_time_tv));
    }

    /** Closed before its balance check answers, the pay dialog tells a short balance and opens no recharge dialog. */
    @Test
    public void aShortBalanceAfterThePayDialogClosedIsOnlyTold() {
        String other = login("13800000002").getData().getUid();
        login(PHONE);
        Map<String, Object> give = new HashMap<>(); // 4950 of his 5000 diamonds go to another user
        give.put("toUserId", other);
        give.put("diamond", "4950");
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).diamondSendToSomeone(BuildParams.getInstance().getBodyByJson(give)).blockingFirst().getCode());
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogPayCallVioce pay = new DialogPayCallVioce();
        pay.show(screen.getSupportFragmentManager());
        waitFor(() -> pay.getDialog() != null && RoomTest.seen(pay.getDialog().findViewById(R.id.close_iv)));
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); }); // an answer's crash, which ends the app on a phone
        try {
            tap(pay.getDialog().findViewById(R.id.pay_call_time_ll));
            tap(pay.getDialog().findViewById(R.id.close_iv));
            screen.getSupportFragmentManager().executePendingTransactions(); // gone before the answer is read
            waitFor(() -> ShadowToast.showedToast("您的余额不足，请充值哦~"));
        } finally {
            main.setUncaughtExceptionHandler(was);
        }
    }

    /** The TextView under the view that holds this text. */
    private static View shownText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static double diamonds() {
        return ((MyWalletInfo) new GetWalletInfoModel().getWalletInfo(new HashMap<>()).blockingFirst()).getData().getDiamond();
    }

    @Test
    public void theWaitingUserAcceptsTheMatchIntoTheCallAndAGiftLengthensIt() {
        login("13800000002");
        PrivateChatJobTest.imLogin(); // this phone's user waits for a match (as the matching screen starts it) on his follow list
        FindModelView mine = new FindModelView(RuntimeEnvironment.getApplication());
        mine.startMatch(3);
        waitFor(() -> mine.getmStartMatchingCallMutableLiveData().getValue() != null);
        AttentionListActivity waiting = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        View offer = waiting.getWindow().getDecorView().findViewById(R.id.layout_match);
        assertEquals(View.GONE, offer.getVisibility());

        // another user starts matching: the waiting user's screen offers the match
        login(PHONE);
        FindModelView other = new FindModelView(RuntimeEnvironment.getApplication());
        other.startMatch(3);
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        assertSeen(shownText(offer, "语音匹配")); // the offer says what it is

        // accepted, the call starts for both: this phone opens the call screen, whose call service the system runs
        login("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        MatchCallService service = Robolectric.buildService(MatchCallService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MatchCallService.class), service.onBind(null));
        tap(offer);
        waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent started = shadowOf(waiting).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, started).setup();
        ConversationActivity call = screen.get();
        TextView time = call.findViewById(R.id.tv_time);
        waitFor(() -> "03:00".contentEquals(time.getText()));
        assertSeen(time);
        tap(call.findViewById(R.id.send_gift_tv)); // a gift of 100 diamonds adds a minute
        // the minute is added when the gift's push comes in, which may be after the wallet's answer: the
        // next second is let pass only once the call shows it
        PrivateChatJobTest.seen(() -> PrivateChatJobTest.shown(call.findViewById(R.id.mRecyclerView), "我 使用加时功能，通话时长+1分钟"));
        waitFor(() -> diamonds() == 4900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "03:59".contentEquals(time.getText()));
        assertSeen(time);

        tap(call.findViewById(R.id.iv_rule_match)); // 规则 shows the call's rules
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).getWidth() > 0);
        seenText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "匹配规则");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));

        seenText(call.getWindow().getDecorView(), "麦克风"); // the mic's mark says what it switches
        tap(call.findViewById(R.id.iv_microphone));
        assertTrue(call.findViewById(R.id.iv_microphone).isSelected()); // muted

        tap(call.findViewById(R.id.iv_publish)); // 公开身份
        TextView publish = call.findViewById(R.id.publish_tv);
        waitFor(() -> "已经公开".contentEquals(publish.getText()));
        assertSeen(publish);

        // the other user shows his identity too: his picture opens his card, with his labelled counts
        login(PHONE);
        assertEquals(0, BanyouModule.createService(ConversationService.class).openIdentity(new HashMap<>()).blockingFirst().getCode());
        login("13800000002");
        TextView otherName = call.findViewById(R.id.other_name);
        waitFor(() -> "星河".contentEquals(otherName.getText()));
        tap(call.findViewById(R.id.iv_other_photo));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_in_come_count) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_in_come_count).getWidth() > 0);
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        seenText(card, "星河");
        seenText(card, "收礼");
        ConversationActivity turned = screen.recreate().get(); // turned with the card open, the screen comes back with it
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_in_come_count) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_in_come_count).getWidth() > 0);
        seenText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "星河");
        ShadowDialog.getLatestDialog().dismiss();

        tap(turned.findViewById(R.id.ivHandup)); // hanging up ends the call for both
        waitFor(() -> turned.isFinishing() && !BaseActivity.isCallVisibility);
        // the finish screen shows the other user and the call's length, and matches again with a free match left
        Intent finish = shadowOf(turned).getNextStartedActivity();
        assertNotNull("no finish screen after the call", finish);
        ConversationFinishActivity end = Robolectric.buildActivity(ConversationFinishActivity.class, finish).setup().get();
        seenText(end.getWindow().getDecorView(), "星河");
        seenText(end.getWindow().getDecorView(), "通话时长 00:02");
        waitFor(() -> "剩余2次".contentEquals(((TextView) end.findViewById(R.id.pay_call_time_detail)).getText()));
        seenText(end.getWindow().getDecorView(), "继续匹配");
        tap(end.findViewById(R.id.pay_call_match_times_ll));
        assertTrue(end.isFinishing());
        assertEquals(CallMatchingListActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        // the call's countdown has stopped: a while later the main screen shows no call bar
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, main.getWindow().getDecorView().findViewById(R.id.layout_call).getVisibility());
    }
}
