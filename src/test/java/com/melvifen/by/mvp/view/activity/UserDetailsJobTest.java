/*
 * Tests a user's profile page on a fixed 360×740 dp screen. open() starts the page for a uid and
 * returns once the nickname is filled and the empty view is gone. The tests check the nickname,
 * the ID line and the follow button, and that the room entry appears only after that user has
 * entered a room through the API. Following and unfollowing are checked by reopening the page and
 * reading its fan count. A last test pulls to refresh while a load-more is pending and checks that
 * paging still ends with every post once.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.fragment.user.UserDynamicFragment;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A user's profile page, and following / unfollowing them from it. */
@Config(qualifiers = "w360dp-h740dp")
public class UserDetailsJobTest extends ServerTest {

    /**
     * Callers can read the loaded profile straight away, because this returns only after the
     * server's answer has filled the nickname and hidden the empty view.
     */
    private UserDetailsActivity open(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", uid);
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        TextView nick = a.findViewById(R.id.user_details_nickname);
        waitFor(() -> nick.getText().length() > 0 && a.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void profileShowsTheUser() {
        login(PHONE);
        UserDetailsActivity a = open("1000003");
        assertSeen(a.findViewById(R.id.user_details_nickname));
        // trim drops any spacing around the shown nickname before it is compared.
        assertEquals("小鹿", ((TextView) a.findViewById(R.id.user_details_nickname)).getText().toString().trim());
        assertSeen(a.findViewById(R.id.user_ID_tv));
        assertEquals("ID: 1000003", ((TextView) a.findViewById(R.id.user_ID_tv)).getText().toString());
        assertSeen(a.findViewById(R.id.layout_follow));
        assertEquals(View.GONE, a.findViewById(R.id.ll_into_room).getVisibility()); // she is in no room

        // once she is in her room, her profile offers it by its name
        login("13800000003");
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", 100003);
        // The room entry is made through the API as the visited user, with room 100003, so her
        // profile has a room to offer.
        BanyouModule.createService(BanyouRequeseInterface.class).enterChatRoom(room).blockingFirst();
        // Back as the viewer, whose view of her profile is what is checked.
        login(PHONE);
        UserDetailsActivity again = open("1000003");
        waitFor(() -> again.findViewById(R.id.ll_into_room).getVisibility() == View.VISIBLE);
        seenText(again.findViewById(R.id.ll_into_room), "小鹿的电台");
    }

    @Test
    public void followThenUnfollow() {
        login(PHONE);
        UserDetailsActivity a = open("1000002");
        tap(a.findViewById(R.id.layout_follow));
        // The follow button hides once the follow succeeds.
        waitFor(() -> a.findViewById(R.id.layout_follow).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("关注成功，并已订阅对方动态~"));
        // the server holds the follow: a new visit of the page shows no follow button, and one more fan
        UserDetailsActivity again = open("1000002");
        assertEquals(View.GONE, again.findViewById(R.id.layout_follow).getVisibility());
        assertSeen(again.findViewById(R.id.tv_fans));
        assertEquals("1 粉丝", ((TextView) again.findViewById(R.id.tv_fans)).getText().toString());

        // unfollow through the title bar's "more" menu
        tap(again.findViewById(R.id.toolbar_img_right));
        // The "more" menu's views are looked up through DialogViews, and the lookup waits until
        // the unfollow item exists.
        waitFor(() -> DialogViews.find(again, R.id.tv_follow) != null);
        TextView follow = (TextView) DialogViews.find(again, R.id.tv_follow);
        assertEquals("取消关注", follow.getText().toString());
        tap(follow);
        // The follow button comes back after the unfollow; a fresh visit then checks that the
        // server dropped the follow.
        waitFor(() -> again.findViewById(R.id.layout_follow).getVisibility() == View.VISIBLE);
        UserDetailsActivity third = open("1000002");
        assertSeen(third.findViewById(R.id.layout_follow));
        assertSeen(third.findViewById(R.id.tv_fans));
        assertEquals("0 粉丝", ((TextView) third.findViewById(R.id.tv_fans)).getText().toString());
    }

    /** A pull while the next page of her dynamics is on its way: that page is dropped, and paging goes on from page 2. */
    @Test
    public void pullDuringLoadMoreKeepsPaging() {
        // The posts are made as the user whose page is visited.
        login("13800000003");
        Map<String, Object> post = new HashMap<>();
        post.put("type", "1");
        // Eleven posts: the first page holds ten, as the wait below expects, so page 2 holds only
        // the eleventh.
        for (int i = 1; i <= 11; i++) {
            post.put("content", "第" + i + "条动态");
            // Code 0 means the server accepted each post.
            assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        }
        login(PHONE);
        UserDetailsActivity a = open("1000003");
        tap(a.findViewById(R.id.user_dynamic_rl));
        RecyclerView rv = a.findViewById(R.id.user_dynamic_rv);
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 10);
        SmartRefreshLayout pull = (SmartRefreshLayout) rv.getParent();
        // autoRefresh is retried until it returns true, that is, until it actually starts a pull.
        waitFor(pull::autoRefresh); // once the first load's header has closed
        // the end of the list asks page 2, before the pull's reload goes out
        a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserDynamicFragment)
                .map(f -> (UserDynamicFragment) f).findFirst().get().onLoadMoreRequested();
        // Each check scrolls to the end and draws frames so rows bind. Eleven items means the
        // reloaded first ten plus the one post of page 2: the dropped page adds no duplicates and
        // loses nothing.
        waitFor(() -> { rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); frames(a); return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 11; });
    }

}
