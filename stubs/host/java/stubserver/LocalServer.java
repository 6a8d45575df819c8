package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here (not part of the app). A small HTTP
 * server on 127.0.0.1 (a free port) that does the backend's work from the seed catalog beside it
 * (stubserver/catalog.json): discovery, the API calls the app makes (envelope code/msg/data, code
 * "0" = ok, "1008611" = unknown token), media with Content-Length and Range, the task page and the
 * update answer. State (users, codes, favorites, comments, messages, uploads) lives in memory.
 */
public class LocalServer {
    /** The setting ConfigConstant.getDomainList() reads: a comma list of domain.json URLs. */
    public static final String DOMAIN_LIST_PROPERTY = "app.domain.list";
    /** The key com.common.utils.DesUtil decrypts stream URLs with. */
    private static final String DES_KEY = "nc#video";
    private static final String[] QUALITIES = {"sd", "标清", "hd", "高清"};
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111",
            "111001001001001", "111101111101111", "111101111001111"};

    private final HttpServer server;
    private final String host;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private volatile boolean checkFails;
    private String lastCaptcha;

    private static LocalServer running;

    /**
     * Starts the server once a process and points the app at it (sets {@link #DOMAIN_LIST_PROPERTY}):
     * the app's API client, like a phone's process, keeps the first server it is given.
     */
    public static synchronized LocalServer start() throws IOException {
        if (running == null) running = new LocalServer();
        System.setProperty(DOMAIN_LIST_PROPERTY, running.url() + "site/domain.json");
        return running;
    }

    private LocalServer() throws IOException {
        seed = gson.fromJson(new InputStreamReader(LocalServer.class.getResourceAsStream("catalog.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        BufferedImage cover = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        fill(cover, 0, 0, -1, 0x5b8fd6);
        byte[] png = png(cover);
        files.put("img/cover.png", png);
        files.put("img/ad.png", png);
        files.put("files/app.apk", new byte[4096]);
        files.put("Vtask/task.html", ("<html><head><meta charset=\"utf-8\"><title>任务</title></head>"
                + "<body><h3>观看任务</h3><p>看满时长即可领取奖励</p></body></html>").getBytes(StandardCharsets.UTF_8));
        byte[] ts = new byte[188 * 8];
        for (int i = 0; i < ts.length; i += 188) ts[i] = 0x47;
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            for (int c = 1; c <= v.get("chapters").getAsInt(); c++) {
                for (int q = 0; q < QUALITIES.length; q += 2) {
                    String dir = "media/" + str(v, "id") + "/" + c + "/" + QUALITIES[q];
                    if (v.has("plainFile")) {
                        files.put(dir + ".mp4", new byte[8192]);
                        continue;
                    }
                    StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n");
                    for (int s = 0; s < 3; s++) {
                        m3u8.append("#EXTINF:2.0,\ns").append(s).append(".ts\n");
                        files.put(dir + "/s" + s + ".ts", ts);
                    }
                    files.put(dir + "/index.m3u8", m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
                }
                if (!v.has("plainFile")) {
                    files.put("media/" + str(v, "id") + "/" + c + "/master.m3u8", ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\n"
                            + "sd/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=1600000\nhd/index.m3u8\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The server's base URL, e.g. http://127.0.0.1:4711/ */
    public String url() {
        return "http://" + host + "/";
    }

    public void stop() {
        synchronized (LocalServer.class) {
            running = null;
        }
        server.stop(0);
    }

    /** The SMS code last issued to phone for the given type ("0" login, "1" password...), as the phone would receive it. */
    public synchronized String smsCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** The code drawn in the captcha image last served. */
    public synchronized String captchaCode() {
        return lastCaptcha;
    }

    /** Feedback kept, one "userId|type|content" a line. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Withdraws a served file (e.g. "media/106/1/sd/s1.ts"): it answers 404 from then on. */
    public synchronized void withdraw(String path) {
        files.remove(path);
    }

    /** Test data: count more videos in a category (copies of video 101, named name1..nameN), for paging. */
    public synchronized void addVideos(String categoryId, String name, int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject v = find("101").deepCopy();
            v.addProperty("id", categoryId + "0" + i);
            v.addProperty("name", name + i);
            v.addProperty("categoryId", categoryId);
            seed.getAsJsonArray("videos").add(v);
        }
    }

    /** Switch: when true, /profile/conf/chk.json stops answering "ok". */
    public void setCheckFails(boolean fails) {
        checkFails = fails;
    }

    /** The bottom-tab style /system/api/video/showTypeStyle answers ("big_v": task tab; else category tab). */
    public synchronized void setShowTypeStyle(String style) {
        seed.addProperty("showTypeStyle", style);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] file;
            synchronized (this) {
                file = files.get(path);
            }
            if (file != null) {
                media(ex, path, file);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
            Object answer;
            try {
                synchronized (this) {
                    answer = route(ex, path, p, type, body);
                }
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), null);
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) answer);
            } else if (answer instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> p, String type, byte[] body) throws Exception {
        switch (path) {
            case "site/domain.json":
            case "site/host.json":
                return host;
            case "profile/conf/chk.json":
                return checkFails ? "closed" : "ok";
            case "profile/conf/tags.json": {
                List<Object> list = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("categories")) {
                    list.add(map("categoryId", str(c, "id"), "name", str(c, "name"), "image", url() + "img/cover.png"));
                }
                return ok(list);
            }
            case "profile/conf/video_limit.json":
                return ok(map("videoTimeLimit", seed.get("videoTimeLimit").getAsString()));
            case "system/api/video/showTypeStyle":
                return ok(seed.get("showTypeStyle").getAsString());
            case "system/api/video/hotSearch":
                return ok(seed.get("hotSearch"));
            case "system/api/video/v2/pickOption":
                return ok(seed.get("pickOption"));
            case "system/api/appUpdate":
                return envelope("0", "success", map("updateStatus", seed.getAsJsonObject("update").get("version")
                        .getAsString().equals(p.get("version")) ? 0 : 1, "apkUrl", url() + "files/app.apk"));
            case "system/api/video/category":
                return ok(seed.get("categories"));
            case "system/api/video/search": {
                List<Object> list = new ArrayList<>();
                String key = p.getOrDefault("keyword", "").trim().toLowerCase();
                for (JsonElement v : seed.getAsJsonArray("videos")) {
                    if (!key.isEmpty() && str(v, "name").toLowerCase().contains(key)) {
                        list.add(map("id", str(v, "id"), "name", str(v, "name"), "info", str(v, "info"), "hLogo", "img/cover.png"));
                    }
                }
                return ok(list);
            }
            case "system/api/video/v2/videolist":
            case "system/api/video/v2/videolistByName": {
                String category = p.get("categoryId");
                Object info = null;
                for (JsonElement c : seed.getAsJsonArray("categories")) {
                    if (str(c, "name").equals(p.get("categoryName"))) category = str(c, "id");
                    if (str(c, "id").equals(category)) info = map("id", category, "name", str(c, "name"));
                }
                List<Object> list = new ArrayList<>();
                for (JsonElement v : seed.getAsJsonArray("videos")) {
                    if (str(v, "categoryId").equals(category) && any(p.get("tag"), str(v, "tag"))
                            && any(p.get("area"), str(v, "area")) && any(p.get("year"), str(v, "year"))) {
                        list.add(video(v.getAsJsonObject(), null, false));
                    }
                }
                return ok(map("list", page(list, p), "categoryInfo", info));
            }
            case "captcha/captcha": {
                String code = String.format("%04d", random.nextInt(10000));
                lastCaptcha = code;
                BufferedImage img = new BufferedImage(72, 28, BufferedImage.TYPE_INT_RGB);
                fill(img, 0, 0, -1, 0xf0f0f0);
                for (int d = 0; d < 4; d++) {
                    String bits = DIGITS[code.charAt(d) - '0'];
                    for (int i = 0; i < 15; i++) {
                        if (bits.charAt(i) == '1') fill(img, 6 + d * 16 + i % 3 * 4, 4 + i / 3 * 4, 4, 0x202020);
                    }
                }
                return png(img);
            }
            case "system/api/appuser/getVCode": {
                String phone = need(p, "phoneNumber");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone + "/" + need(p, "vcode"), code);
                System.out.println("[local server] SMS to " + phone + ": 验证码 " + code + " (type " + p.get("vcode") + ")");
                return envelope("0", "验证码已发送", null);
            }
            case "system/api/appuser/loginByCode": {
                String phone = need(p, "phoneNumber");
                checkCode(phone, "0", p.get("vcode"));
                User u = users.get(phone);
                if (u == null) {
                    u = new User();
                    u.userId = String.valueOf(10000 + users.size() + 1);
                    u.phoneNumber = phone;
                    u.userName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    u.sex = "0";
                    u.createTime = now();
                    users.put(phone, u);
                }
                tokens.remove(u.token);
                u.token = UUID.randomUUID().toString().replace("-", "");
                u.loginTime = now();
                tokens.put(u.token, u);
                return ok(u);
            }
            case "user/updatePassword": {
                String phone = need(p, "phoneNumber");
                checkCode(phone, "1", p.get("code"));
                User u = users.get(phone);
                if (u == null) throw new Fail("1", "该手机号未注册");
                u.password = need(p, "password");
                return envelope("0", "密码修改成功", null);
            }
            case "system/api/appuser/uploadImage":
                return envelope("0", "上传成功", upload(type, body));
            case "system/api/comment/commentList": {
                User u = user(p, false);
                List<Object> list = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    Comment c = comments.get(i);
                    if (c.parentId.isEmpty() && c.videoId.equals(p.get("videoId"))) list.add(view(c, u, true));
                }
                return ok(list);
            }
            case "system/api/comment/commentDetail":
                return ok(view(comment(p.get("id")), user(p, false), true));
        }
        if (path.startsWith("system/api/video/")) return video(path.substring(17), p);
        if (path.startsWith("system/api/")) return userCall(path.substring(11), p);
        return null;
    }

    private Object video(String call, Map<String, String> p) {
        if (call.startsWith("ads/")) {
            JsonElement slot = seed.getAsJsonObject("ads").get(call.substring(4));
            return ok(slot == null ? new ArrayList<>() : ads(slot.getAsJsonArray()));
        }
        if (call.startsWith("detail/source/")) return ok(sources(find(call.substring(14))));
        if (call.startsWith("detail/")) {
            User viewer = null;
            for (User u : users.values()) if (u.userId.equals(p.get("userId"))) viewer = u;
            return ok(video(find(call.substring(7)), viewer, true));
        }
        if (call.startsWith("category/")) {
            String id = call.substring(9);
            List<Object> sections = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("categories")) {
                List<Object> list = new ArrayList<>();
                for (JsonElement v : seed.getAsJsonArray("videos")) {
                    if (str(v, "categoryId").equals(str(c, "id")) && list.size() < 6) list.add(video(v.getAsJsonObject(), null, false));
                }
                sections.add(str(c, "id").equals(id) ? 0 : sections.size(),
                        map("id", str(c, "id"), "name", str(c, "name"), "showType", str(c, "showType"), "list", list));
            }
            return ok(map("category", sections, "rolls", ads(seed.getAsJsonArray("rolls")), "gap", ads(seed.getAsJsonArray("gap"))));
        }
        return null;
    }

    private Object userCall(String call, Map<String, String> p) {
        // a signed-out getInfo (no token) answers no user
        User u = user(p, !call.equals("appuser/getInfo"));
        switch (call) {
            case "appuser/getInfo":
                return ok(u);
            case "appuser/modifyInfo":
                if (p.get("userName") != null) u.userName = p.get("userName");
                if (p.get("sex") != null) u.sex = p.get("sex");
                if (p.get("image") != null) u.image = p.get("image");
                if (p.get("city") != null) u.city = p.get("city");
                if (p.get("email") != null) u.email = p.get("email");
                if (p.get("inviteCode") != null) u.inviteCode = p.get("inviteCode");
                return envelope("0", "修改成功", null);
            case "appuser/collect": {
                String id = str(find(p.get("id")), "id");
                boolean added = u.favorites.add(id) || !u.favorites.remove(id);
                return envelope("0", added ? "收藏成功" : "已取消收藏", null);
            }
            case "appuser/myCollect": {
                List<Object> list = new ArrayList<>();
                for (String id : u.favorites) list.add(video(find(id), u, false));
                return ok(list);
            }
            case "appuser/manageCollectRc":
                for (String id : p.getOrDefault("ids", "").split(",")) u.favorites.remove(id.trim());
                return envelope("0", "删除成功", null);
            case "appuser/advise":
                feedback.add(u.userId + "|" + need(p, "type") + "|" + need(p, "content"));
                return envelope("0", "反馈成功", null);
            case "appuser/receiveVideoTask":
                u.taskTime = System.currentTimeMillis();
                return envelope("0", "领取成功", null);
            case "appuser/lastFinishVideoTime":
                return ok(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.taskTime == 0 ? System.currentTimeMillis() : u.taskTime)));
            case "comment/writeCm": {
                Comment c = new Comment();
                c.id = String.valueOf(comments.size() + 1);
                c.userId = u.userId;
                c.videoId = str(find(p.get("videoId")), "id");
                c.comment = need(p, "comment");
                c.commentDate = now();
                String pid = p.get("pid");
                if (pid != null && !pid.isEmpty()) {
                    Comment to = comment(pid);
                    c.pid = to.id;
                    c.parentId = to.parentId.isEmpty() ? to.id : to.parentId;
                    if (!to.userId.equals(u.userId)) {
                        messages.computeIfAbsent(to.userId, k -> new ArrayList<>()).add(0, map("id", c.id, "videoId", c.videoId,
                                "comment", c.comment, "createTime", c.commentDate, "replyUserName", u.userName));
                    }
                }
                comments.add(c);
                return ok(view(c, u, false));
            }
            case "comment/cmtLike": {
                Comment c = comment(p.get("id"));
                boolean liked = c.likedBy.add(u.userId) || !c.likedBy.remove(u.userId);
                return envelope("0", liked ? "点赞成功" : "已取消点赞", view(c, u, false));
            }
            case "comment/myCommentMessage":
                return ok(page(new ArrayList<>(messages.getOrDefault(u.userId, new ArrayList<>())), p));
            case "comment/clearCommentMessage":
                messages.remove(u.userId);
                return envelope("0", "清除成功", null);
        }
        return null;
    }

    private User user(Map<String, String> p, boolean required) {
        String token = p.get("token");
        if (!required && (token == null || token.isEmpty())) return null;
        User u = tokens.get(token);
        if (u == null) throw new Fail("1008611", "登录已失效，请重新登录");
        return u;
    }

    private void checkCode(String phone, String type, String code) {
        String issued = codes.get(phone + "/" + type);
        if (issued == null || !issued.equals(code)) throw new Fail("1", "验证码错误");
        codes.remove(phone + "/" + type);
    }

    private String upload(String type, byte[] body) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        int part = raw.indexOf("name=\"file\"");
        if (!type.startsWith("multipart/") || part < 0) throw new Fail("1", "没有文件");
        String head = raw.substring(part, raw.indexOf("\r\n\r\n", part));
        String ext = head.replaceAll("(?s).*filename=\"[^\"]*?(\\.\\w+)?\".*", "$1");
        int start = raw.indexOf("\r\n\r\n", part) + 4;
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + (ext.startsWith(".") ? ext : ".png");
        files.put(path, raw.substring(start, raw.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
        return path;
    }

    private Map<String, Object> video(JsonObject v, User viewer, boolean full) {
        String id = str(v, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "categoryId", "tag", "area", "director", "actor", "info"}) m.put(key, str(v, key));
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (str(c, "id").equals(str(v, "categoryId"))) m.put("categoryName", str(c, "name"));
        }
        int favorites = 0, count = 0;
        for (User u : users.values()) if (u.favorites.contains(id)) favorites++;
        for (Comment c : comments) if (c.videoId.equals(id)) count++;
        m.putAll(map("title", str(v, "name"), "publishDate", str(v, "year"), "hLogo", url() + "img/cover.png",
                "sLogo", url() + "img/cover.png", "score", str(v, "score"), "total", str(v, "chapters"),
                "isCollect", viewer != null && viewer.favorites.contains(id) ? "1" : "0",
                "collectNum", String.valueOf(favorites), "commentNum", String.valueOf(count)));
        if (full) {
            m.put("source", sources(v));
            List<Object> intros = new ArrayList<>();
            for (JsonElement o : seed.getAsJsonArray("videos")) {
                if (!str(o, "id").equals(id) && str(o, "categoryId").equals(str(v, "categoryId"))) intros.add(video(o.getAsJsonObject(), null, false));
            }
            m.put("intros", intros);
        }
        return m;
    }

    private List<Object> sources(JsonObject v) {
        List<Object> chapters = new ArrayList<>();
        for (int c = 1; c <= v.get("chapters").getAsInt(); c++) {
            List<Object> qualities = new ArrayList<>();
            for (int q = 0; q < QUALITIES.length; q += 2) {
                String dir = url() + "media/" + str(v, "id") + "/" + c + "/" + QUALITIES[q];
                String stream = v.has("plainFile") ? dir + ".mp4" : dir + "/index.m3u8";
                qualities.add(map("sid", str(v, "id") + "-" + c, "quality", QUALITIES[q + 1], "steam", encrypt(stream)));
            }
            chapters.add(map("name", "第" + c + "集", "list", qualities));
        }
        return chapters;
    }

    private Map<String, Object> view(Comment c, User viewer, boolean replies) {
        Map<String, Object> m = map("id", c.id, "pid", c.pid, "parentId", c.parentId, "videoId", c.videoId,
                "userId", c.userId, "comment", c.comment, "commentDate", c.commentDate, "ago", "刚刚",
                "likes", String.valueOf(c.likedBy.size()), "isLike", viewer != null && c.likedBy.contains(viewer.userId) ? "1" : "0");
        User author = byId(c.userId);
        m.put("userName", author.userName);
        m.put("userImage", author.image);
        if (!c.pid.isEmpty()) {
            Comment to = comment(c.pid);
            m.putAll(map("replyId", to.id, "relyUserName", byId(to.userId).userName, "replyComment", to.comment));
        }
        List<Object> list = new ArrayList<>();
        for (Comment r : comments) if (r.parentId.equals(c.id)) list.add(replies ? view(r, viewer, false) : r.id);
        m.put("nums", String.valueOf(list.size()));
        if (replies) m.put("comments", list);
        return m;
    }

    private User byId(String userId) {
        for (User u : users.values()) if (u.userId.equals(userId)) return u;
        throw new Fail("1", "用户不存在");
    }

    private Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        throw new Fail("1", "评论不存在");
    }

    private JsonObject find(String videoId) {
        for (JsonElement v : seed.getAsJsonArray("videos")) if (str(v, "id").equals(videoId)) return v.getAsJsonObject();
        throw new Fail("1", "影片不存在");
    }

    private List<Object> ads(Iterable<JsonElement> list) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"image", "url"}) {
                if (!str(ad, key).isEmpty() && !str(ad, key).startsWith("http")) ad.addProperty(key, url() + str(ad, key));
            }
            out.add(ad);
        }
        return out;
    }

    private String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void media(HttpExchange ex, String path, byte[] file) throws IOException {
        String type = path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : path.endsWith(".ts") ? "video/mp2t"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, file);
            return;
        }
        String[] r = range.substring(6).split("-", -1);
        int from = r[0].isEmpty() ? Math.max(0, file.length - Integer.parseInt(r[1])) : Integer.parseInt(r[0]);
        int to = r[0].isEmpty() || r[1].isEmpty() ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(r[1]));
        if (from >= file.length || from > to) {
            ex.getResponseHeaders().add("Content-Range", "bytes */" + file.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(file, from, part, 0, part.length);
        send(ex, 206, type, part);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x, int y, int size, int rgb) {
        for (int i = x; i < (size < 0 ? img.getWidth() : x + size); i++) {
            for (int j = y; j < (size < 0 ? img.getHeight() : y + size); j++) img.setRGB(i, j, rgb);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static List<Object> page(List<Object> list, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", String.valueOf(Math.max(1, list.size()))));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private static boolean any(String filter, String value) {
        return filter == null || filter.isEmpty() || "全部".equals(filter) || value.contains(filter);
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) throw new Fail("1", "缺少参数 " + key);
        return value;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> ok(Object data) {
        return envelope("0", "success", data);
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** A user as UserDetailBean/LoginYZMResultBean read it; the transient fields stay on the server. */
    private static class User {
        String userId, token, phoneNumber, userName, sex, image, city, email, inviteCode, createTime, loginTime;
        transient String password;
        transient long taskTime;
        transient Set<String> favorites = new LinkedHashSet<>();
    }

    private static class Comment {
        String id, userId, videoId, comment, commentDate, pid = "", parentId = "";
        Set<String> likedBy = new HashSet<>();
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
