// Part of the stand-in for the app's backend API server (see ApiServer): uploads and dynamics (posts). Files
// uploaded are kept and their URLs returned; posts carry those URLs, and are listed, read, liked, commented,
// replied to, shared and deleted.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.Comment;
import com.p.server.State.Dynamic;
import com.p.server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Dynamics {
    private Dynamics() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        ApiServer.Handler upload = r -> {
            r.me();
            if (r.files.isEmpty()) throw new Fail(10060, "请选择文件");
            return new ArrayList<>(r.files);
        };
        api.on("upload/uploadFiles", upload);
        api.on("upload/uploadFilesDownload", upload);
        api.on("dynamic/saveDynamicNew", r -> {
            User me = r.me();
            Dynamic d = new Dynamic();
            d.content = r.s("content");
            List<String> media = r.list("imgList");
            if (d.content.trim().isEmpty() && media.isEmpty()) throw new Fail(10161, "请输入内容");
            List<String> imgs = new ArrayList<>();
            for (String m : media) {
                String low = m.toLowerCase();
                if (low.endsWith(".mp4") || low.endsWith(".mov")) d.video = m;
                else if (low.endsWith(".mp3") || low.endsWith(".aac") || low.endsWith(".m4a") || low.endsWith(".amr")) d.audio = m;
                else imgs.add(m);
            }
            d.imgs = String.join(",", imgs);
            d.id = st.nextId++;
            d.uid = me.uid;
            d.type = r.i("type");
            d.audioTime = r.i("audioTime");
            d.circleId = r.s("circleId");
            d.labelId = r.s("labelId");
            d.permission = r.i("viewPermissions");
            st.dynamics.put(d.id, d);
            return null;
        });
        api.on("dynamic/getUserDynamic", r -> {
            User u = r.who("userId", "uid");
            return feed(st, r, d -> d.uid == u.uid);
        });
        api.on("dynamic/getFollowHostDynamic", r -> {
            User me = r.me();
            return feed(st, r, d -> me.follows.contains(d.uid), "followDynamicList");
        });
        api.on("dynamic/getWatchlist", r -> {
            User me = r.me();
            return feed(st, r, d -> me.follows.contains(d.uid));
        });
        api.on("dynamic/getNearPersonDynamic", r -> feed(st, r, d -> true, "nearDynamicList"));
        ApiServer.Handler all = r -> feed(st, r, d -> r.s("circleId").isEmpty() || r.s("circleId").equals(d.circleId));
        api.on("dynamic/getRecommendedList", all);
        api.on("dynamic/getHotDynamic", all);
        api.on("dynamic/getHomeHotDynamic", all);
        api.on("dynamic/getHomeHotRandDynamic", all);
        ApiServer.Handler labels = r -> {
            List<Rec> l = new ArrayList<>();
            for (int i = 0; i < LABELS.length; i++) l.add(new Rec().a(i + 1, "id").a(LABELS[i], "name"));
            return r.path.equals("label/hotList") ? l : r.page(l);
        };
        api.on("label/hotList", labels);
        api.on("dynamic/labelList", labels);
        api.on("dynamic/getLabelDynamicList", r -> feed(st, r, d -> r.s("dynamicLabelId").equals(d.labelId)));
        ApiServer.Handler detail = r -> st.dynamic(dynamic(r), r.me());
        api.on("dynamic/getDynamicById", detail);
        api.on("dynamic/getDynamicDetail", detail);
        api.on("dynamic/giveDynamicZan", r -> {
            Dynamic d = dynamic(r);
            if (d.likes.add(r.me().uid)) Messages.interact(api, r.me(), st.users.get(d.uid), "like", "", d, d.content);
            return null;
        });
        api.on("dynamic/deleteDynamicZan", r -> {
            dynamic(r).likes.remove(r.me().uid);
            return null;
        });
        ApiServer.Handler likers = r -> {
            User me = r.me();
            List<Rec> l = new ArrayList<>();
            for (int uid : dynamic(r).likes) l.add(st.user(st.users.get(uid), me));
            return r.page(l);
        };
        api.on("dynamic/getDynamicZan", likers);
        api.on("dynamic/getDynamicZanList", likers);
        api.on("dynamic/dynamicShareCallback", r -> {
            dynamic(r).shares++;
            dynamic(r).sharers.add(r.me().uid);
            return null;
        });
        ApiServer.Handler comment = r -> {
            User me = r.me();
            Dynamic d = dynamic(r);
            Comment c = new Comment();
            c.content = r.s("content");
            c.url = r.s("url");
            if (c.content.trim().isEmpty() && c.url.isEmpty()) throw new Fail(10162, "请输入评论内容");
            c.id = st.nextId++;
            c.dynamicId = d.id;
            c.uid = me.uid;
            c.type = r.i("type");
            c.audioTime = r.i("audioTime");
            Comment parent = st.comments.get(r.i("lastId", "commentId"));
            if (parent != null) {
                c.parent = parent.parent != 0 ? parent.parent : parent.id;
                c.replyTo = parent.uid;
            }
            st.comments.put(c.id, c);
            if (parent != null) Messages.interact(api, me, st.users.get(parent.uid), "reply", c.content, d, parent.content);
            else Messages.interact(api, me, st.users.get(d.uid), "comment", c.content, d, d.content);
            return r.page(List.of(st.comment(c, me)));
        };
        api.on("dynamic/commentsDynamic", comment);
        api.on("dynamic/commentsDynamicNew", comment);
        ApiServer.Handler comments = r -> {
            User me = r.me();
            int id = dynamic(r).id;
            List<Rec> l = new ArrayList<>();
            for (Comment c : st.comments.values()) if (c.dynamicId == id && c.parent == 0) l.add(st.comment(c, me));
            return r.page(l);
        };
        api.on("dynamic/getCommentsDynamic", comments);
        api.on("dynamic/getDynamicCommentList", comments);
        api.on("dynamic/getCommentListOfComments", r -> {
            User me = r.me();
            int id = r.i("commentId", "lastId");
            if (!st.comments.containsKey(id)) throw new Fail(10163, "评论不存在");
            List<Rec> l = new ArrayList<>();
            for (Comment c : st.comments.values()) if (c.parent == id) l.add(st.comment(c, me));
            return r.page(l);
        });
        api.on("dynamic/deleteDynamicComment", r -> {
            User me = r.me();
            Comment c = st.comments.get(r.i("dynamicCommentId", "commentId", "id"));
            if (c == null) throw new Fail(10163, "评论不存在");
            Dynamic d = st.dynamics.get(c.dynamicId);
            if (c.uid != me.uid && (d == null || d.uid != me.uid)) throw new Fail(10030, "没有权限");
            st.comments.values().removeIf(x -> x.id == c.id || x.parent == c.id);
            return null;
        });
        api.on("dynamic/deleteDynamic", r -> {
            Dynamic d = dynamic(r);
            if (d.uid != r.me().uid) throw new Fail(10030, "没有权限");
            d.deleted = true;
            st.comments.values().removeIf(x -> x.dynamicId == d.id);
            return "删除成功";
        });
    }

    /** The topics a post may carry; ids count from 1. */
    private static final String[] LABELS = {"日常", "游戏", "音乐", "交友"};

    /** The topic's name for a post's labelId, or "" when it has none. */
    static String label(String id) {
        int i = (int) Shaper.number(id);
        return i >= 1 && i <= LABELS.length ? LABELS[i - 1] : "";
    }

    /**
     * Whether the viewer may see the post: its author always; others as it was posted (viewPermissions 1 all, 2
     * its circle's members, 3 only the author, 4 the author's friends, 5 his fans).
     */
    private static boolean visible(State st, Dynamic d, User viewer) {
        boolean fan = viewer.follows.contains(d.uid);
        switch (d.uid == viewer.uid ? 1 : d.permission) {
            case 2:
                State.Room circle = st.rooms.get((int) Shaper.number(d.circleId));
                return circle != null && circle.collectors.contains(viewer.uid);
            case 3:
                return false;
            case 4:
                return fan && st.users.get(d.uid).follows.contains(viewer.uid);
            case 5:
                return fan;
            default:
                return true;
        }
    }

    private static Dynamic dynamic(Req r) {
        Dynamic d = r.state.dynamics.get(r.i("dynamicId", "id"));
        if (d == null || d.deleted) throw new Fail(10164, "动态不存在或已删除");
        return d;
    }

    /** The posts that pass, newest first, one page of them; the page also fills the named lists. */
    private static Shaper.Page feed(State st, Req r, Predicate<Dynamic> keep, String... lists) {
        User me = r.me();
        List<Rec> l = new ArrayList<>();
        for (Dynamic d : st.dynamics.values()) {
            if (!d.deleted && keep.test(d) && !me.blacklist.contains(d.uid) && visible(st, d, me)) l.add(0, st.dynamic(d, me));
        }
        Shaper.Page p = r.page(l);
        for (String name : lists) p.extra.a(p.items, name);
        return p;
    }
}
