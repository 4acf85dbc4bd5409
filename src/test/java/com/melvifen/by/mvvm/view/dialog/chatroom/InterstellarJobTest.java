/*
 * Covers the room's play menu and the interstellar exploration dialog opened from it, each test
 * logging in as PHONE in room 100001 unless stated. Source stones are bought with diamonds at 200
 * each, a ten-explore spends ten and opens a result of ten draws that the record then lists, and
 * ten explores with no stones are refused. Another account's explore, made through
 * ExploreApiService, lowers the open dialog's progress bar. The star-world market and the rewards
 * preview are shown surviving a recreated activity. The shown helper waits for a DialogFragment,
 * child or top-level, to have its dialog before the test touches its views.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ExploreApiService;
import com.melvifen.by.mvvm.adapter.ChatRoomViewPagerAdapter;
import com.p.component_retrofit.BuildParams;
import com.p.component_retrofit.BanyouModule;

import android.content.Intent;

import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.pop.PopChatRoomPlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The room's play menu shows its entries; the room's interstellar exploration (opened from it): it loads the user's
// source stones, which are bought with diamonds; exploring spends them, shows what it drew and records
// it, and exploring without enough of them is refused; another user's explore moves the open exploration's bar.
public class InterstellarJobTest extends RoomTest {

    /** The room's play menu lists its entries, each with its cover or animation, and an event's entry opens its page. */
    @Test
    public void thePlayMenuShowsItsEntriesAndOpensAnEventsPage() {
        login(PHONE);
        NewChatRoomGalleryActivity room = open(100001, "星河派对");
        tap(page(room).findViewById(R.id.iv_room_play));
        waitFor(() -> fragment(room, PopChatRoomPlay.class) != null && fragment(room, PopChatRoomPlay.class).getDialog() != null);
        RecyclerView rows = fragment(room, PopChatRoomPlay.class).getDialog().findViewById(R.id.mRecyclerView);
        // The menu holds exactly four entries once its adapter has loaded.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        View row = null;
        for (int i = 0; i < 4; i++) {
            // at copies the loop index into an effectively final local so the lambdas can capture
            // it.
            int at = i;
            row = PrivateChatJobTest.seen(() -> rows.findViewHolderForAdapterPosition(at) == null ? null : rows.findViewHolderForAdapterPosition(at).itemView);
            View in = row;
            PrivateChatJobTest.seen(() -> in.findViewById(at < 2 ? R.id.a_svga : R.id.mImageView)); // the exploration and the promise animate, the others show covers
        }
        // After the loop, row is the last entry, position 3, an event whose tap starts
        // WebViewActivity.
        tap(row);
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The exploration opened from the room's play menu: its bar follows another user's explore. */
    @Test
    public void anotherUsersExploreMovesTheOpenBar() {
        login(PHONE);
        NewChatRoomGalleryActivity room = open(100001, "星河派对");
        tap(page(room).findViewById(R.id.iv_room_play));
        waitFor(() -> fragment(room, PopChatRoomPlay.class) != null && fragment(room, PopChatRoomPlay.class).getDialog() != null);
        RecyclerView rows = fragment(room, PopChatRoomPlay.class).getDialog().findViewById(R.id.mRecyclerView);
        tap(PrivateChatJobTest.seen(() -> rows.findViewHolderForAdapterPosition(0) == null ? null : rows.findViewHolderForAdapterPosition(0).itemView));
        waitFor(() -> fragment(room, DialogMainInterstellar.class) != null && fragment(room, DialogMainInterstellar.class).getDialog() != null);
        ProgressBar bar = fragment(room, DialogMainInterstellar.class).getDialog().findViewById(R.id.progressbar);
        // With no explores yet the bar stands full, at 300 of 300.
        waitFor(() -> bar.getMax() == 300 && bar.getProgress() == 300);

        login("13800000002"); // his free explore, elsewhere
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        // blockingFirst waits for the server's answer, so the explore has happened before the bar
        // is polled.
        BanyouModule.createService(ExploreApiService.class).explore(BuildParams.getInstance().getBodyByJson(map)).blockingFirst();
        // One explore lowers the open bar by exactly one, from 300 to 299, with no reopening of
        // the dialog.
        waitFor(() -> bar.getProgress() == 299);
        assertSeen(bar);
    }

    @Test
    public void exploringTenTimesNeedsTenSourceStones() {
        DialogMainInterstellar dialog = open();
        TextView stones = dialog.getDialog().findViewById(R.id.tv_stone);
        // PHONE starts with no source stones, shown as "0" once the dialog loads.
        waitFor(() -> "0".equals(stones.getText().toString()));
        assertSeen(stones);
        tap(dialog.getDialog().findViewById(R.id.tv_explore_10));
        // The refusal toast comes straight from the tap, with no wait, so it is checked
        // immediately.
        assertTrue(ShadowToast.showedToast("源石不足"));
    }

    @Test
    public void stonesBoughtWithDiamondsPayForTenExploresThatAreRecorded() {
        DialogMainInterstellar dialog = open();
        TextView stones = dialog.getDialog().findViewById(R.id.tv_stone);
        waitFor(() -> "0".equals(stones.getText().toString()));
        assertSeen(stones);
        tap(dialog.getDialog().findViewById(R.id.layout_buy));
        DialogGetInterstellarProtolith buy = shown(dialog.getChildFragmentManager(), DialogGetInterstellarProtolith.class);
        // Chooses the 20-stone option before buying.
        tap(buy.getDialog().findViewById(R.id.tv_20));
        tap(buy.getDialog().findViewById(R.id.tv_buy));
        waitFor(() -> "20".equals(stones.getText().toString()));
        assertSeen(stones);
        // Twenty stones at 200 diamonds each leave 5000 − 4000 = 1000 diamonds. The third
        // argument, 0, is the tolerance of the floating-point assertEquals.
        assertEquals(5000 - 20 * 200, BanyouModule.createService(ApiChatRoomService.class).getWalletInfo(new HashMap<>())
                .blockingFirst().getData().getDiamond(), 0);

        tap(dialog.getDialog().findViewById(R.id.tv_explore_10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog sends it 800 ms later
        // Ten stones are spent from twenty, leaving 10.
        waitFor(() -> "10".equals(stones.getText().toString()));
        assertSeen(stones);
        // The result dialog is looked up in the parent fragment manager, not in the exploration's
        // child manager as the buy dialog was.
        DialogExploreResult result = shown(dialog.getParentFragmentManager(), DialogExploreResult.class);
        RecyclerView drawn = result.getDialog().findViewById(R.id.recycler);
        waitFor(() -> drawn.getChildCount() > 0);
        assertSeen(drawn.getChildAt(0));
        // One ten-explore yields exactly ten drawn items.
        assertEquals(10, drawn.getAdapter().getItemCount());
        tap(result.getDialog().findViewById(R.id.iv_right_back));

        tap(dialog.getDialog().findViewById(R.id.tv_exploration_record));
        DialogExplorationRecord record = shown(dialog.getChildFragmentManager(), DialogExplorationRecord.class);
        RecyclerView rows = record.getDialog().findViewById(R.id.recycler);
        // The record then holds exactly those ten explores, waited on until a row is also laid
        // out.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        assertSeen(rows.getChildAt(0));
    }

    @Test
    public void theStarWorldMarketRefusesAnExchangeBeyondTheRubies() {
        login(PHONE);
        ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new DialogMainInterstellar(100001).show(room.get().getSupportFragmentManager());
        DialogMainInterstellar first = shown(room.get().getSupportFragmentManager(), DialogMainInterstellar.class);
        tap(first.getDialog().findViewById(R.id.tv_star_word));
        DialogStarWorld opened = shown(first.getChildFragmentManager(), DialogStarWorld.class);
        waitFor(() -> !opened.getChildFragmentManager().getFragments().isEmpty());
        // The market is recreated with its contents already loaded, and both dialogs are looked up
        // again from the new activity's managers.
        room.recreate(); // turned with the market open, it comes back as it was
        DialogMainInterstellar dialog = shown(room.get().getSupportFragmentManager(), DialogMainInterstellar.class);
        DialogStarWorld market = shown(dialog.getChildFragmentManager(), DialogStarWorld.class);
        // the first tab, the gifts, lists the market's gifts and the user's rubies (none)
        Fragment gifts = ((ChatRoomViewPagerAdapter) ((ViewPager) market.getDialog().findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        RecyclerView items = gifts.getView().findViewById(R.id.recycler);
        // The gifts tab lists three items once loaded.
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        TextView rubies = gifts.getView().findViewById(R.id.tv_red_fragment);
        assertSeen(rubies);
        assertEquals("0", rubies.getText().toString());
        waitFor(() -> items.getChildCount() > 0);
        tap(items.getChildAt(0));
        tap(gifts.getView().findViewById(R.id.tv_buy));
        // With no rubies, choosing the first gift and buying is refused with 红宝石不足.
        waitFor(() -> ShadowToast.showedToast("红宝石不足"));
    }

    /** The rewards preview open when the screen is recreated comes back showing its first tab's rewards. */
    @Test
    public void theRewardsPreviewOutlivesARecreatedScreen() {
        login(PHONE);
        ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new DialogMainInterstellar(100001).show(room.get().getSupportFragmentManager());
        DialogMainInterstellar dialog = shown(room.get().getSupportFragmentManager(), DialogMainInterstellar.class);
        tap(dialog.getDialog().findViewById(R.id.tv_reward_preview));
        shown(dialog.getChildFragmentManager(), DialogRewardPreview.class);
        room.recreate();
        DialogMainInterstellar again = shown(room.get().getSupportFragmentManager(), DialogMainInterstellar.class);
        DialogRewardPreview preview = shown(again.getChildFragmentManager(), DialogRewardPreview.class);
        List<Fragment> tabs = preview.getChildFragmentManager().getFragments();
        // After recreation the preview holds a single tab fragment, the first one, whose list is
        // then shown.
        assertEquals(1, tabs.size());
        RecyclerView rewards = tabs.get(0).getView().findViewById(R.id.recycler);
        waitFor(() -> rewards.getChildCount() > 0);
        assertSeen(rewards.getChildAt(0));
    }

    /**
     * Logs in as PHONE, hosts the exploration for room 100001 in a bare activity, and idles the
     * main looper so its dialog exists before callers read views.
     */
    private DialogMainInterstellar open() {
        login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogMainInterstellar dialog = new DialogMainInterstellar(100001);
        dialog.show(room.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Waits until the manager holds an instance of c whose dialog has been created, then returns
     * the first instance found. If the loop finds none, it throws an AssertionError naming the
     * class.
     */
    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> c) {
        waitFor(() -> fm.getFragments().stream().anyMatch(f -> c.isInstance(f) && ((DialogFragment) f).getDialog() != null));
        for (Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getSimpleName());
    }
}
