/*
 * Form screen where a user enters one edition's circulation figures (supply, received, fresh and
 * old unsold, NPS, supplement return and shortage, van time, sampling copies and their recipients)
 * and returns them to the calling screen as a JSON string in the result intent. The int extra
 * "type" picks the mode. Type 1 offers the passed editions in a spinner and fetches the supply
 * figure from the server for the chosen centre, day, agency and edition. Type 2 hides the spinner
 * and pre-fills the form from a "detail_data" JSON extra. Recipients load from the server into an
 * autocomplete and move between an available list and a selected list shown as chips. Server
 * replies come back through getJsonFromServer, keyed by API name, and an existing order leads to a
 * confirm dialog whose onAgree fills the form from that reply.
 */
package com.ixrino.circulation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.pojo.Edition;
import com.ixrino.circulation.pojo.EditionDetailPojo;
import com.ixrino.circulation.pojo.SamplingCopiesToPojo;
import com.ixrino.circulation.pojo.UnsoldAddOrderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import eu.fiskur.chipcloud.ChipCloud;
import eu.fiskur.chipcloud.ChipCloudConfig;
import eu.fiskur.chipcloud.ChipDeletedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener, server-response receiver and alert-confirm callback, so every
 * callback reads and writes the same fields below.
 */
public class AddEditionsActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse,
        OnAlertOk {
    private Spinner editionSpinner;
    private TextView supplyTextView;
    private EditText receivedEditText, npsEditText, freshUnsoldEditText, oldUnsoldEditText, supplementReturnEditText,
            toEditText, vanTimeEditText, samplingCopiesEditText, editionEditText;
    private AutoCompleteTextView samplingCopiesToEditText;
    private Button submitButton, cancelButton;
    /**
     * In type 2, editionCode and editionName come from the extras and are echoed back on submit;
     * in type 1, agencyCode, centerCode and date come from the extras and feed the supply lookup.
     */
    private String editionCode, editionName, agencyCode, centerCode, date;
    private ArrayList<Edition> editionsArrayList;
    private String[] editionArray;
    /**
     * requestType is 1 for picking an edition and 2 for editing an entry. position is the caller's
     * row index, read only in type 2 and returned unchanged on submit. selectedPosition keeps its
     * default 0 in the shown code.
     */
    private int requestType, selectedPosition, position = 0;
    private ScrollView scrollView;
    /**
     * Recipients still offered in the autocomplete. The field stays null until the recipient reply
     * succeeds, which is why resetAll checks it.
     */
    private List<SamplingCopiesToPojo.Data> samplingCopiesToArrayList;
    private SamplingCopiesToPojo samplingCopiesToPojo;
    private ArrayAdapter<SamplingCopiesToPojo.Data> samplingCopiesToArrayAdapter;
    private ChipCloudConfig chipcloudConfig;
    private ChipCloud samplingCopiesToChipCloud;
    private FlexboxLayout samplingCopiesToFlexLayout;
    private EditionDetailPojo detailDataPojo;
    /**
     * Chosen recipients, kept in the same order as the chips, so a chip's index is also its index
     * in this list.
     */
    private ArrayList<SamplingCopiesToPojo.Data> selectedSamplingCopiesToArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the form is full of
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.add_edition_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Add Edition");

        // A missing extra gives 0, which matches neither mode, so the spinner stays empty and the
        // form is not pre-filled.
        requestType = getIntent().getIntExtra("type", 0);
        editionSpinner = findViewById(R.id.editionSpinner);

        // Starts the recipient request in every mode. The reply is handled in getJsonFromServer,
        // which fills the autocomplete and, in type 2, preselects the stored recipients.
        getSamplingCopiesTo();
        if (requestType == 1) {
            editionsArrayList = getIntent().getExtras().getParcelableArrayList("editions");
            agencyCode = getIntent().getStringExtra("agencyCode");
            centerCode = getIntent().getStringExtra("centerCode");
            date = getIntent().getStringExtra("date");

            // One slot longer than the edition list, because slot 0 holds the placeholder. Spinner
            // position p therefore maps to editionsArrayList index p - 1: with 3 editions the
            // array has 4 entries, and position 2 means edition index 1.
            editionArray = new String[editionsArrayList.size() + 1];
            for (int i = 0; i < editionsArrayList.size() + 1; i++) {
                if (i == 0)
                    editionArray[0] = "Select Edition..";
                else
                    editionArray[i] = editionsArrayList.get(i - 1).getEdition_name();
            }

            ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item, editionArray);
            spinnerAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            editionSpinner.setAdapter(spinnerAdapter);

            // With only one edition, this selects it straight away, which fires the selection
            // listener below and fetches its supply without a tap.
            if (editionsArrayList.size() == 1)
                editionSpinner.setSelection(1);
        }

        // Multi-select chips with a close icon, so a user can remove a chosen recipient; removing
        // one calls the delete listener registered below.
        chipcloudConfig = new ChipCloudConfig()
                .selectMode(ChipCloud.SelectMode.multi)
                .checkedChipColor(Color.parseColor("#ddaa00"))
                .checkedTextColor(Color.parseColor("#ffffff"))
                .uncheckedChipColor(Color.parseColor("#e0e0e0"))
                .uncheckedTextColor(Color.parseColor("#000000"))
                .showClose(Color.parseColor("#a6a6a6"), 500);

        submitButton = findViewById(R.id.submitButton);
        cancelButton = findViewById(R.id.cancelButton);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        supplyTextView = findViewById(R.id.supplyValueTextView);
        receivedEditText = findViewById(R.id.receivedValueEditText);
        freshUnsoldEditText = findViewById(R.id.freshUnsoldValueEditText);
        oldUnsoldEditText = findViewById(R.id.oldUnsoldValueEditText);
        npsEditText = findViewById(R.id.npsValueEditText);
        toEditText = findViewById(R.id.toValueEditText);
        vanTimeEditText = findViewById(R.id.vanTimeEditText);
        supplementReturnEditText = findViewById(R.id.supplementReturnEditText);
        samplingCopiesEditText = findViewById(R.id.samplingCopiesEditText);
        editionEditText = findViewById(R.id.editionEditText);
        scrollView = findViewById(R.id.scrollView);
        samplingCopiesToEditText = findViewById(R.id.samplingCopiesToEditText);
        samplingCopiesToFlexLayout = findViewById(R.id.samplingCopiesToFlexLayout);
        // The chip cloud draws its chips into the flex layout, so resetAll can drop every chip by
        // removing that layout's child views.
        samplingCopiesToChipCloud = new ChipCloud(this, samplingCopiesToFlexLayout, chipcloudConfig);
        samplingCopiesToEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts in the shown, possibly filtered, dropdown.
                SamplingCopiesToPojo.Data picked = (SamplingCopiesToPojo.Data) parent.getItemAtPosition(position);
                // Moves the picked recipient from the available list to the selected list, adding
                // a chip at the end so chip order still matches list order.
                samplingCopiesToChipCloud.addChip(picked.getText());
                selectedSamplingCopiesToArrayList.add(picked);
                samplingCopiesToArrayList.remove(picked);

                // Clears the typed filter and installs a fresh adapter over the shortened list, so
                // the dropdown stops offering the recipient just picked.
                samplingCopiesToEditText.setText("");
                samplingCopiesToArrayAdapter = new ArrayAdapter<>(AddEditionsActivity.this,
                        android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
                samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);
            }
        });

        samplingCopiesToChipCloud.setDeleteListener(new ChipDeletedListener() {
            @Override
            public void chipDeleted(int i, String s) {
                // i is the deleted chip's index, which lines up with the selected list because
                // both grow in the same order. The recipient goes back to the end of the available
                // list, and the adapter is rebuilt so it shows up again.
                samplingCopiesToArrayList.add(selectedSamplingCopiesToArrayList.get(i));
                selectedSamplingCopiesToArrayList.remove(i);
                samplingCopiesToArrayAdapter = new ArrayAdapter<>(AddEditionsActivity.this,
                        android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
                samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);
            }
        });

        samplingCopiesToEditText.setOnClickListener(this);
        editionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With selectedPosition at its default 0, choosing any real edition first clears
                // the form and the chosen recipients, and only then looks up the new supply.
                if (position != selectedPosition)
                    resetAll();

                // Position 0 is the placeholder, so it never triggers a fetch. The lookup runs
                // only in type 1, where the spinner is filled and shown.
                if (position > 0) {
                    if (requestType == 1) {
                        String editionCode = editionsArrayList.get(editionSpinner.getSelectedItemPosition() - 1).
                                getEdition_code();
                        // The stored date has the day first with slashes and is sent year first
                        // with dashes, the form the server's day parameter takes here.
                        getSupply(centerCode, CommonMethods.getFormattedDate(date, "dd/MM/yyyy", "yyyy-MM-dd"),
                                agencyCode, editionCode);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // NPS = received - fresh unsold - old unsold, for example 100 - 10 - 5 = 85. The result is
        // not clamped, so it can go negative. If received or either unsold field is blank, NPS is
        // blanked. If any value is not a number, this field is cleared, which fires the watcher
        // again and blanks NPS.
        freshUnsoldEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (freshUnsoldEditText.getText().toString().equalsIgnoreCase("") ||
                            oldUnsoldEditText.getText().toString().equalsIgnoreCase("") ||
                            receivedEditText.getText().toString().equalsIgnoreCase(""))
                        npsEditText.setText("");
                    else {
                        int freshUnsold = Integer.parseInt(freshUnsoldEditText.getText().toString());
                        int oldUnsold = Integer.parseInt(oldUnsoldEditText.getText().toString());
                        int supplyCopies = Integer.parseInt(receivedEditText.getText().toString());
                        int nps = supplyCopies - freshUnsold - oldUnsold;
                        npsEditText.setText("" + nps);
                    }

                } catch (NumberFormatException e) {
                    freshUnsoldEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        oldUnsoldEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (freshUnsoldEditText.getText().toString().equalsIgnoreCase("") ||
                            oldUnsoldEditText.getText().toString().equalsIgnoreCase("") ||
                            receivedEditText.getText().toString().equalsIgnoreCase(""))
                        npsEditText.setText("");
                    else {
                        int freshUnsold = Integer.parseInt(freshUnsoldEditText.getText().toString());
                        int oldUnsold = Integer.parseInt(oldUnsoldEditText.getText().toString());
                        int supplyCopies = Integer.parseInt(receivedEditText.getText().toString());
                        int nps = supplyCopies - freshUnsold - oldUnsold;
                        npsEditText.setText("" + nps);
                    }

                } catch (NumberFormatException e) {
                    oldUnsoldEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Recomputes NPS when received changes, with the same formula as the unsold watchers. If
        // received is blank or not a number, NPS is blanked.
        receivedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (freshUnsoldEditText.getText().toString().equalsIgnoreCase("") ||
                            oldUnsoldEditText.getText().toString().equalsIgnoreCase("") ||
                            receivedEditText.getText().toString().equalsIgnoreCase(""))
                        npsEditText.setText("");
                    else {
                        int freshUnsold = Integer.parseInt(freshUnsoldEditText.getText().toString());
                        int oldUnsold = Integer.parseInt(oldUnsoldEditText.getText().toString());
                        int supplyCopies = Integer.parseInt(receivedEditText.getText().toString());
                        int nps = supplyCopies - freshUnsold - oldUnsold;
                        npsEditText.setText("" + nps);
                    }

                } catch (NumberFormatException e) {
                    npsEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Edit mode: a read-only style text field shows the edition name instead of the spinner,
        // and the edition name and code from the extras are kept for the submit result.
        if (requestType == 2) {
            editionSpinner.setVisibility(View.GONE);
            editionEditText.setVisibility(View.VISIBLE);

            editionEditText.setText(getIntent().getStringExtra("edition"));
            editionName = getIntent().getStringExtra("edition");
            editionCode = getIntent().getStringExtra("edition_code");

            String detailData = getIntent().getStringExtra("detail_data");
            position = getIntent().getIntExtra("position", 0);
            // detail_data holds the same JSON object the submit branch builds, so its keys line up
            // with EditionDetailPojo's getters that fillData reads.
            detailDataPojo = new Gson().fromJson(detailData, EditionDetailPojo.class);
            fillData(selectedPosition, detailDataPojo);
        }
    }

    /**
     * Passes the endpoint as both the API name and the URL; the reply handler matches on that name
     * to tell this reply apart from the supply lookup.
     */
    public void getSamplingCopiesTo() {
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        jsonRequest.getJsonFromServer("https://circulation.example/api/get-sampling-copies-to/",
                "https://circulation.example/api/get-sampling-copies-to/",
                true, false);
    }

    /**
     * Adds centre, day, agency and edition as query parameters. The base path without the query is
     * passed as the API name, so the reply reaches the get-po branch whatever the parameters are.
     */
    public void getSupply(String centerCode, String date, String agencyCode, String editionCode) {
        String url = "https://circulation.example/api/get-po/" + "?centre=" + centerCode + "&day=" + date +
                "&agency=" + agencyCode + "&edition=" + editionCode;
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        jsonRequest.getJsonFromServer("https://circulation.example/api/get-po/", url,
                true, false);
    }

    /**
     * The toolbar's back arrow closes the screen with a slide-out animation and sends no result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the screen without setting a result, so the caller gets the default
        // cancelled result. Submit validates and returns the data, and a tap on the recipient
        // field toggles its dropdown.
        switch (v.getId()) {
            case R.id.cancelButton:
                finish();
                break;

            case R.id.submitButton:
                JSONObject finalResponse = new JSONObject();
                JSONArray samplingCopiesToArray = new JSONArray();

                // Recipient ids are sent as strings, for example id 7 becomes "7", the same form
                // the type 2 preselect compares against.
                if (selectedSamplingCopiesToArrayList.size() > 0) {
                    for (int i = 0; i < selectedSamplingCopiesToArrayList.size(); i++)
                        samplingCopiesToArray.put(selectedSamplingCopiesToArrayList.get(i).getId() + "");
                    Log.e("Selected Sampling Copies To", samplingCopiesToArray.toString());
                }
                // Blank sampling-copies, supplement-return and shortage fields are set to "0"
                // before validation. The user sees the zeros, and the number checks below get a
                // value to parse.
                if (samplingCopiesEditText.getText().toString().equalsIgnoreCase(""))
                    samplingCopiesEditText.setText("0");
                if (supplementReturnEditText.getText().toString().equalsIgnoreCase(""))
                    supplementReturnEditText.setText("0");
                if (toEditText.getText().toString().equalsIgnoreCase(""))
                    toEditText.setText("0");

                // Stays 0 unless both unsold fields are filled. For example, fresh 10 plus old 5
                // gives 15, so a supplement return of 20 is rejected below.
                int total_unsold = 0;
                if (!freshUnsoldEditText.getText().toString().equalsIgnoreCase("") &&
                        !oldUnsoldEditText.getText().toString().equalsIgnoreCase(""))
                    total_unsold = Integer.parseInt(freshUnsoldEditText.getText().toString()) +
                            Integer.parseInt(oldUnsoldEditText.getText().toString());

                // The checks run in order and only the first failure shows a message; the screen
                // stays open until they all pass. Type 1 rejects the placeholder, blank unsold
                // fields are rejected, the supplement return must not exceed total unsold, and a
                // positive sampling-copies count needs at least one chosen recipient.
                if (requestType == 1 && editionSpinner.getSelectedItemPosition() < 1)
                    Toast.makeText(AddEditionsActivity.this, "Please select edition.", Toast.LENGTH_SHORT).show();

                else if (freshUnsoldEditText.getText().toString().trim().length() < 1)
                    Snackbar.make(scrollView, "Please enter fresh unsold copies.", Snackbar.LENGTH_SHORT).show();

                else if (oldUnsoldEditText.getText().toString().trim().length() < 1)
                    Snackbar.make(scrollView, "Please enter old unsold copies.", Snackbar.LENGTH_SHORT).show();

                else if (supplementReturnEditText.getText().toString().trim().length() < 1)
                    Snackbar.make(scrollView, "Please enter supplement return amount.", Snackbar.LENGTH_SHORT).show();

                else if (Integer.parseInt(supplementReturnEditText.getText().toString()) > total_unsold)
                    Snackbar.make(scrollView, "Supplement return can not be greater than total unsold.", Snackbar.LENGTH_SHORT).show();

                else if (Integer.parseInt(samplingCopiesEditText.getText().toString()) > 0 && selectedSamplingCopiesToArrayList.size() < 1)
                    Snackbar.make(scrollView, "Please select sampling copies to person.", Snackbar.LENGTH_SHORT).show();

                else {
                    try {
                        // Every value goes in as the text shown on screen, including NPS as
                        // computed by the watchers or as loaded, and these keys are what
                        // fillData's pojo reads when the entry is opened again in type 2.
                        JSONObject data = new JSONObject();
                        data.put("supply", supplyTextView.getText().toString());
                        data.put("received", receivedEditText.getText().toString());
                        data.put("fresh_unsold", freshUnsoldEditText.getText().toString());
                        data.put("old_unsold", oldUnsoldEditText.getText().toString());
                        data.put("nps", npsEditText.getText().toString());
                        data.put("supplement_return", supplementReturnEditText.getText().toString());
                        data.put("supplement_shortage", toEditText.getText().toString());
                        data.put("when_time", vanTimeEditText.getText().toString());
                        data.put("sampling_copies", samplingCopiesEditText.getText().toString());
                        // Recipients go in as a JSON array of id strings, which is the form the
                        // type 2 preselect matches against the server's ids.
                        data.put("sampling_copies_to_person", samplingCopiesToArray);

                        Log.e("Final Response", finalResponse.toString());

                        Intent intent = new Intent();
                        // Type 1 takes the edition name and code from the spinner, using the p - 1
                        // mapping; type 2 returns the name and code it received.
                        if (requestType == 1) {
                            intent.putExtra("edition", editionSpinner.getSelectedItem().toString());
                            intent.putExtra("edition_code", editionsArrayList.get(editionSpinner.getSelectedItemPosition() - 1).
                                    getEdition_code());
                        } else {
                            intent.putExtra("edition", editionName);
                            intent.putExtra("edition_code", editionCode);
                        }

                        intent.putExtra("detail_data", data.toString());
                        // Spinner position minus one, which turns the placeholder-based index into
                        // an index into the caller's edition list.
                        intent.putExtra("spinner_position", editionSpinner.getSelectedItemPosition() - 1);
                        intent.putExtra("position", position);
                        // The only place that sets a result: the caller gets RESULT_OK and these
                        // extras only after every check has passed.
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;

            case R.id.samplingCopiesToEditText:
                toggleSamplingCopiesToPopup();
                break;
        }
    }

    /**
     * Lets a tap on the recipient field open the full list without typing, and a second tap close
     * it.
     */
    private void toggleSamplingCopiesToPopup() {
        if (samplingCopiesToEditText.isPopupShowing()) {
            samplingCopiesToEditText.dismissDropDown();
        } else {
            samplingCopiesToEditText.showDropDown();
        }
    }

    /**
     * Clears the figures to zeros, but leaves received blank so the watchers blank NPS, which is
     * then set to "0" explicitly. Chosen recipients must go back to the available list before the
     * selected list is cleared, or they would drop out of the dropdown. The null check covers a
     * reset that runs before the recipient reply has arrived.
     */
    public void resetAll() {
        supplyTextView.setText("0");
        receivedEditText.setText("");
        freshUnsoldEditText.setText("0");
        oldUnsoldEditText.setText("0");
        npsEditText.setText("0");
        toEditText.setText("0");
        supplementReturnEditText.setText("0");
        samplingCopiesEditText.setText("0");
        if (samplingCopiesToArrayList != null) {
            samplingCopiesToArrayList.addAll(selectedSamplingCopiesToArrayList);
            samplingCopiesToArrayAdapter = new ArrayAdapter<>(AddEditionsActivity.this,
                    android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
            samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);
        }
        selectedSamplingCopiesToArrayList.clear();
        samplingCopiesToFlexLayout.removeAllViews();
    }

    /**
     * String replies are not used by this screen; all of its handling is in the JSONObject
     * variant.
     */
    @Override
    public void getJsonFromServer(boolean status, String apiName, String data, String fileName) {

    }

    @Override
    public void getJsonFromServer(boolean status, String apiName, JSONObject data, String file_name) {
        // Nothing is done when status is false, so a failed request leaves the form as it is.
        if (status) {
            if (apiName.equalsIgnoreCase("https://circulation.example/api/get-sampling-copies-to/")) {
                Gson gson = new Gson();
                samplingCopiesToPojo = gson.fromJson(data.toString(), SamplingCopiesToPojo.class);

                // A successful reply replaces the available list and rebuilds the autocomplete
                // adapter over it.
                if (samplingCopiesToPojo.getSuccess()) {
                    samplingCopiesToArrayList = samplingCopiesToPojo.getData();
                    samplingCopiesToArrayAdapter = new ArrayAdapter<>(AddEditionsActivity.this,
                            android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
                    samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);

                    // In type 2, each stored recipient id is matched against the server ids as
                    // strings. A match is copied into the selected list and added as a chip, then
                    // removed from the available list so it is not offered twice.
                    if (requestType == 2) {
                        for (int i = 0; i < detailDataPojo.getSampling_copies_to_person().size(); i++) {
                            for (int j = 0; j < samplingCopiesToArrayList.size(); j++) {
                                if (detailDataPojo.getSampling_copies_to_person().get(i).equalsIgnoreCase("" +
                                        samplingCopiesToArrayList.get(j).getId())) {
                                    SamplingCopiesToPojo.Data dataPojo = new SamplingCopiesToPojo.Data();
                                    dataPojo.setId(samplingCopiesToArrayList.get(j).getId());
                                    dataPojo.setText(samplingCopiesToArrayList.get(j).getText());
                                    selectedSamplingCopiesToArrayList.add(dataPojo);
                                    samplingCopiesToChipCloud.addChip(dataPojo.getText());
                                    samplingCopiesToArrayList.remove(j);
                                }
                            }
                        }
                    }
                }
            } else if (apiName.equalsIgnoreCase("https://circulation.example/api/get-po/")) {
                try {
                    // A failed lookup shows a toast and closes the screen. If an order already
                    // exists, the user is asked whether to update it; otherwise the returned po is
                    // shown as the supply.
                    if (data.getBoolean("success")) {
                        if (data.getBoolean("transaction_exist")) {
                            // The whole reply is passed through the dialog as its response string,
                            // which onAgree then parses to fill the form.
                            CommonMethods.showAlertDialog(this, this, "Update Order",
                                    "Order has already been added. Do you want to update?", this, data.toString(), "");
                        } else {
                            String po = data.getString("po");
                            supplyTextView.setText(po);
                        }
                    } else {
                        Toast.makeText(AddEditionsActivity.this, "Error in fetching order, Please try again.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAgree(DialogInterface dialog, int which, String response, String fileName) {
        Gson gson = new Gson();
        UnsoldAddOrderPojo pojo = gson.fromJson(response, UnsoldAddOrderPojo.class);
        try {
            if (pojo.getSampling_copies_to_person().size() > 0) {
                for (int i = 0; i < pojo.getSampling_copies_to_person().size(); i++) {
                    SamplingCopiesToPojo.Data data = new SamplingCopiesToPojo.Data();
                    data.setId(pojo.getSampling_copies_to_person().get(i).getId());
                    data.setText(pojo.getSampling_copies_to_person().get(i).getText());
                    selectedSamplingCopiesToArrayList.add(data);
                    samplingCopiesToChipCloud.addChip(data.getText());
                    for (int j = 0; j < samplingCopiesToArrayList.size(); j++) {
                        if (data.getId() == samplingCopiesToArrayList.get(j).getId()) {
                            samplingCopiesToArrayList.remove(j);
                        }
                    }
                }
            }

            receivedEditText.setText("" + pojo.getOrder_recieved());
            toEditText.setText("" + pojo.getSupplement_shortage());
            oldUnsoldEditText.setText("" + pojo.getOld_unsold());
            freshUnsoldEditText.setText("" + pojo.getFresh_unsold());
            supplyTextView.setText("" + pojo.getPo());
            // Set after received and both unsold fields, so the stored NPS replaces whatever the
            // watchers worked out from those values.
            npsEditText.setText("" + pojo.getNps());
            supplementReturnEditText.setText("" + pojo.getSupplement_return());
            samplingCopiesEditText.setText("" + pojo.getSampling_copies());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the stored figures into the form. Setting received and the unsold fields fires the
     * NPS watchers, so NPS is set afterwards and the stored value is the one shown. The position
     * argument is not read.
     */
    public void fillData(int position, EditionDetailPojo detailPojo) {
        supplyTextView.setText(detailPojo.getSupply());
        receivedEditText.setText(detailPojo.getReceived());
        freshUnsoldEditText.setText(detailPojo.getFresh_unsold());
        oldUnsoldEditText.setText(detailPojo.getOld_unsold());
        npsEditText.setText(detailPojo.getNps());
        supplementReturnEditText.setText(detailPojo.getSupplement_return());
        toEditText.setText(detailPojo.getSupplement_shortage());
        vanTimeEditText.setText(detailPojo.getWhen_time());
        samplingCopiesEditText.setText(detailPojo.getSampling_copies());
    }
}
