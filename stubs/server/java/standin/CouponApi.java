package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in backend (for the tests and the start run): coupon scanning. The agencies a
 * user serves, their main centres, the centres' vendors, the publications and each scheme's rate
 * paid per coupon come from the data file (coupon_agencies, main_centers, coupon_vendors,
 * coupon_publications, coupon_rates). A coupon, scanned (its code is
 * "scheme|reader_id|form_no|month|due_date") or typed in, is refused for an unknown scheme or when
 * the same scheme, reader, form and month was taken before; else it is kept in the table "coupons"
 * with the posted params, the poster's user_id, its paid_rate and redeemed=false. Counts, the
 * redemption and the non-paid (not yet redeemed) reports are worked out from that table.
 */
public final class CouponApi {

    private static final DateTimeFormatter DUE_DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);

    public static void register(Router router) {
        router.get("/agency/api/get-allowed-agency/", CouponApi::agencies);
        router.get("/location/api/get-main-centers-from-agency/", CouponApi::mainCenters);
        router.get("/frs/api/get-vendors-of-main-center/", call -> vendors(call, "main_center"));
        router.get("/frs/api/get-vendors-of-center/", call -> vendors(call, "center"));
        router.get("/frs/api/get-vendor-related-data/", CouponApi::vendorData);
        router.post("/coupons/api/scan-coupon/", CouponApi::scan);
        router.post("/coupons/api/scan-coupon-manual/", CouponApi::scanManual);
        router.get("/coupons/api/scan-coupon-count/", CouponApi::count);
        router.post("/coupons/api/redeem-all-user-coupon/", CouponApi::redeemAll);
        router.get("/coupons/api/coupons-filters-data/", CouponApi::filters);
        router.get("/coupons/api/non-paid-publication-wise/", CouponApi::publicationWise);
        router.get("/coupons/api/vendor-wise-listing/", CouponApi::vendorWise);
    }

    /** The agencies the signed-in user serves. */
    static Object agencies(Call call) {
        JsonArray agencies = new JsonArray();
        for (JsonObject agency : agencies(call.user())) agencies.add(Store.pick(agency, "id", "name"));
        return Call.ok("agencies", agencies);
    }

    /** agency_code (an agency's id): its main centres. */
    static Object mainCenters(Call call) {
        JsonArray centres = new JsonArray();
        JsonObject agency = Store.find("coupon_agencies", "id", call.param("agency_code"));
        if (agency == null) return Call.fail("Unknown agency.");
        for (JsonElement id : agency.getAsJsonArray("main_centers")) {
            centres.add(Store.find("main_centers", "id", id.getAsString()));
        }
        return Call.ok("main_centers", centres);
    }

    /** main_center (id; center in the call form's request): its vendors, and the publications a coupon may be of. */
    static Object vendors(Call call, String centre) {
        JsonArray vendors = new JsonArray();
        for (JsonObject vendor : Store.where("coupon_vendors", "main_center", call.param(centre))) {
            vendors.add(Store.pick(vendor, "code", "name", "address"));
        }
        JsonObject reply = Call.ok();
        reply.add("vendors", vendors);
        reply.add("publications", Store.table("coupon_publications"));
        return reply;
    }

    /**
     * vendor (code), date (yyyy-MM-dd, else today): the vendor's copies from the data file, and of
     * its coupons those due in the month to that date and those redeemed in it.
     */
    static Object vendorData(Call call) {
        JsonObject vendor = Store.find("coupon_vendors", "code", call.param("vendor"));
        if (vendor == null) return Call.fail("Unknown vendor.");
        LocalDate date = date(call.param("date"));
        int due = 0, redeemed = 0;
        for (JsonObject coupon : Store.where("coupons", "vendor_code", call.param("vendor"))) {
            if (inMonthTo(date, dueDate(Store.text(coupon, "due_date")))) due++;
            if (coupon.get("redeemed").getAsBoolean() && inMonthTo(date, LocalDate.parse(Store.text(coupon, "redeemed_on")))) redeemed++;
        }
        JsonObject reply = Call.ok();
        reply.add("vendor_related_data", Store.pick(vendor, "live_copies", "impl_count", "vendor_offtake", "renewal_impl_count"));
        reply.addProperty("coupons_count_with_due_date_in_mtd", due);
        reply.addProperty("mtd_redeemed_count", redeemed);
        return reply;
    }

    /** code "scheme|reader_id|form_no|month|due_date" plus the vendor_code ... publication of a manual entry. */
    static Object scan(Call call) {
        String[] parts = String.valueOf(call.param("code")).split("\\|", -1);
        if (parts.length != 5) return Call.fail("Not a coupon code.");
        return store(call, parts[0], parts[1], parts[2], parts[3], parts[4]);
    }

    static Object scanManual(Call call) {
        return store(call, call.param("scheme"), call.param("reader_id"), call.param("form_no"), call.param("month"), call.param("due_date"));
    }

    private static Object store(Call call, String scheme, String readerId, String formNo, String month, String dueDate) {
        JsonObject rates = Store.map("coupon_rates");
        if (scheme == null || !rates.has(scheme)) return Call.fail("Unknown scheme.");
        if (Store.find("coupon_vendors", "code", call.param("vendor_code")) == null) return Call.fail("Unknown vendor.");
        if (blank(readerId) || blank(formNo) || blank(month)) return Call.fail("Reader id, form number and month are required.");
        LocalDate due = dueDate(dueDate);
        if (due == null) return Call.fail("Due date must be like 05-Jan-2026.");
        for (JsonElement row : Store.table("coupons")) {
            JsonObject other = row.getAsJsonObject();
            if (scheme.equals(Store.text(other, "scheme")) && readerId.equals(Store.text(other, "reader_id"))
                    && formNo.equals(Store.text(other, "form_no")) && month.equals(Store.text(other, "month"))) {
                return Call.fail("Coupon already scanned.");
            }
        }
        LocalDate scanned = date(call.param("scanned_date"));
        JsonObject coupon = new JsonObject();
        for (String key : new String[]{"vendor_code", "main_center", "agency_code", "publication", "code"}) {
            coupon.addProperty(key, call.param(key));
        }
        coupon.addProperty("scanned_date", scanned.toString());
        coupon.addProperty("scheme", scheme);
        coupon.addProperty("reader_id", readerId);
        coupon.addProperty("form_no", formNo);
        coupon.addProperty("month", month);
        coupon.addProperty("due_date", dueDate);
        coupon.add("user_id", call.user().get("user_id"));
        coupon.add("paid_rate", rates.get(scheme));
        coupon.addProperty("redeemed", false);
        Store.insert("coupons", coupon);
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "Coupon scanned.");
        reply.addProperty("mtd", inMonthTo(scanned, due));
        return reply;
    }

    /** The signed-in user's coupons: how many were scanned and redeemed, and their amounts. */
    static Object count(Call call) {
        int scanned = 0, redeemed = 0;
        double scanAmount = 0, redeemAmount = 0;
        for (JsonObject coupon : userCoupons(call)) {
            scanned++;
            scanAmount += coupon.get("paid_rate").getAsDouble();
            if (coupon.get("redeemed").getAsBoolean()) {
                redeemed++;
                redeemAmount += coupon.get("paid_rate").getAsDouble();
            }
        }
        JsonObject reply = Call.ok();
        reply.addProperty("scan_count", scanned);
        reply.addProperty("scan_amount", scanAmount);
        reply.addProperty("redeem_count", redeemed);
        reply.addProperty("redeem_amount", redeemAmount);
        return reply;
    }

    /** Redeems every coupon of the signed-in user not redeemed yet. */
    static Object redeemAll(Call call) {
        int redeemed = 0;
        for (JsonObject coupon : userCoupons(call)) {
            if (!coupon.get("redeemed").getAsBoolean()) {
                coupon.addProperty("redeemed", true);
                coupon.addProperty("redeemed_on", LocalDate.now().toString());
                redeemed++;
            }
        }
        if (redeemed == 0) return Call.fail("No coupon is pending for redeem.");
        return Call.ok("msg", redeemed + " coupons redeemed.");
    }

    /** The vendors of the centres of the signed-in user's agencies, as {id, name}. */
    static Object filters(Call call) {
        JsonArray vendors = new JsonArray();
        for (JsonObject agency : agencies(call.user())) {
            for (JsonElement centre : agency.getAsJsonArray("main_centers")) {
                for (JsonObject vendor : Store.where("coupon_vendors", "main_center", centre.getAsString())) {
                    JsonObject item = new JsonObject();
                    item.add("id", vendor.get("code"));
                    item.add("name", vendor.get("name"));
                    if (!vendors.contains(item)) vendors.add(item);
                }
            }
        }
        return Call.ok("vendors", vendors);
    }

    /** The user's coupons not redeemed yet (of the vendor params, if any) by publication, then by rate. */
    static Object publicationWise(Call call) {
        Map<String, Map<Double, Integer>> byPublication = new LinkedHashMap<>();
        for (JsonObject coupon : nonPaid(call)) {
            JsonObject publication = Store.find("coupon_publications", "id", Store.text(coupon, "publication"));
            String name = publication == null ? Store.text(coupon, "publication") : Store.text(publication, "publication_name");
            byPublication.computeIfAbsent(name, key -> new LinkedHashMap<>())
                    .merge(coupon.get("paid_rate").getAsDouble(), 1, Integer::sum);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, Map<Double, Integer>> publication : byPublication.entrySet()) {
            JsonArray data = new JsonArray();
            for (Map.Entry<Double, Integer> rate : publication.getValue().entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("publication__name", publication.getKey());
                row.addProperty("paid_rate", rate.getKey());
                row.addProperty("valid", rate.getValue());
                row.addProperty("amount", rate.getKey() * rate.getValue());
                data.add(row);
            }
            JsonObject group = new JsonObject();
            group.addProperty("publication", publication.getKey());
            group.add("data", data);
            groups.add(group);
        }
        return Call.ok("publication_wise", groups);
    }

    /** The same coupons by vendor: {vendor_code, name, count, amount}. */
    static Object vendorWise(Call call) {
        Map<String, JsonObject> byVendor = new LinkedHashMap<>();
        for (JsonObject coupon : nonPaid(call)) {
            JsonObject row = byVendor.computeIfAbsent(Store.text(coupon, "vendor_code"), code -> {
                JsonObject vendor = new JsonObject();
                vendor.addProperty("vendor_code", code);
                vendor.addProperty("name", Store.text(Store.find("coupon_vendors", "code", code), "name"));
                vendor.addProperty("count", 0);
                vendor.addProperty("amount", 0.0);
                return vendor;
            });
            row.addProperty("count", row.get("count").getAsInt() + 1);
            row.addProperty("amount", row.get("amount").getAsDouble() + coupon.get("paid_rate").getAsDouble());
        }
        JsonArray vendors = new JsonArray();
        byVendor.values().forEach(vendors::add);
        return Call.ok("vendors", vendors);
    }

    private static List<JsonObject> agencies(JsonObject user) {
        return Store.holding("coupon_agencies", "users", Store.text(user, "username"));
    }

    private static List<JsonObject> userCoupons(Call call) {
        return Store.where("coupons", "user_id", call.userId());
    }

    private static List<JsonObject> nonPaid(Call call) {
        List<String> vendors = call.params("vendor");
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject coupon : userCoupons(call)) {
            if (!coupon.get("redeemed").getAsBoolean() && (vendors.isEmpty() || vendors.contains(Store.text(coupon, "vendor_code")))) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** True when day lies in the month of date, on or before it. */
    private static boolean inMonthTo(LocalDate date, LocalDate day) {
        return day != null && !day.isAfter(date) && !day.isBefore(date.withDayOfMonth(1));
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    private static LocalDate dueDate(String text) {
        try {
            return LocalDate.parse(text, DUE_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
