package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageGiftBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * From a profile open the 1:1 chat and send texts and a gift through its input and gift panel; a user who
 * blocked me, or who closed his private messages, can't be written to.
 */
@Config(qualifiers = "w360dp-h740dp")
public class PrivateChatJobTest extends RoomTest {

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

    /** Opens uid's profile and taps its chat button; the chat the app starts, as the system opens it. */
    public static ChatActivity chatFromProfile(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", uid);
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> profile.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        tap(profile.findViewById(R.id.user_details_tv_chat));
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), next[0].getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next[0]).setup().get();
        waitFor(() -> findChatView(chat) != null && findChatView(chat).getInputLayout().isShown());
        return chat;
    }

    @Test
    public void twoTextsAndAGiftFromTheProfile() {
        loginWithIm(PHONE);
        ChatView chat = findChatView(chatFromProfile("1000002"));
        InputView input = chat.getInputLayout();
        for (String words : new String[]{"你好，很高兴认识你", "周末一起听歌吗"}) {
            type(seen(() -> find(input, EditText.class)), words);
            tap(seen(() -> shown(input, "发送")));
        }
        tap(seen(() -> shown(input, "礼物")));
        tap((View) seen(() -> shown(input, "棒棒糖")).getParent()); // the gift's cell: 10 diamonds

        MessageAdapter list = chat.getMessageLayout().getAdapter();
        seen(() -> shown(chat.getMessageLayout(), "你好，很高兴认识你"));
        TextView mine = seen(() -> shown(chat.getMessageLayout(), "周末一起听歌吗"));
        waitFor(() -> ((View) mine.getParent()).getBackground() != null); // my bubble, readable
        assertReadable(mine, mine.getCurrentTextColor());
        // the gift's row, with the gift's picture
        seen(() -> giftRow(chat.getMessageLayout()));
        ImageView picture = chat.getMessageLayout().findViewById(R.id.gift_img);
        waitFor(() -> picture.getDrawable() != null);
        assertSeen(picture);
        assertEquals(3, list.getDataSource().size());
        assertTrue(list.getDataSource().get(2) instanceof CustomMessageGiftBean);
        assertEquals(4990, diamonds(), 0);

        // the other user reads them in his bubbles
        loginWithIm("13800000002");
        ChatView his = findChatView(chatFromProfile("1000001"));
        TextView text = seen(() -> shown(his.getMessageLayout(), "周末一起听歌吗"));
        waitFor(() -> ((View) text.getParent()).getBackground() != null); // his bubble, once the chat's style is read
        assertReadable(text, text.getCurrentTextColor());
    }

    /** A gift given in a chat reaches the receiver as a new message: in his room, the message button counts it. */
    @Test
    public void aChatGiftCountsOnTheMessageButtonOfTheReceiversRoom() {
        loginWithIm("13800000002");
        NewChatRoomGalleryActivity room = open(100002, "清风交友");
        login(PHONE);
        Map<String, Object> gift = new HashMap<>();
        gift.put("giftId", 2);
        gift.put("toAccount", "1000002");
        assertEquals(0, BanyouModule.getInstance().sendMessage(gift).blockingFirst().getCode());
        BGABadgeImageView messages = page(room).findViewById(R.id.v_chat_msg);
        waitFor(() -> "1".equals(ReflectionHelpers.getField(messages.getBadgeViewHelper(), "text")));
        assertSeen(messages);
    }

    /**
     * A text that comes while I'm on another screen shows at its top; one more within the three seconds stays its
     * own three seconds, and a swipe up on it puts it away.
     */
    @Test
    public void aNewTextComesAsABannerThatASwipeUpPutsAway() {
        login("13800000002"); // 清风's name, as the chat service gets it at his login
        loginWithIm(PHONE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", "1000002");
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> profile.findViewById(R.id.layout_empty_view).getVisibility() == View.GONE);
        V2TIMManager.getMessageManager().serviceSendText("1000002", "1000001", "在吗", null);
        View banner = seen(() -> (View) profile.findViewById(R.id.notification_content_ll));
        seen(() -> shown(banner, "在吗"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        V2TIMManager.getMessageManager().serviceSendText("1000002", "1000001", "晚上一起听歌吗", null);
        frames(profile); // past the first text's three seconds
        seen(() -> shown(banner, "晚上一起听歌吗"));
        drag(profile, banner, -1);
        assertFalse(banner.isShown());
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
        tap(profile.findViewById(R.id.user_details_tv_chat));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** The chat's 名片 opens the friend picker: 进入房间 beside a friend who is in a room now, none beside one in no room. */
    @Test
    public void theCardPickerOffersOnlyTheRoomAFriendIsIn() {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", "1000001");
        for (String phone : new String[]{"13800000002", "13800000003"}) {
            login(phone);
            BanyouModule.getInstance().addAttention(map).blockingFirst();
        }
        map.put("roomid", 100001); // 小鹿 enters 星河派对; 清风, who has rooms of his own, is in none
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).enterChatRoom(map).blockingFirst().getCode());
        // the stand-in raises no levels: 星河's wealth level, as the server holds it, set past the 4 that the chat's 名片 needs
        Map<?, ?> users = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "state"), "users");
        ReflectionHelpers.setField(users.get(1000001), "level", 5);
        loginWithIm(PHONE);
        for (String uid : new String[]{"1000002", "1000003"}) {
            map.put("followUserId", uid);
            BanyouModule.getInstance().addAttention(map).blockingFirst();
        }

        ChatActivity chat = chatFromProfile("1000002");
        InputView input = findChatView(chat).getInputLayout();
        tap(seen(() -> shown(input, "＋")));
        tap((View) seen(() -> shown(input, "名片")).getParent());
        RecyclerView friends = seen(() -> (RecyclerView) inDialog(chat.getSupportFragmentManager(), R.id.friends_list_rv));
        View roomless = friends.findContainingItemView(seen(() -> shown(friends, "清风")));
        View inRoom = friends.findContainingItemView(seen(() -> shown(friends, "小鹿")));
        seen(() -> shown(inRoom, "进入房间"));
        assertNull(shown(roomless, "进入房间"));
    }

    private static double diamonds() {
        return ((MyWalletInfo) new GetWalletInfoModel().getWalletInfo(new HashMap<>()).blockingFirst()).getData().getDiamond();
    }

    @Test
    public void closedPrivateMessagesStopTheInput() throws InterruptedException {
        login("13800000002");
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class).setup().get();
        waitFor(() -> privacy.findViewById(R.id.iv_switch_msg).getWidth() > 0); // drawn once the settings load
        Thread.sleep(1100); // the switch takes no tap within a second of the last one
        tap(privacy.findViewById(R.id.iv_switch_msg)); // private messages off
        waitFor(() -> new GetUserInfoModel().userPrivacy(new HashMap<>()).blockingFirst().getData().getMessageSwitch() == 1);

        loginWithIm(PHONE);
        ChatView chat = findChatView(chatFromProfile("1000002"));
        seen(() -> chat.getInputLayout().getChatMessageInput1());
    }

    /** A chat opened from its notification is left with back while it still asks whether he may write. */
    @Test
    public void backLeavesAChatStillBeingChecked() {
        login(PHONE);
        C2CChatInfo info = new C2CChatInfo(); // as PushManager's notification opens the chat
        info.setType(1);
        info.setId("1000002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("cmi_chatInfo", info);
        Schedulers.shutdown(); // a slow network: the check goes out and has not answered yet
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    public static ChatView findChatView(ChatActivity a) {
        return find(a.getWindow().getDecorView(), ChatView.class);
    }

    /** Waits until a user sees the view (a list may lay out its row before it scrolls to it); returns it. */
    public static <T extends View> T seen(Supplier<T> view) {
        waitFor(() -> view.get() != null && RoomTest.seen(view.get()));
        return view.get();
    }

    /** The row of the chat's gift message; null while there is none. */
    public static View giftRow(RecyclerView messages) {
        View gift = messages.findViewById(R.id.gift_img);
        return gift == null ? null : messages.findContainingItemView(gift);
    }

    /** The first view of the type that is shown under v. */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                T t = find(g.getChildAt(k), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The shown text view under v that reads label; null when there is none. */
    public static TextView shown(View v, String label) {
        if (v instanceof TextView && v.isShown() && label.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                TextView t = shown(g.getChildAt(k), label);
                if (t != null) return t;
            }
        }
        return null;
    }
}
