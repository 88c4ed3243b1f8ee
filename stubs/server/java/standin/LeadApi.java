package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the stand-in backend (for the tests and the start run): the calls (leads) area. A lead
 * added with add-lead is kept in the shared table "leads" in the shape of the app's
 * LeadListPojo.Result (see /work/shared/notes/calls-contract.md), and a follow-up outcome also adds
 * a row to "followups". lead-listing pages and filters the stored leads; the masters come from the
 * data file's "lead_masters"; an OTP is issued per mobile number ("lead_otps") and used once.
 */
public final class LeadApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router router) {
        router.get("/mre/api/lead-listing/", call -> page(call, leads(call, false), "/mre/api/lead-listing/"));
        router.get("/mre/api/non-gift-delivered-lead-listing/", call -> page(call, leads(call, true), "/mre/api/non-gift-delivered-lead-listing/"));
        router.post("/mre/api/add-lead/", LeadApi::addLead);
        router.post("/mre/api/generate-otp-for-lead-addition/", LeadApi::generateOtp);
        router.post("/mre/api/mark-gift-delivered/", LeadApi::markGiftDelivered);
        router.get("/mre/api/get-allowed-competition/", call -> Call.ok("competitions", master("competitions")));
        router.get("/publication/api/get-allowed-publications-from-schemes/", call -> Call.ok("publications", master("publication")));
        router.get("/mre/api/get-allowed-payment-modes/", call -> Call.ok("payment_modes", master("payment_modes")));
        router.get("/mre/api/get-allowed-cities/", call -> Call.ok("cities", master("cities")));
        router.get("/mre/api/get-allowed-lead-remarks/", call -> Call.ok("remarks", master("remarks")));
        router.get("/mre/api/return-gift/", call -> Call.ok("gifts", master("gifts")));
        router.get("/mre/api/allow-kyc-document/", call -> Call.ok("kyc_documents", master("kyc_documents")));
        router.get("/mre/api/get-lead-addition-masters/", LeadApi::additionMasters);
        router.get("/mre/api/get-allowed-schemes/", LeadApi::schemes);
        router.get("/mre/api/get-added-by-user-type/", LeadApi::addedByUserTypes);
    }

    private static JsonArray master(String key) {
        return Store.map("lead_masters").getAsJsonArray(key);
    }

    /** publication (name): that publication's schemes; all=1: every scheme. */
    static Object schemes(Call call) {
        JsonArray schemes = new JsonArray();
        for (JsonElement scheme : master("schemes")) {
            if ("1".equals(call.param("all")) || scheme.getAsJsonObject().get("publication").getAsString().equals(call.param("publication")))
                schemes.add(scheme);
        }
        return Call.ok("schemes", schemes);
    }

    /** The address parts a call may pick from lists: societies, suburbs (sub-localities) and localities. */
    static Object additionMasters(Call call) {
        JsonObject reply = Call.ok();
        for (String key : new String[]{"societies", "suburbs", "localities"})
            reply.add(key, master(key));
        return reply;
    }

    /** The user types a lead's adder may have, as the lead filter picks them. */
    static Object addedByUserTypes(Call call) {
        JsonArray types = new JsonArray();
        for (JsonElement type : Store.table("user_types")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", type.getAsJsonObject().get("user_value").getAsString());
            item.add("user", type.getAsJsonObject().get("username"));
            types.add(item);
        }
        return Call.ok("added_user_type", types);
    }

    /** The master row whose field has the value, or null. */
    static JsonObject lookup(String key, String field, String value) {
        for (JsonElement row : master(key)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (value != null && cell != null && value.equals(cell.getAsString()))
                return row.getAsJsonObject();
        }
        return null;
    }

    /** The names of the rows with the comma-joined ids, comma-joined. */
    private static String names(String key, String nameField, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : empty(ids) ? new String[0] : ids.split(",")) {
            JsonObject row = lookup(key, "id", id.trim());
            if (row != null)
                names.add(row.get(nameField).getAsString());
        }
        return String.join(",", names);
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The time as a call stores it (created_on). */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Whether the day (yyyy-MM-dd) is within the range the two date parameters give (either may be missing). */
    static boolean within(String day, Call call, String from, String to) {
        return (empty(call.param(from)) || day.compareTo(call.param(from)) >= 0) && (empty(call.param(to)) || day.compareTo(call.param(to)) <= 0);
    }

    /** mob_num: a 10-digit mobile gets a new OTP, which add-lead then expects with that mobile. */
    static Object generateOtp(Call call) {
        String mobile = call.param("mob_num");
        if (mobile == null || !mobile.trim().matches("\\d{10}"))
            return Call.fail("Please enter a valid mobile number.");
        Store.map("lead_otps").addProperty(mobile.trim(), String.format("%04d", RANDOM.nextInt(10000)));
        return Call.ok("msg", "OTP sent successfully.");
    }

    /**
     * The rules of the app's form: each outcome's required fields, the OTP of a booking or a spot
     * gift, matched to the last one generated for the mobile. Answers the error, or null.
     */
    static String check(Call call, int type) {
        if (type < 1 || type > 5)
            return "Please choose your interest first.";
        List<String> required = new ArrayList<>();
        required.add("customer_name");
        if (type != 2)
            required.add("mob");
        if (type == 1)
            required.addAll(List.of("flat_no", "block_or_street", "locality", "city", "pin_code", "publication", "schemes", "amount",
                    "type_of_booking", "payment_mode", "payment_mode_no", "otp"));
        if (type == 2)
            required.add("remarks");
        if (type == 4)
            required.add("follow_up_date");
        for (String field : required) {
            if (empty(call.param(field)) || (field.equals("type_of_booking") && number(call.param(field)) == 0))
                return "Please enter " + field.replace('_', ' ') + ".";
        }
        if (type <= 3 && empty(call.param("current_news_paper_competition")) && empty(call.param("current_news_paper_ht")))
            return "Please select any one from competition and newspaper.";
        boolean spotGift = type <= 3 && "yes".equals(call.param("is_spot_or_gift"));
        if (type == 1 || spotGift) {
            JsonObject otps = Store.map("lead_otps");
            String mobile = String.valueOf(call.param("mob")).trim();
            if (!otps.has(mobile) || !otps.get(mobile).getAsString().equals(String.valueOf(call.param("otp")).trim()))
                return "Invalid OTP.";
            otps.remove(mobile);
        }
        return null;
    }

    /** The form as a stored lead (the app's LeadListPojo.Result), with names for the ids it sent. */
    static JsonObject lead(Call call, int type, JsonObject user) {
        JsonObject lead = new JsonObject();
        String[][] copied = {{"customer_name", "customer_name"}, {"mob", "mobile"}, {"email", "email"}, {"landline", "landline"},
                {"flat_no", "flat_no"}, {"floor", "floor"}, {"apartment", "apartment"}, {"block_or_street", "block_or_street"},
                {"area", "area"}, {"locality", "locality"}, {"society", "society"}, {"sub_locality", "sub_locality"}, {"pin_code", "pin_code"},
                {"kyc_number", "kyc_number"}, {"old_coupon_no", "old_coupon_no"}, {"channel", "channel"},
                {"other_remarks", "other_remarks"}, {"follow_up_date", "follow_up_date"}, {"follow_up_time", "follow_up_time"},
                {"follow_up_remarks", "follow_up_remarks"}};
        for (String[] field : copied) {
            lead.addProperty(field[1], call.param(field[0]));
        }
        lead.addProperty("is_interested", type);
        JsonObject city = lookup("cities", "id", call.param("city"));
        lead.addProperty("city", city == null ? null : city.get("name").getAsString());
        JsonObject kyc = lookup("kyc_documents", "id", call.param("kyc_type"));
        lead.addProperty("kyc_type", kyc == null ? null : kyc.get("name").getAsString());
        // The address parts picked from lists, by their ids in the masters.
        for (String[] place : new String[][]{{"society_id", "societies"}, {"sub_locality_id", "suburbs"}, {"locality_id", "localities"}}) {
            JsonObject row = lookup(place[1], "id", call.param(place[0]));
            lead.add(place[0], row == null ? null : row.get("id"));
        }
        lead.addProperty("current_news_paper_competition", names("competitions", "competition_name", call.param("current_news_paper_competition")));
        lead.addProperty("current_news_paper_ht", call.param("current_news_paper_ht"));
        if (type == 1) {
            JsonObject scheme = lookup("schemes", "id", call.param("schemes"));
            JsonObject payment = lookup("payment_modes", "id", call.param("payment_mode"));
            JsonObject centre = Store.find("main_centers", "id", call.param("main_center"));
            lead.addProperty("publication", call.param("publication"));
            lead.addProperty("scheme", scheme == null ? null : scheme.get("name").getAsString());
            lead.addProperty("scheme_id", call.param("schemes"));
            lead.addProperty("quantity", call.param("quantity"));
            lead.addProperty("amount", call.param("amount"));
            lead.addProperty("type_of_booking", number(call.param("type_of_booking")));
            lead.addProperty("payment_mode", payment == null ? null : payment.get("name").getAsString());
            lead.addProperty("payment_mode_no", call.param("payment_mode_no"));
            lead.addProperty("manual_form_no", call.param("manual_form_no"));
            lead.addProperty("main_center", centre == null ? null : centre.get("name").getAsString());
            JsonObject vendor = Store.find("coupon_vendors", "code", call.param("vendor"));
            lead.addProperty("vendor", vendor == null ? null : vendor.get("name").getAsString());
        }
        lead.add("documents", documents(call.param("documents_uploaded")));
        lead.addProperty("remarks", names("remarks", "name", call.param("remarks")));
        JsonObject gift = type <= 3 && "yes".equals(call.param("is_spot_or_gift")) ? lookup("gifts", "id", call.param("gift")) : null;
        lead.addProperty("gift", gift == null ? null : gift.get("name").getAsString());
        // A gift given without its status counts as not delivered yet.
        lead.addProperty("gift_status", gift == null ? 0 : number(call.param("gift_status")) == 1 ? 1 : 2);
        lead.addProperty("added_by", user.get("name").getAsString());
        lead.add("added_by_id", user.get("user_id"));
        lead.add("user_id", user.get("user_id"));
        lead.add("added_by_user_type", user.getAsJsonArray("user_type").get(0));
        lead.addProperty("created_on", now());
        return lead;
    }

    /**
     * documents_uploaded ({"data": [ids]} of uploaded documents): each one's file name, type and id,
     * as the app lists a document (its ImagePojo).
     */
    static JsonArray documents(String uploaded) {
        JsonArray documents = new JsonArray();
        JsonElement ids = empty(uploaded) ? null : new JsonParser().parse(uploaded).getAsJsonObject().get("data");
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            JsonObject document = Store.find("documents", "id", id.getAsString());
            if (document != null) {
                JsonObject listed = new JsonObject();
                listed.add("path", document.get("file_name"));
                listed.add("documentType", document.get("document_type"));
                listed.add("docIdArrayString", id);
                documents.add(listed);
            }
        }
        return documents;
    }

    /** The fields of add-lead (see the contract); a follow-up outcome also books the follow-up. */
    static Object addLead(Call call) {
        int type = number(String.valueOf(call.param("is_interested")));
        String error = check(call, type);
        if (error != null)
            return Call.fail(error);
        JsonObject lead = Store.insert("leads", lead(call, type, call.user()));
        if (type == 4)
            followUp(lead);
        return Call.ok("msg", "Call added successfully.");
    }

    /** Books a follow-up call of the lead on its follow-up date (read by the follow-up area). */
    static JsonObject followUp(JsonObject lead) {
        JsonObject followUp = new JsonObject();
        followUp.add("lead_id", lead.get("id"));
        followUp.add("user_id", lead.get("user_id"));
        followUp.add("follow_up_date", lead.get("follow_up_date"));
        followUp.add("follow_up_time", lead.get("follow_up_time"));
        followUp.add("follow_up_remarks", lead.get("follow_up_remarks"));
        followUp.addProperty("is_completed", false);
        followUp.add("created_on", lead.get("created_on"));
        return Store.insert("followups", followUp);
    }

    /**
     * The leads the list shows, newest first: those of the signed-in user's team (Call.team()), or
     * profile_user's; filtered by start_date, end_date (the day added), is_interested,
     * type_of_booking, gift_status, scheme and added_by_user_type (both repeatable) and the
     * adder's areas (LeadDashApi.inAreas). The gift list is the user's own undelivered gifts.
     */
    static List<JsonObject> leads(Call call, boolean giftsToDeliver) {
        Set<String> owners = giftsToDeliver ? Set.of(call.userId()) : empty(call.param("profile_user")) ? call.team() : Set.of(call.param("profile_user"));
        List<JsonObject> leads = new ArrayList<>();
        for (JsonElement element : Store.table("leads")) {
            JsonObject lead = element.getAsJsonObject();
            String day = lead.get("created_on").getAsString().substring(0, 10), adder = Store.text(lead, "added_by_id");
            if (owners.contains(adder) && (giftsToDeliver ? lead.get("gift_status").getAsInt() == 2
                    : within(day, call, "start_date", "end_date") && matches(call, "is_interested", lead) && matches(call, "type_of_booking", lead) && matches(call, "gift_status", lead)
                    && matches(call, "scheme", lead.get("scheme_id")) && matches(call, "added_by_user_type", lead.get("added_by_user_type"))
                    && LeadDashApi.inAreas(call, Store.find("users", "user_id", adder))))
                leads.add(0, lead);
        }
        return leads;
    }

    private static boolean matches(Call call, String param, JsonObject lead) {
        return matches(call, param, lead.get(param));
    }

    /** No value of the parameter, or one of its values equals the field's. */
    static boolean matches(Call call, String param, JsonElement field) {
        List<String> values = call.params(param);
        return values.isEmpty() || (field != null && !field.isJsonNull() && values.contains(field.getAsString()));
    }

    /** One page (page, from 1) of the rows, and the next page's address while there is one. */
    static Object page(Call call, List<JsonObject> rows, String path) {
        JsonArray results = new JsonArray();
        call.page(rows).forEach(results::add);
        JsonObject reply = Call.ok();
        reply.addProperty("count", rows.size());
        String query = empty(call.param("profile_user")) ? "?page=" : "?profile_user=" + call.param("profile_user") + "&page=";
        reply.addProperty("next", call.pageUrl(1, rows.size(), path + query));
        reply.add("results", results);
        return reply;
    }

    /** lead_id: the user's lead whose gift waits for delivery is marked delivered. */
    static Object markGiftDelivered(Call call) {
        JsonObject lead = Store.find("leads", "id", call.param("lead_id"));
        if (lead == null || !lead.get("added_by_id").getAsString().equals(call.userId()) || lead.get("gift_status").getAsInt() != 2)
            return Call.fail("No gift to deliver for this call.");
        lead.addProperty("gift_status", 1);
        return Call.ok("msg", "Gift marked as delivered.");
    }
}
