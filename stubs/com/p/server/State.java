// Part of the stand-in for the app's backend API server (see ApiServer): everything it knows, in memory,
// from a small seed (users, rooms, gifts, banners, room types) and what requests have done since, and the
// records that answers are shaped from.
package com.p.server;

import com.p.server.Shaper.Rec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    /** A user; gender 0 until the new user's profile is filled in, which is how the app tells a new account. */
    static final class User {
        int uid, gender, level = 1, charmLevel = 1, vipLevel, voiceTime, isCert, isHost;
        String mobile, password, nickname, avatar = "", birthday = "2000-01-01", autograph = "", voice = "",
                background = "", invitationCode = "", alipay = "", email = "", openType = "", bankCard = "";
        long diamond, money, wealth, charm;
        /** Interstellar source stones, rubies and yellow gems, and lucky stars (Events). */
        long sourceStone, redFragment, yellowFragment, luckyStar;
        /** The first-recharge lottery (0 none, 1 open, 2 drawn or given up) and the award window still to show. */
        int lottery;
        boolean awardWindow;
        boolean fresh, infoGift;
        long vipEnd;
        int vipExperience;
        final List<String> medals = new ArrayList<>();
        final List<Rec> vipCards = new ArrayList<>();
        String signedOn = "", vipSignedOn = "";
        int signDay;
        final String created = now();
        final List<String> album = new ArrayList<>();
        final Set<Integer> follows = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        /** Rooms entered, the latest first. */
        final List<Integer> recent = new ArrayList<>();
        final Map<Integer, String> remarks = new HashMap<>();
        final Map<String, String> privacy = new LinkedHashMap<>();
        /** Users whose visitor lists leave out this user's visits (his hidden footprints). */
        final Set<Integer> stealthed = new LinkedHashSet<>();
    }

    static final class Seat {
        int uid, locked, muted, boss;
    }

    static final class Room {
        int id, owner, type = 1, micMode = 1, auction, blindStage;
        /** The host's dispatched order (its demand), null when none is open. */
        String demand;
        String theme, cover = "", notice = "", greeting = "", background = "", password, game = "";
        long hot;
        /** The host's seat (0) and eight more; chat types 2 and 3 add the boss seat (9), as the room screens read them. */
        Seat[] seats = new Seat[0];
        final Set<Integer> admins = new LinkedHashSet<>(), superAdmins = new LinkedHashSet<>(),
                muted = new LinkedHashSet<>(), black = new LinkedHashSet<>(), online = new LinkedHashSet<>(),
                collectors = new LinkedHashSet<>();
        final List<Integer> applies = new ArrayList<>();
        final Map<Integer, Long> contribution = new HashMap<>(), charm = new HashMap<>();
        /** Invitations to a seat a manager sent (his CtInviteMic) and the invitee has not used: invitee's uid to {manager's uid, seat}. */
        final Map<Integer, int[]> invites = new HashMap<>();
        /** The auction ranking's scores since it opened: what each user received (its hosts) and gave (its bosses). */
        final Map<Integer, Long> auctionHosts = new HashMap<>(), auctionBosses = new HashMap<>();
        /** The room's activity posters by id: name, icon, image, status (2 shown to members, 1 off). */
        final Map<Integer, Rec> posters = new LinkedHashMap<>();
        /** The in-room PK under way (theme, end time, contestants), null when none. */
        Rec pk;
        /** Blind-date choices of this round: chooser's uid to the seat number he chose (null: no one). */
        final Map<Integer, Integer> choices = new HashMap<>();

        Room() {
            type(type);
        }

        /** Makes the room of chat type t, with that type's seats; the seats it had keep who is on them. */
        void type(int t) {
            type = t;
            Seat[] s = java.util.Arrays.copyOf(seats, t == 2 || t == 3 ? 10 : 9);
            for (int i = 0; i < s.length; i++) if (s[i] == null) s[i] = new Seat();
            seats = s;
        }
    }

    static final class Gift {
        /** noble: the nobility level a noble gift needs, 0 for the others. */
        int id, price, type, noble;
        String name, img;
    }

    static final class GiftRecord {
        private static int seq;
        final int id = ++seq;
        int from, to, giftId, count, roomId;
        long value;
        /** Hidden from the sender's or the receiver's list. */
        boolean hiddenFrom, hiddenTo;
        final String time = now();
    }

    static final class Bill {
        int uid, income;
        /** The change, and the balance of its currency after it. */
        long amount, balance;
        String description, currency;
        final String time = now();
    }

    static final class Order {
        String no;
        int uid, platform;
        long amount, diamonds;
        String kind;
        boolean paid;
        final String time = now();
    }

    static final class Dynamic {
        int id, uid, type, shares;
        /** Who may see it, as the poster chose (Dynamics.visible). */
        int permission;
        String content = "", imgs = "", video = "", audio = "", circleId = "", labelId = "";
        int audioTime;
        final String time = now();
        final Set<Integer> likes = new LinkedHashSet<>(), sharers = new LinkedHashSet<>();
        boolean deleted;
    }

    static final class Comment {
        int id, dynamicId, uid, parent, replyTo, type, audioTime;
        String content = "", url = "";
        final String time = now();
    }

    static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    String baseUrl = "";
    /** The latest release of the app; code 1 is the build the app itself reports. */
    Rec version = new Rec().a(1, "code").a("1.0.0", "versionName").a("", "description", "url").a(0, "isForcedUpdate");
    int nextUid = 1000001, nextRoom = 100001, nextId = 1;
    /** The stock room backgrounds (选择背景's pictures, served from here); a room has the first from the start. */
    final List<String> roomBackgrounds = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Set<String> replaced = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** Rooms' homepage recommendation slots (RoomPlay). */
    final Map<Integer, RoomPlay.Slot> slots = new LinkedHashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    /** The gift panel's 贵族 tab, apart from the others: no one here may give them (Gifts). */
    final Map<Integer, Gift> nobleGifts = new LinkedHashMap<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Dynamic> dynamics = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Rec> reports = new ArrayList<>();
    final List<int[]> visits = new ArrayList<>();
    final List<String> visitTimes = new ArrayList<>();
    final List<Rec> banners = new ArrayList<>(), roomTypes = new ArrayList<>();
    /** The name of the guild a user is a member of, null when none; Circles keeps the guilds. */
    java.util.function.Function<User, String> guildName = u -> null;
    final Map<String, Upload> uploads = new HashMap<>();
    /** Each user's bag: props (uid -> prop id -> count) and dress-ups worn (uid -> prop type -> prop id), Shop's; gifts won (uid -> gift id -> count), Events'. */
    final Map<Integer, Map<Integer, Integer>> bags = new LinkedHashMap<>(), worn = new LinkedHashMap<>(), giftBags = new LinkedHashMap<>();
    /** When the props in each bag run out (uid -> prop id -> time in ms), Shop's; a prop that lasts has none. */
    final Map<Integer, Map<Integer, Long>> ends = new LinkedHashMap<>();
    /** Whether a user plays for a guild (a union player, whom programmes may be ordered from); Circles knows its members. */
    java.util.function.IntPredicate unionPlayer = uid -> false;
    /** What follows a gift in a room, from its sender (RoomPk: the contests' new scores pushed). */
    java.util.function.ObjIntConsumer<Room> gifted = (room, sender) -> { };
    /** What other parts add to a room's record (RoomPk: the contests between rooms, switches), applied last. */
    final List<java.util.function.BiConsumer<Room, Rec>> roomViews = new ArrayList<>();

    State() {
        String[][] people = {{"13800000001", "星河", "2"}, {"13800000002", "清风", "1"}, {"13800000003", "小鹿", "2"},
                {"13800000004", "阿杰", "1"}};
        for (String[] p : people) {
            User u = newUser(p[0], "123456");
            u.nickname = p[1];
            u.gender = Integer.parseInt(p[2]);
            u.fresh = false;
            u.diamond = 5000;
        }
        String[] types = {"派对", "交友", "娱乐", "电台"};
        for (int i = 0; i < types.length; i++) {
            roomTypes.add(new Rec().a(i + 1, "id", "type", "roomType", "roomtype").a(types[i], "name", "typeName", "title"));
        }
        String[] names = {"星河派对", "清风交友", "小鹿的电台", "心动相亲"};
        int[] owners = {1000001, 1000002, 1000003, 1000002}, chatTypes = {1, 2, 4, 3};
        for (int i = 0; i < names.length; i++) {
            // the last is a blind-date room (chat type 3), also 清风's
            Room r = newRoom(owners[i], names[i], chatTypes[i]);
            r.notice = "欢迎来到" + names[i];
            r.hot = 100 * (3 - i);
        }
        String[][] gs = {{"玫瑰", "1"}, {"棒棒糖", "10"}, {"爱心", "52"}, {"跑车", "520"}, {"城堡", "1314"},
                {"贵族徽章", "99", "1"}, {"王者权杖", "999", "3"}, {"帝王皇冠", "3344", "5"}};
        for (String[] g : gs) {
            Gift x = new Gift();
            x.noble = g.length > 2 ? Integer.parseInt(g[2]) : 0;
            Map<Integer, Gift> m = x.noble == 0 ? gifts : nobleGifts;
            x.id = m.size() + (x.noble == 0 ? 1 : 101); // noble gifts from 101 on
            x.name = g[0];
            x.price = Integer.parseInt(g[1]);
            x.img = "";
            m.put(x.id, x);
        }
        for (int i = 1; i <= 2; i++) {
            banners.add(new Rec().a(i, "id").a("", "shuffling", "imageUrl", "img", "image", "picture", "cover")
                    .a("活动" + i, "title", "name").a(i == 1 ? 3 : 0, "type", "jumpType").a("", "url", "jumpUrl")
                    .a(i == 1 ? 100001 : 0, "roomId")); // the first opens 星河派对 (type 3), the other nothing
        }
    }

    /** Sets the server's own address, and the seed's pictures, which the server serves there (Art). */
    void base(String url) {
        baseUrl = url;
        for (User u : users.values()) if (u.avatar.isEmpty()) u.avatar = art("round", "user", u.uid, null);
        for (int rgb : new int[]{0x312E81, 0x7C2D12, 0x14532D}) {
            roomBackgrounds.add(upload("room-background-" + roomBackgrounds.size() + ".png", "image/png", Events.cover(rgb)));
        }
        for (Room r : rooms.values()) if (r.cover.isEmpty()) r.cover = art("square", "room", r.id, null);
        for (Room r : rooms.values()) if (r.background.isEmpty()) r.background = roomBackgrounds.get(0);
        for (Gift g : gifts.values()) if (g.img.isEmpty()) g.img = art("round", "gift", g.id, g.name);
        for (Gift g : nobleGifts.values()) if (g.img.isEmpty()) g.img = art("round", "gift", g.id, g.name);
        for (Rec b : banners) b.a(art("banner", "banner", b.get("id"), null), "shuffling", "imageUrl", "img", "image", "picture", "cover");
    }

    /** A placeholder picture of shape for the thing kind/id, with word on it or none, as the server serves it (Art). */
    String art(String shape, String kind, Object id, String word) {
        return Art.url(baseUrl, shape, kind, id, word);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    User newUser(String mobile, String password) {
        User u = new User();
        u.uid = nextUid++;
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + u.uid;
        u.invitationCode = Integer.toString(u.uid, 36).toUpperCase();
        u.fresh = true;
        if (!baseUrl.isEmpty()) u.avatar = art("round", "user", u.uid, null);
        users.put(u.uid, u);
        return u;
    }

    User user(int uid) {
        User u = users.get(uid);
        if (u == null) throw new ApiServer.Fail(10001, "用户不存在");
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** A new token for u; u's earlier tokens stop working (417). */
    String login(User u) {
        sessions.entrySet().removeIf(e -> {
            if (e.getValue() == u.uid) replaced.add(e.getKey());
            return e.getValue() == u.uid;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.uid);
        ApiServer.imAccount(u);
        return token;
    }

    Room newRoom(int owner, String theme, int type) {
        Room r = new Room();
        r.id = nextRoom++;
        r.owner = owner;
        r.theme = theme;
        r.type(type);
        if (!baseUrl.isEmpty()) r.cover = art("square", "room", r.id, null);
        if (!baseUrl.isEmpty()) r.background = roomBackgrounds.get(0);
        rooms.put(r.id, r);
        return r;
    }

    Room room(int id) {
        Room r = rooms.get(id);
        if (r == null) throw new ApiServer.Fail(10002, "房间不存在");
        return r;
    }

    Room ownRoom(int uid) {
        for (Room r : rooms.values()) if (r.owner == uid) return r;
        return null;
    }

    String upload(String name, String type, byte[] bytes) {
        String key = (nextId++) + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, new Upload(type, bytes));
        return baseUrl + "files/" + key;
    }

    void bill(int uid, long amount, int income, String currency, String description) {
        Bill b = new Bill();
        b.uid = uid;
        b.amount = amount;
        b.income = income;
        b.currency = currency;
        b.description = description;
        b.balance = currency.equals("money") ? users.get(uid).money : users.get(uid).diamond;
        bills.add(0, b);
    }

    Order order(User u, String kind, long amount, long diamonds, int platform) {
        Order o = new Order();
        o.no = String.valueOf(20_000_001L + orders.size());
        o.uid = u.uid;
        o.kind = kind;
        o.amount = amount;
        o.diamonds = diamonds;
        o.platform = platform;
        orders.put(o.no, o);
        return o;
    }

    /** Marks an order paid and credits what it bought; only a test's own call reaches this. */
    boolean pay(String no) {
        Order o = orders.get(no);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = users.get(o.uid);
        if (o.kind.startsWith("vip:")) {
            Items.openVip(this, u, Integer.parseInt(o.kind.substring(4)));
        } else {
            u.diamond += o.diamonds;
            bill(u.uid, o.diamonds, 1, "diamond", "充值");
            Events.recharged(this, u);
        }
        return true;
    }

    String role(Room r, int uid) {
        if (r.owner == uid) return "Owner";
        if (r.superAdmins.contains(uid)) return "SuperAdmin";
        if (r.admins.contains(uid)) return "Admin";
        return "Member";
    }

    boolean manages(Room r, int uid) {
        return !"Member".equals(role(r, uid));
    }

    int seatOf(Room r, int uid) {
        for (int i = 0; i < r.seats.length; i++) if (r.seats[i].uid == uid) return i;
        return -1;
    }

    // ---- records that answers are shaped from ----

    Rec user(User u, User viewer) {
        boolean follow = viewer != null && viewer.follows.contains(u.uid);
        boolean fan = viewer != null && u.follows.contains(viewer.uid);
        Room own = ownRoom(u.uid);
        Rec r = new Rec()
                .a(String.valueOf(u.uid), "uid", "userId", "id", "showUserId", "strUid", "bid")
                .a(u.nickname, "nickname", "nickName", "userName", "username", "name", "nikeName")
                .a(u.avatar, "headPortrait", "headImg", "headPic", "avatar", "headUrl", "photo")
                .a(u.gender, "gender", "sex").a(u.birthday, "birthday").a(u.autograph, "autograph", "sign", "signature")
                .a(u.level, "level", "wealthLevel").a(u.charmLevel, "charmLevel").a(u.vipLevel, "vipLevel")
                .a(u.vipLevel > 0 ? 1 : 0, "isVip").a(u.mobile, "mobile", "phone").a(u.isCert, "isCert").a(u.isHost, "isHost")
                .a(followers(u.uid), "fansCount", "fansNum").a(u.follows.size(), "followCount", "followNum", "attentionCount")
                // as the me tab shows them: who visited him (最近访客), and whom he visited (浏览足迹)
                .a(visitorsOf(u.uid), "intervieweeCount").a(visited(u.uid), "visitorCount")
                .a(follow ? 1 : 0, "isFollow", "isAttention", "isFans", "isFallow")
                .a(viewer != null && viewer.stealthed.contains(u.uid) ? 1 : 0, "isStealth", "hide")
                // as the feed reads it: 0 oneself (no follow button), 1 a stranger, 2 a fan, 3 followed, 4 friends
                .a(viewer == null || viewer == u ? 0 : follow ? (fan ? 4 : 3) : fan ? 2 : 1, "userRelationship", "relationship")
                .a(String.join(",", u.album), "photoAlbum").a(u.album, "photoAlbumList", "albumPictures")
                .a(u.voice, "voice").a(u.voiceTime, "voiceTime", "voiceDuration").a(u.background, "homepageBackground")
                // his voice intro as the edit screen reads it: none until one is uploaded, which passes review at once (status 1)
                .a(u.voice.isEmpty() ? Shaper.NULL : new Rec().a(u.voice, "voice").a(u.voiceTime, "voiceDuration").a(1, "status"), "userVoiceBean")
                .a(u.created, "createTime", "createdTime", "registerTime").a(u.invitationCode, "invitationCode")
                .a(u.charm, "charm", "charmValue").a(u.wealth, "wealth", "wealthValue")
                .a(own == null ? 0 : own.id, "roomId", "roomid")
                // a guild's member plays for it (its programmes may be ordered from him) and shows its name
                .a(guildName.apply(u) == null ? "" : guildName.apply(u), "unionName").a(guildName.apply(u) == null ? 0 : 1, "isUnionPlayer")
                .a(1, "isShowGalaxyRelationship"); // the relation network shows on every profile
        // no remark is none (null), which the chat screens read as "show no remark"
        if (viewer != null && viewer.remarks.containsKey(u.uid)) r.a(viewer.remarks.get(u.uid), "remarksName", "remark");
        else r.a(Shaper.NULL, "remarksName");
        return r;
    }

    /** The signed-in user's own full record, as login and "me" answers carry it. */
    Rec mine(User u, String token) {
        Rec r = user(u, null).a(u.diamond, "diamond", "balance").a(u.money, "money", "income")
                .a(u.isCert, "isCert").a(u.fresh ? 1 : 0, "isNewUser", "newUser", "isNew")
                .a(1, "isMessageSwitch") // every user may close his private messages (the privacy screen's switch)
                .a(u.email, "email").a(u.openType, "openType").a(u.bankCard, "bankCard").a(u.alipay, "aliPayAcount")
                .a(Wallet.schedule(u), "userInfoSchedule").a(u.infoGift ? 1 : 0, "hasTakenInfoGift")
                .a(u.sourceStone, "sourceStone").a(u.redFragment, "redFragment").a(u.yellowFragment, "yellowFragment");
        if (token != null) {
            r.a(token, "token").a("sig" + u.uid, "userSig").a("trtc" + u.uid, "userTrtcSig", "trtcSig");
        }
        return r;
    }

    int followers(int uid) {
        int n = 0;
        for (User u : users.values()) if (u.follows.contains(uid)) n++;
        return n;
    }

    int visitorsOf(int uid) {
        Set<Integer> seen = new HashSet<>();
        for (int[] v : visits) if (v[1] == uid && !users.get(v[0]).stealthed.contains(uid)) seen.add(v[0]);
        return seen.size();
    }

    /** The users uid visited (his browse history), each once. */
    int visited(int uid) {
        Set<Integer> seen = new HashSet<>();
        for (int[] v : visits) if (v[0] == uid) seen.add(v[1]);
        return seen.size();
    }

    Rec seat(Room r, int i) {
        Seat s = r.seats[i];
        Rec rec = s.uid == 0 ? new Rec().a("", "uid", "userId", "nickname", "headPortrait") : user(users.get(s.uid), null);
        return rec.a(i, "index", "pos", "microphoneNum", "micPosition").a(s.locked, "lockMicrophone")
                .a(s.muted, "closeMicrophone").a(s.boss, "bossLocation").a(s.locked == 1 ? 2 : 0, "seatStatus")
                .a(s.uid == 0 ? 0 : 1, "microphoneStatus").a(r.charm.getOrDefault(s.uid, 0L), "giftScore")
                .a(s.uid == 0 ? "" : role(r, s.uid), "role").a(s.uid != 0 && unionPlayer.test(s.uid) ? 1 : 0, "isUnionPlayer")
                .a(r.choices.containsKey(s.uid) ? 1 : r.blindStage == 2 && s.uid != 0 ? -1 : 0, "isChooseOther")
                .a(Shaper.NULL, "redisBlindDateChooseDto"); // no choice (RoomPk shows the one made)
    }

    Rec room(Room r, User viewer) {
        User owner = users.get(r.owner);
        List<Rec> seats = new ArrayList<>(), seated = new ArrayList<>();
        List<String> heads = new ArrayList<>();
        for (int i = 0; i < r.seats.length; i++) {
            seats.add(seat(r, i));
            if (r.seats[i].uid != 0) {
                heads.add(users.get(r.seats[i].uid).avatar);
                seated.add(seats.get(i));
            }
        }
        List<Rec> top = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : ranked(r.contribution)) top.add(user(users.get(e.getKey()), null).a(e.getValue(), "scount"));
        Rec rec = new Rec()
                .a(r.id, "roomid", "roomId", "id", "showRoomId", "chatRoomId")
                .a(String.valueOf(r.id), "streamId") // the IM group its users join (TRTCVoiceRoom), where its messages go
                .a(r.theme, "theme", "roomName", "title", "name").a(r.cover.isEmpty() ? owner.avatar : r.cover, "cover", "roomCover", "ctCover", "icon")
                .a(r.notice, "notice", "announcement").a(r.greeting, "greeting").a(r.background, "background", "bgdid")
                .a(r.type, "type", "chatType", "roomType", "roomtype", "roomCate")
                .a(r.password == null ? 0 : 1, "isEncryption", "isLock")
                // whether the room may be locked: any but a party room (type 1), whose gift panel and plays a lock would hide
                .a(r.type == 1 ? 0 : 1, "isPasswordRoom")
                // a party room (type 1) runs programmes: its 节目单 shows, where its mic users' programmes are ordered
                .a(r.type == 1, "isProgram")
                .a(r.hot, "hot", "scount", "hotValue", "hotNum").a(r.online.size(), "onlineNum", "onlineCount", "number")
                .a(String.valueOf(r.owner), "uid", "userId", "ownerId", "hostUid").a(r.micMode, "microphoneWay")
                .a(seats, "chatHosts", "microList").a(seated, "microphoneHostList").a(heads, "headPortraits")
                .a(r.collectors.size(), "fansCount", "collectionCount").a(top, "contributeList")
                .a(String.valueOf(r.admins), "adminSet").a(r.auction, "auction").a(RoomPlay.auctionInfo(this, r), "auctionInfo").a(r.blindStage, "blindDateType")
                .a(r.pk == null ? 0 : 1, "activityType").a(r.pk == null ? Shaper.NULL : r.pk, "appInternalActivity")
                .a(r.demand == null ? Shaper.NULL : new Rec().a(r.id, "roomId").a(r.demand, "demand"), "distributeLeafletsDto").a(r.password == null ? "" : r.password, "password")
                .a(Shaper.NULL, "radioStationPkDto").a(RoomPlay.gameVo(r) == null ? 0 : 1, "isGameRoom").a(RoomPlay.gameVo(r) == null ? Shaper.NULL : RoomPlay.gameVo(r), "gameVo")
                .sub("host", user(owner, viewer)).sub("owner", user(owner, viewer));
        if (viewer != null) {
            rec.a(role(r, viewer.uid), "role").a(r.collectors.contains(viewer.uid) ? 1 : 0, "isCollection", "isCollect")
                    .a(r.muted.contains(viewer.uid) ? 1 : 0, "isBanned", "isForbid");
        }
        for (java.util.function.BiConsumer<Room, Rec> v : roomViews) v.accept(r, rec);
        return rec;
    }

    static List<Map.Entry<Integer, Long>> ranked(Map<Integer, Long> m) {
        List<Map.Entry<Integer, Long>> l = new ArrayList<>(m.entrySet());
        l.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return l;
    }

    Rec gift(Gift g) {
        return new Rec().a(g.id, "id", "giftId").a(g.name, "giftName", "name").a(g.img, "giftImg", "img", "icon", "giftUrl")
                .a("", "giftIcon") // the panel's corner tag (a new or lucky gift's), which no gift here has
                .a(g.price, "giftPrice", "price", "diamond", "giftValue").a(g.type, "giftType").a(1, "count")
                .a(Shaper.NULL, "shelfTime", "downTime");
    }

    Rec dynamic(Dynamic d, User viewer) {
        User u = users.get(d.uid);
        int commentCount = 0;
        for (Comment c : comments.values()) if (c.dynamicId == d.id) commentCount++;
        Rec r = user(u, viewer);
        r.keySet().removeAll(List.of("id", "createTime", "createdTime"));
        Room circle = rooms.get((int) Shaper.number(d.circleId)); // a circle is a collected room
        return r.a(circle == null ? "" : circle.theme, "circleName").a(circle == null ? "" : circle.cover, "circleImage")
                .a(d.id, "id", "dynamicId").a(d.content, "content").a(d.imgs, "imgs", "images").a(d.video, "video")
                .a(d.audio, "audio", "url").a(d.audioTime, "audioTime").a(d.type, "type").a(d.time, "createTime", "createdTime", "time")
                .a(d.likes.size(), "zanCount", "likeCount").a(viewer != null && d.likes.contains(viewer.uid) ? 1 : 0, "isZan", "isLike")
                .a(commentCount, "commentCount").a(d.shares, "shareCount").a(d.circleId, "circleId").a(d.labelId, "lableId", "labelId")
                .a(Dynamics.label(d.labelId), "lableName", "labelName")
                .sub("user", user(u, viewer));
    }

    Rec comment(Comment c, User viewer) {
        User u = users.get(c.uid);
        Rec r = user(u, viewer);
        r.keySet().removeAll(List.of("id", "createTime", "createdTime", "type"));
        r.a(c.id, "id", "commentId", "dynamicCommentId").a(c.dynamicId, "dynamicId").a(c.content, "content")
                .a(c.url, "url").a(c.type, "type").a(c.audioTime, "audioTime").a(c.time, "createTime", "createdTime")
                .a(c.parent, "lastId", "parentId").a(dynamics.containsKey(c.dynamicId) && dynamics.get(c.dynamicId).uid == c.uid,
                        "dynamicAuthor", "isDynamicAuthor");
        if (c.replyTo != 0) {
            User to = users.get(c.replyTo);
            r.a(String.valueOf(to.uid), "lastUid").a(to.nickname, "lastNickname", "lastName");
        }
        List<Rec> replies = new ArrayList<>();
        for (Comment x : comments.values()) if (x.parent == c.id) replies.add(comment(x, viewer));
        return r.a(replies, "nodes", "nextNodes", "children", "replyList").a(replies.size(), "nodesCount", "replyCount");
    }
}
