package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.GameChatRoomService;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.p.component_retrofit.BuildParams;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Job 15: quick-match from the home entries finds an open room of the chosen game and enters it. */
public class QuickMatchJobTest extends ServerTest {

    static HomeCenterFragment hall(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeCenterFragment && c.getView() != null) return (HomeCenterFragment) c;
            }
        }
        return null;
    }

    /** The home entry at index on the first page of the entry grid, laid out so it can be tapped. */
    static View entry(NewMainActivity main, int index) {
        HomeCenterFragment hall = hall(main);
        if (hall == null) return null;
        RecyclerView pages = hall.getView().findViewById(R.id.rv_type);
        if (pages.getAdapter() == null || pages.getAdapter().getItemCount() == 0) return null;
        lay(pages);
        RecyclerView grid = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRecyclerView);
        lay(grid);
        RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(index);
        return h == null ? null : h.itemView;
    }

    /** The next started screen of that class, passing over others. */
    static Intent started(NewMainActivity main, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void quickMatchEntersOpenRoomOfTheGame() {
        login("13800000002");
        Map<String, Object> party = new HashMap<>();
        party.put("roomId", 100002);
        party.put("type", 1);
        party.put("gameId", "1001");
        BanyouModule.createService(GameChatRoomService.class).newOperateGameRoom(BuildParams.getInstance().getBodyByJson(party)).blockingFirst();
        login(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> entry(main, 1) != null);
        entry(main, 1).performClick();
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = started(main, NewChatRoomGalleryActivity.class)) != null);
        assertEquals(100002, room[0].getIntExtra("roomid", 0));
    }
}
