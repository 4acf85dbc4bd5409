package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvifen.by.mvvm.apiservice.ApiChatRoomService;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.modelview.AddActiveDetailsModelView;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Job 24: the owner posts a room activity poster (its two pictures uploaded, as the add screen
// submits them); his poster list shows it and members get it; a member can't post one.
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

        login("13800000003");
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", ROOM);
        RoomActivityBean shown = BanyouModule.createService(ApiChatRoomService.class).activityPictureUserList(map).blockingFirst();
        assertEquals(1, shown.getData().getList().size());
        assertTrue(shown.getData().getList().get(0).getImage().startsWith(server.baseUrl() + "files/"));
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

    private static String picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return f.getAbsolutePath();
    }
}
