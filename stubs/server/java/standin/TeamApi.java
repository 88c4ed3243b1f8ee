package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in backend's team area (for the tests and the start run): the user directory over the
 * data file's users (a user sees the users of junior types, as the app's type filter offers them),
 * another user's profile with their area, reporting manager and last check-in (from the shared
 * "attendance" table), blocking and unblocking (kept in the user's is_active, which the login
 * checks), and the main centres of the data file's "main_centers", whose position a user may mark.
 */
public final class TeamApi {

    public static void register(Router router) {
        router.get("/api/users/", TeamApi::users);
        router.get("/api/users/detail/", TeamApi::detail);
        router.post("/api/users/disable/", TeamApi::disable);
        router.get("/location/api/get-allowed-main-centers/", TeamApi::allowedMainCenters);
        router.post("/location/api/add-main-center-lat-long/", TeamApi::addMainCenterLatLong);
    }

    /** q (name, username or mobile contains it), user_type, page: {success, count, next, previous, results[{id, name, mobile, user_type}]}. */
    static Object users(Call call) {
        String query = text(call.param("q")).toLowerCase(Locale.ROOT), type = text(call.param("user_type"));
        int role = role(call.user());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : Store.table("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean found = query.isEmpty() || user.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)
                    || user.get("username").getAsString().toLowerCase(Locale.ROOT).contains(query)
                    || user.get("mobile").getAsString().contains(query);
            boolean ofType = type.isEmpty();
            for (JsonElement value : user.getAsJsonArray("user_type")) {
                ofType |= value.getAsString().equals(type);
            }
            if (role(user) > role && found && ofType) {
                JsonObject row = new JsonObject();
                row.addProperty("id", user.get("user_id").getAsString());
                row.add("name", user.get("name"));
                row.add("mobile", user.get("mobile"));
                row.addProperty("user_type", typeName(user));
                rows.add(row);
            }
        }
        JsonArray results = new JsonArray();
        call.page(rows).forEach(results::add);
        String address = "/api/users/?q=" + URLEncoder.encode(query, StandardCharsets.UTF_8)
                + "&user_type=" + URLEncoder.encode(type, StandardCharsets.UTF_8) + "&page=";
        JsonObject reply = Call.ok();
        reply.addProperty("count", rows.size());
        reply.addProperty("next", call.pageUrl(1, rows.size(), address));
        reply.addProperty("previous", call.pageUrl(-1, rows.size(), address));
        reply.add("results", results);
        return reply;
    }

    /** id: {success, name, mobile, user_type, is_active, profile_image_url, area{...}, rm{name, mobile, user_type}, attendance{in{...}}}. */
    static Object detail(Call call) {
        JsonObject user = Store.find("users", "user_id", call.param("id"));
        if (user == null) {
            return Call.fail("No such user.", "msg");
        }
        JsonObject reply = Call.ok();
        reply.add("name", user.get("name"));
        reply.add("mobile", user.get("mobile"));
        reply.addProperty("user_type", typeName(user));
        reply.add("is_active", user.get("is_active"));
        reply.add("profile_image_url", user.get("profile_image_url"));
        JsonObject area = new JsonObject(), centre = Store.find("main_centers", "id", user.get("main_center_id").getAsString());
        if (centre != null) {
            for (String field : new String[]{"city", "zone", "region"}) {
                area.add(field, centre.get(field));
            }
            area.add("main_center", centre.get("name"));
        }
        reply.add("area", area);
        JsonObject rm = new JsonObject();
        JsonElement reportsTo = user.get("reports_to");
        JsonObject senior = reportsTo == null || reportsTo.isJsonNull() ? null : Store.find("users", "user_id", reportsTo.getAsString());
        if (senior != null) {
            rm.add("name", senior.get("name"));
            rm.add("mobile", senior.get("mobile"));
            rm.addProperty("user_type", typeName(senior));
        }
        reply.add("rm", rm);
        JsonObject attendance = new JsonObject();
        for (JsonObject row : Store.where("attendance", "user_id", user.get("user_id").getAsString())) {
            if ("checkin".equals(Store.text(row, "attendance_type"))) {
                JsonObject in = new JsonObject();
                in.add("added_from_lat", row.get("lat"));
                in.add("added_from_long", row.get("lng"));
                attendance.add("in", in);
            }
        }
        reply.add("attendance", attendance);
        return reply;
    }

    /** id, is_active (0 blocks, 1 unblocks) of a user of a junior type: {success, msg}. Blocking also ends their sessions. */
    static Object disable(Call call) {
        JsonObject user = Store.find("users", "user_id", call.param("id"));
        String active = text(call.param("is_active"));
        if (user == null) {
            return Call.fail("No such user.", "msg");
        }
        if (role(user) <= role(call.user())) {
            return Call.fail("You may not block or unblock this user.", "msg");
        }
        if (!active.equals("0") && !active.equals("1")) {
            return Call.fail("is_active must be 0 or 1.", "msg");
        }
        user.addProperty("is_active", active.equals("1"));
        if (active.equals("0")) {
            JsonObject sessions = Store.map("sessions");
            for (String session : new ArrayList<>(sessions.keySet())) {
                if (sessions.get(session).getAsString().equals(user.get("user_id").getAsString())) sessions.remove(session);
            }
        }
        return Call.ok("msg", active.equals("1") ? "User unblocked." : "User blocked.");
    }

    /** {success, main_centers[{id, code, name, stn, ...; lat, lng, address once marked}]}. */
    static Object allowedMainCenters(Call call) {
        return Call.ok("main_centers", allowed(call));
    }

    /** main_center (id), lat, lng, address: keeps the position on the centre. {success, msg}. */
    static Object addMainCenterLatLong(Call call) {
        JsonObject centre = null;
        for (JsonElement row : allowed(call)) {
            if (row.getAsJsonObject().get("id").getAsString().equals(call.param("main_center"))) centre = row.getAsJsonObject();
        }
        if (centre == null) {
            return Call.fail("Please select main center..", "msg");
        }
        double lat, lng;
        try {
            lat = Double.parseDouble(text(call.param("lat")));
            lng = Double.parseDouble(text(call.param("lng")));
        } catch (NumberFormatException e) {
            return Call.fail("The location is not valid.", "msg");
        }
        centre.addProperty("lat", lat);
        centre.addProperty("lng", lng);
        centre.addProperty("address", call.param("address"));
        centre.add("marked_by", call.user().get("user_id"));
        return Call.ok("msg", "Location saved for " + centre.get("name").getAsString() + ".");
    }

    /** The rows of "main_centers" a user may work on: all for the most senior type, else their own and those of everyone under them. */
    private static JsonArray allowed(Call call) {
        Set<String> ids = new HashSet<>();
        for (String member : call.team()) ids.add(Store.find("users", "user_id", member).get("main_center_id").getAsString());
        JsonArray rows = new JsonArray();
        for (JsonElement row : Store.table("main_centers")) {
            if (role(call.user()) == 1 || ids.contains(row.getAsJsonObject().get("id").getAsString())) rows.add(row);
        }
        return rows;
    }

    /** A user's most senior type: the smallest user_value. */
    private static int role(JsonObject user) {
        int role = Integer.MAX_VALUE;
        for (JsonElement value : user.getAsJsonArray("user_type")) {
            role = Math.min(role, value.getAsInt());
        }
        return role;
    }

    /** The data file's name of a user's most senior type. */
    private static String typeName(JsonObject user) {
        JsonObject type = Store.find("user_types", "user_value", String.valueOf(role(user)));
        return type == null ? "" : type.get("username").getAsString();
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
