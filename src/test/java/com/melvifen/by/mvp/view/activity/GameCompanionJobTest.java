/*
 * Tests the game companion flow between two accounts: ANCHOR offers a skill for one game and PHONE
 * buys it with diamonds. becomeAnchor and orderHisSkill set up the shared server state that most
 * tests start from, and login switches whose session each following call runs under, so their
 * order matters. Order lists are shown by hosting OrderListFragment in a bare activity; row, item,
 * status and seen wait for views to be bound and laid out before reading them. Dialog views are
 * found by searching the DialogFragments that are showing in an activity's or fragment's fragment
 * manager.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.OrderListInfo;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.presenter.IdentityAnchorGamePresenter;
import com.melvifen.by.mvp.view.fragment.order.OrderListFragment;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_retrofit.BanyouModule;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

// A user becomes a game's anchor, edits his skill and pauses its orders (quick matching finds
// him only while they are on); another orders his
// skill, paid from diamonds; the anchor takes the order and both order lists show it; an order cancelled
// before service is refunded.
@Config(qualifiers = "w360dp-h740dp")
public class GameCompanionJobTest extends ServerTest {
    /**
     * Phone of the anchor account; PHONE is the buying player.
     */
    private static final String ANCHOR = "13800000002";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the order row's texts at their real sizes
    public void anchorAppliesAndAPlayerOrdersHisSkill() {
        LoginResult anchor = becomeAnchor();
        orderHisSkill(anchor);
        // Two rounds at 50 each cost 100 diamonds, so 4900 left means the balance was 5000 before
        // ordering, the amount the cancel test expects back.
        assertEquals(4900, wallet(), 0);

        login(ANCHOR);
        UserOrderActivity tabs = Robolectric.buildActivity(UserOrderActivity.class).setup().get();
        // Both tabs, the chosen and the unchosen one, must be visible and have a readable text
        // colour.
        for (int id : new int[]{R.id.order_tab_anchor, R.id.order_tab_user}) { // 接单 chosen, 下单 not, both read on the bar
            TextView tab = tabs.findViewById(id);
            assertSeen(tab);
            assertReadable(tab, tab.getCurrentTextColor());
        }
        RecyclerView taken = orders(0);
        assertEquals("等待接单", status(taken));
        seenText(row(taken), "合计：");
        seenText(row(taken), "100.0星钻");
        // Each action button must be at least as wide as its measured text, so the fifth button is
        // not clipped when five share the row.
        TextView last = row(taken).findViewById(R.id.order_tv_cancel_serve); // the fifth of the row's actions
        assertSeen(last);
        assertTrue("取消服务 squeezed", last.getWidth() >= last.getPaint().measureText("取消服务"));
        TextView take = row(taken).findViewById(R.id.order_tv_want_again);
        // The width minus both paddings is the room the text has; if it is less than the measured
        // text, the label wraps.
        assertTrue("确认接单 wraps", take.getWidth() - take.getTotalPaddingLeft() - take.getTotalPaddingRight() >= take.getPaint().measureText("确认接单"));
        tap(row(taken).findViewById(R.id.order_tv_want_again));
        // The confirm dialog is owned by the order list fragment, so it is looked up in that
        // fragment's child fragment manager.
        tap(seen(() -> dialogView(fragment(taken), R.id.dialog_confirm)));
        waitFor(() -> "等待服务".equals(status(taken)));
        login(PHONE);
        // The player's own list, type 1, must show the same order in the status the anchor just
        // set.
        assertEquals("等待服务", status(orders(1)));
    }

    @Test
    public void anOrderCancelledBeforeServiceIsRefunded() throws InterruptedException {
        orderHisSkill(becomeAnchor());
        RecyclerView mine = orders(1);
        tap(row(mine).findViewById(R.id.order_tv_want_again)); // 联系TA opens one chat with the anchor
        ShadowActivity from = shadowOf((Activity) mine.getContext());
        // The test waits until a start has been recorded, then checks that it is the chat screen.
        waitFor(() -> from.peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), from.getNextStartedActivity().getComponent().getClassName());
        // After half a second and an idle main looper no further start may be queued, so one tap
        // opens exactly one chat.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(from.getNextStartedActivity());
        // Cancelling takes two dialogs: a confirm, then a reason input whose own confirm sends the
        // cancel.
        tap(row(mine).findViewById(R.id.cancel_order));
        tap(seen(() -> dialogView(fragment(mine), R.id.dialog_confirm)));
        type((TextView) seen(() -> dialogView(fragment(mine), R.id.dialog_content_input)), "临时有事");
        tap(dialogView(fragment(mine), R.id.dialog_confirm));
        waitFor(() -> "已取消".equals(status(mine)));
        // The 100 diamonds paid come back, restoring the 5000 balance.
        assertEquals(5000, wallet(), 0);
    }

    @Test
    public void anchorEditsHisSkillAndPausesItsOrders() {
        becomeAnchor();
        login(PHONE);
        // As the player, quick matching for the game finds the new anchor while his orders are on.
        TextView matched = match().findViewById(R.id.tv_name);
        assertSeen(matched);
        assertEquals("清风", matched.getText().toString());
        QuickScreenResultActivity m = (QuickScreenResultActivity) matched.getContext();
        RecyclerView skills = m.findViewById(R.id.user_skill_rv); // his skills, whose row opens the skill page
        tap(seen(() -> skills.getChildCount() > 0 ? skills.getChildAt(0) : null));
        // Tapping the first skill row must start the skill page rather than any other screen.
        assertEquals(SkillForAnchorActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        login(ANCHOR);
        GameSelectActivity games = Robolectric.buildActivity(GameSelectActivity.class).setup().get();
        View wangzhe = game(games);
        assertSeen(wangzhe.findViewById(R.id.is_select_iv));
        // A selected is_select_iv means the game takes orders; becomeAnchor leaves it on.
        assertTrue(wangzhe.findViewById(R.id.is_select_iv).isSelected());
        tap(wangzhe.findViewById(R.id.is_select_iv)); // orders off
        waitFor(() -> !game(games).findViewById(R.id.is_select_iv).isSelected());
        // A new GameSelectActivity loads from the server, so an unselected icon here shows the
        // pause was saved and not just drawn.
        View off = game(Robolectric.buildActivity(GameSelectActivity.class).setup().get()).findViewById(R.id.is_select_iv);
        assertSeen(off);
        assertFalse(off.isSelected());

        tap(game(games).findViewById(R.id.edt_info_ll));
        Intent edit = shadowOf(games).getNextStartedActivity();
        IdentityGameAnchorActivity e = Robolectric.buildActivity(IdentityGameAnchorActivity.class, edit).setup().get();
        TextView price = e.findViewById(R.id.modify_tv_select_price);
        // The edit screen loads the saved skill: price 50 and unit 局 from becomeAnchor.
        waitFor(() -> "50/局".equals(price.getText().toString()));
        assertSeen(price);
        tap(e.findViewById(R.id.modify_ll_price));
        RecyclerView choices = (RecyclerView) seen(() -> dialogView(e, R.id.dialog_attribute_parent_rv));
        tap(item(choices, 5)); // 100
        tap(item(choices, 2)); // 小时
        // the game's grades load beside its price; the grade dialog lists them once they have
        waitFor(() -> ReflectionHelpers.getField(e, "mGameDanGradingListAdapter") != null);
        tap(e.findViewById(R.id.identity_tv_dan_grading));
        tap(item((RecyclerView) seen(() -> dialogView(e, R.id.dialog_attribute_rv)), 4)); // 王者
        tap(e.findViewById(R.id.identity_game_anchor_apply));
        waitFor(e::isFinishing);
        // The same intent reopens the editor, which must now load the saved 100/小时.
        IdentityGameAnchorActivity again = Robolectric.buildActivity(IdentityGameAnchorActivity.class, edit).setup().get();
        TextView now = again.findViewById(R.id.modify_tv_select_price);
        waitFor(() -> "100/小时".equals(now.getText().toString()));
        assertSeen(now);
        waitFor(() -> ReflectionHelpers.getField(again, "mGameDanGradingListAdapter") != null);
        // Reopened with no grade chosen in the dialog, applying is refused with the toast below.
        tap(again.findViewById(R.id.identity_game_anchor_apply)); // an edit names its grade again before it is sent
        assertTrue(ShadowToast.showedToast("请选择段位"));
        login(PHONE);
        // With orders paused, matching finds nobody and shows the no-match toast.
        match();
        waitFor(() -> ShadowToast.showedToast("暂时没有匹配到合适的人，换个条件试试吧"));
    }

    /** The player's quick match for 王者荣耀 (AnchorQuickScreenActivity's result screen). */
    private static QuickScreenResultActivity match() {
        // gameId 1 and an empty attrIds ask for the game with no attribute filters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickScreenResultActivity.class)
                .putExtra("gameId", 1).putExtra("attrIds", ""); // as AnchorQuickScreenActivity starts it
        QuickScreenResultActivity m = Robolectric.buildActivity(QuickScreenResultActivity.class, intent).setup().get();
        TextView name = m.findViewById(R.id.tv_name);
        // Returns once either a name is shown or the no-match toast has appeared, so callers check
        // which one happened.
        waitFor(() -> name.getText().length() > 0 || ShadowToast.showedToast("暂时没有匹配到合适的人，换个条件试试吧"));
        return m;
    }

    /** The anchor applies for 王者荣耀 at 50 a round, as IdentityGameAnchorActivity submits it. */
    private LoginResult becomeAnchor() {
        // The first login gives the session the screen and presenter use; the second one at the
        // end returns the anchor's details after applying.
        LoginResult anchor = login(ANCHOR);
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), IdentityGameAnchorActivity.class).putExtra("id", 1);
        IdentityGameAnchorActivity a = Robolectric.buildActivity(IdentityGameAnchorActivity.class, apply).setup().get();
        // the map the screen sends once its screenshot is uploaded (http(APPLY_GAME_ANCHOR))
        Map<String, Object> map = new HashMap<>();
        // The presenter is called with this map directly, so no screenshot upload takes place; the
        // price 50 and unit 局 are what the later tests read back.
        map.put("gameId", 1);
        map.put("dan", "3");
        map.put("orderTime", "1,2,3|10:00-22:00");
        map.put("price", 50);
        map.put("unit", "局");
        map.put("gameScreenshots", "http://127.0.0.1/shot.jpg");
        // The activity fills all four constructor roles; success shows the toast and closes the
        // screen.
        new IdentityAnchorGamePresenter(a, a, a, a).applyGameAnchor(map);
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功"));
        return login(ANCHOR);
    }

    /** The player orders two rounds from the anchor's skill page, paid from his diamonds. */
    private void orderHisSkill(LoginResult anchor) {
        login(PHONE);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SkillForAnchorActivity.class)
                .putExtra("id", anchor.getData().getUid()).putExtra("game", 1);
        SkillForAnchorActivity s = Robolectric.buildActivity(SkillForAnchorActivity.class, page).setup().get();
        TextView count = s.findViewById(R.id.game_impose_order_count);
        // A brand new skill page shows zero orders taken, which also shows its data has loaded.
        waitFor(() -> count.getText().toString().equals("累计接单0次"));
        assertSeen(count);
        tap(s.findViewById(R.id.game_tv_new_order));
        EditText sum = (EditText) seen(() -> dialogView(s, R.id.dialog_ed_input_sum));
        TextView pay = (TextView) dialogView(s, R.id.tv_need_pay);
        // With the field cleared, the minus button must not go below zero, so the total reads 0.
        type(sum, ""); // a cleared count goes no lower
        tap(dialogView(s, R.id.dialog_img_sub));
        assertEquals("0", pay.getText().toString());
        // Typing 1 and pressing plus gives 2 rounds; at 50 each the total is 100.
        type(sum, "1");
        tap(dialogView(s, R.id.dialog_img_add));
        assertSeen(pay);
        assertEquals("100", pay.getText().toString());
        tap(dialogView(s, R.id.dialog_start_select_pay));
        waitFor(() -> ShadowToast.showedToast("支付成功"));
    }

    private static double wallet() {
        // Reads the diamond balance of whichever account is logged in, blocking until the first
        // result arrives.
        MyWalletInfo wallet = BanyouModule.getInstance().getWalletInfo(new HashMap<>()).blockingFirst();
        return wallet.getData().getDiamond();
    }

    /** The anchor's (0) or the buyer's (1) order list, as UserOrderActivity's pages show it. */
    private static RecyclerView orders(int type) {
        // A bare activity hosts the fragment; commitNow adds it at once, so order_rv can be found
        // straight away.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OrderListFragment.newInstance(type)).commitNow();
        RecyclerView rv = a.findViewById(R.id.order_rv);
        // Waits until the list has at least one order; callers read row 0 only.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static View row(RecyclerView rv) {
        return item(rv, 0);
    }

    private static View item(RecyclerView rv, int position) {
        // Waits until the holder for that position is bound, since
        // findViewHolderForAdapterPosition returns null before layout.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(RecyclerView rv) {
        TextView status = row(rv).findViewById(R.id.order_tv_status);
        // A hidden or not yet measured status reads as "", so waits comparing it keep polling
        // instead of matching text that is not shown.
        return status.isShown() && status.getWidth() > 0 ? status.getText().toString() : "";
    }

    private static Fragment fragment(RecyclerView rv) {
        // The order fragment added in orders is the host's first fragment, the one whose child
        // manager holds its dialogs.
        return ((FragmentActivity) rv.getContext()).getSupportFragmentManager().getFragments().get(0);
    }

    /** 王者荣耀 in the apply screen's 手游 row. */
    private static View game(GameSelectActivity games) {
        RecyclerView kinds = games.findViewById(R.id.game_kind_list);
        // Waits for exactly two game kinds; position 1 holds the kind whose nested list has the
        // game first.
        waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 2);
        // Waiting for row 0 makes sure the outer list has been laid out before position 1's holder
        // is read.
        row(kinds);
        RecyclerView mobile = kinds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.game_kind_rv);
        row(mobile);
        return mobile.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theSkillScreensOpenWithoutASessionToast() {
        login(ANCHOR);
        GameSelectActivity games = Robolectric.buildActivity(GameSelectActivity.class).setup().get();
        tap(game(games));
        Intent apply = shadowOf(games).getNextStartedActivity();
        assertEquals(IdentityGameAnchorActivity.class.getName(), apply.getComponent().getClassName());
        IdentityGameAnchorActivity a = Robolectric.buildActivity(IdentityGameAnchorActivity.class, apply).setup().get();
        // The reflected adapter field becomes non-null once the grades have loaded, after any
        // session check has had its chance to toast.
        waitFor(() -> ReflectionHelpers.getField(a, "mGameDanGradingListAdapter") != null); // the game's grades have loaded
        assertSeen(a.findViewById(R.id.mCustomTitleBar));
        assertFalse(ShadowToast.showedToast("身份失效，请重新登录"));
    }

    @Test
    public void incompleteApplicationAndOwnSkillOrderAreRefused() {
        LoginResult anchor = login("13800000002");
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), IdentityGameAnchorActivity.class).putExtra("id", 1);
        IdentityGameAnchorActivity a = Robolectric.buildActivity(IdentityGameAnchorActivity.class, apply).setup().get();
        // Applying with no screenshot is refused before anything is sent.
        tap(a.findViewById(R.id.identity_game_anchor_apply));
        assertTrue(ShadowToast.showedToast("请补全技能截图信息"));

        Map<String, Object> map = new HashMap<>();
        map.put("gameId", 1);
        map.put("price", 50);
        map.put("orderTime", "1|10:00-22:00");
        // A map with no grade, unit or screenshot still completes, so the anchor can then open his
        // own skill page.
        new IdentityAnchorGamePresenter(a, a, a, a).applyGameAnchor(map);
        waitFor(a::isFinishing);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SkillForAnchorActivity.class)
                .putExtra("id", anchor.getData().getUid()).putExtra("game", 1);
        SkillForAnchorActivity s = Robolectric.buildActivity(SkillForAnchorActivity.class, page).setup().get();
        TextView count = s.findViewById(R.id.game_impose_order_count);
        waitFor(() -> count.getText().length() > 0);
        tap(s.findViewById(R.id.game_tv_new_order));
        // The skill's owner may not order it; the toast is checked right after the tap.
        assertTrue(ShadowToast.showedToast("不能自己给自己下单"));
    }

    @Test
    public void theBuyerRatesTheOrderOnceItsServiceHasEnded() {
        orderHisSkill(becomeAnchor());
        RecyclerView mine = orders(1);
        // The order id comes from the first row of the player's list, the only order here.
        long order = ((OrderListInfo.DataBean.OrderListBean) ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().get(0)).getOid();
        Map<String, Object> o = new HashMap<>();
        o.put("orderId", order);
        login(ANCHOR); // takes, starts and ends the service
        // The anchor takes, starts and ends the order through the API in that order; each call
        // must return code 0.
        assertEquals(0, BanyouModule.getInstance().affirmService(o).blockingFirst().getCode());
        assertEquals(0, BanyouModule.getInstance().startPlayWith(o).blockingFirst().getCode());
        assertEquals(0, BanyouModule.getInstance().endPlayWith(o).blockingFirst().getCode());

        login(PHONE);
        // as OrderDetailsActivity.newStart opens it
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", order)).setup().get();
        View comment = details.findViewById(R.id.to_comment);
        waitFor(() -> comment.getVisibility() == View.VISIBLE);
        tap(seen(() -> comment));
        tap(seen(() -> dialogView(details, R.id.dialog_confirm)));
        // Confirming with no stars is refused with a toast, and the dialog stays for the next tap.
        assertTrue(ShadowToast.showedToast("未提交分数"));
        tap(dialogView(details, R.id.dialog_comment_score3)); // four stars
        assertSeen(dialogView(details, R.id.dialog_tv_feel));
        assertEquals("挺好", ((TextView) dialogView(details, R.id.dialog_tv_feel)).getText().toString());
        tap(dialogView(details, R.id.dialog_confirm));
        waitFor(() -> details.findViewById(R.id.order_grade).getVisibility() == View.VISIBLE);
        assertSeen(seen(() -> details.findViewById(R.id.order_grade)));
        // After one rating the comment button becomes invisible, so an order cannot be rated
        // twice.
        assertEquals(View.INVISIBLE, comment.getVisibility()); // rated once: no second rating
        tap(seen(() -> details.findViewById(R.id.contact_service))); // 联系客服 opens the service's chat, not the anchor's
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The started chat's info is read from the cmi_chatInfo extra to check it addresses the
        // support chat.
        C2CChatInfo chat = (C2CChatInfo) shadowOf(details).getNextStartedActivity().getSerializableExtra("cmi_chatInfo");
        assertEquals("在线客服", chat.getChatName());
    }

    /** The view once it has been laid out in its window. */
    private static View seen(Supplier<View> view) {
        // The supplier is called again on each check, so a view that appears later is still found
        // once it has a width.
        waitFor(() -> view.get() != null && view.get().getWidth() > 0);
        return view.get();
    }

    static View dialogView(FragmentActivity a, int id) {
        // Idling the main looper lets a dialog that a tap has just asked for finish showing before
        // it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return dialogView(a.getSupportFragmentManager().getFragments(), id);
    }

    private static View dialogView(Fragment f, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialogView(f.getChildFragmentManager().getFragments(), id);
    }

    /**
     * Only DialogFragments with a showing dialog are searched; when several hold the id the last
     * one wins, and null means none.
     */
    private static View dialogView(List<Fragment> fragments, int id) {
        View found = null;
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) found = v;
            }
        }
        return found;
    }
}
