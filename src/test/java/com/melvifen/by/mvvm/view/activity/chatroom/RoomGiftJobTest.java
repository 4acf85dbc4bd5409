package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

// Job 21: a member sends the seated host a gift from the room's gift panel and pays for it;
// a gift beyond his balance is refused and costs nothing.
public class RoomGiftJobTest extends RoomTest {

    @Test
    public void sendsTheHostAGift() {
        ownerOnHostSeat();
        login("13800000002");
        double before = diamonds();
        send("跑车", "1");
        waitFor(() -> "赠送礼物成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 520, diamonds(), 0);
    }

    @Test
    public void giftBeyondTheBalanceIsRefused() {
        ownerOnHostSeat();
        login("13800000002");
        double before = diamonds();
        send("城堡", "10");
        waitFor(() -> "星钻不足".equals(ShadowToast.getTextOfLatestToast())); // checked against the wallet before sending
        assertEquals(before, diamonds(), 0);
    }

    /** Opens the gift panel, picks the gift and the seated host, sets the count and sends. */
    private void send(String gift, String count) {
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        page(room).findViewById(R.id.send_gift_iv).performClick();
        waitFor(() -> fragment(room, DialogCtGiftNew.class) != null
                && find(dialogView(room, DialogCtGiftNew.class), gift) != null);
        View panel = dialogView(room, DialogCtGiftNew.class);
        clickRow(panel, gift);
        RecyclerView hosts = panel.findViewById(R.id.dialog_host_rv);
        assertEquals(1, hosts.getChildCount()); // the host, the only one seated
        hosts.getChildAt(0).performClick();
        ((TextView) panel.findViewById(R.id.et_num)).setText(count); // as the count picker sets it
        panel.findViewById(R.id.send_gift).performClick();
    }

    static double diamonds() {
        return BanyouModule.createService(ApiChatRoomService.class).getWalletInfo(new HashMap<>()).blockingFirst().getData().getDiamond();
    }
}
