// Stands in for the backend's request handling: reads what the app sends (JSON bodies under any
// content type, form fields, query strings, multipart uploads) and writes the replies.
package com.meldelia.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the handlers see it, and the reply they give. */
public final class Http {

    /** An uploaded file part. */
    public static final class Part {
        public final String contentType;
        public final byte[] data;

        Part(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A reply: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return json(200, value);
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String page) {
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    public final String method;
    /** Path without the leading "/", e.g. "api/login". */
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Fields of a JSON object body, a form body or the text parts of a multipart body. */
    public final Map<String, Object> body = new LinkedHashMap<>();
    /** The body parsed as JSON (object or array), or null. */
    public Object json;
    public final Map<String, Part> files = new LinkedHashMap<>();
    private final HttpExchange ex;

    Http(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getPath();
        while (p.startsWith("/")) p = p.substring(1);
        this.path = p;
        parseForm(ex.getRequestURI().getRawQuery(), query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ct = header("Content-Type");
        if (ct.toLowerCase().startsWith("multipart/")) {
            parseMultipart(raw, ct);
        } else {
            String t = new String(raw, StandardCharsets.UTF_8).trim();
            // The app's JSON posts say application/x-www-form-urlencoded; the raw body is JSON.
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    json = Json.parse(t);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
            if (json instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) json;
                body.putAll(m);
            } else if (json == null && !t.isEmpty()) {
                Map<String, String> f = new LinkedHashMap<>();
                parseForm(t, f);
                body.putAll(f);
            }
        }
    }

    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A field from the body, else from the query string, as text ("" when absent). */
    public String param(String name) {
        if (body.containsKey(name)) return Json.str(body.get(name)).trim();
        String q = query.get(name);
        return q == null ? "" : q.trim();
    }

    public boolean has(String name) {
        return body.containsKey(name) || query.containsKey(name);
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private void parseMultipart(byte[] raw, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            // skip CRLF after the boundary
            if (start + 1 < raw.length && raw[start] == '\r' && raw[start + 1] == '\n') start += 2;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(raw, delim, dataStart);
            if (next < 0) break;
            int dataEnd = next;
            if (dataEnd >= 2 && raw[dataEnd - 2] == '\r' && raw[dataEnd - 1] == '\n') dataEnd -= 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(raw, dataStart, data, 0, data.length);
            String name = null, fileName = null, type = "";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) files.put(name, new Part(type, data));
                else body.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    void send(Reply r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        if (r.body.length == 0) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, r.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(r.body);
            }
        }
        ex.close();
    }

    /** The scheme and host the app used to reach this server, e.g. "http://127.0.0.1:8089/". */
    public String base() {
        String host = header("Host");
        if (host.isEmpty()) host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }
}
