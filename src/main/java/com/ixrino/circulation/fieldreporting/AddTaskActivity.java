/*
 * Lists the task types the server allows and opens the matching visit screen when one is tapped.
 * onCreate installs the list's click handler and then calls getAllowedTasks, which sends a request
 * through MyJsonRequest with this activity as the listener. The JSON reply arrives in
 * getJsonFromServer, is parsed with Gson into TaskTypeIdPojo, and its getVendors() list becomes
 * the list's adapter. The click handler reads that same parsed object, so taps only become
 * possible once a successful reply has been handled.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.TaskListAdapter;
import com.ixrino.circulation.pojo.TaskTypeIdPojo;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

public class AddTaskActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse {
    private ListView taskList;
    private TaskListAdapter taskListAdapter;
    /**
     * Set only by a successful reply. The adapter and the click handler both index into its
     * getVendors() list, so they must use the same instance to keep row positions aligned.
     */
    private TaskTypeIdPojo allowedTaskPojo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_task_layout);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myToolbar.setTitle("New Task");

        taskList = findViewById(R.id.taskList);
        taskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The type name, compared case-insensitively, picks the screen, and a name
                // matching none of the five branches does nothing. Each screen receives TYPE 2 and
                // the type's id as task_type_id. It is started without asking for a result, so
                // this list stays underneath.
                if (allowedTaskPojo.getVendors().get(i).getName().equalsIgnoreCase("TaskDepoVisit")) {
                    Intent intent = new Intent(AddTaskActivity.this, DepotActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("task_type_id", allowedTaskPojo.getVendors().get(i).getId());
                    startActivity(intent);
                } else if (allowedTaskPojo.getVendors().get(i).getName().equalsIgnoreCase("TaskCspVisit")) {
                    Intent intent = new Intent(AddTaskActivity.this, CspActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("task_type_id", allowedTaskPojo.getVendors().get(i).getId());
                    startActivity(intent);
                } else if (allowedTaskPojo.getVendors().get(i).getName().equalsIgnoreCase("TaskVendorVisit")) {
                    Intent intent = new Intent(AddTaskActivity.this, VendorActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("task_type_id", allowedTaskPojo.getVendors().get(i).getId());
                    startActivity(intent);
                } else if (allowedTaskPojo.getVendors().get(i).getName().equalsIgnoreCase("TaskMreMeetingVisit")) {
                    Intent intent = new Intent(AddTaskActivity.this, MreActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("task_type_id", allowedTaskPojo.getVendors().get(i).getId());
                    startActivity(intent);
                } else if (allowedTaskPojo.getVendors().get(i).getName().equalsIgnoreCase("TaskOfficeCheckout")) {
                    Intent intent = new Intent(AddTaskActivity.this, OfficeActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("task_type_id", allowedTaskPojo.getVendors().get(i).getId());
                    startActivity(intent);
                }
            }
        });
        // Runs after the click handler is attached; the list stays empty until the reply comes
        // back.
        getAllowedTasks();
    }

    public void getAllowedTasks() {
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // The same string is passed as the request address and as the tag returned to the
        // listener, which is how the reply is recognised below.
        myJsonRequest.getJsonFromServer("https://api.example/frs/api/get-allowed-task-types/",
                "https://api.example/frs/api/get-allowed-task-types/", true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back icon arrives as android.R.id.home and simply closes this screen.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, JSONObject response, String message) {
        // A failed request leaves the list unchanged, and no message is shown.
        if (success) {
            if (TAG.equalsIgnoreCase("https://api.example/frs/api/get-allowed-task-types/")) {
                // Every successful reply replaces the parsed object and builds a new adapter, so
                // calling getAllowedTasks again refreshes the list.
                allowedTaskPojo = new Gson().fromJson(response.toString(), TaskTypeIdPojo.class);
                taskListAdapter = new TaskListAdapter(this, allowedTaskPojo.getVendors());
                taskList.setAdapter(taskListAdapter);
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, String response, String message) {

    }
}
