/*
 * Drives a chain of server requests that fill the dropdowns one level at a time. Each request is
 * tagged with its base URL, so the single JSON callback can tell which reply arrived and which
 * pojo to keep. The agency list is fetched once at creation. Picking an agency fetches its
 * centres, picking a centre fetches its vendors and publications together, and picking a vendor or
 * a new date fetches that vendor's figures. The parsed pojos stay in fields because spinner
 * positions are mapped back to their items, one lower for the placeholder, when the scan screens
 * are opened.
 */
package com.ixrino.circulation.scancoupon;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AgencyPojo;
import com.ixrino.circulation.pojo.ExtraDataPojo;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.GetVendorPojo;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Start of coupon scanning (drawer "Scan"). The user picks the agency, one of its main centres, one
 * of the centre's vendors, the publication and the date (yyyy-MM-dd), and sees the vendor's copies
 * and its month-to-date coupon counts. Scan opens CouponScanActivity and Enter Code opens
 * ScanUsingCodeActivity, both with SOURCE 1 and the picks as the extras they read.
 */
public class AgencyDetailAcitivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, MyJsonRequest.OnServerResponse
{
    /**
     * Every spinner shows a placeholder at position 0, so position 0 means nothing is picked yet
     * and position i is item i-1 of the matching pojo list.
     */
    private Spinner agencySpinner, centerSpinner, vendorSpinner, publicationSpinner;

    private EditText dateEditText;

    private TextView vendorDataText;

    /**
     * Set by the agency reply and indexed by the agency spinner's handler and openWithChoices; it
     * stays null until that reply has arrived.
     */
    private AgencyPojo agencyPojo;

    /**
     * Replaced on each centre reply, so its list always matches the items centerSpinner currently
     * shows.
     */
    private GetAllowedMainCentersPojo centersPojo;

    /**
     * One reply holds both the vendors and the publications of the picked centre, so vendorSpinner
     * and publicationSpinner both index into this object.
     */
    private GetVendorPojo vendorPojo;

    /**
     * Holds the picked date. The picker opens on it and each pick overwrites it, which keeps it in
     * step with the text field.
     */
    private final Calendar myCalendar = Calendar.getInstance();

    /**
     * Locale.US keeps the digits plain ASCII whatever the device locale, since this text goes into
     * the query string and into the extras; month and day are zero padded to two digits.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agency_detail_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Scan Coupon");
        agencySpinner = findViewById(R.id.agencySpinner);
        centerSpinner = findViewById(R.id.centerSpinner);
        vendorSpinner = findViewById(R.id.vendorSpinner);
        publicationSpinner = findViewById(R.id.publicationSpinner);
        dateEditText = findViewById(R.id.dateEditText);
        vendorDataText = findViewById(R.id.vendorDataText);
        // The screen starts on today's date, so a vendor pick fetches today's figures until
        // another date is chosen.
        dateEditText.setText(dateFormat.format(myCalendar.getTime()));
        dateEditText.setOnClickListener(this);
        findViewById(R.id.scanButton).setOnClickListener(this);
        findViewById(R.id.manualButton).setOnClickListener(this);
        agencySpinner.setOnItemSelectedListener(this);
        centerSpinner.setOnItemSelectedListener(this);
        vendorSpinner.setOnItemSelectedListener(this);
        // Here the tag equals the URL. Later calls keep the base URL as the tag while appending
        // ids to the request URL, because the reply handler compares urlType with the base
        // constants.
        getJson(Config.GET_ALLOWED_AGENCY_LIST_URL, Config.GET_ALLOWED_AGENCY_LIST_URL);
    }

    private void getJson(String tag, String url)
    {
        new MyJsonRequest(this, this).getJsonFromServer(tag, url, true, false);
    }

    /** Shows the names with a placeholder at position 0, so position i is item i-1. */
    private void setItems(Spinner spinner, String placeholder, List<String> names)
    {
        // A new list is built each time, so passing an empty names list leaves only the
        // placeholder, which is how a lower level is cleared.
        List<String> items = new ArrayList<>();
        items.add(placeholder);
        items.addAll(names);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Each level empties the ones below it and loads the next for the picked item.
        if (parent == agencySpinner) {
            setItems(centerSpinner, "Select Centre..", new ArrayList<String>());
            if (position > 0) {
                // The agency id is appended directly after the base URL with nothing in between.
                getJson(Config.GET_ALLOWED_MAIN_CENTERS_LIST_URL, Config.GET_ALLOWED_MAIN_CENTERS_LIST_URL + agencyPojo.getAgencies().get(position - 1).getId());
            }
        } else if (parent == centerSpinner) {
            // Publications come from the same reply as vendors, so both are cleared when the
            // centre changes. Picking the centre placeholder leaves both of them empty.
            setItems(vendorSpinner, "Select Vendor..", new ArrayList<String>());
            setItems(publicationSpinner, "Select Publication..", new ArrayList<String>());
            if (position > 0) {
                // The centre id is appended directly after the base URL, the same way as the
                // agency id above.
                getJson(Config.GET_ALLOWED_VENDORS_OF_MAIN_CENTER_LIST_URL, Config.GET_ALLOWED_VENDORS_OF_MAIN_CENTER_LIST_URL + centersPojo.getMain_centers().get(position - 1).getId());
            }
        } else {
            // Only the vendor spinner reaches this branch, since the publication spinner is never
            // given this listener.
            vendorDataText.setText("");
            getVendorData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    private void getVendorData()
    {
        // Does nothing while the vendor placeholder is shown, for example after a date change with
        // no vendor picked.
        if (vendorSpinner.getSelectedItemPosition() > 0) {
            String code = vendorPojo.vendors.get(vendorSpinner.getSelectedItemPosition() - 1).getCode();
            // The tag stays the base URL, so the handler can match the reply whatever vendor and
            // date were appended.
            getJson(Config.GET_COUPON_EXTRA_DATA_URL, Config.GET_COUPON_EXTRA_DATA_URL + "?vendor=" + code + "&date=" + dateEditText.getText());
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.dateEditText:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker gives a zero-based month, which is what Calendar.set expects,
                        // so no adjustment is needed.
                        myCalendar.set(year, month, dayOfMonth);
                        dateEditText.setText(dateFormat.format(myCalendar.getTime()));
                        // Fetches the figures again for the new date, but only when a vendor is
                        // picked.
                        getVendorData();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.scanButton:
                openWithChoices(CouponScanActivity.class);
                break;

            case R.id.manualButton:
                openWithChoices(ScanUsingCodeActivity.class);
                break;
        }
    }

    private void openWithChoices(Class<?> screen)
    {
        // The levels are checked top down and the first one still on its placeholder is reported;
        // nothing opens until all four are picked.
        if (agencySpinner.getSelectedItemPosition() < 1) {
            CommonMethods.showSnackBar(findViewById(R.id.container), "Please select agency.");
        } else if (centerSpinner.getSelectedItemPosition() < 1) {
            CommonMethods.showSnackBar(findViewById(R.id.container), "Please select centre.");
        } else if (vendorSpinner.getSelectedItemPosition() < 1) {
            CommonMethods.showSnackBar(findViewById(R.id.container), "Please select vendor.");
        } else if (publicationSpinner.getSelectedItemPosition() < 1) {
            CommonMethods.showSnackBar(findViewById(R.id.container), "Please select publication.");
        } else {
            // Subtracting one undoes the placeholder offset, so the second real agency at position
            // 2 is list index 1.
            AgencyPojo.Agency agency = agencyPojo.getAgencies().get(agencySpinner.getSelectedItemPosition() - 1);
            GetAllowedMainCentersPojo.Main_center center = centersPojo.getMain_centers().get(centerSpinner.getSelectedItemPosition() - 1);
            MyCalenderPojo.Vendor vendor = vendorPojo.vendors.get(vendorSpinner.getSelectedItemPosition() - 1);
            GetVendorPojo.Publication publication = vendorPojo.getPublications().get(publicationSpinner.getSelectedItemPosition() - 1);
            Intent intent = new Intent(this, screen);
            intent.putExtra("SOURCE", 1);
            intent.putExtra("agency", agency.getName());
            intent.putExtra("agencyId", agency.getId());
            // The vendor's code is its number, which the scans send as vendor_code.
            intent.putExtra("vendor", vendor.getCode());
            // Sent as an int because CouponScanActivity reads vendorId with getIntExtra for both
            // the figures query and vendor_code, so the code has to be all digits for parseInt.
            intent.putExtra("vendorId", Integer.parseInt(vendor.getCode()));
            intent.putExtra("vendorDisplayName", vendor.getName());
            // center carries the centre's code, while centerId carries its id, which the scan
            // screen posts as main_center.
            intent.putExtra("center", center.getCode());
            intent.putExtra("centerId", center.getId());
            intent.putExtra("centerName", center.getName());
            intent.putExtra("date", dateEditText.getText().toString());
            // Converted to a String because the scan screen reads it with getStringExtra and posts
            // it as publication.
            intent.putExtra("selected_publication_id", String.valueOf(publication.getId()));
            intent.putExtra("selected_publication_name", publication.getPublication_name());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's back icon arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, JSONObject jsonObject, String message)
    {
        // A failed load changes nothing here, and every spinner keeps its current items.
        if (!isDone) {
            return;
        }
        Gson gson = new Gson();
        List<String> names = new ArrayList<>();
        // Replies are told apart only by the base URL tag given to getJson, never by the full URL
        // with ids.
        if (urlType.equals(Config.GET_ALLOWED_AGENCY_LIST_URL)) {
            agencyPojo = gson.fromJson(jsonObject.toString(), AgencyPojo.class);
            for (AgencyPojo.Agency agency : agencyPojo.getAgencies()) names.add(agency.getName());
            setItems(agencySpinner, "Select Agency..", names);
        } else if (urlType.equals(Config.GET_ALLOWED_MAIN_CENTERS_LIST_URL)) {
            centersPojo = gson.fromJson(jsonObject.toString(), GetAllowedMainCentersPojo.class);
            for (GetAllowedMainCentersPojo.Main_center center : centersPojo.getMain_centers()) names.add(center.getName());
            setItems(centerSpinner, "Select Centre..", names);
        } else if (urlType.equals(Config.GET_ALLOWED_VENDORS_OF_MAIN_CENTER_LIST_URL)) {
            // One reply fills two spinners: vendor names from the public vendors field and
            // publication names from getPublications.
            vendorPojo = gson.fromJson(jsonObject.toString(), GetVendorPojo.class);
            for (MyCalenderPojo.Vendor vendor : vendorPojo.vendors) names.add(vendor.getName());
            setItems(vendorSpinner, "Select Vendor..", names);
            // A fresh list is needed, or the publication spinner would also list the vendor names
            // added above.
            names = new ArrayList<>();
            for (GetVendorPojo.Publication publication : vendorPojo.getPublications()) names.add(publication.getPublication_name());
            setItems(publicationSpinner, "Select Publication..", names);
        } else if (urlType.equals(Config.GET_COUPON_EXTRA_DATA_URL)) {
            // Puts the vendor's copies, offtake and impl counts together with the month-to-date
            // coupon counts in one text block.
            ExtraDataPojo extraDataPojo = gson.fromJson(jsonObject.toString(), ExtraDataPojo.class);
            ExtraDataPojo.Vendor_related_data data = extraDataPojo.getVendor_related_data();
            vendorDataText.setText("Live copies: " + data.getLive_copies() + "   Offtake: " + data.getVendor_offtake()
                    + "\nImpl: " + data.getImpl_count() + "   Renewal impl: " + data.getRenewal_impl_count()
                    + "\nCoupons due this month: " + extraDataPojo.getCoupons_count_with_due_date_in_mtd()
                    + "   Redeemed this month: " + extraDataPojo.getMtd_redeemed_count());
        }
    }

    /**
     * Only failures are handled in this overload; they are shown as a snackbar with the error
     * text.
     */
    @Override
    public void getJsonFromServer(boolean isDone, String urlType, String message, String error)
    {
        if (!isDone) {
            CommonMethods.showSnackBar(findViewById(R.id.container), error);
        }
    }
}
