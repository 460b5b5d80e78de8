// Stand-in for the app's news servers, which are unreachable here; see README.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Data of the news-server stand-in (the app's own servers are unreachable here): categories,
 * sources, tags, articles and videos from the seed file, plus what the app sends (users, follows,
 * comments, reports, push tokens, visitor ids). Each method answers one endpoint.
 */
public final class NewsStore {
    static final int LATEST_PAGE_SIZE = 5;
    static final int VIDEO_PAGE_SIZE = 5;
    static final int COMMENT_PAGE_SIZE = 5;

    // ---- seed shapes ----

    static final class Seed {
        @SerializedName("app_version") String appVersion;
        List<Category> categories;
        List<Source> sources;
        List<Tag> tags;
        List<Article> articles;
        List<Video> videos;
        List<SeedUser> users;
        List<SeedComment> comments;
    }

    static final class Category {
        String id;
        String title;
        String thumb;
    }

    static final class Source {
        String id;
        String title;
        String suptitle;
        String thumb;
    }

    static final class Tag {
        int id;
        String name;
    }

    static final class Article {
        String id;
        String title;
        String category;
        String source;
        List<Integer> tags;
        String date;
        @SerializedName("top_story") boolean topStory;
        int trending;
        String url;
        @SerializedName("article_url") String articleUrl;
        String image;
        String thumb;
        String type;
        String description;
        String author;
        @SerializedName("published_by") String publishedBy;
        String keyword;
        String subcategory;
        @SerializedName("parent_name") String parentName;
        @SerializedName("site_name") String siteName;
        @SerializedName("site_no") String siteNo;
        List<String> content;
        JsonArray photoblock;
        JsonArray videoblock;
        List<String> related;
    }

    static final class Video {
        String id;
        String title;
        String tag;
        String date;
        String channel;
        String url;
        @SerializedName("article_url") String articleUrl;
        String image;
        String thumb;
        String embed;
    }

    static final class SeedUser {
        String id;
        String name;
        String email;
        String password;
        String phone;
        String gender;
        String birthdate;
        String type;
        boolean active;
        List<String> categories;
        List<String> sources;
    }

    static final class SeedComment {
        String url;
        String email;
        String content;
        String date;
    }

    // ---- what the app stores ----

    /** A registered user; pending until the OTP is verified. */
    public static final class User {
        public String id;
        public String name;
        public String email;
        public String passwordMd5;
        public String phone;
        public String gender;
        public String birthdate;
        public String type;
        public String googleId;
        public boolean active;
        public String otp;
        public String activationCode;
    }

    public static final class Comment {
        public String commentId;
        public String articleUrl;
        public String userId;
        public String userFullName;
        public String content;
        public Date date;
    }

    public static final class Report {
        public String reporterEmail;
        public String commentId;
        public String authorUserId;
    }

    private final String base;
    private final String appVersion;
    private final List<Category> categories;
    private final List<Source> sources;
    private final List<Tag> tags;
    private final List<Article> articles;
    private final List<Video> videos;

    private final List<User> users = new ArrayList<>();
    private final Map<String, List<String>> followedCategories = new LinkedHashMap<>();
    private final Map<String, List<String>> followedSources = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final List<String> visitorIds = new ArrayList<>();
    private final Map<String, Map<String, String>> registrations = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 2001;
    private int nextCommentId = 5001;

    private NewsStore(Seed seed, String base) {
        this.base = base;
        this.appVersion = seed.appVersion;
        this.categories = seed.categories;
        this.sources = seed.sources;
        this.tags = seed.tags;
        this.articles = new ArrayList<>(seed.articles);
        this.articles.sort(Comparator.comparing((Article a) -> a.date).reversed());
        this.videos = new ArrayList<>(seed.videos);
        this.videos.sort(Comparator.comparing((Video v) -> v.date).reversed());
        for (SeedUser seedUser : seed.users) {
            User user = new User();
            user.id = seedUser.id;
            user.name = seedUser.name;
            user.email = seedUser.email;
            user.passwordMd5 = md5(seedUser.password);
            user.phone = seedUser.phone;
            user.gender = seedUser.gender;
            user.birthdate = seedUser.birthdate;
            user.type = seedUser.type;
            user.active = seedUser.active;
            users.add(user);
            followedCategories.put(user.id, new ArrayList<>(seedUser.categories));
            followedSources.put(user.id, new ArrayList<>(seedUser.sources));
        }
        for (SeedComment seedComment : seed.comments) {
            User author = findUser(seedComment.email);
            Comment comment = new Comment();
            comment.commentId = String.valueOf(nextCommentId++);
            comment.articleUrl = seedComment.url;
            comment.userId = author.id;
            comment.userFullName = author.name;
            comment.content = seedComment.content;
            comment.date = parse(seedComment.date);
            comments.add(comment);
        }
    }

    /** Reads the seed file; "{base}" in it becomes the server's base URL. */
    public static NewsStore fromSeed(String seedPath, String base) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        Seed seed = new Gson().fromJson(text.replace("{base}", base), Seed.class);
        return new NewsStore(seed, base);
    }

    // ---- accessors for tests ----

    public synchronized User userByEmail(String email) {
        return findUser(email);
    }

    public synchronized List<String> followedCategories(String userId) {
        return new ArrayList<>(followedCategories.getOrDefault(userId, Collections.emptyList()));
    }

    public synchronized List<String> followedSources(String userId) {
        return new ArrayList<>(followedSources.getOrDefault(userId, Collections.emptyList()));
    }

    /** Comments of an article, newest first. */
    public synchronized List<Comment> comments(String articleUrl) {
        List<Comment> result = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.articleUrl.equals(articleUrl)) {
                result.add(comment);
            }
        }
        result.sort(Comparator.comparing((Comment c) -> c.date).thenComparing(c -> Integer.parseInt(c.commentId)).reversed());
        return result;
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Push token to device id. */
    public synchronized Map<String, String> pushTokens() {
        return new LinkedHashMap<>(pushTokens);
    }

    public synchronized List<String> visitorIds() {
        return new ArrayList<>(visitorIds);
    }

    // ---- feeds ----

    synchronized JsonElement categories() {
        JsonArray list = new JsonArray();
        for (Category category : categories) {
            list.add(categoryJson(category));
        }
        return list;
    }

    synchronized JsonElement sources() {
        JsonArray list = new JsonArray();
        for (Source source : sources) {
            list.add(sourceJson(source));
        }
        return list;
    }

    synchronized JsonElement discovery() {
        JsonObject body = new JsonObject();
        body.add("category", categories());
        body.add("brand", sources());
        return body;
    }

    /** Home of a user: top stories, trending, videos, followed, recommended and a latest page. */
    synchronized JsonElement home(String userId, String page) {
        List<Article> top = new ArrayList<>();
        for (Article article : articles) {
            if (article.topStory) {
                top.add(article);
            }
        }
        List<Article> followed = followedArticles(userId);
        List<Article> recommended = new ArrayList<>();
        for (Article article : articles) {
            if (!followed.contains(article) && !top.contains(article)) {
                recommended.add(article);
            }
        }
        JsonArray videoList = new JsonArray();
        for (Video video : videos.subList(0, Math.min(4, videos.size()))) {
            videoList.add(videoJson(video));
        }
        int pageNumber = number(page, 1);
        int from = Math.min((pageNumber - 1) * LATEST_PAGE_SIZE, articles.size());
        int to = Math.min(from + LATEST_PAGE_SIZE, articles.size());
        boolean lastPage = to >= articles.size();

        JsonObject latest = new JsonObject();
        latest.add("result", itemList(articles.subList(from, to)));
        latest.addProperty("last_page", lastPage);
        JsonObject body = new JsonObject();
        body.add("top_stories", itemList(top.subList(0, Math.min(5, top.size()))));
        body.add("trending", itemList(trending().subList(0, Math.min(5, trending().size()))));
        body.add("video", videoList);
        body.add("interest", itemList(followed.subList(0, Math.min(4, followed.size()))));
        body.add("recomendation", itemList(recommended.subList(0, Math.min(4, recommended.size()))));
        body.add("latest", latest);
        body.addProperty("last_page", lastPage);
        return body;
    }

    /**
     * An article list by endpoint: latest, topstories, trending, minat (the user's follows, all
     * articles when there are none), source?id=, category?id=, tag?id= (or name), search?q=.
     */
    synchronized JsonElement articleList(String endpoint, Map<String, String> params) {
        List<Article> result = new ArrayList<>();
        String id = params.get("id");
        switch (endpoint) {
            case "latest":
                result.addAll(articles);
                break;
            case "topstories":
                for (Article article : articles) {
                    if (article.topStory) {
                        result.add(article);
                    }
                }
                break;
            case "trending":
                result.addAll(trending());
                break;
            case "minat":
                result.addAll(followedArticles(id));
                if (result.isEmpty()) {
                    result.addAll(articles);
                }
                break;
            case "source":
                for (Article article : articles) {
                    if (article.source.equals(id)) {
                        result.add(article);
                    }
                }
                break;
            case "category":
                for (Article article : articles) {
                    if (article.category.equals(id)) {
                        result.add(article);
                    }
                }
                break;
            case "tag":
                String name = params.get("name");
                for (Tag tag : tags) {
                    if (String.valueOf(tag.id).equals(id) || tag.name.equalsIgnoreCase(String.valueOf(name))) {
                        for (Article article : articles) {
                            if (article.tags.contains(tag.id)) {
                                result.add(article);
                            }
                        }
                    }
                }
                break;
            case "search":
                String query = String.valueOf(params.get("q")).trim().toLowerCase(Locale.ROOT);
                if (!query.isEmpty()) {
                    for (Article article : articles) {
                        String text = (article.title + " " + article.description + " " + article.keyword + " "
                                + String.join(" ", article.content)).toLowerCase(Locale.ROOT);
                        if (text.contains(query)) {
                            result.add(article);
                        }
                    }
                }
                break;
            default:
                return null;
        }
        return itemList(result);
    }

    /** The article or video whose url (or article_url) is the one asked for. */
    synchronized JsonElement detail(String url) {
        Article article = null;
        for (Article candidate : articles) {
            if (candidate.url.equals(url) || candidate.articleUrl.equals(url)) {
                article = candidate;
            }
        }
        if (article == null) {
            return videoDetail(url);
        }
        Source source = findSource(article.source);
        JsonObject result = new JsonObject();
        result.addProperty("type", article.type);
        result.addProperty("title", article.title);
        result.addProperty("description", article.description);
        result.addProperty("thumb", article.thumb);
        result.addProperty("author", article.author);
        result.addProperty("published_by", article.publishedBy);
        result.addProperty("published_date", article.date);
        result.addProperty("article_url", article.articleUrl);
        result.addProperty("site_name", article.siteName);
        result.addProperty("site_no", article.siteNo);
        result.addProperty("keyword", article.keyword);
        result.addProperty("subcategory", article.subcategory);
        result.addProperty("parent_name", article.parentName);
        JsonArray content = new JsonArray();
        for (String paragraph : article.content) {
            content.add(paragraph);
        }
        result.add("content", content);
        result.add("photoblock", article.photoblock);
        result.add("videoblock", article.videoblock);
        JsonArray tagList = new JsonArray();
        for (Tag tag : tags) {
            if (article.tags.contains(tag.id)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", tag.id);
                item.addProperty("name", tag.name);
                item.addProperty("url", "tag?id=" + tag.id);
                tagList.add(item);
            }
        }
        result.add("tag", tagList);
        List<Article> related = new ArrayList<>();
        for (String relatedId : article.related) {
            related.add(findArticle(relatedId));
        }
        result.add("related", itemList(related));
        JsonArray sourceNames = new JsonArray();
        JsonObject sourceName = new JsonObject();
        sourceName.addProperty("name", source.title);
        sourceNames.add(sourceName);
        result.add("source", sourceNames);
        JsonObject resource = new JsonObject();
        resource.addProperty("id", source.id);
        resource.addProperty("subscribe_status", false);
        resource.addProperty("suptitle", source.suptitle);
        resource.addProperty("thumb", source.thumb);
        resource.addProperty("title", source.title);
        result.add("resource", resource);
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }

    /** A video's detail: its title, date and picture, and its embed as the first video block. */
    private JsonElement videoDetail(String url) {
        for (Video video : videos) {
            if (video.url.equals(url) || video.articleUrl.equals(url)) {
                JsonObject result = new JsonObject();
                result.addProperty("type", "video");
                result.addProperty("title", video.title);
                result.addProperty("thumb", video.image);
                result.addProperty("published_date", video.date);
                result.addProperty("article_url", video.articleUrl);
                JsonObject block = new JsonObject();
                block.addProperty("order", 1);
                block.addProperty("video_url", video.embed);
                JsonArray videoblock = new JsonArray();
                videoblock.add(block);
                result.add("videoblock", videoblock);
                JsonObject body = new JsonObject();
                body.add("result", result);
                return body;
            }
        }
        return null;
    }

    /** Videos of a tag ("semua" or none for all), a page at a time, with others recommended. */
    synchronized JsonElement videos(String tag, String page) {
        List<Video> selected = new ArrayList<>();
        for (Video video : videos) {
            if (tag == null || tag.isEmpty() || tag.equalsIgnoreCase("semua") || video.tag.equalsIgnoreCase(tag)) {
                selected.add(video);
            }
        }
        int pageNumber = number(page, 1);
        int from = Math.min((pageNumber - 1) * VIDEO_PAGE_SIZE, selected.size());
        int to = Math.min(from + VIDEO_PAGE_SIZE, selected.size());
        List<Video> shown = selected.subList(from, to);
        JsonArray videoList = new JsonArray();
        for (Video video : shown) {
            videoList.add(videoJson(video));
        }
        JsonArray recommendation = new JsonArray();
        for (Video video : videos) {
            if (!shown.contains(video) && recommendation.size() < 4) {
                recommendation.add(videoJson(video));
            }
        }
        Set<String> tagNames = new LinkedHashSet<>();
        for (Video video : videos) {
            tagNames.add(video.tag);
        }
        JsonArray tagList = new JsonArray();
        for (String name : tagNames) {
            tagList.add(name);
        }
        JsonObject body = new JsonObject();
        body.add("tag", tagList);
        body.add("video", videoList);
        body.add("recommendation", recommendation);
        body.addProperty("last_page", to >= selected.size());
        return body;
    }

    synchronized JsonElement appVersion() {
        JsonObject body = new JsonObject();
        body.addProperty("version", appVersion);
        return body;
    }

    synchronized JsonElement newVisitor() {
        String ukid = "uk" + new BigInteger(64, random).toString(16);
        visitorIds.add(ukid);
        JsonObject body = new JsonObject();
        body.addProperty("ukid", ukid);
        return body;
    }

    // ---- follows ----

    synchronized JsonElement followCategories(String userId, String ids) {
        return storeFollows(followedCategories, userId, ids);
    }

    synchronized JsonElement followSources(String userId, String ids) {
        return storeFollows(followedSources, userId, ids);
    }

    private JsonElement storeFollows(Map<String, List<String>> follows, String userId, String ids) {
        JsonObject body = new JsonObject();
        if (userId == null || userId.isEmpty()) {
            body.addProperty("status", false);
            body.addProperty("message", "Silakan masuk terlebih dahulu");
            return body;
        }
        List<String> list = new ArrayList<>();
        if (ids != null && !ids.equals("empty")) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        follows.put(userId, list);
        body.addProperty("status", true);
        body.addProperty("message", "Pilihan tersimpan");
        return body;
    }

    // ---- comments ----

    /** A page of comments from the cursor pst (an offset; "" is the start), limit at a time. */
    synchronized JsonElement commentPage(String url, String pst, String limit) {
        List<Comment> all = comments(url);
        int size = number(limit, COMMENT_PAGE_SIZE);
        int from = Math.min(number(pst, 0), all.size());
        int to = Math.min(from + size, all.size());
        SimpleDateFormat shown = new SimpleDateFormat("dd-MMM-yyyy, HH:mm", Locale.US);
        JsonArray results = new JsonArray();
        for (Comment comment : all.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("avatar", base + "img/avatar-" + comment.userId + ".png");
            item.addProperty("commentId", comment.commentId);
            item.addProperty("content", comment.content);
            item.addProperty("date_insert", shown.format(comment.date));
            item.addProperty("date_timestamp", String.valueOf(comment.date.getTime() / 1000));
            item.addProperty("userfullname", comment.userFullName);
            item.addProperty("userid", comment.userId);
            item.addProperty("xml_path", xmlPath(url));
            results.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("last", to >= all.size());
        data.addProperty("pst", String.valueOf(to));
        data.addProperty("total", all.size());
        data.addProperty("xmlpath", xmlPath(url));
        data.add("results", results);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    synchronized JsonElement insertComment(String email, String url, String text) {
        JsonObject body = new JsonObject();
        User author = findUser(email);
        if (author == null || !author.active) {
            body.addProperty("status", "0");
            body.addProperty("message", "Silakan masuk untuk berkomentar");
        } else if (url == null || url.isEmpty() || text == null || text.trim().isEmpty()) {
            body.addProperty("status", "0");
            body.addProperty("message", "Komentar tidak boleh kosong");
        } else {
            Comment comment = new Comment();
            comment.commentId = String.valueOf(nextCommentId++);
            comment.articleUrl = url;
            comment.userId = author.id;
            comment.userFullName = author.name;
            comment.content = text;
            comment.date = new Date();
            comments.add(comment);
            body.addProperty("status", "1");
            body.addProperty("message", "Komentar terkirim");
            body.addProperty("commentId", comment.commentId);
        }
        return body;
    }

    synchronized JsonElement reportComment(String email, String commentId, String authorUserId) {
        JsonObject body = new JsonObject();
        boolean found = false;
        for (Comment comment : comments) {
            found |= comment.commentId.equals(commentId);
        }
        if (found) {
            Report report = new Report();
            report.reporterEmail = email;
            report.commentId = commentId;
            report.authorUserId = authorUserId;
            reports.add(report);
            body.addProperty("message", "Terima kasih, laporan kamu sudah kami terima");
        } else {
            body.addProperty("message", "Komentar tidak ditemukan");
        }
        return body;
    }

    // ---- accounts ----

    synchronized JsonElement login(String email, String passwordMd5) {
        User user = findUser(email);
        if (user != null && user.active && user.passwordMd5 != null && user.passwordMd5.equalsIgnoreCase(String.valueOf(passwordMd5))) {
            return account(user);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Email atau password salah");
        return body;
    }

    /** Signs in the Google account in data ({"id","name","email"}), creating its user if new. */
    synchronized JsonElement socialAuth(String provider, String data) {
        JsonObject account = data == null ? null : new JsonParser().parse(data).getAsJsonObject();
        String email = account != null && account.has("email") ? account.get("email").getAsString() : "";
        if (email.isEmpty()) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Akun tidak valid");
            return body;
        }
        User user = findUser(email);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextUserId++);
            user.email = email;
            user.name = account.has("name") ? account.get("name").getAsString() : email;
            user.type = provider;
            user.googleId = account.has("id") ? account.get("id").getAsString() : null;
            user.active = true;
            users.add(user);
        }
        return account(user);
    }

    synchronized JsonElement validateStep1(String fullname, String gender, String birthdate, String phone) {
        String message = null;
        if (fullname == null || fullname.trim().length() < 3) {
            message = "Nama lengkap minimal 3 huruf";
        } else if (!"l".equals(gender) && !"p".equals(gender)) {
            message = "Jenis kelamin tidak valid";
        } else if (!validDate(birthdate)) {
            message = "Tanggal lahir tidak valid";
        } else if (phone == null || !phone.matches("\\+?[0-9]{9,15}")) {
            message = "Nomor ponsel tidak valid";
        }
        JsonObject body = new JsonObject();
        if (message != null) {
            body.addProperty("status", false);
            body.addProperty("message", message);
            return body;
        }
        String shortUrl = "reg" + new BigInteger(48, random).toString(16);
        Map<String, String> registration = new LinkedHashMap<>();
        registration.put("fullname", fullname.trim());
        registration.put("gender", gender);
        registration.put("birthdate", birthdate);
        registration.put("phone", phone);
        registrations.put(shortUrl, registration);
        JsonObject response = new JsonObject();
        response.addProperty("default_short_url", shortUrl);
        body.addProperty("status", true);
        body.addProperty("message", "Data valid");
        body.add("response", response);
        return body;
    }

    synchronized JsonElement validateStep2(String email, String shortUrl) {
        JsonObject body = new JsonObject();
        String message = emailProblem(email, shortUrl);
        body.addProperty("status", message == null);
        body.addProperty("message", message == null ? "Email dapat digunakan" : message);
        return body;
    }

    /** Creates a pending user; its 6-digit OTP goes "by email" (read it through userByEmail). */
    synchronized JsonElement signUp(String fullname, String gender, String birthdate, String phone, String email,
                                    String shortUrl, String password, String confirmation, String agree) {
        String message = emailProblem(email, shortUrl);
        if (message == null && (password == null || password.length() < 6)) {
            message = "Password minimal 6 karakter";
        } else if (message == null && !password.equals(confirmation)) {
            message = "Konfirmasi password tidak sama";
        } else if (message == null && !"true".equals(agree)) {
            message = "Syarat dan ketentuan belum disetujui";
        }
        JsonObject body = new JsonObject();
        if (message != null) {
            body.addProperty("status", false);
            body.addProperty("message", message);
            return body;
        }
        User pending = findUser(email);
        if (pending != null) {
            users.remove(pending);
        }
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.name = fullname;
        user.email = email.trim();
        user.passwordMd5 = md5(password);
        user.phone = phone;
        user.gender = gender;
        user.birthdate = birthdate;
        user.type = "email";
        user.active = false;
        user.otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        user.activationCode = "act" + new BigInteger(64, random).toString(16);
        users.add(user);
        registrations.remove(shortUrl);
        body.addProperty("status", true);
        body.addProperty("message", "Kode OTP sudah dikirim ke email kamu");
        body.addProperty("otp_activation_code", user.activationCode);
        return body;
    }

    synchronized JsonElement verifyOtp(String otp, String activationCode) {
        JsonObject body = new JsonObject();
        User user = null;
        for (User candidate : users) {
            if (candidate.activationCode != null && candidate.activationCode.equals(activationCode)) {
                user = candidate;
            }
        }
        if (user == null || !user.otp.equals(otp)) {
            body.addProperty("status", false);
            body.addProperty("errorcode", 404);
            body.addProperty("message", "Kode OTP salah");
            return body;
        }
        user.active = true;
        body.addProperty("status", true);
        body.addProperty("errorcode", 200);
        body.addProperty("message", "Akun berhasil diaktifkan");
        return body;
    }

    // ---- push ----

    synchronized JsonElement subscribe(String token, String deviceId) {
        JsonObject body = new JsonObject();
        if (token == null || token.isEmpty()) {
            body.addProperty("status", "0");
            body.addProperty("message", "Token kosong");
            return body;
        }
        pushTokens.put(token, deviceId);
        body.addProperty("status", "1");
        body.addProperty("message", "Berlangganan notifikasi");
        return body;
    }

    synchronized JsonElement unsubscribe(String token) {
        JsonObject body = new JsonObject();
        boolean removed = token != null && pushTokens.remove(token) != null;
        body.addProperty("status", removed ? "1" : "0");
        body.addProperty("message", removed ? "Berhenti berlangganan" : "Token tidak terdaftar");
        return body;
    }

    // ---- helpers ----

    private JsonObject account(User user) {
        JsonObject success = new JsonObject();
        success.addProperty("id", user.id);
        success.addProperty("user_id", user.id);
        success.addProperty("mykompas_id", user.id);
        success.addProperty("name", user.name);
        success.addProperty("email", user.email);
        success.addProperty("type", user.type);
        success.addProperty("profile_picture", base + "img/avatar-" + user.id + ".png");
        success.add("peminatan", idList(followedCategories.get(user.id)));
        success.add("brand", idList(followedSources.get(user.id)));
        JsonObject body = new JsonObject();
        body.add("success", success);
        return body;
    }

    private static JsonArray idList(List<String> ids) {
        JsonArray list = new JsonArray();
        if (ids != null) {
            for (String id : ids) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                list.add(item);
            }
        }
        return list;
    }

    private String emailProblem(String email, String shortUrl) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "Format email tidak valid";
        }
        User user = findUser(email);
        if (user != null && user.active) {
            return "Email sudah terdaftar";
        }
        if (!registrations.containsKey(shortUrl)) {
            return "Sesi pendaftaran tidak ditemukan, ulangi dari awal";
        }
        return null;
    }

    private List<Article> trending() {
        List<Article> result = new ArrayList<>();
        for (Article article : articles) {
            if (article.trending > 0) {
                result.add(article);
            }
        }
        result.sort(Comparator.comparingInt(a -> a.trending));
        return result;
    }

    /** Articles in the categories or from the sources the user follows. */
    private List<Article> followedArticles(String userId) {
        List<String> categoryIds = followedCategories.getOrDefault(userId, Collections.emptyList());
        List<String> sourceIds = followedSources.getOrDefault(userId, Collections.emptyList());
        List<Article> result = new ArrayList<>();
        for (Article article : articles) {
            if (categoryIds.contains(article.category) || sourceIds.contains(article.source)) {
                result.add(article);
            }
        }
        return result;
    }

    private JsonArray itemList(List<Article> list) {
        JsonArray items = new JsonArray();
        for (Article article : list) {
            JsonObject item = new JsonObject();
            item.addProperty("title", article.title);
            item.addProperty("url", article.url);
            item.addProperty("image", article.image);
            item.addProperty("thumb", article.thumb);
            item.addProperty("channel", findCategory(article.category).title);
            item.addProperty("date", article.date);
            item.addProperty("article_url", article.articleUrl);
            items.add(item);
        }
        return items;
    }

    private static JsonObject videoJson(Video video) {
        JsonObject item = new JsonObject();
        item.addProperty("title", video.title);
        item.addProperty("url", video.url);
        item.addProperty("image", video.image);
        item.addProperty("thumb", video.thumb);
        item.addProperty("channel", video.channel);
        item.addProperty("date", video.date);
        item.addProperty("embed", video.embed);
        item.addProperty("article_url", video.articleUrl);
        return item;
    }

    private static JsonObject categoryJson(Category category) {
        JsonObject item = new JsonObject();
        item.addProperty("id", category.id);
        item.addProperty("title", category.title);
        item.addProperty("thumb", category.thumb);
        item.addProperty("subscribe_status", false);
        return item;
    }

    private static JsonObject sourceJson(Source source) {
        JsonObject item = new JsonObject();
        item.addProperty("id", source.id);
        item.addProperty("title", source.title);
        item.addProperty("suptitle", source.suptitle);
        item.addProperty("thumb", source.thumb);
        item.addProperty("subscribe_status", false);
        return item;
    }

    private User findUser(String email) {
        for (User user : users) {
            if (user.email.equalsIgnoreCase(String.valueOf(email).trim())) {
                return user;
            }
        }
        return null;
    }

    private Article findArticle(String id) {
        return byId(articles, article -> article.id, id, "article");
    }

    private Category findCategory(String id) {
        return byId(categories, category -> category.id, id, "category");
    }

    private Source findSource(String id) {
        return byId(sources, source -> source.id, id, "source");
    }

    private static <T> T byId(List<T> items, Function<T, String> idOf, String id, String kind) {
        for (T item : items) {
            if (idOf.apply(item).equals(id)) {
                return item;
            }
        }
        throw new IllegalStateException("No " + kind + " " + id);
    }

    private String xmlPath(String url) {
        for (Article article : articles) {
            if (article.url.equals(url)) {
                return "comments/" + article.id + ".xml";
            }
        }
        return "comments/" + Integer.toHexString(String.valueOf(url).hashCode()) + ".xml";
    }

    private static int number(String text, int fallback) {
        try {
            int value = Integer.parseInt(String.valueOf(text).trim());
            return value > 0 || fallback == 0 ? Math.max(value, 0) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean validDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return text != null && format.parse(text).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static Date parse(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
