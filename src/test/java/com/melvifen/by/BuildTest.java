/*
 * Checks that the app's name string reads the same through Context and Resources, and that the
 * package name is the app's own.
 */
package com.melvifen.by;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's own check: aapt's R and resource apk reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesFromAaptLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name), context.getResources().getString(R.string.app_name));
        // A different package name here means the manifest that reached Robolectric is not the
        // app's.
        assertEquals("com.melvifen.by", context.getPackageName());
    }
}
