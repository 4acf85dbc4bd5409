package com.melvifen.by.pop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.modelview.UserCommModelView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Job 64: the room's first-recharge pack shows the server's gifts and leads to the recharge screen.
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
        assertEquals("100钻", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("7天", ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("x3", ((TextView) list.getChildAt(2).findViewById(R.id.tv_time)).getText().toString());

        pop.getContentView().findViewById(R.id.tv_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeDiamondActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
