package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.fragment.live.BackBagGiftFragment;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A member sends the seated host a gift from the room's gift panel and pays for it, and his public
// screen shows it; the host's page shows it too (the server's CtGift push), his seat's counter what he
// received; a gift beyond his balance is refused and costs nothing; a gift from his bag costs nothing more
// and leaves the bag; the 贵族 tab's gifts are shown but not given by one without nobility.
public class RoomGiftJobTest extends RoomTest {

    @Test
    public void nobleGiftsAreShownButRefusedToANonNoble() {
        ownerOnHostSeat();
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        View panel = openTab(room, "贵族");
        frames(panel.getRootView());
        waitFor(() -> find(panel, "王者权杖") != null);
        assertSeen(find(panel, "王者权杖"));
        assertSeen(((View) find(panel, "王者权杖").getParent().getParent()).findViewById(R.id.isLock_img_iv)); // the lock mark
        clickRow(panel, "王者权杖");
        TextView refusal = panel.findViewById(R.id.show_isLock_gift_tv);
        waitFor(() -> refusal.getWidth() > 0);
        assertSeen(refusal); // in place of the send button
        assertEquals("贵族3级及以上可赠送", refusal.getText().toString());
        assertEquals(View.GONE, panel.findViewById(R.id.show_send_gift_ll).getVisibility());
        Map<String, Object> gift = new HashMap<>(); // nor does the server take it, sent all the same
        gift.put("roomid", ROOM);
        gift.put("giftId", 102);
        gift.put("giftCount", 1);
        gift.put("receiveIds", "1000001"); // the seated host
        assertEquals("贵族3级及以上可赠送", BanyouModule.createService(ApiChatRoomService.class).giveLiveGift(gift).blockingFirst().getMsg());
    }

    @Test
    public void sendsTheHostAGift() {
        ownerOnHostSeat();
        login("13800000002");
        double before = diamonds();
        NewChatRoomGalleryActivity room = send("跑车", "1");
        waitFor(() -> ShadowToast.showedToast("赠送礼物成功"));
        assertEquals(before - 520, diamonds(), 0);
        RecyclerView chat = page(room).findViewById(R.id.chat_rv_view);
        fragment(room, DialogCtGiftNew.class).dismiss(); // as the user closes the panel
        waitFor(() -> line(chat, "清风:送给星河 1个跑车") != null);
        frames(room); // the list slides the new row in
        assertSeen(line(chat, "清风:送给星河 1个跑车"));
    }

    /** From the host's card: the panel closed before the server answers, the gift still goes and the page carries on. */
    @Test
    public void aGiftSentFromTheHostsCardAsItsPanelClosesStillGoes() {
        ownerOnHostSeat();
        login("13800000002");
        double before = diamonds();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        tap(page(room).findViewById(R.id.host_head));
        waitFor(() -> fragment(room, ChatUserNewDialog.class) != null && seen(dialogView(room, ChatUserNewDialog.class).findViewById(R.id.layout_send_gift)));
        tap(dialogView(room, ChatUserNewDialog.class).findViewById(R.id.layout_send_gift));
        waitFor(() -> fragment(room, DialogCtGiftNew.class) != null && find(dialogView(room, DialogCtGiftNew.class), "跑车") != null);
        View panel = dialogView(room, DialogCtGiftNew.class);
        clickRow(panel, "跑车");
        tap(panel.findViewById(R.id.send_gift));
        fragment(room, DialogCtGiftNew.class).dismiss(); // closed before the server answers
        waitFor(() -> ShadowToast.showedToast("赠送礼物成功"));
        assertEquals(before - 520, diamonds(), 0);
    }

    @Test
    public void theHostSeesTheGift() {
        ownerOnHostSeat();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        TextView last = page(room).findViewById(R.id.all_gift_name_tv);
        login("13800000002");
        giveGift(4, "1000001"); // 跑车
        login(PHONE);
        waitFor(() -> "跑车x1".contentEquals(last.getText()));
        assertSeen(last);
        TextView sender = page(room).findViewById(R.id.all_send_name_tv);
        assertSeen(sender);
        assertEquals("清风", sender.getText().toString());
        TextView gave = page(room).findViewById(R.id.last_gift_tv); // the bar reads 清风 送给 星河 跑车x1
        assertSeen(gave);
        assertEquals("送给", gave.getText().toString());
        TextView receiver = page(room).findViewById(R.id.all_recive_name_tv);
        assertSeen(receiver);
        assertEquals("星河", receiver.getText().toString());
        TextView counter = page(room).findViewById(R.id.host_head_view_rl).findViewById(R.id.giftScore_tv); // the host seat's
        waitFor(() -> "520".contentEquals(counter.getText())); // what he received
        assertSeen(counter);
        for (TextView t : new TextView[]{sender, gave, receiver, last, counter}) assertReadableOnCover(room, t); // on the room's picture
    }

    @Test
    public void giftBeyondTheBalanceIsRefused() {
        ownerOnHostSeat();
        login("13800000002");
        double before = diamonds();
        send("城堡", "10");
        waitFor(() -> ShadowToast.showedToast("星钻不足")); // checked against the wallet before sending
        assertEquals(before, diamonds(), 0);
    }

    @Test
    public void sendsTheHostAGiftFromTheBag() throws InterruptedException {
        ownerOnHostSeat();
        String host = SPUserUtils.getString("cmi_user_id");
        login("13800000002");
        // two treasure-hunt tickets come with two lollipops, which go to the bag
        Map<String, Object> tickets = new HashMap<>();
        tickets.put("ticketId", "31");
        tickets.put("number", 2);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).buyTicket(tickets).blockingFirst().getCode());

        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        View panel = openTab(room, "背包"); // the bag, the last tab
        frames(panel.getRootView());
        waitFor(() -> {
            BackBagGiftFragment bag = fragment(room, BackBagGiftFragment.class);
            return bag != null && bag.getView() != null && find(bag.getView(), "棒棒糖") != null;
        });
        clickRow(fragment(room, BackBagGiftFragment.class).getView(), "棒棒糖");
        RecyclerView hosts = panel.findViewById(R.id.dialog_host_rv);
        waitFor(() -> hosts.getChildCount() == 1);
        tap(hosts.getChildAt(0));
        pauseAsAUser(); // ButtonDelayUtil's guard against quick taps
        tap(panel.findViewById(R.id.send_gift));

        Map<String, Object> q = new HashMap<>();
        q.put("userId", host);
        waitFor(() -> !BanyouModule.createService(BanyouRequeseInterface.class).giftWallList(q).blockingFirst().getData().getList().isEmpty());
        assertEquals("棒棒糖", BanyouModule.createService(BanyouRequeseInterface.class).giftWallList(q).blockingFirst()
                .getData().getList().get(0).getGiftName());
        BagListInfo bag = BanyouModule.createService(ApiChatRoomService.class).userBackpack(new HashMap<>()).blockingFirst().getData();
        assertEquals(1, bag.getList().get(0).getCount());
        assertEquals(10, bag.getTotalPrice());
    }

    @Test
    public void huntsForTheHostFromThePanelsHuntTab() {
        ownerOnHostSeat();
        String host = SPUserUtils.getString("cmi_user_id");
        login("13800000002");
        Map<String, Object> tickets = new HashMap<>();
        tickets.put("ticketId", "31");
        tickets.put("number", 1);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).buyTicket(tickets).blockingFirst().getCode());

        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        View panel = openTab(room, "寻宝");
        waitFor(() -> popup(room, R.id.tv_sure) != null); // the hunt's first notice: its two buttons read on one line each
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_sure}) assertEquals(1, ((TextView) popup(room, id)).getLineCount());
        RecyclerView hosts = panel.findViewById(R.id.dialog_host_rv);
        waitFor(() -> hosts.getChildCount() == 1 && find(panel, "寻宝1次") != null && find(panel, "寻宝10次") != null); // both draws, side by side
        tap(hosts.getChildAt(0));
        assertLight(find(panel, "寻宝1次"));
        tap(find(panel, "寻宝1次"));
        Map<String, Object> q = new HashMap<>();
        q.put("userId", host);
        waitFor(() -> !BanyouModule.createService(BanyouRequeseInterface.class).giftWallList(q).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void usesAPrivilegeCardFromThePanel() {
        ownerOnHostSeat();
        login("13800000002");
        Map<String, Object> buy = new HashMap<>();
        buy.put("financePlatform", 3);
        buy.put("subscriptionId", "1");
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(buy).blockingFirst().getCode()); // VIP brings a card

        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        View panel = openTab(room, "特权");
        frames(panel.getRootView());
        waitFor(() -> find(panel, "VIP特权卡") != null && find(panel, "使用") != null);
        assertLight(find(panel, "VIP特权卡"));
        assertLight(find(panel, "今日剩余1/1次"));
        assertLight(find(panel, "使用"));
        clickRow(panel, "VIP特权卡");
        tap(find(panel, "使用"));
        Map<String, Object> q = new HashMap<>();
        q.put("queryUserId", "");
        waitFor(() -> BanyouModule.createService(ApiChatRoomService.class).getVipCardList(q).blockingFirst().getData().get(0).getDailyRemainCount() == 0);
    }

    /** Text a user can read on the panel's dark ground (#222233, not quite opaque). */
    private static void assertLight(TextView t) {
        assertTrue(t.getText() + " is dark on the dark panel", Color.luminance(t.getCurrentTextColor()) > 0.5f);
    }

    @Test
    public void luckyStarsBoughtWithDiamondsOpenABlindBoxForTheHost() {
        login(PHONE);
        String host = SPUserUtils.getString("cmi_user_id");
        login("13800000002");
        double before = diamonds();
        ChatRoomModelView vm = new ChatRoomModelView();
        vm.diamondToLuckyStar(20, ROOM);
        waitFor(() -> vm.getRechargeLukyStarMutableLiveData().getValue() != null);
        assertEquals(before - 20, diamonds(), 0);
        assertEquals(20, wallet().getLuckyStar(), 0);

        vm.useBlindBox("1", ROOM, List.of(host)); // the lucky box, 20 stars
        waitFor(() -> vm.getUseBlindBoxMutableLiveData().getValue() != null);
        assertEquals(0, wallet().getLuckyStar(), 0);
        Map<String, Object> q = new HashMap<>();
        q.put("userId", host);
        assertEquals(1, BanyouModule.createService(BanyouRequeseInterface.class).giftWallList(q).blockingFirst().getData().getList().size());
        vm.useBlindBox("1", ROOM, List.of(host));
        waitFor(() -> ShadowToast.showedToast("幸运星不足"));
    }

    private static MyWalletInfo.DataBean wallet() {
        return BanyouModule.createService(ApiChatRoomService.class).getWalletInfo(new HashMap<>()).blockingFirst().getData();
    }

    /** Opens the gift panel, picks the gift and the seated host, sets the count and sends. */
    private NewChatRoomGalleryActivity send(String gift, String count) {
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        waitFor(() -> find(page(room), "星河") != null);
        tap(page(room).findViewById(R.id.send_gift_iv));
        waitFor(() -> fragment(room, DialogCtGiftNew.class) != null
                && find(dialogView(room, DialogCtGiftNew.class), gift) != null);
        View panel = dialogView(room, DialogCtGiftNew.class);
        clickRow(panel, gift);
        RecyclerView hosts = panel.findViewById(R.id.dialog_host_rv);
        assertEquals(1, hosts.getChildCount()); // the host, the only one seated
        tap(hosts.getChildAt(0));
        type((TextView) panel.findViewById(R.id.et_num), count); // as the count picker sets it
        tap(panel.findViewById(R.id.send_gift));
        return room;
    }

    /** The chat line of the public screen that says this. */
    private static TextView line(RecyclerView chat, String text) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView t = chat.getChildAt(i).findViewById(R.id.live_msg_content_new);
            if (t != null && t.getText().toString().contains(text)) return t;
        }
        return null;
    }

    static double diamonds() {
        return BanyouModule.createService(ApiChatRoomService.class).getWalletInfo(new HashMap<>()).blockingFirst().getData().getDiamond();
    }

    /** Opens the room's gift panel from its button and taps its tab named tab; the panel. */
    private static View openTab(NewChatRoomGalleryActivity room, String tab) {
        tap(page(room).findViewById(R.id.send_gift_iv));
        waitFor(() -> fragment(room, DialogCtGiftNew.class) != null && find(dialogView(room, DialogCtGiftNew.class), tab) != null);
        View panel = dialogView(room, DialogCtGiftNew.class);
        tap((View) find(panel, tab).getParent());
        return panel;
    }
}
