/*
 * Collects one day's supply and unsold figures for a chosen agency, centre, publication and
 * edition, and submits them as an order. onCreate wires the views, then requests agencies, remarks
 * and sampling recipients. Each spinner choice clears the lower spinners and the form through
 * resetAll and requests the next list. Once a date is set, the edition choice requests the supply
 * figure. Responses come back through the two getJsonFromServer overloads, matched on the request
 * URL, and fill spinners and lists held in fields. If an order already exists, onAgree loads it
 * into the form after the user agrees; submit validates, builds a Transaction, and postSubmitOrder
 * either posts it or stores it locally when offline.
 */
package com.ixrino.circulation;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ixrino.circulation.db.DatabaseManager;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.pojo.CentreFilterPojo;
import com.ixrino.circulation.pojo.EditionPojo;
import com.ixrino.circulation.pojo.FilterPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.PublicationEditionPojo;
import com.ixrino.circulation.pojo.SamplingCopiesToPojo;
import com.ixrino.circulation.pojo.Transaction;
import com.ixrino.circulation.pojo.UnsoldAddOrderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.ConnectionDetector;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import eu.fiskur.chipcloud.ChipCloud;
import eu.fiskur.chipcloud.ChipCloudConfig;
import eu.fiskur.chipcloud.ChipDeletedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the date field, submit, cancel and sampling field. It also
 * receives every server response, through both MyJsonRequest callbacks, and handles the OK button
 * of the update-order dialog through OnAlertOk.
 */
public class AddSupplyOrUnsoldActivity extends AppCompatActivity implements View.OnClickListener,
        MyJsonRequest.OnServerResponse,
        OnAlertOk {

    private static final String TAG = AddSupplyOrUnsoldActivity.class.getSimpleName();
    private static final int REQUEST_CHECK_SETTINGS = 2000;

    // Request URLs, also used as response tags
    private static final String BASE_URL = "https://circulation.example/api/";
    private static final String GET_FILTERS = BASE_URL + "get-filters";
    private static final String GET_CENTERS = BASE_URL + "get-centre";
    private static final String GET_PUB_EDITION = BASE_URL + "get-publications";
    private static final String GET_EDITION = BASE_URL + "get-editions/";
    private static final String GET_PURCHASE_ORDER = BASE_URL + "get-po/";
    private static final String GET_REMARKS = BASE_URL + "get-remarks/";
    private static final String GET_SAMPLING_COPIES_TO = BASE_URL + "get-sampling-copies-to/";
    private static final String POST_ADD_ORDER = BASE_URL + "add-order/";

    /**
     * Numeric fields hold plain text. They are parsed with Integer.parseInt only where a sum or
     * comparison is needed, and are otherwise sent as typed.
     */
    private EditText dateEditText, supplementReturnEditText, samplingCopiesEditText, receivedEditText, freshUnsoldEditText, oldUnsoldEditText, npsEditText, toEditText, vanTimeEditText;
    private Button submitButton, cancelButton;
    private ScrollView scrollView;
    private TextView supplyTextView;
    private DatePickerDialog datePickerDialog;
    private Spinner agentSpinner, centreSpinner, publicationSpinner, editionSpinner;
    /**
     * Kept so that picking a new date can attach the agency list again without a new request. It
     * stays null until the agency reply arrives, which the date handler checks.
     */
    private ArrayAdapter<String> spinnerArrayAdapter;
    private SimpleDateFormat dateFormatter, dateFormatter1;
    /**
     * Parsed replies behind the four spinners. Each spinner list starts with a placeholder at
     * position 0, so spinner position p maps to element p - 1 of the matching pojo list.
     */
    private FilterPojo filterPojo;
    /**
     * Label arrays shown by the spinners, each one longer than its pojo list because of the
     * placeholder at index 0.
     */
    private String[] agencyArray, centreArray, publicationArray, editionArray;
    private CentreFilterPojo centerFilterPojo;
    private PublicationEditionPojo pubEditionPojo;
    private EditionPojo editionPojo;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private double latitude, longitude;
    private String currentAddress = "";
    private Calendar calendar;
    private int day, month, year;
    private TimePickerDialog mTimePicker;
    private String loginResponse;
    private LoginPojo loginPojo;
    private PrefManager prefManager;

    private AutoCompleteTextView selectedRemarksEditText, samplingCopiesToEditText;
    private FlexboxLayout remarksFlexLayout, samplingCopiesToFlexLayout;
    private ChipCloud remarksChipCloud, samplingCopiesToChipCloud;
    private ChipCloudConfig chipcloudConfig;
    /**
     * remarksArrayList holds the remarks still offered as suggestions and stays null until the
     * remarks reply arrives. selectedRemarksArrayList holds the chosen remarks in the order their
     * chips were added, so a chip's index is also its index in this list.
     */
    private ArrayList<String> remarksArrayList, selectedRemarksArrayList = new ArrayList<String>();
    private ArrayAdapter<String> remarksListAdapter;
    private ArrayAdapter<SamplingCopiesToPojo.Data> samplingCopiesToArrayAdapter;
    private SamplingCopiesToPojo samplingCopiesToPojo;
    /**
     * Same split for sampling recipients: the available list is replaced by the server list when
     * it arrives, and the selected list follows chip order.
     */
    private List<SamplingCopiesToPojo.Data> samplingCopiesToArrayList = new ArrayList<SamplingCopiesToPojo.Data>(), selectedSamplingCopiesToArrayList = new ArrayList<>();
    private DatabaseManager dbManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen first opens, even though text fields are
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.add_supply_unsold_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Add Supply & Unsold");

        // Logs the row count that the shared local adapter reports, the same adapter that stores
        // offline orders in postSubmitOrder.
        Log.e("DB Count", "" + AppController.newDBAdapter.getCount());

        prefManager = new PrefManager(this);
        loginResponse = prefManager.getLoginResponse();
        // The saved login JSON supplies the user name that is sent with the agency, centre and
        // add-order requests.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);

        dbManager = new DatabaseManager(this);

        // The calendar is in the device zone, so day, month and year hold the local date, and the
        // date picker opens on that date.
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The date field shows dd/MM/yyyy. Later calls convert that text back to yyyy-MM-dd with
        // CommonMethods.getFormattedDate before sending it.
        dateFormatter1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        dateFormatter1.format(calendar.getTime());

        // One config is shared by both chip clouds: multi-select, coloured checked and unchecked
        // chips, and a close icon. Tapping the close icon fires the delete listeners set below.
        chipcloudConfig = new ChipCloudConfig()
                .selectMode(ChipCloud.SelectMode.multi)
                .checkedChipColor(Color.parseColor("#ddaa00"))
                .checkedTextColor(Color.parseColor("#ffffff"))
                .uncheckedChipColor(Color.parseColor("#e0e0e0"))
                .uncheckedTextColor(Color.parseColor("#000000"))
                .showClose(Color.parseColor("#a6a6a6"), 500);

        selectedRemarksEditText = findViewById(R.id.selectedRemarksEditText);

        dateEditText = findViewById(R.id.dateEditText);

        supplyTextView = findViewById(R.id.supplyValueTextView);
        receivedEditText = findViewById(R.id.receivedValueEditText);
        freshUnsoldEditText = findViewById(R.id.freshUnsoldValueEditText);
        oldUnsoldEditText = findViewById(R.id.oldUnsoldValueEditText);
        npsEditText = findViewById(R.id.npsValueEditText);
        toEditText = findViewById(R.id.toValueEditText);
        vanTimeEditText = findViewById(R.id.vanTimeEditText);
        supplementReturnEditText = findViewById(R.id.supplementReturnEditText);
        samplingCopiesEditText = findViewById(R.id.samplingCopiesEditText);


        agentSpinner = findViewById(R.id.agentSpinnner);
        centreSpinner = findViewById(R.id.centreSpinner);
        publicationSpinner = findViewById(R.id.publicationSpinnner);
        editionSpinner = findViewById(R.id.editionSpinner);
        scrollView = findViewById(R.id.scrollView);
        submitButton = findViewById(R.id.submitButton);
        cancelButton = findViewById(R.id.cancelButton);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dateEditText.setOnClickListener(this);


        samplingCopiesToEditText = findViewById(R.id.samplingCopiesToEditText);
        samplingCopiesToFlexLayout = findViewById(R.id.samplingCopiesToFlexLayout);
        // The chip cloud draws its chips into this flex layout, which is why resetAll clears chips
        // by removing the layout's views.
        samplingCopiesToChipCloud = new ChipCloud(this, samplingCopiesToFlexLayout, chipcloudConfig);

        samplingCopiesToEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick moves from the available list to the selected list, and the adapter is
                // rebuilt over the shrunken list. The same recipient is then no longer suggested
                // and can't be added twice. The text is cleared so the next search starts empty.
                SamplingCopiesToPojo.Data picked = (SamplingCopiesToPojo.Data) parent.getItemAtPosition(position);
                samplingCopiesToChipCloud.addChip(picked.getText());
                selectedSamplingCopiesToArrayList.add(picked);
                samplingCopiesToArrayList.remove(picked);
                samplingCopiesToEditText.setText("");
                samplingCopiesToArrayAdapter = new ArrayAdapter<SamplingCopiesToPojo.Data>(AddSupplyOrUnsoldActivity.this, android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
                samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);

            }
        });

        samplingCopiesToChipCloud.setDeleteListener(new ChipDeletedListener() {
            @Override
            public void chipDeleted(int i, String s) {
                // The deleted chip's index is used as an index into the selected list, which is
                // filled in the order the chips are added. The item is read and returned to the
                // suggestions before it is removed, so the correct entry moves back.
                samplingCopiesToArrayList.add(selectedSamplingCopiesToArrayList.get(i));
                selectedSamplingCopiesToArrayList.remove(i);
                samplingCopiesToArrayAdapter = new ArrayAdapter<SamplingCopiesToPojo.Data>(AddSupplyOrUnsoldActivity.this, android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
                samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);
            }
        });

        // A tap goes through onClick, which toggles the full recipient list without any typing.
        samplingCopiesToEditText.setOnClickListener(this);

        remarksFlexLayout = findViewById(R.id.remarksFlexLayout);
        remarksChipCloud = new ChipCloud(this, remarksFlexLayout, chipcloudConfig);

        selectedRemarksEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same move-and-rebuild pattern as the recipient field, here with remark strings:
                // the picked remark becomes a chip and leaves the suggestions.
                String picked = (String) parent.getItemAtPosition(position);
                remarksChipCloud.addChip(picked);
                selectedRemarksEditText.setText("");
                selectedRemarksArrayList.add(picked);
                remarksArrayList.remove(picked);
                remarksListAdapter = new ArrayAdapter<String>(AddSupplyOrUnsoldActivity.this, android.R.layout.simple_list_item_1, remarksArrayList);
                selectedRemarksEditText.setAdapter(remarksListAdapter);
            }
        });

        remarksChipCloud.setDeleteListener(new ChipDeletedListener() {
            @Override
            public void chipDeleted(int i, String s) {
                // A deleted remark chip returns its remark to the suggestions by the same index
                // rule as the recipient chips.
                remarksArrayList.add(selectedRemarksArrayList.get(i));
                selectedRemarksArrayList.remove(i);
                remarksListAdapter = new ArrayAdapter<String>(AddSupplyOrUnsoldActivity.this, android.R.layout.simple_list_item_1, remarksArrayList);
                selectedRemarksEditText.setAdapter(remarksListAdapter);
            }
        });

        // A tap opens or closes the whole remark list, so a remark can be chosen without typing.
        selectedRemarksEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRemarksPopup();
            }
        });
        vanTimeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the keyboard first so it does not cover the time dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(vanTimeEditText.getWindowToken(), 0);
                // Process to get Current Time
                final Calendar c = Calendar.getInstance();
                // The dialog opens on the current hour and minute, and the final true argument
                // puts it in 24-hour mode.
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                mTimePicker = new TimePickerDialog(AddSupplyOrUnsoldActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                final String hour;

                                // Pads hour and minute to two digits and fixes seconds at zero, so
                                // 7:05 becomes "07:05:00".
                                if (hourOfDay < 10) {
                                    hour = "0" + hourOfDay;
                                } else {
                                    hour = "" + hourOfDay;
                                }
                                String min;

                                if (minute < 10)
                                    min = "0" + minute;
                                else
                                    min = String.valueOf(minute);

                                vanTimeEditText.setText(hour + ":" + min +":00");
                            }
                        }, mHour, mMinute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();


            }
        });


        // The three watchers on received, fresh unsold and old unsold each recompute NPS on every
        // edit. NPS stays in step whichever of the three fields changes last.
        freshUnsoldEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!freshUnsoldEditText.getText().toString().equalsIgnoreCase("") && !oldUnsoldEditText.getText().toString().equalsIgnoreCase("") && !receivedEditText.getText().toString().equalsIgnoreCase("")) {
                        int freshUnsold = Integer.parseInt(freshUnsoldEditText.getText().toString());
                        int oldUnsold = Integer.parseInt(oldUnsoldEditText.getText().toString());
                        int received = Integer.parseInt(receivedEditText.getText().toString());
                        // NPS is received minus fresh unsold minus old unsold; for example 100
                        // received, 10 fresh and 5 old give 85. It is only computed when received
                        // and both unsold fields are non-empty, otherwise it is blanked.
                        npsEditText.setText("" + (received - freshUnsold - oldUnsold));
                    } else npsEditText.setText("");
                } catch (NumberFormatException e) {
                    // Text that does not parse as an int, such as a lone minus sign or a number
                    // past the int range, clears this field. Clearing fires this watcher again
                    // with an empty field, which blanks NPS.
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
                    if (!freshUnsoldEditText.getText().toString().equalsIgnoreCase("") && !oldUnsoldEditText.getText().toString().equalsIgnoreCase("") && !receivedEditText.getText().toString().equalsIgnoreCase("")) {
                        int freshUnsold = Integer.parseInt(freshUnsoldEditText.getText().toString());
                        int oldUnsold = Integer.parseInt(oldUnsoldEditText.getText().toString());
                        int received = Integer.parseInt(receivedEditText.getText().toString());
                        npsEditText.setText("" + (received - freshUnsold - oldUnsold));
                    } else npsEditText.setText("");
                } catch (NumberFormatException e) {
                    // Same recovery for old unsold: the bad text is cleared, and the refired
                    // watcher blanks NPS.
                    oldUnsoldEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        receivedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!freshUnsoldEditText.getText().toString().equalsIgnoreCase("") && !oldUnsoldEditText.getText().toString().equalsIgnoreCase("") && !receivedEditText.getText().toString().equalsIgnoreCase("")) {
                        int freshUnsold = Integer.parseInt(freshUnsoldEditText.getText().toString());
                        int oldUnsold = Integer.parseInt(oldUnsoldEditText.getText().toString());
                        int received = Integer.parseInt(receivedEditText.getText().toString());
                        npsEditText.setText("" + (received - freshUnsold - oldUnsold));
                    } else npsEditText.setText("");
                } catch (NumberFormatException e) {
                    // Unlike the two unsold fields, a bad received value stays in place, and only
                    // NPS is blanked.
                    npsEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Picking any agency, including the placeholder, clears the lower spinners and the form.
        // Only a real agency, at list index i - 1, requests its centres.
        agentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                centreSpinner.setSelection(0);
                centreSpinner.setAdapter(null);
                publicationSpinner.setSelection(0);
                publicationSpinner.setAdapter(null);
                editionSpinner.setSelection(0);
                editionSpinner.setAdapter(null);
                resetAll();
                if (i > 0) {
                    getCentres(filterPojo.getAgency().get(i - 1).getAgecny_code());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A centre choice clears publication and edition and resets the form. A real centre
        // requests its publications by drop point.
        centreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                publicationSpinner.setSelection(0);
                publicationSpinner.setAdapter(null);
                editionSpinner.setSelection(0);
                editionSpinner.setAdapter(null);
                resetAll();
                if (i > 0) {
                    getPubEdition(centerFilterPojo.getCentre().get(i - 1).getDrop_point());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A publication choice clears the edition spinner and the form before requesting that
        // publication's editions.
        publicationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                editionSpinner.setSelection(0);
                editionSpinner.setAdapter(null);
                resetAll();
                if (i > 0)
                    getEdition(pubEditionPojo.getPublications().get(i - 1).getPublication_name(), centerFilterPojo.getCentre().get(centreSpinner.getSelectedItemPosition() - 1).getDrop_point());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        editionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                resetAll();
                // The supply figure is fetched only once both a real edition and a date are
                // chosen. Drop point, agency code and edition code are read from the current
                // spinner positions, and the date is converted to yyyy-MM-dd.
                if (i > 0 && !dateEditText.getText().toString().equalsIgnoreCase("")) {
                    String drop = centerFilterPojo.getCentre().get(centreSpinner.getSelectedItemPosition() - 1).getDrop_point();
                    String agency = filterPojo.getAgency().get(agentSpinner.getSelectedItemPosition() - 1).getAgecny_code();
                    String edition = editionPojo.getEdition().get(editionSpinner.getSelectedItemPosition() - 1).getEdition_code();
                    getSupply(drop, CommonMethods.getFormattedDate(dateEditText.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd"), agency, edition);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The three starting requests are independent, and their replies may arrive in any order
        // through the response callbacks.
        getAgency();
        getRemarks();
        getSamplingCopiesTo();

    }

    public void getAgency() {
        // The request tag is the bare URL, while the fetched URL carries the query, so the reply
        // is matched on the tag alone.
        String params = "?user=" + loginPojo.getUser_name();
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(GET_FILTERS, GET_FILTERS + "" + params, true, false);

    }

    public void getCentres(String agency) {
        String params = "?user=" + loginPojo.getUser_name() + "&agency=" + agency + "&page=true";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(GET_CENTERS, GET_CENTERS + "" + params, true, false);

    }

    public void getPubEdition(String centreDrop) {
        String params = "?centre=" + centreDrop;
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(GET_PUB_EDITION, GET_PUB_EDITION + "" + params, true, false);
    }

    public void getEdition(String pubName, String centreDrop) {
        // The publication name is URL-encoded because it may contain spaces or symbols; the centre
        // code is appended as it is.
        String params = "?publications=" + Uri.encode(pubName) + "&centre=" + centreDrop;
        System.out.println("---------------------->>>>" + GET_EDITION + "" + params);
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(GET_EDITION, GET_EDITION + "" + params, true, false);
    }

    /**
     * The reply decides whether the form shows a fresh supply figure or offers to load an existing
     * order for the same centre, day, agency and edition.
     */
    public void getSupply(String drop_point, String date, String agency, String edition) {
        String params = "?centre=" + drop_point + "&day=" + date + "&agency=" + agency + "&edition=" + edition;
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(GET_PURCHASE_ORDER, GET_PURCHASE_ORDER + "" + params, true, false);
    }

    public void getRemarks() {
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // Remarks come back as a bare JSON array, so a string request is used, and the reply lands
        // in the String overload of getJsonFromServer.
        myJsonRequest.getStringRequest(GET_REMARKS, GET_REMARKS, false);
    }

    public void getSamplingCopiesTo() {
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // The recipient reply is an object with a success flag and a data list, parsed in the
        // JSONObject overload.
        myJsonRequest.getJsonFromServer(GET_SAMPLING_COPIES_TO, GET_SAMPLING_COPIES_TO, true, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide-out animation as the toolbar back arrow.
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Holds the form of the last submitted order; each call to postSubmitOrder replaces it.
     */
    private HashMap<String, String> params;


    /**
     * Builds the add-order form from the transaction. Latitude, longitude and address are taken
     * from CommonMethods rather than from the transaction's own location fields.
     */
    public void postSubmitOrder(Transaction transaction) {
        params = new HashMap<>();
        params.put("user", loginPojo.getUser_name());
        params.put("order_date", transaction.getDay());
        params.put("centre", transaction.getCentre());
        params.put("agency", transaction.getAgency());
        params.put("publication", transaction.getPublication());
        params.put("edition", transaction.getEdition());
        params.put("supply", transaction.getOrder_supplied());
        params.put("received", transaction.getOrder_recieved());
        params.put("fresh_unsold", transaction.getFresh_unsold());
        params.put("old_unsold", transaction.getOld_unsold());
        params.put("nps", transaction.getNps());
        params.put("supplement_return", transaction.getSupplementReturn());
        params.put("supplement_shortage", transaction.getSupplementShortage());
        params.put("when_time", transaction.getVan_time());
        params.put("sampling_copies", transaction.getSamplingCopies());
        params.put("sampling_copies_to_person", transaction.getSamplingCopiesTo());
        params.put("lat", "" + CommonMethods.getLat());
        params.put("lng", "" + CommonMethods.getLng());
        params.put("address", CommonMethods.getAddress());
        params.put("remarks", transaction.getRemarks());

        // Offline, the order is kept in the local add_order table, which MainActivity.checkDB()
        // sends once the app is online again.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
            myJsonRequest.postRequest(POST_ADD_ORDER, POST_ADD_ORDER, true, params, "");
        } else {
            // The stored copy gets the same location values as the online form, overwriting those
            // set on the transaction at submit.
            transaction.setLatitude(params.get("lat"));
            transaction.setLongitude(params.get("lng"));
            transaction.setCurrentAddress(params.get("address"));
            AppController.newDBAdapter.insertRowTopic(transaction);
            Toast.makeText(this, "No internet connection. The order is saved and will be sent when online.", Toast.LENGTH_LONG).show();
            // The screen closes after a local save. Online, it closes only when the server reports
            // success.
            this.finish();
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow closes the screen with the same slide animation as the back
            // key.
            case android.R.id.home:
                this.finish();
                this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.samplingCopiesToEditText:
                toggleSamplingCopiesToPopup();
                break;

            case R.id.cancelButton:
                this.finish();
                break;
            case R.id.dateEditText:
                // A new date invalidates the chain below it. The agency adapter is attached again,
                // which restarts the picks, and with a single agency that agency is selected again
                // at once. The lower spinners and the form are then cleared.
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, month, dayOfMonth);
                        dateEditText.setText(dateFormatter1.format(newDate.getTime()));
                        if (spinnerArrayAdapter != null) {
                            agentSpinner.setAdapter(spinnerArrayAdapter);
                            if (filterPojo.getAgency().size() == 1) {
                                agentSpinner.setSelection(1);
                            }
                        }
                        centreSpinner.setSelection(0);
                        centreSpinner.setAdapter(null);
                        publicationSpinner.setSelection(0);
                        publicationSpinner.setAdapter(null);
                        editionSpinner.setSelection(0);
                        editionSpinner.setAdapter(null);

                        resetAll();
                    }
                }, year, day, month);
                // updateDate puts the picker on the stored local year, month and day before it is
                // shown.
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                // Dates after the current moment cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
                break;
            case R.id.submitButton:
                // Empty optional counts default to "0" so the later parse and the posted values
                // always have a number.
                if (samplingCopiesEditText.getText().toString().equalsIgnoreCase(""))
                    samplingCopiesEditText.setText("0");
                if (supplementReturnEditText.getText().toString().equalsIgnoreCase(""))
                    supplementReturnEditText.setText("0");
                if (toEditText.getText().toString().equalsIgnoreCase(""))
                    toEditText.setText("0");
                int unsold;
                // Total unsold is fresh plus old, or 0 if either is empty; for example, 3 fresh
                // and 2 old give 5.
                if (!freshUnsoldEditText.getText().toString().equalsIgnoreCase("") && !oldUnsoldEditText.getText().toString().equalsIgnoreCase("")) {
                    unsold = Integer.parseInt(freshUnsoldEditText.getText().toString()) + Integer.parseInt(oldUnsoldEditText.getText().toString());
                } else
                    unsold = 0;
                {

                    // Checks run in order and stop at the first failure with one message. The
                    // order is built only when every check passes.
                    if (dateEditText.getText().toString().trim().length() < 1) {
                        Snackbar.make(scrollView, "Please select date.", Snackbar.LENGTH_SHORT).show();
                    } else if (agentSpinner.getSelectedItemPosition() <= 0) {
                        Snackbar.make(scrollView, "Please select agency.", Snackbar.LENGTH_SHORT).show();
                    } else if (centreSpinner.getSelectedItemPosition() <= 0) {
                        Snackbar.make(scrollView, "Please select centre.", Snackbar.LENGTH_SHORT).show();
                    } else if (publicationSpinner.getSelectedItemPosition() <= 0) {
                        Snackbar.make(scrollView, "Please select publication.", Snackbar.LENGTH_SHORT).show();
                    } else if (editionSpinner.getSelectedItemPosition() <= 0) {
                        Snackbar.make(scrollView, "Please select edition.", Snackbar.LENGTH_SHORT).show();
                    } else if (receivedEditText.getText().toString().trim().length() < 1) {
                        Snackbar.make(scrollView, "Please enter received copies.", Snackbar.LENGTH_SHORT).show();
                    } else if (freshUnsoldEditText.getText().toString().trim().length() < 1) {
                        Snackbar.make(scrollView, "Please enter fresh unsold copies.", Snackbar.LENGTH_SHORT).show();
                    } else if (oldUnsoldEditText.getText().toString().trim().length() < 1) {
                        Snackbar.make(scrollView, "Please enter old unsold copies.", Snackbar.LENGTH_SHORT).show();
                    } else if (supplementReturnEditText.getText().toString().trim().length() < 1) {
                        Snackbar.make(scrollView, "Please enter supplement return amount.", Snackbar.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(supplementReturnEditText.getText().toString()) > unsold) {
                        Snackbar.make(scrollView, "Supplement return can not be greater than total unsold.", Snackbar.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(samplingCopiesEditText.getText().toString()) > 0 && selectedSamplingCopiesToArrayList.size() < 1) {
                        Snackbar.make(scrollView, "Please select sampling copies to person.", Snackbar.LENGTH_SHORT).show();
                    } else {
                        // Disabled until the server responds
                        submitButton.setEnabled(false);

                        Transaction transaction = new Transaction();
                        transaction.setDay(CommonMethods.getFormattedDate(dateEditText.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd"));
                        // Each code comes from the pojo element at spinner position minus one,
                        // because of the placeholder at position 0.
                        transaction.setAgency(filterPojo.getAgency().get(agentSpinner.getSelectedItemPosition() - 1).getAgecny_code());
                        transaction.setCentre(centerFilterPojo.getCentre().get(centreSpinner.getSelectedItemPosition() - 1).getDrop_point());
                        transaction.setPublication(pubEditionPojo.getPublications().get(publicationSpinner.getSelectedItemPosition() - 1).getPublication_name());
                        transaction.setEdition(editionPojo.getEdition().get(editionSpinner.getSelectedItemPosition() - 1).getEdition_code());
                        // Supply is the server figure shown in the text view, not a user entry.
                        transaction.setOrder_supplied(supplyTextView.getText().toString());
                        transaction.setOrder_recieved(receivedEditText.getText().toString());
                        transaction.setFresh_unsold(freshUnsoldEditText.getText().toString());
                        transaction.setOld_unsold(oldUnsoldEditText.getText().toString());
                        transaction.setNps(npsEditText.getText().toString());
                        transaction.setSupplementReturn(supplementReturnEditText.getText().toString());
                        transaction.setSupplementShortage(toEditText.getText().toString());
                        transaction.setSamplingCopies(samplingCopiesEditText.getText().toString());
                        transaction.setSamplingCopiesTo(samplingCopiesToEditText.getText().toString());
                        transaction.setVan_time(vanTimeEditText.getText().toString());
                        transaction.setLatitude(String.valueOf(latitude));
                        transaction.setLongitude(String.valueOf(longitude));
                        if (currentAddress != null)
                            transaction.setCurrentAddress(currentAddress);
                        else
                            transaction.setCurrentAddress("");

                        // Remarks are joined by commas in chip order, so "Late" and "Damaged" give
                        // "Late,Damaged". With no remarks, an empty string is sent.
                        StringBuilder stringBuilder = new StringBuilder();

                        if (selectedRemarksArrayList.size() > 0) {
                            for (int i = 0; i < selectedRemarksArrayList.size(); i++) {
                                if (i == 0)
                                    stringBuilder.append(selectedRemarksArrayList.get(i));
                                else
                                    stringBuilder.append("," + selectedRemarksArrayList.get(i));
                            }
                            Log.e("Remarks", stringBuilder.toString());
                            transaction.setRemarks(stringBuilder.toString());

                        } else transaction.setRemarks("");

                        // Recipient ids are joined the same way, so ids 4 and 9 give "4,9". This
                        // value replaces the field text set on the transaction a few lines
                        // earlier.
                        String selectedSamplingId = "";
                        if (selectedSamplingCopiesToArrayList.size() > 0) {
                            for (int i = 0; i < selectedSamplingCopiesToArrayList.size(); i++) {
                                if (selectedSamplingId.equalsIgnoreCase(""))
                                    selectedSamplingId = "" + selectedSamplingCopiesToArrayList.get(i).getId();
                                else
                                    selectedSamplingId = selectedSamplingId + "," + selectedSamplingCopiesToArrayList.get(i).getId();
                            }
                            Log.e("Selected Sampling Copies To", selectedSamplingId.toString());
                            transaction.setSamplingCopiesTo(selectedSamplingId);
                        } else transaction.setSamplingCopiesTo("");

                        postSubmitOrder(transaction);

                    }


                }
                break;
        }
    }

    /**
     * Handles replies to JSON-object requests. The tag is the request URL constant passed when the
     * request was made.
     */
    @Override
    public void getJsonFromServer(boolean success, String tag, JSONObject jsonObject, String headerTag) {
        if (success) {
            if (tag.equalsIgnoreCase(GET_FILTERS)) {
                filterPojo = new Gson().fromJson(jsonObject.toString(), FilterPojo.class);
                // The spinner is built only for a non-empty list, with labels of the form
                // name-code after the placeholder. With exactly one agency it is selected at once,
                // which fires the agency listener and fetches centres without a tap.
                if (filterPojo.getAgency().size() > 0) {
                    agencyArray = new String[filterPojo.getAgency().size() + 1];
                    for (int i = 0; i < filterPojo.getAgency().size() + 1; i++) {
                        if (i == 0) {
                            agencyArray[0] = "Select Agency..";
                        } else {
                            agencyArray[i] = filterPojo.getAgency().get(i - 1).getAgency_name() + "-" + filterPojo.getAgency().get(i - 1).getAgecny_code();
                        }
                    }
                    spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, agencyArray);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    agentSpinner.setAdapter(spinnerArrayAdapter);
                    if (filterPojo.getAgency().size() == 1) {
                        agentSpinner.setSelection(1);
                    }
                }

            } else if (tag.equalsIgnoreCase(GET_CENTERS)) {
                centerFilterPojo = new Gson().fromJson(jsonObject.toString(), CentreFilterPojo.class);
                if (centerFilterPojo.getCentre().size() > 0) {
                    centreArray = new String[centerFilterPojo.getCentre().size() + 1];
                    for (int i = 0; i < centerFilterPojo.getCentre().size() + 1; i++) {
                        if (i == 0) {
                            centreArray[0] = "Select Centre..";
                        } else {
                            // Centre labels join name, drop point and station with dashes. A
                            // single centre is selected at once and cascades to the publication
                            // fetch.
                            centreArray[i] = centerFilterPojo.getCentre().get(i - 1).getDrop_point_name() + "-" + centerFilterPojo.getCentre().get(i - 1).getDrop_point() + "-" + centerFilterPojo.getCentre().get(i - 1).getDrop_point_stn();
                        }
                    }
                    ArrayAdapter<String> centreSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, centreArray);
                    centreSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    centreSpinner.setAdapter(centreSpinnerArrayAdapter);
                    if (centerFilterPojo.getCentre().size() == 1) {
                        centreSpinner.setSelection(1);
                    }
                }


            } else if (tag.equalsIgnoreCase(GET_PUB_EDITION)) {
                pubEditionPojo = new Gson().fromJson(jsonObject.toString(), PublicationEditionPojo.class);
                if (pubEditionPojo.getPublications().size() > 0) {
                    publicationArray = new String[pubEditionPojo.getPublications().size() + 1];
                    for (int i = 0; i < pubEditionPojo.getPublications().size() + 1; i++) {
                        if (i == 0) {
                            publicationArray[0] = "Select Publication..";
                        } else {
                            // Publication labels are the bare names, and those names are also what
                            // getEdition sends.
                            publicationArray[i] = pubEditionPojo.getPublications().get(i - 1).getPublication_name();
                        }
                    }
                    ArrayAdapter<String> pubEditionSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, publicationArray);
                    pubEditionSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    publicationSpinner.setAdapter(pubEditionSpinnerArrayAdapter);
                    if (pubEditionPojo.getPublications().size() == 1) {
                        publicationSpinner.setSelection(1);
                    }
                }

            } else if (tag.equalsIgnoreCase(GET_EDITION)) {
                editionPojo = new Gson().fromJson(jsonObject.toString(), EditionPojo.class);
                if (editionPojo.getEdition().size() > 0) {
                    editionArray = new String[editionPojo.getEdition().size() + 1];
                    for (int i = 0; i < editionPojo.getEdition().size() + 1; i++) {
                        if (i == 0) {
                            editionArray[0] = "Select Edition..";
                        } else {
                            // Edition labels show the name, while the code sent onward comes from
                            // the same pojo element.
                            editionArray[i] = editionPojo.getEdition().get(i - 1).getEdition_name();
                        }
                    }
                    ArrayAdapter<String> edArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, editionArray);
                    edArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    editionSpinner.setAdapter(edArrayAdapter);
                    if (editionPojo.getEdition().size() == 1) {
                        editionSpinner.setSelection(1);
                    }
                }

            } else if (tag.equalsIgnoreCase(GET_PURCHASE_ORDER)) {
                try {
                    // A false success flag shows a toast and closes the screen. If an order
                    // already exists, the user is asked first, and the whole reply travels through
                    // the dialog to onAgree as its string argument.
                    if (jsonObject.getBoolean("success")) {

                        if (jsonObject.getBoolean("transaction_exist")) {
                            CommonMethods.showAlertDialog(this, this, "Update Order", "Order has already been added. Do you want to update?",
                                    this, jsonObject.toString(), "");
                        } else {
                            String po = jsonObject.getString("po");
                            supplyTextView.setText(po);
                        }
                    } else {
                        Toast.makeText(this, "Error in fetching order, Please try again.", Toast.LENGTH_SHORT).show();
                        this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tag.equalsIgnoreCase(GET_SAMPLING_COPIES_TO)) {
                samplingCopiesToPojo = new Gson().fromJson(jsonObject.toString(), SamplingCopiesToPojo.class);
                if (samplingCopiesToPojo.getSuccess()) {
                    // The server list replaces the available list. Chips already picked stay in
                    // the selected list.
                    samplingCopiesToArrayList = samplingCopiesToPojo.getData();
                    samplingCopiesToArrayAdapter = new ArrayAdapter<SamplingCopiesToPojo.Data>(this, android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
                    samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);
                }

            }

        }
        // The submit button is re-enabled after any reply, successful or not, including replies to
        // the list fetches.
        submitButton.setEnabled(true);
    }

    @Override
    public void getJsonFromServer(boolean success, String tag, String jsonString, String headerTag) {
        if (success) {
            if (tag.equalsIgnoreCase(POST_ADD_ORDER)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // On a false success flag, the server's error text is shown, and the screen
                    // stays open so the order can be sent again.
                    if (jsonObject.optBoolean("success")) {
                        Toast.makeText(this, "Order Added Successfully.", Toast.LENGTH_SHORT).show();
                        this.finish();
                    } else {
                        Snackbar.make(scrollView, jsonObject.getString("error"), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tag.equalsIgnoreCase(GET_REMARKS)) {
                try {
                    // Each array element becomes one suggestion. The list is rebuilt from scratch,
                    // not merged.
                    JSONArray jsonArray = new JSONArray(jsonString);

                    remarksArrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        remarksArrayList.add(jsonArray.getString(i));
                    }
                    Log.e("Remarks Size", "" + remarksArrayList.size());
                    remarksListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, remarksArrayList);
                    selectedRemarksEditText.setAdapter(remarksListAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        submitButton.setEnabled(true);
    }

    @Override
    public void onAgree(DialogInterface dialog, int i, String jsonObject, String extra) {

        try {
            UnsoldAddOrderPojo unsoldAddOrderPojo = new Gson().fromJson(jsonObject, UnsoldAddOrderPojo.class);

            // Loaded remarks replace the selected list, each gets a chip, and each is removed from
            // the suggestions.
            if (unsoldAddOrderPojo.getRemarks().size() > 0) {
                selectedRemarksArrayList = new ArrayList<>();
                for (int j = 0; j < unsoldAddOrderPojo.getRemarks().size(); j++) {
                    selectedRemarksArrayList.add(unsoldAddOrderPojo.getRemarks().get(j));
                    remarksChipCloud.addChip(unsoldAddOrderPojo.getRemarks().get(j));
                    remarksArrayList.remove(selectedRemarksArrayList.get(j));
                }

                Log.e("Remarks Size", "" + remarksArrayList.size());

            }

            if (unsoldAddOrderPojo.getSampling_copies_to_person().size() > 0) {
                // Each loaded recipient becomes a selected item with a chip. The inner loop drops
                // entries with the same id from the available list.
                for (int k = 0; k < unsoldAddOrderPojo.getSampling_copies_to_person().size(); k++) {
                    SamplingCopiesToPojo.Data data = new SamplingCopiesToPojo.Data();
                    data.setId(unsoldAddOrderPojo.getSampling_copies_to_person().get(k).getId());
                    data.setText(unsoldAddOrderPojo.getSampling_copies_to_person().get(k).getText());
                    selectedSamplingCopiesToArrayList.add(data);
                    samplingCopiesToChipCloud.addChip(data.getText());

                    for (int l = 0; l < samplingCopiesToArrayList.size(); l++) {
                        if (data.getId() == samplingCopiesToArrayList.get(l).getId()) {
                            samplingCopiesToArrayList.remove(l);
                        }
                    }

                }
            }

            // Setting received, old and fresh fires the NPS watchers. NPS is set after them, so
            // the stored NPS value is what remains in the field.
            receivedEditText.setText(unsoldAddOrderPojo.getOrder_recieved() + "");
            toEditText.setText(unsoldAddOrderPojo.getSupplement_shortage() + "");
            oldUnsoldEditText.setText(unsoldAddOrderPojo.getOld_unsold() + "");
            freshUnsoldEditText.setText(unsoldAddOrderPojo.getFresh_unsold() + "");
            supplyTextView.setText(unsoldAddOrderPojo.getPo() + "");
            npsEditText.setText(unsoldAddOrderPojo.getNps() + "");
            supplementReturnEditText.setText(unsoldAddOrderPojo.getSupplement_return() + "");
            samplingCopiesEditText.setText(unsoldAddOrderPojo.getSampling_copies() + "");

            // A when_time holding the text "null" leaves the van time as it was.
            if (!unsoldAddOrderPojo.getWhen_time().equalsIgnoreCase("null")) {
                vanTimeEditText.setText(unsoldAddOrderPojo.getWhen_time());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Toggles the recipient dropdown so repeated taps open and close the list.
     */
    private void toggleSamplingCopiesToPopup() {
        if (samplingCopiesToEditText.isPopupShowing()) {
            samplingCopiesToEditText.dismissDropDown();
        } else {
            samplingCopiesToEditText.showDropDown();
        }
    }


    /**
     * Same toggle for the remark dropdown.
     */
    private void toggleRemarksPopup() {
        if (selectedRemarksEditText.isPopupShowing()) {
            selectedRemarksEditText.dismissDropDown();
        } else {
            selectedRemarksEditText.showDropDown();
        }
    }


    /**
     * Returns the figures to defaults: received empty, other counts "0", and van time "3:00:00".
     * Blanking received makes the watchers blank NPS, and the later line sets it to "0".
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
        vanTimeEditText.setText("3:00:00");

        // Selected remarks go back to the suggestions. Before the remarks reply the list is null,
        // and only the selections and chips are cleared.
        if (remarksArrayList != null) {
            remarksArrayList.addAll(selectedRemarksArrayList);
            remarksListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, remarksArrayList);
            selectedRemarksEditText.setAdapter(remarksListAdapter);
        }
        selectedRemarksArrayList.clear();
        // Removing the flex layout's views removes every chip, so chips and selected lists are
        // both empty and chip indexes match list indexes again.
        remarksFlexLayout.removeAllViews();

        // Selected recipients return to the available list, and the adapter is rebuilt before the
        // selection and its chips are cleared.
        samplingCopiesToArrayList.addAll(selectedSamplingCopiesToArrayList);
        samplingCopiesToArrayAdapter = new ArrayAdapter<SamplingCopiesToPojo.Data>(this, android.R.layout.simple_list_item_1, samplingCopiesToArrayList);
        samplingCopiesToEditText.setAdapter(samplingCopiesToArrayAdapter);
        selectedSamplingCopiesToArrayList.clear();
        samplingCopiesToFlexLayout.removeAllViews();
    }
}
