/*
 * Checks the supply and unsold figures shown on Home, on its "View more" screen, and on the
 * drawer's tabbed dashboard, including the chart's range screen. Orders are posted to the order
 * endpoint as a signed-in user, and each test then opens a screen and waits for its tables or
 * chart to fill before comparing rows. A table row is compared as its cell texts joined by "|", so
 * one string holds each row's received, fresh, old and unsold % for the date and again for the
 * month to date. Expected month figures depend on whether yesterday falls in the current month,
 * and on 1 January the month-range check is skipped.
 */
package com.ixrino.circulation.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.LoginActivity;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.SummaryDetailActivity;
import com.ixrino.circulation.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The supply/unsold dashboards: Home's publication summary, level-wise table and graph, its
 * "View more", and the drawer's tabbed dashboard with its chart range, all computed by the
 * stand-in from orders posted as the order form posts them.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyDashboardTest {

    /**
     * Read once per class load, so every expected date and label in the tests matches the day the
     * orders are posted for.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** Yesterday's order counts in the month to date unless today is the 1st. */
    private static final boolean YESTERDAY_IN_MONTH = TODAY.getDayOfMonth() > 1;

    /** Posts an order as the order form does, signed in as this user. */
    private static void order(String user, LocalDate day, String agency, String centre, String publication, String edition,
                              int supply, int received, int fresh, int old, int supplementReturn) {
        // Each order is posted as one form with every field the order endpoint takes; nps is
        // derived here as received minus fresh and old unsold, so 100 received with 10 fresh and 5
        // old gives 85, and the time, location and address are the same for every order.
        JsonObject reply = Backend.post(user, Config.ADD_ORDER_SUBMIT_URL, "order_date", day.toString(), "agency", agency, "centre", centre,
                "publication", publication, "edition", edition, "supply", "" + supply, "received", "" + received, "fresh_unsold", "" + fresh,
                "old_unsold", "" + old, "nps", "" + (received - fresh - old), "supplement_return", "" + supplementReturn,
                "supplement_shortage", "0", "when_time", "05:30:00", "sampling_copies", "0", "sampling_copies_to_person", "",
                "lat", "28.63", "lng", "77.22", "address", "Delhi", "remarks", "");
        // The reply must be exactly the success object, so a rejected order fails the test here
        // instead of showing up later as a wrong total.
        assertEquals("{\"success\":true}", reply.toString());
    }

    /**
     * The admin logs in and posts today's City Herald and Business Daily at Connaught Place,
     * yesterday's City Herald there, and a City Herald Noida order of a month ago.
     */
    private static MainActivity adminWithOrders() {
        MainActivity main = AppStart.login("admin", "admin123");
        // Fresh plus old unsold per order: today's first publication 10 + 5 = 15, the second 4 + 1
        // = 5, yesterday's first 20 + 2 = 22, and last month's 30 + 0 = 30; the month-old order
        // uses another agency and centre.
        order("admin", TODAY, "AG01", "DP01", "City Herald", "CHD", 120, 100, 10, 5, 3);
        order("admin", TODAY, "AG01", "DP01", "Business Daily", "BDD", 60, 50, 4, 1, 0);
        order("admin", TODAY.minusDays(1), "AG01", "DP01", "City Herald", "CHD", 120, 110, 20, 2, 6);
        order("admin", TODAY.minusMonths(1), "AG02", "DP03", "City Herald", "CHN", 150, 150, 30, 0, 0);
        return main;
    }

    /** The texts of a table row's cells, in order. */
    private static String row(View row) {
        // Cells are joined with "|" and none goes before the first one, so an empty cell shows as
        // two bars in a row, as in the Total rows.
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            cells.append(i == 0 ? "" : "|").append(((TextView) ((ViewGroup) row).getChildAt(i)).getText());
        }
        return cells.toString();
    }

    /** The rows of the table in a card, header first. */
    private static ViewGroup table(View card) {
        return card.findViewById(R.id.tableLayout);
    }

    private static LineDataSet line(LineChart chart, int index) {
        // Data sets are taken by index; the tests expect index 1 to be the first publication's
        // line.
        return (LineDataSet) chart.getData().getDataSetByIndex(index);
    }

    @Test
    public void homeShowsPublicationSummaryLevelTableAndGraph() {
        MainActivity main = adminWithOrders();
        AppStart.openDrawerEntry(main, "Home");
        View home = AppStart.shown(main).getView();
        ViewGroup summary = home.findViewById(R.id.summaryLayout), level = home.findViewById(R.id.agentLayout);
        LineChart chart = home.findViewById(R.id.chart1);
        // Four summary rows are a header, the two publications and Total; the waits cover all
        // three views, since each fills on its own.
        Backend.await(() -> summary.getChildCount() == 4 && level.getChildCount() == 3 && chart.getData() != null);

        // The date's figures and the month's: yesterday's City Herald counts only in the month, last month's not at all.
        assertEquals("Business Daily|50|4|1|10.00|50|4|1|10.00", row(summary.getChildAt(1)));
        // Unsold % is (fresh + old) / received: today 15 / 100 = 15.00, and with yesterday's order
        // the month is 210 received with 37 unsold, 37 / 210 = 17.62.
        assertEquals(YESTERDAY_IN_MONTH ? "City Herald|100|10|5|15.00|210|30|7|17.62" : "City Herald|100|10|5|15.00|100|10|5|15.00",
                row(summary.getChildAt(2)));
        // Total sums the columns and leaves its % cells empty: 150 = 100 + 50, 14 = 10 + 4, 6 = 5
        // + 1, and the month adds yesterday's 110, 20 and 2.
        assertEquals(YESTERDAY_IN_MONTH ? "Total|150|14|6||260|34|8|" : "Total|150|14|6||150|14|6|", row(summary.getChildAt(3)));
        assertEquals("Centre", ((TextView) home.findViewById(R.id.tableName)).getText().toString());
        // The centre row sums both publications: 20 / 150 = 13.33 for the date and 42 / 260 =
        // 16.15 for the month.
        assertEquals(YESTERDAY_IN_MONTH ? "Connaught Place|150|14|6|13.33|260|34|8|16.15" : "Connaught Place|150|14|6|13.33|150|14|6|13.33",
                row(level.getChildAt(1)));

        // The last seven days' fresh + old unsold, one line per publication.
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals("City Herald", line(chart, 1).label);
        assertEquals(7, line(chart, 1).values.size());
        // Seven points end with today, so index 5 is yesterday's 20 + 2 = 22 and index 6 is
        // today's 10 + 5 = 15; the left axis tops out at the highest value, 22.
        assertEquals(22f, line(chart, 1).values.get(5).getY(), 0);
        assertEquals(15f, line(chart, 1).values.get(6).getY(), 0);
        assertEquals(22f, chart.getAxisLeft().getAxisMaximum(0f), 0);
    }

    @Test
    public void viewMoreShowsEveryTable() {
        MainActivity main = adminWithOrders();
        AppStart.shown(main).getView().findViewById(R.id.viewMoreTextView).performClick();
        SummaryDetailActivity summary = AppStart.next(SummaryDetailActivity.class);
        ListView cards = summary.findViewById(R.id.dashBoardList);
        Backend.await(() -> cards.getAdapter() != null);
        // "View more" lists four table cards; card 1 is by edition and card 3 by agency.
        assertEquals(4, AppStart.rows(cards));
        View editions = cards.getAdapter().getView(1, null, cards);
        assertEquals("Edition", ((TextView) editions.findViewById(R.id.cardName)).getText().toString());
        assertEquals("Business Daily Delhi|50|4|1|10.00|50|4|1|10.00", row(table(editions).getChildAt(1)));
        View agencies = cards.getAdapter().getView(3, null, cards);
        assertEquals("Sharma News Agency|150|14|6|13.33|" + (YESTERDAY_IN_MONTH ? "260|34|8|16.15" : "150|14|6|13.33"),
                row(table(agencies).getChildAt(1)));
        // This footer prints its sums as floats, unlike the Home summary, and computes its own
        // unsold %.
        assertEquals("Total|150.0|14.0|6.0|13.33|" + (YESTERDAY_IN_MONTH ? "260.0|34.0|8.0|16.15" : "150.0|14.0|6.0|13.33"),
                row(table(agencies).getChildAt(2)));
    }

    /** The tab's fragment of this type, once the pager has made it. */
    private static <T extends Fragment> T tab(Fragment host, int position, Class<T> type) {
        ((ViewPager) host.getView().findViewById(R.id.pager)).setCurrentItem(position);
        AppStart.idle();
        // The pager creates the tab fragments as child fragments of the host, so the one of the
        // wanted class is searched for after idling.
        for (Fragment child : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        throw new AssertionError("No tab " + type.getSimpleName());
    }

    @Test
    public void tabbedDashboardShowsUnsoldSupplementReturnAndChart() {
        MainActivity main = adminWithOrders();
        AppStart.openDrawerEntry(main, "Supply/Unsold Dashboard");
        DashboardFragmentWithTab host = (DashboardFragmentWithTab) AppStart.shown(main);
        ViewPager pager = host.getView().findViewById(R.id.pager);
        Backend.await(() -> pager.getAdapter() != null);
        // The pager's adapter is set only once the host's data arrives, so the test waits for it
        // before reading the first title.
        assertEquals("Unsold", pager.getAdapter().getPageTitle(0));

        ListView unsold = tab(host, 0, DashboardFragmentNew.class).getView().findViewById(R.id.dashBoardList);
        // The Unsold tab has three cards, and card 2 is by publication.
        assertEquals(3, AppStart.rows(unsold));
        View publications = unsold.getAdapter().getView(2, null, unsold);
        assertEquals("Publication", ((TextView) publications.findViewById(R.id.cardName)).getText().toString());
        // The footer's unsold % is (fresh + old) / received of the summed rows.
        assertEquals("Total|150.0|14.0|6.0|13.33|" + (YESTERDAY_IN_MONTH ? "260.0|34.0|8.0|16.15" : "150.0|14.0|6.0|13.33"),
                row(table(publications).getChildAt(3)));

        ListView returns = tab(host, 1, SupplementReturnFragment.class).getView().findViewById(R.id.dashBoardList);
        View returnsByPublication = returns.getAdapter().getView(2, null, returns);
        // Received, supply, supplement return, and return % of supply.
        assertEquals("City Herald|100|120|3|2.50|" + (YESTERDAY_IN_MONTH ? "210|240|9|3.75" : "100|120|3|2.50"),
                row(table(returnsByPublication).getChildAt(2)));
        // Return % is supplement return over supply: 3 / 180 = 1.67 for the date and, with
        // yesterday's 6 added, 9 / 300 = 3.00 for the month; the first publication alone gives 3 /
        // 120 = 2.50 and 9 / 240 = 3.75.
        assertEquals("Total|150.0|180.0|3.0|1.67|" + (YESTERDAY_IN_MONTH ? "260.0|300.0|9.0|3.00" : "150.0|180.0|3.0|1.67"),
                row(table(returnsByPublication).getChildAt(3)));

        LineChart chart = tab(host, 2, ChartReturnFragment.class).getView().findViewById(R.id.chart1);
        Backend.await(() -> chart.getData() != null);
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(7, line(chart, 0).values.size());
        // The chart covers seven days by default, and its last x label is today as day/month.
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd/MM")), chart.getXAxis().getFormattedLabel(6));
    }

    /** The Chart tab of the drawer's dashboard, once its default week is drawn. */
    private static ChartReturnFragment chartTab(MainActivity main) {
        AppStart.openDrawerEntry(main, "Supply/Unsold Dashboard");
        Fragment host = AppStart.shown(main);
        Backend.await(() -> ((ViewPager) host.getView().findViewById(R.id.pager)).getAdapter() != null);
        ChartReturnFragment chart = tab(host, 2, ChartReturnFragment.class);
        // The helper returns only once the default week is drawn, so later range changes can be
        // told apart by their point count.
        Backend.await(() -> ((LineChart) chart.getView().findViewById(R.id.chart1)).getData() != null);
        return chart;
    }

    /** Taps Select range and returns the range screen it opens. */
    private static ChartActivity range(ChartReturnFragment chart) {
        chart.getView().findViewById(R.id.selectRange).performClick();
        return AppStart.next(ChartActivity.class);
    }
    /** Taps a date field and picks this month (0-based) and, where the picker has one, year. */
    private static void pickMonth(ChartActivity range, int field, int month, int year) {
        range.findViewById(field).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds a row of number pickers: the month first and, on the
        // year-wise screen, a year.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(month);
        // On a screen whose dialog has only the month picker, the year argument is not used.
        if (pickers.getChildCount() > 1) ((NumberPicker) pickers.getChildAt(1)).setValue(year);
        // Confirming through the positive button is what writes the chosen date into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    private static String text(Activity screen, int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    @Test
    public void dayRangeIsAtMost31DaysAndEndsAfterItStarts() {
        MainActivity main = adminWithOrders();
        ChartReturnFragment chart = chartTab(main);
        ChartActivity range = range(chart);
        // Submitting with no dates must be refused by a toast, and the screen stays open.
        range.findViewById(R.id.submit).performClick();
        assertEquals("please select 'to' and 'from' date", ShadowToast.getTextOfLatestToast());
        // From 31 days back to today spans 32 days counting both ends, one more than the limit.
        AppStart.pickDate(range.findViewById(R.id.from), TODAY.minusDays(31));
        AppStart.pickDate(range.findViewById(R.id.to), TODAY);
        range.findViewById(R.id.submit).performClick();
        assertEquals("Day range can not be more than 31 days", ShadowToast.getTextOfLatestToast());
        AppStart.pickDate(range.findViewById(R.id.from), TODAY);
        AppStart.pickDate(range.findViewById(R.id.to), TODAY.minusDays(1));
        range.findViewById(R.id.submit).performClick();
        assertEquals("Start-date can not be more than end-date", ShadowToast.getTextOfLatestToast());
        assertFalse(range.isFinishing());

        // Thirty days back to today is 31 days counting both ends, the largest range accepted, so
        // the screen finishes with a result.
        AppStart.pickDate(range.findViewById(R.id.from), TODAY.minusDays(30));
        AppStart.pickDate(range.findViewById(R.id.to), TODAY);
        range.findViewById(R.id.submit).performClick();
        assertTrue(range.isFinishing());
        // The result is handed back to the main activity, which shows the range as from " - " to
        // and redraws the chart.
        AppStart.returnResult(main, range);
        assertEquals(TODAY.minusDays(30) + " - " + TODAY, text(main, R.id.rangeTextView));
        LineChart lines = chart.getView().findViewById(R.id.chart1);
        // One point per day gives 31 points; index 29 is yesterday, whose unsold is 20 + 2 = 22.
        Backend.await(() -> line(lines, 0).values.size() == 31);
        assertEquals(22f, line(lines, 1).values.get(29).getY(), 0);
    }

    @Test
    public void monthAndYearRangesGroupTheUnsold() {
        MainActivity main = adminWithOrders();
        ChartReturnFragment chart = chartTab(main);
        LineChart lines = chart.getView().findViewById(R.id.chart1);
        ChartActivity range;
        // On 1 January the months so far make a range that starts and ends today, which the screen refuses.
        if (TODAY.getDayOfYear() > 1) {
            // Month-wise runs from January to the current month, one point per month, and the from
            // field shows the first of January of this year.
            range = range(chart);
            range.findViewById(R.id.monthwise).performClick();
            pickMonth(range, R.id.from, 0, 0);
            pickMonth(range, R.id.to, TODAY.getMonthValue() - 1, 0);
            assertEquals("01-01-" + TODAY.getYear(), text(range, R.id.from));
            range.findViewById(R.id.submit).performClick();
            AppStart.returnResult(main, range);
            Backend.await(() -> line(lines, 0).values.size() == TODAY.getMonthValue());
            // The last month-wise label is the current month as month/year.
            assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MM/yyyy")),
                    lines.getXAxis().getFormattedLabel(TODAY.getMonthValue() - 1));
        }

        range = range(chart);
        range.findViewById(R.id.yearwise).performClick();
        // Year-wise from two years back to now gives three points, and picking the current year
        // fills the to field with today's date.
        pickMonth(range, R.id.from, 0, TODAY.getYear() - 2);
        pickMonth(range, R.id.to, 0, TODAY.getYear());
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(range, R.id.to));
        range.findViewById(R.id.submit).performClick();
        AppStart.returnResult(main, range);
        Backend.await(() -> line(lines, 0).values.size() == 3);
        // Every City Herald order falls in the three years, the month-old one included.
        assertEquals(67f, line(lines, 1).values.get(0).getY() + line(lines, 1).values.get(1).getY() + line(lines, 1).values.get(2).getY(), 0);
        assertEquals(String.valueOf(TODAY.getYear()), lines.getXAxis().getFormattedLabel(2));
    }

    /** Logs in again from the login screen, keeping what the stand-in stored. */
    private static MainActivity loginAgain(String username, String password) {
        // Logging in through the login screen, and not by starting over, keeps the orders already
        // posted.
        AppStart.submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, password);
        return AppStart.next(MainActivity.class);
    }

    @Test
    public void figuresCoverTheUserAndTheirTeamOnly() {
        AppStart.login("admin", "admin123");
        // The admin's own order at another agency and centre must not show for the manager, while
        // the executive's must.
        order("admin", TODAY, "AG03", "DP04", "City Herald", "CHD", 80, 80, 8, 0, 0);
        order("executive", TODAY, "AG01", "DP01", "City Herald", "CHD", 120, 100, 10, 5, 3);

        // The executive reports to the manager; the admin is above the manager.
        View home = AppStart.shown(loginAgain("manager", "manager123")).getView();
        ViewGroup summary = home.findViewById(R.id.summaryLayout), level = home.findViewById(R.id.agentLayout);
        // Three rows per table are a header, one row and one more row, so only the executive's
        // order reaches the manager's figures.
        Backend.await(() -> summary.getChildCount() == 3 && level.getChildCount() == 3);
        // Only the executive's order is counted: 15 / 100 = 15.00 for both the date and the month.
        assertEquals("City Herald|100|10|5|15.00|100|10|5|15.00", row(summary.getChildAt(1)));
        assertEquals("Connaught Place|100|10|5|15.00|100|10|5|15.00", row(level.getChildAt(1)));
    }
}
