package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend (for the tests and the start run): the follow-up calls. A follow-up
 * is a row of the shared table "followups", booked when a call's outcome is a follow-up (calls'
 * add-lead, or complete-followup here); see /work/shared/notes/followup-contract.md. The listing
 * splits the signed-in user's follow-ups by due date: active when due today or later, expired when
 * due before today. complete-followup answers one with the call form and applies the outcome to
 * its lead.
 */
public final class FollowUpApi {

    private static final String LISTING = "/mre/api/followup-listing/";

    public static void register(Router router) {
        router.get(LISTING, FollowUpApi::listing);
        router.post("/mre/api/complete-followup/", FollowUpApi::complete);
    }

    /**
     * expired=true|false picks the tab; status "completed" or "all" (else only the pending ones);
     * start_date/end_date bound the day a follow-up was booked, follow_up_start_date/
     * follow_up_end_date the day it is due; the area kinds (LeadDashApi.inAreas) the user's main
     * centre. Soonest due first, Call.PAGE_SIZE a page (page, from 1).
     */
    static Object listing(Call call) {
        boolean expired = "true".equals(call.param("expired"));
        String today = LocalDate.now().toString(), status = call.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject followUp : Store.where("followups", "user_id", call.userId())) {
            String due = Store.text(followUp, "follow_up_date");
            boolean completed = followUp.get("is_completed").getAsBoolean();
            if ((due.compareTo(today) < 0) == expired && ("all".equals(status) || completed == "completed".equals(status))
                    && LeadApi.within(Store.text(followUp, "created_on").substring(0, 10), call, "start_date", "end_date")
                    && LeadApi.within(due, call, "follow_up_start_date", "follow_up_end_date") && LeadDashApi.inAreas(call, call.user()))
                rows.add(followUp);
        }
        rows.sort(Comparator.comparing(row -> Store.text(row, "follow_up_date") + " " + Store.text(row, "follow_up_time")));

        JsonArray results = new JsonArray();
        for (JsonObject followUp : call.page(rows)) {
            JsonObject result = new JsonObject();
            // The call as this follow-up booked it: its own due date, time and remarks.
            JsonObject lead = Store.find("leads", "id", followUp.get("lead_id").getAsString()).deepCopy();
            for (String key : new String[]{"follow_up_date", "follow_up_time", "follow_up_remarks"})
                lead.add(key, followUp.get(key));
            result.add("id", followUp.get("id"));
            result.add("is_completed", followUp.get("is_completed"));
            result.add("lead", lead);
            results.add(result);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("total_count", rows.size());
        // The app adds its filter to the next page's address itself.
        reply.addProperty("next", call.pageUrl(1, rows.size(), LISTING + "?expired=" + expired + "&page="));
        reply.add("results", results);
        return reply;
    }

    /**
     * call_id (the follow-up) and the call form as add-lead takes it, checked by the same rules.
     * The lead takes the new outcome, the follow-up is completed, and a follow-up outcome books the
     * next one.
     */
    static Object complete(Call call) {
        JsonObject user = call.user();
        JsonObject followUp = Store.find("followups", "id", call.param("call_id"));
        if (followUp == null || !Store.text(followUp, "user_id").equals(user.get("user_id").getAsString()))
            return Call.fail("No such follow-up call.");
        if (followUp.get("is_completed").getAsBoolean())
            return Call.fail("This follow-up call is already completed.");
        int type = LeadApi.number(String.valueOf(call.param("is_interested")));
        String error = LeadApi.check(call, type);
        if (error != null)
            return Call.fail(error);

        JsonObject lead = Store.find("leads", "id", followUp.get("lead_id").getAsString());
        JsonObject outcome = LeadApi.lead(call, type, user);
        // The call stays its adder's, added when it was.
        for (String kept : new String[]{"added_by", "added_by_id", "user_id", "added_by_user_type", "created_on"})
            outcome.remove(kept);
        for (Map.Entry<String, JsonElement> field : outcome.entrySet())
            lead.add(field.getKey(), field.getValue());
        followUp.addProperty("is_completed", true);
        followUp.addProperty("outcome", type);
        String now = LeadApi.now();
        followUp.addProperty("completed_on", now);
        // A follow-up outcome books the next one now, not when the call was first added.
        if (type == 4)
            LeadApi.followUp(lead).addProperty("created_on", now);
        return Call.ok("msg", "Follow-up call completed successfully.");
    }
}
