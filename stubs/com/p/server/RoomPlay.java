// Part of the stand-in for the app's backend API server (see ApiServer): the things done inside a room besides
// seats and chat: a room's homepage recommendation slots (each use of a slot spends one of its count); red
// packets, numbered from 1 as they are sent, paid from the sender's diamonds and split evenly among the first
// grabbers (the last share takes the remainder), once each; the host's dispatched order and in-room auction
// ranking, which the room's owner, admins or the host on seat 0 open and close (it ranks the gifts received and
// given in the room while it is open, pushed to the room as they come); the programme catalogue (a small
// seed), from which each user picks the programmes he offers on mic and each room's managers pick the hall's;
// programme orders for the users on mic, paid from the buyer's diamonds (shared by those users), waiting until
// the room's runner puts them on stage one at a time and ends them (the room hears of it by an IM message);
// blind-date rounds, which the room's runner moves through their stages 0 to 3 (and back), with the seated
// users' heart choices in stage 2; the in-room PK between two or more seated users, for a set number of minutes,
// each scoring the gifts he receives in it (his biggest givers listed), pushed to the room as it starts, scores
// and ends;
// a room's background-music play lists, kept by its managers and the users on its seats, and the uploaded songs
// on them; a room's game (opened, switched, closed by its runner, the room told by IM), invitations to it sent
// to one's friends (both follow each other), to the users in the room or to the whole server (each invitee told
// by IM), which hold while the room plays that game; rooms looking for players for ninety seconds, found by players matching the game;
// the game service's sign-in (a one-time code traded for a token that names the user). The game engine itself
// is not here.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomPlay {
    private RoomPlay() {
    }

    /** One of a room's three recommendation slots: its kind (1 to 3), remaining count and on/off state. */
    static final class Slot {
        int id, room, type, count, on;
    }

    static final class Packet {
        int id, room, sender, money, number, left;
        String name;
        final String time = State.now();
        final Map<Integer, Integer> taken = new LinkedHashMap<>();
    }

    static void register(ApiServer api) {
        State st = api.state;
        Map<Integer, Slot> slots = st.slots;
        // every seed room holds each kind of slot a few times, as if its owner had bought them
        for (Room room : st.rooms.values()) {
            for (int type = 1; type <= 3; type++) {
                Slot s = new Slot();
                s.id = slots.size() + 1;
                s.room = room.id;
                s.type = type;
                s.count = 4 - type;
                slots.put(s.id, s);
            }
        }
        packets(api, st);
        programmes(api, st);
        playLists(api, st);
        gameInvites(api, st);
        java.util.Timer timer = new java.util.Timer("in-room PK", true);
        api.stops.add(timer::cancel);
        api.on("chat/activity/startInternalPk", r -> {
            Room room = hosted(r);
            if (room.pk != null) throw new Fail(10070, "房间正在PK中");
            List<Rec> contestants = new ArrayList<>();
            for (String uid : r.list("idList")) {
                int id = (int) Shaper.number(uid);
                if (st.seatOf(room, id) < 0) throw new Fail(10071, "PK成员需在麦上");
                User u = st.user(id);
                contestants.add(new Rec().a(u.uid, "uid").a(u.nickname, "nickName").a(u.avatar, "headPortrait").a(0, "score")
                        .a(new ArrayList<Rec>(), "bossList"));
            }
            if (contestants.size() < 2) throw new Fail(10072, "请选择两位成员进行pk");
            int minutes = r.i("duration");
            if (minutes <= 0 || minutes > 60) throw new Fail(10073, "PK时间不正确");
            Rec pk = new Rec().a(r.s("theme"), "theme").a(System.currentTimeMillis() + minutes * 60_000L, "endTime").a(contestants, "list");
            room.pk = pk;
            pushPk(api, room, r.me().uid, "internalPk");
            // its time up, the PK ends by itself
            timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    synchronized (st) {
                        if (room.pk == pk) endPk(api, room, room.owner);
                    }
                }
            }, minutes * 60_000L);
            return null;
        });
        api.on("chat/activity/endInternalPk", r -> {
            Room room = hosted(r);
            if (room.pk != null) endPk(api, room, r.me().uid);
            return null;
        });
        api.on("chat/blindDate/stateSwitch", r -> {
            Room room = hosted(r);
            room.blindStage = (room.blindStage + 1) % 4;
            if (room.blindStage == 0) room.choices.clear();
            pushStage(api, room, r.me().uid, "chatBlindDateStateSwitch");
            return null;
        });
        api.on("chat/blindDate/stageRollback", r -> {
            Room room = hosted(r);
            if (room.blindStage == 0) throw new Fail(10066, "已是第一个环节");
            room.blindStage--;
            if (room.blindStage < 2) room.choices.clear();
            pushStage(api, room, r.me().uid, "chatBlindDateStateRollback");
            return null;
        });
        // the chooser names the seat he chose (chooseMicrophoneNum) and its user (blindDateUserId); microphoneNum is his own;
        // 取消 sends user "0" and no seat: he chooses no one (kept as null), and his seat reads 未选择 at the reveal
        api.on("chat/blindDate/choose", r -> {
            Room room = room(r);
            int me = r.me().uid, seat = r.i("chooseMicrophoneNum");
            boolean none = r.s("blindDateUserId").equals("0") && !r.has("chooseMicrophoneNum");
            if (room.blindStage != 2) throw new Fail(10067, "当前不是心动选择环节");
            if (st.seatOf(room, me) < 0) throw new Fail(10068, "上麦后才能选择");
            if (!none && (seat < 1 || seat >= room.seats.length || room.seats[seat].uid == 0 || room.seats[seat].uid == me
                    || !String.valueOf(room.seats[seat].uid).equals(r.s("blindDateUserId")))) {
                throw new Fail(10069, "请选择心动麦位");
            }
            room.choices.put(me, none ? null : seat);
            return null;
        });
        api.on("chat/sendOrders", r -> {
            String demand = r.s("description").trim();
            if (demand.isEmpty()) throw new Fail(10065, "请输入派单要求");
            return demand(api, hosted(r), r.me().uid, demand);
        });
        api.on("chat/completeDistributeLeaflets", r -> demand(api, hosted(r), r.me().uid, null));
        api.on("chat/activity/startAuction", r -> auction(api, hosted(r), r.me().uid, 1));
        api.on("chat/activity/endAuction", r -> auction(api, hosted(r), r.me().uid, 0));
        api.on("chat/getRecommendList", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (Slot s : slots.values()) {
                if (s.room == room.id) l.add(new Rec().a(s.id, "id").a(s.type, "type").a(s.count, "silentQuantity").a(s.on, "useStatus"));
            }
            return l;
        });
        api.on("chat/updateRecommendStatus", r -> {
            User me = r.me();
            Slot s = slots.get(r.i("id"));
            if (s == null) throw new Fail(10002, "推荐位不存在");
            if (!st.manages(st.room(s.room), me.uid)) throw new Fail(10030, "没有权限");
            if (s.on == 0 && s.count <= 0) throw new Fail(10060, "推荐次数不足");
            if (s.on == 0) s.count--;
            s.on = 1 - s.on;
            return null;
        });
    }

    private static void packets(ApiServer api, State st) {
        List<Packet> packets = new ArrayList<>();
        api.on("redEnvelope/sendRedEnvelope", r -> {
            User me = r.me();
            Room room = room(r);
            int money = r.i("money"), number = r.i("redEnvelopeNumber");
            if (money < 1000 || number < 1 || number > 20) throw new Fail(10061, "红包金额或个数不正确");
            if (me.diamond < money) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= money;
            st.bill(me.uid, -money, 0, "diamond", "发送红包");
            Packet p = new Packet();
            p.id = packets.size() + 1;
            p.room = room.id;
            p.sender = me.uid;
            p.money = p.left = money;
            p.number = number;
            p.name = r.s("redEnvelopeName");
            packets.add(p);
            return null;
        });
        api.on("redEnvelope/getRedEnvelope", r -> {
            User me = r.me();
            int id = r.i("redEnvelopeId");
            if (id < 1 || id > packets.size()) throw new Fail(10062, "红包不存在");
            Packet p = packets.get(id - 1);
            if (p.taken.containsKey(me.uid)) throw new Fail(10063, "你已经抢过这个红包了");
            if (p.taken.size() >= p.number) throw new Fail(10064, "手慢了，红包已抢完");
            int share = p.taken.size() == p.number - 1 ? p.left : p.money / p.number;
            p.left -= share;
            p.taken.put(me.uid, share);
            me.diamond += share;
            st.bill(me.uid, share, 1, "diamond", "抢到红包");
            return new Rec().a(share, "money");
        });
        api.on("redEnvelope/redEnvelopeList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Packet p : packets) if (p.sender == me.uid) l.add(0, packet(p, me, p.money));
            return r.page(l);
        });
        api.on("redEnvelope/redEnvelopesReceivedList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Packet p : packets) if (p.taken.containsKey(me.uid)) l.add(0, packet(p, st.user(p.sender), p.taken.get(me.uid)));
            return r.page(l);
        });
    }

    private static void programmes(ApiServer api, State st) {
        // kind, name, remark, and the unit a turn is counted in (calCountCat: 2 minutes, 4 songs)
        String[][] seed = {{"唱歌", "点歌", "主持人演唱一首歌", "4"}, {"唱歌", "对唱", "与主持人合唱一首歌", "4"},
                {"才艺", "讲故事", "讲一个睡前故事", "2"}, {"才艺", "模仿秀", "模仿一位明星", "2"}};
        // each programme is ordered at one of two levels, paid with a gift's price in diamonds
        List<Rec> levels = new ArrayList<>();
        for (int id : new int[]{2, 3}) {
            State.Gift g = st.gifts.get(id);
            levels.add(new Rec().a(g.id, "giftId").a(g.price, "giftPrice").a(g.name, "giftName").a(g.img, "giftLink").a(1, "orderNum"));
        }
        List<Rec> catalogue = new ArrayList<>();
        for (String[] x : seed) {
            catalogue.add(new Rec().a(catalogue.size() + 1, "id", "pcId").a(x[0], "typeName").a(x[1], "name").a(x[2], "content", "remark")
                    .a(levels, "gifts").a(x[3].equals("4") ? "1首" : "1分钟", "calCountName").a(1, "calCount").a(Integer.parseInt(x[3]), "calCountCat").a(Shaper.NULL, "hostFeeId", "sponsorshipFeeId"));
        }
        Map<Integer, List<String>> personal = new LinkedHashMap<>(), hall = new LinkedHashMap<>();
        api.on("program/getPersonProgramme", r -> grouped(catalogue, personal.getOrDefault(r.me().uid, List.of())));
        api.on("program/getHallProgramme", r -> grouped(catalogue, hall.getOrDefault(room(r).id, List.of())));
        api.on("program/updateUserPersonProgramme", r -> {
            List<String> ids = new ArrayList<>();
            if (r.json != null && r.json.isJsonArray()) r.json.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            personal.put(r.me().uid, ids);
            return null;
        });
        api.on("program/updateUserHallProgramme", r -> {
            hall.put(hosted(r).id, r.list("ids"));
            return null;
        });
        api.on("program/getUserPersonProgramme", r -> {
            List<Rec> l = new ArrayList<>();
            for (String uid : r.list("userIds")) {
                // his programmes by kind, each kind under its name, as the room's list shows them
                Map<Object, Rec> kinds = new LinkedHashMap<>();
                for (Rec p : chosen(catalogue, personal.getOrDefault(Integer.parseInt(uid), List.of()))) {
                    ((List<Rec>) kinds.computeIfAbsent(p.get("typeName"), k -> new Rec().a(k, "typeName")
                            .a(new ArrayList<Rec>(), "programPersonProgrammes")).get("programPersonProgrammes")).add(p);
                }
                l.add(new Rec().a(uid, "programUserId").a(new ArrayList<>(kinds.values()), "programPersonProgrammeVos"));
            }
            return l;
        });
        api.on("program/getUserHallProgramme", r -> List.of(new Rec().a(chosen(catalogue, hall.getOrDefault(room(r).id, List.of())),
                "programHallProgrammeDtoList")));
        api.on("program/getProgrammeDetails", r -> {
            r.me();
            for (Rec p : catalogue) if (p.get("id").equals(r.i("id"))) return p;
            throw new Fail(10081, "节目不存在");
        });
        // monopolising a mic user's programmes: a gift's price for each turn
        List<Rec> monopoly = new ArrayList<>();
        for (int id : new int[]{4, 5}) {
            State.Gift g = st.gifts.get(id);
            monopoly.add(new Rec().a(monopoly.size() + 1, "id").a(g.id, "giftId").a(g.price, "giftPrice").a(g.name, "giftName")
                    .a(g.img, "giftImg").a(monopoly.size() + 1, "times").a("包场" + (monopoly.size() + 1) + "次", "describes", "remark"));
        }
        api.on("program/programMonopoly", r -> monopoly);
        // orders: status 0 waiting, 1 on stage, 2 done; paid from the buyer's diamonds and shared by the mic users
        List<Rec> orders = new ArrayList<>();
        api.on("program/createOrder", r -> {
            User me = r.me();
            Room room = room(r);
            List<String> mics = new ArrayList<>(r.list("microUserIds"));
            if (r.i("type") == 1) mics = List.of(r.s("anchorId"));
            for (String uid : mics) if (st.seatOf(room, (int) Shaper.number(uid)) < 0) throw new Fail(10082, "当前主播不在麦位上");
            if (mics.isEmpty()) throw new Fail(10082, "麦上暂无主播");
            int num = Math.max(1, r.i("num"));
            Rec program, gift;
            if (Boolean.parseBoolean(r.s("isMonopoly"))) {
                gift = find(monopoly, r.i("pmId"), "包场");
                program = new Rec().a(0, "id").a("包场", "name").a("次", "calCountName");
            } else {
                program = find(catalogue, r.i("programId"), "节目");
                List<Rec> gifts = (List<Rec>) program.get("gifts");
                if (num > gifts.size()) throw new Fail(10081, "节目不存在");
                gift = gifts.get(num - 1);
                num = 1;
            }
            long cost = (long) (int) gift.get("giftPrice") * num * (r.i("type") == 0 ? mics.size() : 1);
            if (me.diamond < cost) throw new Fail(10052, "钻石余额不足，请充值");
            me.diamond -= cost;
            st.bill(me.uid, -cost, 0, "diamond", "点节目 " + program.get("name"));
            List<Rec> users = new ArrayList<>();
            for (String uid : mics) {
                User u = st.user((int) Shaper.number(uid));
                u.money += cost / mics.size();
                users.add(new Rec().a(String.valueOf(u.uid), "userId").a(u.avatar, "headImg").a(u.nickname, "name").a(u.gender, "sex"));
            }
            String id = String.valueOf(st.nextId++);
            // the order's gifts: num of its gift for each mic user of a hall programme (orderNum), as its cost counts them;
            // no end time (null) till it ends, so the room counts its time on stage up
            orders.add(new Rec().a(id, "id").a(Shaper.NULL, "orderEndtime").a(String.valueOf(r.i("type") == 0 ? mics.size() : 1), "orderNum").a(String.valueOf(room.id), "roomId").a("0", "status")
                    .a(String.valueOf(r.i("type")), "pcCategory").a(String.valueOf(mics.size()), "programUserNum")
                    .a(String.valueOf(program.get("id")), "programId").a(program.get("name"), "programName").a(program.get("calCountName"), "calCountName")
                    .a(String.valueOf(num), "giftNum").a(gift.getOrDefault("giftLink", gift.get("giftImg")), "giftLink").a(String.valueOf(cost), "totalFee")
                    .a(r.i("microId"), "pos").a(State.now(), "createTime", "updateTime").a(users, "programMicroUsers")
                    .a(new Rec().a(String.valueOf(me.uid), "userId").a(me.avatar, "headImg").a(me.gender, "sex").a(me.nickname, "nickname"), "orderUser"));
            return null;
        });
        api.on("program/getUserProgrammeOrder", r -> {
            r.me();
            List<Rec> l = new ArrayList<>();
            for (Rec o : orders) {
                if (o.get("roomId").equals(String.valueOf(room(r).id)) && o.get("status").equals(r.s("status").isEmpty() ? "0" : r.s("status"))) l.add(o);
            }
            return r.page(l);
        });
        // the room's runner puts a waiting order on stage (1), one at a time, and ends it (2); the room hears of it
        api.on("program/updateProgramOrderStatus", r -> {
            Rec o = find(orders, r.i("orderId"), "订单");
            Room room = st.room(Integer.parseInt((String) o.get("roomId")));
            int me = r.me().uid, status = r.i("status");
            if (!st.manages(room, me) && room.seats[0].uid != me) throw new Fail(10030, "没有权限");
            boolean busy = false;
            for (Rec x : orders) busy |= x.get("roomId").equals(o.get("roomId")) && x.get("status").equals("1");
            if (status == 1 && (busy || !o.get("status").equals("0")) || status == 2 && !o.get("status").equals("1") || status < 1 || status > 2) {
                throw new Fail(10083, "节目状态不正确");
            }
            o.a(String.valueOf(status), "status").a(State.now(), status == 1 ? "orderStarttime" : "orderEndtime", "updateTime");
            api.push(String.valueOf(me), null, String.valueOf(room.id), Shaper.GSON.toJson(new Rec().a("programUserCheckOrderStatus", "mType")
                    .a(String.valueOf(room.id), "roomId").a(status, "status")
                    .a(new Rec().a(room.id, "roomId").a(status, "status").a(o.get("id"), "orderId"), "data")));
            return null;
        });
    }

    /** The record of list whose key is id. */
    private static Rec find(List<Rec> list, int id, String what) {
        for (Rec x : list) if (String.valueOf(x.get("id")).equals(String.valueOf(id))) return x;
        throw new Fail(10081, what + "不存在");
    }

    private static void playLists(ApiServer api, State st) {
        Map<Integer, Rec> lists = new LinkedHashMap<>();
        // song id -> name, singer, url and the play list it is on
        Map<Integer, Rec> songs = new LinkedHashMap<>();
        api.on("music/getPlayList", r -> r.page(roomLists(lists, songs, room(r))));
        api.on("music/getAllPlayList", r -> roomLists(lists, songs, room(r)));
        api.on("music/creatPlayList", r -> {
            Room room = player(r);
            String name = r.s("playListName").trim();
            if (name.isEmpty()) throw new Fail(10074, "请输入歌单名称");
            int id = st.nextId++;
            lists.put(id, new Rec().a(id, "id").a(room.id, "roomId").a(name, "playListName").a("0", "songsNumber"));
            return null;
        });
        api.on("music/updatePlayList", r -> {
            Rec x = playList(lists, r, r.i("id"));
            if (!r.s("playListName").trim().isEmpty()) x.put("playListName", r.s("playListName").trim());
            return null;
        });
        api.on("music/deletePlayList", r -> {
            Object id = playList(lists, r, r.i("id")).get("id");
            lists.remove(id);
            songs.values().removeIf(x -> x.get("playListId").equals(id));
            return null;
        });
        api.on("music/getSongList", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec x : songs.values()) if (x.get("playListId").equals(r.i("playListId"))) l.add(x);
            return r.page(l);
        });
        // songs already uploaded (upload/uploadFiles) go onto a play list: {id, songList: [{name, singer, path}]}
        api.on("music/addSong", r -> {
            int list = (Integer) playList(lists, r, r.i("id")).get("id");
            if (r.json == null || !r.json.getAsJsonObject().has("songList") || r.json.getAsJsonObject().getAsJsonArray("songList").isEmpty()) {
                throw new Fail(10078, "请选择歌曲");
            }
            for (com.google.gson.JsonElement e : r.json.getAsJsonObject().getAsJsonArray("songList")) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                String path = o.has("path") ? o.get("path").getAsString() : "";
                if (path.isEmpty()) throw new Fail(10079, "歌曲未上传");
                int id = st.nextId++;
                songs.put(id, new Rec().a(id, "id").a(list, "playListId").a(path, "url")
                        .a(o.has("name") ? o.get("name").getAsString() : "", "name").a(o.has("singer") ? o.get("singer").getAsString() : "", "singer"));
            }
            return null;
        });
        api.on("music/movingSongs", r -> {
            Rec song = song(lists, songs, r);
            Rec to = playList(lists, r, r.i("playListId"));
            if (!to.get("roomId").equals(lists.get((Integer) song.get("playListId")).get("roomId"))) throw new Fail(10075, "歌单不存在");
            song.put("playListId", to.get("id"));
            return null;
        });
        api.on("music/deleteSong", r -> {
            songs.remove((Integer) song(lists, songs, r).get("id"));
            return null;
        });
    }

    /** The room's play lists, each with the count of its songs. */
    private static List<Rec> roomLists(Map<Integer, Rec> lists, Map<Integer, Rec> songs, Room room) {
        List<Rec> l = new ArrayList<>();
        for (Rec x : lists.values()) {
            if (!x.get("roomId").equals(room.id)) continue;
            int n = 0;
            for (Rec s : songs.values()) if (s.get("playListId").equals(x.get("id"))) n++;
            l.add(x.a(String.valueOf(n), "songsNumber"));
        }
        return l;
    }

    /** The request's song ("id"), when the signed-in user may change its play list. */
    private static Rec song(Map<Integer, Rec> lists, Map<Integer, Rec> songs, Req r) {
        Rec song = songs.get(r.i("id"));
        if (song == null) throw new Fail(10080, "歌曲不存在");
        playList(lists, r, (Integer) song.get("playListId"));
        return song;
    }

    private static void gameInvites(ApiServer api, State st) {
        Map<Integer, List<Integer>> invited = new LinkedHashMap<>();
        api.on("game/getFriendsInviteList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (User u : st.users.values()) if (friends(me, u) && u.nickname.contains(r.s("nickname"))) l.add(st.user(u, me));
            return r.page(l);
        });
        api.on("game/getGameRoomOnlineList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (int uid : room(r).online) {
                User u = st.user(uid);
                if (u != me && u.nickname.contains(r.s("nickname"))) l.add(st.user(u, me));
            }
            return r.page(l);
        });
        api.on("game/inviteJoinGame", r -> {
            User me = r.me();
            Room room = room(r);
            List<String> ids = r.list("userIds");
            if (ids.isEmpty()) throw new Fail(10076, "请至少邀请一个人");
            for (String id : ids) {
                User u = st.user((int) Shaper.number(id));
                boolean ok = r.i("inviteType") == 2 ? room.online.contains(u.uid) : friends(me, u);
                if (!ok) throw new Fail(10077, "只能邀请好友或房间内的用户");
            }
            // each invitee hears of it as a message of the room's group sent to him alone (gameRoomInvite)
            String invite = Shaper.GSON.toJson(new Rec().a("gameRoomInvite", "mType").a(String.valueOf(st.nextId++), "random")
                    .a(String.valueOf(me.uid), "userId").a(me.nickname, "nickname").a(me.avatar, "headPortrait").a(me.charmLevel, "charmLevel")
                    .a(me.level, "wealthLevel").a(st.followers(me.uid), "fansCount")
                    .a(room.id, "roomId").a(room.game, "gameId").a(room.game.isEmpty() ? "" : game(room.game).get("gameName"), "gameName")
                    .a(r.i("inviteType"), "inviteType"));
            for (String id : ids) {
                invited.computeIfAbsent((int) Shaper.number(id), k -> new ArrayList<>()).add(room.id);
                api.push(String.valueOf(me.uid), String.valueOf((int) Shaper.number(id)), String.valueOf(room.id), invite);
            }
            return "邀请已发送";
        });
        // the room's "invite the whole server": any user may then join its game
        List<Integer> open = new ArrayList<>();
        api.on("game/joinInvitationList", r -> {
            Room room = room(r);
            if (room.game.isEmpty()) throw new Fail(10084, "房间未开启游戏");
            if (!room.online.contains(r.me().uid)) throw new Fail(10077, "只能邀请好友或房间内的用户");
            open.remove((Integer) room.id);
            open.add(0, room.id);
            return "邀请已发送";
        });
        // an invited user, before entering: the invitation must stand and the room still play that game
        api.on("chat/inviteJoinRoomCheck", r -> {
            Room room = room(r);
            if (!open.contains(room.id) && !invited.getOrDefault(r.me().uid, List.of()).contains(room.id)) throw new Fail(10085, "邀请已失效");
            if (!room.game.equals(r.s("gameId"))) throw new Fail(10086, "房间游戏已切换");
            return "";
        });
        api.on("chat/checkIsGameRoom", r -> room(r).game.isEmpty() ? 0 : 1);
        // the rooms playing a game, those inviting the whole server first
        api.on("game/getGameRoomList", r -> {
            List<Rec> l = new ArrayList<>();
            for (int id : open) if (!st.room(id).game.isEmpty()) l.add(gameRoom(st, st.room(id)));
            for (Room x : st.rooms.values()) if (!x.game.isEmpty() && !open.contains(x.id) && x.password == null) l.add(gameRoom(st, x));
            return new Rec().a(r.page(l).items, "gameRoomList");
        });
        api.on("chat/switchGame", r -> {
            Room room = hosted(r);
            if (room.game.isEmpty()) throw new Fail(10084, "房间未开启游戏");
            game(r.s("gameId"));
            room.game = r.s("gameId");
            api.push(String.valueOf(r.me().uid), null, String.valueOf(room.id), gameMode(st, room, "gameSwitch"));
            return new Rec().a(List.of(gameRoom(st, room)), "gameRoomList");
        });
        // type 1 opens a game in the room, 2 closes it; the room hears of the change
        api.on("chat/operateGameRoom", r -> {
            Room room = hosted(r);
            if (r.i("type") == 1) {
                game(r.s("gameId"));
                room.game = r.s("gameId");
            } else if (r.i("type") == 2) {
                room.game = "";
                open.remove((Integer) room.id);
            } else {
                throw new Fail(10087, "操作类型不正确");
            }
            api.push(String.valueOf(r.me().uid), null, String.valueOf(room.id), gameMode(st, room, "gameRoomToggle"));
            return new Rec().a(room.game.isEmpty() ? List.of() : List.of(gameRoom(st, room)), "gameRoomList");
        });
        // a game room looks for players for a while; a player matching a game is sent to such a room
        Map<Integer, Long> seeking = new LinkedHashMap<>();
        api.on("game/joinMatchList", r -> {
            Room room = room(r);
            if (room.game.isEmpty()) throw new Fail(10084, "房间未开启游戏");
            seeking.put(room.id, System.currentTimeMillis() + 90_000);
            return "匹配中";
        });
        api.on("game/matchGameRoom", r -> {
            User me = r.me();
            for (Map.Entry<Integer, Long> e : seeking.entrySet()) {
                Room x = st.room(e.getKey());
                if (e.getValue() > System.currentTimeMillis() && x.game.equals(r.s("gameId")) && x.owner != me.uid && x.password == null) return String.valueOf(x.id);
            }
            return "";
        });
        api.on("game/startGame", r -> {
            Room room = hosted(r);
            if (room.game.isEmpty()) throw new Fail(10084, "房间未开启游戏");
            seeking.remove(room.id);
            return new Rec().a(List.of(gameRoom(st, room)), "gameRoomList");
        });
        // the game service's sign-in: a one-time code for the user, traded for a token that names him
        Map<String, Integer> codes = new LinkedHashMap<>(), tokens = new LinkedHashMap<>();
        api.on("game/login", r -> {
            String code = "c" + (st.nextId++);
            codes.put(code, r.me().uid);
            return new Rec().a(code, "code");
        });
        api.on("game/get_sstoken", r -> {
            Integer uid = codes.remove(r.s("code"));
            if (uid == null || uid != r.me().uid) throw new Fail(10088, "code已失效");
            String token = "t" + (st.nextId++);
            tokens.put(token, uid);
            return new Rec().a(token, "ss_token", "ssToken").a("2099-12-31 23:59:59", "expire_date");
        });
        api.on("game/get_user_info", r -> {
            Integer uid = tokens.get(r.s("ss_token"));
            if (uid == null) throw new Fail(10089, "ss_token已失效");
            User u = st.user(uid);
            return st.user(u, null).a(String.valueOf(uid), "uid");
        });
    }

    /** One of the party rooms' games (Home's menu), by its id. */
    private static Rec game(String id) {
        for (Rec g : Home.games()) if (g.get("gameId").equals(id)) return g;
        throw new Fail(10063, "游戏不存在");
    }

    /** A room as the game-room lists show it. */
    private static Rec gameRoom(State st, Room room) {
        User owner = st.user(room.owner);
        int seated = 0;
        for (State.Seat s : room.seats) if (s.uid != 0) seated++;
        Rec g = game(room.game);
        return new Rec().a(room.game, "gameId").a(g.get("gameName"), "gameName").a(owner.nickname, "nickname").a(owner.avatar, "headPortrait")
                .a(g.get("maxSeat"), "maxSeat").a(String.valueOf(seated), "nowSeat").a(room.cover, "thumbnail").a(room.theme, "gameDesc")
                .a(room.id, "roomId");
    }

    /** The room's game-mode message (mType gameSwitch or gameRoomToggle), as the room's members read it. */
    static String gameMode(State st, Room room, String type) {
        List<Rec> seats = new ArrayList<>();
        for (int i = 0; i < room.seats.length; i++) seats.add(st.seat(room, i));
        return Shaper.GSON.toJson(new Rec().a(type, "mType").a(String.valueOf(room.id), "roomId").a(room.game.isEmpty() ? 0 : 1, "isGameRoom")
                .a(room.game.isEmpty() ? null : gameVo(room), "gameVo").a(Shaper.answer(Rooms.SEATS, seats), "chatHosts"));
    }

    /** The game a room plays, as the room's record and messages carry it (chat, gifts all allowed); null when none. */
    static Rec gameVo(Room room) {
        for (Rec g : Home.games()) if (g.get("gameId").equals(room.game)) return gameVo(room, g);
        return null;
    }

    private static Rec gameVo(Room room, Rec g) {
        return new Rec().a(room.game, "gameId").a(g.get("gameName"), "gameName").a(1, "isGiveGift", "isPrivateChat", "isPublicChat", "isShowGift")
                .a(g.get("maxSeat"), "maxSeat");
    }

    private static boolean friends(User a, User b) {
        return a != b && a.follows.contains(b.uid) && b.follows.contains(a.uid);
    }

    private static Rec playList(Map<Integer, Rec> lists, Req r, int id) {
        Rec x = lists.get(id);
        if (x == null) throw new Fail(10075, "歌单不存在");
        Room room = r.state.room((Integer) x.get("roomId"));
        if (!r.state.manages(room, r.me().uid) && r.state.seatOf(room, r.me().uid) < 0) throw new Fail(10030, "没有权限");
        return x;
    }

    /** The request's room, when the signed-in user may play music in it: a manager or a user on a seat. */
    private static Room player(Req r) {
        Room room = room(r);
        if (!r.state.manages(room, r.me().uid) && r.state.seatOf(room, r.me().uid) < 0) throw new Fail(10030, "没有权限");
        return room;
    }

    /** The catalogue by kind, each programme marked as chosen or not. */
    private static List<Rec> grouped(List<Rec> catalogue, List<String> chosen) {
        Map<Object, Rec> kinds = new LinkedHashMap<>();
        for (Rec p : catalogue) {
            Rec kind = kinds.computeIfAbsent(p.get("typeName"), k -> new Rec().a(k, "typeName").a(new ArrayList<Rec>(), "programPersonProgrammes"));
            kind.put("programHallProgrammes", kind.get("programPersonProgrammes"));
            Rec copy = new Rec();
            copy.putAll(p);
            ((List<Rec>) kind.get("programPersonProgrammes")).add(copy.a(chosen.contains(String.valueOf(p.get("id"))), "isCheck", "check"));
        }
        return new ArrayList<>(kinds.values());
    }

    private static List<Rec> chosen(List<Rec> catalogue, List<String> ids) {
        List<Rec> l = new ArrayList<>();
        for (Rec p : catalogue) if (ids.contains(String.valueOf(p.get("id")))) l.add(p);
        return l;
    }

    private static Rec packet(Packet p, User who, int diamonds) {
        return new Rec().a(p.time, "createdTime").a(diamonds, "diamond").a(who.nickname, "nickname").a(p.number, "number")
                .a(p.name, "redEnvelopeName");
    }

    /**
     * Opens (a demand) or closes (null) the host's dispatched order, and tells the room: distributeLeafletsMessage, the
     * order as the room's record carries it, or endDistributeLeafletsMessage.
     */
    private static Object demand(ApiServer api, Room room, int sender, String demand) {
        room.demand = demand;
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("mType", demand == null ? "endDistributeLeafletsMessage" : "distributeLeafletsMessage");
        o.addProperty("roomId", room.id);
        if (demand != null) {
            o.add("data", Shaper.answer(com.p.component_data.bean.ChatRoomInfo.DataBean.DistributeLeafletsInfo.class,
                    api.state.room(room, null).get("distributeLeafletsDto")));
        }
        api.push(String.valueOf(sender), null, String.valueOf(room.id), o.toString());
        return null;
    }

    /** Opens (1) or closes (0) the room's auction ranking, and tells the room (auctionMessage, its type); it opens empty. */
    private static Object auction(ApiServer api, Room room, int sender, int on) {
        room.auction = on;
        room.auctionHosts.clear();
        room.auctionBosses.clear();
        Rooms.push(api, room, sender, "auctionMessage", new Rec().a(on, "type"), com.p.component_data.bean.CustomMessage.class);
        return null;
    }

    /**
     * The open auction's ranking as the room reads it (null when none is open): who received most (its hosts, 魅力) and
     * gave most (its bosses, 财富) since it opened, the first of each with an empty userId while there is none.
     */
    static Object auctionInfo(State st, Room room) {
        if (room.auction == 0) return Shaper.NULL;
        List<Rec> hosts = ranking(st, room.auctionHosts), bosses = ranking(st, room.auctionBosses);
        Rec none = new Rec().a("", "userId", "headPortrait", "nickName", "seatFrameUrl").a(0, "giftScore");
        return new Rec().a(room.id, "roomId").a(String.valueOf(room.id), "showRoomId").a(hosts, "hostList").a(bosses, "bossList")
                .a(hosts.isEmpty() ? none : hosts.get(0), "firstHostInfo").a(bosses.isEmpty() ? none : bosses.get(0), "firstBossInfo");
    }

    private static List<Rec> ranking(State st, Map<Integer, Long> scores) {
        List<Rec> l = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : State.ranked(scores)) {
            l.add(st.user(st.users.get(e.getKey()), null).a(e.getValue().intValue(), "giftScore").a("", "seatFrameUrl"));
        }
        return l;
    }

    /** Adds a gift in the room to its open auction's ranking, and pushes the new ranking to the room (auction). */
    static void scoreAuction(ApiServer api, Room room, int giver, List<User> receivers, long each) {
        if (room.auction == 0) return;
        for (User u : receivers) {
            room.auctionHosts.merge(u.uid, each, Long::sum);
            room.auctionBosses.merge(giver, each, Long::sum);
        }
        Rooms.push(api, room, giver, "auction", new Rec().a(auctionInfo(api.state, room), "data"), com.p.component_data.bean.ChatRoomRankMsgInfo.class);
    }

    /**
     * Pushes the blind-date round's stage and the seats as they read in it (chatBlindDateStateSwitch, or ...StateRollback);
     * at the reveal (stage 3) each pair of guests who chose each other follows as a choose result, one a message.
     */
    private static void pushStage(ApiServer api, Room room, int sender, String type) {
        List<Object> pairs = new ArrayList<>();
        for (Map.Entry<Integer, Integer> c : room.blindStage == 3 ? room.choices.entrySet() : Map.<Integer, Integer>of().entrySet()) {
            // a pair once, from its lower seat; the app plays its level's animation (1: 5.svga) when one is named
            int seat = api.state.seatOf(room, c.getKey()), other = c.getValue() == null ? 0 : room.seats[c.getValue()].uid;
            if (other == 0 || seat > c.getValue() || !Integer.valueOf(seat).equals(room.choices.get(other))) continue;
            User u = api.state.user(c.getKey()), be = api.state.user(other);
            pairs.add(new Rec().a(String.valueOf(u.uid), "userId").a(u.nickname, "nickName").a(u.avatar, "headPortrait").a(seat, "microphoneNum")
                    .a(String.valueOf(be.uid), "beUserId").a(be.nickname, "beNickName").a(be.avatar, "beHeadPortrait")
                    .a(c.getValue(), "beMicrophoneNum").a(1, "level").a("5.svga", "animation").a(3, "animationTime"));
        }
        if (pairs.isEmpty()) pairs.add(Shaper.NULL);
        Object data = new Rec().a(room.blindStage, "newBlindDateType").a(api.state.room(room, null).get("chatHosts"), "chatHosts");
        for (Object pair : pairs) {
            Rooms.push(api, room, sender, type, new Rec().a(data, "data").a(pair, "blindDateChooseResult"), com.p.component_data.bean.ChatBlindDateStateSwitch.class);
            data = Shaper.NULL;
        }
    }

    /** Adds a gift's value to the PK score of its receiver u, when he is a contestant, and lists its giver among his. */
    static void scorePk(Room room, User giver, User u, long value) {
        if (room.pk == null) return;
        for (Object o : (List<?>) room.pk.get("list")) {
            Rec c = (Rec) o;
            if (!c.get("uid").equals(u.uid)) continue;
            c.a((int) c.get("score") + (int) value, "score");
            List<Rec> bosses = (List<Rec>) c.get("bossList");
            Rec boss = null;
            for (Rec b : bosses) if (b.get("uid").equals(giver.uid)) boss = b;
            if (boss == null) bosses.add(boss = new Rec().a(giver.uid, "uid").a(giver.nickname, "nickName").a(giver.avatar, "headPortrait").a(0, "giftScore"));
            boss.a((int) boss.get("giftScore") + (int) value, "giftScore");
            bosses.sort((a, b) -> (int) b.get("giftScore") - (int) a.get("giftScore"));
        }
    }

    /** Pushes the room's PK as it stands (StartRoomPkBean): internalPk while it runs, endInternalPk at its end. */
    static void pushPk(ApiServer api, Room room, int sender, String type) {
        Rooms.push(api, room, sender, type, new Rec().a(room.pk, "data"), com.p.component_data.bean.StartRoomPkBean.class);
    }

    private static void endPk(ApiServer api, Room room, int sender) {
        pushPk(api, room, sender, "endInternalPk");
        room.pk = null;
    }

    /** The request's room, when the signed-in user runs it: its owner, an admin or the host on the host's seat (0). */
    private static Room hosted(Req r) {
        Room room = room(r);
        int me = r.me().uid;
        if (!r.state.manages(room, me) && room.seats[0].uid != me) throw new Fail(10030, "没有权限");
        return room;
    }

    private static Room room(Req r) {
        return r.state.room(r.i("roomid", "roomId"));
    }
}
