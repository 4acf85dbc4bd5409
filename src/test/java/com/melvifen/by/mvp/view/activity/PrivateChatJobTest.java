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
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.view.fragment.friend.ChatFragment;
import com.p.component_data.bean.MyWalletInfo;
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

/**
 * Job 37: from a profile open the 1:1 chat and send a text or a gift; a user who blocked me, or who closed his
 * private messages, can't be written to.
 */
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
        Intent chat = chatFromProfile("1000002");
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
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("1000002", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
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
        block.put("bid", "1000001");
        BanyouModule.getInstance().addBlackList(block).blockingFirst();
        loginWithIm(PHONE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", "1000002");
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> profile.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        profile.findViewById(R.id.user_details_tv_chat).performClick();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    private static double diamonds() {
        return ((MyWalletInfo) new GetWalletInfoModel().getWalletInfo(new HashMap<>()).blockingFirst()).getData().getDiamond();
    }

    @Test
    public void aGiftCostsItsDiamondsAndClosedPrivateMessagesStopTheInput() throws InterruptedException {
        loginWithIm(PHONE);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chatFromProfile("1000002")).setup().get();
        waitFor(() -> findChatView(a) != null);
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) ((ChatFragment) f).selectGift(2); // the gift panel's 棒棒糖, 10 diamonds
        }
        waitFor(() -> diamonds() == 4990);
        assertEquals(View.GONE, findChatView(a).getInputLayout().getLlNospeak().getVisibility());

        login("13800000002");
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        Thread.sleep(1100); // the switch takes no tap within a second of the last one
        privacy.findViewById(R.id.iv_switch_msg).performClick(); // private messages off
        waitFor(() -> new GetUserInfoModel().userPrivacy(new HashMap<>()).blockingFirst().getData().getMessageSwitch() == 1);

        loginWithIm(PHONE);
        ChatActivity b = Robolectric.buildActivity(ChatActivity.class, chatFromProfile("1000002")).setup().get();
        waitFor(() -> findChatView(b) != null && findChatView(b).getInputLayout().getLlNospeak().getVisibility() == View.VISIBLE);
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
