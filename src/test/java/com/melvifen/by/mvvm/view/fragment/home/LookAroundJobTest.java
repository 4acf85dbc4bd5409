package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_data.bean.LookRecommendRoomList;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 10: "look around" lists the other gender's users, those in a room first; a tap tells where they are. */
public class LookAroundJobTest extends ServerTest {

    /** The male users' page (the one a female user sees first), once it holds its list. */
    private static RecyclerView malePage(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                for (Fragment p : c.getChildFragmentManager().getFragments()) {
                    if (p instanceof LookAroundFragment && p.getView() != null && p.getArguments().getInt("param1") == 1) {
                        RecyclerView rv = p.getView().findViewById(R.id.mRecyclerView);
                        if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) return rv;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void listsUsersInRoomsFirstAndTapTellsWhereTheyAre() {
        login("13800000004");
        Map<String, Object> enter = new HashMap<>();
        enter.put("roomid", 100001);
        BanyouModule.createService(ApiChatRoomService.class).enterChatRoom(enter).blockingFirst();
        login(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.look_around_rl).performClick();
        waitFor(() -> malePage(main) != null);
        RecyclerView rv = malePage(main);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        LookRecommendRoomList.PageBean.ListBean first = (LookRecommendRoomList.PageBean.ListBean) rows.get(0);
        assertEquals("阿杰", first.getNickname());
        assertEquals(1, first.getIsOnline());
        assertEquals("清风", ((LookRecommendRoomList.PageBean.ListBean) rows.get(rows.size() - 1)).getNickname());

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "TA正在房间中".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.melvifen.by.mvp.view.activity.UserDetailsActivity", next.getComponent().getClassName());
    }
}
