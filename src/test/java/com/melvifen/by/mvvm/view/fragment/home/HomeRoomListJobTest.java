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
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.p.component_data.bean.ChatRoomListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 9: the home tab lists the rooms of each room type; a tap opens the room. */
public class HomeRoomListJobTest extends ServerTest {

    /** The first room-type page of the home tab, once it holds its rooms. */
    static ChatRoomItemLiveFragment roomPage(NewMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                for (Fragment p : c.getChildFragmentManager().getFragments()) {
                    if (p instanceof ChatRoomItemLiveFragment && p.getView() != null) {
                        RecyclerView rv = p.getView().findViewById(R.id.chat_room_item_rv);
                        if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) return (ChatRoomItemLiveFragment) p;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void homeListsRoomsByTypeAndTapOpensRoom() {
        login(PHONE);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> roomPage(main) != null);
        RecyclerView rv = roomPage(main).getView().findViewById(R.id.chat_room_item_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        ChatRoomListInfo.DataBean.ChatHostsBean room = (ChatRoomListInfo.DataBean.ChatHostsBean) adapter.getData().get(0);
        assertEquals("星河派对", room.getTheme());
        assertEquals(1, adapter.getData().size());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && NewChatRoomGalleryActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
