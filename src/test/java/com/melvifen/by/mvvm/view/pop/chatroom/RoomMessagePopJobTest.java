/*
 * This test checks private messaging from inside a room through PopMessage shown on a bare
 * activity. Two accounts first follow each other, each while logged in as the follower, and the
 * second account sends a text over the IM SDK. PHONE then logs back into both the server and IM.
 * The test switches the pop-up's pager between the friends page at index 1 and the messages page
 * at index 0, and checks the chat, its bubble contrast and that an unsent draft is kept.
 */
package com.melvifen.by.mvvm.view.pop.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvvm.view.fragment.chatroom.ChatFriendFragment;
import com.melvifen.by.mvvm.view.fragment.chatroom.ChatMessageFragment;
import com.p.component_data.bean.LoginResult;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

// Private messages from inside a room: the message pop-up's friends tab lists a friend, and
// tapping him opens his chat in the messages tab.
public class RoomMessagePopJobTest extends RoomTest {

    @Test
    public void aFriendFromTheFriendsTabOpensInTheMessagesTab() {
        // The friend logs in first only so that his uid is known; the last login decides the
        // current account.
        LoginResult friend = login("13800000002");
        LoginResult me = login(PHONE);
        // A plain activity is enough to host both the dialog fragment and ConversationModelView.
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        follow(room, friend.getData().getUid());
        login("13800000002");
        follow(room, me.getData().getUid());
        // The IM login has to happen as the friend before the message is sent in his name.
        PrivateChatJobTest.imLogin(); // he writes first
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"),
                me.getData().getUid(), null, 0, false, null, null);
        login(PHONE);
        // Logging back in to IM as PHONE lets the conversation with the friend's message be
        // received.
        PrivateChatJobTest.imLogin();

        PopMessage pop = new PopMessage();
        pop.show(room.getSupportFragmentManager()); // as the room's message button shows it
        // Idling the main looper commits the dialog fragment, so getDialog is not null.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = pop.getDialog();
        tap(d.findViewById(R.id.friend_tv)); // 好友
        ViewPager pager = d.findViewById(R.id.viewpager);
        frames(d.getWindow().getDecorView());
        // The friends tab is index 1 of the pager.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView friends = page(pop, ChatFriendFragment.class).findViewById(R.id.recycler);
        waitFor(() -> friends.getChildCount() > 0);
        TextView name = friends.getChildAt(0).findViewById(R.id.tv_name);
        assertSeen(name);
        assertEquals("清风", name.getText().toString());
        tap(friends.getChildAt(0));
        frames(d.getWindow().getDecorView());
        // A tap on a friend moves the pager back to the messages page.
        assertEquals(0, pager.getCurrentItem());
        View messages = page(pop, ChatMessageFragment.class);
        waitFor(() -> find(messages, "清风") != null); // his chat, under his name
        assertSeen(messages.findViewById(R.id.et_input));
        TextView his = PrivateChatJobTest.seen(() -> PrivateChatJobTest.shown(messages, "在吗")); // in his bubble, readable
        // Contrast is checked only once the bubble behind the text has its background.
        waitFor(() -> ((View) his.getParent()).getBackground() != null);
        assertReadable(his, his.getCurrentTextColor());

        // a draft left unsent is still there when his chat is opened again from the friends tab
        type(messages.findViewById(R.id.et_input), "晚上见");
        tap(d.findViewById(R.id.friend_tv));
        frames(d.getWindow().getDecorView());
        tap(friends.getChildAt(0));
        frames(d.getWindow().getDecorView());
        assertEquals("晚上见", ((TextView) messages.findViewById(R.id.et_input)).getText().toString());
    }

    /** The view of the pop-up's page that this fragment class shows. */
    private static View page(PopMessage pop, Class<?> c) {
        // get() throws when no page of that class exists, and requireView throws when the page has
        // no view, so a missing page fails the test at once.
        return pop.getChildFragmentManager().getFragments().stream().filter(c::isInstance).findFirst().get().requireView();
    }

    private static void follow(AppCompatActivity room, String uid) {
        // Clearing toasts first keeps the second follow from passing on the first follow's toast.
        ShadowToast.reset();
        new ConversationModelView(room).addAttention(uid);
        waitFor(() -> ShadowToast.showedToast("关注成功"));
    }
}
