// Part of the stand-in for the app's backend API server (see ApiServer): the wallet's star dust and the
// account's bindings. Star dust (the user's "money", earned one for one from the diamonds of gifts received)
// is exchanged for diamonds one for one, or withdrawn: a withdrawal needs real-name verification (which only
// a test's server.certify gives), the ID-card photos, the signed channel agreement and a bound account, takes
// no more than the day's limit, and then stays pending, as nobody is paid out here; a bank card waits for the operators' review, which nobody
// gives here. Also: the e-mail code (kept like an SMS code, under the address, and accepted once), WeChat
// binding (the code the WeChat app hands over stands for the account), real-name tokens whose results read
// the verified state, interest labels, the profile-completion reward (a chat bubble into the shop's bag), the
// VIP chat bubbles and backgrounds, feedback and ad-cooperation requests kept, and the recharge screen's
// ticker of paid Alipay recharges.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Wallet {
    private static final Random RANDOM = new Random();
    /** The least star dust a withdrawal takes, as the withdraw screen says. */
    static final int MIN_WITHDRAW = 10000;
    /** The most star dust a user may withdraw in a day. */
    static final int DAY_WITHDRAW = 50000;
    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行"};
    /** The withdrawal channels (account types 1 Alipay, 2 bank card), under one agreement. */
    private static final String[] CHANNELS = {"支付宝", "银行卡"};
    /** id, labelNo, name. */
    private static final String[][] LABELS = {{"1", "L01", "唱歌"}, {"2", "L02", "游戏"}, {"3", "L03", "旅行"},
            {"4", "L04", "电影"}, {"5", "L05", "美食"}, {"6", "L06", "运动"}, {"7", "L07", "读书"}, {"8", "L08", "摄影"},
            {"9", "L09", "二次元"}, {"10", "L10", "宠物"}, {"11", "L11", "音乐"}, {"12", "L12", "健身"}};
    static final int MAX_LABELS = 10;
    /** The shop's prop that completing the profile brings: a chat bubble (Shop's 糖果气泡). */
    private static final int INFO_GIFT = 401;
    static final int INFO_GIFT_SCHEDULE = 80;
    /** Chat bubbles and backgrounds: id, name, VIP level needed (and a bubble's mark, its drawables r_cb/l_cb + mark). */
    private static final String[][] BUBBLES = {{"1", "星空气泡", "1", "qpk0"}, {"2", "流光气泡", "3", "qpk1"}, {"3", "至尊气泡", "6", "qpk2"}};
    private static final String[][] BACKGROUNDS = {{"1", "星河夜空", "1"}, {"2", "樱花小径", "3"}, {"3", "云端城堡", "6"}};

    private Wallet() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        // recharges paid by Alipay (platform 0), the latest first, for the recharge screen's ticker
        api.on("user/getAlipayTopUpReward", r -> {
            r.me();
            List<Rec> l = new ArrayList<>();
            for (State.Order o : st.orders.values()) {
                if (o.paid && o.platform == 0 && o.kind.equals("recharge")) {
                    l.add(0, new Rec().a(st.users.get(o.uid).nickname, "nickname").a(o.diamonds + "星钻", "giftName"));
                }
            }
            return l;
        });
        api.on("user/moneyToDiamond", r -> {
            User me = r.me();
            long n = (long) Shaper.number(r.s("money"));
            if (n <= 0) throw new Fail(10100, "请输入兑换数量");
            if (n > me.money) throw new Fail(10101, "星尘余额不足");
            me.money -= n;
            me.diamond += n;
            st.bill(me.uid, -n, 0, "money", "兑换星钻");
            st.bill(me.uid, n, 1, "diamond", "星尘兑换");
            return null;
        });

        // ---- withdrawal ----
        Map<Integer, String[]> idCards = new HashMap<>(); // uid -> the ID card's two photos
        Set<Integer> agreed = new HashSet<>();
        Map<Integer, List<Rec>> withdrawals = new HashMap<>(); // uid -> records, the latest first
        api.on("user/getBankList", r -> {
            List<Rec> l = new ArrayList<>();
            for (int i = 0; i < BANKS.length; i++) {
                if (BANKS[i].contains(r.s("bankName"))) l.add(new Rec().a(i + 1, "id").a(BANKS[i], "bankName"));
            }
            return l;
        });
        api.on("user/bindBankCard", r -> {
            User me = r.me();
            if (me.isCert == 0) throw new Fail(10020, "请先完成实名认证");
            if (!r.s("bankCard").matches("\\d{12,19}")) throw new Fail(10102, "请输入正确的银行卡号");
            if (r.i("number") < 1 || r.i("number") > BANKS.length) throw new Fail(10103, "请选择开户银行");
            me.bankCard = r.s("bankCard");
            return null;
        });
        // switch 1 opens withdrawal to Alipay, 2 to a bank card
        api.on("user/getFunctionSwitchStatus", r -> r.i("switchType") == 1 || r.i("switchType") == 2);
        api.on("user/getUserWithdrawalBindingInfo", r -> bindings(r.me()));
        api.on("withdrawalChannel/getOnShelfChannel", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (String c : CHANNELS) {
                l.add(new Rec().a(1, "status").a(agreed.contains(me.uid) ? 1 : 0, "agreementStatus")
                        .a(c + "提现服务协议", "agreementName").a(st.baseUrl + "contract/withdraw", "agreementUrl"));
            }
            return l;
        });
        api.on("withdrawalChannel/operationAgreement", r -> {
            agreed.add(r.me().uid);
            return null;
        });
        api.on("cash/queryCashOrderTax", r -> {
            r.me();
            long n = (long) Shaper.number(r.s("money"));
            if (n <= 0) throw new Fail(10104, "请输入提现数量");
            return tax(n);
        });
        ApiServer.Handler info = r -> {
            User me = r.me();
            return new Rec().a(me.money, "money", "canCarry").a(me.alipay, "alipayacount").a(me.bankCard, "bankCard")
                    .a(MIN_WITHDRAW, "minMoney");
        };
        api.on("user/queryCashOutInfo", info);
        api.on("user/queryCashOut", info);
        // the ID card's photos, from the upload screen a refusal 10024 opens (idCardCertification) or sent alone
        ApiServer.Handler idCard = r -> {
            User me = r.me();
            String front = r.s("infoPage", "positiveMaterialPicture"), back = r.s("emblemPage", "negativeMaterialPicture");
            if (front.isEmpty() || back.isEmpty()) throw new Fail(10105, "请上传身份证正反面照片");
            idCards.put(me.uid, new String[]{front, back});
            return null;
        };
        api.on("user/uploadUseridCard", idCard);
        api.on("user/idCardCertification", idCard);
        api.on("user/cashOut", r -> {
            User me = r.me();
            if (me.isCert == 0) throw new Fail(10020, "提现需先完成实名认证");
            // 10024 sends the app to upload the ID card
            if (!idCards.containsKey(me.uid)) throw new Fail(10024, "请先上传身份证照片");
            if (!agreed.contains(me.uid)) throw new Fail(10106, "请先阅读并同意提现协议");
            Rec account = null;
            for (Rec b : bindings(me)) if (b.get("id").equals(r.s("userAccountId"))) account = b;
            if (account == null) throw new Fail(10107, "请选择提现渠道");
            if ((int) account.get("status") != 1) throw new Fail(10108, "银行卡审核中，暂不可提现");
            long n = (long) Shaper.number(r.s("money"));
            if (n < MIN_WITHDRAW) throw new Fail(10109, "最小提现星尘为" + MIN_WITHDRAW);
            if (n > me.money) throw new Fail(10110, "星尘余额不足");
            if (n > dayQuota(st, me)) throw new Fail(10197, "超出本日剩余可提现星尘");
            me.money -= n;
            st.bill(me.uid, -n, 0, "money", "提现");
            Rec t = tax(n);
            // status 1: waiting to be processed, which nobody does here
            withdrawals.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(0, new Rec().a(String.valueOf(n), "money")
                    .a(t.get("pay"), "actualAmount").a(t.get("afterTaxAmount"), "afterTaxAmount").a(t.get("tax"), "personalTax", "taxPayable")
                    .a("0.00", "valueAddedTax", "additionalTax", "receivedPersonalTax", "receivedValueAddedTax", "receivedAdditionalTax")
                    .a("1", "status").a("", "remarks").a(State.now(), "createdTime"));
            return null;
        });
        api.on("user/getWithdrawalRecord", r -> r.page(withdrawals.getOrDefault(r.me().uid, List.of())));

        // ---- bindings of the account ----
        api.on("user/sendEmailCode", r -> {
            User me = r.me();
            String email = r.s("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(10111, "请输入正确的邮箱");
            for (User u : st.users.values()) if (u != me && email.equalsIgnoreCase(u.email)) throw new Fail(10112, "该邮箱已被其他账号绑定");
            st.smsCodes.put(email, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });
        api.on("user/bindEmail", r -> {
            User me = r.me();
            Accounts.useCode(st, r.s("email"), r.s("code"));
            me.email = r.s("email");
            return null;
        });
        Map<Integer, String> wechat = new HashMap<>(); // uid -> the WeChat account bound
        api.on("user/bindWeChat", r -> {
            User me = r.me();
            String code = r.s("code");
            if (code.isEmpty()) throw new Fail(10113, "微信授权失败");
            for (Map.Entry<Integer, String> e : wechat.entrySet()) {
                if (e.getKey() != me.uid && e.getValue().equals(code)) throw new Fail(10114, "该微信已绑定其他账号");
            }
            wechat.put(me.uid, code);
            me.openType = "WeChat";
            return "";
        });
        api.on("user/removeWechat", r -> {
            User me = r.me();
            if (wechat.remove(me.uid) == null) throw new Fail(10115, "尚未绑定微信");
            me.openType = "";
            return null;
        });

        // ---- real-name verification: a token for the verifier (whose face check isn't here); results read
        // whether the user is verified, which only server.certify makes so ----
        Map<String, Integer> tickets = new HashMap<>(); // certify id -> uid
        ApiServer.Handler token = r -> {
            User me = r.me();
            if (me.isCert == 1) throw new Fail(10116, "您已完成实名认证");
            if (r.path.contains("FinancialGrade")) {
                if (r.s("certName").isEmpty()) throw new Fail(10117, "请输入姓名");
                if (!r.s("certNo").matches("\\d{17}[\\dXx]")) throw new Fail(10118, "身份证号码格式不正确");
            }
            String id = "CERT" + UUID.randomUUID().toString().replace("-", "");
            tickets.put(id, me.uid);
            return id;
        };
        api.on("user/getCertificationToken", token);
        api.on("user/getFinancialGradeCertificationToken", token);
        ApiServer.Handler result = r -> {
            User me = r.me();
            String id = r.s("certifyId", "certificationId");
            if (!id.isEmpty() && !Integer.valueOf(me.uid).equals(tickets.get(id))) throw new Fail(10119, "认证记录不存在");
            if (me.isCert == 0) throw new Fail(10120, "实名认证未通过");
            return "";
        };
        api.on("user/getCertificationResult", result);
        api.on("user/getFinancialGradeCertificationResult", result);
        api.on("user/certCallback", result);

        // ---- profile: interest labels and the reward for completing it ----
        Map<Integer, List<String>> labels = new HashMap<>(); // uid -> chosen labels' numbers
        api.on("user/userLabelList", r -> {
            r.me();
            List<Rec> l = new ArrayList<>();
            for (String[] x : LABELS) l.add(new Rec().a(x[0], "id").a(x[1], "labelNo").a(x[2], "name").a(false, "check"));
            return l;
        });
        api.on("user/choiceLabel", r -> {
            User me = r.me();
            List<String> chosen = new ArrayList<>();
            for (String id : r.list("ids")) {
                String[] x = null;
                for (String[] y : LABELS) if (y[0].equals(id)) x = y;
                if (x == null) throw new Fail(10121, "标签不存在");
                if (!chosen.contains(x[1])) chosen.add(x[1]);
            }
            if (chosen.size() > MAX_LABELS) throw new Fail(10122, "最多选择" + MAX_LABELS + "个标签");
            labels.put(me.uid, chosen);
            return null;
        });
        api.on("user/userLabel", r -> {
            List<Rec> l = new ArrayList<>();
            for (String no : labels.getOrDefault(r.me().uid, List.of())) l.add(new Rec().a(no, "labelNo"));
            return l;
        });
        api.on("user/sendInfoGift", r -> {
            User me = r.me();
            if (me.infoGift) throw new Fail(10123, "奖励已领取");
            if ((int) schedule(me).get("current") < INFO_GIFT_SCHEDULE) {
                throw new Fail(10124, "资料完成度达到" + INFO_GIFT_SCHEDULE + "%后可领取");
            }
            me.infoGift = true;
            Shop.put(st, me.uid, INFO_GIFT);
            return new Rec().a(String.valueOf(INFO_GIFT), "userBubbleId");
        });

        // ---- chat bubbles and backgrounds, each for VIPs of a level ----
        Map<Integer, String[]> bubbleOf = new HashMap<>(), backgroundOf = new HashMap<>();
        api.on("chatPreference/getChatBubbleList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (String[] b : BUBBLES) {
                l.add(new Rec().a(b[0], "chatBubbleId").a(b[1], "name").a(Integer.parseInt(b[2]), "needLevel").a(b[3], "chatBubbleMark")
                        .a(bubbleOf.get(me.uid) == b, "selected"));
            }
            return l;
        });
        api.on("chatPreference/bgImageList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (String[] b : BACKGROUNDS) {
                l.add(new Rec().a(Integer.parseInt(b[0]), "bgdid").a(b[1], "name").a(Integer.parseInt(b[2]), "needLevel").a("", "background")
                        .a(backgroundOf.get(me.uid) == b, "selected"));
            }
            return l;
        });
        api.on("chatPreference/setChatBubble", r -> choose(r, BUBBLES, r.s("chatBubbleId"), bubbleOf));
        api.on("chatPreference/setBgImage", r -> choose(r, BACKGROUNDS, r.s("bgId"), backgroundOf));
        // my bubble and background, and the other user's bubble, for a chat with him
        api.on("chatPreference/getPreference", r -> {
            User me = r.me();
            String[] b = bubbleOf.get(me.uid), bg = backgroundOf.get(me.uid), other = bubbleOf.get(r.i("otherUserId"));
            return new Rec().a(String.valueOf(me.uid), "userId").a(b == null ? "" : b[0], "chatBubbleId").a(b == null ? "" : b[3], "chatBubbleMark")
                    .a("", "chatBubbleUrl", "bgUrl").a(bg == null ? 0 : Integer.parseInt(bg[0]), "bgId")
                    .a(other == null ? "" : other[3], "otherChatBubbleMark");
        });

        // diamonds may be given in rooms (user/diamondSendToSomeone)
        api.on("user/getDiamondSwitchStatus", r -> true);
        // settings: requests the operators read, kept
        List<Rec> requests = new ArrayList<>();
        api.on("user/adCooperation", r -> {
            requests.add(new Rec().a(r.me().uid, "uid").a("adCooperation", "kind").a(new LinkedHashMap<>(r.p), "request"));
            return null;
        });
        api.on("user/askAquestion", r -> {
            requests.add(new Rec().a(r.me().uid, "uid").a("feedback", "kind").a(new LinkedHashMap<>(r.p), "request"));
            return null;
        });
    }

    /** How complete a profile is: the share of head (one put up, not the server's placeholder), nickname, gender, birthday, signature, album and voice filled in. */
    static Rec schedule(User u) {
        boolean[] filled = {!u.avatar.isEmpty() && !u.avatar.contains("/art/"), !u.nickname.isEmpty(), u.gender != 0, !u.birthday.isEmpty(),
                !u.autograph.isEmpty(), !u.album.isEmpty(), !u.voice.isEmpty()};
        int n = 0;
        for (boolean f : filled) if (f) n++;
        int current = n * 100 / filled.length;
        return new Rec().a(current, "current").a(current + "%", "scheduleRadio");
    }

    /** The accounts a user may withdraw to: his Alipay account (id 1) and his bank card (id 2, under review). */
    private static List<Rec> bindings(User u) {
        List<Rec> l = new ArrayList<>();
        if (!u.alipay.isEmpty()) l.add(new Rec().a(1, "accountType").a(u.alipay, "card").a("1", "id").a(1, "status"));
        if (!u.bankCard.isEmpty()) l.add(new Rec().a(2, "accountType").a(u.bankCard, "card").a("2", "id").a(0, "status"));
        return l;
    }

    /** The star dust u may still withdraw today: the day's limit less today's withdrawals. */
    static long dayQuota(State st, User u) {
        long left = DAY_WITHDRAW;
        for (State.Bill b : st.bills) {
            if (b.uid == u.uid && b.description.equals("提现") && b.time.startsWith(State.now().substring(0, 10))) left += b.amount;
        }
        return Math.max(0, left);
    }

    /**
     * The tax on a withdrawal of star dust (a yuan for each hundred): no service fee; income tax on labour pay,
     * none up to 800 yuan, then 20% of what is above 800, or of 80% of pay above 4000.
     */
    private static Rec tax(long stardust) {
        double pay = stardust / (double) Gifts.DIAMONDS_PER_YUAN;
        double tax = pay <= 800 ? 0 : (pay <= 4000 ? pay - 800 : pay * 0.8) * 0.2;
        return new Rec().a(String.valueOf(stardust), "afterFeeStardust").a(money(pay), "pay").a(money(tax), "tax")
                .a(money(pay - tax), "afterTaxAmount")
                .a(new Rec().a(money(tax), "personalTax").a("0.00", "valueAddedTax", "additionalTax"), "taxDetail");
    }

    private static String money(double yuan) {
        return String.format(java.util.Locale.ROOT, "%.2f", yuan);
    }

    /** Puts on (or, with cancel 1, takes off) a bubble or background; one above the user's VIP level is refused. */
    private static Object choose(Req r, String[][] items, String id, Map<Integer, String[]> chosen) {
        User me = r.me();
        String[] item = null;
        for (String[] x : items) if (x[0].equals(id)) item = x;
        if (item == null) throw new Fail(10125, "装扮不存在");
        if (r.i("cancel") == 1) {
            chosen.remove(me.uid, item);
            return null;
        }
        int need = Integer.parseInt(item[2]);
        boolean vip = me.vipLevel > 0 && me.vipEnd > System.currentTimeMillis();
        if (!vip || me.vipLevel < need) throw new Fail(10126, "VIP" + need + "及以上可使用");
        chosen.put(me.uid, item);
        return null;
    }
}
