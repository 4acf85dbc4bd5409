package com.melvifen.by.mvp.view.fragment.live.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melvifen.by.mvvm.bean.AllProgramBean;
import com.melvifen.by.mvvm.bean.PersonalProgramBean;
import com.melvifen.by.mvvm.bean.ProgramBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MicroInfo;

import com.melvifen.by.mvvm.bean.ProgramDetailBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.p.component_retrofit.BanyouModule;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.activity.chatroom.MicSeatJobTest;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A mic user configures the programmes he offers (DialogToConfigureProgram), and the room's
// programme list shows them for him; a listener orders a mic user's programme, paid in diamonds, it waits
// in the room's list until the host puts it on stage; an order beyond the balance is refused.
public class ProgramListJobTest extends RoomTest {

    /** The owner orders the programme a guild player on seat 1 offers, from the room's 节目单, and 已点 lists it. */
    @Test
    public void theOwnerOrdersASeatedPlayersProgrammeAndSeesItListed() {
        login("13800000002"); // a guild player: offers 点歌 and sits on seat 1
        ProgramViewModel mine = new ProgramViewModel(RuntimeEnvironment.getApplication());
        mine.updateUserPersonProgramme(new ArrayList<>(List.of("1")));
        waitFor(() -> mine.getUpdateUserPersonProgrammeMutableLiveData().getValue() != null);
        sit(1);

        login(PHONE);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tapText(page(room), "节目单"); // a party room shows its programme list under the seats
        waitFor(() -> fragment(room, DialogChatRoomProgram.class) != null);
        DialogChatRoomProgram dialog = fragment(room, DialogChatRoomProgram.class);
        View tabs = dialog.requireDialog().getWindow().getDecorView();
        tapText(tabs, "个人节目");
        frames(tabs); // the pager moves to the page while the window draws
        waitForSeen(tabs, "点歌");
        login("13800000003"); // 小鹿 takes seat 2 meanwhile: the list stays on 清风's programmes
        sit(2);
        login(PHONE);
        waitFor(() -> find(page(room), "小鹿") != null);
        frames(tabs);
        View order = waitForSeen(tabs, "点歌");
        while (order.findViewById(R.id.tv_order) == null) order = (View) order.getParent(); // the programme's row
        seenText(order, "1首"); // what a turn is
        tap(order.findViewById(R.id.tv_order));
        waitFor(() -> fragment(room, DialogOrderConfirmation.class) != null);
        View confirm = fragment(room, DialogOrderConfirmation.class).requireDialog().getWindow().getDecorView();
        waitForSeen(confirm, "星钻"); // the price's unit
        seenText(confirm, "首"); // and the turns' unit beside their number
        tapWhenSeen(fragment(room, DialogOrderConfirmation.class).requireDialog().findViewById(R.id.tv_small_order));
        waitFor(() -> ShadowToast.showedToast("点单成功"));
        tapText(tabs, "已点");
        frames(tabs);
        waitForSeen(tabs, "节目：点歌"); // 待互动 lists the order
    }

    /** The owner orders a hall programme for the guild players on the seats: one who sits meanwhile counts in its total. */
    @Test
    public void aHallOrdersTotalCountsAPlayerWhoSitsMeanwhile() {
        login(PHONE);
        ProgramViewModel model = new ProgramViewModel(RuntimeEnvironment.getApplication());
        model.updateUserHallProgramme(new ArrayList<>(List.of("1")), ROOM); // the hall offers 点歌
        waitFor(() -> model.getUpdateUserHallProgrammeMutableLiveData().getValue() != null);
        model.getProgrammeDetails(0, 1);
        waitFor(() -> model.getProgrammeDetailsMutableLiveData().getValue() != null);
        int price = model.getProgrammeDetailsMutableLiveData().getValue().getGifts().get(0).getGiftPrice();
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        tapText(page(room), "节目单");
        waitFor(() -> fragment(room, DialogChatRoomProgram.class) != null);
        View order = waitForSeen(fragment(room, DialogChatRoomProgram.class).requireDialog().getWindow().getDecorView(), "点歌");
        while (order.findViewById(R.id.tv_order) == null) order = (View) order.getParent();
        tap(order.findViewById(R.id.tv_order));
        waitFor(() -> fragment(room, DialogOrderConfirmation.class) != null);
        TextView total = fragment(room, DialogOrderConfirmation.class).requireDialog().findViewById(R.id.tv_money);
        waitFor(() -> seen(total) && "0".contentEquals(total.getText())); // no guild player seated yet

        login("13800000002"); // 清风, a guild player, sits on seat 1
        MicSeatJobTest.onMicrophone(1, 0);
        login(PHONE);
        waitFor(() -> String.valueOf(price).contentEquals(total.getText()));
        assertSeen(total);
    }

    /** The programme list and its order open when the screen is recreated come back: the order closes from its arrow, 已点 lists the room's order. */
    @Test
    public void theProgrammeListOutlivesARecreatedScreen() {
        String qingfeng = login("13800000002").getData().getUid(); // sits on seat 1
        sit(1);
        login(PHONE);
        ProgramViewModel model = new ProgramViewModel(RuntimeEnvironment.getApplication());
        model.createOrder(new HashMap<>(Map.of("programId", 1, "type", 1, "roomId", ROOM, "num", 1, "anchorId", qingfeng, "microId", 1, "microUserIds", List.of(qingfeng))));
        waitFor(() -> model.getCreateOrderMutableLiveData().getValue() != null);
        model.getProgrammeDetails(1, 1); // 点歌, as 清风's row opens it
        waitFor(() -> model.getProgrammeDetailsMutableLiveData().getValue() != null);
        MicroInfo mic = new MicroInfo();
        mic.setUid(qingfeng);
        mic.setGender(1);
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DialogChatRoomProgram.with(screen.get()).setMicroInfos(new ArrayList<>()).setRoomId(ROOM).showProgram(screen.get().getSupportFragmentManager());
        DialogOrderConfirmation order = DialogOrderConfirmation.with(screen.get()).setProgramDetailBean(model.getProgrammeDetailsMutableLiveData().getValue()).setType(1).setRoomId(ROOM);
        order.setMicroInfo(mic);
        order.showDialog(screen.get().getSupportFragmentManager());
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.tv_small_order) != null);

        screen.recreate();
        tapWhenSeen(inDialog(screen.get().getSupportFragmentManager(), R.id.iv_back));
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.tv_small_order) == null);
        View again = inDialog(screen.get().getSupportFragmentManager(), R.id.tab_layout).getRootView();
        tapText(again, "已点");
        waitFor(() -> { frames(again); return find(again, "节目：点歌") != null; }); // 待互动 lists the order
    }

    /** A programme on stage counts up on the room page; once that page is gone, its count stops. */
    @Test
    public void aProgrammesCountStopsWithItsPage() {
        String qingfeng = login("13800000002").getData().getUid();
        sit(1);
        login(PHONE);
        ProgramViewModel model = new ProgramViewModel(RuntimeEnvironment.getApplication());
        model.createOrder(new HashMap<>(Map.of("programId", 1, "type", 1, "roomId", ROOM, "num", 1, "anchorId", qingfeng, "microId", 1, "microUserIds", List.of(qingfeng))));
        waitFor(() -> model.getCreateOrderMutableLiveData().getValue() != null);
        model.updateProgramOrderStatus(orders(model, 0).get(0).getId(), 1); // on stage, with no end time
        waitFor(() -> model.getUpdateProgramOrderStatusMutableLiveData().getValue() != null);
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        TextView count = page(room).findViewById(R.id.tv_program_count_time);
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); return count.length() > 0; });

        recreate(room);
        String left = count.getText().toString();
        pauseAsAUser();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, count.getText().toString());
    }

    /** The programme settings open when the screen is recreated come back, and close from their cross. */
    @Test
    public void theProgrammeSettingsOutliveARecreatedScreen() {
        login(PHONE);
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DialogToConfigureProgram.with(screen.get(), screen.get()).setType(1).setTitle("个人配置").showDialog(screen.get().getSupportFragmentManager());
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.iv_close) != null);
        screen.recreate();
        tapWhenSeen(inDialog(screen.get().getSupportFragmentManager(), R.id.iv_close));
        waitFor(() -> inDialog(screen.get().getSupportFragmentManager(), R.id.iv_close) == null);
    }

    /** Taps the text where a finger would: on the view that takes the touch (the text or the row around it). */
    private static void tapText(View root, String text) {
        View v = waitForSeen(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The shown view with this text under root, once the screen shows it. */
    private static View waitForSeen(View root, String text) {
        waitFor(() -> find(root, text) != null);
        return find(root, text);
    }

    @Test
    public void aMicUserOffersAProgrammeAndTheRoomListsIt() {
        LoginResult me = login(PHONE);
        ProgramViewModel model = new ProgramViewModel(RuntimeEnvironment.getApplication());
        ProgramBean first = catalogue(model).get(0).getProgramPersonProgrammes().get(0);
        List<String> selectList = new ArrayList<>();
        selectList.add(String.valueOf(first.getId()));
        model.updateUserPersonProgramme(selectList);
        waitFor(() -> model.getUpdateUserPersonProgrammeMutableLiveData().getValue() != null);
        assertEquals(0, model.getUpdateUserPersonProgrammeMutableLiveData().getValue().getCode());
        assertTrue(catalogue(model).get(0).getProgramPersonProgrammes().get(0).isCheck());

        login("13800000002");
        String uid = me.getData().getUid();
        model.getUserPersonProgramme(uid);
        waitFor(() -> model.getUserPersonProgrammeMutableLiveData().getValue() != null);
        PersonalProgramBean offered = model.getUserPersonProgrammeMutableLiveData().getValue().get(0);
        assertEquals(uid, offered.getProgramUserId());
        assertEquals(first.getName(), offered.getPrograms().get(0).getProgramPersonProgrammes().get(0).getName());
    }

    /** The catalogue as the configure dialog loads it. */
    private static List<AllProgramBean> catalogue(ProgramViewModel model) {
        model.getPersonalAllProgramBeanMutableLiveData().setValue(null);
        model.getPersonalAllProgram();
        waitFor(() -> model.getPersonalAllProgramBeanMutableLiveData().getValue() != null);
        return model.getPersonalAllProgramBeanMutableLiveData().getValue();
    }

    @Test
    public void aListenerOrdersAProgrammeThatTheHostPutsOnStage() {
        LoginResult anchor = login("13800000002");
        sit(1);

        login(PHONE); // the room's owner
        ProgramViewModel model = new ProgramViewModel(RuntimeEnvironment.getApplication());
        model.getProgrammeDetails(1, 1);
        waitFor(() -> model.getProgrammeDetailsMutableLiveData().getValue() != null);
        ProgramDetailBean detail = model.getProgrammeDetailsMutableLiveData().getValue();
        Map<String, Object> order = new HashMap<>(); // as DialogOrderConfirmation.createOrder sends it
        order.put("programId", detail.getId());
        order.put("type", 1);
        order.put("roomId", ROOM);
        order.put("num", 2);
        order.put("totalFee", detail.getGifts().get(1).getGiftPrice());
        order.put("microUserIds", List.of(anchor.getData().getUid()));
        order.put("anchorId", anchor.getData().getUid());
        order.put("microId", 1);
        model.createOrder(order);
        waitFor(() -> model.getCreateOrderMutableLiveData().getValue() != null);
        assertEquals(5000 - detail.getGifts().get(1).getGiftPrice(),
                BanyouModule.getInstance().getWalletInfo(new HashMap<>()).blockingFirst().getData().getDiamond(), 0);
        UserProgrammeOrderBean.DataBean waiting = orders(model, 0).get(0);
        assertEquals(detail.getName(), waiting.getProgramName());

        model.updateProgramOrderStatus(waiting.getId(), 1);
        waitFor(() -> model.getUpdateProgramOrderStatusMutableLiveData().getValue() != null);
        assertTrue(orders(model, 0).isEmpty());
        assertEquals(waiting.getId(), orders(model, 1).get(0).getId());

        order.put("isMonopoly", true); // a monopoly of 99 turns of the dearest tier is beyond the balance
        order.put("pmId", 2);
        order.put("num", 99);
        model.createOrder(order);
        waitFor(() -> ShadowToast.showedToast("钻石余额不足，请充值"));
    }

    /** The room's orders of one status, as WaitingProgramFragment asks for them. */
    private static List<UserProgrammeOrderBean.DataBean> orders(ProgramViewModel model, int status) {
        model.getUserProgrammeOrderMutableLiveData().setValue(null);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 15);
        params.put("roomId", ROOM);
        params.put("status", status);
        model.getUserProgrammeOrder(params);
        waitFor(() -> model.getUserProgrammeOrderMutableLiveData().getValue() != null);
        return model.getUserProgrammeOrderMutableLiveData().getValue().getList();
    }
}
