/*
 * Buys VIP for PHONE with buyVipPay (financePlatform 3, subscriptionId "1"), which gives the
 * account one privilege card. The card is then driven through MyVipCarListActivity: the status
 * icon turns it off, which the server then reports as cardStatus 2, and delete plus confirm
 * empties both the screen list and the server's list.
 */
package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The privilege card that VIP brings is listed, turned off and deleted. */
@Config(qualifiers = "w360dp-h740dp")
public class VipCardsJobTest extends ServerTest {
    @Test
    public void turnOffThenDeleteTheCard() {
        login(PHONE);
        Map<String, Object> buy = new HashMap<>();
        buy.put("financePlatform", 3);
        buy.put("subscriptionId", "1");
        // The purchase must answer 0 before the activity is built; otherwise the list would load
        // with no card.
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(buy).blockingFirst().getCode());
        ApiChatRoomService api = BanyouModule.createService(ApiChatRoomService.class);
        Map<String, Object> q = new HashMap<>();
        // The same query map, with an empty queryUserId, is reused for every getVipCardList poll
        // below.
        q.put("queryUserId", "");

        MyVipCarListActivity a = Robolectric.buildActivity(MyVipCarListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Requires both exactly one item and a bound holder, since the count can reach 1 before
        // layout binds row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertSeen(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_name_tv));
        seenText(list.findViewHolderForAdapterPosition(0).itemView, "剩余次数："); // the counts say what they count
        seenText(list.findViewHolderForAdapterPosition(0).itemView, "今日剩余");
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_status_iv));
        // Polls the server rather than the screen until the first card reports status 2, the state
        // the toggle leads to.
        waitFor(() -> api.getVipCardList(q).blockingFirst().getData().get(0).getCardStatus() == 2);
        // the row is bound again with its new state
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.isShown());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del));
        DialogViews.click(a, R.id.dialog_confirm);
        // An item count of 0 on screen is then confirmed against the server's own list.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        List<ChatRoomVipCardList.DataBean> left = api.getVipCardList(q).blockingFirst().getData();
        assertEquals(0, left.size());
    }
}
