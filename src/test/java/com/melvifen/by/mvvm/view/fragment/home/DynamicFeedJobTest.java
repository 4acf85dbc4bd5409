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

/** Job 49: browse the feed: the square tab of the dynamics tab shows a new post. */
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

    private static BaseQuickAdapter feed(NewMainActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DynamicFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DynamicFollowFragment && c.getView() != null
                        && c.getArguments().getInt("param1") == type) {
                    RecyclerView rv = c.getView().findViewById(R.id.rv_list);
                    return (BaseQuickAdapter) rv.getAdapter();
                }
            }
        }
        return null;
    }
}
