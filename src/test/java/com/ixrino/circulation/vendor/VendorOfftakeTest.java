/*
 * Drives the vendor screens of the logged-in MainActivity under Robolectric: an executive enters
 * and copies vendor offtake, and a manager reads the Unsold vs Offtake and Offtake Comparison
 * dashboards. Rows are seeded straight into the Store tables offtake and orders, then screens are
 * reached through the drawer. Loading is asynchronous, so each step waits with Backend.await for
 * the expected child count, text or toast before it asserts. The helpers openEntry,
 * pickPublication and pick wrap the drawer, the publication radio group and the search-and-tick
 * picker that VendorCopyActivity opens through FiltersListVendorActivity.
 */
package com.ixrino.circulation.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.RelativeRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import standin.Store;

/**
 * The vendor group of the drawer: offtake entry and copy, and the two offtake dashboards, from the
 * start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorOfftakeTest {

    /**
     * Dates are kept in the yyyy-MM-dd form that the seeded rows use and the comparison header
     * shows; YESTERDAY is TODAY shifted by -1 through getRequiredDate.
     */
    private static final String TODAY = CommonMethods.currentTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    private static final String YESTERDAY = CommonMethods.getRequiredDate(TODAY, "yyyy-MM-dd", -1);

    @Test
    public void submittedOfftakeShowsWhenReloaded() {
        MainActivity main = AppStart.login("executive", "exec123");
        List<String> entries = AppStart.drawerEntries(main);
        // The executive's drawer must end with the vendor group and its offtake entry, in that
        // order.
        assertEquals(List.of("Vendor", "Vendor Offtake"), entries.subList(entries.size() - 2, entries.size()));
        View screen = openEntry(main, 0);
        RecyclerView table = screen.findViewById(R.id.rv_offtake);
        // The row at child 1 of the offtake table is the one edited and read back later.
        View row = table.getChildAt(1);
        EditText offtake = row.findViewById(R.id.tv_offtake), unsold = row.findViewById(R.id.tv_unsold);
        offtake.requestFocus();
        offtake.setText("40");
        // Each value is set while its field has focus and is then closed with an editor action, so
        // the screen recomputes the total only after both values are in.
        offtake.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        unsold.requestFocus();
        unsold.setText("5");
        unsold.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // tv_pro shows offtake minus unsold: 40 − 5 = 35.
        assertEquals("35", ((TextView) screen.findViewById(R.id.tv_pro)).getText().toString());
        screen.findViewById(R.id.submit).performClick();
        // The submit is asynchronous, so the test polls until the toast reports one saved vendor.
        Backend.await(() -> "Offtake saved for 1 vendor(s).".equals(ShadowToast.getTextOfLatestToast()));

        // Checking the publication again reloads the table from the backend, so the 40 and the
        // "Nps:35" prefix can only come from what was saved.
        View reloaded = pickPublication(main, 0);
        TextView shown = ((RecyclerView) reloaded.findViewById(R.id.rv_offtake)).getChildAt(1).findViewById(R.id.tv_offtake);
        assertEquals("40", shown.getText().toString());
        assertTrue(((TextView) ((RecyclerView) reloaded.findViewById(R.id.rv_offtake)).getChildAt(1).findViewById(R.id.tv_pro)).getText().toString().startsWith("Nps:35"));
    }

    @Test
    public void previousDayIsCopiedToTheDate() {
        MainActivity main = AppStart.login("executive", "exec123");
        // Seeds yesterday's row for vendor 201, edition 3, with offtake 30 and unsold 4, as the
        // source for the copy.
        offtake(YESTERDAY, "201", "3", 30, 4);
        openEntry(main, 0);
        // The copy menu item on the offtake screen starts VendorCopyActivity, which AppStart.next
        // then picks up.
        shadowOf(main).clickMenuItem(R.id.menu_copy);
        VendorCopyActivity copy = AppStart.next(VendorCopyActivity.class);
        // rb_previous picks the previous day as the source date, which the toast below names as
        // YESTERDAY.
        copy.findViewById(R.id.rb_previous).performClick();
        pick(copy, R.id.et_publication, "City Herald", "");
        pick(copy, R.id.et_edition, "City Herald Noida", "");
        copy.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> ("Copied 1 vendor offtake(s) from " + YESTERDAY + ".").equals(ShadowToast.getTextOfLatestToast()));
        // The main looper's clock is advanced by 1.4 s so that work posted with up to that delay
        // after the toast runs before the result goes back to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        AppStart.returnResult(main, copy);

        View reloaded = pickPublication(main, 0);
        TextView shown = ((RecyclerView) reloaded.findViewById(R.id.rv_offtake)).getChildAt(1).findViewById(R.id.tv_offtake);
        // Today's table now shows the 30 copied from yesterday's seeded row.
        assertEquals("30", shown.getText().toString());
    }

    /** After a search narrows the picker, the ticked row is the one picked. */
    @Test
    public void searchedPublicationIsThePickedOne() {
        MainActivity main = AppStart.login("executive", "exec123");
        openEntry(main, 0);
        shadowOf(main).clickMenuItem(R.id.menu_copy);
        VendorCopyActivity copy = AppStart.next(VendorCopyActivity.class);
        // The query "Business" narrows the picker list, and pick also asserts that the field then
        // holds only "Business Daily".
        pick(copy, R.id.et_publication, "Business Daily", "Business");
        assertEquals("Business Daily", ((TextView) copy.findViewById(R.id.et_publication)).getText().toString());
        pick(copy, R.id.et_edition, "Business Daily Noida", "");
        // A further publication drops the edition chosen for the first.
        copy.findViewById(R.id.et_publication).performClick();
        FiltersListVendorActivity picker = AppStart.next(FiltersListVendorActivity.class);
        ((RecyclerView) picker.findViewById(R.id.filterList)).getChildAt(0).findViewById(R.id.checkBox).performClick();
        picker.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(copy, picker);
        assertEquals("Business Daily, City Herald", ((TextView) copy.findViewById(R.id.et_publication)).getText().toString());
        assertEquals("", ((TextView) copy.findViewById(R.id.et_edition)).getText().toString());
    }

    @Test
    public void unsoldVsOfftakeIsComputedFromOrdersAndOfftake() {
        // Seeds an order for today: received 150 and unsold 12 fresh plus 3 old, which the row
        // checked below should total.
        JsonObject order = new JsonObject();
        for (String[] field : new String[][]{{"order_date", TODAY}, {"agency", "AG02"}, {"centre", "DP03"}, {"publication", "City Herald"},
                {"edition", "CHN"}, {"received", "150"}, {"fresh_unsold", "12"}, {"old_unsold", "3"}}) {
            order.addProperty(field[0], field[1]);
        }
        MainActivity main = AppStart.login("manager", "manager123");
        Store.insert("orders", order);
        // Two vendors under the same publication and edition give offtake 60 + 25 = 85 and unsold
        // 10 + 5 = 15.
        offtake(TODAY, "201", "3", 60, 10);
        offtake(TODAY, "202", "3", 25, 5);
        AppStart.openDrawerEntry(main, "Unsold vs Offtake");
        RecyclerView list = AppStart.shown(main).getView().findViewById(R.id.dashBoardList);
        // Two children are awaited, and the data row is read from child 1.
        Backend.await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        // The order side shows 150 received, 12 + 3 = 15 unsold and 150 − 15 = 135 net. The vendor
        // side shows 85 offtake, 15 unsold and 85 − 15 = 70 net, then 15 and 55 in the last two
        // columns.
        assertEquals("City Herald 150 15 135 85 15 70 15 55", AppStart.texts(row, R.id.publicationTv, R.id.tv_recv, R.id.tv_unsold, R.id.tv_nps,
                R.id.tv_v_offtake, R.id.tv_v_unsold, R.id.tv_v_nps, R.id.tv_v_sub, R.id.tv_v_line));
    }

    /** The first load compares yesterday (first columns) with today; on a phone's 360dp the row's last column is not cut. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void comparisonPutsYesterdayBeforeToday() {
        MainActivity main = AppStart.login("manager", "manager123");
        // Yesterday has offtake 50 and unsold 5, and today has offtake 45 and unsold 9 for the
        // same vendor and edition, so the two days can be told apart in the row.
        offtake(YESTERDAY, "201", "3", 50, 5);
        offtake(TODAY, "201", "3", 45, 9);
        AppStart.openDrawerEntry(main, "Offtake Comparison");
        RecyclerView list = AppStart.shown(main).getView().findViewById(R.id.dashBoardList);
        Backend.await(() -> list.getChildCount() == 2);
        assertEquals("Publication " + YESTERDAY + " " + TODAY, AppStart.texts(list.getChildAt(0), R.id.cardName, R.id.tv_pre, R.id.tv_current));
        // tv_recv and tv_unsold carry yesterday's 50 and 5, while tv_v_offtake carries today's 45.
        assertEquals("City Herald 50 5 45", AppStart.texts(list.getChildAt(1), R.id.publicationTv, R.id.tv_recv, R.id.tv_unsold, R.id.tv_v_offtake));
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        // The last child's right edge must not pass the row's width, which would mean the column
        // is cut off.
        assertTrue(row.getChildAt(row.getChildCount() - 1).getRight() <= row.getWidth());

        // The filter menu opens VendorFilterActivity, and choosing vendor-wise regroups the same
        // data by vendor.
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        VendorFilterActivity filter = AppStart.next(VendorFilterActivity.class);
        ((RadioButton) filter.findViewById(R.id.rb_vendor_wise)).setChecked(true);
        filter.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(main, filter);
        // The header's card name turning to "Vendor" marks the reload as done, since the child
        // count stays the same.
        Backend.await(() -> "Vendor".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.cardName)).getText()));
        // The vendor row keeps yesterday's 50 and today's 45 from vendor 201.
        assertEquals("Sector 18 Papers 50 45", AppStart.texts(list.getChildAt(1), R.id.publicationTv, R.id.tv_recv, R.id.tv_v_offtake));
    }

    /** A stored offtake row of the shape post-offtake-data keeps (Noida, City Herald). */
    private static void offtake(String date, String vendor, String edition, int offtake, int unsold) {
        JsonObject row = new JsonObject();
        // main_center and publication are fixed at 2 and 1 for every row, and only date, edition
        // and vendor_id vary; they are stored as strings.
        for (String[] field : new String[][]{{"date", date}, {"main_center", "2"}, {"publication", "1"}, {"edition", edition}, {"vendor_id", vendor}}) {
            row.addProperty(field[0], field[1]);
        }
        // Offtake and unsold are stored as JSON numbers, unlike the string fields above.
        row.addProperty("offtake", offtake);
        row.addProperty("unsold", unsold);
        Store.insert("offtake", row);
    }

    /** Opens Vendor Offtake (the executive's one centre is chosen for them) and picks a publication. */
    private static View openEntry(MainActivity main, int publication) {
        AppStart.openDrawerEntry(main, "Vendor Offtake");
        return pickPublication(main, publication);
    }

    /** Checks the publication's radio button; its one edition is chosen and the table loads. */
    private static View pickPublication(MainActivity main, int publication) {
        View screen = AppStart.shown(main).getView();
        RelativeRadioGroup group = screen.findViewById(R.id.rl_radio_group);
        // The group is awaited until it has three children; child 0 is skipped, so publication
        // index 0 checks child 1.
        Backend.await(() -> group.getChildCount() == 3);
        ((RadioButton) group.getChildAt(1 + publication)).setChecked(true);
        RecyclerView table = screen.findViewById(R.id.rv_offtake);
        // Both visibility and three table children are awaited, because the table can exist before
        // its rows are bound.
        Backend.await(() -> table.getVisibility() == View.VISIBLE && table.getChildCount() == 3);
        return screen;
    }

    /** Taps the field, searches the picker for query, ticks the row named name and submits. */
    private static void pick(VendorCopyActivity copy, int field, String name, String query) {
        // The click sits inside the poll, so it is retried until one actually queues an activity
        // start.
        Backend.await(() -> {
            copy.findViewById(field).performClick();
            return shadowOf(copy).peekNextStartedActivity() != null;
        });
        FiltersListVendorActivity picker = AppStart.next(FiltersListVendorActivity.class);
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(query, false);
        // Idling lets the filter run and the list rebind before its children are read.
        AppStart.idle();
        RecyclerView list = picker.findViewById(R.id.filterList);
        // Every row whose name matches exactly is ticked, so duplicate names would all be ticked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.filterName)).getText()))
                list.getChildAt(i).findViewById(R.id.checkBox).performClick();
        }
        picker.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(copy, picker);
        // After the result is returned, the field must show exactly the picked name.
        assertEquals(name, ((TextView) copy.findViewById(field)).getText().toString());
    }
}
