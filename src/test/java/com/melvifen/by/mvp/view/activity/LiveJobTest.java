package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.contract.LiveContract;
import com.melvifen.by.mvp.model.GetLiveRoomInfoModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.presenter.AttributePresenter;
import com.melvifen.by.mvp.presenter.GetLiveOnlineUserPresenter;
import com.melvifen.by.mvp.presenter.LivePushPresenter;
import com.melvifen.by.service.CallService;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.SP_LivePrepare;
import com.p.component_data.bean.CommonContributeListBean;
import com.p.component_data.bean.EndLiveInfo;
import com.p.component_data.bean.LiveOnlineUserInfo;
import com.p.component_data.bean.StartLiveInfo;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// An anchor starts a game or camera live from the prepare screen and ends it onto its summary; the audience finds it in the game's live list,
// enters, gives gifts and leaves, and the anchor's room shows it; a removed viewer can't come back; a viewer
// watching when the live ends is taken to its end.
@Config(qualifiers = "w360dp-h740dp")
public class LiveJobTest extends ServerTest {
    /** The live room of 13800000002 (uid 1000002), as the stand-in numbers it. */
    private static final int ROOM = 1_500_002;
    private final List<ActivityController<LiveAudienceActivity>> screens = new ArrayList<>();

    @Test
    public void startedGameLiveIsListedAndOpensForTheAudience() {
        startLive();

        login(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKindOfGamesLiveActivity.class)
                .putExtra("gameName", "王者荣耀").putExtra("gameId", 1);
        OneKindOfGamesLiveActivity audience = Robolectric.buildActivity(OneKindOfGamesLiveActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = audience.findViewById(R.id.game_live_item_rv);
            return list[0] != null && list[0].getChildCount() == 1;
        });
        tap(list[0].getChildAt(0));
        Intent next = shadowOf(audience).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ROOM, next.getIntExtra("room", 0));

        // the search finds it by its anchor's name too
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type((EditText) search.findViewById(R.id.search_ed_input), "清风");
        tap(PrivateChatJobTest.seen(() -> search.findViewById(R.id.search_tv_search)));
        RecyclerView found = search.findViewById(R.id.live_rv);
        waitFor(() -> found.getChildCount() == 1);
        View card = found.getChildAt(0).findViewById(R.id.card_view_live);
        seenText(card, "清风"); // the card a user taps is the live's, with its cover, title and anchor
        assertSeen(card.findViewById(R.id.img_live_cover));
        tap(card);
        assertEquals(ROOM, shadowOf(search).getNextStartedActivity().getIntExtra("room", 0));
    }

    @Test
    public void viewerEntersGivesAGiftAndLeaves() {
        startLive();
        login(PHONE);
        // the main screen starts the IM login as the user signs in
        Robolectric.buildService(CallService.class).create();
        LiveAudienceActivity a = audience(new Intent().putExtra("room", ROOM).putExtra("cover", ""));
        // the room's group tells of his entering, which his own chat list shows
        RecyclerView chat = a.findViewById(R.id.chat_rv_view);
        TextView anchorName = a.findViewById(R.id.anchor_name);
        waitFor(() -> chat.getAdapter().getItemCount() == 1 && "清风".equals(anchorName.getText().toString()));
        assertSeen(anchorName);
        assertEquals(List.of("1000001"), online());
        // a tap on the message opens its user's card, his counts labelled, 主页 inside it
        tap(chat.getChildAt(0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_details) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_details).getWidth() > 0);
        seenText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粉丝");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_details));
        assertEquals(UserDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tap(a.findViewById(R.id.live_select_gift));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && giftItem(2) != null);
        tap(giftItem(2));
        type((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.gift_count), "2");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.send_gift));
        // 2 hearts of 52 diamonds leave the balance, and the room's gift message shows what the anchor took in
        TextView wallet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_wallet);
        waitFor(() -> "4896.0".equals(wallet.getText().toString()));
        assertSeen(wallet);
        TextView taken = a.findViewById(R.id.live_play_attribute_count);
        waitFor(() -> "104".equals(taken.getText().toString()) && chat.getAdapter().getItemCount() == 2);
        assertSeen(taken);
        List<CommonContributeListBean> day = new ArrayList<>();
        AttributePresenter ranking = new AttributePresenter();
        ranking.setGetAttributeView(info -> day.addAll(info.getData()));
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        map.put("type", "day");
        ranking.getAttributeList(map);
        waitFor(() -> day.size() == 1);
        assertEquals(1000001, day.get(0).getId());
        assertEquals(104, day.get(0).getScount(), 0);

        tap(giftItem(3));
        type((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.gift_count), "10");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.send_gift));
        waitFor(() -> ShadowToast.showedToast("钻石余额不足，请充值"));

        a.onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitFor(() -> a.isFinishing() && online().isEmpty());
    }

    @Test
    public void anchorManagesViewersAndAnEndedLiveShowsItsEnd() {
        startLive();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        login(PHONE);
        assertEquals(1, new GetLiveRoomInfoModel().getLiveRoomInfo(map).blockingFirst().getData().getStatus());
        login("13800000004");
        LiveAudienceActivity other = audience(new Intent().putExtra("room", ROOM));
        waitFor(() -> online().size() == 2);

        // the anchor removes one viewer, as his user card's kick does, and mutes the other
        login("13800000002");
        LivePushPresenter anchor = new LivePushPresenter();
        boolean[] removed = new boolean[1];
        anchor.setDeleteLiveUserView(data -> removed[0] = true);
        Map<String, Object> out = new HashMap<>(map);
        out.put("removeId", "1000001");
        anchor.deleteRoomUser(out);
        waitFor(() -> removed[0]);
        Map<String, Object> mute = new HashMap<>(map);
        mute.put("uid", "1000004");
        assertEquals(0, BanyouModule.getInstance().setForbid(mute).blockingFirst().getCode());
        assertEquals(List.of("1000004"), online());
        // made an admin, as the anchor's user card does, the viewer's card shows it
        boolean[] admin = new boolean[1];
        anchor.setAddAdminView(data -> admin[0] = true);
        Map<String, Object> appoint = new HashMap<>(map);
        appoint.put("adminId", "1000004");
        appoint.put("onOff", true);
        anchor.addLiveAdmin(appoint);
        waitFor(() -> admin[0]);
        Map<String, Object> card = new HashMap<>(map);
        card.put("uid", 1000004);
        assertEquals(400, new GetVisitInfoModel().getLiveUser(card).blockingFirst().getData().getIdentity());

        login("13800000004");
        Map<String, Object> text = new HashMap<>(map);
        text.put("content", "大家好");
        assertEquals("你已被禁言", BanyouModule.getInstance().sendLiveMessage(BuildParams.getInstance().getBodyByJson(text)).blockingFirst().getMsg());
        login(PHONE);
        LiveAudienceActivity a = audience(new Intent().putExtra("room", ROOM));
        waitFor(() -> shows(a.getWindow().getDecorView(), "你已被移出直播间"));
        assertFalse(a.isFinishing());

        login("13800000002");
        boolean[] ended = new boolean[1];
        anchor.setLiveView(new LiveContract.LiveView() {
            @Override
            public void startLive(StartLiveInfo info) {
            }

            @Override
            public void endLive(EndLiveInfo info) {
                ended[0] = true;
            }
        });
        anchor.endLive(map);
        waitFor(() -> ended[0]);
        login("13800000004");
        LiveAudienceActivity late = audience(new Intent().putExtra("room", ROOM));
        waitFor(late::isFinishing);
        assertEquals(LiveAudienceEndActivity.class.getName(), shadowOf(late).getNextStartedActivity().getComponent().getClassName());
    }

    /** The anchor ends his live while a viewer watches: the viewer's screen closes onto the live's end. */
    @Test
    public void aWatchingViewerSeesTheLiveEnd() {
        startLive();
        login(PHONE);
        Robolectric.buildService(CallService.class).create(); // the main screen's IM login
        LiveAudienceActivity a = audience(new Intent().putExtra("room", ROOM).putExtra("cover", ""));
        TextView anchorName = a.findViewById(R.id.anchor_name);
        waitFor(() -> "清风".contentEquals(anchorName.getText()));

        login("13800000002"); // the anchor ends it, as his screen's 结束直播 does
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        LivePushPresenter anchor = new LivePushPresenter();
        anchor.setLiveView(new LiveContract.LiveView() {
            @Override
            public void startLive(StartLiveInfo info) {
            }

            @Override
            public void endLive(EndLiveInfo info) {
            }
        });
        anchor.endLive(map);
        waitFor(a::isFinishing);
        Intent end = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveAudienceEndActivity.class.getName(), end.getComponent().getClassName());
        LiveAudienceEndActivity shown = Robolectric.buildActivity(LiveAudienceEndActivity.class, end).setup().get();
        assertEquals("清风", ((TextView) shown.findViewById(R.id.anchor_name)).getText().toString());
        assertSeen(shown.findViewById(R.id.anchor_name));
        for (String caption : new String[]{"本场属性", "粉丝", "最高在线", "新增粉丝"}) seenText(shown.getWindow().getDecorView(), caption);
    }

    /** Opens the audience screen, closed after the test as leaving it does, so that its IM listener goes. */
    private LiveAudienceActivity audience(Intent intent) {
        screens.add(Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Closes the screens and signs out of the chat service, whose live groups these tests were put into. */
    @After
    public void closeScreens() {
        for (ActivityController<LiveAudienceActivity> c : screens) c.destroy();
        V2TIMManager.getInstance().logout(null);
    }

    /** Starts 13800000002's game live from the prepare screen and waits until the game's live list shows it. */
    private void startLive() {
        login("13800000002");
        prepared("http://127.0.0.1/cover.jpg", "上分", 1);
        tap(Robolectric.buildActivity(LivePrepareActivity.class).setup().get().findViewById(R.id.start_live));
        waitFor(() -> !BanyouModule.getInstance().getAllGameLive(new HashMap<>()).blockingFirst().getData().getLiveHosts().isEmpty());
    }

    /** The ids of the room's audience, as its online list's presenter reads them. */
    private List<String> online() {
        List<String> ids = new ArrayList<>();
        boolean[] done = new boolean[1];
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        new GetLiveOnlineUserPresenter(list -> {
            for (LiveOnlineUserInfo u : list) ids.add(u.getId());
            done[0] = true;
        }).getLiveOnlineUser(map);
        waitFor(() -> done[0]);
        return ids;
    }

    /** The gift dialog's item at position on its first page, once laid out. */
    private static View giftItem(int position) {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.gift_rv);
        RecyclerView.ViewHolder h = rv == null ? null : rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            assertSeen(v);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void prepareRefusesAMissingCoverTitleOrGame() {
        login("13800000002");
        String[][] cases = {{"", "上分", "1", "请选择封面"}, {"http://127.0.0.1/cover.jpg", "", "1", "直播标题不能少"},
                {"http://127.0.0.1/cover.jpg", "上分", "-1", "请选择游戏"}};
        for (String[] c : cases) {
            prepared(c[0], c[1], Integer.parseInt(c[2]));
            tap(Robolectric.buildActivity(LivePrepareActivity.class).setup().get().findViewById(R.id.start_live));
            assertTrue(ShadowToast.showedToast(c[3]));
        }
    }

    /** A new anchor, with no type saved, picks 游戏直播 on the prepare screen and is offered the game to choose. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its cover and text at their real sizes
    public void aNewAnchorChoosesGameLive() {
        login("13800000002");
        prepared("http://127.0.0.1/cover.jpg", "上分", -1);
        SP_LivePrepare.setLiveType(-1);
        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        TextView type = prepare.findViewById(R.id.live_type);
        assertEquals("选择直播类型", type.getText().toString());
        tap(type);
        View game = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_live_game);
        waitFor(() -> game.getWidth() > 0);
        tap(game);
        assertEquals("游戏直播", type.getText().toString());
        waitFor(() -> prepare.findViewById(R.id.tv_game_name).isShown());
        assertSeen(prepare.findViewById(R.id.tv_game_name)); // 选择游戏
        assertSeen(prepare.findViewById(R.id.img_finish));
    }

    /**
     * The anchor starts his game live from the prepare screen under a new title: his live screen, once he
     * has seen the push address, shows his name and room; ending it shows the summary. Next time the screen
     * holds that title, and 娱乐直播 opens the camera live, whose beauty panel shows the level of the kind picked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anchorGoesLiveAndEndsOnTheSummary() {
        login("13800000002");
        Robolectric.buildService(CallService.class).create(); // the main screen's IM login
        prepared(server.baseUrl() + "art/card/cover-1.png", "上分", 1);
        LivePrepareActivity prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        type((EditText) prepare.findViewById(R.id.ed_theme), "一起上分");
        FragmentActivity game = goLive(prepare, LiveAnchorGameActivity.class);
        DialogViews.click(game, R.id.tv_confirm); // the push address's help
        giftFromAViewer(game);
        assertEquals("1", ((TextView) endLive(game).findViewById(R.id.tv_new_fans)).getText().toString()); // the viewer's follow

        prepare = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        assertEquals("一起上分", ((EditText) prepare.findViewById(R.id.ed_theme)).getText().toString());
        tap(prepare.findViewById(R.id.live_type));
        View yule = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_live_yule);
        waitFor(() -> yule.getWidth() > 0);
        tap(yule);
        FragmentActivity camera = goLive(prepare, LiveAnchorCameraActivity.class);
        tap(camera.findViewById(R.id.live_tv_operation)); // 美颜, then 美白 first: the bar shows the whitening level
        DialogViews.click(camera, R.id.dialog_beauty);
        DialogViews.click(camera, R.id.dialog_white);
        assertEquals(2, ((SeekBar) DialogViews.find(camera, R.id.dialog_level_seekbar)).getProgress());
        endLive(camera);
    }

    /** Taps 开始直播: the prepare screen gives way to the anchor's live screen, showing his name and room. */
    private static FragmentActivity goLive(LivePrepareActivity prepare, Class<? extends FragmentActivity> screen) {
        tap(prepare.findViewById(R.id.start_live));
        waitFor(prepare::isFinishing);
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        FragmentActivity live = Robolectric.buildActivity(screen, next).setup().get();
        seenText(live.getWindow().getDecorView(), "清风");
        seenText(live.getWindow().getDecorView(), "直播间号1000002");
        return live;
    }

    /**
     * A viewer comes in on his screen, says hello through 发送 and follows the anchor, then gives a gift: the anchor's
     * screen shows the gift in its gift bar and chat list, which stay in the window, and the hello once he is online.
     */
    private void giftFromAViewer(FragmentActivity live) {
        login(PHONE);
        Robolectric.buildService(CallService.class).create(); // the main screen's IM login
        // he renamed himself on another phone since this one signed in: the live screen saves his profile afresh
        Map<String, Object> renamed = new HashMap<>();
        renamed.put("nickname", "小河");
        assertEquals(0, BanyouModule.createService(BanyouRequeseInterface.class)
                .updateUserInfo(BuildParams.getInstance().getBodyByJson(renamed)).blockingFirst().getCode());
        LiveAudienceActivity viewer = audience(new Intent().putExtra("room", ROOM).putExtra("cover", ""));
        waitFor(() -> "清风".contentEquals(((TextView) viewer.findViewById(R.id.anchor_name)).getText())
                && "小河".equals(SPUserUtils.getString("cmi_nickname")));
        tap(viewer.findViewById(R.id.live_tv_talk));
        DialogViews.click(viewer, R.id.dialog_danmu_input);
        type((EditText) DialogViews.find(viewer, R.id.dialog_danmu_input), "主播好");
        DialogViews.click(viewer, R.id.dialog_danmu_send);
        tap(viewer.findViewById(R.id.anchor_tv_attention));
        waitFor(() -> "已关注".contentEquals(((TextView) viewer.findViewById(R.id.anchor_tv_attention)).getText()));
        TextView followed = seenText(viewer.getWindow().getDecorView(), "已关注");
        assertReadable(followed, followed.getCurrentTextColor());
        TextView said = ((RecyclerView) viewer.findViewById(R.id.chat_rv_view)).getChildAt(1).findViewById(R.id.live_msg_content_new);
        assertEquals("小河\b\b主播好", said.getText().toString());
        assertReadable(said, said.getCurrentTextColor()); // on the black of the video
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", ROOM);
        map.put("giftId", 1);
        map.put("giftCount", 1);
        assertEquals(0, BanyouModule.getInstance().sendGiftAndBarrage(map).blockingFirst().getCode());
        RecyclerView chat = live.findViewById(R.id.chat_rv_view);
        waitFor(() -> live.findViewById(R.id.first_gift).isShown() && chat.getAdapter().getItemCount() == 2);
        frames(live);
        assertSeen(live.findViewById(R.id.first_gift));
        assertSeen(chat.getChildAt(1)); // the gift's line
        seenText(live.getWindow().getDecorView(), "在线"); // beside the count of viewers, whose list it opens
        login("13800000002");
        Robolectric.buildService(CallService.class).create(); // the hello reaches him as he is online again
        waitFor(() -> chat.getAdapter().getItemCount() == 3); // and what his page heard while he was away, not again
        frames(live);
        assertTrue(((TextView) chat.getChildAt(2).findViewById(R.id.live_msg_content_new)).getText().toString().endsWith("主播好"));
        assertSeen(chat.getChildAt(2));
    }

    /** The anchor's 关闭, confirmed, ends the live onto its summary. */
    private static LiveSummaryActivity endLive(FragmentActivity live) {
        tap(live.findViewById(R.id.live_tv_close));
        DialogViews.click(live, R.id.dialog_confirm);
        waitFor(live::isFinishing);
        Intent end = shadowOf(live).getNextStartedActivity();
        while (end != null && LiveAudienceEndActivity.class.getName().equals(end.getComponent().getClassName())) {
            end = shadowOf(live).getNextStartedActivity(); // a viewer's page, in this process too, may end onto its own screen first
        }
        assertEquals(LiveSummaryActivity.class.getName(), end.getComponent().getClassName());
        LiveSummaryActivity summary = Robolectric.buildActivity(LiveSummaryActivity.class, end).setup().get();
        seenText(summary.getWindow().getDecorView(), "清风");
        seenText(summary.getWindow().getDecorView(), "直播时长：1分钟");
        for (String caption : new String[]{"本场属性", "粉丝", "最高在线", "新增粉丝"}) seenText(summary.getWindow().getDecorView(), caption);
        return summary;
    }

    /** The last preparation, as the screen saves it: a game live of the given game. */
    static void prepared(String cover, String theme, int gameId) {
        SP_LivePrepare.setCover(cover);
        SP_LivePrepare.setLiveType(1);
        SP_LivePrepare.setGameId(gameId);
        SP_LivePrepare.setGameName("王者荣耀");
        SP_LivePrepare.setLiveTheme(theme);
    }
}
