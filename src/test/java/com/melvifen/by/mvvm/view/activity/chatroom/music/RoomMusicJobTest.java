/*
 * Drives the room music screens through Robolectric against the server the test base logs into,
 * waiting on each screen's asynchronous loads with waitFor. The play-list tests go from "我的歌单"
 * (MyMusicListActivity) through AddLocalMusicActivity to a list's songs in MusicListActivity,
 * setting up lists and songs through ApiMusicService when the screen flow itself is not under
 * test. playList reopens "我的歌单" to read a list's song count. Songs serves the phone's media store
 * as one song row, and its path must be set before the provider is registered.
 */
package com.melvifen.by.mvvm.view.activity.chatroom.music;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.DialogViews;
import com.melvifen.by.mvvm.view.activity.chatroom.RoomTest;
import com.p.component_data.bean.MyMusicListItemBean;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.melvifen.by.mvvm.apiservice.ApiMusicService;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Room background music: the room's owner makes a new play list on "我的歌单".
public class RoomMusicJobTest extends RoomTest {
    /**
     * Hides the inherited ROOM, so every intent and request in this class targets room 100001.
     */
    private static final int ROOM = 100001;

    @Test
    public void theOwnerMakesAPlayList() {
        login(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMusicListActivity.class)
                .putExtra("roomId", ROOM).putExtra("isSelect", false); // as the controller's music menu starts it
        MyMusicListActivity activity = Robolectric.buildActivity(MyMusicListActivity.class, intent).setup().get();
        waitFor(() -> find(activity.getWindow().getDecorView(), "新建歌单") != null);
        tap(find(activity.getWindow().getDecorView(), "新建歌单"));
        waitFor(() -> DialogViews.find(activity, R.id.name_edt) != null);
        // Spaces on both sides of the name; the wait below looks for the name without them.
        type((EditText) DialogViews.find(activity, R.id.name_edt), " 夜晚的歌 ");
        DialogViews.click(activity, R.id.confirm_tv);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> find(list, "夜晚的歌") != null); // its name as typed, without the spaces

        // The new list is the first row; its more button opens the menu holding rename.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more_iv));
        DialogViews.click(activity, R.id.dialog_rename_tv);
        waitFor(() -> DialogViews.find(activity, R.id.name_edt) != null);
        type((EditText) DialogViews.find(activity, R.id.name_edt), "清晨的歌");
        DialogViews.click(activity, R.id.confirm_tv);
        waitFor(() -> find(list, "清晨的歌") != null);
        tap(find(activity.getWindow().getDecorView(), "新建歌单")); // after a rename, a new list is still made
        waitFor(() -> DialogViews.find(activity, R.id.name_edt) != null);
        type((EditText) DialogViews.find(activity, R.id.name_edt), "午后的歌");
        DialogViews.click(activity, R.id.confirm_tv);
        // Both names at once: the new list was added beside the renamed one rather than
        // overwriting it.
        waitFor(() -> find(list, "午后的歌") != null && find(list, "清晨的歌") != null);
    }

    @Test
    public void aPhoneSongIsAddedToAPlayListAndDeleted() throws Exception {
        login(PHONE);
        Map<String, Object> made = new HashMap<>();
        made.put("roomId", ROOM);
        made.put("playListName", "夜晚的歌");
        // Made through the API so the test starts from an empty list; blockingFirst waits for the
        // server's answer.
        BanyouModule.createService(ApiMusicService.class).creatPlayList(BuildParams.getInstance().getBodyByJson(made)).blockingFirst();
        File mp3 = File.createTempFile("song", ".mp3");
        // A real file of three bytes, whose path the provider returns as the song's last column.
        Files.write(mp3.toPath(), new byte[]{1, 2, 3});
        // Set before registration, because query reads this static field for each row.
        Songs.path = mp3.getPath();
        // Registered under MediaStore's authority, so the activity's media queries reach Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);

        // playList(0) also proves the new list starts with no songs.
        MyMusicListItemBean list = playList(0);
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddLocalMusicActivity.class).putExtra("playListId", list.getId());
        AddLocalMusicActivity adding = Robolectric.buildActivity(AddLocalMusicActivity.class, add).setup().get();
        waitFor(() -> find(adding.findViewById(R.id.mRecyclerView), "晚风") != null);
        // Selects every listed song (only 晚风 here), then adds them; the activity finishes once the
        // add is done.
        tap(adding.findViewById(R.id.all_checked_tv));
        tap(adding.findViewById(R.id.add_song_list_tv));
        waitFor(adding::isFinishing);
        // Blocks until the list's row reads 共1首歌曲.
        playList(1);

        Intent songs = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)
                .putExtra("roomId", ROOM).putExtra("playListId", list.getId()).putExtra("playListName", "夜晚的歌");
        MusicListActivity playing = Robolectric.buildActivity(MusicListActivity.class, songs).setup().get();
        RecyclerView rv = playing.findViewById(R.id.mRecyclerView);
        waitFor(() -> find(rv, "晚风") != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more_iv));
        DialogViews.click(playing, R.id.delete_music_list_tv);
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        // Back to 共0首歌曲 after the delete.
        playList(0);
    }

    @Test
    public void deletingASongNotPlayingKeepsThePlayer() {
        login(PHONE);
        Map<String, Object> made = new HashMap<>();
        made.put("roomId", ROOM);
        made.put("playListName", "夜晚的歌");
        ApiMusicService music = BanyouModule.createService(ApiMusicService.class);
        music.creatPlayList(BuildParams.getInstance().getBodyByJson(made)).blockingFirst();
        MyMusicListItemBean list = playList(0);
        Map<String, Object> add = new HashMap<>();
        add.put("id", list.getId());
        // Two songs, so one can play while the other is deleted.
        add.put("songList", List.of(Map.of("name", "晚风", "singer", "歌手", "path", "a.mp3"),
                Map.of("name", "夜曲", "singer", "歌手", "path", "b.mp3")));
        music.addSong(BuildParams.getInstance().getBodyByJson(add)).blockingFirst();

        Intent songs = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)
                .putExtra("roomId", ROOM).putExtra("playListId", list.getId()).putExtra("playListName", "夜晚的歌");
        MusicListActivity playing = Robolectric.buildActivity(MusicListActivity.class, songs).setup().get();
        RecyclerView rv = playing.findViewById(R.id.mRecyclerView);
        View player = playing.findViewById(R.id.bottom_play_ll);
        waitFor(() -> find(rv, "晚风") != null && find(rv, "夜曲") != null);
        // Tapping row 0 plays 晚风, which brings up the bottom player.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        // Row 1 is 夜曲, the song not playing.
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_more_iv));
        DialogViews.click(playing, R.id.delete_music_list_tv);
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        assertEquals(View.VISIBLE, player.getVisibility()); // the song still playing keeps its controls
    }

    /** The room's play list as "我的歌单" lists it, once its row shows this many songs. */
    private static MyMusicListItemBean playList(int songs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMusicListActivity.class)
                .putExtra("roomId", ROOM).putExtra("isSelect", false);
        MyMusicListActivity activity = Robolectric.buildActivity(MyMusicListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Waits for the count text, e.g. songs 1 gives "共1首歌曲".
        waitFor(() -> find(list, "共" + songs + "首歌曲") != null);
        // Returns the first row's bean, so callers rely on the room's list being the first shown.
        return (MyMusicListItemBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    /** The phone's media store, holding one song. */
    public static class Songs extends ContentProvider {
        /**
         * Static, so whatever instance Robolectric creates reads the path the test set; it is not
         * cleared between tests.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns; addRow needs exactly four
            // of them, or MatrixCursor throws IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            // Values fill the projected columns in order: title, artist, album, then the file
            // path, whatever the uri or selection.
            c.addRow(new Object[]{"晚风", "歌手", "专辑", path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The provider answers only queries: no type, no inserts, and zero rows deleted or
            // updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
