package com.ixrino.circulation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: goes through the app's start as a user does, against the stand-in backend. The
 * splash is launched the way the launcher does; every screen after it is the one the previous
 * screen started, built from the intent it sent.
 */
public final class AppStart {

    /** Starts the stand-in with a fresh copy of its data, launches SplashActivity and returns the screen it opens. */
    public static Activity launch() {
        Backend.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(Activity.class);
    }

    /** From a fresh start, logs in on LoginActivity with these credentials and returns MainActivity. */
    public static MainActivity login(String username, String password) {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        submit(login, username, password);
        return next(MainActivity.class);
    }

    /** Types the credentials into LoginActivity and taps the login button; the answer is not awaited. */
    public static void submit(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.userName)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.submit).performClick();
        idle();
    }

    /**
     * Waits (a bounded time, letting the clock run for delayed posts) for the next activity that
     * the app starts, checks that it is of this type and creates, starts and resumes it.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // A system request, such as the permission dialog, has no component: it is passed over.
            if (started != null && started.getComponent() == null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return started != null;
        });
        // The screen gets the intent as Android hands it over, read back from a parcel: an extra
        // that can't be written fails here as it does on a device.
        Parcel parcel = Parcel.obtain();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Class<? extends Activity> started;
        try {
            started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (!type.isAssignableFrom(started)) {
            throw new AssertionError("Expected " + type.getSimpleName() + ", the app started " + started.getSimpleName());
        }
        Activity activity = Robolectric.buildActivity(started, intent).setup().get();
        idle();
        // What the screen asked the system for as it started (MainActivity's permission request) is
        // passed over too: Robolectric hands out the last started intent first, so left there it
        // would lie under every later one and be taken for the next screen once they are gone.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
            app.getNextStartedActivity();
        }
        return type.cast(activity);
    }

    /** Hands the result that child set back to parent, which started child for a result. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The titles the expandable menu shows as the login's flags allow: each group followed by its children. */
    public static List<String> drawerEntries(FragmentActivity main) {
        ExpandableListAdapter menu = list(main).getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int group = 0; group < menu.getGroupCount(); group++) {
            titles.add(String.valueOf(menu.getGroup(group)));
            for (int child = 0; child < menu.getChildrenCount(group); child++) {
                titles.add(menu.getChild(group, child).toString());
            }
        }
        return titles;
    }

    /**
     * Opens the drawer and taps the entry with this title: in the expandable menu a group ("Home")
     * or a child ("Calls Listing"), whose group is expanded first by a tap on it; else an item of
     * the NavigationView's own menu below it ("Make Entry"), scrolled to. Then lets the app show
     * the screen.
     */
    public static void openDrawerEntry(FragmentActivity main, String title) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        idle();
        RecyclerView items = (RecyclerView) ((NavigationView) main.findViewById(R.id.nav_view)).getChildAt(0);
        items.scrollBy(0, -items.computeVerticalScrollOffset());
        ExpandableListView list = list(main);
        ExpandableListAdapter menu = list.getExpandableListAdapter();
        for (int group = 0; group < menu.getGroupCount(); group++) {
            if (title.equals(String.valueOf(menu.getGroup(group)))) {
                tap(list, ExpandableListView.getPackedPositionForGroup(group));
                return;
            }
            for (int child = 0; child < menu.getChildrenCount(group); child++) {
                if (title.equals(menu.getChild(group, child).toString())) {
                    if (!list.isGroupExpanded(group)) {
                        tap(list, ExpandableListView.getPackedPositionForGroup(group));
                    }
                    tap(list, ExpandableListView.getPackedPositionForChild(group, child));
                    return;
                }
            }
        }
        items.scrollBy(0, items.computeVerticalScrollRange());
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof MenuView.ItemView && title.contentEquals(((MenuView.ItemView) item).getItemData().getTitle())) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("The drawer has no entry " + title + ": " + drawerEntries(main));
    }

    /** The fragment MainActivity shows in its container. */
    public static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The device's GPS reports this position (LocationFlowTest.DeviceGeocoder names its address). */
    public static void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Selects the spinner's row at this position once the screen has loaded that many. */
    public static void select(Activity screen, int spinner, int position) {
        Spinner view = screen.findViewById(spinner);
        Backend.await(() -> view.getCount() > position);
        view.setSelection(position);
        idle();
    }

    /** Taps a date field and sets this day in the date picker that it opens. */
    public static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Taps an area row of a filter screen (see AreaFilter) once its allowed areas have loaded,
     * ticks the area at this position in the list it opens and closes the list.
     */
    public static void pickArea(Activity filter, int row, int position) {
        Backend.await(() -> {
            filter.findViewById(row).performClick();
            return alert() != null && alert().isShowing() && alert().findViewById(R.id.filterList) != null;
        });
        RecyclerView list = alert().findViewById(R.id.filterList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        list.getChildAt(position).findViewById(R.id.container).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The latest dialog when it is an alert, not the progress dialog of a request; else null. */
    public static AlertDialog alert() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** The rows a list shows, its loading footer left out; 0 before it has an adapter. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** The texts of these text views in view, space-separated. */
    public static String texts(View view, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() == 0 ? "" : " ").append(((TextView) view.findViewById(id)).getText());
        }
        return text.toString();
    }

    /** The labels that these fields of the screen show above their values: the hints of the TextInputLayouts around them. */
    public static List<String> labels(Activity screen, int... ids) {
        List<String> labels = new ArrayList<>();
        for (int id : ids) {
            ViewParent parent = screen.findViewById(id).getParent();
            while (parent != null && !(parent instanceof TextInputLayout)) {
                parent = parent.getParent();
            }
            labels.add(parent == null ? null : String.valueOf(((TextInputLayout) parent).getHint()));
        }
        return labels;
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The expandable menu in the NavigationView's header. */
    private static ExpandableListView list(FragmentActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.navigationmenu);
    }

    private static void tap(ExpandableListView list, long packedPosition) {
        int position = list.getFlatListPosition(packedPosition);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
