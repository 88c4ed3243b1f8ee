/*
 * Robolectric tests that sign in as admin, manager or CRE, seed calls, follow-ups and check-ins by
 * posting forms through Backend.post, then read the CRE/MRE, attendance and follow-up dashboards
 * as text. texts flattens a view tree into one space-separated string, and rows applies it to each
 * child of a RecyclerView after a full-height layout, so a whole dashboard compares with a list of
 * strings. leadDashboard and attendanceDashboard seed data, open their screen and wait for its
 * first load. Filters are set on CREFilterActivity or in dialogs, and their results go back
 * through AppStart.returnResult. Backend.await polls every expected state, and Store rows are
 * edited to move creation and check-in times to chosen days and hours.
 */
package com.ixrino.circulation.mrereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.CREFilterActivity;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.OtherUserProfileActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/**
 * The lead, attendance and follow-up dashboards from the start (admin), each computed by the
 * stand-in from the calls, check-ins and follow-ups that the users posted through the endpoints
 * the app posts them to.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadDashboardsTest {

    /**
     * Read once, so the dates seeded and the dates in expected headings and columns agree.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** The columns of the follow-up tables. */
    private static final String DUE = "Pending 0-2 days 2-5 days 5-10 days 10+ days Not due Total";

    @Test
    public void leadDashboardCountsStoredCallsAndOpensTheCaller() {
        // Seeds the CRE's booking and no-response call plus the executive's no-response call, and
        // waits for the first load.
        MainActivity main = leadDashboard();
        RecyclerView list = main.findViewById(R.id.dashBoardList);
        String head = "Today: " + TODAY;
        // "Calls 2 1 3" is CRE 2, employee 1, total 3. Priya Verma's 2 calls with 1 booking give
        // productivity 1 / 2 × 100 = 50.0.
        assertEquals(List.of("Calls Data " + head, "CRE Employee Total", "Calls 2 1 3", "Bookings 1 0 1", "On Ground CRE " + head,
                "CREs 1", "CREs calling 1", "CRE " + head, "Calls Bookings Productivity", "Priya Verma 2 1 50.0"), rows(list));
        // Each row spans the list, so a figure sits under its heading.
        assertEquals(row(list, "CRE Employee").findViewById(R.id.tv_call).getLeft(), row(list, "Calls 2").findViewById(R.id.tv_call).getLeft());

        // Productivity as calls a day.
        ((Spinner) main.findViewById(R.id.autoprod)).setSelection(2);
        // With the third productivity choice, the same 2 calls and 1 booking show 2.0 instead of
        // 50.0.
        Backend.await(() -> rows(list).contains("Priya Verma 2 1 2.0"));

        row(list, "Priya Verma").findViewById(R.id.ll_mre_data).performClick();
        // The profile screen is opened with the tapped user's id, "4" for Priya Verma.
        assertEquals("4", AppStart.next(OtherUserProfileActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void periodsCountUpToTheFilterDate() {
        MainActivity main = AppStart.login("admin", "admin123");
        // A fixed date a year back keeps every seeded call out of today's counts and lets the
        // month and year windows be predicted.
        LocalDate day = LocalDate.of(TODAY.getYear() - 1, 6, 15);
        // The calls fall on day (June 15), June 5, February 1 (day of year 32) and June 16. With
        // the filter on June 15, day counts 1, month to date 2, year to date 3, and June 16 is
        // never counted.
        for (LocalDate added : new LocalDate[]{day, day.minusDays(10), day.withDayOfYear(32), day.plusDays(1)}) {
            call("cre", "5");
            JsonObject lead = last("leads");
            // Keeps the stored time of day (everything after the 10-character date) and replaces
            // only the date.
            lead.addProperty("created_on", added + lead.get("created_on").getAsString().substring(10));
        }
        AppStart.openDrawerEntry(main, "CRE/MRE Dashboard");
        RecyclerView list = main.findViewById(R.id.dashBoardList);
        // All seeded calls are a year old, so today's row for Priya Verma shows zeros.
        Backend.await(() -> rows(list).contains("Priya Verma 0 0 0.0"));

        shadowOf(main).clickMenuItem(R.id.action_Filter);
        CREFilterActivity filter = AppStart.next(CREFilterActivity.class);
        AppStart.pickDate(filter.findViewById(R.id.startDateEditText), day);
        filter.findViewById(R.id.applyButton).performClick();
        // The filter screen hands back the query string that is appended to the dashboard URL.
        assertEquals("?selected_date=" + day, shadowOf(filter).getResultIntent().getStringExtra("data"));
        AppStart.returnResult(main, filter);
        Backend.await(() -> rows(list).contains("Priya Verma 1 0 0.0"));
        main.findViewById(R.id.radio_button_mtd).performClick();
        Backend.await(() -> rows(list).contains("Priya Verma 2 0 0.0"));
        assertTrue(rows(list).contains("Calls Data MTD: " + day.withDayOfMonth(1) + " to " + day));
        main.findViewById(R.id.radio_button_ytd).performClick();
        Backend.await(() -> rows(list).contains("Priya Verma 3 0 0.0"));
    }

    @Test
    public void tablesAndFilterChangeWhatIsShown() {
        MainActivity main = leadDashboard();
        RecyclerView list = main.findViewById(R.id.dashBoardList);

        // Others in, CRE out; of the others only a user with calls is listed.
        // The tables come in an answer of their own, which may follow the spinner's first figures:
        // a dialog opened before it lists none and is closed again.
        AlertDialog[] opened = new AlertDialog[1];
        // Reopens the table dialog until it lists more than three tables, closing each dialog that
        // came up empty, since the table list may arrive after the first figures.
        Backend.await(() -> {
            shadowOf(main).clickMenuItem(R.id.action_table);
            opened[0] = (AlertDialog) ShadowDialog.getLatestDialog();
            boolean listed = ((ListView) opened[0].findViewById(R.id.listView)).getAdapter().getCount() > 3;
            if (!listed)
                opened[0].dismiss();
            return listed;
        });
        AlertDialog tables = opened[0];
        ListView tableList = tables.findViewById(R.id.listView);
        // Ticks the fourth and third tables, which per the comment above adds the other users and
        // removes the CRE table.
        tableList.getAdapter().getView(3, null, tableList).findViewById(R.id.tableCheckBox).performClick();
        tableList.getAdapter().getView(2, null, tableList).findViewById(R.id.tableCheckBox).performClick();
        tables.findViewById(R.id.button2).performClick();
        // Vikram Singh, the executive, has 1 call and no booking; Priya Verma's CRE row and the
        // callless Asha Mehta are gone.
        Backend.await(() -> rows(list).contains("Vikram Singh 1 0 0.0"));
        assertTrue(rows(list).toString(), !rows(list).contains("Priya Verma 2 1 50.0") && !rows(list).contains("Asha Mehta 0 0 0.0"));

        // Only the calls of a picked publication count.
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        CREFilterActivity filter = AppStart.next(CREFilterActivity.class);
        ((TextView) filter.findViewById(R.id.et_min_prod)).setText("60");
        ((TextView) filter.findViewById(R.id.et_max_prod)).setText("10");
        filter.findViewById(R.id.applyButton).performClick();
        // A minimum above the maximum is refused with a toast, and the filter screen stays open.
        assertEquals("The minimum productivity is above the maximum.", ShadowToast.getTextOfLatestToast());
        assertTrue(!filter.isFinishing());
        ((TextView) filter.findViewById(R.id.et_min_prod)).setText("");
        ((TextView) filter.findViewById(R.id.et_max_prod)).setText("");
        filter.findViewById(R.id.publicationText).performClick();
        CreFilterListPublicationActivity publications = AppStart.next(CreFilterListPublicationActivity.class);
        RecyclerView choices = publications.findViewById(R.id.filterList);
        // The first publication offered is Morning Herald, as the label checked below shows.
        choices.getChildAt(0).findViewById(R.id.container).performClick();
        publications.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(filter, publications);
        assertEquals("Morning Herald", ((TextView) filter.findViewById(R.id.selectedpublication)).getText().toString());
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.returnResult(main, filter);
        // Only the CRE's booking names Morning Herald, so calls drop to CRE 1, employee 0, total
        // 1.
        Backend.await(() -> rows(list).contains("Calls 1 0 1"));
        assertTrue(rows(list).toString(), !rows(list).contains("Vikram Singh 1 0 0.0"));

        shadowOf(main).clickMenuItem(R.id.clear_Filter);
        // Clearing the filter restores the unfiltered counts and the executive's row.
        Backend.await(() -> rows(list).contains("Calls 2 1 3") && rows(list).contains("Vikram Singh 1 0 0.0"));
    }

    @Test
    public void attendanceDashboardSplitsPresentAndAbsent() {
        MainActivity main = attendanceDashboard();
        ViewGroup summary = main.findViewById(R.id.ll_summary);
        // Each summary row reads role (members), present/members, then five figures. The admin did
        // not check in, so 0/1.
        assertEquals("Admin(1) 0/1 Present 0 0 0 0 0", texts(summary.getChildAt(0)));
        // Summary row 1 is skipped; rows 2 and 3 are the executive (checked in 06:30) and the CRE
        // (05:10).
        assertEquals("Circulation Executive(1) 1/1 Present 0 0 0 0 1", texts(summary.getChildAt(2)));
        assertEquals("CRE(1) 1/1 Present 0 0 1 0 0", texts(summary.getChildAt(3)));
        // Both check-ins were in Sector 18, so that place shows 2 of 2 present.
        assertEquals("Sector 18 2/2 Present 0 0 1 0 1", texts(((ViewGroup) main.findViewById(R.id.ll_location)).getChildAt(1)));

        AttendanceDashBoardFragment dashboard = (AttendanceDashBoardFragment) AppStart.shown(main);
        ExpandableListView present = page(dashboard, 1);
        // Group 3 of the present list is the CRE role, with its one checked-in member.
        assertEquals("CRE 1/1 Present", texts(present.getExpandableListAdapter().getGroupView(3, false, null, present)));
        View priya = present.getExpandableListAdapter().getChildView(3, 0, true, null, present);
        // Shows the check-in time twice, then the placeholder left where a checkout time would go.
        assertEquals("Priya Verma COT:05:10 AM 05:10 AM-hh:MM", texts(priya));

        // The absent tab; the pager takes its page's height.
        ViewPager pager = main.findViewById(R.id.viewPager);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        AppStart.idle();
        ExpandableListView absent = page(dashboard, 2);
        assertEquals("Admin 1/1 Absent", texts(absent.getExpandableListAdapter().getGroupView(0, false, null, absent)));
        assertEquals("Asha Mehta", texts(absent.getExpandableListAdapter().getChildView(0, 0, true, null, absent)));
        assertEquals(0, absent.getExpandableListAdapter().getChildrenCount(3));
        // The pager's height is set to the measured height of the absent page after that tab is
        // selected.
        assertEquals(pager.getChildAt(1).getMeasuredHeight(), pager.getLayoutParams().height);

        priya.performClick();
        // Tapping the row built by the adapter still opens the CRE's profile, id "4".
        assertEquals("4", AppStart.next(OtherUserProfileActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void attendanceFiltersNarrowWhoIsPresent() {
        MainActivity main = attendanceDashboard();
        ViewGroup summary = main.findViewById(R.id.ll_summary);

        // Checked in within a kilometre of the own main centre: only the CRE.
        main.findViewById(R.id.yesCheckFromCentreRadioButton).performClick();
        // Only the CRE's check-in point is near her main centre, so the executive falls to 0/1.
        main.findViewById(R.id.applyButton).performClick();
        Backend.await(() -> texts(summary.getChildAt(2)).contains("0/1 Present"));
        assertTrue(texts(summary.getChildAt(3)).contains("1/1 Present"));
        // Late (from 05:30): only the executive.
        main.findViewById(R.id.allCheckFromCentreRadioButton).performClick();
        main.findViewById(R.id.lateCotRadioButton).performClick();
        main.findViewById(R.id.applyButton).performClick();
        // Late check-ins only: the CRE's 05:10 is on time and drops out, while the executive's
        // 06:30 stays.
        Backend.await(() -> texts(summary.getChildAt(3)).contains("0/1 Present"));
        assertTrue(texts(summary.getChildAt(2)).contains("1/1 Present"));
        // A slot (05:00 to 05:30) overrides the on-time choice.
        ((Spinner) main.findViewById(R.id.periodSpinner)).setSelection(3);
        // Idles so the spinner's selection is delivered before Apply reads it.
        AppStart.idle();
        main.findViewById(R.id.applyButton).performClick();
        // In the 05:00 to 05:30 slot only the CRE's 05:10 check-in counts, whatever the late or
        // on-time choice.
        Backend.await(() -> texts(summary.getChildAt(3)).contains("1/1 Present"));
        assertTrue(texts(summary.getChildAt(2)).contains("0/1 Present"));
        // Nobody checked in yesterday.
        AppStart.pickDate(main.findViewById(R.id.dateEditText), TODAY.minusDays(1));
        main.findViewById(R.id.applyButton).performClick();
        Backend.await(() -> texts(summary.getChildAt(3)).contains("0/1 Present"));

        // The filter screen offers only the areas; Delhi leaves its two users.
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        CREFilterActivity filter = AppStart.next(CREFilterActivity.class);
        // For attendance the filter hides the publication choice.
        assertEquals(View.GONE, filter.findViewById(R.id.ll_publication).getVisibility());
        AppStart.pickArea(filter, R.id.maincentreText, 0);
        filter.findViewById(R.id.applyButton).performClick();
        // For attendance the query part begins with '&', to be joined onto parameters already in
        // the URL.
        assertEquals("&main_center=1", shadowOf(filter).getResultIntent().getStringExtra("data"));
        AppStart.returnResult(main, filter);
        // Picking Delhi leaves two summary rows, the second being the circulation manager, absent.
        Backend.await(() -> summary.getChildCount() == 2);
        assertEquals("Circulation Manager(1) 0/1 Present 0 0 0 0 0", texts(summary.getChildAt(1)));
    }

    @Test
    public void followUpDashboardCountsOpenFollowUpsByDateAndTable() {
        MainActivity main = AppStart.login("admin", "admin123");
        // The CRE has one follow-up three days overdue and one due in two days; the executive has
        // one due today.
        call("cre", "4", "follow_up_date", TODAY.minusDays(3).toString());
        call("cre", "4", "follow_up_date", TODAY.plusDays(2).toString());
        call("executive", "4", "follow_up_date", TODAY.toString());
        AppStart.openDrawerEntry(main, "Follow-up DashBoard");
        RecyclerView list = main.findViewById(R.id.dashBoardList);
        Backend.await(() -> list.getAdapter() != null && rows(list).size() == 2);
        // Columns are Pending, overdue by 0-2, 2-5, 5-10 and 10+ days, Not due, and Total. Priya's
        // overdue follow-up lands in 2-5 and the future one in Not due (total 2). Vikram's, due
        // today, is Pending.
        assertEquals(List.of("CI Follow Up Call Summary User " + DUE + " Vikram Singh 1 0 0 0 0 0 1",
                "CRE Follow Up Call Summary User " + DUE + " Priya Verma 0 0 1 0 0 1 2"), rows(list));
        // The card spans the list, so its columns have room for the figures.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, list.getChildAt(0).getLayoutParams().width);

        shadowOf(main).clickMenuItem(R.id.action_Filter);
        AlertDialog dateDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppStart.pickDate(dateDialog.findViewById(R.id.editTextDialogUserInput), TODAY.minusDays(1));
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // Seen from yesterday, the follow-up three days back is two days overdue and moves to 0-2,
        // while Vikram's, due today, becomes Not due.
        Backend.await(() -> rows(list).contains("CRE Follow Up Call Summary User " + DUE + " Priya Verma 0 1 0 0 0 1 2"));
        assertEquals("CI Follow Up Call Summary User " + DUE + " Vikram Singh 0 0 0 0 0 1 1", rows(list).get(0));

        // By main centre, still on the picked date.
        shadowOf(main).clickMenuItem(R.id.action_table);
        AlertDialog tables = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView tableList = tables.findViewById(R.id.listView);
        // The second table groups by main centre, so the CRE's figures appear under Noida.
        tableList.getAdapter().getView(1, null, tableList).findViewById(R.id.tableCheckBox).performClick();
        tables.findViewById(R.id.button2).performClick();
        Backend.await(() -> rows(list).contains("CRE Follow Up Call Summary Main Centre " + DUE + " Noida 0 1 0 0 0 1 2"));
    }

    @Test
    public void managersDashboardsLeaveHisSuperiorOut() {
        MainActivity main = AppStart.login("manager", "manager123");
        // The manager sees figures from below him only, so the admin's follow-up is left out of
        // both dashboards.
        call("admin", "4", "follow_up_date", TODAY.toString());
        call("cre", "4", "follow_up_date", TODAY.toString());
        AppStart.openDrawerEntry(main, "CRE/MRE Dashboard");
        RecyclerView calls = main.findViewById(R.id.dashBoardList);
        // Only the CRE's call is counted: CRE 1, employee 0, total 1.
        Backend.await(() -> rows(calls).contains("Calls 1 0 1"));

        AppStart.openDrawerEntry(main, "Follow-up DashBoard");
        RecyclerView followUps = main.findViewById(R.id.dashBoardList);
        Backend.await(() -> followUps.getAdapter() != null && rows(followUps).size() == 2);
        // The CI table keeps its heading but has no rows, since the admin's call is not shown.
        assertEquals(List.of("CI Follow Up Call Summary User " + DUE, "CRE Follow Up Call Summary User " + DUE + " Priya Verma 1 0 0 0 0 0 1"),
                rows(followUps));
    }

    @Test
    public void creOpensTheMonthToDateAttendanceOfHerOwn() {
        MainActivity main = AppStart.login("cre", "cre123");
        checkIn("cre", "28.5355", "77.3910", LocalTime.of(5, 10));
        AppStart.openDrawerEntry(main, "Attendance Dashboard");
        RadioButton mtd = main.findViewById(R.id.mtdRadioButton);
        // The month-to-date choice is open to a CRE, and its list holds her own role only.
        assertTrue(mtd.isEnabled());
        mtd.performClick();
        main.findViewById(R.id.applyButton).performClick();
        ExpandableListView month = main.findViewById(R.id.elv_mtd);
        Backend.await(() -> month.getExpandableListAdapter() != null);
        assertEquals(1, month.getExpandableListAdapter().getGroupCount());
        assertEquals("CRE", texts(month.getExpandableListAdapter().getGroupView(0, true, null, month)));
        // The digit before "Weekly Off" is matched loosely because it depends on the current
        // month; the rest is the one present day from today's check-in.
        assertTrue(texts(month.getExpandableListAdapter().getChildView(0, 0, true, null, month)).matches("Priya Verma 1 Present \\| \\d Weekly Off 0 0 1 0 0"));
    }

    /** The admin on the CRE/MRE Dashboard, once it counts the CRE's booking and no-response call and the executive's no-response call. */
    private static MainActivity leadDashboard() {
        MainActivity main = AppStart.login("admin", "admin123");
        call("cre", "1");
        call("cre", "5");
        call("executive", "5");
        AppStart.openDrawerEntry(main, "CRE/MRE Dashboard");
        RecyclerView list = main.findViewById(R.id.dashBoardList);
        // Waits until the CRE row shows both of her calls and the booking, so callers start from a
        // fully loaded dashboard.
        Backend.await(() -> rows(list).contains("Priya Verma 2 1 50.0"));
        return main;
    }

    /** The admin on the Attendance Dashboard, once it shows today's check-ins of the CRE (05:10) and the executive (06:30). */
    private static MainActivity attendanceDashboard() {
        MainActivity main = AppStart.login("admin", "admin123");
        // The CRE checks in in Noida at 05:10, the executive in Delhi at 06:30; later tests filter
        // on these places and times.
        checkIn("cre", "28.5355", "77.3910", LocalTime.of(5, 10));
        checkIn("executive", "28.6139", "77.2090", LocalTime.of(6, 30));
        AppStart.openDrawerEntry(main, "Attendance Dashboard");
        ViewGroup summary = main.findViewById(R.id.ll_summary);
        // The first load asks for today with no slot and every place of check-in.
        Backend.await(() -> summary.getChildCount() == 4);
        return main;
    }

    /** The list of a tab of the attendance dashboard: 1 present, 2 absent. */
    private static ExpandableListView page(AttendanceDashBoardFragment dashboard, int type) {
        for (Fragment page : dashboard.getChildFragmentManager().getFragments()) {
            // Tabs are found by the "type" argument each page fragment carries, not by position.
            if (page.getArguments().getInt("type") == type)
                return page.getView().findViewById(R.id.explv);
        }
        // Fails the test when no page with that type exists.
        throw new AssertionError("No tab " + type);
    }
    /** The texts of each row the list shows, laid out at full height. */
    private static List<String> rows(RecyclerView list) {
        // An exact 1080 × 20000 measure and layout makes the RecyclerView bind every row at once,
        // not only those a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the start of the row's text, such as "Priya Verma", and returns the first
            // match.
            if (texts(list.getChildAt(i)).startsWith(text))
                return list.getChildAt(i);
        }
        // On failure the message lists every row's text, so the mismatch can be seen.
        throw new AssertionError("No row " + text + " in " + rows(list));
    }

    /** The non-empty texts a view shows, space-separated. */
    private static String texts(View view) {
        // Hidden or gone views add nothing, so only what a user would see is compared.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString().trim();
        StringBuilder texts = new StringBuilder();
        // Child texts are joined depth-first with single spaces, and empty ones are skipped, so
        // nested layouts give strings such as "Calls 2 1 3". A view that is neither a TextView nor
        // a ViewGroup gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty())
                texts.append(texts.length() > 0 ? " " : "").append(text);
        }
        return texts.toString();
    }

    private static JsonObject last(String table) {
        // The newest row is taken to be the last in the table, as rows are appended.
        return Store.table(table).get(Store.table(table).size() - 1).getAsJsonObject();
    }

    /**
     * A call the user adds, as AddNewLeadActivityNew1 posts it: outcome 1 a Morning Herald booking
     * with the OTP the stand-in sent to the mobile, 4 a follow-up due on the given day, 5 no
     * response.
     */
    private static void call(String user, String outcome, String... more) {
        // The mobile number is derived from the lead count, so each call gets a new one: the first
        // is 98100 + 10000 = 9810010000.
        String mobile = "98100" + (10000 + Store.table("leads").size());
        List<String> form = new ArrayList<>(List.of("is_interested", outcome, "customer_name", "Reader", "mob", mobile));
        if (outcome.equals("1")) {
            // A booking needs an OTP, so one is requested for this mobile and the code Store keeps
            // for it is sent with the form.
            Backend.post(user, Config.GENERATE_OTP_URL, "mob_num", mobile);
            form.addAll(List.of("flat_no", "4", "block_or_street", "Main Road", "locality", "Sector 18", "city", "2", "pin_code", "201301",
                    "publication", "Morning Herald", "schemes", "1", "amount", "1200", "type_of_booking", "1", "payment_mode", "1",
                    "payment_mode_no", "C1", "current_news_paper_competition", "1", "otp", Store.map("lead_otps").get(mobile).getAsString()));
        }
        // Extra pairs such as follow_up_date go after the base fields.
        form.addAll(List.of(more));
        JsonObject reply = Backend.post(user, Config.ADD_LEAD_URL, form.toArray(new String[0]));
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
    }

    /** The user checks in at this place, as MarkAttendanceFragment posts it; the stored time is then set to that time of today. */
    private static void checkIn(String user, String lat, String lng, LocalTime at) {
        JsonObject reply = Backend.post(user, Config.COMPLETE_TASK_URL, "attendance_type", "checkin",
                "is_final_checkout", "0", "lat", lat, "lng", lng, "task_type", "1");
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        // Sets the stored time to today at the given hour as a UTC instant. Instant.toString
        // prints no fraction for whole minutes, so ".000Z" replaces "Z" to give a form with
        // milliseconds.
        last("attendance").addProperty("time", TODAY.atTime(at).atZone(ZoneId.systemDefault()).toInstant().toString().replace("Z", ".000Z"));
    }
}
