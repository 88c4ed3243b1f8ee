package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's data (for the tests and the start run): the master data of
 * stubs/server/data.json (system property standin.data), and every change the requests make,
 * kept in memory until the next reset. Top-level keys hold lists of rows ("tables") or keyed
 * objects ("maps"); each area adds its own keys.
 */
public final class Store {

    private static JsonObject root;

    public static synchronized JsonObject root() {
        if (root == null) reset();
        return root;
    }

    /** Reloads the data file, forgetting every change and session. */
    public static synchronized void reset() {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("standin.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the stand-in's data file", e);
        }
    }

    /** The list under a top-level key, made empty when missing. */
    public static synchronized JsonArray table(String name) {
        if (!root().has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The object under a top-level key, made empty when missing. */
    public static synchronized JsonObject map(String name) {
        if (!root().has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** The rows of a table whose field has the value, compared as text. */
    public static synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (value != null && cell != null && cell.isJsonPrimitive() && value.equals(cell.getAsString())) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows of a table whose field is a list holding the text value, such as the users an agency serves. */
    public static synchronized List<JsonObject> holding(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement list = row.getAsJsonObject().get(field);
            if (list != null && list.isJsonArray() && list.getAsJsonArray().contains(new JsonPrimitive(value))) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The first row of where(), or null. */
    public static synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The field's value as text; "" when the row or the field is missing or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The field as a whole number; 0 when it is missing, blank or not one (such as an order's counts left out). */
    public static long number(JsonObject row, String field) {
        String value = text(row, field).trim();
        return value.matches("-?\\d+") ? Long.parseLong(value) : 0;
    }

    /** A new object with just these fields of the row. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) picked.add(key, row.get(key));
        return picked;
    }

    /** Appends a row, giving it the next number "id" (one more than the largest) unless it has one. */
    public static synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long last = 0;
            for (JsonElement other : table(table)) {
                JsonElement id = other.getAsJsonObject().get("id");
                if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) last = Math.max(last, id.getAsLong());
            }
            row.addProperty("id", last + 1);
        }
        table(table).add(row);
        return row;
    }
}
