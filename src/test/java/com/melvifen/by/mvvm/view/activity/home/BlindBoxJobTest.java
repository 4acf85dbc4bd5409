package com.melvifen.by.mvvm.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.bean.BlindNewPaperBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** Job 48: the note box: one user throws a note in, another fishes it out and may then chat with its writer. */
public class BlindBoxJobTest extends ServerTest {

    private BlindBoxActivity open() {
        BlindBoxActivity a = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        TextView free = a.findViewById(R.id.tv_free_number);
        waitFor(() -> "今日免费3次".contentEquals(free.getText()) && a.getMViewModel().getMBlindWalletData().getValue() != null);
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
        fisher.findViewById(R.id.iv_get_out).performClick();
        waitFor(() -> fisher.getMViewModel().getMBlindNewPagerData().getValue() != null);
        BlindNewPaperBean note = fisher.getMViewModel().getMBlindNewPagerData().getValue();
        assertEquals("周末一起去看海吗", note.getTheText());
        assertEquals("清风", note.getNickName());
        assertFalse(note.getImage().isEmpty());

        boolean[] chat = {false};
        fisher.getMViewModel().sendChat(note.getNoteId(), () -> {
            chat[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> chat[0]);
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
        other.findViewById(R.id.iv_get_out).performClick();
        waitFor(() -> other.getMViewModel().getMBlindNewPagerData().getValue() != null);

        // the only note is fished: the box has no other for this user
        other.getMViewModel().getMBlindNewPagerData().setValue(null);
        other.getMViewModel().getNewPager();
        Thread.sleep(500);
        shadowIdle();
        assertNull(other.getMViewModel().getMBlindNewPagerData().getValue());
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
