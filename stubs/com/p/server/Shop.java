// Part of the stand-in for the app's backend API server (see ApiServer): the prop shop and the bag.
// Props bought with diamonds (obtain method 1) go to the buyer's bag, or a friend's when given; those
// won through activities, nobility or VIP can't be bought. A dress-up prop is worn one of a kind at a
// time (status 4), gifts (type 1) are kept to be given in rooms or thrown into the wish pool.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shop {
    private Shop() {
    }

    /** The kinds of prop, by propType: the shop's classifications and the bag's tabs. */
    private static final String[] TYPES = {"礼物", "头像框", "座驾", "聊天气泡"};
    /** id, name, propType, price in diamonds, days, obtain method (1 diamonds, 2 activity, 3 nobility, 4 VIP). */
    static final Object[][] PROPS = {{101, "幸运礼盒", 1, 200, 0, 1}, {201, "星光头像框", 2, 1000, 7, 1},
            {202, "王者头像框", 2, 0, 30, 3}, {301, "流星座驾", 3, 3000, 7, 1}, {401, "糖果气泡", 4, 500, 7, 1},
            {402, "会员气泡", 4, 0, 30, 4}, {203, "首充头像框", 2, 0, 7, 2}};
    private static final String[] METHODS = {"", "星钻购买", "活动获取", "贵族专属", "会员专属"};

    static void register(ApiServer api) {
        State st = api.state;
        Map<Integer, Map<Integer, Integer>> bags = st.bags; // uid -> prop id -> count
        Map<Integer, Map<Integer, Integer>> worn = st.worn; // uid -> propType -> prop id
        api.on("appShop/getClassificationList", r -> {
            List<Rec> l = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) l.add(new Rec().a(i + 1, "id").a(TYPES[i], "typeName").a(st.art("round", "shoptype", i + 1, null), "url"));
            return l;
        });
        api.on("appShop/getPropByClassification", r -> {
            int type = r.i("classificationId", "id");
            Map<Integer, Rec> groups = new LinkedHashMap<>();
            for (Object[] p : PROPS) {
                if ((int) p[2] != type) continue;
                Rec g = groups.computeIfAbsent((int) p[5], m -> new Rec().a(METHODS[m], "obtainMethodName").a(new ArrayList<Rec>(), "props"));
                ((List<Rec>) g.get("props")).add(prop(st, p));
            }
            return new ArrayList<>(groups.values());
        });
        api.on("appShop/checkPropIsHave", r -> {
            User me = r.me();
            Object[] p = find(r.i("id", "propId"));
            boolean have = bags.getOrDefault(me.uid, Map.of()).getOrDefault((int) p[0], 0) > 0;
            boolean on = p[0].equals(worn.getOrDefault(me.uid, Map.of()).get((int) p[2]));
            return new Rec().a((double) me.diamond, "currency").a(have, "isHave", "have").a(on ? 4 : have ? 1 : 0, "status")
                    .a(st.art("round", "currency", 1, "星钻"), "icon"); // the price's currency, beside the bare number
        });
        api.on("appShop/buyProp", r -> {
            User me = r.me();
            Object[] p = find(r.i("id", "propId"));
            if ((int) p[5] != 1) throw new Fail(10080, "该道具需通过" + METHODS[(int) p[5]].replace("专属", "") + "获得");
            User to = r.i("orderType") == 1 ? st.user(r.i("receiverId")) : me;
            if (to == null) throw new Fail(10081, "请选择赠送对象");
            long price = (int) p[3];
            if (me.diamond < price) throw new Fail(10010, "星钻余额不足");
            me.diamond -= price;
            st.bill(me.uid, -price, 0, "diamond", "购买 " + p[1]);
            put(st, to.uid, (int) p[0]);
            return new ApiServer.Said("购买成功", "购买成功");
        });
        api.on("user/getKnapsackType", r -> {
            List<Rec> l = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) l.add(new Rec().a(i + 1, "type").a(TYPES[i], "name"));
            return l;
        });
        api.on("user/getKnapsackProps", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            Map<Integer, Integer> mine = worn.getOrDefault(me.uid, Map.of());
            for (Map.Entry<Integer, Integer> e : bags.getOrDefault(me.uid, Map.of()).entrySet()) {
                Object[] p = find(e.getKey());
                if ((int) p[2] != r.i("type")) continue;
                // a dress-up (any but a gift) is worn from the bag
                l.add(prop(st, p).a(e.getValue(), "propCount").a(p[0].equals(mine.get((int) p[2])) ? 4 : 1, "status")
                        .a((int) p[2] == 1 ? 0 : 1, "dressUpNow").a(end(st, me.uid, (int) p[0]), "endTime"));
            }
            return l;
        });
        // The wish pool: gift props from the bag are thrown in for their price in wish value; once the
        // pool holds the prize gift's price, one wisher, drawn by the value each put in, wins the prize's
        // worth in diamonds, and a new round begins.
        Map<Integer, Integer> pool = new LinkedHashMap<>(); // uid -> wish value this round
        List<Rec> wins = new ArrayList<>();
        java.util.Random draw = new java.util.Random();
        State.Gift prize = st.gifts.values().stream().max(java.util.Comparator.comparingInt(g -> g.price)).orElseThrow();
        api.on("appTrevFountain/detail", r -> {
            int sum = pool.values().stream().mapToInt(Integer::intValue).sum();
            return new Rec().a(prize.name, "giftName").a(prize.img, "giftImg").a(String.valueOf(prize.price), "giftPrice", "totalProgress")
                    .a(String.valueOf(sum), "currentProgress").a(pool.getOrDefault(r.me().uid, 0), "userProgress")
                    .a(String.valueOf(pool.size()), "userCount").a(1, "type").a(0, "drawDuration", "duration");
        });
        api.on("appTrevFountain/userBackpack", r -> {
            List<Rec> l = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : bags.getOrDefault(r.me().uid, Map.of()).entrySet()) {
                Object[] p = find(e.getKey());
                if ((int) p[2] == 1 && e.getValue() > 0) {
                    l.add(new Rec().a(String.valueOf(p[0]), "id").a(p[1], "itemName").a(st.art("round", "prop", p[0], null), "picture").a(p[3], "price")
                            .a(e.getValue(), "count").a(0, "inputCount"));
                }
            }
            return l;
        });
        api.on("appTrevFountain/makeWish", r -> {
            User me = r.me();
            Map<Integer, Integer> bag = bags.getOrDefault(me.uid, new LinkedHashMap<>());
            com.google.gson.JsonArray items = r.json.getAsJsonObject().getAsJsonArray("appTrevFountainVos");
            int value = 0;
            for (com.google.gson.JsonElement e : items) {
                int id = e.getAsJsonObject().get("id").getAsInt(), n = e.getAsJsonObject().get("count").getAsInt();
                if (n <= 0 || bag.getOrDefault(id, 0) < n || (int) find(id)[2] != 1) throw new Fail(10085, "背包中的礼物不足");
            }
            for (com.google.gson.JsonElement e : items) {
                int id = e.getAsJsonObject().get("id").getAsInt(), n = e.getAsJsonObject().get("count").getAsInt();
                bag.merge(id, -n, Integer::sum);
                value += (int) find(id)[3] * n;
            }
            pool.merge(me.uid, value, Integer::sum);
            int sum = pool.values().stream().mapToInt(Integer::intValue).sum();
            if (sum >= prize.price) {
                int ticket = draw.nextInt(sum), winner = me.uid;
                for (Map.Entry<Integer, Integer> e : pool.entrySet()) {
                    if ((ticket -= e.getValue()) < 0) {
                        winner = e.getKey();
                        break;
                    }
                }
                User w = st.user(winner);
                w.diamond += prize.price;
                st.bill(w.uid, prize.price, 1, "diamond", "许愿池奖励 " + prize.name);
                wins.add(0, new Rec().a(State.now(), "createdTime").a(prize.name, "giftName").a(prize.img, "giftImg")
                        .a(w.nickname, "nickName").a(w.avatar, "headPortrait"));
                pool.clear();
            }
            return new ApiServer.Said("许愿成功", null);
        });
        api.on("appTrevFountain/recordList", r -> r.page(wins));
        // The older decoration screens name kinds by their own numbers: 2 mounts and 4 chat bubbles are
        // the shop's props of type 3 and 4; the others (seat and card frames, space, voice wave) the shop
        // doesn't sell, so none are owned.
        Map<Integer, Integer> kinds = Map.of(2, 3, 4, 4);
        api.on("user/userDressUp", r -> {
            User me = r.me();
            int kind = kinds.getOrDefault(r.i("type"), 0);
            List<Rec> l = new ArrayList<>();
            Map<Integer, Integer> mine = worn.getOrDefault(me.uid, Map.of());
            for (Map.Entry<Integer, Integer> e : bags.getOrDefault(me.uid, Map.of()).entrySet()) {
                Object[] p = find(e.getKey());
                if ((int) p[2] != kind || e.getValue() <= 0) continue;
                l.add(new Rec().a(String.valueOf(p[0]), "id").a(p[1], "carName", "chatBubbleName", "content")
                        .a(st.art("round", "prop", p[0], null), "url", "demonstrateUrl").a("", "mark", "chatBubbleMark")
                        .a(p[0].equals(mine.get(kind)) ? 4 : 1, "status").a(METHODS[(int) p[5]], "description")
                        .a(end(st, me.uid, (int) p[0]), "endTime"));
            }
            return l;
        });
        api.on("user/useDressUp", r -> {
            User me = r.me();
            Object[] p = find(r.i("id", "propId"));
            if (bags.getOrDefault(me.uid, Map.of()).getOrDefault((int) p[0], 0) <= 0
                    || (int) p[2] != kinds.getOrDefault(r.i("type"), 0)) throw new Fail(10082, "背包中没有该道具");
            Map<Integer, Integer> mine = worn.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
            if (r.i("operation") == 2) mine.remove((int) p[2], (int) p[0]);
            else mine.put((int) p[2], (int) p[0]);
            return null;
        });
        api.on("user/newUseDressUp", r -> {
            User me = r.me();
            Object[] p = find(r.i("propId", "id"));
            if (bags.getOrDefault(me.uid, Map.of()).getOrDefault((int) p[0], 0) <= 0) throw new Fail(10082, "背包中没有该道具");
            if ((int) p[2] == 1) throw new Fail(10083, "礼物请在房间中赠送");
            Map<Integer, Integer> mine = worn.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
            // operation 1 puts it on (in place of one of the same kind), 2 takes it off
            if (r.i("operation") == 2) mine.remove((int) p[2], (int) p[0]);
            else mine.put((int) p[2], (int) p[0]);
            return "";
        });
    }

    static Rec prop(State st, Object[] p) {
        return new Rec().a(p[0], "id", "propId").a(p[1], "propName").a(p[2], "propType").a(p[3], "price", "propPrice")
                .a(p[4], "duration").a(p[5], "obtainMethod").a(st.art("round", "prop", p[0], null), "propUrl", "propImage")
                .a("", "obtainMethodIcon", "mark").a(1, "shopCurrencyType") // priced in diamonds
                .a(METHODS[(int) p[5]], "description");
    }

    /** Puts one of the prop in uid's bag; one that lasts some days runs that much longer, from now or from its end to come. */
    static void put(State st, int uid, int id) {
        st.bags.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(id, 1, Integer::sum);
        long days = (int) find(id)[4] * 86_400_000L, now = System.currentTimeMillis();
        if (days > 0) st.ends.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(id, now + days, (end, x) -> Math.max(end, now) + days);
    }

    /** When uid's prop runs out, as the bag and the decorations read it; "" for one that lasts (永久). */
    static String end(State st, int uid, int id) {
        Long end = st.ends.getOrDefault(uid, Map.of()).get(id);
        return end == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(end));
    }

    static Object[] find(int id) {
        for (Object[] p : PROPS) if ((int) p[0] == id) return p;
        throw new Fail(10084, "道具不存在");
    }
}
