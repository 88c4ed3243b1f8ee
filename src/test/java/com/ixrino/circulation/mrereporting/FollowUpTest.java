/*
 * Robolectric tests that sign in as the CRE, seed follow-up calls by posting the add-lead form
 * through Backend.post, then open the follow-up screen inside MainActivity and read its two tabs
 * and their lists as text. Screens opened by a tap are fetched with AppStart.next, and their
 * results go back with AppStart.returnResult. Backend.await polls each expected state because
 * lists load asynchronously. Store rows are edited directly for states the form cannot set, such
 * as past due days, old creation times and the OTP a customer would read out. A fresh login in
 * logIn precedes every test.
 */
package com.ixrino.circulation.mrereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.Config;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Follow-up calls and renewals, from the start, as the CRE (allowed to follow up) works them. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /**
     * All due days in these tests are offsets from this one date, so the dates posted and the rows
     * expected are built from the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private MainActivity main;

    @Before
    public void logIn() {
        // Runs before each test, so every test starts from a freshly signed-in MainActivity.
        main = AppStart.login("cre", "cre123");
    }

    /** Posts the form (key, value, ...) to this URL of Config as the app sends it, signed in as the CRE, and checks that it succeeded. */
    private static void post(String url, String... form) {
        // The reply is JSON; its "success" flag is asserted, with the whole reply as the failure
        // message.
        JsonObject reply = Backend.post("cre", url, form);
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
    }

    /**
     * A call answered "follow-up" on that day (add-lead). The app's date picker starts today, so a
     * day already past is given to the stored follow-up afterwards.
     */
    private static void followUp(String name, LocalDate due) {
        // The mobile number is made from the name's length, so "Chetan" (6 letters) gets 98765 +
        // 10006 = 9876510006, as the dial test expects. A past due day is posted as today because
        // the picker cannot go earlier.
        post(Config.ADD_LEAD_URL, "is_interested", "4", "channel", "Android App", "customer_name", name, "mob", "98765" + (10000 + name.length()),
                "follow_up_date", due.isBefore(TODAY) ? TODAY.toString() : due.toString(), "follow_up_time", "10:30", "follow_up_remarks", "Ring " + name);
        // For a past day, the row just added is found by the id equal to the table's row count
        // (the newest row while ids run 1, 2, 3 without gaps), and its date is moved back.
        if (due.isBefore(TODAY)) {
            Store.find("followups", "id", "" + Store.table("followups").size()).addProperty("follow_up_date", due.toString());
        }
    }

    private MreLeadFollowUpFragment openFollowUps() {
        AppStart.openDrawerEntry(main, "Follow-up Calls");
        // The drawer entry swaps in the fragment, which AppStart.shown returns; the cast fails if
        // another screen is shown.
        return (MreLeadFollowUpFragment) AppStart.shown(main);
    }

    private static String tabs(MreLeadFollowUpFragment followUps) {
        TabLayout tabs = followUps.getView().findViewById(R.id.tabs);
        // Both tab titles are joined with a space, such as "Active (2) Expired (1)", so one string
        // check covers both counts.
        return tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText();
    }

    private static FollowUpActiveFragment tab(MreLeadFollowUpFragment followUps, int index) {
        // Child fragment order is taken as tab order: index 0 is Active, 1 is Expired.
        return (FollowUpActiveFragment) followUps.getChildFragmentManager().getFragments().get(index);
    }

    private static ListView list(MreLeadFollowUpFragment followUps, int index) {
        return tab(followUps, index).getView().findViewById(R.id.leadsList);
    }

    private static int count(ListView list) {
        // Footer views are not data rows, so they are left out; the count then matches the number
        // of follow-ups listed.
        return list.getCount() - list.getFooterViewsCount();
    }

    /** The rows as shown: name and due date, ';' after each. */
    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            // Rows are built from the adapter with no recycled view, so rows scrolled out of sight
            // are read too.
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.nameTextView)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.followUpDateTextView)).getText()).append(';');
        }
        return rows.toString();
    }

    private static String due(String name, LocalDate day) {
        // Every follow-up in these tests is booked for 10:30, so the expected row needs only a
        // name and a day, such as "Asha Due: <day> 10:30;".
        return name + " Due: " + day + " 10:30;";
    }

    private void menu(int item) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        AppStart.idle();
    }
    @Test
    public void tabsSplitThePendingFollowUpsByTheirDueDayWithTheirCounts() {
        // Booked in the order tomorrow, today, yesterday, so the sorted Active list below, today
        // before tomorrow, shows ordering by due day rather than by insertion.
        followUp("Tomorrow", TODAY.plusDays(1));
        followUp("Today", TODAY);
        followUp("Yesterday", TODAY.minusDays(1));
        MreLeadFollowUpFragment followUps = openFollowUps();

        // Today and tomorrow are pending and not overdue, so Active counts 2; yesterday's is
        // overdue, so Expired counts 1.
        Backend.await(() -> tabs(followUps).equals("Active (2) Expired (1)"));
        Backend.await(() -> rows(list(followUps, 0)).equals(due("Today", TODAY) + due("Tomorrow", TODAY.plusDays(1))));
        Backend.await(() -> rows(list(followUps, 1)).equals(due("Yesterday", TODAY.minusDays(1))));

        // A call booked meanwhile shows on pulling the list down.
        followUp("Later", TODAY.plusDays(7));
        // Calls the pull-to-refresh handler directly; "Later" was stored after the first load, so
        // only a reload can show it, at the end because its day is latest.
        tab(followUps, 0).onRefresh();
        Backend.await(() -> tabs(followUps).equals("Active (3) Expired (1)") && rows(list(followUps, 0)).endsWith(due("Later", TODAY.plusDays(7))));
    }

    @Test
    public void completingAFollowUpTakesItOutOfActive() {
        // Asha is due today and Bala in two days, so Asha is the first row and is the one opened
        // below.
        followUp("Asha", TODAY);
        followUp("Bala", TODAY.plusDays(2));
        MreLeadFollowUpFragment followUps = openFollowUps();
        ListView active = list(followUps, 0);
        Backend.await(() -> count(active) == 2);

        // Tapping a row opens the call screen with that lead's details filled in.
        active.getChildAt(0).performClick();
        AddNewLeadActivityNew1 call = AppStart.next(AddNewLeadActivityNew1.class);
        assertEquals("Asha", ((EditText) call.findViewById(R.id.nameEditText)).getText().toString());
        call.findViewById(R.id.noResponseRadioButton).performClick();
        call.findViewById(R.id.submitButton).performClick();
        // The call activity finishes itself once the server accepts the call.
        Backend.await(call::isFinishing);
        assertEquals("Follow-up call completed successfully.", ShadowToast.getTextOfLatestToast());
        // Hands the finished call's result back to MainActivity, which reloads the list.
        AppStart.returnResult(main, call);

        Backend.await(() -> tabs(followUps).equals("Active (1) Expired (0)") && rows(active).equals(due("Bala", TODAY.plusDays(2))));
        // The lead's stored outcome changes from 4 (follow-up) to 5 (no response), the answer just
        // given.
        assertEquals("5", Store.find("leads", "customer_name", "Asha").get("is_interested").getAsString());
    }

    @Test
    public void callDialsTheCustomer() {
        followUp("Chetan", TODAY);
        ListView active = list(openFollowUps(), 0);
        Backend.await(() -> count(active) == 1);

        // The phone icon starts a dial intent rather than a call, so nothing is placed without the
        // user.
        active.getChildAt(0).findViewById(R.id.callImage).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // "Chetan" has 6 letters, so followUp gave it 9876510006.
        assertEquals("tel://9876510006", dial.getDataString());
    }

    @Test
    public void filterByStatusShowsCompletedOnesReadOnlyUntilCleared() {
        followUp("Deepa", TODAY);
        followUp("Esha", TODAY.plusDays(1));
        // Completes Deepa's follow-up (call 1) on the server directly, leaving only Esha pending.
        post(Config.COMPLETE_FOLLOW_UP_URL, "call_id", "1", "is_interested", "5", "customer_name", "Deepa", "mob", "9876510005");
        MreLeadFollowUpFragment followUps = openFollowUps();
        // The completed call already drops out of the default list: Active shows 1.
        Backend.await(() -> tabs(followUps).equals("Active (1) Expired (0)"));

        menu(R.id.action_Filter);
        FollowUpListFilterActivity filter = AppStart.next(FollowUpListFilterActivity.class);
        ((RadioButton) filter.findViewById(R.id.completedRadioButton)).setChecked(true);
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.returnResult(main, filter);
        ListView active = list(followUps, 0);
        // With the completed filter on, Deepa is listed again, flagged by the completed label.
        Backend.await(() -> rows(active).equals(due("Deepa", TODAY)));
        assertEquals(View.VISIBLE, active.getChildAt(0).findViewById(R.id.completedTextView).getVisibility());

        // A completed call opens read-only: nothing to send.
        active.getChildAt(0).performClick();
        AddNewLeadActivityNew1 call = AppStart.next(AddNewLeadActivityNew1.class);
        // The action block with the submit button is hidden, so the completed call cannot be
        // answered again.
        assertEquals(View.GONE, call.findViewById(R.id.ll_action).getVisibility());

        // The filter opens again as it was left; clearing it shows the pending ones again.
        menu(R.id.action_Filter);
        FollowUpListFilterActivity again = AppStart.next(FollowUpListFilterActivity.class);
        // The filter screen reopens with the choice left last time still checked.
        assertTrue(((RadioButton) again.findViewById(R.id.completedRadioButton)).isChecked());
        menu(R.id.clear_Filter);
        // Clearing the filter drops the completed Deepa and brings back the pending Esha.
        Backend.await(() -> rows(active).equals(due("Esha", TODAY.plusDays(1))));
    }

    @Test
    public void dueDayFilterHoldsOnTheNextPage() {
        // Eleven follow-ups on one day, one more than the ten the first page shows, so the list
        // must page to show them all.
        for (int i = 0; i < 11; i++) {
            followUp("Due" + i, TODAY.plusDays(1));
        }
        followUp("Afterwards", TODAY.plusDays(2));
        MreLeadFollowUpFragment followUps = openFollowUps();
        // All twelve count before filtering: eleven tomorrow and one the day after.
        Backend.await(() -> tabs(followUps).equals("Active (12) Expired (0)"));

        menu(R.id.action_Filter);
        FollowUpListFilterActivity filter = AppStart.next(FollowUpListFilterActivity.class);
        ((RadioButton) filter.findViewById(R.id.taskDate)).setChecked(true);
        // Start and end of the due-day range are the same day, which leaves out "Afterwards".
        AppStart.pickDate(filter.findViewById(R.id.taskStartDateEditText), TODAY.plusDays(1));
        AppStart.pickDate(filter.findViewById(R.id.taskEndDateEditText), TODAY.plusDays(1));
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.returnResult(main, filter);
        ListView active = list(followUps, 0);
        // The tab counts all 11 matches, while the list holds only the first page of 10.
        Backend.await(() -> tabs(followUps).equals("Active (11) Expired (0)") && count(active) == 10);

        active.smoothScrollToPosition(10);
        // Scrolling to the end loads the next page; it still shows only day-one rows, so the 11th
        // row is Due10 and not "Afterwards".
        Backend.await(() -> count(active) == 11);
        assertTrue(rows(active).endsWith(due("Due10", TODAY.plusDays(1))));
    }

    @Test
    public void areaPickNarrowsTheFollowUpsAndIsKept() {
        followUp("Hari", TODAY);
        MreLeadFollowUpFragment followUps = openFollowUps();
        Backend.await(() -> tabs(followUps).equals("Active (1) Expired (0)"));

        // Delhi: not the CRE's main centre (Noida).
        menu(R.id.action_Filter);
        FollowUpListFilterActivity filter = AppStart.next(FollowUpListFilterActivity.class);
        // Picks the first area in the list; the result carries its id as "main_center=1" for the
        // list URL.
        AppStart.pickArea(filter, R.id.maincentreText, 0);
        filter.findViewById(R.id.applyButton).performClick();
        assertEquals("main_center=1", shadowOf(filter).getResultIntent().getStringExtra("urlToAppend"));
        AppStart.returnResult(main, filter);
        // Hari belongs to the CRE's own centre, so picking Delhi leaves both tabs empty.
        Backend.await(() -> tabs(followUps).equals("Active (0) Expired (0)"));

        menu(R.id.action_Filter);
        FollowUpListFilterActivity again = AppStart.next(FollowUpListFilterActivity.class);
        // The picked area's name is shown when the filter opens again.
        assertEquals("Delhi", ((TextView) again.findViewById(R.id.selectedMainCentres)).getText().toString());
    }

    @Test
    public void followUpAnsweredWithAnotherFollowUpIsBookedOnTheDayAnswered() {
        followUp("Farah", TODAY);
        followUp("Gita", TODAY.plusDays(1));
        // Both calls were made three days ago, a day the app can't enter.
        for (String id : new String[]{"1", "2"}) {
            // Both the lead and its follow-up get the old creation time, so the later filter by
            // added day can only match the new follow-up.
            Store.find("leads", "id", id).addProperty("created_on", TODAY.minusDays(3) + " 11:00:00");
            Store.find("followups", "id", id).addProperty("created_on", TODAY.minusDays(3) + " 11:00:00");
        }
        MreLeadFollowUpFragment followUps = openFollowUps();
        ListView active = list(followUps, 0);
        Backend.await(() -> count(active) == 2);

        // Farah is due today and Gita tomorrow, so the first row is Farah.
        active.getChildAt(0).performClick();
        AddNewLeadActivityNew1 call = AppStart.next(AddNewLeadActivityNew1.class);
        // A follow-up opens with the follow-up answer already chosen.
        assertTrue(((RadioButton) call.findViewById(R.id.followUpRadioButton)).isChecked());
        // The call's follow-up fields keep their names above the values they hold.
        assertEquals(List.of("Follow-up date", "Follow-up time", "Remarks"),
                AppStart.labels(call, R.id.followUpDateEditText, R.id.followUpTimeEditText, R.id.followUpRemarksEditText));
        AppStart.pickDate(call.findViewById(R.id.followUpDateEditText), TODAY.plusDays(3));
        call.findViewById(R.id.submitButton).performClick();
        Backend.await(call::isFinishing);
        AppStart.returnResult(main, call);
        // Farah's new follow-up, three days on, now sorts after Gita's, which is due tomorrow.
        Backend.await(() -> rows(active).equals(due("Gita", TODAY.plusDays(1)) + due("Farah", TODAY.plusDays(3))));

        // The new follow-up counts as added today.
        menu(R.id.action_Filter);
        FollowUpListFilterActivity filter = AppStart.next(FollowUpListFilterActivity.class);
        // This date range filters by the day a follow-up was added, unlike the due-day range of
        // the other test.
        AppStart.pickDate(filter.findViewById(R.id.startDateEditText), TODAY);
        AppStart.pickDate(filter.findViewById(R.id.endDateEditText), TODAY);
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.returnResult(main, filter);
        // Only Farah's new follow-up was added today; Gita's dates from three days ago.
        Backend.await(() -> tabs(followUps).equals("Active (1) Expired (0)"));
        assertEquals(due("Farah", TODAY.plusDays(3)), rows(active));
    }

    @Test
    public void renewalsListTheUsersRenewalBookings() {
        for (String[] booking : new String[][]{{"Renewing Reader", "2"}, {"Fresh Reader", "1"}}) {
            // A new OTP is asked for before each booking, and the form below sends the one Store
            // holds for that mobile.
            post(Config.GENERATE_OTP_URL, "mob_num", "9876500000");
            // The customer reads out the code the server sent.
            String otp = Store.map("lead_otps").get("9876500000").getAsString();
            // Both bookings share one mobile and differ in type_of_booking, 2 for the renewing
            // reader and 1 for the fresh one.
            post(Config.ADD_LEAD_URL, "is_interested", "1", "channel", "Android App", "customer_name", booking[0], "mob", "9876500000", "flat_no", "4",
                    "block_or_street", "B", "locality", "Sector 5", "city", "2", "pin_code", "201301", "current_news_paper_ht", "Morning Herald",
                    "publication", "Morning Herald", "schemes", "1", "amount", "1200", "type_of_booking", booking[1], "payment_mode", "1",
                    "payment_mode_no", "C1", "otp", otp);
        }
        // Reached through the NavigationView's own menu, below the drawer list (helper shell3).
        AppStart.openDrawerEntry(main, "Renewals");
        // The entry starts its own activity rather than swapping a fragment, so it is fetched with
        // AppStart.next.
        RenewalListActivity renewals = AppStart.next(RenewalListActivity.class);
        ListView list = renewals.findViewById(R.id.leadsList);
        // Of the two bookings only the one posted with type_of_booking 2 is listed.
        Backend.await(() -> count(list) == 1);
        assertEquals("Renewing Reader", ((TextView) list.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());

        shadowOf(list).performItemClick(0);
        AddNewLeadActivityNew1 call = AppStart.next(AddNewLeadActivityNew1.class);
        // A renewal opens the same call screen, titled for viewing a call.
        assertEquals("Call Detail", ((Toolbar) call.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
