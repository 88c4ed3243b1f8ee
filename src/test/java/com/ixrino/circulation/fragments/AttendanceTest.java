/*
 * Every test starts signed in as the executive, with fine location granted, the device geocoder
 * answering "12 MG Road, Pune" and a device position reported, so each location step resolves to
 * that address. Rows inserted by markedElsewhere go straight into Store's "attendance" table to
 * put the server into a known state. AttendanceApi.day reads the day's rows back for user "3".
 * Screens are driven through their buttons and dialogs, confirmAddress accepts the address prompt
 * that each check-in or check-out raises, and waits on backend answers go through Backend.await.
 */
package com.ixrino.circulation.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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
import com.ixrino.circulation.fieldreporting.OfficeActivity;
import com.ixrino.circulation.mrereporting.MarkLeaveFragment;
import com.ixrino.circulation.utils.PrefManager;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.util.List;

import standin.AttendanceApi;
import standin.Store;

/**
 * The drawer's "Mark Attendance" and "Mark Leave" of a field executive, from the start against
 * the stand-in: check-in and check-out with the device location, the day's detail, the final
 * check-out through OfficeActivity, and leave by day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFlowTest.DeviceGeocoder.class)
public class AttendanceTest {

    private MainActivity main;

    @Before
    public void deviceKnowsWhereItIs() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the fine permission is granted here; one test denies it again to see the request
        // being made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationFlowTest.DeviceGeocoder.knows("12 MG Road, Pune");
        main = AppStart.login("executive", "exec123");
        AppStart.locate(18.52, 73.85);
    }

    /** Opens Mark Attendance and waits for its answers (their progress dialogs closed) and the button's state. */
    private Button openMarkAttendance(String state) {
        AppStart.openDrawerEntry(main, "Mark Attendance");
        Button button = AppStart.shown(main).getView().findViewById(R.id.button_checkin_checkout);
        // The button text alone is not enough, because the screen's requests may still be open;
        // the wait also needs every progress dialog closed.
        Backend.await(() -> state.equals(button.getText().toString()) && !waiting());
        return button;
    }

    /** Whether a request's progress dialog still shows. */
    private static boolean waiting() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /** Confirms the address dialog that the device location brought up. */
    private static void confirmAddress(String button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the geocoded address followed by the question. The positive button's
        // label tells a check-in prompt from a check-out one.
        assertEquals("12 MG Road, Pune. Are you sure address is correct?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(button, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    private static List<JsonObject> today() {
        // User "3" is the id the executive's rows carry, as the rows from markedElsewhere show.
        return AttendanceApi.day("3", LocalDate.now());
    }

    /** A check-in or check-out of the executive that reached the server from elsewhere (another device). */
    private static void markedElsewhere(String type) {
        JsonObject row = new JsonObject();
        row.addProperty("attendance_type", type);
        // Each row is an ordinary, not final, mark stamped with today's date and the current
        // instant, so it counts among today's rows.
        row.addProperty("is_final_checkout", "0");
        row.addProperty("lat", "18.5");
        row.addProperty("lng", "73.8");
        row.addProperty("user_id", "3");
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("time", Instant.now().toString());
        Store.insert("attendance", row);
    }

    /** Taps OfficeActivity's button and confirms the address and the data. */
    private static void submit(OfficeActivity office) {
        // After the address prompt, which here labels its button "Check out", a second dialog
        // confirming the data is also accepted.
        office.findViewById(R.id.checkInButton).performClick();
        AppStart.idle();
        confirmAddress("Check out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void checkInShowsTodayThenChecksOut() {
        Button button = openMarkAttendance("Check In");
        // First use: the tap asks for the location permission, and granting it goes on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        button.performClick();
        assertEquals(BaseFragment.REQUEST_LOCATION_PERMISSION, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Feeding the granted result back to the activity lets the check-in go on to the address
        // prompt.
        main.onRequestPermissionsResult(BaseFragment.REQUEST_LOCATION_PERMISSION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        confirmAddress("Check In");
        Backend.await(() -> "Check Out".equals(button.getText().toString()));
        assertEquals("Attendance Marked Successfully.", ShadowToast.getTextOfLatestToast());

        MaterialCalendarView calendar = main.findViewById(R.id.calendarView);
        // The calendar's day view is found by a tag of today's date. Tapping it opens the day's
        // detail as the fragment tagged "dialog".
        calendar.findViewWithTag(org.threeten.bp.LocalDate.now()).performClick();
        AppStart.idle();
        CheckInCheckDetailFragment detail = (CheckInCheckDetailFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView rows = detail.binding.rvCheckIn;
        Backend.await(() -> rows.getAdapter() != null);
        // The RecyclerView creates its row views only once measured and laid out, so its first
        // child can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("12 MG Road, Pune", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_location)).getText().toString());
        detail.binding.ibCross.performClick();
        AppStart.idle();

        // Tapped again within the minute: only the message.
        button.performClick();
        // A tap soon after the last mark only shows the message, and no dialog fragment opens.
        assertEquals(main.getString(R.string.error_msg_for_checkincheckout), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Storing a last mark time two minutes back lets the next tap pass the time limit.
        new PrefManager(main).timeforCheckinCheckout(System.currentTimeMillis() - 120000);
        button.performClick();
        // The dialog offers continue or final check-out; continue gives an ordinary check-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_continue).performClick();
        AppStart.idle();
        confirmAddress("Check Out");
        Backend.await(() -> "Check In".equals(button.getText().toString()));
        assertTrue(button.isEnabled());
        // Today then holds exactly two rows, in the order they were made.
        assertEquals(List.of("checkin", "checkout"), List.of(today().get(0).get("attendance_type").getAsString(), today().get(1).get("attendance_type").getAsString()));
    }

    @Test
    public void finalCheckOutNeedsTheCountsAndClosesTheDay() {
        // A check-in made elsewhere opens the screen on Check Out.
        markedElsewhere("checkin");
        Button button = openMarkAttendance("Check Out");
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_final).performClick();
        OfficeActivity office = AppStart.next(OfficeActivity.class);
        int[] counts = {R.id.chequesEditText, R.id.cardsEditText, R.id.onlineEditText, R.id.walletEditText, R.id.cashEditText};
        // The first four counts get "2", while cash gets only a space, which is refused as
        // missing.
        for (int i = 0; i < counts.length - 1; i++) {
            ((EditText) office.findViewById(counts[i])).setText("2");
        }
        ((EditText) office.findViewById(R.id.cashEditText)).setText(" ");
        Dialog before = ShadowDialog.getLatestDialog();
        office.findViewById(R.id.checkInButton).performClick();
        assertEquals("Please enter no of cash bookings.", ShadowToast.getTextOfLatestToast());
        // No new dialog opened, so the refusal comes before the address prompt.
        assertEquals(before, ShadowDialog.getLatestDialog());

        ((EditText) office.findViewById(R.id.cashEditText)).setText("150");
        // The receipt uploaded here is the document whose id is read from the "documents" table
        // below.
        MyDialogFragmentTest.uploadReceipt(office);
        // Checked out elsewhere meanwhile: the server's refusal shows and the screen stays open.
        markedElsewhere("checkout");
        submit(office);
        Backend.await(() -> "Please check in first.".equals(ShadowToast.getTextOfLatestToast()) && !waiting());
        assertFalse(office.isFinishing());

        // A fresh check-in elsewhere makes the same final check-out acceptable.
        markedElsewhere("checkin");
        submit(office);
        Backend.await(office::isFinishing);
        assertEquals("Final check-out done.", ShadowToast.getTextOfLatestToast());
        // Today's rows are the check-in, the check-out, the second check-in and the final
        // check-out, so index 3 is the final one.
        assertEquals("150", today().get(3).get("bookings_cash_amount").getAsString());
        String documentId = Store.table("documents").get(0).getAsJsonObject().get("id").getAsString();
        // The uploaded document's id is sent as a JSON list under "data".
        assertEquals("{\"data\":[\"" + documentId + "\"]}", today().get(3).get("documents_uploaded").getAsString());
        // Passing the screen's result back disables the button and resets its text to Check In,
        // since the day is closed.
        AppStart.returnResult(main, office);
        assertFalse(button.isEnabled());
        assertEquals("Check In", button.getText().toString());

        // The server keeps the day closed when the screen is opened again.
        AppStart.openDrawerEntry(main, "Home");
        assertFalse(openMarkAttendance("Check In").isEnabled());
    }

    @Test
    public void refusedCheckInIsShownAndTheButtonStays() {
        Button button = openMarkAttendance("Check In");
        // This check-in is inserted after the screen loaded, so the button still says Check In.
        // The tap therefore tries a second check-in, which the server refuses.
        markedElsewhere("checkin");
        button.performClick();
        confirmAddress("Check In");
        Backend.await(() -> "You are already checked in.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Check In", button.getText().toString());
        // Only the row made elsewhere exists; the refused check-in added none.
        assertEquals(1, today().size());
    }

    @Test
    public void leaveIsMarkedOnTheDaysNotWorked() {
        // The check-in marks today as present, so of the two-day range only tomorrow takes leave.
        markedElsewhere("checkin");
        AppStart.openDrawerEntry(main, "Mark Leave");
        MarkLeaveFragment leave = (MarkLeaveFragment) AppStart.shown(main);
        View screen = leave.getView();
        Spinner type = screen.findViewById(R.id.leaveTypeSpinner);
        EditText from = screen.findViewById(R.id.fromDateEditText), to = screen.findViewById(R.id.toDateEditText);
        // Each submit names the first missing field, in the order type, start date, end date.
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select leave type.", ShadowToast.getTextOfLatestToast());
        type.setSelection(1);
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select start date.", ShadowToast.getTextOfLatestToast());
        AppStart.pickDate(from, LocalDate.now());
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select end date.", ShadowToast.getTextOfLatestToast());
        AppStart.pickDate(to, LocalDate.now().plusDays(1));

        screen.findViewById(R.id.submitButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The result is a new alert, so the wait is for one other than the confirmation.
        Backend.await(() -> AppStart.alert() != null && AppStart.alert() != confirm);
        AlertDialog result = AppStart.alert();
        assertEquals("Leave marked for 1 day(s).", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        ListView days = result.findViewById(R.id.listView);
        // Three rows are listed, and rows 1 and 2 are today and tomorrow.
        assertEquals(3, days.getAdapter().getCount());
        assertEquals(List.of(LocalDate.now() + " Present, not marked", LocalDate.now().plusDays(1) + " Casual Leave marked"),
                List.of(row(days, 1), row(days, 2)));

        // The same days again: nothing left to mark, and the server says so.
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Submitting the same range again leaves nothing to mark, so the server refuses.
        screen.findViewById(R.id.submitButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "No day of this range could be marked.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String row(ListView list, int position) {
        // A row reads as its day and its status joined by a space.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.dayTextView)).getText() + " " + ((TextView) row.findViewById(R.id.statusTextView)).getText();
    }
}
