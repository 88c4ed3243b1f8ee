/*
 * Walks the Calls area of the app end to end. Each test signs in, seeds the Store's leads or
 * attendance tables, opens a drawer entry, and then drives the lead list, the add-lead form, the
 * filter and pick screens, the gift list and the draft list through clicks and AppStart helpers.
 * storeLead builds a lead row in its stored shape, and storeCallBy and storeBooking layer their
 * fields on top of it; fillBooking fills the form for a booking. Lists and spinners load in the
 * background, so each check waits with Backend.await. addForm needs the Calls fragment already on
 * screen from openCalls, and tests that count drafts call clearDrafts first because the local
 * database outlives a single test.
 */
package com.ixrino.circulation.mrereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.LocationFlowTest;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.db.AppDb;
import com.ixrino.circulation.fragments.MyDialogFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import standin.Store;

/**
 * Calls: the lead list, adding and viewing a lead, draft calls, gifts and the filter, from the
 * start (user cre) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFlowTest.DeviceGeocoder.class)
public class CallsTest {

    /** Signed in as cre, with these leads stored (see storeLead), on Calls Listing. */
    private static MainActivity openCalls(JsonObject... leads) {
        // Uses the cre account, whose user id 4 matches added_by_id in storeLead and user_id in
        // addForm's check-in.
        return openCalls("cre", "cre123", leads);
    }

    private static MainActivity openCalls(String user, String password, JsonObject... leads) {
        MainActivity main = AppStart.login(user, password);
        // Leads are stored after login but before Calls Listing opens, so the first list load
        // already includes them.
        for (JsonObject lead : leads) {
            Store.insert("leads", lead);
        }
        AppStart.openDrawerEntry(main, "Calls Listing");
        return main;
    }

    /** A lead of cre's as add-lead stores it, added now with this outcome. */
    private static JsonObject storeLead(String name, int interest) {
        JsonObject lead = new JsonObject();
        lead.addProperty("customer_name", name);
        lead.addProperty("mobile", "9876500000");
        lead.addProperty("channel", "Android App");
        lead.addProperty("is_interested", interest);
        lead.addProperty("gift_status", 0);
        lead.addProperty("added_by", "Priya Verma");
        lead.addProperty("added_by_id", 4);
        lead.addProperty("added_by_user_type", 22);
        // Locale.US keeps the formatted digits ASCII whatever the default locale is.
        lead.addProperty("created_on", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return lead;
    }

    /** A no-response call as add-lead stores it for the user with this id and user type. */
    private static JsonObject storeCallBy(String name, int userId, int userType) {
        // Reuses the base lead with outcome 5 and overrides only the adder's id and type, which
        // the manager's listing and the designation filter read.
        JsonObject lead = storeLead(name, 5);
        lead.addProperty("added_by_id", userId);
        lead.addProperty("added_by_user_type", userType);
        return lead;
    }

    /** A booking in Noida of Herald Annual, with an umbrella given (gift status 1 or 2). */
    private static JsonObject storeBooking(String name, int giftStatus) {
        // Starts from an outcome-1 lead and adds the booking fields that the list row, the detail
        // view and the scheme filter read back.
        JsonObject lead = storeLead(name, 1);
        lead.addProperty("city", "Noida");
        lead.addProperty("publication", "Morning Herald");
        lead.addProperty("scheme", "Herald Annual");
        lead.addProperty("scheme_id", "1");
        lead.addProperty("type_of_booking", 1);
        lead.addProperty("amount", "1200");
        lead.addProperty("gift", "Umbrella");
        // Overrides the 0 set by storeLead; giftIsMarkedDelivered expects only the row with 2 to
        // be listed, and expects 1 on it once delivered.
        lead.addProperty("gift_status", giftStatus);
        return lead;
    }

    /** Already checked in today, so the add button opens the form. */
    private static AddNewLeadActivityNew1 addForm(MainActivity main) {
        // A check-in dated today for user 4 that is not a final checkout lets the add button open
        // the form without the attendance prompt seen in leadIsAddedBehindTheCheckInAndListed.
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("attendance_type", "checkin");
        checkIn.addProperty("is_final_checkout", "0");
        checkIn.addProperty("user_id", "4");
        checkIn.addProperty("date", LocalDate.now().toString());
        Store.insert("attendance", checkIn);
        AppStart.shown(main).getView().findViewById(R.id.fab_add_lead).performClick();
        AddNewLeadActivityNew1 form = AppStart.next(AddNewLeadActivityNew1.class);
        Spinner city = form.findViewById(R.id.citySpinner), publication = form.findViewById(R.id.publicationSpinner);
        // City and publication fill from the backend; waiting for more than one entry keeps the
        // setSelection calls in fillBooking within range.
        Backend.await(() -> city.getCount() > 1 && publication.getCount() > 1);
        return form;
    }

    /** A booking filled but for the OTP: Noida, a newspaper read, Herald Annual, fresh, by cheque. */
    private static void fillBooking(AddNewLeadActivityNew1 form, String mobile) {
        set(form, R.id.nameEditText, "Sita Rao");
        set(form, R.id.mobileNumberEditText, mobile);
        set(form, R.id.flatNoEditText, "12");
        set(form, R.id.blockEditText, "B");
        set(form, R.id.localityEditText, "Sector 5");
        set(form, R.id.piCodeEditText, "201301");
        ((Spinner) form.findViewById(R.id.citySpinner)).setSelection(2);
        form.findViewById(R.id.interestedRadioButton).performClick();
        pick(form, R.id.newsPaperTextView, 0);
        ((Spinner) form.findViewById(R.id.publicationSpinner)).setSelection(1);
        // The scheme spinner fills asynchronously after the publication pick, so selecting index 1
        // waits until it has that entry.
        Spinner scheme = form.findViewById(R.id.schemesSpinner);
        Backend.await(() -> scheme.getCount() > 1);
        scheme.setSelection(1);
        ((Spinner) form.findViewById(R.id.bookingTypeSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.paymentModeSpinner)).setSelection(2);
        set(form, R.id.payModeNoEditText, "CHQ1");
        // Idling lets the spinners' selection listeners run before the caller submits or saves.
        AppStart.idle();
    }

    /** Picks the offered item at this position of a chips box, as a tap in its drop-down does. */
    private static void pick(AddNewLeadActivityNew1 form, int input, int position) {
        AutoCompleteTextView box = form.findViewById(input);
        // A throwaway ListView carrying the box's adapter gives the click listener a parent whose
        // adapter resolves the position, as the real drop-down would.
        ListView dropDown = new ListView(form);
        dropDown.setAdapter(box.getAdapter());
        // The clicked view is null and the id 0, so this only works while the listener reads just
        // the parent and the position.
        box.getOnItemClickListener().onItemClick(dropDown, null, position, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView leads(MainActivity main) {
        return AppStart.shown(main).getView().findViewById(R.id.leadsList);
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void set(AddNewLeadActivityNew1 form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String picked(AddNewLeadActivityNew1 form, int spinner) {
        return String.valueOf(((Spinner) form.findViewById(spinner)).getSelectedItem());
    }

    /** AppDb keeps its first instance for the whole JVM, with the drafts of earlier tests. */
    private static void clearDrafts() throws Exception {
        // Clears on a separate thread and blocks on get(), so the clear has finished, or its
        // exception has surfaced, before the test goes on.
        Executors.newSingleThreadExecutor().submit(() -> AppDb.getAppDb(RuntimeEnvironment.getApplication()).clearAllTables()).get();
    }

    @Test
    public void leadIsAddedBehindTheCheckInAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted up front so the check-in can take a fix without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The geocoder shadow resolves the coming fix to this address, which both the confirm
        // dialog and the stored check-in show.
        LocationFlowTest.DeviceGeocoder.knows("12 MG Road, Pune");
        MainActivity main = openCalls();
        // With no leads stored, the empty list is reported by this toast.
        Backend.await(() -> "No lead found".equals(ShadowToast.getTextOfLatestToast()));

        AppStart.shown(main).getView().findViewById(R.id.fab_add_lead).performClick();
        Backend.await(() -> AppStart.alert() != null && AppStart.alert().isShowing());
        assertEquals("Welcome, Your attendance is not marked for today. Please check in to start.", message(AppStart.alert()));
        // Accepting the prompt starts the check-in, which waits for a location fix before going
        // on.
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // Feeding the fix lets the check-in geocode it and ask the user to confirm the address.
        AppStart.locate(18.52, 73.85);
        AppStart.idle();
        assertEquals("12 MG Road, Pune. Are you sure address is correct?", message(AppStart.alert()));
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the address stores the check-in and goes straight on to the add form.
        AddNewLeadActivityNew1 form = AppStart.next(AddNewLeadActivityNew1.class);
        JsonObject checkIn = Store.table("attendance").get(0).getAsJsonObject();
        assertEquals("12 MG Road, Pune", checkIn.get("address").getAsString());
        set(form, R.id.nameEditText, "Ravi Kumar");
        set(form, R.id.mobileNumberEditText, "9876543210");
        form.findViewById(R.id.noResponseRadioButton).performClick();
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(form::isFinishing);
        // Delivers the finished form's result to the main activity; the list then shows the new
        // lead.
        AppStart.returnResult(main, form);

        ListView list = leads(main);
        Backend.await(() -> AppStart.rows(list) == 1);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.nameTextView);
        assertEquals("Ravi Kumar", name.getText().toString());
    }

    @Test
    public void listPagesAndOpensALeadReadOnly() {
        // Eleven leads are one more than the first load shows, as the wait for 10 rows below
        // proves.
        JsonObject[] stored = new JsonObject[11];
        stored[0] = storeBooking("Lead 1", 1);
        for (int i = 1; i < stored.length; i++) {
            stored[i] = storeLead("Lead " + (i + 1), 5);
        }
        MainActivity main = openCalls(stored);
        ListView list = leads(main);
        Backend.await(() -> AppStart.rows(list) == 10);
        // The lead stored last is shown first, so the booking stored first lands at position 10,
        // past the first page.
        assertEquals("Lead 11", text(list.getAdapter().getView(0, null, list), R.id.nameTextView));
        // Scrolling to the end loads the next page, which brings the eleventh row.
        list.smoothScrollToPosition(10);
        Backend.await(() -> AppStart.rows(list) == 11);
        View booking = list.getAdapter().getView(10, null, list);
        assertEquals("Lead 1", text(booking, R.id.nameTextView));
        // type_of_booking 1 is shown as Fresh.
        assertEquals("Fresh", text(booking, R.id.bookingTypeTextView));

        // Opening a stored lead reuses the add form read-only: fields are disabled and Submit is
        // hidden.
        shadowOf(list).performItemClick(10);
        AddNewLeadActivityNew1 detail = AppStart.next(AddNewLeadActivityNew1.class);
        Spinner scheme = detail.findViewById(R.id.schemesSpinner);
        // The scheme selection is restored only after the scheme list loads, hence the wait for a
        // position past 0.
        Backend.await(() -> scheme.getSelectedItemPosition() > 0);
        assertEquals("Herald Annual", scheme.getSelectedItem().toString());
        assertEquals("Noida", ((Spinner) detail.findViewById(R.id.citySpinner)).getSelectedItem().toString());
        assertEquals("Lead 1", ((EditText) detail.findViewById(R.id.nameEditText)).getText().toString());
        assertFalse(detail.findViewById(R.id.nameEditText).isEnabled());
        assertFalse(detail.findViewById(R.id.submitButton).isShown());
    }

    @Test
    public void giftIsMarkedDelivered() {
        // Gift status 1 means already given and 2 means still due, so only the second booking
        // should be listed.
        MainActivity main = openCalls(storeBooking("Given", 1), storeBooking("Waiting", 2));
        shadowOf(main).clickMenuItem(R.id.action_mark);
        GiftListActivity gifts = AppStart.next(GiftListActivity.class);
        ListView list = gifts.findViewById(R.id.giftList);
        Backend.await(() -> AppStart.rows(list) == 1);
        assertEquals("Waiting", text(list.getAdapter().getView(0, null, list), R.id.nameTextView));
        shadowOf(list).performItemClick(0);
        assertEquals("Mark Umbrella as delivered to Waiting?", message(AppStart.alert()));
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "Gift marked as delivered.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AppStart.rows(list));
        // Delivery sets the stored gift_status from 2 to 1 and drops the row from the list.
        assertEquals(1, Store.find("leads", "customer_name", "Waiting").get("gift_status").getAsInt());
    }

    @Test
    public void filterByInterestAndScheme() {
        // The same booking with scheme_id 3, so the scheme filter has a row to leave out.
        JsonObject otherScheme = storeBooking("Gazette", 0);
        otherScheme.addProperty("scheme_id", "3");
        MainActivity main = openCalls(storeBooking("Herald", 0), otherScheme, storeLead("Not now", 2));
        ListView list = leads(main);
        Backend.await(() -> AppStart.rows(list) == 3);
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        LeadListFilterActivity filter = AppStart.next(LeadListFilterActivity.class);
        filter.findViewById(R.id.isInterestedRadioButton).performClick();
        // The first option in the scheme picker is storeBooking's scheme, the one with id 1.
        pickOption(filter, R.id.schemetext, 0);
        assertEquals("Herald Annual", ((TextView) filter.findViewById(R.id.selectedscheme)).getText().toString());
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.returnResult(main, filter);
        // Interest and scheme together leave a single row.
        Backend.await(() -> AppStart.rows(list) == 1);
        assertEquals("Herald", text(list.getAdapter().getView(0, null, list), R.id.nameTextView));

        // Clearing resets both the list and the filter screen's saved choices, as the reopened
        // filter shows.
        shadowOf(main).clickMenuItem(R.id.clear_Filter);
        Backend.await(() -> AppStart.rows(list) == 3);
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        LeadListFilterActivity cleared = AppStart.next(LeadListFilterActivity.class);
        assertTrue(((RadioButton) cleared.findViewById(R.id.allRadioButton)).isChecked());
        assertEquals("", ((TextView) cleared.findViewById(R.id.selectedscheme)).getText().toString());
    }

    /** Taps a filter row that opens the pick screen, ticks the option at this position and hands the pick back. */
    private static void pickOption(LeadListFilterActivity filter, int row, int position) {
        filter.findViewById(row).performClick();
        CreFilterListPublicationActivity options = AppStart.next(CreFilterListPublicationActivity.class);
        RecyclerView list = options.findViewById(R.id.filterList);
        // Measuring and laying out the list creates its row views; without this,
        // getChildAt(position) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((CheckBox) list.getChildAt(position).findViewById(R.id.checkBox)).setChecked(true);
        options.findViewById(R.id.submitButton).performClick();
        // Hands the ticked option back to the filter screen, which shows it in its selected text.
        AppStart.returnResult(filter, options);
    }

    @Test
    public void managerListsHisTeamsCallsAndKeepsThoseOfAnAdderType() {
        // Three calls are stored, but the manager's list shows only two: the one added by user 1
        // with type 1 is left out.
        MainActivity main = openCalls("manager", "manager123", storeLead("By the CRE", 5), storeCallBy("By the executive", 3, 12),
                storeCallBy("By the admin", 1, 1));
        ListView list = leads(main);
        Backend.await(() -> AppStart.rows(list) == 2);
        // The executive's call, stored after the CRE's, is listed first.
        assertEquals("By the executive", text(list.getAdapter().getView(0, null, list), R.id.nameTextView));
        assertEquals("By the CRE", text(list.getAdapter().getView(1, null, list), R.id.nameTextView));

        shadowOf(main).clickMenuItem(R.id.action_Filter);
        LeadListFilterActivity filter = AppStart.next(LeadListFilterActivity.class);
        // Admin, Circulation Manager, Circulation Executive, CRE.
        pickOption(filter, R.id.et_designation, 3);
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.returnResult(main, filter);
        // The fourth designation keeps only the call whose adder is of the CRE's type.
        Backend.await(() -> AppStart.rows(list) == 1);
        assertEquals("By the CRE", text(list.getAdapter().getView(0, null, list), R.id.nameTextView));
    }

    @Test
    public void areaPickNarrowsTheCalls() {
        // The CRE works in Noida, the manager in Delhi.
        MainActivity main = openCalls("manager", "manager123", storeLead("In Noida", 5), storeCallBy("In Delhi", 2, 6));
        ListView list = leads(main);
        // Both calls are listed before any area is picked.
        Backend.await(() -> AppStart.rows(list) == 2);
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        LeadListFilterActivity filter = AppStart.next(LeadListFilterActivity.class);
        // The first main centre offered is Delhi, as the selected text confirms.
        AppStart.pickArea(filter, R.id.maincentreText, 0);
        assertEquals("Delhi", ((TextView) filter.findViewById(R.id.selectedMainCentres)).getText().toString());
        filter.findViewById(R.id.applyButton).performClick();
        // The filter returns its choices as a query fragment in the urlToAppend extra, here main
        // centre 1.
        assertEquals("&main_center=1", shadowOf(filter).getResultIntent().getStringExtra("urlToAppend"));
        AppStart.returnResult(main, filter);
        Backend.await(() -> AppStart.rows(list) == 1);
        // Only the call added by user 2, who works in Delhi, stays.
        assertEquals("In Delhi", text(list.getAdapter().getView(0, null, list), R.id.nameTextView));
    }

    @Test
    public void draftsAreListedNewestFirstEditedAndDeleted() throws Exception {
        clearDrafts();
        MainActivity main = openCalls();
        AddNewLeadActivityNew1 first = addForm(main);
        set(first, R.id.nameEditText, "Older");
        // Saving a draft finishes the form without the booking checks, so a name alone is enough.
        first.findViewById(R.id.image_save_draft).performClick();
        Backend.await(first::isFinishing);
        // The pause keeps the two drafts' save times apart, so the newest-first order below does
        // not depend on timing.
        Thread.sleep(5);
        AddNewLeadActivityNew1 second = addForm(main);
        fillBooking(second, "9876511111");
        // The full booking is also saved as a draft, this time through the form's save button.
        second.findViewById(R.id.saveButton).performClick();
        Backend.await(second::isFinishing);

        RecyclerView drafts = drafts(main, 2);
        // The later draft, the full booking, is shown first.
        assertEquals("Sita Rao", text(drafts.getChildAt(0), R.id.nameTextView));
        // Deleting the older draft in row 1 asks for confirmation before anything is removed.
        drafts.getChildAt(1).findViewById(R.id.delete_button).performClick();
        assertEquals("Do you want to delete this lead?", message(AppStart.alert()));
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> drafts.getAdapter().getItemCount() == 1);

        // Laying out again after the removal rebinds the rows, so child 0 is the remaining draft.
        drafts.layout(0, 0, 480, 800);
        drafts.getChildAt(0).findViewById(R.id.card).performClick();
        AddNewLeadActivityNew1 draft = AppStart.next(AddNewLeadActivityNew1.class);
        Spinner scheme = draft.findViewById(R.id.schemesSpinner);
        Backend.await(() -> scheme.getSelectedItemPosition() > 0);
        assertEquals("Herald Annual", scheme.getSelectedItem().toString());
        assertEquals("Noida", ((Spinner) draft.findViewById(R.id.citySpinner)).getSelectedItem().toString());
        // One chip in the newspaper box: the single pick made by fillBooking is restored.
        assertEquals(1, ((ViewGroup) draft.findViewById(R.id.newsPaperFlexLayout)).getChildCount());
        // Submitting as a no-response call needs no OTP, so the draft becomes a stored call at
        // once.
        draft.findViewById(R.id.noResponseRadioButton).performClick();
        draft.findViewById(R.id.submitButton).performClick();
        Backend.await(draft::isFinishing);
        AppStart.returnResult(main, draft);
        // Submitting the draft removes it from Draft Calls.
        Backend.await(() -> drafts.getAdapter().getItemCount() == 0);
        assertEquals("Sita Rao", Store.table("leads").get(0).getAsJsonObject().get("customer_name").getAsString());
    }

    @Test
    public void bookingNeedsItsFieldsAndAFreshOtp() {
        MainActivity main = openCalls();
        AddNewLeadActivityNew1 form = addForm(main);
        form.findViewById(R.id.submitButton).performClick();
        // Validation reports one problem per Submit, in order: the outcome first, then remarks for
        // a not-interested call, then the date for a follow-up.
        assertEquals("Please choose your interest first.", ShadowToast.getTextOfLatestToast());
        set(form, R.id.nameEditText, "Sita Rao");
        form.findViewById(R.id.notInterestedRadioButton).performClick();
        pick(form, R.id.competitionEditText, 0);
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select remarks.", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.followUpRadioButton).performClick();
        set(form, R.id.mobileNumberEditText, "9876500000");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select follow up date.", ShadowToast.getTextOfLatestToast());

        fillBooking(form, "9876500000");
        form.findViewById(R.id.submitButton).performClick();
        // A complete booking is still refused until an OTP is entered.
        assertEquals("Please enter OTP.", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.generateOtpButtonInterested).performClick();
        Backend.await(() -> "OTP sent successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the OTP issued for this mobile from the Store's lead_otps map.
        String otp = Store.map("lead_otps").get("9876500000").getAsString();
        set(form, R.id.otpEditTextInterested, otp.equals("0000") ? "1111" : "0000");
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        set(form, R.id.otpEditTextInterested, otp);
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(form::isFinishing);
        JsonObject booking = Store.table("leads").get(0).getAsJsonObject();
        assertEquals("Herald Annual", booking.get("scheme").getAsString());
        // Payment mode position 2 from fillBooking is stored as Cheque.
        assertEquals("Cheque", booking.get("payment_mode").getAsString());

        AppStart.returnResult(main, form);
        // A second booking on the same mobile with the already used OTP is refused, and the leads
        // table keeps only the first booking.
        AddNewLeadActivityNew1 again = addForm(main);
        fillBooking(again, "9876500000");
        set(again, R.id.otpEditTextInterested, otp);
        again.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.table("leads").size());
    }

    @Test
    public void kycPlacesVendorCouponAndDocumentGoThroughADraftToTheCall() throws Exception {
        clearDrafts();
        MainActivity main = openCalls();
        AddNewLeadActivityNew1 form = addForm(main);
        fillBooking(form, "9876522222");
        // Position 1 of the KYC spinner selects Aadhaar, the type whose number is typed next.
        AppStart.select(form, R.id.kycSpinner, 1);
        set(form, R.id.aadharEditText, "123412341234");
        AppStart.select(form, R.id.societySpinner, 1);
        AppStart.select(form, R.id.localitySpinner, 2);
        form.findViewById(R.id.checkBox_is_with_vendor).performClick();
        AppStart.select(form, R.id.centerSpinner, 1);
        AppStart.select(form, R.id.vendorSpinner, 1);
        set(form, R.id.oldCouponNoEditText, "OC-778");
        // Attaches a receipt through the shared upload helper; it reappears as receipt.jpg in the
        // stored call's documents.
        MyDialogFragmentTest.uploadReceipt(form);
        form.findViewById(R.id.saveButton).performClick();
        Backend.await(form::isFinishing);

        RecyclerView drafts = drafts(main, 1);
        drafts.getChildAt(0).findViewById(R.id.card).performClick();
        AddNewLeadActivityNew1 draft = AppStart.next(AddNewLeadActivityNew1.class);
        // The restored draft fills its spinners in the background, so the wait lasts until vendor
        // and society leave their prompt entries.
        Backend.await(() -> !"Select vendor".equals(picked(draft, R.id.vendorSpinner)) && !"Select society".equals(picked(draft, R.id.societySpinner)));
        assertEquals("Aadhaar Green Park Apartments Sector 18 Sector 18 News", picked(draft, R.id.kycSpinner) + " "
                + picked(draft, R.id.societySpinner) + " " + picked(draft, R.id.localitySpinner) + " " + picked(draft, R.id.vendorSpinner));
        // The locality text now reads Sector 18, the spinner's pick, instead of the Sector 5 typed
        // by fillBooking.
        assertEquals("123412341234 Sector 18 OC-778", AppStart.texts(draft.findViewById(R.id.scrollView), R.id.aadharEditText, R.id.localityEditText, R.id.oldCouponNoEditText));
        // A draft keeps no OTP, so one is generated for this mobile before Submit.
        draft.findViewById(R.id.generateOtpButtonInterested).performClick();
        Backend.await(() -> Store.map("lead_otps").has("9876522222"));
        set(draft, R.id.otpEditTextInterested, Store.map("lead_otps").get("9876522222").getAsString());
        draft.findViewById(R.id.submitButton).performClick();
        Backend.await(draft::isFinishing);
        JsonObject call = Store.table("leads").get(0).getAsJsonObject();
        // society_id 1 and locality_id 2 match the positions picked in those spinners.
        assertEquals("Aadhaar 123412341234 Green Park Apartments 1 2 Sector 18 News OC-778", call.get("kyc_type").getAsString() + " "
                + call.get("kyc_number").getAsString() + " " + call.get("society").getAsString() + " " + call.get("society_id").getAsString() + " "
                + call.get("locality_id").getAsString() + " " + call.get("vendor").getAsString() + " " + call.get("old_coupon_no").getAsString());
        assertEquals("receipt.jpg", call.getAsJsonArray("documents").get(0).getAsJsonObject().get("path").getAsString());

        AppStart.returnResult(main, draft);
        // Reopening Calls Listing reloads the list, which now holds the submitted call.
        AppStart.openDrawerEntry(main, "Calls Listing");
        ListView list = leads(main);
        Backend.await(() -> AppStart.rows(list) == 1);
        shadowOf(list).performItemClick(0);
        AddNewLeadActivityNew1 detail = AppStart.next(AddNewLeadActivityNew1.class);
        Backend.await(() -> "Sector 18 News".equals(picked(detail, R.id.vendorSpinner)));
        assertEquals("Aadhaar", picked(detail, R.id.kycSpinner));
        assertEquals("123412341234 OC-778 Receipt receipt.jpg", AppStart.texts(detail.findViewById(R.id.scrollView), R.id.aadharEditText, R.id.oldCouponNoEditText,
                R.id.documentTypeText, R.id.documentName));
        // The detail view shows the KYC and document data but keeps the fields disabled.
        assertFalse(detail.findViewById(R.id.aadharEditText).isEnabled());
    }

    @Test
    public void kycNumberBreakingItsTypesRuleIsRefused() {
        MainActivity main = openCalls();
        AddNewLeadActivityNew1 form = addForm(main);
        set(form, R.id.nameEditText, "Ravi Kumar");
        set(form, R.id.mobileNumberEditText, "9876543210");
        form.findViewById(R.id.noResponseRadioButton).performClick();
        AppStart.select(form, R.id.kycSpinner, 1);
        // One number is too short and one has a letter; both break the Aadhaar rule, and nothing
        // reaches the leads table.
        for (String number : new String[]{"12341234", "12341234123A"}) {
            set(form, R.id.aadharEditText, number);
            form.findViewById(R.id.submitButton).performClick();
            assertEquals("Please enter a valid Aadhaar number.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, Store.table("leads").size());
    }

    /** Opens Draft Calls and lays its list out once it holds this many drafts. */
    private static RecyclerView drafts(MainActivity main, int count) {
        AppStart.openDrawerEntry(main, "Draft Calls");
        RecyclerView drafts = AppStart.shown(main).getView().findViewById(R.id.user_list);
        // The adapter is set only once the drafts have loaded, so the null check comes before the
        // count.
        Backend.await(() -> drafts.getAdapter() != null && drafts.getAdapter().getItemCount() == count);
        // Measuring and laying out creates the row views that callers reach through getChildAt.
        drafts.measure(0, 0);
        drafts.layout(0, 0, 480, 800);
        return drafts;
    }
}
