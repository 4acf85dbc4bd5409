package com.melvifen.by.mvvm.view.activity.ranking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingGiftListFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingListFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.RankingTypeFragment;
import com.melvifen.by.mvvm.view.fragment.ranking.SuperStarRanListFragment;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 13: the rankings list what their kind counts (the popularity list what users received, the party list the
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
        // the first's name is read without assertSeen: fragment_ranking_list's placeholder layout leaves its list no height
        assertSeen(page(a.getSupportFragmentManager(), c, type, listType).getView().findViewById(R.id.is_in_list_tv));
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

    /** Lets a page slide in: time passes and the screen draws its frames, which move a scrolling pager on. */
    private static void slide(Activity a) {
        View screen = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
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
        login(PHONE);
        AppRankingListActivity a = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        // the popularity list (this week's charm): the receiver leads; the viewer received nothing
        showsFirstAndOwnPlace(a, SuperStarRanListFragment.class, 4, 2, "小鹿", "未上榜");

        // the party list: each period's page lists the room, and the viewer's own room first
        tap(a.findViewById(R.id.ranking_type_tv));
        slide(a);
        Fragment party = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RankingTypeFragment).findFirst().get();
        String[] titles = {"日榜", "周榜", "月榜"};
        int[] periods = {1, 4, 2};
        for (int i = 0; i < titles.length; i++) {
            tapTab(party.getView(), titles[i]);
            slide(a);
            showsFirstAndOwnPlace(a, RankingListFragment.class, periods[i], 3, "星河派对", "第1名");
        }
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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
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
        waitFor(() -> giftPage(a.getSupportFragmentManager(), 1) != null && giftPage(a.getSupportFragmentManager(), 2) != null
                && "跑车*2".equals(top(giftPage(a.getSupportFragmentManager(), 1), R.id.ranking_one_giftName_tv).getText().toString()));
        assertEquals("清风", top(giftPage(a.getSupportFragmentManager(), 1), R.id.ranking_one_nickName_tv).getText().toString());
        waitFor(() -> "小鹿".equals(top(giftPage(a.getSupportFragmentManager(), 2), R.id.ranking_one_nickName_tv).getText().toString()));
    }
}
