/*
 * Offers one button per kind of new task, kept disabled until the allowed task types arrive from
 * the server. onCreate disables the buttons and requests the types, and the JSONObject reply
 * parses them into taskTypeIdPojo and enables every button. A click then opens the matching
 * screen. Most screens get TYPE 2 and a type id found by name through getTaskTypeId(String).
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.TaskTypeIdPojo;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

public class NewTaskActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {

    private Button depotButton;
    private Button cspButton;
    private Button vendorButton;
    private Button callsButton;
    private Button societyButton;
    private Button mreButton;
    private Button officeButton;
    private int taskTypeId;
    /**
     * Null until the first successful reply; the name lookup reads it, which is why the buttons
     * start disabled.
     */
    private TaskTypeIdPojo taskTypeIdPojo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_task_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("New Task");
        depotButton = (Button) findViewById(R.id.depotButton);
        cspButton = (Button) findViewById(R.id.cspButton);
        vendorButton = (Button) findViewById(R.id.vendorButton);
        callsButton = (Button) findViewById(R.id.callsButton);
        societyButton = (Button) findViewById(R.id.societyButton);
        mreButton = (Button) findViewById(R.id.mreButton);
        officeButton = (Button) findViewById(R.id.officeButton);
        depotButton.setOnClickListener(this);
        // Each button is disabled right after getting its listener, so no click can reach the
        // type-id lookup before taskTypeIdPojo is set.
        depotButton.setEnabled(false);
        cspButton.setOnClickListener(this);
        cspButton.setEnabled(false);
        vendorButton.setOnClickListener(this);
        vendorButton.setEnabled(false);
        callsButton.setOnClickListener(this);
        callsButton.setEnabled(false);
        societyButton.setOnClickListener(this);
        societyButton.setEnabled(false);
        mreButton.setOnClickListener(this);
        mreButton.setEnabled(false);
        officeButton.setOnClickListener(this);
        officeButton.setEnabled(false);
        // A failed reply leaves all buttons disabled and shows no message.
        getTaskTypeId();
    }

    public void getTaskTypeId() {
        MyJsonRequest request = new MyJsonRequest(this, this);
        // Both URL arguments are the same endpoint, and getJsonFromServer matches the reply
        // against it.
        request.getJsonFromServer("https://circulation.example/frs/api/get-allowed-task-types/",
                "https://circulation.example/frs/api/get-allowed-task-types/", true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation icon arrives as the home item and closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.depotButton:
                Intent intent = new Intent(this, DepotActivity.class);
                // TYPE 2 here, where the calendar list opens these screens with TYPE 1 and the
                // task's details under CENTRE.
                intent.putExtra("TYPE", 2);
                intent.putExtra("task_type_id", getTaskTypeId("TaskDepoVisit"));
                startActivity(intent);
                break;
            case R.id.cspButton:
                Intent intent2 = new Intent(this, CspActivity.class);
                intent2.putExtra("TYPE", 2);
                intent2.putExtra("task_type_id", getTaskTypeId("TaskCspVisit"));
                startActivity(intent2);
                break;
            case R.id.vendorButton:
                Intent intent3 = new Intent(this, VendorActivity.class);
                intent3.putExtra("TYPE", 2);
                intent3.putExtra("task_type_id", getTaskTypeId("TaskVendorVisit"));
                startActivity(intent3);
                break;
            // The calls and society screens open without a type or an id.
            case R.id.callsButton:
                Intent intent4 = new Intent(this, CallsActivity.class);
                startActivity(intent4);
                break;
            case R.id.societyButton:
                Intent intent5 = new Intent(this, SocietyActivity.class);
                startActivity(intent5);
                break;
            case R.id.mreButton:
                Intent intent6 = new Intent(this, MreActivity.class);
                intent6.putExtra("TYPE", 2);
                intent6.putExtra("task_type_id", getTaskTypeId("TaskMreMeetingVisit"));
                startActivity(intent6);
                break;
            case R.id.officeButton:
                Intent intent7 = new Intent(this, OfficeActivity.class);
                intent7.putExtra("TYPE", 2);
                intent7.putExtra("task_type_id", getTaskTypeId("TaskOfficeCheckout"));
                startActivity(intent7);
                break;
        }
    }

    @Override
    public void getJsonFromServer(boolean status, String url, JSONObject jObject, String msg) {
        // Only a successful reply for this endpoint parses the types and enables the buttons.
        if (status && url.equalsIgnoreCase("https://circulation.example/frs/api/get-allowed-task-types/")) {
            taskTypeIdPojo = new Gson().fromJson(jObject.toString(), TaskTypeIdPojo.class);
            depotButton.setEnabled(true);
            cspButton.setEnabled(true);
            vendorButton.setEnabled(true);
            callsButton.setEnabled(true);
            societyButton.setEnabled(true);
            mreButton.setEnabled(true);
            officeButton.setEnabled(true);
        }
    }

    @Override
    public void getJsonFromServer(boolean status, String url, String jObject, String msg) {

    }

    /**
     * Scans the vendors list, comparing names without case; the last match wins, and 0 comes back
     * when nothing matches. With entries TaskCspVisit → 5 and TaskDepoVisit → 3, asking for
     * taskcspvisit gives 5 and asking for TaskCall gives 0.
     */
    public int getTaskTypeId(String str) {

        int typeId = 0;
        for (int i = 0; i < taskTypeIdPojo.getVendors().size(); i++) {
            if (str.equalsIgnoreCase(taskTypeIdPojo.getVendors().get(i).getName())) {
                typeId = taskTypeIdPojo.getVendors().get(i).getId();
            }
        }
        return typeId;
    }
}
