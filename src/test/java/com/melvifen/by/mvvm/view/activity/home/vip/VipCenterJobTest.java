package com.melvifen.by.mvvm.view.activity.home.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.DialogViews;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.view.activity.home.message.SetChatMessageItemBackgroundActivity;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The VIP centre opens VIP paid in diamonds; money orders stay unpaid until paid; chat bubbles are
 * for VIPs of their level, and the one put on shows in the list and to the other side of a chat.
 */
@Config(qualifiers = "w360dp-h740dp")
public class VipCenterJobTest extends ServerTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the header's count and the promo line on their art as drawn
    public void openVipWithDiamonds() {
        login(PHONE);
        VipCenterActivity a = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        TextView status = a.findViewById(R.id.open_status_tv);
        waitFor(() -> "还未开通".equals(status.getText().toString()));
        assertSeen(status);
        for (int id : new int[]{R.id.vip_level_tv, R.id.open_status_tv, R.id.end_time_tv}) {
            TextView t = a.findViewById(id); // before a first purchase: VIP1, 还未开通 and 首购超值特惠… on the card's art
            assertSeen(t);
            assertReadable(t.getCurrentTextColor(), drawnBehind(t));
        }
        TextView rule = seenText(a.findViewById(R.id.vip_upgrade_rule_tv), "成长规则"); // on the card's art too, the rule image to its left
        assertReadable(rule, rule.getCurrentTextColor());
        View card = a.findViewById(R.id.vip_info_content_bg_ll); // as opened, not dragged: the card whole at the window's top
        Rect top = new Rect();
        assertWhole(card, "the card");
        card.getGlobalVisibleRect(top);
        assertTrue("the card is not at the window's top", top.top < card.getRootView().getHeight() / 4);
        assertRuleStrip(rule);
        assertTabsWhole(a.findViewById(R.id.auth_title_recycler_view));
        RecyclerView tiles = a.findViewById(R.id.auth_content_recycler_view); // the chat backgrounds, each with its VIP badge
        waitFor(() -> tiles.getChildCount() == 3);
        tiles.requestRectangleOnScreen(new Rect(0, 0, tiles.getWidth(), tiles.getHeight()), true);
        for (int i = 0; i < 3; i++) {
            TextView badge = tiles.getChildAt(i).findViewById(R.id.vip_level_tv);
            assertReadable(badge, badge.getCurrentTextColor());
            assertBadgeReads(badge); // VIP1 and VIP3 on the small art, VIP6 on the high levels'
        }
        // further down, the plans by their periods, a month's first
        RecyclerView plans = a.findViewById(R.id.buy_money_rcv);
        waitFor(() -> plans.getChildCount() > 0);
        TextView monthly = plans.getChildAt(0).findViewById(R.id.titel_view_tv);
        monthly.requestRectangleOnScreen(new Rect(0, 0, monthly.getWidth(), monthly.getHeight()), true);
        assertSeen(monthly);
        assertEquals("月付", monthly.getText().toString());
        TextView saving = plans.getChildAt(0).findViewById(R.id.is_first_buy); // the chosen plan's first-buy saving
        assertSeen(saving);
        assertEquals("首购减500星钻", saving.getText().toString());
        assertReadable(saving.getCurrentTextColor(), drawnBehind(saving)); // on the chosen card
        for (int i = 1; i < plans.getChildCount(); i++) { // the plans not chosen read before a tap
            TextView price = plans.getChildAt(i).findViewById(R.id.vip_money_view1);
            assertReadable(price, price.getCurrentTextColor());
        }
        status.requestRectangleOnScreen(new Rect(0, 0, status.getWidth(), status.getHeight()), true);
        tap(a.findViewById(R.id.buyVIPTv));
        DialogViews.click(a, R.id.commit_tv);
        waitFor(() -> "已开通".equals(status.getText().toString()));
        for (int id : new int[]{R.id.vip_level_tv, R.id.open_status_tv, R.id.end_time_tv, R.id.vip_upgrade_rule_tv}) {
            TextView t = a.findViewById(id); // the header's VIP level, 已开通, expiry and 成长规则
            assertSeen(t);
            assertReadable(t, t.getCurrentTextColor());
        }
        assertRuleStrip(a.findViewById(R.id.vip_upgrade_rule_tv)); // the member's rule image
        assertTrue(ShadowToast.showedToast("支付成功"));
        TextView count = seenText(a.findViewById(R.id.count_tv), "0/200"); // the header's experience, in whole figures
        assertReadable(count.getCurrentTextColor(), drawnBehind(count)); // on the card's art
        assertSeen(a.findViewById(R.id.buyVIPTv));
        assertEquals("立即续费", ((TextView) a.findViewById(R.id.buyVIPTv)).getText().toString());
        // renewal: every plan lies whole in the window, the buttons side by side
        tap(a.findViewById(R.id.buyVIPTv));
        waitFor(() -> DialogViews.find(a, R.id.buy_money_rcv) != null
                && ((RecyclerView) DialogViews.find(a, R.id.buy_money_rcv)).getAdapter().getItemCount() == 3);
        RecyclerView renew = (RecyclerView) DialogViews.find(a, R.id.buy_money_rcv);
        for (int i = 0; i < 3; i++) {
            assertTrue("plan " + i + " is not laid out", renew.findViewHolderForAdapterPosition(i) != null);
            View row = renew.findViewHolderForAdapterPosition(i).itemView;
            assertWhole(row, "plan " + i);
            TextView price = row.findViewById(R.id.vip_money_view1);
            if (i > 0) assertReadable(price, price.getCurrentTextColor());
        }
        Rect close = new Rect(), commit = new Rect();
        DialogViews.find(a, R.id.close_iv).getGlobalVisibleRect(close);
        DialogViews.find(a, R.id.commit_tv).getGlobalVisibleRect(commit);
        assertTrue("关闭 and 立即续费 overlap or stack", close.right <= commit.left);
        // now VIP1: the dress-up centre's header and the me tab show the badge
        tap(DialogViews.find(a, R.id.close_iv));
        View more = a.findViewById(R.id.vip_more_iv);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        tap(more);
        VipUserDressUpCenterActivity dressUp = Robolectric.buildActivity(VipUserDressUpCenterActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertBadgeReads(seenText(dressUp.findViewById(R.id.vip_level_tv), "VIP1"));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_mine));
        waitFor(() -> main.findViewById(R.id.vip_level_tv) != null && main.findViewById(R.id.vip_level_tv).isShown());
        assertBadgeReads(seenText(main.findViewById(R.id.vip_level_tv), "VIP1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' widths and the badges as drawn
    public void dressUpCentreOpensFromTheVipCentreWithItsTabsAndLevels() {
        login(PHONE);
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        View more = vip.findViewById(R.id.vip_more_iv);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        tap(more);
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipUserDressUpCenterActivity.class.getName(), next.getComponent().getClassName());
        VipUserDressUpCenterActivity a = Robolectric.buildActivity(VipUserDressUpCenterActivity.class, next).setup().get();
        RecyclerView sections = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> sections.getChildCount() > 0);
        frames(a);
        assertInkReadable(seenText(a.findViewById(R.id.buyVIPTv), "立即开通")); // before a first purchase, on its filled shape
        assertTabsWhole(a.findViewById(R.id.auth_title_recycler_view));
        assertEquals(2, sections.getChildCount());
        for (int s = 0; s < 2; s++) { // each background's and bubble's VIP level on its badge
            RecyclerView items = sections.getChildAt(s).findViewById(R.id.mRecyclerView);
            for (int i = 0; i < items.getChildCount(); i++) assertBadgeReads(items.getChildAt(i).findViewById(R.id.vip_level_tv));
        }
        tap(((RecyclerView) sections.getChildAt(1).findViewById(R.id.mRecyclerView)).getChildAt(2)); // the VIP6 bubble's own page
        SetChatMessageItemBackgroundActivity page = Robolectric.buildActivity(SetChatMessageItemBackgroundActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertBadgeReads(seenText(page.findViewById(android.R.id.content), "VIP6"));
    }

    /** Both tabs, 聊天背景 and 聊天气泡, lie whole inside their strip without a swipe. */
    private static void assertTabsWhole(RecyclerView strip) {
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertTrue("tab " + i + " is not laid out", strip.findViewHolderForAdapterPosition(i) != null);
            assertWhole(strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titel_view_tv), "tab " + i);
        }
    }

    /** Fails unless the VIP badge is seen about its words' height, not its art's, and its words read as drawn. */
    private static void assertBadgeReads(TextView badge) {
        assertSeen(badge);
        assertTrue("badge " + badge.getHeight() + " px high for words of " + badge.getLineHeight(), badge.getHeight() < badge.getLineHeight() * 3 / 2);
        assertInkReadable(badge);
    }

    /** The rule image beside 成长规则 is a strip, no taller than two of the row's lines, that shows on the card. */
    private static void assertRuleStrip(TextView rule) {
        View strip = ((View) rule.getParent()).findViewById(R.id.vip_upgrade_rule_view);
        assertSeen(strip);
        assertTrue("the rule image is " + strip.getHeight() + " px high", strip.getHeight() <= 2 * rule.getLineHeight());
        Rect at = new Rect();
        Bitmap drawn = drawnWindow(strip, at);
        assertReadable(drawn.getPixel(at.centerX(), at.centerY()), drawn.getPixel(at.centerX(), at.top - 4));
    }

    /**
     * Fails unless the text's strokes as drawn (the pixel across its middle that stands out most) read on its background
     * as drawn (just inside its start): small text drawn thin is fainter than its colour.
     */
    private static void assertInkReadable(TextView t) {
        Rect at = new Rect();
        Bitmap drawn = drawnWindow(t, at);
        int behind = drawn.getPixel(at.left + 1, at.centerY()), ink = behind;
        for (int x = at.left; x < at.right; x++) {
            for (int y = at.centerY() - 2; y <= at.centerY() + 2; y++) { // across its middle, clear of the art's round corners
                int c = drawn.getPixel(x, y);
                if (Math.abs(Color.luminance(c) - Color.luminance(behind)) > Math.abs(Color.luminance(ink) - Color.luminance(behind))) ink = c;
            }
        }
        assertReadable(ink, behind);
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

    @Test
    public void chatBubbleIsForVipsOfItsLevelAndShowsToTheOtherSide() {
        login(PHONE);
        String uid = SPUserUtils.getString("cmi_user_id");
        UserCommModelView vm = new UserCommModelView(RuntimeEnvironment.getApplication());
        vm.chatBubbleList();
        waitFor(() -> vm.getChatBubbleListMutableLiveData().getValue() != null);
        ChatBubbleBean first = vm.getChatBubbleListMutableLiveData().getValue().get(0);
        assertFalse(first.isSelected());
        vm.setChatBubbleList(first.getChatBubbleId(), false);
        waitFor(() -> ShadowToast.showedToast("VIP1及以上可使用"));

        Map<String, Object> buy = new HashMap<>();
        buy.put("financePlatform", 3);
        buy.put("subscriptionId", "1");
        assertEquals(0, BanyouModule.createService(ApiUserService.class).buyVipPay(buy).blockingFirst().getCode());
        login(PHONE);
        SetChatMessageItemBackgroundActivity a = Robolectric.buildActivity(SetChatMessageItemBackgroundActivity.class,
                new Intent().putExtra("ChatBubbleBean", first)).setup().get();
        TextView commit = a.findViewById(R.id.commit_tv);
        assertSeen(commit);
        assertEquals("立即装扮", commit.getText().toString());
        tap(commit);
        waitFor(() -> "取消装扮".equals(commit.getText().toString()));
        assertSeen(commit);
        ChatBubbleBean top = vm.getChatBubbleListMutableLiveData().getValue().get(2);
        vm.setChatBubbleList(top.getChatBubbleId(), false);
        waitFor(() -> ShadowToast.showedToast("VIP6及以上可使用"));

        UserCommModelView again = new UserCommModelView(RuntimeEnvironment.getApplication());
        again.chatBubbleList();
        waitFor(() -> again.getChatBubbleListMutableLiveData().getValue() != null);
        assertTrue(again.getChatBubbleListMutableLiveData().getValue().get(0).isSelected());
        login("13800000002");
        UserCommModelView other = new UserCommModelView(RuntimeEnvironment.getApplication());
        other.getChatBubbleOrBg(uid);
        waitFor(() -> other.getChatBackGroundOrBubbleBeanMutableLiveData().getValue() != null);
        assertEquals(first.getChatBubbleMark(), other.getChatBackGroundOrBubbleBeanMutableLiveData().getValue().getOtherChatBubbleMark());
    }
}
