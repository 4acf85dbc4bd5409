package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 10: "look around" lists the other gender's users, those in a room first; a tap tells where they are. */
@Config(qualifiers = "w360dp-h740dp")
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
        tap(main.findViewById(R.id.look_around_rl));
        frames(main); // the home pager brings the look-around page in
        // its tabs: the goddesses, then the gods (the male users' page)
        tap(main.findViewById(R.id.girl_type_tv));
        frames(main);
        tap(main.findViewById(R.id.boy_type_tv));
        frames(main);
        waitFor(() -> malePage(main) != null && malePage(main).findViewHolderForAdapterPosition(0) != null);
        RecyclerView rv = malePage(main);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        LookRecommendRoomList.PageBean.ListBean first = (LookRecommendRoomList.PageBean.ListBean) rows.get(0);
        assertEquals("阿杰", first.getNickname());
        assertEquals(1, first.getIsOnline());
        assertEquals("清风", ((LookRecommendRoomList.PageBean.ListBean) rows.get(rows.size() - 1)).getNickname());

        TextView name = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nike_name_tv);
        assertSeen(name);
        assertEquals("阿杰", name.getText().toString());
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> ShadowToast.showedToast("TA正在房间中"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.melvifen.by.mvp.view.activity.UserDetailsActivity", next.getComponent().getClassName());
    }
}
