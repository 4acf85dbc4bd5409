// Part of the stand-in for the app's backend API server (see ApiServer): the things done inside a room besides
// seats and chat: a room's homepage recommendation slots (each use of a slot spends one of its count); red
// packets, numbered from 1 as they are sent, paid from the sender's diamonds and split evenly among the first
// grabbers (the last share takes the remainder), once each; the host's dispatched order and in-room auction
// ranking, which the room's owner, admins or the host on seat 0 open and close; the programme catalogue (a small
// seed), from which each user picks the programmes he offers on mic and each room's managers pick the hall's;
// blind-date rounds, which the room's runner moves through their stages 0 to 3 (and back), with the seated
// users' heart choices in stage 2; the in-room PK between two or more seated users, for a set number of minutes;
// a room's background-music play lists, kept by its managers and the users on its seats; invitations to a room's
// game, sent to one's friends (both follow each other) or to the users in the room.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomPlay {
    private RoomPlay() {
    }

    /** One of a room's three recommendation slots: its kind (1 to 3), remaining count and on/off state. */
    static final class Slot {
        int id, room, type, count, on;
    }

    static final class Packet {
        int id, room, sender, money, number, left;
        String name;
        final String time = State.now();
        final Map<Integer, Integer> taken = new LinkedHashMap<>();
    }

    static void register(ApiServer api) {
        State st = api.state;
        Map<Integer, Slot> slots = new LinkedHashMap<>();
        // every seed room holds each kind of slot a few times, as if its owner had bought them
        for (Room room : st.rooms.values()) {
            for (int type = 1; type <= 3; type++) {
                Slot s = new Slot();
                s.id = slots.size() + 1;
                s.room = room.id;
                s.type = type;
                s.count = 4 - type;
                slots.put(s.id, s);
            }
        }
        packets(api, st);
        programmes(api, st);
        playLists(api, st);
        gameInvites(api, st);
        api.on("chat/activity/startInternalPk", r -> {
            Room room = hosted(r);
            if (room.pk != null) throw new Fail(10070, "房间正在PK中");
            List<Rec> contestants = new ArrayList<>();
            for (String uid : r.list("idList")) {
                int id = (int) Shaper.number(uid);
                if (st.seatOf(room, id) < 0) throw new Fail(10071, "PK成员需在麦上");
                User u = st.user(id);
                contestants.add(new Rec().a(u.nickname, "nickName").a(u.avatar, "headPortrait").a(0, "score").a(List.of(), "bossList"));
            }
            if (contestants.size() < 2) throw new Fail(10072, "请选择两位成员进行pk");
            int minutes = r.i("duration");
            if (minutes <= 0 || minutes > 60) throw new Fail(10073, "PK时间不正确");
            room.pk = new Rec().a(r.s("theme"), "theme").a(System.currentTimeMillis() + minutes * 60_000L, "endTime").a(contestants, "list");
            return null;
        });
        api.on("chat/activity/endInternalPk", r -> {
            hosted(r).pk = null;
            return null;
        });
        api.on("chat/blindDate/stateSwitch", r -> {
            Room room = hosted(r);
            room.blindStage = (room.blindStage + 1) % 4;
            if (room.blindStage == 0) room.choices.clear();
            return null;
        });
        api.on("chat/blindDate/stageRollback", r -> {
            Room room = hosted(r);
            if (room.blindStage == 0) throw new Fail(10066, "已是第一个环节");
            room.blindStage--;
            if (room.blindStage < 2) room.choices.clear();
            return null;
        });
        api.on("chat/blindDate/choose", r -> {
            Room room = room(r);
            int me = r.me().uid, seat = r.i("microphoneNum");
            if (room.blindStage != 2) throw new Fail(10067, "当前不是心动选择环节");
            if (st.seatOf(room, me) < 0) throw new Fail(10068, "上麦后才能选择");
            if (seat < 1 || seat >= room.seats.length || room.seats[seat].uid == 0 || room.seats[seat].uid == me) {
                throw new Fail(10069, "请选择心动麦位");
            }
            room.choices.put(me, seat);
            return null;
        });
        api.on("chat/sendOrders", r -> {
            String demand = r.s("description").trim();
            if (demand.isEmpty()) throw new Fail(10065, "请输入派单要求");
            hosted(r).demand = demand;
            return null;
        });
        api.on("chat/completeDistributeLeaflets", r -> {
            hosted(r).demand = null;
            return null;
        });
        api.on("chat/activity/startAuction", r -> {
            hosted(r).auction = 1;
            return null;
        });
        api.on("chat/activity/endAuction", r -> {
            hosted(r).auction = 0;
            return null;
        });
        api.on("chat/getRecommendList", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (Slot s : slots.values()) {
                if (s.room == room.id) l.add(new Rec().a(s.id, "id").a(s.type, "type").a(s.count, "silentQuantity").a(s.on, "useStatus"));
            }
            return l;
        });
        api.on("chat/updateRecommendStatus", r -> {
            User me = r.me();
            Slot s = slots.get(r.i("id"));
            if (s == null) throw new Fail(10002, "推荐位不存在");
            if (!st.manages(st.room(s.room), me.uid)) throw new Fail(10030, "没有权限");
            if (s.on == 0 && s.count <= 0) throw new Fail(10060, "推荐次数不足");
            if (s.on == 0) s.count--;
            s.on = 1 - s.on;
            return null;
        });
    }

    private static void packets(ApiServer api, State st) {
        List<Packet> packets = new ArrayList<>();
        api.on("redEnvelope/sendRedEnvelope", r -> {
            User me = r.me();
            Room room = room(r);
            int money = r.i("money"), number = r.i("redEnvelopeNumber");
            if (money < 1000 || number < 1 || number > 20) throw new Fail(10061, "红包金额或个数不正确");
            if (me.diamond < money) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= money;
            st.bill(me.uid, -money, 0, "diamond", "发送红包");
            Packet p = new Packet();
            p.id = packets.size() + 1;
            p.room = room.id;
            p.sender = me.uid;
            p.money = p.left = money;
            p.number = number;
            p.name = r.s("redEnvelopeName");
            packets.add(p);
            return null;
        });
        api.on("redEnvelope/getRedEnvelope", r -> {
            User me = r.me();
            int id = r.i("redEnvelopeId");
            if (id < 1 || id > packets.size()) throw new Fail(10062, "红包不存在");
            Packet p = packets.get(id - 1);
            if (p.taken.containsKey(me.uid)) throw new Fail(10063, "你已经抢过这个红包了");
            if (p.taken.size() >= p.number) throw new Fail(10064, "手慢了，红包已抢完");
            int share = p.taken.size() == p.number - 1 ? p.left : p.money / p.number;
            p.left -= share;
            p.taken.put(me.uid, share);
            me.diamond += share;
            st.bill(me.uid, share, 1, "diamond", "抢到红包");
            return new Rec().a(share, "money");
        });
        api.on("redEnvelope/redEnvelopeList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Packet p : packets) if (p.sender == me.uid) l.add(0, packet(p, me, p.money));
            return r.page(l);
        });
        api.on("redEnvelope/redEnvelopesReceivedList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Packet p : packets) if (p.taken.containsKey(me.uid)) l.add(0, packet(p, st.user(p.sender), p.taken.get(me.uid)));
            return r.page(l);
        });
    }

    private static void programmes(ApiServer api, State st) {
        String[][] seed = {{"唱歌", "点歌", "主持人演唱一首歌"}, {"唱歌", "对唱", "与主持人合唱一首歌"},
                {"才艺", "讲故事", "讲一个睡前故事"}, {"才艺", "模仿秀", "模仿一位明星"}};
        List<Rec> catalogue = new ArrayList<>();
        for (String[] x : seed) {
            catalogue.add(new Rec().a(catalogue.size() + 1, "id", "pcId").a(x[0], "typeName").a(x[1], "name").a(x[2], "content", "remark"));
        }
        Map<Integer, List<String>> personal = new LinkedHashMap<>(), hall = new LinkedHashMap<>();
        api.on("program/getPersonProgramme", r -> grouped(catalogue, personal.getOrDefault(r.me().uid, List.of())));
        api.on("program/getHallProgramme", r -> grouped(catalogue, hall.getOrDefault(room(r).id, List.of())));
        api.on("program/updateUserPersonProgramme", r -> {
            List<String> ids = new ArrayList<>();
            if (r.json != null && r.json.isJsonArray()) r.json.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            personal.put(r.me().uid, ids);
            return null;
        });
        api.on("program/updateUserHallProgramme", r -> {
            hall.put(hosted(r).id, r.list("ids"));
            return null;
        });
        api.on("program/getUserPersonProgramme", r -> {
            List<Rec> l = new ArrayList<>();
            for (String uid : r.list("userIds")) {
                List<Rec> chosen = chosen(catalogue, personal.getOrDefault(Integer.parseInt(uid), List.of()));
                l.add(new Rec().a(uid, "programUserId").a(List.of(new Rec().a(chosen, "programPersonProgrammes")), "programPersonProgrammeVos"));
            }
            return l;
        });
        api.on("program/getUserHallProgramme", r -> List.of(new Rec().a(chosen(catalogue, hall.getOrDefault(room(r).id, List.of())),
                "programHallProgrammeDtoList")));
    }

    private static void playLists(ApiServer api, State st) {
        Map<Integer, Rec> lists = new LinkedHashMap<>();
        api.on("music/getPlayList", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (Rec x : lists.values()) if (x.get("roomId").equals(room.id)) l.add(x);
            return r.page(l);
        });
        api.on("music/creatPlayList", r -> {
            Room room = player(r);
            String name = r.s("playListName").trim();
            if (name.isEmpty()) throw new Fail(10074, "请输入歌单名称");
            int id = st.nextId++;
            lists.put(id, new Rec().a(id, "id").a(room.id, "roomId").a(name, "playListName").a("0", "songsNumber"));
            return null;
        });
        api.on("music/updatePlayList", r -> {
            Rec x = playList(lists, r);
            if (!r.s("playListName").trim().isEmpty()) x.put("playListName", r.s("playListName").trim());
            return null;
        });
        api.on("music/deletePlayList", r -> {
            lists.remove((Integer) playList(lists, r).get("id"));
            return null;
        });
    }

    private static void gameInvites(ApiServer api, State st) {
        Map<Integer, List<Integer>> invited = new LinkedHashMap<>();
        api.on("game/getFriendsInviteList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (User u : st.users.values()) if (friends(me, u) && u.nickname.contains(r.s("nickname"))) l.add(st.user(u, me));
            return r.page(l);
        });
        api.on("game/getGameRoomOnlineList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (int uid : room(r).online) {
                User u = st.user(uid);
                if (u != me && u.nickname.contains(r.s("nickname"))) l.add(st.user(u, me));
            }
            return r.page(l);
        });
        api.on("game/inviteJoinGame", r -> {
            User me = r.me();
            Room room = room(r);
            List<String> ids = r.list("userIds");
            if (ids.isEmpty()) throw new Fail(10076, "请至少邀请一个人");
            for (String id : ids) {
                User u = st.user((int) Shaper.number(id));
                boolean ok = r.i("inviteType") == 2 ? room.online.contains(u.uid) : friends(me, u);
                if (!ok) throw new Fail(10077, "只能邀请好友或房间内的用户");
            }
            for (String id : ids) invited.computeIfAbsent((int) Shaper.number(id), k -> new ArrayList<>()).add(room.id);
            return "邀请已发送";
        });
    }

    private static boolean friends(User a, User b) {
        return a != b && a.follows.contains(b.uid) && b.follows.contains(a.uid);
    }

    private static Rec playList(Map<Integer, Rec> lists, Req r) {
        Rec x = lists.get(r.i("id"));
        if (x == null) throw new Fail(10075, "歌单不存在");
        Room room = r.state.room((Integer) x.get("roomId"));
        if (!r.state.manages(room, r.me().uid) && r.state.seatOf(room, r.me().uid) < 0) throw new Fail(10030, "没有权限");
        return x;
    }

    /** The request's room, when the signed-in user may play music in it: a manager or a user on a seat. */
    private static Room player(Req r) {
        Room room = room(r);
        if (!r.state.manages(room, r.me().uid) && r.state.seatOf(room, r.me().uid) < 0) throw new Fail(10030, "没有权限");
        return room;
    }

    /** The catalogue by kind, each programme marked as chosen or not. */
    private static List<Rec> grouped(List<Rec> catalogue, List<String> chosen) {
        Map<Object, Rec> kinds = new LinkedHashMap<>();
        for (Rec p : catalogue) {
            Rec kind = kinds.computeIfAbsent(p.get("typeName"), k -> new Rec().a(k, "typeName").a(new ArrayList<Rec>(), "programPersonProgrammes"));
            kind.put("programHallProgrammes", kind.get("programPersonProgrammes"));
            Rec copy = new Rec();
            copy.putAll(p);
            ((List<Rec>) kind.get("programPersonProgrammes")).add(copy.a(chosen.contains(String.valueOf(p.get("id"))), "isCheck", "check"));
        }
        return new ArrayList<>(kinds.values());
    }

    private static List<Rec> chosen(List<Rec> catalogue, List<String> ids) {
        List<Rec> l = new ArrayList<>();
        for (Rec p : catalogue) if (ids.contains(String.valueOf(p.get("id")))) l.add(p);
        return l;
    }

    private static Rec packet(Packet p, User who, int diamonds) {
        return new Rec().a(p.time, "createdTime").a(diamonds, "diamond").a(who.nickname, "nickname").a(p.number, "number")
                .a(p.name, "redEnvelopeName");
    }

    /** The request's room, when the signed-in user runs it: its owner, an admin or the host on the host's seat (0). */
    private static Room hosted(Req r) {
        Room room = room(r);
        int me = r.me().uid;
        if (!r.state.manages(room, me) && room.seats[0].uid != me) throw new Fail(10030, "没有权限");
        return room;
    }

    private static Room room(Req r) {
        return r.state.room(r.i("roomid", "roomId"));
    }
}
