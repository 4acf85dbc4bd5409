// Part of the stand-in for the app's backend API server (see ApiServer): gifts, wallet and orders. Sending a
// gift costs the sender diamonds and adds to the receiver's gift records and charm and to the room's
// rankings; bills record each change. A recharge, VIP, nobility or other purchase only creates an order:
// the stand-in never pays it (ApiServer.payOrder, a test's own call, may).
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Bill;
import com.p.server.State.Gift;
import com.p.server.State.GiftRecord;
import com.p.server.State.Order;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gifts {
    /** Diamonds bought with one yuan, as the recharge screen's tiers show them. */
    static final int DIAMONDS_PER_YUAN = 100;
    /** Recharges a verified user may start in a day. */
    static final int TOP_UPS_PER_DAY = 10;
    /** The most a user may recharge in a day, in yuan. */
    static final int DAY_TOP_UP_YUAN = 5000;

    private Gifts() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        api.on("gift/getGift", r -> {
            r.me();
            List<Rec> l = new ArrayList<>();
            for (Gift g : st.gifts.values()) l.add(st.gift(g));
            return l;
        });
        // the 贵族 tab: a gift locked (isLock 1) for a user below its level shows its giftDescribe in place of the
        // panel's send button. That is every user here: buying nobility only makes an order, which grants none
        api.on("gift/getNobleGift", r -> {
            r.me();
            List<Rec> l = new ArrayList<>();
            for (Gift g : st.nobleGifts.values()) l.add(st.gift(g).a(1, "isLock").a(nobleOnly(g), "giftDescribe"));
            return l;
        });
        api.on("chat/giveLiveGift", r -> {
            User me = r.me();
            Room room = st.room(r.i("roomid", "roomId"));
            Gift noble = st.nobleGifts.get(r.i("giftId"));
            if (noble != null) throw new Fail(10199, nobleOnly(noble));
            Gift g = st.gifts.get(r.i("giftId"));
            if (g == null) throw new Fail(10050, "礼物不存在");
            int count = Math.max(1, r.i("giftCount", "count"));
            List<User> to = new ArrayList<>();
            for (String id : r.list("receiveIds", "receiveId", "uid")) to.add(st.user((int) Shaper.number(id)));
            if (to.isEmpty()) throw new Fail(10051, "请选择收礼人");
            long each = (long) g.price * count, cost = each * to.size();
            if (me.diamond < cost) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= cost;
            st.bill(me.uid, -cost, 0, "diamond", "送出礼物 " + g.name + "x" + count * to.size());
            credit(api, me, room, g, count, to);
            return new Rec().a(me.diamond, "diamond", "balance");
        });
        api.on("user/diamondSendToSomeone", r -> {
            User me = r.me();
            User u = st.user(r.i("toUserId", "userId"));
            long n = (long) Shaper.number(r.s("diamond"));
            if (n <= 0) throw new Fail(10053, "请输入赠送数量");
            if (me.diamond < n) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= n;
            u.diamond += n;
            st.bill(me.uid, -n, 0, "diamond", "转赠给 " + u.nickname);
            st.bill(u.uid, n, 1, "diamond", "收到 " + me.nickname + " 转赠");
            return null;
        });
        api.on("user/queryUserWallet", r -> {
            User me = r.me();
            return new Rec().a(me.diamond, "diamond").a(me.money, "money", "canCarry").a(Wallet.dayQuota(st, me), "dayQuota")
                    .a(me.luckyStar, "LuckyStar").a(me.alipay, "alipayacount");
        });
        // withdrawal: the Alipay account it pays to, and the withdrawal contract, which is signed through the e-signing
        // service that isn't here; its page is a plain one (status 2 until real-name verification, then 0: unsigned)
        api.on("user/bindAliPay", r -> {
            User me = r.me();
            if (r.s("alipayAcount").isEmpty()) throw new Fail(10021, "请输入支付宝账号");
            me.alipay = r.s("alipayAcount");
            return null;
        });
        api.on("user/getUserDalongContractNew", r -> new Rec().a(r.me().isCert == 0 ? 2 : 0, "status")
                .a(st.baseUrl + "contract/withdraw", "url"));
        // a bill row's totalAmount is unsigned: the bill list puts "-" before an outgoing one (income 0), "+" before others
        ApiServer.Handler bills = r -> {
            User me = r.me();
            String currency = r.s("currencyType", "type");
            List<Rec> l = new ArrayList<>();
            for (Bill b : st.bills) {
                if (b.uid != me.uid || (r.has("income") && r.i("income") != b.income)) continue;
                if (!currency.isEmpty() && !currency.equals(b.currency) && !currency.equals(b.currency.equals("diamond") ? "1" : "2")) continue;
                l.add(new Rec().a(b.description, "description", "descDetail", "changeTypeName").a(b.income, "income")
                        .a(Math.abs(b.amount), "totalAmount").a(b.amount, "amount").a((b.amount > 0 ? "+" : "") + b.amount, "addSubDesc")
                        .a("余额：" + b.balance, "currentNumberDesc")
                        .a(b.time, "payoffTime", "createdTime", "createTime"));
            }
            return r.page(l);
        };
        api.on("user/queryUserBill", bills);
        api.on("user/getWalletDetails", bills);
        // gifts the user (or userId) received, one row per gift, and the received and sent records
        api.on("user/giftWall", r -> {
            User u = r.who("userId", "uid");
            Map<Integer, Rec> rows = new LinkedHashMap<>();
            for (GiftRecord gr : st.giftRecords) {
                if (gr.to != u.uid) continue;
                Rec row = rows.computeIfAbsent(gr.giftId, k -> st.gift(st.gifts.get(k)).a(0, "giftCount")
                        .sub("sendUser", st.user(st.users.get(gr.from), null)));
                row.a((int) Shaper.number(row.get("giftCount")) + gr.count, "giftCount");
            }
            return r.page(new ArrayList<>(rows.values()));
        });
        api.on("user/giftWallList", r -> r.page(records(st, r.who("userId", "uid"), true)));
        api.on("user/sendGiftList", r -> r.page(records(st, r.who("userId", "uid"), false)));
        // hiding takes records off one's own list only: the other side still sees them
        api.on("user/hideGiftWallByUser", r -> hide(st, r, true));
        api.on("user/hideSendGiftListByUser", r -> hide(st, r, false));
        // listType is the kind (1 wealth: what users gave, 2 charm: what they received, 3 rooms: what was given
        // in them), type the period (1 today, 4 this week, 2 this month, else all time)
        ApiServer.Handler ranking = r -> {
            User me = r.me();
            int kind = r.i("listType");
            Room ownRoom = st.ownRoom(me.uid);
            Integer mine = kind != 3 ? Integer.valueOf(me.uid) : ownRoom == null ? null : ownRoom.id;
            String since = since(r.i("type"));
            Map<Integer, Long> scores = new HashMap<>();
            for (GiftRecord gr : st.giftRecords) {
                int who = kind == 2 ? gr.to : kind == 3 ? gr.roomId : gr.from;
                if (gr.time.compareTo(since) >= 0 && (kind != 3 || st.rooms.containsKey(who))) scores.merge(who, gr.value, Long::sum);
            }
            // only those with a score are listed; the viewer's own line (his room's, on the room list) tells his
            // place, or how far he is from the last
            List<Rec> rows = new ArrayList<>();
            long last = 0, score = mine == null ? 0 : scores.getOrDefault(mine, 0L);
            Integer place = null;
            for (Map.Entry<Integer, Long> e : State.ranked(scores)) {
                if (e.getKey().equals(mine)) place = rows.size() + 1;
                rows.add(ranked(st, kind, e.getKey(), me).a(e.getValue(), "score", "value", "scount").a(rows.size() + 1, "rank", "ranking", "sortNumber"));
                if (place == null) last = e.getValue();
            }
            Object own = mine == null ? Shaper.NULL : ranked(st, kind, mine, me).a(score, "scount").a(place == null ? Shaper.NULL : place, "sortNumber")
                    .a(Math.max(0, last - score + (place == null ? 1 : 0)), "distance");
            return new Rec().a(rows, "dataList", "list").a(own, "rankingListDto");
        };
        api.on("user/rankingList", ranking);
        api.on("user/rankingListNew", ranking);
        // purchases: an unpaid order that the app hands to the payment SDK, which isn't here
        api.on("user/topUp", r -> order(st, r, "recharge", (long) (Shaper.number(r.s("totalMoney", "money")) * 100)));
        api.on("appVip/buyVip", r -> Items.buyVip(st, r));
        api.on("user/buyNobility", r -> order(st, r, "nobility", 0));
        api.on("order/getOrderInfo", r -> {
            Order o = st.orders.get(r.s("orderId"));
            if (o == null || o.uid != r.me().uid) throw new Fail(10054, "订单不存在");
            return new Rec().a(o.no, "orderId", "id").a(o.paid ? 1 : 0, "status", "payStatus").a(o.amount / 100.0, "totalMoney", "price");
        });
        // the first-recharge gift pack: diamonds, a seven-day frame and three of the cheapest gift
        api.on("user/daily/topUp/firstRechargeGiftList", r -> {
            r.me();
            return firstRechargePack(st);
        });
        // whether the user has paid a recharge yet
        api.on("small/user/getUserInfo", r -> {
            User me = r.me();
            boolean paid = false;
            for (Order o : st.orders.values()) paid |= o.uid == me.uid && o.kind.equals("recharge") && o.paid;
            return st.user(me, me).a(paid ? 1 : 0, "rechargeUser");
        });
        // the recharges left today: none before real-name verification
        api.on("user/unauthorizedTopUp", r -> {
            User me = r.me();
            int today = 0;
            for (Order o : st.orders.values()) if (o.uid == me.uid && o.kind.equals("recharge") && o.time.startsWith(State.now().substring(0, 10))) today++;
            return new Rec().a(me.isCert, "isCert").a(me.isCert == 0 ? 0 : Math.max(0, TOP_UPS_PER_DAY - today), "count");
        });
        // the recharge screen's day limit and what was recharged today, in yuan
        api.on("user/topUpIsHidden", r -> new Rec().a(0, "isHidden").a(DAY_TOP_UP_YUAN, "wechatTopupQuota")
                .a(toppedUpToday(st, r.me()) / 100, "wechatTopupCombination"));
    }

    /**
     * Credits count of gift g from me to each receiver, however it was paid for: the sender's wealth, the
     * receivers' charm, income and gift records, the room's rankings and hotness and its PK's and auction's scores;
     * and shows it in the room: a gift message for each receiver (CtGift, with the seats' new scores), the new
     * online list and heat, and the PKs' and auction's new scores.
     */
    static void credit(ApiServer api, User me, Room room, Gift g, int count, List<User> to) {
        State st = api.state;
        long each = (long) g.price * count, cost = each * to.size();
        me.wealth += cost;
        room.contribution.merge(me.uid, cost, Long::sum);
        room.hot += cost;
        for (User u : to) {
            GiftRecord gr = new GiftRecord();
            gr.from = me.uid;
            gr.to = u.uid;
            gr.giftId = g.id;
            gr.count = count;
            gr.roomId = room.id;
            gr.value = each;
            st.giftRecords.add(0, gr);
            u.charm += each;
            u.money += each;
            room.charm.merge(u.uid, each, Long::sum);
            st.bill(u.uid, each, 1, "money", "收到礼物 " + g.name + "x" + count);
            RoomPlay.scorePk(room, me, u, each);
        }
        List<?> seats = (List<?>) st.room(room, null).get("chatHosts");
        for (User u : to) {
            Rec receiver = new Rec().a(String.valueOf(u.uid), "receiveId").a(u.nickname, "receiveName").a(u.avatar, "receiveHeadPortrait");
            Rec msg = Rooms.said(me).a(String.valueOf(me.uid), "sendUserId").a(me.avatar, "sendUserHeadPortrait")
                    .a(me.level, "level").a(me.charmLevel, "charmLevel").a(me.vipLevel, "vipLevel").a(me.vipLevel > 0 ? 1 : 0, "isVip")
                    .a(room.contribution.get(me.uid), "scount").a(u.nickname, "receiveName").a(u.avatar, "receiveHeadPortrait")
                    .a(seats, "chatHosts").a(new Rec().a(receiver, "chatGiftUserDto")
                            .a(List.of(st.gift(g).a(count, "giftCount")), "dataList"), "dataList");
            Rooms.push(api, room, me.uid, "CtGift", msg, com.p.component_data.bean.CustomGiftMsg.class);
        }
        Rooms.pushOnline(api, room, me.uid);
        if (room.pk != null) RoomPlay.pushPk(api, room, me.uid, "internalPk");
        RoomPlay.scoreAuction(api, room, me.uid, to, each);
        st.gifted.accept(room, me.uid);
    }

    /** Why a user below the noble gift's level may not give it. */
    private static String nobleOnly(Gift g) {
        return "贵族" + g.noble + "级及以上可赠送";
    }

    /** The first-recharge gift pack (Events gives it with the first paid recharge). */
    static List<Rec> firstRechargePack(State st) {
        Gift g = st.gifts.values().iterator().next();
        List<Rec> l = new ArrayList<>();
        l.add(new Rec().a("1", "propId").a("钻石", "propName").a(1, "propType").a("100", "duration").a(st.art("round", "prop", 1, null), "propUrl"));
        l.add(new Rec().a("203", "propId").a("首充头像框", "propName").a(2, "propType").a("7", "duration").a(st.art("round", "prop", 203, null), "propUrl"));
        l.add(new Rec().a(String.valueOf(g.id), "propId").a(g.name, "propName").a(4, "propType").a("3", "duration").a(g.img, "propUrl"));
        return l;
    }

    static Rec order(State st, Req r, String kind, long cents) {
        // financePlatform 1 is WeChat Pay (a WxPayInfo answer), 0 Alipay (AliPayInfo)
        r.answerAs = r.i("financePlatform", "platform") == 1 ? "WxPayInfo" : "AliPayInfo";
        User me = r.me();
        if (kind.equals("recharge") && cents <= 0) throw new Fail(10056, "请选择充值金额");
        if (kind.equals("recharge") && toppedUpToday(st, me) + cents > DAY_TOP_UP_YUAN * 100L) throw new Fail(10198, "超出今日充值限额");
        Order o = st.order(me, kind, cents, cents * DIAMONDS_PER_YUAN / 100, r.i("financePlatform", "platform"));
        // the app hands "data" to the payment SDK; there is none here, so nothing ever pays it
        return new Rec().a(Long.parseLong(o.no), "orderId").a(o.no, "outTradeNo", "prepayid", "prepayId")
                .a("", "sign", "appid", "partnerid", "noncestr", "timestamp", "package").a(o.amount / 100.0, "totalMoney");
    }

    /** The recharges u paid today, in cents. */
    private static long toppedUpToday(State st, User u) {
        long cents = 0;
        for (Order o : st.orders.values()) {
            if (o.uid == u.uid && o.kind.equals("recharge") && o.paid && o.time.startsWith(State.now().substring(0, 10))) cents += o.amount;
        }
        return cents;
    }

    /** The first day of a ranking's period: 1 today, 4 this week, 2 this month; all time for others. */
    private static String since(int period) {
        LocalDate d = LocalDate.now();
        return period == 1 ? d.toString() : period == 4 ? d.with(DayOfWeek.MONDAY).toString() : period == 2 ? d.withDayOfMonth(1).toString() : "";
    }

    /** A ranking's line: a room on the room list (kind 3), named and pictured as a user's line is, else a user. */
    private static Rec ranked(State st, int kind, int id, User viewer) {
        if (kind != 3) {
            // one who switched on this list's mystery-man switch (charm or wealth) shows to others as 神秘人
            User u = st.users.get(id);
            boolean hidden = id != viewer.uid && "1".equals(u.privacy.get(kind == 2 ? "charmSwitch" : "wealthSwitch"));
            Rec user = st.user(u, viewer).a(hidden ? 1 : 0, "isAnonymous");
            return hidden ? user.a("神秘人", "nickName").a("", "headPortrait") : user;
        }
        Rec room = st.room(st.rooms.get(id), viewer);
        return room.a(room.get("theme"), "nickName").a(room.get("cover"), "headPortrait");
    }

    private static Object hide(State st, Req r, boolean received) {
        User me = r.me();
        List<String> ids = List.of(r.s("flagIds").split(","));
        for (GiftRecord gr : st.giftRecords) {
            if (!ids.contains(String.valueOf(gr.id))) continue;
            if (received && gr.to == me.uid) gr.hiddenTo = true;
            if (!received && gr.from == me.uid) gr.hiddenFrom = true;
        }
        return null;
    }

    private static List<Rec> records(State st, User u, boolean received) {
        List<Rec> l = new ArrayList<>();
        for (GiftRecord gr : st.giftRecords) {
            if ((received ? gr.to : gr.from) != u.uid || (received ? gr.hiddenTo : gr.hiddenFrom)) continue;
            User other = st.users.get(received ? gr.from : gr.to);
            Rec row = st.user(other, null);
            row.putAll(st.gift(st.gifts.get(gr.giftId)));
            row.a(gr.count, "giftCount", "count").a(gr.value, "charm", "wealth", "value").a(gr.time, "createdTime", "createTime")
                    .a(String.valueOf(gr.id), "id");
            l.add(row);
        }
        return l;
    }
}
