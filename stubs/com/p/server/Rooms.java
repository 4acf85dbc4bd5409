// Part of the stand-in for the app's backend API server (see ApiServer): voice rooms and the home lists.
// Rooms are created, listed by type, searched, entered and left; owners and admins lock them with a password,
// lock and mute seats, seat applicants and invitees, name admins, mute, kick and unblock users; the app
// checks a room's password itself against what checkRoomAccess returns, as it always did. What changes in a
// room reaches the people in it as the backend sends it: a custom message pushed to the room's IM group (its
// id is the room's), in the shape the app's handler for its mType reads.
package com.p.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.p.component_data.bean.ChatRoomHotValue;
import com.p.component_data.bean.ChatTopUserList;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.UpdateRoomInfo;
import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Room;
import com.p.server.State.Seat;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Rooms {
    private static final String[] ROOM_NAMES = {"今晚一起聊", "快乐星球", "深夜电台", "温柔小屋", "周末派对", "星空下的歌"};
    private static final java.util.Random RANDOM = new java.util.Random();

    private Rooms() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        ApiServer.Handler types = r -> st.roomTypes;
        api.on("chat/getChatTypeList", types);
        api.on("chat/queryChatTypeList", types);
        api.on("chat/newVersionQueryChatTypeList", types);
        ApiServer.Handler banners = r -> st.banners;
        api.on("shuffling/getShuffling", banners);
        api.on("appAdvertisingPosition/list", banners);
        api.on("ad/getList", r -> st.roomTypes);
        api.on("chat/queryChatHostList", r -> {
            User me = r.me();
            int type = r.i("type", "roomtype");
            List<Room> l = new ArrayList<>();
            for (Room x : st.rooms.values()) if (type == 0 || x.type == type) l.add(x);
            l.sort((a, b) -> Long.compare(b.hot, a.hot));
            return r.page(recs(st, l, me));
        });
        api.on("chat/getMoreChatRoom", r -> {
            User me = r.me();
            List<Room> l = new ArrayList<>(st.rooms.values());
            l.removeIf(x -> x.id == r.i("roomId", "roomid"));
            return r.page(recs(st, l, me));
        });
        api.on("zsc/chat/getCollectionChatRoom", r -> {
            User me = r.me();
            List<Room> l = new ArrayList<>();
            for (Room x : st.rooms.values()) if (x.collectors.contains(me.uid)) l.add(x);
            return r.page(recs(st, l, me));
        });
        api.on("chat/collectionChatRoom", r -> {
            User me = r.me();
            Room room = room(r);
            boolean now = !room.collectors.remove(me.uid);
            if (now) room.collectors.add(me.uid);
            if (now) push(api, room, me.uid, "CtCollection", said(me), CustomMessage.class);
            return now ? "1" : "0";
        });
        api.on("chat/intoOwnChat", r -> own(st, r.me()).id);
        api.on("chat/getOwnChat", r -> {
            Room own = st.ownRoom(r.me().uid);
            return own == null ? new Rec().a(0, "roomId") : st.room(own, r.me());
        });
        api.on("chat/checkUserIsMyRoom", r -> new Rec().a(st.ownRoom(r.me().uid) != null, "isMyRoom"));
        // a name picked at random, another than the last one given, so that each refresh reads a new one
        int[] last = {-1};
        api.on("chat/getRandomRoomName", r -> {
            User me = r.me();
            Room own = st.ownRoom(me.uid);
            last[0] = (last[0] + 1 + RANDOM.nextInt(ROOM_NAMES.length - 1)) % ROOM_NAMES.length;
            return new Rec().a(own == null ? 0 : own.id, "roomId").a(ROOM_NAMES[last[0]], "roomName");
        });
        // the named room (one's own when none) made a game room (type 1, its gameId) or a party room (type 2); the room hears of it
        api.on("chat/newOperateGameRoom", r -> {
            User me = r.me();
            Room room = r.i("roomId") == 0 ? own(st, me) : managed(r);
            if (!r.s("roomName", "theme").isEmpty()) room.theme = r.s("roomName", "theme");
            room.game = r.s("gameId");
            if (r.has("roomPassWord")) room.password = r.s("roomPassWord").isEmpty() ? null : r.s("roomPassWord");
            enter(room, me);
            api.push(String.valueOf(me.uid), null, String.valueOf(room.id), RoomPlay.gameMode(st, room, "gameRoomToggle"));
            return st.room(room, me);
        });
        api.on("chat/checkRoomAccess", r -> {
            User me = r.me();
            Room room = room(r);
            boolean open = room.password == null || st.manages(room, me.uid);
            return new Rec().a(open, "access", "isAccess").a(room.password == null ? "" : room.password, "password");
        });
        api.on("chat/intoChatRoom", r -> {
            User me = r.me();
            Room room = room(r);
            if (room.black.contains(me.uid)) throw new Fail(10038, "你已被移出该房间，暂时无法进入");
            enter(room, me);
            push(api, room, me.uid, "CtJoinRoom", st.user(me, null).a(me.charmLevel, "charm"),
                    CustomMessage.class, JoinRoomBean.class);
            pushOnline(api, room, me.uid);
            return st.room(room, me);
        });
        api.on("chat/roomDetails", r -> st.room(room(r), r.me()));
        api.on("chat/exitLiveRoom", r -> {
            User me = r.me();
            Room room = room(r);
            room.online.remove(me.uid);
            if (leaveSeat(st, room, me.uid)) pushSeats(api, room, me.uid, "CtChangeMic");
            pushOnline(api, room, me.uid);
            return null;
        });
        api.on("chat/updateChatRoom", r -> {
            Room room = managed(r);
            if (!r.s("theme").isEmpty()) room.theme = r.s("theme");
            if (r.has("cover")) room.cover = r.s("cover");
            if (r.has("greeting")) room.greeting = r.s("greeting");
            if (r.has("notice")) room.notice = r.s("notice");
            if (r.has("bgdid")) room.background = r.s("bgdid");
            pushConfig(api, room, r.me().uid);
            return null;
        });
        api.on("chat/roomEncryptionAndDecryption", r -> {
            Room room = managed(r);
            String pw = r.s("password");
            if (r.i("type") == 1 || (!r.has("type") && !pw.isEmpty())) {
                if (!pw.matches("\\d{4,6}")) throw new Fail(10031, "请输入4-6位数字密码");
                room.password = pw;
            } else {
                room.password = null;
            }
            return null;
        });
        api.on("chat/cutoverMicMode", r -> {
            Room room = managed(r);
            room.micMode = r.i("status");
            pushConfig(api, room, r.me().uid);
            return null;
        });
        // seats: a number is the index in the room's seat list, 0 the host's seat; type 0 takes a seat, 2 moves to it, any other
        // frees it: one's own, or another user's when a manager takes him off (抱下麦); a number on no one frees one's own
        api.on("chat/onMicrophone", r -> {
            User me = r.me();
            Room room = room(r);
            if (r.i("type") == 0 || r.i("type") == 2) {
                // outside free-mic mode a member is seated by an admin (agree or invite), not by himself; one invited to
                // this seat is refused with no word to show, the seat as its message, which the app hands on to
                // chat/adminInvitesUserMicrophone
                int n = r.i("microphoneNum");
                boolean seated = n >= 0 && n < room.seats.length && room.seats[n].uid == me.uid;
                if (room.micMode != 1 && !st.manages(room, me.uid) && !seated) {
                    int[] invite = room.invites.get(me.uid);
                    if (invite != null && invite[1] == n) throw new Fail(10024, String.valueOf(n));
                    throw new Fail(10032, "请先申请上麦");
                }
                sit(st, room, me.uid, r.i("microphoneNum"));
            } else {
                int n = r.i("microphoneNum"), uid = n >= 0 && n < room.seats.length && room.seats[n].uid != 0 ? room.seats[n].uid : me.uid;
                if (uid != me.uid && !st.manages(room, me.uid)) throw new Fail(10030, "没有权限");
                leaveSeat(st, room, uid);
            }
            pushSeats(api, room, me.uid, "CtChangeMic");
            return null;
        });
        api.on("chat/adminOnMicrophone", r -> {
            Room room = managed(r);
            sit(st, room, r.me().uid, r.i("microphoneNum"));
            pushSeats(api, room, r.me().uid, "CtChangeMic");
            return null;
        });
        api.on("chat/reenterRoomDownMicrophone", r -> {
            Room room = room(r);
            if (leaveSeat(st, room, r.me().uid)) pushSeats(api, room, r.me().uid, "CtChangeMic");
            return null;
        });
        api.on("chat/applyForMicrophone", r -> {
            User me = r.me();
            Room room = room(r);
            room.applies.remove((Integer) me.uid);
            if (r.i("applyOrRefused", "type") == 1 || !r.has("applyOrRefused")) room.applies.add(me.uid); // 2 withdraws
            push(api, room, me.uid, "applyForMicrophoneList", new Rec().a(room.applies.size(), "count"), CustomMessage.class);
            return null;
        });
        api.on("chat/applyForMicrophoneList", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (int uid : room.applies) l.add(st.user(st.users.get(uid), r.me()));
            return r.page(l);
        });
        api.on("chat/agreeOrRejectMicrophone", r -> {
            Room room = managed(r);
            int uid = r.i("userId", "uid");
            if (!room.applies.remove((Integer) uid)) throw new Fail(10041, "该申请已处理");
            if (r.i("agreeOrReject") == 1) {
                sit(st, room, uid, r.i("microphoneNum"));
                pushSeats(api, room, r.me().uid, "CtChangeMic");
            } else {
                push(api, room, r.me().uid, "adminRejectMicrophone", new Rec().a(String.valueOf(uid), "userId")
                        .a("管理员拒绝了你的上麦申请", "description"), CustomMessage.class);
            }
            push(api, room, r.me().uid, "applyForMicrophoneList", new Rec().a(room.applies.size(), "count"), CustomMessage.class);
            return null;
        });
        // a manager's invitation to a seat (his CtInviteMic, which the IM service tells the backend of) is kept for
        // the invitee until he takes the seat with it
        ApiServer.im(() -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().serviceAfterGroupSend(m -> {
            JsonObject o;
            try {
                o = com.google.gson.JsonParser.parseString(new String(m.getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return; // not a custom message of the app's
            }
            if (!o.has("mType") || !"CtInviteMic".equals(o.get("mType").getAsString()) || !o.has("processId") || !o.has("microphoneNum")) {
                return;
            }
            synchronized (st) {
                Room room = st.rooms.get((int) Shaper.number(m.getGroupID()));
                int sender = (int) Shaper.number(m.getSender());
                if (room != null && st.manages(room, sender)) {
                    room.invites.put((int) Shaper.number(o.get("processId").getAsString()), new int[]{sender, o.get("microphoneNum").getAsInt()});
                }
            }
        }));
        // the invitee takes the seat a manager of the room (adminId) invited him to (microphoneNum, as chat/onMicrophone's
        // refusal named it outside free-mic mode)
        api.on("chat/adminInvitesUserMicrophone", r -> {
            Room room = room(r);
            int uid = r.i("microphoneUid", "userId");
            int[] invite = room.invites.get(uid);
            if (uid != r.me().uid || invite == null || invite[0] != r.i("adminId") || invite[1] != r.i("microphoneNum")
                    || !st.manages(room, invite[0])) {
                throw new Fail(10030, "没有权限");
            }
            if (!room.online.contains(uid)) throw new Fail(10042, "该用户不在房间内");
            sit(st, room, uid, invite[1]);
            room.invites.remove(uid);
            pushSeats(api, room, r.me().uid, "CtChangeMic");
            return null;
        });
        api.on("chat/setLockMicrophone", r -> {
            Room room = managed(r);
            seat(room, r.i("microphoneNum")).locked = r.i("status") == 1 ? 1 : 0;
            pushSeats(api, room, r.me().uid, "CtChangeMic");
            return null;
        });
        api.on("chat/setBossLocation", r -> {
            Room room = managed(r);
            seat(room, r.i("microphoneNum")).boss = r.i("status") == 1 ? 1 : 0;
            pushSeats(api, room, r.me().uid, "CtChangeMic");
            return null;
        });
        api.on("chat/closeMicrophone", r -> {
            User me = r.me();
            Room room = room(r);
            Seat s = seat(room, r.i("microphoneNum"));
            if (s.uid != me.uid && !st.manages(room, me.uid)) throw new Fail(10030, "没有权限");
            s.muted = r.i("status", "type") == 1 ? 1 : 0;
            pushSeats(api, room, me.uid, "CtChangeMic");
            return null;
        });
        api.on("chat/kickout", r -> {
            Room room = managed(r);
            int uid = r.i("bid", "uid", "userId");
            if (uid == room.owner) throw new Fail(10030, "不能踢出房主");
            room.black.add(uid);
            room.online.remove(uid);
            push(api, room, r.me().uid, "Kick", target(said(r.me()), st.user(uid)), CustomMessage.class);
            api.member(String.valueOf(uid), String.valueOf(room.id), false);
            if (leaveSeat(st, room, uid)) pushSeats(api, room, r.me().uid, "CtChangeMic");
            pushOnline(api, room, r.me().uid);
            return null;
        });
        api.on("chat/addChatBannedList", r -> {
            Room room = managed(r);
            User u = st.user(r.i("bid", "uid", "userId"));
            room.muted.add(u.uid);
            push(api, room, r.me().uid, "CtBeForbid", target(said(r.me()), u), CustomMessage.class);
            return null;
        });
        api.on("chat/removeChatBannedList", r -> {
            Room room = managed(r);
            User u = st.user(r.i("bid", "uid", "userId"));
            room.muted.remove(u.uid);
            push(api, room, r.me().uid, "CtCancelBeforbid", target(said(r.me()), u), CustomMessage.class);
            return null;
        });
        api.on("chat/removeRoomBlackList", r -> {
            managed(r).black.remove(r.i("bid", "uid", "userId"));
            return null;
        });
        api.on("chat/chatBannedList", r -> users(st, room(r).muted, r.me()));
        api.on("chat/roomBlackList", r -> { // the search text finds users by name or id
            String search = r.s("search");
            List<Integer> l = new ArrayList<>();
            for (int uid : room(r).black) if (st.user(uid).nickname.contains(search) || String.valueOf(uid).equals(search)) l.add(uid);
            return users(st, l, r.me());
        });
        ApiServer.Handler admin = r -> {
            Room room = room(r);
            if (room.owner != r.me().uid) throw new Fail(10030, "只有房主可以设置管理员");
            User u = st.user(r.i("adminId", "sourceUserId", "bid", "uid"));
            boolean on = r.on("onOff", true);
            room.superAdmins.remove(u.uid); // one role at a time: 降为管理 or 取消管理 ends a super admin's
            if (on) room.admins.add(u.uid);
            else room.admins.remove(u.uid);
            push(api, room, r.me().uid, on ? "SetAdmin" : "CancelAdmin", target(said(r.me()), u), CustomMessage.class);
            return null;
        };
        api.on("chat/appointAdmin", admin);
        api.on("AvChat/appointAdmin", admin);
        api.on("chat/appointSuperAdmin", r -> {
            Room room = room(r);
            if (room.owner != r.me().uid) throw new Fail(10030, "只有房主可以设置超级管理员");
            User u = st.user(r.i("adminId", "uid"));
            boolean on = r.on("onOff", false);
            if (on) {
                room.admins.remove(u.uid); // one role at a time
                room.superAdmins.add(u.uid);
            } else room.superAdmins.remove(u.uid);
            push(api, room, r.me().uid, on ? "SetSuperAdmin" : "CancelSuperAdmin", target(said(r.me()), u), CustomMessage.class);
            return null;
        });
        api.on("AvChat/adminList", r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            for (int uid : room.superAdmins) l.add(st.user(st.users.get(uid), r.me()).a("SuperAdmin", "role"));
            for (int uid : room.admins) l.add(st.user(st.users.get(uid), r.me()).a("Admin", "role"));
            return l;
        });
        // the room's managers as its admin screen lists them: the owner, its super admins and admins, and their count
        api.on("chat/chatRoomItem", r -> {
            Room room = room(r);
            java.util.function.BiFunction<Integer, String, Rec> item = (uid, role) -> {
                User u = st.user(uid);
                return new Rec().a(String.valueOf(uid), "userId").a(u.nickname, "nickname").a(u.avatar, "headPortrait").a(role, "role");
            };
            List<Rec> supers = new ArrayList<>(), admins = new ArrayList<>();
            for (int uid : room.superAdmins) supers.add(item.apply(uid, "SuperAdmin"));
            for (int uid : room.admins) admins.add(item.apply(uid, "Admin"));
            return new Rec().a(item.apply(room.owner, "Owner"), "homeowners").a(supers, "superAdminList").a(admins, "adminList")
                    .a(supers.size() + admins.size(), "count");
        });
        api.on("AvChat/isAdmin", r -> {
            if (!st.manages(room(r), r.me().uid)) throw new Fail(10030, "不是管理员");
            return null;
        });
        api.on("chat/getChatRoomUserInfo", r -> {
            User me = r.me();
            Room room = room(r);
            User u = r.who("uid", "userId", "sourceUserId");
            // role is the target's name for his role; identity and myIdentity are the ranks the card compares
            return st.user(u, me).a(st.role(room, u.uid), "role").a(room.muted.contains(u.uid) ? 1 : 0, "isMute")
                    .a(rank(st.role(room, u.uid)), "identity").a(rank(st.role(room, me.uid)), "myIdentity")
                    .a(st.seatOf(room, u.uid) >= 0 ? 1 : 0, "isMicrophone")
                    .a(room.contribution.getOrDefault(u.uid, 0L), "sendOutCount").a(room.charm.getOrDefault(u.uid, 0L), "incomeCount");
        });
        ApiServer.Handler online = r -> {
            Room room = room(r);
            List<Rec> l = new ArrayList<>();
            // charm is his charm level, as the rank lists read it; the amounts stay under scount and allScount
            for (int uid : room.online) {
                User u = st.users.get(uid);
                l.add(st.user(u, r.me()).a(room.contribution.getOrDefault(uid, 0L), "scount", "allScount").a(u.charmLevel, "charm"));
            }
            return r.page(l);
        };
        api.on("chat/queryChatOnLineList", online);
        api.on("chat/chatRoomOnlineUser", online);
        api.on("chat/intoOnLineList", online);
        api.on("chat/queryContributeList", r -> {
            Room room = room(r);
            if (r.i("type") == 2) return online.handle(r);
            Map<Integer, Long> board = r.i("type") == 3 ? room.charm : room.contribution;
            List<Rec> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : State.ranked(board)) {
                User u = st.users.get(e.getKey());
                l.add(st.user(u, r.me()).a(e.getValue(), "scount", "allScount", "score").a(u.charmLevel, "charm"));
            }
            return r.page(l);
        });
        api.on("chat/sendMsg", r -> {
            User me = r.me();
            Room room = room(r);
            if (room.muted.contains(me.uid)) throw new Fail(10017, "你已被禁言");
            return null;
        });
        api.on("chat/chatClearScreen", r -> {
            push(api, managed(r), r.me().uid, "clearScreen", said(r.me()), CustomMessage.class);
            return null;
        });
        // activity posters: the owner or an admin adds, edits, switches and deletes them; members see those switched on
        api.on("chat/addActivityPicture", r -> {
            Room room = managed(r);
            if (r.s("name").isEmpty()) throw new Fail(10043, "未填写活动名称");
            int id = st.nextId++;
            room.posters.put(id, new Rec().a(String.valueOf(id), "id").a(room.id, "roomId").a(r.s("name"), "name")
                    .a(r.s("icon"), "icon").a(r.s("image"), "image").a(1, "status"));
            return null;
        });
        api.on("chat/editActivityPicture", r -> {
            Rec p = poster(managed(r), r.i("id", "activityId"));
            for (String k : new String[]{"name", "icon", "image"}) if (r.has(k)) p.a(r.s(k), k);
            return null;
        });
        api.on("chat/activityPictureSwitch", r -> {
            poster(managed(r), r.i("id", "activityId")).a(r.i("status"), "status");
            return null;
        });
        api.on("chat/deleteActivityPicture", r -> {
            Room room = managed(r);
            poster(room, r.i("id", "activityId"));
            room.posters.remove(r.i("id", "activityId"));
            return null;
        });
        api.on("chat/activityPictureList", r -> r.page(new ArrayList<>(managed(r).posters.values())));
        api.on("chat/activityPictureUserList", r -> {
            List<Rec> l = new ArrayList<>();
            for (Rec p : room(r).posters.values()) if (Integer.valueOf(2).equals(p.get("status"))) l.add(p);
            return r.page(l);
        });
        api.on("game/globalSearch", r -> {
            User me = r.me();
            String q = r.s("content", "keyword");
            List<Rec> users = new ArrayList<>(), rooms = new ArrayList<>();
            for (User u : st.users.values()) {
                if (!q.isEmpty() && (u.nickname.contains(q) || String.valueOf(u.uid).equals(q))) users.add(st.user(u, me));
            }
            for (Room x : st.rooms.values()) {
                if (!q.isEmpty() && (x.theme.contains(q) || String.valueOf(x.id).equals(q))) rooms.add(st.room(x, me));
            }
            return new Rec().a(users, "userList").a(rooms, "chatRoomList");
        });
    }

    private static Room room(Req r) {
        return r.state.room(r.i("roomid", "roomId", "id"));
    }

    /** The room named by the request, when the signed-in user is its owner or an admin. */
    private static Room managed(Req r) {
        Room room = room(r);
        if (!r.state.manages(room, r.me().uid)) throw new Fail(10030, "没有权限");
        return room;
    }

    /** A role's rank as the room screens hold them: owner 800, super admin 600, admin 400, member 200. */
    private static int rank(String role) {
        switch (role) {
            case "Owner": return 800;
            case "SuperAdmin": return 600;
            case "Admin": return 400;
            default: return 200;
        }
    }

    static final java.lang.reflect.Type SEATS = new TypeToken<List<MicroInfo>>() {
    }.getType();

    /**
     * Pushes a room event to the room's IM group as the backend does: the fields of the beans that the app's
     * handler reads it into, filled from rec, with the room's id and the event's mType.
     */
    static void push(ApiServer api, Room room, int sender, String type, Rec rec, Class<?>... beans) {
        rec.a(room.id, "roomId");
        JsonElement o = null;
        for (Class<?> b : beans) o = Shaper.merge(o, Shaper.answer(b, rec));
        o.getAsJsonObject().addProperty("mType", type);
        api.push(String.valueOf(sender), null, String.valueOf(room.id), o.toString());
    }

    /** Pushes the room's seats as its record shows them: CtChangeMic, or CtResetGiftScore after the counters are reset. */
    static void pushSeats(ApiServer api, Room room, int sender, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("mType", type);
        o.addProperty("roomId", room.id);
        o.add("chatHosts", Shaper.answer(SEATS, api.state.room(room, null).get("chatHosts")));
        api.push(String.valueOf(sender), null, String.valueOf(room.id), o.toString());
    }

    /** Pushes who is in the room, its biggest givers first (CtOnlineList), and its heat (CtHeatValue). */
    static void pushOnline(ApiServer api, Room room, int sender) {
        List<Rec> l = new ArrayList<>();
        for (int uid : room.online) {
            l.add(api.state.user(api.state.users.get(uid), null).a(room.contribution.getOrDefault(uid, 0L), "scount"));
        }
        l.sort((a, b) -> Long.compare((long) b.get("scount"), (long) a.get("scount")));
        push(api, room, sender, "CtOnlineList", new Rec().a(l, "chatRoomContributes"), ChatTopUserList.class);
        push(api, room, sender, "CtHeatValue", new Rec().a(room.hot, "hot"), ChatRoomHotValue.class);
    }

    /** Pushes the room's name, greeting, background, mic mode and switches (CtChangeConfig). */
    static void pushConfig(ApiServer api, Room room, int sender) {
        push(api, room, sender, "CtChangeConfig", api.state.room(room, null), UpdateRoomInfo.class);
    }

    /** Who did it, as a room message names its sender. */
    static Rec said(User u) {
        return new Rec().a(u.nickname, "nickname").a(String.valueOf(u.uid), "userId").a(u.avatar, "headPortrait", "head");
    }

    /** The user a room message is about (its processId), beside its sender. */
    private static Rec target(Rec msg, User u) {
        return msg.a(String.valueOf(u.uid), "processId").a(u.nickname, "processName");
    }

    private static Rec poster(Room room, int id) {
        Rec p = room.posters.get(id);
        if (p == null) throw new Fail(10044, "活动不存在");
        return p;
    }

    private static Room own(State st, User me) {
        Room room = st.ownRoom(me.uid);
        return room != null ? room : st.newRoom(me.uid, me.nickname + "的房间", 1);
    }

    private static void enter(Room room, User me) {
        room.online.add(me.uid);
        me.recent.remove((Integer) room.id);
        me.recent.add(0, room.id);
        room.hot++;
    }

    private static Seat seat(Room room, int number) {
        if (number < 0 || number >= room.seats.length) throw new Fail(10035, "麦位不存在");
        return room.seats[number];
    }

    private static void sit(State st, Room room, int uid, int number) {
        Seat s = seat(room, number);
        if (s.uid == uid) return;
        if (s.locked == 1) throw new Fail(10036, "该麦位已上锁");
        if (s.uid != 0) throw new Fail(10037, "该麦位已有人");
        leaveSeat(st, room, uid);
        s.uid = uid;
        room.applies.remove((Integer) uid);
        room.online.add(uid);
    }

    /** Takes uid off his seat; whether he had one. */
    private static boolean leaveSeat(State st, Room room, int uid) {
        int i = st.seatOf(room, uid);
        if (i >= 0) {
            room.seats[i].uid = 0;
            room.seats[i].muted = 0;
        }
        return i >= 0;
    }

    private static List<Rec> recs(State st, Collection<Room> rooms, User me) {
        List<Rec> l = new ArrayList<>();
        for (Room x : rooms) l.add(st.room(x, me));
        return l;
    }

    private static List<Rec> users(State st, Collection<Integer> uids, User me) {
        List<Rec> l = new ArrayList<>();
        for (int uid : uids) l.add(st.user(st.users.get(uid), me));
        return l;
    }
}
