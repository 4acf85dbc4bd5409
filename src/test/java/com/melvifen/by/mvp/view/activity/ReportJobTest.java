/*
 * Drives the report screen against the test server, opened for one target user with a report type
 * and that user's id and nickname as extras. Once six reason labels have loaded, submit is tried
 * three times: with no reason, with "其他" but no remark, and with a remark. The first two must give
 * their toasts and leave the screen open. The third must show a confirm dialog that names the
 * nickname, and confirming must finish the screen with "举报成功". The two-second sleeps keep each tap
 * clear of the button's repeat guard.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.donkingliang.labels.LabelsView;
import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Report a user: pick a reason (and a remark for "other"), confirm, and the report is sent. */
public class ReportJobTest extends ServerTest {

    @Test
    public void reportNeedsAReasonAndARemarkForOther() throws InterruptedException {
        login(PHONE);
        // The nickname extra is the text the confirm dialog must repeat later, so changing it here
        // means changing the expected dialog text too.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPOR_TYPR, 2).putExtra("cmi_user_id", "1000002").putExtra("cmi_nickname", "清风");
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        LabelsView labels = a.findViewById(R.id.labels);
        // Six children means the reason list has arrived; looking up a label before that would
        // find nothing.
        waitFor(() -> labels.getChildCount() == 6);
        View submit = a.findViewById(R.id.tv_submit_btn);

        tap(submit);
        assertTrue(ShadowToast.showedToast("请选择举报原因"));

        tap(label(labels, "其他"));
        Thread.sleep(2100); // the submit button ignores taps within two seconds
        tap(submit);
        assertTrue(ShadowToast.showedToast("选择[其他]原因时需要填写文字备注"));
        // Still open means the missing remark blocked the submit instead of sending a report
        // without one.
        assertFalse(a.isFinishing());

        EditText remark = a.findViewById(R.id.id_et_input);
        type(remark, "发广告骚扰");
        assertReadable(remark, remark.getCurrentTextColor());
        Thread.sleep(2100);
        tap(submit);
        waitFor(() -> DialogViews.find(a, R.id.dialog_content) != null);
        TextView content = (TextView) DialogViews.find(a, R.id.dialog_content);
        assertSeen(content);
        assertEquals("您确定要提交对 清风 的举报吗", content.getText().toString());
        DialogViews.click(a, R.id.dialog_confirm);
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("举报成功"));
    }

    /**
     * Compares each child's text with contentEquals, so any CharSequence the label holds matches
     * by content. It throws an AssertionError naming the missing text, so the test fails on that
     * and not on a null view.
     */
    private static View label(LabelsView labels, String text) {
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (text.contentEquals(((TextView) labels.getChildAt(i)).getText())) return labels.getChildAt(i);
        }
        throw new AssertionError("no label " + text);
    }

}
