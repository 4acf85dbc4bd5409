package com.melvifen.by.mvvm.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.bean.BlindNewPaperBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Job 48: the note box: one user throws a note in, another fishes it out and may then chat with its writer. */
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
    public void throwAndFishANote() throws Exception {
        login("13800000002");
        BlindBoxActivity thrower = open();
        File picture = File.createTempFile("note", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // what the put-in popup hands on once a picture is picked and the text typed
        thrower.getMViewModel().putIn(picture, "周末一起去看海吗");
        waitFor(() -> thrower.getMViewModel().getMBlindPutInData().getValue() != null);

        login(PHONE);
        BlindBoxActivity fisher = open();
        // the box's barrage shows the notes thrown in
        RecyclerView barrage = fisher.findViewById(R.id.rv_bottom);
        waitFor(() -> barrage.getChildCount() > 0);
        assertSeen(barrage.getChildAt(0));
        assertEquals("周末一起去看海吗", ((TextView) barrage.getChildAt(0)).getText().toString());
        tap(fisher.findViewById(R.id.iv_get_out));

        // once the box's animation ends, the note shows with a free go fewer; its chat button opens the chat
        TextView free = fisher.findViewById(R.id.tv_free_number);
        waitFor(() -> "今日免费2次".contentEquals(free.getText()));
        assertSeen(free);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View note = pop.getContentView();
        frames(note.getRootView()); // the note comes in
        TextView text = note.findViewById(R.id.tv_content);
        assertSeen(text);
        assertEquals("周末一起去看海吗", text.getText().toString());
        assertSeen(note.findViewById(R.id.tv_nick_name));
        assertEquals("清风", ((TextView) note.findViewById(R.id.tv_nick_name)).getText().toString());
        assertSeen(note.findViewById(R.id.iv_content)); // its picture
        tap(note.findViewById(R.id.cl_bottom));
        waitFor(() -> shadowOf(fisher).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(fisher).getNextStartedActivity().getComponent().getClassName());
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
