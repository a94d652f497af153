/*
 * Stand-in API server (test stand-in, not the real service): the whole state in memory, seeded
 * from stubs/server/seed.json, and the rules that change it. Every top-level array of the seed is
 * a table of JSON objects (users, goods, cart, orders, userCoupons, ...); tests read and change it
 * through the public methods below. Date tokens in the seed ("today+3", "today-1 09:30:00",
 * "now+2h") become real dates relative to the start, so the world never goes stale.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

public final class Store {
    public static final ObjectMapper M = new ObjectMapper();
    private static final Pattern DATE_TOKEN = Pattern.compile("^(today|now)([+-]\\d+)?(h?)( .*)?$");

    /** The seed's top-level object; its arrays are the tables, its objects single records. */
    public final ObjectNode db;
    /** phone → {code, cookie id} of the last SMS code sent. */
    public final Map<String, String[]> sms = new HashMap<>();
    /** Phones whose SMS code was verified (password reset may follow). */
    public final Set<String> verifiedPhones = new HashSet<>();
    /** userId → the latest loginGuid issued. */
    public final Map<String, String> loginGuids = new HashMap<>();
    /** e-mail → code of the password-recovery mail. */
    public final Map<String, String> mailCodes = new HashMap<>();
    /** Order save queue: keyId → Order_No. */
    public final Map<String, String> orderQueue = new HashMap<>();
    private final Random random = new Random();
    private int seq = 5000;

    public Store(File seed) {
        try {
            db = (ObjectNode) M.readTree(seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed, e);
        }
        resolveDates(db);
    }

    /** The seed file: system property stub.seed, else stubs/server/seed.json here or in a parent folder. */
    public static File defaultSeed() {
        String p = System.getProperty("stub.seed");
        if (p != null) return new File(p);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        return new File("stubs/server/seed.json");
    }

    // ---------------------------------------------------------------- tables

    /** A table by name (created empty when the seed has none). */
    public ArrayNode t(String name) {
        JsonNode n = db.get(name);
        if (n == null || !n.isArray()) {
            n = db.putArray(name);
        }
        return (ArrayNode) n;
    }

    /** A single record of the seed (web config, app version, lottery, sign rule...). */
    public ObjectNode rec(String name) {
        return (ObjectNode) db.get(name);
    }

    public ObjectNode find(String table, String key, String value) {
        for (JsonNode n : t(table)) if (value.equals(n.path(key).asText())) return (ObjectNode) n;
        return null;
    }

    /** Rows of a table whose key has the value ("" value matches nothing). */
    public List<ObjectNode> where(String table, String key, String value) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode n : t(table)) if (value.equals(n.path(key).asText())) out.add((ObjectNode) n);
        return out;
    }

    public void remove(String table, ObjectNode row) {
        ArrayNode a = t(table);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == row) {
                a.remove(i);
                return;
            }
        }
    }

    public ObjectNode add(String table) {
        return t(table).addObject();
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ---------------------------------------------------------------- accessors tests use

    public ObjectNode user(String userId) {
        return find("users", "UserId", userId);
    }

    public ObjectNode userByName(String userName) {
        return find("users", "UserName", userName);
    }

    public ObjectNode goods(String articleId) {
        return find("goods", "Article_Id", articleId);
    }

    public List<ObjectNode> cartOf(String userId) {
        return where("cart", "UserId", userId);
    }

    public List<ObjectNode> ordersOf(String userId) {
        return where("orders", "UserId", userId);
    }

    public ObjectNode order(String orderNo) {
        return find("orders", "Order_No", orderNo);
    }

    /** The code of the last SMS "sent" to the phone, or null. */
    public String lastSmsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    public int points(String userId) {
        return user(userId).path("Point").asInt();
    }

    // ---------------------------------------------------------------- rules: accounts

    /** Checks name (login name or phone) and password; issues a new loginGuid (older ones go stale). */
    public ObjectNode login(String name, String password) {
        ObjectNode u = userByName(name);
        if (u == null) u = find("users", "Telphone", name);
        if (u == null) throw new Fail("用户名不存在");
        if (!u.path("PassWord").asText().equals(password)) throw new Fail("密码错误");
        return u;
    }

    /** The back office approves a registration: it becomes an account that logs in by its phone. */
    public ObjectNode approve(String phone) {
        ObjectNode reg = find("registrations", "telphone", phone);
        if (reg == null) throw new Fail("暂无资料");
        reg.put("status", 2);
        String address = reg.path("Province").asText() + reg.path("City").asText() + reg.path("Prefecture").asText()
                + reg.path("Address").asText();
        return add("users").put("UserId", nextId()).put("EntId", reg.path("EntId").asText()).put("UserName", phone)
                .put("PassWord", reg.path("_password").asText()).put("Name", reg.path("Name").asText())
                .put("BusinessName", reg.path("BusinessName").asText()).put("Telphone", phone).put("Address", address)
                .put("shouhdz", address).put("TypeID", reg.path("ClinetType").asText())
                .put("KhType", reg.path("ClinetType").asText()).put("Pricelevel", "1").put("OpenId", "")
                .put("xzAmount", "-1").put("Point", 0).put("Amount", 0.0);
    }

    public String issueGuid(String userId) {
        String g = UUID.randomUUID().toString();
        loginGuids.put(userId, g);
        return g;
    }

    public boolean guidValid(String userId, String guid) {
        return !guid.isEmpty() && guid.equals(loginGuids.get(userId));
    }

    /** Stores a new six-digit code for the phone; returns the cookie id that names it. */
    public String sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String cookie = "ck" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        sms.put(phone, new String[] {code, cookie});
        return cookie;
    }

    /** The phone whose live SMS record has this cookie and this code. */
    public String checkSms(String code, String cookie) {
        for (Map.Entry<String, String[]> e : sms.entrySet()) {
            String[] s = e.getValue();
            if (s[1].equals(cookie) && s[0].equals(code)) return e.getKey();
        }
        return null;
    }

    // ---------------------------------------------------------------- dates and numbers

    public static String date(int offsetDays) {
        return fmt("yyyy-MM-dd", new Date(System.currentTimeMillis() + offsetDays * 86400000L));
    }

    public static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(d);
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v + 1e-9);
    }

    public static double num(JsonNode n) {
        return num(n == null ? "" : n.asText());
    }

    public static double num(String text) {
        String s = text.trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void resolveDates(JsonNode n) {
        if (n.isObject()) {
            for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                if (e.getValue().isTextual()) e.setValue(new TextNode(resolve(e.getValue().asText())));
                else resolveDates(e.getValue());
            }
        } else if (n.isArray()) {
            ArrayNode a = (ArrayNode) n;
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isTextual()) a.set(i, new TextNode(resolve(a.get(i).asText())));
                else resolveDates(a.get(i));
            }
        }
    }

    private static String resolve(String s) {
        if (!s.startsWith("today") && !s.startsWith("now")) return s;
        Matcher m = DATE_TOKEN.matcher(s);
        if (!m.matches()) return s;
        long off = m.group(2) == null ? 0 : Long.parseLong(m.group(2).replace("+", ""));
        if (m.group(1).equals("now")) {
            long unit = m.group(3).isEmpty() ? 60000L : 3600000L; // now+Nh hours, now+N minutes
            return fmt("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() + off * unit));
        }
        return date((int) off) + (m.group(4) == null ? "" : m.group(4));
    }

    /** A failed request: the server answers {"success":false,"message":text}. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }
}
