package com.melvifen.by.mvp.view.fragment.friend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.PrivateChatJobTest;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 38: the message centre lists my one-to-one conversations; tapping one opens the chat. A dispatch message
 * leads into its room while the room keeps the dispatch open. (Guild invitations: GuildJobTest.)
 */
public class MessageCentreJobTest extends ServerTest {

    @Test
    public void conversationListOpensTheChat() {
        login(PHONE);
        PrivateChatJobTest.imLogin();
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage("在吗");
        boolean[] sent = {false};
        V2TIMManager.getMessageManager().sendMessage(msg, "1000002", null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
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

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.msg_rv);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals(View.VISIBLE, host.findViewById(R.id.content_data_ll).getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), next[0].getComponent().getClassName());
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
