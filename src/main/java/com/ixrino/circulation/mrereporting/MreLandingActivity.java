/*
 * Shows a paged list of follow-up leads and lets the user add a lead only once today's attendance
 * is marked. getMreList loads a page, and its JSON reply arrives in the JSONObject callback. There
 * the isLoadMore flag decides between building a fresh adapter and appending to the one already
 * set. The add button asks the server whether attendance is marked: if it is, the add-lead screen
 * opens; if not, a check-in dialog posts a task completion. The string callback then opens the
 * add-lead screen on success, using the shared alert field to dismiss or re-show the dialog.
 */
package com.ixrino.circulation.mrereporting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceCheckPojo;
import com.ixrino.circulation.pojo.LeadListPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MreLandingActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {

    /**
     * Holds every loaded row across pages; the adapter is built on this same list, so later pages
     * appear after notifyDataSetChanged.
     */
    private ArrayList<LeadListPojo.Result> mreListArrayList = new ArrayList<>();
    private LoadMoreListView leadsList;
    /**
     * Last listing page parsed; its next link drives paging.
     */
    private LeadListPojo mreListPojo;
    private LeadsListAdapter leadsListAdapter;
    /**
     * True while a next-page request is pending, so the listing handler appends instead of
     * replacing the adapter; it is reset after that request succeeds or fails.
     */
    private boolean isLoadMore = false;
    private FloatingActionButton fabAddLead;
    private AttendanceCheckPojo attendanceCheckPojo;
    /**
     * The check-in dialog, kept so the task-completion reply can dismiss it or show it again.
     */
    private AlertDialog alert;
    private HashMap<String, String> params;
    private String urlToAppend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.mre_landing_activity);
        leadsList = findViewById(R.id.leadsList);
        fabAddLead = findViewById(R.id.fab_add_lead);
        fabAddLead.setOnClickListener(this);
        leadsList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            public void onLoadMore() {
                // Do the work to load more items at the end of list
                // here
                if (mreListPojo.getNext() != null) {
                    isLoadMore = true;
                    getMreList(mreListPojo.getNext());
                } else {
                    leadsList.onLoadMoreComplete();
                }
            }
        });
        leadsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        // An empty string selects the first page.
        getMreList("");
    }

    /**
     * Loads one page: "" means the first page at the fixed listing address; anything else, such as
     * the next link from the previous reply, is used as the full URL.
     */
    public void getMreList(String nextPageUrl) {
        String url = "";
        if (nextPageUrl.equalsIgnoreCase("")) {
            url = "https://circulation.example/mre/api/followup-listing/";
        } else {
            url = nextPageUrl;
        }
        // The fixed listing address is passed first for every page and is what the response
        // handler compares requestUrl against, so paged requests still reach the listing branch.
        new MyJsonRequest(this, this).getJsonFromServer("https://circulation.example/mre/api/followup-listing/", url, true, false);

    }

    /**
     * Posts a task completion with the given task type and id and location; the address is added
     * only when not null, and the string callback handles the reply.
     */
    public void checkInAndCheckout(String task_type, String lat, String lng, String address, String task_id) {
        params = new HashMap<>();
        params.put("task_type_id", task_type);
        params.put("lat", lat);
        params.put("lng", lng);
        if (address != null)
            params.put("address", address);
        params.put("task_id", task_id);
        new MyJsonRequest(this, this).postRequest("https://circulation.example/frs/api/complete-task/", "https://circulation.example/frs/api/complete-task/", true, params, "");
    }

    public void getIsAttendanceMarked() {
        new MyJsonRequest(this, this).getJsonFromServer("https://circulation.example/frs/api/is-attendance-marked-for-today/", "https://circulation.example/frs/api/is-attendance-marked-for-today/", true, false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow closes this screen.
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_lead: {
                // Adding a lead waits on the attendance check; the response handler chooses
                // between the add-lead screen and the check-in dialog.
                getIsAttendanceMarked();
                break;
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, JSONObject responseObject, String headerTag) {
        if (isSuccess) {
            if (requestUrl.equalsIgnoreCase("https://circulation.example/mre/api/followup-listing/")) {
                mreListPojo = new Gson().fromJson(responseObject.toString(), LeadListPojo.class);
                // Results are appended, never replaced, so each page grows the same list.
                mreListArrayList.addAll(mreListPojo.getResults());
                if (!isLoadMore) {
                    leadsListAdapter = new LeadsListAdapter(this, mreListArrayList);
                    leadsList.setAdapter(leadsListAdapter);
                } else {
                    leadsListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                }
                // Ends the list's loading state for first and later pages alike.
                leadsList.onLoadMoreComplete();
            } else if (requestUrl.equalsIgnoreCase("https://circulation.example/frs/api/is-attendance-marked-for-today/")) {
                attendanceCheckPojo = new Gson().fromJson(responseObject.toString(), AttendanceCheckPojo.class);
                if (attendanceCheckPojo.isSuccess()) {
                    if (attendanceCheckPojo.isIs_attendance_marked()) {
                        Intent intent = new Intent(this, AddNewLeadActivityNew1.class);
                        intent.putExtra("lead_type", 101);
                        startActivityForResult(intent, 1);
                    } else {
                        // Task type and id from the reply become strings through + ""; the address
                        // is read from CommonMethods at this moment.
                        showCheckinDialog(attendanceCheckPojo.getTask().getTask_type_id() + "", CommonMethods.getAddress(), attendanceCheckPojo.getTask().getDetails().getTask_id() + "");
                    }
                }
            }
        } else if (requestUrl.equalsIgnoreCase("https://circulation.example/mre/api/followup-listing/")) {
            // A failed listing request clears the flag and the loading state the same way a
            // successful page does.
            isLoadMore = false;
            leadsList.onLoadMoreComplete();
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, String response, String headerTag) {
        if (isSuccess) {
            if (requestUrl.equalsIgnoreCase("https://circulation.example/frs/api/complete-task/")) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // "success" is read with getBoolean, so a reply without it throws and is only
                    // logged by the catch below.
                    if (responseObject.getBoolean("success")) {
                        // alert was set by showCheckinDialog, the only place on this screen that
                        // leads to posting a check-in.
                        alert.dismiss();
                        Toast.makeText(this, "Attendance Marked Successfully.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this, AddNewLeadActivityNew1.class);
                        intent.putExtra("lead_type", 101);
                        startActivityForResult(intent, 1);
                    } else {
                        Toast.makeText(this, responseObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        // On a refusal the server's msg is shown and the check-in dialog is
                        // brought back so the user can try again.
                        alert.show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog: Check In posts the completion with the location read at
     * click time, and Back only closes it.
     */
    public void showCheckinDialog(String task_type, String address, String task_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Welcome, Your attendance is not marked for today. Please check in to start.")
                .setCancelable(false)
                .setPositiveButton("Check In", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkInAndCheckout(task_type, CommonMethods.getLat() + "", CommonMethods.getLng() + "", address, task_id);
                    }
                }).setNegativeButton("Back", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alert = builder.create();
        alert.setTitle("Check In");
        alert.show();
    }
}
