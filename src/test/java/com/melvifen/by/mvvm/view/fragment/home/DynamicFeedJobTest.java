package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.p.component_data.bean.DynamicBean;
import com.p.component_retrofit.BanyouModule;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Browse the feed: the square tab of the dynamics tab shows a new post, with its topic, and a follow
 * button where the viewer doesn't follow its author; the following tab of one who follows no one says it has none;
 * a friends-only post is kept from others. A collected room is a circle, whose tab shows its name, members and posts.
 */
@Config(qualifiers = "w360dp-h740dp")
public class DynamicFeedJobTest extends ServerTest {
    @Test
    public void squareShowsAFriendsNewPost() {
        login("13800000002");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "今天天气很好");
        post.put("type", 1);
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        login(PHONE);
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_dynamic));
        waitFor(() -> row(a, "今天天气很好") != null);
        assertSeen(row(a, "今天天气很好").findViewById(R.id.tv_content));
        seenText(row(a, "今天天气很好"), "评论"); // the word of its comment count
        DynamicBean d = (DynamicBean) feed(a, 1).getItem(0);
        assertEquals("今天天气很好", d.getContent());
        // the following tab of one who follows no one says so
        tap(a.findViewById(R.id.attention_rl));
        frames(a);
        waitFor(() -> circle(a, 0) != null && ((View) circle(a, 0).getParent().getParent()).findViewById(R.id.layout_empty).isShown());
        seenText((View) circle(a, 0).getParent().getParent(), "暂无动态");
    }

    @Test
    public void rowsShowTopicsOfferToFollowStrangersAndKeepFriendsOnlyPostsToFriends() {
        login("13800000003"); // 小鹿, a stranger to PHONE's user
        post("只给好友看", 1, 4);
        post("听歌的一天", 3, 1); // topic 3, 音乐
        login(PHONE);
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_dynamic));
        waitFor(() -> row(a, "听歌的一天") != null);
        View stranger = row(a, "听歌的一天");
        TextView topic = stranger.findViewById(R.id.label_name_tv);
        assertSeen(topic);
        assertEquals("音乐", topic.getText().toString());
        for (Object d : feed(a, 1).getData()) assertNotEquals("只给好友看", ((DynamicBean) d).getContent());

        // following from the row: the button goes once the follow answers
        tap(stranger.findViewById(R.id.tv_collect));
        waitFor(() -> row(a, "听歌的一天").findViewById(R.id.tv_collect).getVisibility() == View.INVISIBLE);
    }

    private static void post(String content, int topic, int whoMaySee) {
        Map<String, Object> post = new HashMap<>();
        post.put("content", content);
        post.put("type", 1);
        post.put("labelId", topic);
        post.put("viewPermissions", whoMaySee);
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
    }

    /** The square's row that a user sees showing this post's text, or null. */
    private static View row(NewMainActivity a, String content) {
        return row(a, 1, content);
    }

    /** The row of the page (1 the square, else a circle) showing this post's text, or null. */
    private static View row(NewMainActivity a, int type, String content) {
        RecyclerView rv = circle(a, type);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(R.id.tv_content);
            if (text != null && content.contentEquals(text.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the circle's page as drawn
    public void aCollectedRoomsCircleShowsItsPosts() {
        login(PHONE);
        Map<String, Object> collect = new HashMap<>();
        collect.put("roomid", 100002);
        assertEquals(0, BanyouModule.getInstance().setCollectCt(collect).blockingFirst().code);
        Map<String, Object> post = new HashMap<>();
        post.put("content", "圈子里的第一条动态");
        post.put("type", 1);
        post.put("circleId", 100002);
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());

        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_tab_dynamic));
        // on the square the post wears its circle's badge, which leads to the circle's page
        waitFor(() -> row(a, "圈子里的第一条动态") != null);
        View badge = row(a, "圈子里的第一条动态").findViewById(R.id.layout_select_circle);
        assertSeen(badge);
        assertEquals("清风交友", ((TextView) badge.findViewById(R.id.tv_text)).getText().toString());
        tap(badge);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(CirlceThemeActivity.class.getName(), opened.getComponent().getClassName());
        CirlceThemeActivity page = Robolectric.buildActivity(CirlceThemeActivity.class, opened).setup().get();
        waitFor(() -> "清风交友".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText()));
        assertSeen(page.findViewById(R.id.tv_name));
        RecyclerView posts = page.findViewById(R.id.recycler);
        waitFor(() -> posts.getChildCount() > 1);
        seenText(posts, "圈子里的第一条动态");
        // the title lies on the cover, which the page paints it white over, and reads there as drawn
        waitFor(() -> ((ImageView) page.findViewById(R.id.image_photo)).getDrawable() != null);
        TextView title = page.findViewById(R.id.toolbar_tv_title);
        assertSeen(title);
        assertReadable(title.getCurrentTextColor(), drawnBehind(title));
        waitFor(() -> feed(a, 100002) != null && feed(a, 100002).getItemCount() > 1);
        assertEquals("圈子里的第一条动态", ((DynamicBean) feed(a, 100002).getItem(0)).getContent());
        android.view.View head = (android.view.View) circle(a, 100002).getParent().getParent();
        waitFor(() -> "清风交友".equals(((android.widget.TextView) head.findViewById(R.id.tv_name)).getText().toString()));
        tap(a.findViewById(R.id.circle_rl)); // the circles' tab: one circle, its page
        frames(a);
        waitFor(() -> head.findViewById(R.id.tv_name).isShown() && row(a, 100002, "圈子里的第一条动态") != null);
        assertSeen(head.findViewById(R.id.tv_name));
        assertSeen(head.findViewById(R.id.tv_dynamic_count));
        assertSeen(head.findViewById(R.id.tv_collect_count));
        assertSeen(row(a, 100002, "圈子里的第一条动态").findViewById(R.id.tv_content));
        assertEquals("1条动态", ((android.widget.TextView) head.findViewById(R.id.tv_dynamic_count)).getText().toString());
        assertEquals("1名成员", ((android.widget.TextView) head.findViewById(R.id.tv_collect_count)).getText().toString());

        // on the circle's page a drag up folds the app bar; a drag down opens it again, and only a further pull refreshes
        View bar = page.findViewById(R.id.appbarlayout);
        drag(page, posts, -1);
        assertTrue(bar.getTop() < 0);
        drag(page, posts, 1);
        assertEquals(0, bar.getTop());
        assertSeen(page.findViewById(R.id.image_photo));
        assertSeen(page.findViewById(R.id.tv_name));
        assertSeen(page.findViewById(R.id.tv_collect_count));
        for (int id : new int[]{R.id.tv_name, R.id.tv_dynamic_count, R.id.tv_collect_count, R.id.tv_hot}) {
            TextView words = page.findViewById(id); // the header's words read on the bar
            assertReadable(words.getCurrentTextColor(), drawnBehind(words));
        }
        post.put("content", "圈子里的第二条动态");
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        drag(page, posts, 1);
        waitFor(() -> withText(posts, "圈子里的第二条动态") != null);
        // a shorter drag leaves the bar resting part-folded, folded past the cover's place so that the header row
        // lies under the title bar: the title reads there too
        float dp = page.getResources().getDisplayMetrics().density;
        drag(page, posts, -1, 110);
        assertTrue(bar.getTop() < -(140 - 48) * dp && bar.getBottom() > 48 * dp);
        assertReadable(title.getCurrentTextColor(), drawnBehind(title));
    }

    private static BaseQuickAdapter feed(NewMainActivity a, int type) {
        RecyclerView rv = circle(a, type);
        return rv == null ? null : (BaseQuickAdapter) rv.getAdapter();
    }

    private static RecyclerView circle(NewMainActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DynamicFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DynamicFollowFragment && c.getView() != null
                        && c.getArguments().getInt("param1") == type) {
                    return c.getView().findViewById(R.id.rv_list);
                }
            }
        }
        return null;
    }
}
