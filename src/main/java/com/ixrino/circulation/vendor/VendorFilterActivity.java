/*
 * Builds the filter screen from the extras the dashboard fragment sent, and loads the allowed main
 * centres as soon as it opens. Date fields open a date picker, the centre field opens a
 * multi-choice dialog, and the publication field fetches allowed editions for the chosen centres
 * and passes them to CreFilterListPublicationActivity. Every server answer comes back through
 * getJsonFromServer, which tells the two requests apart by their URL constant. Submit assembles
 * the query and the selections into a result intent and closes; any other button closes without
 * one.
 */
package com.ixrino.circulation.vendor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.mrereporting.CreFilterListPublicationActivity;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.PublicationVendorPojo;
import com.ixrino.circulation.pojo.PublicationVendorResult;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Filter of the two vendor dashboards (request 12). With isFromVendorVsofftake (unsold vs offtake)
 * it picks the date and the main centres; otherwise (offtake on two dates) also the previous date,
 * the view and the publications, these in CreFilterListPublicationActivity. It answers "data", the
 * whole query the dashboard appends to its address (starting with "?"), and each selection under
 * the key the fragment reads back and hands in again next time. The main centres are kept in
 * selectedMap under "main_center".
 */
public class VendorFilterActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {
    /**
     * Request code for the publication picker; onActivityResult accepts only results carrying it.
     */
    private static final int REQUEST_PUBLICATION = 8;
    private static final String MAIN_CENTER = "main_center";
    /**
     * The views the comparison can be grouped by, in the order of rg_view's buttons.
     */
    private static final String[] VIEWS = {"publication_wise", "edition_wise", "vendor_wise"};
    /**
     * Parallel to VIEWS: the button at each index stands for the view at the same index.
     */
    private static final int[] VIEW_BUTTONS = {R.id.rb_publication_wise, R.id.rb_edition_wise, R.id.rb_vendor_wise};

    /**
     * Set once from the intent; it decides the query shape in apply and whether ll_date is shown.
     */
    private boolean isFromVendorVsofftake;
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap;
    private ArrayList<GetAllowedMainCentersPojo.Main_center> mainCenters = new ArrayList<>();
    /**
     * The picker's display names and its query fragment, carried through to the result so the next
     * opening shows and sends them again.
     */
    private String name, code;
    private ArrayList<PublicationScheme> selectedArrayList;
    private TextView etDate, etSecondDate, etCentre, etPublication;
    private RadioGroup rgView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_filter_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.vendor_filter);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this);

        Intent in = getIntent();
        isFromVendorVsofftake = in.getBooleanExtra("isFromVendorVsofftake", false);
        // On the first opening the fragment has no map yet, so this can be null.
        selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) in.getSerializableExtra("selectedMap");
        if (selectedMap == null)
            selectedMap = new HashMap<>();
        // Every later use of the centre list iterates it without a null check, so the entry must
        // exist from here on.
        if (!selectedMap.containsKey(MAIN_CENTER))
            selectedMap.put(MAIN_CENTER, new ArrayList<BaseFilterPojo>());
        name = text(in.getStringExtra("name"));
        code = text(in.getStringExtra("code"));
        selectedArrayList = in.getParcelableArrayListExtra("selectedArrayList");

        etDate = findViewById(R.id.et_Date);
        etSecondDate = findViewById(R.id.endDateEditText);
        etCentre = findViewById(R.id.et_centre);
        etPublication = findViewById(R.id.et_publication);
        rgView = findViewById(R.id.rg_view);
        // %tF formats the calendar as year-month-day; Locale.US keeps the digits ASCII whatever
        // the device language.
        String today = String.format(Locale.US, "%tF", Calendar.getInstance());
        String date = in.getStringExtra("selectedDate");
        etDate.setText(TextUtils.isEmpty(date) ? today : date);
        etSecondDate.setText(in.getStringExtra("selectedSecondDate"));
        etPublication.setText(name);
        // indexOf gives -1 for a missing or unknown viewType, and Math.max lifts it to 0, so for
        // example a null extra checks rb_publication_wise.
        rgView.check(VIEW_BUTTONS[Math.max(0, Arrays.asList(VIEWS).indexOf(in.getStringExtra("viewType")))]);
        showMainCenters();
        if (isFromVendorVsofftake)
            findViewById(R.id.ll_date).setVisibility(View.GONE);

        // All of these share onClick, which dispatches on the view id.
        for (View v : new View[]{etDate, etSecondDate, etCentre, etPublication, findViewById(R.id.cancelButton), findViewById(R.id.submitButton)}) {
            v.setOnClickListener(this);
        }
        // Until this answer arrives mainCenters is empty, so the centre dialog shows no rows.
        new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ALLOWED_MAIN_CENTRES_URL, Config.GET_ALLOWED_MAIN_CENTRES_URL, false, false);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void showMainCenters() {
        ArrayList<String> names = new ArrayList<>();
        // Shows the selected centres comma-separated, for example two centres A and B show as "A,
        // B"; an empty selection shows an empty field.
        for (BaseFilterPojo pojo : selectedMap.get(MAIN_CENTER)) {
            names.add(pojo.getName());
        }
        etCentre.setText(TextUtils.join(", ", names));
    }

    /**
     * "&main_center=<id>" for each selected centre.
     */
    private String mainCenterQuery() {
        StringBuilder query = new StringBuilder();
        for (BaseFilterPojo pojo : selectedMap.get(MAIN_CENTER)) {
            query.append("&main_center=").append(pojo.getId());
        }
        return query.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both date fields share one picker routine, which writes into the field that was tapped.
        if (id == R.id.et_Date || id == R.id.endDateEditText) {
            pickDate((TextView) v);
        } else if (id == R.id.et_centre) {
            pickMainCenters();
        } else if (id == R.id.et_publication) {
            // The plain constant is passed first and the constant with the query second; the
            // callback tells answers apart by the plain constant. replaceFirst turns the leading
            // "&" into "?", for example "&main_center=3&main_center=5" becomes
            // "?main_center=3&main_center=5"; with no centres the address gets no query.
            new MyJsonRequest(this, this).getJsonFromServer(Config.ALLOWED_EDITION, Config.ALLOWED_EDITION + mainCenterQuery().replaceFirst("&", "?"), true, false);
        } else if (id == R.id.submitButton) {
            apply();
        } else {
            // Covers the cancel button and the toolbar's navigation; finishing without setResult
            // returns RESULT_CANCELED.
            finish();
        }
    }

    private void pickDate(TextView field) {
        DatePickerDialog dialog = CommonMethods.datePicker(this, field);
        // Days after today cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * The allowed main centres, ticked where selected; each tick changes the selection at once.
     */
    private void pickMainCenters() {
        final ArrayList<BaseFilterPojo> selected = selectedMap.get(MAIN_CENTER);
        String[] names = new String[mainCenters.size()];
        boolean[] checked = new boolean[mainCenters.size()];
        for (int i = 0; i < mainCenters.size(); i++) {
            names[i] = mainCenters.get(i).getName();
            for (BaseFilterPojo pojo : selected) {
                // A row is ticked when any selected entry has the same id, so the ticks reflect
                // the saved selection.
                checked[i] |= pojo.getId().equals(mainCenters.get(i).getId());
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.binding_filter_main_centre)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        GetAllowedMainCentersPojo.Main_center centre = mainCenters.get(which);
                        // Removing every entry with this id before adding one back keeps the
                        // selection free of duplicates, however often a row is toggled.
                        for (int i = selected.size() - 1; i >= 0; i--) {
                            if (selected.get(i).getId().equals(centre.getId()))
                                selected.remove(i);
                        }
                        if (isChecked) {
                            BaseFilterPojo pojo = new BaseFilterPojo();
                            pojo.setId(centre.getId());
                            pojo.setName(centre.getName());
                            pojo.setChecked(true);
                            selected.add(pojo);
                        }
                        showMainCenters();
                    }
                }).setPositiveButton("OK", null).show();
    }

    private void apply() {
        String date = etDate.getText().toString();
        String secondDate = etSecondDate.getText().toString();
        // If no button is checked, the loop matches nothing and publication_wise stays.
        String viewType = VIEWS[0];
        for (int i = 0; i < VIEWS.length; i++) {
            if (rgView.getCheckedRadioButtonId() == VIEW_BUTTONS[i])
                viewType = VIEWS[i];
        }
        Intent data = new Intent();
        if (isFromVendorVsofftake) {
            // Example: date D and centres 3 and 5 give "?from_date=D&main_center=3&main_center=5".
            data.putExtra("data", "?from_date=" + date + mainCenterQuery());
        } else {
            // The previous date is the comparison's first (from) date.
            data.putExtra("data", "?from_date=" + secondDate + "&to_date=" + date + "&view=" + viewType + mainCenterQuery() + code);
            // The extra state is returned only in this mode, because the other mode never shows or
            // edits it.
            data.putExtra("selectedSecondDate", secondDate);
            data.putExtra("viewType", viewType);
            data.putExtra("name", name);
            data.putExtra("code", code);
            if (selectedArrayList != null)
                data.putParcelableArrayListExtra("selectedArrayList", selectedArrayList);
        }
        data.putExtra("selectedDate", date);
        // The same map object that was edited is returned, so the fragment can hand it in again
        // next time.
        data.putExtra("selectedMap", selectedMap);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CreFilterListPublicationActivity answers the names ("data"), the query ("data_code") and
        // the picked list.
        if (requestCode == REQUEST_PUBLICATION && resultCode == RESULT_OK && data != null) {
            name = text(data.getStringExtra("data"));
            code = text(data.getStringExtra("data_code"));
            selectedArrayList = data.getParcelableArrayListExtra("selectedArrayList");
            etPublication.setText(name);
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject response, String error) {
        // A failed request is dropped without any message, and the screen keeps its current state.
        if (!success)
            return;
        if (url.equals(Config.GET_ALLOWED_MAIN_CENTRES_URL)) {
            GetAllowedMainCentersPojo pojo = new Gson().fromJson(response.toString(), GetAllowedMainCentersPojo.class);
            // An unsuccessful answer keeps the previous list, which is empty if no earlier answer
            // succeeded.
            if (pojo.isSuccess())
                mainCenters = pojo.getMain_centers();
        } else if (url.equals(Config.ALLOWED_EDITION)) {
            PublicationVendorPojo pojo = new Gson().fromJson(response.toString(), PublicationVendorPojo.class);
            if (!pojo.isSuccess())
                return;
            // The picker labels a vendor caller's rows with getPublication().
            ArrayList<PublicationScheme> publications = new ArrayList<>();
            // Each vendor result becomes a PublicationScheme with the publication id, using the
            // name for both labels the picker may read.
            for (PublicationVendorResult result : pojo.getPublication()) {
                PublicationScheme publication = new PublicationScheme();
                publication.setId(result.getPublication_id());
                publication.setName(result.getPublication_name());
                publication.setPublication(result.getPublication_name());
                publications.add(publication);
            }
            Intent intent = new Intent(this, CreFilterListPublicationActivity.class);
            intent.putExtra("type", 8);
            intent.putExtra("fromVendor", true);
            intent.putExtra("filter_name", getString(R.string.binding_filter_publication));
            intent.putExtra("name", name);
            intent.putExtra("code", code);
            intent.putParcelableArrayListExtra("publicationList", publications);
            // The current selection goes with the list, and the picker's answer replaces it in
            // onActivityResult.
            intent.putParcelableArrayListExtra("selectedArrayList", selectedArrayList);
            startActivityForResult(intent, REQUEST_PUBLICATION);
        }
    }

    /**
     * Only JSON answers are expected, so the string form does nothing.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String response, String error) {
    }
}
