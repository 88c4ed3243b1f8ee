package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the stand-in backend (for the tests and the start run): the supply/unsold dashboard,
 * computed from the orders that add-order stored ("orders") by the signed-in user and the users
 * who report to them: figures by publication, edition, centre or agency for a date and the month up to it, and
 * the unsold copies per day, month or year for the chart.
 */
public final class DashboardApi {

    /**
     * A dashboard table's name, the order field it groups by, and for a code the master table,
     * code and name keys that give its name.
     */
    private static final String[][] TABLES = {{"Publication", "publication"},
            {"Edition", "edition", "supply_editions", "edition_code", "edition_name"},
            {"Centre", "centre", "supply_centres", "drop_point", "drop_point_name"},
            {"Agency", "agency", "supply_agencies", "agecny_code", "agency_name"}};
    /** The tables of a dashboard asked for without table_name, from the widest level down. */
    private static final String[] LEVELS = {"Centre", "Agency", "Publication"};

    public static void register(Router router) {
        router.get("/api/dashboard/", DashboardApi::dashboard);
        router.get("/api/dashboard/graph-data/", DashboardApi::graph);
    }

    /**
     * GET ?table_name=Publication (repeatable; none gives every level) &date=yyyy-MM-dd (default
     * today): per table, one row per name with the date's and the month-to-date figures.
     */
    private static Object dashboard(Call call) {
        LocalDate date = call.date("date");
        List<String> tables = call.params("table_name").isEmpty() ? List.of(LEVELS) : call.params("table_name");
        List<JsonObject> orders = orders(call, date.withDayOfMonth(1), date);
        JsonArray result = new JsonArray();
        for (String name : tables) {
            String[] table = table(name);
            if (table == null) return Call.fail("Unknown table_name " + name);
            Map<String, Row> rows = new TreeMap<>();
            for (JsonObject order : orders) {
                String code = Store.text(order, table[1]);
                Row row = rows.computeIfAbsent(table.length == 2 ? code : SupplyApi.name(table[2], table[3], code, table[4]), k -> new Row(code));
                long[] figures = {Store.number(order, "received"), Store.number(order, "fresh_unsold"), Store.number(order, "old_unsold"),
                        Store.number(order, "supply"), Store.number(order, "supplement_return")};
                for (int i = 0; i < 5; i++) {
                    if (date.toString().equals(Store.text(order, "order_date"))) row.day[i] += figures[i];
                    row.month[i] += figures[i];
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Row> row : rows.entrySet()) {
                JsonObject datum = new JsonObject();
                datum.addProperty("id", row.getValue().code);
                datum.addProperty("name", row.getKey());
                datum.add("selected_date", figures(row.getValue().day));
                datum.add("mtd", figures(row.getValue().month));
                data.add(datum);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("name", name);
            entry.add("data", data);
            result.add(entry);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        reply.add("result", result);
        return reply;
    }

    /** One name's code and its date's and month's sums of received, fresh, old, supply, supplement return. */
    private static final class Row {
        final String code;
        final long[] day = new long[5], month = new long[5];

        Row(String code) {
            this.code = code;
        }
    }

    private static String[] table(String name) {
        for (String[] table : TABLES) {
            if (table[0].equals(name)) return table;
        }
        return null;
    }

    /** The counts as text, with unsold % of received and supplement return % of supply. */
    private static JsonObject figures(long[] sum) {
        JsonObject figures = new JsonObject();
        figures.addProperty("total_recieved", String.valueOf(sum[0]));
        figures.addProperty("fresh_unsolds", String.valueOf(sum[1]));
        figures.addProperty("old_unsolds", String.valueOf(sum[2]));
        figures.addProperty("percentage", percentage(sum[1] + sum[2], sum[0]));
        figures.addProperty("total", String.valueOf(sum[3]));
        figures.addProperty("supplement_return", String.valueOf(sum[4]));
        figures.addProperty("supplement_return_percentage", percentage(sum[4], sum[3]));
        return figures;
    }

    static String percentage(long part, long whole) {
        return whole == 0 ? "0" : String.format(Locale.US, "%.2f", part * 100.0 / whole);
    }

    /**
     * GET ?from=yyyy-MM-dd&to=yyyy-MM-dd&type=0|1|2 (day, month or year wise; default the last 7
     * days): per publication, fresh + old unsold for every day, month or year of the range, each
     * dated by its first day; max is the largest.
     */
    private static Object graph(Call call) {
        LocalDate to = call.date("to");
        LocalDate from = call.param("from") == null ? to.minusDays(6) : LocalDate.parse(call.param("from"));
        int type = call.param("type") == null ? 0 : Integer.parseInt(call.param("type"));
        Map<String, Map<String, Long>> unsold = new TreeMap<>();
        List<JsonObject> orders = orders(call, from, to);
        for (JsonObject order : orders) unsold.put(Store.text(order, "publication"), new LinkedHashMap<>());
        for (LocalDate day = start(from, type); !day.isAfter(to); day = type == 0 ? day.plusDays(1) : type == 1 ? day.plusMonths(1) : day.plusYears(1)) {
            for (Map<String, Long> days : unsold.values()) days.put(day.toString(), 0L);
        }
        for (JsonObject order : orders) {
            String bucket = start(LocalDate.parse(Store.text(order, "order_date")), type).toString();
            unsold.get(Store.text(order, "publication")).merge(bucket, Store.number(order, "fresh_unsold") + Store.number(order, "old_unsold"), Long::sum);
        }
        long max = 0;
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Map<String, Long>> publication : unsold.entrySet()) {
            JsonArray days = new JsonArray();
            for (Map.Entry<String, Long> day : publication.getValue().entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("date", day.getKey());
                point.addProperty("total_unsold", day.getValue());
                days.add(point);
                max = Math.max(max, day.getValue());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("name", publication.getKey());
            entry.add("day_wise_data", days);
            result.add(entry);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("max", max);
        reply.add("result", result);
        return reply;
    }

    /** The first day of the day, month or year (type 0, 1, 2) that holds date. */
    private static LocalDate start(LocalDate date, int type) {
        return type == 0 ? date : type == 1 ? date.withDayOfMonth(1) : date.withDayOfYear(1);
    }

    /** The orders dated from..to (inclusive) of the signed-in user and of everyone under them. */
    private static List<JsonObject> orders(Call call, LocalDate from, LocalDate to) {
        Set<String> team = call.team();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : Store.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            LocalDate day = LocalDate.parse(Store.text(order, "order_date"));
            if (team.contains(Store.text(order, "user_id")) && !day.isBefore(from) && !day.isAfter(to)) orders.add(order);
        }
        return orders;
    }
}
