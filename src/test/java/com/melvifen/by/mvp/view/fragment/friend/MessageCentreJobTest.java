package com.melvifen.by.mvp.view.fragment.friend;

import static com.melvifen.by.mvp.view.activity.PrivateChatJobTest.seen;
import static com.melvifen.by.mvp.view.activity.PrivateChatJobTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.InteractiveMsgActivity;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_retrofit.BanyouModule;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The message centre lists my one-to-one conversations with their unread counts; tapping one opens the
 * chat. Likes and comments on my dynamic come as interaction notices. A dispatch message leads into its room
 * while the room keeps the dispatch open. (Guild invitations: GuildJobTest.)
 */
@Config(qualifiers = "w360dp-h740dp")
public class MessageCentreJobTest extends ServerTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the official strip's rows at their real widths
    public void theReceiverFindsTheChatUnreadAndTheNoticesOfHerDynamic() throws InterruptedException {
        login("13800000002");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "今天的晚霞");
        post.put("type", "1");
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        Map<String, Object> q = new HashMap<>();
        q.put("currentPage", 1);
        q.put("pageSize", 10);
        int dynamic = BanyouModule.createService(ApiUserService.class).getRecommendedList(q).blockingFirst().getPage().getList().get(0).getId();

        // 星河 writes twice and gives a gift in the chat, then likes and comments on the dynamic
        login(PHONE);
        PrivateChatJobTest.imLogin();
        for (String words : new String[]{"在吗", "晚霞真好看"}) send("1000002", words);
        Map<String, Object> gift = new HashMap<>();
        gift.put("giftId", 2);
        gift.put("toAccount", "1000002");
        assertEquals(0, BanyouModule.getInstance().sendMessage(gift).blockingFirst().getCode());
        Map<String, Object> d = new HashMap<>();
        d.put("dynamicId", dynamic);
        assertEquals(0, BanyouModule.getInstance().zanDynamic(d).blockingFirst().getCode());
        d.put("content", "拍得真美");
        assertEquals(0, BanyouModule.getInstance().commentDynamic(d).blockingFirst().getCode());
        V2TIMManager.getInstance().logout(null);

        login("13800000002");
        PrivateChatJobTest.imLogin();
        send("1000003", "你好"); // to 小鹿, who hasn't logged in: her conversation reads her name all the same
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.msg_rv);
        View row = seen(() -> shown(list, "星河") == null ? null : list.findContainingItemView(shown(list, "星河")));
        seen(() -> shown(row, "3")); // unread
        seen(() -> shown(list, "小鹿"));
        Rect r = new Rect(); // a finger held on the row to pin it asks only that, opening no chat
        row.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500); // the chat's check with the server would be back by now
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        tap(row);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next(host)).setup().get();
        View messages = chat.getWindow().getDecorView();
        seen(() -> shown(messages, "在吗"));
        seen(() -> shown(messages, "晚霞真好看"));
        seen(() -> PrivateChatJobTest.giftRow(PrivateChatJobTest.findChatView(chat).getMessageLayout()));

        RecyclerView offices = host.findViewById(R.id.office_msg_rv);
        View notice = seen(() -> shown(offices, "互动消息") == null ? null : offices.findContainingItemView(shown(offices, "互动消息")));
        assertWhole(seen(() -> shown(notice, "刚刚")), "互动消息's time"); // beside 在线客服, without a swipe
        assertWhole(seen(() -> notice.findViewById(R.id.message_new_count)), "互动消息's unread count");
        tap(notice);
        View notices = Robolectric.buildActivity(InteractiveMsgActivity.class, next(host)).setup().get().getWindow().getDecorView();
        seen(() -> shown(notices, "评论了你：拍得真美"));
        seen(() -> shown(notices, "点赞了你的动态"));
        seenText(notices, "互动消息"); // the screen's title
    }

    /** Sends a text to the user as the chat does. */
    private static void send(String to, String words) {
        boolean[] sent = {false};
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(words), to,
                null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        sent[0] = true;
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        waitFor(() -> sent[0]);
    }

    /** The screen the app started from host. */
    private static Intent next(AppCompatActivity host) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aDispatchLeadsIntoItsRoomOnlyWhileItIsOpen() {
        login(PHONE);
        ChatRoomModelView host = new ChatRoomModelView();
        host.sendOrders(100001, "来个会唱歌的");
        waitFor(() -> host.getSetSendOrdersMutableLiveData().getValue() != null);

        login("13800000002");
        ChatRoomModelView reader = new ChatRoomModelView(); // as the dispatch messages screen checks a tapped one
        reader.checkDistributeLeafletsStatus(100001, "");
        waitFor(() -> Boolean.TRUE.equals(reader.getCheckDistributeLeafletsStatusLiveData().getValue()));

        login(PHONE);
        host.completeDistributeLeaflets(100001);
        waitFor(() -> host.getCompleteDistributeLeafletsMutableLiveData().getValue() != null);
        login("13800000002");
        reader.checkDistributeLeafletsStatus(100001, "");
        waitFor(() -> Boolean.FALSE.equals(reader.getCheckDistributeLeafletsStatusLiveData().getValue()));
    }
}
