/*
 * Logs in as seeded users, changes server state through the Retrofit services, then opens the main
 * screen and taps the Me tab to check what the tab shows and which screen each element starts. The
 * tab's views appear only after its fragment inflates and its data loads, so each lookup helper
 * walks the activity's fragments and their child fragments and returns null until the view exists,
 * and waitFor polls it. Started screens are read from the activity shadow's queue of started
 * intents.
 */
package com.melvifen.by.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.p.component_retrofit.BuildParams;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.FansListActivity;
import com.melvifen.by.mvp.view.activity.FastMakeFriendActivity;
import com.melvifen.by.mvp.view.fragment.live.program.DialogToConfigureProgram;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Me tab shows the fresh profile and counters and opens their lists. */
@Config(qualifiers = "w360dp-h740dp")
public class MeTabJobTest extends ServerTest {
    @Test
    public void showsFreshCountersAndOpensFans() {
        login(PHONE);
        Map<String, Object> follow = new HashMap<>();
        // PHONE's id is taken before the next login replaces "cmi_user_id".
        follow.put("followUserId", SPUserUtils.getString("cmi_user_id"));
        login("13800000002"); // 清风 follows 星河 and visits his page
        // This follow makes PHONE's fan count 1.
        assertEquals(0, BanyouModule.getInstance().addAttention(follow).blockingFirst().getCode());
        // Fetching the visit info records one visit, which becomes PHONE's single recent visitor.
        assertEquals(0, BanyouModule.getInstance().getVisitInfo(follow, false).blockingFirst().getCode());
        // Switching back makes the tab load PHONE's own profile and counters.
        login(PHONE);

        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_mine));
        // The view is null until the tab's fragment has inflated, so it is checked before its text
        // is read.
        waitFor(() -> a.findViewById(R.id.user_tv_fanse) != null
                && "1".equals(((TextView) a.findViewById(R.id.user_tv_fanse)).getText().toString()));
        assertSeen(a.findViewById(R.id.user_tv_fanse));
        assertSeen(a.findViewById(R.id.user_tv_nickname));
        assertEquals("星河", ((TextView) a.findViewById(R.id.user_tv_nickname)).getText().toString());
        // one visitor (最近访客); he visited no one (浏览足迹)
        assertSeen(a.findViewById(R.id.user_tv_recently_visitor));
        assertEquals("1", ((TextView) a.findViewById(R.id.user_tv_recently_visitor)).getText().toString());
        assertSeen(a.findViewById(R.id.user_tv_browse_footprint));
        assertEquals("0", ((TextView) a.findViewById(R.id.user_tv_browse_footprint)).getText().toString());
        tap(a.findViewById(R.id.user_ll_fans));
        assertEquals(FansListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each tool of the grid opens its screen: the switch matches the names the string resources hold. */
    @Test
    public void eachToolOpensItsScreen() {
        login(PHONE);
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_mine));
        // Waiting until every adapter item is laid out as a child keeps the loop below from
        // missing tools.
        waitFor(() -> a.findViewById(R.id.rv_tools) != null && ((RecyclerView) a.findViewById(R.id.rv_tools)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.rv_tools)).getChildCount() == ((RecyclerView) a.findViewById(R.id.rv_tools)).getAdapter().getItemCount());
        RecyclerView tools = a.findViewById(R.id.rv_tools);
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("道具商城", "ShoppingMallActivity");
        screens.put("荣耀贵族", "WebViewTwoActivity");
        screens.put("我的等级", "WebViewTwoActivity");
        screens.put("礼物记录", "GiftRecordActivity");
        screens.put("特权卡", "MyVipCarListActivity");
        screens.put("勋章墙", "MedalWallActivity");
        screens.put("公会列表", "GuildListctivity");
        screens.put("帮助中心", "WebViewActivity");
        screens.put("给官方提意见", "ProductFeedbackActivity");
        Map<String, String> opened = new LinkedHashMap<>();
        for (int i = 0; i < tools.getChildCount(); i++) {
            View item = tools.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
            // Tools not listed in the map are skipped, so the final comparison covers only the
            // mapped tools.
            if (!screens.containsKey(name)) continue;
            tap(item);
            Intent next = shadowOf(a).getNextStartedActivity();
            // The regex strips everything up to the last dot, for example
            // ".mvp.view.activity.WebViewActivity" becomes "WebViewActivity"; null records a tap
            // that started nothing, so that tool shows in the assertion failure.
            opened.put(name, next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // Map equality ignores order, so it requires only that every mapped tool appeared and
        // opened its screen.
        assertEquals(screens, opened);
    }

    /** A guild's member (清风, of 星光公会) also has the guild players' tools: 快捷交友 and 节目单 open theirs. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aGuildMemberOpensItsTools() {
        login("13800000002");
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_mine));
        // The guild tools are added only once the member's profile has loaded, so both are polled
        // for.
        waitFor(() -> tool(a, "快捷交友") != null && tool(a, "节目单") != null);
        tap(tool(a, "快捷交友"));
        assertEquals(FastMakeFriendActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(tool(a, "节目单"));
        // A width above zero means the dialog's title has been laid out, which assertSeen
        // requires.
        waitFor(() -> programmeTitle(a) != null && programmeTitle(a).getWidth() > 0);
        assertSeen(programmeTitle(a));
        assertEquals("个人节目单", programmeTitle(a).getText().toString());
    }

    /** The tab's room banner asks a locked room's password (小鹿 is no admin of 星河's room), then opens the room. */
    @Test
    public void roomBannerAsksALockedRoomsPassword() {
        login(PHONE);
        Map<String, Object> lock = new HashMap<>();
        lock.put("roomId", 100001);
        lock.put("type", 1);
        lock.put("password", "2468");
        // Lock type 1 with password "2468" on room 100001 is set as PHONE, the room's owner.
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class)
                .setRoomLock(BuildParams.getInstance().getBodyByJson(lock)).blockingFirst().getCode());
        login("13800000003");
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_mine));
        // Pending transactions are run so the Me fragment is in the list searched on the next
        // line.
        a.getSupportFragmentManager().executePendingTransactions();
        Fragment me = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserInfoNewFragment).findFirst().get();
        // The banner's first child is the pager whose children are the page views.
        ViewGroup pager = (ViewGroup) ((ViewGroup) me.requireView().findViewById(R.id.mBanner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0 && me.requireView().findViewById(R.id.mBanner).isShown());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page that is actually on screen is tapped, since the pager may also hold
            // off-screen pages.
            if (pager.getChildAt(i).getGlobalVisibleRect(new Rect())) tap(pager.getChildAt(i)); // the page shown: 活动1
        }
        // The lock dialog is a child fragment of the Me fragment, not of the activity.
        waitFor(() -> lockDialog(me) != null);
        type(lockDialog(me).findViewById(R.id.dialog_content_edt), "2468");
        tap(lockDialog(me).findViewById(R.id.dialog_confirm));
        waitFor(() -> {
            // Each poll takes one started intent and succeeds only when the gallery room screen
            // appears among them.
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && NewChatRoomGalleryActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The view of the lock dialog the fragment shows; null while none shows. */
    private static View lockDialog(Fragment me) {
        for (Fragment c : me.getChildFragmentManager().getFragments()) {
            if (c instanceof DialogSetLockRoom && c.getView() != null && c.getView().isShown()) return c.getView();
        }
        return null;
    }

    /** The tool of the grid that reads name; null while there is none. */
    private static View tool(NewMainActivity a, String name) {
        RecyclerView tools = a.findViewById(R.id.rv_tools);
        // The grid is null until the tab has inflated, so a missing grid gives null rather than an
        // exception.
        for (int i = 0; tools != null && i < tools.getChildCount(); i++) {
            if (name.contentEquals(((TextView) tools.getChildAt(i).findViewById(R.id.tv_name)).getText())) return tools.getChildAt(i);
        }
        return null;
    }

    /** The title of the programme dialog the me tab shows; null while none shows. */
    private static TextView programmeTitle(NewMainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The programme dialog lives in a top-level fragment's child manager, so both levels
            // are searched.
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DialogToConfigureProgram && ((DialogToConfigureProgram) c).getDialog() != null
                        && ((DialogToConfigureProgram) c).getDialog().isShowing()) {
                    return ((DialogToConfigureProgram) c).getDialog().findViewById(R.id.tv_title);
                }
            }
        }
        return null;
    }
}
