package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.p.component_retrofit.BanyouModule;

import com.melvifen.by.mvvm.bean.ChatRoomHistoryMoneyList;
import com.melvifen.by.mvvm.modelview.ChatHistoryMoneyModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.RoomManageModelView;
import com.melvifen.by.mvvm.modelview.SelectRoomBackgroundModelView;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.VoiceRoomConfig;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

// The owner renames his room from its management screen; a member's rename is refused; his
// switches stay and his admin actions show in the room's log; his custom background is offered first
// on the background screen, and the room's gift income shows by year; an admin raised to super admin and
// lowered again stands in one list at a time; the blacklist's search finds only the matching user.
public class RoomManageJobTest extends RoomTest {

    /**
     * The owner's and a member's room pages stay on their background picture, with the seat names readable on it,
     * after the room-settings push of his 邀请上麦 switch (on the member's page) and of his rename (on his own).
     */
    @Test
    public void ownerRenamesTheRoom() {
        login(PHONE);
        NewChatRoomGalleryActivity own = open(ROOM, ROOM_NAME);
        login("13800000002");
        NewChatRoomGalleryActivity member = open(ROOM, ROOM_NAME);
        login(PHONE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomManageActivity.startActivity(from, ROOM, null, VoiceRoomConfig.sHostRole, null); // as the owner's room page opens it
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> ROOM_NAME.equals(((TextView) manage.findViewById(R.id.room_name_edt)).getText().toString()));
        ImageView cover = manage.findViewById(R.id.room_img);
        int placeholder = manage.getDrawable(R.drawable.ic_default_play_with).getIntrinsicWidth();
        waitFor(() -> cover.getDrawable() != null && cover.getDrawable().getIntrinsicWidth() != placeholder); // the room's cover loaded
        // with the cover shown, each setting is still there to tap
        opens(manage, R.id.to_admin_list_ll, AdminListManagerActivity.class);
        opens(manage, R.id.to_select_background_ll, SelectRoomBackgroundActivity.class);
        opens(manage, R.id.welcome_content_ll, ChatRoomUpdateRoomGreetingActivity.class);
        tap(manage.findViewById(R.id.open_invite_status_iv)); // 邀请上麦
        waitFor(() -> find(page(member), "申请上麦") != null);
        keepsBackground(member);
        onPhoneOf(PHONE);
        tap(manage.findViewById(R.id.room_name_ll));
        Intent next = shadowOf(manage).getNextStartedActivity();

        ChatRoomUpdateRoomNameActivity rename = Robolectric.buildActivity(ChatRoomUpdateRoomNameActivity.class, next).setup().get();
        assertEquals(ROOM_NAME, ((EditText) rename.findViewById(R.id.room_name_edt)).getText().toString());
        type((EditText) rename.findViewById(R.id.room_name_edt), "星河夜话");
        tap(rename.findViewById(R.id.layout_right));
        waitFor(rename::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("星河夜话", theme(ROOM));
        waitFor(() -> find(page(own), "星河夜话") != null);
        keepsBackground(own);
    }

    /** The room page shows its background picture, not the default cover, and the seat names and the room's name stand out from it. */
    private static void keepsBackground(NewChatRoomGalleryActivity room) {
        ImageView cover = page(room).findViewById(R.id.ct_cover);
        Bitmap byDefault = ((BitmapDrawable) room.getDrawable(R.drawable.icon_roombg)).getBitmap();
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap() != byDefault);
        assertReadableOnCover(room, find(page(room).findViewById(R.id.chat_room_visitor_rv), "1号麦位"));
        assertReadableOnCover(room, page(room).findViewById(R.id.room_name)); // the title bar lies on it too
    }

    @Test
    public void memberCannotRename() {
        login("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomUpdateRoomNameActivity.startActivity(from, ROOM, ROOM_NAME, 1);
        ChatRoomUpdateRoomNameActivity rename = Robolectric.buildActivity(ChatRoomUpdateRoomNameActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        type((EditText) rename.findViewById(R.id.room_name_edt), "抢来的房间");
        tap(rename.findViewById(R.id.layout_right));
        waitFor(() -> ShadowToast.showedToast("没有权限"));
        assertFalse(rename.isFinishing());
        assertEquals(ROOM_NAME, theme(ROOM));
    }

    @Test
    public void switchesStayAndActionsAreLogged() {
        login(PHONE);
        ChatRoomModelView room = new ChatRoomModelView();
        Map<String, Object> ban = new HashMap<>();
        ban.put("roomId", ROOM);
        ban.put("bid", "1000002");
        room.addChatBannedList(ban);
        waitFor(() -> room.getAddChatBannedListMutableLiveData().getValue() != null);
        RoomManageModelView manage = new RoomManageModelView(RuntimeEnvironment.getApplication());
        manage.switchSendPicPublic(ROOM, 1);
        waitFor(() -> manage.getSwitchSendPicPublicMutableLiveData().getValue() != null);
        manage.radioStationMicSwitch(ROOM);
        waitFor(() -> manage.getRadioStationMicSwitchMutableLiveData().getValue() != null);
        ChatRoomInfo.DataBean info = RoomPkPushJobTest.info(ROOM);
        assertEquals(1, (int) info.getPicPublicSendSwitch());
        assertEquals(1, info.getRadioStationMicSwitch());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomManagerLogActivity.class).putExtra("roomId", ROOM + "");
        RoomManagerLogActivity log = Robolectric.buildActivity(RoomManagerLogActivity.class, intent).setup().get();
        waitFor(() -> find(log.getWindow().getDecorView(), "星河 将 清风  禁言") != null);
        assertNull(find(log.getWindow().getDecorView(), "星河 开启了公屏发图")); // the user tab shows first, and looks chosen
        Drawable.ConstantState chosen = log.findViewById(R.id.tv_user_manager).getBackground().getConstantState();
        tap(log.findViewById(R.id.tv_func));
        waitFor(() -> find(log.getWindow().getDecorView(), "星河 开启了公屏发图") != null);
        assertEquals(chosen, log.findViewById(R.id.tv_func).getBackground().getConstantState());
        assertNotEquals(chosen, log.findViewById(R.id.tv_user_manager).getBackground().getConstantState());
    }

    @Test
    public void customBackgroundAndIncome() {
        login(PHONE);
        SelectRoomBackgroundModelView background = new SelectRoomBackgroundModelView(RuntimeEnvironment.getApplication(), null);
        background.customChatRoomBackground(ROOM, server.baseUrl() + "files/1/bg.png");
        waitFor(() -> background.getBackgroundImgListMutableLiveData().getValue() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SelectRoomBackgroundActivity.startActivity(from, ROOM, null);
        SelectRoomBackgroundActivity pick = Robolectric.buildActivity(SelectRoomBackgroundActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> !pick.mLists.isEmpty());
        assertEquals(server.baseUrl() + "files/1/bg.png", pick.mLists.get(0).getBackground());

        giveGift(3, "1000002"); // 52 diamonds
        ChatHistoryMoneyModelView income = new ChatHistoryMoneyModelView(RuntimeEnvironment.getApplication());
        income.getHistoryFlowList(ROOM, "0", "0", 1);
        waitFor(() -> income.getGetHistoryFlowListMutableLiveData().getValue() != null);
        ChatRoomHistoryMoneyList.DataBean byYear = ((ChatRoomHistoryMoneyList) income.getGetHistoryFlowListMutableLiveData().getValue()).getData();
        assertEquals("52", byYear.getTotalFlow());
        assertEquals(new SimpleDateFormat("yyyy").format(new Date()), byYear.getList().get(0).getYmd());
    }

    /** The owner picks one of the stock backgrounds from his room's management screen, and the room takes it. */
    @Test
    public void theOwnerPicksAStockBackground() {
        login(PHONE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomManageActivity.startActivity(from, ROOM, null);
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        tap(manage.findViewById(R.id.to_select_background_ll));
        Intent pick = shadowOf(manage).getNextStartedActivity();
        SelectRoomBackgroundActivity select = Robolectric.buildActivity(SelectRoomBackgroundActivity.class, pick).setup().get();
        RecyclerView grid = select.findViewById(R.id.recyclerview);
        // the add slot for a custom one, then the three stock backgrounds; the room has the first, he picks the second
        waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4 && grid.getChildAt(2).getWidth() > 0);
        View stock = grid.getChildAt(2);
        assertSeen(stock.findViewById(R.id.mImageView));
        tap(stock);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        String chosen = shadowOf(select).getResultIntent().getStringExtra("background");
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> chosen.equals(background(ROOM)));
    }

    /** The room's admin screen lists its owner and its admins. */
    @Test
    public void theAdminListShowsTheRoomsManagers() {
        login(PHONE);
        Map<String, Object> admin = new HashMap<>(); // made an admin from his user card
        admin.put("roomId", ROOM);
        admin.put("adminId", "1000002");
        admin.put("onOff", 1);
        assertEquals(0, BanyouModule.createService(ApiChatRoomService.class).setCtAdmin(admin).blockingFirst().getCode());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AdminListManagerActivity.startActivity(from, ROOM, null, null);
        AdminListManagerActivity list = Robolectric.buildActivity(AdminListManagerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView count = list.findViewById(R.id.admin_count_tv);
        waitFor(() -> "管理员列表(1)".contentEquals(count.getText()));
        assertSeen(count);
        View admins = list.findViewById(R.id.admin_recycler_view);
        waitFor(() -> find(admins, "清风") != null); // his row in the list
        assertSeen(list.findViewById(R.id.host_name_tv));
        assertEquals("我是房主", ((TextView) list.findViewById(R.id.host_name_tv)).getText().toString());

        // 升级超管 on his row makes him a super admin only; 降为管理 on his new row makes him an admin only
        tap(row(admins, "清风").findViewById(R.id.set_superAdmin_tv));
        DialogViews.click(list, R.id.dialog_confirm);
        TextView supers = list.findViewById(R.id.super_admin_count_tv);
        View superAdmins = list.findViewById(R.id.super_admin_recycler_view);
        waitFor(() -> "超管列表(1)".contentEquals(supers.getText()) && find(superAdmins, "清风") != null);
        assertFalse(seen(count));
        tap(row(superAdmins, "清风").findViewById(R.id.set_admin_tv));
        DialogViews.click(list, R.id.dialog_confirm);
        waitFor(() -> !seen(supers) && seen(count));
        assertEquals("管理员列表(1)", count.getText().toString());
        assertNotNull(find(admins, "清风"));
    }

    /** The list row (the RecyclerView child) that shows this name. */
    private static View row(View list, String name) {
        View v = find(list, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The room's mute list and blacklist, opened from its management screen, list the users in them. */
    @Test
    public void theMuteListAndBlacklistShowTheirUsers() {
        login(PHONE);
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        map.put("roomid", ROOM);
        map.put("bid", "1000002");
        ChatRoomModelView room = new ChatRoomModelView();
        room.addChatBannedList(map); // 清风 muted
        waitFor(() -> room.getAddChatBannedListMutableLiveData().getValue() != null);
        map.put("bid", "1000003");
        assertEquals(0, BanyouModule.getInstance().deleteCtUser(map).blockingFirst().getCode()); // 小鹿 kicked out
        map.put("bid", "1000004");
        assertEquals(0, BanyouModule.getInstance().deleteCtUser(map).blockingFirst().getCode()); // and 阿杰
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomManageActivity.startActivity(from, ROOM, null);
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ForbiddenWordActivity muted = Robolectric.buildActivity(ForbiddenWordActivity.class, opens(manage, R.id.layout_ban, ForbiddenWordActivity.class)).setup().get();
        waitFor(() -> find(muted.getWindow().getDecorView(), "清风") != null);
        RoomBlackListActivity black = Robolectric.buildActivity(RoomBlackListActivity.class, opens(manage, R.id.layout_black_list, RoomBlackListActivity.class)).setup().get();
        // the screen asks for the whole list as it opens: the user searches once the screen has done loading, no request
        // in flight
        waitFor(() -> find(black.getWindow().getDecorView(), "小鹿") != null && find(black.getWindow().getDecorView(), "阿杰") != null
                && server.busy() == 0 && ((OkHttpClient) BanyouModule.getInstance().getmRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        EditText search = black.findViewById(R.id.et_content);
        type(search, "小鹿"); // the search finds her alone
        waitFor(() -> find(black.getWindow().getDecorView(), "阿杰") == null);
        assertNotNull(find(black.getWindow().getDecorView(), "小鹿"));
    }

    /** Taps the row of the management screen and returns the screen it starts, checked to be that one. */
    private static Intent opens(Activity manage, int row, Class<? extends Activity> screen) {
        tap(manage.findViewById(row));
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String background(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        return BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst().getData().getBackground();
    }

    static String theme(int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        return BanyouModule.createService(ApiChatRoomService.class).roomDetails(map).blockingFirst().getData().getTheme();
    }
}
