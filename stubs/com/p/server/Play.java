// Part of the stand-in for the app's backend API server (see ApiServer): game companions. A small seed of
// games that players may offer as a skill; a user who applies becomes that game's anchor at his price (there
// is no reviewer here); others see the skill on his page and order it, paid from their diamonds (platform 3)
// or through a payment order that the stand-in never pays.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Order;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Play {
    /** Game id, name and kind (the apply screen's groups). */
    static final Object[][] GAMES = {{1, "王者荣耀", "mobile"}, {2, "和平精英", "mobile"}, {3, "英雄联盟", "pc"}};
    private static final String[] DANS = {"不限", "青铜", "白银", "黄金", "钻石", "王者"};

    private Play() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        // uid -> game id -> the skill he offers
        Map<Integer, Map<Integer, Rec>> skills = new LinkedHashMap<>();
        api.on("game/applyHostGameList", r -> {
            User me = r.me();
            Rec kinds = new Rec();
            for (Object[] g : GAMES) {
                Rec own = skills.getOrDefault(me.uid, Map.of()).get((Integer) g[0]);
                Rec game = game(g).a(own == null ? "" : String.valueOf(me.uid), "hostId").a(own == null ? 0 : 1, "orderSwitch", "is_examine");
                @SuppressWarnings("unchecked")
                List<Rec> l = (List<Rec>) kinds.computeIfAbsent((String) g[2], k -> new ArrayList<Rec>());
                l.add(game);
            }
            return kinds;
        });
        api.on("game/getGameList", r -> {
            List<Rec> l = new ArrayList<>();
            for (Object[] g : GAMES) l.add(game(g));
            return l;
        });
        api.on("game/getGameDanAndImg", r -> {
            List<Rec> dan = new ArrayList<>();
            for (int i = 0; i < DANS.length; i++) dan.add(new Rec().a(String.valueOf(i), "id").a(DANS[i], "attribute"));
            return new Rec().a(dan, "dan").a("", "cover");
        });
        api.on("play/makeHost", r -> {
            User me = r.me();
            int gameId = r.i("gameId");
            Object[] g = find(gameId);
            if (r.i("price") <= 0) throw new Fail(10060, "接单价格不能为空");
            Rec skill = new Rec().a(String.valueOf(gameId), "gameId").a(g[1], "gameName").a(r.i("price"), "price")
                    .a(r.s("unit").isEmpty() ? "局" : r.s("unit"), "unit").a(r.s("orderTime"), "orderTime")
                    .a(r.s("voice"), "voice").a(r.i("voiceTime"), "voiceTime").a(r.s("gameScreenshots"), "gameScreenshots")
                    .a(DANS[Math.max(0, Math.min(DANS.length - 1, r.i("dan")))], "dan").a(0, "orderCount");
            skills.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(gameId, skill);
            return null;
        });
        api.on("user/getMyGames", r -> {
            User u = r.who("userId", "uid");
            List<Rec> l = new ArrayList<>();
            for (Rec s : skills.getOrDefault(u.uid, Map.of()).values()) {
                Rec row = new Rec();
                row.putAll(s);
                l.add(row.a(String.valueOf(u.uid), "uid", "hid").a(find(Integer.parseInt((String) s.get("gameId")))[1], "gameName"));
            }
            return new Rec().a(l, "games");
        });
        api.on("play/getPlayHostInfo", r -> {
            User me = r.me();
            User u = r.who("userId");
            Map<Integer, Rec> own = skills.getOrDefault(u.uid, Map.of());
            Rec s = own.get(r.i("gameId"));
            if (s == null && !own.isEmpty()) s = own.values().iterator().next();
            if (s == null) throw new Fail(10061, "该用户未开通此技能");
            Rec host = st.user(u, me);
            host.putAll(s);
            host.a(String.valueOf(u.uid), "uid").a(me.follows.contains(u.uid) ? 1 : 0, "isFans");
            List<List<Rec>> info = new ArrayList<>();
            info.add(List.of(new Rec().a("段位", "attribute").a("title", "alias"), new Rec().a(s.get("dan"), "attribute").a("dan", "alias")));
            return new Rec().a(host, "hostInfo").a(info, "gameInfo");
        });
        // an order paid from the diamond balance (platform 3): totalMoney is in diamonds
        api.on("order/generateOrder", r -> {
            if (r.i("financePlatform") != 3) return Gifts.order(st, r, "service", (long) (Shaper.number(r.s("totalMoney")) * 100));
            User me = r.me();
            User host = st.user(r.i("pickUser"));
            Rec s = skills.getOrDefault(host.uid, Map.of()).get(r.i("gameId"));
            if (s == null) throw new Fail(10061, "该用户未开通此技能");
            if (host == me) throw new Fail(10062, "不能自己给自己下单");
            long cost = (long) (int) s.get("price") * Math.max(1, r.i("buyCount"));
            if (me.diamond < cost) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= cost;
            host.money += cost;
            s.a((int) s.get("orderCount") + 1, "orderCount");
            st.bill(me.uid, -cost, 0, "diamond", "陪玩下单 " + s.get("gameName"));
            st.bill(host.uid, cost, 1, "money", "陪玩接单 " + s.get("gameName"));
            Order o = st.order(me, "service", cost, 0, 3);
            o.paid = true;
            r.answerAs = "AliPayInfo";
            return new Rec().a(Long.parseLong(o.no), "orderId").a("", "data");
        });
    }

    private static Rec game(Object[] g) {
        return new Rec().a(g[0], "id").a(g[1], "gameName").a(g[2], "type").a("", "icon", "cover");
    }

    private static Object[] find(int gameId) {
        for (Object[] g : GAMES) if ((int) g[0] == gameId) return g;
        throw new Fail(10063, "游戏不存在");
    }
}
