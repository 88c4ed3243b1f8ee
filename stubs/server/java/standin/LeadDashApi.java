/*
 * Builds the lead, attendance and follow-up dashboards and the area filter lists at request time,
 * from the stored "users", "leads", "attendance" and "followups" rows and the "lead_dashboard"
 * master. Every dashboard first keeps the active users of the caller's team whose main centre
 * matches each area kind the request names; inAreas does the same check for the lead and follow-up
 * listings. A user's areas come from the master row whose main_center equals the user's
 * main_center_id, and with no such row any area filter drops that user. Lead tables total calls
 * and bookings per user over today, month-to-date or year-to-date and keep users within the
 * productivity bounds. Attendance places each first check-in of a day in one of five slots by its
 * local time. Follow-ups that are still open are bucketed by how many days their due date lies
 * before the selected date.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in backend (for the tests and the start run): the lead, attendance and
 * follow-up dashboards, each computed from the stored records: the calls of "leads" (see
 * /work/shared/notes/calls-contract.md), the check-ins of "attendance" (rows of helper
 * "attendance": user_id, date, attendance_type, time in UTC, lat, lng) and the open "followups". The master
 * data is the data file's "lead_dashboard": the lead tables, the follow-up tables, and each main
 * centre's place (lat, lng) and areas (bu, location, city, region, zone), which allowed-filters
 * offers and every dashboard (and the lead and follow-up listings) filters users by; each
 * dashboard counts the signed-in user's team (Call.team()).
 */
public final class LeadDashApi {

    /** The user_value of a CRE; every other user is an employee ("Others", "CI"). */
    private static final int CRE = 22;
    private static final String[] AREA_KINDS = {"bu", "location", "city", "region", "zone", "main_center"};
    /** Ends of the check-in slots 1 to 4 (array_period); slot 5 is from 06:00. */
    private static final LocalTime[] SLOT_ENDS = {LocalTime.of(4, 30), LocalTime.of(5, 0), LocalTime.of(5, 30), LocalTime.of(6, 0)};

    public static void register(Router router) {
        router.get("/api/dashboard/allowed-lead-tables/", LeadDashApi::allowedTables);
        router.get("/api/dashboard/lead-dashboard-data/", LeadDashApi::leadDashboard);
        router.get("/api/dashboard/get-attendance-dashboard-data/", LeadDashApi::attendanceDashboard);
        router.get("/mre/api/followup-dashboard/", LeadDashApi::followUpDashboard);
        router.get("/api/allowed-filters/", LeadDashApi::allowedFilters);
    }

    private static JsonObject master() {
        return Store.map("lead_dashboard");
    }

    private static JsonObject area(JsonObject user) {
        for (JsonElement area : master().getAsJsonArray("areas")) {
            if (area.getAsJsonObject().get("main_center").getAsString().equals(user.get("main_center_id").getAsString()))
                return area.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static boolean isCre(JsonObject user) {
        return user.getAsJsonArray("user_type").get(0).getAsInt() == CRE;
    }

    /** Whether the user's main centre lies in every area kind the call names. */
    static boolean inAreas(Call call, JsonObject user) {
        JsonObject area = area(user);
        boolean in = true;
        for (String kind : AREA_KINDS) {
            in &= call.params(kind).isEmpty() || (area.has(kind) && call.params(kind).contains(area.get(kind).getAsString()));
        }
        return in;
    }

    /** The active users of the signed-in user's team (Call.team()) whose main centre lies in every area kind the call names. */
    private static List<JsonObject> users(Call call) {
        Set<String> team = call.team();
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement element : Store.table("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("is_active").getAsBoolean() && team.contains(Store.text(user, "user_id")) && inAreas(call, user))
                users.add(user);
        }
        return users;
    }

    /** {success, bu, location, city, region, zone, main_center: [{id, name}]}, from the main centres' areas. */
    static Object allowedFilters(Call call) {
        JsonObject reply = Call.ok();
        for (String kind : AREA_KINDS) {
            Map<String, String> values = new LinkedHashMap<>();
            for (JsonElement area : master().getAsJsonArray("areas")) {
                values.put(area.getAsJsonObject().get(kind).getAsString(), area.getAsJsonObject().get(kind + "_name").getAsString());
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> value : values.entrySet()) {
                list.add(item(value.getKey(), value.getValue()));
            }
            reply.add(kind, list);
        }
        return reply;
    }

    private static JsonObject item(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    /** {success, data: every table, pre_selected: the ones shown by default}. */
    static Object allowedTables(Call call) {
        JsonArray data = new JsonArray(), preSelected = new JsonArray();
        for (JsonElement table : master().getAsJsonArray("tables")) {
            JsonObject item = item(table.getAsJsonObject().get("id").getAsString(), table.getAsJsonObject().get("name").getAsString());
            data.add(item);
            if (table.getAsJsonObject().get("pre_selected").getAsBoolean())
                preSelected.add(item);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.add("pre_selected", preSelected);
        return reply;
    }

    /** The names of the publications of the call's publication ids (lead_masters). */
    private static List<String> publicationNames(Call call) {
        List<String> names = new ArrayList<>();
        for (String id : call.params("publication")) {
            JsonObject publication = LeadApi.lookup("publication", "id", id);
            if (publication != null)
                names.add(publication.get("name").getAsString());
        }
        return names;
    }

    /**
     * group (today, mtd or ytd, up to date or today), table (repeatable; none gives the
     * pre-selected ones), productivity_parameter (none: bookings per 100 calls, 1: bookings a day,
     * 2: calls a day), min_productivity and max_productivity, the calls' publication, scheme,
     * gift_status and added_by_user_type, and the area kinds: each table a group of records.
     */
    static Object leadDashboard(Call call) {
        LocalDate to = call.date("date");
        String group = String.valueOf(call.param("group"));
        if (to == null || !group.matches("today|mtd|ytd"))
            return Call.fail("Please give the group (today, mtd or ytd) and a date as yyyy-MM-dd.");
        LocalDate from = group.equals("today") ? to : group.equals("mtd") ? to.withDayOfMonth(1) : to.withDayOfYear(1);
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        List<String> publications = publicationNames(call);
        String parameter = String.valueOf(call.param("productivity_parameter"));
        float min = call.param("min_productivity") == null ? 0 : Float.parseFloat(call.param("min_productivity"));
        float max = call.param("max_productivity") == null ? Float.MAX_VALUE : Float.parseFloat(call.param("max_productivity"));

        JsonArray cres = new JsonArray(), others = new JsonArray();
        int[] calls = new int[2], bookings = new int[2];
        int creCount = 0, creCalling = 0;
        for (JsonObject user : users(call)) {
            int userCalls = 0, userBookings = 0;
            for (JsonObject lead : Store.where("leads", "added_by_id", user.get("user_id").getAsString())) {
                LocalDate added = LocalDate.parse(lead.get("created_on").getAsString().substring(0, 10));
                if (added.isBefore(from) || added.isAfter(to) || !LeadApi.matches(call, "scheme", lead.get("scheme_id"))
                        || !LeadApi.matches(call, "gift_status", lead.get("gift_status")) || !LeadApi.matches(call, "added_by_user_type", lead.get("added_by_user_type"))
                        || (!call.params("publication").isEmpty() && (!lead.has("publication") || lead.get("publication").isJsonNull()
                        || !publications.contains(lead.get("publication").getAsString()))))
                    continue;
                userCalls++;
                if (lead.get("is_interested").getAsInt() == 1)
                    userBookings++;
            }
            float productivity = parameter.equals("1") ? (float) userBookings / days : parameter.equals("2") ? (float) userCalls / days
                    : userCalls == 0 ? 0 : userBookings * 100f / userCalls;
            if (productivity < min || productivity > max)
                continue;
            JsonObject record = new JsonObject();
            record.addProperty("row_head", user.get("name").getAsString());
            record.addProperty("count_calls", String.valueOf(userCalls));
            record.addProperty("count_bookings", String.valueOf(userBookings));
            record.addProperty("productivity", String.format(Locale.US, "%.1f", productivity));
            record.addProperty("user_id", user.get("user_id").getAsString());
            int kind = isCre(user) ? 0 : 1;
            (kind == 0 ? cres : others).add(record);
            calls[kind] += userCalls;
            bookings[kind] += userBookings;
            if (kind == 0) {
                creCount++;
                if (userCalls > 0)
                    creCalling++;
            }
        }

        List<String> tables = call.params("table");
        JsonArray data = new JsonArray();
        for (JsonElement element : master().getAsJsonArray("tables")) {
            JsonObject table = element.getAsJsonObject();
            if (tables.isEmpty() ? !table.get("pre_selected").getAsBoolean() : !tables.contains(table.get("id").getAsString()))
                continue;
            JsonArray records = new JsonArray();
            String name = table.get("name").getAsString();
            if (name.equals("Calls Data")) {
                records.add(totals("Calls", calls));
                records.add(totals("Bookings", bookings));
            } else if (name.equals("On Ground CRE")) {
                records.add(single("CREs", creCount));
                records.add(single("CREs calling", creCalling));
            } else {
                records = name.equals("CRE") ? cres : others;
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.add("record", records);
            data.add(item);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("record_head", group.equals("today") ? "Today: " + to : group.toUpperCase(Locale.US) + ": " + from + " to " + to);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject totals(String rowHead, int[] counts) {
        JsonObject record = new JsonObject();
        record.addProperty("row_head", rowHead);
        record.addProperty("count_cre", String.valueOf(counts[0]));
        record.addProperty("count_employee", String.valueOf(counts[1]));
        record.addProperty("count_total", String.valueOf(counts[0] + counts[1]));
        return record;
    }

    private static JsonObject single(String rowHead, int count) {
        JsonObject record = new JsonObject();
        record.addProperty("row_head", rowHead);
        record.addProperty("count", String.valueOf(count));
        return record;
    }

    /** The user's check-ins of a day, oldest first. */
    private static List<JsonObject> checkIns(JsonObject user, LocalDate date) {
        List<JsonObject> rows = AttendanceApi.day(user.get("user_id").getAsString(), date);
        rows.removeIf(row -> !row.get("attendance_type").getAsString().equals("checkin"));
        rows.sort((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString()));
        return rows;
    }

    private static LocalTime localTime(JsonObject row) {
        return Instant.parse(row.get("time").getAsString()).atZone(ZoneId.systemDefault()).toLocalTime().withNano(0);
    }

    /** The check-in slot (1 to 5) of a time of day. */
    private static int slot(LocalTime time) {
        int slot = 1;
        while (slot < 5 && !time.isBefore(SLOT_ENDS[slot - 1])) {
            slot++;
        }
        return slot;
    }

    /** Whether a check-in lies within range_km of the user's main centre. */
    private static boolean inRange(JsonObject user, JsonObject checkIn) {
        JsonObject area = area(user);
        if (!area.has("lat"))
            return false;
        double lat1 = Math.toRadians(area.get("lat").getAsDouble()), lat2 = Math.toRadians(checkIn.get("lat").getAsDouble());
        double dLng = Math.toRadians(checkIn.get("lng").getAsDouble() - area.get("lng").getAsDouble());
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return km <= master().get("range_km").getAsDouble();
    }

    /** A label with its present and total users and the present users of each slot. */
    private static class Count {
        final JsonObject json = new JsonObject();
        int present, total;
        final int[] slots = new int[5];

        Count(String key, String name) {
            json.addProperty(key, name);
        }

        JsonObject done() {
            json.addProperty("total_present", present);
            json.addProperty("total_users", total);
            for (int i = 0; i < 5; i++) {
                json.addProperty("period_" + (i + 1), String.valueOf(slots[i]));
            }
            return json;
        }
    }

    private static Count count(Map<String, Count> counts, String key, String name) {
        if (!counts.containsKey(name))
            counts.put(name, new Count(key, name));
        return counts.get(name);
    }

    /**
     * period_selection (ftd or mtd), selected_date (today when empty), selected_period (a check-in
     * slot, 0 for any), is_checkin_in_range (all, yes, no: within range of the main centre),
     * is_filter_on_cot (all, on-time: before 05:30, late) and the area kinds. FTD: the present
     * users (first check-in passing the filters) and the absent ones (no check-in) of each user
     * type, with slot counts per user type, BU and location; MTD: each user's present days,
     * Sundays and days per slot from the 1st of the month.
     */
    static Object attendanceDashboard(Call call) {
        LocalDate date = call.date("selected_date");
        String range = String.valueOf(call.param("is_checkin_in_range")), cot = String.valueOf(call.param("is_filter_on_cot"));
        int period;
        try {
            period = Integer.parseInt(String.valueOf(call.param("selected_period")));
        } catch (NumberFormatException e) {
            period = -1;
        }
        if (date == null || period < 0 || period > 5)
            return Call.fail("Please give selected_date as yyyy-MM-dd and selected_period from 0 to 5.");
        boolean mtd = "mtd".equals(call.param("period_selection"));

        Map<String, Count> summary = new LinkedHashMap<>(), bu = new LinkedHashMap<>(), location = new LinkedHashMap<>();
        Map<String, JsonArray> present = new LinkedHashMap<>(), absent = new LinkedHashMap<>();
        for (JsonElement type : Store.table("user_types")) {
            String name = type.getAsJsonObject().get("username").getAsString();
            present.put(name, new JsonArray());
            absent.put(name, new JsonArray());
        }
        for (JsonObject user : users(call)) {
            String group = Store.text(Store.find("user_types", "user_value", user.getAsJsonArray("user_type").get(0).getAsString()), "username");
            JsonObject area = area(user);
            Count[] counts = {count(summary, "display_name", group), count(bu, "name", area.has("bu_name") ? area.get("bu_name").getAsString() : "-"),
                    count(location, "name", area.has("location_name") ? area.get("location_name").getAsString() : "-")};
            JsonObject detail = new JsonObject();
            detail.add("id", user.get("user_id"));
            detail.add("name", user.get("name"));
            if (mtd) {
                int presentDays = 0, sundays = 0;
                int[] slots = new int[5];
                for (LocalDate day = date.withDayOfMonth(1); !day.isAfter(date); day = day.plusDays(1)) {
                    List<JsonObject> rows = checkIns(user, day);
                    if (day.getDayOfWeek() == DayOfWeek.SUNDAY)
                        sundays++;
                    if (!rows.isEmpty()) {
                        presentDays++;
                        slots[slot(localTime(rows.get(0))) - 1]++;
                    }
                }
                detail.addProperty("present_days", presentDays);
                detail.addProperty("total_weekly_off_days", sundays);
                for (int i = 0; i < 5; i++) {
                    detail.addProperty("period_" + (i + 1), String.valueOf(slots[i]));
                }
                present.get(group).add(detail);
                continue;
            }
            for (Count count : counts) {
                count.total++;
            }
            List<JsonObject> rows = checkIns(user, date);
            if (rows.isEmpty()) {
                absent.get(group).add(detail);
                continue;
            }
            LocalTime first = localTime(rows.get(0));
            int slot = slot(first);
            if ((period > 0 && slot != period) || (cot.equals("on-time") && slot > 3) || (cot.equals("late") && slot <= 3)
                    || (range.equals("yes") && !inRange(user, rows.get(0))) || (range.equals("no") && inRange(user, rows.get(0))))
                continue;
            for (Count count : counts) {
                count.present++;
                count.slots[slot - 1]++;
            }
            detail.addProperty("cot", first.toString().length() == 5 ? first + ":00" : first.toString());
            detail.addProperty("is_late", slot > 3);
            detail.addProperty("is_too_late", slot == 5);
            JsonArray sessions = new JsonArray();
            JsonObject session = null;
            for (JsonObject row : AttendanceApi.day(user.get("user_id").getAsString(), date)) {
                if (row.get("attendance_type").getAsString().equals("checkin") || session == null) {
                    session = new JsonObject();
                    sessions.add(session);
                }
                session.add(row.get("attendance_type").getAsString(), row.get("time"));
            }
            detail.add("attendance_details", sessions);
            present.get(group).add(detail);
        }

        JsonArray summaryResult = new JsonArray(), detailed = new JsonArray(), others = new JsonArray();
        for (Count count : summary.values()) {
            String group = count.json.get("display_name").getAsString();
            summaryResult.add(count.done());
            JsonObject presentGroup = new JsonObject();
            presentGroup.addProperty("display_name", group);
            presentGroup.addProperty("total_present", count.present);
            presentGroup.addProperty("total_users", count.total);
            presentGroup.add("user_details", present.get(group));
            detailed.add(presentGroup);
            JsonObject absentGroup = new JsonObject();
            absentGroup.addProperty("other_display_name", group);
            absentGroup.addProperty("total_not_present", absent.get(group).size());
            absentGroup.addProperty("total_users", count.total);
            absentGroup.add("other_user_details", absent.get(group));
            others.add(absentGroup);
        }
        JsonObject result = new JsonObject();
        result.add("summary_result", summaryResult);
        result.add("detailed_result", detailed);
        result.add("others_result", others);
        result.add("bu", done(bu));
        result.add("location", done(location));
        return Call.ok("result", result);
    }

    private static JsonArray done(Map<String, Count> counts) {
        JsonArray list = new JsonArray();
        for (Count count : counts.values()) {
            list.add(count.done());
        }
        return list;
    }

    /**
     * selected_date (today when empty) and table (a follow-up table's id, the first when absent):
     * the open follow-ups of the team's employees (ci) and CREs (cri), one row per user or per
     * main centre, counted by due date: pending (due that day), expired 1-2, 3-5, 6-10 and more
     * than 10 days before, not yet due, and their sum.
     */
    static Object followUpDashboard(Call call) {
        LocalDate date = call.date("selected_date");
        JsonArray mappings = master().getAsJsonArray("followup_tables");
        JsonObject table = mappings.get(0).getAsJsonObject();
        for (JsonElement mapping : mappings) {
            if (mapping.getAsJsonObject().get("id").getAsString().equals(call.param("table")))
                table = mapping.getAsJsonObject();
        }
        if (date == null || (!LeadApi.empty(call.param("table")) && !table.get("id").getAsString().equals(call.param("table")))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("message", "Unknown date or table.");
            return reply;
        }
        boolean byCentre = table.get("id").getAsString().equals("2");
        Map<String, int[]> ci = new LinkedHashMap<>(), cri = new LinkedHashMap<>();
        Set<String> team = call.team();
        for (JsonElement element : Store.table("followups")) {
            JsonObject followUp = element.getAsJsonObject();
            JsonObject user = Store.find("users", "user_id", followUp.get("user_id").getAsString());
            if (user == null || !team.contains(Store.text(user, "user_id")) || followUp.get("is_completed").getAsBoolean())
                continue;
            String row = user.get(byCentre ? "main_center" : "name").getAsString();
            Map<String, int[]> rows = isCre(user) ? cri : ci;
            if (!rows.containsKey(row))
                rows.put(row, new int[6]);
            long late = ChronoUnit.DAYS.between(LocalDate.parse(followUp.get("follow_up_date").getAsString()), date);
            rows.get(row)[late < 0 ? 5 : late == 0 ? 0 : late <= 2 ? 1 : late <= 5 ? 2 : late <= 10 ? 3 : 4]++;
        }
        JsonObject reply = Call.ok();
        reply.add("data_type", table.get("name"));
        reply.add("ci", rows(ci));
        reply.add("cri", rows(cri));
        reply.add("mapping", mappings);
        return reply;
    }

    private static JsonArray rows(Map<String, int[]> rows) {
        String[] keys = {"pending", "expired_in_0_to_2_days", "expired_in_2_to_5_days", "expired_in_5_to_10_days", "expired_more_than_10_days", "no_due"};
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> row : rows.entrySet()) {
            JsonObject cre = new JsonObject();
            cre.addProperty("name", row.getKey());
            int sum = 0;
            for (int i = 0; i < keys.length; i++) {
                cre.addProperty(keys[i], String.valueOf(row.getValue()[i]));
                sum += row.getValue()[i];
            }
            cre.addProperty("sum", String.valueOf(sum));
            list.add(cre);
        }
        return list;
    }
}
