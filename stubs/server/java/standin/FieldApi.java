package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in backend (for the tests and the start run): the field tasks. A user's day
 * holds the attendance task and the tasks the data file's "field_plan" gives the user, made in the
 * table "tasks" when the day is first listed; add-new-task adds a completed task for today. A task
 * keeps its report in the shape of the app's MyCalenderPojo.Details. The attendance task is done
 * when the day has a check-in, the office check-out when it has the final check-out (the shared
 * table "attendance"); complete-task of the other tasks comes here through AttendanceApi.
 */
public final class FieldApi {

    private static final String ATTENDANCE = "TaskAttendanceMarking", OFFICE = "TaskOfficeCheckout";
    private static final String[] TEXTS = {"remarks", "completed_at", "van_time", "fo", "fresh_unsold", "returned", "num_of_mres",
            "calls_done", "booking_status_fresh", "booking_status_renewals", "payment_status_cheques", "payment_status_card",
            "payment_status_online"};
    private static final String[] LISTS = {"publication_data", "competition_data", "vendor_offtake_data", "competition_offtake_data",
            "mre_present", "documents_uploaded"};
    private static final String[] MRE_COUNTS = {"num_of_mres", "calls_done", "booking_status_fresh", "booking_status_renewals",
            "payment_status_cheques", "payment_status_card", "payment_status_online"};

    public static void register(Router router) {
        router.get("/frs/api/task-listing-for-date/", FieldApi::listing);
        router.get("/frs/api/get-allowed-task-types/", FieldApi::taskTypes);
        router.post("/frs/api/add-new-task/", FieldApi::addNewTask);
        router.get("/location/api/get-allowed-centers/", FieldApi::centers);
        router.get("/frs/api/get-pps-of-center/", call -> Call.ok("pps", pick(Store.where("field_pps", "center", call.param("center")), "name", "code")));
        router.get("/frs/api/get-allowed-csps/", call -> Call.ok("csps", Store.table("field_csps")));
        router.get("/frs/api/get-allowed-vendors/", call -> Call.ok("vendors", Store.table("field_vendors")));
        router.get("/mre/api/get-allowed-mre/", call -> Call.ok("mres", Store.table("field_mres")));
        router.get("/publication/api/get-allowed-publications/", FieldApi::publications);
    }

    /** selected_date: the day's tasks grouped by type, with is_attendance_marked. */
    static Object listing(Call call) {
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("selected_date"));
        } catch (RuntimeException e) {
            return Call.fail("selected_date must be yyyy-MM-dd.", "msg");
        }
        List<JsonObject> rows = day(call.user(), date);
        JsonArray groups = new JsonArray();
        for (JsonElement element : Store.table("field_task_types")) {
            JsonObject type = element.getAsJsonObject();
            JsonArray tasks = new JsonArray();
            int completed = 0;
            for (JsonObject row : rows) {
                if (row.get("task_type_id").getAsInt() != type.get("id").getAsInt()) continue;
                JsonObject details = details(call.user(), row);
                if (details.get("is_completed").getAsBoolean()) completed++;
                JsonObject task = new JsonObject();
                task.add("task_type_id", type.get("id"));
                task.add("task_name", type.get("name"));
                task.addProperty("task_display_name", type.get("display").getAsString() + place(row));
                task.add("type_of_task", row.get("type_of_task"));
                task.add("details", details);
                tasks.add(task);
            }
            if (tasks.size() == 0) continue;
            JsonObject group = new JsonObject();
            group.add("task_type_id", type.get("id"));
            group.add("task_name", type.get("name"));
            group.add("task_display_name", type.get("display"));
            group.addProperty("total", tasks.size());
            group.addProperty("completed", completed);
            group.addProperty("not_completed", tasks.size() - completed);
            group.add("tasks", tasks);
            groups.add(group);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("selected_date", date.toString());
        reply.addProperty("is_attendance_marked", !AttendanceApi.day(call.userId(), date).isEmpty());
        reply.add("tasks", groups);
        return reply;
    }

    /** {vendors: [{id, name}]}: every type but the attendance, for a user allowed to add tasks. */
    static Object taskTypes(Call call) {
        JsonArray types = new JsonArray();
        for (JsonElement type : Store.table("field_task_types")) {
            if (mayAddTasks(call.user()) && !ATTENDANCE.equals(type.getAsJsonObject().get("name").getAsString())) {
                types.add(Store.pick(type.getAsJsonObject(), "id", "name"));
            }
        }
        return Call.ok("vendors", types);
    }

    /** A visit reported as it happens: a completed task of today, at the place the form names. */
    static Object addNewTask(Call call) {
        JsonObject type = Store.find("field_task_types", "id", call.param("task_type_id"));
        try {
            if (!mayAddTasks(call.user())) throw refusal("You are not allowed to add tasks.");
            if (type == null || ATTENDANCE.equals(type.get("name").getAsString())) throw refusal("Please choose a valid task type.");
            requireOpenDay(call.userId());
            JsonObject row = task(call.userId(), LocalDate.now(), type, "new");
            switch (type.get("name").getAsString()) {
                case "TaskDepoVisit":
                    if (!centreCodes(call).contains(call.param("center"))) throw refusal("Please select a valid depot.");
                    row.addProperty("center", call.param("center"));
                    if (call.param("pp") != null) {
                        if (Store.where("field_pps", "center", call.param("center")).stream().noneMatch(pp -> pp.get("code").getAsString().equals(call.param("pp")))) {
                            throw refusal("Please select a PP of the depot.");
                        }
                        row.addProperty("pp", call.param("pp"));
                    }
                    break;
                case "TaskCspVisit":
                    row.addProperty("csp", known("field_csps", call.param("csp"), "Please select a valid CSP."));
                    break;
                case "TaskVendorVisit":
                    row.addProperty("vendor", known("field_vendors", call.param("vendor"), "Please select a valid vendor."));
                    break;
            }
            if (text(call, "remarks").trim().isEmpty()) throw refusal("Please enter remarks.");
            complete(row, report(call, type.get("name").getAsString()));
            Store.insert("tasks", row);
        } catch (IllegalArgumentException e) {
            return Call.fail(e.getMessage(), "msg");
        }
        return Call.ok("msg", "Task added successfully.");
    }

    /**
     * complete-task with task_type_id and task_id (no attendance_type): the attendance task checks
     * the user in; another open task of today takes the posted report.
     */
    static Object completeTask(Call call) {
        JsonObject row = Store.find("tasks", "id", call.param("task_id"));
        try {
            if (row == null || !row.get("user_id").getAsString().equals(call.userId())
                    || !row.get("task_type_id").getAsString().equals(call.param("task_type_id"))) throw refusal("Unknown task.");
            if (!row.get("date").getAsString().equals(LocalDate.now().toString())) throw refusal("Only today's tasks can be completed.");
            String name = Store.find("field_task_types", "id", row.get("task_type_id").getAsString()).get("name").getAsString();
            if (ATTENDANCE.equals(name)) return AttendanceApi.mark(call, "checkin", false);
            if (row.get("is_completed").getAsBoolean()) throw refusal("This task is already completed.");
            requireOpenDay(call.userId());
            complete(row, report(call, name));
        } catch (IllegalArgumentException e) {
            return Call.fail(e.getMessage(), "msg");
        }
        return Call.ok("msg", "Task completed successfully.");
    }

    /** The centres of the user's agencies. */
    static Object centers(Call call) {
        Set<String> codes = centreCodes(call);
        List<JsonObject> centres = new ArrayList<>();
        for (JsonElement centre : Store.table("supply_centres")) {
            if (codes.contains(centre.getAsJsonObject().get("drop_point").getAsString())) centres.add(centre.getAsJsonObject());
        }
        return Call.ok("centers", pick(centres, "drop_point", "drop_point_name", "drop_point_stn"));
    }

    /** Each publication of the editions, once. */
    static Object publications(Call call) {
        JsonArray publications = new JsonArray();
        for (String name : publicationNames()) {
            JsonObject publication = new JsonObject();
            publication.addProperty("publication", name);
            publications.add(publication);
        }
        return Call.ok("publications", publications);
    }

    /** The user's tasks of a day; the attendance task and the plan's are made when first asked for. */
    private static List<JsonObject> day(JsonObject user, LocalDate date) {
        String userId = user.get("user_id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.where("tasks", "user_id", userId)) {
            if (row.get("date").getAsString().equals(date.toString())) rows.add(row);
        }
        if (rows.stream().noneMatch(row -> "pjp".equals(row.get("type_of_task").getAsString()))) {
            rows.add(0, Store.insert("tasks", task(userId, date, Store.find("field_task_types", "name", ATTENDANCE), "pjp")));
            for (JsonObject plan : Store.holding("field_plan", "users", Store.text(user, "username"))) {
                JsonObject row = task(userId, date, Store.find("field_task_types", "name", plan.get("task").getAsString()), "pjp");
                for (String place : new String[]{"center", "pp", "csp", "vendor"}) {
                    if (plan.has(place)) row.add(place, plan.get(place));
                }
                rows.add(Store.insert("tasks", row));
            }
        }
        return rows;
    }

    private static JsonObject task(String userId, LocalDate date, JsonObject type, String kind) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("date", date.toString());
        row.add("task_type_id", type.get("id"));
        row.addProperty("type_of_task", kind);
        row.addProperty("is_completed", false);
        return row;
    }

    private static void complete(JsonObject row, JsonObject report) {
        for (String key : report.keySet()) row.add(key, report.get(key));
        row.addProperty("is_completed", true);
        row.addProperty("completed_at", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
    }

    /** The task as MyCalenderPojo.Details: lists always present, places as objects. */
    private static JsonObject details(JsonObject user, JsonObject row) {
        JsonObject details = new JsonObject();
        details.add("task_id", row.get("id"));
        details.add("task_day", row.get("date"));
        JsonObject allocated = new JsonObject();
        allocated.add("code", user.get("username"));
        allocated.add("name", user.get("name"));
        details.add("allocated_to_user", allocated);
        for (String key : TEXTS) {
            if (row.has(key)) details.add(key, row.get(key));
        }
        for (String key : LISTS) details.add(key, row.has(key) ? row.get(key) : new JsonArray());
        if (row.has("center")) {
            JsonObject centre = Store.find("supply_centres", "drop_point", row.get("center").getAsString()), center = new JsonObject();
            center.add("code", centre.get("drop_point"));
            center.add("name", centre.get("drop_point_name"));
            center.add("stn", centre.get("drop_point_stn"));
            details.add("center", center);
        }
        if (row.has("pp")) details.add("pp", Store.pick(Store.find("field_pps", "code", row.get("pp").getAsString()), "code", "name"));
        if (row.has("csp")) details.add("csp", Store.find("field_csps", "code", row.get("csp").getAsString()));
        if (row.has("vendor")) details.add("vendor", Store.find("field_vendors", "code", row.get("vendor").getAsString()));
        List<JsonObject> attendance = AttendanceApi.day(row.get("user_id").getAsString(), LocalDate.parse(row.get("date").getAsString()));
        String name = Store.find("field_task_types", "id", row.get("task_type_id").getAsString()).get("name").getAsString();
        boolean completed = row.get("is_completed").getAsBoolean();
        if (ATTENDANCE.equals(name)) completed = !attendance.isEmpty();
        for (JsonObject checkout : attendance) {
            if (OFFICE.equals(name) && "1".equals(checkout.get("is_final_checkout").getAsString())) {
                completed = true;
                for (String count : AttendanceApi.FINAL_COUNTS) details.addProperty(count, Integer.parseInt(checkout.get(count).getAsString()));
                details.add("remarks", checkout.get("remarks"));
                try {
                    details.add("documents_uploaded", documents(checkout.has("documents_uploaded") ? checkout.get("documents_uploaded").getAsString() : null));
                } catch (IllegalArgumentException e) {
                    // The check-out's documents that aren't known are left out.
                }
            }
        }
        details.addProperty("is_completed", completed);
        return details;
    }

    /** The posted report of a task in the shape of Details; a refusal as IllegalArgumentException. */
    private static JsonObject report(Call call, String name) {
        JsonObject report = new JsonObject();
        report.addProperty("remarks", text(call, "remarks"));
        report.add("documents_uploaded", documents(call.param("documents_uploaded")));
        switch (name) {
            case "TaskDepoVisit":
                for (String key : new String[]{"van_time", "fo", "fresh_unsold", "returned"}) report.addProperty(key, text(call, key));
                break;
            case "TaskCspVisit":
                report.add("publication_data", entries(call.param("publication_data"), "publication", "data"));
                report.add("competition_data", entries(call.param("competition_data"), "competition", "data"));
                break;
            case "TaskVendorVisit":
                report.add("vendor_offtake_data", entries(call.param("vendor_offtake_data"), "publication", "offtake", "subscription", "line", "returned"));
                report.add("competition_offtake_data", entries(call.param("competition_offtake_data"), "competition", "offtake"));
                break;
            case "TaskMreMeetingVisit":
                JsonArray present = new JsonArray();
                for (JsonElement code : data(call.param("mres"))) present.add(Store.find("field_mres", "code", known("field_mres", code.getAsString(), "Unknown MRE.")));
                if (present.size() == 0) throw refusal("Please select some MRE's");
                report.add("mre_present", present);
                for (String count : MRE_COUNTS) report.addProperty(count, "" + count(call.param(count)));
                break;
            case "TaskCall":
            case "TaskSocietyVisit":
                if (text(call, "remarks").trim().isEmpty()) throw refusal("Please enter remarks.");
                break;
            default:
                throw refusal("This task can't be reported here.");
        }
        return report;
    }

    /**
     * Posted {"data":[...]} entries: a publication by its name or a competition by competition_id,
     * each allowed, with whole-number counts; a competition is kept by its name.
     */
    private static JsonArray entries(String posted, String nameKey, String... counts) {
        JsonArray kept = new JsonArray();
        for (JsonElement element : data(posted)) {
            JsonObject entry = element.getAsJsonObject(), row = new JsonObject();
            if ("publication".equals(nameKey)) {
                String publication = Store.text(entry, "publication");
                if (!publicationNames().contains(publication)) throw refusal("Unknown publication.");
                row.addProperty("publication", publication);
            } else {
                row.add("competition", competitionName(Store.text(entry, "competition_id")));
            }
            for (String count : counts) row.addProperty(count, count(entry.has(count) ? entry.get(count).getAsString() : null));
            kept.add(row);
        }
        return kept;
    }

    /** The "data" array of a posted {"data":[...]}; none when nothing was posted. */
    private static JsonArray data(String posted) {
        if (posted == null || posted.trim().isEmpty()) return new JsonArray();
        try {
            return new JsonParser().parse(posted).getAsJsonObject().getAsJsonArray("data");
        } catch (RuntimeException e) {
            throw refusal("Please send the entries as {\"data\":[...]}.");
        }
    }

    /** The uploaded documents whose ids are posted, as [{file_name, document_type}]. */
    private static JsonArray documents(String posted) {
        JsonArray documents = new JsonArray();
        for (JsonElement id : data(posted)) {
            JsonObject document = Store.find("documents", "id", id.getAsString());
            if (document == null) throw refusal("Unknown document.");
            documents.add(Store.pick(document, "file_name", "document_type"));
        }
        return documents;
    }

    private static JsonElement competitionName(String id) {
        JsonObject competition = LeadApi.lookup("competitions", "id", id);
        if (competition == null) throw refusal("Unknown competition.");
        return competition.get("competition_name");
    }

    private static Set<String> publicationNames() {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement edition : Store.table("supply_editions")) names.add(edition.getAsJsonObject().get("publication_name").getAsString());
        return names;
    }

    private static Set<String> centreCodes(Call call) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject agency : SupplyApi.agencies(call)) {
            for (JsonElement centre : agency.getAsJsonArray("centres")) codes.add(centre.getAsString());
        }
        return codes;
    }

    /** Tasks are reported between the day's check-in and its final check-out. */
    private static void requireOpenDay(String userId) {
        List<JsonObject> today = AttendanceApi.day(userId, LocalDate.now());
        if (today.isEmpty()) throw refusal("Please check in first.");
        if (AttendanceApi.hasFinalCheckout(today)) throw refusal("You have already done the final check-out for today.");
    }

    private static boolean mayAddTasks(JsonObject user) {
        return user.getAsJsonArray("permissions").contains(new JsonPrimitive("allow_add_task"));
    }

    /** " - " and the name of the task's place, or nothing. */
    private static String place(JsonObject row) {
        if (row.has("center")) return " - " + Store.find("supply_centres", "drop_point", row.get("center").getAsString()).get("drop_point_name").getAsString();
        for (String table : new String[]{"csp", "vendor"}) {
            if (row.has(table)) return " - " + Store.find("field_" + table + "s", "code", row.get(table).getAsString()).get("name").getAsString();
        }
        return "";
    }

    private static String known(String table, String code, String refusal) {
        if (Store.find(table, "code", code) == null) throw refusal(refusal);
        return code;
    }

    private static int count(String text) {
        try {
            int count = Integer.parseInt(text.trim());
            if (count >= 0) return count;
        } catch (RuntimeException e) {
            // refused below
        }
        throw refusal("Please enter valid counts.");
    }

    private static String text(Call call, String key) {
        return call.param(key) == null ? "" : call.param(key);
    }

    private static JsonArray pick(List<JsonObject> rows, String... keys) {
        JsonArray picked = new JsonArray();
        for (JsonObject row : rows) picked.add(Store.pick(row, keys));
        return picked;
    }

    private static IllegalArgumentException refusal(String msg) {
        return new IllegalArgumentException(msg);
    }
}
