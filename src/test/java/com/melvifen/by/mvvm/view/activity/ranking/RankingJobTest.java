package com.melvifen.by.mvvm.view.activity.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingGiftListFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingListFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingTypeFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.SuperStarRanListFragment;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The rankings list what their kind counts (the popularity list what users received, the party list the
 * rooms gifts were given in) on each period's page, and tell the viewer his own place; the gift ranking names
 * each gift's top giver and top receiver.
 */
@Config(qualifiers = "w360dp-h740dp")
public class RankingJobTest extends ServerTest {

    /** The page of this class for the period (type) and kind (listType), found among the nested pages. */
    private static Fragment page(FragmentManager fm, Class<?> c, int type, int listType) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.getView() != null && f.getArguments().getInt("param1") == type
                    && f.getArguments().getInt("param2") == listType) return f;
            Fragment in = page(f.getChildFragmentManager(), c, type, listType);
            if (in != null) return in;
        }
        return null;
    }

    /** The first's name on the page and the viewer's own place, once both show. */
    private static void showsFirstAndOwnPlace(AppRankingListActivity a, Class<?> c, int type, int listType, String first, String place) {
        waitFor(() -> {
            Fragment f = page(a.getSupportFragmentManager(), c, type, listType);
            return f != null && first.equals(first(f).getText().toString()) && place.equals(text(f, R.id.is_in_list_tv));
        });
        Fragment f = page(a.getSupportFragmentManager(), c, type, listType);
        assertSeen(first(f));
        assertSeen(f.getView().findViewById(R.id.is_in_list_tv));
    }

    /** The first's name, in the list's header. */
    private static TextView first(Fragment f) {
        return ReflectionHelpers.getField(f, "rankingOneNickNameTv");
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps the tab that shows this title. */
    private static void tapTab(View root, String title) {
        View v = find(root, title);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void eachPageListsItsKindAndTheViewersPlace() {
        login("13800000002"); // 清风 gives 小鹿 a sports car in 星河派对, the room of PHONE's user
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomid", 100001);
        gift.put("giftId", 4);
        gift.put("giftCount", 1);
        gift.put("receiveIds", "1000003");
        assertEquals(0, BanyouModule.getInstance().sendChatGift(gift).blockingFirst().code);
        login("13800000003"); // 小鹿 switches her charm lists' mystery man on
        AppRankingListActivity hers = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        tap(hers.findViewById(R.id.rank_set));
        DialogViews.click(hers, R.id.charm_rank_open_iv);
        DialogViews.click(hers, R.id.dialog_confirm);
        waitFor(() -> ShadowToast.showedToast("设置成功"));
        login(PHONE);
        AppRankingListActivity a = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        // the popularity list (this week's charm): the receiver leads, as a mystery man; the viewer received nothing
        showsFirstAndOwnPlace(a, SuperStarRanListFragment.class, 4, 2, "神秘人", "未上榜");

        // the party list: each period's page lists the room, and the viewer's own room first
        tap(a.findViewById(R.id.ranking_type_tv));
        frames(a);
        Fragment party = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RankingTypeFragment).findFirst().get();
        String[] titles = {"日榜", "周榜", "月榜"};
        int[] periods = {1, 4, 2};
        for (int i = 0; i < titles.length; i++) {
            tapTab(party.getView(), titles[i]);
            frames(a);
            showsFirstAndOwnPlace(a, RankingListFragment.class, periods[i], 3, "星河派对", "第1名");
        }
    }

    @Test
    public void theMysteryManSettingNamesItsListsAndIsKept() {
        login(PHONE);
        AppRankingListActivity a = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        tap(a.findViewById(R.id.rank_set));
        waitFor(() -> DialogViews.find(a, R.id.tv_title) != null); // its heading
        View dialog = DialogViews.find(a, R.id.tv_title).getRootView();
        seenText(dialog, "魅力榜");
        seenText((View) dialog.findViewById(R.id.wealth_rank_iv).getParent(), "财富榜");
        DialogViews.click(a, R.id.wealth_rank_iv);
        DialogViews.click(a, R.id.dialog_confirm);
        waitFor(() -> new GetUserInfoModel().userPrivacy(new HashMap<>()).blockingFirst().getData().getWealthSwitch() == 1);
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

    /** The view with the id in the list's row at the position (0 is the header of the first three). */
    private static View row(Fragment f, int position, int id) {
        RecyclerView rv = f.getView().findViewById(R.id.mRecyclerView);
        return rv.findViewHolderForAdapterPosition(position) == null ? new TextView(rv.getContext())
                : rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static TextView top(Fragment f, int id) {
        return (TextView) row(f, 0, id);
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
        gift.put("giftCount", 1);
        for (int id = 1; id <= 3; id++) { // the first three gifts head the list, the sports car is its first row
            gift.put("giftId", id);
            assertEquals(0, BanyouModule.getInstance().sendChatGift(gift).blockingFirst().code);
        }
        AppRankingListActivity a = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        tap(a.findViewById(R.id.ranking_gift_tv));
        frames(a); // the pager scrolls to the page
        waitFor(() -> giftPage(a.getSupportFragmentManager(), 1) != null && giftPage(a.getSupportFragmentManager(), 2) != null
                && "跑车*2".equals(((TextView) row(giftPage(a.getSupportFragmentManager(), 1), 1, R.id.gift_name_tv)).getText().toString()));
        Fragment givers = giftPage(a.getSupportFragmentManager(), 1);
        assertSeen(row(givers, 1, R.id.gift_name_tv));
        assertSeen(row(givers, 1, R.id.nikeName_tv));
        assertEquals("清风", ((TextView) row(givers, 1, R.id.nikeName_tv)).getText().toString());
        assertFalse(row(givers, 1, R.id.layout_attention).isShown()); // a row names no user to follow
        assertSeen(top(givers, R.id.ranking_one_nickName_tv));
        assertEquals("清风", top(givers, R.id.ranking_one_nickName_tv).getText().toString());
        // the receivers are the second tab of the gift ranking
        View tabs = giftPage(a.getSupportFragmentManager(), 1).getParentFragment().getView().findViewById(R.id.tab_layout);
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) tabs).getChildAt(0)).getChildAt(1));
        frames(a);
        waitFor(() -> "小鹿".equals(top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv).getText().toString())
                && top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv).isShown());
        assertSeen(top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv));
    }
}
