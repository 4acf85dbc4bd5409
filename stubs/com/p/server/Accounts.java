// Part of the stand-in for the app's backend API server (see ApiServer): accounts. SMS codes are "sent" by
// keeping them (one per phone, accepted once), registration and the password and code logins hand out a
// token (a barred account gets its ban instead), WeChat and QQ identities are bound to a phone's account, profiles are
// read and edited, real-name verification never passes by itself.
package com.p.server;

import com.p.server.ApiServer.Fail;
import com.p.server.Shaper.Rec;
import com.p.server.State.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Accounts {
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(ApiServer api) {
        State st = api.state;
        api.on("user/sendMsg", r -> {
            String mobile = r.s("mobile", "phone");
            if (!mobile.matches("1\\d{10}")) throw new Fail(10010, "请输入正确的手机号");
            st.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });
        api.on("user/registerUser", r -> {
            String mobile = r.s("mobile");
            useCode(st, mobile, r.s("code"));
            if (st.byMobile(mobile) != null) throw new Fail(10011, "该手机号已注册");
            if (r.s("password").length() < 6) throw new Fail(10012, "密码至少6位");
            User u = st.newUser(mobile, r.s("password"));
            return st.mine(u, st.login(u));
        });
        ApiServer.Handler passwordLogin = r -> {
            String mobile = r.s("mobile", "phone");
            User u = st.byMobile(mobile);
            if (!r.s("password").isEmpty()) {
                if (u == null) throw new Fail(10061, "该手机号未注册，请使用验证码登录");
                if (!u.password.equals(r.s("password"))) throw new Fail(10003, "账号或密码错误");
            } else {
                useCode(st, mobile, r.s("code", "smsCode"));
                if (u == null) u = st.newUser(mobile, "");
            }
            refuseBanned(api, mobile);
            return st.mine(u, st.login(u));
        };
        api.on("user/login", passwordLogin);
        api.on("user/loginNew", passwordLogin);
        ApiServer.Handler codeLogin = r -> {
            String mobile = r.s("mobile", "phone");
            useCode(st, mobile, r.s("code", "smsCode"));
            refuseBanned(api, mobile);
            User u = st.byMobile(mobile);
            if (u == null) u = st.newUser(mobile, "");
            return st.mine(u, st.login(u));
        };
        api.on("user/codeLogin", codeLogin);
        api.on("user/codeLoginNew", codeLogin);
        api.on("user/umengLogin", r -> {
            throw new Fail(10063, "此登录方式在本机不可用，请使用手机号登录");
        });
        // WeChat and QQ sign-in, whose services aren't here: the code (WeChat) or openID (QQ) the app sends stands
        // for the identity. One not yet bound to a phone (0) is answered with a ticket in data, which the phone
        // binding screen sends back to reportMobile with the phone and its SMS code; a bound one logs in.
        Map<String, Integer> identities = new HashMap<>();
        ApiServer.Handler thirdParty = r -> {
            String id = r.s("code", "openID");
            if (id.isEmpty()) throw new Fail(10064, "授权失败，请重试");
            id = (r.path.equals("user/wcLogin") ? "wx:" : "qq:") + id;
            int uid = identities.computeIfAbsent(id, k -> 0);
            if (uid == 0) return new Rec().a(new Rec().a(id, "data"), "data");
            User u = st.user(uid);
            refuseBanned(api, u.mobile);
            return st.mine(u, st.login(u));
        };
        api.on("user/wcLogin", thirdParty);
        api.on("user/qqLogin", thirdParty);
        api.on("user/reportMobile", r -> {
            String id = r.s("code"), mobile = r.s("mobile");
            if (!identities.containsKey(id)) throw new Fail(10064, "授权失败，请重试");
            useCode(st, mobile, r.s("smsCode"));
            refuseBanned(api, mobile);
            User u = st.byMobile(mobile);
            if (u == null) u = st.newUser(mobile, "");
            identities.put(id, u.uid);
            return st.mine(u, st.login(u));
        });
        api.on("user/updatePassword", r -> {
            String mobile = r.s("mobile");
            User u = r.user != null && mobile.isEmpty() ? r.user : st.byMobile(mobile);
            if (u == null) throw new Fail(10001, "用户不存在");
            useCode(st, u.mobile, r.s("code"));
            if (r.s("newPassword", "password").length() < 6) throw new Fail(10012, "密码至少6位");
            u.password = r.s("newPassword", "password");
            return "";
        });
        // Changing the phone: a code sent to the present phone unlocks it, one sent to the new phone completes it.
        Set<User> unlocked = new HashSet<>();
        api.on("user/updateUserMobileCheck", r -> {
            User u = r.me();
            useCode(st, u.mobile, r.s("code"));
            unlocked.add(u);
            return null;
        });
        api.on("user/updateUserMobile", r -> {
            User u = r.me();
            if (!unlocked.contains(u)) throw new Fail(10014, "请先验证原手机号");
            String mobile = r.s("mobile");
            if (st.byMobile(mobile) != null) throw new Fail(10011, "该手机号已注册");
            useCode(st, mobile, r.s("code"));
            unlocked.remove(u);
            u.mobile = mobile;
            return null;
        });
        // No activation codes are issued here, so a code to redeem is never known.
        api.on("user/redeemActivationCode", r -> {
            r.me();
            throw new Fail(10016, "激活码无效");
        });
        api.on("user/logout", r -> {
            st.sessions.remove(r.token);
            return null;
        });
        api.on("user/getUserInfo", r -> {
            User me = r.me();
            User u = r.who("queryUserId", "userId", "uid", "id");
            if (u == me) return st.mine(me, null);
            visit(st, me, u);
            return st.user(u, me);
        });
        api.on("user/queryUserInfo", r -> {
            User me = r.me();
            User u = r.who("userId", "followUserId", "queryUserId", "uid");
            if (u != me) visit(st, me, u);
            // the profile's room card: the room he is in now (none: null), with its cover and theme
            State.Room in = null;
            for (State.Room x : st.rooms.values()) if (x.online.contains(u.uid)) in = x;
            return st.user(u, me).a(in == null ? Shaper.NULL : in.id, "roomId").a(in == null ? Shaper.NULL : in.cover, "cover")
                    .a(in == null ? Shaper.NULL : in.theme, "theme");
        });
        api.on("divorce/getUserInfo", r -> st.user(r.who("queryUserId", "userId", "uid"), r.me()));
        api.on("user/updateUserInfoNew", r -> {
            User u = r.me();
            edit(r, u);
            return null;
        });
        api.on("user/updateHeadNew", r -> {
            User u = r.me();
            u.avatar = r.s("headPortrait", "headImg", "url");
            ApiServer.imAccount(u);
            return null;
        });
        api.on("user/updatePhotoAlbum", r -> {
            User u = r.me();
            u.album.clear();
            u.album.addAll(r.list("photoAlbumList", "photoAlbum", "imgList", "urls"));
            return null;
        });
        api.on("user/updateHomepageBackground", r -> {
            r.me().background = r.s("homepageBackground", "background", "url");
            return null;
        });
        api.on("user/recoveryDefaultBackground", r -> {
            r.me().background = "";
            return null;
        });
        ApiServer.Handler invite = r -> {
            User u = r.me();
            edit(r, u);
            String code = r.s("invitationCode");
            if (!code.isEmpty()) {
                boolean known = false;
                for (User x : st.users.values()) known |= x != u && code.equalsIgnoreCase(x.invitationCode);
                if (!known) throw new Fail(10013, "邀请码不存在");
            }
            u.fresh = false;
            return st.mine(u, r.token);
        };
        api.on("user/fillInInvitationCode", invite);
        api.on("user/fillInInvitationCodeNew", invite);
        api.on("userVoice/uploadVoice", r -> {
            User u = r.me();
            u.voice = r.s("voice", "url");
            u.voiceTime = r.i("voiceDuration", "voiceTime");
            return null;
        });
        api.on("userVoice/deleteVoice", r -> {
            User u = r.me();
            u.voice = "";
            u.voiceTime = 0;
            return null;
        });
        api.on("GET user/userPrivacy", r -> {
            User u = r.me();
            Rec rec = new Rec().a(String.valueOf(u.uid), "userId").a(u.blacklist.size(), "blacklistCount").a(Social.BLACK_LIMIT, "blackLimitNum");
            rec.putAll(u.privacy);
            return rec;
        });
        api.on("POST user/userPrivacy", r -> {
            User u = r.me();
            u.privacy.putAll(r.p);
            return null;
        });
        api.on("user/setUserRemarks", r -> {
            User u = r.me();
            u.remarks.put(r.i("remarksUserId", "userId", "id"), r.s("remarksName"));
            return null;
        });
        // Real-name verification: no verifier here, so an account stays unverified (10019 sends the app
        // to its verification screen); the verification tickets and results are Wallet's.
        api.on("user/getCertification", r -> {
            if (r.me().isCert == 0) throw new Fail(10019, "请先完成实名认证");
            return "";
        });
        api.on("user/userCert", r -> new Rec().a(r.me().isCert, "isCert", "status", "certStatus"));
        api.on("version/check", r -> st.version);
    }

    /**
     * A barred account's login is answered with the ban (10057) and its details, for good ("duration" 0): a week to
     * appeal to the customer service's QQ within its working hours.
     */
    private static void refuseBanned(ApiServer api, String mobile) {
        String reason = api.bans.get(mobile);
        if (reason != null) {
            String appeal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 7 * 86_400_000L));
            throw new Fail(10057, "账号已被封禁", new Rec().a(reason, "remarks").a("0", "duration").a("", "endTime")
                    .a("100000000", "customerQQ").a("9:30-22:30", "workTime").a(appeal, "appealTime"));
        }
    }

    /** Checks the code kept for the phone and spends it; a wrong one is refused with no details, so with no data. */
    static void useCode(State st, String mobile, String code) {
        String kept = st.smsCodes.get(mobile);
        if (kept == null || !kept.equals(code)) throw new Fail(10004, "验证码错误或已失效", Shaper.NULL);
        st.smsCodes.remove(mobile);
    }

    private static void visit(State st, User me, User u) {
        if (me == u) return;
        st.visits.add(0, new int[]{me.uid, u.uid});
        st.visitTimes.add(0, State.now());
    }

    private static void edit(Req r, User u) {
        if (!r.s("nickname", "nickName").isEmpty()) u.nickname = r.s("nickname", "nickName");
        if (r.has("gender")) u.gender = r.i("gender");
        // the profile screen sends the birthday as milliseconds; it is kept, and read back, as "yyyy-MM-dd"
        String birthday = r.s("birthday");
        if (birthday.matches("-?\\d+")) birthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(birthday)));
        if (!birthday.isEmpty()) u.birthday = birthday;
        if (r.has("autograph")) u.autograph = r.s("autograph");
        if (!r.s("headPortrait").isEmpty()) u.avatar = r.s("headPortrait");
        if (r.has("photoAlbumList")) {
            List<String> l = new ArrayList<>(r.list("photoAlbumList"));
            u.album.clear();
            u.album.addAll(l);
        }
        ApiServer.imAccount(u);
    }
}
