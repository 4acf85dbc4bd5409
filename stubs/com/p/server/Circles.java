// Part of the stand-in for the app's backend API server (see ApiServer): the fast make-friends strategies
// ("ploys": saved greetings, switched on and off, sent to a matched user as their owner's chat message, counted as
// they are sent, read and replied to) and the guilds (a small seed of guilds; browse, details, apply to quit or quit at the price the app names), and
// the guilds' invitations (pushed to the user as the guild's IM messages; agreed to, which joins the guild, or
// refused) and my guild's rooms, the relationship network (relation slots bought with gemstones at the list's
// prices, invitations sent or gemstones given, accepted or refused, members shown or hidden), the note box
// (notes thrown and fished out: a few free goes a day, then the price the app shows), and the circles (the rooms
// a user collected, in the order he arranges them). There is no moderator here: a strategy or a note passes
// review as soon as it is saved.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Circles {
    /** What quitting a guild at once costs, in diamonds, as the quit dialog tells the user. */
    private static final long QUIT_PRICE = 20000;

    private static final class Ploy {
        long id;
        int uid, type, useStatus;
        /** The users it greeted, and those of them who read it and who replied. */
        final java.util.Set<Integer> sent = new java.util.LinkedHashSet<>(), looked = new java.util.LinkedHashSet<>(),
                replied = new java.util.LinkedHashSet<>();
        final Rec fields = new Rec();
    }

    private static final class Guild {
        int id, president;
        String name, intro;
        final Map<Integer, String> members = new LinkedHashMap<>();
        /** Members who asked to leave, with the time they asked. */
        final Map<Integer, String> leaving = new LinkedHashMap<>();
    }

    /** A guild's invitation to a user, of a kind the app names; status 0 open, 1 agreed, 2 refused. */
    private static final class Invitation {
        int guild, uid, status;
        String kind;
    }

    /** Free goes at the note box a day, a throw or a fish alike, and the price of each further go in diamonds. */
    private static final int FREE_NOTES = 3;
    private static final long NOTE_PRICE = 100;

    private static final class Note {
        int id, uid;
        String text, image;
        final String time = State.now();
        final java.util.Set<Integer> fetchedBy = new java.util.LinkedHashSet<>(), chatted = new java.util.LinkedHashSet<>();
    }

    /** A gemstone of the relationship shop: the relationship it opens a slot of, and its price in diamonds. */
    private static final String[][] GEMS = {{"1", "挚友宝石", "520", "1", "挚友"}, {"2", "闺蜜宝石", "520", "2", "闺蜜"},
            {"3", "守护宝石", "6666", "3", "守护"}};

    private static final class Link {
        int owner, member, relation, isShow = 1;
        final long since = System.currentTimeMillis();
    }

    private Circles() {
    }

    static void register(ApiServer api) {
        notes(api);
        galaxy(api);
        circles(api);
        State st = api.state;
        Map<Long, Ploy> ploys = new LinkedHashMap<>();
        long[] nextPloy = {1};

        api.on("ploy/list", r -> {
            User me = r.me();
            int type = r.i("type");
            List<Rec> l = new ArrayList<>();
            int friends = 0;
            for (Ploy p : ploys.values()) {
                if (p.uid != me.uid) continue;
                friends += p.replied.size();
                if (p.type == type) l.add(ploy(p));
            }
            return new Rec().a(friends, "friendsCount").a(l, "hostUserPloyVos");
        });
        api.on("ploy/saveOrUpdatePloy", r -> {
            User me = r.me();
            Ploy p;
            if (r.i("id") != 0) {
                p = mine(ploys, me, r.i("id"));
            } else {
                p = new Ploy();
                p.id = nextPloy[0]++;
                p.uid = me.uid;
                ploys.put(p.id, p);
            }
            p.type = r.i("type");
            p.useStatus = r.i("useStatus");
            for (String k : new String[]{"ployName", "theText", "voice", "voiceDow", "voiceSize", "voiceSecond", "image", "imageDow"}) {
                p.fields.put(k, r.s(k));
            }
            return null;
        });
        api.on("ploy/enablePloy", r -> {
            mine(ploys, r.me(), r.i("id")).useStatus = r.i("useType") == 0 ? 0 : 1;
            return null;
        });
        api.on("ploy/deletePloy", r -> {
            ploys.remove(mine(ploys, r.me(), r.i("id")).id);
            return null;
        });
        // a visit of a home page (type 1, the host named) or opening the app (type 0) sends the first
        // switched-on strategy of that type, of the host or of anyone else, that hasn't greeted the user yet: its
        // text, from its owner to him, marked with its ployId
        api.on("ploy/matchPloy", r -> {
            User me = r.me();
            int type = r.i("type"), host = r.i("hostId");
            for (Ploy p : ploys.values()) {
                if (p.type == type && p.useStatus == 1 && p.uid != me.uid && (type != 1 || p.uid == host) && p.sent.add(me.uid)) {
                    ApiServer.imText(p.uid, me.uid, p.fields.get("theText").toString(), "{\"ployId\":\"" + p.id + "\"}");
                    return null;
                }
            }
            return null;
        });
        // a greeted user read the greeting, or replied to it
        api.on("ploy/readPloyMessage", r -> {
            Ploy p = ploys.get((long) r.i("ployId"));
            if (p != null && p.sent.contains(r.me().uid)) p.looked.add(r.me().uid);
            return null;
        });
        api.on("ploy/replayMessage", r -> {
            Ploy p = ploys.get((long) r.i("ployId"));
            if (p != null && p.sent.contains(r.me().uid)) p.replied.add(r.me().uid);
            return null;
        });

        Map<Integer, Guild> guilds = new LinkedHashMap<>();
        st.guildName = u -> guildOf(guilds, u) == null ? null : guildOf(guilds, u).name;
        String[][] seed = {{"星光公会", "1000004", "一起唱歌聊天的大家庭"}, {"月影公会", "1000003", ""}};
        for (String[] s : seed) {
            Guild g = new Guild();
            g.id = 2001 + guilds.size();
            g.name = s[0];
            g.president = Integer.parseInt(s[1]);
            g.intro = s[2];
            g.members.put(g.president, State.now());
            guilds.put(g.id, g);
        }
        guilds.get(2001).members.put(1000002, State.now());
        st.unionPlayer = uid -> guildOf(guilds, st.user(uid)) != null;

        api.on("guild/listPage", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            // a search (guildName) lists the guilds whose name holds it
            for (Guild g : guilds.values()) if (g.name.contains(r.s("guildName"))) l.add(guild(st, g, me));
            Shaper.Page page = r.page(l);
            Guild mine = guildOf(guilds, me);
            Rec list = new Rec().a(page.items, "list").a(page.size <= 0 ? 1 : (page.total + page.size - 1) / page.size, "totalPage");
            return new Rec().a(list, "guildList").a(mine == null ? Shaper.NULL : new Rec().a(mine.name, "myGuildName")
                    .a(st.art("square", "guild", mine.id, null), "myGuildCover").a(mine.id, "showUserId"), "myGuild");
        });
        api.on("guild/detail", r -> {
            Guild g = guilds.get(r.i("guildId"));
            if (g == null) throw new Fail(10061, "公会不存在");
            return guild(st, g, r.me());
        });
        api.on("user/judgeIsSpecialGuildMember", r -> {
            if (guildOf(guilds, r.me()) == null) throw new Fail(10062, "您还未加入公会");
            return null;
        });
        api.on("user/applyQuitTheGuild", r -> {
            User me = r.me();
            Guild g = guildOf(guilds, me);
            if (g == null) throw new Fail(10062, "您还未加入公会");
            if (g.president == me.uid) throw new Fail(10063, "会长不能退出公会");
            g.leaving.put(me.uid, State.now());
            return null;
        });
        api.on("user/cancelApplyTheGuild", r -> {
            Guild g = guildOf(guilds, r.me());
            if (g != null) g.leaving.remove(r.me().uid);
            return null;
        });
        List<Invitation> invitations = new ArrayList<>();
        // the guild office's invitation, as the app reads it: a custom message from the guild sender "6"
        api.guildInvite = (guildId, u, kind) -> {
            Guild g = guilds.get(guildId);
            Invitation inv = new Invitation();
            inv.guild = g.id;
            inv.uid = u.uid;
            inv.kind = kind;
            invitations.add(inv);
            Rec msg = new Rec().a(kind, "MType").a("公会邀请", "title").a(g.name, "titleTwo").a(g.id, "unionId").a(0, "status")
                    .a("「" + g.name + "」邀请你" + (kind.equals("guildInvitesToJoin") ? "加入公会" : "成为公会的签约达人"), "msg");
            api.push("6", String.valueOf(u.uid), null, Messages.json("com.melvifen.by.mvvm.bean.GuildeMsgBean", msg));
        };
        // an invitation no longer open has lapsed (6)
        api.on("chat/checkGuildInvitationIsLapse", r -> {
            User me = r.me();
            for (Invitation i : invitations) {
                if (i.uid == me.uid && i.guild == r.i("guildId") && i.status == 0) return new Rec().a(0, "states");
            }
            return new Rec().a(6, "states");
        });
        // "1" agrees, which joins the guild, "2" refuses
        for (String[] kind : new String[][]{{"chat/agreeOrRejectUnion", "guildInvitesToJoin"},
                {"message/handleGuildSpecialInvite", "guildUserTypeToSpecial"}, {"message/handleGuildCooperationInvite", "guildUserTypeToCooperation"}}) {
            api.on(kind[0], r -> {
                User me = r.me();
                Invitation inv = null;
                for (Invitation i : invitations) {
                    if (i.uid == me.uid && i.guild == r.i("unionId") && i.kind.equals(kind[1]) && i.status == 0) inv = i;
                }
                if (inv == null) throw new Fail(10075, "邀请已失效");
                boolean agree = "1".equals(r.s("agreeOrReject"));
                Guild mine = guildOf(guilds, me);
                if (agree && mine != null && mine.id != inv.guild) throw new Fail(10076, "您已加入其他公会");
                inv.status = agree ? 1 : 2;
                if (agree) guilds.get(inv.guild).members.putIfAbsent(me.uid, State.now());
                return null;
            });
        }
        // the rooms of my guild's members
        api.on("chat/myGuildRoom", r -> {
            User me = r.me();
            Guild g = guildOf(guilds, me);
            List<Rec> l = new ArrayList<>();
            for (State.Room x : st.rooms.values()) {
                if (g != null && g.members.containsKey(x.owner)) l.add(st.room(x, me).a(x.theme, "chatName").a(1, "status"));
            }
            return l;
        });
        api.on("user/quitTheGuild", r -> {
            User me = r.me();
            Guild g = guildOf(guilds, me);
            if (g == null) throw new Fail(10062, "您还未加入公会");
            if (g.president == me.uid) throw new Fail(10063, "会长不能退出公会");
            if (me.diamond < QUIT_PRICE) throw new Fail(10064, "余额不足");
            me.diamond -= QUIT_PRICE;
            st.bill(me.uid, QUIT_PRICE, 0, "diamond", "退出公会");
            g.members.remove(me.uid);
            g.leaving.remove(me.uid);
            return null;
        });
    }

    private static void notes(ApiServer api) {
        State st = api.state;
        Map<Integer, Note> notes = new LinkedHashMap<>();
        Map<Integer, String> goDay = new LinkedHashMap<>();
        Map<Integer, Integer> goes = new LinkedHashMap<>();
        int[] nextNote = {1};
        java.util.function.Function<User, Integer> freeLeft = u -> {
            if (!State.now().substring(0, 10).equals(goDay.get(u.uid))) {
                goDay.put(u.uid, State.now().substring(0, 10));
                goes.put(u.uid, 0);
            }
            return Math.max(0, FREE_NOTES - goes.get(u.uid));
        };
        // one go: free while the day's free goes last, else paid in diamonds
        java.util.function.Consumer<User> spend = u -> {
            if (freeLeft.apply(u) == 0) {
                if (u.diamond < NOTE_PRICE) throw new Fail(10019, "钻石不足");
                u.diamond -= NOTE_PRICE;
                st.bill(u.uid, NOTE_PRICE, 0, "diamond", "纸条");
            }
            goes.merge(u.uid, 1, Integer::sum);
        };

        api.on("divorceBox/getDivorceBoxData", r -> {
            User me = r.me();
            List<String> barrage = new ArrayList<>();
            int matched = 0;
            for (Note n : notes.values()) {
                barrage.add(n.text);
                matched += n.chatted.size();
            }
            return new Rec().a(freeLeft.apply(me), "freeRemainNum").a(matched, "successMatchCount").a(barrage, "barrageList");
        });
        api.on("divorceBox/putNote", r -> {
            User me = r.me();
            if (r.s("theText").isEmpty()) throw new Fail(10067, "请输入纸条内容");
            spend.accept(me);
            Note n = new Note();
            n.id = nextNote[0]++;
            n.uid = me.uid;
            n.text = r.s("theText");
            n.image = r.s("image");
            notes.put(n.id, n);
            return null;
        });
        api.on("divorceBox/fetchNote", r -> {
            User me = r.me();
            for (Note n : notes.values()) {
                if (n.uid == me.uid || n.fetchedBy.contains(me.uid)) continue;
                spend.accept(me);
                n.fetchedBy.add(me.uid);
                return note(st, n);
            }
            throw new Fail(10068, "暂时没有新的纸条，稍后再来吧");
        });
        api.on("divorceBox/getMyPutNote", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Note n : notes.values()) {
                if (n.uid == me.uid) l.add(new Rec().a(String.valueOf(n.id), "id").a(n.text, "theText").a(n.image, "image")
                        .a(n.time, "createdTime").a(1, "checkStatus"));
            }
            return r.page(l);
        });
        api.on("divorceBox/getMyFetchNote", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (Note n : notes.values()) if (n.fetchedBy.contains(me.uid)) l.add(note(st, n));
            return r.page(l);
        });
        api.on("divorceBox/deleteMyPutNote", r -> {
            Note n = notes.get(r.i("id"));
            if (n == null || n.uid != r.me().uid) throw new Fail(10069, "纸条不存在");
            notes.remove(n.id);
            return null;
        });
        // only a note one has fished out opens a chat with its writer
        api.on("divorceBox/checkCanChat", r -> {
            User me = r.me();
            Note n = notes.get(r.i("noteId"));
            if (n == null || !n.fetchedBy.contains(me.uid)) throw new Fail(10070, "只能和捞到的纸条主人聊天");
            n.chatted.add(me.uid);
            return null;
        });
    }

    /**
     * Pushes a relationship message (the apply, refuse or agree one) about relation rel from user from, as the
     * backend does: to one user, or to a room's group.
     */
    private static void relation(ApiServer api, User from, String to, String group, String type, int rel, Rec rec) {
        rec.a(from.nickname, "nickname").a(String.valueOf(from.uid), "userId").a(from.avatar, "headPortrait")
                .a(GEMS[rel - 1][4], "relationshipName").a(String.valueOf(System.nanoTime()), "random").a(type, "mType");
        com.google.gson.JsonObject o = Shaper.answer(com.p.component_data.bean.CreateRelationShipSuccessBean.class, rec).getAsJsonObject();
        o.addProperty("mType", type);
        api.push(String.valueOf(from.uid), to, group, o.toString());
    }

    private static void galaxy(ApiServer api) {
        State st = api.state;
        Map<Integer, Map<Integer, Integer>> slots = new LinkedHashMap<>();
        List<Link> links = new ArrayList<>();
        Map<Integer, int[]> invites = new LinkedHashMap<>(); // invitee -> {inviter, relation, room it was given in or 0}
        java.util.function.BiFunction<User, Integer, Integer> free = (u, rel) -> {
            int used = 0;
            for (Link l : links) if (l.owner == u.uid && l.relation == rel) used++;
            return slots.getOrDefault(u.uid, Map.of()).getOrDefault(rel, 0) - used;
        };

        // each gemstone with my free slots of its relationship, which I may give away
        api.on("galaxy/getGemstoneList", r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (String[] g : GEMS) l.add(gem(g).a(g[3], "backpackId").a(free.apply(me, Integer.parseInt(g[3])), "quantity"));
            return new Rec().a(l, "list");
        });
        api.on("galaxy/buy", r -> {
            User me = r.me();
            for (String[] g : GEMS) {
                if (!g[0].equals(r.s("giftId"))) continue;
                long price = Long.parseLong(g[2]);
                if (me.diamond < price) throw new Fail(10019, "钻石不足");
                me.diamond -= price;
                st.bill(me.uid, price, 0, "diamond", g[1]);
                slots.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).merge(Integer.parseInt(g[3]), 1, Integer::sum);
                return null;
            }
            throw new Fail(10071, "宝石不存在");
        });
        api.on("galaxy/invite", r -> {
            User me = r.me();
            User u = st.user(r.i("userId"));
            if (u == me) throw new Fail(10072, "不能邀请自己");
            for (String[] g : GEMS) {
                int rel = Integer.parseInt(g[3]);
                if (free.apply(me, rel) > 0) {
                    invites.put(u.uid, new int[]{me.uid, rel, 0});
                    relation(api, me, String.valueOf(u.uid), null, "ctUserRelationshipApply", rel, new Rec());
                    return null;
                }
            }
            throw new Fail(10073, "没有空余的心网位置，请先连接心网");
        });
        // giving a gemstone in a room invites its receiver into that relationship, for him to agree to
        api.on("galaxy/giveGemstone", r -> {
            User me = r.me();
            User u = st.user(r.i("receiveUserId"));
            int rel = r.i("backpackId");
            if (u == me) throw new Fail(20001, "不能赠送给自己");
            for (Link l : links) if (l.owner == me.uid && l.member == u.uid) throw new Fail(20001, "你们已经建立了关系");
            if (rel < 1 || rel > GEMS.length || free.apply(me, rel) <= 0) throw new Fail(20001, "宝石数量不足，请先购买");
            invites.put(u.uid, new int[]{me.uid, rel, r.i("roomId", "roomid")});
            relation(api, me, String.valueOf(u.uid), null, "ctUserRelationshipApply", rel, new Rec());
            return null;
        });
        api.on("galaxy/inviteStatus", r -> {
            User me = r.me();
            int other = r.i("queryUserId");
            for (Link l : links) if (l.owner == me.uid && l.member == other) return 2;
            int[] inv = invites.get(other);
            return inv != null && inv[0] == me.uid ? 1 : 0;
        });
        ApiServer.Handler answer = r -> {
            User me = r.me();
            int[] inv = invites.remove(me.uid);
            if (inv == null) throw new Fail(10074, "邀请已失效");
            if (r.path.endsWith("agree")) {
                User inviter = st.users.get(inv[0]);
                if (free.apply(inviter, inv[1]) <= 0) throw new Fail(10074, "邀请已失效");
                Link l = new Link();
                l.owner = inv[0];
                l.member = me.uid;
                l.relation = inv[1];
                links.add(l);
                // the room it was given in celebrates; without one, the inviter hears of it
                relation(api, inviter, inv[2] == 0 ? String.valueOf(inviter.uid) : null, inv[2] == 0 ? null : String.valueOf(inv[2]),
                        "ctUserRelationshipAgree", inv[1], new Rec().a(String.valueOf(me.uid), "receiveUserId").a(me.nickname, "receiveNickname")
                                .a(me.avatar, "receiveHeadPortrait").a(inv[2], "roomId"));
            } else {
                relation(api, me, String.valueOf(inv[0]), null, "ctUserRelationshipRefuse", inv[1], new Rec());
            }
            return null;
        };
        api.on("galaxy/agree", answer);
        api.on("galaxy/refuse", answer);
        api.on("galaxy/galaxyList", r -> {
            User me = r.me();
            User who = r.who("queryUserId");
            List<Rec> l = new ArrayList<>();
            for (String[] g : GEMS) {
                int rel = Integer.parseInt(g[3]);
                int n = slots.getOrDefault(who.uid, Map.of()).getOrDefault(rel, 0);
                if (n == 0) continue;
                List<Rec> members = members(st, links, who, rel, "", who != me, me);
                l.add(new Rec().a(g[3], "id").a(g[4], "title").a(st.art("round", "galaxy", g[3], null), "icon").a(n, "quantity").a(members, "userGalaxyDtos"));
            }
            return r.page(l);
        });
        api.on("galaxy/relationshipList", r -> {
            User me = r.me();
            User who = r.who("queryUserId");
            return r.page(members(st, links, who, r.i("relationshipId"), "", who != me, me));
        });
        // The managed and searched members come by relation, as the network's groups (hidden ones only to
        // their owner); a group shows its first six, and hasPage leads to the rest.
        java.util.function.BiFunction<Req, User, List<Rec>> groups = (r, who) -> {
            List<Rec> l = new ArrayList<>();
            for (String[] g : GEMS) {
                List<Rec> members = members(st, links, who, Integer.parseInt(g[3]), r.s("content"), who != r.me(), r.me());
                if (members.isEmpty()) continue;
                l.add(new Rec().a(g[3], "id").a(g[4], "title").a(members.size() > 6 ? 1 : 0, "hasPage")
                        .a(members.subList(0, Math.min(6, members.size())), "userGalaxyDtos"));
            }
            return l;
        };
        api.on("galaxy/manageList", r -> r.page(groups.apply(r, r.me())));
        api.on("galaxy/search", r -> r.page(groups.apply(r, r.who("queryUserId"))));
        api.on("galaxy/deleteGalaxy", r -> {
            User me = r.me();
            int uid = r.i("userId");
            links.removeIf(l -> l.owner == me.uid && l.member == uid);
            return null;
        });
        api.on("galaxy/showHide", r -> {
            User me = r.me();
            int uid = r.i("userId");
            for (Link l : links) if (l.owner == me.uid && l.member == uid) l.isShow = l.isShow == 1 ? 0 : 1;
            return null;
        });
    }

    /** Circles: the rooms a user collected, in his order (rooms he hasn't placed come last). */
    private static void circles(ApiServer api) {
        State st = api.state;
        Map<Integer, List<Integer>> orders = new LinkedHashMap<>();
        java.util.function.Function<User, List<Rec>> mine = u -> {
            List<State.Room> l = new ArrayList<>();
            for (State.Room x : st.rooms.values()) if (x.collectors.contains(u.uid)) l.add(x);
            List<Integer> order = orders.getOrDefault(u.uid, List.of());
            l.sort(java.util.Comparator.comparingInt(x -> order.contains(x.id) ? order.indexOf(x.id) : order.size()));
            List<Rec> out = new ArrayList<>();
            for (State.Room x : l) out.add(new Rec().a(x.id, "circleId").a(x.theme, "circleName").a(x.cover, "cover"));
            return out;
        };
        api.on("circle/list", r -> r.page(mine.apply(r.me())).items);
        api.on("circle/update", r -> {
            User me = r.me();
            List<Integer> order = new ArrayList<>();
            if (r.json != null && r.json.isJsonArray()) r.json.getAsJsonArray().forEach(e -> order.add(e.getAsInt()));
            orders.put(me.uid, order);
            return mine.apply(me);
        });
        api.on("circle/detail", r -> {
            User me = r.me();
            State.Room x = st.room(r.i("circleId"));
            int posts = 0;
            for (State.Dynamic d : st.dynamics.values()) if (!d.deleted && String.valueOf(x.id).equals(d.circleId)) posts++;
            return st.room(x, me).a(x.id, "circleId").a(x.theme, "circleName").a(String.valueOf(x.collectors.size()), "collectCount")
                    .a(String.valueOf(posts), "dynamicCount").a(String.valueOf(x.hot), "hot");
        });
    }

    private static Rec gem(String[] g) {
        return new Rec().a(g[0], "id").a(g[1], "giftName").a(Double.parseDouble(g[2]), "giftPrice").a(g[3], "relationshipId")
                .a(g[4], "relationshipName").a(1, "status").a(0, "bannerStatus");
    }

    /** The members of owner's network (of one relationship, or all for 0), found by name; a visitor sees the shown ones. */
    private static List<Rec> members(State st, List<Link> links, User owner, int rel, String search, boolean shownOnly, User viewer) {
        List<Rec> l = new ArrayList<>();
        for (Link k : links) {
            User u = st.users.get(k.member);
            if (k.owner != owner.uid || (rel != 0 && k.relation != rel) || (shownOnly && k.isShow == 0)
                    || (!search.isEmpty() && !u.nickname.contains(search))) continue;
            long days = (System.currentTimeMillis() - k.since) / 86_400_000L + 1;
            l.add(st.user(u, viewer).a(k.isShow, "isShow").a(String.valueOf(days), "linkTimeDay").a(days, "experience")
                    .a(GEMS[k.relation - 1][4], "relationshipName", "title").a(k.relation, "relationshipId"));
        }
        return l;
    }

    private static Rec note(State st, Note n) {
        User u = st.users.get(n.uid);
        return new Rec().a(String.valueOf(n.id), "noteId").a(String.valueOf(n.uid), "noteUserId").a(u.nickname, "nickName")
                .a(u.avatar, "headPortrait").a(u.gender, "gender").a(n.text, "theText").a(n.image, "image").a(n.time, "createdTime")
                .a(Math.max(0, java.time.LocalDate.now().getYear() - Integer.parseInt(u.birthday.substring(0, 4))), "age");
    }

    private static Ploy mine(Map<Long, Ploy> ploys, User me, int id) {
        Ploy p = ploys.get((long) id);
        if (p == null || p.uid != me.uid) throw new Fail(10065, "策略不存在");
        return p;
    }

    private static Rec ploy(Ploy p) {
        Rec r = new Rec();
        r.putAll(p.fields);
        return r.a(p.id, "id").a(String.valueOf(p.uid), "userId").a(p.type, "type").a(p.useStatus, "useStatus")
                .a(1, "checkStatus").a(p.sent.size(), "sendCount").a(p.replied.size(), "friendsCount", "replyCount").a(p.looked.size(), "lookCount")
                .a(rate(p.looked.size(), p.sent.size()), "lookRate").a(rate(p.replied.size(), p.sent.size()), "replyRate")
                .a(String.valueOf(p.sent.isEmpty() ? 0 : (p.looked.size() + 2 * p.replied.size()) * 100 / (3 * p.sent.size())), "ployScore");
    }

    private static String rate(int part, int all) {
        return (all == 0 ? 0 : part * 100 / all) + "%";
    }

    private static Guild guildOf(Map<Integer, Guild> guilds, User u) {
        for (Guild g : guilds.values()) if (g.members.containsKey(u.uid)) return g;
        return null;
    }

    private static Rec guild(State st, Guild g, User viewer) {
        User head = st.users.get(g.president);
        List<Rec> contacts = new ArrayList<>();
        contacts.add(st.user(head, viewer));
        boolean member = g.members.containsKey(viewer.uid);
        String leaving = g.leaving.get(viewer.uid);
        return new Rec().a(g.id, "showUserId", "guildId", "id").a(g.name, "guildName").a(g.intro, "guildIntroduction")
                .a(st.art("square", "guild", g.id, null), "guildCover").a(head.nickname, "personInChargeName").a(String.valueOf(head.uid), "personInCharge")
                .a(member ? 1 : 0, "isGuildMember").a(member && leaving != null ? "(" + leaving + ")" : null, "refundApplyInfo")
                .a(contacts, "clientComplainerDtoList").a(g.members.size(), "memberCount");
    }
}
