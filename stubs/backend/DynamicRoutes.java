// Stand-in backend: the dynamic feed (post/*), dynamic notices, love stories, and file upload: upload/token, the OSS
// PutObject request (the object is stored and OSS's callback to the app server is made, its answer returned as OSS
// does) and the stored objects served back.
package backend;

import static backend.Backend.OK;
import static backend.Backend.map;
import static backend.Backend.open;
import static backend.Backend.route;

import backend.Backend.ApiError;
import backend.Backend.Raw;
import backend.Backend.Req;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class DynamicRoutes {
    private static final String[] RATES = {"初识", "热恋", "订婚", "结婚"};
    private static final List<Post> posts = new CopyOnWriteArrayList<>();
    private static final List<Notice> notices = new CopyOnWriteArrayList<>();
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Map<String, String> fids = new ConcurrentHashMap<>();
    private static final long started = now();
    private static int nextId = 1;

    static final class Post {
        final int id = nextId++; final User user; final int kind, type, rateId; final String content, geo; final List<String> files;
        final long time; int views;
        final List<Object[]> likes = new CopyOnWriteArrayList<>(); // {User, time}
        final List<Comment> comments = new CopyOnWriteArrayList<>();
        Post(User user, int kind, int type, String content, List<String> files, String geo, int rateId, long time) {
            this.user = user; this.kind = kind; this.type = type; this.content = content; this.files = files; this.geo = geo;
            this.rateId = rateId; this.time = time;
        }
    }

    static final class Comment {
        final int id = nextId++; final User user, target; final String content; final long time = now();
        Comment(User user, User target, String content) { this.user = user; this.target = target; this.content = content; }
    }

    static final class Notice {
        final int owner, postId; final User from, target; final String content, file; final long time = now(); boolean read;
        Notice(Post p, User from, User target, String content) {
            owner = p.user.id; postId = p.id; this.from = from; this.target = target; this.content = content;
            file = p.files.isEmpty() ? "" : p.files.get(0);
        }
    }

    static void register() {
        seed();
        Backend.Handler feed = r -> page(list(1, 0), r);
        route("post/hottest/v2", feed);
        route("post/latest/v2", feed);
        route("post/following", r -> {
            List<Object> list = new ArrayList<>();
            for (Post p : posts) if (p.kind == 1 && followed(r.user, p)) list.add(p);
            return page(list, r);
        });
        route("post/other", r -> page(list(1, r.integer("targetId", r.user.id)), r));
        route("post/add", r -> {
            List<String> files = new ArrayList<>();
            Object ids = r.params.get("fileIds");
            if (ids instanceof List) for (Object f : (List<?>) ids) if (fids.containsKey(String.valueOf(f))) files.add(Backend.url() + fids.get(String.valueOf(f)));
            String content = r.str("content") == null ? "" : r.str("content");
            Post p = new Post(r.user, r.integer("kind", 1), r.integer("postType", 1), content, files,
                    r.str("geoLocation") == null ? "" : r.str("geoLocation"), r.integer("rateId", 0), now());
            posts.add(0, p);
            return String.valueOf(p.id);
        });
        route("post/info", r -> dynamic(post(r), r.user));
        route("post/view", r -> {
            Post p = post(r);
            p.views++;
            return dynamic(p, r.user);
        });
        route("post/like", r -> {
            Post p = post(r);
            if (liked(p, r.user)) throw new ApiError(1101, "你已经赞过啦");
            p.likes.add(0, new Object[]{r.user, now()});
            if (p.user.id != r.user.id) notices.add(0, new Notice(p, r.user, null, "赞了你的动态"));
            return map("postBriefItor", dynamic(p, r.user), "postLikeItor", like(p, p.likes.get(0)));
        });
        route("post/like/list", r -> {
            Post p = post(r);
            List<Object> list = new ArrayList<>();
            for (Object[] l : p.likes) list.add(like(p, l));
            return page(list, r);
        });
        route("post/comment", r -> {
            Post p = post(r);
            Comment c = new Comment(r.user, Backend.users.get(r.integer("targetUid", 0)), r.str("content"));
            p.comments.add(0, c);
            if (p.user.id != r.user.id) notices.add(0, new Notice(p, r.user, c.target, c.content));
            return map("postBriefItor", dynamic(p, r.user), "postCommentItor", comment(p, c));
        });
        route("post/comment/list", r -> {
            Post p = post(r);
            List<Object> list = new ArrayList<>();
            for (Comment c : p.comments) list.add(comment(p, c));
            return page(list, r);
        });
        route("post/delComment", r -> {
            int id = r.integer("postCommentId", 0);
            for (Post p : posts) for (Comment c : p.comments) if (c.id == id) {
                if (c.user.id != r.user.id && p.user.id != r.user.id) throw new ApiError(1103, "只能删除自己的评论");
                p.comments.remove(c);
                return OK;
            }
            throw new ApiError(1104, "评论不存在");
        });
        route("post/del", r -> {
            Post p = post(r);
            if (p.user.id != r.user.id) throw new ApiError(1103, "只能删除自己的动态");
            posts.remove(p);
            return OK;
        });
        route("personal/self/countUnreadPost", r -> {
            int n = 0;
            for (Notice x : notices) if (x.owner == r.user.id && !x.read) n++;
            return String.valueOf(n);
        });
        route("userNotice/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Notice x : notices) if (x.owner == r.user.id) {
                x.read = true;
                list.add(map("postId", x.postId, "userBasic", x.from.basic(), "content", x.content, "targetUid", x.target == null ? 0 : x.target.id,
                        "targetName", x.target == null ? "" : x.target.name, "postFileUrl", x.file, "timeCreated", x.time));
            }
            return page(list, r);
        });
        route("post/getLoveStories", r -> page(list(2, 0), r));
        route("post/displayLoveStories", r -> map("thumb", Backend.url() + "static/avatar/collect.png", "list", page(list(2, 0), r)));
        route("post/getLoveRate", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < RATES.length; i++) list.add(map("id", i + 1, "name", RATES[i], "icon", Backend.url() + "static/avatar/rate" + (i + 1) + ".png"));
            return list;
        });
        route("post/getJoinDate", r -> map("name", r.user.name, "date", started, "days", (now() - started) / 86400 + 1));
        route("upload/token", r -> {
            String bid = UUID.randomUUID().toString().replace("-", "");
            return map("type", r.integer("type", 0), "bid", bid, "bucketName", "moyan", "fileDir", "oss/" + r.integer("type", 0) + "/" + bid + "/",
                    "credentials", map("accessKeyId", "local", "accessKeySecret", "local", "securityToken", bid),
                    "ossCallback", map("callbackUrl", Backend.url() + "api/app/upload/callback", "callbackHost", "localhost",
                            "callbackBodyType", "application/x-www-form-urlencoded", "callbackBody", "object=${object}&size=${size}&bid=" + bid));
        });
        open("upload/callback", r -> {
            String fid = UUID.randomUUID().toString().replace("-", "");
            fids.put(fid, r.str("object"));
            return map("fid", fid);
        });
        open("oss/*/*/*", DynamicRoutes::object);
    }

    /** The address of the object uploaded under [fid]. */
    static String file(Object fid) { return Backend.url() + fids.get(String.valueOf(fid)); }

    /** OSS: PUT stores the object and answers with the app server's callback answer; GET gives the object back. */
    private static Object object(Req r) throws Exception {
        if (!"PUT".equals(r.method)) {
            byte[] b = objects.get(r.path);
            if (b == null) throw new ApiError(404, "NoSuchKey");
            return new Raw(URLConnection.guessContentTypeFromName(r.path) == null ? "application/octet-stream" : URLConnection.guessContentTypeFromName(r.path), b);
        }
        // This PUT stores the body without checking any signature or credentials, unlike OSS,
        // which refuses a request whose signature is missing or does not match.
        objects.put(r.path, r.bytes);
        String cb = r.exchange.getRequestHeaders().getFirst("x-oss-callback");
        if (cb == null) return new Raw("text/plain", new byte[0]);
        Map<?, ?> c = Backend.GSON.fromJson(new String(Base64.getDecoder().decode(cb), StandardCharsets.UTF_8), Map.class);
        // Only ${object}, ${size} and ${bucket} are filled in here; OSS also fills in other system
        // variables such as ${etag} and ${mimeType}, which stay as literal text in this body.
        String body = String.valueOf(c.get("callbackBody")).replace("${object}", r.path).replace("${size}", String.valueOf(r.bytes.length))
                .replace("${bucket}", "moyan");
        // The callback POST carries no Authorization signature header, unlike the one OSS sends
        // for the app server to verify. A refused or unreachable callback makes getInputStream
        // throw here, while OSS keeps the object and answers the upload with status 203 and the
        // code CallbackFailed.
        HttpURLConnection con = (HttpURLConnection) new URL(String.valueOf(c.get("callbackUrl"))).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        // OSS's default callbackBodyType when the request names none
        Object type = c.get("callbackBodyType");
        con.setRequestProperty("Content-Type", type == null ? "application/x-www-form-urlencoded" : String.valueOf(type));
        try (OutputStream out = con.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = con.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) answer.write(buf, 0, n);
        }
        return new Raw("application/json;charset=utf-8", answer.toByteArray());
    }

    private static void seed() {
        String[] words = {"今天的晚霞好美", "周末去爬山啦", "新学了一道菜", "下雨天适合听歌", "猫咪又在捣乱", "一起去看海吧"};
        int i = 0;
        for (User u : Backend.users.values()) {
            List<String> files = Collections.singletonList(u.avatar);
            posts.add(new Post(u, 1, 1, words[i % words.length], files, "北京市", 0, now() - 600L * (i + 1)));
            if (i < 2) posts.add(new Post(u, 2, 1, "我们在陌颜相遇，从初识到" + RATES[i + 1] + "，谢谢陌颜", files, "", i + 2, now() - 3600L * (i + 1)));
            i++;
        }
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    /** Posts of one kind (1 dynamic, 2 love story), newest first, of one user (0 = everyone). */
    private static List<Object> list(int kind, int userId) {
        List<Object> list = new ArrayList<>();
        for (Post p : posts) if (p.kind == kind && (userId == 0 || p.user.id == userId)) list.add(p);
        return list;
    }

    private static Post post(Req r) throws ApiError {
        int id = r.integer("postId", 0);
        for (Post p : posts) if (p.id == id) return p;
        throw new ApiError(1100, "动态不存在或已删除");
    }

    private static boolean liked(Post p, User u) {
        for (Object[] l : p.likes) if (l[0] == u) return true;
        return false;
    }

    private static boolean followed(User viewer, Post p) {
        return ChatRoutes.follows.getOrDefault(viewer.id, Collections.emptySet()).contains(p.user.id);
    }

    /** The records of the asked page as a plain list; posts become the caller's view of them. */
    private static List<Object> page(List<Object> all, Req r) {
        List<Object> list = new ArrayList<>();
        for (Object o : (List<?>) Backend.page(all, r).get("records")) list.add(o instanceof Post ? dynamic((Post) o, r.user) : o);
        return list;
    }

    /** A post as the app's Dynamic / LoveInfo. */
    private static Map<String, Object> dynamic(Post p, User viewer) {
        return map("postId", p.id, "type", p.type, "userBasic", p.user.basic(), "content", p.content, "cover", "", "fileUrls", p.files,
                "geoLocation", p.geo, "status", map("code", "pass", "text", "", "value", 1), "timeCreated", p.time,
                "totalComments", p.comments.size(), "totalLikes", p.likes.size(), "totalViews", p.views, "selfLiked", liked(p, viewer),
                "selfFollowed", followed(viewer, p), "accost", false, "rateName", p.rateId > 0 ? RATES[p.rateId - 1] : "", "promoteActiveAck", null);
    }

    private static Map<String, Object> comment(Post p, Comment c) {
        return map("postId", p.id, "postCommentId", c.id, "userBasic", c.user.basic(), "content", c.content,
                "targetUid", c.target == null ? 0 : c.target.id, "targetName", c.target == null ? "" : c.target.name, "timeCreated", c.time);
    }

    private static Map<String, Object> like(Post p, Object[] l) {
        return map("postId", p.id, "userBasic", ((User) l[0]).basic(), "timeCreated", l[1]);
    }
}
