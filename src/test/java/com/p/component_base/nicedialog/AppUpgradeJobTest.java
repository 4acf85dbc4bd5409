/*
 * Drives the about entry of SuggestAndHelpActivity against the ServerTest server. With no newer
 * release it expects a toast and no UpdateDialog. After version 2 is published it expects a dialog
 * showing the release notes with its dismiss control invisible. It then registers the downloader's
 * service binding and a package-installer activity with Robolectric's shadows, so tapping start
 * runs the download to the end and starts a VIEW intent for an APK. The @After hook unbinds the
 * downloader so each test binds anew.
 */
package com.p.component_base.nicedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.SuggestAndHelpActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** "About" checks the version and offers a newer release for download. */
public class AppUpgradeJobTest extends ServerTest {

    /** Lets go of the downloader's service, so the next test's app binds its own. */
    @After
    public void unbind() {
        FileDownloader.getImpl().unBindService();
    }

    /**
     * Returns the first UpdateDialog fragment whose view exists, or null; a dialog without a view
     * yet is skipped, so callers that wait for non-null can use getView() at once.
     */
    private static UpdateDialog dialog(SuggestAndHelpActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialog && f.getView() != null) return (UpdateDialog) f;
        }
        return null;
    }

    @Test
    public void aboutOffersOnlyNewerReleaseAndForcedOneCannotBeDismissed() {
        login(PHONE);
        SuggestAndHelpActivity a = Robolectric.buildActivity(SuggestAndHelpActivity.class).setup().get();
        tap(a.findViewById(R.id.suggest_about));
        // The version answer comes from the server, so the toast is polled for rather than
        // asserted right away.
        waitFor(() -> ShadowToast.showedToast("已是最新版本"));
        assertNull(dialog(a));

        // Activity a has already finished its check, so a new activity b is built to see the
        // published release.
        server.publishVersion(2, "1.1.0", "新增派对玩法&修复问题", true, new byte[]{1, 2, 3});
        SuggestAndHelpActivity b = Robolectric.buildActivity(SuggestAndHelpActivity.class).setup().get();
        tap(b.findViewById(R.id.suggest_about));
        waitFor(() -> dialog(b) != null);
        View v = dialog(b).getView();
        // Waits until the notes view has been laid out before its visibility is asserted.
        waitFor(() -> v.findViewById(R.id.update_content_info).getHeight() > 0);
        assertSeen(v.findViewById(R.id.request_update)); // the dialog's heading
        assertSeen(v.findViewById(R.id.update_content_info));
        assertSeen(v.findViewById(R.id.start_update));
        // The published notes split at each '&', and each part ends with a newline: "新增派对玩法&修复问题"
        // gives two lines and a trailing newline.
        assertEquals("新增派对玩法\n修复问题\n", ((TextView) v.findViewById(R.id.update_content_info)).getText().toString());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_dismiss).getVisibility());

        Application app = RuntimeEnvironment.getApplication(); // the downloader's service and the installer, which the system runs
        // Robolectric starts no real service, so bindService for SeparateProcessService is
        // answered with the binder of a locally built instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        // The installer activity and its filter let the VIEW intent with the APK MIME type resolve
        // to an activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        tap(v.findViewById(R.id.start_update)); // the download ends with its bar full and hands the release to the installer
        waitFor(() -> {
            // Each poll moves the main looper 10 ms ahead so the downloader's posted progress
            // updates run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the downloader tells the screen a few ms late
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        // Unlike the peek above, this takes the started intent off the queue.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals("下载完成", ((TextView) v.findViewById(R.id.update_status)).getText().toString());
        ProgressBar bar = v.findViewById(R.id.progressBar);
        assertSeen(bar);
        // Progress equal to max means the bar is full.
        assertEquals(bar.getMax(), bar.getProgress());
    }
}
