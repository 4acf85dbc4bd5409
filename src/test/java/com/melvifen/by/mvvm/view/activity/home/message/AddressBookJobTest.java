package com.melvifen.by.mvvm.view.activity.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.fragment.friend.FriendsListFragment;
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity;
import com.melvifen.by.mvvm.view.fragment.message.AttentionListFragment;
import com.melvifen.by.mvvm.view.fragment.message.FansListFragment;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The address book's friends, following and fans tabs; following a fan back makes a friend, with his VIP badge. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the follow button's picture is read for its word
public class AddressBookJobTest extends ServerTest {

    private static void follow(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        BanyouModule.getInstance().addAttention(map).blockingFirst();
    }

    @Test
    public void listsFollowsFansAndFriends() {
        login("13800000002");
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get(); // 清风 buys VIP1 with diamonds
        TextView status = vip.findViewById(R.id.open_status_tv);
        waitFor(() -> "还未开通".equals(status.getText().toString()));
        tap(vip.findViewById(R.id.buyVIPTv));
        DialogViews.click(vip, R.id.commit_tv);
        waitFor(() -> "已开通".equals(status.getText().toString()));
        follow("1000001");
        login(PHONE);
        follow("1000003");
        AddressBookActivity a = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        seenText(a.findViewById(R.id.mCustomTitleBar), "通讯录");
        assertSeen(a.findViewById(R.id.view1)); // the friends tab, shown first, is marked
        TextView other = a.findViewById(R.id.attention_tv);
        assertReadable(other, other.getCurrentTextColor()); // and the others read in their grey
        RecyclerView attention = list(a, AttentionListFragment.class);
        RecyclerView fans = list(a, FansListFragment.class);
        RecyclerView none = list(a, FriendsListFragment.class);
        // the friends page shows first, and hides its list once the answer holds no friend
        waitFor(() -> count(attention) == 1 && count(fans) == 1 && none.getVisibility() == View.GONE);
        assertFalse(none.isShown());

        tap(a.findViewById(R.id.attention_content_ll));
        assertEquals("小鹿", name(a, attention));
        tap(a.findViewById(R.id.fans_content_ll));
        assertEquals("清风", name(a, fans));

        ImageView followBack = row(a, fans).findViewById(R.id.user_details_attention_iv);
        Bitmap b = ((BitmapDrawable) followBack.getDrawable()).getBitmap(); // a word on its plain shape: not one colour
        assertTrue(java.util.stream.IntStream.range(0, b.getWidth()).anyMatch(x -> b.getPixel(x, b.getHeight() / 2) != b.getPixel(0, b.getHeight() / 2)));
        tap(followBack);
        waitFor(() -> ShadowToast.showedToast("关注成功，并已订阅对方动态~"));
        AddressBookActivity again = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView friends = list(again, FriendsListFragment.class);
        waitFor(() -> count(friends) == 1);
        assertEquals("清风", name(again, friends));
        TextView badge = seenText(row(again, friends), "VIP1"); // his VIP level on his row, as on the following tab's
        assertReadable(badge, badge.getCurrentTextColor());

        Map<String, Object> map = new HashMap<>(); // he unfollows 清风 again: a pull empties the friends page
        map.put("followUserId", "1000002");
        BanyouModule.getInstance().cancelAttention(map).blockingFirst();
        ((SmartRefreshLayout) friends.getParent()).autoRefresh(); // the pull
        frames(again);
        waitFor(() -> count(friends) == 0 && friends.getVisibility() == View.GONE);

        login("13800000002"); // 清风 unfollows him: a pull on the open fans page shows its empty state
        map.put("followUserId", "1000001");
        BanyouModule.getInstance().cancelAttention(map).blockingFirst();
        login(PHONE);
        ((SmartRefreshLayout) fans.getParent()).autoRefresh();
        frames(a);
        waitFor(() -> count(fans) == 0);
        frames(a);
        seenText((View) fans.getParent().getParent(), "赶紧提升一下存在感");
    }

    @Test
    public void theFansPageLoadsMoreAgainAfterAPull() { // 21 fans: a page of 20, then a short page of 1
        for (int i = 0; i < 21; i++) {
            Map<String, Object> m = new HashMap<>(); // a new user signs in by SMS code and follows 星河
            m.put("mobile", String.format("139000000%02d", i));
            BanyouModule.getInstance().getMsg(m).blockingFirst();
            m.put("code", server.smsCode((String) m.get("mobile")));
            LocalUserUtils.saveUserInfo(BanyouModule.getInstance().verifyLoginNew(m).blockingFirst().getData());
            BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
            follow("1000001");
        }
        login(PHONE);
        AddressBookActivity a = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        tap(a.findViewById(R.id.fans_content_ll));
        RecyclerView fans = list(a, FansListFragment.class);
        SmartRefreshLayout pull = (SmartRefreshLayout) fans.getParent();
        waitFor(() -> count(fans) == 20);
        frames(a);
        fans.scrollBy(0, 100_000); // to the list's end: the short last page comes
        waitFor(() -> count(fans) == 21);
        pull.autoRefresh();
        frames(a);
        waitFor(() -> count(fans) == 20);
        fans.scrollBy(0, -100_000);
        frames(a);
        fans.scrollBy(0, 100_000); // the end again: paging goes on past page one after the pull
        waitFor(() -> count(fans) == 21);
        tap(fans.getChildAt(0)); // back from a fan's page where he followed: the list comes again from page one
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        waitFor(() -> count(fans) == 20);
    }

    @Test
    public void aFailedPullOfTheFansEndsAndCanBePulledAgain() {
        login(PHONE);
        AddressBookActivity a = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        tap(a.findViewById(R.id.fans_content_ll));
        RecyclerView fans = list(a, FansListFragment.class);
        waitFor(() -> fans.getAdapter() != null);
        server.stop(); // the list's requests fail
        SmartRefreshLayout pull = (SmartRefreshLayout) fans.getParent();
        assertTrue(pull.autoRefresh());
        waitFor(pull::autoRefresh); // once it has ended, the next pull starts
    }

    private static RecyclerView list(AddressBookActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The list's first row, once the pager has brought its page in and the list laid it out. */
    private static View row(AddressBookActivity a, RecyclerView rv) {
        frames(a);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The name on the list's first row, as a user sees it. */
    private static String name(AddressBookActivity a, RecyclerView rv) {
        TextView name = row(a, rv).findViewById(R.id.user_nickname);
        assertSeen(name);
        return name.getText().toString();
    }
}
