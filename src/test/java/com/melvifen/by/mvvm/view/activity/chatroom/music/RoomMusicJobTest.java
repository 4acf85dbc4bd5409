package com.melvifen.by.mvvm.view.activity.chatroom.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_data.bean.MyMusicListItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

// Job 28: room background music: the room's owner makes a new play list on "我的歌单".
public class RoomMusicJobTest extends ServerTest {
    private static final int ROOM = 100001;

    @Test
    public void theOwnerMakesAPlayList() {
        login(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMusicListActivity.class)
                .putExtra("roomId", ROOM).putExtra("isSelect", false); // as the controller's music menu starts it
        MyMusicListActivity activity = Robolectric.buildActivity(MyMusicListActivity.class, intent).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(1)); // 新建歌单
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog();
        }
        ((EditText) dialog.findViewById(R.id.name_edt)).setText(" 夜晚的歌 ");
        dialog.findViewById(R.id.confirm_tv).performClick();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        MyMusicListItemBean made = (MyMusicListItemBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("夜晚的歌", made.getPlayListName());
    }
}
