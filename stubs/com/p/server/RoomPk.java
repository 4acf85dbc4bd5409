// Part of the stand-in for the app's backend API server (see ApiServer): a room's contests with other rooms,
// its red/blue camp PK and its remaining switches. A room's runner (its owner, an admin or the host on seat 0)
// invites another room to a room-vs-room PK, scored by the diamonds spent in each room while it runs, or to a
// connect-mic PK (a PK time, then a punishment time); the invited room's runner has a minute to accept or
// reject it, the inviter may cancel it, and a runner of either room may end it early and lose. The rooms' IM
// groups get the invitation, the start and the result as the backend pushes them, and the rooms' records show
// them; a contest that runs its time is ended by a timer. A camp PK sets a room's seats 1-4 (red) against
// seats 5-8 (blue), scored by the gifts they receive, its egg rising a stage every CAMP_STEP; when it runs its
// time (not when its runner ends it early) the winning side's users may claim its reward once. The rest: a
// room's custom and stock backgrounds, its switches (radio mode, the radio host-mic switch, pictures and low-level users'
// messages on the public screen, the online list's scores), the blind-date reveals, gift counters set back to
// zero, the log of its managers' actions, its gift income by year, month or day, and the VIP users online in it.
package com.p.server;

import com.google.gson.JsonObject;
import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.function.Function;

final class RoomPk {
    /** How long an invited room has to answer. */
    private static final long ANSWER_MS = 60_000;
    /** The camp PK value that raises the egg one stage (silver, gold, diamond). */
    private static final int CAMP_STEP = 1000;
    private static final String[] EGGS = {"", "银蛋", "金蛋", "钻石蛋"};

    /** A contest that one room (from) asked of another (to): room-vs-room, or connect-mic when radio. */
    static final class Duel {
        final boolean radio;
        int from, to;
        String theme = "";
        /** The PK time and the punishment time after it; the answer's deadline; start and end of the PK
         * time once accepted (start 0 until then). */
        long ms, punishMs, expires, start, end;
        /** Each room's diamonds spent when the contest began. */
        long fromBase, toBase;

        Duel(boolean radio) {
            this.radio = radio;
        }

        int other(int room) {
            return room == from ? to : from;
        }
    }

    static final class Camp {
        int room;
        String theme;
        long invokeId, start, end;
        /** Each user's charm in the room when it began. */
        final Map<Integer, Long> base = new HashMap<>();
    }

    /** A room's own switches and marks that the other parts don't keep. */
    static final class Extra {
        int radioMode, micSwitch, picSwitch, lowSwitch, onlineList;
        Rec background;
        /** The gifts a user had received in the room when his counter was last set back to zero. */
        final Map<Integer, Long> zero = new HashMap<>();
        /** Seat numbers whose face is shown, and whose blind-date choice is revealed. */
        final Set<Integer> faces = new HashSet<>(), revealed = new HashSet<>();
        final List<Rec> log = new ArrayList<>();
        /** The last camp PK's winners who have not claimed its reward yet; its invoke id and stage. */
        final Set<Integer> rewarded = new HashSet<>();
        long rewardInvoke;
        int rewardStage;
    }

    private final ApiServer api;
    private final State st;
    private final Map<Integer, Duel> vs = new HashMap<>(), radio = new HashMap<>();
    private final Map<Integer, Camp> camps = new HashMap<>();
    private final Map<Integer, Extra> extras = new HashMap<>();
    /** Ends contests when their time is up, as the backend does by itself. */
    private final Timer timer = new Timer("RoomPk", true);

    private RoomPk(ApiServer api) {
        this.api = api;
        this.st = api.state;
    }

    static void register(ApiServer api) {
        RoomPk p = new RoomPk(api);
        api.state.roomViews.add(p::show);
        api.state.gifted = p::scored;
        api.stops.add(p.timer::cancel);
        p.duels();
        p.camp();
        p.manage();
        p.logs();
    }

    // ---- room-vs-room and connect-mic PK ----

    private void duels() {
        api.on("chat/activity/searchRoom", r -> {
            Room x = st.room(r.i("roomId", "roomid"));
            return new Rec().a(x.id, "roomId").a(x.theme, "theme").a(cover(x), "cover");
        });
        api.on("chat/radioStation/getRandomRadioStation", r -> {
            Room mine = st.room(r.i("roomId", "roomid"));
            List<Room> l = new ArrayList<>();
            for (Room x : st.rooms.values()) if (x.type == 4 && x.id != mine.id && free(x.id)) l.add(x);
            return l.isEmpty() ? "" : String.valueOf(l.get((int) (Math.random() * l.size())).id);
        });
        api.on("chat/activity/applyForPk", r -> ask(r, false, minutes(r, "duration"), 0));
        api.on("chat/radioStation/applyPk", r -> ask(r, true, minutes(r, "lianmaiDuration"), minutes(r, "punishmentDuration")));
        for (boolean isRadio : new boolean[]{false, true}) {
            String at = isRadio ? "chat/radioStation/" : "chat/activity/";
            Map<Integer, Duel> m = isRadio ? radio : vs;
            api.on(at + "acceptPk", r -> {
                Duel d = asked(r, m, false);
                d.start = System.currentTimeMillis();
                d.end = d.start + d.ms;
                later(d.ms, () -> {
                    // a connect-mic PK goes on to its punishment time, then both end
                    if (d.radio && (d.radio ? radio : vs).get(d.from) == d) {
                        for (int room : new int[]{d.from, d.to}) {
                            push(st.room(room).owner, room, com.p.component_data.bean.StartRadioStationApplyForPkBean.class,
                                    "chatRoomRadioStationPk", new Rec().a(room, "roomId").a(radioBean(d, room), "data"));
                        }
                    }
                });
                later(d.ms + d.punishMs, () -> duel(d.radio ? radio : vs, d.from));
                d.fromBase = spent(st.room(d.from));
                d.toBase = spent(st.room(d.to));
                log(st.room(d.to), r.me(), 0, 3, "接受了房间" + d.from + "的PK");
                for (int room : new int[]{d.from, d.to}) {
                    push(r.me().uid, room, d.radio ? com.p.component_data.bean.StartRadioStationApplyForPkBean.class
                                    : com.p.component_data.bean.StartRoomVsRoomPkBean.class,
                            d.radio ? "chatRoomRadioStationPk" : "chatRoomPk",
                            new Rec().a(room, "roomId").a(d.radio ? radioBean(d, room) : vsBean(d, room), "data"));
                }
                return null;
            });
            api.on(at + "rejectPk", r -> drop(r, m, false, isRadio ? "chatRoomRadioStationRejectPk" : "chatRoomRejectPk"));
            api.on(at + "cancelPk", r -> drop(r, m, true, isRadio ? "chatRoomRadioStationCancelPk" : "chatRoomCancelPk"));
            api.on(at + "earlyTerminationPk", r -> {
                Duel d = running(r, m);
                finish(d, r.me().uid, room(r).id);
                return null;
            });
        }
        api.on("chat/activity/endPk", r -> {
            finish(running(r, vs), r.me().uid, 0);
            return null;
        });
    }

    /** An invitation from the request's room (its runner asking) to applyRoomId. */
    private Object ask(Req r, boolean isRadio, long ms, long punishMs) {
        Room mine = hosted(r), other = st.room(r.i("applyRoomId"));
        if (other.id == mine.id) throw new Fail(10080, "不能和自己的房间PK");
        if (!free(mine.id)) throw new Fail(10081, "房间正在PK中");
        if (!free(other.id)) throw new Fail(10082, "对方房间正在PK中");
        if (ms <= 0 || ms > 180 * 60_000L || punishMs < 0 || punishMs > 10 * 60_000L) throw new Fail(10083, "PK时间不正确");
        Duel d = new Duel(isRadio);
        d.from = mine.id;
        d.to = other.id;
        d.ms = ms;
        d.punishMs = punishMs;
        d.theme = r.s("theme").isEmpty() ? "跨厅大作战！" : r.s("theme");
        d.expires = System.currentTimeMillis() + ANSWER_MS;
        Map<Integer, Duel> m = isRadio ? radio : vs;
        m.put(d.from, d);
        m.put(d.to, d);
        log(mine, r.me(), 0, 3, "向房间" + other.id + "发起了PK");
        for (int room : new int[]{d.from, d.to}) {
            push(r.me().uid, room, isRadio ? com.p.component_data.bean.RadioStationApplyForPkBean.class
                            : com.p.component_data.bean.ApplyRoomVSRoomBean.class,
                    isRadio ? "chatRoomRadioStationApplyForPk" : "chatRoomApplyForPk", invitation(d, room));
        }
        return null;
    }

    /** The pending invitation of the request's room, which it received (or, when sent, asked). */
    private Duel asked(Req r, Map<Integer, Duel> m, boolean sent) {
        Room room = hosted(r);
        Duel d = duel(m, room.id);
        if (d == null || d.start != 0 || (sent ? d.from : d.to) != room.id) throw new Fail(10084, "PK邀请已失效");
        return d;
    }

    private Object drop(Req r, Map<Integer, Duel> m, boolean sent, String type) {
        Duel d = asked(r, m, sent);
        m.remove(d.from);
        m.remove(d.to);
        for (int room : new int[]{d.from, d.to}) {
            push(r.me().uid, room, d.radio ? com.p.component_data.bean.RadioStationApplyForPkBean.class
                    : com.p.component_data.bean.CustomMessage.class, type, invitation(d, room));
        }
        return null;
    }

    private Duel running(Req r, Map<Integer, Duel> m) {
        Room room = hosted(r);
        Duel d = duel(m, room.id);
        if (d == null || d.start == 0) throw new Fail(10085, "当前没有进行中的PK");
        return d;
    }

    /** The room's contest in m, once the ones whose answer or whose time ran out are dropped or ended. */
    private Duel duel(Map<Integer, Duel> m, int room) {
        Duel d = m.get(room);
        long now = System.currentTimeMillis();
        if (d != null && d.start == 0 && now > d.expires) {
            m.remove(d.from);
            m.remove(d.to);
            return null;
        }
        if (d != null && d.start != 0 && now >= d.end + d.punishMs) {
            finish(d, st.room(d.from).owner, 0);
            return null;
        }
        return d;
    }

    private boolean free(int room) {
        return duel(vs, room) == null && duel(radio, room) == null;
    }

    /** Ends a contest: the loser is the room that ended it early, else the one with the lower score. */
    private void finish(Duel d, int by, int loser) {
        (d.radio ? radio : vs).remove(d.from);
        (d.radio ? radio : vs).remove(d.to);
        long a = gain(d, d.from), b = gain(d, d.to);
        int win = loser != 0 ? d.other(loser) : a >= b ? d.from : d.to;
        Room w = st.room(win), l = st.room(d.other(win));
        int type = loser != 0 ? 3 : a == b ? 2 : 1;
        if (loser != 0) log(st.room(loser), st.users.get(by), 0, 3, "提前结束了PK");
        for (int room : new int[]{d.from, d.to}) {
            if (d.radio) {
                push(by, room, com.p.component_data.bean.CustomMessage.class, "endChatRoomRadioStationPk", new Rec().a(room, "roomId"));
            } else {
                push(by, room, com.p.component_data.bean.EndRoomVsRoomPkBean.class, "endChatRoomPk", new Rec().a(room, "roomId")
                        .a(type, "type").a(w.theme, "victoryTheme").a(cover(w), "victoryCover").a(gain(d, w.id), "victoryScore")
                        .a(l.theme, "failureTheme").a(cover(l), "failureCover").a(gain(d, l.id), "failureScore"));
            }
        }
    }

    /** The invitation as the room sees it: type 1 for the room that asked, 2 for the invited one. */
    private Rec invitation(Duel d, int room) {
        Room other = st.room(d.other(room));
        return new Rec().a(room, "roomId").a(room == d.from ? 1 : 2, "type").a(other.theme, "theme").a(cover(other), "cover")
                .a(d.expires, "endTime").a(System.currentTimeMillis(), "systemTime");
    }

    /** The room-vs-room PK as the room sees it: its own side first, the other as the "apply" side. */
    private Rec vsBean(Duel d, int room) {
        Room a = st.room(room), b = st.room(d.other(room));
        return new Rec().a(d.theme, "theme").a(a.theme, "roomTheme").a(cover(a), "roomCover").a(gain(d, a.id), "score")
                .a(String.valueOf(a.id), "showRoomId").a(b.theme, "applyRoomTheme").a(cover(b), "applyRoomCover")
                .a(gain(d, b.id), "applyScore").a(b.id, "showOpponentRoomId").a(d.end, "endTime").a(List.of(), "list");
    }

    /** The connect-mic PK as the room sees it: status 1 in its PK time, 2 in its punishment time. */
    private Rec radioBean(Duel d, int room) {
        Room a = st.room(room), b = st.room(d.other(room));
        User ha = st.users.get(a.owner), hb = st.users.get(b.owner);
        long now = System.currentTimeMillis();
        int status = now < d.end ? 1 : 2;
        Rec x = new Rec().a(a.id, "roomId").a(b.id, "opponentRoomId").a(String.valueOf(a.id), "showRoomId")
                .a(b.id, "showOpponentRoomId").a(a.theme, "roomTheme").a(cover(a), "roomCover").a(b.theme, "applyRoomTheme")
                .a(cover(b), "applyRoomCover").a(gain(d, a.id), "score").a(gain(d, b.id), "applyScore")
                .a(String.valueOf(ha.uid), "hostUserId").a(ha.nickname, "hostNickname").a(ha.avatar, "hostHeadPortrait")
                .a(String.valueOf(hb.uid), "opponentHostUserId").a(hb.nickname, "opponentHostNickname")
                .a(hb.avatar, "opponentHostHeadPortrait").a(d.ms / 60_000, "duration").a(d.punishMs / 60_000, "punishmentDuration")
                .a(d.start, "startTime").a(status == 1 ? d.end : d.end + d.punishMs, "endTime").a(now, "systemTime")
                .a(status, "status").a(List.of(), "list", "opponentList");
        if (status == 2) {
            Room w = gain(d, a.id) >= gain(d, b.id) ? a : b, l = w == a ? b : a;
            x.a(w == a ? 1 : 2, "type").a(w.theme, "victoryTheme").a(cover(w), "victoryCover").a(l.theme, "failureTheme")
                    .a(cover(l), "failureCover");
        }
        return x;
    }

    private long gain(Duel d, int room) {
        return spent(st.room(room)) - (room == d.from ? d.fromBase : d.toBase);
    }

    private static long spent(Room room) {
        long n = 0;
        for (long v : room.contribution.values()) n += v;
        return n;
    }

    // ---- red/blue camp PK ----

    private void camp() {
        api.on("chat/camp/getCampConfigInfo", r -> new Rec().a(String.valueOf(CAMP_STEP), "min"));
        api.on("chat/camp/startCampPk", r -> {
            Room room = hosted(r);
            if (camp(room.id) != null) throw new Fail(10081, "房间正在PK中");
            long ms = minutes(r, "duration");
            if (ms <= 0 || ms > 180 * 60_000L) throw new Fail(10083, "PK时间不正确");
            Camp c = new Camp();
            c.room = room.id;
            c.theme = r.s("theme").isEmpty() ? "今日最佳魅力王" : r.s("theme");
            c.invokeId = st.nextId++;
            c.start = System.currentTimeMillis();
            c.end = c.start + ms;
            c.base.putAll(room.charm);
            camps.put(room.id, c);
            later(ms, () -> camp(c.room));
            log(room, r.me(), 0, 3, "开启了红蓝阵营PK");
            pushCamp(c, r.me().uid);
            return null;
        });
        api.on("chat/camp/endCampPk", r -> {
            Room room = hosted(r);
            Camp c = camp(room.id);
            if (c == null) throw new Fail(10085, "当前没有进行中的PK");
            endCamp(c, r.me().uid, true);
            return null;
        });
        api.on("chat/camp/checkCampUserIsReward", r -> extra(room(r).id).rewarded.contains(r.me().uid));
        api.on("chat/camp/receiveRecord", r -> {
            Extra x = extra(room(r).id);
            if (x.rewardInvoke != r.i("invokeId") || !x.rewarded.remove(r.me().uid)) throw new Fail(10086, "没有可领取的奖励");
            return List.of(new Rec().a(EGGS[x.rewardStage] + "装扮", "propName").a(1, "propNum").a("装扮", "propType"));
        });
    }

    /** Pushes the camp PK as it stands (chatRoomCampPk): at its start and as gifts score it. */
    private void pushCamp(Camp c, int sender) {
        push(sender, c.room, com.p.component_data.bean.StartRedBluePkBean.class, "chatRoomCampPk",
                new Rec().a(c.room, "roomId").a(campDto(c), "appCampActivityDto").a(campRank(c), "appCampAndRankInfoDto"));
    }

    /** After a gift in the room: pushes the new scores of its running room-vs-room PK to both rooms, and of its camp PK. */
    private void scored(Room room, int sender) {
        Duel d = duel(vs, room.id);
        if (d != null && d.start != 0) {
            for (int id : new int[]{d.from, d.to}) {
                push(sender, id, com.p.component_data.bean.StartRoomVsRoomPkBean.class, "chatRoomPk", new Rec().a(id, "roomId").a(vsBean(d, id), "data"));
            }
        }
        Camp c = camp(room.id);
        if (c != null) pushCamp(c, sender);
    }

    /** The room's camp PK, ended first when its time ran out. */
    private Camp camp(int room) {
        Camp c = camps.get(room);
        if (c != null && System.currentTimeMillis() >= c.end) {
            endCamp(c, st.room(room).owner, false);
            return null;
        }
        return c;
    }

    /** Ends a camp PK; one that ran its time rewards the users of the side with the higher score. */
    private void endCamp(Camp c, int by, boolean early) {
        camps.remove(c.room);
        Room room = st.room(c.room);
        Rec rank = campRank(c);
        double red = (double) rank.get("redScore"), blue = (double) rank.get("blueScore");
        Extra x = extra(c.room);
        x.rewarded.clear();
        if (!early && red != blue) x.rewarded.addAll(team(room, red > blue ? 1 : 5));
        x.rewardInvoke = c.invokeId;
        x.rewardStage = stage(red + blue);
        if (early) {
            log(room, st.users.get(by), 0, 3, "提前结束了红蓝阵营PK");
            push(by, c.room, com.p.component_data.bean.CustomMessage.class, "chatRoomCampEndPk", new Rec().a(c.room, "roomId"));
            return;
        }
        push(by, c.room, com.p.component_data.bean.RedBluePkResultBean.class, "chatRoomCampRewardResult", new Rec()
                .a(c.room, "roomId").a(c.invokeId, "invokeId").a(x.rewardStage, "stage").a(x.rewarded.isEmpty() ? 0 : x.rewardStage, "packageId")
                .a(rank, "appCampAndRankInfoDto").a(members(room, 1), "currentRedUserList").a(members(room, 5), "currentBlueUserList"));
    }

    private Rec campDto(Camp c) {
        Rec rank = campRank(c);
        return new Rec().a((c.end - c.start) / 60_000, "duration").a(c.end, "endTime").a(c.invokeId, "invokeId").a(String.valueOf(c.room), "roomId")
                .a(stage((double) rank.get("totalScore")), "stage").a(c.start, "startTime").a(1, "status")
                .a(System.currentTimeMillis(), "systemTime").a(c.theme, "theme");
    }

    private static int stage(double total) {
        return 1 + (int) Math.min(2, total / CAMP_STEP);
    }

    /** The two sides: red on seats 1-4, blue on seats 5-8, each user scored by the charm gained in the PK. */
    private Rec campRank(Camp c) {
        Room room = st.room(c.room);
        Rec rank = new Rec();
        double total = 0;
        for (int first : new int[]{1, 5}) {
            List<Rec> l = new ArrayList<>();
            double sum = 0;
            for (int uid : team(room, first)) {
                User u = st.users.get(uid);
                double score = room.charm.getOrDefault(uid, 0L) - c.base.getOrDefault(uid, 0L);
                sum += score;
                l.add(new Rec().a(String.valueOf(uid), "userId").a(u.avatar, "headPortrait").a(u.nickname, "nickName").a(score, "giftScore"));
            }
            l.sort((a, b) -> Double.compare((double) b.get("giftScore"), (double) a.get("giftScore")));
            rank.a(sum, first == 1 ? "redScore" : "blueScore").a(l, first == 1 ? "redTeamRankingList" : "blueTeamRankingList");
            total += sum;
        }
        return rank.a(total, "totalScore");
    }

    private static List<Integer> team(Room room, int first) {
        List<Integer> l = new ArrayList<>();
        for (int i = first; i < first + 4; i++) if (room.seats[i].uid != 0) l.add(room.seats[i].uid);
        return l;
    }

    private List<Rec> members(Room room, int first) {
        List<Rec> l = new ArrayList<>();
        for (int uid : team(room, first)) {
            User u = st.users.get(uid);
            l.add(new Rec().a(String.valueOf(uid), "userId").a(u.nickname, "nickName").a(u.avatar, "headPortrait"));
        }
        return l;
    }

    // ---- the room's switches, background, blind-date reveals, counters, income and VIP list ----

    private void manage() {
        api.on("GET chat/customChatRoomBackground", r -> {
            Rec b = extra(room(r).id).background;
            return b == null ? Shaper.NULL : b;
        });
        api.on("POST chat/customChatRoomBackground", r -> {
            Room room = managed(r);
            String url = r.s("url");
            if (url.isEmpty()) throw new Fail(10087, "请上传背景图片");
            // there is no operator to review it here, so it is usable at once (status 1)
            extra(room.id).background = new Rec().a(url, "background", "bgdid").a(1, "status");
            log(room, r.me(), 0, 2, "上传了自定义背景");
            return List.of(extra(room.id).background);
        });
        // the stock backgrounds (State.roomBackgrounds); each names itself as the background the room
        // takes when chosen (bgdid), as the custom one does, and the room's own is marked
        api.on("chat/getChatRoomBackground", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (String url : st.roomBackgrounds) l.add(new Rec().a(url, "background", "bgdid").a(1, "status").a(url.equals(room.background), "selected"));
            return l;
        });
        api.on("chat/radioStation/witchWheatPosition", r -> {
            Room room = managed(r);
            Extra x = extra(room.id);
            x.radioMode = 1 - x.radioMode;
            log(room, r.me(), 0, 3, x.radioMode == 1 ? "开启了电台麦位" : "关闭了电台麦位");
            push(r.me().uid, room.id, com.p.component_data.bean.RadioStationBean.class, "radioStationMessage",
                    new Rec().a(room.id, "roomId").a(x.radioMode, "radioMode"));
            return null;
        });
        api.on("chat/radioStation/radioStationMicSwitch", r -> {
            Room room = managed(r);
            Extra x = extra(room.id);
            x.micSwitch = 1 - x.micSwitch;
            log(room, r.me(), 0, 3, x.micSwitch == 1 ? "开启了公麦" : "关闭了公麦");
            push(r.me().uid, room.id, com.p.component_data.bean.CustomMessage.class, "radioStationMicSwitch",
                    new Rec().a(room.id, "roomId").a(x.micSwitch, "radioStationMicSwitch"));
            return null;
        });
        api.on("chat/switchSendPicPublic", r -> {
            Room room = managed(r);
            extra(room.id).picSwitch = r.i("status") == 1 ? 1 : 0;
            log(room, r.me(), 0, 3, r.i("status") == 1 ? "开启了公屏发图" : "关闭了公屏发图");
            Rooms.pushConfig(api, room, r.me().uid);
            return null;
        });
        api.on("chat/switchLowLevelMsgSend", r -> {
            Room room = managed(r);
            extra(room.id).lowSwitch = r.i("status") == 1 ? 1 : 0;
            log(room, r.me(), 0, 3, r.i("status") == 1 ? "开启了低等级用户发言限制" : "关闭了低等级用户发言限制");
            Rooms.pushConfig(api, room, r.me().uid);
            return null;
        });
        api.on("chat/showOnlineListOrNot", r -> {
            Room room = managed(r);
            extra(room.id).onlineList = r.i("status") == 1 ? 1 : 0;
            api.push(String.valueOf(r.me().uid), null, String.valueOf(room.id), Shaper.GSON.toJson(new Rec()
                    .a("chatRoomOnlineListStatus", "mType").a(room.id, "roomId").a(extra(room.id).onlineList, "status")));
            return null;
        });
        api.on("chat/blindDate/show", r -> {
            Room room = hosted(r);
            extra(room.id).faces.add(seatNumber(room, r.i("microphoneNum")));
            return null;
        });
        api.on("chat/blindDate/showChoose", r -> {
            Room room = hosted(r);
            int n = seatNumber(room, r.i("microphoneNum"));
            if (room.blindStage != 3) throw new Fail(10088, "当前不是公布环节");
            if (!room.choices.containsKey(room.seats[n].uid)) throw new Fail(10089, "该嘉宾还未选择");
            extra(room.id).revealed.add(n);
            Rooms.pushSeats(api, room, r.me().uid, "CtChangeMic");
            return null;
        });
        api.on("chat/resetGiftScore", r -> {
            Room room = hosted(r);
            extra(room.id).zero.putAll(room.charm);
            log(room, r.me(), 0, 3, "清零了计分器");
            Rooms.pushSeats(api, room, r.me().uid, "CtResetGiftScore");
            return null;
        });
        api.on("chat/clearGiftScore", r -> {
            Room room = hosted(r);
            int uid = r.i("bid", "userId");
            extra(room.id).zero.put(uid, room.charm.getOrDefault(uid, 0L));
            log(room, r.me(), uid, 3, "清零了麦上礼物值");
            Rooms.pushSeats(api, room, r.me().uid, "CtResetGiftScore");
            return null;
        });
        api.on("chat/historyFlowList", r -> {
            Room room = managed(r);
            int type = Math.max(1, r.i("type")), year = r.i("year"), month = r.i("month");
            Map<String, Long> by = new TreeMap<>((a, b) -> b.compareTo(a));
            long sum = 0;
            for (State.GiftRecord g : st.giftRecords) {
                String day = g.time.substring(0, 10).replace("-", "");
                if (g.roomId != room.id || (type > 1 && year != 0 && Integer.parseInt(day.substring(0, 4)) != year)
                        || (type > 2 && month != 0 && Integer.parseInt(day.substring(4, 6)) != month)) continue;
                by.merge(day.substring(0, type == 1 ? 4 : type == 2 ? 6 : 8), g.value, Long::sum);
                sum += g.value;
            }
            List<Rec> l = new ArrayList<>();
            for (Map.Entry<String, Long> e : by.entrySet()) l.add(new Rec().a(e.getKey(), "ymd").a(String.valueOf(e.getValue()), "total"));
            return new Rec().a(String.valueOf(sum), "totalFlow").a(l, "list");
        });
        api.on("chat/queryContributeListNew", r -> {
            Room room = room(r);
            List<User> vips = new ArrayList<>();
            for (int uid : room.online) if (st.users.get(uid).vipLevel > 0) vips.add(st.users.get(uid));
            vips.sort((a, b) -> b.vipLevel - a.vipLevel);
            List<Rec> l = new ArrayList<>();
            for (User u : vips) l.add(st.user(u, r.me()).a("", "nobleMedal"));
            return r.page(l);
        });
    }

    // ---- the managers' log ----

    private void logs() {
        String[] target = {"bid", "uid", "userId"}, admin = {"adminId", "sourceUserId", "bid", "uid"};
        logged("chat/kickout", 1, target, r -> "踢出房间");
        logged("chat/addChatBannedList", 1, target, r -> "禁言");
        logged("chat/removeChatBannedList", 1, target, r -> "解除禁言");
        logged("chat/removeRoomBlackList", 1, target, r -> "移出黑名单");
        logged("chat/appointAdmin", 1, admin, r -> r.on("onOff", true) ? "设为管理员" : "取消管理员");
        logged("AvChat/appointAdmin", 1, admin, r -> r.on("onOff", true) ? "设为管理员" : "取消管理员");
        logged("chat/appointSuperAdmin", 1, admin, r -> r.on("onOff", false) ? "设为超级管理员" : "取消超级管理员");
        logged("chat/adminInvitesUserMicrophone", 1, new String[]{"microphoneUid", "userId"}, r -> "抱上" + r.i("microphoneNum") + "号麦");
        logged("chat/agreeOrRejectMicrophone", 1, new String[]{"userId", "uid"}, r -> r.i("agreeOrReject") == 1 ? "同意上麦" : "拒绝上麦");
        logged("chat/setLockMicrophone", 3, null, r -> (r.i("status") == 1 ? "锁定了" : "解锁了") + r.i("microphoneNum") + "号麦");
        logged("chat/cutoverMicMode", 3, null, r -> "切换了上麦模式");
        logged("chat/updateChatRoom", 2, null, r -> "修改了房间信息");
        logged("chat/roomEncryptionAndDecryption", 2, null, r -> r.state.room(r.i("roomid", "roomId", "id")).password != null
                ? "给房间设置了密码" : "取消了房间密码");
        api.on("chat/chatOperationRecordList", r -> {
            Room room = managed(r);
            long at = (long) Shaper.number(r.s("timestamp"));
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(at == 0 ? System.currentTimeMillis() : at));
            int type = r.i("type");
            List<Rec> l = new ArrayList<>();
            for (Rec e : extra(room.id).log) {
                if (((String) e.get("createdTime")).startsWith(day) && (type == 0 || e.get("type").equals(type))) l.add(e);
            }
            return l;
        });
    }

    /**
     * Logs what another part's handler for path did, once it succeeded: to whom (target's keys) and what, under
     * the log screen's tab (type 1 users, 2 the room's information, 3 its functions).
     */
    private void logged(String path, int type, String[] target, Function<Req, String> what) {
        ApiServer.Handler h = api.handler(path);
        if (h == null) return;
        api.on(path, r -> {
            Object out = h.handle(r);
            log(st.room(r.i("roomid", "roomId", "id")), r.me(), target == null ? 0 : r.i(target), type, what.apply(r));
            return out;
        });
    }

    private void log(Room room, User by, int uid, int type, String what) {
        User to = uid == 0 ? null : st.users.get(uid);
        extra(room.id).log.add(0, new Rec().a(by.nickname, "adminName").a(to == null ? "" : "将", "action")
                .a(to == null ? "" : to.nickname, "userName").a(what, "operationDesc").a(State.now(), "createdTime").a(type, "type"));
    }

    // ---- what the room's record shows of all this ----

    private void show(Room room, Rec rec) {
        long now = System.currentTimeMillis();
        Duel d = duel(vs, room.id), c = duel(radio, room.id);
        rec.a(Shaper.NULL, "appChatPk").a(0, "chatPkApplyRoomId", "chatRadioStationPkApplyRoomId")
                .a(Shaper.NULL, "chatPkType", "chatRadioStationPkType");
        if (d != null && d.start == 0) {
            Rec i = invitation(d, room.id);
            rec.a(d.other(room.id), "chatPkApplyRoomId").a(i.get("type"), "chatPkType").a(i.get("theme"), "chatPkTheme")
                    .a(i.get("cover"), "chatPkCover").a(d.expires, "chatPkEndTime").a(now, "chatPkSystemTime");
        } else if (d != null) {
            rec.a(vsBean(d, room.id), "appChatPk").a(room.pk == null ? 2 : 3, "activityType");
        }
        if (c != null && c.start == 0) {
            Rec i = invitation(c, room.id);
            rec.a(c.other(room.id), "chatRadioStationPkApplyRoomId").a(i.get("type"), "chatRadioStationPkType")
                    .a(i.get("theme"), "chatRadioStationPkTheme").a(i.get("cover"), "chatRadioStationPkCover")
                    .a(c.expires, "chatRadioStationPkEndTime").a(now, "chatRadioStationPkSystemTime");
        } else if (c != null) {
            rec.a(radioBean(c, room.id), "radioStationPkDto");
        }
        Camp camp = camp(room.id);
        rec.a(camp == null ? Shaper.NULL : campDto(camp), "appCampActivityDto")
                .a(camp == null ? Shaper.NULL : campRank(camp), "appCampAndRankInfoDto");
        Extra x = extras.get(room.id);
        if (x == null) return;
        rec.a(x.radioMode, "radioMode").a(x.micSwitch, "radioStationMicSwitch").a(x.picSwitch, "picPublicSendSwitch")
                .a(x.lowSwitch, "lowLevelMsgPublicSendSwitch").a(x.onlineList, "onlineStatus");
        if (room.blindStage == 0) x.faces.clear();
        if (room.blindStage != 3) x.revealed.clear();
        List<?> seats = (List<?>) rec.get("chatHosts");
        for (int i = 0; i < room.seats.length; i++) {
            Rec s = (Rec) seats.get(i);
            int uid = room.seats[i].uid;
            if (uid == 0) continue;
            s.a(Math.max(0, room.charm.getOrDefault(uid, 0L) - x.zero.getOrDefault(uid, 0L)), "giftScore")
                    .a(x.faces.contains(i) ? 1 : 0, "isShowFace").a(x.revealed.contains(i) ? 1 : 0, "isShowChoose");
            Integer chose = room.choices.get(uid);
            User u = chose == null ? null : st.users.get(room.seats[chose].uid);
            if (u != null) {
                s.a(new Rec().a(String.valueOf(u.uid), "userId").a(u.nickname, "nickname").a(u.avatar, "headPortrait")
                        .a(chose, "microphoneNum").a(u.gender, "gender"), "redisBlindDateChooseDto");
            }
        }
    }

    // ---- shared ----

    /** A time in minutes (a fraction of one too), in milliseconds. */
    private static long minutes(Req r, String key) {
        return (long) (Shaper.number(r.s(key)) * 60_000);
    }

    /** Runs what under the state's lock once delay has passed. */
    private void later(long delay, Runnable what) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (st) {
                    what.run();
                }
            }
        }, delay);
    }

    private void push(int sender, int room, Class<?> bean, String type, Rec rec) {
        JsonObject o = Shaper.answer(bean, rec.a(type, "mType")).getAsJsonObject();
        o.addProperty("mType", type);
        api.push(String.valueOf(sender), null, String.valueOf(room), o.toString());
    }

    private Extra extra(int room) {
        return extras.computeIfAbsent(room, k -> new Extra());
    }

    private String cover(Room room) {
        return room.cover.isEmpty() ? st.users.get(room.owner).avatar : room.cover;
    }

    private static int seatNumber(Room room, int n) {
        if (n < 1 || n >= room.seats.length || room.seats[n].uid == 0) throw new Fail(10035, "麦位不存在");
        return n;
    }

    private static Room room(Req r) {
        return r.state.room(r.i("roomId", "roomid"));
    }

    /** The request's room, when the signed-in user is its owner or an admin. */
    private static Room managed(Req r) {
        Room room = room(r);
        if (!r.state.manages(room, r.me().uid)) throw new Fail(10030, "没有权限");
        return room;
    }

    /** The request's room, when the signed-in user runs it: a manager or the host on seat 0. */
    private static Room hosted(Req r) {
        Room room = room(r);
        int me = r.me().uid;
        if (!r.state.manages(room, me) && room.seats[0].uid != me) throw new Fail(10030, "没有权限");
        return room;
    }
}
