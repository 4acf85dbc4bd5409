/*
 * Posts a dynamic through AddDynamicActivity against the test server, then reads it back from the
 * label's list over the API. A second test checks that back on an untouched post closes the
 * screen. Both tests start the screen with circleId 0.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.bean.DynamicLabelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.DynamicBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Post a dynamic (text with a topic). */
@Config(qualifiers = "w360dp-h740dp")
public class AddDynamicJobTest extends ServerTest {
    @Test
    public void textPostNeedsATopicAndThenReachesTheSquare() throws InterruptedException {
        login(PHONE);
        AddDynamicActivity a = Robolectric.buildActivity(AddDynamicActivity.class,
                new Intent().putExtra("circleId", 0)).setup().get();
        type((EditText) a.findViewById(R.id.add_ed_text_input), "第一条动态");
        RecyclerView labels = a.findViewById(R.id.hot_label_rc);
        BaseQuickAdapter adapter = (BaseQuickAdapter) labels.getAdapter();
        // The labels come from the server. More than one must arrive, because the test picks
        // position 1.
        waitFor(() -> adapter.getData().size() > 1);
        tap(a.findViewById(R.id.toolbar_tv_right));
        // Publishing without a label is refused at once with this toast.
        assertTrue(ShadowToast.showedToast("小主请选择标签哦~"));
        waitFor(() -> labels.findViewHolderForAdapterPosition(1) != null);
        tap(labels.findViewHolderForAdapterPosition(1).itemView);
        // The label at position 1 is the one whose list the query below fetches as dynamicLabelId
        // 2.
        assertEquals("游戏", ((DynamicLabelBean) adapter.getItem(1)).getName());
        Thread.sleep(2100); // the button takes one tap in two seconds
        tap(a.findViewById(R.id.toolbar_tv_right));
        waitFor(() -> a.isFinishing());
        assertTrue(ShadowToast.showedToast("发布成功，审核通过可显示"));
        Map<String, Object> page = new HashMap<>();
        page.put("currentPage", 1);
        page.put("pageSize", 10);
        page.put("dynamicLabelId", 2);
        // The first item on page one of that label's list, ten to a page, must be this post.
        DynamicBean d = BanyouModule.createService(ApiUserService.class).getLabelDynamicList(page).blockingFirst().getPage().getList().get(0);
        assertEquals("第一条动态", d.getContent());
    }

    /** Back on an untouched post closes it without asking to keep a draft. */
    @Test
    public void backOnAnEmptyPostClosesIt() {
        login(PHONE);
        AddDynamicActivity a = Robolectric.buildActivity(AddDynamicActivity.class,
                new Intent().putExtra("circleId", 0)).setup().get();
        tap(a.findViewById(R.id.toolbar_img_left));
        assertTrue(a.isFinishing());
    }
}
