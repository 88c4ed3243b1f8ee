/*
 * Shows a depot-visit report form and submits it to the server, either completing an already
 * scheduled task or creating a new one. When the intent's TYPE is 1, the depot and PP come from a
 * parcelled task detail and are shown read-only. Otherwise the user picks a center from a spinner
 * filled by one request, which in turn triggers a second request for that center's PPs. Server
 * replies come back through the two getJsonFromServer callbacks and are matched by URL. Uploaded
 * document ids collect in docIdJsonArray until submitDepotVisit sends them along with the form
 * fields.
 */
package com.ixrino.circulation.fieldreporting;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.MyDialogFragment;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.pojo.AllowedCenterPojo;
import com.ixrino.circulation.pojo.AllowedPpsPojo;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own network requests (JSON and string responses), for its button
 * clicks, and for document-upload results from the upload dialog.
 */
public class DepotActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, View.OnClickListener, OnDocumentUpload {

    private Spinner centerSpinner, ppSpinner;
    private String[] centersArray, ppsArray;
    private AllowedCenterPojo allowedCentersPojo;
    private AllowedPpsPojo allowedPpsPojo;
    private ArrayAdapter<AllowedCenterPojo.Center> centerAdapter;
    private ArrayAdapter<AllowedPpsPojo.Pp> ppAdapter;
    /**
     * Read from the TYPE extra. A value of 1 means the screen shows an existing task; any other
     * value shows the spinners; 2 additionally makes remarks mandatory on submit.
     */
    private int type;
    private EditText depoEditText, ppEditText, vanTimeEditText, poEditText, unsoldEditText, returnEditText, remarksEditText;

    private TimePickerDialog mTimePicker;

    /**
     * Rebuilt on every submit, so values from an earlier attempt never carry over.
     */
    private HashMap<String, String> params;
    private LinearLayout ppEditTextLayout,upLoadedFilesLayout;
    /**
     * Only set when type is 1; the submit path reads it only when isPjpTask is true, which also
     * only happens for type 1.
     */
    private MyCalenderPojo.Details details;
    /**
     * True only for an open (not yet completed) task opened with type 1; it selects the
     * complete-task endpoint and the task_id parameter instead of add-new-task.
     */
    private boolean isPjpTask = false;
    /**
     * Stays 0 for a completed type 1 task, but submit is disabled in that case, so it is never
     * sent.
     */
    private int taskTypeId;
    private Button submitButton, uploadDocumentButton;
    /**
     * Grows by one id per successful upload callback and is never cleared, so every document
     * uploaded during this screen's life is sent on submit.
     */
    private JSONArray docIdJsonArray;
    /**
     * Wraps the id array under the key "data"; its string form becomes the documents_uploaded
     * parameter.
     */
    private JSONObject documentJsonObject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard from popping up over the form on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.depot_reporting_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Depot Reporting");

        // getExtras() is dereferenced directly, so this screen must always be started with extras
        // that include TYPE.
        type = getIntent().getExtras().getInt("TYPE");

        ppEditTextLayout = findViewById(R.id.ppLayout);
        depoEditText = findViewById(R.id.depoEditText);
        centerSpinner = findViewById(R.id.centerSpinner);
        ppSpinner = findViewById(R.id.ppSpinnner);
        ppEditText = findViewById(R.id.ppEditText);
        vanTimeEditText = findViewById(R.id.vanTimeEditText);
        poEditText = findViewById(R.id.poEditText);
        unsoldEditText = findViewById(R.id.unsoldEditText);
        returnEditText = findViewById(R.id.returnEditText);
        remarksEditText = findViewById(R.id.remarksEditText);
        submitButton = findViewById(R.id.checkInButton);
        submitButton.setOnClickListener(this);
        uploadDocumentButton = findViewById(R.id.uploadDocumentButton);
        uploadDocumentButton.setOnClickListener(this);
        upLoadedFilesLayout = findViewById(R.id.uploadedFilesLayout);
        // Created here, before either branch, so the upload callback and submit always have
        // non-null containers.
        docIdJsonArray = new JSONArray();
        documentJsonObject = new JSONObject();

        // Task mode: plain read-only text fields replace the spinners, because the depot and PP
        // are fixed by the task.
        if (type == 1) {
            details = getIntent().getExtras().getParcelable("CENTRE");
            centerSpinner.setVisibility(View.GONE);
            ppSpinner.setVisibility(View.GONE);
            depoEditText.setVisibility(View.VISIBLE);
            ppEditText.setVisibility(View.VISIBLE);
            // A completed task becomes view-only: every input, submit and upload are disabled, and
            // isPjpTask stays false, so no submit path can run.
            if (details.isIs_completed()) {
                depoEditText.setEnabled(false);
                ppEditText.setEnabled(false);
                poEditText.setEnabled(false);
                unsoldEditText.setEnabled(false);
                returnEditText.setEnabled(false);
                vanTimeEditText.setEnabled(false);
                remarksEditText.setEnabled(false);
                submitButton.setEnabled(false);
                submitButton.setBackgroundColor(Color.GRAY);
                submitButton.setText("Completed");
                uploadDocumentButton.setEnabled(false);
                isPjpTask = false;
            } else {
                // An open task still locks depot and PP, but leaves the report fields editable for
                // completion.
                isPjpTask = true;
                taskTypeId = getIntent().getExtras().getInt("task_type_id");
                depoEditText.setEnabled(false);
                ppEditText.setEnabled(false);
            }
            // Displayed as name-code-station joined by dashes; only the code is sent later as the
            // center parameter.
            depoEditText.setText(details.getCenter().getName() + "-" + details.getCenter().getCode() + "-" + details.getCenter().getStn());
            // A task without a PP hides the whole PP row, and submit then omits the pp parameter.
            if (details.getPp() == null) {
                ppEditTextLayout.setVisibility(View.GONE);
            } else {
                ppEditTextLayout.setVisibility(View.VISIBLE);
                ppEditText.setText(details.getPp().getName() + " - " + details.getPp().getCode());
            }
            poEditText.setText(details.getFo());
            unsoldEditText.setText(details.getFresh_unsold());
            returnEditText.setText(details.getReturned());
            vanTimeEditText.setText(details.getVan_time());
            remarksEditText.setText(details.getRemarks());
            // Lists documents already attached to the task; these are only shown and are not added
            // to docIdJsonArray, so they are not re-sent.
            if (details.getDocuments_uploaded().size()>0){
                for (int i = 0; i<details.getDocuments_uploaded().size(); i++){
                    View view = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                    TextView docTypeTextView = view.findViewById(R.id.documentTypeText);
                    TextView docNameTextView = view.findViewById(R.id.documentName);
                    docTypeTextView.setText(details.getDocuments_uploaded().get(i).getDocument_type());
                    docNameTextView.setText(details.getDocuments_uploaded().get(i).getFile_name());
                    upLoadedFilesLayout.addView(view);
                }
            }
        } else {
            // Free-entry mode hides the text inputs and starts the center request; the PP row
            // fills in only after a center is chosen.
            taskTypeId = getIntent().getExtras().getInt("task_type_id");
            centerSpinner.setVisibility(View.VISIBLE);
            ppSpinner.setVisibility(View.VISIBLE);
            findViewById(R.id.depoInputLayout).setVisibility(View.GONE);
            findViewById(R.id.ppInputLayout).setVisibility(View.GONE);
            getAllowedCenters();
        }
        // The van time field opens a picker instead of taking typed text.
        vanTimeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides any open keyboard so it does not cover the time dialog.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(vanTimeEditText.getWindowToken(), 0);
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                mTimePicker = new TimePickerDialog(DepotActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                String stringHour = "", stringMinute = "";
                                // Zero-pads both parts so the field always reads HH:MM, e.g. hour
                                // 9 and minute 5 become "09:05", while 14 and 30 stay "14:30".
                                if (hourOfDay < 10) {
                                    stringHour = "0" + hourOfDay;
                                } else {
                                    stringHour = hourOfDay + "";
                                }
                                if (minute < 10) {
                                    stringMinute = "0" + minute;
                                } else {
                                    stringMinute = minute + "";
                                }
                                vanTimeEditText.setText(stringHour + ":" + stringMinute);
                            }
                        }, mHour, mMinute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

    }

    /**
     * The same URL is passed as both the match key and the request URL; the JSON callback compares
     * against this key to recognise the center list.
     */
    public void getAllowedCenters() {
        MyJsonRequest request = new MyJsonRequest(this, this);
        request.getJsonFromServer("https://app.example/location/api/get-allowed-centers/", "https://app.example/location/api/get-allowed-centers/", true, false);
    }

    /**
     * The center argument is the selected center's drop_point value. The base URL without the
     * query string is passed as the key, which is what the JSON callback compares against, so
     * responses for every center match one branch.
     */
    public void getAllowedPps(String center) {
        String url = "https://app.example/frs/api/get-pps-of-center/" + "?center=" + center;
        MyJsonRequest request = new MyJsonRequest(this, this);
        request.getJsonFromServer("https://app.example/frs/api/get-pps-of-center/", url, true, false);
    }

    /**
     * Builds every parameter as a string and posts it. The reply is handled by the string-response
     * getJsonFromServer, which checks success and closes the screen.
     */
    public void submitDepotVisit() {
        try {
            // Re-putting "data" replaces the previous value, so repeated submits send the current
            // array rather than nesting copies.
            documentJsonObject.put("data",docIdJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = new HashMap<>();
        params.put("task_type_id", "" + taskTypeId);
        // Only a scheduled task has a task_id to complete; new tasks are identified by the server.
        if (isPjpTask) {
            params.put("task_id", "" + details.getTask_id());
        }
        // Location comes from CommonMethods' stored values; address is added only when one is
        // known, while lat and lng are always sent.
        params.put("lat", "" + CommonMethods.getLat());
        params.put("lng", "" + CommonMethods.getLng());
        if (CommonMethods.getAddress() != null) {
            params.put("address", CommonMethods.getAddress());
        }
        params.put("remarks", remarksEditText.getText().toString());
        params.put("van_time", vanTimeEditText.getText().toString());
        params.put("fo", poEditText.getText().toString());
        params.put("fresh_unsold", unsoldEditText.getText().toString());
        params.put("returned", returnEditText.getText().toString());
        if (!isPjpTask) {
            // position 0 of each spinner is the placeholder entry
            params.put("center", allowedCentersPojo.getCenters().get(centerSpinner.getSelectedItemPosition() - 1).getDrop_point());
            // PP is optional here: the placeholder at position 0 means no PP was chosen, so the
            // key is left out. For example, position 2 sends the code of getPps().get(1).
            if (ppSpinner.getSelectedItemPosition() > 0) {
                params.put("pp", allowedPpsPojo.getPps().get(ppSpinner.getSelectedItemPosition() - 1).getCode());
            }
        } else {
            // Task mode sends the task's own center code and, when present, its PP code instead of
            // spinner choices.
            params.put("center", details.getCenter().getCode());
            if (details.getPp() != null) {
                params.put("pp", details.getPp().getCode());
            }
        }
        // Sent as a JSON string such as {"data":["id1","id2"]} built from the upload callbacks.
        params.put("documents_uploaded", documentJsonObject.toString());
        MyJsonRequest request = new MyJsonRequest(this, this);
        // The endpoint chosen here must match the URL checked in the string-response handler, or
        // the result is silently ignored.
        if (isPjpTask) {
            request.postRequest("https://app.example/frs/api/complete-task/", "https://app.example/frs/api/complete-task/", true, params, "");
        } else {
            request.postRequest("https://app.example/frs/api/add-new-task/", "https://app.example/frs/api/add-new-task/", true, params, "");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow simply closes the screen without saving.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles the two GET replies, telling them apart by the key URL; failed requests (result
     * false) are ignored without feedback.
     */
    @Override
    public void getJsonFromServer(boolean result, String url, JSONObject response, String msg) {
        if (result) {
            // The raw JSON is mapped with Gson onto AllowedCenterPojo; nothing is shown unless its
            // success flag is true.
            if (url.equalsIgnoreCase("https://app.example/location/api/get-allowed-centers/")) {
                allowedCentersPojo = new Gson().fromJson(response.toString(), AllowedCenterPojo.class);
                if (allowedCentersPojo.isSuccess()) {
                    // Inserts a prompt entry at index 0, so spinner position n maps to
                    // getCenters().get(n - 1) everywhere else in this class.
                    AllowedCenterPojo.Center homeCenter = new AllowedCenterPojo.Center();
                    homeCenter.setDrop_point_name("Select Center..");
                    homeCenter.setDrop_point("");
                    homeCenter.setDrop_point_stn("");
                    centerArrayList.add(homeCenter);
                    centerArrayList.addAll(allowedCentersPojo.getCenters());
                    // Overrides getView to shrink the selected-item text and grey it out while the
                    // placeholder is showing.
                    centerAdapter = new ArrayAdapter<AllowedCenterPojo.Center>(this, android.R.layout.simple_spinner_item, centerArrayList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView tv = (TextView) view.findViewById(android.R.id.text1);
                            tv.setPadding(0, 0, 0, 0);
                            tv.setTextAppearance(DepotActivity.this, android.R.style.TextAppearance_DeviceDefault_Small);
                            if (position == 0) {
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    centerSpinner.setAdapter(centerAdapter);
                    // With exactly one allowed center, position 1 is preselected so the user need
                    // not choose.
                    if (allowedCentersPojo.getCenters().size() == 1) {
                        centerSpinner.setSelection(1);
                    }
                    centerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // A real center clears the old PP adapter first, so a stale PP list
                            // cannot be picked while the new one loads; e.g. position 3 requests
                            // PPs for the third center (index 2).
                            if (i > 0) {
                                ppSpinner.setAdapter(null);
                                getAllowedPps(allowedCentersPojo.getCenters().get(i - 1).getDrop_point());
                            } else {
                                ppEditTextLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            } else if (url.equalsIgnoreCase("https://app.example/frs/api/get-pps-of-center/")) {
                // The PP row is shown only when the request succeeds and at least one PP exists;
                // otherwise it is hidden and no pp is sent.
                allowedPpsPojo = new Gson().fromJson(response.toString(), AllowedPpsPojo.class);
                if (allowedPpsPojo.isSuccess() && allowedPpsPojo.getPps().size() > 0) {
                    ppEditTextLayout.setVisibility(View.VISIBLE);
                    AllowedPpsPojo.Pp homePp = new AllowedPpsPojo.Pp();
                    homePp.setName("Select PP..");
                    homePp.setCode("");
                    // Cleared before refilling because this runs again each time a different
                    // center is selected.
                    ppArrayList.clear();
                    ppArrayList.add(homePp);
                    ppArrayList.addAll(allowedPpsPojo.getPps());
                    ppAdapter = new ArrayAdapter<AllowedPpsPojo.Pp>(this, android.R.layout.simple_spinner_item, ppArrayList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView tv = (TextView) view.findViewById(android.R.id.text1);
                            tv.setPadding(0, 0, 0, 0);
                            tv.setTextAppearance(DepotActivity.this, android.R.style.TextAppearance_DeviceDefault_Small);
                            if (position == 0) {
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    ppSpinner.setAdapter(ppAdapter);
                    // As with centers, a single PP is preselected at position 1.
                    if (allowedPpsPojo.getPps().size() == 1) {
                        ppSpinner.setSelection(1);
                    }
                } else {
                    // Covers both a failed flag and an empty list; ppSpinner then keeps a null
                    // adapter, its position stays below 1, and submit skips pp.
                    ppEditTextLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Backing lists for the two spinner adapters, each with the placeholder at index 0 followed by
     * the server entries.
     */
    private ArrayList<AllowedCenterPojo.Center> centerArrayList = new ArrayList<>();
    private ArrayList<AllowedPpsPojo.Pp> ppArrayList = new ArrayList<>();

    /**
     * Handles the POST replies. Both endpoints share the same reply shape: a success boolean and a
     * msg string that is always toasted.
     */
    @Override
    public void getJsonFromServer(boolean result, String url, String response, String msg) {
        if (result) {
            // On success the screen closes; on failure it stays open so the user can correct and
            // resubmit. A malformed reply is only logged.
            if (url.equalsIgnoreCase("https://app.example/frs/api/add-new-task/")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.equalsIgnoreCase("https://app.example/frs/api/complete-task/")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Dispatches the submit and upload buttons; the van time field has its own listener set in
     * onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkInButton:
                // In free-entry mode a position below 1 means the placeholder or nothing is
                // selected, so submitting is blocked before submitDepotVisit indexes position - 1.
                if(!isPjpTask && centerSpinner.getSelectedItemPosition()<1){
                    Toast.makeText(this, "Please select any depot.", Toast.LENGTH_SHORT).show();
                }else if (type == 2 && remarksEditText.getText().toString().trim().length()<1) {
                    Toast.makeText(this, "Please enter remarks.", Toast.LENGTH_SHORT).show();
                } else {
                    submitDepotVisit();
                }
                break;
            case R.id.uploadDocumentButton:
                // The dialog performs the upload; the result comes back through onDocumentUpload.
                MyDialogFragment alert = new MyDialogFragment();
                alert.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Called with the uploaded file's path, server id and type. It adds a row to the
     * uploaded-files list and records the id for the next submit.
     */
    @Override
    public void onDocumentUpload(String filePath, String docId, String docType) {
        Log.e("uploaded file", "Document uploaded -- "+filePath+"---"+docId+"--"+docType);
        // Views may only be changed on the main thread, so all list and array updates are posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DepotActivity.this, "Document uploaded ---"+filePath+"---"+docId, Toast.LENGTH_SHORT).show();
                View view = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                TextView docTypeTextView = view.findViewById(R.id.documentTypeText);
                TextView docNameTextView = view.findViewById(R.id.documentName);
                docTypeTextView.setText(docType);
                docNameTextView.setText(filePath);
                upLoadedFilesLayout.addView(view);
                // The id is recorded only here, after the row is added, so only documents uploaded
                // in this session are sent in documents_uploaded.
                docIdJsonArray.put(docId);
            }
        });

    }
}
