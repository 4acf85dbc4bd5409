package com.melvifen.by.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.melvifen.by.mvp.view.activity.NewMainActivity;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.FansListActivity;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Job 52: the Me tab shows the fresh profile and counters and opens their lists. */
public class MeTabJobTest extends ServerTest {
    @Test
    public void showsFreshCountersAndOpensFans() {
        login(PHONE);
        Map<String, Object> follow = new HashMap<>();
        follow.put("followUserId", SPUserUtils.getString("cmi_user_id"));
        login("13800000002");
        assertEquals(0, BanyouModule.getInstance().addAttention(follow).blockingFirst().getCode());
        login(PHONE);

        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        a.findViewById(R.id.main_tab_mine).performClick();
        waitFor(() -> a.findViewById(R.id.user_tv_fanse) != null
                && "1".equals(((TextView) a.findViewById(R.id.user_tv_fanse)).getText().toString()));
        assertEquals("星河", ((TextView) a.findViewById(R.id.user_tv_nickname)).getText().toString());
        a.findViewById(R.id.user_ll_fans).performClick();
        assertEquals(FansListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
