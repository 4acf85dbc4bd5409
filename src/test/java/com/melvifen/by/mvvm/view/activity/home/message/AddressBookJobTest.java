package com.melvifen.by.mvvm.view.activity.home.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.fragment.friend.FriendsListFragment;
import com.melvifen.by.mvvm.view.fragment.message.AttentionListFragment;
import com.melvifen.by.mvvm.view.fragment.message.FansListFragment;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job 39: the address book's friends, following and fans tabs; following a fan back makes a friend. */
public class AddressBookJobTest extends ServerTest {

    private static void follow(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        BanyouModule.getInstance().addAttention(map).blockingFirst();
    }

    @Test
    public void listsFollowsFansAndFriends() {
        login("13800000002");
        follow("1000001");
        login(PHONE);
        follow("1000003");
        AddressBookActivity a = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView attention = list(a, AttentionListFragment.class);
        RecyclerView fans = list(a, FansListFragment.class);
        waitFor(() -> count(attention) == 1 && count(fans) == 1);
        assertEquals("小鹿", name(attention, 0));
        assertEquals("清风", name(fans, 0));
        assertEquals(View.GONE, list(a, FriendsListFragment.class).getVisibility());

        row(fans, 0).findViewById(R.id.user_details_attention_iv).performClick();
        waitFor(() -> "关注成功，并已订阅对方动态~".equals(ShadowToast.getTextOfLatestToast()));
        AddressBookActivity again = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView friends = list(again, FriendsListFragment.class);
        waitFor(() -> count(friends) == 1);
        assertEquals("清风", name(friends, 0));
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

    private static View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String name(RecyclerView rv, int i) {
        return ((TextView) row(rv, i).findViewById(R.id.user_nickname)).getText().toString();
    }
}
