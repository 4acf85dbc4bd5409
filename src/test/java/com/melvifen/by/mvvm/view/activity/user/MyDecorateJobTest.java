/*
 * Buys a mount as the test user through the shopping API, then opens the decorations screen and
 * draws it natively. It checks that the title, the rules dialog and the mount tab's texts are
 * readable. On the second tab it finds the car fragment by scanning the activity's fragments and
 * checks the first mount's days left and its entry line. It then taps the wear button and confirms
 * both the button's new label and the status the dress-up API reports.
 */
package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiShoppingMallService;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.view.fragment.person.MyCarDecorateFragment;
import com.p.component_retrofit.BanyouModule;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** My decorations, titled and with their rules, list the mount bought in the shop, and wear it. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the title and the rules as drawn
public class MyDecorateJobTest extends ServerTest {
    @Test
    public void wearABoughtMount() throws Exception {
        login(PHONE);
        // The JSON body holds id 301 and orderType 0; the buy must succeed (code 0) before the
        // activity is built, so the activity's first load already includes the mount.
        RequestBody buy = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("id", 301).put("orderType", 0).toString());
        assertEquals(0, BanyouModule.createService(ApiShoppingMallService.class).buyProp(buy).blockingFirst().getCode());

        MyDecorateActivity a = Robolectric.buildActivity(MyDecorateActivity.class).setup().get();
        frames(a);
        TextView title = seenText(a.getWindow().getDecorView(), "我的装扮");
        assertReadable(title, title.getCurrentTextColor());
        tap(seenText(a.getWindow().getDecorView(), "规则")); // 规则 shows the decorations' rules
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        frames(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        TextView rules = seenText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "装扮规则");
        assertReadable(rules, rules.getCurrentTextColor());
        // The rules' body is taken as the second child of the heading's parent, so this depends on
        // the heading and its text sharing one layout, heading first.
        TextView lines = (TextView) ((android.view.ViewGroup) rules.getParent()).getChildAt(1);
        assertReadable(lines, lines.getCurrentTextColor());
        assertWhole(lines, "the rules");
        // The dialog is cancelled so it no longer covers the activity before the tab is tapped.
        ShadowDialog.getLatestDialog().cancel();
        // the mounts are the second tab
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.tl_10)).getChildAt(0)).getChildAt(1));
        frames(a);
        // The fragment must be attached with a view, and its wear button shown with text already
        // set; an empty label would make the "穿戴" check below fail.
        waitFor(() -> car(a) != null && car(a).getView().findViewById(R.id.tv_my_seat).isShown()
                && ((TextView) car(a).getView().findViewById(R.id.tv_my_seat)).length() > 0);
        TextView wear = car(a).getView().findViewById(R.id.tv_my_seat);
        assertSeen(wear);
        // the mount lasts 7 days
        RecyclerView mounts = car(a).getView().findViewById(R.id.recyclerview);
        // getChildAt(0) is the first laid-out row of the mount list, here the bought mount.
        TextView left = mounts.getChildAt(0).findViewById(R.id.tv_status);
        assertSeen(left);
        assertEquals("剩余7天", left.getText().toString());
        // the days left read on their tag, and the entry line on the mount's entry art
        assertReadable(left, left.getCurrentTextColor());
        TextView entry = car(a).getView().findViewById(R.id.name_tv);
        assertSeen(entry);
        assertEquals("星河进入房间", entry.getText().toString());
        // The entry line's colour is checked against what is drawn behind it, the mount's entry
        // art, rather than a plain background.
        assertReadable(entry.getCurrentTextColor(), drawnBehind(entry));
        assertEquals("穿戴", wear.getText().toString());
        tap(wear);
        waitFor(() -> ShadowToast.showedToast("操作成功"));
        // The same view changes its label after the tap, so wearing shows without reopening the
        // screen.
        assertEquals("取消穿戴", wear.getText().toString());
        Map<String, Object> q = new HashMap<>();
        q.put("type", 2);
        // The first entry of the dress-up list for type 2 must report status 4 once the mount is
        // worn.
        assertEquals(4, BanyouModule.createService(ApiUserService.class).userDressUp(q).blockingFirst().getData().get(0).getStatus());
    }

    /**
     * Searches only the activity's own fragments, not nested child managers, and returns the first
     * MyCarDecorateFragment that has a view, or null.
     */
    private static Fragment car(MyDecorateActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCarDecorateFragment && f.getView() != null) return f;
        }
        return null;
    }
}
