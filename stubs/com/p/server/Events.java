// Part of the stand-in for the app's backend API server (see ApiServer): in-room events and the gift
// panel's extras. Interstellar exploration: source stones bought with diamonds or rubies; explores (one
// free a day) spend them, draw rewards from the prize list the preview shows into the bag and balances,
// and wear down the crack until its gate opens for a while with richer prizes; each draw is recorded,
// big prizes for everyone to see. The star-world market trades rubies and yellow gems for gifts and
// props. The gifts won (not bought) are kept in a bag that the gift panel sends from; blind boxes (paid
// in lucky stars, bought with diamonds) and the treasure hunt (paid in tickets) send random gifts; all
// these credit the receivers as Gifts' paid gifts do. Privilege cards are used in rooms, a few times a
// day. The first paid recharge brings the first-recharge pack, an award window and one lottery draw.
// Besides: the play menu's activities and switches, the rooms to swipe through, medals' activity pages,
// and the shop's recommendations and currencies.
package com.p.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Gift;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Events {
    private Events() {
    }

    /** Diamonds and rubies one source stone costs (the purchase dialog's prices). */
    static final int STONE_DIAMONDS = 200, STONE_RUBIES = 4;
    /** Explores that break the crack, and how long its gate then stays open. */
    static final int CRACK = 300, GATE_MINUTES = 10;
    /** A draw worth this many diamonds or more is a big prize, listed for everyone. */
    static final int GRAND = 1000;
    /**
     * The prize lists of the crack (0) and of the open gate (1): kind (gift, prop, red or yellow gems),
     * gift or prop id, count (days for a prop), weight in percent.
     */
    private static final Object[][][] POOLS = {
            {{"red", 0, 1, 30}, {"yellow", 0, 1, 30}, {"gift", 1, 1, 22}, {"gift", 2, 1, 12}, {"gift", 3, 1, 5}, {"prop", 201, 7, 1}},
            {{"red", 0, 5, 30}, {"yellow", 0, 5, 30}, {"gift", 3, 1, 20}, {"prop", 201, 7, 10}, {"prop", 301, 7, 7}, {"gift", 5, 1, 3}}};
    /** The star-world market: id, tab (its type), kind, gift or prop id, count or days, price, gem (1 rubies, 2 yellow gems). */
    private static final Object[][] MARKET = {{1, 1, "gift", 1, 1, 2, 1}, {2, 1, "gift", 3, 1, 20, 1}, {3, 1, "gift", 4, 1, 100, 2},
            {4, 3, "prop", 201, 7, 30, 1}, {5, 2, "prop", 301, 7, 60, 2}, {6, 6, "prop", 401, 7, 10, 1}};
    /** Blind boxes: id, name, price in lucky stars, and the gifts inside with their weights. */
    private static final Object[][] BOXES = {{"1", "幸运盲盒", 20, new int[][]{{1, 50}, {2, 35}, {3, 15}}},
            {"2", "豪华盲盒", 600, new int[][]{{3, 50}, {4, 40}, {5, 10}}}};
    /** The treasure hunt: its ticket (bought with a gift at that gift's price), its draws and its prizes. */
    private static final String HUNT = "2", HUNT_MODEL = "21", TICKET = "31";
    private static final int TICKET_GIFT = 2;
    /** Hunt draws: config id, name, tickets spent and gifts drawn per receiver. */
    private static final Object[][] HUNT_DRAWS = {{"41", "寻宝1次", 1}, {"42", "寻宝10次", 10}};
    private static final int[][] HUNT_PRIZES = {{1, 40}, {2, 30}, {3, 20}, {4, 8}, {5, 2}};
    /**
     * The first-recharge lottery's eight prizes, by the pack's prop types (0 nothing, 1 diamonds, 2 and 3
     * a frame or a mount for days, 4 a gift): prop id, name, type, amount, weight.
     */
    private static final Object[][] LOTTERY = {{"d50", "钻石", 1, 50, 20}, {"1", "玫瑰", 4, 10, 20}, {"201", "星光头像框", 2, 7, 8},
            {"0", "谢谢参与", 0, 0, 20}, {"d200", "钻石", 1, 200, 10}, {"2", "棒棒糖", 4, 5, 12}, {"301", "流星座驾", 3, 7, 4}, {"3", "爱心", 4, 2, 6}};

    private static final Random RANDOM = new Random();

    static void register(ApiServer api) {
        State st = api.state;
        // the crack: explores left before it breaks, and when its gate closes (0 while shut)
        long[] crack = {CRACK, 0};
        Map<Integer, String> freeUsed = new LinkedHashMap<>();
        Map<Integer, List<Rec>> explored = new LinkedHashMap<>(), exchanged = new LinkedHashMap<>();
        List<Rec> grand = new ArrayList<>();
        Map<Integer, Integer> tickets = new LinkedHashMap<>();

        // ---- interstellar exploration ----
        api.on("spatiotemporal/getSourceStone", r -> {
            User me = r.me();
            int n = r.i("number");
            if (n <= 0) throw new Fail(10180, "请选择购买数量");
            if (r.i("type") == 1) {
                if (me.redFragment < (long) n * STONE_RUBIES) throw new Fail(10181, "红宝石不足");
                me.redFragment -= (long) n * STONE_RUBIES;
            } else {
                long cost = (long) n * STONE_DIAMONDS;
                if (me.diamond < cost) throw new Fail(10010, "星钻余额不足");
                me.diamond -= cost;
                st.bill(me.uid, -cost, 0, "diamond", "购买星源x" + n);
            }
            me.sourceStone += n;
            return null;
        });
        api.on("spatiotemporal/queryFreeTime", r -> new Rec().a(free(freeUsed, r.me()) ? 1 : 0, "count"));
        api.on("spatiotemporal/queryUserStage", r -> {
            r.me();
            return stage(crack);
        });
        ApiServer.Handler explore = r -> {
            User me = r.me();
            int n = r.path.endsWith("Once") ? 1 : r.path.endsWith("TenTimes") ? 10 : r.path.endsWith("FiftyTimes") ? 50
                    : Math.max(1, r.i("number"));
            boolean gratis = n == 1 && free(freeUsed, me);
            if (!gratis && me.sourceStone < n) throw new Fail(10182, "源石不足");
            stage(crack);
            if (gratis) freeUsed.put(me.uid, period());
            else me.sourceStone -= n;
            boolean open = crack[1] != 0;
            List<Rec> got = new ArrayList<>();
            long total = 0;
            for (int i = 0; i < n; i++) {
                Object[] prize = draw(POOLS[open ? 1 : 0], 3);
                long price = give(st, me, (String) prize[0], (int) prize[1], (int) prize[2]);
                total += price;
                String name = name(st, (String) prize[0], (int) prize[1]);
                int type = type((String) prize[0], (int) prize[1]);
                got.add(new Rec().a(name, "propName").a(picture(st, (String) prize[0], (int) prize[1]), "propIcon").a("", "frameUrl").a(prize[2], "duration").a(0, "barrageType"));
                Rec record = new Rec().a(State.now(), "createdTime").a(String.valueOf(prize[2]), "propCount").a(name, "propName")
                        .a(type, "propType");
                explored.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(0, record);
                if (price >= GRAND) grand.add(0, record);
            }
            if (!open && (crack[0] -= n) <= 0) {
                crack[0] = 0;
                crack[1] = System.currentTimeMillis() + GATE_MINUTES * 60_000L;
            }
            // the crack's bar, which every room's open exploration follows (spatioExploreProgressBar)
            JsonObject bar = new JsonObject();
            bar.addProperty("mType", "spatioExploreProgressBar");
            bar.addProperty("bloodVolume", String.valueOf(CRACK));
            bar.addProperty("currentBloodVolume", String.valueOf(crack[0]));
            bar.addProperty("random", String.valueOf(RANDOM.nextLong()));
            for (Room x : st.rooms.values()) if (!x.online.isEmpty()) api.push(String.valueOf(me.uid), null, String.valueOf(x.id), bar.toString());
            return stage(crack).a(got, "list").a(total, "totalPrice");
        };
        for (String p : new String[]{"newExplore", "exploreOnce", "exploreTenTimes", "exploreFiftyTimes"}) {
            api.on("spatiotemporal/" + p, explore);
        }
        api.on("spatiotemporal/exploreRecordList", r -> r.page(explored.getOrDefault(r.me().uid, List.of())));
        api.on("spatiotemporal/getGrandPrize", r -> {
            r.me();
            return r.page(grand);
        });
        // type 1 previews the crack's prizes, 2 the open gate's
        api.on("spatiotemporal/rewardPreviewNew", r -> {
            List<Rec> l = new ArrayList<>();
            for (Object[] p : POOLS[r.i("type") == 2 ? 1 : 0]) {
                l.add(new Rec().a(name(st, (String) p[0], (int) p[1]), "propName").a(String.valueOf(price(st, (String) p[0], (int) p[1])), "propPrice")
                        .a(p[2], "duration").a(type((String) p[0], (int) p[1]), "type").a(p[3] + "%", "showProbability"));
            }
            return l;
        });

        // ---- the star-world market ----
        api.on("appspatiotemporalmart/getList", r -> {
            List<Rec> l = new ArrayList<>();
            for (Object[] m : MARKET) {
                if ((int) m[1] != r.i("type")) continue;
                l.add(new Rec().a(String.valueOf(m[0]), "id").a(name(st, (String) m[2], (int) m[3]), "itemName")
                        .a(String.valueOf(m[5]), "price").a(String.valueOf(m[3]), "propId").a(String.valueOf(m[6]), "fragmentId")
                        .a(m[6], "fragmentType").a(m[2].equals("gift") ? 1 : 2, "type").a(m[4], "duration").a(picture(st, (String) m[2], (int) m[3]), "url"));
            }
            return new Rec().a(l, "list");
        });
        api.on("appspatiotemporalmart/exchangeProp", r -> {
            User me = r.me();
            Object[] m = null;
            for (Object[] x : MARKET) if (String.valueOf(x[0]).equals(r.s("id"))) m = x;
            if (m == null) throw new Fail(10183, "商品不存在");
            long price = (int) m[5];
            if ((int) m[6] == 1) {
                if (me.redFragment < price) throw new Fail(10181, "红宝石不足");
                me.redFragment -= price;
            } else {
                if (me.yellowFragment < price) throw new Fail(10184, "黄宝石不足");
                me.yellowFragment -= price;
            }
            give(st, me, (String) m[2], (int) m[3], (int) m[4]);
            exchanged.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(0, new Rec().a(State.now(), "createdTime")
                    .a(m[4], "duration").a(name(st, (String) m[2], (int) m[3]), "itemName").a(m[2].equals("gift") ? 1 : 2, "type"));
            return null;
        });
        api.on("appspatiotemporalmart/getExchangeRecord", r -> new Rec().a(r.page(exchanged.getOrDefault(r.me().uid, List.of())).items, "list"));

        // ---- the bag of gifts, sent in rooms ----
        api.on("user/userBackpackNew", r -> {
            User me = r.me();
            return new Rec().a(bag(st, me), "list").a(faceValue(st, me), "totalPrice");
        });
        api.on("user/userBackpackFaceValue", r -> faceValue(st, r.me()));
        api.on("user/useBackpackGoods", r -> {
            User me = r.me();
            Room room = st.room(r.i("roomId", "roomid"));
            Gift g = st.gifts.get(r.i("id"));
            if (g == null) throw new Fail(10185, "该物品暂时不能赠送");
            List<User> to = receivers(st, r);
            int count = Math.max(1, r.i("count"));
            Map<Integer, Integer> mine = st.giftBags.getOrDefault(me.uid, new LinkedHashMap<>());
            if (mine.getOrDefault(g.id, 0) < count * to.size()) throw new Fail(10186, "您赠送的背包物品数量不足");
            mine.merge(g.id, -count * to.size(), Integer::sum);
            mine.remove(g.id, 0);
            Gifts.credit(api, me, room, g, count, to);
            return null;
        });

        // ---- lucky stars and blind boxes ----
        api.on("user/diamondToLuckyStar", r -> {
            User me = r.me();
            int n = r.i("count");
            if (n <= 0) throw new Fail(10187, "请输入要兑换的幸运星数量");
            if (me.diamond < n) throw new Fail(10010, "星钻余额不足");
            me.diamond -= n;
            me.luckyStar += n;
            st.bill(me.uid, -n, 0, "diamond", "兑换幸运星x" + n);
            return null;
        });
        api.on("chat/blindBoxListNew", r -> {
            List<Rec> l = new ArrayList<>();
            for (Object[] b : BOXES) l.add(new Rec().a(b[0], "id").a(b[1], "boxName").a(b[2], "boxPrice").a("", "boxIcon")
                    .a(st.art("round", "box", b[0], null), "boxImg"));
            return l;
        });
        api.on("chat/useBlindBox", r -> {
            User me = r.me();
            Room room = st.room(r.i("roomId", "roomid"));
            Object[] box = null;
            for (Object[] b : BOXES) if (b[0].equals(r.s("blindBoxId"))) box = b;
            if (box == null) throw new Fail(10188, "盲盒不存在");
            List<User> to = receivers(st, r);
            long cost = (long) (int) box[2] * to.size();
            if (me.luckyStar < cost) throw new Fail(10189, "幸运星不足");
            me.luckyStar -= cost;
            for (User u : to) sendDrawn(api, st, me, room, u, (String) box[1], (int[][]) box[3], 1);
            return null;
        });

        // ---- the treasure hunt: tickets come with its gift, draws spend them ----
        // the room's play menu (playRelevance 1): an entry for each kind the menu opens (the exploration, the
        // Milky-Way promise, the starry sky's page, an event's web page), each with a cover served from here
        List<Rec> menu = new ArrayList<>();
        api.on("activity/activityInfoByPlayRelevance", r -> {
            r.me();
            if (r.i("playRelevance") == 2) {
                return List.of(new Rec().a(HUNT, "activityId").a("寻宝", "name").a(2, "type").a(1, "pageType", "showType").a("", "cover", "groupId", "url"));
            }
            if (menu.isEmpty()) {
                // id, name, pageType, showType, type, page; each cover bears its name
                Object[][] entries = {{"1", "星际探索", 1, 1, 1, null}, {"6", "银河之约", 3, 1, 2, null},
                        {"7", "星空", 2, 1, 3, "星空下许个愿吧"}, {"8", "活动", 3, 1, 4, "房间活动进行中"}};
                for (Object[] e : entries) {
                    String page = e[5] == null ? "" : st.upload("activity-" + e[0] + ".html", "text/html;charset=UTF-8",
                            ("<html><body><h3>" + e[1] + "</h3><p>" + e[5] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    menu.add(new Rec().a(e[0], "activityId").a(e[1], "name").a(e[2], "pageType").a(e[3], "showType").a(e[4], "type")
                            .a(st.art("square", "activity", e[0], (String) e[1]), "cover").a("", "groupId").a(page, "url"));
                }
            }
            return menu;
        });
        api.on("activity/getActivityDetail", r -> {
            r.me();
            if (!HUNT.equals(r.s("activityId"))) return List.of();
            Gift t = st.gifts.get(TICKET_GIFT);
            List<Rec> prizes = new ArrayList<>(), draws = new ArrayList<>();
            for (int[] p : HUNT_PRIZES) {
                Gift g = st.gifts.get(p[0]);
                prizes.add(new Rec().a(String.valueOf(g.id), "id", "giftId").a(g.name, "giftName").a(g.img, "giftImg").a(g.price, "price", "giftPrice")
                        .a(p[1], "actualProbability", "showProbability").a(1, "timeOrNum", "giftType", "isShow"));
            }
            for (Object[] d : HUNT_DRAWS) {
                draws.add(new Rec().a(new Rec().a(d[0], "id").a(d[1], "name").a(d[2], "num", "expendTicketNum").a(TICKET, "ticketId")
                        .a(HUNT_MODEL, "activityModelId").a(HUNT, "activityId"), "modelConfig").a(prizes, "giftDtoList"));
            }
            return List.of(new Rec()
                    .a(new Rec().a(HUNT_MODEL, "id").a("寻宝", "modelName").a(1, "onShelf", "type", "expendTicketNum").a(HUNT, "activityId")
                            .a("", "imageUrl", "bannerPicture"), "activityModelDto")
                    .a(List.of(new Rec().a(TICKET, "id").a("寻宝券", "name").a(t.price, "price").a(t.id, "giftId").a(t.name, "giftName")
                            .a(t.img, "giftImg").a("", "image").a(HUNT, "activityId")), "appTicketDtoList")
                    .a(draws, "modelConfigDetailDtoList", "modelConfigDetailDtos").a(prizes, "showGiftList"));
        });
        api.on("activity/buyTicket", r -> {
            User me = r.me();
            if (!TICKET.equals(r.s("ticketId"))) throw new Fail(10190, "抽奖券不存在");
            int n = r.i("number");
            if (n <= 0) throw new Fail(10191, "请输入购买数量");
            Gift g = st.gifts.get(TICKET_GIFT);
            long cost = (long) g.price * n;
            if (me.diamond < cost) throw new Fail(10010, "星钻余额不足");
            me.diamond -= cost;
            st.bill(me.uid, -cost, 0, "diamond", "购买 " + g.name + "x" + n);
            st.giftBags.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).merge(g.id, n, Integer::sum);
            tickets.merge(me.uid, n, Integer::sum);
            return null;
        });
        api.on("activity/getHuntNum", r -> Map.of(TICKET, tickets.getOrDefault(r.me().uid, 0)));
        api.on("activity/blindBoxSendGift", r -> {
            User me = r.me();
            Room room = st.room(r.i("roomId", "roomid"));
            Object[] d = null;
            for (Object[] x : HUNT_DRAWS) if (x[0].equals(r.s("modelId"))) d = x;
            if (d == null) throw new Fail(10192, "寻宝方式不存在");
            List<User> to = receivers(st, r);
            int need = (int) d[2] * to.size();
            if (tickets.getOrDefault(me.uid, 0) < need) throw new Fail(10193, "寻宝券不足");
            tickets.merge(me.uid, -need, Integer::sum);
            for (User u : to) sendDrawn(api, st, me, room, u, "寻宝", HUNT_PRIZES, (int) d[2]);
            return null;
        });

        // ---- privilege cards: each use takes one of the day's and one of the card's uses ----
        api.on("chat/useVipCard", r -> {
            Rec card = null;
            for (Rec c : today(r.me().vipCards)) if (c.get("id").equals(r.s("id", "cardId"))) card = c;
            if (card == null) throw new Fail(10074, "特权卡不存在");
            if (!Integer.valueOf(1).equals(card.get("cardStatus"))) throw new Fail(10194, "请先开启该特权卡");
            int total = (int) Shaper.number(String.valueOf(card.get("totalRemainCount")));
            if ((int) card.get("dailyRemainCount") <= 0 || total <= 0) throw new Fail(10195, "该特权卡今日次数已用尽,请改日再试");
            card.a((int) card.get("dailyRemainCount") - 1, "dailyRemainCount").a(String.valueOf(total - 1), "totalRemainCount")
                    .a(day(), "usedOn");
            return null;
        });

        // ---- the first-recharge award and lottery ----
        api.on("user/daily/topUp/checkAwardWindow", r -> {
            User me = r.me();
            boolean show = me.awardWindow;
            me.awardWindow = false;
            return show ? 1 : 0;
        });
        api.on("user/daily/topUp/haveFirstRechargeLottery", r -> r.me().lottery == 1 ? "1" : "0");
        api.on("user/daily/topUp/firstRechargeLotteryGiftList", r -> {
            r.me();
            List<Rec> l = new ArrayList<>();
            for (Object[] p : LOTTERY) l.add(lottery(st, p));
            return l;
        });
        api.on("user/daily/topUp/firstRechargeLottery", r -> {
            User me = r.me();
            if (me.lottery != 1) throw new Fail(10196, "暂无抽奖机会");
            me.lottery = 2;
            Object[] p = draw(LOTTERY, 4);
            grant(st, me, (String) p[0], (int) p[2], (int) p[3]);
            return List.of(lottery(st, p));
        });
        api.on("user/daily/topUp/giveUpFirstRechargeLottery", r -> {
            User me = r.me();
            if (me.lottery == 1) me.lottery = 2;
            return null;
        });
        // wears the pack's dress-ups the user holds, each in place of one of its kind
        api.on("user/daily/topUp/dressUpNow", r -> {
            User me = r.me();
            if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("dressUpList")) {
                for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("dressUpList")) {
                    int id = (int) Shaper.number(e.getAsJsonObject().get("propId").getAsString());
                    if (st.bags.getOrDefault(me.uid, Map.of()).getOrDefault(id, 0) <= 0) continue;
                    int kind = (int) Shop.find(id)[2];
                    if (kind != 1) st.worn.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(kind, id);
                }
            }
            return null;
        });

        // ---- the play menu, the rooms to swipe through, medal pages, the shop's home ----
        // the room entries of the exploration (1) and the wish pool (2), both open
        api.on("chat/activitySwitch", r -> List.of(new Rec().a(1, "type", "result"), new Rec().a(2, "type").a(1, "result")));
        api.on("chat/showActivitiesOrNot", r -> true);
        // the rooms open to all (no password), the hottest first
        api.on("chat/availableRoomList", r -> {
            r.me();
            List<Room> l = new ArrayList<>();
            for (Room x : st.rooms.values()) if (x.password == null) l.add(x);
            l.sort((a, b) -> Long.compare(b.hot, a.hot));
            List<Integer> ids = new ArrayList<>();
            for (Room x : l) ids.add(x.id);
            return ids;
        });
        // a medal's page: how it is won, served from here
        Map<String, String> medalPages = new LinkedHashMap<>();
        api.on("medal/activityUrl", r -> {
            r.me();
            String[] m = Items.find(r.s("medalId", "id"));
            return medalPages.computeIfAbsent(m[0], k -> st.upload("medal-" + k + ".html", "text/html;charset=UTF-8",
                    ("<html><body><h3>" + m[1] + "</h3><p>" + m[3] + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        });
        // new arrivals: the props on sale, the latest listed first; hot: those held most
        api.on("appShop/newArrivalAndHotRecommend", r -> {
            List<Rec> fresh = new ArrayList<>(), hot = new ArrayList<>();
            Map<Integer, Integer> held = new LinkedHashMap<>();
            for (Map<Integer, Integer> b : st.bags.values()) b.forEach((id, n) -> held.merge(id, n, Integer::sum));
            for (int i = Shop.PROPS.length - 1; i >= 0; i--) if ((int) Shop.PROPS[i][5] == 1) fresh.add(Shop.prop(st, Shop.PROPS[i]));
            List<Map.Entry<Integer, Integer>> most = new ArrayList<>(held.entrySet());
            most.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<Integer, Integer> e : most) {
                Object[] p = Shop.find(e.getKey());
                if ((int) p[5] == 1 && e.getValue() > 0) hot.add(Shop.prop(st, p));
            }
            return new Rec().a(fresh, "newArrivalList").a(hot, "hotRecommendList");
        });
        // the user's currencies, by the shop's currency types (1 diamonds, 2 rubies, 3 yellow gems)
        api.on("appShop/getPropCount", r -> {
            User me = r.me();
            return List.of(currency(st, 1, "钻石", me.diamond), currency(st, 2, "红宝石", me.redFragment), currency(st, 3, "黄宝石", me.yellowFragment));
        });
        api.on("appShop/queryCategoryConfig", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Rec c : List.of(currency(st, 1, "钻石", me.diamond), currency(st, 2, "红宝石", me.redFragment), currency(st, 3, "黄宝石", me.yellowFragment))) {
                l.add(new Rec().a(c.get("id"), "id").a(c.get("fragmentName"), "name").a(4, "type").a(c, "spatiotemporalFragmentDto"));
            }
            return l;
        });
    }

    /** The first paid recharge gives the first-recharge pack and one lottery draw, and the award window to show. */
    static void recharged(State st, User u) {
        int paid = 0;
        for (State.Order o : st.orders.values()) if (o.uid == u.uid && o.kind.equals("recharge") && o.paid) paid++;
        if (paid != 1) return;
        for (Rec p : Gifts.firstRechargePack(st)) {
            grant(st, u, (String) p.get("propId"), (int) p.get("propType"), (int) Shaper.number((String) p.get("duration")));
        }
        u.lottery = 1;
        u.awardWindow = true;
    }

    /** Privilege cards with the day's uses restored when they were last used on another day. */
    static List<Rec> today(List<Rec> cards) {
        for (Rec c : cards) {
            if (c.containsKey("usedOn") && !day().equals(c.get("usedOn"))) {
                c.a((int) Shaper.number(String.valueOf(c.get("dailyCount"))), "dailyRemainCount").remove("usedOn");
            }
        }
        return cards;
    }

    /** A plain cover picture: a solid square of the colour, as a PNG. */
    static byte[] cover(int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Gives a prize by the pack's prop types: 1 diamonds, 2 and 3 a prop for the bag, 4 a gift; 0 is nothing. */
    private static void grant(State st, User u, String id, int type, int amount) {
        if (type == 1) {
            u.diamond += amount;
            st.bill(u.uid, amount, 1, "diamond", "首充奖励");
        } else if (type == 4) {
            give(st, u, "gift", (int) Shaper.number(id), amount);
        } else if (type != 0) {
            give(st, u, "prop", (int) Shaper.number(id), amount);
        }
    }

    /** Puts a prize in the user's bag or balances; answers its worth in diamonds. */
    private static long give(State st, User u, String kind, int id, int count) {
        switch (kind) {
            case "red":
                u.redFragment += count;
                return 0;
            case "yellow":
                u.yellowFragment += count;
                return 0;
            case "gift":
                st.giftBags.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).merge(id, count, Integer::sum);
                return (long) st.gifts.get(id).price * count;
            default:
                Shop.put(st, u.uid, id);
                return (int) Shop.find(id)[3];
        }
    }

    private static String name(State st, String kind, int id) {
        return kind.equals("red") ? "红宝石" : kind.equals("yellow") ? "黄宝石" : kind.equals("gift") ? st.gifts.get(id).name
                : (String) Shop.find(id)[1];
    }

    private static long price(State st, String kind, int id) {
        return kind.equals("gift") ? st.gifts.get(id).price : kind.equals("prop") ? (int) Shop.find(id)[3] : 0;
    }

    /** The records' and the preview's kinds: 1 gift, 2 frame, 3 mount (the prop's own type), 4 gems. */
    private static int type(String kind, int id) {
        return kind.equals("gift") ? 1 : kind.equals("prop") ? (int) Shop.find(id)[2] : 4;
    }

    /** One row drawn by the weights in column w. */
    private static Object[] draw(Object[][] rows, int w) {
        int sum = 0;
        for (Object[] x : rows) sum += (int) x[w];
        int ticket = RANDOM.nextInt(sum);
        for (Object[] x : rows) if ((ticket -= (int) x[w]) < 0) return x;
        return rows[rows.length - 1];
    }

    /** Sends n gifts drawn from prizes (gift id, weight) to u as a gift of me's, and shows it in the room. */
    private static void sendDrawn(ApiServer api, State st, User me, Room room, User u, String from, int[][] prizes, int n) {
        Object[][] rows = new Object[prizes.length][];
        for (int i = 0; i < prizes.length; i++) rows[i] = new Object[]{prizes[i][0], prizes[i][1]};
        for (int i = 0; i < n; i++) {
            Gift g = st.gifts.get((int) draw(rows, 1)[0]);
            Gifts.credit(api, me, room, g, 1, List.of(u));
            // the room's barrage of what came out (chatShowBlidBoxGiftBean)
            JsonObject m = new JsonObject();
            m.addProperty("mType", "blindBoxChatBarrage");
            m.addProperty("boxName", from);
            m.addProperty("giftName", g.name);
            m.addProperty("duration", 1);
            m.addProperty("random", String.valueOf(RANDOM.nextLong()));
            m.addProperty("roomId", room.id);
            m.addProperty("sendUserName", me.nickname);
            m.addProperty("sendUserHeadPortrait", me.avatar);
            m.addProperty("receiveUserName", u.nickname);
            m.addProperty("receiveUserHeadPortrait", u.avatar);
            api.push(String.valueOf(me.uid), null, String.valueOf(room.id), m.toString());
        }
    }

    private static List<User> receivers(State st, Req r) {
        List<User> to = new ArrayList<>();
        for (String id : r.list("receiveIds", "receiveId")) to.add(st.user((int) Shaper.number(id)));
        if (to.isEmpty()) throw new Fail(10051, "请选择收礼人");
        return to;
    }

    /** The bag as the gift panel lists it: gifts won (type 1, to send) and the shop's gift props (100, for the wish pool). */
    private static List<Rec> bag(State st, User u) {
        List<Rec> l = new ArrayList<>();
        st.giftBags.getOrDefault(u.uid, Map.of()).forEach((id, n) -> {
            Gift g = st.gifts.get(id);
            if (n > 0) l.add(new Rec().a(String.valueOf(id), "id").a(g.name, "itemName").a(g.img, "picture").a(g.price, "giftPrice")
                    .a(n, "count").a(1, "type"));
        });
        st.bags.getOrDefault(u.uid, Map.of()).forEach((id, n) -> {
            Object[] p = Shop.find(id);
            if ((int) p[2] == 1 && n > 0) l.add(new Rec().a(String.valueOf(id), "id").a(p[1], "itemName").a(picture(st, "prop", id), "picture")
                    .a(p[3], "giftPrice").a(n, "count").a(100, "type"));
        });
        return l;
    }

    private static long faceValue(State st, User u) {
        long sum = 0;
        for (Rec x : bag(st, u)) sum += (long) ((Number) x.get("giftPrice")).intValue() * (int) x.get("count");
        return sum;
    }

    /** The crack's state, shut again once its gate's time is up. */
    private static Rec stage(long[] crack) {
        long now = System.currentTimeMillis();
        if (crack[1] != 0 && crack[1] <= now) {
            crack[0] = CRACK;
            crack[1] = 0;
        }
        return new Rec().a(crack[1], "closeTime").a(CRACK, "bloodVolume").a(crack[0], "currentBloodVolume")
                .a(crack[1] == 0 ? 1 : 2, "type").a(now, "timestamp");
    }

    /** Whether the user's free explore of the day (from 20:00 to 20:00) is still there. */
    private static boolean free(Map<Integer, String> used, User u) {
        return !period().equals(used.get(u.uid));
    }

    private static String period() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 20 * 3_600_000L));
    }

    private static String day() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The picture of a prize: a gift's own, a prop's as the shop shows it, a currency's (1 diamonds, 2 rubies, 3 yellow gems). */
    private static String picture(State st, String kind, int id) {
        return kind.equals("gift") ? st.gifts.get(id).img : kind.equals("prop") ? st.art("round", "prop", id, null)
                : st.art("round", "currency", kind.equals("red") ? 2 : kind.equals("yellow") ? 3 : id, null);
    }

    private static Rec lottery(State st, Object[] p) {
        // propType 1 diamonds, 2 and 3 props, 4 gifts, 0 nothing won
        int type = (int) p[2];
        String picture = type == 0 ? st.art("round", "lottery", 0, null) : type == 1 ? picture(st, "currency", 1)
                : picture(st, type == 4 ? "gift" : "prop", Integer.parseInt((String) p[0]));
        return new Rec().a(p[0], "propId").a(p[1], "propName").a(p[2], "propType").a(p[3].equals(0) ? "" : String.valueOf(p[3]), "duration")
                .a(picture, "propUrl");
    }

    private static Rec currency(State st, int type, String name, long quantity) {
        return new Rec().a(String.valueOf(type), "id").a(name, "fragmentName").a(st.art("round", "currency", type, name), "fragmentIcon").a(type, "type")
                .a((double) quantity, "quantity").a(1, "status", "isShow").a(type == 1 ? 0 : 1, "isFragment");
    }
}
