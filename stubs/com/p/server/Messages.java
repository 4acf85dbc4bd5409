// Part of the stand-in for the app's backend API server (see ApiServer): messages and what chatting rests on.
// Who may message whom (the receiver's privacy switch), gifts sent in a private chat (their message pushed into
// both users' chats), the interaction notices of likes, comments, replies and follows, the public-chat ban
// (a room's mute), the room's emoji and the all-server shout (paid in diamonds), a dispatch's status, the 1-to-1
// call match (the offer pushed to the waiting user through the IM service, topics, showing one's identity, gifts
// that lengthen the call; the call's start, added time, shown identities and end pushed to both of its users
// as messages of the call's IM group), chance encounters (a few a day), hidden footprints, who shared a dynamic and the
// gift-wall ranking.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Dynamic;
import com.p.server.State.Gift;
import com.p.server.State.GiftRecord;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Messages {
    /** What a gift in a call costs, in diamonds, as the call screen checks it, and the seconds it adds. */
    private static final long CALL_GIFT_PRICE = 100;
    private static final int CALL_GIFT_SECONDS = 60, CALL_SECONDS = 180;
    /** What an all-server shout costs, in diamonds. */
    private static final long SHOUT_PRICE = 100;
    /** Chance encounters a day. */
    private static final int ENCOUNTERS = 5;
    private static final String[] TOPICS = {"最近在听什么歌？", "周末一般怎么过？", "最想去的城市是哪里？", "喜欢猫还是狗？",
            "说说你的拿手菜", "最近看过的一部电影", "你理想中的一天是什么样", "小时候的梦想是什么"};
    private static final String[][] EMOJI = {{"1", "骰子"}, {"2", "猜拳"}, {"3", "爆灯"}};

    /** A 1-to-1 call match: user applied (started second), accept was waiting and got the offer. */
    private static final class Match {
        String key;
        int user, accept, roomId, ttl = CALL_SECONDS, userGifts, acceptGifts;
        boolean userOpen, acceptOpen;
    }

    /** Per server: uid -> the user's latest call match. */
    private static final Map<State, Map<Integer, Match>> MATCHES = new java.util.WeakHashMap<>();

    private Messages() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        api.on("user/checkUserMessagePermission", r -> {
            User me = r.me();
            User u = st.user(r.i("receiveUserId"));
            if (u.blacklist.contains(me.uid)) throw new Fail(10011, "对方已将你拉黑");
            // privacy switch 1 closes private messages, but for the people the receiver follows when its type is 1
            if ("1".equals(u.privacy.get("messageSwitch"))
                    && !("1".equals(u.privacy.get("messageType")) && u.follows.contains(me.uid))) {
                throw new Fail(10011, "对方关闭了私信功能");
            }
            return null;
        });
        api.on("user/sendGiftMessage", r -> {
            User me = r.me();
            User u = st.user(r.i("toAccount", "receiveUserId"));
            Gift g = st.gifts.get(r.i("giftId"));
            if (g == null) throw new Fail(10050, "礼物不存在");
            give(st, me, u, g.price, g.name, g.id);
            // the gift's message in the chat, which the backend sends in the giver's name: the chat kit's kind in
            // businessID, and a number in type, as the app's push listener reads a backend message's
            api.push(String.valueOf(me.uid), String.valueOf(u.uid), null,
                    Shaper.GSON.toJson(Shaper.plain(new Rec().a("gift", "businessID").a(1, "type").a(st.gift(g), "data"))), true);
            return null;
        });
        api.on("share/shareUserPage", r -> st.baseUrl + "share/user/" + r.who("userId", "uid").uid);
        // a user the room he is in has muted may not speak in public
        api.on("publicChatBanned/checkBanned", r -> {
            User me = r.me();
            for (Room x : st.rooms.values()) {
                if (x.online.contains(me.uid) && x.muted.contains(me.uid)) throw new Fail(10026, "您已被禁言");
            }
            return null;
        });
        api.on("chat/unionDynamicExpressionList", r -> {
            List<Rec> l = new ArrayList<>();
            for (String[] e : EMOJI) l.add(new Rec().a(e[0], "id").a(e[1], "name").a(st.art("square", "emoji", e[0], null), "pngUrl"));
            return l;
        });
        // a dice throw, finger-guessing or a light: the numbers are thrown here
        api.on("chat/sendDynamicExpression", r -> {
            User me = r.me();
            Room room = st.room(r.i("roomid", "roomId"));
            if (!room.online.contains(me.uid)) throw new Fail(10042, "该用户不在房间内");
            String id = r.s("dynamicId");
            for (String[] e : EMOJI) {
                if (!e[0].equals(id)) continue;
                java.util.Random dice = new java.util.Random();
                Rec thrown = new Rec().a(1 + dice.nextInt(6), "one").a(1 + dice.nextInt(6), "two").a(1 + dice.nextInt(6), "three")
                        .a(me.nickname, "nickname").a(String.valueOf(me.uid), "userId");
                Rec sent = new Rec().a(id, "dynamicId").a("", "url").a("dynamicExpression", "mType").a(room.id, "roomId")
                        .a(thrown, "randomNumber").a(1 + dice.nextInt(3), "serialNumber");
                // the room sees it on the sender's seat (its number: 0 the host's, 9 the boss's)
                int seat = st.seatOf(room, me.uid);
                if (seat >= 0) {
                    Rooms.push(api, room, me.uid, "CtSendDynamicExpression", new Rec().a(seat, "serialNumber")
                            .a(id, "dynamicId").a("", "url").a(thrown, "randomNumber"), com.melvifen.by.mvvm.bean.SendSmallEmojiBean.class);
                }
                return sent;
            }
            throw new Fail(10083, "表情不存在");
        });
        api.on("user/sendUserBarrage", r -> {
            User me = r.me();
            st.room(r.i("roomId", "roomid"));
            if (r.s("content").trim().isEmpty()) throw new Fail(10081, "请输入要发射的内容");
            if (me.diamond < SHOUT_PRICE) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= SHOUT_PRICE;
            st.bill(me.uid, -SHOUT_PRICE, 0, "diamond", "全服喇叭");
            return null;
        });
        // a dispatch can still be followed while its room keeps it open
        api.on("chat/checkDistributeLeafletsStatus", r -> {
            Room room = st.rooms.get(r.i("roomId"));
            return new ApiServer.Said(room != null && room.demand != null ? "true" : "false", null);
        });
        // hiding (1) or showing (2) one's footprint on a user's visitor list is for VIPs
        api.on("user/operateStealthFootprint", r -> {
            User me = r.me();
            User u = st.user(r.i("stealthUserId"));
            if (me.vipEnd < System.currentTimeMillis()) throw new Fail(10084, "您还未开通VIP");
            if (r.i("type") == 1) me.stealthed.add(u.uid);
            else me.stealthed.remove(u.uid);
            return null;
        });
        api.on("dynamic/getDynamicShareList", r -> {
            User me = r.me();
            Dynamic d = st.dynamics.get(r.i("dynamicId"));
            if (d == null || d.deleted) throw new Fail(10164, "动态不存在或已删除");
            List<Rec> l = new ArrayList<>();
            for (int uid : d.sharers) l.add(st.user(st.users.get(uid), me));
            return r.page(l);
        });
        // each gift's top giver (type 1) or top receiver (type 2)
        api.on("user/giftWallRankingList", r -> {
            boolean givers = r.i("type") != 2;
            Map<Integer, Map<Integer, Integer>> counts = new LinkedHashMap<>();
            for (GiftRecord gr : st.giftRecords) {
                counts.computeIfAbsent(gr.giftId, k -> new HashMap<>()).merge(givers ? gr.from : gr.to, gr.count, Integer::sum);
            }
            List<Rec> l = new ArrayList<>();
            for (Gift g : st.gifts.values()) {
                Map<Integer, Integer> c = counts.get(g.id);
                if (c == null) continue;
                Map.Entry<Integer, Integer> top = Collections.max(c.entrySet(), Map.Entry.comparingByValue());
                User u = st.users.get(top.getKey());
                l.add(new Rec().a(g.name, "giftName").a(top.getValue(), "giftCount").a(u.avatar, "headPortrait").a(u.nickname, "nickName"));
            }
            return l;
        });
        call(api);
        encounters(api);
    }

    private static void call(ApiServer api) {
        State st = api.state;
        Map<Integer, Match> matches = new HashMap<>();
        MATCHES.put(st, matches);
        api.on("divorce/chatTopicList", r -> {
            List<String> l = new ArrayList<>(List.of(TOPICS));
            Collections.shuffle(l);
            return l.subList(0, 3);
        });
        api.on("divorce/openIdentity", r -> {
            User me = r.me();
            Match m = matches.get(me.uid);
            if (m == null) throw new Fail(10073, "匹配已失效");
            if (m.user == me.uid) m.userOpen = true;
            else m.acceptOpen = true;
            callPush(api, m, me, new Rec().a("ctDivorceOpenIdentity", "mType").a(String.valueOf(me.uid), "openUserId")
                    .a(m.userOpen && m.acceptOpen, "isFriend"));
            return null;
        });
        // a gift to the other side of the call, which lengthens it
        api.on("divorce/giveGift", r -> {
            User me = r.me();
            Match m = matches.get(me.uid);
            int to = r.i("receiveUserId");
            if (m == null || (to != m.user && to != m.accept) || to == me.uid) throw new Fail(10073, "匹配已失效");
            give(st, me, st.user(to), CALL_GIFT_PRICE, "语音速配礼物", 0);
            m.ttl += CALL_GIFT_SECONDS;
            if (m.user == me.uid) m.userGifts++;
            else m.acceptGifts++;
            callPush(api, m, me, new Rec().a("ctDivorceAddTime", "mType")
                    .a(new Rec().a(CALL_GIFT_SECONDS, "ttl").a(String.valueOf(me.uid), "userId"), "divorceGiveGiftDto"));
            return null;
        });
    }

    /** The waiting user accepted the match: the call starts for both, with its room and time (ctDivorceStart). */
    static void accepted(ApiServer api, User me) {
        Match m = MATCHES.get(api.state).get(me.uid);
        User u = api.state.user(m.user), a = api.state.user(m.accept);
        long now = System.currentTimeMillis();
        Rec call = new Rec().a(String.valueOf(u.uid), "userId").a(u.nickname, "nickname").a(u.avatar, "headPortrait")
                .a(String.valueOf(a.uid), "acceptUserId").a(a.nickname, "acceptNickname").a(a.avatar, "acceptHeadPortrait")
                .a(m.roomId, "roomId").a(m.ttl, "endTimeTtl").a(now, "startTime", "agreedTime").a(now + m.ttl * 1000L, "endTime")
                .a(1, "status").a(m.key, "uuid").a(0, "isPublic", "isAcceptPublic");
        callPush(api, m, me, new Rec().a("ctDivorceStart", "mType").a(call, "divorceMatchDto"));
    }

    /** One side hung up: the call ends for both (ctDivorceEnd). */
    static void ended(ApiServer api, User me) {
        Match m = MATCHES.get(api.state).get(me.uid);
        if (m != null) callPush(api, m, me, new Rec().a("ctDivorceEnd", "mType").a(String.valueOf(m.accept), "acceptUserId"));
    }

    /** A call's message, as the app reads it from the call's IM group: sent to each of its two users, with a random key against repeats. */
    private static void callPush(ApiServer api, Match m, User from, Rec msg) {
        String json = Shaper.GSON.toJson(msg.a(String.valueOf(api.state.nextId++), "random"));
        for (int uid : new int[]{m.user, m.accept}) api.push(String.valueOf(from.uid), String.valueOf(uid), String.valueOf(m.roomId), json);
    }

    /**
     * Home's matching paired the applying user with the waiting one: the waiting user is offered the match
     * as the app reads it (ctDivorceMatch, pushed one-to-one), to accept with the key.
     */
    static void matched(ApiServer api, User applying, User waiting, String key) {
        Map<Integer, Match> matches = MATCHES.get(api.state);
        Match m = new Match();
        m.key = key;
        m.user = applying.uid;
        m.accept = waiting.uid;
        m.roomId = 200_000 + matches.size();
        matches.put(applying.uid, m);
        matches.put(waiting.uid, m);
        Rec offer = new Rec().a("ctDivorceMatch", "mType").a(String.valueOf(applying.uid), "userId").a(key, "matchKey")
                .a(applying.nickname, "nickname");
        api.push(String.valueOf(applying.uid), String.valueOf(waiting.uid), null, Shaper.GSON.toJson(offer));
    }

    private static void encounters(ApiServer api) {
        State st = api.state;
        Map<Integer, String> day = new HashMap<>();
        Map<Integer, Integer> used = new HashMap<>();
        java.util.function.Function<User, Integer> left = u -> {
            if (!State.now().substring(0, 10).equals(day.get(u.uid))) {
                day.put(u.uid, State.now().substring(0, 10));
                used.put(u.uid, 0);
            }
            return ENCOUNTERS - used.get(u.uid);
        };
        api.on("findFind/getChanceEncounterFrequency", r -> left.apply(r.me()));
        // the users in a room now, the busiest room first
        api.on("findFind/chanceEncounterList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Room x : busiest(st, me)) {
                for (int uid : x.online) {
                    User u = st.users.get(uid);
                    l.add(st.user(u, me).a(x.id, "roomId").a(x.online.size(), "peopleNumber")
                            .a(String.valueOf(java.time.LocalDate.now().getYear() - Integer.parseInt(u.birthday.substring(0, 4))), "age"));
                }
            }
            return r.page(l);
        });
        // a chance encounter: the busiest open room with others in it, one of the day's goes; none found costs none
        api.on("findFind/chanceEncounterDetail", r -> {
            User me = r.me();
            if (left.apply(me) <= 0) throw new Fail(10082, "今日偶遇次数已用完");
            List<Room> rooms = busiest(st, me);
            if (rooms.isEmpty()) return Shaper.NULL;
            used.merge(me.uid, 1, Integer::sum);
            return String.valueOf(rooms.get(0).id);
        });
        // the users I follow who are in a room now
        api.on("findFind/friendPlay", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Room x : st.rooms.values()) {
                for (int uid : x.online) {
                    if (me.follows.contains(uid)) {
                        l.add(st.user(st.users.get(uid), me).a(x.theme, "roomName").a(st.seatOf(x, uid) >= 0, "isJoinMicrophone"));
                    }
                }
            }
            return r.page(l);
        });
    }

    /**
     * An interaction notice (mType like, comment, reply or attention) of what me did, pushed to u from the
     * interaction office "1" as the message centre's interaction list reads it: about the dynamic d (with mine,
     * u's text that was answered), or about me when d is null. None for one's own doings.
     */
    static void interact(ApiServer api, User me, User u, String mType, String comment, Dynamic d, String mine) {
        if (u == null || u == me) return;
        String[] says = {"like", "点赞了你的动态", "comment", "评论了你的动态", "reply", "回复了你的评论", "attention", "关注了你"};
        String text = me.nickname;
        for (int i = 0; i < says.length; i += 2) if (says[i].equals(mType)) text += says[i + 1];
        Rec about = d == null ? new Rec().a(String.valueOf(me.uid), "uid").a(me.nickname, "nickname").a(me.avatar, "headPortrait")
                : new Rec().a(d.id, "id").a(String.valueOf(d.uid), "uid").a(d.imgs.split(",")[0], "cover").a(mine, "lastDynamicContent");
        Rec data = new Rec().a(mType, "mType").a(text, "text").a(comment, "comment").a(String.valueOf(me.uid), "sendUid")
                .a(me.nickname, "sendNickname").a(me.avatar, "sendHeadPortrait").a(about, "interaData");
        api.push("1", String.valueOf(u.uid), null, Shaper.GSON.toJson(Shaper.plain(new Rec().a("interact", "type")
                .a(mType, "mType").a(data, "data"))));
    }

    /** A push's JSON: the app's bean of that name filled from rec, as the app's Gson reads it. */
    static String json(String bean, Rec rec) {
        try {
            return Shaper.answer(Class.forName(bean), rec).toString();
        } catch (ClassNotFoundException e) {
            return Shaper.GSON.toJson(Shaper.plain(rec));
        }
    }

    /** The open rooms of others with someone other than me in them, the busiest first. */
    private static List<Room> busiest(State st, User me) {
        List<Room> l = new ArrayList<>();
        for (Room x : st.rooms.values()) {
            if (x.owner != me.uid && x.password == null && !x.online.isEmpty() && !x.online.contains(me.uid)) l.add(x);
        }
        l.sort((a, b) -> b.online.size() - a.online.size());
        return l;
    }

    /** A gift of price diamonds from me to u, outside a room; giftId 0 keeps no gift-wall record. */
    private static void give(State st, User me, User u, long price, String name, int giftId) {
        if (u == me) throw new Fail(10051, "不能给自己送礼物");
        if (me.diamond < price) throw new Fail(10052, "钻石余额不足，请充值");
        me.diamond -= price;
        me.wealth += price;
        u.charm += price;
        u.money += price;
        st.bill(me.uid, -price, 0, "diamond", "送出礼物 " + name);
        st.bill(u.uid, price, 1, "money", "收到礼物 " + name);
        if (giftId == 0) return;
        GiftRecord gr = new GiftRecord();
        gr.from = me.uid;
        gr.to = u.uid;
        gr.giftId = giftId;
        gr.count = 1;
        gr.value = price;
        st.giftRecords.add(0, gr);
    }
}
