/*
 * Tests the fast make-friends greeting end to end on one account, with a second account as the
 * greeted user. The fields list and adapter are set together by openList and read by row, so
 * openList must run before row and again after any screen or user change. The single test adds a
 * greeting through AddFastStrategyActivity, switches it on, and logs in as the second user to see
 * and answer it in chat. It then returns as the first user to check the rates and the day's count,
 * and deletes the greeting.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.ServerTest;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.p.component_data.bean.FastMakeFriendListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Add a fast make-friends greeting, switch it on (it greets a user, who reads it and replies), delete it. */
public class FastMakeFriendJobTest extends ServerTest {

    /**
     * Replaced by each openList call; row looks up views in this instance, so a stale activity
     * would show stale rows.
     */
    private FastMakeFriendActivity list;
    private BaseQuickAdapter<?, ?> adapter;

    /**
     * Builds a fresh list screen, so its data is fetched again, and waits until the adapter holds
     * exactly expected items and add_content_ll matches: visible when expected > 0, gone for 0.
     */
    private void openList(int expected) {
        list = Robolectric.buildActivity(FastMakeFriendActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == expected
                && list.findViewById(R.id.add_content_ll).getVisibility() == (expected > 0 ? View.VISIBLE : View.GONE));
    }

    private View row() {
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // Position getHeaderLayoutCount() is the first slot after the adapter's headers; with
        // empty data the view found there carries the add button, which the first tap relies on.
        waitFor(() -> rv.getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount()) != null);
        return rv.getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount());
    }

    @Test
    public void addEnableAndDeleteAGreeting() {
        login(PHONE);
        openList(0);
        tap(((CustomTitleBar) list.findViewById(R.id.mCustomTitleBar)).getTvRight()); // 说明
        // The tips screen is built from the intent the title bar's right text started, so this
        // fails if that tap starts nothing.
        FastMakeFriendTipsActivity tips = Robolectric.buildActivity(FastMakeFriendTipsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        seenText(tips.findViewById(R.id.mCustomTitleBar), "快捷交友说明");
        seenText(tips.getWindow().getDecorView(), "添加打招呼策略并启用后，会用它向新朋友打招呼。\n评分、查看率和回复率表示策略的效果。");
        tap(row().findViewById(R.id.add_fast_strategy)); // the empty list's button
        Intent add = shadowOf(list).getNextStartedActivity();
        AddFastStrategyActivity a = Robolectric.buildActivity(AddFastStrategyActivity.class, add).setup().get();
        type((EditText) a.findViewById(R.id.fast_strategy_name_edt), "打招呼");
        type((EditText) a.findViewById(R.id.text_msg_content_edt), "你好呀，交个朋友吧");
        tap(a.findViewById(R.id.add_fast_strategy));
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));

        // A new screen is opened after the add screen finishes, so the count of 1 comes from a
        // fresh load rather than the old adapter.
        openList(1);
        assertSeen(row().findViewById(R.id.strategy_name_tv));
        assertEquals("打招呼", ((TextView) row().findViewById(R.id.strategy_name_tv)).getText().toString());
        // its figures, each with what it counts
        int[] figures = {R.id.grade_tv, R.id.look_tv, R.id.reply_tv};
        String[] captions = {"评分", "查看率", "回复率"};
        for (int i = 0; i < figures.length; i++) seenText((View) row().findViewById(figures[i]).getParent(), captions[i]);
        // The new greeting starts with useStatus 0; the status icon tap must turn it to 1, which
        // the next wait checks.
        assertEquals(0, ((FastMakeFriendListBean) adapter.getData().get(0)).getUseStatus());
        tap(row().findViewById(R.id.strategy_status_iv));
        waitFor(() -> ((FastMakeFriendListBean) adapter.getData().get(0)).getUseStatus() == 1);

        // switched on, it greets a user who opens the app, in his chat with me; he reads it and replies
        login("13800000002");
        // The greeting is expected in the second user's chat with user 1000001, so IM login and
        // the main screen must come up before the chat is looked for.
        PrivateChatJobTest.imLogin();
        Robolectric.buildActivity(NewMainActivity.class).setup();
        ChatView chat = PrivateChatJobTest.findChatView(PrivateChatJobTest.chatFromProfile("1000001"));
        PrivateChatJobTest.seen(() -> PrivateChatJobTest.shown(chat.getMessageLayout(), "你好呀，交个朋友吧"));
        // Child 1 of the chatroom row is used as the text field; a change to that layout's child
        // order breaks this cast.
        type((EditText) chat.getInputLayout().getLlChatroom().getChildAt(1), "你好，很高兴认识你");
        tap(PrivateChatJobTest.seen(() -> PrivateChatJobTest.shown(chat.getInputLayout(), "发送")));
        PrivateChatJobTest.seen(() -> PrivateChatJobTest.shown(chat.getMessageLayout(), "你好，很高兴认识你"));
        login(PHONE);
        openList(1);
        // One greeted user read and replied, so both the look rate and the reply rate should read
        // 100%.
        for (int figure : new int[]{R.id.look_tv, R.id.reply_tv}) {
            waitFor(() -> "100%".contentEquals(((TextView) row().findViewById(figure)).getText()));
            assertSeen(row().findViewById(figure));
        }
        seenText(list.getWindow().getDecorView(), "今日已交友 1 人，请尽快回复消息哦～");

        tap(row().findViewById(R.id.delete_iv));
        // Deleting needs the confirm dialog; the row stays until dialog_confirm is clicked.
        DialogViews.click(list, R.id.dialog_confirm);
        waitFor(() -> adapter.getData().isEmpty());
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

}
