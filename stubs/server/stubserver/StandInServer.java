/* Stand-in for the company server (not the real one): serves the app's /api paths from its own SQLite store. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * The app's company server, rebuilt from the app's callers. It keeps its data in an SQLite file in
 * dataDir (created and seeded on first start), answers /api/builed with a database file in the
 * app's schema, stores what the app uploads and posts it to its books (statements, balances,
 * stock, last sales), so the next /api/builed carries it. It binds 127.0.0.1 only and handles one
 * request at a time on the HttpServer's dispatcher thread. No path grants a licence activation.
 */
public final class StandInServer {

    /** Every module name the app's Config.getModule_* look for, in the order APP_MODULES numbers them. */
    static final List<String> ALL_MODULES = List.of("INV", "RETINV", "RECDOC", "PINV", "RETPINV", "PAYDOC",
            "MOVEDOC", "GPS", "TASK", "FRIGTH", "POS", "STOCKDOC", "RFID", "PRODUCTION");

    private static final String STORE_FILE = "standin-store.sqlite";

    static {
        // Robolectric loads these classes once per sandbox, and DriverManager gives a caller only a
        // driver of its own class loader: this loader's sqlite driver registers itself on loading.
        try {
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final HttpServer http;
    private final Connection db;
    private final Ledger ledger;
    private final Path dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean verbose;

    private StandInServer(HttpServer http, Connection db, Path dataDir) {
        this.http = http;
        this.db = db;
        this.ledger = new Ledger(db);
        this.dataDir = dataDir;
    }

    /** Opens (or creates and seeds) the store in dataDir and listens on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port, Path dataDir) {
        try {
            Files.createDirectories(dataDir);
            Connection db = openStore(dataDir.resolve(STORE_FILE));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StandInServer server = new StandInServer(http, db, dataDir);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException ignored) {
            // closing only
        }
    }

    /** Runs the stand-in alone: args [port (8888)] [data dir (java.io.tmpdir/standin-server)]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        Path dir = args.length > 1 ? Paths.get(args[1]) : Paths.get(System.getProperty("java.io.tmpdir"), "standin-server");
        StandInServer server = start(port, dir);
        server.verbose = true;
        System.out.println("Stand-in company server on http://127.0.0.1:" + server.port() + "  (data: " + dir.toAbsolutePath() + ")");
        System.out.println("users: admin/1234 (all modules), sami/5678 (INV RETINV RECDOC GPS TASK POS); Ctrl-C stops");
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    // ------------------------------------------------------------------ store

    private static Connection openStore(Path file) throws SQLException, IOException {
        String fingerprint = Integer.toHexString((Schema.APP + Schema.SERVER + Seed.VERSION).hashCode());
        Connection c = DriverManager.getConnection("jdbc:sqlite:" + file);
        String have;
        try (Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT value FROM srv_info WHERE key = 'schema'")) {
            have = rs.next() ? rs.getString(1) : null;
        } catch (SQLException noStoreYet) {
            have = null;
        }
        if (fingerprint.equals(have)) return c;
        // a new store, or one written by another version of these classes: build it again
        c.close();
        Files.deleteIfExists(file);
        c = DriverManager.getConnection("jdbc:sqlite:" + file);
        try (Statement st = c.createStatement()) {
            for (String s : Schema.statements(Schema.APP)) st.execute(s);
            for (String s : Schema.statements(Schema.SERVER)) st.execute(s);
        }
        c.setAutoCommit(false);
        Seed.seed(new Ledger(c));
        new Ledger(c).exec("INSERT INTO srv_info (key, value) VALUES ('schema', ?)", fingerprint);
        c.commit();
        c.setAutoCommit(true);
        return c;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** A reply other than a 200 JSON body. */
    private record Reply(int code, String contentType, byte[] body) {
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    record User(int id, String username, String name, List<String> modules, int resalerId, String device) {
    }

    /** One request: path, query, body (JSON or form, both read into json) and the caller. */
    private static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        String token;
        User user;

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }
    }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private void handle(HttpExchange ex) {
        int code = 500;
        try {
            Req r = read(ex);
            Object out = route(r);
            Reply reply = out instanceof Reply rp ? rp
                    : new Reply(200, "application/json; charset=utf-8", gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            code = reply.code();
            send(ex, reply);
        } catch (HttpError e) {
            code = e.code;
            sendJson(ex, e.code, message(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, message("server error: " + e));
        } finally {
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.close();
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                r.json = JsonParser.parseString(body).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new HttpError(400, "the body is not valid JSON: " + e.getMessage());
            }
        } else if (!body.isEmpty()) {
            // form bodies (ViewPInvActivity, tasks): read into the same object, lines in "Name[i]" keys
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(body, form);
            form.forEach(r.json::addProperty);
        }
        // a form field __method=PUT turns a POST into a PUT (TaskViewActivity)
        if ("POST".equals(r.method) && "PUT".equalsIgnoreCase(str(r.json, "__method"))) r.method = "PUT";
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.isBlank()) {
            r.token = auth.trim();
            r.user = userByToken(r.token);
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body());
            }
        }
    }

    private void sendJson(HttpExchange ex, int code, JsonElement body) {
        try {
            send(ex, new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8)));
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject ok(int docNo, String docKey) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty(docKey, docNo);
        return o;
    }

    private Object route(Req r) throws Exception {
        String key = r.method + " " + r.path;
        // paths that need no token
        if (key.equals("GET /api/status")) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            return o;
        }
        if (key.equals("POST /api/login")) return login(r);

        Handler h = switch (key) {
            case "GET /api/logout" -> this::logout;
            case "POST /api/builed", "GET /api/builed" -> this::builed;
            case "GET /api/readImages/zipfile" -> this::images;
            case "GET /api/getFreightNo" -> this::freightNo;
            case "GET /api/accounts" -> this::accounts;
            case "GET /api/boxAccounts" -> this::boxAccounts;
            case "GET /api/boxCheques" -> this::boxCheques;
            case "GET /api/users" -> this::users;
            case "GET /api/tasks" -> this::taskList;
            case "POST /api/tasks" -> this::taskCreate;
            case "POST /api/syncInv" -> this::syncInv;
            case "POST /api/syncRetInv" -> this::syncRetInv;
            case "POST /api/syncRecDoc" -> this::syncRecDoc;
            case "POST /api/syncPInv" -> q -> syncPInv(q, false);
            case "POST /api/syncPRetInv" -> q -> syncPInv(q, true);
            case "POST /api/syncStockTaking" -> this::syncStockTaking;
            case "POST /api/syncUpdatePrice" -> this::syncUpdatePrice;
            case "POST /api/syncUpdateCostPrice" -> this::syncUpdateCostPrice;
            case "POST /api/syncNewMoveDoc" -> this::syncMoveDoc;
            case "POST /api/syncLocations" -> this::syncLocations;
            case "POST /api/syncChekin" -> this::syncChekin;
            case "POST /api/syncFreight" -> this::syncFreight;
            case "POST /api/syncSerialize" -> this::syncSerialize;
            case "POST /api/syncSOrder" -> this::syncSOrder;
            case "POST /api/updateBarcode" -> this::updateBarcode;
            case "POST /api/updateCatName" -> this::updateCatName;
            case "POST /api/addCategoryToPrintBarcode" -> this::printQueue;
            default -> null;
        };
        String[] parts = r.path.split("/");
        if (h == null && parts.length == 4 && parts[1].equals("api")) {
            String id = parts[3];
            h = switch (r.method + " " + parts[2]) {
                case "GET tasks" -> q -> taskGet(q, id);
                case "PUT tasks" -> q -> taskUpdate(q, id);
                case "GET inv" -> q -> invDoc(id);
                case "GET movedoc" -> q -> moveDoc(id);
                default -> null;
            };
        }
        if (h == null) throw new HttpError(404, "no such path: " + r.method + " " + r.path);
        if (r.user == null && r.token == null && key.startsWith("POST /api/syncP") && !text(r.json, "RESALERID").isEmpty()) {
            // ViewPInvActivity's form upload of a purchase sends no Authorization header: its RESALERID names the signed-in sender
            Object token = ledger.scalar("SELECT t.token FROM srv_tokens t JOIN srv_users u ON u.id = t.user_id WHERE u.resaler_id = ? "
                    + "ORDER BY t.created DESC LIMIT 1", (int) num(text(r.json, "RESALERID")));
            if (token != null) r.user = userByToken((String) token);
        }
        if (r.user == null) throw new HttpError(401, "Unauthenticated.");
        if (isUpload(r.path)) {
            // each upload is one transaction: all its postings or none
            db.setAutoCommit(false);
            try {
                Object out = h.handle(r);
                db.commit();
                return out;
            } catch (Exception e) {
                db.rollback();
                throw e;
            } finally {
                db.setAutoCommit(true);
            }
        }
        return h.handle(r);
    }

    private static boolean isUpload(String path) {
        return path.startsWith("/api/sync") || path.startsWith("/api/update") || path.startsWith("/api/addCategory");
    }

    // ------------------------------------------------------------------ JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.equals("null") ? "" : s;
    }

    static double num(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(JsonObject o, String key) {
        return num(str(o, key));
    }

    private static String require(JsonObject o, String key) {
        String v = text(o, key);
        if (v.isEmpty()) throw new HttpError(422, "the field " + key + " is required");
        return v;
    }

    /** Document lines: the JSON array at arrayKey, or the form fields Name[0], Name[1], ... */
    private static List<JsonObject> lines(JsonObject body, String arrayKey, String indexedKey) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement arr = body.get(arrayKey);
        if (arr != null && arr.isJsonArray()) {
            for (JsonElement e : arr.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
            return out;
        }
        for (int i = 0; body.has(indexedKey + "[" + i + "]"); i++) {
            JsonObject line = new JsonObject();
            String suffix = "[" + i + "]";
            for (String k : body.keySet()) {
                if (k.endsWith(suffix)) line.add(k.substring(0, k.length() - suffix.length()), body.get(k));
            }
            out.add(line);
        }
        return out;
    }

    private static Ledger.Line invLine(JsonObject o) {
        double qty = num(o, "CatQty"), price = num(o, "CatPrice"), discount = num(o, "CatDiscount");
        double total = o.has("CatCount") ? num(o, "CatCount") : qty * price - discount;
        return new Ledger.Line(text(o, "CatID"), text(o, "CatUnit"), qty, num(o, "PackQty"), price, discount,
                num(o, "CatBonus"), total, text(o, "CatNote"), num(o, "RET_Exp_QTY"), num(o, "RET_Err_QTY"));
    }

    private static String dateOr(String s) {
        return s == null || s.isBlank() || s.equals("null") ? LocalDate.now().toString() : s.length() >= 10 ? s.substring(0, 10) : s;
    }

    private static String timeOr(String s) {
        return s == null || s.isBlank() || s.equals("null") ? LocalTime.now().withNano(0).toString() : s;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static JsonObject toJson(Map<String, Object> row) {
        JsonObject o = new JsonObject();
        row.forEach((k, v) -> {
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof Number n) o.addProperty(k, n);
            else o.addProperty(k, v.toString());
        });
        return o;
    }

    // ------------------------------------------------------------------ login / session

    private User userByToken(String token) {
        try {
            Map<String, Object> u = ledger.row("SELECT u.id, u.username, u.name, u.modules, u.resaler_id, t.device "
                    + "FROM srv_tokens t JOIN srv_users u ON u.id = t.user_id WHERE t.token = ?", token);
            if (u == null) return null;
            List<String> modules = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString((String) u.get("modules")).getAsJsonArray()) modules.add(e.getAsString());
            return new User(((Number) u.get("id")).intValue(), (String) u.get("username"), (String) u.get("name"), modules,
                    ((Number) u.get("resaler_id")).intValue(), (String) u.get("device"));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object login(Req r) throws SQLException {
        String username = text(r.json, "username"), password = text(r.json, "password");
        if (username.isEmpty() || password.isEmpty()) throw new HttpError(422, "username and password are required");
        Map<String, Object> u = ledger.row("SELECT id, name, modules, password FROM srv_users WHERE username = ?", username);
        if (u == null || !password.equals(u.get("password"))) throw new HttpError(401, "wrong username or password");
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        ledger.exec("INSERT INTO srv_tokens (token, user_id, device, created) VALUES (?, ?, ?, ?)",
                token.toString(), u.get("id"), text(r.json, "device"), now());
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token.toString());
        o.addProperty("name", (String) u.get("name"));
        o.add("modules", JsonParser.parseString((String) u.get("modules")));
        o.addProperty("database", ledger.info("shop_name"));
        return o;
    }

    private Object logout(Req r) throws SQLException {
        ledger.exec("DELETE FROM srv_tokens WHERE token = ?", r.token);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ the database file

    /** A fresh file in the app's schema holding the store's data for this user (Schema.USER_VERSION). */
    private Object builed(Req r) throws SQLException, IOException {
        Path tmp = Files.createTempFile(dataDir, "builed-", ".sqlite");
        try {
            try (Connection out = DriverManager.getConnection("jdbc:sqlite:" + tmp)) {
                Ledger file = new Ledger(out);
                try (Statement st = out.createStatement()) {
                    for (String s : Schema.statements(Schema.APP)) st.execute(s);
                }
                file.exec("ATTACH DATABASE ? AS s", dataDir.resolve(STORE_FILE).toString());
                out.setAutoCommit(false);
                // load documents of this user's van that are not returned yet (users with the freight module only)
                String van = r.user.modules().contains("FRIGTH") ? "sync = 0 AND ACCOUNTID = ?" : "0";
                for (String t : Schema.appTables()) {
                    String cols = String.join(", ", file.columns(t));
                    String where = switch (t) {
                        case "Freigth" -> " WHERE " + van;
                        case "FreigthDet" -> " WHERE DOCNO IN (SELECT DOCNO FROM s.Freigth WHERE " + van + ")";
                        // orders waiting to be prepared
                        case "SORDERT" -> " WHERE sync = 0";
                        case "SORDERDETT" -> " WHERE DOCNO IN (SELECT DOCNO FROM s.SORDERT WHERE sync = 0)";
                        default -> "";
                    };
                    file.exec("INSERT INTO main." + t + " (" + cols + ") SELECT " + cols + " FROM s." + t + where,
                            where.contains("?") ? new Object[]{r.user.resalerId()} : new Object[0]);
                }
                file.exec("UPDATE settings SET value = ? WHERE key = 'RESALER_ID'", String.valueOf(r.user.resalerId()));
                file.exec("DELETE FROM APP_MODULES");
                for (int i = 0; i < ALL_MODULES.size(); i++) {
                    if (r.user.modules().contains(ALL_MODULES.get(i))) {
                        file.exec("INSERT INTO APP_MODULES (MODULE_ID, MODULE_NAME, ACCESS) VALUES (?, ?, 1)", i + 1, ALL_MODULES.get(i));
                    }
                }
                // the device numbers its new documents after the server's last number of each kind
                for (Map.Entry<String, String> g : Ledger.SEQUENCE_TABLES.entrySet()) {
                    long last = file.dbl("SELECT IFNULL(MAX(doc_no), 0) FROM s.srv_docs WHERE grp = ?", g.getKey()).longValue();
                    file.exec("DELETE FROM sqlite_sequence WHERE name = ?", g.getValue());
                    file.exec("INSERT INTO sqlite_sequence (name, seq) VALUES (?, ?)", g.getValue(), last);
                }
                out.commit();
                out.setAutoCommit(true);
                for (String t : Schema.TRIGGERS) file.exec(t);
                file.exec("DETACH DATABASE s");
                file.exec("PRAGMA user_version = " + Schema.USER_VERSION);
            }
            return new Reply(200, "application/octet-stream", Files.readAllBytes(tmp));
        } finally {
            Files.deleteIfExists(tmp);
        }
    }

    /** A zip of item pictures (CatID.jpg) and set pictures (SETID.png), drawn here from the items. */
    private Object images(Req r) throws SQLException, IOException {
        System.setProperty("java.awt.headless", "true");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map<String, Object> item : ledger.rows("SELECT CatID FROM CategoryT ORDER BY CatID")) {
                String id = item.get("CatID").toString();
                zip.putNextEntry(new ZipEntry(id + ".jpg"));
                zip.write(picture(id, "jpg"));
                zip.closeEntry();
            }
            for (Map<String, Object> set : ledger.rows("SELECT SETID FROM CatBasicSetsT ORDER BY SETID")) {
                String id = set.get("SETID").toString();
                zip.putNextEntry(new ZipEntry(id + ".png"));
                zip.write(picture(id, "png"));
                zip.closeEntry();
            }
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    private static byte[] picture(String id, String format) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (id.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor(hue, 0.8f, 0.5f));
        g.fillRect(16, 16, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The number of this user's load document waiting on the server, or 0. */
    private Object freightNo(Req r) throws SQLException {
        Number n = (Number) ledger.scalar("SELECT IFNULL(MIN(DOCNO), 0) FROM Freigth WHERE sync = 0 AND ACCOUNTID = ?", r.user.resalerId());
        return new Reply(200, "text/plain; charset=utf-8", String.valueOf(n.longValue()).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ look-ups

    private JsonArray accountRows(String where, Object... args) throws SQLException {
        JsonArray out = new JsonArray();
        for (Map<String, Object> a : ledger.rows("SELECT a.ACCOUNTID, a.NAME, a.NAMEE, a.NAMEH, a.CURID, a.CLASS AS CLASS, c.CurName, "
                + "c.CurNameE, c.CurNameH, c.CurValue FROM AccountT a LEFT JOIN CurT c ON c.CurID = a.CURID WHERE " + where
                + " ORDER BY a.ACCOUNTID LIMIT 50", args)) {
            JsonObject o = new JsonObject();
            o.addProperty("AccountID", String.valueOf(a.get("ACCOUNTID")));
            o.addProperty("Name", (String) a.get("NAME"));
            o.addProperty("NameE", (String) a.get("NAMEE"));
            o.addProperty("NameH", (String) a.get("NAMEH"));
            o.addProperty("CurID", String.valueOf(a.get("CURID")));
            o.addProperty("CurName", (String) a.get("CurName"));
            o.addProperty("CurNameE", (String) a.get("CurNameE"));
            o.addProperty("CurNameH", (String) a.get("CurNameH"));
            int cls = ((Number) a.get("CLASS")).intValue();
            o.addProperty("Class", String.valueOf(cls));
            o.addProperty("CurValue", String.valueOf(a.get("CurValue")));
            o.addProperty("ClassName", Ledger.CLASS_LABELS.getOrDefault(cls, ""));
            out.add(o);
        }
        return out;
    }

    private Object accounts(Req r) throws SQLException {
        String like = "%" + r.q("search").trim().replace(' ', '%') + "%";
        return accountRows("a.CLASS NOT IN (13, 14) AND a.ACCOUNTID > 0 AND (a.NAME LIKE ? OR a.NAMEE LIKE ? OR a.ACCOUNTID LIKE ?)",
                like, like, like);
    }

    private Object boxAccounts(Req r) throws SQLException {
        String like = "%" + r.q("search").trim().replace(' ', '%') + "%";
        int cur = (int) num(r.q("curid"));
        return accountRows("a.CLASS IN (13, 14) AND (? = 0 OR a.CURID = ?) AND (a.NAME LIKE ? OR a.NAMEE LIKE ?)", cur, cur, like, like);
    }

    /** Cheques still held (class 1) by the given box account. */
    private Object boxCheques(Req r) throws SQLException {
        String like = "%" + r.q("search").trim() + "%";
        JsonArray out = new JsonArray();
        for (Map<String, Object> c : ledger.rows("SELECT ch.*, b.BANKNAME, b.BANKNAMEE, b.BANKNAMEH FROM CHEQUET ch "
                + "LEFT JOIN BankT b ON b.BANKID = ch.CBANK WHERE ch.CLASS = 1 AND ch.ACCOUNTID = ? "
                + "AND (ch.CHEQUENO LIKE ? OR ch.OWNERNAME LIKE ?) ORDER BY ch.CDATE", (int) num(r.q("account_id")), like, like)) {
            JsonObject o = new JsonObject();
            o.addProperty("ChequeID", String.valueOf(c.get("CHEQUEID")));
            o.addProperty("ChequeNO", String.valueOf(c.get("CHEQUENO")));
            o.addProperty("CDate", String.valueOf(c.get("CDATE")));
            o.addProperty("RealCDate", String.valueOf(c.get("REALCDATE")));
            o.addProperty("DocDate", String.valueOf(c.get("DOCDATE")));
            o.addProperty("CBank", String.valueOf(c.get("CBANK")));
            o.addProperty("BankName", (String) c.get("BANKNAME"));
            o.addProperty("BankNameE", (String) c.get("BANKNAMEE"));
            o.addProperty("BankNameH", (String) c.get("BANKNAMEH"));
            o.addProperty("CBankBranch", String.valueOf(c.get("CBANKBRANCH")));
            o.addProperty("CValue", String.valueOf(c.get("CVALUE")));
            o.addProperty("CurID", String.valueOf(c.get("CurID")));
            o.addProperty("BankAcc", String.valueOf(c.get("BANKACC")));
            o.addProperty("OwnerName", (String) c.get("OWNERNAME"));
            out.add(o);
        }
        return out;
    }

    private Object users(Req r) throws SQLException {
        JsonArray out = new JsonArray();
        for (Map<String, Object> u : ledger.rows("SELECT id, name FROM srv_users ORDER BY id")) out.add(toJson(u));
        return out;
    }

    // ------------------------------------------------------------------ tasks

    private JsonObject task(Map<String, Object> t) throws SQLException {
        JsonObject o = new JsonObject();
        o.addProperty("id", ((Number) t.get("id")).intValue());
        JsonObject from = new JsonObject();
        // "id" is the sender's device (TaskViewActivity compares it with its own DEVICE to offer cancel)
        String device = (String) t.get("from_device");
        from.addProperty("id", device == null || device.isEmpty() ? String.valueOf(t.get("from_user")) : device);
        from.addProperty("user_id", ((Number) t.get("from_user")).intValue());
        from.addProperty("name", (String) ledger.scalar("SELECT name FROM srv_users WHERE id = ?", t.get("from_user")));
        o.add("from", from);
        JsonObject to = new JsonObject();
        to.addProperty("id", ((Number) t.get("to_user")).intValue());
        to.addProperty("name", (String) ledger.scalar("SELECT name FROM srv_users WHERE id = ?", t.get("to_user")));
        o.add("to", to);
        o.addProperty("message", (String) t.get("message"));
        o.addProperty("type", (String) t.get("type"));
        o.addProperty("status", (String) t.get("status"));
        Object dataId = t.get("data_id");
        if (dataId == null) o.add("data_id", JsonNull.INSTANCE);
        else o.addProperty("data_id", ((Number) dataId).intValue());
        o.addProperty("created_at", (String) t.get("created"));
        return o;
    }

    private Object taskList(Req r) throws SQLException {
        JsonArray out = new JsonArray();
        // tasks to this user, and the ones this device sent (TasksActivity files a task as sent when from.id is its device)
        for (Map<String, Object> t : ledger.rows("SELECT * FROM srv_tasks WHERE to_user = ? OR (from_user = ? AND from_device IS ?) "
                + "ORDER BY id DESC", r.user.id(), r.user.id(), r.user.device())) out.add(task(t));
        return out;
    }

    private Map<String, Object> taskOf(Req r, String id) throws SQLException {
        Map<String, Object> t = ledger.row("SELECT * FROM srv_tasks WHERE id = ?", (int) num(id));
        if (t == null) throw new HttpError(404, "no task " + id);
        int uid = r.user.id();
        if (((Number) t.get("to_user")).intValue() != uid && ((Number) t.get("from_user")).intValue() != uid) {
            throw new HttpError(403, "this task is not yours");
        }
        return t;
    }

    private Object taskGet(Req r, String id) throws SQLException {
        return task(taskOf(r, id));
    }

    private Object taskCreate(Req r) throws SQLException {
        int to = (int) num(require(r.json, "to_user"));
        String msg = require(r.json, "message");
        if (ledger.scalar("SELECT id FROM srv_users WHERE id = ?", to) == null) throw new HttpError(422, "no user " + to);
        long id = ledger.insert("INSERT INTO srv_tasks (from_user, from_device, to_user, message, type, status, created, updated) "
                + "VALUES (?, ?, ?, ?, 'MSG', '0', ?, ?)", r.user.id(), r.user.device(), to, msg, now(), now());
        return task(ledger.row("SELECT * FROM srv_tasks WHERE id = ?", id));
    }

    private Object taskUpdate(Req r, String id) throws SQLException {
        taskOf(r, id);
        String status = require(r.json, "status");
        if (!List.of("0", "1", "2", "3").contains(status)) throw new HttpError(422, "status must be 0, 1, 2 or 3");
        ledger.exec("UPDATE srv_tasks SET status = ?, updated = ? WHERE id = ?", status, now(), (int) num(id));
        return task(ledger.row("SELECT * FROM srv_tasks WHERE id = ?", (int) num(id)));
    }

    private Object invDoc(String id) throws SQLException {
        return docWithDets(id, "SELECT * FROM srv_inv WHERE id = ?", "SELECT CatID, CatUnit, CatQty, PackQty, CatPrice, CatDiscount, "
                + "CatBonus, CatNote, CatCount, CatBarcode FROM srv_inv_det WHERE inv_id = ? ORDER BY id");
    }

    private Object moveDoc(String id) throws SQLException {
        return docWithDets(id, "SELECT * FROM srv_movedoc WHERE id = ?", "SELECT DetOrder, CatID, CatUnit, PackQty, FromStoreID, CatQty, "
                + "ToStoreID, SOrderNo, Notes FROM srv_movedoc_det WHERE movedoc_id = ? ORDER BY DetOrder");
    }

    /** A document's header with its lines as "dets", as TaskViewActivity reads them. */
    private Object docWithDets(String id, String headSql, String detsSql) throws SQLException {
        Map<String, Object> h = ledger.row(headSql, (int) num(id));
        if (h == null) throw new HttpError(404, "no document " + id);
        JsonObject o = toJson(h);
        JsonArray dets = new JsonArray();
        for (Map<String, Object> d : ledger.rows(detsSql, (int) num(id))) dets.add(toJson(d));
        o.add("dets", dets);
        return o;
    }

    // ------------------------------------------------------------------ uploads

    private String accountOf(JsonObject body, String key) throws SQLException {
        String acc = require(body, key);
        if (ledger.scalar("SELECT ACCOUNTID FROM AccountT WHERE ACCOUNTID = ?", (long) num(acc)) == null) {
            throw new HttpError(422, "الحساب غير معرّف على السيرفر: " + acc);
        }
        return String.valueOf((long) num(acc));
    }

    private int storeId() throws SQLException {
        return (int) num(ledger.setting("STOREID"));
    }

    /** Sales invoice (invType 1), order (2, queued for preparation) or dispatch (3). */
    private Object syncInv(Req r) throws SQLException {
        JsonObject b = r.json;
        String clientNo = require(b, "DocNo");
        String acc = accountOf(b, "AccountID");
        String invType = text(b, "invType");
        String kind = switch (invType) {
            case "2" -> "ORDER";
            case "3" -> "DISPATCH";
            default -> "INV";
        };
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "invDet", "CatID")) lines.add(invLine(o));
        double value = num(b, "DocValue");
        if (value == 0) value = lines.stream().mapToDouble(Ledger.Line::total).sum() - num(b, "DisCountV");
        Ledger.Doc doc = new Ledger.Doc(kind, "Inv", clientNo, r.user.id(), acc, dateOr(str(b, "DocDATE")), timeOr(str(b, "DocTime")),
                text(b, "ManualNo"), num(b, "DisCountV"), value, text(b, "Notes"), lines, b.toString());
        Ledger.Numbered n = ledger.receive(doc);
        if (n.isNew()) {
            String resaler = String.valueOf(r.user.resalerId());
            switch (kind) {
                case "ORDER" -> ledger.queueOrder(n.docNo(), doc, storeId(), resaler);
                case "DISPATCH" -> ledger.dispatch(doc, storeId());
                default -> ledger.postSale(n.docNo(), doc, storeId(), resaler);
            }
        }
        return ok(n.docNo(), "DocNo");
    }

    private Object syncRetInv(Req r) throws SQLException {
        JsonObject b = r.json;
        String clientNo = require(b, "DocNo");
        String acc = accountOf(b, "AccountID");
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "invDet", "CatID")) lines.add(invLine(o));
        double value = num(b, "DocValue");
        if (value == 0) value = lines.stream().mapToDouble(Ledger.Line::total).sum() - num(b, "DisCountV");
        Ledger.Doc doc = new Ledger.Doc("RETINV", "RetInv", clientNo, r.user.id(), acc, dateOr(str(b, "DocDATE")), timeOr(str(b, "DocTime")),
                text(b, "ManualNo"), num(b, "DisCountV"), value, text(b, "Notes"), lines, b.toString());
        Ledger.Numbered n = ledger.receive(doc);
        if (n.isNew()) ledger.postSaleReturn(n.docNo(), doc, storeId(), String.valueOf(r.user.resalerId()));
        return ok(n.docNo(), "DocNo");
    }

    private Object syncRecDoc(Req r) throws SQLException {
        JsonObject b = r.json;
        String clientNo = require(b, "DocNo");
        String acc = accountOf(b, "AccountID");
        List<Ledger.Cheque> cheques = new ArrayList<>();
        for (JsonObject o : lines(b, "invDet", "Debit")) {
            cheques.add(new Ledger.Cheque(text(o, "Cheque_ChequeNo"), dateOr(str(o, "Cheque_CDATE")), (int) num(o, "Cheque_CBank"),
                    (int) num(o, "Cheque_CBankBranch"), text(o, "Cheque_BankAcc"), num(o, "Debit"), text(o, "Chek_Notes")));
        }
        int curId = (int) num(b, "CurID");
        double cash = num(b, "DocValue");
        Ledger.Receipt rec = new Ledger.Receipt(curId == 0 ? 1 : curId, cash, cheques, num(b, "CNoteValue"), text(b, "CNoteForWhat"),
                text(b, "ForWhat"), text(b, "RecPerName"));
        double total = rec.cash() + cheques.stream().mapToDouble(Ledger.Cheque::value).sum() + rec.creditNote();
        List<Ledger.Line> none = List.of();
        Ledger.Doc doc = new Ledger.Doc("RECDOC", "RecDocT", clientNo, r.user.id(), acc, dateOr(str(b, "DocDATE")), timeOr(str(b, "DocTime")),
                text(b, "ManualNo"), 0, total, text(b, "Notes"), none, b.toString());
        Ledger.Numbered n = ledger.receive(doc);
        if (n.isNew()) ledger.postReceipt(n.docNo(), doc, rec, String.valueOf(r.user.resalerId()));
        return ok(n.docNo(), "DocNo");
    }

    private Object syncPInv(Req r, boolean isReturn) throws SQLException {
        JsonObject b = r.json;
        String clientNo = require(b, "DocNo");
        String acc = accountOf(b, "AccountID");
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "invDet", "CatID")) lines.add(invLine(o));
        double value = num(b, "DocValue");
        if (value == 0) value = lines.stream().mapToDouble(Ledger.Line::total).sum() - num(b, "DisCountV");
        Ledger.Doc doc = new Ledger.Doc(isReturn ? "PRETINV" : "PINV", "Suppliers", clientNo, r.user.id(), acc, dateOr(str(b, "DocDATE")),
                timeOr(str(b, "DocTime")), text(b, "ManualNo"), num(b, "DisCountV"), value, text(b, "Notes"), lines, b.toString());
        Ledger.Numbered n = ledger.receive(doc);
        if (n.isNew()) ledger.postPurchase(isReturn, n.docNo(), doc, storeId(), String.valueOf(r.user.resalerId()));
        return ok(n.docNo(), "DocNo");
    }

    /** A count sets the counted quantity of each item in the counted store. */
    private Object syncStockTaking(Req r) throws SQLException {
        JsonObject b = r.json;
        String clientNo = require(b, "STOCKID");
        int store = (int) num(require(b, "STOREID"));
        if (ledger.scalar("SELECT STOREID FROM StoreT WHERE STOREID = ?", store) == null) throw new HttpError(422, "no store " + store);
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "invDet", "CATID")) {
            double qty = num(o, "CATQTY");
            lines.add(new Ledger.Line(text(o, "CATID"), "", qty, 1, num(o, "COSTPRICE"), 0, 0, qty * num(o, "COSTPRICE"), "", 0, 0));
        }
        Ledger.Doc doc = new Ledger.Doc("STOCK", "STOCKTAKINGT", clientNo, r.user.id(), "", dateOr(str(b, "SDATE")), timeOr(null), "",
                0, lines.stream().mapToDouble(Ledger.Line::total).sum(), text(b, "NOTES"), lines, b.toString());
        Ledger.Numbered n = ledger.receive(doc);
        if (n.isNew()) ledger.count(store, lines);
        return ok(n.docNo(), "StockID");
    }

    private Object syncUpdatePrice(Req r) throws SQLException {
        String cat = require(r.json, "CatID");
        int changed = ledger.exec("UPDATE CatPriceT SET SalePrice = ? WHERE CatID = ? AND PriceID = ?",
                String.valueOf(num(r.json, "SalePrice")), cat, (int) num(r.json, "PriceID"));
        JsonObject o = new JsonObject();
        o.addProperty("result", changed > 0 ? 1 : 0);
        return o;
    }

    private Object syncUpdateCostPrice(Req r) throws SQLException {
        String cat = require(r.json, "CatID");
        int changed = ledger.exec("UPDATE CategoryT SET CostPrice = ? WHERE CatID = ?", num(r.json, "CostPrice"), cat);
        JsonObject o = new JsonObject();
        o.addProperty("result", changed > 0 ? 1 : 0);
        return o;
    }

    private Object syncMoveDoc(Req r) throws SQLException {
        JsonObject b = r.json;
        String clientNo = require(b, "DOCNO");
        int from = (int) num(require(b, "FROMSTOREID")), to = (int) num(require(b, "TOSTOREID"));
        if (from == to) throw new HttpError(422, "the two stores of a transfer must differ");
        for (int s : new int[]{from, to}) {
            if (ledger.scalar("SELECT STOREID FROM StoreT WHERE STOREID = ?", s) == null) throw new HttpError(422, "no store " + s);
        }
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "DET", "CATID")) {
            lines.add(new Ledger.Line(text(o, "CATID"), text(o, "CATUNIT"), num(o, "CATQTY"), num(o, "PACKQTY"), 0, 0, 0, 0,
                    text(o, "NOTES"), 0, 0));
        }
        Ledger.Doc doc = new Ledger.Doc("MOVEDOC", "CATEMOVEDOCT", clientNo, r.user.id(), "", dateOr(str(b, "DOCDATE")),
                timeOr(str(b, "DOCTIME")), text(b, "MANUALNO"), 0, 0, text(b, "NOTES"), lines, b.toString());
        Ledger.Numbered n = ledger.receive(doc);
        if (n.isNew()) ledger.transfer(from, to, lines);
        return ok(n.docNo(), "DocNo");
    }

    private Object syncLocations(Req r) throws SQLException {
        JsonArray out = new JsonArray();
        for (JsonObject o : lines(r.json, "data", "AccountID")) {
            String acc = text(o, "AccountID");
            int changed = ledger.exec("UPDATE AccountT SET GPS_LAT = ?, GPS_LON = ? WHERE ACCOUNTID = ?",
                    num(o, "GPS_LAT"), num(o, "GPS_LON"), (long) num(acc));
            JsonObject res = new JsonObject();
            res.addProperty("AccountID", acc);
            res.addProperty("result", changed > 0 ? 1 : 0);
            out.add(res);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    private Object syncChekin(Req r) throws SQLException {
        JsonArray out = new JsonArray();
        for (JsonObject o : lines(r.json, "data", "Serial")) {
            String serial = text(o, "Serial");
            boolean known = ledger.scalar("SELECT ACCOUNTID FROM AccountT WHERE ACCOUNTID = ?", (long) num(o, "AccountID")) != null;
            if (known && ledger.scalar("SELECT id FROM srv_checkins WHERE user_id = ? AND client_serial = ? AND date = ? AND time = ?",
                    r.user.id(), serial, text(o, "DATE"), text(o, "TIME")) == null) {
                ledger.exec("INSERT INTO srv_checkins (user_id, client_serial, account_id, gps_lat, gps_lon, date, time, received) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", r.user.id(), serial, text(o, "AccountID"), num(o, "GPS_LAT"),
                        num(o, "GPS_LON"), text(o, "DATE"), text(o, "TIME"), now());
            }
            JsonObject res = new JsonObject();
            res.addProperty("serial", serial);
            res.addProperty("result", known ? 1 : 0);
            out.add(res);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    /** A load document coming back: its returned quantities are kept and it leaves the van's list. */
    private Object syncFreight(Req r) throws SQLException {
        JsonObject b = r.json;
        String docNo = require(b, "DOCNO");
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "DET", "CATID")) {
            lines.add(new Ledger.Line(text(o, "CATID"), text(o, "CATUNIT"), num(o, "CATQTY"), 1, num(o, "CATPRICE"), 0, 0,
                    num(o, "CATQTY2"), text(o, "SERIAL"), 0, 0));
        }
        Ledger.Doc doc = new Ledger.Doc("FREIGHT", "Freigth", docNo, r.user.id(), text(b, "AccountID"), dateOr(str(b, "DOCDATE")),
                timeOr(str(b, "DOCTIME")), "", 0, 0, "", lines, b.toString());
        ledger.receiveAs((int) num(docNo), doc);
        ledger.freightBack((int) num(docNo), lines);
        return ok((int) num(docNo), "DocNo");
    }

    private Object syncSOrder(Req r) throws SQLException {
        JsonObject b = r.json;
        String docNo = require(b, "DOCNO");
        List<Ledger.Line> lines = new ArrayList<>();
        for (JsonObject o : lines(b, "DET", "CATID")) {
            lines.add(new Ledger.Line(text(o, "CATID"), text(o, "CATUNIT"), num(o, "CATQTY"), 1, num(o, "CATPRICE"),
                    num(o, "CATDISCOUNT"), 0, 0, text(o, "SERIAL"), 0, 0));
        }
        if (ledger.scalar("SELECT DOCNO FROM SORDERT WHERE DOCNO = ?", (int) num(docNo)) == null) {
            throw new HttpError(422, "no order " + docNo + " waits for preparation");
        }
        Ledger.Doc doc = new Ledger.Doc("SORDER", "SORDERT", docNo, r.user.id(), text(b, "ACCOUNTID"), dateOr(str(b, "DOCDATE")),
                timeOr(str(b, "DOCTIME")), "", 0, 0, "", lines, b.toString());
        ledger.receiveAs((int) num(docNo), doc);
        ledger.prepared((int) num(docNo), lines);
        return ok((int) num(docNo), "DocNo");
    }

    private Object updateBarcode(Req r) throws SQLException {
        String cat = require(r.json, "catid"), barcode = require(r.json, "barcode");
        if (ledger.scalar("SELECT CatID FROM CategoryT WHERE CatID = ?", cat) == null) throw new HttpError(422, "الصنف غير معرّف: " + cat);
        Object other = ledger.scalar("SELECT CatID FROM CategoryT WHERE BARCODE = ? AND CatID <> ?", barcode, cat);
        if (other != null) throw new HttpError(422, "الباركود مستخدم للصنف " + other);
        ledger.exec("UPDATE CategoryT SET BARCODE = ? WHERE CatID = ?", barcode, cat);
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        return o;
    }

    private Object updateCatName(Req r) throws SQLException {
        String cat = require(r.json, "catid"), name = require(r.json, "name");
        if (ledger.exec("UPDATE CategoryT SET CatName = ? WHERE CatID = ?", name, cat) == 0) throw new HttpError(422, "الصنف غير معرّف: " + cat);
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        return o;
    }

    private Object printQueue(Req r) throws SQLException {
        String cat = require(r.json, "catid");
        if (ledger.scalar("SELECT CatID FROM CategoryT WHERE CatID = ?", cat) == null) throw new HttpError(422, "الصنف غير معرّف: " + cat);
        ledger.exec("INSERT INTO srv_print_queue (user_id, cat_id, barcode, cat_name, received) VALUES (?, ?, ?, ?, ?)",
                r.user.id(), cat, text(r.json, "barcode"), text(r.json, "cat_name"), now());
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        return o;
    }

    private Object syncSerialize(Req r) throws SQLException {
        int stored = 0;
        for (JsonObject o : lines(r.json, "data", "serial")) {
            String serial = text(o, "serial");
            if (ledger.scalar("SELECT id FROM srv_serials WHERE serial = ?", serial) != null) continue;
            ledger.exec("INSERT INTO srv_serials (user_id, serial_id, serial_type, serial, received) VALUES (?, ?, ?, ?, ?)",
                    r.user.id(), text(o, "serial_id"), text(o, "serial_type"), serial, now());
            stored++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("stored", stored);
        return o;
    }

    // ------------------------------------------------------------------ the books

    /** The stand-in's bookkeeping on its store: numbering, statements, balances, stock, last sales. */
    static final class Ledger {
        /** Numbering group (srv_docs.grp) -> the app table whose AUTOINCREMENT numbers that kind of document. */
        static final Map<String, String> SEQUENCE_TABLES = Map.of("Inv", "Inv", "RetInv", "RetInv", "RecDocT", "RecDocT",
                "Suppliers", "Suppliers", "STOCKTAKINGT", "STOCKTAKINGT", "CATEMOVEDOCT", "CATEMOVEDOCT");

        /** Account classes: 2 customers and 3 suppliers (the customer list shows both), 9 sales reps, 13/14 cash/cheque boxes. */
        static final Map<Integer, String> CLASS_LABELS = Map.of(1, "عام", 2, "زبائن", 3, "موردون", 5, "مصاريف",
                9, "مندوبو مبيعات", 13, "صناديق نقدية", 14, "صناديق شيكات");

        static final Map<Integer, String> DOC_CLASSES = Map.of(1, "رصيد افتتاحي", 100, "فاتورة مبيعات", 200, "مردود مبيعات",
                400, "فاتورة مشتريات", 500, "مردود مشتريات", 700, "سند صرف", 900, "سند قبض");

        record Line(String catId, String unit, double qty, double pack, double price, double discount, double bonus, double total,
                    String note, double expQty, double errQty) {
            double units() {
                return (qty + bonus) * (pack > 0 ? pack : 1);
            }
        }

        record Doc(String kind, String grp, String clientNo, int userId, String account, String date, String time, String manual,
                   double discountV, double value, String notes, List<Line> lines, String body) {
        }

        record Cheque(String no, String date, int bank, int branch, String bankAcc, double value, String notes) {
        }

        record Receipt(int curId, double cash, List<Cheque> cheques, double creditNote, String creditNoteFor, String forWhat,
                       String payer) {
        }

        record Numbered(int docNo, boolean isNew) {
        }

        final Connection c;

        Ledger(Connection c) {
            this.c = c;
        }

        // ---- SQL helpers

        private PreparedStatement prepare(String sql, Object... args) throws SQLException {
            PreparedStatement ps = c.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            return ps;
        }

        int exec(String sql, Object... args) throws SQLException {
            try (PreparedStatement ps = prepare(sql, args)) {
                return ps.executeUpdate();
            }
        }

        long insert(String sql, Object... args) throws SQLException {
            exec(sql, args);
            return ((Number) scalar("SELECT last_insert_rowid()")).longValue();
        }

        List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
            List<Map<String, Object>> out = new ArrayList<>();
            try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnLabel(i), rs.getObject(i));
                    out.add(row);
                }
            }
            return out;
        }

        Map<String, Object> row(String sql, Object... args) throws SQLException {
            List<Map<String, Object>> r = rows(sql, args);
            return r.isEmpty() ? null : r.get(0);
        }

        Object scalar(String sql, Object... args) throws SQLException {
            try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }

        Double dbl(String sql, Object... args) throws SQLException {
            Object v = scalar(sql, args);
            return v instanceof Number n ? n.doubleValue() : num(v == null ? null : v.toString());
        }

        List<String> columns(String table) throws SQLException {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> col : rows("PRAGMA main.table_info(" + table + ")")) out.add("\"" + col.get("name") + "\"");
            return out;
        }

        String info(String key) throws SQLException {
            return (String) scalar("SELECT value FROM srv_info WHERE key = ?", key);
        }

        String setting(String key) throws SQLException {
            return (String) scalar("SELECT value FROM settings WHERE key = ?", key);
        }

        // ---- receiving documents

        /**
         * Files a document under a server number: the device's own number when it is free in its group,
         * else the next one. A document the same user sent before (same group, device number, account and
         * date) is not filed twice; isNew is then false and nothing is posted again.
         */
        Numbered receive(Doc d) throws SQLException {
            Object before = scalar("SELECT doc_no FROM srv_docs WHERE grp = ? AND client_doc_no = ? AND user_id = ? AND account_id = ? "
                    + "AND doc_date = ?", d.grp(), d.clientNo(), d.userId(), d.account(), d.date());
            if (before != null) return new Numbered(((Number) before).intValue(), false);
            int wanted = (int) num(d.clientNo());
            boolean free = wanted > 0 && scalar("SELECT id FROM srv_docs WHERE grp = ? AND doc_no = ?", d.grp(), wanted) == null;
            int docNo = free ? wanted : dbl("SELECT IFNULL(MAX(doc_no), 0) + 1 FROM srv_docs WHERE grp = ?", d.grp()).intValue();
            receiveAs(docNo, d);
            return new Numbered(docNo, true);
        }

        /** Files a document under a number the server gave it earlier (load documents, orders). */
        void receiveAs(int docNo, Doc d) throws SQLException {
            long id = insert("INSERT INTO srv_docs (kind, grp, doc_no, client_doc_no, user_id, account_id, doc_date, doc_time, manual_no, "
                            + "total, notes, body, received) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", d.kind(), d.grp(), docNo,
                    d.clientNo(), d.userId(), d.account(), d.date(), d.time(), d.manual(), d.value(), d.notes(), d.body(), now());
            int i = 0;
            for (Line l : d.lines()) {
                exec("INSERT INTO srv_doc_lines (doc_id, line_no, cat_id, unit, qty, pack_qty, price, discount, bonus, total, note) "
                                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id, ++i, l.catId(), l.unit(), l.qty(), l.pack(), l.price(),
                        l.discount(), l.bonus(), l.total(), l.note());
            }
        }

        // ---- postings

        void stock(int store, String catId, double delta) throws SQLException {
            exec("INSERT OR IGNORE INTO CatStoreT (STOREID, CATID, QUANTITY, SOLD_QUANTITY, TOTAL_QUANTITY) VALUES (?, ?, 0, 0, 0)", store, catId);
            exec("UPDATE CatStoreT SET QUANTITY = QUANTITY + ?, TOTAL_QUANTITY = QUANTITY + ? WHERE STOREID = ? AND CATID = ?",
                    delta, delta, store, catId);
            exec("UPDATE CategoryT SET QUANTITY = (SELECT IFNULL(SUM(QUANTITY), 0) FROM CatStoreT WHERE CATID = ?) WHERE CatID = ?", catId, catId);
        }

        void balance(String account, double delta) throws SQLException {
            exec("UPDATE AccountT SET AACCBALANCE = ROUND(IFNULL(AACCBALANCE, 0) + ?, 3) WHERE ACCOUNTID = ?", delta, (long) num(account));
        }

        /** A statement line with the running balance, and the account's balance moved by debit - credit. */
        void statement(String account, String date, int docClass, int docId, String manual, double debit, double credit,
                       String forWhat, String notes, String resaler) throws SQLException {
            long acc = (long) num(account);
            double last = dbl("SELECT IFNULL((SELECT ABALANCE FROM Acc_Stat WHERE RACCOUNTID = ? ORDER BY id DESC LIMIT 1), 0)", acc);
            int serial = dbl("SELECT IFNULL(MAX(SERIAL), 0) + 1 FROM Acc_Stat WHERE RACCOUNTID = ?", acc).intValue();
            String cur = (String) scalar("SELECT CurName FROM CurT WHERE CurID = (SELECT CURID FROM AccountT WHERE ACCOUNTID = ?)", acc);
            exec("INSERT INTO Acc_Stat (SERIAL, RACCOUNTID, ABALANCE, ADEBIT, ACREDIT, TDATE, DOCCLASS, DOCCLASSN, DOCID, MANUALNO, CURIDN, "
                            + "ResalerID, FORWHAT, NOTES, ACCSUBID, PROJECTID, source) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0)",
                    serial, acc, round(last + debit - credit), debit, credit, date, docClass, DOC_CLASSES.get(docClass), String.valueOf(docId),
                    manual, cur, resaler, forWhat, notes);
            balance(account, debit - credit);
        }

        private static double round(double v) {
            return Math.round(v * 1000) / 1000.0;
        }

        private Map<String, Object> item(String catId) throws SQLException {
            Map<String, Object> it = row("SELECT CatName, CatNameE FROM CategoryT WHERE CatID = ?", catId);
            if (it == null) {
                it = new LinkedHashMap<>();
                it.put("CatName", catId);
                it.put("CatNameE", catId);
            }
            return it;
        }

        private String accountName(String account) throws SQLException {
            Object n = scalar("SELECT NAME FROM AccountT WHERE ACCOUNTID = ?", (long) num(account));
            return n == null ? account : n.toString();
        }

        private long box(int boxClass, int curId) throws SQLException {
            Object id = scalar("SELECT ACCOUNTID FROM AccountT WHERE CLASS = ? AND CURID = ? ORDER BY ACCOUNTID LIMIT 1", boxClass, curId);
            if (id == null) id = scalar("SELECT ACCOUNTID FROM AccountT WHERE CLASS = ? ORDER BY ACCOUNTID LIMIT 1", boxClass);
            return ((Number) id).longValue();
        }

        private int curOf(String account) throws SQLException {
            return dbl("SELECT IFNULL(CURID, 1) FROM AccountT WHERE ACCOUNTID = ?", (long) num(account)).intValue();
        }

        /** Sales invoice: stock out, last sales and last prices, a debit on the customer (cash sales are also paid). */
        void postSale(int docNo, Doc d, int store, String resaler) throws SQLException {
            for (Line l : d.lines()) {
                stock(store, l.catId(), -l.units());
                Map<String, Object> it = item(l.catId());
                exec("INSERT INTO Tablet_LastSInvsP (DOCNO, ACCOUNTID, MANUALNO, DOCDATE, CURID, DOCVALUE, DISCOUNTV, CATUNIT, CATID, CATNAME, "
                                + "CATNAMEE, CATQTY, CATPRICE, CATDISCOUNT, CATBONUS, CATNOTES) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        docNo, d.account(), d.manual(), d.date(), curOf(d.account()), d.value(), d.discountV(), l.unit(), l.catId(),
                        it.get("CatName"), it.get("CatNameE"), l.qty(), l.price(), l.discount(), l.bonus(), l.note());
                exec("INSERT OR REPLACE INTO Tablet_LastCatSaleP (ACCOUNTID, CATID, CATPRICE) VALUES (?, ?, ?)",
                        (long) num(d.account()), l.catId(), String.valueOf(l.price()));
            }
            if (d.value() != 0) {
                statement(d.account(), d.date(), 100, docNo, d.manual(), d.value(), 0, "فاتورة مبيعات رقم " + docNo, d.notes(), resaler);
                if (num(d.account()) == 0) {
                    // the cash customer pays on the spot: into the cash box
                    statement(d.account(), d.date(), 900, docNo, d.manual(), 0, d.value(), "دفعة نقدية على فاتورة " + docNo, "", resaler);
                    statement(String.valueOf(box(13, 1)), d.date(), 900, docNo, d.manual(), d.value(), 0, "مبيعات نقدية فاتورة " + docNo, "", resaler);
                }
            }
            exec("UPDATE AccountT SET LastSInvDate = ? WHERE ACCOUNTID = ?", d.date(), (long) num(d.account()));
        }

        /** Dispatch (delivery without an invoice): stock out only. */
        void dispatch(Doc d, int store) throws SQLException {
            for (Line l : d.lines()) stock(store, l.catId(), -l.units());
        }

        /** An order taken at a customer becomes an order to prepare in the store (SORDERT). */
        void queueOrder(int docNo, Doc d, int store, String resaler) throws SQLException {
            Map<String, Object> acc = row("SELECT NAME, ADDRESS FROM AccountT WHERE ACCOUNTID = ?", (long) num(d.account()));
            exec("INSERT INTO SORDERT (DOCNO, ACCOUNTID, NAME, ADDRESS, MANUALNO, STOREID, RESALERID, DOCDATE, DOCTIME, NOTES, save, sync) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0)", docNo, (long) num(d.account()), acc.get("NAME"), acc.get("ADDRESS"),
                    d.manual(), store, (int) num(resaler), d.date(), d.time(), d.notes());
            int i = 0;
            for (Line l : d.lines()) {
                i++;
                exec("INSERT INTO SORDERDETT (DOCNO, SERIAL, DETORDER, CATID, CATNAME, CATUNIT, PACKQTY, CATQTY, CATPRICE, CATDISCOUNT, CATBONUS, "
                                + "CATCOUNT, STOREID, CATPRICEWOV, NOTES, INV_QTY, INV_QTY_READY) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                        docNo, i, i, l.catId(), item(l.catId()).get("CatName"), l.unit(), l.pack() > 0 ? l.pack() : 1, l.qty(), l.price(),
                        l.discount(), l.bonus(), l.total(), store, l.price(), l.note(), l.qty());
            }
        }

        void postSaleReturn(int docNo, Doc d, int store, String resaler) throws SQLException {
            for (Line l : d.lines()) {
                // expired and damaged quantities (RET_Exp_QTY, RET_Err_QTY) do not go back on the shelf
                stock(store, l.catId(), l.units());
                Map<String, Object> it = item(l.catId());
                exec("INSERT INTO Tablet_LastSRetInvsP (DOCNO, ACCOUNTID, MANUALNO, DOCDATE, CURID, DOCVALUE, DISCOUNTV, CATID, CATNAME, CATNAMEE, "
                                + "CATQTY, CATUNIT, CATPRICE, CATDISCOUNT, CATBONUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        docNo, d.account(), d.manual(), d.date(), curOf(d.account()), d.value(), d.discountV(), l.catId(), it.get("CatName"),
                        it.get("CatNameE"), l.qty() + l.expQty() + l.errQty(), l.unit(), l.price(), l.discount(), l.bonus());
            }
            if (d.value() != 0) {
                statement(d.account(), d.date(), 200, docNo, d.manual(), 0, d.value(), "مردود مبيعات رقم " + docNo, d.notes(), resaler);
            }
        }

        /** Receipt: a credit on the customer; cash into the cash box, cheques into the cheque box and the cheque ledger. */
        void postReceipt(int docNo, Doc d, Receipt rec, String resaler) throws SQLException {
            double rate = dbl("SELECT IFNULL((SELECT CurValue FROM CurT WHERE CurID = ?), 1)", rec.curId());
            double cheques = rec.cheques().stream().mapToDouble(Cheque::value).sum();
            double total = round((rec.cash() + cheques) * rate + rec.creditNote());
            String forWhat = rec.forWhat().isEmpty() ? "سند قبض رقم " + docNo : rec.forWhat();
            if (total != 0) statement(d.account(), d.date(), 900, docNo, d.manual(), 0, total, forWhat, d.notes(), resaler);
            String customer = accountName(d.account());
            String curName = (String) scalar("SELECT CurName FROM CurT WHERE CurID = ?", rec.curId());
            if (rec.cash() != 0) {
                long cashBox = box(13, rec.curId());
                statement(String.valueOf(cashBox), d.date(), 900, docNo, d.manual(), rec.cash(), 0, "قبض نقدي من " + customer, "", resaler);
                exec("INSERT INTO Tablet_LastRecsP (DOCNO, ACCOUNTID, DOCDATE, CURID, DOCVALUE, CHEQUENO, CDATE, CBANK, CBANKN, CVALUE, ACCOUNTIDN) "
                                + "VALUES (?, ?, ?, ?, ?, '', '', '', '', ?, ?)", docNo, d.account(), d.date(), rec.curId(), total, rec.cash(),
                        accountName(String.valueOf(cashBox)));
            }
            if (!rec.cheques().isEmpty()) {
                long chequeBox = box(14, rec.curId());
                String boxName = accountName(String.valueOf(chequeBox));
                for (Cheque ch : rec.cheques()) {
                    String bank = (String) scalar("SELECT BANKNAME FROM BankT WHERE BANKID = ?", ch.bank());
                    long id = insert("INSERT INTO CHEQUET (CHEQUENO, CLASS, CDATE, REALCDATE, DOCDATE, CBANK, CBANKBRANCH, BANKACC, CVALUE, CurID, "
                                    + "FIRSTACCOUNTID, FIRSTNAME, OWNERNAME, ACCOUNTID) VALUES (?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", ch.no(),
                            ch.date(), ch.date(), d.date(), ch.bank(), ch.branch(), ch.bankAcc(), ch.value(), rec.curId(), (long) num(d.account()),
                            customer, rec.payer().isEmpty() ? customer : rec.payer(), chequeBox);
                    exec("INSERT INTO CHEQUELEDGERT (CHEQUEID, TDATE, PREVNAME, CURRNAME) VALUES (?, ?, ?, ?)", id, d.date(), customer, boxName);
                    exec("INSERT INTO Tablet_AccChequeListV (ACCOUNTID, CHEQUENO, CDATE, CBANK, CBANKN, CVALUE, CURIDN) VALUES (?, ?, ?, ?, ?, ?, ?)",
                            (long) num(d.account()), (long) num(ch.no()), ch.date(), ch.bank(), bank, String.valueOf(ch.value()), curName);
                    exec("INSERT INTO Tablet_LastRecsP (DOCNO, ACCOUNTID, DOCDATE, CURID, DOCVALUE, CHEQUENO, CDATE, CBANK, CBANKN, CVALUE, ACCOUNTIDN) "
                                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", docNo, d.account(), d.date(), rec.curId(), total, ch.no(), ch.date(),
                            String.valueOf(ch.bank()), bank, ch.value(), boxName);
                    statement(String.valueOf(chequeBox), d.date(), 900, docNo, d.manual(), ch.value(), 0,
                            "شيك رقم " + ch.no() + " من " + customer, "", resaler);
                }
            }
            exec("UPDATE AccountT SET LastRecDate = ? WHERE ACCOUNTID = ?", d.date(), (long) num(d.account()));
        }

        /** Purchase (stock in, credit on the supplier, last purchase price) or purchase return (the reverse). */
        void postPurchase(boolean isReturn, int docNo, Doc d, int store, String resaler) throws SQLException {
            String table = isReturn ? "LastPRetInvsP" : "LastPInvsP";
            for (Line l : d.lines()) {
                stock(store, l.catId(), isReturn ? -l.units() : l.units());
                Map<String, Object> it = item(l.catId());
                exec("INSERT INTO " + table + " (DOCNO, ACCOUNTID, MANUALNO, DOCDATE, CURID, DOCVALUE, DISCOUNTV, CATID, CATNAME, CATNAMEE, "
                                + "CATQTY, CATUNIT, PACKQTY, CATPRICE, CATDISCOUNT, CATBONUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        docNo, d.account(), d.manual(), d.date(), curOf(d.account()), d.value(), d.discountV(), l.catId(), it.get("CatName"),
                        it.get("CatNameE"), l.qty(), l.unit(), l.pack() > 0 ? l.pack() : 1, l.price(), l.discount(), l.bonus());
                if (!isReturn && l.price() > 0) {
                    exec("UPDATE CategoryT SET PURCHPRICE = ?, PURCHCURID = ? WHERE CatID = ?",
                            l.price() / (l.pack() > 0 ? l.pack() : 1), curOf(d.account()), l.catId());
                }
            }
            if (d.value() != 0) {
                if (isReturn) {
                    statement(d.account(), d.date(), 500, docNo, d.manual(), d.value(), 0, "مردود مشتريات رقم " + docNo, d.notes(), resaler);
                } else {
                    statement(d.account(), d.date(), 400, docNo, d.manual(), 0, d.value(), "فاتورة مشتريات رقم " + docNo, d.notes(), resaler);
                }
            }
            if (!isReturn) exec("UPDATE AccountT SET LastPInvDate = ? WHERE ACCOUNTID = ?", d.date(), (long) num(d.account()));
        }

        /** Payment to an account from the cash box (the app has no upload for payments; the seed uses it). */
        void postPayment(int docNo, String account, String date, double amount, String forWhat) throws SQLException {
            long cashBox = box(13, curOf(account));
            statement(account, date, 700, docNo, "", amount, 0, forWhat, "", "");
            statement(String.valueOf(cashBox), date, 700, docNo, "", 0, amount, forWhat + " - " + accountName(account), "", "");
            exec("INSERT INTO LastPaysP (DOCNO, ACCOUNTID, DOCDATE, CURID, DOCVALUE, CHEQUENO, CDATE, CBANK, CBANKN, CVALUE, ACCOUNTIDN) "
                    + "VALUES (?, ?, ?, ?, ?, '', '', '', '', ?, ?)", docNo, account, date, curOf(account), amount, amount,
                    accountName(String.valueOf(cashBox)));
            exec("UPDATE AccountT SET LastPayDate = ? WHERE ACCOUNTID = ?", date, (long) num(account));
        }

        /** A stock count: the counted quantity becomes the item's quantity in that store. */
        void count(int store, List<Line> lines) throws SQLException {
            Map<String, Double> counted = new LinkedHashMap<>();
            for (Line l : lines) counted.merge(l.catId(), l.qty(), Double::sum);
            for (Map.Entry<String, Double> e : counted.entrySet()) {
                double have = dbl("SELECT IFNULL((SELECT QUANTITY FROM CatStoreT WHERE STOREID = ? AND CATID = ?), 0)", store, e.getKey());
                stock(store, e.getKey(), e.getValue() - have);
            }
        }

        void transfer(int from, int to, List<Line> lines) throws SQLException {
            for (Line l : lines) {
                stock(from, l.catId(), -l.units());
                stock(to, l.catId(), l.units());
            }
        }

        /** A returned load document: its lines' second quantities (CATQTY2) are kept and it is closed. */
        void freightBack(int docNo, List<Line> lines) throws SQLException {
            for (Line l : lines) {
                exec("UPDATE FreigthDet SET CATQTY2 = ? WHERE DOCNO = ? AND SERIAL = ?", l.total(), docNo, (int) num(l.note()));
            }
            exec("UPDATE Freigth SET save = 1, sync = 1 WHERE DOCNO = ?", docNo);
        }

        /** A prepared order: the prepared quantities are kept and the order leaves the preparation list. */
        void prepared(int docNo, List<Line> lines) throws SQLException {
            for (Line l : lines) {
                int changed = exec("UPDATE SORDERDETT SET INV_QTY_READY = ? WHERE DOCNO = ? AND SERIAL = ?", l.qty(), docNo, (int) num(l.note()));
                if (changed == 0) exec("UPDATE SORDERDETT SET INV_QTY_READY = ? WHERE DOCNO = ? AND CATID = ?", l.qty(), docNo, l.catId());
            }
            exec("UPDATE SORDERT SET save = 1, sync = 1 WHERE DOCNO = ?", docNo);
        }
    }
}
