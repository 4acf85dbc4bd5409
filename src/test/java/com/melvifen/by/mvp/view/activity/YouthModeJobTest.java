/*
 * Tests the youth-mode set, lock and close screens with the plain Robolectric runner and no
 * server, borrowing only ServerTest's static view helpers. The whole state is the
 * "isOpenYouthMode" flag in SPUserUtils system info, which each test resets to false first.
 * Screens advance with no confirm tap: typing the last digit into the code boxes moves on, so
 * follow takes the intent each screen started and builds the next one.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.utils.SPUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Youth mode: set a password twice to turn it on (lock screen, also at the main screen's start), the same password turns it off.
@RunWith(RobolectricTestRunner.class)
public class YouthModeJobTest {

    private static void typeCode(Activity a, String code) {
        ViewGroup boxes = a.findViewById(R.id.et_input_code);
        // Each character goes into its own child box in order, one digit per box.
        for (int i = 0; i < code.length(); i++) ServerTest.type((EditText) boxes.getChildAt(i), code.substring(i, i + 1));
    }

    /** The screen's heading shows, and a digit typed into the code boxes can be read. */
    private static void readableHeadingAndDigits(Activity a) {
        ServerTest.assertSeen(a.findViewById(R.id.tv_set_pass));
        EditText box = (EditText) ((ViewGroup) a.findViewById(R.id.et_input_code)).getChildAt(0);
        // The box's own text colour is checked against its background, so a digit typed into it
        // can be seen.
        ServerTest.assertReadable(box, box.getCurrentTextColor());
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Asserting the class first gives a clear failure when the wrong screen was started.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void youthModeIsTurnedOnAndOffWithItsPassword() {
        // The flag persists in preferences, so it is reset to make the flow start from "off".
        SPUserUtils.putBooleanSystemInfo("isOpenYouthMode", false);
        YouthModelOneActivity one = Robolectric.buildActivity(YouthModelOneActivity.class).setup().get();
        ServerTest.assertSeen(one.findViewById(R.id.tv_mode));
        ServerTest.tap(one.findViewById(R.id.tv_start_two));
        YouthModelTwoActivity two = follow(one, YouthModelTwoActivity.class);
        readableHeadingAndDigits(two);
        typeCode(two, "1234");
        // The fourth digit alone moves the set screen on to the confirm screen.
        YouthModelThreeActivity three = follow(two, YouthModelThreeActivity.class);
        readableHeadingAndDigits(three);
        typeCode(three, "1234");
        // Matching the confirmation turns the mode on and closes both password screens.
        assertTrue(SPUserUtils.getBooleanSystemInfo("isOpenYouthMode"));
        assertTrue(three.isFinishing());
        assertTrue(two.isFinishing());

        follow(three, YouthModeActivity.class);
        // While it is on, the main screen opens behind the lock.
        YouthModeActivity lock = follow(Robolectric.buildActivity(NewMainActivity.class).setup().get(), YouthModeActivity.class);
        ServerTest.tap(lock.findViewById(R.id.tv_close_youth));
        CloseYouthModeActivity close = follow(lock, CloseYouthModeActivity.class);
        readableHeadingAndDigits(close);
        // A wrong password is refused and leaves the mode on.
        typeCode(close, "4321");
        assertTrue(ShadowToast.showedToast("密码不正确"));
        assertTrue(SPUserUtils.getBooleanSystemInfo("isOpenYouthMode"));

        // A new close screen built without extras still checks against the stored password.
        CloseYouthModeActivity again = Robolectric.buildActivity(CloseYouthModeActivity.class).setup().get();
        typeCode(again, "1234");
        assertFalse(SPUserUtils.getBooleanSystemInfo("isOpenYouthMode"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void mismatchedConfirmationLeavesYouthModeOff() {
        SPUserUtils.putBooleanSystemInfo("isOpenYouthMode", false);
        // "firstPwd" carries the first entry as the set screen would pass it.
        YouthModelThreeActivity three = Robolectric.buildActivity(YouthModelThreeActivity.class,
                new Intent().putExtra("firstPwd", "1234")).setup().get();
        typeCode(three, "1235");
        assertTrue(ShadowToast.showedToast("密码和确认密码不一致"));
        assertFalse(SPUserUtils.getBooleanSystemInfo("isOpenYouthMode"));
        // On a mismatch the screen stays open for another try.
        assertFalse(three.isFinishing());
    }
}
