package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.activity.home.message.ChatSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Block a user from the chat settings, see them in the blacklist, unblock them there; block and unblock from his profile. */
public class BlackListJobTest extends ServerTest {

    @Test
    public void blockThenUnblock() {
        login(PHONE);
        Intent set = new Intent(RuntimeEnvironment.getApplication(), ChatSetActivity.class).putExtra("uid", "1000002");
        ChatSetActivity chatSet = Robolectric.buildActivity(ChatSetActivity.class, set).setup().get();
        TextView nick = chatSet.findViewById(R.id.nike_name_tv);
        waitFor(() -> "清风".contentEquals(nick.getText()));
        assertSeen(nick);
        tap(chatSet.findViewById(R.id.add_person_black_list_cl));
        waitFor(chatSet::isFinishing);
        assertTrue(ShadowToast.showedToast("拉黑成功"));
        // the privacy settings count him against the limit
        TextView count = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get().findViewById(R.id.tv_black_list_count_btn);
        waitFor(() -> "1/100".contentEquals(count.getText()));
        assertSeen(count);

        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        seenText(list.findViewById(R.id.mCustomTitleBar), "黑名单");
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        frames(list); // the refresh header slides away
        TextView name = rv.getChildAt(0).findViewById(R.id.user_nickname);
        assertSeen(name);
        assertEquals("清风", name.getText().toString());
        rv.scrollBy(0, Math.max(0, rv.getChildAt(0).getBottom() - rv.getHeight())); // scrolled to the row's button
        frames(list);
        tap(rv.getChildAt(0).findViewById(R.id.cancel_iv));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        BlackListActivity again = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv2.getVisibility() == android.view.View.GONE);
        assertTrue(rv2.getAdapter().getItemCount() == 0);

        // blocked from his profile's menu, his profile offers 取消拉黑 on the next visit, which unblocks him
        PrivateChatJobTest.imLogin();
        blockFromProfile("拉黑");
        blocked("1/100");
        blockFromProfile("取消拉黑");
        blocked("0/100");
    }

    /** Opens 清风's profile and taps the block button of its menu, which reads words. */
    private static void blockFromProfile(String words) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", "1000002");
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> profile.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        tap(profile.findViewById(R.id.toolbar_img_right));
        waitFor(() -> DialogViews.find(profile, R.id.tv_block_btn) != null);
        TextView block = (TextView) DialogViews.find(profile, R.id.tv_block_btn);
        assertEquals(words, block.getText().toString());
        tap(block);
        assertTrue(ShadowToast.showedToast(words + "成功"));
    }

    /** The privacy settings count this many blocked users against the limit. */
    private static void blocked(String count) {
        TextView text = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get().findViewById(R.id.tv_black_list_count_btn);
        waitFor(() -> count.contentEquals(text.getText()));
    }
}
