// Part of the stand-in for the app's backend API server (see ApiServer): medals (the wall, a medal's
// detail, wearing up to four owned ones), the daily sign-in, the gift-wall collection (which gifts a user has received) and
// VIP (the plans, the member record, buying with diamonds, the privilege cards that VIP brings).
// Medals are owned by rules on the user's own record: every user has the first, the others come with
// a follower, a gift sent, and VIP.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Items {
    private Items() {
    }

    /** id, name, kind (1 achievement, 2 honoured, won through its activity page), what it takes. */
    private static final String[][] MEDALS = {{"1", "新人报到", "1", "注册成为用户"}, {"2", "人气新星", "1", "获得1位粉丝"},
            {"3", "乐善好施", "1", "送出1次礼物"}, {"4", "尊贵会员", "2", "开通VIP"}};
    static final int MAX_WORN = 4;
    /** id, months, first price, renew price, days (prices in yuan; 100 diamonds a yuan when paid in diamonds). */
    private static final int[][] PLANS = {{1, 1, 25, 30, 30}, {2, 3, 78, 88, 90}, {3, 12, 288, 298, 365}};

    static void register(ApiServer api) {
        State st = api.state;
        api.on("medal/info", r -> {
            User u = r.who("userId", "uid");
            List<Rec> ach = new ArrayList<>(), hon = new ArrayList<>(), worn = new ArrayList<>();
            int owned = 0;
            for (String[] m : MEDALS) {
                boolean has = owns(st, u, m[0]);
                if (has) owned++;
                Rec rec = medal(st, m).a(has ? 1 : 0, "possess").a(u.medals.contains(m[0]) ? 1 : 0, "equip");
                (m[2].equals("1") ? ach : hon).add(rec);
            }
            for (String id : u.medals) worn.add(medal(st, MEDALS[Integer.parseInt(id) - 1]));
            return new Rec().a(ach, "achievements").a(hon, "honoredMedals").a(worn, "equips").a(owned, "medalNum")
                    .a(u.nickname, "nickname").a(u.avatar, "headPortrait").a(u.uid == r.me().uid ? 1 : 0, "own");
        });
        api.on("medal/equipList", r -> {
            User u = r.who("userId", "uid");
            List<Rec> worn = new ArrayList<>();
            for (String id : u.medals) worn.add(medal(st, MEDALS[Integer.parseInt(id) - 1]));
            return new Rec().a(worn, "medalList").a(worn.size(), "medalNum");
        });
        api.on("medal/detail", r -> {
            User me = r.me();
            String[] m = find(r.s("medalId", "id"));
            long current = progress(st, me, m[0]);
            return medal(st, m).a(Long.parseLong(m[0]), "medalID").a(m[3], "description").a(current, "current")
                    .a(1, "reachCondition").a(Integer.parseInt(m[2]), "type").a(1, "honoredType")
                    .a(owns(st, me, m[0]) ? 1 : 0, "possess").a(me.medals.contains(m[0]) ? 1 : 0, "equip");
        });
        api.on("medal/equip", r -> {
            User me = r.me();
            String id = find(r.s("medalId", "id"))[0];
            if (me.medals.remove(id)) return null;
            if (!owns(st, me, id)) throw new Fail(10070, "尚未获得该勋章");
            if (me.medals.size() >= MAX_WORN) throw new Fail(10071, "最多佩戴" + MAX_WORN + "枚勋章");
            me.medals.add(id);
            return null;
        });
        api.on("giftWall/getGiftWallCollectList", r -> {
            User u = r.who("userId", "uid");
            List<Rec> all = new ArrayList<>();
            int lit = 0;
            for (State.Gift g : st.gifts.values()) {
                boolean got = st.giftRecords.stream().anyMatch(x -> x.to == u.uid && x.giftId == g.id);
                if (got) lit++;
                // hide 1 leaves out the gifts not yet collected
                if (got || r.i("hide") != 1) all.add(st.gift(g).a(got ? 1 : 0, "highLight"));
            }
            Shaper.Page p = r.page(all);
            return new Rec().a(p.items, "list").a(all.size(), "totalCount")
                    .a(new Rec().a(lit, "userCollectionCount").a(st.gifts.size(), "allCollectionCount"), "total");
        });
        api.on("user/getVipCardList", r -> Events.today(r.s("queryUserId").isEmpty() ? r.me().vipCards : r.who("queryUserId").vipCards));
        api.on("user/changeVipCardStatus", r -> {
            int op = r.i("operation", "status");
            if (op != 1 && op != 2) throw new Fail(10075, "操作有误");
            card(r).a(op, "cardStatus");
            return null;
        });
        api.on("user/delVipCard", r -> {
            r.me().vipCards.remove(card(r));
            return null;
        });
        // Daily sign-in: once a day; days in a row count 1..7 and then start again, each day's reward
        // is diamonds; VIPs may take a second reward of the day's size.
        api.on("appUserSign/sign", r -> {
            User me = r.me();
            String today = day(0);
            if (today.equals(me.signedOn)) throw new Fail(10076, "今日已签到");
            me.signDay = day(-1).equals(me.signedOn) ? me.signDay % 7 + 1 : 1;
            me.signedOn = today;
            int reward = SIGN_REWARDS[me.signDay - 1];
            me.diamond += reward;
            st.bill(me.uid, reward, 1, "diamond", "签到奖励");
            List<Rec> week = new ArrayList<>();
            String diamond = st.art("round", "currency", 1, "星钻"); // beside the bare quantity
            for (int q : SIGN_REWARDS) week.add(new Rec().a(q, "quantity").a(diamond, "url"));
            return new Rec().a(me.signDay, "signDay").a(week, "signDefaultRewardList")
                    .a(List.of(new Rec().a("星钻", "name").a(reward, "quantity").a(1, "type").a(diamond, "url")), "signList");
        });
        api.on("appUserSign/signVip", r -> {
            User me = r.me();
            if (me.vipLevel <= 0 || me.vipEnd < System.currentTimeMillis()) throw new Fail(10077, "开通VIP后可领取");
            if (!day(0).equals(me.signedOn)) throw new Fail(10078, "请先签到");
            if (day(0).equals(me.vipSignedOn)) throw new Fail(10079, "今日已领取");
            me.vipSignedOn = me.signedOn;
            int reward = SIGN_REWARDS[me.signDay - 1];
            me.diamond += reward;
            st.bill(me.uid, reward, 1, "diamond", "VIP签到奖励");
            return null;
        });
        api.on("appVip/getVip", r -> {
            User me = r.me();
            List<Rec> plans = new ArrayList<>();
            for (int[] p : PLANS) {
                plans.add(new Rec().a(String.valueOf(p[0]), "id").a(p[2], "firstPrice")
                        .a(p[3], "renewPrice").a(p[4], "period", "vipAddDays").a(p[3] / p[1], "monthlyAveragePrice").a(1, "entityStatus"));
            }
            boolean vip = me.vipLevel > 0 && me.vipEnd > System.currentTimeMillis();
            Rec rec = new Rec().a(plans, "vipList").a(vip, "isVip", "vip").a(me.vipEnd == 0, "isFirst", "first")
                    .a(false, "isUpgrade", "upgrade");
            if (me.vipEnd != 0) {
                rec.a(new Rec().a(me.vipLevel, "vipLevel").a(me.vipExperience, "nowExperience").a(me.vipLevel * 100 + 100.0, "nextExperience")
                        .a(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(me.vipEnd)), "endTime"), "userVip");
            }
            return rec;
        });
    }

    /** Opens or extends VIP by a plan's days; paid in diamonds at once, else by an order that a payment settles. */
    static Rec buyVip(State st, Req r) {
        User me = r.me();
        int[] plan = null;
        for (int[] p : PLANS) if (String.valueOf(p[0]).equals(r.s("subscriptionId", "vipId", "id"))) plan = p;
        if (plan == null) throw new Fail(10072, "请选择开通套餐");
        int yuan = me.vipEnd == 0 ? plan[2] : plan[3];
        if (r.i("financePlatform") != 3) return Gifts.order(st, r, "vip:" + plan[4], yuan * 100L);
        long cost = yuan * 100L;
        if (me.diamond < cost) throw new Fail(10010, "星钻余额不足");
        me.diamond -= cost;
        st.bill(me.uid, -cost, 0, "diamond", "开通VIP");
        openVip(st, me, plan[4]);
        return null;
    }

    /** Opens or extends VIP; each opening brings a privilege card, on (cardStatus 1) until its owner turns it off. */
    static void openVip(State st, User u, int days) {
        u.vipEnd = Math.max(u.vipEnd, System.currentTimeMillis()) + days * 86_400_000L;
        u.vipLevel = Math.max(1, u.vipLevel);
        u.vipCards.add(new Rec().a(String.valueOf(st.nextId++), "id").a("VIP特权卡", "name").a(1, "type", "cardStatus")
                .a(days, "totalCount").a(String.valueOf(days), "totalRemainCount").a("1", "dailyCount").a(1, "dailyRemainCount")
                .a(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipEnd)), "endTime").a(st.art("card", "vipcard", 1, null), "url"));
    }

    private static Rec card(Req r) {
        for (Rec c : r.me().vipCards) if (c.get("id").equals(r.s("cardId", "id"))) return c;
        throw new Fail(10074, "特权卡不存在");
    }

    /** Diamonds for the 1st..7th day in a row. */
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};

    /** The date offset days from today, as yyyy-MM-dd. */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    private static Rec medal(State st, String[] m) {
        return new Rec().a(m[0], "medalId").a(m[1], "medalName").a(st.art("round", "medal", m[0], null), "icon");
    }

    static String[] find(String id) {
        for (String[] m : MEDALS) if (m[0].equals(id)) return m;
        throw new Fail(10073, "勋章不存在");
    }

    private static long progress(State st, User u, String id) {
        switch (id) {
            case "1":
                return 1;
            case "2":
                return st.followers(u.uid);
            case "3":
                return st.giftRecords.stream().filter(g -> g.from == u.uid).count();
            default:
                return u.vipLevel > 0 && u.vipEnd > System.currentTimeMillis() ? 1 : 0;
        }
    }

    private static boolean owns(State st, User u, String id) {
        return progress(st, u, id) >= 1;
    }
}
