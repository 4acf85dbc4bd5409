/*
 * Buys a gift into the bag through the shopping-mall service, then throws it into the wish pool
 * from its screen and checks both sides of the exchange. The pool value is read before and after:
 * it starts at 0/1314 and, once the one gift is chosen and the confirm dialog's quote of 200 is
 * accepted, reads 200/1314, with the user's own stake also at 200. The bag helper asks the chat
 * room's model view for the backpack each time it is called, so each check sees the server's
 * current state rather than a cached list.
 */
package com.melvifen.by.mvvm.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiShoppingMallService;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.p.component_data.bean.BagListInfo;
import com.p.component_retrofit.BanyouModule;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Throw a gift from the bag into the wish pool; its price adds to the pool, and the bag gives it up. */
public class WishPoolJobTest extends ServerTest {
    @Test
    public void wishWithALuckyBox() throws Exception {
        login(PHONE);
        RequestBody buy = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("id", 101).put("orderType", 0).toString());
        // A code of 0 from buyProp is taken as a completed purchase; the JSON body is built by
        // hand rather than through the request helpers.
        assertEquals(0, BanyouModule.createService(ApiShoppingMallService.class).buyProp(buy).blockingFirst().getCode());
        assertEquals("幸运礼盒", bag().get(0).getItemName()); // in the bag, kept for the wish pool

        FontanaDiTreviActivity a = Robolectric.buildActivity(FontanaDiTreviActivity.class).setup().get();
        TextView value = a.findViewById(R.id.tv_wish_value);
        // The pool's value loads asynchronously, so the test polls until it settles; 0 here shows
        // nothing had been thrown in before.
        waitFor(() -> value.getText().toString().equals("0/1314"));
        assertSeen(value);
        seenText(a.getWindow().getDecorView(), "参与人数："); // what the count of wishers is
        tap(a.findViewById(R.id.layout_wish));
        // All three conditions are needed: the dialog exists, its list holds exactly the one
        // bought gift, and that row is laid out, so the lookup below cannot get a null holder.
        waitFor(() -> DialogViews.find(a, R.id.recycler) != null
                && ((RecyclerView) DialogViews.find(a, R.id.recycler)).getAdapter().getItemCount() == 1
                && ((RecyclerView) DialogViews.find(a, R.id.recycler)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView items = (RecyclerView) DialogViews.find(a, R.id.recycler);
        SeekBar count = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_bar);
        assertSeen(count);
        // A count of one gift, which the dialog then prices at 200.
        count.setProgress(1);
        DialogViews.click(a, R.id.layout_wish);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        assertSeen(ShadowDialog.getLatestDialog().findViewById(R.id.tv_text));
        assertEquals("本次将投入200许愿值", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The pool grows by the quoted amount: 0 + 200.
        waitFor(() -> value.getText().toString().equals("200/1314"));
        assertSeen(value);
        assertSeen(a.findViewById(R.id.tv_user_probability));
        assertReadable(a.findViewById(R.id.tv_wish_record), Color.WHITE); // the tabs keep readable words in the look they take back once the wish list closes
        assertEquals("当前已投入200许愿值", ((TextView) a.findViewById(R.id.tv_user_probability)).getText().toString());
        // Its only item thrown in, the bag is left with none.
        assertTrue(bag().isEmpty());
    }

    /** The bag as the room's gift panel reads it. */
    private static List<BagListInfo.DataBean> bag() {
        ChatRoomModelView vm = new ChatRoomModelView();
        vm.userBackpack(new HashMap<>());
        // userBackpack answers through live data, so the value is null until the request returns.
        waitFor(() -> vm.getGetBagMutableLiveData().getValue() != null);
        return vm.getGetBagMutableLiveData().getValue().getData().getList();
    }
}
