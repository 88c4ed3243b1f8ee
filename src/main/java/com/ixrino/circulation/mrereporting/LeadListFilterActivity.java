/*
 * Fills a filter form from the launching intent and returns the selections as a query fragment
 * plus every value needed to reopen the form in the same state. Each radio group's value is the
 * index of its checked button, with index 0 meaning no filter. Scheme and user-type selection
 * happens in two steps. A click first fetches the option list. getJsonFromServer then opens
 * CreFilterListPublicationActivity with those options and the current pick, and onActivityResult
 * stores the answer. apply joins the non-empty parts, each starting with "&", and finishes with
 * RESULT_OK.
 */
package com.ixrino.circulation.mrereporting;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.LeadListFilterLayoutBinding;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.SchemePojo;
import com.ixrino.circulation.pojo.UserType;
import com.ixrino.circulation.utils.AreaFilter;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Filter of the lead list (MreLandingFragment, request 2): added dates, the adder's areas (see
 * AreaFilter, kept in selectedMap), interest, booking type, gift status, schemes and the adder's
 * user type (both picked in CreFilterListPublicationActivity).
 * It answers urlToAppend, the query the list appends, with every selection under the keys the
 * fragment reads back and hands in again next time.
 */
public class LeadListFilterActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {
    /**
     * Request codes that onActivityResult uses to tell a scheme answer from a user-type answer.
     */
    private static final int REQUEST_SCHEME = 9;
    private static final int REQUEST_USER_TYPE = 10;
    private LeadListFilterLayoutBinding binding;
    private AreaFilter areas;
    /**
     * Each array is ordered so a button's index is the value sent for it; check and checked
     * convert in both directions.
     */
    private RadioButton[] interestRadios, bookingRadios, giftRadios;
    /**
     * Display names and the matching query fragments; after onCreate none is null. The code fields
     * are appended to the query verbatim with no key added, so each must be a complete fragment or
     * empty.
     */
    private String selectedScheme, selectedSchemeCode, selectedUser, selectedUserId;
    /**
     * Picker selections, handed back to the picker so it can preselect them; they can be null when
     * the caller sent none.
     */
    private ArrayList<Scheme> selectedSchemeArrayList;
    private ArrayList<UserType.AddedUserType> selectedAddedUserType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lead_list_filter_layout);
        binding.toolbar.setNavigationIcon(R.drawable.back);
        binding.toolbar.setTitle(R.string.lead_filter);
        setSupportActionBar(binding.toolbar);
        // The values of each group are its index: "" for all, then the codes the list sends.
        interestRadios = new RadioButton[]{binding.allRadioButton, binding.isInterestedRadioButton, binding.isNotInterestedRadioButton,
                binding.alreadyReaderRadioButton, binding.followUpRadioButton, binding.noResponseRadioButton};
        bookingRadios = new RadioButton[]{binding.bookingTypeAll, binding.bookingTypeFresh, binding.bookingTypeRenewal};
        giftRadios = new RadioButton[]{binding.rbAll, binding.rbDelivered, binding.rbNotDelivered};

        Intent in = getIntent();
        binding.startDateEditText.setText(in.getStringExtra("startDate"));
        binding.endDateEditText.setText(in.getStringExtra("endDate"));
        // A missing extra (null) checks the first, "all", button.
        check(interestRadios, in.getStringExtra("interestedValue"));
        check(bookingRadios, in.getStringExtra("bookingType"));
        check(giftRadios, in.getStringExtra("giftStatus"));
        // Passed through text() because a null would be appended as the word "null" in apply and
        // would break the isEmpty test below.
        selectedScheme = text(in.getStringExtra("selectedScheme"));
        selectedSchemeCode = text(in.getStringExtra("selectedSchemeCode"));
        selectedUser = text(in.getStringExtra("selectedUser"));
        selectedUserId = text(in.getStringExtra("selectedUserId"));
        selectedSchemeArrayList = in.getParcelableArrayListExtra("selectedSchemeArrayList");
        selectedAddedUserType = in.getParcelableArrayListExtra("selectedAddedUserType");
        binding.selectedscheme.setText(selectedScheme);
        binding.etDesignation.setText(selectedUser.isEmpty() ? "Added by (user type)" : selectedUser);

        // Unchecked cast of the serialized area map; AreaFilter receives whatever the caller sent,
        // including null when the extra is absent.
        areas = new AreaFilter(this, (HashMap<String, ArrayList<BaseFilterPojo>>) in.getSerializableExtra("selectedMap"));
        // Another user's list is that user's own calls, so the adder's type is not offered there.
        if (in.getBooleanExtra("isOtherUser", false))
            binding.etDesignation.setVisibility(View.GONE);

        // One listener handles all seven views; onClick tells them apart by identity.
        for (View v : new View[]{binding.startDateEditText, binding.endDateEditText, binding.schemetext, binding.selectedscheme,
                binding.etDesignation, binding.applyButton, binding.cancelButton}) {
            v.setOnClickListener(this);
        }
        // Not focusable, so a tap opens the date picker instead of the keyboard.
        binding.startDateEditText.setFocusable(false);
        binding.endDateEditText.setFocusable(false);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Checks the radio at index value ("" or null checks the first, "all").
     */
    private static void check(RadioButton[] radios, String value) {
        // The value is parsed as an index; for example, bookingType "2" checks bookingTypeRenewal.
        // A number past the end of the array, such as "7" for the three gift buttons, falls back
        // to index 0.
        int i = value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        radios[i < radios.length ? i : 0].setChecked(true);
    }

    private static String checked(RadioButton[] radios) {
        // Starts at 1 because the "all" button stands for no filter and returns "". For example,
        // rbNotDelivered checked gives "2".
        for (int i = 1; i < radios.length; i++) {
            if (radios[i].isChecked())
                return "" + i;
        }
        return "";
    }

    private void pickDate(EditText editText) {
        DatePickerDialog dialog = CommonMethods.datePicker(this, editText);
        // Future days cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.startDateEditText || v == binding.endDateEditText) {
            pickDate((EditText) v);
        } else if (v == binding.schemetext || v == binding.selectedscheme) {
            // The option request adds "?all=1" to the URL but keeps the bare constant as its tag,
            // which getJsonFromServer matches.
            new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ALLOWED_SCHEMES, Config.GET_ALLOWED_SCHEMES + "?all=1", true, false);
        } else if (v == binding.etDesignation) {
            new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ADDED_BY_USER_TYPE, Config.GET_ADDED_BY_USER_TYPE, true, false);
        } else if (v == binding.applyButton) {
            apply();
        } else if (v == binding.cancelButton) {
            finish();
        }
    }

    private void apply() {
        String startDate = binding.startDateEditText.getText().toString();
        String endDate = binding.endDateEditText.getText().toString();
        // Each value is "" when "all" is checked, so that filter is left out of the query.
        String interested = checked(interestRadios), booking = checked(bookingRadios), gift = checked(giftRadios);
        StringBuilder url = new StringBuilder();
        // Every part begins with "&" because the list appends this string to a URL that already
        // has a query. For example, follow-up interest (4) and delivered gift (1) with all
        // bookings give "&is_interested=4&gift_status=1", followed by the scheme, user and area
        // fragments.
        if (!startDate.isEmpty())
            url.append("&start_date=").append(startDate);
        if (!endDate.isEmpty())
            url.append("&end_date=").append(endDate);
        if (!interested.isEmpty())
            url.append("&is_interested=").append(interested);
        if (!booking.isEmpty())
            url.append("&type_of_booking=").append(booking);
        if (!gift.isEmpty())
            url.append("&gift_status=").append(gift);
        // Scheme, user-type and area fragments are appended as they are; empty ones add nothing.
        url.append(selectedSchemeCode).append(selectedUserId).append(areas.query());

        Intent data = new Intent();
        data.putExtra("urlToAppend", url.toString());
        // These extras use the same keys onCreate reads, so the caller can pass the returned
        // intent's values back in next time.
        data.putExtra("selectedMap", areas.getSelectedMap());
        data.putExtra("startDate", startDate);
        data.putExtra("endDate", endDate);
        data.putExtra("interestedValue", interested);
        data.putExtra("bookingType", booking);
        data.putExtra("giftStatus", gift);
        data.putExtra("selectedScheme", selectedScheme);
        data.putExtra("selectedSchemeCode", selectedSchemeCode);
        data.putExtra("selectedUser", selectedUser);
        data.putExtra("selectedUserId", selectedUserId);
        // The lists are only put when set, so the caller receives null for a picker that was never
        // used.
        if (selectedSchemeArrayList != null)
            data.putParcelableArrayListExtra("selectedSchemeArrayList", selectedSchemeArrayList);
        if (selectedAddedUserType != null)
            data.putParcelableArrayListExtra("selectedAddedUserType", selectedAddedUserType);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and leaves the earlier selection untouched.
        if (resultCode != RESULT_OK || data == null)
            return;
        // CreFilterListPublicationActivity answers the names ("data"), the query ("data_code")
        // and the picked list.
        if (requestCode == REQUEST_SCHEME) {
            // The picker's data extra becomes the visible names, and its data_code extra becomes
            // the query fragment used by apply.
            selectedScheme = text(data.getStringExtra("data"));
            selectedSchemeCode = text(data.getStringExtra("data_code"));
            selectedSchemeArrayList = data.getParcelableArrayListExtra("selectedSchemeArrayList");
            binding.selectedscheme.setText(selectedScheme);
        } else if (requestCode == REQUEST_USER_TYPE) {
            selectedUser = text(data.getStringExtra("data"));
            selectedUserId = text(data.getStringExtra("data_code"));
            selectedAddedUserType = data.getParcelableArrayListExtra("selectedAddedUserType");
            binding.etDesignation.setText(selectedUser);
        }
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
    public void getJsonFromServer(boolean isSuccess, String requestUrl, JSONObject response, String headerTag) {
        // A failed option fetch opens no picker.
        if (!isSuccess)
            return;
        // The intent is built first but only started when requestUrl matches one of the two option
        // requests.
        Intent intent = new Intent(this, CreFilterListPublicationActivity.class);
        if (requestUrl.equalsIgnoreCase(Config.GET_ALLOWED_SCHEMES)) {
            intent.putExtra("type", 9);
            intent.putExtra("filter_name", "Schemes");
            intent.putExtra("name", selectedScheme);
            intent.putExtra("code", selectedSchemeCode);
            // The options are parsed from this response and sent with the current selection, so
            // the picker can show what is already chosen.
            intent.putParcelableArrayListExtra("schemeArrayList", new Gson().fromJson(response.toString(), SchemePojo.class).getSchemes());
            intent.putParcelableArrayListExtra("selectedSchemeArrayList", selectedSchemeArrayList);
            startActivityForResult(intent, REQUEST_SCHEME);
        } else if (requestUrl.equalsIgnoreCase(Config.GET_ADDED_BY_USER_TYPE)) {
            intent.putExtra("type", 10);
            intent.putExtra("filter_name", "Added by");
            intent.putExtra("name", selectedUser);
            intent.putExtra("code", selectedUserId);
            intent.putParcelableArrayListExtra("addedUserTypeArrayList", new Gson().fromJson(response.toString(), UserType.class).getAdded_user_type());
            intent.putParcelableArrayListExtra("selectedAddedUserType", selectedAddedUserType);
            startActivityForResult(intent, REQUEST_USER_TYPE);
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, String response, String headerTag) {
        // Failed requests of either kind are reported here, using headerTag as the message.
        if (!isSuccess)
            Toast.makeText(this, headerTag, Toast.LENGTH_SHORT).show();
    }
}
