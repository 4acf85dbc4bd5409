package com.melvifen.by.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.FirstChargeDialogActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.p.component_data.bean.BagListInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

// Job 64: the room's first-recharge pack shows the server's gifts and leads to the recharge screen; the
// first paid recharge gives the pack, the award window (once) and one lottery draw.
public class FirstRechargePackJobTest extends ServerTest {
    @Test
    public void firstRechargePackShowsGiftsAndOpensRecharge() {
        login(PHONE);
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        UserCommModelView vm = new UserCommModelView(BanyouApplication.getInstance());
        AtomicReference<List<FirstChargeGiftBean>> gifts = new AtomicReference<>();
        vm.firstChargeGiftBeanMutableLiveData.observeForever(gifts::set);
        vm.getFirstRechargeGiftList();
        waitFor(() -> gifts.get() != null);

        PopFirstCharge pop = new PopFirstCharge(room, gifts.get());
        pop.showPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        assertSeen(list.getChildAt(2).findViewById(R.id.tv_time));
        assertEquals("100钻", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("7天", ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("x3", ((TextView) list.getChildAt(2).findViewById(R.id.tv_time)).getText().toString());

        tap(pop.getContentView().findViewById(R.id.tv_recharge));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeDiamondActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstPaidRechargeBringsThePackTheAwardWindowOnceAndOneLotteryDraw() {
        login(PHONE);
        UserCommModelView vm = new UserCommModelView(BanyouApplication.getInstance());
        ChatRoomModelView room = new ChatRoomModelView();
        room.rechargeByAli("10", 0);
        waitFor(() -> room.getAliPayInfoMutableLiveData().getValue() != null);
        assertFalse(awardWindow()); // the order is not paid
        assertEquals("0", lottery(vm));

        assertTrue(server.payOrder("20000001"));
        assertTrue(awardWindow());
        assertFalse(awardWindow()); // it shows once
        BagListInfo.DataBean roses = BanyouModule.createService(ApiChatRoomService.class).userBackpack(new HashMap<>())
                .blockingFirst().getData().getList().get(0);
        assertEquals("玫瑰", roses.getItemName());
        assertEquals(3, roses.getCount());

        assertEquals("1", lottery(vm));
        vm.getLotteryGiftList();
        waitFor(() -> vm.lotteryListMutableLiveData.getValue() != null);
        List<FirstChargeGiftBean> prizes = vm.lotteryListMutableLiveData.getValue();
        assertEquals(8, prizes.size()); // the wheel's ring
        vm.getLotteryIndex();
        waitFor(() -> vm.lotteryBeanMutableLiveData.getValue() != null);
        String won = vm.lotteryBeanMutableLiveData.getValue().get(0).getPropId();
        assertTrue(prizes.stream().anyMatch(p -> p.getPropId().equals(won)));
        assertEquals("0", lottery(vm));
        vm.getLotteryIndex();
        waitFor(() -> "暂无抽奖机会".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the app would show the award window now, as FirstChargeDialogActivity asks. */
    private static boolean awardWindow() {
        AtomicReference<Boolean> shown = new AtomicReference<>();
        FirstChargeDialogActivity.Companion.isNeedShowThisDialog(b -> {
            shown.set(b);
            return Unit.INSTANCE;
        });
        waitFor(() -> shown.get() != null);
        return shown.get();
    }

    private static String lottery(UserCommModelView vm) {
        vm.haveFirstLotteryData.setValue(null);
        vm.haveFirstLottery();
        waitFor(() -> vm.haveFirstLotteryData.getValue() != null);
        return vm.haveFirstLotteryData.getValue();
    }
}
