/*
 * Tests visit records against the test server. visit() opens a profile and waits for it to load,
 * which is what records the visit. The first test makes one visit to the account and one visit
 * from it, then reads the browse history and the visitors list, one entry each. A non-VIP tap on a
 * visitor must give a toast and start the VIP centre two seconds later. The second test buys VIP
 * through the API, hides the account from a visited user in the history, and checks that this
 * user's visitors list comes back empty and hidden. size() and nickname() read those lists.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Visiting a profile leaves a footprint in my browse history and in the visited user's visitors; a VIP
 * may hide it from the visited user's list.
 */
public class VisitorsJobTest extends ServerTest {

    /**
     * Returns nothing; its only effect is the visit the loaded profile leaves on the server.
     */
    private void visit(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", uid);
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> a.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
    }

    @Test
    public void footprintsAndVisitorsNonVipGoesToVipCentre() {
        // The first visit gives the account a visitor; the second, made as the account, gives it a
        // footprint.
        login("13800000002");
        visit("1000001");
        login(PHONE);
        visit("1000003");

        VisitHistoryActivity history = Robolectric.buildActivity(VisitHistoryActivity.class).setup().get();
        RecyclerView seen = history.findViewById(R.id.mRecyclerView);
        waitFor(() -> size(seen) == 1);
        assertEquals("小鹿", nickname(seen));

        RecentlyVisitorListActivity visitors = Robolectric.buildActivity(RecentlyVisitorListActivity.class).setup().get();
        RecyclerView rv = visitors.findViewById(R.id.mRecyclerView);
        waitFor(() -> size(rv) == 1);
        seenText(visitors.getWindow().getDecorView(), "访客总数："); // the caption of his count
        assertEquals("清风", nickname(rv));
        // a visitor's details are for VIPs: the others are sent to the VIP centre
        tap(rv.getLayoutManager().findViewByPosition(0));
        assertTrue(ShadowToast.showedToast("您还未开通VIP,正在为您跳转"));
        // The VIP centre is checked only after the main looper has run two more seconds, since the
        // toast comes before the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VipCenterActivity.class.getName(),
                shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipHidesHisFootprintFromTheVisitedUser() {
        login(PHONE);
        Map<String, Object> vip = new HashMap<>();
        vip.put("financePlatform", 3);
        vip.put("subscriptionId", "1");
        // Code 0 means the purchase was accepted; the next login picks up the VIP profile.
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(vip).blockingFirst().getCode());
        login(PHONE); // the saved profile now says VIP
        visit("1000002");

        VisitHistoryActivity history = Robolectric.buildActivity(VisitHistoryActivity.class).setup().get();
        RecyclerView seen = history.findViewById(R.id.mRecyclerView);
        waitFor(() -> size(seen) == 1);
        // Row 0 must be laid out before its hide button is read.
        waitFor(() -> seen.getLayoutManager().findViewByPosition(0) != null);
        TextView hide = seen.getLayoutManager().findViewByPosition(0).findViewById(R.id.invisible_tv);
        assertSeen(hide);
        assertEquals("对TA隐身", hide.getText().toString());
        tap(hide);
        // Row 0 is found again on each check, since the row may be rebound when the label changes.
        waitFor(() -> "取消隐身".equals(((TextView) seen.getLayoutManager().findViewByPosition(0).findViewById(R.id.invisible_tv)).getText().toString()));

        login("13800000002");
        RecentlyVisitorListActivity visitors = Robolectric.buildActivity(RecentlyVisitorListActivity.class).setup().get();
        RecyclerView rv = visitors.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getVisibility() == View.GONE); // the list hides once it answers with no one
        // The adapter's data must be empty as well as the list hidden.
        assertEquals(0, size(rv));
    }

    /**
     * A list with no adapter yet counts as 0, so this can be checked before the list's first
     * answer.
     */
    private static int size(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Waits for row 0 to be laid out, checks its nickname is visible, and returns that text.
     */
    private static String nickname(RecyclerView rv) {
        waitFor(() -> rv.getLayoutManager().findViewByPosition(0) != null);
        TextView name = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.user_nickname);
        assertSeen(name);
        return name.getText().toString();
    }
}
