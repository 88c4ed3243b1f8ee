/*
 * onCreate loads the user's agencies. Picking an agency loads its centres, and picking a centre
 * loads that centre's editions into centreEditions. Both pickers start with a prompt row, so the
 * parsed lists are read at spinner position minus one. The list of entered editions belongs to one
 * date, agency and centre, so a change to any of these clears it. Submitting builds a single JSON
 * body from the list. The string callback then removes the editions that were added, and either
 * closes the screen or reports the rest.
 */
package com.ixrino.circulation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrino.circulation.pojo.CentreFilterPojo;
import com.ixrino.circulation.pojo.Edition;
import com.ixrino.circulation.pojo.EditionData;
import com.ixrino.circulation.pojo.FilterPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.MultipleAddOrderSuccessPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one day's figures for several editions of an agency and centre and submits them
 * together. Each edition's figures are entered in AddEditionsActivity: type 1 adds an edition not
 * yet in the list, and a tap on a row opens type 2 to change it. Submit posts the list to
 * Config.ADD_MULTIPLE_ORDER_URL; the editions the answer reports as added leave the list, and the
 * others stay with their errors shown.
 */
public class MultipleAddOrdersActivity extends AppCompatActivity implements View.OnClickListener,
        MyJsonRequest.OnServerResponse {

    /**
     * These request codes match the "type" extra sent to AddEditionsActivity: 1 adds an edition
     * and 2 edits one.
     */
    private static final int ADD_EDITION = 1;
    private static final int EDIT_EDITION = 2;

    private View rootLayout;
    private EditText dateEditText;
    private Spinner agentSpinner, centreSpinner;
    private ListView editionListView;
    private View submitButton;
    private LoginPojo loginPojo;
    private FilterPojo filterPojo;
    private CentreFilterPojo centreFilterPojo;
    /**
     * Every edition of the chosen centre. Those already in editionDataArrayList are not offered
     * again.
     */
    private ArrayList<Edition> centreEditions = new ArrayList<>();
    /**
     * Each entry keeps an edition's name, its code and its figures as a JSON string, in the order
     * the rows are shown.
     */
    private ArrayList<EditionData> editionDataArrayList = new ArrayList<>();
    /**
     * Dates are shown as dd/MM/yyyy and converted to yyyy-MM-dd only when the order is submitted.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_add_orders_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Add Multiple Orders");

        // The stored login answer supplies the user name sent with the agency query and with the
        // order.
        loginPojo = new Gson().fromJson(new PrefManager(this).getLoginResponse(), LoginPojo.class);
        rootLayout = findViewById(R.id.rootLayout);
        dateEditText = findViewById(R.id.dateEditText);
        agentSpinner = findViewById(R.id.agentSpinnner);
        centreSpinner = findViewById(R.id.centreSpinner);
        editionListView = findViewById(R.id.editionListView);
        submitButton = findViewById(R.id.submitButton);
        dateEditText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);
        findViewById(R.id.addEditionButton).setOnClickListener(this);

        // The entered figures belong to one agency, centre and day, so changing any of them
        // empties the list.
        agentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                centreSpinner.setAdapter(null);
                centreEditions.clear();
                clearEditions();
                if (i > 0) {
                    getJson(Config.ADD_ORDER_CENTRE_FILTER_URL, "?user=" + loginPojo.getUser_name()
                            + "&agency=" + agencyCode() + "&page=true");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        centreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Until the new centre's editions arrive, centreEditions is empty, and Add edition
                // reports that no edition is left.
                centreEditions.clear();
                clearEditions();
                if (i > 0) {
                    getJson(Config.ADD_ORDER_PUB_EDI_FILTER_URL, "?centre=" + centreCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        editionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rows are built from editionDataArrayList in order, so the tapped position is
                // also the list index.
                EditionData editionData = editionDataArrayList.get(position);
                Intent intent = new Intent(MultipleAddOrdersActivity.this, AddEditionsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("edition", editionData.edition);
                intent.putExtra("edition_code", editionData.editionCode);
                intent.putExtra("detail_data", editionData.editionData);
                // The position comes back with the result, so the edited figures replace the same
                // entry.
                intent.putExtra("position", position);
                startActivityForResult(intent, EDIT_EDITION);
            }
        });

        getJson(Config.ADD_ORDER_AGENCY_FILTER_URL, "?user=" + loginPojo.getUser_name());
    }

    /**
     * The bare URL is the tag the callbacks compare, and the parameters are added only to the
     * fetched address.
     */
    private void getJson(String url, String params) {
        new MyJsonRequest(this, this).getJsonFromServer(url, url + params, true, false);
    }

    private String agencyCode() {
        // Minus one skips the prompt row. For example, spinner position 3 reads agency index 2.
        // Callers check that the position is above 0 first.
        return filterPojo.getAgency().get(agentSpinner.getSelectedItemPosition() - 1).getAgecny_code();
    }

    private String centreCode() {
        return centreFilterPojo.getCentre().get(centreSpinner.getSelectedItemPosition() - 1).getDrop_point();
    }

    private void clearEditions() {
        editionDataArrayList.clear();
        showEditions();
    }

    /**
     * One row per entered edition with its received, unsold and NPS figures.
     */
    private void showEditions() {
        ArrayList<String> rows = new ArrayList<>();
        for (EditionData editionData : editionDataArrayList) {
            // An entry whose figures are not valid JSON is shown with empty values.
            JSONObject detail = detail(editionData);
            rows.add(editionData.edition + ": received " + detail.optString("received") + ", unsold "
                    + detail.optString("fresh_unsold") + "/" + detail.optString("old_unsold")
                    + ", NPS " + detail.optString("nps"));
        }
        editionListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private JSONObject detail(EditionData editionData) {
        try {
            // A new JSONObject is built on each call, so the "edition" key that submitOrders adds
            // does not change the stored string.
            return new JSONObject(editionData.editionData);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void setSpinner(Spinner spinner, String[] labels) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // With a single choice it is selected at once, which loads the next level.
        if (labels.length == 2) {
            spinner.setSelection(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dateEditText:
                // The picker opens on today and cannot go past it.
                Calendar today = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, month, dayOfMonth);
                        dateEditText.setText(dateFormatter.format(newDate.getTime()));
                        // A new date empties the entered editions.
                        clearEditions();
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.addEditionButton:
                // The copy leaves centreEditions whole while already entered codes are dropped
                // from the offer. For example, centre editions E1, E2 and E3 with E2 entered offer
                // E1 and E3.
                ArrayList<Edition> editions = new ArrayList<>(centreEditions);
                for (EditionData editionData : editionDataArrayList) {
                    for (Iterator<Edition> it = editions.iterator(); it.hasNext(); ) {
                        if (it.next().getEdition_code().equals(editionData.editionCode)) {
                            it.remove();
                        }
                    }
                }
                // The checks run in screen order: date, then agency, then centre, then whether any
                // edition is left.
                if (dateEditText.getText().toString().trim().length() < 1) {
                    CommonMethods.showSnackBar(rootLayout, "Please select date.");
                } else if (agentSpinner.getSelectedItemPosition() <= 0) {
                    CommonMethods.showSnackBar(rootLayout, "Please select agency.");
                } else if (centreSpinner.getSelectedItemPosition() <= 0) {
                    CommonMethods.showSnackBar(rootLayout, "Please select centre.");
                } else if (editions.isEmpty()) {
                    CommonMethods.showSnackBar(rootLayout, "No edition left to add.");
                } else {
                    Intent intent = new Intent(this, AddEditionsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putParcelableArrayListExtra("editions", editions);
                    intent.putExtra("agencyCode", agencyCode());
                    intent.putExtra("centerCode", centreCode());
                    intent.putExtra("date", dateEditText.getText().toString());
                    startActivityForResult(intent, ADD_EDITION);
                }
                break;
            case R.id.cancelButton:
                finish();
                break;
            case R.id.submitButton:
                if (editionDataArrayList.isEmpty()) {
                    CommonMethods.showSnackBar(rootLayout, "Please add at least one edition.");
                } else {
                    submitOrders();
                }
                break;
        }
    }

    /**
     * Posts one JSON body: the day, agency, centre and location once, and under "editions" each
     * edition's detail_data with its edition code.
     */
    private void submitOrders() {
        try {
            JSONObject order = new JSONObject();
            order.put("user", loginPojo.getUser_name());
            // The shown dd/MM/yyyy date is sent as yyyy-MM-dd.
            order.put("order_date", CommonMethods.getFormattedDate(dateEditText.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd"));
            order.put("agency", agencyCode());
            order.put("centre", centreCode());
            // Concatenating with "" sends the coordinates as strings.
            order.put("lat", "" + CommonMethods.getLat());
            order.put("lng", "" + CommonMethods.getLng());
            order.put("address", CommonMethods.getAddress());
            JSONArray editions = new JSONArray();
            for (EditionData editionData : editionDataArrayList) {
                // Each edition's figures are sent with its code added under "edition".
                editions.put(detail(editionData).put("edition", editionData.editionCode));
            }
            order.put("editions", editions);
            // Disabled until the server answers
            submitButton.setEnabled(false);
            // The body is posted as a string, and the answer arrives in the string callback.
            new MyJsonRequest(this, this).postRequest(Config.ADD_MULTIPLE_ORDER_URL, Config.ADD_MULTIPLE_ORDER_URL, true, order.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edition screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        EditionData editionData;
        if (requestCode == ADD_EDITION) {
            editionData = new EditionData();
            // The new entry is added first and filled in by the shared lines below.
            editionDataArrayList.add(editionData);
        } else if (requestCode == EDIT_EDITION) {
            // A missing "position" falls back to the first entry.
            editionData = editionDataArrayList.get(data.getIntExtra("position", 0));
        } else {
            return;
        }
        editionData.edition = data.getStringExtra("edition");
        editionData.editionCode = data.getStringExtra("edition_code");
        editionData.editionData = data.getStringExtra("detail_data");
        showEditions();
    }

    @Override
    public void getJsonFromServer(boolean success, String tag, JSONObject jsonObject, String headerTag) {
        if (!success) {
            return;
        }
        Gson gson = new Gson();
        if (tag.equalsIgnoreCase(Config.ADD_ORDER_AGENCY_FILTER_URL)) {
            filterPojo = gson.fromJson(jsonObject.toString(), FilterPojo.class);
            // The array has one extra slot, because row 0 is the prompt.
            String[] agencies = new String[filterPojo.getAgency().size() + 1];
            agencies[0] = "Select Agency..";
            for (int i = 1; i < agencies.length; i++) {
                // Each label is "name-code", and agencyCode() reads the code from the parsed list
                // instead.
                agencies[i] = filterPojo.getAgency().get(i - 1).getAgency_name() + "-" + filterPojo.getAgency().get(i - 1).getAgecny_code();
            }
            setSpinner(agentSpinner, agencies);
        } else if (tag.equalsIgnoreCase(Config.ADD_ORDER_CENTRE_FILTER_URL)) {
            centreFilterPojo = gson.fromJson(jsonObject.toString(), CentreFilterPojo.class);
            String[] centres = new String[centreFilterPojo.getCentre().size() + 1];
            centres[0] = "Select Centre..";
            for (int i = 1; i < centres.length; i++) {
                centres[i] = centreFilterPojo.getCentre().get(i - 1).getDrop_point_name() + "-" + centreFilterPojo.getCentre().get(i - 1).getDrop_point()
                        + "-" + centreFilterPojo.getCentre().get(i - 1).getDrop_point_stn();
            }
            setSpinner(centreSpinner, centres);
        } else if (tag.equalsIgnoreCase(Config.ADD_ORDER_PUB_EDI_FILTER_URL)) {
            // The centre's editions of every publication
            JSONArray editions = jsonObject.optJSONArray("edition");
            // An answer without an "edition" array gives an empty list instead of null.
            centreEditions = gson.fromJson(editions == null ? "[]" : editions.toString(), new TypeToken<ArrayList<Edition>>() {
            }.getType());
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String tag, String jsonString, String message) {
        // Any string answer, success or failure, turns the submit button back on.
        submitButton.setEnabled(true);
        if (!success) {
            CommonMethods.showSnackBar(rootLayout, message);
        } else if (tag.equalsIgnoreCase(Config.ADD_MULTIPLE_ORDER_URL)) {
            MultipleAddOrderSuccessPojo result = new Gson().fromJson(jsonString, MultipleAddOrderSuccessPojo.class);
            StringBuilder errors = new StringBuilder();
            if (result.getRes_body() != null) {
                for (MultipleAddOrderSuccessPojo.Res_body res : result.getRes_body()) {
                    // Editions the server rejected stay in the list and add a "code: error" line
                    // to the message.
                    if (!res.getSuccess()) {
                        errors.append(res.getEdition()).append(": ").append(res.getError()).append("\n");
                        continue;
                    }
                    // Every entry whose code matches an added edition is removed.
                    for (Iterator<EditionData> it = editionDataArrayList.iterator(); it.hasNext(); ) {
                        if (it.next().editionCode.equals(res.getEdition())) {
                            it.remove();
                        }
                    }
                }
            }
            // The screen closes only when the server reports success and no entry is left.
            // Otherwise the remaining rows are shown, with a dialog titled from the server's
            // totals, for example "2 of 3 orders added", followed by the errors.
            if (result.getSuccess() && editionDataArrayList.isEmpty()) {
                Toast.makeText(this, "Orders Added Successfully.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                showEditions();
                new AlertDialog.Builder(this)
                        .setTitle(result.getTotal_success() + " of " + result.getTotal_count() + " orders added")
                        .setMessage(errors.toString())
                        .setPositiveButton("OK", null)
                        .show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen with the reverse slide.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
