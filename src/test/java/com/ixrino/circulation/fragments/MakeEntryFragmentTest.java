/*
 * Drives the Make Entry form through a logged-in main screen: each test types into its fields,
 * taps its buttons, and checks both the field errors shown and the rows that reach the Store's
 * "entries" table. The @Before step logs in as the executive and opens the form from the drawer,
 * and every helper then works on the form view it keeps. Typing sets text on the views directly,
 * taps settle the main looper, and the camera is answered through the activity's shadow.
 * Backend.await waits for the save, which finishes asynchronously, before any stored row is read.
 */
package com.ixrino.circulation.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Store;

/**
 * Make Entry, opened from the drawer's menu after the login: the entry is checked field by field
 * and stored with what its pay mode needs.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeEntryFragmentTest {

    private MainActivity main;
    private View form;

    @Before
    public void openMakeEntry() {
        // The main activity comes back already logged in, so the drawer can be opened straight
        // away.
        main = AppStart.login("executive", "exec123");
        AppStart.openDrawerEntry(main, "Make Entry");
        // Checking the fragment's tag first ensures the form view taken next belongs to Make Entry
        // and not to whatever the drawer showed before.
        assertEquals("makeEntry", AppStart.shown(main).getTag());
        form = AppStart.shown(main).getView();
    }

    /**
     * Sets the text in one step with no key events, so any listeners see only the final value.
     */
    private void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Types the agent's name, number and station, the CI's name and the main centre. */
    private void typeAgent() {
        type(R.id.agentNameEditText, "Ravi Kumar");
        type(R.id.agenNumberEditText, "9876500000");
        type(R.id.agenstationEditText, "Noida");
        type(R.id.ciNameEditText, "Amit");
        type(R.id.mainCentreEditText, "Delhi");
    }

    /**
     * Returns null once the layout's error has been cleared, which later checks use to tell that a
     * field passed.
     */
    private CharSequence error(int id) {
        return ((TextInputLayout) form.findViewById(id)).getError();
    }

    /**
     * Idling after the click lets work the click handler posted, such as showing a field or
     * starting an activity, finish before the caller asserts.
     */
    private void tap(int id) {
        form.findViewById(id).performClick();
        AppStart.idle();
    }

    /** Taps Upload and returns a picture from the camera. */
    private void takePhoto() {
        tap(R.id.upload_icon_front);
        ShadowActivity.IntentForResult camera;
        // Upload may start other activities for result before the camera; the loop drains them
        // until it reaches the image-capture intent.
        do {
            camera = shadowOf(main).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The bitmap goes back under the "data" extra of a RESULT_OK reply, which is where the
        // form reads the captured picture.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /**
     * An entry by each pay mode's path is stored: cash (a wallet goes the same way), and a cheque (so
     * does a DD) only with its bank, number and date.
     */
    @Test
    public void entryByEachPayMode() {
        // The two arrays are paired by index, and index 1 is the only mode that needs bank
        // details, which sets instrument below.
        String[] modes = {"Cash", "Cheque"};
        int[] buttons = {R.id.rb_cash, R.id.rb_cheque};
        for (int i = 0; i < modes.length; i++) {
            typeAgent();
            type(R.id.amountEditText, "1500");
            tap(buttons[i]);
            boolean instrument = i == 1;
            // Choosing the mode shows the bank fields only for the cheque; for cash they stay
            // GONE.
            assertEquals(instrument ? View.VISIBLE : View.GONE, form.findViewById(R.id.ti_bank_name).getVisibility());
            if (instrument) {
                // Saving with the instrument fields still empty must mark all three of them; the
                // row count is taken only after this, so that attempt storing nothing is not
                // tested here.
                tap(R.id.ll_button);
                assertEquals("Please enter the bank name", error(R.id.ti_bank_name));
                assertEquals("Please enter the number", error(R.id.ti_dd_no));
                assertEquals("Please enter the date", error(R.id.ti_dd));
                type(R.id.bankNameEditText, "State Bank");
                type(R.id.ddNoEditText, "004512");
                AppStart.pickDate(form.findViewById(R.id.ddEditText), LocalDate.of(2024, 5, 7));
            }
            // The count is taken just before the save, so the new row is the one at index stored.
            int stored = Store.table("entries").size();
            // Clearing old toasts keeps the "Entry saved." wait from matching a toast from an
            // earlier round.
            ShadowToast.reset();
            tap(R.id.ll_button);
            Backend.await(() -> Store.table("entries").size() == stored + 1);
            JsonObject entry = Store.table("entries").get(stored).getAsJsonObject();
            assertEquals(modes[i], entry.get("pay_mode").getAsString());
            assertEquals("1500", entry.get("amount").getAsString());
            // A cash entry must carry no dd_date key at all; the cheque must carry the picked date
            // in ISO year-month-day form.
            assertEquals(instrument ? "2024-05-07" : null, entry.has("dd_date") ? entry.get("dd_date").getAsString() : null);
            Backend.await(() -> "Entry saved.".equals(ShadowToast.getTextOfLatestToast()));
            // A successful save empties the form, which is why every round types the agent's
            // details again.
            assertEquals("", ((TextView) form.findViewById(R.id.agentNameEditText)).getText().toString());
        }
    }

    /** An empty form marks every required field and the pay mode; a photo goes with the entry until deleted. */
    @Test
    public void requiredFieldsAndThePhoto() {
        // Saving the untouched form must stop before anything is stored and mark each required
        // layout.
        tap(R.id.ll_button);
        for (int layout : new int[]{R.id.ti_agent_name, R.id.ti_agent_mobile, R.id.ti_agent_station, R.id.ti_ci_name, R.id.ti_main_centre, R.id.ti_amount}) {
            assertTrue(error(layout).toString().startsWith("Please enter"));
        }
        // The pay-mode error sits on a plain TextView, not on a TextInputLayout, so it is read
        // directly.
        assertEquals("Please select the pay mode", ((TextView) form.findViewById(R.id.tv_paymode)).getError());

        // Taking a photo shows the delete icon; deleting it empties the image view and hides the
        // icon again, and the second photo is the one that should be stored.
        takePhoto();
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_delete).getVisibility());
        tap(R.id.img_delete);
        assertNull(((ImageView) form.findViewById(R.id.document_image_front)).getDrawable());
        assertEquals(View.GONE, form.findViewById(R.id.img_delete).getVisibility());
        takePhoto();

        typeAgent();
        tap(R.id.rb_wallet);
        tap(R.id.ll_button);
        // With only the amount missing, its error is the only one left, while the earlier errors
        // on the agent field and the pay mode have been cleared.
        assertEquals("Please enter the amount", error(R.id.ti_amount));
        assertNull(error(R.id.ti_agent_name));
        assertNull(((TextView) form.findViewById(R.id.tv_paymode)).getError());
        type(R.id.amountEditText, "200");
        tap(R.id.ll_button);
        // Expecting exactly one row assumes the table is empty when the test starts, since nothing
        // earlier in this test saved.
        Backend.await(() -> Store.table("entries").size() == 1);
        // The kept photo must reach the entry as a non-empty document string.
        assertFalse(Store.table("entries").get(0).getAsJsonObject().get("document").getAsString().isEmpty());
    }
}
