package com.melvifen.by.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.FirstChargeDialogActivity;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

// The room's first-recharge pack shows the server's gifts and leads to the recharge screen; back on
// the main screen after the first paid recharge, the user sees the pack he was given, then one lottery draw, whose
// wheel's prizes read on their cells; closing it undrawn asks in words whether to give the draw up.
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
        for (int i = 0; i < 3; i++) assertSeen(list.getChildAt(i).findViewById(R.id.tv_time));
        assertEquals("100钻", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("7天", ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("x3", ((TextView) list.getChildAt(2).findViewById(R.id.tv_time)).getText().toString());

        tap(pop.getContentView().findViewById(R.id.tv_recharge));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeDiamondActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheMainScreenTheFirstPaidRechargeShowsThePackThenOneDraw() {
        FirstChargeDialogActivity a = award();
        View pack = shown(R.id.tv_recharge);
        RecyclerView gifts = (RecyclerView) shown(R.id.recycler_view);
        running(() -> gifts.getChildCount() == 2); // the diamonds are credited, not shown
        TextView rose = gifts.getChildAt(1).findViewById(R.id.tv_name);
        assertSeen(rose);
        assertEquals("玫瑰", rose.getText().toString());
        tap(pack); // wears the pack, then the first lottery opens

        running(() -> shown(R.id.luckyView) != null && ((RecyclerView) shown(R.id.luckyView)).getChildCount() == 9);
        tap(((RecyclerView) shown(R.id.luckyView)).getChildAt(4).findViewById(R.id.iv_bg)); // the draw button
        running(() -> shown(R.id.iv_content) != null || ShadowToast.showedToast("谢谢参与"));
        if (shown(R.id.iv_content) != null) { // the prize won
            assertSeen(shown(R.id.tv_name));
            tap(shown(R.id.iv_back));
            running(a::isFinishing);
        }
        assertEquals("0", lottery(new UserCommModelView(BanyouApplication.getInstance())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's cells as drawn
    public void closingTheWheelUndrawnAsksAndGivesTheDrawUp() {
        FirstChargeDialogActivity a = award();
        tap(shown(R.id.iv_back)); // the pack closes without wearing it
        running(() -> shown(R.id.luckyView) != null && ((RecyclerView) shown(R.id.luckyView)).getChildCount() == 9);
        for (int i = 0; i < 3; i++) { // 50钻, x10, (7)天 and their names read on their cells
            View cell = ((RecyclerView) shown(R.id.luckyView)).getChildAt(i);
            for (int id : new int[]{R.id.tv_lottery_name, R.id.tv_lottery_time}) {
                TextView t = cell.findViewById(id);
                assertSeen(t);
                assertReadable(t.getCurrentTextColor(), drawnBehind(t));
            }
        }
        tap(shown(R.id.iv_back)); // the wheel's
        running(() -> shown(R.id.dialog_confirm) != null);
        assertSeen(shown(R.id.tv_title));
        assertEquals("确定放弃本次首充抽奖吗？", ((TextView) shown(R.id.tv_title)).getText().toString());
        tap(shown(R.id.dialog_confirm));
        running(a::isFinishing);
        assertEquals("0", lottery(new UserCommModelView(BanyouApplication.getInstance())));
    }

    /** The first recharge paid while the user was away from the main screen; back there, the award opens. */
    private FirstChargeDialogActivity award() {
        login(PHONE);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        ChatRoomModelView room = new ChatRoomModelView();
        room.rechargeByAli("10", 0);
        running(() -> room.getAliPayInfoMutableLiveData().getValue() != null);
        main.pause();
        assertTrue(server.payOrder("20000001"));
        main.resume();
        running(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FirstChargeDialogActivity.class.getName(), intent.getComponent().getClassName());
        FirstChargeDialogActivity a = Robolectric.buildActivity(FirstChargeDialogActivity.class, intent).setup().get();
        running(() -> shown(R.id.tv_recharge) != null);
        return a;
    }

    /** Waits as waitFor does while the main looper's clock runs (the pop-ups' animations, the wheel's spin). */
    private static void running(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The shown view with this id in the newest window (a pop-up's) that holds one, or null. */
    private static View shown(int id) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = shown(roots.get(i), id);
            if (v != null) return v;
        }
        return null;
    }

    /** Searches child by child: findViewById stops at a pop-up's decor view, a namespace root of its own. */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static String lottery(UserCommModelView vm) {
        vm.haveFirstLottery();
        running(() -> vm.haveFirstLotteryData.getValue() != null);
        return vm.haveFirstLotteryData.getValue();
    }
}
