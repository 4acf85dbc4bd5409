package com.melvifen.by.mvvm.view.activity.home.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.DialogViews;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job 58: the VIP centre opens VIP paid in diamonds; money orders stay unpaid until paid. */
public class VipCenterJobTest extends ServerTest {
    @Test
    public void openVipWithDiamonds() {
        login(PHONE);
        VipCenterActivity a = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        TextView status = a.findViewById(R.id.open_status_tv);
        waitFor(() -> "还未开通".equals(status.getText().toString()));
        a.findViewById(R.id.buyVIPTv).performClick();
        DialogViews.click(a, R.id.commit_tv);
        waitFor(() -> "已开通".equals(status.getText().toString()));
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals("立即续费", ((TextView) a.findViewById(R.id.buyVIPTv)).getText().toString());
    }

    @Test
    public void moneyOrderOpensVipOnlyOncePaidAndDiamondsMustCover() {
        login(PHONE);
        ApiUserService api = BanyouModule.createService(ApiUserService.class);
        Map<String, Object> buy = new HashMap<>();
        buy.put("financePlatform", 0);
        buy.put("subscriptionId", "1");
        String orderNo = String.valueOf(api.buyAliPayVip(buy).blockingFirst().getOrderId());
        Map<String, Object> none = new HashMap<>();
        assertEquals(false, api.getVipInfo(none).blockingFirst().getData().isVip());
        assertTrue(server.payOrder(orderNo));
        assertEquals(true, api.getVipInfo(none).blockingFirst().getData().isVip());
        buy.put("financePlatform", 3);
        buy.put("subscriptionId", "3");
        assertEquals(10010, api.buyVipPay(buy).blockingFirst().getCode());
    }
}
