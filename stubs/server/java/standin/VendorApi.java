package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend (for the tests and the start run): vendor offtake. The data file
 * holds the publications (vendor_publications), the vendors of each main centre with their
 * subscriptions per edition (vendor_offtake_vendors), and with supply's master data the editions
 * with their publication_id and the main centres that carry them (supply_editions) and the main
 * centre of each drop point (supply_centres).
 * post-offtake-data and copy-offtake-data keep one row per vendor, edition and date in the shared
 * table "offtake" (see /work/shared/notes/vendor-contract.md); the two dashboards are computed
 * from it and from supply's "orders".
 */
public final class VendorApi {

    /** The views of compare-offtake-data and the name each shows. */
    private static final Map<String, String> VIEWS = new LinkedHashMap<>();

    static {
        VIEWS.put("publication_wise", "Publication");
        VIEWS.put("edition_wise", "Edition");
        VIEWS.put("vendor_wise", "Vendor");
    }

    public static void register(Router router) {
        router.get("/publication/api/get-allowed-editions", VendorApi::allowedEditions);
        router.get("/vendor_offtake/api/get-offtake-data", VendorApi::offtakeData);
        router.post("/vendor_offtake/api/post-offtake-data/", VendorApi::postOfftake);
        router.get("/vendor_offtake/api/copy-offtake-data", VendorApi::copyOfftake);
        router.get("/api/dashboard/get-unsold-vs-offtakedashboard", VendorApi::unsoldVsOfftake);
        router.get("/api/dashboard/compare-offtake-data/", VendorApi::compareOfftake);
    }

    /**
     * main_center (repeatable; none means every centre), publication (repeatable): the
     * publications the centres carry and, of the given publications (else all), their editions.
     */
    static Object allowedEditions(Call call) {
        List<String> centres = call.params("main_center"), publications = call.params("publication");
        JsonArray publicationRows = new JsonArray(), editionRows = new JsonArray();
        for (JsonElement element : Store.table("vendor_publications")) {
            JsonObject publication = element.getAsJsonObject();
            boolean carried = false;
            for (JsonObject edition : editions(Store.text(publication, "publication_id"))) {
                if (centres.isEmpty() || carries(edition, centres)) {
                    carried = true;
                    if (publications.isEmpty() || publications.contains(Store.text(edition, "publication_id")))
                        editionRows.add(Store.pick(edition, "id", "edition_name", "edition_code"));
                }
            }
            if (carried) publicationRows.add(Store.pick(publication, "publication_id", "publication_name"));
        }
        if (publicationRows.size() == 0) return fail("No publication found.");
        JsonObject reply = ok("");
        reply.add("publication", publicationRows);
        reply.add("editions", editionRows);
        return reply;
    }

    /**
     * publication, main_center, date, edition: each vendor of the centre with the offtake,
     * unsold and remark stored for that day, the subscriptions and the average offtake of the 30
     * days before.
     */
    static Object offtakeData(Call call) {
        String date = call.param("date"), centre = call.param("main_center"), edition = call.param("edition");
        String error = check(date, centre, call.param("publication"), edition);
        if (error != null) return fail(error);
        JsonArray rows = new JsonArray();
        for (JsonObject vendor : vendors(centre)) {
            JsonObject stored = stored(Store.text(vendor, "id"), edition, date);
            long total = 0, days = 0;
            for (int back = 1; back <= 30; back++) {
                JsonObject earlier = stored(Store.text(vendor, "id"), edition, LocalDate.parse(date).minusDays(back).toString());
                if (earlier != null) {
                    total += earlier.get("offtake").getAsLong();
                    days++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("offtake", stored == null ? 0 : stored.get("offtake").getAsInt());
            data.addProperty("unsold", stored == null ? 0 : stored.get("unsold").getAsInt());
            data.addProperty("sub", sub(Store.text(vendor, "id"), edition));
            data.addProperty("avg_offtake", days == 0 ? 0 : (float) total / days);
            data.addProperty("remark", stored == null ? "" : Store.text(stored, "remarks"));
            JsonObject row = Store.pick(vendor, "id", "code", "vendor_name");
            row.add("data", data);
            rows.add(row);
        }
        JsonObject reply = ok("");
        reply.add("data", rows);
        return reply;
    }

    /**
     * date, main_center, publication, edition, data (a JSON list of {offtake, unsold, vendor_id,
     * remarks}): stores each vendor's row, replacing that day's; nothing is stored when one row is
     * wrong.
     */
    static Object postOfftake(Call call) {
        String date = call.param("date"), centre = call.param("main_center"), edition = call.param("edition");
        String error = check(date, centre, call.param("publication"), edition);
        if (error != null) return fail(error);
        JsonArray items;
        try {
            items = new JsonParser().parse(String.valueOf(call.param("data"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("The offtake data is not a list.");
        }
        if (items.size() == 0) return fail("There is no change to submit.");
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject vendor = Store.find("vendor_offtake_vendors", "id", Store.text(item, "vendor_id"));
            if (vendor == null || !Store.text(vendor, "main_center").equals(centre)) return fail("Unknown vendor " + Store.text(item, "vendor_id") + ".");
            if (!item.has("offtake") || !item.has("unsold") || item.get("unsold").getAsInt() < 0) return fail("Offtake and unsold are needed.");
            if (item.get("unsold").getAsInt() > item.get("offtake").getAsInt())
                return fail("Unsold can't be more than offtake for " + Store.text(vendor, "vendor_name") + ".");
        }
        for (JsonElement element : items) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"date", "main_center", "publication", "edition"}) row.addProperty(key, call.param(key));
            for (String key : new String[]{"vendor_id", "offtake", "unsold", "remarks"}) row.add(key, element.getAsJsonObject().get(key));
            save(row, call);
        }
        return ok("Offtake saved for " + items.size() + " vendor(s).");
    }

    /**
     * date, from_date, main_center, publication and edition (repeatable; none means all): copies
     * the centre's stored rows of from_date to date, replacing what date held.
     */
    static Object copyOfftake(Call call) {
        String date = call.param("date"), from = call.param("from_date"), centre = call.param("main_center");
        if (!isDate(date) || !isDate(from)) return fail("Dates are needed as yyyy-MM-dd.");
        if (date.equals(from)) return fail("Pick a day other than " + date + " to copy from.");
        if (vendors(centre).isEmpty()) return fail("Unknown main centre.");
        List<String> publications = call.params("publication"), editions = call.params("edition");
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : Store.where("offtake", "date", from)) {
            if (Store.text(row, "main_center").equals(centre) && (publications.isEmpty() || publications.contains(Store.text(row, "publication")))
                    && (editions.isEmpty() || editions.contains(Store.text(row, "edition")))) {
                JsonObject copy = row.deepCopy();
                copy.remove("id");
                copy.addProperty("date", date);
                copies.add(copy);
            }
        }
        if (copies.isEmpty()) return fail("No offtake on " + from + " to copy.");
        for (JsonObject copy : copies) save(copy, call);
        return ok("Copied " + copies.size() + " vendor offtake(s) from " + from + ".");
    }

    /**
     * from_date, main_center (repeatable; none means all): per publication, the day's orders
     * (received, unsold = fresh + old, nps) and the vendors' offtake, unsold and subscriptions.
     */
    static Object unsoldVsOfftake(Call call) {
        String date = call.param("from_date");
        if (!isDate(date)) return fail("A date is needed as yyyy-MM-dd.");
        List<String> centres = call.params("main_center");
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table("vendor_publications")) {
            JsonObject publication = element.getAsJsonObject();
            long received = 0, unsold = 0;
            for (JsonObject order : Store.where("orders", "order_date", date)) {
                String centre = Store.text(Store.find("supply_centres", "drop_point", Store.text(order, "centre")), "main_center");
                if (Store.text(order, "publication").equals(Store.text(publication, "publication_name")) && (centres.isEmpty() || centres.contains(centre))) {
                    received += Store.number(order, "received");
                    unsold += Store.number(order, "fresh_unsold") + Store.number(order, "old_unsold");
                }
            }
            List<JsonObject> offtake = offtake(date, centres, List.of(Store.text(publication, "publication_id")));
            if (received == 0 && unsold == 0 && offtake.isEmpty()) continue;
            JsonObject supply = new JsonObject();
            supply.addProperty("received", received);
            supply.addProperty("unsold", unsold);
            supply.addProperty("nps", received - unsold);
            JsonObject row = new JsonObject();
            row.add("id", publication.get("publication_id"));
            row.add("name", publication.get("publication_name"));
            row.add("unsold", supply);
            row.add("offtake", sum(offtake));
            rows.add(row);
        }
        JsonObject reply = ok("");
        reply.add("data", rows);
        return reply;
    }

    /**
     * from_date, to_date, view, main_center and publication (repeatable; none means all): the
     * vendors' offtake, unsold and subscriptions of the two days, per publication, edition or
     * vendor.
     */
    static Object compareOfftake(Call call) {
        String from = call.param("from_date"), to = call.param("to_date"), view = call.param("view");
        if (!isDate(from) || !isDate(to)) return fail("Dates are needed as yyyy-MM-dd.");
        if (LocalDate.parse(from).isAfter(LocalDate.parse(to))) return fail("The from date " + from + " is after the to date " + to + ".");
        if (!VIEWS.containsKey(view)) return fail("Unknown view " + view + ".");
        String table = view.equals("publication_wise") ? "vendor_publications" : view.equals("edition_wise") ? "supply_editions" : "vendor_offtake_vendors";
        String id = view.equals("publication_wise") ? "publication_id" : "id";
        String field = view.equals("publication_wise") ? "publication" : view.equals("edition_wise") ? "edition" : "vendor_id";
        List<String> centres = call.params("main_center"), publications = call.params("publication");
        List<JsonObject> first = offtake(from, centres, publications), second = offtake(to, centres, publications);
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(table)) {
            JsonObject group = element.getAsJsonObject();
            List<JsonObject> date1 = new ArrayList<>(), date2 = new ArrayList<>();
            for (JsonObject row : first) if (Store.text(row, field).equals(Store.text(group, id))) date1.add(row);
            for (JsonObject row : second) if (Store.text(row, field).equals(Store.text(group, id))) date2.add(row);
            if (date1.isEmpty() && date2.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.add("id", group.get(id));
            row.add("name", group.get(view.equals("publication_wise") ? "publication_name" : view.equals("edition_wise") ? "edition_name" : "vendor_name"));
            row.add("offtake_date1", sum(date1));
            row.add("offtake_date2", sum(date2));
            rows.add(row);
        }
        JsonObject reply = ok("");
        reply.addProperty("view", VIEWS.get(view));
        reply.add("data", rows);
        return reply;
    }

    /** Why the date, centre, publication and edition don't fit together, or null. */
    private static String check(String date, String centre, String publication, String edition) {
        if (!isDate(date)) return "A date is needed as yyyy-MM-dd.";
        JsonObject row = Store.find("supply_editions", "id", edition);
        if (row == null || !Store.text(row, "publication_id").equals(publication)) return "Unknown edition of this publication.";
        if (!carries(row, List.of(String.valueOf(centre)))) return "The main centre doesn't carry this edition.";
        return null;
    }

    private static boolean isDate(String date) {
        try {
            LocalDate.parse(String.valueOf(date));
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static boolean carries(JsonObject edition, List<String> centres) {
        for (JsonElement centre : edition.getAsJsonArray("main_centers")) {
            if (centres.contains(centre.getAsString())) return true;
        }
        return false;
    }

    private static List<JsonObject> editions(String publication) {
        return Store.where("supply_editions", "publication_id", publication);
    }

    private static List<JsonObject> vendors(String centre) {
        return Store.where("vendor_offtake_vendors", "main_center", centre);
    }

    private static int sub(String vendor, String edition) {
        JsonObject subs = Store.find("vendor_offtake_vendors", "id", vendor).getAsJsonObject("subs");
        return subs.has(edition) ? subs.get(edition).getAsInt() : 0;
    }

    private static JsonObject stored(String vendor, String edition, String date) {
        for (JsonObject row : Store.where("offtake", "vendor_id", vendor)) {
            if (Store.text(row, "edition").equals(edition) && Store.text(row, "date").equals(date)) return row;
        }
        return null;
    }

    /** Stores the row as the poster's, in place of the vendor's row of that edition and day. */
    private static void save(JsonObject row, Call call) {
        Store.table("offtake").remove(stored(Store.text(row, "vendor_id"), Store.text(row, "edition"), Store.text(row, "date")));
        row.addProperty("user_id", call.userId());
        row.addProperty("modified", LocalDateTime.now().toString());
        Store.insert("offtake", row);
    }

    /** The stored rows of the day in the centres and publications (an empty list means all). */
    private static List<JsonObject> offtake(String date, List<String> centres, List<String> publications) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.where("offtake", "date", date)) {
            if ((centres.isEmpty() || centres.contains(Store.text(row, "main_center"))) && (publications.isEmpty() || publications.contains(Store.text(row, "publication"))))
                rows.add(row);
        }
        return rows;
    }

    /** {offtake, unsold, subs} summed over the rows. */
    private static JsonObject sum(List<JsonObject> rows) {
        long offtake = 0, unsold = 0, subs = 0;
        for (JsonObject row : rows) {
            offtake += row.get("offtake").getAsLong();
            unsold += row.get("unsold").getAsLong();
            subs += sub(Store.text(row, "vendor_id"), Store.text(row, "edition"));
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("offtake", offtake);
        figures.addProperty("unsold", unsold);
        figures.addProperty("subs", subs);
        return figures;
    }

    /** The app reads "message" on success and failure alike. */
    private static JsonObject ok(String message) {
        return Call.ok("message", message);
    }

    private static JsonObject fail(String message) {
        return Call.fail(message, "message");
    }
}
