package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

// Dispatch orders / auction ranking on mic (host tools of the room's "more" menu); the host's page
// follows his dispatch and the auction ranking as he opens and ends them.
@Config(qualifiers = "w360dp-h740dp")
public class DispatchOrderJobTest extends RoomTest {
    private static final int ROOM = 100001;

    @Test
    public void hostDispatchesAnOrderAndRunsTheAuctionRanking() {
        login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoomModelView model = new ChatRoomModelView(room);
        assertNull(roomOnce(model, i -> true).getDistributeLeafletsDto()); // no order open: the room shows no dispatch
        Dialog d = orderDialog(room, model);
        type(d.findViewById(R.id.dialog_content_edt), "  两人开黑，段位钻石以上  ");
        tap(d.findViewById(R.id.dialog_confirm));
        waitFor(() -> model.getSetSendOrdersMutableLiveData().getValue() != null);
        assertEquals(0, model.getSetSendOrdersMutableLiveData().getValue().getCode());
        assertEquals("两人开黑，段位钻石以上", roomOnce(model, i -> i.getDistributeLeafletsDto() != null)
                .getDistributeLeafletsDto().getDemand());

        model.startAuction(ROOM);
        roomOnce(model, i -> i.getAuction() == 1);
        model.endAuction(ROOM);
        roomOnce(model, i -> i.getAuction() == 0);
    }

    @Test
    public void theHostsPageFollowsHisDispatchAndTheAuction() {
        login("13800000002"); // 清风交友's owner, already on its host seat, enters it
        sit(100002, 0);
        NewChatRoomGalleryActivity room = open(100002, "清风交友");
        View page = page(room);
        tapWhenSeen(page.findViewById(R.id.iv_distribute_leaflets));
        waitFor(() -> fragment(room, DialogDispatchRequirements.class) != null);
        View d = dialogView(room, DialogDispatchRequirements.class);
        type((TextView) d.findViewById(R.id.et_requirements), "两人开黑");
        tap(d.findViewById(R.id.tv_sure));
        TextView time = page.findViewById(R.id.tv_time_count); // 试音中, beside 订单要求, which a user taps to read the order
        waitFor(() -> seen(time));
        assertReadableOnCover(room, time);
        assertReadableOnCover(room, page.findViewById(R.id.tv_distribute_requirements));
        tapWhenSeen(page.findViewById(R.id.iv_finish_distribute_leaflets)); // dispatching: he may end it
        waitFor(() -> seen(page.findViewById(R.id.iv_distribute_leaflets)));

        ChatRoomModelView model = new ChatRoomModelView(room);
        model.startAuction(100002);
        waitFor(() -> page.findViewById(R.id.host_name_rank) != null && seen(page.findViewById(R.id.host_name_rank))); // the host's row: the ranking's
        seenText(page, "魅力第一"); // the ranking's leaders beside the host, none yet
        seenText(page, "财富第一");
        TextView wealthFirst = page.findViewById(R.id.wealth_rank_number_one_nikeName_tv);
        waitFor(() -> "虚位以待".contentEquals(wealthFirst.getText()) && seen(wealthFirst));
        login(PHONE); // 星河 gives the host a gift in his room
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", 100002);
        gift.put("giftId", 3);
        gift.put("giftCount", 1);
        gift.put("receiveIds", "1000002");
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).giveLiveGift(gift).blockingFirst().getCode());
        login("13800000002");
        waitFor(() -> "星河".contentEquals(wealthFirst.getText())); // the giver leads the wealth ranking
        assertSeen(wealthFirst);
        TextView gave = page.findViewById(R.id.last_gift_tv); // the last-gift bar: 星河 送给 清风
        assertSeen(gave);
        assertEquals("送给", gave.getText().toString());
        tap(page.findViewById(R.id.on_wealth_rank_iv)); // 财富榜 opens its list with him, 收起 closes it
        waitFor(() -> seen(page.findViewById(R.id.wealth_rank_ll)) && find(page.findViewById(R.id.wealth_rank_rv), "星河") != null);
        tap(page.findViewById(R.id.off_wealth_rank_iv));
        tap(page.findViewById(R.id.on_glamour_rank_iv)); // 魅力榜 opens its list, 收起 closes it
        waitFor(() -> seen(page.findViewById(R.id.glamour_rank_lL)));
        tap(page.findViewById(R.id.off_glamour_rank_iv));
        model.endAuction(100002);
        waitFor(() -> seen(page.findViewById(R.id.host_head_view_rl)));
    }

    @Test
    public void anEmptyOrderIsRefusedBeforeItIsSent() {
        login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoomModelView model = new ChatRoomModelView(room);
        Dialog d = orderDialog(room, model);
        type(d.findViewById(R.id.dialog_content_edt), "   ");
        tap(d.findViewById(R.id.dialog_confirm));
        assertTrue(ShadowToast.showedToast("请输入派单要求"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(model.getSetSendOrdersMutableLiveData().getValue());
    }

    /** A member reads the open order's requirement as the room shows it: the text, with neither 取消 nor 确定 to press. */
    @Test
    public void theOrdersRequirementShowsReadOnly() {
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogDispatchRequirements dialog = new DialogDispatchRequirements();
        dialog.setRequirement("两人开黑，段位钻石以上");
        dialog.show(room.getSupportFragmentManager()).setWidth(280).setHeight(360).setMargin(47);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = dialog.getDialog();
        assertSeen(d.findViewById(R.id.et_requirements));
        assertEquals("两人开黑，段位钻石以上", ((TextView) d.findViewById(R.id.et_requirements)).getText().toString());
        assertFalse(d.findViewById(R.id.tv_sure).isShown());
        assertFalse(d.findViewById(R.id.tv_cancel).isShown());
    }

    /** Opens the order dialog as the room controller's "more" menu does, its text going to sendOrders. */
    private static Dialog orderDialog(AppCompatActivity room, ChatRoomModelView model) {
        DialogCreateChatOrder dialog = new DialogCreateChatOrder();
        dialog.setSendChatOrderContentListener(content -> model.sendOrders(ROOM, content));
        dialog.show(room.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private static ChatRoomInfo.DataBean roomOnce(ChatRoomModelView model, Predicate<ChatRoomInfo.DataBean> holds) {
        model.getmChatRoomInfo().setValue(null);
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", ROOM);
        waitFor(() -> {
            ChatRoomInfo info = model.getmChatRoomInfo().getValue();
            if (info != null && holds.test(info.getData())) return true;
            model.getRoomInfo(params);
            return false;
        });
        return model.getmChatRoomInfo().getValue().getData();
    }
}
