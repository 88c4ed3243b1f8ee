package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in backend (for the tests and the start run): the Make Entry and
 * Transfer/Settlement screens. Entries are kept in the table "entries" and transfers in "transfers",
 * each with the poster's user_id. The payment gateway is a billing service and isn't rebuilt: it
 * lists the pay modes of the data file's "transfer_payment_modes", and a pay link it sends is stored
 * with status "unpaid" and stays so; nothing here marks one paid (only a test's own call may).
 */
public final class EntryApi {

    private static final List<String> PAY_MODES = Arrays.asList("Cash", "Cheque", "DD", "Wallet");
    private static final String[] ENTRY_FIELDS = {"agent_name", "agent_number", "agent_station", "ci_name", "main_centre", "amount", "pay_mode"};
    private static final String[] INSTRUMENT_FIELDS = {"bank_name", "dd_no", "dd_date"};

    public static void register(Router router) {
        router.post("/api/get-transactions", EntryApi::makeEntry);
        router.get("/payment-gateway/api/gateway-integration/", EntryApi::payModes);
        router.post("/payment-gateway/api/gateway-integration/", EntryApi::gateway);
    }

    /**
     * Checks an entry as the screen does (a cheque or a DD also needs its bank, number and date) and
     * stores it: {success, msg, id} or {success: false, error}.
     */
    static Object makeEntry(Call call) {
        String payMode = call.param("pay_mode");
        boolean instrument = "Cheque".equals(payMode) || "DD".equals(payMode);
        JsonObject entry = new JsonObject();
        for (String field : instrument ? concat(ENTRY_FIELDS, INSTRUMENT_FIELDS) : ENTRY_FIELDS) {
            String value = call.param(field);
            if (value == null || value.trim().isEmpty()) {
                return Call.fail(field.replace('_', ' ') + " is required.");
            }
            entry.addProperty(field, value.trim());
        }
        if (!PAY_MODES.contains(payMode)) {
            return Call.fail("Unknown pay mode " + payMode + ".");
        }
        if (amount(call) == null) {
            return Call.fail("Enter a valid amount.");
        }
        if (call.param("document") != null) {
            entry.addProperty("document", call.param("document"));
        }
        entry.addProperty("user_id", call.userId());
        entry.addProperty("created", LocalDateTime.now().toString());
        JsonObject reply = Call.ok();
        reply.addProperty("msg", "Entry saved.");
        reply.add("id", Store.insert("entries", entry).get("id"));
        return reply;
    }

    /** {success, payment_modes: [[mode, ...], ...]}: the gateway's pay modes in their groups. */
    static Object payModes(Call call) {
        return Call.ok("payment_modes", Store.table("transfer_payment_modes"));
    }

    /**
     * With a transaction_id: whether the signed-in user's transfer has been paid. Else sends a pay
     * link for the amount by an online or card mode, stored as an unpaid transfer. Replies as
     * SendPaymentPojo: {success, message, link_id, uuid, transaction_id}.
     */
    static Object gateway(Call call) {
        String userId = call.userId();
        String transactionId = call.param("transaction_id");
        if (transactionId != null) {
            for (JsonObject transfer : Store.where("transfers", "transaction_id", transactionId)) {
                if (userId.equals(transfer.get("user_id").getAsString())) {
                    boolean paid = "paid".equals(transfer.get("status").getAsString());
                    return reply(paid, paid ? "Payment received. The transfer is complete." : "The payment is not received yet.");
                }
            }
            return reply(false, "No such payment.");
        }
        JsonObject mode = null;
        for (JsonElement group : Store.table("transfer_payment_modes")) {
            for (JsonElement each : group.getAsJsonArray()) {
                if (each.getAsJsonObject().get("id").getAsString().equals(call.param("payment_mode"))) mode = each.getAsJsonObject();
            }
        }
        String identifier = mode == null || !mode.has("identifier") ? "" : mode.get("identifier").getAsString();
        if (!identifier.contains("online") && !identifier.contains("ezytap")) {
            return reply(false, "Please select payment option");
        }
        Double amount = amount(call);
        if (amount == null) {
            return reply(false, "Enter a valid amount.");
        }
        JsonObject transfer = new JsonObject();
        transfer.addProperty("user_id", userId);
        transfer.addProperty("amount", call.param("amount"));
        transfer.addProperty("payment_mode", call.param("payment_mode"));
        transfer.addProperty("identifier", identifier);
        transfer.addProperty("link_id", UUID.randomUUID().toString());
        transfer.addProperty("uuid", UUID.randomUUID().toString());
        transfer.addProperty("status", "unpaid");
        transfer.addProperty("created", LocalDateTime.now().toString());
        Store.insert("transfers", transfer);
        transfer.addProperty("transaction_id", "TXN" + transfer.get("id").getAsString());
        JsonObject reply = reply(true, "A payment link for Rs " + call.param("amount") + " was sent to " + call.user().get("mobile").getAsString() + ".");
        for (String field : new String[]{"link_id", "uuid", "transaction_id"}) {
            reply.add(field, transfer.get(field));
        }
        return reply;
    }

    /** A positive amount, or null. */
    private static Double amount(Call call) {
        try {
            double amount = Double.parseDouble(call.param("amount"));
            return amount > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    private static String[] concat(String[] first, String[] second) {
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
