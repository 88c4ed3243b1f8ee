/*
 * Drives the executive's task calendar through Robolectric against the test backend. Each test
 * logs in fresh, opens My Tasks, waits through Backend.await until today's tab lists its tasks,
 * then opens a visit form either from a task row or from the new-task buttons, fills it in and
 * submits it. Results are checked on screen (rows read as "name: status", toasts, read-only
 * fields) and in the backend's Store tables, where a task is found by its task_type_id and today's
 * date. Most flows start from checkedInCalendar, which answers the check-in dialog first, and
 * geocoding goes through LocationFlowTest.DeviceGeocoder, which names one fixed address.
 */
package com.ixrino.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixrino.circulation.fieldreporting.AddComptitionActivity;
import com.ixrino.circulation.fieldreporting.AddComptitionVendorActivity;
import com.ixrino.circulation.fieldreporting.AddPublicationActivity;
import com.ixrino.circulation.fieldreporting.AddPublicationVendorActivity;
import com.ixrino.circulation.fieldreporting.CallsActivity;
import com.ixrino.circulation.fieldreporting.CspActivity;
import com.ixrino.circulation.fieldreporting.DepotActivity;
import com.ixrino.circulation.fieldreporting.MreActivity;
import com.ixrino.circulation.fieldreporting.MyCalenderActivity;
import com.ixrino.circulation.fieldreporting.MyCalenderFragment;
import com.ixrino.circulation.fieldreporting.NewTaskActivity;
import com.ixrino.circulation.fieldreporting.OfficeActivity;
import com.ixrino.circulation.fieldreporting.SocietyActivity;
import com.ixrino.circulation.fieldreporting.VendorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/**
 * The task calendar (drawer, My Tasks) and the visit reports it and the new-task buttons open, as
 * the executive, whose plan gives each day a depot, CSP, vendor, MRE meeting and office task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFlowTest.DeviceGeocoder.class)
public class FieldTasksTest {

    /**
     * The MainActivity each test reaches on logging in; openCalendar taps its drawer again
     * whenever a test needs a newly loaded calendar.
     */
    private MainActivity main;

    /**
     * Runs before every test, so each test starts from its own login as the executive.
     */
    @Before
    public void logIn() {
        main = AppStart.login("executive", "exec123");
    }

    /**
     * A second call starts a new MyCalenderActivity, so its rows come from a fresh load; the tests
     * use this to see statuses that changed after a submit.
     */
    private MyCalenderActivity openCalendar() {
        AppStart.openDrawerEntry(main, "My Tasks");
        return AppStart.next(MyCalenderActivity.class);
    }

    /** Today's tab, once it shows its tasks. */
    private static ListView today(MyCalenderActivity calendar) {
        // A one-element array lets the lambda hand the found list out, because locals a lambda
        // captures must be effectively final.
        ListView[] list = new ListView[1];
        Backend.await(() -> {
            // Several MyCalenderFragment pages can be held at once; only the page whose "position"
            // argument is 3 is read as today's tab, and only after its view exists.
            for (Fragment page : calendar.getSupportFragmentManager().getFragments()) {
                if (page instanceof MyCalenderFragment && page.getArguments().getInt("position") == 3 && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.calenderList);
                }
            }
            // A count above 1 means at least one task row besides the load-more footer, so await
            // keeps idling while only the footer is there.
            return list[0] != null && list[0].getCount() > 1;
        });
        return list[0];
    }

    /** Each row as "name: status"; the list's last row is its load-more footer. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // The footer is left out by subtracting its count: six tasks plus one footer give a count
        // of 7 and six rows.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter inflate a new row on each call, so the name and
            // the status are read from two separately built views of the same position.
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.taskName);
            TextView status = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.taskStatus);
            rows.add(row.getText() + ": " + status.getText());
        }
        return rows;
    }

    /** Opens the calendar and checks in from the dialog today's tab asks it with. */
    private MyCalenderActivity checkedInCalendar() {
        MyCalenderActivity calendar = openCalendar();
        // Waiting for today's tab first is what makes the check-in dialog be showing when
        // AppStart.alert() is asked for it.
        today(calendar);
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Attendance is the first row, so check-in counts as done once that row reads Completed.
        Backend.await(() -> rows(today(calendar)).get(0).equals("Attendance: Completed"));
        return calendar;
    }

    private static <T extends Activity> T openTask(MyCalenderActivity calendar, String name, Class<T> screen) {
        ListView list = today(calendar);
        List<String> rows = rows(list);
        // Matching on the name plus ": " only accepts the whole task name before the status; the
        // row is clicked and the next started screen of the expected class is returned.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(name + ": ")) list.performItemClick(null, i, 0);
        }
        return AppStart.next(screen);
    }

    /**
     * Sets the text directly, with no key events, which is enough for the forms to read it when
     * they submit.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Success is taken to be the screen finishing itself; a form that stays open makes await fail
     * after its timeout.
     */
    private static void submit(Activity screen) {
        screen.findViewById(R.id.checkInButton).performClick();
        Backend.await(screen::isFinishing);
    }

    /** The executive's stored task of this type today. */
    private static JsonObject task(int typeId) {
        // Store.where compares text, hence the id is turned into a string;
        // LocalDate.now().toString() gives the ISO yyyy-MM-dd form that the stored date is
        // compared with, and a missing task fails the test.
        for (JsonObject task : Store.where("tasks", "task_type_id", "" + typeId)) {
            if (task.get("date").getAsString().equals(LocalDate.now().toString())) return task;
        }
        throw new AssertionError("No task of type " + typeId);
    }
    /** Adds one entry through the picker a tap on the add icon opens. */
    private static void addEntry(Activity screen, int addIcon, Class<? extends Activity> picker, String... counts) {
        // The add icon is tapped again on every round of await until a started activity with an
        // explicit component is queued; peeking leaves it queued for AppStart.next to take.
        Backend.await(() -> {
            screen.findViewById(addIcon).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent() != null;
        });
        Activity chooser = AppStart.next(picker);
        // Publication and competition pickers share this helper, so whichever spinner the picker
        // has is set to position 1, which yields "City Herald" or "Daily Courier" in the stored
        // data.
        AppStart.select(chooser, chooser.findViewById(R.id.publicationSpinner) != null ? R.id.publicationSpinner : R.id.competitionSpinner, 1);
        // Counts are used in this field order, and only for the fields the picker has: the vendor
        // publication picker takes "40", "10", "25", "5" into offtake, subscription, line and
        // return, while the CSP picker takes its single value into count; passing too few counts
        // throws.
        int[] fields = {R.id.countEditText, R.id.offtakeEditText, R.id.subscriptionEditText, R.id.lineEditText, R.id.returnEditText};
        int next = 0;
        for (int field : fields) {
            if (chooser.findViewById(field) != null) type(chooser, field, counts[next++]);
        }
        chooser.findViewById(R.id.submitButton).performClick();
        // Hands the picker's result back to the form, which adds the entry to its list.
        AppStart.returnResult(screen, chooser);
    }

    @Test
    public void calendarListsTodaysTasksAndChecksInAtTheNewLocation() {
        // With the fine location permission granted, check-in goes on to locate the device rather
        // than stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyCalenderActivity calendar = openCalendar();

        assertEquals(7, ((TabLayout) calendar.findViewById(R.id.sliding_tabs)).getTabCount());
        // The plan's six tasks come in this order with Attendance first, and all read Not
        // Completed before check-in.
        assertEquals(List.of("Attendance: Not Completed", "Depot Visit - Connaught Place: Not Completed", "CSP Visit - Metro Gate Point: Not Completed",
                "Vendor Visit - Ram News Stand: Not Completed", "MRE Meeting: Not Completed", "Office Check-out: Not Completed"), rows(today(calendar)));
        // The first dialog is kept so that the wait below can tell the address confirmation apart
        // from it.
        AlertDialog firstAsked = AppStart.alert();

        // The geocoder will name this address for any position, and the device is put at 28.63,
        // 77.22 before the neutral button asks for the location.
        LocationFlowTest.DeviceGeocoder.knows("Janpath, New Delhi");
        AppStart.locate(28.63, 77.22);
        firstAsked.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Backend.await(() -> AppStart.alert() != null && AppStart.alert() != firstAsked && AppStart.alert().isShowing());
        // The confirmation's message is the geocoded address followed by the question.
        assertEquals("Janpath, New Delhi. Are you sure address is correct?", ((TextView) AppStart.alert().findViewById(android.R.id.message)).getText().toString());
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.await(() -> rows(today(calendar)).get(0).equals("Attendance: Completed"));
        // The check-in is the first attendance row; it stores type "checkin", the geocoded address
        // and the latitude as the string "28.63".
        JsonObject checkIn = Store.table("attendance").get(0).getAsJsonObject();
        assertEquals("checkin", checkIn.get("attendance_type").getAsString());
        assertEquals("Janpath, New Delhi", checkIn.get("address").getAsString());
        assertEquals("28.63", checkIn.get("lat").getAsString());
    }

    @Test
    public void depotTaskIsCompletedWithItsVanTimeAndCountsAndThenShownReadOnly() {
        // The depot row opens DepotActivity already filled from the plan, with the depot code and
        // the PP stall named.
        DepotActivity depot = openTask(checkedInCalendar(), "Depot Visit - Connaught Place", DepotActivity.class);
        assertEquals("Connaught Place-DP01-NDLS", ((TextView) depot.findViewById(R.id.depoEditText)).getText().toString());
        assertEquals("Regal Stall - PP11", ((TextView) depot.findViewById(R.id.ppEditText)).getText().toString());
        type(depot, R.id.vanTimeEditText, "05:30");
        type(depot, R.id.poEditText, "120");
        type(depot, R.id.unsoldEditText, "4");
        type(depot, R.id.returnEditText, "2");
        submit(depot);
        assertEquals("Task completed successfully.", ShadowToast.getTextOfLatestToast());

        // Opening the same row after completion shows the saved values under their labels, with
        // the button reading Completed and disabled.
        DepotActivity done = openTask(openCalendar(), "Depot Visit - Connaught Place", DepotActivity.class);
        assertEquals("05:30", ((TextView) done.findViewById(R.id.vanTimeEditText)).getText().toString());
        assertEquals("120", ((TextView) done.findViewById(R.id.poEditText)).getText().toString());
        assertEquals(List.of("Depot", "PP", "Van time", "PO", "Unsold", "Return"), AppStart.labels(done, R.id.depoEditText, R.id.ppEditText,
                R.id.vanTimeEditText, R.id.poEditText, R.id.unsoldEditText, R.id.returnEditText));
        assertEquals("Completed", ((Button) done.findViewById(R.id.checkInButton)).getText().toString());
        assertFalse(done.findViewById(R.id.checkInButton).isEnabled());
    }

    @Test
    public void cspTaskIsCompletedWithAPublicationAndACompetition() {
        CspActivity csp = openTask(checkedInCalendar(), "CSP Visit - Metro Gate Point", CspActivity.class);
        addEntry(csp, R.id.addPublication, AddPublicationActivity.class, "30");
        addEntry(csp, R.id.addCompetition, AddComptitionActivity.class, "12");
        submit(csp);
        // task(3) is the CSP task: each picked entry is stored as an array item with a numeric
        // data value, such as 30 for City Herald.
        assertEquals("[{\"publication\":\"City Herald\",\"data\":30}]", task(3).get("publication_data").toString());
        assertEquals("[{\"competition\":\"Daily Courier\",\"data\":12}]", task(3).get("competition_data").toString());
    }

    /** Picks these MREs in the dialog the MRE field opens, once the allowed MREs are loaded. */
    private static void pickMres(MreActivity mre, int... positions) {
        // The MRE field is tapped again on each round until its dialog lists all three allowed
        // MREs, since they come from the backend.
        Backend.await(() -> {
            mre.findViewById(R.id.selectMreEditText).performClick();
            return AppStart.alert() != null && AppStart.alert().getListView() != null && AppStart.alert().getListView().getCount() == 3;
        });
        // Each click toggles one item of the multi-choice list; OK then closes it, and idling lets
        // the form update its fields.
        for (int position : positions) AppStart.alert().getListView().performItemClick(null, position, 0);
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    /** Types this number into each count of the MRE meeting: calls, fresh, renewals, cheques, cards and online. */
    private static void typeCounts(MreActivity mre, String count) {
        for (int field : new int[]{R.id.callsDoneEditText, R.id.freshEditText, R.id.renewalsEditText, R.id.chequesEditText, R.id.cardsEditText, R.id.onlineEditText}) {
            type(mre, field, count);
        }
    }

    @Test
    public void mreMeetingTaskIsCompletedWithTheMresMet() {
        MreActivity mre = openTask(checkedInCalendar(), "MRE Meeting", MreActivity.class);
        pickMres(mre, 0, 2);
        // Picking positions 0 and 2 makes the count field read "2", and the stored mre_present
        // lists MRE01 and MRE03 in that order.
        assertEquals("2", ((TextView) mre.findViewById(R.id.noOfMreEditText)).getText().toString());
        typeCounts(mre, "3");
        submit(mre);
        assertEquals("[{\"code\":\"MRE01\",\"name\":\"Anil Kumar\"},{\"code\":\"MRE03\",\"name\":\"Vikram Singh\"}]", task(5).get("mre_present").toString());
        assertEquals("3", task(5).get("calls_done").getAsString());
    }

    @Test
    public void vendorVisitTaskIsCompletedWithTheOfftakeOfAPublicationAndACompetition() {
        VendorActivity vendor = openTask(checkedInCalendar(), "Vendor Visit - Ram News Stand", VendorActivity.class);
        assertEquals("Block A, Connaught Place, New Delhi", ((TextView) vendor.findViewById(R.id.addressEditText)).getText().toString());
        addEntry(vendor, R.id.addPublication, AddPublicationVendorActivity.class, "40", "10", "25", "5");
        addEntry(vendor, R.id.addCompetition, AddComptitionVendorActivity.class, "7");
        submit(vendor);
        assertEquals("[{\"publication\":\"City Herald\",\"offtake\":40,\"subscription\":10,\"line\":25,\"returned\":5}]",
                task(4).get("vendor_offtake_data").toString());
        assertEquals("[{\"competition\":\"Daily Courier\",\"offtake\":7}]", task(4).get("competition_offtake_data").toString());
    }

    private static NewTaskActivity newTask(MyCalenderActivity calendar) {
        // The fab_street button opens NewTaskActivity; an enabled depot button is taken as the
        // sign that the screen has finished loading.
        calendar.findViewById(R.id.fab_street).performClick();
        NewTaskActivity newTask = AppStart.next(NewTaskActivity.class);
        Backend.await(() -> newTask.findViewById(R.id.depotButton).isEnabled());
        return newTask;
    }

    /**
     * NewTaskActivity stays open underneath, so the same instance is tapped again for each kind of
     * visit after the previous form finishes.
     */
    private static <T extends Activity> T tap(Activity screen, int button, Class<T> next) {
        screen.findViewById(button).performClick();
        return AppStart.next(next);
    }

    @Test
    public void newVisitOfEachKindIsAddedAsDoneToday() {
        MyCalenderActivity calendar = checkedInCalendar();
        NewTaskActivity newTask = newTask(calendar);
        DepotActivity depot = tap(newTask, R.id.depotButton, DepotActivity.class);
        // Choosing depot position 3 makes the PP spinner load; waiting until it selects position 1
        // means the PP goes into the submit, and it is stored as PP31 for center DP03.
        AppStart.select(depot, R.id.centerSpinner, 3);
        Backend.await(() -> ((Spinner) depot.findViewById(R.id.ppSpinnner)).getSelectedItemPosition() == 1);
        type(depot, R.id.remarksEditText, "Van late");
        submit(depot);
        CspActivity csp = tap(newTask, R.id.cspButton, CspActivity.class);
        AppStart.select(csp, R.id.cspSpinner, 2);
        type(csp, R.id.remarksEditText, "Stock fine");
        submit(csp);
        VendorActivity vendor = tap(newTask, R.id.vendorButton, VendorActivity.class);
        AppStart.select(vendor, R.id.vendorSpinner, 2);
        type(vendor, R.id.remarksEditText, "New stand");
        submit(vendor);
        MreActivity mre = tap(newTask, R.id.mreButton, MreActivity.class);
        pickMres(mre, 1);
        typeCounts(mre, "1");
        type(mre, R.id.remarksEditText, "Weekly meeting");
        submit(mre);

        // Added visits appear as Completed rows on today's tab under the names that were chosen.
        assertTrue(rows(today(openCalendar())).containsAll(List.of("Depot Visit - Sector 18: Completed", "CSP Visit - Market Corner: Completed",
                "Vendor Visit - Shyam Paper Point: Completed", "MRE Meeting: Completed")));
        assertEquals("PP31", Store.find("tasks", "center", "DP03").get("pp").getAsString());
    }

    @Test
    public void callsAndSocietyVisitsAreAddedWithTheirRemarks() {
        NewTaskActivity newTask = newTask(checkedInCalendar());
        CallsActivity calls = tap(newTask, R.id.callsButton, CallsActivity.class);
        // Calls and Society forms are only filled in once their submit button is enabled.
        Backend.await(() -> calls.findViewById(R.id.checkInButton).isEnabled());
        type(calls, R.id.remarksEditText, "Called 20 readers");
        submit(calls);
        SocietyActivity society = tap(newTask, R.id.societyButton, SocietyActivity.class);
        Backend.await(() -> society.findViewById(R.id.checkInButton).isEnabled());
        type(society, R.id.remarksEditText, "Green Park society");
        submit(society);

        // Calls are stored as type 7 and society visits as type 8, each keeping its remarks.
        assertEquals("Called 20 readers", task(7).get("remarks").getAsString());
        assertEquals("Green Park society", task(8).get("remarks").getAsString());
        assertTrue(rows(today(openCalendar())).containsAll(List.of("Calls: Completed", "Society Visit: Completed")));
    }

    @Test
    public void officeCheckoutButtonMakesTheFinalCheckoutThatEndsTheDaysTasks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device is placed at 0, 0 with permission granted, so the final check-out can locate
        // it.
        AppStart.locate(0, 0);
        NewTaskActivity newTask = newTask(checkedInCalendar());
        OfficeActivity office = tap(newTask, R.id.officeButton, OfficeActivity.class);
        for (int field : new int[]{R.id.chequesEditText, R.id.cardsEditText, R.id.onlineEditText, R.id.walletEditText, R.id.cashEditText}) {
            type(office, field, "2");
        }
        type(office, R.id.remarksEditText, "Day closed");
        office.findViewById(R.id.checkInButton).performClick();
        // Submitting the office form shows a confirmation; after its positive button and an idle a
        // second dialog shows, and answering it too completes the check-out.
        Backend.await(() -> AppStart.alert() != null && AppStart.alert().isShowing());
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        AppStart.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(office::isFinishing);

        assertTrue(rows(today(openCalendar())).contains("Office Check-out: Completed"));
        // After the final check-out, any further submit, here a call, is refused with this toast
        // and the form stays open.
        CallsActivity calls = tap(newTask, R.id.callsButton, CallsActivity.class);
        Backend.await(() -> calls.findViewById(R.id.checkInButton).isEnabled());
        type(calls, R.id.remarksEditText, "After hours");
        calls.findViewById(R.id.checkInButton).performClick();
        Backend.await(() -> "You have already done the final check-out for today.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(calls.isFinishing());
    }

    @Test
    public void visitFormsRefuseWhatTheyLackBeforeAnythingIsSent() {
        NewTaskActivity newTask = newTask(checkedInCalendar());
        DepotActivity depot = tap(newTask, R.id.depotButton, DepotActivity.class);
        // Each refusal shows its toast straight after the click, with no wait, since it is checked
        // before any request is made.
        depot.findViewById(R.id.checkInButton).performClick();
        assertEquals("Please select any depot.", ShadowToast.getTextOfLatestToast());
        CspActivity csp = tap(newTask, R.id.cspButton, CspActivity.class);
        AppStart.select(csp, R.id.cspSpinner, 1);
        csp.findViewById(R.id.checkInButton).performClick();
        assertEquals("Please enter remarks.", ShadowToast.getTextOfLatestToast());
        MreActivity mre = tap(newTask, R.id.mreButton, MreActivity.class);
        mre.findViewById(R.id.checkInButton).performClick();
        assertEquals("Please select some MRE's", ShadowToast.getTextOfLatestToast());
        AppStart.idle();
        // After idling, no task of type_of_task "new" is stored, confirming that none of the
        // refused forms reached the backend.
        assertTrue(Store.where("tasks", "type_of_task", "new").isEmpty());
    }
}
