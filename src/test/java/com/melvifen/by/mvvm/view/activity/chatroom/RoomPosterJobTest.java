package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.modelview.AddActiveDetailsModelView;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The owner posts a room activity poster (its two pictures uploaded, as the add screen
// submits them); his poster list shows it, and members get it while he has it switched on there; a member can't post one.
public class RoomPosterJobTest extends RoomTest {

    @Test
    public void ownerPostsAPoster() throws IOException {
        login(PHONE);
        AddActiveDetailsModelView add = new AddActiveDetailsModelView(RuntimeEnvironment.getApplication());
        add.sumbit(poster("周末派对"));
        waitFor(() -> add.getBaseDataMutableLiveData().getValue() != null);
        assertEquals(0, add.getBaseDataMutableLiveData().getValue().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveListActivity.class).putExtra("roomId", ROOM + "");
        ActiveListActivity list = Robolectric.buildActivity(ActiveListActivity.class, intent).setup().get();
        waitFor(() -> find(list.getWindow().getDecorView(), "周末派对") != null);
        // he renames it on its screen, its two pictures shown above 确认
        AddActiveDetailsActivity edit = openPoster(list, "周末派对");
        type(edit.findViewById(R.id.et_name), "周末夜场");
        tap(edit.findViewById(R.id.toolbar_tv_right));
        closed(list, edit);
        waitFor(() -> find(list.getWindow().getDecorView(), "周末夜场") != null);
        // his list shows it switched off, and members get none; switched on there, they get it
        assertEquals(R.drawable.icon_mic_off, shadowOf(status(list, "周末夜场").getDrawable()).getCreatedFromResId());
        assertTrue(shown().isEmpty());
        tap(status(list, "周末夜场"));
        waitFor(() -> shadowOf(status(list, "周末夜场").getDrawable()).getCreatedFromResId() == R.drawable.icon_mic_open
                && shown().size() == 1);

        login("13800000003");
        assertEquals(1, shown().size());
        assertTrue(shown().get(0).getImage().startsWith(server.baseUrl() + "files/"));
        // in the room, his poster's mark opens its picture
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);
        View banner = page(room).findViewById(R.id.bn_activity);
        waitFor(() -> seen(banner) && seenChild(banner) != null);
        int[] at = new int[2], bar = new int[2]; // the member sees all of it, above the bottom bar
        banner.getLocationInWindow(at);
        page(room).findViewById(R.id.mBottomLayout).getLocationInWindow(bar);
        assertTrue("the poster runs under the bottom bar", at[1] + banner.getHeight() <= bar[1]);
        tap(seenChild(banner));
        ImageView poster = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        waitFor(() -> {
            frames(room);
            return poster.getDrawable() != null;
        });
        assertSeen(poster);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_root)); // a tap beside it closes it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        login(PHONE); // he switches it off, and deletes it on its screen
        tap(status(list, "周末夜场"));
        waitFor(() -> shown().isEmpty());
        AddActiveDetailsActivity delete = openPoster(list, "周末夜场");
        tap(delete.findViewById(R.id.del_ll));
        closed(list, delete);
        waitFor(() -> find(list.getWindow().getDecorView(), "周末夜场") == null);
    }

    /** The banner's page a user sees (the pager keeps its neighbours beside it). */
    private static View seenChild(View v) {
        if (v instanceof ImageView && seen(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View in = seenChild(((ViewGroup) v).getChildAt(i));
                if (in != null) return in;
            }
        }
        return null;
    }

    /** The posters members get in the room. */
    private static List<RoomActivityBean.DataBean.ListBean> shown() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        return BanyouModule.createService(ApiChatRoomService.class).activityPictureUserList(map).blockingFirst().getData().getList();
    }

    /** The on/off switch of the poster's row in the owner's list. */
    private static ImageView status(ActiveListActivity list, String name) {
        View v = find(list.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(R.id.iv_status);
    }

    private Intent opened;

    /** Taps the poster's row in the list and waits until its screen shows both its pictures. */
    private AddActiveDetailsActivity openPoster(ActiveListActivity list, String name) {
        clickRow(list.getWindow().getDecorView(), name);
        opened = shadowOf(list).getNextStartedActivityForResult().intent;
        AddActiveDetailsActivity a = Robolectric.buildActivity(AddActiveDetailsActivity.class, opened).setup().get();
        waitFor(() -> ((ImageView) a.findViewById(R.id.iv_small_pic_show)).getDrawable() != null
                && ((ImageView) a.findViewById(R.id.iv_big_pic)).getDrawable() != null);
        return a;
    }

    /** The poster screen closes with its result, which the list reloads on. */
    private void closed(ActiveListActivity list, AddActiveDetailsActivity a) {
        waitFor(a::isFinishing);
        shadowOf(list).receiveResult(opened, shadowOf(a).getResultCode(), null);
    }

    @Test
    public void memberCannotPost() throws IOException {
        login("13800000003");
        AddActiveDetailsModelView add = new AddActiveDetailsModelView(RuntimeEnvironment.getApplication());
        add.sumbit(poster("冒名活动"));
        waitFor(() -> ShadowToast.showedToast("没有权限"));
    }

    /** What the add screen submits: the room, the name and its two picked pictures. */
    private static Map<String, String> poster(String name) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("icon", picture("small.png"));
        params.put("image", picture("big.png"));
        params.put("roomId", ROOM + "");
        params.put("name", name);
        return params;
    }

    /** A picked picture as a phone's gallery holds one, larger than the screen. */
    private static String picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap b = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(0x33, 0x66, 0x99));
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }
}
