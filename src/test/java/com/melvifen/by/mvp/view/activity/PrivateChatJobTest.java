package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 37: from a profile open the 1:1 chat and send a text; a user who blocked me can't be written to. */
public class PrivateChatJobTest extends ServerTest {

    private void loginWithIm(String phone) {
        login(phone);
        imLogin();
    }

    /** Signs in to the chat service as the login screen does after a login (loginTIM). */
    public static void imLogin() {
        LocalUserUtils me = new LocalUserUtils();
        boolean[] done = {false};
        TUILogin.login(RuntimeEnvironment.getApplication(), ConstantsUtil.getTImAppId(), me.getUid(), me.getUserSig(), new TUICallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitFor(() -> done[0]);
    }

    private Intent chatFromProfile(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", uid);
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> profile.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        profile.findViewById(R.id.user_details_tv_chat).performClick();
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(profile).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void sendATextFromTheProfile() {
        loginWithIm(PHONE);
        Intent chat = chatFromProfile("10002");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        waitFor(() -> findChatView(a) != null);
        ChatView view = findChatView(a);
        InputView input = view.getInputLayout();
        EditText text = findEdit(input);
        text.setText("你好，很高兴认识你");
        clickText(input, "发送");
        waitFor(() -> view.getMessageLayout().getAdapter().getDataSource().size() == 1);

        List<V2TIMMessage>[] history = new List[1];
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("10002", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> l) {
                history[0] = l;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitFor(() -> history[0] != null && !history[0].isEmpty());
        assertEquals("你好，很高兴认识你", history[0].get(0).getTextElem().getText());
    }

    @Test
    public void aUserWhoBlockedMeOpensNoChat() throws InterruptedException {
        login("13800000002");
        Map<String, Object> block = new HashMap<>();
        block.put("bid", "10001");
        BanyouModule.getInstance().addBlackList(block).blockingFirst();
        loginWithIm(PHONE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", "10002");
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> profile.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        profile.findViewById(R.id.user_details_tv_chat).performClick();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    private static ChatView findChatView(ChatActivity a) {
        return find(a.getWindow().getDecorView(), ChatView.class);
    }

    private static EditText findEdit(View root) {
        return find(root, EditText.class);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                T t = find(g.getChildAt(k), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void clickText(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) clickText(g.getChildAt(k), label);
        }
    }
}
