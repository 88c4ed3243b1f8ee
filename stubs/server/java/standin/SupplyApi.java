package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in backend (for the tests and the start run): supply and unsold orders. The
 * agencies a user serves, their centres, the centres' editions and each agency's purchase order
 * (po) per edition come from the data file (supply_agencies, supply_centres, supply_editions,
 * supply_remarks, supply_sampling_copies_to). add-order and add-multiple-order keep one row per
 * day, agency, centre and edition in the shared table "orders" (see
 * /work/shared/notes/supply-contract.md); get-po and get-transactions read them back.
 */
public final class SupplyApi {

    /** The counts an order holds; the first three must be given. */
    private static final String[] COUNTS = {"received", "fresh_unsold", "old_unsold", "supplement_return",
            "supplement_shortage", "sampling_copies"};

    public static void register(Router router) {
        router.get("/api/get-filters", SupplyApi::filters);
        router.get("/api/get-centre", SupplyApi::centres);
        router.get("/api/get-publications", SupplyApi::publications);
        router.get("/api/get-editions/", SupplyApi::editions);
        router.get("/api/get-po/", SupplyApi::purchaseOrder);
        router.get("/api/get-remarks/", call -> Store.table("supply_remarks"));
        router.get("/api/get-sampling-copies-to/", SupplyApi::samplingCopiesTo);
        router.post("/api/add-order/", SupplyApi::addOrder);
        router.post("/api/add-multiple-order/", SupplyApi::addMultipleOrder);
        router.get("/api/get-transactions", SupplyApi::transactions);
    }

    /** The signed-in user's agencies with every centre, publication and edition they reach. */
    static Object filters(Call call) {
        JsonArray agencies = new JsonArray(), centres = new JsonArray(), publications = new JsonArray(), editions = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject agency : agencies(call)) {
            agencies.add(Store.pick(agency, "agency_name", "agecny_code"));
            for (JsonObject centre : centres(agency)) {
                if (seen.add("c" + Store.text(centre, "drop_point"))) centres.add(Store.pick(centre, "drop_point", "drop_point_name"));
                for (JsonObject edition : editions(centre)) {
                    if (seen.add("e" + Store.text(edition, "edition_code"))) editions.add(Store.pick(edition, "edition_name", "edition_code"));
                    if (seen.add("p" + Store.text(edition, "publication_name"))) publications.add(Store.pick(edition, "publication_name"));
                }
            }
        }
        JsonObject reply = Call.ok();
        reply.add("agency", agencies);
        reply.add("centre", centres);
        reply.add("publications", publications);
        reply.add("edition", editions);
        return reply;
    }

    /** agency (code): its centres. */
    static Object centres(Call call) {
        JsonObject agency = agency(call, call.param("agency"));
        if (agency == null) return Call.fail("Unknown agency.");
        JsonArray centres = new JsonArray();
        for (JsonObject centre : centres(agency)) centres.add(Store.pick(centre, "drop_point", "drop_point_name", "drop_point_stn"));
        return Call.ok("centre", centres);
    }

    /** centre: the publications it carries, and all its editions. */
    static Object publications(Call call) {
        JsonObject centre = Store.find("supply_centres", "drop_point", call.param("centre"));
        if (centre == null) return Call.fail("Unknown centre.");
        JsonArray publications = new JsonArray(), editions = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject edition : editions(centre)) {
            if (seen.add(Store.text(edition, "publication_name"))) publications.add(Store.pick(edition, "publication_name"));
            editions.add(Store.pick(edition, "id", "edition_name", "edition_code"));
        }
        JsonObject reply = Call.ok();
        reply.add("publications", publications);
        reply.add("edition", editions);
        return reply;
    }

    /** publications (a name) and centre: that publication's editions at the centre. */
    static Object editions(Call call) {
        JsonObject centre = Store.find("supply_centres", "drop_point", call.param("centre"));
        if (centre == null) return Call.fail("Unknown centre.");
        JsonArray editions = new JsonArray();
        for (JsonObject edition : editions(centre)) {
            if (Store.text(edition, "publication_name").equals(call.param("publications"))) editions.add(Store.pick(edition, "id", "edition_name", "edition_code"));
        }
        return Call.ok("edition", editions);
    }

    /**
     * centre, day, agency, edition: the stored order of that day with transaction_exist, else the
     * agency's purchase order for the edition as po.
     */
    static Object purchaseOrder(Call call) {
        String error = check(call, call.param("day"), call.param("agency"), call.param("centre"), call.param("edition"));
        if (error != null) return Call.fail(error);
        JsonObject reply = Call.ok();
        JsonObject order = stored(call.param("day"), call.param("agency"), call.param("centre"), call.param("edition"));
        reply.addProperty("transaction_exist", order != null);
        reply.addProperty("po", order != null ? Store.number(order, "supply") : po(call.param("agency"), call.param("edition")));
        if (order == null) return reply;
        reply.addProperty("order_recieved", Store.number(order, "received"));
        for (String count : COUNTS) {
            if (!count.equals("received")) reply.addProperty(count, Store.number(order, count));
        }
        reply.addProperty("nps", Store.number(order, "nps"));
        reply.addProperty("when_time", Store.text(order, "when_time"));
        JsonArray people = new JsonArray();
        for (String id : list(Store.text(order, "sampling_copies_to_person"))) {
            people.add(Store.find("supply_sampling_copies_to", "id", id));
        }
        reply.add("sampling_copies_to_person", people);
        JsonArray remarks = new JsonArray();
        for (String remark : list(Store.text(order, "remarks"))) remarks.add(remark);
        reply.add("remarks", remarks);
        return reply;
    }

    static Object samplingCopiesTo(Call call) {
        return Call.ok("data", Store.table("supply_sampling_copies_to"));
    }

    /** The form of one order (see the contract note): stores it, or replaces that day's order. */
    static Object addOrder(Call call) {
        JsonObject order = new JsonObject();
        for (String key : new String[]{"user", "order_date", "centre", "agency", "publication", "edition", "supply", "received",
                "fresh_unsold", "old_unsold", "nps", "supplement_return", "supplement_shortage", "when_time", "sampling_copies",
                "sampling_copies_to_person", "lat", "lng", "address", "remarks"}) {
            if (call.param(key) != null) order.addProperty(key, call.param(key));
        }
        String error = save(call, order);
        return error == null ? Call.ok() : Call.fail(error);
    }

    /**
     * JSON {user, order_date, agency, centre, lat, lng, address, editions: [{edition, supply,
     * received, fresh_unsold, old_unsold, nps, supplement_return, supplement_shortage, when_time,
     * sampling_copies, sampling_copies_to_person: [ids]}]}: each edition is stored as add-order
     * would, and answered in res_body.
     */
    static Object addMultipleOrder(Call call) {
        JsonObject request = call.json();
        JsonArray results = new JsonArray();
        int added = 0;
        for (JsonElement element : request.getAsJsonArray("editions")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            for (String key : new String[]{"user", "order_date", "agency", "centre", "lat", "lng", "address"}) {
                if (request.has(key)) order.add(key, request.get(key));
            }
            if (order.has("sampling_copies_to_person") && order.get("sampling_copies_to_person").isJsonArray()) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : order.getAsJsonArray("sampling_copies_to_person")) ids.add(id.getAsString());
                order.addProperty("sampling_copies_to_person", String.join(",", ids));
            }
            JsonObject edition = Store.find("supply_editions", "edition_code", Store.text(order, "edition"));
            if (edition != null) order.add("publication", edition.get("publication_name"));
            String error = save(call, order);
            JsonObject result = new JsonObject();
            result.addProperty("edition", Store.text(order, "edition"));
            result.addProperty("success", error == null);
            result.addProperty("error", error == null ? "" : error);
            results.add(result);
            if (error == null) added++;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", added == results.size());
        reply.addProperty("total_count", results.size());
        reply.addProperty("total_success", added);
        reply.addProperty("total_failure", results.size() - added);
        reply.add("res_body", results);
        return reply;
    }

    /**
     * page (from 1), sort_by ("" last changed first, day latest first, centre, agent by name) and
     * the filter's agency, centre, publication, edition (comma-joined): the orders of the signed-in
     * user and of everyone who reports to them, Call.PAGE_SIZE a page, with names for codes.
     */
    static Object transactions(Call call) {
        Set<String> team = call.team();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : Store.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (team.contains(Store.text(order, "user_id")) && matches(call, order, "agency") && matches(call, order, "centre")
                    && matches(call, order, "publication") && matches(call, order, "edition")) orders.add(order);
        }
        String sort = call.param("sort_by") == null ? "" : call.param("sort_by");
        Comparator<JsonObject> order = Comparator.comparing((JsonObject row) -> row.get("id").getAsLong()).reversed();
        if (sort.equals("day")) {
            order = Comparator.comparing((JsonObject row) -> Store.text(row, "order_date")).reversed().thenComparing(order);
        } else if (sort.equals("centre")) {
            order = Comparator.comparing((JsonObject row) -> name("supply_centres", "drop_point", Store.text(row, "centre"), "drop_point_name")).thenComparing(order);
        } else if (sort.equals("agent")) {
            order = Comparator.comparing((JsonObject row) -> name("supply_agencies", "agecny_code", Store.text(row, "agency"), "agency_name")).thenComparing(order);
        } else {
            order = Comparator.comparing((JsonObject row) -> Store.text(row, "modified")).reversed().thenComparing(order);
        }
        orders.sort(order);
        JsonArray transactions = new JsonArray();
        for (JsonObject row : call.page(orders)) {
            JsonObject transaction = new JsonObject();
            transaction.addProperty("day", Store.text(row, "order_date"));
            transaction.addProperty("agency", name("supply_agencies", "agecny_code", Store.text(row, "agency"), "agency_name"));
            transaction.addProperty("centre", name("supply_centres", "drop_point", Store.text(row, "centre"), "drop_point_name"));
            transaction.addProperty("edition", name("supply_editions", "edition_code", Store.text(row, "edition"), "edition_name"));
            transaction.addProperty("publication", Store.text(row, "publication"));
            transaction.addProperty("order_recieved", Store.text(row, "received"));
            transaction.addProperty("order_supplied", Store.text(row, "supply"));
            for (String key : new String[]{"fresh_unsold", "old_unsold", "nps", "when_time"}) transaction.addProperty(key, Store.text(row, key));
            long received = Store.number(row, "received"), unsold = Store.number(row, "fresh_unsold") + Store.number(row, "old_unsold");
            transaction.addProperty("unsold_percentage", DashboardApi.percentage(unsold, received));
            transactions.add(transaction);
        }
        return Call.ok("transactions", transactions);
    }

    /**
     * Checks one order as the order screens do, then stores it with the poster's user_id and the
     * time, replacing the row of the same day, agency, centre and edition. Returns the error, or
     * null once stored.
     */
    static String save(Call call, JsonObject order) {
        String error = check(call, Store.text(order, "order_date"), Store.text(order, "agency"), Store.text(order, "centre"), Store.text(order, "edition"));
        if (error != null) return error;
        if (LocalDate.parse(Store.text(order, "order_date")).isAfter(LocalDate.now())) return "Order date can not be in the future.";
        JsonObject edition = Store.find("supply_editions", "edition_code", Store.text(order, "edition"));
        if (!Store.text(edition, "publication_name").equals(Store.text(order, "publication"))) return "Edition is not of this publication.";
        for (int i = 0; i < COUNTS.length; i++) {
            if (!Store.text(order, COUNTS[i]).matches(i < 3 ? "\\d+" : "\\d*")) return "Please enter " + COUNTS[i].replace('_', ' ') + " as a whole number.";
        }
        if (Store.number(order, "supplement_return") > Store.number(order, "fresh_unsold") + Store.number(order, "old_unsold")) {
            return "Supplement return can not be greater than total unsold.";
        }
        List<String> people = list(Store.text(order, "sampling_copies_to_person"));
        if (Store.number(order, "sampling_copies") > 0 && people.isEmpty()) return "Please select sampling copies to person.";
        for (String id : people) {
            if (Store.find("supply_sampling_copies_to", "id", id) == null) return "Unknown sampling copies to person " + id + ".";
        }
        JsonObject old = stored(Store.text(order, "order_date"), Store.text(order, "agency"), Store.text(order, "centre"), Store.text(order, "edition"));
        order.addProperty("user_id", call.userId());
        order.addProperty("modified", LocalDateTime.now().toString());
        if (old == null) {
            Store.insert("orders", order);
        } else {
            for (String key : new ArrayList<>(order.keySet())) old.add(key, order.get(key));
        }
        return null;
    }

    /** The day, agency, centre and edition: null when the user may order them, else the error. */
    private static String check(Call call, String day, String agencyCode, String centre, String edition) {
        try {
            LocalDate.parse(day);
        } catch (RuntimeException e) {
            return "Please select date.";
        }
        JsonObject agency = agency(call, agencyCode);
        if (agency == null) return "Unknown agency.";
        if (!agency.getAsJsonArray("centres").contains(new JsonPrimitive(String.valueOf(centre)))) return "Centre is not served by this agency.";
        JsonObject row = Store.find("supply_centres", "drop_point", centre);
        if (!row.getAsJsonArray("editions").contains(new JsonPrimitive(String.valueOf(edition)))) return "Edition is not sold at this centre.";
        return null;
    }

    private static JsonObject stored(String day, String agency, String centre, String edition) {
        for (JsonObject order : Store.where("orders", "order_date", day)) {
            if (Store.text(order, "agency").equals(agency) && Store.text(order, "centre").equals(centre) && Store.text(order, "edition").equals(edition)) return order;
        }
        return null;
    }

    private static long po(String agency, String edition) {
        JsonObject po = Store.find("supply_agencies", "agecny_code", agency).getAsJsonObject("po");
        return po.has(edition) ? po.get(edition).getAsLong() : 0;
    }

    static List<JsonObject> agencies(Call call) {
        return Store.holding("supply_agencies", "users", Store.text(call.user(), "username"));
    }

    private static JsonObject agency(Call call, String code) {
        for (JsonObject agency : agencies(call)) {
            if (Store.text(agency, "agecny_code").equals(code)) return agency;
        }
        return null;
    }

    private static List<JsonObject> centres(JsonObject agency) {
        List<JsonObject> centres = new ArrayList<>();
        for (JsonElement code : agency.getAsJsonArray("centres")) centres.add(Store.find("supply_centres", "drop_point", code.getAsString()));
        return centres;
    }

    private static List<JsonObject> editions(JsonObject centre) {
        List<JsonObject> editions = new ArrayList<>();
        for (JsonElement code : centre.getAsJsonArray("editions")) editions.add(Store.find("supply_editions", "edition_code", code.getAsString()));
        return editions;
    }

    /** True when the filter has no such key, or lists the order's value. */
    private static boolean matches(Call call, JsonObject order, String key) {
        return call.param(key) == null || call.param(key).isEmpty() || list(call.param(key)).contains(Store.text(order, key));
    }

    static String name(String table, String field, String code, String nameField) {
        JsonObject row = Store.find(table, field, code);
        return row == null ? code : Store.text(row, nameField);
    }

    private static List<String> list(String joined) {
        List<String> values = new ArrayList<>();
        for (String value : Arrays.asList(joined.split(","))) {
            if (!value.trim().isEmpty()) values.add(value.trim());
        }
        return values;
    }
}
