package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.p.component_data.bean.LookRecommendRoomList;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** "Look around" lists the other gender's users, those in a room first; a tap tells where they are. */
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
        Map<String, Object> voice = new HashMap<>(); // and records a voice intro of 15 seconds
        voice.put("voice", "http://127.0.0.1/voice.mp3");
        voice.put("voiceDuration", 15);
        BanyouModule.createService(ApiUserService.class).uploadVoice(BuildParams.getInstance().getBodyByJson(voice)).blockingFirst();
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
        seenText(rv.findViewHolderForAdapterPosition(0).itemView, "哈咯，有没有人呀～"); // the greeting of one who set no signature
        assertSeen(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.online_tv)); // the word by the in-room dot
        // his voice intro's length; 清风 has none, so his row has no voice button
        TextView length = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_voice_time);
        assertSeen(length);
        assertEquals("15''", length.getText().toString());
        View none = rv.findViewHolderForAdapterPosition(rows.size() - 1).itemView.findViewById(R.id.layout_play_voice);
        assertEquals(View.GONE, none.getVisibility());
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> ShadowToast.showedToast("TA正在房间中"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.melvifen.by.mvp.view.activity.UserDetailsActivity", next.getComponent().getClassName());
    }
}
