/*
 * Drives the relation-network screens against the test server, switching between two accounts with
 * login before each step so that every request runs as the account that acts. In the main flow,
 * PHONE buys a gemstone slot and invites user 1000002 from that user's profile, or sends the
 * gemstone in room 100001. The second account then agrees through RelationNetworkModelView, after
 * which profile 1000001 lists 清风 as its 挚友 relation. The helpers open a profile and wait for its
 * relation area, scroll a view into sight, and read the first relation either from the screen or
 * straight from the service. The remaining tests check refusals: no dialog before the gemstone
 * list answers, no purchase above the balance, and error code 20001 for a gemstone not held.
 */
package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.apiservice.RelationNetworkService;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.RelationShipBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Buy a relation slot with a gemstone, invite a user from their profile, or give him the gemstone in a
 * room; once they agree they show in my network.
 */
@Config(qualifiers = "w360dp-h740dp")
public class RelationNetworkJobTest extends ServerTest {

    /**
     * Passes the uid through the "uid" extra and builds the profile to its resumed state with
     * setup. It returns only once one of the two relation views is visible, so callers never race
     * the list request.
     */
    private static UserDetailsActivity profile(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", uid);
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        // Both views stay hidden until the relation list answers; then one of them shows.
        waitFor(() -> a.findViewById(R.id.empty_data_ll) != null && (a.findViewById(R.id.empty_data_ll).isShown()
                || a.findViewById(R.id.recycler_relation_cl).isShown()));
        return a;
    }

    /**
     * Each phase begins by logging in as its actor, so the order of phases is the order of
     * requests the server must see: buy, then invite, then agree, then read, then hide.
     */
    @Test
    public void buyInviteAgree() {
        login(PHONE);
        BuyRelationNetWorkActivity buy = Robolectric.buildActivity(BuyRelationNetWorkActivity.class).setup().get();
        RecyclerView gems = buy.findViewById(R.id.mRecyclerView);
        // Waiting on both a non-null adapter and exactly three items matters because the adapter
        // is set before the data arrives. Reading item 0 earlier would fail.
        waitFor(() -> gems.getAdapter() != null && ((BaseQuickAdapter<?, ?>) gems.getAdapter()).getData().size() == 3);
        assertEquals("挚友宝石", ((GemstoneBean) ((BaseQuickAdapter<?, ?>) gems.getAdapter()).getData().get(0)).getGiftName());
        // the buy dialog shows the balance, which loads beside the list
        waitFor(() -> ReflectionHelpers.getField(buy, "mWallet") != null);
        seenText((View) buy.findViewById(R.id.buy_relation_network_ll).getParent(), "价格：");
        // Tapping the buy row opens the confirm dialog, and the test finds its views through
        // DialogViews because they sit outside the activity's own hierarchy.
        tap(buy.findViewById(R.id.buy_relation_network_ll));
        waitFor(() -> DialogViews.find(buy, R.id.gift_price) != null);
        seenText((View) DialogViews.find(buy, R.id.gift_price).getParent(), "价格：");
        DialogViews.click(buy, R.id.dialog_confirm);
        waitFor(() -> ShadowToast.showedToast("购买成功"));

        // Profile 1000002 has no relation with PHONE yet, so it shows the empty state, whose jump
        // text becomes 立即邀请 once loaded.
        UserDetailsActivity other = profile("1000002");
        TextView invite = other.findViewById(R.id.empty_data_jump_tv);
        waitFor(() -> "立即邀请".equals(invite.getText().toString()));
        // The button lies below the fold at 360x740dp, so it is scrolled into view before the tap.
        tap(scrolledTo(other, invite));
        waitFor(() -> ShadowToast.showedToast("邀请成功"));

        login("13800000002");
        RelationNetworkModelView invitee = new RelationNetworkModelView(RuntimeEnvironment.getApplication());
        invitee.agreeRelationApply(); // the apply dialog's accept button
        waitFor(() -> invitee.getAgreeRelationApplyMutableLiveData().getValue() != null);
        // 0 is the code these tests accept as success; the gemstone test below shows 20001 for a
        // refusal.
        assertEquals(0, invitee.getAgreeRelationApplyMutableLiveData().getValue().getCode());

        UserDetailsActivity mine = profile("1000001");
        RelationShipBean friends = relation(mine);
        assertEquals("清风", friends.getUserGalaxyDtos().get(0).getNickname());
        seenText(scrolledTo(mine, mine.findViewById(R.id.relation_content_ll)), "心网"); // the section's caption

        // 查看全部: the network opens on its 挚友 slot, with him in it
        tap(scrolledTo(mine, mine.findViewById(R.id.look_all_relation_tv)));
        // getNextStartedActivity yields the intent the tap fired, so the network screen is built
        // with whatever extras the profile put in it.
        RelationNetworkActivity network = Robolectric.buildActivity(RelationNetworkActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView members = network.findViewById(R.id.mRecyclerView);
        // frames runs on every poll so the RecyclerView lays out and binds the holder before it is
        // looked up; without it, position 1 could stay unbound.
        waitFor(() -> {
            frames(network);
            RecyclerView.ViewHolder h = members.findViewHolderForAdapterPosition(1); // under the search row
            return h != null && "清风".contentEquals(((TextView) h.itemView.findViewById(R.id.nickName_tv)).getText());
        });
        assertSeen(members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nickName_tv));

        // 管理, in my own network: he stands in the 挚友 group, and a long press hides him from those who view it
        login(PHONE);
        // The userId extra is given explicitly here, unlike the profile-started intent above, so
        // this opens PHONE's own network with its manage button.
        RelationNetworkActivity own = Robolectric.buildActivity(RelationNetworkActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RelationNetworkActivity.class).putExtra("userId", "1000001")).setup().get();
        tap(own.findViewById(R.id.manager_relation_network_iv));
        ManagerRelationNetworkActivity manage = Robolectric.buildActivity(ManagerRelationNetworkActivity.class, shadowOf(own).getNextStartedActivity()).setup().get();
        RecyclerView groups = manage.findViewById(R.id.mRecyclerView);
        waitFor(() -> groups.findViewHolderForAdapterPosition(0) != null);
        View group = groups.findViewHolderForAdapterPosition(0).itemView;
        seenText(group, "挚友");
        // The group row reports the connection duration; a bond made earlier in this test reads
        // 1天.
        seenText(group, "连接时长: 1天");
        // Each group row holds its own nested RecyclerView of members, and its first child is the
        // only member here.
        View him = ((RecyclerView) group.findViewById(R.id.mRecyclerView)).getChildAt(0);
        seenText(him, "清风");
        him.performLongClick();
        DialogViews.click(manage, R.id.dialog_hide); // 隐藏
        // The hide is checked as the second account, because it hides the member from those who
        // view the network. relationOf polls the service until 1000001's first group has no
        // members.
        login("13800000002");
        waitFor(() -> relationOf("1000001").getUserGalaxyDtos().isEmpty());
    }

    /**
     * Bypasses the UI and asks galaxyList for the uid's groups, blocking on the first emission.
     * get(0) throws IndexOutOfBoundsException if the server returns no groups.
     */
    private static RelationShipBean relationOf(String uid) {
        java.util.Map<String, Object> q = new java.util.HashMap<>();
        q.put("queryUserId", uid);
        return BanyouModule.createService(RelationNetworkService.class).galaxyList(q).blockingFirst().getData().getList().get(0);
    }

    @Test
    public void buyBeforeTheGemstonesAnswerOpensNothing() {
        login(PHONE);
        // With the server stopped the gemstone request never completes, so the buy row has no
        // price to show.
        server.stop(); // the gemstone list never answers
        BuyRelationNetWorkActivity buy = Robolectric.buildActivity(BuyRelationNetWorkActivity.class).setup().get();
        tap(buy.findViewById(R.id.buy_relation_network_ll));
        // frames lets any pending UI work run, so a dialog opened by the tap would already be
        // attached when the lookup happens.
        frames(buy);
        assertEquals(null, DialogViews.find(buy, R.id.gift_price));
    }

    @Test
    public void aGemstoneAboveTheBalanceBuysNothing() throws InterruptedException {
        login(PHONE); // 5000 diamonds; the 守护 gemstone costs 6666
        BuyRelationNetWorkActivity buy = Robolectric.buildActivity(BuyRelationNetWorkActivity.class).setup().get();
        RecyclerView gems = buy.findViewById(R.id.mRecyclerView);
        waitFor(() -> gems.getAdapter() != null && ((BaseQuickAdapter<?, ?>) gems.getAdapter()).getData().size() == 3);
        RelationNetworkModelView model = new RelationNetworkModelView(RuntimeEnvironment.getApplication());
        // Gemstone id "3" is the one the comment above prices above the balance.
        model.buyGalaxy("3");
        // No LiveData is awaited here, so the sleep gives the request time to answer and idling
        // the main looper runs its callbacks. Only then is the absence of the toast meaningful.
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("购买成功"));
        // no slot was bought, so an invitation finds none free
        UserDetailsActivity other = profile("1000002");
        // Without a purchased slot the invite must not succeed; the same sleep-and-idle lets any
        // answer land before the check.
        tap(scrolledTo(other, other.findViewById(R.id.empty_data_jump_tv)));
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("邀请成功"));
    }

    @Test
    public void aGemstoneGivenInARoomInvitesItsReceiver() {
        login(PHONE);
        RelationNetworkModelView model = new RelationNetworkModelView(RuntimeEnvironment.getApplication());
        // Buys gemstone "1", the 挚友 one, and waits for the answer so the send below finds it held.
        model.buyGalaxy("1");
        waitFor(() -> model.getBuyGalaxyMutableLiveData().getValue() != null);
        model.sendGemstone(100001, "1000002", "2"); // a 闺蜜 gemstone, which I have none of
        waitFor(() -> model.getSendGemstoneMutableLiveData().getValue() != null);
        assertEquals(20001, model.getSendGemstoneMutableLiveData().getValue().getCode());
        // Clearing the LiveData means the next wait sees only the answer to the second send, not
        // the 20001 left over from the first.
        model.getSendGemstoneMutableLiveData().setValue(null);
        model.sendGemstone(100001, "1000002", "1"); // the 挚友 gemstone bought
        waitFor(() -> model.getSendGemstoneMutableLiveData().getValue() != null);
        assertEquals(0, model.getSendGemstoneMutableLiveData().getValue().getCode());

        login("13800000002");
        RelationNetworkModelView receiver = new RelationNetworkModelView(RuntimeEnvironment.getApplication());
        receiver.agreeRelationApply();
        waitFor(() -> receiver.getAgreeRelationApplyMutableLiveData().getValue() != null);
        assertEquals(0, receiver.getAgreeRelationApplyMutableLiveData().getValue().getCode());
        // The agreement makes 清风 the first 挚友 of profile 1000001, just as an invitation does.
        RelationShipBean friends = relation(profile("1000001"));
        assertEquals("清风", friends.getUserGalaxyDtos().get(0).getNickname());
    }

    /** The view, once the user has scrolled the profile's page down to it. */
    private static <T extends View> T scrolledTo(UserDetailsActivity a, T v) {
        // A rectangle covering the view's own bounds, passed to requestRectangleOnScreen, makes
        // scrolling parents move it into sight. frames then lays out the new scroll position.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()));
        frames(a);
        return v;
    }

    /** The profile's first relation, once its row (挚友) shows. */
    private static RelationShipBean relation(UserDetailsActivity a) {
        // Waits for row 0 to bind, checks that it is visible and titled 挚友, then returns the bean
        // at index 0 of the adapter's data.
        RecyclerView relations = a.findViewById(R.id.relationRecyclerView);
        waitFor(() -> relations.findViewHolderForAdapterPosition(0) != null);
        TextView title = scrolledTo(a, relations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nickName_tv));
        assertSeen(title);
        assertEquals("挚友", title.getText().toString());
        return (RelationShipBean) ((BaseQuickAdapter<?, ?>) relations.getAdapter()).getData().get(0);
    }
}
