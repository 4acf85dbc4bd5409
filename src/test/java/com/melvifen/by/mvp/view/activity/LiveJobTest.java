package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.utils.SP_LivePrepare;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

// Job 75: an anchor starts a game live from the prepare screen; the audience finds it in the game's live list.
public class LiveJobTest extends ServerTest {
    @Test
    public void startedGameLiveIsListedAndOpensForTheAudience() {
        login("13800000002");
        prepared("http://127.0.0.1/cover.jpg", "上分", 1);
        Robolectric.buildActivity(LivePrepareActivity.class).setup().get().findViewById(R.id.start_live).performClick();
        waitFor(() -> !BanyouModule.getInstance().getAllGameLive(new HashMap<>()).blockingFirst().getData().getLiveHosts().isEmpty());

        login(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKindOfGamesLiveActivity.class)
                .putExtra("gameName", "王者荣耀").putExtra("gameId", 1);
        OneKindOfGamesLiveActivity audience = Robolectric.buildActivity(OneKindOfGamesLiveActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = audience.findViewById(R.id.game_live_item_rv);
            return list[0] != null && list[0].getChildCount() == 1;
        });
        list[0].getChildAt(0).performClick();
        Intent next = shadowOf(audience).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(510_002, next.getIntExtra("room", 0));
    }

    @Test
    public void prepareRefusesAMissingCoverTitleOrGame() {
        login("13800000002");
        String[][] cases = {{"", "上分", "1", "请选择封面"}, {"http://127.0.0.1/cover.jpg", "", "1", "直播标题不能少"},
                {"http://127.0.0.1/cover.jpg", "上分", "-1", "请选择游戏"}};
        for (String[] c : cases) {
            prepared(c[0], c[1], Integer.parseInt(c[2]));
            Robolectric.buildActivity(LivePrepareActivity.class).setup().get().findViewById(R.id.start_live).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    /** The last preparation, as the screen saves it: a game live of the given game. */
    private static void prepared(String cover, String theme, int gameId) {
        SP_LivePrepare.setCover(cover);
        SP_LivePrepare.setLiveType(1);
        SP_LivePrepare.setGameId(gameId);
        SP_LivePrepare.setGameName("王者荣耀");
        SP_LivePrepare.setLiveTheme(theme);
    }
}
