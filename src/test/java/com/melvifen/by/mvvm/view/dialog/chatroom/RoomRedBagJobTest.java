/*
 * Drives the room red-packet flow end to end against the ServerTest server: one account sends a
 * packet through the send dialog, other accounts grab it through the receive dialog, and the sent
 * and received records are read back through RedBagChatRoomModelView. The helper send fills and
 * submits DialogCreateRedBag, grab builds the RedEnvelope a room message would carry for packet id
 * "1" and waits for the result panel, and firstRecord polls a record list until it has an entry.
 * Because login switches the account behind later requests, each grab or record query acts for
 * whoever logged in last.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.bean.RedBagRecodListBean;
import com.melvifen.by.mvvm.modelview.RedBagChatRoomModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.UserRedBagRecordListActivity;
import com.p.component_data.bean.RedEnvelope;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// Room red packets (send one from the room, another user grabs it, records).
@Config(qualifiers = "w360dp-h740dp")
public class RoomRedBagJobTest extends ServerTest {
    private static final int ROOM = 100001;

    @Test
    public void aRedPacketIsSentAndGrabbed() {
        login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // send hands back the shown Dialog, so the test can check that a valid send closed it.
        Dialog create = send(room, "1000", "2");
        assertFalse(create.isShowing());
        waitFor(() -> ShadowToast.showedToast("发送成功")); // the closed dialog still reports the result
        // Still logged in as PHONE, so this reads the sender's own list and waits until the new
        // packet is on it.
        RedBagRecodListBean.DataBean.ListBean sent = firstRecord(true);
        assertEquals(1000, (int) sent.getDiamond());
        assertEquals(2, sent.getNumber());

        // From here on the grab and the received-record query act as the second account.
        login("13800000002");
        TextView got = grab(room);
        assertSeen(got);
        // 1000 diamonds split into 2 shares, and this first grab is expected to get 500 of them.
        assertEquals("500", got.getText().toString());
        seenText(got.getRootView(), "星钻"); // the amount's unit beside it
        assertEquals("星河", firstRecord(false).getNickname());

        tap(got.getRootView().findViewById(R.id.red_bag_record_tv)); // his records, received ones first
        // The tap only records the intent, so the test takes it from the room's shadow and builds
        // the record activity from it.
        UserRedBagRecordListActivity records = Robolectric.buildActivity(UserRedBagRecordListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        View page = records.getWindow().getDecorView();
        waitFor(() -> withText(page, "星河的红包") != null);
        tap(seenText(page, "发出的红包")); // he sent none
        // The sent tab is empty for this account, so the title naming the sender's packet
        // disappears until the received tab is chosen again.
        waitFor(() -> withText(page, "星河的红包") == null);
        tap(seenText(page, "收到的红包"));
        waitFor(() -> withText(page, "星河的红包") != null);
        seenText(page, "星河的红包");
    }

    @Test
    public void refusedAmountsAndASecondGrab() {
        login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        send(room, "999", "2");
        // Asserted without waiting, because send has already idled the main looper after the tap.
        assertTrue(ShadowToast.showedToast("金额最低1000，最多2000000"));
        send(room, "1000", "0");
        assertTrue(ShadowToast.showedToast("红包个数最多设置20人，最少1人"));
        // Neither refused amount may reach the server: the sent list queried here has to be empty.
        RedBagChatRoomModelView none = new RedBagChatRoomModelView(room);
        none.redEnvelopeList(10, 1);
        waitFor(() -> none.getRedEnvelopeListMutableLiveData().getValue() != null);
        assertEquals(0, none.getRedEnvelopeListMutableLiveData().getValue().getData().getList().size());

        // A count of 1 means the first grabber gets the whole 1000, as checked below.
        send(room, "1000", "1");
        // Waits until the server lists the packet before any account tries to grab it.
        firstRecord(true);
        login("13800000002");
        TextView got = grab(room);
        assertSeen(got);
        assertEquals("1000", got.getText().toString());
        login("13800000003");
        // A third account grabs after the single share is gone: the success layout stays GONE and
        // the failure text shows instead.
        View second = grab(room).getRootView();
        assertEquals(View.GONE, second.findViewById(R.id.get_money_success_ll).getVisibility());
        assertSeen(second.findViewById(R.id.get_money_fail_tv));
        TextView close = second.findViewById(R.id.cancel_tv);
        assertSeen(close);
        assertEquals("知道了", close.getText().toString());
    }

    /** Fills the send dialog as the user does and taps send. */
    private static Dialog send(AppCompatActivity room, String money, String number) {
        DialogCreateRedBag dialog = new DialogCreateRedBag();
        dialog.setRoomId(ROOM);
        dialog.show(room.getSupportFragmentManager());
        // Idling lets the dialog fragment create its Dialog and views before getDialog and
        // findViewById are used.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = dialog.getDialog();
        // each field says what it takes
        assertEquals("请输入红包金额", String.valueOf(((TextView) d.findViewById(R.id.money_num_edt)).getHint()));
        assertEquals("请输入红包个数", String.valueOf(((TextView) d.findViewById(R.id.red_bag_num_edt)).getHint()));
        type(d.findViewById(R.id.money_num_edt), money);
        type(d.findViewById(R.id.red_bag_num_edt), number);
        tap(d.findViewById(R.id.send_red_bag_tv));
        // Runs the work the send tap posted, so callers can check the dialog state and the toasts
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Opens the first seed user's red packet 1, as its room message hands it, taps grab and waits for the result panel. */
    private static TextView grab(AppCompatActivity room) {
        RedEnvelope envelope = new RedEnvelope();
        envelope.setRedEnvelopeId("1");
        envelope.setRoomId(ROOM);
        envelope.setSendUserNickname("星河");
        envelope.setRedEnvelopeName("大吉大利，今晚吃鸡");
        DialogReceiveRedBag dialog = new DialogReceiveRedBag();
        dialog.setRedEnvelope(envelope);
        dialog.show(room.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = dialog.getDialog();
        tap(d.findViewById(R.id.get_red_bag_tv));
        // Each poll advances the main looper's clock by 200 ms, so any delayed step before the
        // result panel appears gets to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return DialogViews.find(room, R.id.get_red_bag_result_ll) != null;
        });
        // Callers reach the other result views through this view's root.
        return d.findViewById(R.id.get_money_success_money_tv);
    }

    private RedBagRecodListBean.DataBean.ListBean firstRecord(boolean sent) {
        // No owner is passed; this model is only used for its requests and LiveData.
        RedBagChatRoomModelView model = new RedBagChatRoomModelView(null);
        waitFor(() -> {
            RedBagRecodListBean b = model.getRedEnvelopeListMutableLiveData().getValue();
            if (b != null && !b.getData().getList().isEmpty()) return true;
            // Each failed poll issues a fresh request, so the list is fetched again until the
            // server returns at least one entry.
            if (sent) model.redEnvelopeList(10, 1);
            else model.redEnvelopesReceivedList(10, 1);
            return false;
        });
        // Safe to index: waitFor only returned once the value was non-null with a non-empty list.
        return model.getRedEnvelopeListMutableLiveData().getValue().getData().getList().get(0);
    }
}
