/*
 * Copies offtake data onto the date passed in the launching intent, taking it from an earlier day:
 * the previous day, a week back, or a date picked by hand. The copy is limited to one publication
 * and edition of the main centre also passed in. On create it requests the allowed publications;
 * picking one in FiltersListVendorActivity triggers an edition request, and the edition list opens
 * only once that reply has filled editionArrayList. All three network replies arrive through the
 * single JSON callback, which parses them with Gson into the fields the click handlers read.
 * Submit checks that a date mode, publication and edition are set, derives the from date and sends
 * the copy request.
 */
package com.ixrino.circulation.vendor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.pojo.EditionVendorPojo;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.MessagePojo;
import com.ixrino.circulation.pojo.PublicationVendorPojo;
import com.ixrino.circulation.pojo.PublicationVendorResult;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.CustomEditText;
import com.ixrino.circulation.utils.CustomTextView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class VendorCopyActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, OnAlertOk {

    /**
     * Holds a hand-picked from date in yyyy-MM-dd form; it is filled only by the date picker and
     * cleared whenever a radio option is checked.
     */
    private CustomEditText etDate;
    private CustomTextView etPublication, etEdition;
    private SimpleDateFormat dateFormatterForServer;
    /**
     * selectedDate is the target date from the intent and is used both as the copy target and as
     * the base for the relative from dates; the ids start empty so the edition click can tell that
     * no publication has been chosen.
     */
    private String selectedDate, selectedEditionId = "", selectedPublicationId = "", selectedPublication, selectedEdition;
    /**
     * Date mode read by submit: 0 nothing chosen, 1 previous day, 2 last week, 3 date picked in
     * the dialog.
     */
    private int selectedRadioButton = 0;
    private RadioButton rbPrev, rbLast;
    private RadioGroup rgCopy;
    private static final int PUBLICATION_REQUEST_CODE = 1;
    private static final int EDITION_REQUEST_CODE = 2;
    /**
     * Replaced wholesale by the publication reply; it stays empty until a successful reply
     * arrives, which is what the publication click tests.
     */
    private ArrayList<PublicationVendorResult> publicationsArrayList = new ArrayList<>();
    private ArrayList<EditionVendorPojo.Edition> editionArrayList = new ArrayList<>();
    private PublicationVendorPojo allowedPublications;
    private EditionVendorPojo editionVendorPojo;
    // Allow one automatic reload when a list is still empty on click
    private int tryAgain = 1, tryAgainForEdition = 1;
    /**
     * Current selections returned by the list screen and sent back to it so it can show what is
     * already chosen.
     */
    private ArrayList<PublicationVendorResult> selectedArrayList = new ArrayList<>();
    private ArrayList<EditionVendorPojo.Edition> selectedEditionArrayList = new ArrayList<>();

    private GetAllowedMainCentersPojo.Main_center selectedCenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_copy_data_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setTitle(getString(R.string.copy_data));

        selectedDate = getIntent().getStringExtra("date");
        dateFormatterForServer = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Every request below reads selectedCenter's id, so the launching intent must supply
        // "mainCentre".
        selectedCenter = getIntent().getParcelableExtra("mainCentre");

        etDate = findViewById(R.id.et_Date);
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDateTimeField(etDate);
            }
        });
        etEdition = findViewById(R.id.et_edition);
        etPublication = findViewById(R.id.et_publication);
        etEdition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editions depend on the chosen publication, so nothing opens until
                // selectedPublicationId is set.
                if (!TextUtils.isEmpty(selectedPublicationId)) {
                    if(editionArrayList != null && editionArrayList.size() > 0) {
                        Intent intent = new Intent(VendorCopyActivity.this, FiltersListVendorActivity.class);
                        intent.putExtra("filter_name", "Edition");
                        intent.putExtra("centreId", selectedCenter.getId());
                        intent.putExtra("editionList",editionArrayList);
                        if (selectedEditionArrayList != null && selectedEditionArrayList.size() > 0)
                            intent.putExtra("selectedEditionArrayList", selectedEditionArrayList);
                        intent.putExtra("code",selectedEditionId);
                        intent.putExtra("name",selectedEdition);
                        startActivityForResult(intent, EDITION_REQUEST_CODE);
                    }else if(tryAgainForEdition == 1) {
                        tryAgainForEdition = 0;
                        getEdition(selectedCenter.getId(), selectedPublicationId);
                    }else{
                        Toast.makeText(VendorCopyActivity.this, "No Edition found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(VendorCopyActivity.this, "Select publication", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Publications are fetched immediately so the list is usually ready by the first tap.
        getPublications(selectedCenter.getId());
        etPublication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(publicationsArrayList != null && publicationsArrayList.size() > 0) {
                    Intent intent = new Intent(VendorCopyActivity.this, FiltersListVendorActivity.class);
                    intent.putExtra("filter_name", "Publication");
                    intent.putExtra("publicationList", publicationsArrayList);
                    if (selectedArrayList != null && selectedArrayList.size() > 0)
                        intent.putExtra("selectedArrayList", selectedArrayList);
                    intent.putExtra("code",selectedPublicationId);
                    intent.putExtra("name",selectedPublication);
                    startActivityForResult(intent, PUBLICATION_REQUEST_CODE);
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                }else if(tryAgain == 1) {
                    tryAgain=0;
                    getPublications(selectedCenter.getId());
                } else {
                    Toast.makeText(VendorCopyActivity.this, "No publication found", Toast.LENGTH_LONG).show();
                }
            }
        });
        rbPrev = findViewById(R.id.rb_previous);
        rbLast = findViewById(R.id.rb_lastWeek);
        rgCopy = findViewById(R.id.rg_copy);
        // Checking a radio option clears any picked date, so at most one source of the from date
        // is active at a time.
        rbPrev.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedRadioButton = 1;
                    if (etDate.getText() != null && !etDate.getText().toString().isEmpty())
                        etDate.getText().clear();
                }
            }
        });
        rbLast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedRadioButton = 2;
                    if (etDate.getText() != null && !etDate.getText().toString().isEmpty())
                        etDate.getText().clear();
                }
            }
        });

        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, so only the first missing choice is reported.
                if (selectedRadioButton == 0) {
                    Toast.makeText(VendorCopyActivity.this, "Please select date", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(etPublication.getText().toString())) {
                    Toast.makeText(VendorCopyActivity.this, "Please select publication", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(etEdition.getText().toString())) {
                    Toast.makeText(VendorCopyActivity.this, "Please select edition", Toast.LENGTH_LONG).show();
                } else {
                    String requiredDate = "";
                    // Modes 1 and 2 shift selectedDate by offsets of -1 and -7 through
                    // CommonMethods.getRequiredDate. Mode 3 sends the picked text unchanged, since
                    // the picker already wrote it in yyyy-MM-dd.
                    switch (selectedRadioButton) {
                        case 1:
                            requiredDate = CommonMethods.getRequiredDate(selectedDate, "yyyy-MM-dd", -1);
                            Log.d("DATA", selectedDate + "  " + requiredDate);
                            break;

                        case 2:
                            requiredDate = CommonMethods.getRequiredDate(selectedDate, "yyyy-MM-dd", -7);
                            Log.d("DATA", selectedDate + "  " + requiredDate);
                            break;

                        case 3:
                            requiredDate = etDate.getText().toString();
                            break;
                    }

                    copyData(requiredDate);
                }
            }
        });
    }

    public void getPublications(String centre) {
        String action = "https://circulation.example/publication/api/get-allowed-editions";
        // The centre id is the only query parameter; the reply is routed by the "/1" action key,
        // not by this URL.
        String url = action + "?main_center=" + centre;
        // The "/1" suffix tells the publication response apart from the edition response
        new MyJsonRequest(VendorCopyActivity.this, VendorCopyActivity.this).
                getJsonFromServer(action + "/1", url, true, true);
    }

    public void getEdition(String centreId, String publication) {
        String action = "https://circulation.example/publication/api/get-allowed-editions";
        // The publication id is appended directly after the centre id with no separator of its
        // own.
        String url = action + "?main_center=" + centreId + publication;
        new MyJsonRequest(VendorCopyActivity.this, VendorCopyActivity.this).
                getJsonFromServer(action, url, true, true);
    }

    private void copyData(String fromDate) {
        String action = "https://circulation.example/vendor_offtake/api/copy-offtake-data";
        // The query holds the target date, the from date and the centre id, with the publication
        // and edition ids appended directly after it. For mode 1, from_date is the value derived
        // from selectedDate with offset -1.
        String extraParam = "?date=" + selectedDate + "&from_date="
                + fromDate + "&main_center=" + selectedCenter.getId() + selectedPublicationId + selectedEditionId;

        Log.d("url", action + extraParam);
        new MyJsonRequest(VendorCopyActivity.this, VendorCopyActivity.this).
                getJsonFromServer(action, action + extraParam, true, false);
    }

    private void setDateTimeField(final EditText view) {
        // The dialog opens on today's date.
        Calendar newCalendar = Calendar.getInstance();
        final DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, as Calendar.set expects, so it is passed
                // through without adjustment.
                newDate.set(year, monthOfYear, dayOfMonth);
                String date = dateFormatterForServer.format(newDate.getTime());
                view.setText(date);
                // clearCheck fires the radio listeners with isChecked false, which leaves
                // selectedRadioButton alone, so setting mode 3 afterwards keeps it.
                rgCopy.clearCheck();
                selectedRadioButton = 3;
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar
                .get(Calendar.DAY_OF_MONTH));
        // The max date stops dates later than now from being picked.
        fromDatePickerDialog
                .getDatePicker().setMaxDate(System.currentTimeMillis());
        fromDatePickerDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PUBLICATION_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    selectedPublication = data.getStringExtra("data");
                    selectedArrayList = data.getParcelableArrayListExtra("selectedArrayList");
                    etPublication.setText(selectedPublication);
                    // The list screen returns the display name under "data" and the id under
                    // "data_code".
                    selectedPublicationId = data.getStringExtra("data_code");
                    // The chosen edition belongs to the earlier publication, so it is cleared.
                    selectedEdition = null;
                    selectedEditionId = "";
                    selectedEditionArrayList = new ArrayList<>();
                    etEdition.setText("");
                    // The new publication's editions are requested at once, so the edition list is
                    // ready before the user taps it.
                    getEdition(selectedCenter.getId(), selectedPublicationId);
                }
                break;
            case EDITION_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    selectedEdition = data.getStringExtra("data");
                    etEdition.setText(selectedEdition);
                    selectedEditionId = data.getStringExtra("data_code");
                    // The edition name, id and selection are read from the same extras the
                    // publication branch uses, under the edition key.
                    selectedEditionArrayList = data.getParcelableArrayListExtra("selectedEditionArrayList");
                }
                break;
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject data, String taskCode) {
        // The branches match the action keys passed by getPublications, getEdition and copyData,
        // compared without regard to case. A reply without success leaves the previous list in
        // place.
        if (url.equalsIgnoreCase("https://circulation.example/publication/api/get-allowed-editions/1")) {
            allowedPublications = new Gson().fromJson(data.toString(), PublicationVendorPojo.class);
            if (allowedPublications.isSuccess())
                publicationsArrayList = allowedPublications.getPublication();
        } else if (url.equalsIgnoreCase("https://circulation.example/publication/api/get-allowed-editions")) {
            editionVendorPojo = new Gson().fromJson(data.toString(), EditionVendorPojo.class);
            if (editionVendorPojo.isSuccess())
                editionArrayList = editionVendorPojo.getEdition();
        } else if (url.equalsIgnoreCase("https://circulation.example/vendor_offtake/api/copy-offtake-data")) {
            MessagePojo messagePojo = new Gson().fromJson(data.toString(), MessagePojo.class);
            if (messagePojo.isSuccess()) {
                Toast.makeText(this, messagePojo.getMessage(), Toast.LENGTH_LONG).show();
                // The 1400 ms delay keeps the screen open while the success toast appears, then
                // returns RESULT_OK with an empty intent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent response = new Intent();
                        setResult(RESULT_OK, response);
                        finish();
                    }
                }, 1400);

            } else
                Toast.makeText(this, messagePojo.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * String replies are ignored; every request here is handled through the JSONObject overload.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String data, String taskCode) {

    }

    @Override
    public void onAgree(DialogInterface dialog, int which, String selectedValue, String fromWhere) {
        // Only the "copy" dialog is handled; other sources leave the dialog and activity
        // untouched.
        if (fromWhere.equalsIgnoreCase("copy")) {
            dialog.dismiss();
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set even when nothing was copied, so the caller gets the same result code
        // for back navigation as for a successful copy.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
