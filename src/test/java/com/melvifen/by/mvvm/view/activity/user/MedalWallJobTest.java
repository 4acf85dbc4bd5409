/*
 * Logs in as the test user and opens the medal wall for that user's id, then checks the screen and
 * the server together. The first test taps the first achievement medal, wears it from its pop-up
 * and reads the instructions. It then asks the medal-wall API directly to confirm that one medal
 * is equipped, both on the server and in the activity's view model, and that medal "2" is refused.
 * The second test taps the single honour medal and follows its pop-up to a WebViewActivity. It
 * fetches that page's URL itself and checks its text.
 */
package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.apiservice.ApiMedalWallService;
import com.melvifen.by.mvvm.bean.MedalWallBean;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The medal wall shows owned medals; an owned one is worn from its detail, a locked one is not;
 * an honoured one not yet won leads to its activity page.
 */
@Config(qualifiers = "w360dp-h740dp")
public class MedalWallJobTest extends ServerTest {
    @Test
    public void wearAnOwnedMedal() throws Exception {
        login(PHONE);
        // The id stored under "cmi_user_id" is read after login and used twice: as the "uid" extra
        // that picks whose wall the activity shows, and as the userId of the direct API queries
        // below, so screen and server describe the same wall.
        String uid = SPUserUtils.getString("cmi_user_id");
        MedalWallActivity a = Robolectric.buildActivity(MedalWallActivity.class,
                new Intent().putExtra("uid", uid)).setup().get();
        TextView total = a.findViewById(R.id.tv_medial_total);
        waitFor(() -> total.getText().toString().equals("已获得 1枚 勋章"));
        assertSeen(total);
        // Index 0 takes the first ForegroundColorSpan over the whole text; if the text carries
        // none, the index throws and the test fails here.
        ForegroundColorSpan count = ((Spanned) total.getText()).getSpans(0, total.length(), ForegroundColorSpan.class)[0];
        assertReadable(total, count.getForegroundColor()); // the count, in its own colour
        RecyclerView list = a.findViewById(R.id.recycler_achievement);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the first achievement medal; tapping its cl_root opens the detail pop-up,
        // whose views are looked up by id through popup(a, ...).
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root));
        waitFor(() -> popup(a, R.id.tv_status) != null && "已拥有".equals(((TextView) popup(a, R.id.tv_status)).getText().toString()));
        frames(a); // the pop-up comes in
        assertSeen(popup(a, R.id.tv_status));
        // In an owned medal's pop-up, iv_status wears it; the result is checked later through the
        // API, not on screen.
        tap(popup(a, R.id.iv_status));
        tap(a.findViewById(R.id.tv_title_right)); // 说明 tells how medals are worn
        waitFor(() -> popup(a, R.id.iv_sure) != null);
        frames(a);
        seenText((View) popup(a, R.id.iv_sure).getParent(), "点击下方已获得的勋章进行佩戴，最多佩戴4枚");
        tap(popup(a, R.id.iv_sure));
        Map<String, Object> q = new HashMap<>();
        q.put("userId", uid);
        ApiMedalWallService api = BanyouModule.createService(ApiMedalWallService.class);
        // The server's wall must list one equipped medal first, then the activity's view model
        // must show the same, since it keeps its own MedalWallBean in LiveData.
        waitFor(() -> api.getMedalWall(q).blockingFirst().getData().getEquips().size() == 1);
        waitFor(() -> a.getMViewModel().getMMedalWallBean().getValue().getEquips().size() == 1);

        // a medal not yet owned can't be worn
        RequestBody locked = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject().put("medalId", "2").toString());
        // The JSON body {"medalId":"2"} goes straight to the API, bypassing the screen; 10070 is
        // the code the server answers with here.
        assertEquals(10070, api.postEquipMedal(locked).blockingFirst().getCode());
        MedalWallBean wall = api.getMedalWall(q).blockingFirst().getData();
        // The first achievement stays equipped and the second stays unowned, so the refused call
        // changed nothing.
        assertEquals(1, wall.getAchievements().get(0).getEquip());
        assertEquals(0, wall.getAchievements().get(1).getPossess());
    }

    @Test
    public void anHonouredMedalNotYetWonLeadsToItsPageThatTellsHowToWinIt() throws Exception {
        login(PHONE);
        MedalWallActivity a = Robolectric.buildActivity(MedalWallActivity.class,
                new Intent().putExtra("uid", SPUserUtils.getString("cmi_user_id"))).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_honer);
        // The honour list must hold exactly one medal, and its first row must be laid out before
        // it can be tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root)); // 尊贵会员, not yet won
        waitFor(() -> popup(a, R.id.tv_status) != null && ((TextView) popup(a, R.id.tv_status)).getText().toString().contains("开通VIP"));
        frames(a);
        assertSeen(popup(a, R.id.tv_status));
        tap(popup(a, R.id.iv_status));
        // Peeking does not consume the started intent, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // A plain OkHttpClient fetches the page over HTTP, so its text comes from the server
        // itself rather than from the WebView.
        String html = new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra("url")).build()).execute().body().string();
        assertTrue(html.contains("尊贵会员") && html.contains("开通VIP"));
    }
}
