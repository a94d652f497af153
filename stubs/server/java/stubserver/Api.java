/*
 * Stand-in API server (test stand-in, not the real service): what the handler classes share —
 * the answer envelope, paging, copying rows and finding the caller's account.
 */
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

abstract class Api {
    static final String P = "/SKB2BApi/";
    final StandInServer server;
    final Store st;

    Api(StandInServer server) {
        this.server = server;
        this.st = server.store;
    }

    abstract void routes(Map<String, StandInServer.Handler> m);

    static ObjectNode ok(String message) {
        ObjectNode o = Store.M.createObjectNode();
        o.put("success", true);
        o.put("message", message);
        return o;
    }

    static ObjectNode fail(String message) {
        ObjectNode o = Store.M.createObjectNode();
        o.put("success", false);
        o.put("message", message);
        return o;
    }

    static ObjectNode obj() {
        return Store.M.createObjectNode();
    }

    static ArrayNode arr() {
        return Store.M.createArrayNode();
    }

    /** ok + list: [rows]. */
    static ObjectNode list(String key, List<? extends JsonNode> rows) {
        ObjectNode o = ok("查询成功");
        o.putArray(key).addAll(rows);
        return o;
    }

    /** ok + list: [ { inner: [rows] } ] — the one-element wrapper many goods lists use. */
    static ObjectNode wrapped(String key, String inner, List<? extends JsonNode> rows) {
        ObjectNode o = ok("查询成功");
        o.putArray(key).addObject().putArray(inner).addAll(rows);
        return o;
    }

    /** The page the request asks for (pageIndex/page from 1, pageSize/size; absent = everything). */
    static <T> List<T> page(List<T> rows, Req r) {
        int size = r.i(0, "pageSize", "size");
        int index = Math.max(1, r.i(1, "pageIndex", "page"));
        if (size <= 0) return rows;
        int from = Math.min(rows.size(), (index - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of the row without the keys the server keeps for itself (those starting with "_"). */
    static ObjectNode pub(JsonNode row) {
        ObjectNode o = row.deepCopy();
        List<String> hidden = new ArrayList<>();
        o.fieldNames().forEachRemaining(k -> {
            if (k.startsWith("_")) hidden.add(k);
        });
        o.remove(hidden);
        return o;
    }

    static List<ObjectNode> pubAll(Iterable<? extends JsonNode> rows) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode n : rows) out.add(pub(n));
        return out;
    }

    /** The caller's account (userId/userid/UserId field), or a failure. */
    ObjectNode me(Req r) {
        ObjectNode u = st.user(r.uid());
        if (u == null) throw new Store.Fail("请先登录");
        return u;
    }

    static String s(JsonNode n, String key) {
        return n.path(key).asText();
    }

    /** An absolute URL on this server for a relative path of the data. */
    String abs(String path) {
        return path.startsWith("http") ? path : server.origin() + P + path;
    }

    /** Article/goods content as the app reads it: Base64 of the URL-encoded HTML. */
    static String encode(String html) {
        try {
            return Base64.getEncoder().encodeToString(URLEncoder.encode(html, "UTF-8").getBytes(StandardCharsets.UTF_8));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A comma-joined id list, blanks dropped. */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
