/*
 * Exercises the app's start through Robolectric against the test backend: SplashActivity and
 * LoginActivity, the two-step password reset, and MainActivity's drawer, header photo, update and
 * exit prompts and notification intent. Tests log in through AppStart and wait through
 * Backend.await for replies that arrive on the main looper. Backend state in Store is changed
 * directly to set up a case, such as a changed password or a newer latest version.
 */
package com.ixrino.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrino.circulation.fragments.DashboardFragment;
import com.ixrino.circulation.mrereporting.MreLeadFollowUpFragment;
import com.ixrino.circulation.pojo.ExpandedMenuModel;
import com.ixrino.circulation.utils.JSONSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** The start: splash, login, the forgotten password, and MainActivity's drawer, header and prompts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void rememberedUserLogsInAndSeesTheEntriesItsFlagsAllow() {
        // Ticking remember before submitting makes a later LoginActivity come up with the same
        // username and password already filled in.
        Activity login = AppStart.launch();
        ((CheckBox) login.findViewById(R.id.rememberCheckBox)).setChecked(true);
        AppStart.submit(login, "manager", "manager123");
        MainActivity main = AppStart.next(MainActivity.class);

        // The manager's drawer lists these entries in this order, and the dashboard is the first
        // screen shown.
        assertEquals(Arrays.asList("Home", "Dashboard", "CRE/MRE Dashboard", "Attendance Dashboard", "Follow-up DashBoard",
                "Supply/Unsold Dashboard", "Offtake/Unsold", "Unsold Entry", "Calls", "Calls Listing", "Draft Calls",
                "My Attendance", "Mark Leave", "Team Details", "User", "Map Lat/Lng", "Vendor", "Unsold vs Offtake",
                "Offtake Comparison"), AppStart.drawerEntries(main));
        assertTrue(AppStart.shown(main) instanceof DashboardFragment);
        assertEquals("Rohit Sharma", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // Waits until the saved JSON holds a "results" reply, so that no request is still open
        // when a second LoginActivity is built.
        Backend.await(() -> JSONSaver.getData(main).contains("\"results\""));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("manager", ((EditText) again.findViewById(R.id.userName)).getText().toString());
        assertEquals("manager123", ((EditText) again.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void secondStartLogsInAgain() {
        AppStart.login("cre", "cre123");
        // After one login, a new SplashActivity goes straight on to MainActivity without the login
        // screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppStart.next(MainActivity.class);
        // A CRE (user type 22) finds the Calls group open: Home, Dashboard, Calls, Team Details.
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.navigationmenu);
        assertEquals("Calls", menu.getExpandableListAdapter().getGroup(2));
        assertTrue(menu.isGroupExpanded(2));
    }

    @Test
    public void secondStartWithARejectedPasswordOpensLogin() {
        AppStart.login("cre", "cre123");
        // Changing the stored password makes the splash's silent login fail, so LoginActivity
        // opens instead.
        Store.find("users", "username", "cre").addProperty("password", "changed");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.next(LoginActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        Activity login = AppStart.launch();
        AppStart.submit(login, "manager", "wrong");
        // Any toast ends the wait; the server's error text is then shown as it was sent, and no
        // activity has been started.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to log in with provided credentials.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldShowsItsMessage() {
        Activity login = AppStart.launch();
        // Empty fields are refused before any request, so the toasts can be checked with no wait.
        AppStart.submit(login, "", "manager123");
        assertEquals("Please enter username.", ShadowToast.getTextOfLatestToast());
        AppStart.submit(login, "manager", "");
        assertEquals("Please enter password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordStepsSetTheNewPassword() {
        Activity login = AppStart.launch();
        login.findViewById(R.id.forgetPassword).performClick();
        Activity stepOne = AppStart.next(ForgetPasswordStepOneActivity.class);
        ((EditText) stepOne.findViewById(R.id.userNameEditText)).setText("executive");
        stepOne.findViewById(R.id.submitButton).performClick();
        Activity stepTwo = AppStart.next(ForgetPasswordStepTwoActivity.class);
        ((EditText) stepTwo.findViewById(R.id.otpEditText)).setText(Store.map("otps").get("executive").getAsString());
        ((EditText) stepTwo.findViewById(R.id.newPasswordEditText)).setText("fresh456");
        ((EditText) stepTwo.findViewById(R.id.confirmPasswordEditText)).setText("fresh456");
        stepTwo.findViewById(R.id.submitButton).performClick();
        Backend.await(stepTwo::isFinishing);
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());

        // The first login screen is still open, so it is reused to sign in with the new password.
        AppStart.submit(login, "executive", "fresh456");
        AppStart.next(MainActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newProfilePhotoShowsInTheDrawerHeader() throws IOException {
        MainActivity main = AppStart.login("manager", "manager123");
        main.findViewById(R.id.header).performClick();
        ProfileActivity profile = AppStart.next(ProfileActivity.class);
        profile.findViewById(R.id.changePhotoButton).performClick();
        // The change-photo button starts a picker for a result; the test answers it with the file
        // URI of a 60 by 40 red PNG written to the cache.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(profile.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waits until the profile screen has set RESULT_OK; finishing it and returning that result
        // to MainActivity makes the drawer header show the photo as a bitmap.
        Backend.await(() -> shadowOf(profile).getResultCode() == Activity.RESULT_OK);

        profile.finish();
        AppStart.returnResult(main, profile);
        ImageView header = (ImageView) main.findViewById(R.id.imageView);
        Backend.await(() -> header.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void homeClearsTheSelectionInTheLastGroup() {
        MainActivity main = AppStart.login("manager", "manager123");
        AppStart.openDrawerEntry(main, "Offtake Comparison");
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.navigationmenu);
        // The child at index 1 of the last group is the entry just opened, so its selected flag is
        // set until Home is chosen.
        int last = menu.getExpandableListAdapter().getGroupCount() - 1;
        ExpandedMenuModel lastEntry = (ExpandedMenuModel) menu.getExpandableListAdapter().getChild(last, 1);
        assertTrue(lastEntry.isSelected());

        AppStart.openDrawerEntry(main, "Home");
        assertFalse(lastEntry.isSelected());
        assertTrue(AppStart.shown(main) instanceof DashboardFragment);
    }

    @Test
    public void newerVersionAsksForTheUpdate() {
        Activity login = AppStart.launch();
        // Raising the stored latest version to 50 before login makes MainActivity ask for an
        // update.
        Store.root().addProperty("latest_android_version", 50);
        AppStart.submit(login, "manager", "manager123");
        AppStart.next(MainActivity.class);
        boolean prompted = false;
        // Every dialog shown so far is scanned, because others may be open too; the title is found
        // by appcompat's alertTitle id.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = (TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            prompted |= dialog.isShowing() && title != null && "Update Available".equals(title.getText().toString());
        }
        assertTrue(prompted);
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity main = AppStart.login("manager", "manager123");
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Confirming the exit dialog finishes MainActivity.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationOpensTheFollowUps() {
        AppStart.login("manager", "manager123");
        // A type extra of "1" makes the new MainActivity open the follow-ups fragment under the
        // tag "followup".
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, notification).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("followup") instanceof MreLeadFollowUpFragment);
    }
}
