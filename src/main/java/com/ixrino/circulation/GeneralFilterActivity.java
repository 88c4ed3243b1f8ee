/*
 * Lets the user pick several entries from one server-supplied filter list and returns the picks to
 * the caller. The "filter_name" extra sets the toolbar title and also chooses the list. getFilters
 * asks the get-filters endpoint for the logged-in user's filters, and the JSONObject-form reply
 * fills the RecyclerView through GeneralListAdapter. Each check or uncheck from the adapter
 * updates two parallel strings: sb holds display values joined by ", ", and sb_code holds the
 * matching codes joined by ",". Submit returns both strings as the "data" and "data_code" extras
 * with RESULT_OK; cancel and back close without setting a result.
 */
package com.ixrino.circulation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.adapter.GeneralListAdapter;
import com.ixrino.circulation.interfaces.OnCheckedListener;
import com.ixrino.circulation.pojo.FilterPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class GeneralFilterActivity extends AppCompatActivity implements View.OnClickListener, OnCheckedListener, MyJsonRequest.OnServerResponse {
    private Button cancelButton, submitButton;
    private RecyclerView filterList;
    /**
     * Parsed from the login response that LoginActivity stores after a successful login. Only the
     * user name is used here.
     */
    private LoginPojo loginPojo;
    private PrefManager prefManager;
    private GeneralListAdapter generalFilterAdapter;
    private String loginResponse, toolbarTile;
    /**
     * Null until the filters reply arrives. The check callbacks index into it only after that,
     * because the adapter that fires them is created in the same handler right after this field is
     * assigned.
     */
    private FilterPojo filterPojo;
    /**
     * Entries are appended and removed in pairs, so the n-th display value in sb matches the n-th
     * code in sb_code.
     */
    private StringBuilder sb, sb_code;
    /**
     * These values select which filterPojo list the code argument indexes in onChecked and
     * onUnchecked. The chosen value is also handed to the adapter as FILTER_TYPE.
     */
    private static final int TYPE_AGENT = 1;
    private static final int TYPE_CENTRE = 2;
    private static final int TYPE_PUBLICATION = 3;
    private static final int TYPE_EDITION = 4;
    /**
     * Static, so it is shared by every instance and outlives this activity. If a reply's title
     * matches none of the four kinds, it keeps its last value.
     */
    private static int FILTER_TYPE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_filter_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title doubles as the list selector. The reply handler compares it, ignoring case,
        // with Agent, Centre, Publication and Edition.
        toolbarTile = getIntent().getStringExtra("filter_name");
        toolbar.setTitle(toolbarTile);
        prefManager = new PrefManager(this);
        loginResponse = prefManager.getLoginResponse();
        // Relies on a stored login response being present, because getFilters reads the user name
        // from it straight after onCreate.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        sb = new StringBuilder();
        sb_code = new StringBuilder();
        filterList = (RecyclerView) findViewById(R.id.filterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        filterList.setLayoutManager(layoutManager);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        getFilters();
    }

    public void getFilters() {
        String filtersUrl = "https://app.example/api/get-filters?user=" + loginPojo.getUser_name();
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // The request tag is the URL without the query string, which is the string the JSONObject
        // reply handler compares requestType against.
        myJsonRequest.getJsonFromServer("https://app.example/api/get-filters", filtersUrl, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                finish();
                // Closes without calling setResult, so the caller gets RESULT_CANCELED and no
                // extras. The slide-out animation is the same as in onBackPressed.
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
            case R.id.submitButton:
                Intent intent = new Intent();
                // If nothing has been checked, both extras are empty strings.
                intent.putExtra("data", sb.toString());
                intent.putExtra("data_code", sb_code.toString());
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
        }
    }

    @Override
    public void onChecked(String value, int code, int TYPE) {
        Log.e("Checked value", value);
        // The ", " separator goes only between entries, never before the first, and onUnchecked
        // depends on that layout. Example: checking X and then Y gives "X, Y".
        if (sb.length() == 0) {
            sb.append(value);
        } else {
            sb.append(", " + value);
        }
        if (sb_code.length() == 0) {
            // code is the item's position in the list chosen by TYPE. The matching code appended
            // is the agency code, drop point, edition code, or, for publications, the publication
            // name itself. Example: agents at positions 0 and 2 with codes A1 and A3 give "A1,A3".
            if (TYPE == TYPE_AGENT) {
                sb_code.append(filterPojo.getAgency().get(code).getAgecny_code());
            } else if (TYPE == TYPE_CENTRE) {
                sb_code.append(filterPojo.getCentre().get(code).getDrop_point());
            } else if (TYPE == TYPE_PUBLICATION) {
                sb_code.append(filterPojo.getPublications().get(code).getPublication_name());
            } else if (TYPE == TYPE_EDITION) {
                sb_code.append(filterPojo.getEdition().get(code).getEdition_code());
            }
        } else {
            if (TYPE == TYPE_AGENT) {
                sb_code.append("," + filterPojo.getAgency().get(code).getAgecny_code());
            } else if (TYPE == TYPE_CENTRE) {
                sb_code.append("," + filterPojo.getCentre().get(code).getDrop_point());
            } else if (TYPE == TYPE_PUBLICATION) {
                sb_code.append("," + filterPojo.getPublications().get(code).getPublication_name());
            } else if (TYPE == TYPE_EDITION) {
                sb_code.append("," + filterPojo.getEdition().get(code).getEdition_code());
            }
        }
        Log.e("final String checked", sb.toString());
        Log.e("final Code checked", sb_code.toString());
    }

    @Override
    public void onCheckedId(String value, String id, int code, int TYPE) {

    }

    @Override
    public void onUnchecked(String value, int code, int TYPE) {
        Log.e("UnChecked value", value);
        String valueDelete = "";
        String valueCodeToDelete = "";
        // indexOfItem gives the entry's start within sb, and value is expected to be present. An
        // entry after the first sits past its ", ", so its index is above 1 and the cut also
        // removes the separator before it. Example: removing Y from "X, Y" finds index 3, deletes
        // 1 to 4 and leaves "X". Removing X instead finds 0, deletes 0 to 3 and leaves "Y".
        int index = indexOfItem(sb, value, ", ");
        if (index > 1) {
            sb.delete(index - 2, index + value.length());
        } else {
            // The first value takes the ", " after it along, when more follow.
            sb.delete(index, index + value.length() + (sb.length() > value.length() ? 2 : 0));
        }
        // Looks up the code for the same position and TYPE that onChecked appended, then finds it
        // in sb_code using the "," separator. valueDelete and valueCodeToDelete end up holding the
        // same string.
        if (TYPE == TYPE_AGENT) {
            valueDelete = filterPojo.getAgency().get(code).getAgecny_code();
            index = indexOfItem(sb_code, valueDelete, ",");
            valueCodeToDelete = filterPojo.getAgency().get(code).getAgecny_code();
        } else if (TYPE == TYPE_CENTRE) {
            valueDelete = filterPojo.getCentre().get(code).getDrop_point();
            index = indexOfItem(sb_code, valueDelete, ",");
            valueCodeToDelete = filterPojo.getCentre().get(code).getDrop_point();
        } else if (TYPE == TYPE_PUBLICATION) {
            valueDelete = filterPojo.getPublications().get(code).getPublication_name();
            index = indexOfItem(sb_code, valueDelete, ",");
            valueCodeToDelete = filterPojo.getPublications().get(code).getPublication_name();
        } else if (TYPE == TYPE_EDITION) {
            valueDelete = filterPojo.getEdition().get(code).getEdition_code();
            index = indexOfItem(sb_code, valueDelete, ",");
            valueCodeToDelete = filterPojo.getEdition().get(code).getEdition_code();
        } else {
            index = 0;
        }
        // Uses the same two cases as for sb, with a one-character separator. Example: in "A1,A3",
        // removing A3 finds index 3, deletes 2 to 5 and leaves "A1". Removing A1 finds 0, deletes
        // 0 to 3 and leaves "A3".
        if (index > 1) {
            sb_code.delete(index - 1, index + valueCodeToDelete.length());
        } else {
            sb_code.delete(index, index + valueCodeToDelete.length() + (sb_code.length() > valueCodeToDelete.length() ? 1 : 0));
        }
        Log.e("final String unchecked", sb.toString());
        Log.e("final Code unchecked", sb_code.toString());
    }

    /**
     * Wrapping both the list and the item in sep makes only whole entries match. Example: removing
     * "Y" from "XY, Y" hits the second entry, not the letter inside "XY". In the wrapped string
     * the match starts sep.length() before the item, which cancels the sep added at the front, so
     * the result is the item's index in s itself. If an entry appears twice, the first one is
     * found.
     */
    private static int indexOfItem(StringBuilder s, String item, String sep) {
        // Position of item as a whole entry of the sep-joined list, or -1.
        return (sep + s + sep).indexOf(sep + item + sep);
    }

    @Override
    public void onUncheckedId(String value, String id, int code, int TYPE) {

    }

    @Override
    public void onBackPressed() {
        // Backing out returns RESULT_CANCELED, just like the cancel button, and plays the same
        // transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, String json, String cookies) {

    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, JSONObject json, String cookies) {
        // A failed reply leaves the list empty and filterPojo null.
        if (isSuccess) {
            if (requestType.equalsIgnoreCase("https://app.example/api/get-filters")) {
                // Gson parses the JSONObject after it is turned back into its string form.
                filterPojo = new Gson().fromJson(json.toString(), FilterPojo.class);
                ArrayList<String> values = new ArrayList<>();
                // Agents and centres show name(code), while publications and editions show only
                // their name. Values are added in list order, so each row's position matches the
                // filterPojo index that onChecked and onUnchecked receive as code.
                if (toolbarTile.equalsIgnoreCase("Agent")) {
                    for (int i = 0; i < filterPojo.getAgency().size(); i++) {
                        values.add(filterPojo.getAgency().get(i).getAgency_name() + "(" + filterPojo.getAgency().get(i).getAgecny_code() + ")");
                    }
                    FILTER_TYPE = TYPE_AGENT;
                } else if (toolbarTile.equalsIgnoreCase("Centre")) {
                    for (int i = 0; i < filterPojo.getCentre().size(); i++) {
                        values.add(filterPojo.getCentre().get(i).getDrop_point_name() + "(" + filterPojo.getCentre().get(i).getDrop_point() + ")");
                    }
                    FILTER_TYPE = TYPE_CENTRE;
                } else if (toolbarTile.equalsIgnoreCase("Publication")) {
                    for (int i = 0; i < filterPojo.getPublications().size(); i++) {
                        values.add(filterPojo.getPublications().get(i).getPublication_name());
                    }
                    FILTER_TYPE = TYPE_PUBLICATION;
                } else if (toolbarTile.equalsIgnoreCase("Edition")) {
                    for (int i = 0; i < filterPojo.getEdition().size(); i++) {
                        values.add(filterPojo.getEdition().get(i).getEdition_name());
                    }
                    FILTER_TYPE = TYPE_EDITION;
                }
                generalFilterAdapter = new GeneralListAdapter(this, this, values, FILTER_TYPE);
                // Adds a new divider each time a reply is handled here.
                filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));
                filterList.setAdapter(generalFilterAdapter);
            }
        }
    }
}
