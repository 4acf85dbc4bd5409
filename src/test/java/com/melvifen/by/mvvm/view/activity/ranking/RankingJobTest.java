package com.melvifen.by.mvvm.view.activity.ranking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingGiftListFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.SuperStarRanListFragment;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 13: the rankings list users by what they gave, and tell the viewer his own place; the gift ranking names
 * each gift's top giver and top receiver.
 */
public class RankingJobTest extends ServerTest {

    private static Fragment page(AppRankingListActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SuperStarRanListFragment && f.getView() != null) return f;
        }
        return null;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void rankingShowsTopGiverAndOwnPlace() {
        login("13800000002");
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", 100001);
        gift.put("giftId", 4);
        gift.put("giftCount", 1);
        gift.put("receiveIds", "1000003");
        assertEquals(0, BanyouModule.getInstance().sendChatGift(gift).blockingFirst().code);
        login(PHONE);
        AppRankingListActivity a = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        waitFor(() -> page(a) != null && !text(page(a), R.id.is_in_list_tv).isEmpty());
        Fragment f = page(a);
        RecyclerView rv = f.getView().findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ranking_one_nickName_tv);
        assertSeen(first);
        assertEquals("清风", first.getText().toString());
        assertSeen(f.getView().findViewById(R.id.is_in_list_tv));
        assertEquals("未上榜", text(f, R.id.is_in_list_tv));

        // the top giver sees his place, and no distance to the one above
        login("13800000002");
        AppRankingListActivity b = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        waitFor(() -> page(b) != null && !text(page(b), R.id.is_in_list_tv).isEmpty());
        assertSeen(page(b).getView().findViewById(R.id.is_in_list_tv));
        assertEquals("第1名", text(page(b), R.id.is_in_list_tv));
        assertEquals(View.GONE, page(b).getView().findViewById(R.id.number_string_tv).getVisibility());
    }

    /** The gift ranking page of the type (1 givers, 2 receivers), found among the nested pages. */
    private static Fragment giftPage(androidx.fragment.app.FragmentManager fm, int type) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof RankingGiftListFragment && f.getView() != null && f.getArguments().getInt("param1") == type) return f;
            Fragment in = giftPage(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    private static TextView top(Fragment f, int id) {
        RecyclerView rv = f.getView().findViewById(R.id.mRecyclerView);
        return rv.findViewHolderForAdapterPosition(0) == null ? new TextView(rv.getContext())
                : rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void giftRankingNamesEachGiftsTopGiverAndReceiver() {
        login("13800000002");
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", 100001);
        gift.put("giftId", 4);
        gift.put("giftCount", 2);
        gift.put("receiveIds", "1000003");
        assertEquals(0, BanyouModule.getInstance().sendChatGift(gift).blockingFirst().code);
        AppRankingListActivity a = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        tap(a.findViewById(R.id.ranking_gift_tv));
        frames(a); // the pager scrolls to the page
        waitFor(() -> giftPage(a.getSupportFragmentManager(), 1) != null && giftPage(a.getSupportFragmentManager(), 2) != null
                && "跑车*2".equals(top(giftPage(a.getSupportFragmentManager(), 1), R.id.ranking_one_giftName_tv).getText().toString()));
        assertSeen(top(giftPage(a.getSupportFragmentManager(), 1), R.id.ranking_one_giftName_tv));
        assertSeen(top(giftPage(a.getSupportFragmentManager(), 1), R.id.ranking_one_nickName_tv));
        assertEquals("清风", top(giftPage(a.getSupportFragmentManager(), 1), R.id.ranking_one_nickName_tv).getText().toString());
        // the receivers are the second tab of the gift ranking
        View tabs = giftPage(a.getSupportFragmentManager(), 1).getParentFragment().getView().findViewById(R.id.tab_layout);
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) tabs).getChildAt(0)).getChildAt(1));
        frames(a);
        waitFor(() -> "小鹿".equals(top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv).getText().toString())
                && top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv).isShown());
        assertSeen(top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv));
    }
}
