// Part of the stand-in for the app's backend API server (see ApiServer): the home screen's own lists and
// matching: the rooms a user collected or visited, room recommendations, quick-matching into a room, and
// 1-to-1 random voice-call matching between users who are matching at the same time.
package com.p.server;

import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import com.p.server.ApiServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Home {
    private Home() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        // type 1: collected rooms, 2: rooms visited lately, else both
        api.on("user/partyList", r -> {
            User me = r.me();
            int type = r.i("type");
            Set<Integer> ids = new LinkedHashSet<>();
            if (type != 2) {
                for (Room x : st.rooms.values()) if (x.collectors.contains(me.uid)) ids.add(x.id);
            }
            if (type != 1) ids.addAll(me.recent);
            List<Rec> l = new ArrayList<>();
            for (int id : ids) l.add(st.room(st.room(id), me).a(st.room(id).theme, "chatName"));
            return r.page(l);
        });
        // the room categories that head the home tab's lists, by name
        api.on("chat/getChatTypeList", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec t : st.roomTypes) l.add(new Rec().a(t.get("id"), "id").a(t.get("name"), "type", "name"));
            return l;
        });
        // the home tab's entries: roomType 1 enters a room of category id, 2 quick-matches into a game
        // room, 3 lists more parties, 5 starts 1-to-1 call matching (callTime: free calls left), 6 the blind box
        api.on("chat/newVersionQueryChatTypeList", r -> {
            r.me();
            List<Rec> l = List.of(entry(1, "派对", 1, ""), entry(1001, "谁是卧底", 2, "1001"), entry(3, "更多派对", 3, ""),
                    entry(5, "三分钟配对", 5, "").a(3, "callTime"), entry(6, "盲盒", 6, ""));
            // each card's picture, the only thing the grid shows of it, with the entry's name
            for (Rec e : l) e.a(st.art("card", "type", e.get("id"), (String) e.get("type")), "url");
            return l;
        });
        // the games a party room can play, and quick-matching into an open room of one of them
        api.on("game/getNewGameMenu", r -> games());
        api.on("game/getGameMenu", r -> games());
        api.on("chat/matchGameRoom", r -> {
            User me = r.me();
            List<String> wanted = r.list("gameId");
            Room best = null;
            for (Room x : st.rooms.values()) {
                if (x.owner == me.uid || x.password != null || x.online.isEmpty() || !wanted.contains(x.game)) continue;
                if (best == null || x.online.size() > best.online.size()) best = x;
            }
            return new Rec().a(best == null ? Shaper.NULL : best.id, "roomId").a(best == null ? "" : best.theme, "roomName");
        });
        // the hottest open room of a room type
        api.on("chat/getRoomIdByType", r -> {
            Room best = null;
            for (Room x : st.rooms.values()) {
                if (x.type == r.i("type") && x.password == null && (best == null || x.hot > best.hot)) best = x;
            }
            if (best == null) throw new Fail(10074, "暂无可进入的房间");
            return best.id;
        });
        // friends to invite: the users I follow, found by nickname
        api.on("game/getFriendsInviteList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (int uid : me.follows) {
                User u = st.user(uid);
                if (u.nickname.contains(r.s("nickname"))) l.add(st.user(u, me));
            }
            return new Rec().a(r.page(l).items, "list");
        });
        // "look around": the other users of one gender (1 male, 2 female), those in a room first
        api.on("chat/recommendRoomListNew", r -> {
            User me = r.user; // the look-around page lists users to a visitor too
            List<Rec> l = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u == me || (r.i("type") != 0 && u.gender != r.i("type"))) continue;
                Room in = roomOf(st, u.uid);
                Rec row = st.user(u, me).a(in == null ? 0 : 1, "isOnline").a(in == null ? "" : in.cover, "roomCover")
                        .a(u.album.isEmpty() ? u.avatar : u.album.get(0), "albumPictures").a(1, "roomCate")
                        // his voice intro and its length, for one who recorded it
                        .a(u.voice.isEmpty() ? Shaper.NULL : new Rec().a(u.voice, "voice").a(u.voiceTime, "voiceDuration"), "userVoiceDto")
                        .a(u.autograph.isEmpty() ? Shaper.NULL : u.autograph, "autograph"); // none set: none (the row greets instead)
                if (in == null) l.add(row);
                else l.add(0, row);
            }
            return r.page(l);
        });
        api.on("chat/checkAccompanyStatus", r -> {
            r.me();
            Room in = roomOf(st, r.i("accompanyId"));
            return new Rec().a(in == null ? Shaper.NULL : in.id, "roomId").a(in == null ? "TA当前不在房间" : "TA正在房间中", "msg");
        });
        // a room to recommend now and then on the home screen: the busiest open room of another owner, one whose
        // owner turned on his recommendation slot of this kind (1 to 3) first
        api.on("silentRecommend/matching", r -> {
            User me = r.me();
            Room best = null;
            boolean bestOn = false;
            for (Room x : st.rooms.values()) {
                if (x.owner == me.uid || x.password != null || x.online.contains(me.uid) || x.online.isEmpty()) continue;
                boolean on = st.slots.values().stream().anyMatch(s -> s.room == x.id && s.type == r.i("type") && s.on == 1);
                if (best == null || on && !bestOn || on == bestOn && x.online.size() > best.online.size()) {
                    best = x;
                    bestOn = on;
                }
            }
            if (best == null) return Shaper.NULL;
            User owner = st.user(best.owner);
            List<Rec> people = new ArrayList<>();
            for (int uid : best.online) people.add(st.user(st.user(uid), me));
            return st.user(owner, me).a(best.id, "roomid").a(String.valueOf(owner.uid), "userId").a(best.theme, "roomName")
                    .a(best.online.size(), "roomUserNum").a(people, "userList").a("", "sweepLightSvga", "avatarFrameSvga");
        });
        // 1-to-1 voice-call matching: a user waits, wanting gender 1 or 2 (none: either); two waiting users
        // who suit each other are paired under a match key, which each of them may accept or hang up
        Map<Integer, Integer> waiting = new LinkedHashMap<>();
        Map<Integer, String> matched = new HashMap<>();
        Map<Integer, Integer> started = new HashMap<>();
        // three free matches a day (a day here is the server's run)
        api.on("divorce/getMatchNum", r -> Math.max(0, 3 - started.getOrDefault(r.me().uid, 0)));
        api.on("divorce/startMatch", r -> {
            User me = r.me();
            if (waiting.containsKey(me.uid)) throw new Fail(10070, "已在匹配中");
            int want = r.i("gender");
            started.merge(me.uid, 1, Integer::sum);
            for (Map.Entry<Integer, Integer> e : waiting.entrySet()) {
                User other = st.user(e.getKey());
                if ((want == 0 || other.gender == want) && (e.getValue() == 0 || me.gender == e.getValue())) {
                    waiting.remove(other.uid);
                    String key = "m" + me.uid + "_" + other.uid;
                    matched.put(me.uid, key);
                    matched.put(other.uid, key);
                    Messages.matched(api, me, other, key);
                    return null;
                }
            }
            waiting.put(me.uid, want);
            return null;
        });
        api.on("divorce/cancelMatch", r -> {
            if (waiting.remove(r.me().uid) == null) throw new Fail(10071, "当前未在匹配中");
            return null;
        });
        api.on("divorce/checkMatch", r -> {
            String key = matched.get(r.me().uid);
            if (key == null) throw new Fail(10072, waiting.containsKey(r.me().uid) ? "匹配中" : "未匹配");
            return new Rec().a(key, "matchKey");
        });
        api.on("divorce/acceptMatch", r -> {
            if (!r.s("matchKey").equals(matched.get(r.me().uid))) throw new Fail(10073, "匹配已失效");
            Messages.accepted(api, r.me());
            return null;
        });
        api.on("divorce/hangUpMatch", r -> {
            String key = matched.remove(r.me().uid);
            if (key != null) matched.values().remove(key);
            if (key != null) Messages.ended(api, r.me());
            return null;
        });
    }

    private static Rec entry(int id, String name, int roomType, String gameId) {
        return new Rec().a(id, "id").a(name, "type").a(roomType, "roomType").a(gameId, "gameId");
    }

    static List<Rec> games() {
        List<Rec> l = new ArrayList<>();
        String[] names = {"谁是卧底", "你画我猜", "狼人杀"};
        for (int i = 0; i < names.length; i++) {
            l.add(new Rec().a(i + 1, "id", "sort").a(String.valueOf(1001 + i), "gameId").a(names[i], "gameName", "title").a(2, "minSeat").a(9, "maxSeat"));
        }
        return l;
    }

    /** The room the user is in, if any. */
    static Room roomOf(State st, int uid) {
        for (Room x : st.rooms.values()) if (x.online.contains(uid)) return x;
        return null;
    }
}
