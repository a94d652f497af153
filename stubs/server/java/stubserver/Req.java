/*
 * Stand-in API server (test stand-in, not the real service): one request as the app sends it.
 * Query-string fields, form fields (application/x-www-form-urlencoded), multipart fields and files,
 * and a JSON body are all read into one field map; the getters accept several spellings of a key
 * because the app writes userId/userid/UserId etc. for the same value.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

public final class Req {
    public final String method, path;
    public final String body;
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Uploaded files by form field name (imgPath, imgPath0.., file; a repeated name numbered name#2..). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();

    Req(String method, String path, String query, String contentType, byte[] raw) {
        this.method = method;
        this.path = path;
        parseForm(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        this.body = text;
        String boundary = boundary(contentType, text);
        if (boundary != null) parseMultipart(raw, boundary);
        else if (ct.contains("json") || text.trim().startsWith("{")) parseJson(text);
        else parseForm(text);
    }

    /** The first non-empty value among the given spellings, else "". */
    public String s(String... keys) {
        for (String k : keys) {
            String v = fields.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    public boolean has(String key) {
        return fields.containsKey(key);
    }

    /** A number that the app may send as "3", "3.0" or not at all. */
    public double d(double def, String... keys) {
        String v = s(keys);
        try {
            return v.isEmpty() ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int i(int def, String... keys) {
        return (int) d(def, keys);
    }

    public String uid() {
        return s("userId", "userid", "UserId", "user_id", "login_id");
    }

    public String ent() {
        return s("entId", "entid", "EntId");
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    void parseJson(String text) {
        try {
            JsonNode n = Store.M.readTree(text);
            for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                fields.put(e.getKey(), e.getValue().isTextual() ? e.getValue().asText() : e.getValue().toString());
            }
        } catch (IOException e) {
            // not JSON after all: no fields
        }
    }

    /** The multipart boundary from the header, or from the body's first line when the header lies. */
    private static String boundary(String contentType, String text) {
        if (contentType != null) {
            int b = contentType.indexOf("boundary=");
            if (b >= 0) return contentType.substring(b + 9).replace("\"", "").trim();
        }
        if (text.startsWith("--")) {
            int nl = text.indexOf("\r\n");
            if (nl > 2 && text.substring(nl).contains("Content-Disposition")) return text.substring(2, nl);
        }
        return null;
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > raw.length || (raw[start] == '-' && raw[start + 1] == '-')) break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(raw, dataStart, data, 0, data.length);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    String key = name; // a repeated field (several files under one name) is numbered: Filedata, Filedata#2..
                    for (int n = 2; files.containsKey(key); n++) key = name + "#" + n;
                    files.put(key, data);
                    fileNames.put(key, file);
                } else {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
