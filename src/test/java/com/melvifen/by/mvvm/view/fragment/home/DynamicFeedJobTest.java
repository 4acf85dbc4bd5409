package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.p.component_data.bean.DynamicBean;
import com.p.component_retrofit.BanyouModule;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 49: browse the feed: the square tab of the dynamics tab shows a new post; a collected room is a circle,
 * whose tab shows its name, members and posts.
 */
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
        a.findViewById(R.id.main_tab_dynamic).performClick();
        waitFor(() -> feed(a, 1) != null && feed(a, 1).getItemCount() > 0);
        DynamicBean d = (DynamicBean) feed(a, 1).getItem(0);
        assertEquals("今天天气很好", d.getContent());
    }

    @Test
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
        a.findViewById(R.id.main_tab_dynamic).performClick();
        waitFor(() -> feed(a, 100002) != null && feed(a, 100002).getItemCount() > 1);
        assertEquals("圈子里的第一条动态", ((DynamicBean) feed(a, 100002).getItem(0)).getContent());
        android.view.View head = (android.view.View) circle(a, 100002).getParent().getParent();
        waitFor(() -> "清风交友".equals(((android.widget.TextView) head.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1条动态", ((android.widget.TextView) head.findViewById(R.id.tv_dynamic_count)).getText().toString());
        assertEquals("1名成员", ((android.widget.TextView) head.findViewById(R.id.tv_collect_count)).getText().toString());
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
