package com.melvifen.by.mvvm.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.GameChatRoomService;
import com.melvifen.by.mvvm.view.activity.home.FastMatchingRoomActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.p.component_retrofit.BuildParams;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;
import java.util.Map;

/** Quick-match from the home entries finds an open room of the chosen game and enters it. */
@Config(qualifiers = "w360dp-h740dp")
public class QuickMatchJobTest extends ServerTest {

    static HomeCenterFragment hall(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeCenterFragment && c.getView() != null) return (HomeCenterFragment) c;
            }
        }
        return null;
    }

    /** The home entry at index on the first page of the entry grid, once the grid has laid it out. */
    static View entry(NewMainActivity main, int index) {
        HomeCenterFragment hall = hall(main);
        if (hall == null) return null;
        RecyclerView pages = hall.getView().findViewById(R.id.rv_type);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(0);
        if (page == null) return null;
        RecyclerView grid = page.itemView.findViewById(R.id.mRecyclerView);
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
        tap(entry(main, 1));
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = started(main, NewChatRoomGalleryActivity.class)) != null);
        assertEquals(100002, room[0].getIntExtra("roomid", 0));
    }

    /** With no open room yet, the matching screen waits; 取消匹配 offers 匹配更多, which lists the other games to match too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its text at its real size
    public void whileMatchingMoreGamesCanBeAdded() {
        login(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> entry(main, 1) != null);
        tap(entry(main, 1));
        Intent[] matching = new Intent[1];
        waitFor(() -> (matching[0] = started(main, FastMatchingRoomActivity.class)) != null);
        // its scan rings turn without end: frames come as the clock moves on, as on a display, not all at once
        ShadowChoreographer.setPaused(true);
        FastMatchingRoomActivity screen = Robolectric.buildActivity(FastMatchingRoomActivity.class, matching[0]).setup().get();
        RecyclerView games = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> {
            frames(screen);
            return games.getAdapter().getItemCount() > 0;
        });
        assertFalse(games.isShown()); // the other games wait behind 匹配更多
        tap(screen.findViewById(R.id.cancel_match_room_tv));
        frames(screen);
        DialogViews.click(screen, R.id.match_more_room_tv);
        frames(screen);
        tap(games.getChildAt(0));
        frames(screen);
        assertEquals("匹配中...", ((TextView) games.getChildAt(0).findViewById(R.id.person_count_tv)).getText().toString());
    }
}
