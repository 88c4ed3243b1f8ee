/*
 * Shows a check-out form for an office task, prefilled from a passed centre record, and posts the
 * booking counts, remarks, uploaded document ids and current location to the complete-task
 * endpoint. A submit click validates the fields and asks the inherited location logic for a fix.
 * getUpdatedLocation then shows an address confirmation, which leads to a second confirmation and
 * finally to submitOfficeCheckOutTask. Document uploads arrive through onDocumentUpload, which
 * appends each id to docIdJsonArray; that array is wrapped into documentJsonObject only at submit
 * time. The reply arrives in the String variant of getJsonFromServer, which on success returns
 * markAttendance to the caller and closes the screen.
 */
package com.ixrino.circulation.fieldreporting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.ixrino.circulation.BaseActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.MyDialogFragment;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the click, server-response, document-upload and location-update
 * callbacks itself, so the whole check-out flow runs through methods of this one class.
 */
public class OfficeActivity extends BaseActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse, OnDocumentUpload, OnLocationUpdate {
    public static final int REQUEST_LOCATION = 102;
    private EditText chequesEditText, cardsEditText, onlineEditText, walletEditText, cashEditText, remarksEditText;
    private Button submitButton, uploadDocumentButton;
    private PrefManager prefManager;
    private LinearLayout upLoadedFilesLayout;
    /**
     * taskType comes from the TYPE extra and picks the onCreate branch and the remarks rule.
     */
    private int taskType, taskTypeId;
    /**
     * This is the centre record passed under the CENTRE extra. It is only set when taskType is 1.
     */
    private MyCalenderPojo.Details details;
    private ProgressDialog progressDialog;
    /**
     * This object wraps docIdJsonArray under the "data" key right before posting, and is sent as
     * the documents_uploaded parameter.
     */
    private JSONObject documentJsonObject;
    private HashMap<String, String> params;
    private JSONArray docIdJsonArray;
    private double longitude, latitude;
    private LocationRequest mLocationRequest;
    /**
     * markAttendance is copied from the launching intent and handed back in the result intent
     * after a successful submit.
     */
    private boolean idPjpTask = false, markAttendance = false;
    private GoogleApiClient mGoogleApiClient;
    protected LocationManager locationManager;
    /**
     * Holds the address dialog currently shown, so a newer location result can dismiss it instead
     * of stacking another one.
     */
    private AlertDialog alert;
    public static final int REQUEST_CHECK_SETTINGS = 2010;
    /**
     * Holds the last address delivered by getUpdatedLocation. showDialog reads it and passes it on
     * into the submit.
     */
    private String currentAddress;
    boolean checkGPS = false;
    boolean checkNetwork = false;
    boolean canGetLocation = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Check-Out Details");
        progressDialog = new ProgressDialog(this);
        // A missing TYPE extra defaults to 0. That matches no case in the switch below, so the
        // form stays empty and enabled.
        taskType = getIntent().getIntExtra("TYPE", 0);
        taskTypeId = getIntent().getIntExtra("task_type_id", 0);
        chequesEditText = findViewById(R.id.chequesEditText);
        cardsEditText = findViewById(R.id.cardsEditText);
        onlineEditText = findViewById(R.id.onlineEditText);
        walletEditText = findViewById(R.id.walletEditText);
        cashEditText = findViewById(R.id.cashEditText);
        remarksEditText = findViewById(R.id.remarksEditText);
        submitButton = findViewById(R.id.checkInButton);
        submitButton.setOnClickListener(this);
        uploadDocumentButton = findViewById(R.id.uploadDocumentButton);
        uploadDocumentButton.setOnClickListener(this);
        upLoadedFilesLayout = findViewById(R.id.uploadedFilesLayout);
        docIdJsonArray = new JSONArray();
        documentJsonObject = new JSONObject();
        // Without this extra, markAttendance keeps its default of false.
        if (getIntent().hasExtra("markAttendance")) {
            markAttendance = getIntent().getBooleanExtra("markAttendance", false);
        }
        // Registers this activity as the receiver of location results, which arrive in
        // getUpdatedLocation and onError.
        setOnLocationUpdate(this);
        switch (taskType) {
            case 1:
                details = getIntent().getExtras().getParcelable("CENTRE");
                // A completed centre is shown read-only through disableAll. Otherwise idPjpTask
                // marks it as an open task.
                if (details.isIs_completed()) {
                    disableAll();
                    idPjpTask = false;
                } else {
                    idPjpTask = true;
                }
                // Each count is concatenated with an empty string to become text; for example, a
                // count of 3 shows as "3".
                chequesEditText.setText("" + details.getBookings_cheques_count());
                cardsEditText.setText("" + details.getBookings_card_count());
                onlineEditText.setText("" + details.getBookings_online_count());
                walletEditText.setText("" + details.getBookings_wallet_count());
                cashEditText.setText("" + details.getBookings_cash_amount());
                remarksEditText.setText(details.getRemarks());
                // Documents uploaded earlier are listed as rows for display only. Their ids are
                // not added to docIdJsonArray, so a submit carries only ids uploaded while this
                // screen is open.
                if (details.getDocuments_uploaded().size() > 0) {
                    for (int i = 0; i < details.getDocuments_uploaded().size(); i++) {
                        View view = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                        TextView documentTypeText = (TextView) view.findViewById(R.id.documentTypeText);
                        TextView documentNameTv = (TextView) view.findViewById(R.id.documentName);
                        documentTypeText.setText(details.getDocuments_uploaded().get(i).getDocument_type());
                        documentNameTv.setText(details.getDocuments_uploaded().get(i).getFile_name());
                        upLoadedFilesLayout.addView(view);
                    }
                }
                break;
        }
    }

    /**
     * This is the final confirmation step, and only its Yes button leads to the network call. The
     * dialog is non-cancelable, so the user must pick one of its buttons.
     */
    public void onSubmitAlertDialog(final String currentAddress, final String lat, final String lng) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setCancelable(false);
        builder.setMessage("Are you sure that the data entered is correct.").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The request is started before the progress dialog is shown.
                        // getJsonFromServer closes that dialog when the reply or a failure comes
                        // back.
                        submitOfficeCheckOutTask(currentAddress, lat, lng);
                        showProgressDialog(progressDialog);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        // Skips showing the dialog once the activity is finishing.
        if (!isFinishing())
            alertDialog.show();
    }

    public void showProgressDialog(ProgressDialog progress) {
        progress.setMessage("Please wait while we are submitting..!!");
        progress.setCancelable(false);
        if (!OfficeActivity.this.isFinishing())
            progress.show();
    }

    /**
     * Does nothing when the dialog isn't visible, so the response paths can call it whether or not
     * a show happened.
     */
    public void dismissDialog(ProgressDialog progress) {
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Reads the field text at the moment of submit, so edits made while the confirmation dialogs
     * were open are included.
     */
    public void submitOfficeCheckOutTask(String address, String lat, String lng) {
        try {
            // Wraps the collected ids as an object with a "data" array; for example, uploads with
            // ids 7 and 9 give {"data":["7","9"]}. Because put replaces the key, a repeated submit
            // sends the current array rather than nesting it.
            documentJsonObject.put("data", docIdJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", address);
        // attendance_type, is_final_checkout and task_type are fixed values for every submit from
        // this screen, whatever the TYPE extra was.
        params.put("attendance_type", "checkout");
        params.put("is_final_checkout", "1");
        params.put("task_type", "2");
        params.put("remarks", remarksEditText.getText().toString());
        params.put("bookings_cheques_count", chequesEditText.getText().toString());
        params.put("bookings_card_count", cardsEditText.getText().toString());
        params.put("bookings_wallet_count", walletEditText.getText().toString());
        params.put("bookings_online_count", onlineEditText.getText().toString());
        params.put("bookings_cash_amount", cashEditText.getText().toString());
        params.put("documents_uploaded", documentJsonObject.toString());
        // getJsonFromServer tells this reply apart by comparing its type argument with this same
        // URL.
        new MyJsonRequest(OfficeActivity.this, this).postRequest("https://reporting.example/frs/api/complete-task/", "https://reporting.example/frs/api/complete-task/", true, params, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkInButton:
                // Fields are checked in screen order, and only the first empty one is reported.
                // trim makes whitespace-only input count as empty. The text is not parsed, so any
                // non-empty string passes.
                if (chequesEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of cheques bookings.", Toast.LENGTH_SHORT).show();
                }else if (cardsEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of cards bookings.", Toast.LENGTH_SHORT).show();
                } else if (onlineEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of online bookings.", Toast.LENGTH_SHORT).show();
                } else if (walletEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of wallet bookings.", Toast.LENGTH_SHORT).show();

                } else if (cashEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of cash bookings.", Toast.LENGTH_SHORT).show();
                } else if (taskType == 2 && remarksEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter remarks.", Toast.LENGTH_SHORT).show();
                } else {
                    // Location lookup is handed to inherited code. The flow resumes in
                    // getUpdatedLocation once an address is available.
                    requestForLocation();
                }
                break;
            case R.id.uploadDocumentButton:
                // Opens the document upload dialog. A file is added to the list and to the
                // submitted ids only when onDocumentUpload runs.
                MyDialogFragment dialogFragment = new MyDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String type, String json, String screenType) {
        // A false success flag gets one generic toast, and the progress dialog is closed so the
        // user can try again.
        if (success) {
            // On success, the add-new-task branch finishes the screen without setting a result or
            // closing the progress dialog.
            if (type.equalsIgnoreCase("https://reporting.example/frs/api/add-new-task/")) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean isSuccess = jsonObject.getBoolean("success");
                    if (isSuccess) {
                        Toast.makeText(this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equalsIgnoreCase("https://reporting.example/frs/api/complete-task/")) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing success or msg key throws JSONException. The catch below handles
                    // it and still closes the progress dialog.
                    boolean isSuccess = jsonObject.getBoolean("success");
                    if (isSuccess) {
                        Toast.makeText(this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        // On success, markAttendance goes back to the caller with RESULT_OK. The
                        // keyboard is hidden before finish so it does not linger over the next
                        // screen.
                        Intent intent = new Intent();
                        intent.putExtra("markAttendance", markAttendance);
                        setResult(RESULT_OK, intent);
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            if (inputManager.isActive()) {
                                if (getCurrentFocus() != null) {
                                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                }
                            }
                        }
                        finish();
                    } else {
                        // When the server refuses, the screen stays open with all input kept, so
                        // the user can resubmit.
                        Toast.makeText(this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    dismissDialog(progressDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog(progressDialog);
                }
            }
        } else {
            Toast.makeText(this, "Error occurred in submitting task, Please try again.", Toast.LENGTH_SHORT).show();
            dismissDialog(progressDialog);
        }
    }

    /**
     * This screen does not use the JSONObject overload.
     */
    @Override
    public void getJsonFromServer(boolean success, String type, JSONObject json, String screenType) {

    }

    @Override
    public void onDocumentUpload(final String file, final String docId, final String documentType) {
        Log.e("uploaded file", "Document uploaded -- " + file + "---" + docId + "--" + documentType);
        // runOnUiThread lets this callback be invoked from any thread. The view row and the id are
        // both added on the UI thread, so the list and docIdJsonArray stay in step.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(OfficeActivity.this, "Document uploaded ---" + file + "---" + docId, Toast.LENGTH_SHORT).show();
                View view = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                TextView documentTypeText = (TextView) view.findViewById(R.id.documentTypeText);
                TextView documentNameTv = (TextView) view.findViewById(R.id.documentName);
                documentTypeText.setText(documentType);
                documentNameTv.setText(file);
                upLoadedFilesLayout.addView(view);
                // Each upload appends one id. Duplicates are not filtered, so the same id reported
                // twice is sent twice.
                docIdJsonArray.put(docId);
            }
        });
    }

    /**
     * Used for completed centres. Every input and both buttons are disabled and the submit button
     * is relabelled, so no new check-out can start.
     */
    public void disableAll() {
        chequesEditText.setEnabled(false);
        cardsEditText.setEnabled(false);
        onlineEditText.setEnabled(false);
        walletEditText.setEnabled(false);
        cashEditText.setEnabled(false);
        remarksEditText.setEnabled(false);
        uploadDocumentButton.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("Completed");
        submitButton.setBackgroundColor(Color.GRAY);
    }

    /**
     * This is the address confirmation step. Check out advances to onSubmitAlertDialog, try again
     * starts a new location request, and Back only closes the dialog.
     */
    private void showDialog(final String lat, final String lng) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An empty address shows a retry message in place of the address. isEmpty requires
        // currentAddress to be non-null here.
        builder.setMessage(currentAddress.isEmpty() ? "Couldn't find the location.Please try again to fetch you location" : currentAddress + ". Are you sure address is correct?")
                .setTitle("Your current address")
                .setCancelable(false)
                .setPositiveButton("Check out", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onSubmitAlertDialog(currentAddress, lat, lng);
                    }
                })
                .setNeutralButton("try again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestForLocation();
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // An address dialog left from an earlier location result is dismissed before the reference
        // is replaced, so a retry shows one dialog at a time.
        if (alert != null)
            if (alert.isShowing()) {
                alert.dismiss();
            }

        alert = builder.create();
        if (!isFinishing())
            alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the location-settings request returns RESULT_OK, and then fetches the
        // location through the inherited getLocation.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {

                case Activity.RESULT_OK:
                    getLocation();
                    break;

                case Activity.RESULT_CANCELED:
                    buildGoogleApiClient();
                    break;

                default:
                    break;
            }
        }
    }

    /*
     *
     * GETTING LOCATION FROM GOOGLE PLAY SERVICES*/

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // As soon as the Play services client connects, the location is fetched.
        getLocation();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUpdatedLocation(HashMap<String, String> params) {
        Log.d("location", "upated location");
        // Results without an address key are ignored, so no dialog appears until an address has
        // been resolved. lat and lng are passed on as strings into the form body.
        if (params.containsKey("address")) {
            currentAddress = params.get("address");
            showDialog(params.get("lat"), params.get("lng"));
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen. The keyboard is then hidden using whichever
        // view still has focus.
        super.onBackPressed();
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            if (inputManager.isActive()) {
                if (getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }

        }
    }

    @Override
    public void getAddress(String address) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
