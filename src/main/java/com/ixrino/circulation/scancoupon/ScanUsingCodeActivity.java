/*
 * Lets the user record a coupon scan by hand. It fetches the schemes allowed for the publication
 * named in the launching intent and fills the scheme spinner from them. It then collects reader
 * id, form number, month and a picked due date, and posts them together with context taken from
 * the intent extras. Both network calls go through MyJsonRequest with this activity as listener,
 * and the two getJsonFromServer overloads tell the responses apart by their urlType string. After
 * a successful submit, the SOURCE extra decides whether it returns a result to the caller or opens
 * CouponScanActivity.
 */
package com.ixrino.circulation.scancoupon;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AllowedPublicationPojo;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.SchemePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and MyJsonRequest listener, so view clicks and both request
 * responses come back into this instance.
 */
public class ScanUsingCodeActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse
{
    private EditText publicationEditText, readerIdEditText, formNumberEditText, monthEditText, dateEditText, codeEditText;

    private Spinner schemeOptionSpinner, schemeSpinner;

    private AllowedPublicationPojo allowedPublicationPojo;

    /**
     * Holds the last date picked, so reopening the picker starts from it; it starts at the current
     * date from onCreate.
     */
    private Calendar myCalendar;

    private DatePickerDialog.OnDateSetListener date;

    /**
     * Stays null until the allowed-schemes response is parsed; its list order matches the spinner
     * entries shifted by one.
     */
    private SchemePojo allowedSchemesPojo;

    private String[] publicationArray, schemesArray;

    private String publicationId, publicationName;

    private String currentDate;

    private Button submitButton;

    /**
     * Rebuilt on every submit, so values from an earlier attempt never carry over.
     */
    private HashMap<String, String> params;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_using_code_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Manual Scan");
        myCalendar = Calendar.getInstance();
        // The name is shown and used to look up schemes, while the id is what gets submitted.
        publicationId = getIntent().getStringExtra("selected_publication_id");
        publicationName = getIntent().getStringExtra("selected_publication_name");
        schemeOptionSpinner = findViewById(R.id.schemeOptionSpinner);
        publicationEditText = findViewById(R.id.publicationEditText);
        publicationEditText.setText(publicationName);
        readerIdEditText = findViewById(R.id.readerIdEditText);
        formNumberEditText = findViewById(R.id.formNumberEditText);
        monthEditText = findViewById(R.id.monthEditText);
        dateEditText = findViewById(R.id.dueDateEditText);
        dateEditText.setOnClickListener(this);

        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);

        // Stores the pick in myCalendar and shows it as dd-MMM-yyyy in US English; monthOfYear is
        // zero-based, so 2 becomes Mar and day 5 shows as 05-Mar followed by the four-digit year.
        date = new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String format = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                dateEditText.setText(sdf.format(myCalendar.getTime()));
            }

        };

        // Until this response arrives the spinner has no adapter, so submit is refused at the
        // scheme check.
        getAllowedSchemes(publicationName);
    }

    public void getAllowedSchemes(String value)
    {
        // The base URL doubles as the request tag: the JSON callback recognises this response only
        // by comparing urlType with the same string, so both must stay identical.
        String urlType = "https://circulation.example/mre/api/get-allowed-schemes/";
        // Uri.encode escapes the publication name, so spaces or ampersands in it cannot break the
        // query.
        String URL = urlType + "?publication=" + Uri.encode(value) + "&all=1";
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        myJsonRequest.getJsonFromServer(urlType, URL, true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar arrow goes through onBackPressed so it returns the same is_back result
            // as the system back key.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.dueDateEditText:
                // Opens on the date held in myCalendar: today at first, and the last pick after
                // that.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;

            case R.id.submitButton:
                // Position 0 is the placeholder, and a spinner with no adapter reports -1, so both
                // cases stop here. The checks run in order and only the first empty field is
                // reported; a field counts as empty when it is blank after trimming.
                if (schemeOptionSpinner.getSelectedItemPosition() < 1){
                    CommonMethods.showSnackBar(findViewById(R.id.container),"Please select scheme.");
                }else if (readerIdEditText.getText().toString().trim().length() < 1){
                    CommonMethods.showSnackBar(findViewById(R.id.container),"Please enter reader Id.");
                }else if (formNumberEditText.getText().toString().trim().length() < 1){
                    CommonMethods.showSnackBar(findViewById(R.id.container),"Please enter form number.");
                }else if (monthEditText.getText().toString().trim().length() < 1){
                    CommonMethods.showSnackBar(findViewById(R.id.container),"Please enter month Id.");
                }else if (monthEditText.getText().toString().trim().length() < 1){
                    CommonMethods.showSnackBar(findViewById(R.id.container),"Please enter month Id.");
                }else if (dateEditText.getText().toString().trim().length() < 1){
                    CommonMethods.showSnackBar(findViewById(R.id.container),"Please select due date.");
                }else {
                    // Reaching here means a real scheme was chosen, which implies
                    // allowedSchemesPojo has been parsed.
                    postSubmitOrder();
                }
                break;
        }
    }

    public void postSubmitOrder() {
        String URL = "https://circulation.example/coupons/api/scan-coupon-manual/";
        params = new HashMap<>();
        // Vendor and agency ids are int extras that default to 0 and are sent as decimal text, so
        // a missing extra is submitted as 0.
        params.put("vendor_code", String.valueOf(getIntent().getIntExtra("vendorId",0)));
        params.put("main_center", getIntent().getStringExtra("centerId"));
        // scanned_date is the date handed in by the caller, not the due date picked here.
        params.put("scanned_date", getIntent().getStringExtra("date"));
        params.put("agency_code", String.valueOf(getIntent().getIntExtra("agencyId",0)));
        params.put("publication",publicationId);
        // spinner position 0 is the "Select Scheme.." placeholder
        params.put("scheme", allowedSchemesPojo.getSchemes().get(schemeOptionSpinner.getSelectedItemPosition() - 1).getId());
        params.put("reader_id",readerIdEditText.getText().toString());
        params.put("form_no", formNumberEditText.getText().toString());
        // due_date goes out as the dd-MMM-yyyy text shown in the field; reader id, form number and
        // month are sent as typed, without the trimming used in validation.
        params.put("due_date", dateEditText.getText().toString());
        params.put("month", monthEditText.getText().toString());

        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // The URL is also passed as the tag, and the string callback matches it to recognise the
        // submit response.
        myJsonRequest.postRequest(URL, URL, true, params, "");
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, JSONObject jsonObject, String message) {

        // Only successful scheme-lookup responses are handled; anything else arriving here is
        // ignored.
        if (isDone && urlType.equalsIgnoreCase("https://circulation.example/mre/api/get-allowed-schemes/"))
        {
            allowedSchemesPojo = new Gson().fromJson(jsonObject.toString(), SchemePojo.class);
            // An empty scheme list leaves the spinner without an adapter, which blocks submitting.
            if (allowedSchemesPojo.getSchemes().size() > 0) {
                // One slot longer than the scheme list, to hold the placeholder at index 0. With
                // schemes A and B it becomes [placeholder, A, B], and spinner position 2 maps back
                // to scheme index 1 at submit.
                schemesArray = new String[allowedSchemesPojo.getSchemes().size()+1];
                for (int i = 0; i < allowedSchemesPojo.getSchemes().size()+1; i++) {
                    if (i == 0) {
                        schemesArray[0] = "Select Scheme..";
                    }
                    else {
                        schemesArray[i] = allowedSchemesPojo.getSchemes().get(i - 1).getName();
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, schemesArray);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                schemeOptionSpinner.setAdapter(dataAdapter);
                // A single scheme is preselected, so the user can submit without touching the
                // spinner.
                if (allowedSchemesPojo.getSchemes().size()==1){
                    schemeOptionSpinner.setSelection(1);
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, String message, String error) {
        // When isDone is false the request failed, and the error text it reported is shown.
        if (isDone)
        {
            if (urlType.equalsIgnoreCase("https://circulation.example/coupons/api/scan-coupon-manual/"))
            {
                try
                {
                    final JSONObject jsonObject = new JSONObject(message);
                    // A missing or non-boolean success key throws and falls to the catch below,
                    // which only prints the trace, so the user sees nothing.
                    if (jsonObject.getBoolean("success"))
                    {
                        CommonMethods.showSnackBar(findViewById(R.id.container),jsonObject.getString("msg"));
                        CommonMethods.hideKeyBoard(this);
                        // The 1500 ms delay leaves the success message on screen before the
                        // activity closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // SOURCE 2 means the caller expects a result, so the server's mtd
                                // flag is returned with RESULT_OK. If mtd is absent, the exception
                                // is printed and the activity stays open.
                                if (getIntent().getIntExtra("SOURCE",0) == 2){
                                    Intent intent = new Intent();
                                    try {
                                        intent.putExtra("mtd",jsonObject.getBoolean("mtd"));
                                        setResult(RESULT_OK,intent);
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    // Otherwise the scan screen is started with SOURCE 3,
                                    // forwarding the caller's agency, vendor, center and date
                                    // extras plus the publication, so it reopens with the same
                                    // context.
                                    Intent intent = new Intent(ScanUsingCodeActivity.this, CouponScanActivity.class);
                                    intent.putExtra("SOURCE", 3);
                                    intent.putExtra("agency",getIntent().getStringExtra("agency"));
                                    intent.putExtra("agencyId",getIntent().getIntExtra("agencyId",0));
                                    intent.putExtra("vendor", getIntent().getStringExtra("vendor"));
                                    intent.putExtra("vendorId",getIntent().getIntExtra("vendorId",0));
                                    intent.putExtra("vendorDisplayName",getIntent().getStringExtra("vendorDisplayName"));
                                    intent.putExtra("center", getIntent().getStringExtra("center"));
                                    intent.putExtra("centerId",getIntent().getStringExtra("centerId"));
                                    intent.putExtra("centerName", getIntent().getStringExtra("centerName"));
                                    intent.putExtra("date", getIntent().getStringExtra("date"));
                                    intent.putExtra("selected_publication_id", publicationId);
                                    intent.putExtra("selected_publication_name", publicationName);
                                    startActivity(intent);
                                    Log.e("Response", message);
                                    finish();
                                }
                            }
                        },1500);
                    }
                    else
                    {
                        CommonMethods.hideKeyBoard(this);
                        // The error field takes priority over msg when the server sends both.
                        if (!jsonObject.has("error")){
                            CommonMethods.showSnackBar(findViewById(R.id.container),jsonObject.getString("msg"));
                        }else {
                            CommonMethods.showSnackBar(findViewById(R.id.container),jsonObject.getString("error"));
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            CommonMethods.showSnackBar(findViewById(R.id.container),"Cannot able to submit QR Code , \n Msg:" + error);
        }
    }

    @Override
    public void onBackPressed() {
        CommonMethods.hideKeyBoard(this);
        Intent intent = new Intent();
        intent.putExtra("is_back",true);
        setResult(RESULT_OK,intent);
        finish();
    }
}
