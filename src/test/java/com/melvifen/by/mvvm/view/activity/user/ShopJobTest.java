package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.apiservice.ApiShoppingMallService;
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean;
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView;
import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Job 56: buy a prop in the shop with diamonds; it lands in the bag and can be worn; the shop's home
 * recommends what is held most, and the bag's value counts its gifts.
 */
@Config(qualifiers = "w360dp-h740dp")
public class ShopJobTest extends ServerTest {
    private ApiShoppingMallService api;

    private ShoppingDressUpOrGiftBean prop(int classification, int index) {
        Map<String, Object> q = new HashMap<>();
        q.put("classificationId", classification);
        return api.getPropByClassification(q).blockingFirst().getData().get(index).getProps().get(0);
    }

    private ShoppingPreviewActivity preview(ShoppingDressUpOrGiftBean bean) {
        return Robolectric.buildActivity(ShoppingPreviewActivity.class, new Intent()
                .putExtra("ShoppingDressUpOrGiftBean", bean).putExtra("isFromBag", false)).setup().get();
    }

    /** The preview's buy button, once the answer whether the user has the prop and his balance has come (its words come with it). */
    private static TextView buyButton(ShoppingPreviewActivity a) {
        TextView buy = a.findViewById(R.id.commit_tv);
        waitFor(() -> buy.length() > 0);
        return buy;
    }

    @Test
    public void buyAFrameThenWearItFromTheBag() {
        login(PHONE);
        api = BanyouModule.createService(ApiShoppingMallService.class);
        ShoppingDressUpOrGiftBean frame = prop(2, 0);
        assertEquals("星光头像框", frame.getPropName());
        ShoppingPreviewActivity a = preview(frame);
        tap(buyButton(a));
        waitFor(() -> ShadowToast.showedToast("购买成功！"));
        Map<String, Object> bag = new HashMap<>();
        bag.put("type", 2);
        List<ShoppingDressUpOrGiftBean> mine = api.getKnapsackProps(bag).blockingFirst().getData();
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).getStatus());
        Map<String, Object> use = new HashMap<>();
        use.put("propId", frame.getPropId());
        use.put("operation", 1);
        use.put("type", 2);
        assertEquals(0, api.newUseDressUp(use).blockingFirst().getCode());
        assertEquals(4, api.getKnapsackProps(bag).blockingFirst().getData().get(0).getStatus());
    }

    @Test
    public void tooFewDiamondsOpensRechargeAndNobilityPropsAreNotSold() throws Exception {
        login(PHONE);
        api = BanyouModule.createService(ApiShoppingMallService.class);
        ShoppingDressUpOrGiftBean car = prop(3, 0);
        // 5000 diamonds: a 1000 frame and nine 200 lucky boxes leave 2200; the 3000 car is refused before any
        // request, with the recharge screen
        tap(buyButton(preview(prop(2, 0))));
        waitFor(() -> ShadowToast.showedToast("购买成功！"));
        RequestBody box = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("id", prop(1, 0).getId()).put("orderType", 0).toString());
        for (int i = 0; i < 9; i++) assertEquals(0, api.buyProp(box).blockingFirst().getCode());
        ShoppingPreviewActivity b = preview(car);
        tap(buyButton(b));
        assertTrue(ShadowToast.showedToast("您的余额不足，请充值哦~"));
        assertEquals(RechargeDiamondActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("id", prop(2, 1).getId()).put("orderType", 0).toString());
        BaseObject<String> noble = api.buyProp(body).blockingFirst();
        assertEquals(10080, noble.getCode());
    }

    @Test
    public void aBoughtGiftTurnsHotOnTheShopsHomeAndCountsInTheBagsValue() throws Exception {
        login(PHONE);
        api = BanyouModule.createService(ApiShoppingMallService.class);
        ShoppingMallModeView vm = new ShoppingMallModeView();
        vm.newArrivalAndHotRecommend();
        waitFor(() -> vm.getMShoppingHomeRecommendListBean().getValue() != null);
        assertEquals("糖果气泡", vm.getMShoppingHomeRecommendListBean().getValue().getNewArrivalList().get(0).getPropName());
        assertTrue(vm.getMShoppingHomeRecommendListBean().getValue().getHotRecommendList().isEmpty());

        RequestBody buy = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("id", prop(1, 0).getId()).put("orderType", 0).toString());
        assertEquals(0, api.buyProp(buy).blockingFirst().getCode());
        vm.getMShoppingHomeRecommendListBean().setValue(null);
        vm.newArrivalAndHotRecommend();
        waitFor(() -> vm.getMShoppingHomeRecommendListBean().getValue() != null);
        assertEquals("幸运礼盒", vm.getMShoppingHomeRecommendListBean().getValue().getHotRecommendList().get(0).getPropName());
        vm.userBackpackFaceValue();
        waitFor(() -> Long.valueOf(200).equals(vm.getMUserBackpackFaceValue().getValue()));
    }
}
