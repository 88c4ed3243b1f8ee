package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in backend (for the tests and the start run): the attendance area. Every
 * check-in and check-out is a row of the shared table "attendance" (see
 * /work/shared/notes/attendance-contract.md): the complete-task params as posted plus id, user_id,
 * date (the local day) and time (UTC). Leave is kept in "leaves": {id, user_id, date, leave_type,
 * leave_name}.
 */
public final class AttendanceApi {

    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final String[] FINAL_COUNTS = {"bookings_cheques_count", "bookings_card_count", "bookings_wallet_count",
            "bookings_online_count", "bookings_cash_amount"};
    private static final String[] KEPT = {"attendance_type", "lat", "lng", "address", "task_type", "remarks", "documents_uploaded"};

    public static void register(Router router) {
        router.get("/frs/api/is-user-checked-in/", AttendanceApi::isUserCheckedIn);
        router.post("/frs/api/complete-task/", AttendanceApi::completeTask);
        router.get("/frs/api/get-attendance", AttendanceApi::getAttendance);
        router.post("/attendance/api/mark-leave/", AttendanceApi::markLeave);
    }

    /** The user's rows of "attendance" for one day, oldest first. */
    public static List<JsonObject> day(String userId, LocalDate date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.where("attendance", "user_id", userId)) {
            if (row.get("date").getAsString().equals(date.toString())) rows.add(row);
        }
        return rows;
    }

    static Object isUserCheckedIn(Call call) {
        List<JsonObject> today = day(call.userId(), LocalDate.now());
        JsonObject details = new JsonObject();
        details.addProperty("is_checked_in", isCheckedIn(today));
        details.addProperty("is_final_checkout", hasFinalCheckout(today));
        JsonObject reply = Call.ok();
        reply.addProperty("is_error", false);
        reply.add("details", details);
        return reply;
    }

    /**
     * attendance_type checkin|checkout, is_final_checkout, lat, lng, address, task_type; a final
     * check-out also carries remarks, the bookings_* counts and documents_uploaded. Without
     * attendance_type it is a field task (task_type_id and task_id), completed by the field-task area.
     */
    static Object completeTask(Call call) {
        String type = call.param("attendance_type");
        if (type == null) {
            return FieldApi.completeTask(call);
        }
        return mark(call, type, "1".equals(call.param("is_final_checkout")));
    }

    /** Records a check-in or check-out of the signed-in user at the call's lat, lng and address. */
    public static JsonObject mark(Call call, String type, boolean isFinal) {
        if (!"checkin".equals(type) && !"checkout".equals(type)) return failure("Unknown attendance type.");
        if (!isNumber(call.param("lat")) || !isNumber(call.param("lng"))) return failure("Location is required.");
        List<JsonObject> today = day(call.userId(), LocalDate.now());
        boolean checkedIn = isCheckedIn(today);
        if (hasFinalCheckout(today)) return failure("You have already done the final check-out for today.");
        if ("checkin".equals(type) && checkedIn) return failure("You are already checked in.");
        if ("checkout".equals(type) && !checkedIn) return failure("Please check in first.");

        JsonObject row = new JsonObject();
        for (String key : KEPT) {
            if (call.param(key) != null) row.addProperty(key, call.param(key));
        }
        row.addProperty("attendance_type", type);
        row.addProperty("is_final_checkout", isFinal ? "1" : "0");
        if (isFinal) {
            for (String count : FINAL_COUNTS) {
                if (!isCount(call.param(count))) return failure("Please enter a valid " + count.replace('_', ' ') + ".");
                row.addProperty(count, call.param(count).trim());
            }
        }
        row.addProperty("user_id", call.userId());
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("time", UTC_TIME.format(Instant.now()));
        Store.insert("attendance", row);
        return Call.ok("msg", "checkin".equals(type) ? "Checked in successfully." : isFinal ? "Final check-out done." : "Checked out successfully.");
    }

    /**
     * from_date, to_date (yyyy-MM-dd), optional details=1 and user_id: each day up to today with
     * is_present (a check-in that day), its check-in/check-out pairs, and the hours worked over the
     * closed pairs, averaged over the days present.
     */
    static Object getAttendance(Call call) {
        String userId = call.param("user_id") == null ? call.userId() : call.param("user_id");
        if (Store.find("users", "user_id", userId) == null) return failure("No such user.");
        LocalDate from, to;
        try {
            from = LocalDate.parse(call.param("from_date"));
            to = LocalDate.parse(call.param("to_date"));
        } catch (Exception e) {
            return failure("from_date and to_date must be yyyy-MM-dd.");
        }
        if (to.isAfter(LocalDate.now())) to = LocalDate.now();
        boolean withDetails = "1".equals(call.param("details"));
        JsonArray days = new JsonArray();
        int present = 0;
        Duration worked = Duration.ZERO;
        for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
            JsonArray pairs = new JsonArray();
            JsonObject pair = null;
            for (JsonObject row : day(userId, date)) {
                if ("checkin".equals(row.get("attendance_type").getAsString()) || pair == null) {
                    pair = new JsonObject();
                    pairs.add(pair);
                }
                pair.add(row.get("attendance_type").getAsString(), detail(row));
                if (pair.has("checkin") && pair.has("checkout")) {
                    worked = worked.plus(Duration.between(Instant.parse(pair.getAsJsonObject("checkin").get("time").getAsString()),
                            Instant.parse(pair.getAsJsonObject("checkout").get("time").getAsString())));
                }
            }
            boolean isPresent = pairs.size() > 0;
            if (isPresent) present++;
            JsonObject entry = new JsonObject();
            entry.addProperty("date", date.toString());
            entry.addProperty("is_present", isPresent);
            if (withDetails) entry.add("details", pairs);
            days.add(entry);
        }
        JsonObject hours = new JsonObject();
        hours.addProperty("hours_worked", hoursText(worked));
        hours.addProperty("avg_working_hours", hoursText(present == 0 ? Duration.ZERO : worked.dividedBy(present)));
        hours.addProperty("present_count", String.valueOf(present));
        JsonObject reply = Call.ok();
        reply.addProperty("is_error", false);
        reply.add("attendance", days);
        reply.add("avg_working_hours", hours);
        return reply;
    }

    /**
     * leave_type (the position in "leave_types", from 1), from, to (yyyy-MM-dd): marks leave on
     * each day of the range that has neither a check-in nor leave already, and tells each day's
     * status.
     */
    static Object markLeave(Call call) {
        JsonArray types = Store.table("leave_types");
        int type;
        LocalDate from, to;
        try {
            type = Integer.parseInt(call.param("leave_type"));
            from = LocalDate.parse(call.param("from"));
            to = LocalDate.parse(call.param("to"));
        } catch (Exception e) {
            return failure("Please give a leave type and dates as yyyy-MM-dd.");
        }
        if (type < 1 || type > types.size()) return failure("Unknown leave type.");
        if (from.isAfter(to)) return failure("The start date is after the end date.");
        String userId = call.userId(), name = types.get(type - 1).getAsString();
        JsonArray dayWise = new JsonArray();
        int marked = 0;
        for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
            String status;
            if (!day(userId, date).isEmpty()) {
                status = "Present, not marked";
            } else if (onLeave(userId, date)) {
                status = "Already on leave";
            } else {
                JsonObject leave = new JsonObject();
                leave.addProperty("user_id", userId);
                leave.addProperty("date", date.toString());
                leave.addProperty("leave_type", type);
                leave.addProperty("leave_name", name);
                Store.insert("leaves", leave);
                status = name + " marked";
                marked++;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("day", date.toString());
            entry.addProperty("status", status);
            dayWise.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("day_wise", dayWise);
        JsonObject reply = marked > 0 ? Call.ok() : failure("No day of this range could be marked.");
        reply.addProperty("msg", marked > 0 ? "Leave marked for " + marked + " day(s)." : reply.get("msg").getAsString());
        reply.add("result", result);
        return reply;
    }

    private static boolean onLeave(String userId, LocalDate date) {
        for (JsonObject leave : Store.where("leaves", "user_id", userId)) {
            if (leave.get("date").getAsString().equals(date.toString())) return true;
        }
        return false;
    }

    /** Whether the day's last row is a check-in. */
    private static boolean isCheckedIn(List<JsonObject> rows) {
        return !rows.isEmpty() && "checkin".equals(rows.get(rows.size() - 1).get("attendance_type").getAsString());
    }

    static boolean hasFinalCheckout(List<JsonObject> rows) {
        for (JsonObject row : rows) {
            if ("1".equals(row.get("is_final_checkout").getAsString())) return true;
        }
        return false;
    }

    /** A row in the form the app reads a check-in or check-out. */
    private static JsonObject detail(JsonObject row) {
        JsonObject detail = new JsonObject();
        detail.addProperty("added_from_address", Store.text(row, "address"));
        detail.add("added_from_lat", row.get("lat"));
        detail.add("added_from_lon", row.get("lng"));
        detail.add("time", row.get("time"));
        detail.add("type", row.get("attendance_type"));
        return detail;
    }

    private static String hoursText(Duration duration) {
        return String.format("%d:%02d", duration.toHours(), duration.toMinutes() % 60);
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isCount(String text) {
        try {
            return Integer.parseInt(text.trim()) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** {"success": false, "msg": msg}, the form the attendance screens read a refusal in. */
    private static JsonObject failure(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("msg", msg);
        return reply;
    }
}
