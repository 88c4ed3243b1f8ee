/*
 * Checks that a document chosen in the upload dialog is sent to the backend and then listed on the
 * screen that opened the dialog. The reusable uploadReceipt helper takes the dialog's full path:
 * it opens the dialog, waits for the document types to load, picks a type, answers the file picker
 * with a content URI whose bytes are registered on the resolver, and uploads. The test starts the
 * backend and gives the activity a session cookie before uploading, then checks both the listed
 * row and the stored record.
 */
package com.ixrino.circulation.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fieldreporting.OfficeActivity;
import com.ixrino.circulation.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.Store;

/**
 * A document uploaded from a screen's upload button is stored by the backend and listed on the
 * screen with its type and id.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDialogFragmentTest {

    /** Uploads a receipt through the screen's upload button and the dialog it opens, until the screen lists it. */
    public static void uploadReceipt(FragmentActivity office) {
        // Running the pending transactions makes the dialog fragment exist before it is looked up
        // by its empty tag.
        office.findViewById(R.id.uploadDocumentButton).performClick();
        office.getSupportFragmentManager().executePendingTransactions();
        MyDialogFragment dialog = (MyDialogFragment) office.getSupportFragmentManager().findFragmentByTag("");
        Spinner types = dialog.getView().findViewById(R.id.documentTypeSpinner);
        // The type spinner is filled from the backend, so the helper waits for its three entries
        // before selecting one.
        Backend.await(() -> types.getCount() == 3);
        // Position 1 is the type that later shows as "Receipt" on the screen and in the stored
        // record.
        types.setSelection(1);

        Uri file = Uri.parse("content://files/receipt.jpg");
        // Registering a stream for the URI lets the dialog read these exact bytes, which the test
        // later finds Base64-encoded in the stored file.
        shadowOf(office.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("receipt".getBytes(StandardCharsets.UTF_8)));
        dialog.getView().findViewById(R.id.chooseFileButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(office).getNextStartedActivityForResult();
        // The picker's reply carries only the URI in its data, as a document chooser returns it.
        shadowOf(office).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        dialog.getView().findViewById(R.id.uploadButton).performClick();
        // The upload counts as done once the host screen lists one uploaded file.
        Backend.await(() -> ((LinearLayout) office.findViewById(R.id.uploadedFilesLayout)).getChildCount() == 1);
    }

    @Test
    public void uploadedDocumentReachesTheHostScreen() {
        // The session id is mapped in the Store and written as the cookie, so requests from the
        // activity carry that session.
        Backend.start();
        Store.map("sessions").addProperty("s1", "3");
        OfficeActivity office = Robolectric.buildActivity(OfficeActivity.class).setup().get();
        new PrefManager(office).setcookie("[sessionid=s1]");

        uploadReceipt(office);
        LinearLayout uploaded = office.findViewById(R.id.uploadedFilesLayout);
        assertEquals("Receipt", ((TextView) uploaded.getChildAt(0).findViewById(R.id.documentTypeText)).getText().toString());
        // The listed name is the last segment of the picked URI.
        assertEquals("receipt.jpg", ((TextView) uploaded.getChildAt(0).findViewById(R.id.documentName)).getText().toString());
        JsonObject stored = Store.table("documents").get(0).getAsJsonObject();
        assertEquals("Receipt", stored.get("document_type").getAsString());
        // The stored file decodes back to the registered bytes, which shows the upload sent the
        // file's content as Base64.
        assertEquals("receipt", new String(Base64.getDecoder().decode(stored.get("file").getAsString()), StandardCharsets.UTF_8));
    }
}
