// Part of the stand-in for the app's backend API server (see ApiServer): live streams. Starting a live lists
// the anchor's live room (by theme, cover, type and game) until he ends it; the stream itself is the video
// service's, which isn't here, so its push address is empty and its play address only names it (the player
// stand-in plays it without fetching); ending the live ends that stream for its players. While it runs the room keeps its
// audience (who entered and hasn't left), its admins, the users it muted or removed (a removed user may not
// come back into that live), and the gifts given in it: paid from the sender's diamonds, they make the
// anchor's contribution rankings (day, week, month). What the audience sees happen reaches them as the
// room's IM group messages that the live screens read (entering, members, gifts, texts, the live's end);
// the backend puts each viewer into the group as he enters and takes him out as he leaves. A user's last
// reported location gives the lists' distances.
package com.p.server;

import com.p.component_data.bean.AudienceEndInfo;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.CustomMessage;
import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Gift;
import com.p.server.State.GiftRecord;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Live {
    /** Live room ids follow the anchor's uid. */
    private static final int ROOM_BASE = 500_000;
    private static final long DAY = 86_400_000L;
    /** The app's ranks of a live room's users (LiveUserInfo): anchor, admin, viewer, not in the room. */
    private static final int HOST = 800, ADMIN = 400, MEMBER = 200, NOT_MEMBER = 0;

    /** One running live: its list record, its audience and managers, and what this live has taken in. */
    private static final class Room {
        final int id, anchor, fansAtStart;
        final String group, stream;
        final Rec card;
        final long start = System.currentTimeMillis();
        final Set<Integer> online = new LinkedHashSet<>(), admins = new LinkedHashSet<>(),
                muted = new LinkedHashSet<>(), removed = new LinkedHashSet<>();
        int maxMembers;
        long scount;

        Room(int anchor, int fans, Rec card, String baseUrl) {
            this.anchor = anchor;
            this.id = ROOM_BASE + anchor;
            this.group = String.valueOf(id);
            this.stream = baseUrl + "live/" + id + ".flv";
            this.fansAtStart = fans;
            this.card = card;
        }
    }

    private Live() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        // anchor uid -> his running live
        Map<Integer, Room> lives = new LinkedHashMap<>();
        // anchor uid -> every gift given in his lives: {sender uid, diamonds, time}
        Map<Integer, List<long[]>> given = new LinkedHashMap<>();
        // uid -> his last reported {longitude, latitude}
        Map<Integer, double[]> places = new LinkedHashMap<>();
        api.on("live/startLive", r -> {
            User me = r.me();
            if (r.s("theme").isEmpty()) throw new ApiServer.Fail(10070, "直播标题不能少");
            Room old = lives.get(me.uid);
            if (old != null) for (int uid : old.online) api.member(String.valueOf(uid), old.group, false);
            int fans = st.followers(me.uid);
            Rec live = new Rec().a(ROOM_BASE + me.uid, "roomid").a(r.s("theme"), "theme").a(r.s("cover"), "cover")
                    .a(r.i("roomtype"), "roomtype").a(r.i("gameId"), "gameId").a(me.nickname, "nickname")
                    .a(String.valueOf(fans), "fansCount").a("", "distance");
            Room room = new Room(me.uid, fans, live, st.baseUrl);
            lives.put(me.uid, room);
            api.member(String.valueOf(me.uid), room.group, true);
            return new Rec().a(room.id, "roomid").a(String.valueOf(me.uid), "liveHostUid").a(me.nickname, "nickname")
                    .a(me.avatar, "headPortrait").a(room.group, "groupId").a("", "pushUrl").a(room.stream, "streamUrl")
                    .a(0, "fansCount").a("0", "scount").a(List.of(), "contributeList");
        });
        // the anchor's summary goes to the audience as the live's end (LiveSowing)
        api.on("live/endLive", r -> {
            User me = r.me();
            Room room = lives.remove(me.uid);
            if (room == null) throw new Fail(10071, "当前没有在直播");
            Rec end = new Rec().a(me.nickname, "nickname").a(me.avatar, "headPortrait").a(room.scount, "scount")
                    .a(st.followers(me.uid), "fansCount").a(room.maxMembers, "maxMemberNum")
                    .a(Math.max(0, st.followers(me.uid) - room.fansAtStart), "newFansCount")
                    .a(System.currentTimeMillis() - room.start, "spendTime").a("LiveSowing", "mType");
            api.push(String.valueOf(me.uid), null, room.group, Shaper.answer(AudienceEndInfo.class, end).toString());
            api.endStream(room.stream);
            for (int uid : room.online) api.member(String.valueOf(uid), room.group, false);
            api.member(String.valueOf(me.uid), room.group, false);
            return end;
        });
        api.on("live/queryLiveHostList", r -> {
            User me = r.me();
            int game = r.has("gameId") ? r.i("gameId") : 0;
            List<Rec> l = new ArrayList<>();
            for (Room room : lives.values()) {
                if (game <= 0 || (int) room.card.get("gameId") == game) l.add(card(room, places.get(me.uid), places));
            }
            return new Rec().a(l, "liveHosts");
        });
        // the running lives by game, the games in Play's list order
        api.on("live/queryHomeLiveHostList", r -> {
            User me = r.me();
            List<Rec> games = new ArrayList<>();
            for (Object[] g : Play.GAMES) {
                List<Rec> l = new ArrayList<>();
                for (Room room : lives.values()) {
                    if ((int) room.card.get("gameId") == (int) g[0]) l.add(card(room, places.get(me.uid), places));
                }
                if (!l.isEmpty()) games.add(new Rec().a(g[0], "gameId").a(g[1], "gameName").a(l, "liveHosts"));
            }
            return new Rec().a(games, "liveHosts");
        });
        // the global search (Rooms') also finds the lives on, by title, anchor or room id
        ApiServer.Handler search = api.handler("game/globalSearch");
        api.on("game/globalSearch", r -> {
            String q = r.s("content", "keyword");
            List<Rec> l = new ArrayList<>();
            for (Room room : lives.values()) {
                if (!q.isEmpty() && (((String) room.card.get("theme")).contains(q) || st.user(room.anchor).nickname.contains(q)
                        || String.valueOf(room.id).equals(q))) l.add(card(room, places.get(r.me().uid), places));
            }
            return ((Rec) search.handle(r)).a(l, "liveRoomList");
        });
        api.on("user/updateUserLocation", r -> {
            User me = r.me();
            String lng = r.s("lng", "longitude"), lat = r.s("lat", "latitude");
            if (lng.isEmpty() || lat.isEmpty()) throw new Fail(10072, "定位失败");
            places.put(me.uid, new double[]{Shaper.number(lng), Shaper.number(lat)});
            return null;
        });
        // the running lives whose anchors reported a location, the nearest first
        api.on("live/queryNearLiveHostList", r -> {
            double[] here = places.get(r.me().uid);
            if (here == null) throw new Fail(10072, "定位失败");
            List<Room> near = new ArrayList<>();
            for (Room room : lives.values()) if (places.containsKey(room.anchor)) near.add(room);
            near.sort((a, b) -> Double.compare(km(here, places.get(a.anchor)), km(here, places.get(b.anchor))));
            List<Rec> l = new ArrayList<>();
            for (Room room : near) l.add(card(room, here, places));
            return new Rec().a(l, "liveHosts");
        });
        // a viewer enters: a live that has ended answers status 0, which the app takes to its end screen
        api.on("live/intoLiveRoom", r -> {
            User me = r.me();
            int id = r.i("roomid", "roomId");
            User anchor = st.user(id - ROOM_BASE);
            Room room = lives.get(anchor.uid);
            Rec info = new Rec().a(id, "roomid").a(String.valueOf(anchor.uid), "liveHostUid").a(anchor.nickname, "nickname")
                    .a(anchor.avatar, "headPortrait").a(String.valueOf(id), "groupId").a(room == null ? "" : room.stream, "streamUrl")
                    .a(me.follows.contains(anchor.uid) ? 1 : 0, "isFans");
            if (room == null) return info.a(0, "status");
            if (room.removed.contains(me.uid)) throw new Fail(10038, "你已被移出该直播间");
            if (me.uid != anchor.uid && room.online.add(me.uid)) {
                room.maxMembers = Math.max(room.maxMembers, room.online.size());
                api.member(String.valueOf(me.uid), room.group, true);
                Rec join = new Rec().a("LiveJoinRoom", "mType").a(String.valueOf(me.uid), "userId").a(me.nickname, "nickname")
                        .a(me.avatar, "headPortrait", "head").a(room.id, "roomId").a("进入了直播间", "text");
                api.push(String.valueOf(me.uid), null, room.group, Shaper.answer(CustomMessage.class, join).toString());
                api.push(String.valueOf(me.uid), null, room.group, members(st, room, given));
            }
            return info.a(1, "status").a(room.online.size(), "fansCount").a(room.scount, "scount")
                    .a(ranking(st, given, room.anchor, room.start), "contributeList");
        });
        api.on("live/exitLiveRoom", r -> {
            User me = r.me();
            Room room = lives.get(r.i("roomid", "roomId") - ROOM_BASE);
            if (room != null && room.online.remove(me.uid)) {
                api.member(String.valueOf(me.uid), room.group, false);
                api.push(String.valueOf(me.uid), null, room.group, members(st, room, given));
            }
            return null;
        });
        api.on("live/queryLiveOnLineList", r -> {
            r.me();
            Room room = running(lives, r);
            List<Rec> l = new ArrayList<>();
            for (int uid : room.online) {
                User u = st.user(uid);
                long sum = 0;
                for (long[] g : given.getOrDefault(room.anchor, List.of())) if (g[0] == uid && g[2] >= room.start) sum += g[1];
                l.add(new Rec().a(String.valueOf(uid), "id").a(u.nickname, "nickname").a(u.avatar, "headPortrait").a(sum, "scount"));
            }
            return l;
        });
        api.on("live/getLiveRoomUserInfo", r -> {
            User me = r.me();
            User u = r.who("uid", "userId");
            Room room = lives.get(r.i("roomid", "roomId") - ROOM_BASE);
            return st.user(u, me).a(String.valueOf(st.followers(u.uid)), "fansCount")
                    .a(String.valueOf(u.follows.size()), "followCount").a(me.follows.contains(u.uid) ? 1 : 0, "isFans")
                    .a(rank(room, u.uid), "identity").a(rank(room, me.uid), "myIdentity");
        });
        api.on("live/appointAdmin", r -> {
            Room room = running(lives, r);
            if (room.anchor != r.me().uid) throw new Fail(10030, "只有主播可以设置管理员");
            int uid = st.user(r.i("adminId", "uid", "userId")).uid;
            if (!r.has("onOff") || truthy(r.s("onOff"))) room.admins.add(uid);
            else room.admins.remove(uid);
            return null;
        });
        api.on("live/forbidSendMsg", r -> {
            Room room = managed(lives, r);
            int uid = st.user(r.i("forbidId", "uid", "userId", "bid")).uid;
            if (uid == room.anchor) throw new Fail(10073, "不能禁言主播");
            if (!r.has("onOff") && !r.has("type") || truthy(r.s("onOff", "type"))) room.muted.add(uid);
            else room.muted.remove(uid);
            return null;
        });
        api.on("live/removeUser", r -> {
            Room room = managed(lives, r);
            int uid = st.user(r.i("removeId", "uid", "userId")).uid;
            if (uid == room.anchor) throw new Fail(10074, "不能移出主播");
            room.removed.add(uid);
            room.admins.remove(uid);
            if (room.online.remove(uid)) {
                api.member(String.valueOf(uid), room.group, false);
                api.push(String.valueOf(r.me().uid), null, room.group, members(st, room, given));
            }
            return null;
        });
        // a text into the room, which the audience reads as the group's Text message
        api.on("live/sendLiveRoomMsg", r -> {
            User me = r.me();
            Room room = running(lives, r);
            if (me.uid != room.anchor && !room.online.contains(me.uid)) throw new Fail(10075, "请先进入直播间");
            if (room.muted.contains(me.uid)) throw new Fail(10076, "你已被禁言");
            String text = r.s("content", "text", "msg", "message");
            if (text.isEmpty()) throw new Fail(10077, "消息不能为空");
            Rec msg = new Rec().a("Text", "mType").a(String.valueOf(me.uid), "userId").a(me.nickname, "nickname")
                    .a(me.avatar, "headPortrait", "head").a(text, "text").a(room.group, "receivedId").a(room.id, "roomId")
                    .a(me.level, "level");
            api.push(String.valueOf(me.uid), null, room.group, Shaper.answer(CustomMessage.class, msg).toString());
            return null;
        });
        api.on("live/queryContributeList", r -> {
            r.me();
            int anchor = r.i("roomid", "roomId") - ROOM_BASE;
            st.user(anchor);
            String type = r.s("type");
            long since = type.equals("day") ? System.currentTimeMillis() - DAY
                    : type.equals("week") ? System.currentTimeMillis() - 7 * DAY : System.currentTimeMillis() - 30 * DAY;
            return ranking(st, given, anchor, since);
        });
        // a gift to the anchor, paid from the viewer's diamonds; the room sees it as a LiveGift message
        api.on("live/giveLiveGiftAndBarrage", r -> {
            User me = r.me();
            Room room = running(lives, r);
            if (!r.s("type").isEmpty() && !r.s("type").equals("giftElem")) throw new Fail(10059, "本机服务暂不支持此项消费");
            if (!room.online.contains(me.uid)) throw new Fail(10075, "请先进入直播间");
            Gift g = st.gifts.get(r.i("giftId"));
            if (g == null) throw new Fail(10050, "礼物不存在");
            int count = Math.max(1, r.i("giftCount", "count"));
            long cost = (long) g.price * count;
            if (me.diamond < cost) throw new Fail(10052, "钻石余额不足，请充值");
            User anchor = st.user(room.anchor);
            me.diamond -= cost;
            me.wealth += cost;
            anchor.charm += cost;
            anchor.money += cost;
            st.bill(me.uid, -cost, 0, "diamond", "送出礼物 " + g.name + "x" + count);
            st.bill(anchor.uid, cost, 1, "money", "收到礼物 " + g.name + "x" + count);
            GiftRecord gr = new GiftRecord();
            gr.from = me.uid;
            gr.to = anchor.uid;
            gr.giftId = g.id;
            gr.count = count;
            gr.roomId = room.id;
            gr.value = cost;
            st.giftRecords.add(0, gr);
            given.computeIfAbsent(anchor.uid, k -> new ArrayList<>()).add(new long[]{me.uid, cost, System.currentTimeMillis()});
            room.scount += cost;
            Rec item = new Rec().a(count, "giftCount").a(g.img, "giftImg").a(g.name, "giftName").a(g.id, "giftId")
                    .a(g.price, "giftPrice").a("", "giftEffect");
            Rec msg = new Rec().a("LiveGift", "mType").a(String.valueOf(me.uid), "sendUserId").a(me.nickname, "nickname")
                    .a(me.avatar, "sendUserHeadPortrait").a(me.level, "level").a(room.scount, "scount").a(room.id, "roomId")
                    .a(anchor.nickname, "receiveName").a(ranking(st, given, anchor.uid, room.start), "contributeList")
                    .a(new Rec().a(List.of(item), "dataList").a(new Rec().a(String.valueOf(anchor.uid), "receiveId")
                            .a(anchor.nickname, "receiveName"), "chatGiftUserDto"), "dataList");
            api.push(String.valueOf(me.uid), null, room.group, Shaper.answer(CustomGiftMsg.class, msg).toString());
            return new Rec().a(me.diamond, "diamond").a(me.vipLevel, "level").a(me.vipExperience, "experience")
                    .a(0, "lastExperience").a(me.vipLevel * 100 + 100.0, "nextExperience");
        });
    }

    /** The running live that the request's room id names. */
    private static Room running(Map<Integer, Room> lives, Req r) {
        Room room = lives.get(r.i("roomid", "roomId") - ROOM_BASE);
        if (room == null) throw new Fail(10071, "直播已结束");
        return room;
    }

    /** The running live, which the signed-in user manages (its anchor or one of its admins). */
    private static Room managed(Map<Integer, Room> lives, Req r) {
        Room room = running(lives, r);
        int me = r.me().uid;
        if (me != room.anchor && !room.admins.contains(me)) throw new Fail(10031, "没有权限");
        return room;
    }

    private static int rank(Room room, int uid) {
        if (room == null) return NOT_MEMBER;
        if (room.anchor == uid) return HOST;
        if (room.admins.contains(uid)) return ADMIN;
        return room.online.contains(uid) ? MEMBER : NOT_MEMBER;
    }

    private static boolean truthy(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** The anchor's givers since a time, the most given first: the rows the rankings and the room show. */
    private static List<Rec> ranking(State st, Map<Integer, List<long[]>> given, int anchor, long since) {
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (long[] g : given.getOrDefault(anchor, List.of())) if (g[2] >= since) sums.merge((int) g[0], g[1], Long::sum);
        List<Rec> l = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : State.ranked(sums)) {
            User u = st.user(e.getKey());
            l.add(new Rec().a(u.uid, "id").a(u.nickname, "nickname").a(u.avatar, "headPortrait").a(e.getValue(), "scount"));
        }
        return l;
    }

    /** The room's member update (LiveUpdateMember): how many watch and who gave most in this live. */
    private static String members(State st, Room room, Map<Integer, List<long[]>> given) {
        return Shaper.GSON.toJson(new Rec().a("LiveUpdateMember", "mType").a(room.online.size(), "fansCount")
                .a(ranking(st, given, room.anchor, room.start), "contributeList").a(room.id, "roomId"));
    }

    /** A list row of the live, with its distance from here when both places are known. */
    private static Rec card(Room room, double[] here, Map<Integer, double[]> places) {
        Rec c = new Rec();
        c.putAll(room.card);
        double[] there = places.get(room.anchor);
        if (here != null && there != null) c.a(String.format("%.1fkm", km(here, there)), "distance");
        return c;
    }

    /** Great-circle distance in kilometres between two {longitude, latitude} points. */
    private static double km(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
