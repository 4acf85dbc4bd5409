// Part of the stand-in for the app's backend API server (see ApiServer): game companions. A small seed of
// games that players may offer as a skill; a user who applies becomes that game's anchor at his price (there
// is no reviewer here), may edit the skill and switch its orders off and on; the anchors with orders on are
// listed, recommended and matched. Others order a skill, paid from their diamonds (platform 3) or through a
// payment order that the stand-in never pays. A diamond order is waiting (0) until the anchor takes it (4),
// serves it (1) and either side ends it (2, the anchor earns the diamonds) or cancels it before service (3,
// the buyer gets them back); the buyer may then score it once.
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
        // is_examine: -1 not applied, 0 passed (the switch and the edit button show)
        api.on("game/applyHostGameList", r -> {
            User me = r.me();
            Rec kinds = new Rec();
            for (Object[] g : GAMES) {
                Rec own = skills.getOrDefault(me.uid, Map.of()).get((Integer) g[0]);
                Rec game = game(st, g).a(own == null ? "" : String.valueOf(own.get("hid")), "hostId")
                        .a(own == null ? 0 : own.get("orderSwitch"), "orderSwitch").a(own == null ? -1 : 0, "is_examine");
                @SuppressWarnings("unchecked")
                List<Rec> l = (List<Rec>) kinds.computeIfAbsent((String) g[2], k -> new ArrayList<Rec>());
                l.add(game);
            }
            return kinds;
        });
        api.on("game/getGameList", r -> {
            List<Rec> l = new ArrayList<>();
            for (Object[] g : GAMES) l.add(game(st, g));
            return l;
        });
        api.on("game/getGameDanAndImg", r -> new Rec().a(dans(-1), "dan").a("", "cover"));
        // the screening attributes of a game: its ranks
        api.on("game/getGameAttribute", r -> {
            find(r.i("gameId"));
            return List.of(new Rec().a("dan", "alias").a("段位", "attribute").a(dans(-1), "childAttrList"));
        });
        api.on("play/makeHost", r -> {
            User me = r.me();
            int gameId = r.i("gameId");
            Object[] g = find(gameId);
            if (r.i("price") <= 0) throw new Fail(10060, "接单价格不能为空");
            Rec skill = new Rec().a(String.valueOf(gameId), "gameId").a(g[1], "gameName").a(0, "orderCount", "scores", "scored")
                    .a(st.nextId++, "hid").a(1, "orderSwitch");
            edit(skill, r);
            skills.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(gameId, skill);
            me.isHost = 1;
            return null;
        });
        api.on("user/getMyGames", r -> new Rec().a(games(st, skills, r.who("userId", "uid")), "games"));
        api.on("play/getPlayHostGames", r -> new Rec().a(games(st, skills, r.who("userId", "uid")), "games"));
        api.on("play/getPlayHostInfo", r -> {
            User me = r.me();
            User u = r.who("userId");
            Map<Integer, Rec> own = skills.getOrDefault(u.uid, Map.of());
            Rec s = own.get(r.i("gameId"));
            if (s == null && !own.isEmpty()) s = own.values().iterator().next();
            if (s == null) throw new Fail(10061, "该用户未开通此技能");
            Rec host = st.user(u, me);
            host.putAll(s);
            host.a(String.valueOf(u.uid), "uid").a(me.follows.contains(u.uid) ? 1 : 0, "isFans").a(String.valueOf(s.get("orderCount")), "orderCount");
            List<List<Rec>> info = new ArrayList<>();
            info.add(List.of(new Rec().a("段位", "attribute").a("title", "alias"), new Rec().a(s.get("dan"), "attribute").a("dan", "alias")));
            return new Rec().a(host, "hostInfo").a(info, "gameInfo");
        });
        // the anchor's own skill, as the edit screen loads it (by its hid, else by game)
        api.on("play/queryHostGameAttr", r -> {
            Rec s = own(skills, r);
            int dan = java.util.Arrays.asList(DANS).indexOf(s.get("dan"));
            return new Rec().a(List.of(dans(dan)), "attribute").a("", "cover").a(s.get("orderTime"), "orderTime").a(s.get("price"), "price")
                    .a(s.get("gameScreenshots"), "snapshot").a(s.get("unit"), "unit").a(s.get("voice"), "voice").a(s.get("voiceTime"), "voiceTime");
        });
        api.on("play/updateHostAttrs", r -> {
            Rec s = own(skills, r);
            if (r.i("price") <= 0) throw new Fail(10060, "接单价格不能为空");
            edit(s, r);
            return null;
        });
        // type 1 opens the skill's orders, 0 closes them
        api.on("game/hostSwitch", r -> {
            User me = r.me();
            for (Rec s : skills.getOrDefault(me.uid, Map.of()).values()) {
                if (String.valueOf(s.get("hid")).equals(r.s("hostId"))) {
                    s.put("orderSwitch", r.i("type") == 1 ? 1 : 0);
                    return null;
                }
            }
            throw new Fail(10061, "该用户未开通此技能");
        });
        // the anchors taking orders, of one game when gameId names one
        ApiServer.Handler list = r -> r.page(hosts(st, skills, r.me(), r.i("gameId")));
        api.on("play/queryPlayHostList", list);
        api.on("play/queryNearPlayHostList", list);
        api.on("play/recommendedList", list);
        api.on("play/guessLikePlay", r -> {
            List<Rec> l = hosts(st, skills, r.me(), r.i("gameId"));
            return new Rec().a(l.size(), "total").a(r.page(l).items, "list");
        });
        api.on("play/queryMatchingImgAndPerson", r -> {
            List<String> heads = new ArrayList<>();
            for (Rec h : hosts(st, skills, r.me(), 0)) heads.add((String) h.get("headPortrait"));
            return new Rec().a(heads.size(), "count", "num").a(heads, "imgs", "headPortraits");
        });
        // a companion of the game for the player: the first anchor of it taking orders (none: no data)
        api.on("play/fastMatching", r -> {
            User me = r.me();
            List<Rec> l = hosts(st, skills, me, r.i("gameId"));
            return l.isEmpty() ? Shaper.NULL : st.user(st.user((int) Shaper.number(l.get(0).get("uid"))), me);
        });
        orders(api, st, skills);
    }

    private static void orders(ApiServer api, State st, Map<Integer, Map<Integer, Rec>> skills) {
        Map<Long, Rec> orders = new LinkedHashMap<>();
        // an order paid from the diamond balance (platform 3): totalMoney is in diamonds
        api.on("order/generateOrder", r -> {
            if (r.i("financePlatform") != 3) return Gifts.order(st, r, "service", (long) (Shaper.number(r.s("totalMoney")) * 100));
            User me = r.me();
            User host = st.user(r.i("pickUser"));
            Rec s = skills.getOrDefault(host.uid, Map.of()).get(r.i("gameId"));
            if (s == null) throw new Fail(10061, "该用户未开通此技能");
            if (host == me) throw new Fail(10062, "不能自己给自己下单");
            if ((int) s.get("orderSwitch") == 0) throw new Fail(10064, "该大神暂停接单");
            int count = Math.max(1, r.i("buyCount"));
            long cost = (long) (int) s.get("price") * count;
            if (me.diamond < cost) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= cost;
            s.a((int) s.get("orderCount") + 1, "orderCount");
            st.bill(me.uid, -cost, 0, "diamond", "陪玩下单 " + s.get("gameName"));
            Order o = st.order(me, "service", cost, 0, 3);
            o.paid = true;
            long oid = Long.parseLong(o.no);
            orders.put(oid, new Rec().a(oid, "oid").a(me.uid, "buyer").a(host.uid, "host").a(s.get("gameId"), "gid").a(s.get("gameName"), "gameName")
                    .a(icon(st, s.get("gameId"), s.get("gameName")), "icon").a(s.get("price"), "price").a(s.get("unit"), "unit").a(count, "buyCount").a(cost, "totalMoney")
                    .a(r.s("note"), "note").a(0, "status", "serviceScore").a("", "why", "startTime", "endTime").a(o.time, "createTime"));
            r.answerAs = "AliPayInfo";
            return new Rec().a(oid, "orderId").a("", "data");
        });
        // the buyer's orders show the anchor, the anchor's show the buyer
        api.on("order/getOrderlist", r -> orderList(st, orders, r, true));
        api.on("order/getHostOrderlist", r -> orderList(st, orders, r, false));
        ApiServer.Handler paid = api.handler("order/getOrderInfo");
        api.on("order/getOrderInfo", r -> {
            Rec o = orders.get((long) Shaper.number(r.s("orderId")));
            if (o == null) return paid.handle(r);
            party(o, r.me());
            return row(st, o, st.user((int) o.get("host")), null);
        });
        // the latest order between me and userId still under way
        api.on("order/orderListForMessageNew", r -> {
            int me = r.me().uid, other = r.i("userId", "uid");
            Rec last = null;
            for (Rec o : orders.values()) {
                boolean between = (int) o.get("buyer") == me && (int) o.get("host") == other || (int) o.get("buyer") == other && (int) o.get("host") == me;
                if (between && List.of(0, 1, 4).contains((Integer) o.get("status"))) last = o;
            }
            return last == null ? Shaper.NULL : row(st, last, st.user((int) last.get("host")), null);
        });
        api.on("order/affirmService", r -> move(orders, r, false, 0, 4));
        api.on("order/startService", r -> {
            Rec o = move(orders, r, false, 4, 1);
            o.put("startTime", State.now());
            return null;
        });
        api.on("order/endService", r -> {
            Rec o = move(orders, r, true, 1, 2);
            o.put("endTime", State.now());
            User host = st.user((int) o.get("host"));
            host.money += (long) o.get("totalMoney");
            st.bill(host.uid, (long) o.get("totalMoney"), 1, "money", "陪玩接单 " + o.get("gameName"));
            return null;
        });
        api.on("order/deleteService", r -> {
            Rec o = orders.get((long) Shaper.number(r.s("orderId")));
            if (o != null && (int) o.get("status") == 4) move(orders, r, true, 4, 3);
            else move(orders, r, true, 0, 3);
            o.put("why", r.s("why"));
            User buyer = st.user((int) o.get("buyer"));
            buyer.diamond += (long) o.get("totalMoney");
            st.bill(buyer.uid, (long) o.get("totalMoney"), 1, "diamond", "陪玩订单取消退款");
            return null;
        });
        api.on("order/serviceScore", r -> {
            Rec o = orders.get((long) Shaper.number(r.s("orderId")));
            if (o == null || (int) o.get("buyer") != r.me().uid) throw new Fail(10054, "订单不存在");
            int score = r.i("serviceScore");
            if ((int) o.get("status") != 2 || (int) o.get("serviceScore") != 0) throw new Fail(10091, "该订单不能评价");
            if (score < 1 || score > 5) throw new Fail(10092, "请选择评分");
            o.put("serviceScore", score);
            Rec s = skills.get((int) o.get("host")).get(Integer.parseInt((String) o.get("gid")));
            s.a((int) s.get("scores") + score, "scores").a((int) s.get("scored") + 1, "scored");
            return null;
        });
    }

    /** Moves the request's order from status "from" to "to": the anchor alone, or either side when both may. */
    private static Rec move(Map<Long, Rec> orders, Req r, boolean either, int from, int to) {
        Rec o = orders.get((long) Shaper.number(r.s("orderId")));
        if (o == null) throw new Fail(10054, "订单不存在");
        int me = r.me().uid;
        if ((int) o.get("host") != me && (!either || (int) o.get("buyer") != me)) throw new Fail(10030, "没有权限");
        if ((int) o.get("status") != from) throw new Fail(10090, "订单状态已变更，请刷新");
        o.put("status", to);
        return o;
    }

    private static Object orderList(State st, Map<Long, Rec> orders, Req r, boolean bought) {
        User me = r.me();
        List<Rec> l = new ArrayList<>();
        for (Rec o : orders.values()) {
            if ((int) o.get(bought ? "buyer" : "host") == me.uid) l.add(0, row(st, o, st.user((int) o.get(bought ? "host" : "buyer")), me));
        }
        return new Rec().a(r.page(l).items, "orderList");
    }

    /** An order as lists and details show it: the other side's profile, uid the anchor's in details. */
    private static Rec row(State st, Rec o, User other, User viewer) {
        Rec row = st.user(other, viewer);
        row.putAll(o);
        User host = st.user((int) o.get("host")), buyer = st.user((int) o.get("buyer"));
        return row.a(String.valueOf(other.uid), "uid").a(String.valueOf(buyer.uid), "underUid").a(buyer.nickname, "underNickname")
                .a((long) o.get("totalMoney"), "totalMoney").a(viewer == null ? host.nickname : other.nickname, "nickname");
    }

    private static void party(Rec o, User me) {
        if ((int) o.get("host") != me.uid && (int) o.get("buyer") != me.uid) throw new Fail(10054, "订单不存在");
    }

    /** The anchors with orders on (of gameId, or any when 0), one row per skill, the viewer left out. */
    private static List<Rec> hosts(State st, Map<Integer, Map<Integer, Rec>> skills, User viewer, int gameId) {
        List<Rec> l = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Rec>> e : skills.entrySet()) {
            if (e.getKey() == viewer.uid) continue;
            for (Rec s : e.getValue().values()) {
                if ((int) s.get("orderSwitch") == 0 || gameId != 0 && !s.get("gameId").equals(String.valueOf(gameId))) continue;
                Rec row = st.user(st.user(e.getKey()), viewer);
                row.putAll(s);
                l.add(row.a(String.valueOf(e.getKey()), "uid").a(icon(st, s.get("gameId"), s.get("gameName")), "gameIcon")
                        .a(String.valueOf(s.get("orderCount")), "orderCount").a(1, "isOnline"));
            }
        }
        return l;
    }

    private static List<Rec> games(State st, Map<Integer, Map<Integer, Rec>> skills, User u) {
        List<Rec> l = new ArrayList<>();
        for (Rec s : skills.getOrDefault(u.uid, Map.of()).values()) {
            Rec row = new Rec();
            row.putAll(s);
            int scored = (int) s.get("scored");
            l.add(row.a(String.valueOf(u.uid), "uid").a(String.valueOf(s.get("hid")), "hid").a(scored == 0 ? 0.0 : (double) (int) s.get("scores") / scored, "gameScore"));
        }
        return l;
    }

    /** The signed-in user's skill that the request names by hid, else by gameId. */
    private static Rec own(Map<Integer, Map<Integer, Rec>> skills, Req r) {
        Map<Integer, Rec> mine = skills.getOrDefault(r.me().uid, Map.of());
        for (Rec s : mine.values()) if (String.valueOf(s.get("hid")).equals(r.s("hid"))) return s;
        Rec s = mine.get(r.i("gameId"));
        if (s == null) throw new Fail(10061, "该用户未开通此技能");
        return s;
    }

    /** Sets a skill's terms from an application or an edit. */
    private static void edit(Rec skill, Req r) {
        skill.a(r.i("price"), "price").a(r.s("unit").isEmpty() ? "局" : r.s("unit"), "unit").a(r.s("orderTime"), "orderTime")
                .a(r.s("voice"), "voice").a(r.i("voiceTime"), "voiceTime").a(r.s("gameScreenshots"), "gameScreenshots")
                .a(DANS[Math.max(0, Math.min(DANS.length - 1, r.i("dan")))], "dan");
    }

    /** The ranks, the one at index chosen selected. */
    private static List<Rec> dans(int chosen) {
        List<Rec> dan = new ArrayList<>();
        for (int i = 0; i < DANS.length; i++) {
            dan.add(new Rec().a(String.valueOf(i), "id").a(DANS[i], "attribute").a("dan", "alias").a(i == chosen, "selection", "selected"));
        }
        return dan;
    }

    /** A game's picture, as the home tab's game list shows it (Entry). */
    static String icon(State st, Object id, Object name) {
        return st.art("square", "game", id, (String) name);
    }

    private static Rec game(State st, Object[] g) {
        return new Rec().a(g[0], "id").a(g[1], "gameName").a(g[2], "type").a(icon(st, g[0], g[1]), "icon", "cover");
    }

    private static Object[] find(int gameId) {
        for (Object[] g : GAMES) if ((int) g[0] == gameId) return g;
        throw new Fail(10063, "游戏不存在");
    }
}
