/*
 * Builds the filter screen from the selections the dashboard hands in, lets the user change them,
 * and returns them with a ready query when Apply is pressed. Area rows go through AreaFilter.
 * Publications, schemes and user types each take two steps: a server request first, then
 * CreFilterListPublicationActivity with the fetched list. Its result lands in onActivityResult,
 * and the fields are refreshed there. apply() reads every field and the stored picks, builds the
 * query in a fixed order and returns everything under the same keys onCreate reads. Each key
 * therefore has to match in both places.
 */
package com.ixrino.circulation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixrino.circulation.databinding.FilterLayoutBinding;
import com.ixrino.circulation.mrereporting.CreFilterListPublicationActivity;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.PublicationBySchemePojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.SchemePojo;
import com.ixrino.circulation.pojo.UserType;
import com.ixrino.circulation.utils.AreaFilter;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filter of the lead dashboard (MreDashBoardFragment, request 1) and, with isFromAttendance, of
 * the attendance dashboard (request 11). The area rows (BU to main centre, see AreaFilter) are kept
 * in selectedMap; the lead dashboard also filters by date, productivity range, gift status,
 * publications, schemes and the adder's user type, the last three picked in
 * CreFilterListPublicationActivity. It answers "data", the query the dashboard
 * appends ("?..." for the lead dashboard, "&..." for attendance), and every selection under the
 * keys the fragment reads back and hands in again next time.
 */
public class CREFilterActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {
    /**
     * These request codes are the same numbers sent as the "type" extra when each picker list is
     * opened, so the list screen and onActivityResult agree on which list answered.
     */
    private static final int REQUEST_PUBLICATION = 8;
    private static final int REQUEST_SCHEME = 9;
    private static final int REQUEST_USER_TYPE = 10;
    private FilterLayoutBinding binding;
    private boolean isFromAttendance;
    private AreaFilter areas;
    private String name, code, selectedScheme, selectedSchemeCode, selectedUser, selectedUserId;
    private ArrayList<PublicationScheme> selectedArrayList;
    private ArrayList<Scheme> selectedSchemeArrayList;
    private ArrayList<UserType.AddedUserType> selectedAddedUserType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.filter_layout);
        binding.toolbar.setNavigationIcon(R.drawable.back);
        binding.toolbar.setTitle("Filter");
        setSupportActionBar(binding.toolbar);

        Intent in = getIntent();
        isFromAttendance = in.getBooleanExtra("isFromAttendance", false);
        // The previous area selections are handed back in, so reopening the filter shows what was
        // picked last time.
        areas = new AreaFilter(this, (HashMap<String, ArrayList<BaseFilterPojo>>) in.getSerializableExtra("selectedMap"));
        // text() turns a missing extra into "", so later equals(), isEmpty() and appending never
        // meet null.
        name = text(in.getStringExtra("name"));
        code = text(in.getStringExtra("code"));
        selectedScheme = text(in.getStringExtra("selectedScheme"));
        selectedSchemeCode = text(in.getStringExtra("selectedSchemeCode"));
        selectedUser = text(in.getStringExtra("selectedUser"));
        selectedUserId = text(in.getStringExtra("selectedUserId"));
        selectedArrayList = in.getParcelableArrayListExtra("selectedArrayList");
        selectedSchemeArrayList = in.getParcelableArrayListExtra("selectedSchemeArrayList");
        selectedAddedUserType = in.getParcelableArrayListExtra("selectedAddedUserType");
        binding.startDateEditText.setText(in.getStringExtra("selectedDate"));
        // A max of 0 means no range was set, and the fields stay blank. For example, min 2 and max
        // 5 come back as "2.0" and "5.0".
        float min = in.getFloatExtra("minProdRange", 0), max = in.getFloatExtra("maxProdRange", 0);
        if (max > 0) {
            binding.etMinProd.setText(String.valueOf(min));
            binding.etMaxProd.setText(String.valueOf(max));
        }
        // "1" checks Delivered, "2" checks Not delivered, and anything else, including "", checks
        // All.
        String giftStatus = text(in.getStringExtra("giftStatus"));
        (giftStatus.equals("1") ? binding.rbDelivered : giftStatus.equals("2") ? binding.rbNotDelivered : binding.rbAll).setChecked(true);
        binding.selectedpublication.setText(name);
        binding.selectedscheme.setText(selectedScheme);
        // When no user type is picked, the field shows a prompt instead of an empty box.
        binding.etDesignation.setText(selectedUser.isEmpty() ? "Added by (user type)" : selectedUser);

        // One date is the day the dashboard counts to. The attendance dashboard has its own date
        // and counts no calls, so it keeps only the area rows.
        binding.endDateEditText.setVisibility(View.GONE);
        // The attendance filter hides the date, productivity, gift, publication, scheme and
        // user-type rows, so apply() reads only the area rows for it.
        if (isFromAttendance) {
            for (View v : new View[]{binding.textDate, binding.view1, binding.llDate, binding.tvProd, binding.view, binding.llProd,
                    binding.llPublication, binding.llScheme, binding.tvGift, binding.view12, binding.rgGift, binding.tvDesignation,
                    binding.view13, binding.etDesignation}) {
                v.setVisibility(View.GONE);
            }
        }
        // One listener serves every clickable view, and onClick tells them apart by identity.
        for (View v : new View[]{binding.publicationText, binding.schemetext, binding.etDesignation, binding.startDateEditText,
                binding.applyButton, binding.cancelButton}) {
            v.setOnClickListener(this);
        }
        // The date field is not focusable, so a tap opens the date picker instead of the keyboard.
        binding.startDateEditText.setFocusable(false);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.startDateEditText) {
            pickDate();
        } else if (v == binding.publicationText) {
            // The request tag is the bare URL, and the response callback matches on it. For
            // schemes, "?all=1" goes only on the fetched URL, so the tag still equals
            // GET_ALLOWED_SCHEMES.
            new MyJsonRequest(this, this).getJsonFromServer(Config.GET_PUBLICATION_BY_SCHEME, Config.GET_PUBLICATION_BY_SCHEME, true, false);
        } else if (v == binding.schemetext) {
            new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ALLOWED_SCHEMES, Config.GET_ALLOWED_SCHEMES + "?all=1", true, false);
        } else if (v == binding.etDesignation) {
            new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ADDED_BY_USER_TYPE, Config.GET_ADDED_BY_USER_TYPE, true, false);
        } else if (v == binding.applyButton) {
            apply();
        } else if (v == binding.cancelButton) {
            finish();
        }
    }

    private void pickDate() {
        // The max date of today keeps future days from being picked as the count date.
        DatePickerDialog dialog = CommonMethods.datePicker(this, binding.startDateEditText);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * An empty or malformed field parses as 0. An empty max therefore means no productivity
     * filter.
     */
    private static float number(CharSequence s) {
        try {
            return Float.parseFloat(s.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void apply() {
        // The area query comes first, and every later part starts with "&".
        StringBuilder query = new StringBuilder(areas.query());
        Intent data = new Intent();
        String date = binding.startDateEditText.getText().toString();
        float min = number(binding.etMinProd.getText()), max = number(binding.etMaxProd.getText());
        String giftStatus = binding.rbDelivered.isChecked() ? "1" : binding.rbNotDelivered.isChecked() ? "2" : "";
        // Attendance returns only the area query and map. Its leading "&" is kept, because that
        // dashboard appends the filter after its own parameters.
        if (!isFromAttendance) {
            // Min above max is refused and the screen stays open. For example, min 5 with max 3 is
            // refused. So is min 2 with max left blank, because blank counts as 0.
            if (min > max) {
                Toast.makeText(this, "The minimum productivity is above the maximum.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!date.isEmpty())
                query.append("&selected_date=").append(date);
            // Both bounds go together once max is above 0, and min may be 0. For example, min 0
            // and max 4 gives "&min_productivity=0.0&max_productivity=4.0".
            if (max > 0)
                query.append("&min_productivity=").append(min).append("&max_productivity=").append(max);
            if (!giftStatus.isEmpty())
                query.append("&gift_status=").append(giftStatus);
            query.append(code).append(selectedSchemeCode).append(selectedUserId);
            // The dashboard appends "&group=" straight after the filter, so it opens the query.
            if (query.length() > 0)
                query.setCharAt(0, '?');
            // Every selection is returned under the key onCreate reads, so the fragment can hand
            // it back in next time.
            data.putExtra("selectedDate", date);
            data.putExtra("minProdRange", min);
            data.putExtra("maxProdRange", max);
            data.putExtra("giftStatus", giftStatus);
            data.putExtra("name", name);
            data.putExtra("code", code);
            data.putExtra("selectedScheme", selectedScheme);
            data.putExtra("selectedSchemeCode", selectedSchemeCode);
            data.putExtra("selectedUser", selectedUser);
            data.putExtra("selectedUserId", selectedUserId);
            // A picked list is returned only when one exists, so a list that was never opened adds
            // no extra.
            if (selectedArrayList != null)
                data.putParcelableArrayListExtra("selectedArrayList", selectedArrayList);
            if (selectedSchemeArrayList != null)
                data.putParcelableArrayListExtra("selectedSchemeArrayList", selectedSchemeArrayList);
            if (selectedAddedUserType != null)
                data.putParcelableArrayListExtra("selectedAddedUserType", selectedAddedUserType);
        }
        data.putExtra("data", query.toString());
        data.putExtra("selectedMap", areas.getSelectedMap());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no data leaves the current selections untouched.
        if (resultCode != RESULT_OK || data == null)
            return;
        // CreFilterListPublicationActivity answers the names ("data"), the query ("data_code")
        // and the picked list.
        if (requestCode == REQUEST_PUBLICATION) {
            // "data" holds the names shown in the row, and "data_code" holds the query fragment
            // apply() appends.
            name = text(data.getStringExtra("data"));
            code = text(data.getStringExtra("data_code"));
            selectedArrayList = data.getParcelableArrayListExtra("selectedArrayList");
            binding.selectedpublication.setText(name);
        } else if (requestCode == REQUEST_SCHEME) {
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
        // Failures are not handled here. The string callback below shows them.
        if (!isSuccess)
            return;
        Intent intent = new Intent(this, CreFilterListPublicationActivity.class);
        if (requestUrl.equalsIgnoreCase(Config.GET_PUBLICATION_BY_SCHEME)) {
            intent.putExtra("type", 8);
            intent.putExtra("filter_name", "Publications");
            intent.putExtra("name", name);
            intent.putExtra("code", code);
            // The fetched list is parsed with Gson and sent along with the current names, code and
            // picks, so the picker opens on the earlier selection.
            intent.putParcelableArrayListExtra("publicationList", new Gson().fromJson(response.toString(), PublicationBySchemePojo.class).getPublications());
            intent.putParcelableArrayListExtra("selectedArrayList", selectedArrayList);
            startActivityForResult(intent, REQUEST_PUBLICATION);
        } else if (requestUrl.equalsIgnoreCase(Config.GET_ALLOWED_SCHEMES)) {
            intent.putExtra("type", 9);
            intent.putExtra("filter_name", "Schemes");
            intent.putExtra("name", selectedScheme);
            intent.putExtra("code", selectedSchemeCode);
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
        // Only failures are shown from this callback, using headerTag as the toast text.
        if (!isSuccess)
            Toast.makeText(this, headerTag, Toast.LENGTH_SHORT).show();
    }
}
