/*
 * NovelServer: a stand-in for the reader app's own backend, which can't be had.
 *
 * It answers every POST path of app.api.NovelApiService with the JSON fields that the app's request
 * and response entities name (com.dortabex.novel.api.entity.*, app.session.ClientInfo and
 * ErrorResponse). All state lives in memory, seeded from one data file: seed.json beside this file,
 * found as "stubs/stubserver/seed.json" from the working directory, or at the path in the system
 * property "stubserver.seed". Users, comments, likes, notices, shelves and history start empty.
 *
 * It also serves the seed's placeholder images under GET /img/NAME (from the img/ folder beside the
 * seed file) and uploaded pictures under GET /upload/NAME. Every image URL in a response is an
 * absolute URL on this server, built from the request's Host header.
 *
 * Answers: HTTP 200 with error_code "success" (plus error_msg ""), or HTTP 200 with another
 * error_code and a readable error_msg when the call is refused. Only JDK 17 and Gson are used.
 * Run it with `java stubserver.NovelServer [port]`, or from code with NovelServer.start(0).
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class NovelServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int DEFAULT_PAGE_SIZE = 20, MAX_PAGE_SIZE = 100;
    private static final String DEFAULT_HEAD = "img/avatar.png", PROJECT = "ReaderApp-Android", JSON = "application/json; charset=utf-8";

    // ─────────────────────────── model ───────────────────────────

    private static final class Book {
        String id, type, name, author, subtitle, intro, status, alphabetic, cover, lang; // type "0" novel, "1" comic
        final List<String> categories = new ArrayList<>();
        double rating;
        int ratingCount, readCount, followerCount;
        long addTime;
        final List<Chapter> chapters = new ArrayList<>();
    }

    private static final class Chapter {
        String id, title, content;
        Book book;
        int no; // 1-based position in the book
        long time;
        final List<Pic> pics = new ArrayList<>();
    }

    private record Pic(String id, String img, int width, int height, int order) { }

    private static final class User {
        String id, name, email, salt, hash, fcmToken = "", headPic = DEFAULT_HEAD, bgCover = "";
        final Set<String> tokens = new HashSet<>(); // one per signed-in device
        int picTime;
    }

    private static final class Comment {
        String id, bookId, chapterId, userId, parentId, replyId, content, stars, stickerId, lang; // parentId "" = first level
        long time;
        final Set<String> likes = new LinkedHashSet<>();
    }

    private record Notice(long id, long time, String ownerId, String type, String optUserId, String optUserName,
                          String bookId, String commentId, String message, String content, String text) { }

    /** A shelf entry (a followed book) or a reading-history entry: one per user and book. */
    private static final class Entry {
        String id, bookId, chapterId = "";
        long time, order;
    }

    private record Upload(String contentType, byte[] data) { }

    private record Part(String name, String fileName, String contentType, byte[] data) { }

    /** A refused call: answered with HTTP 200 and error_code = code, as the app expects. */
    private static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiException(String code, String message) { super(message); this.code = code; }
    }

    // ─────────────────────────── state ───────────────────────────

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Path imgDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Call, Map<String, Object>>> routes = new HashMap<>();

    private final JsonObject publicConfig;
    private final JsonArray projectConfig, stickerGroups, statusList;
    private final Map<String, String> categories = new LinkedHashMap<>();   // id -> name
    private final List<String> alphabetic = new ArrayList<>();
    private final Map<String, String> stickerPics = new HashMap<>();       // sticker id -> image path
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<String, Chapter> chapters = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, Map<String, Entry>> shelves = new HashMap<>();    // user -> book -> entry
    private final Map<String, Map<String, Entry>> histories = new HashMap<>();  // user -> book -> entry
    private final Map<String, Upload> uploads = new HashMap<>();                // file name -> bytes
    private final Map<String, String> reportPics = new HashMap<>();             // tag_id -> upload path
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Set<String> anonymousPushTokens = new HashSet<>();
    private final List<String> resetRequests = new ArrayList<>();
    private long userSeq = 10000, commentSeq, noticeSeq, entrySeq, fileSeq;
    private volatile boolean verbose;

    // ─────────────────────────── lifecycle ───────────────────────────

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from the seed file. */
    public static NovelServer start(int port) {
        try {
            return new NovelServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        NovelServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private NovelServer(int port) throws IOException {
        Path seed = Path.of(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json")).toAbsolutePath();
        imgDir = seed.getParent().resolve("img");
        JsonObject root = JsonParser.parseString(Files.readString(seed, UTF_8)).getAsJsonObject();
        publicConfig = root.getAsJsonObject("public_config");
        projectConfig = root.getAsJsonArray("project_config");
        stickerGroups = root.getAsJsonArray("sticker_groups");
        statusList = root.getAsJsonArray("status_list");
        root.getAsJsonArray("categories").forEach(e -> categories.put(s(e, "id"), s(e, "name")));
        root.getAsJsonArray("alphabetic").forEach(e -> alphabetic.add(e.getAsString()));
        for (JsonElement g : stickerGroups) {
            g.getAsJsonObject().getAsJsonArray("stickers").forEach(st -> stickerPics.put(s(st, "id"), "img/" + s(st, "pic")));
        }
        root.getAsJsonArray("books").forEach(e -> loadBook(e.getAsJsonObject()));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    private void loadBook(JsonObject o) {
        Book b = new Book();
        b.id = s(o, "id"); b.type = s(o, "type"); b.name = s(o, "name"); b.author = s(o, "author");
        b.subtitle = s(o, "subtitle"); b.intro = s(o, "intro"); b.status = s(o, "status");
        b.alphabetic = s(o, "alphabetic"); b.cover = "img/" + s(o, "cover"); b.lang = s(o, "lang");
        o.getAsJsonArray("categories").forEach(c -> b.categories.add(c.getAsString()));
        b.rating = o.get("rating").getAsDouble();
        b.ratingCount = o.get("rating_count").getAsInt();
        b.readCount = o.get("read_count").getAsInt();
        b.followerCount = o.get("follower_count").getAsInt();
        b.addTime = parseTime(s(o, "add_time"));
        for (JsonElement ce : o.getAsJsonArray("chapters")) {
            JsonObject co = ce.getAsJsonObject();
            Chapter ch = new Chapter();
            ch.id = s(co, "id"); ch.title = s(co, "title"); ch.content = s(co, "content");
            ch.time = parseTime(s(co, "time")); ch.book = b; ch.no = b.chapters.size() + 1;
            if (co.has("pics")) {
                for (JsonElement pe : co.getAsJsonArray("pics")) {
                    JsonObject p = pe.getAsJsonObject();
                    int order = ch.pics.size() + 1;
                    ch.pics.add(new Pic(ch.id + "0" + order, "img/" + s(p, "img"), p.get("w").getAsInt(), p.get("h").getAsInt(), order));
                }
            }
            b.chapters.add(ch);
            chapters.put(ch.id, ch);
        }
        books.put(b.id, b);
    }

    /** Every path of NovelApiService (all POST). */
    private void routes() {
        routes.put("project/config/", this::projectConfig);
        routes.put("public/config/", c -> jsonMap(publicConfig));
        routes.put("project/sticker/", this::stickers);
        routes.put("book/category/", this::bookCategories);
        routes.put("elite/multi/", this::homeData);
        routes.put("elite/hot/", c -> bookPage(c, sorted(booksOfType(c), byPopularity)));
        routes.put("elite/latest/", c -> bookPage(c, sorted(booksOfType(c), byUpdate)));
        routes.put("elite/new_book/", c -> bookPage(c, sorted(booksOfType(c), byAdded)));
        routes.put("elite/love_books/", this::recommend);
        routes.put("book/category_books/", this::categoryBooks);
        routes.put("book/search/", this::search);
        routes.put("book/info/", c -> m("info", bookJson(book(c.str("book_id")), c, c.optionalUser())));
        routes.put("chapter/book_list/", this::chapterList);
        routes.put("chapter/info/", this::chapterInfo);
        routes.put("history/show/", this::historyShow);
        routes.put("history/destroy/", this::historyDestroy);
        routes.put("register/check_user_name/", c -> { checkName(c.str("user_name"), null); return m("error_msg", "This name is free."); });
        routes.put("register/check_email/", c -> { checkEmail(c.str("email")); return m("error_msg", "This e-mail is free."); });
        routes.put("register/", this::register);
        routes.put("oauth/login/", this::login);
        routes.put("register/forgotten/", this::forgotten);
        routes.put("users/update_password/", this::updatePassword);
        routes.put("users/show/", this::userShow);
        routes.put("users/update_name/", this::updateName);
        routes.put("users/delete_account/", this::deleteAccount);
        routes.put("users/upload_head/", c -> uploadProfilePic(c, "head_pic", true));
        routes.put("users/upload_bg_cover/", c -> uploadProfilePic(c, "bg_cover", false));
        routes.put("fcm_token/refresh/", this::refreshPushToken);
        routes.put("follow/show/", this::followShow);
        routes.put("follow/open/", this::followOpen);
        routes.put("follow/create/", c -> follow(c, true));
        routes.put("follow/destroy/", c -> follow(c, false));
        routes.put("user_report/upload_pic/", this::uploadReportPics);
        routes.put("user_report/create/", this::createReport);
        routes.put("comments/create/", this::createComment);
        routes.put("comments/destroy/", this::destroyComment);
        routes.put("comments/first_show/", c -> firstComments(c, false));
        routes.put("comment_chapter/first_show/", c -> firstComments(c, true));
        routes.put("comments/sub_show/", this::subComments);
        routes.put("comment_chapter/sub_show/", this::subComments);
        routes.put("comments/user/", this::userComments);
        routes.put("comment_like/create/", c -> like(c, true));
        routes.put("comment_like/destroy/", c -> like(c, false));
        routes.put("notice/my_list/", this::noticeList);
    }

    // ─────────────────────────── HTTP ───────────────────────────

    /** One request: its JSON body or multipart form, the base URL it came in on, and helpers. */
    private final class Call {
        final JsonObject body;
        final Map<String, String> form; // null for JSON bodies
        final List<Part> files;
        final String base;

        Call(JsonObject body, Map<String, String> form, List<Part> files, String base) {
            this.body = body; this.form = form; this.files = files; this.base = base;
        }

        String str(String key) {
            if (form != null) return form.getOrDefault(key, "").trim();
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }

        int num(String key, int def) {
            String v = str(key);
            if (v.isEmpty()) return def;
            refuseIf(!v.matches("-?\\d{1,9}(\\.\\d*)?"), "bad_param", key + " must be a number.");
            return (int) Double.parseDouble(v);
        }

        /** A list parameter, sent either as a JSON array or as one comma-separated string. */
        List<String> list(String key) {
            JsonElement e = form == null ? body.get(key) : null;
            List<String> out = new ArrayList<>();
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonNull() ? "" : x.getAsString()));
            else out.addAll(Arrays.asList(str(key).split(",")));
            return out.stream().map(String::trim).filter(x -> !x.isEmpty()).distinct().collect(Collectors.toList());
        }

        String url(String path) { return path == null || path.isEmpty() ? "" : base + path; }
        int page() { return Math.max(1, num("page", 1)); }

        /** page_size, or size (BookListQuery), capped; 0 or absent gives the default. */
        int pageSize() {
            int size = num("page_size", num("size", DEFAULT_PAGE_SIZE));
            return size <= 0 ? DEFAULT_PAGE_SIZE : Math.min(size, MAX_PAGE_SIZE);
        }

        /** The signed-in user if user_id and token match, else null (no error). */
        User optionalUser() {
            User u = users.get(str("user_id"));
            return u != null && u.tokens.contains(str("token")) ? u : null;
        }

        User requireUser() {
            refuseIf(str("user_id").isEmpty() || str("token").isEmpty(), "not_signed_in", "Please sign in first.");
            User u = optionalUser();
            refuseIf(u == null, "token_invalid", "Your session has expired, please sign in again.");
            return u;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (("GET".equals(method) || "HEAD".equals(method)) && (path.startsWith("/img/") || path.startsWith("/upload/"))) {
                serveFile(ex, path);
                return;
            }
            String route = path.substring(1);
            Function<Call, Map<String, Object>> handler = routes.get(route);
            if (handler == null || !"POST".equals(method)) {
                Map<String, Object> err = error(handler == null ? "not_found" : "method_not_allowed", method + " " + path + " is not served here.");
                send(ex, handler == null ? 404 : 405, JSON, GSON.toJson(err).getBytes(UTF_8));
                return;
            }
            Map<String, Object> result;
            try {
                Call call = readCall(ex);
                synchronized (this) {
                    result = handler.apply(call);
                }
                result.putIfAbsent("error_code", "success");
                result.putIfAbsent("error_msg", "");
            } catch (ApiException e) {
                result = error(e.code, e.getMessage());
            } catch (RuntimeException e) {
                result = error("server_error", String.valueOf(e));
            }
            if (verbose) System.err.println("POST " + route + " -> " + result.get("error_code"));
            send(ex, 200, JSON, GSON.toJson(result).getBytes(UTF_8));
        }
    }

    private Call readCall(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Map<String, String> form = new HashMap<>();
            List<Part> files = new ArrayList<>();
            parseMultipart(raw, boundary(type), form, files);
            return new Call(new JsonObject(), form, files, base);
        }
        String text = new String(raw, UTF_8).trim();
        try {
            return new Call(text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject(), null, List.of(), base);
        } catch (RuntimeException e) {
            throw new ApiException("bad_request", "The body is not a JSON object.");
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        boolean upload = path.startsWith("/upload/");
        String name = path.substring(upload ? 8 : 5);
        Upload file = null;
        if (upload) {
            synchronized (this) {
                file = uploads.get(name);
            }
        } else if (Files.isRegularFile(imgDir.resolve(name))) {
            file = new Upload(name.endsWith(".jpg") ? "image/jpeg" : "image/png", Files.readAllBytes(imgDir.resolve(name)));
        }
        if (file == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
        } else if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Type", file.contentType());
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, file.contentType(), file.data());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=(\"([^\"]+)\"|[^;\\s]+)").matcher(contentType);
        refuseIf(!m.find(), "bad_request", "The multipart body has no boundary.");
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** Splits a multipart/form-data body into plain fields and file parts. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, List<Part> files) {
        byte[] delimiter = ("--" + boundary).getBytes(ISO_8859_1), headerEnd = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        refuseIf(pos < 0, "bad_request", "The multipart body has no parts.");
        while (true) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start), headersEnd = indexOf(body, headerEnd, start);
            refuseIf(next < 0 || headersEnd < 0 || headersEnd > next, "bad_request", "The multipart body is cut short.");
            String name = null, fileName = null, type = "application/octet-stream";
            for (String line : new String(body, start, headersEnd - start, UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(line.substring(20));
                    Matcher f = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"").matcher(line);
                    name = n.find() ? n.group(1) : null;
                    fileName = f.find() ? f.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)); // minus CRLF
            if (name != null && fileName != null) files.add(new Part(name, fileName, type, content));
            else if (name != null) form.put(name, new String(content, UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ─────────────────────────── configuration ───────────────────────────

    private Map<String, Object> projectConfig(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : projectConfig) {
            list.add(m("id", String.valueOf(list.size() + 1), "project", PROJECT, "config_key", s(e, "config_key"), "config_val", s(e, "config_val")));
        }
        return m("list", list);
    }

    private Map<String, Object> stickers(Call c) {
        String category = c.str("category");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : stickerGroups) {
            JsonObject g = e.getAsJsonObject();
            if (!category.isEmpty() && !category.equals(s(g, "id"))) continue;
            List<Object> stickers = new ArrayList<>();
            for (JsonElement st : g.getAsJsonArray("stickers")) {
                stickers.add(m("id", s(st, "id"), "category", s(g, "id"), "name", s(st, "name"),
                        "order_id", s(st, "order_id"), "pic_url", c.url("img/" + s(st, "pic"))));
            }
            list.add(m("id", s(g, "id"), "project", PROJECT, "name", s(g, "name"), "order_id", s(g, "order_id"),
                    "pic_url", c.url("img/" + s(g, "pic")), "stickers", stickers));
        }
        return m("list", list);
    }

    private Map<String, Object> bookCategories(Call c) {
        List<Book> pool = booksOfType(c);
        List<Object> list = new ArrayList<>();
        categories.forEach((id, name) -> list.add(m("id", id, "name", name,
                "book_count", String.valueOf(pool.stream().filter(b -> b.categories.contains(id)).count()))));
        return m("list", list, "alphabetic", alphabetic, "status_list", statusList);
    }

    // ─────────────────────────── books ───────────────────────────

    private Book book(String id) {
        Book b = books.get(id);
        refuseIf(b == null, "book_not_found", "There is no book " + id + ".");
        return b;
    }

    /** "0" for novels, "1" for comics, null for any: from lc_type ("novel", "manga" or ""). */
    private static String typeOf(String lcType) {
        return lcType.equals("novel") ? "0" : lcType.equals("manga") ? "1" : null;
    }

    private List<Book> booksOfType(Call c) {
        String type = typeOf(c.str("lc_type"));
        return books.values().stream().filter(b -> type == null || type.equals(b.type)).collect(Collectors.toList());
    }

    private long updateTime(Book b) { return b.chapters.stream().mapToLong(ch -> ch.time).max().orElse(b.addTime); }

    private int followers(Book b) { return b.followerCount + (int) shelves.values().stream().filter(s -> s.containsKey(b.id)).count(); }

    /** {average, count}: the seed's rating merged with the stars of first-level book comments. */
    private double[] rating(Book b) {
        List<Double> stars = comments.values().stream().filter(cm -> cm.bookId.equals(b.id) && !cm.stars.isEmpty())
                .map(cm -> Double.parseDouble(cm.stars)).collect(Collectors.toList());
        int count = b.ratingCount + stars.size();
        return new double[] {count == 0 ? 0 : (b.rating * b.ratingCount + stars.stream().mapToDouble(x -> x).sum()) / count, count};
    }

    private final Comparator<Book> byPopularity = Comparator.comparingLong(b -> -(b.readCount + 10L * followers(b)));
    private final Comparator<Book> byUpdate = Comparator.comparingLong(b -> -updateTime(b));
    private final Comparator<Book> byAdded = Comparator.comparingLong(b -> -b.addTime);
    private final Comparator<Book> byRating = Comparator.comparingDouble(b -> -rating(b)[0]);

    private static <T> List<T> sorted(Collection<T> items, Comparator<? super T> order) {
        List<T> copy = new ArrayList<>(items);
        copy.sort(order);
        return copy;
    }

    /** Page 1 is the first; a page past the end is empty. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (int) Math.min((long) (page - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    private Map<String, Object> bookPage(Call c, List<Book> list) {
        User viewer = c.optionalUser();
        return m("list", page(list, c.page(), c.pageSize()).stream().map(b -> bookJson(b, c, viewer)).collect(Collectors.toList()));
    }

    /**
     * The app's EntityBookInfo (book_id, name, cover, author, subtitle, intro, genres, genre, type "0"/"1", rating,
     * rating_count, read_count, follower_count, completed "YES"/"NO", first_chapter_id, subscribed, share_*).
     */
    private Map<String, Object> bookJson(Book b, Call c, User viewer) {
        List<String> genres = b.categories.stream().map(id -> categories.getOrDefault(id, id)).collect(Collectors.toList());
        Chapter first = b.chapters.isEmpty() ? null : b.chapters.get(0);
        double[] rating = rating(b);
        return m("book_id", b.id, "name", b.name, "cover", c.url(b.cover), "author", b.author, "subtitle", b.subtitle, "intro", b.intro,
                "genres", genres, "type", b.type,
                "completed", "1".equals(b.status) ? "YES" : "NO",
                "rating", String.format(Locale.ROOT, "%.1f", rating[0]), "rating_count", String.valueOf((int) rating[1]),
                "read_count", String.valueOf(b.readCount), "follower_count", String.valueOf(followers(b)),
                "first_chapter_id", first == null ? "" : first.id,
                "subscribed", viewer != null && shelf(viewer).containsKey(b.id),
                "share_title", b.name, "share_intro", b.intro, "share_url", shareUrl("book/" + b.id));
    }

    private String shareUrl(String path) { return publicConfig.get("app_share_url").getAsString() + path; }

    private Map<String, Object> homeData(Call c) {
        List<Book> pool = booksOfType(c);
        User viewer = c.optionalUser();
        Function<List<Book>, List<Object>> json = l -> l.stream().limit(6).map(b -> (Object) bookJson(b, c, viewer)).collect(Collectors.toList());
        List<Book> forYou = sorted(pool, byRating);
        if (viewer != null) forYou.sort(Comparator.comparing(b -> shelf(viewer).containsKey(b.id))); // unfollowed first
        List<Object> hot = new ArrayList<>();
        categories.forEach((id, name) -> {
            List<Book> inCategory = sorted(pool.stream().filter(b -> b.categories.contains(id)).collect(Collectors.toList()), byPopularity);
            if (!inCategory.isEmpty()) {
                hot.add(m("id", id, "name", name, "lang", c.str("lang"), "book_count", String.valueOf(inCategory.size()), "list", json.apply(inCategory)));
            }
        });
        return m("new_book", json.apply(sorted(pool, byAdded)), "latest", json.apply(sorted(pool, byUpdate)),
                "popular_list", json.apply(sorted(pool, byPopularity)), "for_you", json.apply(forYou), "hot_category", hot);
    }

    private static boolean any(String filter) { return filter.isEmpty() || filter.equalsIgnoreCase("all"); }

    private Map<String, Object> categoryBooks(Call c) {
        String categoryId = c.str("category_id"), categoryName = c.str("category_name");
        String letter = c.str("alphabetic"), status = c.str("status"), year = c.str("year");
        List<Book> list = booksOfType(c).stream()
                .filter(b -> any(categoryId)
                        ? any(categoryName) || b.categories.stream().anyMatch(id -> categoryName.equalsIgnoreCase(categories.get(id)))
                        : b.categories.contains(categoryId))
                .filter(b -> any(letter) || letter.equalsIgnoreCase(b.alphabetic))
                .filter(b -> any(status) || status.equals(b.status))
                .filter(b -> any(year) || fmt(b.addTime).startsWith(year))
                .collect(Collectors.toList());
        list.sort(byUpdate); // the app's sort is always empty: recently updated first
        return bookPage(c, list);
    }

    private Map<String, Object> recommend(Call c) {
        Book b = book(c.str("book_id"));
        int num = Math.max(1, Math.min(c.num("num", 6), 50));
        User viewer = c.optionalUser();
        List<Book> others = books.values().stream().filter(x -> x != b).collect(Collectors.toList());
        // Same kind first, then the most shared categories, then the best rated.
        others.sort(Comparator.<Book>comparingInt(x -> x.type.equals(b.type) ? 0 : 1)
                .thenComparingLong(x -> -x.categories.stream().filter(b.categories::contains).count())
                .thenComparing(byRating));
        return m("list", others.stream().limit(num).map(x -> bookJson(x, c, viewer)).collect(Collectors.toList()));
    }

    private Map<String, Object> search(Call c) {
        String keyword = c.str("keyword").toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) return m("list", List.of());
        return bookPage(c, booksOfType(c).stream().filter(b -> b.name.toLowerCase(Locale.ROOT).contains(keyword)
                || b.author.toLowerCase(Locale.ROOT).contains(keyword)).collect(Collectors.toList()));
    }

    // ─────────────────────────── chapters and history ───────────────────────────

    private Map<String, Object> chapterList(Call c) {
        Book b = book(c.str("book_id"));
        long weekAgo = now() - 7 * 24 * 3600;
        List<Object> list = new ArrayList<>();
        for (Chapter ch : b.chapters) { // newest first, the order the app's chapter list starts in
            list.add(0, m("id", ch.id, "book_id", b.id, "title", ch.title, "no", String.valueOf(ch.no), "order_id", String.valueOf(ch.no),
                    "vol_id", "1", "lang", b.lang, "type", b.type, "is_new", ch.time > weekAgo,
                    "tf_time", fmt(ch.time), "last_modify", fmt(ch.time), "url", shareUrl("book/" + b.id + "/" + ch.id)));
        }
        return m("list", list);
    }

    private Map<String, Object> chapterInfo(Call c) {
        Chapter ch = chapters.get(c.str("chapter_id"));
        refuseIf(ch == null, "chapter_not_found", "There is no chapter " + c.str("chapter_id") + ".");
        Book b = ch.book;
        b.readCount++;
        User viewer = c.optionalUser();
        if (viewer != null) { // a signed-in reader opening a chapter writes the reading history
            Entry h = histories.computeIfAbsent(viewer.id, k -> new LinkedHashMap<>()).computeIfAbsent(b.id, this::newEntry);
            h.chapterId = ch.id;
            h.time = now();
            h.order = ++entrySeq;
        }
        Chapter prev = ch.no > 1 ? b.chapters.get(ch.no - 2) : null;
        Chapter next = ch.no < b.chapters.size() ? b.chapters.get(ch.no) : null;
        boolean novel = "0".equals(b.type);
        List<Object> pics = ch.pics.stream().map(p -> (Object) m("id", p.id(), "img_w", String.valueOf(p.width()),
                "img_h", String.valueOf(p.height()), "order_id", p.order(), "pic_path", c.url(p.img()))).collect(Collectors.toList());
        return m("info", m("id", ch.id, "book_id", b.id, "user_id", "", "vol_id", "1", "lang", b.lang,
                "order_id", String.valueOf(ch.no), "title", ch.title, "type", Integer.parseInt(b.type),
                "url", shareUrl("book/" + b.id + "/" + ch.id), "o_url", "", "show_url", false,
                "content", novel ? ch.content : "", "content_size", String.valueOf(novel ? ch.content.length() : 0),
                "fixed", "0", "group_name", "", "add_time", fmt(ch.time), "last_modify", fmt(ch.time),
                "prev", prev == null ? null : m("id", prev.id, "title", prev.title, "book_id", b.id),
                "next", next == null ? null : m("id", next.id, "title", next.title, "book_id", b.id),
                "pic_list", pics, "blank", novel ? ch.content.isBlank() : ch.pics.isEmpty(),
                "share_title", b.name + " - " + ch.title));
    }

    private Entry newEntry(String bookId) {
        Entry e = new Entry();
        e.id = String.valueOf(++entrySeq); e.bookId = bookId; e.time = now(); e.order = entrySeq;
        return e;
    }

    private static List<Entry> newestFirst(Map<String, Entry> entries) {
        return sorted(entries.values(), Comparator.comparingLong(e -> -e.order));
    }

    private Map<String, Object> historyShow(Call c) {
        User u = c.requireUser();
        String type = typeOf(c.str("lc_type"));
        List<Entry> list = newestFirst(histories.getOrDefault(u.id, Map.of())).stream()
                .filter(h -> type == null || type.equals(books.get(h.bookId).type)).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Entry h : page(list, c.page(), c.pageSize())) {
            Map<String, Object> info = bookJson(books.get(h.bookId), c, u);
            info.put("history_id", h.id);
            out.add(info);
        }
        return m("list", out);
    }

    private Map<String, Object> historyDestroy(Call c) {
        User u = c.requireUser();
        List<String> ids = c.list("chapter_ids");
        refuseIf(ids.isEmpty(), "bad_param", "chapter_ids names no history record.");
        Map<String, Entry> history = histories.getOrDefault(u.id, new HashMap<>());
        int before = history.size();
        history.values().removeIf(h -> ids.contains(h.id) || ids.contains(h.chapterId)); // a history_id or its chapter id
        int removed = before - history.size();
        refuseIf(removed == 0, "history_not_found", "None of these history records exists.");
        return m("error_msg", removed + " history record(s) deleted.");
    }

    // ─────────────────────────── shelf ───────────────────────────

    private Map<String, Entry> shelf(User u) { return shelves.computeIfAbsent(u.id, k -> new LinkedHashMap<>()); }

    private Map<String, Object> follow(Call c, boolean add) {
        User u = c.requireUser();
        List<String> ids = c.list("book_ids");
        refuseIf(ids.isEmpty(), "bad_param", "book_ids names no book.");
        ids.forEach(this::book); // every id must be a book before anything changes
        for (String id : ids) {
            if (add) shelf(u).computeIfAbsent(id, this::newEntry);
            else shelf(u).remove(id);
        }
        return m("error_msg", add ? "Added to your bookshelf." : "Removed from your bookshelf.");
    }

    private Map<String, Object> shelfJson(Entry f, User owner, Call c, User viewer, long checkTime) {
        Book b = books.get(f.bookId);
        Entry h = histories.getOrDefault(owner.id, Map.of()).get(f.bookId);
        return m("id", f.id, "lang", b.lang, "set_top", "0", "type", b.type, "user_id", owner.id, "book_id", b.id,
                "reading_id", h == null ? "" : h.chapterId, "last_time", fmt(h == null ? f.time : h.time),
                "check_time", checkTime == 0 ? "" : String.valueOf(checkTime), "book_time", fmt(updateTime(b)),
                "og_time", fmt(f.time), "title", b.name, "is_update", checkTime > 0 && updateTime(b) > checkTime,
                "info", bookJson(b, c, viewer));
    }

    private Map<String, Object> followShow(Call c) {
        User u = c.requireUser();
        long checkTime = c.str("check_time").isEmpty() ? 0 : Long.parseLong(c.str("check_time")); // epoch seconds
        Map<String, Entry> history = histories.getOrDefault(u.id, Map.of());
        List<Entry> list = sorted(shelf(u).values(), Comparator.comparingLong( // most recently followed or read first
                f -> -Math.max(f.order, history.containsKey(f.bookId) ? history.get(f.bookId).order : 0)));
        return m("list", list.stream().map(f -> shelfJson(f, u, c, u, checkTime)).collect(Collectors.toList()));
    }

    private Map<String, Object> followOpen(Call c) {
        User viewer = c.optionalUser();
        String uid = c.str("uid");
        User owner = uid.isEmpty() ? c.requireUser() : users.get(uid);
        refuseIf(owner == null, "user_not_found", "There is no user " + uid + ".");
        return m("list", page(newestFirst(shelf(owner)), c.page(), c.pageSize()).stream()
                .map(f -> shelfJson(f, owner, c, viewer, 0)).collect(Collectors.toList()));
    }

    // ─────────────────────────── accounts ───────────────────────────

    private void checkName(String name, User self) {
        refuseIf(name.length() < 2 || name.length() > 30, "user_name_invalid", "A name has 2 to 30 characters.");
        refuseIf(users.values().stream().anyMatch(u -> u != self && u.name.equalsIgnoreCase(name)),
                "user_name_exists", "The name " + name + " is already taken.");
    }

    private void checkEmail(String email) {
        String e = email.toLowerCase(Locale.ROOT);
        refuseIf(!EMAIL.matcher(e).matches(), "email_invalid", "That is not an e-mail address.");
        refuseIf(users.values().stream().anyMatch(u -> u.email.equals(e)), "email_exists", "The e-mail " + e + " is already registered.");
    }

    private String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps a salted SHA-256 of the MD5 hex that the app sends, never the MD5 itself. */
    private void setPassword(User u, String md5Hex) {
        refuseIf(md5Hex.isEmpty(), "password_empty", "The password is empty.");
        u.salt = randomHex();
        u.hash = sha256(u.salt + md5Hex.toLowerCase(Locale.ROOT));
    }

    private static boolean passwordMatches(User u, String md5Hex) {
        return MessageDigest.isEqual(u.hash.getBytes(UTF_8), sha256(u.salt + md5Hex.toLowerCase(Locale.ROOT)).getBytes(UTF_8));
    }

    /** EntityUserinfo; pic_time and is_vip are numbers there. A token is only sent to its owner. */
    private Map<String, Object> userJson(User u, Call c, String token) {
        return m("user_id", u.id, "user_name", u.name, "head_pic", c.url(u.headPic), "pic_time", u.picTime,
                "bg_cover", c.url(u.bgCover), "is_vip", 0, "type", "email", "intro", "", "cover", "", "token", token);
    }

    private String newToken(User u) {
        String token = randomHex();
        u.tokens.add(token);
        return token;
    }

    private Map<String, Object> register(Call c) {
        String name = c.str("user_name"), email = c.str("email").toLowerCase(Locale.ROOT);
        String password = c.str("password"), retry = c.str("retry_password");
        checkName(name, null);
        checkEmail(email);
        refuseIf(!retry.isEmpty() && !retry.equalsIgnoreCase(password), "password_mismatch", "The two passwords differ.");
        User u = new User();
        setPassword(u, password);
        u.id = String.valueOf(++userSeq); u.name = name; u.email = email; u.picTime = (int) now();
        users.put(u.id, u);
        return m("info", userJson(u, c, newToken(u)));
    }

    private Map<String, Object> login(Call c) {
        String email = c.str("email").toLowerCase(Locale.ROOT);
        User u = users.values().stream().filter(x -> x.email.equals(email)).findFirst().orElse(null);
        refuseIf(u == null || !passwordMatches(u, c.str("password")), "login_failed", "The e-mail or the password is wrong.");
        return m("info", userJson(u, c, newToken(u)));
    }

    private Map<String, Object> forgotten(Call c) {
        String email = c.str("email").toLowerCase(Locale.ROOT);
        refuseIf(users.values().stream().noneMatch(u -> u.email.equals(email)), "email_not_found", "No account uses the e-mail " + email + ".");
        resetRequests.add(email);
        return m("error_msg", "A link to reset your password was sent to " + email + ".");
    }

    private Map<String, Object> updatePassword(Call c) {
        User u = c.requireUser();
        refuseIf(!passwordMatches(u, c.str("old_pw")), "wrong_password", "The old password is wrong.");
        setPassword(u, c.str("user_pw"));
        u.tokens.clear(); // signs out every other device
        return m("token", newToken(u), "error_msg", "Your password has been changed.");
    }

    private Map<String, Object> refreshPushToken(Call c) {
        String token = c.str("fcm_token");
        refuseIf(token.isEmpty(), "bad_param", "fcm_token is empty.");
        User u = c.optionalUser();
        anonymousPushTokens.remove(c.str("old_token"));
        if (u != null) u.fcmToken = token;
        else anonymousPushTokens.add(token); // a signed-out device
        return m("error_msg", "Push token saved.");
    }

    private Map<String, Object> userShow(Call c) {
        String uid = c.str("uid");
        User u = uid.isEmpty() ? c.requireUser() : users.get(uid);
        refuseIf(u == null, "user_not_found", "There is no user " + uid + ".");
        return m("info", userJson(u, c, u == c.optionalUser() ? c.str("token") : ""));
    }

    private Map<String, Object> updateName(Call c) {
        User u = c.requireUser();
        String name = c.str("user_name");
        checkName(name, u);
        u.name = name;
        return m("error_msg", "Your name is now " + name + ".");
    }

    private Map<String, Object> deleteAccount(Call c) {
        User u = c.requireUser();
        Set<String> gone = comments.values().stream().filter(cm -> cm.userId.equals(u.id)).map(cm -> cm.id).collect(Collectors.toSet());
        comments.values().removeIf(cm -> gone.contains(cm.id) || gone.contains(cm.parentId));
        comments.values().forEach(cm -> cm.likes.remove(u.id));
        notices.removeIf(n -> n.ownerId().equals(u.id));
        shelves.remove(u.id);
        histories.remove(u.id);
        users.remove(u.id);
        return m("error_msg", "Your account has been deleted.");
    }

    // ─────────────────────────── uploads and feedback ───────────────────────────

    /** Keeps an uploaded picture and returns its path on this server ("upload/NAME"). */
    private String storeUpload(Part p) {
        byte[] d = p.data();
        refuseIf(d.length == 0, "file_empty", "The file " + p.fileName() + " is empty.");
        boolean png = d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G';
        boolean jpeg = d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8;
        String name = "f" + (++fileSeq) + (png ? ".png" : jpeg ? ".jpg" : ".bin");
        uploads.put(name, new Upload(png ? "image/png" : jpeg ? "image/jpeg" : p.contentType(), d));
        return "upload/" + name;
    }

    private Map<String, Object> uploadProfilePic(Call c, String partName, boolean head) {
        User u = c.requireUser();
        Part part = c.files.stream().filter(p -> p.name().equals(partName)).findFirst()
                .orElseThrow(() -> new ApiException("no_file", "The file part " + partName + " is missing."));
        String path = storeUpload(part);
        u.picTime = (int) now();
        if (head) u.headPic = path;
        else u.bgCover = path;
        return m("pic_url", c.url(path), "pic_time", String.valueOf(u.picTime)); // a String in EntityEditUserProfileResponse
    }

    private Map<String, Object> uploadReportPics(Call c) {
        List<Part> parts = c.files.stream().filter(p -> p.name().startsWith("report_pic")).collect(Collectors.toList());
        refuseIf(parts.isEmpty(), "no_file", "No report_pic[i] file part was sent.");
        List<Object> list = new ArrayList<>();
        for (Part p : parts) {
            String path = storeUpload(p), tag = String.valueOf(fileSeq);
            reportPics.put(tag, path);
            list.add(m("tag_id", tag, "thumb_url", c.url(path), "middle_url", c.url(path), "url", c.url(path)));
        }
        return m("list", list);
    }

    private Map<String, Object> createReport(Call c) {
        String content = c.str("content");
        refuseIf(content.isEmpty(), "content_empty", "Please describe the problem.");
        List<String> files = c.list("file_list");
        files.forEach(tag -> refuseIf(!reportPics.containsKey(tag), "file_not_found", "No uploaded picture has the tag " + tag + "."));
        if (!c.str("book_id").isEmpty()) book(c.str("book_id"));
        User u = c.optionalUser();
        feedback.add(m("id", feedback.size() + 1, "user_id", u == null ? "" : u.id, "book_id", c.str("book_id"),
                "chapter_id", c.str("chapter_id"), "cmt_id", c.str("cmt_id"), "style", c.num("style", 0),
                "content", content, "files", files.stream().map(reportPics::get).collect(Collectors.toList()), "time", now()));
        return m("error_msg", "Thank you! Your feedback #" + feedback.size() + " has been received.");
    }

    // ─────────────────────────── comments ───────────────────────────

    private static final Comparator<Comment> NEWEST = Comparator.comparingLong(cm -> -Long.parseLong(cm.id));

    private Comment comment(String id) {
        Comment cm = comments.get(id);
        refuseIf(cm == null, "comment_not_found", "There is no comment " + id + ".");
        return cm;
    }

    /** The replies under a first-level comment, oldest first, as a thread reads. */
    private List<Comment> replies(Comment top) {
        return comments.values().stream().filter(r -> r.parentId.equals(top.id)).collect(Collectors.toList());
    }

    /** EntityComment: like_num, sub_num and stars are Strings there, is_liked a Boolean. */
    private Map<String, Object> commentJson(Comment cm, Call c, User viewer, boolean withReplies) {
        User author = users.get(cm.userId);
        Comment repliedTo = comments.get(cm.replyId);
        User repliedUser = repliedTo == null ? null : users.get(repliedTo.userId);
        List<Comment> replies = cm.parentId.isEmpty() ? replies(cm) : List.of();
        String sticker = stickerPics.get(cm.stickerId);
        return m("cmt_id", cm.id, "book_id", cm.bookId, "chapter_id", cm.chapterId, "user_id", cm.userId,
                "content", cm.content, "stars", cm.stars, "add_time", fmt(cm.time), "time", String.valueOf(cm.time),
                "like_num", String.valueOf(cm.likes.size()), "is_liked", viewer != null && cm.likes.contains(viewer.id),
                "reply_id", cm.replyId, "reply_user_name", repliedUser == null ? "" : repliedUser.name,
                "sub_num", String.valueOf(replies.size()),
                "sub", withReplies ? replies.stream().limit(3).map(r -> commentJson(r, c, viewer, false)).collect(Collectors.toList()) : List.of(),
                "file_info", sticker == null ? null
                        : m("tag_id", cm.stickerId, "thumb_url", c.url(sticker), "middle_url", c.url(sticker), "url", c.url(sticker)),
                "file_tag", sticker == null ? "" : "sticker", "status", "1", "lang", cm.lang, "city", "", "country", "",
                "user", author == null ? m("user_id", cm.userId, "user_name", "", "head_pic", c.url(DEFAULT_HEAD), "pic_time", 0, "is_vip", 0)
                        : userJson(author, c, ""));
    }

    /** A first-level comment (book_id, optional chapter_id, stars), or a reply when reply_id names a comment. */
    private Map<String, Object> createComment(Call c) {
        User u = c.requireUser();
        String replyTo = c.str("reply_id");
        Comment parent = replyTo.isEmpty() ? null : comment(replyTo);
        Book b = book(parent != null ? parent.bookId : c.str("book_id"));
        String chapterId = parent != null ? parent.chapterId : c.str("chapter_id");
        refuseIf(!chapterId.isEmpty() && (!chapters.containsKey(chapterId) || chapters.get(chapterId).book != b),
                "chapter_not_found", "Book " + b.id + " has no chapter " + chapterId + ".");
        String content = c.str("content"), stickerId = c.str("sticker_id"), stars = "";
        refuseIf(content.isEmpty() && stickerId.isEmpty(), "content_empty", "A comment needs some text or a sticker.");
        refuseIf(!stickerId.isEmpty() && !stickerPics.containsKey(stickerId), "sticker_not_found", "There is no sticker " + stickerId + ".");
        if (parent == null && chapterId.isEmpty() && !c.str("stars").isEmpty()) { // only first-level book comments rate the book
            double value = c.str("stars").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(c.str("stars")) : -1;
            refuseIf(value <= 0 || value > 5, "stars_invalid", "Stars go from 0.5 to 5.");
            stars = String.format(Locale.ROOT, "%.1f", value);
        }
        Comment cm = new Comment();
        cm.id = String.valueOf(++commentSeq); cm.bookId = b.id; cm.chapterId = chapterId; cm.userId = u.id;
        cm.parentId = parent == null ? "" : parent.parentId.isEmpty() ? parent.id : parent.parentId;
        cm.replyId = parent == null ? "" : parent.id;
        cm.content = content; cm.stickerId = stickerId; cm.stars = stars; cm.time = now(); cm.lang = c.str("lang");
        comments.put(cm.id, cm);
        if (parent != null && !parent.userId.equals(u.id)) {
            addNotice(parent.userId, chapterId.isEmpty() ? "3" : "4", u, b.id, cm.id,
                    content.isEmpty() ? "[Sticker]" : content, parent.content, "replied to your comment");
        }
        return m("error_msg", parent == null ? "Your comment has been posted." : "Your reply has been posted.", "cmt_id", cm.id);
    }

    private Map<String, Object> destroyComment(Call c) {
        User u = c.requireUser();
        Comment cm = comment(c.str("cmt_id"));
        refuseIf(!c.str("book_id").isEmpty() && !c.str("book_id").equals(cm.bookId),
                "comment_not_found", "Comment " + cm.id + " is not on book " + c.str("book_id") + ".");
        refuseIf(!cm.userId.equals(u.id), "not_your_comment", "You can only delete your own comments.");
        comments.values().removeIf(x -> x == cm || x.parentId.equals(cm.id));
        return m("error_msg", "Your comment has been deleted.");
    }

    private Map<String, Object> commentPage(Call c, List<Comment> list, boolean withReplies) {
        User viewer = c.optionalUser();
        return m("list", page(list, c.page(), c.pageSize()).stream().map(cm -> commentJson(cm, c, viewer, withReplies)).collect(Collectors.toList()),
                "all_num", String.valueOf(list.size()));
    }

    private Map<String, Object> firstComments(Call c, boolean chapterComments) {
        Chapter ch = chapterComments ? chapters.get(c.str("chapter_id")) : null;
        refuseIf(chapterComments && ch == null, "chapter_not_found", "There is no chapter " + c.str("chapter_id") + ".");
        String bookId = ch != null ? ch.book.id : book(c.str("book_id")).id, chapterId = ch != null ? ch.id : "";
        return commentPage(c, comments.values().stream()
                .filter(cm -> cm.parentId.isEmpty() && cm.bookId.equals(bookId) && cm.chapterId.equals(chapterId))
                .sorted(NEWEST).collect(Collectors.toList()), true);
    }

    private Map<String, Object> subComments(Call c) {
        Comment cm = comment(c.str("cmt_id"));
        return commentPage(c, replies(cm.parentId.isEmpty() ? cm : comment(cm.parentId)), false);
    }

    private Map<String, Object> userComments(Call c) {
        String uid = c.str("uid"), id = uid.isEmpty() ? c.requireUser().id : uid;
        User viewer = c.optionalUser();
        List<Comment> list = comments.values().stream().filter(cm -> cm.userId.equals(id)).sorted(NEWEST).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Comment cm : page(list, c.page(), c.pageSize())) {
            out.add(m("user_id", id, "cmt_id", cm.id, "feed_id", "", "cmt", commentJson(cm, c, viewer, true),
                    "book", bookJson(books.get(cm.bookId), c, viewer)));
        }
        return m("list", out, "all_num", String.valueOf(list.size()));
    }

    private Map<String, Object> like(Call c, boolean add) {
        User u = c.requireUser();
        boolean byCmtId = comments.containsKey(c.str("cmt_id")) || c.str("reply_id").isEmpty();
        Comment cm = comment(byCmtId ? c.str("cmt_id") : c.str("reply_id"));
        if (add && cm.likes.add(u.id) && !cm.userId.equals(u.id)) {
            addNotice(cm.userId, cm.chapterId.isEmpty() ? "5" : "6", u, cm.bookId, cm.id, "liked your comment", cm.content, "liked your comment");
        }
        if (!add) cm.likes.remove(u.id);
        return m("error_msg", add ? "Liked." : "Like removed.", "cmt_id", cm.id,
                "like_num", String.valueOf(cm.likes.size()), "is_liked", cm.likes.contains(u.id));
    }

    // ─────────────────────────── notices ───────────────────────────

    /** Types: 3/4 reply to a book/chapter comment, 5/6 like on a book/chapter comment. */
    private void addNotice(String ownerId, String type, User actor, String bookId, String commentId, String message, String content, String text) {
        notices.add(new Notice(++noticeSeq, now(), ownerId, type, actor.id, actor.name,
                bookId, commentId, message, content, text));
    }

    /** Newest first; pre_id is the id of the last notice already shown (a cursor), type a comma list. */
    private Map<String, Object> noticeList(Call c) {
        User u = c.requireUser();
        Set<String> types = new HashSet<>(c.list("type"));
        String pre = c.str("pre_id");
        refuseIf(!pre.isEmpty() && !pre.matches("\\d{1,18}"), "bad_param", "pre_id must be a notice id.");
        long before = pre.isEmpty() ? Long.MAX_VALUE : Long.parseLong(pre);
        int size = c.num("page_size", 0) > 0 ? Math.min(c.num("page_size", 0), MAX_PAGE_SIZE) : DEFAULT_PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0 && list.size() < size; i--) {
            Notice n = notices.get(i);
            if (!n.ownerId().equals(u.id) || n.id() >= before || (!types.isEmpty() && !types.contains(n.type()))) continue;
            Book b = books.get(n.bookId());
            User actor = users.get(n.optUserId());
            list.add(m("id", String.valueOf(n.id()), "type", n.type(), "feed_type", 0, "user_id", n.ownerId(),
                    "opt_user_id", n.optUserId(), "opt_id", n.commentId(), "user_name", actor == null ? n.optUserName() : actor.name,
                    "head_pic", c.url(actor == null ? DEFAULT_HEAD : actor.headPic), "pic_time", actor == null ? 0 : actor.picTime,
                    "message", n.message(), "content", n.content(), "text", n.text(), "add_time", fmt(n.time()), "is_read", "0",
                    "book_id", n.bookId(), "book_name", b == null ? "" : b.name, "book_cover", b == null ? "" : c.url(b.cover),
                    "book_url", b == null ? "" : shareUrl("book/" + b.id), "icon_url", "", "thumb_url", ""));
        }
        return m("list", list);
    }

    // ─────────────────────────── helpers ───────────────────────────

    /** An ordered map from alternating keys and values; null values are left out of the JSON. */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static void refuseIf(boolean refused, String code, String message) {
        if (refused) throw new ApiException(code, message);
    }

    private static Map<String, Object> error(String code, String message) { return m("error_code", code, "error_msg", message); }

    private static Map<String, Object> jsonMap(JsonObject o) {
        Map<String, Object> map = new LinkedHashMap<>();
        o.entrySet().forEach(e -> map.put(e.getKey(), e.getValue()));
        return map;
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() { return Instant.now().getEpochSecond(); }
    private static String fmt(long epochSecond) { return TIME.format(LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC)); }
    private static long parseTime(String text) { return LocalDateTime.parse(text, TIME).toEpochSecond(ZoneOffset.UTC); }
}
