/*
 * Loads a two-date offtake comparison from the compare-offtake-data endpoint and shows it through
 * OfftakeDateAdapter. On start it sets currentDate from CommonMethods.currentTime in yyyy-MM-dd,
 * derives previousDate, sends the request and creates the adapter. The JSON callback parses the
 * reply with Gson, prepends a header datum named after the returned view, passes both dates to the
 * adapter and submits the list. The filter item sends the selection state to VendorFilterActivity,
 * and onActivityResult reads it back under the same keys and re-requests with the returned query
 * string. The clear item resets that state and reloads with the current dates.
 */
package com.ixrino.circulation.vendor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.OfftakeDateDashBoardpojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class OfftakeDateDashboardFragment extends Fragment implements MyJsonRequest.OnServerResponse {
    public static final int REQUEST_CODE = 12;
    private View rootView;
    private String filter;
    private RecyclerView loadMoreListView;
    private OfftakeDateAdapter adapter;
    /**
     * Filter selections round-tripped through VendorFilterActivity as a serializable extra and
     * replaced with an empty map on clear.
     */
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap = new HashMap<>();
    private String selectedPublication;
    private String selectedPublicationCode;
    private String currentDate;
    private String previousDate;
    /**
     * Server view mode sent as the view parameter; it is reset to publication_wise on clear.
     */
    private String viewType;
    private ArrayList<PublicationScheme> selectedArrayList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_vendor_dashboard, container, false);
        loadMoreListView = rootView.findViewById(R.id.dashBoardList);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        loadMoreListView.setLayoutManager(layoutManager);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        currentDate = CommonMethods.currentTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US));
        // previousDate is computed from currentDate with an offset of -1 in the same pattern, and
        // both stay strings for the query and the adapter header.
        previousDate = CommonMethods.getRequiredDate(currentDate, "yyyy-MM-dd", -1);
        viewType = "publication_wise";
        // from_date receives previousDate and to_date receives currentDate.
        getOfftakeVsUnsoldData(previousDate, currentDate, "", viewType);
        // The response handler calls into adapter, so it must be assigned before the reply is
        // delivered.
        adapter = new OfftakeDateAdapter(getActivity());
        loadMoreListView.setAdapter(adapter);
    }


    private void getOfftakeVsUnsoldData(String from_date, String to_date, String filter, String view) {
        String url = "https://api.example/api/dashboard/compare-offtake-data/";
        String urlLink;
        // With no filter the query is built from the two dates and the view. Otherwise the filter
        // is appended to the base url unchanged, so it has to hold the whole query from where the
        // base url ends.
        if (filter.isEmpty()) {
            urlLink = url + "?from_date=" + from_date + "&to_date=" + to_date + "&view=" + view;
        } else {
            urlLink = url + filter;
        }
        Log.d("url", urlLink);
        // The base url passed as the first argument is the same string the response handler
        // compares against, separate from the full link with its query.
        new MyJsonRequest(getActivity(), this).getJsonFromServer(url, urlLink, true, false);

    }

    @Override
    public void getJsonFromServer(boolean status, String url, JSONObject response, String error) {
        if (status) {
            if (url.equalsIgnoreCase("https://api.example/api/dashboard/compare-offtake-data/")) {
                Gson gson = new Gson();
                // The JSON reply is turned back into text and parsed by Gson into
                // OfftakeDateDashBoardpojo.
                OfftakeDateDashBoardpojo mainPojo = gson.fromJson(response.toString(), OfftakeDateDashBoardpojo.class);
                if (mainPojo.getData() != null) {

                    ArrayList<OfftakeDateDashBoardpojo.Datum> creArrayList = mainPojo.getData();

                    if (creArrayList != null) {
                        // Header row showing the view name
                        OfftakeDateDashBoardpojo pojo = new OfftakeDateDashBoardpojo();
                        OfftakeDateDashBoardpojo.Datum datum = pojo.new Datum();
                        String viewName = "";
                        // A null or empty view leaves the header name as an empty string.
                        if (!TextUtils.isEmpty(mainPojo.getView())) {
                            viewName = mainPojo.getView();
                        }
                        datum.setName(viewName);
                        datum.setId("");
                        // Inserted at index 0 because the adapter treats position 0 as the header;
                        // name and an empty id are the only fields set.
                        creArrayList.add(0, datum);

                        // The dates are handed over before submitList, so the header binds with
                        // the dates used for this request.
                        adapter.setCurrentDate(currentDate);
                        adapter.setPreviousDate(previousDate);
                        adapter.submitList(creArrayList);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // When data is null, the server's message is shown and the list is left as it
                    // was.
                    Toast.makeText(getActivity(), mainPojo.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    public void getJsonFromServer(boolean status, String dataFromServer, String url, String error) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mre_dashboard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_Filter:
                // Current state goes out under the same keys that onActivityResult reads back;
                // selectedSecondDate carries previousDate and selectedDate carries currentDate.
                Intent i = new Intent(getActivity(), VendorFilterActivity.class);
                i.putExtra("viewType", viewType);
                i.putExtra("selectedMap", selectedMap);
                i.putExtra("selectedSecondDate", previousDate);
                i.putExtra("selectedDate", currentDate);
                i.putExtra("name", selectedPublication);
                i.putExtra("code", selectedPublicationCode);
                // The publication list is sent only when it has entries.
                if (selectedArrayList != null && selectedArrayList.size() > 0) {
                    i.putExtra("selectedArrayList", selectedArrayList);
                }
                startActivityForResult(i, REQUEST_CODE);
                return true;

            case R.id.clear_Filter:
                // Resets every selection to its initial value but keeps the current date pair for
                // the reload.
                selectedMap = new HashMap<>();
                selectedPublicationCode = "";
                selectedPublication = "";
                viewType = "publication_wise";
                selectedArrayList = new ArrayList<>();
                getOfftakeVsUnsoldData(previousDate, currentDate, "", viewType);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {

            // The returned data string becomes the whole query, which is why dates and view are
            // passed empty below. The dates and view type that come back are stored for the header
            // and the next filter launch.
            filter = data.getStringExtra("data");
            selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) data.getSerializableExtra("selectedMap");
            viewType = data.getStringExtra("viewType");
            currentDate = data.getStringExtra("selectedDate");
            previousDate = data.getStringExtra("selectedSecondDate");
            selectedPublication = data.getStringExtra("name");
            selectedPublicationCode = data.getStringExtra("code");
            // Without this extra the earlier selectedArrayList is kept.
            if (data.hasExtra("selectedArrayList")) {
                selectedArrayList = data.getParcelableArrayListExtra("selectedArrayList");
            }
            getOfftakeVsUnsoldData("", "", filter, "");
        }

    }


}
