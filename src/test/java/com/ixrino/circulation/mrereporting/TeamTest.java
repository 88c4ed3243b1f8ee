/*
 * Drives the team screens through Robolectric after logging in as the manager. Each test gets to
 * its screen through a drawer entry or menu item, and writes any extra rows it needs straight into
 * Store tables. It then polls with Backend.await until the asynchronously loaded views show the
 * backend's answer, and only then asserts. The helpers at the end lay RecyclerViews out at a fixed
 * size so their rows exist as children, and read text from them; others build attendance and lead
 * rows in the shape the app reads back. The geocoder shadow from LocationFlowTest is installed for
 * every test, so the centre test can resolve an address from a position.
 */
package com.ixrino.circulation.mrereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.LocationFlowTest;
import com.ixrino.circulation.LoginActivity;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.OtherUserProfileActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.LeadListPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/**
 * Team details from the start against the stand-in: the user directory (search, type filter,
 * paging), another user's profile (details, attendance calendar, a day's check-ins, blocking,
 * their calls) and marking a main centre's position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFlowTest.DeviceGeocoder.class)
public class TeamTest {

    /**
     * Writes instants as millisecond UTC timestamps with a literal Z, the form checkIn puts in the
     * attendance "time" field; an instant at 04:00 UTC on a day becomes that day followed by
     * "T04:00:00.000Z".
     */
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    @Test
    public void usersAreListedAndSearched() {
        MainActivity main = AppStart.login("manager", "manager123");
        // openUsers has already laid the list out, so both user rows exist as children when names
        // reads them.
        RecyclerView list = openUsers(main);
        assertEquals(List.of("Vikram Singh", "Priya Verma"), names(list));
        SearchView search = searchView(main);
        search.setQuery("priya", true);
        // Filtering comes back asynchronously, so the result is polled rather than asserted
        // straight after the query is submitted.
        Backend.await(() -> names(list).equals(List.of("Priya Verma")));
        // The first tap on the cross empties the text, the second closes the search.
        search.findViewById(R.id.search_close_btn).performClick();
        search.findViewById(R.id.search_close_btn).performClick();
        // Only the size is checked: once the search is closed, the unfiltered list comes back with
        // both users.
        Backend.await(() -> names(list).size() == 2);
    }

    @Test
    public void typeFilterNarrowsTheListAndStaysThroughASearch() {
        MainActivity main = AppStart.login("manager", "manager123");
        RecyclerView list = openUsers(main);
        // The filter menu item starts the picker as a separate activity; AppStart.next fetches
        // that started activity.
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        SingleSelectionListActivity picker = AppStart.next(SingleSelectionListActivity.class);
        RecyclerView types = picker.findViewById(R.id.filterList);
        assertEquals(List.of("Circulation Executive", "CRE"), labels(types, R.id.filterName));
        ((CheckBox) types.getChildAt(1).findViewById(R.id.checkBox)).setChecked(true);
        picker.findViewById(R.id.submitButton).performClick();
        // Hands the picker's result back to the main activity, standing in for the system's
        // activity-result delivery.
        AppStart.returnResult(main, picker);
        Backend.await(() -> names(list).equals(List.of("Priya Verma")));

        SearchView search = searchView(main);
        search.setQuery("98100", true);
        // Lets the query's reload settle before the search is cleared, so the clear acts on a
        // finished search.
        AppStart.idle();
        search.findViewById(R.id.search_close_btn).performClick();
        search.findViewById(R.id.search_close_btn).performClick();
        // After clearing the search, the CRE type filter still applies, so only Priya Verma is
        // listed.
        Backend.await(() -> names(list).equals(List.of("Priya Verma")));
        search.setQuery("vikram", true);
        // Type filter and search together match nobody, so the adapter is empty and the no-data
        // view must be visible.
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, AppStart.shown(main).getView().findViewById(R.id.tv_no_lead).getVisibility());

        // Reopened, the picker shows CRE ticked; unticking it drops the filter and the search stays.
        shadowOf(main).clickMenuItem(R.id.action_Filter);
        SingleSelectionListActivity again = AppStart.next(SingleSelectionListActivity.class);
        CheckBox cre = ((RecyclerView) again.findViewById(R.id.filterList)).getChildAt(1).findViewById(R.id.checkBox);
        assertTrue(cre.isChecked());
        cre.setChecked(false);
        again.findViewById(R.id.submitButton).performClick();
        AppStart.returnResult(main, again);
        // With the type filter dropped but the "vikram" search still in place, only Vikram Singh
        // matches.
        Backend.await(() -> names(list).equals(List.of("Vikram Singh")));
    }

    @Test
    public void furtherPagesLoadOnScrollingToTheEnd() {
        MainActivity main = AppStart.login("manager", "manager123");
        // Copies the existing cre user eleven times with user ids 10 to 20 and usernames cre0 to
        // cre10, giving thirteen users in all with the two seeded ones.
        for (int i = 0; i < 11; i++) {
            JsonObject user = Store.find("users", "username", "cre").deepCopy();
            user.addProperty("user_id", 10 + i);
            user.addProperty("username", "cre" + i);
            user.addProperty("name", "Reader " + i);
            Store.insert("users", user);
        }
        AppStart.openDrawerEntry(main, "User");
        RecyclerView list = AppStart.shown(main).getView().findViewById(R.id.user_list);
        Backend.await(() -> list.getAdapter() != null);
        // A 300-pixel-high layout leaves the list a scroll end to reach; the first page holds ten
        // of the thirteen users.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end triggers the next page, which adds the last three users to
        // reach thirteen.
        list.scrollBy(0, 100000);
        Backend.await(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void profileShowsDetailsPresentDayAndItsCheckIns() {
        MainActivity main = AppStart.login("manager", "manager123");
        // The check-in is two hours ago and the checkout half an hour ago, so the day spans 90
        // minutes, which the profile shows as an average of "1:30".
        checkIn("4", LocalDate.now(), Instant.now().minusSeconds(7200), Instant.now().minusSeconds(1800));
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(10);
        // A present day on the tenth of last month, 04:00 to 06:00 UTC, used later after paging
        // the calendar back.
        checkIn("4", lastMonth, Instant.parse(lastMonth + "T04:00:00Z"), Instant.parse(lastMonth + "T06:00:00Z"));
        // Row index 1 is the user whose attendance is seeded under id "4"; the assertions below
        // depend on that pairing.
        openUsers(main).getChildAt(1).performClick();
        OtherUserProfileActivity profile = AppStart.next(OtherUserProfileActivity.class);
        TextView name = profile.findViewById(R.id.userNameText), average = profile.findViewById(R.id.tv_avergeTime);
        // Both the details and the attendance average load asynchronously, so the test waits until
        // both texts are non-empty.
        Backend.await(() -> name.length() > 0 && average.length() > 0);
        assertEquals("Priya Verma CRE Noida Rohit Sharma", text(profile, R.id.userNameText) + " " + text(profile, R.id.usertypeText)
                + " " + text(profile, R.id.mainCentreText) + " " + text(profile, R.id.senioruserNameText));
        assertEquals("Average working hours: 1:30", average.getText().toString());
        ViewGroup calendar = profile.findViewById(R.id.calendarView);
        // Calendar day views are tagged with their LocalDate, so a day's cell can be looked up
        // directly.
        TextView today = calendar.findViewWithTag(LocalDate.now());
        assertEquals(Color.GREEN, colour(today));

        today.performClick();
        AppStart.idle();
        // Tapping a day opens a DialogFragment registered under the tag "dialog", which lists that
        // day's check-ins.
        DialogFragment day = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView checkIns = day.getView().findViewById(R.id.rv_checkIn);
        Backend.await(() -> checkIns.getAdapter() != null);
        assertEquals(1, checkIns.getAdapter().getItemCount());
        // The single check-in row shows the address stored by checkIn.
        assertEquals("Gurgaon office", labels(checkIns, R.id.tv_location).get(0));
        day.dismiss();
        AppStart.idle();

        // The previous month is asked for whole: its present day green, the next day absent.
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick();
        // The earlier month is fetched asynchronously, so its colouring is polled for.
        Backend.await(() -> colour(calendar.findViewWithTag(lastMonth)) == Color.GREEN);
        // The day after the seeded day has no attendance row, so it is coloured red.
        assertEquals(Color.RED, colour(calendar.findViewWithTag(lastMonth.plusDays(1))));
    }

    @Test
    public void blockedUserShowsBlockedAndCannotLogIn() {
        MainActivity main = AppStart.login("manager", "manager123");
        RecyclerView list = openUsers(main);
        list.getChildAt(1).performClick();
        OtherUserProfileActivity profile = AppStart.next(OtherUserProfileActivity.class);
        Button block = profile.findViewById(R.id.blockButton);
        TextView name = profile.findViewById(R.id.userNameText);
        // The layout itself says Block: the tap waits for the profile's answer.
        Backend.await(() -> name.length() > 0 && "Block".contentEquals(block.getText()));
        block.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // The button turns disabled once the backend has recorded the block; the label is checked
        // only after that.
        Backend.await(() -> !block.isEnabled());
        assertEquals("Blocked", block.getText().toString());

        list.getChildAt(1).performClick();
        // A freshly opened profile reads the blocked state back from the backend, so the label
        // must already say Blocked there.
        Button reopened = AppStart.next(OtherUserProfileActivity.class).findViewById(R.id.blockButton);
        Backend.await(() -> "Blocked".contentEquals(reopened.getText()));
        assertFalse(reopened.isEnabled());
        // Logs in as the blocked user on a new LoginActivity; the backend's refusal surfaces as a
        // toast.
        AppStart.submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), "cre", "cre123");
        Backend.await(() -> "This account is blocked.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callsListThatUsersLeadsAndBackReturnsToTheProfile() {
        MainActivity main = AppStart.login("manager", "manager123");
        // One lead belongs to user "4", whose profile is opened; the lead under user "2" must not
        // appear in that user's calls.
        lead("4", "Kiran Rao");
        lead("2", "Manager's own reader");
        openUsers(main).getChildAt(1).performClick();
        OtherUserProfileActivity profile = AppStart.next(OtherUserProfileActivity.class);
        shadowOf(profile).clickMenuItem(R.id.action_call);
        AppStart.idle();
        // The calls action hides the profile's scroll layout and shows the leads list in its place
        // within the same activity.
        assertEquals(View.GONE, profile.findViewById(R.id.scrollLayout).getVisibility());
        ListView leads = profile.findViewById(R.id.leadsList);
        Backend.await(() -> leads.getAdapter() != null);
        // One lead and the list's loading footer.
        assertEquals(2, leads.getAdapter().getCount());
        assertEquals("Kiran Rao", ((LeadListPojo.Result) leads.getAdapter().getItem(0)).getCustomer_name());
        // Back from the calls list brings the profile layout back instead of leaving the activity.
        profile.onBackPressed();
        AppStart.idle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.scrollLayout).getVisibility());
    }

    @Test
    public void centrePositionIsPostedAfterAChoiceOnly() {
        MainActivity main = AppStart.login("manager", "manager123");
        // Fine location is granted up front, so the location action can read a position without
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Makes the geocoder shadow return this address for the position supplied below.
        LocationFlowTest.DeviceGeocoder.knows("Sector 18, Noida");
        AppStart.openDrawerEntry(main, "Map Lat/Lng");
        View screen = AppStart.shown(main).getView();
        Spinner centres = screen.findViewById(R.id.centerSpinner);
        Backend.await(() -> centres.getCount() > 0);
        // The placeholder, the manager's own centre and that of the users reporting to them.
        assertEquals("[Select Main Center.., Delhi, Noida]", centreNames(centres));
        screen.findViewById(R.id.submitButton).performClick();
        // With the placeholder still selected, submit is refused with a toast and nothing is
        // posted.
        assertEquals("Please select main center..", ShadowToast.getTextOfLatestToast());

        shadowOf(main).clickMenuItem(R.id.action_location);
        // Supplies a fix at 28.57, 77.32 to the location request the menu action started.
        AppStart.locate(28.57, 77.32);
        AppStart.idle();
        // Index 2 is Noida in the spinner order asserted above.
        centres.setSelection(2);
        screen.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> "Location saved for Noida.".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the stored centre back from the main_centers table to check what the app posted.
        JsonObject noida = Store.find("main_centers", "id", "2");
        // The position must be stored unchanged, along with the address the geocoder gave for it.
        assertEquals("28.57 77.32 Sector 18, Noida", noida.get("lat") + " " + noida.get("lng") + " " + noida.get("address").getAsString());
    }

    private static RecyclerView openUsers(MainActivity main) {
        AppStart.openDrawerEntry(main, "User");
        RecyclerView list = AppStart.shown(main).getView().findViewById(R.id.user_list);
        Backend.await(() -> list.getAdapter() != null);
        // Reading the names lays the list out, so callers that use getChildAt directly find the
        // rows already built.
        names(list);
        return list;
    }

    /**
     * The SearchView is the action view of the toolbar's search menu item, not a view in the
     * fragment.
     */
    private static SearchView searchView(MainActivity main) {
        return (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
    }

    /** A check-in and a check-out on a day, as the attendance area stores them. */
    private static void checkIn(String userId, LocalDate day, Instant in, Instant out) {
        // Writes two rows for one day, a check-in and then a checkout, each carrying its own time
        // taken from in or out.
        for (String type : new String[]{"checkin", "checkout"}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("attendance_type", type);
            row.addProperty("is_final_checkout", "0");
            row.addProperty("lat", "28.45");
            row.addProperty("lng", "77.02");
            row.addProperty("address", "Gurgaon office");
            row.addProperty("date", day.toString());
            row.addProperty("time", UTC.format(type.equals("checkin") ? in : out));
            Store.insert("attendance", row);
        }
    }

    /** A lead as the calls area stores it. */
    private static void lead(String userId, String customer) {
        JsonObject lead = new JsonObject();
        lead.addProperty("customer_name", customer);
        lead.addProperty("mobile", "9999900000");
        lead.addProperty("city", "Noida");
        lead.addProperty("channel", "Android App");
        lead.addProperty("is_interested", 5);
        lead.addProperty("type_of_booking", 0);
        lead.addProperty("gift_status", 0);
        lead.addProperty("added_by", customer);
        lead.addProperty("added_by_id", userId);
        lead.addProperty("user_id", userId);
        lead.addProperty("created_on", LocalDate.now() + " 10:00:00");
        Store.insert("leads", lead);
    }

    /** The colour a decorator gave a calendar day's number, or 0. */
    private static int colour(View day) {
        // A day may carry several colour spans from the decorators; the last span returned decides
        // the colour, and 0 means none.
        ForegroundColorSpan[] spans = ((Spanned) ((TextView) day).getText()).getSpans(0, ((TextView) day).length(), ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[spans.length - 1].getForegroundColor();
    }

    private static String text(OtherUserProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static String centreNames(Spinner centres) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < centres.getCount(); i++) {
            // A Spinner only attaches its selected row, so each entry is built through the adapter
            // to read every name.
            names.add(((TextView) centres.getAdapter().getView(i, null, centres)).getText().toString());
        }
        return names.toString();
    }

    private static List<String> names(RecyclerView list) {
        return labels(list, R.id.nameText);
    }

    private static List<String> labels(RecyclerView list, int id) {
        list.measure(0, 0);
        // Lays the list out 2000 pixels high so the small lists used here get all their rows as
        // children; only attached children are read.
        list.layout(0, 0, 1000, 2000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return labels;
    }
}
