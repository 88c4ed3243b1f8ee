/*
 * Records an MRE meeting: it loads the allowed MRE list from the server, lets the user pick MREs
 * in a multi-choice dialog, collects counts, remarks and uploaded document ids, and posts them as
 * form parameters. With TYPE 1 it opens an existing calendar task whose details prefill the
 * fields; a completed task becomes read-only, an open one is posted to the complete-task endpoint,
 * and otherwise a new task goes to add-new-task. Replies come back through the two
 * getJsonFromServer callbacks, matched by the purpose string, which here is the endpoint URL
 * itself. Checked dialog positions index into allowedMrePojo's MRE list, so selection works only
 * after that list has arrived.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.MyDialogFragment;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.pojo.AllowedMrePojo;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MreActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, View.OnClickListener, OnDocumentUpload{

    private EditText selectMreEditText, noOfMreEditText, callsDoneEditText, freshEditText, renewalEditText, chequesEditText, cardsEditText, onlineEditText, remarksEditText;
    private Button submitButton, uploadDocumentButton;
    private LinearLayout upLoadedFilesLayout;
    /**
     * Names shown in the MRE dialog; is_checked must keep the same length and order, and both are
     * rebuilt when the allowed list loads.
     */
    private CharSequence[] dialogList;
    /**
     * Before the allowed list loads this holds the names a task records as present, which the load
     * callback uses to decide which allowed names start checked.
     */
    private ArrayList<CharSequence> list;
    /**
     * Set only by the dialog's OK button; submission is refused while it is below 1, so even a
     * prefilled task needs the dialog confirmed once.
     */
    private int selectedMreCount = 0;
    private boolean[] is_checked;
    /**
     * From the TYPE extra, defaulting to 0: 1 opens an existing task from the CENTRE parcel, and 2
     * makes remarks mandatory on submit.
     */
    private int taskType;
    private int taskTypeId;
    /**
     * True only for an existing task that is not completed; it adds task_id and selects the
     * complete-task endpoint.
     */
    private boolean isPJPTask = false;
    private JSONArray jsonArray;
    /**
     * Sent as the mres parameter in the form {"data": [codes]}; it stays an empty object until the
     * dialog is confirmed.
     */
    private JSONObject jsonObject;
    /**
     * Ids reported by onDocumentUpload, in upload order; documents listed from a prefilled task
     * are only displayed and are not added here.
     */
    private JSONArray docIdJsonArray;
    private JSONObject documentJsonObject;
    private HashMap<String, String> params;
    private AllowedMrePojo allowedMrePojo;
    /**
     * Set only when TYPE is 1; submitMreTask reads its task id again when isPJPTask is true.
     */
    private MyCalenderPojo.Details details;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mre_meeting_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("MRE Meeting");

        // Both extras fall back to 0 when absent, so task_type_id is then sent as "0".
        taskType = getIntent().getIntExtra("TYPE",0);
        taskTypeId = getIntent().getIntExtra("task_type_id",0);
        list = new ArrayList<>();
        jsonObject = new JSONObject();
        jsonArray = new JSONArray();

        selectMreEditText = findViewById(R.id.selectMreEditText);
        noOfMreEditText = findViewById(R.id.noOfMreEditText);
        callsDoneEditText = findViewById(R.id.callsDoneEditText);
        freshEditText = findViewById(R.id.freshEditText);
        renewalEditText = findViewById(R.id.renewalsEditText);
        chequesEditText = findViewById(R.id.chequesEditText);
        cardsEditText = findViewById(R.id.cardsEditText);
        onlineEditText = findViewById(R.id.onlineEditText);
        remarksEditText = findViewById(R.id.remarksEditText);
        submitButton = findViewById(R.id.checkInButton);
        submitButton.setOnClickListener(this);
        selectMreEditText.setOnClickListener(this);
        uploadDocumentButton = findViewById(R.id.uploadDocumentButton);
        uploadDocumentButton.setOnClickListener(this);
        upLoadedFilesLayout = findViewById(R.id.uploadedFilesLayout);
        docIdJsonArray = new JSONArray();
        documentJsonObject = new JSONObject();

        if (taskType == 1){
            details = getIntent().getExtras().getParcelable("CENTRE");
            // A completed task is shown read-only, and isPJPTask stays false so it can never be
            // posted as a completion.
            if (details.isIs_completed()){
                disableAll();
                isPJPTask = false;
            }else {
                isPJPTask = true;
            }
            noOfMreEditText.setText(details.getNum_of_mres());
            callsDoneEditText.setText(details.getCalls_done());
            freshEditText.setText(details.getBooking_status_fresh());
            renewalEditText.setText(details.getBooking_status_renewals());
            chequesEditText.setText(details.getPayment_status_cheques());
            cardsEditText.setText(details.getPayment_status_card());
            onlineEditText.setText(details.getPayment_status_online());
            // These names all start checked, but the arrays built here are replaced when the
            // allowed list arrives; list then only marks which allowed names start checked.
            list = new ArrayList<>();
            for (int i = 0; i < details.getMre_present().size(); i++){
                list.add(details.getMre_present().get(i).getName());
            }
            dialogList = list.toArray(new CharSequence[list.size()]);
            is_checked= new boolean[dialogList.length];
            for (int j = 0; j < dialogList.length; j++){
                is_checked[j] = true;
            }
            // Already attached documents are shown as rows alongside any uploaded in this session.
            if (details.getDocuments_uploaded().size() > 0){
                for (int i = 0; i < details.getDocuments_uploaded().size(); i++){
                    View addView = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                    TextView docTypeText = addView.findViewById(R.id.documentTypeText);
                    TextView docNameText = addView.findViewById(R.id.documentName);
                    docTypeText.setText(details.getDocuments_uploaded().get(i).getDocument_type());
                    docNameText.setText(details.getDocuments_uploaded().get(i).getFile_name());
                    upLoadedFilesLayout.addView(addView);
                }
            }
            // Both branches fetch the allowed list, because the dialog and the code lookup both
            // depend on it.
            getMres();
        }else{
            getMres();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getMres() {
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, MreActivity.this);
        // The URL doubles as the purpose tag that getJsonFromServer compares against.
        myJsonRequest.getJsonFromServer("https://api.example/mre/api/get-allowed-mre/", "https://api.example/mre/api/get-allowed-mre/", true, false);
    }

    /**
     * Called from onClick only after every validation check passes; it snapshots the current field
     * values into params and posts them.
     */
    public void submitMreTask() {
        try {
            // put replaces the "data" key, so submitting again after a failure sends the current
            // ids rather than nesting them.
            documentJsonObject.put("data", docIdJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params = new HashMap<>();
        params.put("task_type_id", taskTypeId + "");
        // isPJPTask is true only in the TYPE 1 branch, so details is set whenever task_id is read
        // here.
        if (isPJPTask) {
            params.put("task_id", details.getTask_id() + "");
        }
        params.put("lat", CommonMethods.getLat() + "");
        params.put("lng", CommonMethods.getLng() + "");
        // The address parameter is left out entirely when CommonMethods has none.
        if (CommonMethods.getAddress() != null)
            params.put("address", CommonMethods.getAddress());
        params.put("remarks", remarksEditText.getText().toString());
        // With two MREs checked whose codes are X and Y, this sends {"data":["X","Y"]}.
        params.put("mres", jsonObject.toString());
        params.put("num_of_mres", noOfMreEditText.getText().toString());
        params.put("calls_done", callsDoneEditText.getText().toString());
        params.put("booking_status_fresh", freshEditText.getText().toString());
        params.put("booking_status_renewals", renewalEditText.getText().toString());
        params.put("payment_status_cheques", chequesEditText.getText().toString());
        params.put("payment_status_card", cardsEditText.getText().toString());
        params.put("payment_status_online", onlineEditText.getText().toString());
        params.put("documents_uploaded", documentJsonObject.toString());

        MyJsonRequest myJsonRequest = new MyJsonRequest(this, MreActivity.this);
        // The same params go to complete-task for an open existing task and to add-new-task in
        // every other case.
        if (isPJPTask) {
            myJsonRequest.postRequest("https://api.example/frs/api/complete-task/", "https://api.example/frs/api/complete-task/", true, params, "");
        } else {
            myJsonRequest.postRequest("https://api.example/frs/api/add-new-task/", "https://api.example/frs/api/add-new-task/", true, params, "");
        }
    }

    public void showMreDialog() {
        // Until the allowed list has loaded, tapping the selector shows a toast and refetches
        // instead of opening an empty dialog.
        if (allowedMrePojo == null) {
            Toast.makeText(this, "Loading MRE's, please try again.", Toast.LENGTH_SHORT).show();
            getMres();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The click listener is empty because the checked state is read from the dialog's ListView
        // when OK is pressed.
        builder.setTitle("Select MRE's")
                .setMultiChoiceItems(dialogList, is_checked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            }
                        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A fresh array on each OK, so MREs unchecked since the last
                                // confirmation drop out of the submitted codes.
                                jsonArray = new JSONArray();
                                AlertDialog alertDialog1 = (AlertDialog) dialog;
                                // Getting the checked items from the listview
                                ListView listView = alertDialog1.getListView();

                                // Position i in the ListView is position i in
                                // allowedMrePojo.getMres(), because dialogList was built from that
                                // list in order.
                                for (int i = 0; i < listView.getCount(); i++) {
                                    boolean checked = listView.isItemChecked(i);
                                    if (listView.isItemChecked(i)) {
                                        is_checked[i] = true;
                                    }

                                    if (checked) {
                                        jsonArray.put(allowedMrePojo.getMres().get(i).getCode());
                                    }
                                }
                                try {
                                    jsonObject.put("data", jsonArray);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The count comes from the ListView and overwrites any prefilled
                                // number of MREs, so the field always matches the codes sent.
                                selectedMreCount = listView.getCheckedItemCount();
                                noOfMreEditText.setText(selectedMreCount + "");
                                Log.e("selected MRE's", jsonObject.toString());
                            }
                        });
        // Cancel leaves the previously confirmed codes and count untouched.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    /**
     * Acts only on a successful allowed-MRE reply; every other purpose, and any failure, is
     * ignored in this overload.
     */
    @Override
    public void getJsonFromServer(boolean isSuccess, String purpose, JSONObject json, String msg) {
        if (isSuccess) {
            if (purpose.equalsIgnoreCase("https://api.example/mre/api/get-allowed-mre/")) {
                // Names are listed in server order. That order is what keeps dialog positions
                // aligned with MRE codes.
                allowedMrePojo = new Gson().fromJson(json.toString(), AllowedMrePojo.class);
                // The dialog lists the allowed MREs; those a task already records as present
                // start checked, so a new task opens with none selected.
                ArrayList<CharSequence> present = list;
                // Example: if present holds P and Q and the server lists P, R, Q, dialogList
                // becomes [P, R, Q] and is_checked [true, false, true]; names are matched with
                // equals.
                list = new ArrayList<>();
                for (int i = 0; i < allowedMrePojo.getMres().size(); i++){
                    list.add(allowedMrePojo.getMres().get(i).getName());
                }
                dialogList = list.toArray(new CharSequence[list.size()]);
                is_checked= new boolean[dialogList.length];
                for (int i = 0; i < dialogList.length; i++){
                    is_checked[i] = present.contains(dialogList[i]);
                }
            }
        }
    }

    /**
     * Both POST purposes expect {"success", "msg"}: the message is toasted, and only success
     * finishes the screen, so the user can correct and resubmit otherwise; parse errors are only
     * printed.
     */
    @Override
    public void getJsonFromServer(boolean isSuccess, String purpose, String json, String msg) {
        if (isSuccess) {
            if (purpose.equalsIgnoreCase("https://api.example/frs/api/add-new-task/")) {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getBoolean("success")) {
                        Toast.makeText(this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (purpose.equalsIgnoreCase("https://api.example/frs/api/complete-task/")) {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getBoolean("success")) {
                        Toast.makeText(this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any failed request reaching this overload gets the same generic message, whatever
            // its purpose.
            Toast.makeText(this, "Error occurred in submitting task, Please try again.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onClick(View view) {
        // Submission checks run in order and only the first failing one is reported.
        switch (view.getId()) {
            case R.id.uploadDocumentButton:
                MyDialogFragment myDialogFragment = new MyDialogFragment();
                myDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.selectMreEditText:
                showMreDialog();
                break;
            case R.id.checkInButton:
                if (selectedMreCount < 1) {
                    Toast.makeText(this, "Please select some MRE's", Toast.LENGTH_SHORT).show();
                } else if (callsDoneEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter calls done.", Toast.LENGTH_SHORT).show();
                } else if (freshEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter fresh booking status.", Toast.LENGTH_SHORT).show();
                } else if (renewalEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter renewal booking status.", Toast.LENGTH_SHORT).show();
                } else if (chequesEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of cheques payments.", Toast.LENGTH_SHORT).show();
                } else if (cardsEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of cards payments.", Toast.LENGTH_SHORT).show();
                } else if (onlineEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter no of online payments.", Toast.LENGTH_SHORT).show();
                } else if (taskType == 2 && remarksEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, "Please enter remarks.", Toast.LENGTH_SHORT).show();
                } else {
                    submitMreTask();
                }
                break;
        }
    }

    @Override
    public void onDocumentUpload(final String file, final String docId, final String documentType) {
        Log.e("uploaded file", "Document uploaded -- " + file + "---" + docId + "--" + documentType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MreActivity.this, "Document uploaded ---" + file + "---" + docId, Toast.LENGTH_SHORT).show();
                View addView = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                TextView docTypeText = addView.findViewById(R.id.documentTypeText);
                TextView docNameText = addView.findViewById(R.id.documentName);
                docTypeText.setText(documentType);
                docNameText.setText(file);
                upLoadedFilesLayout.addView(addView);
                docIdJsonArray.put(docId);
            }
        });
    }

    /**
     * Read-only mode for a completed task: the inputs, upload and submit are disabled, and the
     * submit button is relabelled and greyed.
     */
    public void disableAll() {
        callsDoneEditText.setEnabled(false);
        freshEditText.setEnabled(false);
        renewalEditText.setEnabled(false);
        chequesEditText.setEnabled(false);
        cardsEditText.setEnabled(false);
        onlineEditText.setEnabled(false);
        remarksEditText.setEnabled(false);
        uploadDocumentButton.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("Completed");
        submitButton.setBackgroundColor(Color.GRAY);
    }
}
