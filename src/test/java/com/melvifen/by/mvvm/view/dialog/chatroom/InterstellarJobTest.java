package com.melvifen.by.mvvm.view.dialog.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

// Job 36: the room's interstellar exploration (opened from the room's play menu): it loads the user's
// source stones, and exploring without enough of them is refused.
public class InterstellarJobTest extends ServerTest {

    @Test
    public void exploringTenTimesNeedsTenSourceStones() {
        login(PHONE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogMainInterstellar dialog = new DialogMainInterstellar(100001);
        dialog.show(room.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TextView stones = dialog.getDialog().findViewById(R.id.tv_stone);
        waitFor(() -> "0".equals(stones.getText().toString()));
        dialog.getDialog().findViewById(R.id.tv_explore_10).performClick();
        assertEquals("源石不足", ShadowToast.getTextOfLatestToast());
    }
}
