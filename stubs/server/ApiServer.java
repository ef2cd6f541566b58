// Stand-in for the app's backend API (no real server can be reached here): the JDK's HttpServer on 127.0.0.1, in-memory state, seed data from seed.json.
package server;

/*
 * The wire convention (huijiahealth.data.remote.WebService matches it):
 * - Base URL http://127.0.0.1:<port>/api/ (start() returns it). Every API method is POST /api/<methodName>,
 *   e.g. POST /api/loginSMSVerifyCode. Other verbs answer HTTP 405, unknown names HTTP 404.
 * - Parameters are form fields (application/x-www-form-urlencoded): the view models' Map<String,Object> as
 *   @FieldMap; loginSMSVerifyCode(@Field phone, code, random); login(@Field phone, sms_code) (smsCode also read);
 *   loginVerifyCode has none. uploadImage is multipart/form-data: text parts are fields, the part that has a
 *   filename is the picture. List values may come comma-separated or as "[a, b]" (a List's toString()).
 * - Authenticated calls carry expire, digest, clientId, nonceStr, member_code, device_type (ApiParamsKt.addParams).
 *   loadInviteInfo and find may come without them. A digest that is not the member's current one: error_code
 *   10001. A current token whose time has run out: error_code 10002 with fresh expire/digest/client_id/nonce_str
 *   at the top level; the retry with those succeeds.
 * - Answers are HTTP 200 JSON {"error_code":0,"error":"","data":{...}}; names are the entity properties as
 *   Gson's LOWER_CASE_WITH_UNDERSCORES writes them (memberCode -> member_code). error_code 1: refused, error says
 *   why. login also puts expire/digest/client_id/nonce_str at the top level.
 * - Pages the app opens: <root>/page/<name>; pictures <root>/img/<name>; uploads <root>/upload/<file>.
 * Fields besides the token fields ([AUTH]); 1/0 flags; pay_type "wxpay"/"alipay" (or "0"/"1"); page counts from 1:
 *   uploadPushToken device_token, device_uuid | loadInviteInfo [AUTH optional] | invite pid, username, idcardno, invite_ucode
 *   my v | find [AUTH optional] page | uploadImage (a file part) | updateUserInfo username and/or face | logout
 *   mutualAidDetails id | submitNameId my_pid, username, idcardno | transactionRecord, rechargeRecord id, page
 *   recharge type, pid, my_pid | rechargeConfirm my_pids | upgradeable pid | upgrade pid, user_list | addMemberInfo pid
 *   addMember pid, user_list | createOrder: see createOrder | antiCancerCard | couponList | couponDetail gift_id
 *   buyCard card_id, pay_type, pay_from, gift_id | departmentList type=keshi_list | doctorList clinic_no, page
 *   advisoryInfo doctor_id, id | createAdvisory id, doctor_id, age, sex, content, images | createAdvisoryOrder id,
 *   pay_type, pay_from | advisoryList page | advisoryVipInfo | createAdvisoryVip age, sex, content, images
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final Set<String> METHODS = Set.of("loginVerifyCode", "loginSMSVerifyCode", "login",
            "uploadPushToken", "loadInviteInfo", "invite", "my", "find", "uploadImage", "updateUserInfo", "logout",
            "mutualAidDetails", "submitNameId", "transactionRecord", "rechargeRecord", "recharge", "rechargeConfirm",
            "createOrder", "upgradeable", "upgrade", "addMemberInfo", "addMember", "antiCancerCard", "couponList",
            "couponDetail", "buyCard", "departmentList", "doctorList", "advisoryInfo", "createAdvisory",
            "createAdvisoryOrder", "advisoryList", "advisoryVipInfo", "createAdvisoryVip");
    private static final Set<String> OPEN = Set.of("loginVerifyCode", "loginSMSVerifyCode", "login");
    private static final Set<String> OPTIONAL = Set.of("loadInviteInfo", "find");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;

    private final String seedText;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;
    private String root;
    private JsonObject seed;
    private int seq;
    private final Map<String, Plan> plans = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> doctors = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Membership> memberships = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Consult> consults = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    record Plan(String pid, String title, String kind, String section, int price, int level, int upgradePrice,
                int waitDays, int lvyi, int cancer, int freeLvyi, int months, List<Integer> amounts) {}

    record Code(String code, long at) {}

    record Rec(String title, LocalDateTime at, long cents) {}

    record Pending(String pid, Plan plan, List<Person> persons, List<Membership> upgrades, int payMoney,
                   boolean cancer, boolean wenyi, boolean gift) {}

    static final class Member {
        String code, phone, username = "", face = "", pushToken = "", deviceUuid = "";
        final List<Person> persons = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<String> services = new ArrayList<>();
        Pending pending;
        boolean lackPopupShown, giftPopup;
    }

    static final class Person {
        String name, idcard, mobile, relation;
        LocalDate lvyiUntil, cardUntil;
    }

    static final class Membership {
        String id, pid;
        Member member;
        Person person;
        long balance, freeze;
        LocalDate addDate;
        int level;
        boolean valid = true;
        final List<Rec> recharges = new ArrayList<>(), transactions = new ArrayList<>();
    }

    static final class Coupon {
        String id, kind, title, money, content;
        LocalDate until;
        boolean used;
    }

    static final class Token {
        String member, clientId, nonceStr, expire, digest;
        long expiresAt;
    }

    static final class Order {
        String no, kind;
        Member member;
        int amount;
        boolean paid;
        Runnable onPaid;
    }

    static final class Consult {
        int id, doctorId, type, status;
        Member member;
        String age, sex, content;
        List<String> images;
        LocalDateTime at;
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Map<String, Object> extra;

        ApiError(int code, String message, Map<String, Object> extra) {
            super(message);
            this.code = code;
            this.extra = extra;
        }
    }

    /** Reads the seed from -Dapi.server.seed, else stubs/server/seed.json under the working directory, else the class path. */
    public ApiServer() {
        this(Paths.get(System.getProperty("api.server.seed", "stubs/server/seed.json")));
    }

    public ApiServer(Path seedFile) {
        try {
            if (Files.exists(seedFile)) {
                seedText = Files.readString(seedFile, UTF_8);
            } else {
                try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
                    if (in == null) throw new IOException("seed data not found: " + seedFile.toAbsolutePath());
                    seedText = new String(in.readAllBytes(), UTF_8);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- start, stop and the test API

    /** Starts on a free port of 127.0.0.1 and returns the API base URL, http://127.0.0.1:<port>/api/. */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        load();
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public String baseUrl() {
        return root + "/api/";
    }

    /** The server's root URL (pages, pictures and uploads live under it). */
    public String rootUrl() {
        return root;
    }

    /** The SMS code last sent to this phone (no SMS gateway exists; it is also printed), or null; login uses it up. */
    public synchronized String lastSmsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.code();
    }

    /** The four digits a verifyCode value that loginVerifyCode issued stands for, or null (the server's own record). */
    public synchronized String captchaOf(String verifyCode) {
        Code c = captchas.get(verifyCode);
        return c == null ? null : c.code();
    }

    public synchronized String memberCodeOf(String phone) {
        return members.values().stream().filter(m -> m.phone.equals(phone)).map(m -> m.code).findFirst().orElse(null);
    }

    /** Lets the member's current token run out: its next call gets 10002 and fresh token fields. */
    public synchronized void expireToken(String memberCode) {
        Token t = tokens.get(memberCode);
        if (t != null) t.expiresAt = 0;
    }

    /** Turns the invite offer that loadInviteInfo answers (its show flag) on or off. */
    public synchronized void offerInvites(boolean on) {
        seed.getAsJsonObject("invite").addProperty("show", on ? 1 : 0);
    }

    public synchronized String pushTokenOf(String memberCode) {
        Member m = members.get(memberCode);
        return m == null ? null : m.pushToken;
    }

    /** The trade number of the member's latest order, or null. */
    public synchronized String lastOrderNo(String memberCode) {
        String last = null;
        for (Order o : orders.values()) if (o.member.code.equals(memberCode)) last = o.no;
        return last;
    }

    /** The order's total in yuan, or -1 when there is no such order. */
    public synchronized int orderAmount(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        return o == null ? -1 : o.amount;
    }

    public synchronized boolean isPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        return o != null && o.paid;
    }

    /** Stands for the payment provider's notification: marks the order paid and applies it once. */
    public synchronized boolean markPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || o.paid) return false;
        o.paid = true;
        o.onPaid.run();
        return true;
    }

    public static void main(String[] args) {
        ApiServer server = new ApiServer();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/page/")) {
                page(ex, path.substring(6));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path.substring(5)));
            } else if (path.startsWith("/upload/") && uploaded(path.substring(8)) != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", uploaded(path.substring(8)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method) throws IOException {
        if (!METHODS.contains(method)) {
            send(ex, 404, "text/plain; charset=utf-8", ("no method " + method).getBytes(UTF_8));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(UTF_8));
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            multipart(body, boundary.group(1), fields, files);
        } else {
            form(new String(body, UTF_8), fields);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error_code", 0);
        out.put("error", "");
        synchronized (this) {
            try {
                Object data = call(method, fields, files, out);
                if (data != null) out.put("data", data);
            } catch (ApiError e) {
                out.put("error_code", e.code);
                out.put("error", e.getMessage());
                out.putAll(e.extra);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void form(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name"), file = attribute(head, "filename");
            byte[] bytes = content.getBytes(ISO_8859_1);
            if (file != null) {
                files.put(file, bytes);
            } else if (name != null) {
                fields.put(name, new String(bytes, UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void page(HttpExchange ex, String name) throws IOException {
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no page".getBytes(UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(page, "title")
                + "</title></head><body><h1>" + str(page, "title") + "</h1><p>" + str(page, "body") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    /** A small solid picture whose colour follows its name, so different pictures look different. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- seed

    private void load() {
        seed = new JsonParser().parse(seedText.replace("{base}", root)).getAsJsonObject();
        for (Map<?, ?> map : List.of(plans, doctors, members, tokens, captchas, smsCodes, memberships, orders, consults, uploads)) {
            map.clear();
        }
        seq = 1000;
        for (JsonElement e : seed.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            List<Integer> amounts = new ArrayList<>();
            if (p.has("amounts")) for (JsonElement a : p.getAsJsonArray("amounts")) amounts.add(a.getAsInt());
            plans.put(str(p, "pid"), new Plan(str(p, "pid"), str(p, "title"), str(p, "kind"), str(p, "section"),
                    num(p, "price"), num(p, "level"), num(p, "upgrade_price"), num(p, "wait_days"), num(p, "lvyi"),
                    num(p, "cancer"), num(p, "free_lvyi"), num(p, "months"), amounts));
        }
        for (JsonElement e : seed.getAsJsonArray("doctors")) doctors.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject s = e.getAsJsonObject();
            Member m = newMember(str(s, "phone"), str(s, "member_code"));
            m.username = str(s, "username");
            for (JsonElement pe : s.getAsJsonArray("persons")) {
                JsonObject p = pe.getAsJsonObject();
                Person person = person(m, str(p, "name"), str(p, "idcard"), str(p, "mobile"));
                person.relation = str(p, "relation");
                person.lvyiUntil = date(str(p, "lvyi_until"));
                person.cardUntil = date(str(p, "card_until"));
            }
            for (JsonElement me : s.getAsJsonArray("memberships")) {
                JsonObject j = me.getAsJsonObject();
                Membership ms = join(m, plans.get(str(j, "pid")), m.persons.get(num(j, "person")), j.get("balance").getAsLong());
                ms.freeze = j.get("freeze").getAsLong();
                ms.addDate = date(str(j, "add_date"));
                ms.level = num(j, "level");
                ms.valid = !j.has("valid") || j.get("valid").getAsBoolean();
                for (JsonElement r : j.getAsJsonArray("recharges")) ms.recharges.add(rec(r.getAsJsonObject()));
                for (JsonElement r : j.getAsJsonArray("transactions")) ms.transactions.add(rec(r.getAsJsonObject()));
            }
        }
    }

    private static Rec rec(JsonObject r) {
        return new Rec(str(r, "title"), LocalDateTime.parse(str(r, "add_date"), TIME), r.get("money").getAsLong());
    }

    private Member newMember(String phone, String code) {
        Member m = new Member();
        m.phone = phone;
        int n = members.size() + 1;
        while (code == null || members.containsKey(code)) code = String.format("HJ%06d", n++);
        m.code = code;
        grant(m, "new_member");
        members.put(code, m);
        return m;
    }

    private void grant(Member m, String set) {
        for (JsonElement e : seed.getAsJsonObject("coupons").getAsJsonArray(set)) {
            JsonObject j = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = String.valueOf(++seq);
            c.kind = str(j, "kind");
            c.title = str(j, "title");
            c.money = str(j, "money");
            c.content = str(j, "content");
            c.until = LocalDate.now().plusDays(num(j, "days"));
            m.coupons.add(c);
            if (c.kind.equals("wenyi")) m.giftPopup = true;
        }
    }

    private Person person(Member m, String name, String idcard, String mobile) {
        for (Person p : m.persons) {
            if (!idcard.isEmpty() && p.idcard.equals(idcard)) {
                if (!mobile.isEmpty()) p.mobile = mobile;
                return p;
            }
        }
        Person p = new Person();
        p.name = name;
        p.idcard = idcard;
        p.mobile = mobile;
        p.relation = m.persons.isEmpty() ? "本人" : "家人";
        m.persons.add(p);
        return p;
    }

    private Membership join(Member m, Plan plan, Person person, long balanceCents) {
        Membership ms = new Membership();
        ms.id = String.valueOf(++seq);
        ms.pid = plan.pid();
        ms.member = m;
        ms.person = person;
        ms.balance = balanceCents;
        ms.addDate = LocalDate.now();
        ms.level = plan.level();
        memberships.put(ms.id, ms);
        return ms;
    }

    // ---------------------------------------------------------------- dispatch and authentication

    private Object call(String method, Map<String, String> fields, Map<String, byte[]> files, Map<String, Object> top) {
        Member m = null;
        if (!OPEN.contains(method) && !(OPTIONAL.contains(method) && blank(fields.get("member_code")) && blank(fields.get("digest")))) {
            m = authenticate(fields);
        }
        return switch (method) {
            case "loginVerifyCode" -> loginVerifyCode();
            case "loginSMSVerifyCode" -> loginSMSVerifyCode(fields);
            case "login" -> login(fields, top);
            case "uploadPushToken" -> uploadPushToken(m, fields);
            case "loadInviteInfo" -> loadInviteInfo(m);
            case "invite" -> invite(m, fields);
            case "my" -> my(m);
            case "find" -> paged(seed.getAsJsonArray("find"), fields, 5, "findList", true);
            case "uploadImage" -> uploadImage(files);
            case "updateUserInfo" -> updateUserInfo(m, fields);
            case "logout" -> logout(m);
            case "mutualAidDetails" -> mutualAidDetails(m, fields);
            case "submitNameId" -> submitNameId(m, fields);
            case "transactionRecord" -> records(mine(m, fields.get("id")).transactions, fields);
            case "rechargeRecord" -> records(mine(m, fields.get("id")).recharges, fields);
            case "recharge" -> recharge(m, fields);
            case "rechargeConfirm" -> rechargeConfirm(m, fields);
            case "createOrder" -> createOrder(m, fields);
            case "upgradeable" -> upgradeable(m, fields);
            case "upgrade" -> upgrade(m, fields);
            case "addMemberInfo" -> addMemberInfo(m, fields);
            case "addMember" -> addMember(m, fields);
            case "antiCancerCard" -> antiCancerCard(m);
            case "couponList" -> couponList(m);
            case "couponDetail" -> couponDetail(m, fields);
            case "buyCard" -> buyCard(m, fields);
            case "departmentList" -> departmentList(fields);
            case "doctorList" -> doctorList(fields);
            case "advisoryInfo" -> advisoryInfo(m, fields);
            case "createAdvisory" -> createAdvisory(m, fields);
            case "createAdvisoryOrder" -> createAdvisoryOrder(m, fields);
            case "advisoryList" -> advisoryList(m, fields);
            case "advisoryVipInfo" -> obj("submitText", text("advisory_vip_submit"), "constant", copy("texts", "advisory_constant"));
            case "createAdvisoryVip" -> createAdvisoryVip(m, fields);
            default -> throw fail("no method " + method);
        };
    }

    private Member authenticate(Map<String, String> fields) {
        String code = fields.getOrDefault("member_code", "");
        Token t = tokens.get(code);
        if (t == null || !t.digest.equals(fields.get("digest"))
                || !t.digest.equals(sign(code + "|" + fields.get("clientId") + "|" + fields.get("nonceStr") + "|" + fields.get("expire")))) {
            throw new ApiError(10001, "签名验证失败，请重新登录", Map.of());
        }
        if (System.currentTimeMillis() > t.expiresAt) {
            throw new ApiError(10002, "登录已过期，已重新签发", tokenFields(issue(members.get(code))));
        }
        return members.get(code);
    }

    private Token issue(Member m) {
        Token t = new Token();
        t.member = m.code;
        t.clientId = hex(8);
        t.nonceStr = hex(8);
        t.expiresAt = System.currentTimeMillis() + seed.get("token_ttl_seconds").getAsLong() * 1000;
        t.expire = String.valueOf(t.expiresAt / 1000);
        t.digest = sign(m.code + "|" + t.clientId + "|" + t.nonceStr + "|" + t.expire);
        tokens.put(m.code, t);
        return t;
    }

    private static Map<String, Object> tokenFields(Token t) {
        return obj("expire", t.expire, "digest", t.digest, "clientId", t.clientId, "nonceStr", t.nonceStr);
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(str(seed, "secret").getBytes(UTF_8), "HmacSHA256"));
            StringBuilder out = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) out.append(String.format("%02x", random.nextInt(256)));
        return out.toString();
    }

    // ---------------------------------------------------------------- login

    /** A random four-digit captcha, sent as Base64 of (captcha * 8 + 7 + r), r in 0..7: the form LoginActivity reads. */
    private Object loginVerifyCode() {
        int captcha = random.nextInt(10000);
        String sent = Base64.getEncoder().encodeToString(String.valueOf(captcha * 8 + 7 + random.nextInt(8)).getBytes(UTF_8));
        captchas.put(sent, new Code(String.format("%04d", captcha), System.currentTimeMillis()));
        return obj("verifyCode", sent);
    }

    private Object loginSMSVerifyCode(Map<String, String> fields) {
        String phone = fields.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        Code captcha = captchas.get(fields.getOrDefault("random", ""));
        if (captcha == null || System.currentTimeMillis() - captcha.at() > CODE_LIFE_MS) throw fail("图形验证码已失效，请刷新");
        if (!captcha.code().equals(fields.get("code"))) throw fail("图形验证码错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Code(code, System.currentTimeMillis()));
        System.out.println("[ApiServer] SMS code for " + phone + ": " + code);
        return obj("verifyCode", "");
    }

    private Object login(Map<String, String> fields, Map<String, Object> top) {
        String phone = fields.getOrDefault("phone", "");
        Code sms = smsCodes.get(phone);
        String given = fields.containsKey("sms_code") ? fields.get("sms_code") : fields.get("smsCode");
        if (sms == null || System.currentTimeMillis() - sms.at() > CODE_LIFE_MS || !sms.code().equals(given)) {
            throw fail("短信验证码错误或已过期");
        }
        smsCodes.put(phone, new Code(sms.code(), 0));
        String code = memberCodeOf(phone);
        Member m = code != null ? members.get(code) : newMember(phone, null);
        top.putAll(tokenFields(issue(m)));
        return obj("memberCode", m.code);
    }

    private Object uploadPushToken(Member m, Map<String, String> fields) {
        m.pushToken = required(fields, "device_token", "缺少推送令牌");
        m.deviceUuid = fields.getOrDefault("device_uuid", "");
        return null;
    }

    private Object logout(Member m) {
        tokens.remove(m.code);
        m.pushToken = "";
        return null;
    }

    // ---------------------------------------------------------------- invite, My page, profile

    private Object loadInviteInfo(Member m) {
        JsonObject invite = seed.getAsJsonObject("invite");
        boolean taken = m != null && owned(m).stream().anyMatch(ms -> ms.pid.equals(str(invite, "pid")));
        return obj("show", num(invite, "show"), "hasAdd", taken, "inviteRemark", str(invite, "remark"));
    }

    /** Joins the named person to the free plan; invite_ucode, if given, is another member's code, who gets a reward coupon. */
    private Object invite(Member m, Map<String, String> fields) {
        Plan plan = plan(fields.get("pid"));
        if (!plan.kind().equals("mutual") || plan.price() != 0) throw fail("该计划不能免费领取");
        String name = required(fields, "username", "请输入真实姓名");
        String idcard = idcard(fields.get("idcardno"));
        if (owned(m).stream().anyMatch(ms -> ms.pid.equals(plan.pid()) && ms.person.idcard.equals(idcard))) {
            throw fail(name + "已领取过" + plan.title());
        }
        Member inviter = null;
        if (!blank(fields.get("invite_ucode"))) {
            inviter = members.get(fields.get("invite_ucode").trim());
            if (inviter == null || inviter == m) throw fail("邀请码无效");
        }
        Person person = person(m, name, idcard, "");
        if (person.name.isEmpty()) person.name = name;
        join(m, plan, person, 0);
        if (inviter != null) grant(inviter, "invite_reward");
        return obj("url", root + "/page/invite-result?pid=" + plan.pid() + "&");
    }

    private Object my(Member m) {
        List<Membership> mine = owned(m);
        Map<String, Object> card = obj("isAdd", mine.isEmpty() ? 0 : 1, "addUrl", root + "/page/join?");
        for (Map.Entry<String, JsonElement> section : seed.getAsJsonObject("sections").entrySet()) {
            List<Object> rows = mine.stream().filter(ms -> plans.get(ms.pid).section().equals(section.getKey()))
                    .map(this::row).collect(Collectors.toList());
            if (!rows.isEmpty()) {
                card.put(snake(section.getKey() + "MutualAid"), obj("subject", section.getValue().getAsString(), "list", rows));
            }
        }
        boolean lack = mine.stream().anyMatch(ms -> ms.valid && ms.balance < low());
        int popup = 0;
        if (lack && !m.lackPopupShown) {
            popup = 1;
        } else if (m.giftPopup) {
            popup = 2;
            m.giftPopup = false;
        }
        m.lackPopupShown = lack;
        return obj("headAd", copy("ads", "my_head"),
                "user", obj("face", m.face.isEmpty() ? root + "/img/face.png" : m.face,
                        "username", m.username.isEmpty() ? "用户" + m.phone.substring(m.phone.length() - 4) : m.username,
                        "mobile", m.phone.replaceAll("^(\\d{3})\\d{4}", "$1****")),
                "bodyAd", copy("ads", "my_body"), "card", card, "popupInfo", obj("showType", popup));
    }

    private Map<String, Object> row(Membership ms) {
        Plan plan = plans.get(ms.pid);
        Person p = ms.person;
        boolean lvyi = active(p.lvyiUntil);
        return obj("id", ms.id, "pid", ms.pid, "username", name(p),
                "tips", ms.valid && ms.balance < low() ? text("lack_tips") : "",
                "joinLvyi", lvyi ? "1" : "0", "lvyiDate", lvyi ? p.lvyiUntil.format(DAY) : "",
                "showLvyi", plan.lvyi(), "joinCancer", plan.cancer(), "joinCancerStatus", active(p.cardUntil) ? 1 : 0,
                "statusTxt", status(ms), "balance", yuan(ms.balance), "level", ms.level,
                "levelTips", ms.level < 3 && plan.upgradePrice() > 0 ? text("level_tips") : "");
    }

    private Object uploadImage(Map<String, byte[]> files) {
        if (files.isEmpty()) throw fail("请选择图片");
        Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
        String name = ++seq + (file.getKey().toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        uploads.put(name, file.getValue());
        return obj("url", root + "/upload/" + name);
    }

    /** Sets the fields present: username (1 to 16 characters) and/or face (a picture URL). */
    private Object updateUserInfo(Member m, Map<String, String> fields) {
        if (!fields.containsKey("username") && !fields.containsKey("face")) throw fail("没有要修改的资料");
        if (fields.containsKey("username")) {
            String name = fields.get("username").trim();
            if (name.isEmpty()) throw fail("请输入用户名");
            if (name.length() > 16) throw fail("用户名不能超过16个字");
            m.username = name;
        }
        if (fields.containsKey("face")) m.face = required(fields, "face", "请选择头像");
        return null;
    }

    // ---------------------------------------------------------------- mutual-aid details, records, recharge

    private Object mutualAidDetails(Member m, Map<String, String> fields) {
        Membership ms = mine(m, fields.get("id"));
        Person p = ms.person;
        String level = ms.balance >= seed.get("balance_enough").getAsLong() * 100 ? "hzb-enough" : ms.balance >= low() ? "hzb-normal" : "hzb-lack";
        return obj("pid", ms.pid, "relation", p.relation, "fillIdFamily", p.name.isEmpty() || p.idcard.isEmpty() ? 1 : 0,
                "username", p.name, "idCardNo", p.idcard, "statusTxt", status(ms), "addDate", ms.addDate.format(DAY),
                "effectDate", effect(ms).format(DAY), "balance", yuan(ms.balance), "balanceTxt", level,
                "freezeMoney", yuan(ms.freeze), "balanceRemark", copy("texts", "balance_remark"));
    }

    /** Fills in the name and ID number of a plan's member: my_pid (or id), username, idcardno. */
    private Object submitNameId(Member m, Map<String, String> fields) {
        Membership ms = mine(m, blank(fields.get("my_pid")) ? fields.get("id") : fields.get("my_pid"));
        if (!ms.person.name.isEmpty() && !ms.person.idcard.isEmpty()) throw fail("信息已完善，无需填写");
        String name = required(fields, "username", "请输入姓名");
        String idcard = idcard(fields.get("idcardno"));
        if (m.persons.stream().anyMatch(p -> p != ms.person && p.idcard.equals(idcard))) throw fail("该身份证号已被使用");
        ms.person.name = name;
        ms.person.idcard = idcard;
        return null;
    }

    private Object records(List<Rec> list, Map<String, String> fields) {
        JsonArray rows = new JsonArray();
        list.stream().sorted(Comparator.comparing(Rec::at).reversed()).forEach(r -> rows.add(gson.toJsonTree(
                obj("title", r.title(), "addDate", r.at().format(TIME), "money", (r.cents() > 0 ? "+" : "") + yuan(r.cents())))));
        return paged(rows, fields, 10, "recordList", true);
    }

    /** The member's users of plan pid; type "recharge" preselects my_pid, any other type preselects all. */
    private Object recharge(Member m, Map<String, String> fields) {
        Plan plan = blank(fields.get("pid")) ? null : plan(fields.get("pid"));  // no pid: every plan the member has
        boolean one = "recharge".equals(fields.getOrDefault("type", "recharge"));
        List<Object> users = new ArrayList<>();
        for (Membership ms : owned(m)) {
            if (plan != null && !ms.pid.equals(plan.pid())) continue;
            users.add(obj("myPid", ms.id, "username", name(ms.person), "title", plans.get(ms.pid).title(), "balance", yuan(ms.balance),
                    "statusText", !ms.valid ? "无效" : ms.balance < low() ? "余额不足" : "", "selected", ms.valid && (!one || ms.id.equals(fields.get("my_pid"))) ? 1 : 0));
        }
        if (users.isEmpty()) throw fail("没有可充值的用户");
        return obj("userList", users, "rechargeRemark", copy("texts", "recharge_remark"));
    }

    /** What RechargeActivity offers for my_pids (comma-separated); each package carries user_count, the users it is for. */
    private Object rechargeConfirm(Member m, Map<String, String> fields) {
        List<Membership> list = chosen(m, fields.get("my_pids"));
        Plan plan = plans.get(list.get(0).pid);
        long lowest = list.stream().mapToLong(ms -> ms.balance).min().orElse(0);
        long need = Math.max(0, seed.get("balance_enough").getAsLong() * 100 - lowest);
        int suggest = plan.amounts().stream().filter(a -> a * 100L >= need).findFirst().orElse(plan.amounts().get(plan.amounts().size() - 1));
        List<Object> money = plan.amounts().stream().map(a -> obj("title", a + "元", "money", String.valueOf(a))).collect(Collectors.toList());
        List<Object> plansOut = list.stream().map(ms -> obj("username", name(ms.person), "subject", plans.get(ms.pid).title()))
                .collect(Collectors.toList());
        return obj("mutualAidPlans", plansOut, "recommendText", String.format(text("recommend"), suggest), "moneyList", money,
                "packageOneInfo", pack("lvyi", lacking(list, true).size()), "packageTwoInfo", pack("cancer", lacking(list, false).size()),
                "packageThreeInfo", pack("three", list.size()));
    }

    private List<Membership> chosen(Member m, String ids) {
        List<Membership> list = new ArrayList<>();
        for (String id : items(ids)) {
            Membership ms = mine(m, id);
            if (!ms.valid) throw fail(name(ms.person) + "的互助计划已失效");
            list.add(ms);
        }
        if (list.isEmpty()) throw fail("请选择充值用户");
        return list;
    }

    /** The distinct persons of these plans that the plan offers Lvyi (or the anti-cancer card) to and who lack it. */
    private List<Person> lacking(List<Membership> list, boolean lvyi) {
        return list.stream().filter(ms -> lvyi ? plans.get(ms.pid).lvyi() == 1 : plans.get(ms.pid).cancer() == 1)
                .map(ms -> ms.person).distinct().filter(p -> !active(lvyi ? p.lvyiUntil : p.cardUntil)).collect(Collectors.toList());
    }

    private JsonObject pack(String name, int users) {
        JsonObject p = copy("packages", name);
        p.addProperty("show", users > 0 ? 1 : 0);
        p.addProperty("user_count", users);
        p.addProperty("level_remark", "共" + users + "人可开通，每人" + unit(name) + "元");
        return p;
    }

    /** A package's price per user (or per order on the pay screen): its money less its discount, as the app shows it. */
    private int unit(String name) {
        JsonObject p = seed.getAsJsonObject("packages").getAsJsonObject(name);
        if (name.equals("wenyi")) return num(p, "money") - num(p.getAsJsonObject("discount"), "money");
        return num(p, "level_money") - (p.has("act_1") ? num(p.getAsJsonObject("act_1"), "money") : 0);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Recharge (my_pids present): pay_type, pid, my_pids, money (yuan per user), pay_mode (1 Lvyi, 2 anti-cancer
     * card, 0 none), package_three (1/0). Join or upgrade (after addMember or upgrade): pid, pay_type, gift_id
     * (coupon, may be empty), package_wenyi, package_cancer, package_gift (1/0).
     */
    private Object createOrder(Member m, Map<String, String> fields) {
        String payType = payType(fields.get("pay_type"));
        if (!blank(fields.get("my_pids"))) {
            List<Membership> list = chosen(m, fields.get("my_pids"));
            int money = number(fields.get("money"));
            if (money <= 0) throw fail("请选择或输入充值金额");
            int mode = number(fields.get("pay_mode"));
            boolean three = "1".equals(fields.get("package_three"));
            List<Person> lvyi = mode == 1 ? lacking(list, true) : List.of(), card = mode == 2 ? lacking(list, false) : List.of();
            int total = money * list.size() + unit("lvyi") * lvyi.size() + unit("cancer") * card.size() + (three ? unit("three") * list.size() : 0);
            return order(m, "recharge", total, payType, () -> {
                for (Membership ms : list) {
                    ms.balance += money * 100L;
                    ms.recharges.add(new Rec(payType.equals("wxpay") ? "微信充值" : "支付宝充值", LocalDateTime.now(), money * 100L));
                }
                lvyi.forEach(p -> p.lvyiUntil = extend(p.lvyiUntil, 12));
                card.forEach(p -> p.cardUntil = extend(p.cardUntil, 12));
                if (three) m.services.add(seed.getAsJsonObject("packages").getAsJsonObject("three").get("title").getAsString());
            });
        }
        Pending pending = m.pending;
        if (pending == null || !blank(fields.get("pid")) && !blank(pending.pid()) && !pending.pid().equals(fields.get("pid"))) {
            throw fail("请重新选择用户");
        }
        boolean cancer = pending.cancer() && "1".equals(fields.get("package_cancer"));
        boolean wenyi = pending.wenyi() && "1".equals(fields.get("package_wenyi"));
        boolean gift = pending.gift() && "1".equals(fields.get("package_gift"));
        int total = pending.payMoney() + (cancer ? unit("cancer") : 0) + (wenyi ? unit("wenyi") : 0);
        Coupon coupon = blank(fields.get("gift_id")) ? null : coupon(m, fields.get("gift_id"), "pay");
        if (coupon != null) total = coupon.money.equals("0") ? 0 : Math.max(0, total - number(coupon.money));
        return order(m, pending.plan() == null ? "upgrade" : "join", total, payType, () -> {
            Plan plan = pending.plan();
            for (Person p : pending.persons()) {
                switch (plan.kind()) {
                    case "mutual" -> {
                        Membership ms = join(m, plan, p, plan.price() * 100L);
                        ms.recharges.add(new Rec("加入" + plan.title(), LocalDateTime.now(), plan.price() * 100L));
                        if (plan.freeLvyi() == 1) p.lvyiUntil = extend(p.lvyiUntil, 12);
                    }
                    case "card" -> p.cardUntil = extend(p.cardUntil, plan.months());
                    default -> p.lvyiUntil = extend(p.lvyiUntil, plan.months());
                }
                if (cancer) p.cardUntil = extend(p.cardUntil, 12);
            }
            for (Membership ms : pending.upgrades()) ms.level = 3;
            if (wenyi) m.services.add(seed.getAsJsonObject("packages").getAsJsonObject("wenyi").get("title").getAsString());
            if (gift) grant(m, "gift_package");
            if (coupon != null) coupon.used = true;
            m.pending = null;
        });
    }

    /** Records the order; a total of 0 is paid at once and its data has neither we_chat_pay nor ali_pay. */
    private Object order(Member m, String kind, int total, String payType, Runnable onPaid) {
        Order o = new Order();
        o.no = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        o.kind = kind;
        o.member = m;
        o.amount = total;
        o.onPaid = onPaid;
        orders.put(o.no, o);
        if (total == 0) {
            markPaid(o.no);
            return obj("outTradeNo", o.no);
        }
        JsonObject pay = seed.getAsJsonObject("pay");
        if (payType.equals("wxpay")) {
            String nonce = hex(8), time = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + o.no;
            String sign = sign("appid=" + str(pay, "wechat_app_id") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + str(pay, "wechat_partner_id") + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase();
            return obj("outTradeNo", o.no, "weChatPay", obj("appId", str(pay, "wechat_app_id"), "partnerId", str(pay, "wechat_partner_id"),
                    "prepayId", prepay, "nonceStr", nonce, "timestamp", time, "packageValue", "Sign=WXPay", "sign", sign));
        }
        String content = gson.toJson(obj("outTradeNo", o.no, "totalAmount", total + ".00", "subject", kind));
        String unsigned = "app_id=" + str(pay, "alipay_app_id") + "&biz_content=" + URLEncoder.encode(content, UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=HMAC-SHA256&version=1.0";
        return obj("outTradeNo", o.no, "aliPay", unsigned + "&sign=" + sign(unsigned));
    }

    private static String payType(String type) {
        if ("wxpay".equals(type) || "0".equals(type)) return "wxpay";
        if ("alipay".equals(type) || "1".equals(type)) return "alipay";
        throw fail("请选择支付方式");
    }

    // ---------------------------------------------------------------- upgrade, join, cards, coupons

    private List<Membership> upgradeableOf(Member m, String pid) {
        return owned(m).stream().filter(ms -> (blank(pid) || ms.pid.equals(pid)) && ms.valid && ms.level < 3
                && plans.get(ms.pid).upgradePrice() > 0).collect(Collectors.toList());
    }

    /** The plan's users who can upgrade (pid may be empty: every plan). */
    private Object upgradeable(Member m, Map<String, String> fields) {
        String pid = fields.getOrDefault("pid", "");
        List<Object> users = upgradeableOf(m, pid).stream().map(ms -> obj("username", name(ms.person), "idCardNo", ms.person.idcard,
                "subject", plans.get(ms.pid).title(), "money", plans.get(ms.pid).upgradePrice())).collect(Collectors.toList());
        String title = blank(pid) ? text("upgrade_title") : plan(pid).title() + " · " + text("upgrade_title");
        return obj("title", title, "userList", users, "remark", copy("texts", "upgrade_remark"));
    }

    /** pid and user_list (JSON of UpgradeUser; absent means every user who can upgrade); prepares the payment. */
    private Object upgrade(Member m, Map<String, String> fields) {
        String pid = fields.getOrDefault("pid", "");
        List<Membership> candidates = upgradeableOf(m, pid), chosen = new ArrayList<>();
        JsonArray users = userList(fields);
        if (users.size() == 0) chosen.addAll(candidates);
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            String idcard = first(u, "id_card_no", "idCardNo", "idcardno"), subject = first(u, "subject");
            chosen.add(candidates.stream().filter(ms -> ms.person.idcard.equals(idcard) && ms.person.name.equals(first(u, "username"))
                            && (subject.isEmpty() || plans.get(ms.pid).title().equals(subject))).findFirst()
                    .orElseThrow(() -> fail(first(u, "username") + "无需升级")));
        }
        if (chosen.isEmpty()) throw fail("请选择要升级的用户");
        if (blank(pid) && chosen.stream().map(ms -> ms.pid).distinct().count() == 1) pid = chosen.get(0).pid;
        return payData(m, pid, null, List.of(), chosen);
    }

    /** The member's complete persons who are not yet in plan pid (or lack its card / Lvyi), and the join banner. */
    private Object addMemberInfo(Member m, Map<String, String> fields) {
        Plan plan = plan(fields.get("pid"));
        List<Object> users = m.persons.stream().filter(p -> !p.name.isEmpty() && !p.idcard.isEmpty() && !covered(m, plan, p))
                .map(p -> obj("username", p.name, "idcardno", p.idcard, "mobile", p.mobile)).collect(Collectors.toList());
        return obj("userList", users, "headAd", copy("ads", "join_head"));
    }

    /** pid and user_list (JSON of AddMember: username, idcardno, mobile); prepares the payment to join. */
    private Object addMember(Member m, Map<String, String> fields) {
        Plan plan = plan(fields.get("pid"));
        JsonArray users = userList(fields);
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            String name = first(u, "username"), mobile = first(u, "mobile"), idcard = idcard(first(u, "idcardno", "id_card_no", "idCardNo"));
            if (name.isEmpty()) throw fail("请输入姓名");
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (m.persons.stream().anyMatch(p -> p.idcard.equals(idcard) && covered(m, plan, p))) throw fail(name + "已开通" + plan.title());
        }
        if (users.size() == 0) throw fail("请选择加入用户");
        List<Person> persons = new ArrayList<>();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            Person p = person(m, first(u, "username"), idcard(first(u, "idcardno", "id_card_no", "idCardNo")), first(u, "mobile"));
            if (p.name.isEmpty()) p.name = first(u, "username");
            if (!persons.contains(p)) persons.add(p);
        }
        return payData(m, plan.pid(), plan, persons, List.of());
    }

    private boolean covered(Member m, Plan plan, Person p) {
        return switch (plan.kind()) {
            case "mutual" -> owned(m).stream().anyMatch(ms -> ms.pid.equals(plan.pid()) && ms.person == p);
            case "card" -> active(p.cardUntil);
            default -> active(p.lvyiUntil);
        };
    }

    /** UpgradeData for PayActivity; remembers the selection for createOrder. */
    private Object payData(Member m, String pid, Plan plan, List<Person> persons, List<Membership> upgrades) {
        List<Object> users = new ArrayList<>();
        int pay = 0;
        for (Membership ms : upgrades) {
            Plan p = plans.get(ms.pid);
            users.add(obj("username", name(ms.person), "idCardNo", ms.person.idcard, "subject", p.title(), "money", p.upgradePrice()));
            pay += p.upgradePrice();
        }
        for (Person p : persons) {
            users.add(obj("username", p.name, "idCardNo", p.idcard, "subject", plan.title(), "money", plan.price()));
            pay += plan.price();
        }
        boolean joining = plan != null;
        boolean cancer = joining && plan.kind().equals("mutual") && plan.cancer() == 1 && persons.stream().anyMatch(p -> !active(p.cardUntil));
        JsonObject two = pack("cancer", cancer ? 1 : 0), wenyi = copy("packages", "wenyi"), gift = copy("packages", "wenyi_gift");
        wenyi.addProperty("show", joining ? 1 : 0);
        gift.addProperty("show", joining ? 1 : 0);
        List<Object> coupons = m.coupons.stream().filter(c -> usable(c, "pay")).map(c -> obj("giftId", c.id, "giftTtitle", c.title,
                "giftMoney", c.money, "validTime", c.until.format(DAY))).collect(Collectors.toList());
        m.pending = new Pending(pid, plan, persons, upgrades, pay, cancer, joining, joining);
        return obj("pid", pid, "userList", users, "packageTwo", two, "packageWenyi", wenyi, "packageWenyiGift", gift,
                "freeLvyi", obj("show", joining && plan.freeLvyi() == 1 ? 1 : 0, "content", text("free_lvyi")), "payMoney", pay,
                "payInfo", obj("coupons", coupons, "promise", text("pay_promise"), "clause", copy("texts", "pay_clause")));
    }

    private Object antiCancerCard(Member m) {
        List<Object> cards = m.persons.stream().filter(p -> p.cardUntil != null).map(p -> obj("username", p.name, "idCardNo", p.idcard,
                "expiryDate", p.cardUntil.format(DAY), "status", active(p.cardUntil) ? "生效中" : "已过期")).collect(Collectors.toList());
        return obj("cardList", cards);
    }

    private Object couponList(Member m) {
        return obj("giftList", m.coupons.stream().filter(c -> usable(c, "wenyi")).map(c -> obj("giftId", c.id, "giftName", c.title,
                "giftMoney", c.money, "validDate", "有效期至" + c.until.format(DAY))).collect(Collectors.toList()));
    }

    private Object couponDetail(Member m, Map<String, String> fields) {
        Coupon c = coupon(m, fields.get("gift_id"), null);
        return obj("giftName", c.title, "giftMoney", c.money, "validDate", "有效期至" + c.until.format(DAY), "content", c.content);
    }

    /** card_id (a card of the seed), pay_type, pay_from, optional gift_id (a Wenyi coupon taken off the price). */
    private Object buyCard(Member m, Map<String, String> fields) {
        JsonObject card = null;
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            if (String.valueOf(num(e.getAsJsonObject(), "id")).equals(fields.get("card_id"))) card = e.getAsJsonObject();
        }
        if (card == null) throw fail("该卡不存在");
        String payType = payType(fields.get("pay_type")), title = str(card, "title");
        Coupon coupon = blank(fields.get("gift_id")) ? null : coupon(m, fields.get("gift_id"), "wenyi");
        int total = Math.max(0, num(card, "price") - (coupon == null ? 0 : number(coupon.money)));
        return order(m, "card", total, payType, () -> {
            m.services.add(title);
            if (coupon != null) coupon.used = true;
        });
    }

    private Coupon coupon(Member m, String id, String kind) {
        return m.coupons.stream().filter(c -> c.id.equals(id) && (kind == null || usable(c, kind))).findFirst()
                .orElseThrow(() -> fail("优惠券不存在或已使用"));
    }

    private static boolean usable(Coupon c, String kind) {
        return c.kind.equals(kind) && !c.used && !c.until.isBefore(LocalDate.now());
    }

    // ---------------------------------------------------------------- departments, doctors, consultations

    private Object departmentList(Map<String, String> fields) {
        if (!"keshi_list".equals(fields.get("type"))) throw fail("不支持的列表类型");
        return obj("departmentList", seed.getAsJsonArray("departments"));
    }

    /** clinic_no (a department id) and page (from 1), ten doctors a page. */
    private Object doctorList(Map<String, String> fields) {
        int department = number(fields.get("clinic_no"));
        JsonArray list = new JsonArray();
        doctors.values().stream().filter(d -> num(d, "department") == department).forEach(d -> list.add(gson.toJsonTree(doctor(d))));
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("departments")) known |= num(e.getAsJsonObject(), "id") == department;
        if (!known) throw fail("科室不存在");
        return paged(list, fields, 10, "doctorList", true);
    }

    private Map<String, Object> doctor(JsonObject d) {
        return obj("id", num(d, "id"), "image", root + "/img/doctor-" + num(d, "id") + ".png", "name", str(d, "name"),
                "title", str(d, "title"), "hospitalName", str(d, "hospital_name"), "goodAt", str(d, "good_at"),
                "price", num(d, "price"), "purchaseNum", num(d, "purchase_num"));
    }

    private JsonObject doctorOf(String id) {
        JsonObject d = doctors.get(blank(id) ? -1 : number(id));
        if (d == null) throw fail("医生不存在");
        return d;
    }

    /** doctor_id and id (a draft to continue, 0 for a new consultation). */
    private Object advisoryInfo(Member m, Map<String, String> fields) {
        JsonObject d = doctorOf(fields.get("doctor_id"));
        int id = number(fields.get("id"));
        Consult c = id > 0 ? consult(m, id) : null;
        Object detail = c == null ? null : obj("age", c.age, "sex", c.sex, "content", c.content, "images", c.images);
        return obj("money", String.valueOf(num(d, "price")), "submitText", String.format(text("advisory_submit"), num(d, "price")),
                "detail", detail, "constant", copy("texts", "advisory_constant"));
    }

    /** id (0 new, else a draft), doctor_id, age, sex, content (20 characters at least), images (uploaded URLs). */
    private Object createAdvisory(Member m, Map<String, String> fields) {
        JsonObject d = doctorOf(fields.get("doctor_id"));
        int id = number(fields.get("id"));
        Consult c = id > 0 ? consult(m, id) : new Consult();
        if (id > 0 && c.status != 0 && c.status != 4) throw fail("该咨询已提交，不能修改");
        fill(c, fields);
        if (id == 0) {
            c.id = consults.size() + 1;
            c.member = m;
            c.status = 0;
            c.at = LocalDateTime.now();
            consults.put(c.id, c);
        }
        c.doctorId = num(d, "id");
        return obj("id", c.id);
    }

    private Object createAdvisoryVip(Member m, Map<String, String> fields) {
        Consult c = new Consult();
        fill(c, fields);
        c.id = consults.size() + 1;
        c.member = m;
        c.type = 1;
        c.status = 5;
        c.at = LocalDateTime.now();
        consults.put(c.id, c);
        return null;
    }

    private static void fill(Consult c, Map<String, String> fields) {
        String age = required(fields, "age", "请输入年龄");
        if (!age.matches("\\d{1,3}") || Integer.parseInt(age) < 1 || Integer.parseInt(age) > 120) throw fail("请输入正确的年龄");
        String sex = required(fields, "sex", "请选择性别");
        String content = required(fields, "content", "请描述您的问题");
        if (content.length() < 20) throw fail("请输入不少于20字的问题描述");
        c.age = age;
        c.sex = sex;
        c.content = content;
        c.images = items(fields.get("images"));
    }

    /** id (a consultation waiting for payment), pay_type, pay_from; paid, it waits for the doctor's answer. */
    private Object createAdvisoryOrder(Member m, Map<String, String> fields) {
        Consult c = consult(m, number(fields.get("id")));
        if (c.status != 0 && c.status != 4) throw fail("该咨询无需支付");
        JsonObject d = doctors.get(c.doctorId);
        return order(m, "advisory", num(d, "price"), payType(fields.get("pay_type")), () -> {
            c.status = 1;
            d.addProperty("purchase_num", num(d, "purchase_num") + 1);
        });
    }

    private Object advisoryList(Member m, Map<String, String> fields) {
        JsonArray list = new JsonArray();
        consults.values().stream().filter(c -> c.member == m).sorted(Comparator.comparing((Consult c) -> c.id).reversed()).forEach(c -> {
            JsonObject d = doctors.getOrDefault(c.doctorId, new JsonObject());
            JsonObject dept = null;
            for (JsonElement e : seed.getAsJsonArray("departments")) if (d.has("department") && num(e.getAsJsonObject(), "id") == num(d, "department")) dept = e.getAsJsonObject();
            list.add(gson.toJsonTree(obj("id", c.id, "doctorId", String.valueOf(c.doctorId), "problemType", c.type, "problemStatus", c.status,
                    "statusTxt", str(seed.getAsJsonObject("advisory_status"), String.valueOf(c.status)), "addDate", c.at.format(TIME),
                    "content", c.content, "detailUrl", root + "/page/advisory?id=" + c.id + "&",
                    "doctorFace", d.has("id") ? root + "/img/doctor-" + c.doctorId + ".png" : "", "doctorName", str(d, "name"),
                    "doctorClinicName", dept == null ? "" : str(dept, "name"), "doctorTitle", str(d, "title"),
                    "problemRemark", c.type == 1 && c.status == 5 ? "问题已提交，正在为您分配医生" : "")));
        });
        Map<String, Object> page = paged(list, fields, 10, "advisoryList", true);
        page.put("has_more", (Boolean) page.get("has_more") ? 1 : 0);
        return page;
    }

    private Consult consult(Member m, int id) {
        Consult c = consults.get(id);
        if (c == null || c.member != m) throw fail("咨询不存在");
        return c;
    }

    // ---------------------------------------------------------------- helpers

    private List<Membership> owned(Member m) {
        return memberships.values().stream().filter(ms -> ms.member == m).collect(Collectors.toList());
    }

    private Membership mine(Member m, String id) {
        Membership ms = memberships.get(String.valueOf(id).trim());
        if (ms == null || ms.member != m) throw fail("互助计划不存在");
        return ms;
    }

    private Plan plan(String pid) {
        Plan plan = plans.get(String.valueOf(pid));
        if (plan == null) throw fail("计划不存在");
        return plan;
    }

    private LocalDate effect(Membership ms) {
        return ms.addDate.plusDays(plans.get(ms.pid).waitDays());
    }

    private String status(Membership ms) {
        if (!ms.valid) return "已失效";
        return LocalDate.now().isBefore(effect(ms)) ? "等待期至" + effect(ms).format(DAY) : "保障中";
    }

    private long low() {
        return seed.get("balance_low").getAsLong() * 100;
    }

    private static String name(Person p) {
        return p.name.isEmpty() ? "待填写" : p.name;
    }

    private static boolean active(LocalDate until) {
        return until != null && !until.isBefore(LocalDate.now());
    }

    private static LocalDate extend(LocalDate until, int months) {
        return (active(until) ? until : LocalDate.now()).plusMonths(months);
    }

    private static LocalDate date(String text) {
        return text.isEmpty() ? null : LocalDate.parse(text, DAY);
    }

    private static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    private static String idcard(String value) {
        String id = value == null ? "" : value.trim().toUpperCase();
        if (id.isEmpty()) throw fail("请输入身份证号");
        if (!id.matches("\\d{17}[\\dX]")) throw fail("请输入正确的身份证号");
        return id;
    }

    private static JsonArray userList(Map<String, String> fields) {
        String text = fields.get("user_list");
        return blank(text) ? new JsonArray() : new JsonParser().parse(text).getAsJsonArray();
    }

    /** Comma-separated values, also in the "[a, b]" form of a List's toString(). */
    private static List<String> items(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String s : text.replaceAll("^\\[|]$", "").split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    private Map<String, Object> paged(JsonArray all, Map<String, String> fields, int size, String key, boolean more) {
        int page = Math.max(1, number(fields.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        return obj(key, rows, "hasMore", more && page * size < all.size());
    }

    private String text(String key) {
        return seed.getAsJsonObject("texts").get(key).getAsString();
    }

    private JsonObject copy(String group, String key) {
        return seed.getAsJsonObject(group).getAsJsonObject(key).deepCopy();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString().trim();
        return "";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static int number(String text) {
        try {
            return text == null || text.isBlank() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw fail("参数格式错误：" + text);
        }
    }

    private static String required(Map<String, String> fields, String key, String message) {
        String value = fields.get(key);
        if (blank(value)) throw fail(message);
        return value.trim();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static ApiError fail(String message) {
        return new ApiError(1, message, Map.of());
    }

    /** A JSON object from key/value pairs; camelCase keys are written as Gson's LOWER_CASE_WITH_UNDERSCORES reads them. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put(snake((String) kv[i]), kv[i + 1]);
        return out;
    }

    private static String snake(String name) {
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (Character.isUpperCase(c) && out.length() > 0) out.append('_');
            out.append(Character.toLowerCase(c));
        }
        return out.toString();
    }
}
