/*
 * Records a door-to-door sales lead, which the user marks as interested, not interested or already
 * a reader, and posts it to the server. onCreate binds the views, wires the chip and spinner
 * listeners, ticks the interested radio button and starts five lookups. Each lookup's reply comes
 * back through the JSONObject form of getJsonFromServer, which picks its branch by comparing the
 * request key with fixed addresses and fills the matching spinner or chip list. Picking a
 * publication starts a scheme lookup for it. The submit button joins the chosen chips into
 * comma-separated strings and runs the checks for the current interest state. submitLead then
 * posts the lead, and the String form of the callback handles the add-lead and OTP replies.
 * Uploaded document ids collected by onDocumentUpload go out with the lead.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.MyDialogFragment;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.pojo.AllowedCompetitionsPojo;
import com.ixrino.circulation.pojo.CityPojo;
import com.ixrino.circulation.pojo.Competition;
import com.ixrino.circulation.pojo.PaymentModesPojo;
import com.ixrino.circulation.pojo.Payment_mode;
import com.ixrino.circulation.pojo.PublicationBySchemePojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.RemarksPojo;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.SchemePojo;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.libaml.android.view.chip.ChipLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for clicks, check changes, spinner selection, server replies and document
 * uploads, so each callback switches on the view id or the request key to find its source.
 */
public class AddNewLeadActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, OnDocumentUpload {

    /**
     * For all four spinners, the submit checks and submitLead treat getSelectedItemPosition() of 0
     * as no choice. City and payment mode are then read from their lists at the position minus
     * one.
     */
    private MaterialSpinner  publicationSpinner, bookingTypeSpinner, paymentModeSpinner,citySpinner;
    private EditText customerNameEditText, mobileEditText, flatNoEditText, blockEditText, localityEditText, pinCodeEditText, amountEditText;
    private EditText landLineEditText, payModeNumberEditText, otpEditText,otpEditTextInterested;
    /**
     * Each chip layout works with two lists: an offered list behind its dropdown adapter and a
     * selected list. Picking an item moves it from offered to selected. Removing a chip moves the
     * entry at the chip's position back, so selected lists are assumed to stay in chip order.
     */
    private ChipLayout remarksChipLayout,  competitionChipLayout, newsPaperChipLayout, schemeChip;
    private CheckBox spotGiftCheckBox,spotGiftInterestedCheckBox;
    private RadioButton interestedRadioButton, notInterestedRadioButton, alreadyReaderRadioButton;
    private Button submitButton, generateOtpButton,generateOtpButtonInterested, uploadDocumentButton;
    private LinearLayout notInterestedLayout, interestedLayout, otpLayout,otpLayoutInterested, alreadyReaderLayout,upLoadedFilesLayout;
    /**
     * Parsed reply of the competition lookup; its competition list becomes the offered list of the
     * competition chips.
     */
    private AllowedCompetitionsPojo allowedCompetition;
    private ArrayList<Competition> competitionsArrayList;
    private ArrayAdapter<Competition> competitionsArrayAdapter;
    private ArrayList<Competition> selectedCompetitionsArrayList = new ArrayList<>();
    private ArrayList<Scheme> selectedSchemesArrayList = new ArrayList<>();
    private ArrayList<Scheme> schemesArrayList = new ArrayList<>();
    /**
     * The offered newspapers are the publication list from the publications reply; the selected
     * ones are sent by name, not id.
     */
    private ArrayList<PublicationScheme> publicationsArrayList, selectedNewsPaperArrayList=new ArrayList<>();
    private ArrayList<CityPojo.City> cityArrayList;
    /**
     * Two separate parses of the same publications reply. The first one's list is changed as
     * newspaper chips are picked and removed. The second feeds the publication spinner and is
     * indexed by onItemSelected, so its positions do not shift when newspapers move.
     */
    private PublicationBySchemePojo allowedPublications,allowedPublications1;
    private ArrayList<RemarksPojo.Remark> remarksArrayList;
    private ArrayAdapter<RemarksPojo.Remark> remarksAdapter;
    private ArrayAdapter<PublicationScheme> publicationsArrayAdapter;
    private ArrayAdapter<Scheme> schemeAdapter;
    private ArrayAdapter<CityPojo.City> cityAdapter;
    private SchemePojo allowedSchemesPojo;
    private CityPojo cityPojo;
    private RemarksPojo remarksPojo;
    /**
     * Form fields of the request being built; generateOTP and submitLead each replace it with a
     * new map.
     */
    private HashMap<String, String> params;
    private String[] paymentModesArray, schemesArray;
    private PaymentModesPojo paymentModesPojo;
    // IS_INTERESTED: 1 = interested, 2 = not interested, 3 = already a reader
    private int IS_INTERESTED=0,totalAmount=0;
    private ScrollView scrollView;
    private Button yesButton;
    /**
     * Ids of uploaded documents, added by onDocumentUpload and wrapped under the key data in
     * documentJsonObject when the lead is submitted.
     */
    private JSONArray docIdJsonArray;
    private JSONObject documentJsonObject;

    /**
     * Remarks picked through remarksChipLayout, paired with remarksArrayList as the offered list.
     */
    private ArrayList<RemarksPojo.Remark> selectedRemarksArrayList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the form first opens, even though text fields are on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.add_new_lead_layout);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("New Lead");
        // The lists are created here, before any reply arrives, so chip callbacks and the submit
        // loops see empty lists rather than null.
        competitionsArrayList = new ArrayList<>();
        publicationsArrayList = new ArrayList<>();
        selectedSchemesArrayList = new ArrayList<>();


        scrollView = findViewById(R.id.scrollView);
        customerNameEditText = findViewById(R.id.nameEditText);
        customerNameEditText.setOnClickListener(this);
        flatNoEditText = findViewById(R.id.flatNoEditText);
        blockEditText = findViewById(R.id.blockEditText);
        localityEditText = findViewById(R.id.localityEditText);
        mobileEditText = findViewById(R.id.mobileNumberEditText);
        landLineEditText = findViewById(R.id.landLineEditText);
        pinCodeEditText = findViewById(R.id.piCodeEditText);
        remarksChipLayout = findViewById(R.id.remarksChipLayout);
        amountEditText = findViewById(R.id.amountEditText);
        publicationSpinner =  findViewById(R.id.publicationSpinner);
        bookingTypeSpinner =  findViewById(R.id.bookingTypeSpinner);
        paymentModeSpinner =  findViewById(R.id.paymentModeSpinner);
        citySpinner =  findViewById(R.id.citySpinner);
        schemeChip = findViewById(R.id.chipText);


        // Scheme chips also keep totalAmount and the amount field in step with the chosen schemes.
        schemeChip.setOnChipItemChangeListener(new ChipLayout.ChipItemChangeListener() {
            @Override
            public void onChipAdded(int position, String text) {

            }

            @Override
            public void onChipRemoved(int position, String text) {
                // The removed scheme is read at the chip position and its amount subtracted before
                // it is dropped from the selected list, because after remove(position) that index
                // points at another scheme or past the end. The adapter is rebuilt so the dropdown
                // offers the scheme again. Any exception, such as a position outside the list, is
                // only printed.
                try {
                    schemesArrayList.add(selectedSchemesArrayList.get(position));
                    totalAmount = totalAmount - selectedSchemesArrayList.get(position).getAmount();
                    amountEditText.setText("" + totalAmount);
                    selectedSchemesArrayList.remove(position);
                    schemeAdapter = new ArrayAdapter<Scheme>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, schemesArrayList);
                    schemeChip.setAdapter(schemeAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        schemeChip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is in the shown (possibly filtered) dropdown, so the scheme is read
                // from it and copied into the chosen list before it is removed from the offered one.
                Scheme scheme = (Scheme) parent.getItemAtPosition(position);
                selectedSchemesArrayList.add(scheme);
                // An empty amount field restarts the total from this scheme's amount instead of
                // adding to the old total. This is what happens after a radio switch clears the
                // field while totalAmount still holds the earlier sum. Example: with 750 stored
                // and a blank field, picking a 200 scheme shows 200.
                if (!amountEditText.getText().toString().equalsIgnoreCase("")) {
                    totalAmount = totalAmount + scheme.getAmount();
                } else {
                    totalAmount = scheme.getAmount();
                }
                amountEditText.setText("" + totalAmount);
                // Removal is by object, so the entry that was clicked is taken out even when the
                // dropdown was filtered.
                schemesArrayList.remove(scheme);
                schemeAdapter = new ArrayAdapter<Scheme>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, schemesArrayList);
                schemeChip.setAdapter(schemeAdapter);

            }
        });

        competitionChipLayout = findViewById(R.id.competitionChipLayout);
        competitionChipLayout.setOnChipItemChangeListener(new ChipLayout.ChipItemChangeListener() {
            @Override
            public void onChipAdded(int position, String text) {

            }

            @Override
            public void onChipRemoved(int position, String text) {
                try {
                    // Reads the competition at the chip position before removing it, then rebuilds
                    // the adapter so it appears in the dropdown again. Failures are printed and
                    // ignored.
                    competitionsArrayList.add(selectedCompetitionsArrayList.get(position));
                    selectedCompetitionsArrayList.remove(position);
                    competitionsArrayAdapter = new ArrayAdapter<Competition>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, competitionsArrayList);
                    competitionChipLayout.setAdapter(competitionsArrayAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        competitionChipLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into the offered competition
                // list, then that entry is moved to the selected list.
                selectedCompetitionsArrayList.add(competitionsArrayList.get(position));
                competitionsArrayList.remove(position);
                competitionsArrayAdapter = new ArrayAdapter<Competition>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, competitionsArrayList);
                competitionChipLayout.setAdapter(competitionsArrayAdapter);
            }
        });

        newsPaperChipLayout = findViewById(R.id.newsPaperChipLayout);
        newsPaperChipLayout.setOnChipItemChangeListener(new ChipLayout.ChipItemChangeListener() {
            @Override
            public void onChipAdded(int position, String text) {

            }

            @Override
            public void onChipRemoved(int position, String text) {

                try {
                    // Moves the newspaper at the chip position back to the offered list; the read
                    // must come before the remove.
                    publicationsArrayList.add(selectedNewsPaperArrayList.get(position));
                    selectedNewsPaperArrayList.remove(position);
                    publicationsArrayAdapter = new ArrayAdapter<PublicationScheme>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, publicationsArrayList);
                    newsPaperChipLayout.setAdapter(publicationsArrayAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        newsPaperChipLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the offered publication list directly; the entry moves to
                // the selected newspapers and the dropdown is rebuilt without it.
                selectedNewsPaperArrayList.add(publicationsArrayList.get(position));
                publicationsArrayList.remove(position);
                publicationsArrayAdapter = new ArrayAdapter<PublicationScheme>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, publicationsArrayList);
                newsPaperChipLayout.setAdapter(publicationsArrayAdapter);
            }
        });

        remarksChipLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Moves the clicked remark from the offered list to the selected one and refreshes
                // the dropdown.
                selectedRemarksArrayList.add(remarksArrayList.get(position));
                remarksArrayList.remove(position);
                remarksAdapter = new ArrayAdapter<RemarksPojo.Remark>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, remarksArrayList);
                remarksChipLayout.setAdapter(remarksAdapter);
            }
        });

        remarksChipLayout.setOnChipItemChangeListener(new ChipLayout.ChipItemChangeListener() {
            @Override
            public void onChipAdded(int position, String text) {
            }

            @Override
            public void onChipRemoved(int position, String text) {
                try {
                    // Returns the remark at the removed chip's position to the offered list; any
                    // exception is printed and ignored.
                    remarksArrayList.add(selectedRemarksArrayList.get(position));
                    selectedRemarksArrayList.remove(position);
                    remarksAdapter = new ArrayAdapter<RemarksPojo.Remark>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, remarksArrayList);
                    remarksChipLayout.setAdapter(remarksAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The activity listens to all three spinners here. Its onItemSelected only acts for the
        // publication spinner, and the booking-type listener is replaced below because an
        // AdapterView holds one selection listener.
        publicationSpinner.setOnItemSelectedListener(this);
        bookingTypeSpinner.setOnItemSelectedListener(this);
        paymentModeSpinner.setOnItemSelectedListener(this);

        payModeNumberEditText =  findViewById(R.id.payModeNoEditText);
        interestedRadioButton =  findViewById(R.id.interestedRadioButton);
        notInterestedRadioButton = findViewById(R.id.notInterestedRadioButton);
        alreadyReaderRadioButton =  findViewById(R.id.alreadyReaderRadioButton);
        notInterestedLayout = findViewById(R.id.notInterestedLayout);
        alreadyReaderLayout =  findViewById(R.id.alreadyReaderLayout);
        interestedLayout =  findViewById(R.id.interestedLayout);
        otpLayout = findViewById(R.id.otpLayout);
        otpLayoutInterested = findViewById(R.id.otpLayoutInterested);
        spotGiftCheckBox = findViewById(R.id.spotGiftCheckBox);
        spotGiftInterestedCheckBox = findViewById(R.id.spotGiftInterestedCheckBox);

        otpEditText =  findViewById(R.id.otpEditText);
        otpEditTextInterested = findViewById(R.id.otpEditTextInterested);
        submitButton =  findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        generateOtpButton =  findViewById(R.id.generateOtpButton);
        generateOtpButtonInterested = findViewById(R.id.generateOtpButtonInterested);
        generateOtpButton.setOnClickListener(this);
        generateOtpButtonInterested.setOnClickListener(this);

        spotGiftCheckBox.setOnCheckedChangeListener(this);
        spotGiftInterestedCheckBox.setOnCheckedChangeListener(this);
        interestedRadioButton.setOnCheckedChangeListener(this);
        notInterestedRadioButton.setOnCheckedChangeListener(this);
        alreadyReaderRadioButton.setOnCheckedChangeListener(this);

        uploadDocumentButton= findViewById(R.id.uploadDocumentButton);
        uploadDocumentButton.setOnClickListener(this);
        upLoadedFilesLayout = findViewById(R.id.uploadedFilesLayout);

        // The document array and its wrapper live for the whole activity, so ids added by
        // onDocumentUpload build up until submit.
        docIdJsonArray = new JSONArray();
        documentJsonObject = new JSONObject();

        // The city choice is only logged here; submitLead reads it later from the spinner
        // position.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("selected position", "" + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bookingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position of -1 is skipped, so only a real entry is logged.
                if (position > -1) {
                    Log.e("Selected position", "" + bookingTypeSpinner.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The radio listeners are registered above, so checking this button runs onCheckedChanged.
        // That sets IS_INTERESTED to 1 and shows the interested section before the user touches
        // anything.
        interestedRadioButton.setChecked(true);

        // The five lookups run independently. Their replies can arrive in any order, and each
        // fills only its own spinner or chip list.
        getAllowedCompetitions();
        getPublications();
        getPaymentModes();
        getCities();
        getRemarks();

    }

    /**
     * Requests the competitions the user may pick; the address is passed both as the request and
     * as the key the reply is matched on.
     */
    public void getAllowedCompetitions() {
        String url = "https://circulation.example/mre/api/get-allowed-competition/";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(url, url, true, false);
    }

    /**
     * Requests the publications; the same reply feeds the newspaper chips and the publication
     * spinner.
     */
    public void getPublications() {
        String url = "https://circulation.example/publication/api/get-allowed-publications-from-schemes/";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(url, url, true, false);
    }

    /**
     * Requests the cities for the city spinner; their ids are sent at submit.
     */
    public void getCities() {
        String url = "https://circulation.example/mre/api/get-allowed-cities/";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(url, url, true, false);
    }

    /**
     * Requests the payment modes; their ids are sent at submit.
     */
    public void getPaymentModes() {
        String url = "https://circulation.example/mre/api/get-allowed-payment-modes/";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(url, url, true, false);
    }

    /**
     * Requests the remark choices for the remarks chips.
     */
    public void getRemarks() {
        String url = "https://circulation.example/mre/api/get-allowed-lead-remarks/";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(url, url, true, false);
    }

    /**
     * Requests the schemes for one publication name, encoded with Uri.encode so spaces and symbols
     * survive in the query. The address without the query is passed first, because that is the
     * text getJsonFromServer compares to pick the scheme branch.
     */
    public void getAllowedSchemes(String publication) {
        String url = "https://circulation.example/mre/api/get-allowed-schemes/?publication=" + Uri.encode(publication);
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer("https://circulation.example/mre/api/get-allowed-schemes/", url, true, false);
    }


    /**
     * Posts the mobile number to the OTP endpoint; the reply is handled by the String form of
     * getJsonFromServer.
     */
    public void generateOTP(String mobile) {
        params = new HashMap<>();
        params.put("mob_num", mobile);
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        String generateOtpUrl = "https://circulation.example/mre/api/generate-otp-for-lead-addition/";
        myJsonRequest.postRequest(generateOtpUrl, generateOtpUrl, true, params, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow arrives as android.R.id.home and closes the form without setting
        // a result.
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

            case R.id.generateOtpButton:
                // Needs at least 10 characters after trimming, but sends the untrimmed text to
                // generateOTP.
                if (mobileEditText.getText().toString().trim().length() < 10) {
                    Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                } else {
                    generateOTP(mobileEditText.getText().toString());
                }
                break;
            case R.id.generateOtpButtonInterested:
                // Same check and request as the other OTP button; both send the same mobile field.
                if (mobileEditText.getText().toString().trim().length() < 10) {
                    Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                } else {
                    generateOTP(mobileEditText.getText().toString());
                }
                break;
            case R.id.submitButton:

                String selectedScheme = "";
                String selectedNewsPaper = "";
                String selectedCompetition = "";
                String selectedReamrks = "";

                // Joins the chosen scheme ids with commas, with no leading comma. Example: ids 4
                // and 9 give "4,9"; an empty list leaves "".
                for (int i = 0; i < selectedSchemesArrayList.size(); i++) {
                    if (selectedScheme.equalsIgnoreCase("")) {
                        selectedScheme = selectedSchemesArrayList.get(i).getId();
                    } else {
                        selectedScheme = selectedScheme + "," + selectedSchemesArrayList.get(i).getId();
                    }
                }
                // Newspapers are joined by name rather than id.
                for (int i = 0; i < selectedNewsPaperArrayList.size(); i++) {
                    if (selectedNewsPaper.equalsIgnoreCase("")) {
                        selectedNewsPaper = selectedNewsPaperArrayList.get(i).getName();
                    } else {
                        selectedNewsPaper = selectedNewsPaper + "," + selectedNewsPaperArrayList.get(i).getName();
                    }
                }
                for (int i = 0; i < selectedCompetitionsArrayList.size(); i++) {
                    if (selectedCompetition.equalsIgnoreCase("")) {
                        selectedCompetition = selectedCompetitionsArrayList.get(i).getId();
                    } else {
                        selectedCompetition = selectedCompetition + "," + selectedCompetitionsArrayList.get(i).getId();
                    }
                }
                // The + "" turns the first remark id into a string so later ids can be appended
                // after commas.
                for (int i = 0; i < selectedRemarksArrayList.size(); i++) {
                    if (selectedReamrks.equalsIgnoreCase("")) {
                        selectedReamrks = selectedRemarksArrayList.get(i).getId()+ "";
                    } else {
                        selectedReamrks = selectedReamrks + "," + selectedRemarksArrayList.get(i).getId();
                    }
                }

                Log.e("Selected Schemes", selectedScheme);
                Log.e("Selected NewsPapers", selectedNewsPaper);
                Log.e("Selected Competitions", selectedCompetition);
                Log.e("Selected Remarks", selectedReamrks);

                // Checks run in order, and the first one that fails shows its toast and stops the
                // submit. A state of 0 cannot normally occur, because onCreate ticks the
                // interested button.
                if (IS_INTERESTED==0) {
                    Toast.makeText(this, "Please choose your interest first.", Toast.LENGTH_SHORT).show();
                }else if (IS_INTERESTED==2) {
                    if (customerNameEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter customer name.", Toast.LENGTH_SHORT).show();
                    }else if (selectedCompetitionsArrayList.size()==0&&selectedNewsPaperArrayList.size()==0) {
                        Toast.makeText(this, "Please select any one from competition and newspaper. ", Toast.LENGTH_SHORT).show();
                    }else if (selectedRemarksArrayList.size()==0) {
                        Toast.makeText(this, "Please select remarks.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        submitLead(selectedCompetition, selectedNewsPaper, selectedScheme, selectedReamrks);
                    }
                }else if (IS_INTERESTED==3) {
                    if (customerNameEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter customer name.", Toast.LENGTH_SHORT).show();
                    }else if (mobileEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter mobile number.", Toast.LENGTH_SHORT).show();
                    }else if (selectedCompetitionsArrayList.size()==0&&selectedNewsPaperArrayList.size()==0) {
                        Toast.makeText(this, "Please select any one from competition and newspaper. ", Toast.LENGTH_SHORT).show();
                    }else if (spotGiftCheckBox.isChecked()&&otpEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter OTP.", Toast.LENGTH_SHORT).show();
                    }

                    else {
                        submitLead(selectedCompetition, selectedNewsPaper, selectedScheme, selectedReamrks);
                    }
                } else if (IS_INTERESTED==1) {
                    if (customerNameEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter customer name.", Toast.LENGTH_SHORT).show();
                    }else if (mobileEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter mobile number.", Toast.LENGTH_SHORT).show();
                    }else if (flatNoEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter flat number.", Toast.LENGTH_SHORT).show();
                    }else if (blockEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter block or street number.", Toast.LENGTH_SHORT).show();
                    }else if (localityEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter locality.", Toast.LENGTH_SHORT).show();
                    }else if (citySpinner.getSelectedItemPosition()==0) {
                        Toast.makeText(this, "Please select city.", Toast.LENGTH_SHORT).show();
                    }else if (pinCodeEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter pincode.", Toast.LENGTH_SHORT).show();
                    } else if (selectedCompetitionsArrayList.size()==0&&selectedNewsPaperArrayList.size()==0) {
                        Toast.makeText(this, "Please select any one from competition and newspaper. ", Toast.LENGTH_SHORT).show();
                    }else if (publicationSpinner.getSelectedItemPosition()==0) {
                        Toast.makeText(this, "Please select publication.", Toast.LENGTH_SHORT).show();
                    }else if (selectedSchemesArrayList.size()==0) {
                        Toast.makeText(this, "Please select schemes.", Toast.LENGTH_SHORT).show();
                    }else if (amountEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                    }else if (bookingTypeSpinner.getSelectedItemPosition()==0) {
                        Toast.makeText(this, "Please select booking type.", Toast.LENGTH_SHORT).show();
                    }else if (paymentModeSpinner.getSelectedItemPosition()==0) {
                        Toast.makeText(this, "Please select payment mode.", Toast.LENGTH_SHORT).show();
                    }else if (payModeNumberEditText.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter paymode number.", Toast.LENGTH_SHORT).show();
                    }else if (otpEditTextInterested.getText().toString().trim().length()<1) {
                        Toast.makeText(this, "Please enter OTP.", Toast.LENGTH_SHORT).show();
                    }

                    else {
                        submitLead(selectedCompetition, selectedNewsPaper, selectedScheme, selectedReamrks);
                    }
                }
                break;


            // Opens the upload dialog; its result comes back through onDocumentUpload.
            case R.id.uploadDocumentButton:
                MyDialogFragment myDialogFragment = new MyDialogFragment();
                myDialogFragment.show(getSupportFragmentManager(), "");

                break;

        }
    }

    public void submitLead(String selectedCompetition, String selectedNewsPaper, String selectedScheme, String selectedReamrks) {

        try {
            // put replaces the data key, so submitting again sends the current id list once and
            // does not nest or repeat it.
            documentJsonObject.put("data",docIdJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = new HashMap<>();
        params.put("is_interested", "" + IS_INTERESTED);
        params.put("channel", "Android App");
        params.put("customer_name", customerNameEditText.getText().toString());
        params.put("mob", mobileEditText.getText().toString());
        params.put("landline", landLineEditText.getText().toString());
        params.put("flat_no", flatNoEditText.getText().toString());
        params.put("block_or_street", blockEditText.getText().toString());
        params.put("locality", localityEditText.getText().toString());
        // City position 0 sends an empty value. Otherwise the id comes from the city list at the
        // position minus one; for example, position 3 sends the id of the third city in the list.
        if (citySpinner.getSelectedItemPosition()==0) {
            params.put("city", "");
        }else {
            params.put("city", cityPojo.getCities().get(citySpinner.getSelectedItemPosition()-1).getId()+"");
        }
        params.put("pin_code", pinCodeEditText.getText().toString());

        params.put("current_news_paper_competition", selectedCompetition);
        params.put("current_news_paper_ht", selectedNewsPaper);
        params.put("schemes", selectedScheme);
        params.put("amount", amountEditText.getText().toString());
        // The booking type is sent as the spinner position number itself, not as an item id or
        // label.
        if (bookingTypeSpinner.getSelectedItemPosition()==0) {
            params.put("type_of_booking", "");
        }else {
            params.put("type_of_booking", bookingTypeSpinner.getSelectedItemPosition() + "");
        }
        if (paymentModeSpinner.getSelectedItemPosition()==0) {
            params.put("payment_mode", "");
        }else {
            // The payment mode id is read from the parsed list at the position minus one, like the
            // city.
            params.put("payment_mode", paymentModesPojo.getPayment_modes().get(paymentModeSpinner.getSelectedItemPosition() - 1).getId() + "");
        }
        params.put("payment_mode_no", payModeNumberEditText.getText().toString());

        // The spot gift flag comes from the checkbox of the chosen state. A not-interested lead
        // sends no spot gift key at all.
        if (IS_INTERESTED==1) {
            if (spotGiftInterestedCheckBox.isChecked()) {
                params.put("is_spot_or_gift", "yes");
            } else {
                params.put("is_spot_or_gift", "no");
            }
        }else if (IS_INTERESTED==3){
            if (spotGiftCheckBox.isChecked()) {
                params.put("is_spot_or_gift", "yes");
            } else {
                params.put("is_spot_or_gift", "no");
            }
        }

        params.put("remarks", selectedReamrks);
        // The OTP comes from the field of the chosen state; not-interested leads send none.
        if (IS_INTERESTED==1) {
            params.put("otp", otpEditTextInterested.getText().toString());
        }else if (IS_INTERESTED==3){
            params.put("otp", otpEditText.getText().toString());
        }


       // Sent as a JSON string of the form {"data":[ids...]}; it is {"data":[]} when nothing was
       // uploaded.
       params.put("documents_uploaded", documentJsonObject.toString());

        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        String leadAdditionUrl = "https://circulation.example/mre/api/add-lead/";
        myJsonRequest.postRequest(leadAdditionUrl, leadAdditionUrl, true, params, "");
    }

    /**
     * Handles replies parsed as JSON objects, picking the branch by case-insensitive comparison
     * with the request key. Lists are replaced only when the parsed object reports success, so a
     * failed or unsuccessful lookup leaves the old list in place without telling the user.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String error) {
        if (success) {
            if (url.equalsIgnoreCase("https://circulation.example/mre/api/get-allowed-competition/")) {
                allowedCompetition = new Gson().fromJson(jsonObject.toString(), AllowedCompetitionsPojo.class);
                if (allowedCompetition.isSuccess()) {
                    // Takes the parsed list as the offered competitions, so later picks and chip
                    // removals change this list.
                    competitionsArrayList = allowedCompetition.getCompetitions();
                    competitionsArrayAdapter = new ArrayAdapter<Competition>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, competitionsArrayList);
                    competitionChipLayout.setAdapter(competitionsArrayAdapter);
                }
            } else if (url.equalsIgnoreCase("https://circulation.example/publication/api/get-allowed-publications-from-schemes/")) {
                // The reply is parsed twice so the newspaper chips and the publication spinner
                // hold separate list objects; see the allowedPublications field.
                Gson gson = new Gson();
                allowedPublications = gson.fromJson(jsonObject.toString(), PublicationBySchemePojo.class);
                allowedPublications1 = gson.fromJson(jsonObject.toString(), PublicationBySchemePojo.class);
                if (allowedPublications.isSuccess()) {
                    publicationsArrayList = allowedPublications.getPublications();
                    publicationsArrayAdapter = new ArrayAdapter<PublicationScheme>(AddNewLeadActivity.this, android.R.layout.simple_list_item_1, publicationsArrayList);
                    newsPaperChipLayout.setAdapter(publicationsArrayAdapter);
                    ArrayAdapter<PublicationScheme> dataAdapter = new ArrayAdapter<PublicationScheme>(this,
                            android.R.layout.simple_spinner_item, allowedPublications1.getPublications());
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    publicationSpinner.setAdapter(dataAdapter);

                }
            } else if (url.equalsIgnoreCase("https://circulation.example/mre/api/get-allowed-payment-modes/")) {
                // The parsed object is kept because submitLead reads payment mode ids from it by
                // spinner position.
                paymentModesPojo = new Gson().fromJson(jsonObject.toString(), PaymentModesPojo.class);
                if (paymentModesPojo.isSuccess()) {
                    ArrayAdapter<Payment_mode> dataAdapter = new ArrayAdapter<Payment_mode>(this,
                            android.R.layout.simple_spinner_item, paymentModesPojo.getPayment_modes());
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(dataAdapter);
                }
            }
            else if (url.equalsIgnoreCase("https://circulation.example/mre/api/get-allowed-schemes/")) {
                // Replaces the offered scheme list with the one for the current publication. Chips
                // already chosen and totalAmount are left as they are.
                allowedSchemesPojo = new Gson().fromJson(jsonObject.toString(), SchemePojo.class);
                if (allowedSchemesPojo.isSuccess()) {
                    schemesArrayList = allowedSchemesPojo.getSchemes();
                    schemeAdapter = new ArrayAdapter<Scheme>(this, android.R.layout.simple_list_item_1, schemesArrayList);
                    schemeChip.setAdapter(schemeAdapter);

                }
            } else if (url.equalsIgnoreCase("https://circulation.example/mre/api/get-allowed-cities/")) {
                // The parsed object is kept so submitLead can map the city spinner position back
                // to a city id.
                cityPojo = new Gson().fromJson(jsonObject.toString(), CityPojo.class);
                if (cityPojo.isSuccess()) {
                    cityArrayList = cityPojo.getCities();

                    cityAdapter = new ArrayAdapter<CityPojo.City>(this, android.R.layout.simple_spinner_item, cityArrayList);
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    citySpinner.setAdapter(cityAdapter);

                }
            } else if (url.equalsIgnoreCase("https://circulation.example/mre/api/get-allowed-lead-remarks/")) {
                // The parsed remarks become the offered list; picked ones move to
                // selectedRemarksArrayList.
                remarksPojo = new Gson().fromJson(jsonObject.toString(), RemarksPojo.class);
                if (remarksPojo.isSuccess()) {
                    remarksArrayList = remarksPojo.getRemarks();

                    remarksAdapter = new ArrayAdapter<RemarksPojo.Remark>(this, android.R.layout.simple_list_item_1, remarksArrayList);
                    remarksChipLayout.setAdapter(remarksAdapter);

                }
            }
        }
    }

    /**
     * Handles replies that arrive as raw strings, which are the lead post and the OTP request.
     * JSON errors, such as a missing success, msg or error key, are printed and leave the form
     * open.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String jsonObject, String error) {
        if (success) {
            if (url.equalsIgnoreCase("https://circulation.example/mre/api/add-lead/")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject);
                    // On success, the server message is shown, RESULT_OK is returned to the caller
                    // and the form closes. Otherwise the server's error text is shown and the user
                    // can correct and submit again.
                    if (jsonObject1.getBoolean("success")) {
                        Toast.makeText(this, jsonObject1.getString("msg"), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        Toast.makeText(this, jsonObject1.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.equalsIgnoreCase("https://circulation.example/mre/api/generate-otp-for-lead-addition/")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject);
                    // Only confirms that the code was sent; the user types the OTP into the field
                    // of the current state.
                    if (jsonObject1.getBoolean("success")) {
                        Toast.makeText(this, "OTP sent successfully.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, jsonObject1.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each radio case acts only when its button becomes checked, so the unchecking callback of
        // the button that was on does nothing. The three states show one section each and clear
        // the inputs that belong to the other states.
        switch (buttonView.getId()) {
            case R.id.alreadyReaderRadioButton:
                if (isChecked) {
                    notInterestedLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                    alreadyReaderLayout.setVisibility(View.VISIBLE);
                    interestedLayout.setVisibility(View.GONE);
                    // Switching to already reader clears the interested inputs and the remarks.
                    // totalAmount is not reset, but the cleared amount field makes the next scheme
                    // pick start the total afresh.
                    IS_INTERESTED=3;

                    publicationSpinner.setSelection(0);
                    schemeChip.removeAllChips();
                    selectedSchemesArrayList.clear();

                    if (amountEditText.length()>0)
                    amountEditText.getText().clear();
                    if (payModeNumberEditText.length()>0)
                    payModeNumberEditText.getText().clear();

                    bookingTypeSpinner.setSelection(0);
                    paymentModeSpinner.setSelection(0);

                    spotGiftInterestedCheckBox.setChecked(false);
                    if (otpEditTextInterested.length()>0)
                    otpEditTextInterested.getText().clear();
                    remarksChipLayout.removeAllChips();
                    selectedRemarksArrayList.clear();

                    // The scroll is posted so it runs after this callback returns and the newly
                    // shown section has been laid out.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.notInterestedRadioButton:
                if (isChecked) {

                    notInterestedLayout.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    alreadyReaderLayout.setVisibility(View.GONE);
                    interestedLayout.setVisibility(View.GONE);
                    // Not interested keeps the remarks, since that state requires them, and clears
                    // the interested inputs and the already-reader gift and OTP.
                    IS_INTERESTED=2;

                    publicationSpinner.setSelection(0);
                    schemeChip.removeAllChips();
                    selectedSchemesArrayList.clear();

                    if (amountEditText.length()>0)
                        amountEditText.getText().clear();
                    if (payModeNumberEditText.length()>0)
                        payModeNumberEditText.getText().clear();

                    bookingTypeSpinner.setSelection(0);
                    paymentModeSpinner.setSelection(0);

                    spotGiftInterestedCheckBox.setChecked(false);
                    if (otpEditTextInterested.length()>0)
                        otpEditTextInterested.getText().clear();

                    spotGiftCheckBox.setChecked(false);
                    if (otpEditText.length()>0)
                        otpEditText.getText().clear();

                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.interestedRadioButton:
                if (isChecked) {
                    notInterestedLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                    alreadyReaderLayout.setVisibility(View.GONE);
                    interestedLayout.setVisibility(View.VISIBLE);
                    // Interested clears the chosen remarks and the already-reader spot gift and
                    // OTP. Address and contact fields stay as typed.
                    IS_INTERESTED=1;

                    remarksChipLayout.removeAllChips();
                    selectedRemarksArrayList.clear();

                    spotGiftCheckBox.setChecked(false);
                    if (otpEditText.length()>0)
                    otpEditText.getText().clear();
                }
                break;
            // Only the already-reader spot gift box toggles its OTP section; the interested box
            // has no case here and only its checked state is read at submit.
            case R.id.spotGiftCheckBox:
                if (isChecked) {
                    otpLayout.setVisibility(View.VISIBLE);
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    otpLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the publication spinner is handled; other spinners routed here do nothing.
        switch (parent.getId()) {
            case R.id.publicationSpinner:
                // The position indexes the second parse of the publication list directly, and -1
                // is skipped. The name at that position is sent to the scheme lookup.
                if (position > -1) {
                    getAllowedSchemes(allowedPublications1.getPublications().get(position).getName());
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDocumentUpload(final String fileName, final String docId, final String documentType) {
        Log.e("uploaded file", "Document uploaded -- " + fileName + "---" + docId + "--" + documentType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddNewLeadActivity.this, "Document uploaded ---" + fileName + "---" + docId, Toast.LENGTH_SHORT).show();
                // Inflated with no parent and added to the uploaded files layout; rows are only
                // ever added, and the same document reported twice shows and sends twice.
                View view = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                TextView documentTypeTxt = view.findViewById(R.id.documentTypeText);
                TextView documentNameTxt = view.findViewById(R.id.documentName);
                documentTypeTxt.setText(documentType);
                documentNameTxt.setText(fileName);
                upLoadedFilesLayout.addView(view);
                docIdJsonArray.put(docId);
            }
        });
    }
}
