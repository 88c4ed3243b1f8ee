package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the stand-in backend (for the tests and the start run) and its reply: the
 * query and form parameters, the JSON body, the signed-in user, the status and cookies.
 */
public final class Call {

    /** The rows a page of a listing holds. */
    public static final int PAGE_SIZE = 10;

    private static final Pattern SESSION_COOKIE = Pattern.compile("sessionid=([^;,\\]\\s]+)");

    private final HttpExchange exchange;
    private final String body;
    private final Map<String, List<String>> query, form;
    private int status = 200;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        query = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        form = parse(type != null && type.contains("form-urlencoded") ? body : null);
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The path without the query, as sent (still URL-encoded). */
    public String path() {
        return exchange.getRequestURI().getRawPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public JsonObject json() {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** The first value of a query or form parameter, or null. */
    public String param(String name) {
        List<String> values = params(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a repeated parameter: the query's first, then the form's. */
    public List<String> params(String name) {
        List<String> values = new ArrayList<>(query.getOrDefault(name, Collections.emptyList()));
        values.addAll(form.getOrDefault(name, Collections.emptyList()));
        return values;
    }

    /** The date parameter (yyyy-MM-dd): today when it is missing or empty, null when it isn't a date. */
    public LocalDate date(String name) {
        try {
            return param(name) == null || param(name).trim().isEmpty() ? LocalDate.now() : LocalDate.parse(param(name));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The page parameter, from 1; the first page when it is missing or not a number. */
    public int page() {
        try {
            return Math.max(1, Integer.parseInt(param("page").trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** The rows of page(), PAGE_SIZE a page. */
    public <T> List<T> page(List<T> rows) {
        return rows.subList(Math.min(rows.size(), (page() - 1) * PAGE_SIZE), Math.min(rows.size(), page() * PAGE_SIZE));
    }

    /**
     * This host's address of the page before (step -1) or after (step 1) page() among count rows,
     * or null when there is none; pathAndQuery ends where the page's number goes ("...&page=").
     */
    public String pageUrl(int step, int count, String pathAndQuery) {
        int page = page() + step;
        boolean exists = step < 0 ? page >= 1 : (page - 1) * PAGE_SIZE < count;
        return exists ? "https://" + header("Host") + pathAndQuery + page : null;
    }

    /** The session id from the my-session-token header, else from the Cookie header, or null. */
    public String sessionId() {
        String token = header("my-session-token");
        if (token != null && !token.isEmpty()) return token;
        Matcher cookie = SESSION_COOKIE.matcher(String.valueOf(header("Cookie")));
        return cookie.find() ? cookie.group(1) : null;
    }

    /** The signed-in user's row of "users", or null. */
    public JsonObject user() {
        String id = sessionId();
        JsonObject sessions = Store.map("sessions");
        return id == null || !sessions.has(id) ? null : Store.find("users", "user_id", sessions.get(id).getAsString());
    }

    /** The signed-in user's user_id as text; "" when nobody is signed in. */
    public String userId() {
        return Store.text(user(), "user_id");
    }

    /** The signed-in user's id and the ids of everyone who reports to them, however far down. */
    public Set<String> team() {
        Set<String> team = new HashSet<>();
        team.add(userId());
        for (int size = 0; size != team.size(); ) {
            size = team.size();
            for (JsonElement other : Store.table("users")) {
                if (team.contains(Store.text(other.getAsJsonObject(), "reports_to"))) team.add(Store.text(other.getAsJsonObject(), "user_id"));
            }
        }
        return team;
    }

    public void status(int status) {
        this.status = status;
    }

    public void setCookie(String name, String value) {
        exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
    }

    /** {"success": true}, to add the reply's fields to. */
    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        return reply;
    }

    /** {"success": true, key: value}. */
    public static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = ok();
        reply.add(key, value);
        return reply;
    }

    /** {"success": true, key: text}, such as the "msg" a screen shows. */
    public static JsonObject ok(String key, String text) {
        JsonObject reply = ok();
        reply.addProperty(key, text);
        return reply;
    }

    /** {"success": false, "error": error}, the error also under each further key that a screen reads (e.g. "msg"). */
    public static JsonObject fail(String error, String... alsoUnder) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("error", error);
        for (String key : alsoUnder) reply.addProperty(key, error);
        return reply;
    }

    void send(Object reply) throws IOException {
        boolean binary = reply instanceof byte[];
        byte[] bytes = binary ? (byte[]) reply : (reply instanceof String ? (String) reply : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", binary ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Parses "a=1&b=2&a=3", leniently: empty pieces, such as Volley's trailing '&', are skipped. */
    private static Map<String, List<String>> parse(String text) throws UnsupportedEncodingException {
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            values.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }
}
