package com.melvifen.by.mvvm.view.pop.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.p.component_data.bean.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// Job 33: private messages from inside a room: the message pop-up's friends tab lists a friend, and
// tapping him opens his chat in the messages tab.
public class RoomMessagePopJobTest extends ServerTest {

    @Test
    public void aFriendFromTheFriendsTabOpensInTheMessagesTab() {
        LoginResult friend = login("13800000002");
        LoginResult me = login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        follow(room, friend.getData().getUid());
        login("13800000002");
        follow(room, me.getData().getUid());
        login(PHONE);

        PopMessage pop = new PopMessage();
        pop.show(room.getSupportFragmentManager()); // as the room's message button shows it
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = pop.getDialog();
        d.findViewById(R.id.friend_rl).performClick();
        ViewPager pager = d.findViewById(R.id.viewpager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = d.getWindow().getDecorView();
        RecyclerView[] friends = new RecyclerView[1];
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View page = pager.getChildAt(pager.getChildCount() - 1);
            friends[0] = page == null ? null : page.findViewById(R.id.recycler);
            return friends[0] != null && friends[0].getChildCount() > 0;
        });
        assertEquals("清风", ((com.melvifen.by.mvvm.bean.ChatFriendBean.DataBean.ListBean)
                ((BaseQuickAdapter<?, ?>) friends[0].getAdapter()).getData().get(0)).getNickname());
        friends[0].getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    private static void follow(AppCompatActivity room, String uid) {
        ShadowToast.reset();
        new ConversationModelView(room).addAttention(uid);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
