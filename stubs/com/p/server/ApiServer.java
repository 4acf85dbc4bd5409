// Stand-in for the app's backend API server, which can't be had here: a small HTTP server on this machine
// (127.0.0.1, on the JDK's own com.sun.net.httpserver) that answers the app's Retrofit endpoints from memory.
// It reads the app's Retrofit interfaces by reflection for each endpoint's path, method and declared answer
// type, answers in the BaseData envelope ({code, msg, data}) with the app's own bean classes filled from the
// request and the in-memory state (State) and written with Gson, keeps uploads and serves them back, draws the
// placeholder pictures it hands out (Art), serves the app's web pages at h5/ and the withdrawal contract's page
// (plain pages with their titles), and answers a missing or unknown "token" header with
// code 401 (417 once another login replaced it). Payments are never paid and real-name checks never pass by
// themselves. start(port) or main() starts it; the app reaches it through the server-address setting that
// ConstantsUtil.getHttpBaseUrl() reads.
package com.p.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiServer {

    /** The app's Retrofit interfaces, by name: those that don't compile yet are skipped. */
    private static final String[] INTERFACES = {
            "com.p.component_retrofit.BanyouRequeseInterface",
            "com.melvifen.by.mvvm.apiservice.ApiBlindService",
            "com.melvifen.by.mvvm.apiservice.ApiChatRoomService",
            "com.melvifen.by.mvvm.apiservice.ApiCommService",
            "com.melvifen.by.mvvm.apiservice.ApiDynamicService",
            "com.melvifen.by.mvvm.apiservice.ApiFindService",
            "com.melvifen.by.mvvm.apiservice.ApiMedalWallService",
            "com.melvifen.by.mvvm.apiservice.ApiMusicService",
            "com.melvifen.by.mvvm.apiservice.ApiShoppingMallService",
            "com.melvifen.by.mvvm.apiservice.ApiTrevFountainService",
            "com.melvifen.by.mvvm.apiservice.ApiUserService",
            "com.melvifen.by.mvvm.apiservice.AppRankingListService",
            "com.melvifen.by.mvvm.apiservice.ConversationService",
            "com.melvifen.by.mvvm.apiservice.ExploreApiService",
            "com.melvifen.by.mvvm.apiservice.FastMakeFriendService",
            "com.melvifen.by.mvvm.apiservice.GameChatRoomService",
            "com.melvifen.by.mvvm.apiservice.ProgramService",
            "com.melvifen.by.mvvm.apiservice.RelationNetworkService",
    };

    /** The IM accounts the backend pushes notices from: interactions and guilds. */
    private static final String[][] OFFICES = {{"1", "互动消息"}, {"6", "公会消息"}};

    /** Paths answered without a login: signing in, registering, SMS codes, the splash screen, version, look-around. */
    private static final Set<String> OPEN = Set.of("user/login", "user/loginNew", "user/codeLogin",
            "user/codeLoginNew", "user/registerUser", "user/sendMsg", "user/umengLogin", "user/wcLogin",
            "user/qqLogin", "user/reportMobile", "user/updatePassword", "appAdvertisingPosition/list",
            "version/check", "user/getUserDalongContractNew", "homePopup/getHomePopup", "chat/recommendRoomListNew");

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with another code than 0; the data part still takes the declared bean's shape. */
    public static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** Success with a message of its own. */
    static final class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    final State state = new State();
    /** Accounts barred from logging in, by mobile, with the reason given. */
    final Map<String, String> bans = new LinkedHashMap<>();
    /** What parts with timers of their own stop when the server stops. */
    final List<Runnable> stops = new ArrayList<>();
    private final Map<String, List<Type>> routes = new LinkedHashMap<>();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final AtomicInteger busy = new AtomicInteger();

    static {
        // The JDK's server writes an answer's headers and its body apart; with Nagle's algorithm on (its default) the
        // body of an answer on a kept-alive connection waited for the client's delayed acknowledgement, some 40 ms,
        // and so landed after the answers to requests the app made later. A backend sends each answer at once.
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private ApiServer(int port) throws IOException {
        for (String name : INTERFACES) {
            try {
                for (Method m : Class.forName(name).getMethods()) route(m);
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("ApiServer: no " + name);
            }
        }
        Accounts.register(this);
        Social.register(this);
        Rooms.register(this);
        Gifts.register(this);
        Dynamics.register(this);
        Play.register(this);
        Live.register(this);
        Home.register(this);
        RoomPlay.register(this);
        Circles.register(this);
        Items.register(this);
        Shop.register(this);
        Wallet.register(this);
        RoomPk.register(this);
        Entry.register(this);
        Events.register(this);
        Messages.register(this);
        // a backend of new accounts, and its offices' names for the notices it pushes
        im(() -> {
            com.tencent.imsdk.v2.V2TIMManager.getInstance().serviceReset();
            for (String[] o : OFFICES) com.tencent.imsdk.v2.V2TIMManager.getInstance().serviceProfile(o[0], o[1], "");
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(r -> {
            busy.incrementAndGet();
            pool.execute(() -> {
                try {
                    r.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        });
        http.start();
        state.base(baseUrl());
        // the IM service's accounts carry every user's name and picture from the start
        for (State.User u : state.users.values()) imAccount(u);
    }

    /** Starts the server on 127.0.0.1 at port (0 picks a free one). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer can't listen on port " + port, e);
        }
    }

    /** Runs the server until the process ends; the port is the first argument or -Dapi.port (0: a free one). */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("api.port", "0"));
        ApiServer s = start(port);
        System.out.println("ApiServer listening at " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value to give the server-address setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        for (Runnable r : stops) r.run();
    }

    /** For a test's own use: the requests taken in and not yet answered. */
    public int busy() {
        return busy.get();
    }

    /** The endpoint paths the app's interfaces declare, as "METHOD path". */
    public Set<String> routes() {
        return routes.keySet();
    }

    /** For a test's own call only: marks an order paid, as the payment service's callback would. */
    public boolean payOrder(String orderNo) {
        synchronized (state) {
            return state.pay(orderNo);
        }
    }

    /** For a test's own call only: publishes a release of the app, its package served for download. */
    public void publishVersion(int code, String name, String description, boolean forced, byte[] apk) {
        synchronized (state) {
            state.version = new Shaper.Rec().a(code, "code").a(name, "versionName").a(description, "description")
                    .a(forced ? 1 : 0, "isForcedUpdate").a(state.upload("app-" + name + ".apk", "application/vnd.android.package-archive", apk), "url");
        }
    }

    /** For a test's own call only: marks the user of mobile real-name verified, as the verifier's callback would. */
    public boolean certify(String mobile) {
        synchronized (state) {
            State.User u = state.byMobile(mobile);
            if (u != null) u.isCert = 1;
            return u != null;
        }
    }

    /** For a test's own call only: bars the account of mobile from logging in for good, as the operators would. */
    public void ban(String mobile, String reason) {
        synchronized (state) {
            bans.put(mobile, reason);
        }
    }

    /** Set by Circles: a guild's invitation (its kind as the app names it) sent to a user. */
    TriConsumer guildInvite;

    interface TriConsumer {
        void accept(int guildId, State.User user, String kind);
    }

    /**
     * For a test's own call only: a guild invites the user of mobile, as its staff do from the guild's back
     * office: to join ("guildInvitesToJoin"), or to become a special or cooperating member
     * ("guildUserTypeToSpecial", "guildUserTypeToCooperation"). The invitation is pushed to the user.
     */
    public void inviteToGuild(int guildId, String mobile, String kind) {
        synchronized (state) {
            guildInvite.accept(guildId, state.byMobile(mobile), kind);
        }
    }

    /** The last SMS code "sent" to mobile and not yet used, as the phone would show it; null if none. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /**
     * Pushes a custom message (the app's JSON) through the IM service, as the backend does with that service's
     * server API: from sender to one user (receiver) or to a group (groupID), the other null, or with both to one
     * user as a message of the group (a targeted group message). It reaches the
     * app when the IM service runs in this process (in the tests); elsewhere there is none to reach.
     */
    void push(String sender, String receiver, String groupID, String json) {
        push(sender, receiver, groupID, json, false);
    }

    /** As push; with asSender a one-to-one message sent in the sender's name, which his side keeps and shows too. */
    void push(String sender, String receiver, String groupID, String json, boolean asSender) {
        im(() -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().serviceSend(sender, receiver, groupID,
                json.getBytes(StandardCharsets.UTF_8), asSender));
    }

    /** Gives u's name and picture to the IM service, as the backend does when he logs in or changes them. */
    static void imAccount(State.User u) {
        im(() -> com.tencent.imsdk.v2.V2TIMManager.getInstance().serviceProfile(String.valueOf(u.uid), u.nickname, u.avatar));
    }

    /** Sends text from sender to receiver, in the sender's name, through the IM service, with the backend's extra data. */
    static void imText(int sender, int receiver, String text, String cloudCustomData) {
        im(() -> com.tencent.imsdk.v2.V2TIMManager.getMessageManager().serviceSendText(String.valueOf(sender), String.valueOf(receiver),
                text, cloudCustomData));
    }

    /** Puts blocked on uid's block list of the IM service, or takes him off, as the backend does when uid blocks or unblocks him. */
    static void imBlock(int uid, int blocked, boolean block) {
        im(() -> com.tencent.imsdk.v2.V2TIMManager.getFriendshipManager().serviceBlock(String.valueOf(uid), String.valueOf(blocked), block));
    }

    /** A call to the IM service's server side, which is there when it runs in this process (in the tests). */
    static void im(Runnable call) {
        try {
            call.run();
        } catch (LinkageError | RuntimeException e) {
            System.err.println("ApiServer: no IM service: " + e);
        }
    }

    /**
     * Puts uid into the IM group groupID, or takes him out, as the backend does with that service's server API
     * (a live room's viewers as they come and go), so that the group's pushes reach him.
     */
    void member(String uid, String groupID, boolean in) {
        try {
            com.tencent.imsdk.v2.V2TIMManager.getGroupManager().serviceMember(groupID, uid, in);
        } catch (LinkageError | RuntimeException e) {
            System.err.println("ApiServer: no IM service for group members: " + e);
        }
    }

    /** Ends the live stream at url, as the backend does with the video service's API when a live ends. */
    void endStream(String url) {
        try {
            com.tencent.rtmp.TXLivePlayer.serviceEnd(url);
        } catch (LinkageError | RuntimeException e) {
            System.err.println("ApiServer: no video service to end a stream: " + e);
        }
    }

    void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** The handler another part registered for path, or null. */
    Handler handler(String path) {
        return handlers.get(path);
    }

    private void route(Method m) {
        String verb = null, path = null;
        for (java.lang.annotation.Annotation a : m.getAnnotations()) {
            String n = a.annotationType().getName();
            if (!n.startsWith("retrofit2.http.")) continue;
            String v = a.annotationType().getSimpleName();
            if (Arrays.asList("GET", "POST", "PUT", "DELETE", "PATCH").contains(v)) {
                verb = v;
                try {
                    path = (String) a.annotationType().getMethod("value").invoke(a);
                } catch (ReflectiveOperationException e) {
                    path = "";
                }
            }
        }
        if (verb == null) return;
        Type rt = m.getGenericReturnType();
        Type answer = rt instanceof ParameterizedType ? ((ParameterizedType) rt).getActualTypeArguments()[0] : Object.class;
        List<Type> types = routes.computeIfAbsent(verb + " " + clean(path), k -> new ArrayList<>());
        // where two methods share a path and their answers clash, the first type's shape wins: a
        // Flowable's before a plain Call's
        if (!types.contains(answer)) types.add(Shaper.raw(rt).getName().equals("retrofit2.Call") ? types.size() : 0, answer);
    }

    private static String clean(String path) {
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = clean(ex.getRequestURI().getRawPath());
            if (path.startsWith("files/")) {
                serveFile(ex, path);
                return;
            }
            if (path.startsWith("art/")) {
                byte[] png = Art.png(path.substring("art/".length()), ex.getRequestURI().getRawQuery());
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            if (path.startsWith("h5/") || PAGES.containsKey(path)) {
                servePage(ex, path.replaceFirst("^h5/", ""));
                return;
            }
            List<Type> types = routes.get(ex.getRequestMethod() + " " + path);
            if (types == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = read(ex, path);
            Shaper.Rec top = answer(r, path);
            JsonElement body = null;
            for (Type t : types) {
                if (r.answerAs == null || t.getTypeName().endsWith(r.answerAs)) body = Shaper.merge(body, Shaper.answer(t, top));
            }
            if (body == null) body = Shaper.answer(types.get(0), top);
            send(ex, 200, "application/json;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope record for one request: code, msg and data, and data's members at the top as well. */
    private Shaper.Rec answer(Req r, String path) {
        int code = 0;
        String msg = "操作成功";
        Object data;
        synchronized (state) {
            try {
                r.session(OPEN.contains(path));
                Handler h = handlers.get(r.method + " " + path);
                if (h == null) h = handlers.get(path);
                data = h == null ? null : h.handle(r);
                if (data instanceof Said) {
                    msg = ((Said) data).msg;
                    data = ((Said) data).data;
                }
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = f.data;
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                msg = "服务异常：" + e;
                data = null;
            }
        }
        Shaper.Rec top = new Shaper.Rec();
        if (data instanceof Map) top.putAll((Map<String, Object>) data);
        if (data instanceof Shaper.Rec) top.subs.putAll(((Shaper.Rec) data).subs);
        top.a(code, "code").a(msg, "msg", "message");
        // a record that names its own data part keeps it, its other members beside it (AliPayInfo's orderId)
        if (!(data instanceof Shaper.Rec && ((Shaper.Rec) data).containsKey("data"))) top.a(data, "data");
        return top;
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        Req r = new Req(state, ex.getRequestMethod(), path);
        for (String v : ex.getRequestHeaders().getOrDefault("token", List.of())) {
            if (v != null && !v.isEmpty() && r.token == null) r.token = v;
        }
        if (r.token == null && ex.getRequestHeaders().containsKey("token")) r.token = "";
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("multipart/")) {
            multipart(body, type, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else {
            try {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (r.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            } catch (RuntimeException e) {
                r.p.put("body", new String(body, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts become parameters, file parts are kept as uploads. */
    private void multipart(byte[] body, String lower, String header, Req r) {
        int b = lower.indexOf("boundary=");
        if (b < 0) return;
        String boundary = header.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                String ctype = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                }
                String url = state.upload(file, ctype, content);
                r.files.add(url);
                if (name != null) r.p.putIfAbsent(name, url);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String disposition = head.split("\r\n")[0];
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
        }
        for (String part : disposition.split(";")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        State.Upload u;
        synchronized (state) {
            u = state.uploads.get(path.substring("files/".length()));
        }
        if (u == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, u.type, u.bytes);
    }

    /** The app's web pages (ConstantsUtil's h5/ addresses) by file name, and the withdrawal contract's, and their titles. */
    private static final Map<String, String> PAGES = Map.ofEntries(Map.entry("userAgreement.html", "用户协议"),
            Map.entry("privacyPolicy.html", "隐私政策"), Map.entry("treatyChatActivity.html", "活动协议"),
            Map.entry("communityStandard.html", "社区规则"), Map.entry("platformSpecification.html", "文明公约"),
            Map.entry("keepOnRecord.html", "备案信息"), Map.entry("manitoAgreement.html", "大神协议"),
            Map.entry("withdrawAgreement.html", "提现协议"), Map.entry("treatyCash.html", "提现规则"),
            Map.entry("treatyLevel.html", "等级说明"), Map.entry("logout.html", "注销账号"), Map.entry("contactService.html", "帮助中心"),
            Map.entry("obsHelp.html", "OBS直播推流说明"), Map.entry("noble.html", "贵族等级"), Map.entry("nobleRule.html", "贵族规则"),
            Map.entry("relationRule.html", "心网规则"), Map.entry("musicRule.html", "歌曲分享服务规则"), Map.entry("wishRule.html", "许愿规则"),
            Map.entry("startFind.html", "时空之门规则"), Map.entry("excavate.html", "挖矿"), Map.entry("blindBoxRule.html", "盲盒规则"),
            Map.entry("blindDateRule.html", "相亲规则"), Map.entry("activityRank.html", "活动排行榜"), Map.entry("myRank.html", "我的等级"),
            Map.entry("shareRoom.html", "分享房间"), Map.entry("contract/withdraw", "提现服务协议"));

    /** One of the app's web pages: a plain page with its title, and nothing made up beside it. */
    private static void servePage(HttpExchange ex, String name) throws IOException {
        String title = PAGES.get(name);
        if (title == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }
}
