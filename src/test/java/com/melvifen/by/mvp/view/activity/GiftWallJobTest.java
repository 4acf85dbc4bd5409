/*
 * Tests the gift wall and the received gift records with one gift sent through the API by
 * heartFromAFriend. The wall test checks the lit count, which gift is lit, that hiding keeps only
 * received gifts, and that a picture is big enough to see. The record tests drive the delete mode
 * on the received page, including select all on an emptied page and after the activity is
 * recreated. Each test starts logged in as the receiving user.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_base.utils.SPUserUtils;
import com.melvifen.by.mvp.view.fragment.GiftListDetailFragment;
import com.p.component_data.bean.GiftWallCollectBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** The gift wall lights the gifts a user has received; a received-gift record can be hidden. */
public class GiftWallJobTest extends ServerTest {
    /** User 2 gives user 1 a heart in a room; user 1 is logged in after; returns user 1's id. */
    private String heartFromAFriend() {
        login(PHONE);
        // The receiver's id is read while that user is logged in, before switching to the sender.
        String uid = SPUserUtils.getString("cmi_user_id");
        login("13800000002");
        Map<String, Object> gift = new HashMap<>();
        // Gift 3 is sent once in room 100001 to the first user; any code but 0 stops the test
        // here.
        gift.put("roomid", 100001);
        gift.put("giftId", 3);
        gift.put("giftCount", 1);
        gift.put("receiveIds", uid);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).giveLiveGift(gift).blockingFirst().getCode());
        login(PHONE);
        return uid;
    }

    @Test
    public void receivedGiftIsLitAndHideLeavesOutTheRest() {
        String uid = heartFromAFriend();

        GiftWallActivity a = Robolectric.buildActivity(GiftWallActivity.class, new Intent().putExtra("uid", uid)).setup().get();
        TextView count = a.findViewById(R.id.tv_gift_number);
        // "已收集 1/5" means 1 of the 5 gifts is lit, which matches the adapter size checked below.
        waitFor(() -> count.getText().toString().equals("已收集 1/5"));
        assertSeen(count);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
        assertEquals(5, adapter.getData().size());
        // The received gift sits at index 2 of the full wall and has highlight 1.
        assertEquals(1, ((GiftWallCollectBean.AppGiftWallCollectBean) adapter.getData().get(2)).getHighLight());
        tap(a.findViewById(R.id.tv_hide));
        RecyclerView wall = a.findViewById(R.id.rv_list);
        // After hiding, both the data and the drawn rows must drop to the one lit gift.
        waitFor(() -> adapter.getData().size() == 1 && wall.getChildCount() == 1);
        assertSeen(wall.getChildAt(0));
        View picture = wall.getChildAt(0).findViewById(R.id.iv_gift);
        assertSeen(picture);
        float dp = picture.getResources().getDisplayMetrics().density;
        // 24 dp is converted with the screen density; at density 2 the picture needs at least 48
        // by 48 pixels.
        assertTrue("the gift's picture is too small to make out", picture.getWidth() >= 24 * dp && picture.getHeight() >= 24 * dp);
        assertEquals("爱心", ((GiftWallCollectBean.AppGiftWallCollectBean) adapter.getData().get(0)).getGiftName());
    }

    @Test
    public void hideAReceivedGiftRecord() {
        heartFromAFriend();
        GiftRecordActivity a = Robolectric.buildActivity(GiftRecordActivity.class).setup().get();
        tap(a.findViewById(R.id.send_gift_rl));
        // The pager's scroll has to play out before the received page's fragment and views are
        // used.
        frames(a); // the pager scrolls to the page
        GiftListDetailFragment received = (GiftListDetailFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftListDetailFragment && f.getArguments().getInt("giftType") == 1).findFirst().get();
        RecyclerView rows = received.getView().findViewById(R.id.recyclerview);
        View refresh = received.getView().findViewById(R.id.layout_refresh); // the page's refresh on being shown is over
        // The refresh layout's mState is read by reflection; 0 is taken as no refresh in progress,
        // so the shown row is final.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1 && (int) ReflectionHelpers.getField(refresh, "mState") == 0);
        assertSeen(rows.getChildAt(0));
        // Outside delete mode a row's check box is not shown.
        assertFalse("a row offers its check before 删除 is chosen", rows.getChildAt(0).findViewById(R.id.report_reason_sel_check).isShown());
        tap(a.findViewById(R.id.iv_delete));
        waitFor(() -> received.getView().findViewById(R.id.ll_select_all).getWidth() > 0);
        tap(rows.getChildAt(0)); // the row is chosen, and its check shows it
        waitFor(() -> ((CheckBox) rows.getChildAt(0).findViewById(R.id.report_reason_sel_check)).isChecked());
        assertSeen(rows.getChildAt(0).findViewById(R.id.report_reason_sel_check));
        // A second tap clears the row's check, so select all below then chooses the page, not the
        // single row.
        tap(rows.getChildAt(0));
        tap(received.getView().findViewById(R.id.ll_select_all));
        tap(received.getView().findViewById(R.id.tv_delete));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        View selectAll = received.getView().findViewById(R.id.ll_select_all); // the emptied page is not all chosen
        seenText(selectAll, "分页全选");
        // Once the page is empty after the delete, the select-all box must be unchecked.
        assertFalse(((CheckBox) selectAll.findViewById(R.id.report_reason_sel_check)).isChecked());
    }

    @Test
    public void deleteStillOpensOnTheShownPageAfterTheScreenTurns() {
        heartFromAFriend();
        // recreate rebuilds the activity from its saved state, as on a screen turn.
        GiftRecordActivity a = Robolectric.buildActivity(GiftRecordActivity.class).setup().recreate().get(); // turned, rebuilt from its saved state
        frames(a);
        tap(a.findViewById(R.id.iv_delete));
        // The page with giftType 2 is the one shown after the rebuild; delete mode must show its
        // bottom bar.
        GiftListDetailFragment shown = (GiftListDetailFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftListDetailFragment && f.getArguments().getInt("giftType") == 2).findFirst().get();
        waitFor(() -> shown.getView().findViewById(R.id.ll_bottom).getWidth() > 0);
    }
}
