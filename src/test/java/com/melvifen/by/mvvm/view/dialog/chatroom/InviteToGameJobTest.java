package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.p.component_data.bean.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

// Job 31: mini-games in a room: invite friends to the room's game (the controller's invite button).
public class InviteToGameJobTest extends ServerTest {
    private static final int ROOM = 100001;

    @Test
    public void theOwnerInvitesHisFriendToTheGame() {
        LoginResult friend = login("13800000002");
        LoginResult me = login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        follow(room, friend.getData().getUid());
        login("13800000002");
        follow(room, me.getData().getUid());
        login(PHONE);

        Dialog d = open(room);
        RecyclerView users = d.findViewById(R.id.user_List_RV);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        d.findViewById(R.id.commit_tv).performClick();
        assertEquals("请至少邀请一个人", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.all_checked_tv).performClick();
        d.findViewById(R.id.commit_tv).performClick();
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The invite list as the room controller opens it. */
    private static Dialog open(AppCompatActivity room) {
        DialogChatRoomInviteJoinGameList dialog = new DialogChatRoomInviteJoinGameList(room, ROOM, "你画我猜", "");
        dialog.show(room.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private static void follow(AppCompatActivity room, String uid) {
        ShadowToast.reset();
        new ConversationModelView(room).addAttention(uid);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
