package com.p.component_base.nicedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.SuggestAndHelpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 71: "about" checks the version and offers a newer release for download. */
public class AppUpgradeJobTest extends ServerTest {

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
        waitFor(() -> ShadowToast.showedToast("已是最新版本"));
        assertNull(dialog(a));

        server.publishVersion(2, "1.1.0", "新增派对玩法&修复问题", true, new byte[]{1, 2, 3});
        SuggestAndHelpActivity b = Robolectric.buildActivity(SuggestAndHelpActivity.class).setup().get();
        tap(b.findViewById(R.id.suggest_about));
        waitFor(() -> dialog(b) != null);
        View v = dialog(b).getView();
        waitFor(() -> v.findViewById(R.id.update_content_info).getHeight() > 0);
        assertSeen(v.findViewById(R.id.request_update)); // the dialog's heading
        assertSeen(v.findViewById(R.id.update_content_info));
        assertSeen(v.findViewById(R.id.start_update));
        assertEquals("新增派对玩法\n修复问题\n", ((TextView) v.findViewById(R.id.update_content_info)).getText().toString());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_dismiss).getVisibility());
    }
}
