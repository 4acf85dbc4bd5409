package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.apiservice.ApiShoppingMallService;
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean;
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView;
import com.melvifen.by.mvvm.view.fragment.chatroom.MyBagTypeItemFragment;
import com.p.component_data.bean.BaseObject;
import com.p.component_retrofit.BanyouModule;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Buy a prop in the shop with diamonds, or give one to a user by his id; it lands in the bag and can be worn; the shop's home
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
        // the shop's 装扮 (its title bar's word) opens the bag, whose 头像框 tab offers to wear it, and tells the days it has left
        ActivityController<ShoppingMallActivity> turned = Robolectric.buildActivity(ShoppingMallActivity.class).setup();
        seenText(turned.get().findViewById(R.id.mCustomTitleBar), "道具商城");
        // the shop's 赠送 gives its chosen prop to the user whose id its dialog asks for
        View give = turned.get().findViewById(R.id.send_tv);
        waitFor(give::isShown);
        tap(give);
        waitFor(() -> DialogViews.find(turned.get(), R.id.et_user_id) != null);
        ShoppingMallActivity shop = turned.recreate().get(); // turned with the dialog open, it comes back and still gives
        waitFor(() -> DialogViews.find(shop, R.id.et_user_id) != null);
        EditText to = (EditText) DialogViews.find(shop, R.id.et_user_id);
        assertEquals("请输入用户ID", to.getHint().toString());
        type(to, "1000002");
        DialogViews.click(shop, R.id.tv_sure);
        waitFor(() -> ShadowToast.showedToast("赠送成功") && DialogViews.find(shop, R.id.et_user_id) == null);
        tap((View) seenText(shop.findViewById(R.id.mCustomTitleBar), "装扮").getParent());
        MyBagActivity bag = Robolectric.buildActivity(MyBagActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        seenText(bag.findViewById(R.id.mCustomTitleBar), "装扮");
        waitFor(() -> ((ViewGroup) ((ViewGroup) bag.findViewById(R.id.mSlidingTabLayout)).getChildAt(0)).getChildCount() > 1);
        tap(((ViewGroup) ((ViewGroup) bag.findViewById(R.id.mSlidingTabLayout)).getChildAt(0)).getChildAt(1));
        frames(bag);
        waitFor(() -> framesPage(bag) != null && "立即装扮".contentEquals(((TextView) framesPage(bag).findViewById(R.id.dress_up_tv)).getText()));
        TextView left = framesPage(bag).findViewById(R.id.desc_tv);
        assertSeen(left);
        assertEquals("剩余7天", left.getText().toString());
        tap(framesPage(bag).findViewById(R.id.dress_up_tv));
        waitFor(() -> ShadowToast.showedToast("设置成功"));
        // the bar under the list offers to take it off, its words readable on the bar
        TextView off = framesPage(bag).findViewById(R.id.dress_up_tv);
        waitFor(() -> "取消装扮".contentEquals(off.getText()));
        assertSeen(off);
        assertReadable(off, off.getCurrentTextColor());
        assertReadable(left, left.getCurrentTextColor());
        Map<String, Object> frames = new HashMap<>();
        frames.put("type", 2);
        assertEquals(4, api.getKnapsackProps(frames).blockingFirst().getData().get(0).getStatus());
    }

    /** The bag's page of frames (type 2), once shown. */
    private static View framesPage(MyBagActivity bag) {
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyBagTypeItemFragment && f.getView() != null && f.getArguments().getInt("param1") == 2) return f.getView();
        }
        return null;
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
        // so does the 座驾 page's bottom bar, which shows the diamonds the car is priced in
        ShoppingMallTypeActivity cars = Robolectric.buildActivity(ShoppingMallTypeActivity.class,
                new Intent().putExtra("typeId", 3L).putExtra("typeName", "座驾")).setup().get();
        TextView balance = cars.findViewById(R.id.mBottomBuyView).findViewById(R.id.money_tv);
        waitFor(() -> "2200钻".equals(balance.getText().toString()));
        assertSeen(balance);
        ShadowToast.reset();
        tap(cars.findViewById(R.id.mBottomBuyView).findViewById(R.id.buy_tv));
        assertTrue(ShadowToast.showedToast("您的余额不足，请充值哦~"));
        assertEquals(RechargeDiamondActivity.class.getName(), shadowOf(cars).getNextStartedActivity().getComponent().getClassName());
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
