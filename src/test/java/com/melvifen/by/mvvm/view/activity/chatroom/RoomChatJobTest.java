package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvifen.by.Gallery;
import com.melvifen.by.R;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.p.component_data.bean.MyWalletInfo;
import com.melvifen.by.mvvm.view.dialog.chatroom.InputChatDialog;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Public chat in a room, a member's text and picture reaching the owner's page; the owner's 清理公屏 empties a member's screen and his mute reaches the member
// (the server's clearScreen and CtBeForbid pushes); a user the room has muted is stopped before the input opens,
// and the ban check the chat makes when the chat service refuses him says so; an all-server shout costs diamonds.
public class RoomChatJobTest extends RoomTest {

    /**
     * A member's text and a photo he picks from his gallery show on his page and, through the room's group, on the owner's;
     * a line that comes while the owner reads back up waits under 新消息, which takes him to it.
     */
    @Test
    public void sendsATextMessage() throws Exception {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        login(PHONE);
        NewChatRoomGalleryActivity owner = open(ROOM, ROOM_NAME);
        onPhoneOf("13800000002");
        assertReadableOnCover(room, page(room).findViewById(R.id.send_message)); // 聊天
        say(room, "大家好");
        View newest = page(room).findViewById(R.id.look_new_msg_tv);
        waitFor(() -> { frames(room); return shows(page(room), "大家好") || seen(newest); }); // the window draws: the list slides the new row in
        assertFalse("新消息 shown", seen(newest)); // the list is at its end: the new row shows by itself

        onPhoneOf(PHONE);
        View toOwner = page(owner).findViewById(R.id.look_new_msg_tv);
        waitFor(() -> { frames(owner); return shows(page(owner), "大家好") || seen(toOwner); });
        assertFalse("新消息 shown", seen(toOwner));

        // then a photo from his phone's gallery, through the input's picture button
        onPhoneOf("13800000002");
        Gallery.holdPhoto(400, 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        pauseAsAUser();
        tap(page(room).findViewById(R.id.send_message));
        waitFor(() -> fragment(room, InputChatDialog.class) != null);
        tap(dialogView(room, InputChatDialog.class).findViewById(R.id.iv_img));
        Gallery.pickFrom(room);
        RecyclerView chat = page(room).findViewById(R.id.chat_rv_view), ownerChat = page(owner).findViewById(R.id.chat_rv_view);
        waitFor(() -> { frames(room); return showsPicture(chat) || seen(newest); }); // uploaded and sent
        assertFalse("新消息 shown", seen(newest));

        onPhoneOf(PHONE);
        waitFor(() -> { frames(owner); return showsPicture(ownerChat) || seen(toOwner); });
        assertFalse("新消息 shown", seen(toOwner));

        drag(owner, ownerChat, 1); // the owner reads back up: the member's next line waits under 新消息
        onPhoneOf("13800000002");
        Thread.sleep(3000); // below level 5 he may speak once in three seconds
        say(room, "还在吗");
        waitFor(() -> { frames(room); return shows(chat, "还在吗"); });
        onPhoneOf(PHONE);
        waitFor(() -> { frames(owner); return seen(toOwner); });
        assertReadableOnCover(owner, (TextView) toOwner);
        tap(toOwner);
        waitFor(() -> { frames(owner); return shows(ownerChat, "还在吗") && !seen(toOwner); });
    }

    /** Whether a row of the room's chat list shows a picture message a user sees, loaded. */
    private static boolean showsPicture(RecyclerView chat) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            ImageView v = chat.getChildAt(i).findViewById(R.id.iv_msg_image);
            if (v != null && seen(v) && v.getDrawable() != null) return true;
        }
        return false;
    }

    @Test
    public void theOwnerClearsTheScreenAndMutesAMember() {
        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        RecyclerView chat = page(room).findViewById(R.id.chat_rv_view);
        say(room, "大家好");
        waitFor(() -> { frames(room); return shows(chat, "大家好"); });

        login(PHONE);
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        map.put("bid", "1000002");
        ApiChatRoomService service = BanyouModule.createService(ApiChatRoomService.class);
        assertEquals(0, service.chatClearScreen(map).blockingFirst().getCode()); // as 清理公屏's confirm asks
        assertEquals(0, service.addChatBannedList(BuildParams.getInstance().getBodyByJson(map)).blockingFirst().getCode()); // the card's 禁言
        login("13800000002");
        waitFor(() -> !shows(chat, "大家好"));
        waitFor(() -> ShadowToast.showedToast("您已被禁言"));
        ShadowToast.reset();
        pauseAsAUser();
        tap(page(room).findViewById(R.id.send_message));
        assertTrue(ShadowToast.showedToast("您已被禁言"));
    }

    @Test
    public void mutedUserCannotOpenTheInput() {
        login(PHONE);
        ChatRoomModelView owner = new ChatRoomModelView();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        map.put("bid", "1000002");
        owner.addChatBannedList(map);
        waitFor(() -> owner.getAddChatBannedListMutableLiveData().getValue() != null);

        login("13800000002");
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tap(page(room).findViewById(R.id.send_message));
        assertTrue(ShadowToast.showedToast("您已被禁言"));
        assertNull(fragment(room, InputChatDialog.class));
        ShadowToast.reset();
        new UserCommModelView(RuntimeEnvironment.getApplication()).checkChatBanned(); // as a refused IM send does
        waitFor(() -> ShadowToast.showedToast("您已被禁言"));
    }

    @Test
    public void anAllServerShoutCostsDiamonds() {
        login("13800000002");
        open(ROOM, ROOM_NAME);
        ChatRoomModelView shout = new ChatRoomModelView();
        shout.sendUserBarrage(ROOM, "今晚八点不见不散", 2); // the shout dialog's send
        waitFor(() -> shout.getSendUserBarrageMutableLiveData().getValue() != null);
        MyWalletInfo wallet = (MyWalletInfo) new GetWalletInfoModel().getWalletInfo(new HashMap<>()).blockingFirst();
        assertEquals(4900, wallet.getData().getDiamond(), 0);
    }
}
