/*
 * Drives the Unsold Entry screens from login onward under Robolectric. Each test reaches Unsold
 * Entry through AppStart and fills AddSupplyOrUnsoldActivity or MultipleAddOrdersActivity with the
 * helpers above the tests. It then checks both the screens and the rows that reached Store's
 * "orders" table. Orders seeded with storedOrder go straight into Store, so the app finds them
 * already saved. Waits for backend answers go through Backend.await, while plain main-looper work
 * is flushed with AppStart.idle or by idling the looper. The offline test reads
 * AppController.newDBAdapter instead, where orders wait until the network returns.
 */
package com.ixrino.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.ixrino.circulation.pojo.Transaction;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/**
 * Supply and unsold: orders added from Unsold Entry's button, one or several editions at a time,
 * kept offline and sent later, and the Unsold Entry list, from the start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyUnsoldTest {

    /** The executive logs in, grants the start's permissions and opens Unsold Entry. */
    private static MainActivity unsoldEntry() {
        MainActivity main = AppStart.login("executive", "exec123");
        // Both location permissions are granted in the shadow application first, so later
        // permission checks pass. The same grant is then fed to the activity's result callback, as
        // if its system prompt had been answered.
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppStart.openDrawerEntry(main, "Unsold Entry");
        return main;
    }

    /** Taps the add button, lets the device report where it is and picks the entry type. */
    private static <T extends Activity> T addOrder(MainActivity main, int entryButton, Class<T> screen) {
        main.findViewById(R.id.fab).performClick();
        // A position is reported and the looper idled before the chooser is used, so the add
        // flow's location step has run by the time the newest dialog's button is tapped.
        AppStart.locate(28.63, 77.22);
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(entryButton).performClick();
        // AppStart.next returns the activity that the tap started, as the requested screen type.
        return AppStart.next(screen);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Types the received, fresh unsold and old unsold copies, in the order the form asks. */
    private static void counts(Activity screen, String received, String fresh, String old) {
        type(screen, R.id.receivedValueEditText, received);
        type(screen, R.id.freshUnsoldValueEditText, fresh);
        type(screen, R.id.oldUnsoldValueEditText, old);
    }

    /** The label of a chip in a chip layout. */
    private static String chip(Activity screen, int layout, int index) {
        // Each child of the chip layout is a group whose first child holds the label, so index 0
        // is the first chip shown.
        return ((TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(layout)).getChildAt(index)).getChildAt(0)).getText().toString();
    }

    private static String text(View screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private static String text(Activity screen, int view) {
        // Searching from the decor view covers the whole window, which includes the snackbar text
        // that snackbar() reads.
        return text(screen.getWindow().getDecorView(), view);
    }

    /** The single entry form with today, AG01, DP01, City Herald and CHD (po 120) chosen. */
    private static AddSupplyOrUnsoldActivity orderForm(MainActivity main) {
        AddSupplyOrUnsoldActivity form = addOrder(main, R.id.singleEntryButton, AddSupplyOrUnsoldActivity.class);
        // The date is set before the spinners, and each spinner is set after the one it depends
        // on. The editions offered depend on the centre picked, as the multiple-entry test shows.
        AppStart.pickDate(form.findViewById(R.id.dateEditText), LocalDate.now());
        AppStart.select(form, R.id.agentSpinnner, 1);
        AppStart.select(form, R.id.centreSpinner, 1);
        AppStart.select(form, R.id.publicationSpinnner, 1);
        AppStart.select(form, R.id.editionSpinner, 1);
        return form;
    }

    /** The form, once the edition's supply is shown. */
    private static AddSupplyOrUnsoldActivity newOrderForm(MainActivity main) {
        AddSupplyOrUnsoldActivity form = orderForm(main);
        // The supply is looked up only after the edition is chosen, so counts are typed only once
        // "120" shows. The update test uses orderForm instead, because there it waits for the
        // update dialog.
        Backend.await(() -> text(form, R.id.supplyValueTextView).equals("120"));
        return form;
    }

    /** An order as add-order stores it, for AG01 at DP01; n orders the orders by their last change. */
    private static JsonObject storedOrder(String day, String edition, int n) {
        // Every value is stored as a string, matching how the tests read them back with
        // getAsString.
        JsonObject order = new JsonObject();
        // For n = 3 this stores received "103" and modified "2026-01-01T10:00:03"; %02d keeps the
        // seconds two digits. Edition codes starting with "BD" get Business Daily, and all others
        // get City Herald.
        String[][] fields = {{"order_date", day}, {"agency", "AG01"}, {"centre", "DP01"},
                {"publication", edition.startsWith("BD") ? "Business Daily" : "City Herald"}, {"edition", edition}, {"supply", "120"},
                {"received", "" + (100 + n)}, {"fresh_unsold", "8"}, {"old_unsold", "2"}, {"nps", "90"}, {"supplement_return", "3"},
                {"supplement_shortage", "1"}, {"when_time", "05:30:00"}, {"sampling_copies", "2"}, {"sampling_copies_to_person", "2"},
                {"remarks", "Rain"}, {"user_id", "3"}, {"modified", String.format("2026-01-01T10:00:%02d", n)}};
        for (String[] field : fields) order.addProperty(field[0], field[1]);
        // Store.insert puts the row in the "orders" table that the tests later read back with
        // Store.table and Store.find.
        return Store.insert("orders", order);
    }

    /** The text of the snackbar a screen shows, once its animations ran. */
    private static String snackbar(Activity screen) {
        // Idling the main looper for a second lets the snackbar's show animation and layout run,
        // so its text view is in the window when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(screen, com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void singleOrderIsAddedAndListed() {
        MainActivity main = unsoldEntry();
        AddSupplyOrUnsoldActivity form = newOrderForm(main);
        counts(form, "110", "10", "5");
        // NPS is filled in from the counts: 110 received minus 10 fresh and 5 old unsold gives 95.
        assertEquals("95", text(form, R.id.npsValueEditText));
        // Each field keeps its name above the count that it holds.
        assertEquals(List.of("Received", "Fresh unsold", "Old unsold", "NPS", "Supplement return", "Supplement shortage", "Sampling copies", "Van time"),
                AppStart.labels(form, R.id.receivedValueEditText, R.id.freshUnsoldValueEditText, R.id.oldUnsoldValueEditText, R.id.npsValueEditText,
                        R.id.supplementReturnEditText, R.id.toValueEditText, R.id.samplingCopiesEditText, R.id.vanTimeEditText));
        form.findViewById(R.id.submitButton).performClick();
        // The form finishes only once the backend answers, so the toast is read after isFinishing
        // turns true.
        Backend.await(form::isFinishing);
        assertEquals("Order Added Successfully.", ShadowToast.getTextOfLatestToast());

        // Opening the drawer entry again rebuilds the list, so it loads the order just added.
        AppStart.openDrawerEntry(main, "Unsold Entry");
        ListView list = AppStart.shown(main).getView().findViewById(R.id.listView);
        // Rows arrive asynchronously; the wait ends when exactly one row shows.
        Backend.await(() -> AppStart.rows(list) == 1);
        // getView builds the row straight from the adapter, which works even though the ListView
        // was never laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("City Herald Delhi/City Herald", text(row, R.id.editionTv));
        assertEquals("110", text(row, R.id.receivedTv));
        assertEquals("10/5", text(row, R.id.freshOldUnsoldTv));
    }

    @Test
    public void existingOrderIsOfferedForUpdateAndFillsTheForm() {
        MainActivity main = unsoldEntry();
        // An order already stored for today and CHD (n = 0: received 100, fresh 8, old 2, NPS 90)
        // makes the form ask to update it once the edition is picked.
        storedOrder(LocalDate.now(ZoneOffset.UTC).toString(), "CHD", 0);
        // orderForm is used rather than newOrderForm, since this test waits for the dialog instead
        // of the supply.
        AddSupplyOrUnsoldActivity form = orderForm(main);
        Backend.await(() -> AppStart.alert() != null && AppStart.alert().isShowing());
        AlertDialog update = AppStart.alert();
        assertEquals("Order has already been added. Do you want to update?", text(update.getWindow().getDecorView(), android.R.id.message));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // Accepting fills the form from the stored order. Shortage "1" shows in toValueEditText,
        // which the labels check names Supplement shortage. Recipient "2" shows as the chip
        // Hospital.
        assertEquals("100", text(form, R.id.receivedValueEditText));
        assertEquals("8", text(form, R.id.freshUnsoldValueEditText));
        assertEquals("90", text(form, R.id.npsValueEditText));
        assertEquals("1", text(form, R.id.toValueEditText));
        assertEquals("05:30:00", text(form, R.id.vanTimeEditText));
        assertEquals("Hospital", chip(form, R.id.samplingCopiesToFlexLayout, 0));
        assertEquals("Rain", chip(form, R.id.remarksFlexLayout, 0));

        // Fresh unsold 12 recomputes NPS as 100 - 12 - 2 = 86.
        type(form, R.id.freshUnsoldValueEditText, "12");
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(form::isFinishing);
        // The update replaces the stored order instead of adding one, so the table still holds one
        // row. Fields left untouched keep their stored values.
        assertEquals(1, Store.table("orders").size());
        JsonObject saved = Store.table("orders").get(0).getAsJsonObject();
        assertEquals("86", saved.get("nps").getAsString());
        assertEquals("2", saved.get("sampling_copies_to_person").getAsString());
        assertEquals("Rain", saved.get("remarks").getAsString());
    }

    @Test
    public void formRefusesTooLargeSupplementReturnAndCopiesWithoutRecipient() {
        AddSupplyOrUnsoldActivity form = newOrderForm(unsoldEntry());
        // Total unsold here is 10 + 5 = 15, so a supplement return of 16 is refused and 15 passes.
        counts(form, "110", "10", "5");
        type(form, R.id.supplementReturnEditText, "16");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Supplement return can not be greater than total unsold.", snackbar(form));

        type(form, R.id.supplementReturnEditText, "15");
        // Two sampling copies with no recipient chip are refused next. Neither refusal sends
        // anything, so the table stays empty.
        type(form, R.id.samplingCopiesEditText, "2");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select sampling copies to person.", snackbar(form));
        assertEquals(0, Store.table("orders").size());

        // The recipient is picked from the drop-down that typing "Hosp" narrowed, and a changed
        // received count changes NPS.
        AutoCompleteTextView recipients = form.findViewById(R.id.samplingCopiesToEditText);
        // The drop-down popup is never shown here, so a bare ListView takes the field's adapter.
        // It counts the filtered entries and serves as the click's parent.
        ListView dropDown = new ListView(form);
        dropDown.setAdapter(recipients.getAdapter());
        ((Filterable) recipients.getAdapter()).getFilter().filter("Hosp");
        // Filtering runs off the main thread, hence the wait for the single match.
        Backend.await(() -> dropDown.getCount() == 1);
        // Calling the field's own item listener with position 0 picks the match, as a tap would;
        // it is saved as recipient "2".
        recipients.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // Received 120 recomputes NPS as 120 - 10 - 5 = 105, which is what gets saved.
        type(form, R.id.receivedValueEditText, "120");
        assertEquals("105", text(form, R.id.npsValueEditText));
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(form::isFinishing);
        JsonObject saved = Store.table("orders").get(0).getAsJsonObject();
        assertEquals("15", saved.get("supplement_return").getAsString());
        assertEquals("2", saved.get("sampling_copies_to_person").getAsString());
        assertEquals("105", saved.get("nps").getAsString());
    }

    @Test
    public void severalEditionsAreSubmittedTogether() {
        Application app = RuntimeEnvironment.getApplication();
        // The chooser's multiple-entry button opens MultipleAddOrdersActivity, which collects
        // editions one at a time through AddEditionsActivity.
        MultipleAddOrdersActivity form = addOrder(unsoldEntry(), R.id.multilpleEntryButton, MultipleAddOrdersActivity.class);
        AppStart.pickDate(form.findViewById(R.id.dateEditText), LocalDate.now());
        AppStart.select(form, R.id.agentSpinnner, 1);
        AppStart.select(form, R.id.centreSpinner, 1);
        // The centre's editions arrive after the centre is picked; until then there is none to add.
        Backend.await(() -> {
            // Each poll taps the button again until a screen has started, because taps made before
            // the editions arrive start nothing.
            form.findViewById(R.id.addEditionButton).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        AddEditionsActivity first = AppStart.next(AddEditionsActivity.class);
        // The first picker offers four entries and the second only three, one fewer once CHD has
        // been added.
        assertEquals(4, ((Spinner) first.findViewById(R.id.editionSpinner)).getAdapter().getCount());
        AppStart.select(first, R.id.editionSpinner, 1);
        Backend.await(() -> text(first, R.id.supplyValueTextView).equals("120"));
        // These counts give NPS 100 - 4 - 1 = 95 before the change made further down.
        counts(first, "100", "4", "1");
        type(first, R.id.toValueEditText, "2");
        type(first, R.id.vanTimeEditText, "04:30:00");
        first.findViewById(R.id.submitButton).performClick();
        // AppStart.returnResult hands the finished picker's result to the multiple-entry form,
        // which adds it to its edition list.
        AppStart.returnResult(form, first);

        form.findViewById(R.id.addEditionButton).performClick();
        AddEditionsActivity second = AppStart.next(AddEditionsActivity.class);
        assertEquals(3, ((Spinner) second.findViewById(R.id.editionSpinner)).getAdapter().getCount());
        AppStart.select(second, R.id.editionSpinner, 1);
        // Index 1 is now CHS, whose supply is 90. With nothing unsold, 80 received gives NPS 80.
        Backend.await(() -> text(second, R.id.supplyValueTextView).equals("90"));
        counts(second, "80", "0", "0");
        second.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(form, second);

        ListView editions = form.findViewById(R.id.editionListView);
        assertEquals(2, editions.getAdapter().getCount());
        // Tapping a listed edition reopens the picker filled with that edition's values, so the
        // shortage and van time typed earlier come back.
        editions.performItemClick(editions.getChildAt(0), 0, 0);
        AddEditionsActivity change = AppStart.next(AddEditionsActivity.class);
        assertEquals("2", text(change, R.id.toValueEditText));
        assertEquals("04:30:00", text(change, R.id.vanTimeEditText));
        // Fresh unsold 6 changes CHD's NPS to 100 - 6 - 1 = 93, the value that is saved.
        type(change, R.id.freshUnsoldValueEditText, "6");
        change.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(form, change);

        // Only this submit sends the orders, and each edition reaches the store as its own row.
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(form::isFinishing);
        assertEquals("Orders Added Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Store.table("orders").size());
        JsonObject changed = Store.find("orders", "edition", "CHD");
        assertEquals("93", changed.get("nps").getAsString());
        assertEquals("2", changed.get("supplement_shortage").getAsString());
        assertEquals("04:30:00", changed.get("when_time").getAsString());
        assertEquals("80", Store.find("orders", "edition", "CHS").get("nps").getAsString());
    }

    @Test
    public void orderMadeOfflineIsSentWhenOnlineAgain() throws InterruptedException {
        MainActivity main = unsoldEntry();
        AddSupplyOrUnsoldActivity form = newOrderForm(main);
        counts(form, "110", "10", "5");
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        // The online network info is kept so it can be restored later.
        NetworkInfo online = main.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // With no active network, submit keeps the order in the local database and finishes the
        // form at once, sending nothing.
        form.findViewById(R.id.submitButton).performClick();
        assertTrue(form.isFinishing());
        assertEquals(1, AppController.newDBAdapter.getCount());
        assertEquals(0, Store.table("orders").size());

        // A second order, for another edition, is kept a moment later.
        Transaction second = AppController.newDBAdapter.retrieveAllData().get(0);
        // The second order is a copy of the first, read back from the local database with its
        // edition changed.
        second.setEdition("CHS");
        // Advancing the clock before the insert gives the copy a later stored time than the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppController.newDBAdapter.insertRowTopic(second);

        // The app goes to the background and comes back with the network, twice while the orders
        // are sent, and the replies come only after both have been sent.
        network.setActiveNetworkInfo(online);
        // Each pause and resume with the network back can start a sync. The checks below expect
        // both orders sent and no progress dialog left showing.
        for (int i = 0; i < 2; i++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        }
        // Real time passes here before polling, so the send work started by the resumes has time
        // to run.
        Thread.sleep(4500);
        Backend.await(() -> AppController.newDBAdapter.getCount() == 0);
        assertEquals("All offline orders synced successfully.", ShadowToast.getTextOfLatestToast());
        // One sync ran, so no syncing dialog is left open, and both orders reached the backend.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        // Both rows carry NPS 95, the 110 - 10 - 5 of the single form that was filled.
        assertEquals("95", Store.find("orders", "edition", "CHD").get("nps").getAsString());
        assertEquals("95", Store.find("orders", "edition", "CHS").get("nps").getAsString());
    }

    @Test
    public void listPagesSortsAndFilters() {
        // This test skips the permission steps of unsoldEntry and opens the list directly.
        MainActivity main = AppStart.login("executive", "exec123");
        String[] editions = {"CHD", "CHS", "BDD"};
        // Because 5 and 13 share no factor, 1 + (n * 5) % 13 dates the orders on each of 1 to 13
        // November once. Editions repeat every three orders, so CHD gets 5 orders and CHS and BDD
        // get 4 each.
        for (int n = 0; n < 13; n++) storedOrder(String.format("2026-11-%02d", 1 + n * 5 % 13), editions[n % 3], n);
        AppStart.openDrawerEntry(main, "Unsold Entry");
        ListView list = AppStart.shown(main).getView().findViewById(R.id.listView);
        // The list shows a first page of 10 rows; scrolling to its last row loads the other 3.
        Backend.await(() -> AppStart.rows(list) == 10);
        list.smoothScrollToPosition(9);
        Backend.await(() -> {
            // Idling in 100 ms steps runs the scroll's frames until the next page arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppStart.rows(list) == 13;
        });
        // By default the last-modified order comes first. That is n = 12, dated 1 + 60 % 13 = 9,
        // hence 09/11/2026.
        assertEquals("09/11/2026", text(list.getAdapter().getView(0, null, list), R.id.dateTv));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Sorting by order day reloads the first page, now headed by 13/11/2026, the date of n = 5
        // because 25 % 13 = 12.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.orderDay, 0));
        Backend.await(() -> AppStart.rows(list) == 10 && text(list.getAdapter().getView(0, null, list), R.id.dateTv).equals("13/11/2026"));

        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        FilterActivity filter = AppStart.next(FilterActivity.class);
        filter.findViewById(R.id.editionFilter).performClick();
        GeneralFilterActivity picker = AppStart.next(GeneralFilterActivity.class);
        RecyclerView choices = picker.findViewById(R.id.filterList);
        // The picker's rows load asynchronously, so all five must show before rows are tapped by
        // position.
        Backend.await(() -> choices.getChildCount() == 5);
        // Row 0 is tapped twice and ends unselected, leaving rows 1 and 2, as the result string
        // shows.
        for (int row : new int[]{0, 1, 0, 2}) {
            choices.getChildAt(row).findViewById(R.id.container).performClick();
        }
        picker.findViewById(R.id.submitButton).performClick();
        assertEquals("City Herald Sunday, Business Daily Delhi", shadowOf(picker).getResultIntent().getStringExtra("data"));
        AppStart.returnResult(filter, picker);
        assertEquals("Edition: City Herald Sunday, Business Daily Delhi", text(filter, R.id.editionFilter));
        filter.findViewById(R.id.submitButton).performClick();
        // The filter screen turns the chosen names into edition codes, joined by commas into a
        // query part.
        assertEquals("&edition=CHS,BDD", shadowOf(filter).getResultIntent().getStringExtra("data"));
        AppStart.returnResult(main, filter);
        // The filter keeps the 4 CHS and 4 BDD orders, 8 rows in all.
        Backend.await(() -> AppStart.rows(list) == 8);
    }
}
