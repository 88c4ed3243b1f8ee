package com.ixrino.circulation.fieldreporting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.TaskTypeIdPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Reports calls made as a new task. NewTaskActivity starts it with no extras, so the task type's
 * id is looked up by its name among the allowed task types; the submit button waits for it.
 */
public class CallsActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, View.OnClickListener {

    private EditText remarksEditText;
    private Button submitButton;
    private int taskTypeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calls_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getTitleText());
        remarksEditText = findViewById(R.id.remarksEditText);
        submitButton = findViewById(R.id.checkInButton);
        submitButton.setOnClickListener(this);
        submitButton.setEnabled(false);
        new MyJsonRequest(this, this).getJsonFromServer(Config.GET_TASK_TYPE_ID_URL, Config.GET_TASK_TYPE_ID_URL, true, false);
    }

    /** The task type this screen adds. */
    protected String getTaskName() {
        return Config.TASK_CALL;
    }

    protected String getTitleText() {
        return "Calls";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (remarksEditText.getText().toString().trim().length() < 1) {
            Toast.makeText(this, "Please enter remarks.", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Config.KEY_TASK_TYPE_ID, "" + taskTypeId);
        params.put(Config.KEY_LAT, "" + CommonMethods.getLat());
        params.put(Config.KEY_LNG, "" + CommonMethods.getLng());
        if (CommonMethods.getAddress() != null) {
            params.put(Config.KEY_ADDRESS, CommonMethods.getAddress());
        }
        params.put("remarks", remarksEditText.getText().toString());
        new MyJsonRequest(this, this).postRequest(Config.ADD_NEW_TASK_URL, Config.ADD_NEW_TASK_URL, true, params, "");
    }

    @Override
    public void getJsonFromServer(boolean success, String tag, JSONObject response, String error) {
        if (success && tag.equals(Config.GET_TASK_TYPE_ID_URL)) {
            for (TaskTypeIdPojo.Vendor type : new Gson().fromJson(response.toString(), TaskTypeIdPojo.class).getVendors()) {
                if (type.getName().equalsIgnoreCase(getTaskName())) {
                    taskTypeId = type.getId();
                    submitButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String tag, String response, String error) {
        if (!success) {
            Toast.makeText(this, "Error occurred in submitting task, Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            if (jsonObject.getBoolean("success")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
