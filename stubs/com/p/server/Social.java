// Part of the stand-in for the app's backend API server (see ApiServer): follows, fans, friends (mutual
// follows), blacklist, visitors and reports, read back from what earlier requests did.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Social {
    /** How many users one may block. */
    static final int BLACK_LIMIT = 100;
    private static final String[] REASONS = {"色情低俗", "政治敏感", "广告营销", "人身攻击", "诈骗", "其他"};

    private Social() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        api.on("fans/follow", r -> {
            User me = r.me();
            User u = target(r);
            if (u == me) throw new Fail(10021, "不能关注自己");
            if (u.blacklist.contains(me.uid)) throw new Fail(10022, "对方已将你拉黑");
            if (me.follows.add(u.uid)) Messages.interact(api, me, u, "attention", "", null, "");
            return relation(st, me, u);
        });
        api.on("fans/unfollow", r -> {
            User me = r.me();
            User u = target(r);
            me.follows.remove(u.uid);
            return relation(st, me, u);
        });
        api.on("fans/getFans", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (User u : st.users.values()) if (u.follows.contains(me.uid)) l.add(st.user(u, me));
            return r.page(l);
        });
        api.on("fans/getFollow", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (int uid : me.follows) l.add(st.user(st.users.get(uid), me));
            return r.page(l);
        });
        ApiServer.Handler friends = r -> r.page(friends(st, r.me(), r.s("friend", "content", "keyword")));
        api.on("fans/getFriendsListNew", friends);
        api.on("fans/searchFriends", friends);
        api.on("fans/recommendFriendsList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u != me && !me.follows.contains(u.uid) && !me.blacklist.contains(u.uid)) l.add(st.user(u, me));
            }
            return l;
        });
        api.on("user/addBlackList", r -> {
            User me = r.me();
            User u = st.user(r.i("bid", "userId", "uid"));
            if (me.blacklist.size() >= BLACK_LIMIT) throw new Fail(10027, "黑名单已满");
            me.blacklist.add(u.uid);
            me.follows.remove(u.uid);
            u.follows.remove(me.uid);
            ApiServer.imBlock(me.uid, u.uid, true);
            return null;
        });
        api.on("user/removeBlackList", r -> {
            User me = r.me();
            int uid = r.i("bid", "userId", "uid");
            me.blacklist.remove(uid);
            ApiServer.imBlock(me.uid, uid, false);
            return null;
        });
        api.on("user/getBlackList", r -> {
            User me = r.me();
            String search = r.s("search");
            List<Rec> l = new ArrayList<>();
            for (int uid : me.blacklist) {
                User u = st.users.get(uid);
                if (search.isEmpty() || u.nickname.contains(search) || String.valueOf(uid).equals(search)) l.add(st.user(u, me));
            }
            return new Rec().a(l, "dataList", "list");
        });
        api.on("user/checkInBlackList", r -> {
            User me = r.me();
            User u = st.user(r.i("bid", "userId", "uid", "toUserId"));
            return me.blacklist.contains(u.uid) ? 1 : u.blacklist.contains(me.uid) ? 2 : 0;
        });
        api.on("user/canPrivateChat", r -> {
            User me = r.me();
            int uid = r.i("queryUserId", "userId", "uid", "toUserId", "receiveUserId");
            if (uid != 0 && st.user(uid).blacklist.contains(me.uid)) throw new Fail(10023, "对方已将你拉黑");
            return null;
        });
        // users I visited (the browse history) / visitors of me (the recent visitors), newest first, one row per person
        api.on("accessRecord/queryVisitorRecord", r -> r.page(visits(st, r.me(), false)));
        api.on("accessRecord/queryAccessRecord", r -> r.page(visits(st, r.me(), true)));
        api.on("accuse/getReport", r -> {
            List<Rec> l = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) l.add(new Rec().a(i + 1, "id").a(REASONS[i], "item", "name", "reason"));
            return l;
        });
        api.on("accuse/initiateAccuse", r -> {
            User me = r.me();
            if (r.s("target").isEmpty()) throw new Fail(10024, "举报对象不存在");
            Rec report = new Rec().a(me.uid, "reporter").a(State.now(), "time");
            report.putAll(r.p);
            st.reports.add(report);
            return "举报成功";
        });
    }

    private static User target(Req r) {
        return r.state.user(r.i("followUserId", "userId", "uid", "bid", "queryUserId"));
    }

    private static Rec relation(State st, User me, User u) {
        return st.user(u, me);
    }

    private static List<Rec> friends(State st, User me, String search) {
        List<Rec> l = new ArrayList<>();
        for (int uid : me.follows) {
            User u = st.users.get(uid);
            if (u.follows.contains(me.uid) && (search.isEmpty() || u.nickname.contains(search) || String.valueOf(uid).equals(search))) {
                // the room he is in now (none: null), where the friend picker offers 进入房间
                State.Room in = Home.roomOf(st, uid);
                l.add(st.user(u, me).a(in == null ? Shaper.NULL : in.id, "roomId"));
            }
        }
        return l;
    }

    private static List<Rec> visits(State st, User me, boolean ofMe) {
        List<Rec> l = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < st.visits.size(); i++) {
            int[] v = st.visits.get(i);
            int other = ofMe ? v[0] : v[1];
            if ((ofMe ? v[1] : v[0]) != me.uid || (ofMe && st.users.get(other).stealthed.contains(me.uid)) || !seen.add(other)) continue;
            l.add(st.user(st.users.get(other), me).a(st.visitTimes.get(i), "accessTime", "visitTime", "createTime"));
        }
        return l;
    }
}
