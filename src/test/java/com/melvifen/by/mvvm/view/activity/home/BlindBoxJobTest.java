package com.melvifen.by.mvvm.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.melvifen.by.Gallery;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.bean.BlindNewPaperBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The note box: one user throws a note in with a photo from his gallery, another fishes it out and may
 * then chat with its writer.
 */
@Config(qualifiers = "w360dp-h740dp")
public class BlindBoxJobTest extends ServerTest {

    private BlindBoxActivity open() {
        BlindBoxActivity a = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        TextView free = a.findViewById(R.id.tv_free_number);
        waitFor(() -> "今日免费3次".contentEquals(free.getText()) && a.getMViewModel().getMBlindWalletData().getValue() != null);
        assertSeen(free);
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows at their real sizes
    public void throwAndFishANote() throws Exception {
        login("13800000002");
        BlindBoxActivity thrower = open();
        Gallery.holdPhoto(400, 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"); // allowed before
        tap(thrower.findViewById(R.id.iv_put_in));
        waitFor(() -> popup(thrower, R.id.cl_add_photo) != null && popup(thrower, R.id.cl_add_photo).isShown());
        View addPhoto = popup(thrower, R.id.cl_add_photo);
        frames(addPhoto.getRootView()); // the popup comes in; the picker ignores a tap within 600 ms of the clock's start
        tap(addPhoto);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Activity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, started[0]).setup().get();
        waitFor(() -> gallery.findViewById(R.id.ivPicture) != null && gallery.findViewById(R.id.ivPicture).isShown());
        tap((View) gallery.findViewById(R.id.ivPicture).getParent()); // the photo: picked, it goes back at once
        ImageView photo = (ImageView) popup(thrower, R.id.iv_photo);
        waitFor(() -> !addPhoto.isShown() && photo.getDrawable() != null); // the popup shows the picked photo
        assertSeen(photo);
        type((EditText) popup(thrower, R.id.edit_content), "周末一起去看海吗？约吗");
        tap(popup(thrower, R.id.cl_bottom));
        waitFor(() -> thrower.getMViewModel().getMBlindPutInData().getValue() != null);
        // a second note needs a photo of its own: the first one's is not thrown in again
        waitFor(() -> ShadowToast.showedToast("放入纸条成功") && popup(thrower, R.id.edit_content) == null);
        tap(thrower.findViewById(R.id.iv_put_in));
        waitFor(() -> popup(thrower, R.id.edit_content) != null && popup(thrower, R.id.edit_content).isShown());
        type((EditText) popup(thrower, R.id.edit_content), "周末一起去爬山吗？约吗");
        tap(popup(thrower, R.id.cl_bottom));
        assertTrue(ShadowToast.showedToast("请上传一张图片再进行放入纸条操作"));

        // 我的纸条 → 投放: the thrower's own note, its picture, words, time and 删除 each whole in the window; back closes it
        tap(thrower.findViewById(R.id.iv_my_paper));
        waitFor(() -> popup(thrower, R.id.rv_put_in) instanceof RecyclerView && ((RecyclerView) popup(thrower, R.id.rv_put_in)).getChildCount() > 0);
        RecyclerView putIn = (RecyclerView) popup(thrower, R.id.rv_put_in);
        frames(putIn.getRootView()); // the list comes in
        tap(popup(thrower, R.id.iv_title_put_in_unselect));
        ImageView picture = putIn.getChildAt(0).findViewById(R.id.iv_content);
        waitFor(() -> picture.getDrawable() != null);
        frames(putIn.getRootView());
        for (int id : new int[]{R.id.iv_content, R.id.tv_content, R.id.tv_time, R.id.tv_delete}) {
            View v = putIn.getChildAt(0).findViewById(id);
            assertSeen(v);
            assertWhole(v, v.getResources().getResourceEntryName(id));
        }
        assertEquals("周末一起去看海吗？约吗", ((TextView) putIn.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        putIn.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        putIn.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> popup(thrower, R.id.rv_put_in) == null);

        login(PHONE);
        BlindBoxActivity fisher = open();
        // the box's barrage shows the notes thrown in
        RecyclerView barrage = fisher.findViewById(R.id.rv_bottom);
        waitFor(() -> barrage.getChildCount() > 0);
        assertSeen(barrage.getChildAt(0));
        assertEquals("周末一起去看海吗？约吗", ((TextView) barrage.getChildAt(0)).getText().toString());
        tap(fisher.findViewById(R.id.iv_get_out));

        // once the box's animation ends, the note shows with a free go fewer; its chat button opens the chat
        TextView free = fisher.findViewById(R.id.tv_free_number);
        waitFor(() -> "今日免费2次".contentEquals(free.getText()));
        assertSeen(free);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content) != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View note = pop.getContentView();
        frames(note.getRootView()); // the note comes in
        TextView text = note.findViewById(R.id.tv_content);
        assertSeen(text);
        assertEquals("周末一起去看海吗？约吗", text.getText().toString());
        assertSeen(note.findViewById(R.id.tv_nick_name));
        assertEquals("清风", ((TextView) note.findViewById(R.id.tv_nick_name)).getText().toString());
        assertSeen(note.findViewById(R.id.iv_content)); // its picture
        tap(note.findViewById(R.id.cl_bottom));
        waitFor(() -> shadowOf(fisher).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(fisher).getNextStartedActivity().getComponent().getClassName());

        // 我的纸条: its first tab lists the note fished, with its sender, words and 私聊; the other tab shows the notes put in
        tap(fisher.findViewById(R.id.iv_my_paper));
        waitFor(() -> popup(fisher, R.id.rv_Receive) instanceof RecyclerView && ((RecyclerView) popup(fisher, R.id.rv_Receive)).getChildCount() > 0);
        RecyclerView received = (RecyclerView) popup(fisher, R.id.rv_Receive);
        frames(received.getRootView()); // the list comes in
        View row = received.getChildAt(0);
        seenText(row, "清风");
        seenText(row, "周末一起去看海吗？约吗");
        tap(row.findViewById(R.id.tv_chat));
        waitFor(() -> shadowOf(fisher).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(fisher).getNextStartedActivity().getComponent().getClassName());
        tap(popup(fisher, R.id.iv_title_put_in_unselect));
        frames(received.getRootView());
        assertFalse(received.isShown());
        assertSeen(popup(fisher, R.id.refresh_put_in));
    }

    @Test
    public void onlyAFishedNoteOpensAChatAndAnEmptyBoxGivesNothing() throws Exception {
        login("13800000002");
        BlindBoxActivity thrower = open();
        thrower.getMViewModel().putPaper("只有文字的纸条", "");
        waitFor(() -> thrower.getMViewModel().getMBlindPutInData().getValue() != null);

        login(PHONE);
        BlindBoxActivity other = open();
        boolean[] chat = {false};
        other.getMViewModel().sendChat("1", () -> {
            chat[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        Thread.sleep(500);
        shadowIdle();
        assertFalse("a chat before the note was fished", chat[0]);
        tap(other.findViewById(R.id.iv_get_out));
        waitFor(() -> other.getMViewModel().getMBlindNewPagerData().getValue() != null);

        // the only note is fished: the box has no other for this user
        BlindNewPaperBean fished = other.getMViewModel().getMBlindNewPagerData().getValue();
        other.getMViewModel().getNewPager();
        Thread.sleep(500);
        shadowIdle();
        assertSame(fished, other.getMViewModel().getMBlindNewPagerData().getValue());
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
