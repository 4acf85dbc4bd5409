package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A user's profile page, and following / unfollowing them from it. */
@Config(qualifiers = "w360dp-h740dp")
public class UserDetailsJobTest extends ServerTest {

    private UserDetailsActivity open(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", uid);
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        TextView nick = a.findViewById(R.id.user_details_nickname);
        waitFor(() -> nick.getText().length() > 0 && a.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void profileShowsTheUser() {
        login(PHONE);
        UserDetailsActivity a = open("1000003");
        assertSeen(a.findViewById(R.id.user_details_nickname));
        assertEquals("小鹿", ((TextView) a.findViewById(R.id.user_details_nickname)).getText().toString().trim());
        assertSeen(a.findViewById(R.id.user_ID_tv));
        assertEquals("ID: 1000003", ((TextView) a.findViewById(R.id.user_ID_tv)).getText().toString());
        assertSeen(a.findViewById(R.id.layout_follow));
        assertEquals(View.GONE, a.findViewById(R.id.ll_into_room).getVisibility()); // she is in no room

        // once she is in her room, her profile offers it by its name
        login("13800000003");
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", 100003);
        BanyouModule.createService(BanyouRequeseInterface.class).enterChatRoom(room).blockingFirst();
        login(PHONE);
        UserDetailsActivity again = open("1000003");
        waitFor(() -> again.findViewById(R.id.ll_into_room).getVisibility() == View.VISIBLE);
        seenText(again.findViewById(R.id.ll_into_room), "小鹿的电台");
    }

    @Test
    public void followThenUnfollow() {
        login(PHONE);
        UserDetailsActivity a = open("1000002");
        tap(a.findViewById(R.id.layout_follow));
        waitFor(() -> a.findViewById(R.id.layout_follow).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("关注成功，并已订阅对方动态~"));
        // the server holds the follow: a new visit of the page shows no follow button, and one more fan
        UserDetailsActivity again = open("1000002");
        assertEquals(View.GONE, again.findViewById(R.id.layout_follow).getVisibility());
        assertSeen(again.findViewById(R.id.tv_fans));
        assertEquals("1 粉丝", ((TextView) again.findViewById(R.id.tv_fans)).getText().toString());

        // unfollow through the title bar's "more" menu
        tap(again.findViewById(R.id.toolbar_img_right));
        waitFor(() -> DialogViews.find(again, R.id.tv_follow) != null);
        TextView follow = (TextView) DialogViews.find(again, R.id.tv_follow);
        assertEquals("取消关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> again.findViewById(R.id.layout_follow).getVisibility() == View.VISIBLE);
        UserDetailsActivity third = open("1000002");
        assertSeen(third.findViewById(R.id.layout_follow));
        assertSeen(third.findViewById(R.id.tv_fans));
        assertEquals("0 粉丝", ((TextView) third.findViewById(R.id.tv_fans)).getText().toString());
    }

}
