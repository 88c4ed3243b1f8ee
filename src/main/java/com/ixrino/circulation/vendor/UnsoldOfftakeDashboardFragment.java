/*
 * Loads the unsold-versus-offtake dashboard for one date and shows it through
 * UnsoldOfftakeAdapter. On start it sets currentDate from CommonMethods.currentTime in yyyy-MM-dd,
 * sends the request and creates the adapter. The adapter is attached to the RecyclerView only
 * after a reply has been parsed and a header datum with an empty id prepended. The filter item
 * opens VendorFilterActivity with the saved selections, and onActivityResult re-requests with the
 * returned query string. The clear item drops the selections and reloads for currentDate.
 */
package com.ixrino.circulation.vendor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrino.circulation.pojo.VendorDashBoardpojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class UnsoldOfftakeDashboardFragment extends Fragment implements MyJsonRequest.OnServerResponse {
    public static final int REQUEST_CODE = 12;
    private View rootView;
    private String filter;
    private RecyclerView loadMoreListView;
    private UnsoldOfftakeAdapter adapter;
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap = new HashMap<>();
    /**
     * Date chosen on the filter screen: null until a filter result arrives and empty after clear.
     */
    private String selectedDate;
    /**
     * Date set at start and used for both the default and the cleared query.
     */
    private String currentDate;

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
        getOfftakeVsUnsoldData(currentDate, "");
        // The response handler calls submitList on this adapter, so it must be assigned before the
        // reply is delivered; it is not attached to the list here.
        adapter = new UnsoldOfftakeAdapter(getActivity());
    }


    private void getOfftakeVsUnsoldData(String date, String filter) {
        String api = "https://api.example/api/dashboard/get-unsold-vs-offtakedashboard";
        String urlLink;
        // With no filter the query carries only from_date. Otherwise the filter is appended to the
        // base url unchanged and must hold the whole query.
        if (filter.isEmpty()) {
            urlLink = api + "?from_date=" + date;
        } else {
            urlLink = api + filter;
        }
        Log.d("url", urlLink);
        // The base url given as the first argument is the string the response handler compares
        // against.
        new MyJsonRequest(getActivity(), this).getJsonFromServer(api, urlLink, true, false);
    }

    @Override
    public void getJsonFromServer(boolean status, String url, JSONObject response, String error) {
        if (status) {
            if (url.equalsIgnoreCase("https://api.example/api/dashboard/get-unsold-vs-offtakedashboard")) {
                Gson gson = new Gson();
                VendorDashBoardpojo dashPojo = gson.fromJson(response.toString(), VendorDashBoardpojo.class);
                // Both the parsed object and its data list must be present before rows are built.
                if (dashPojo != null && dashPojo.getData() != null) {

                    ArrayList<VendorDashBoardpojo.Datum> creArrayList = dashPojo.getData();

                    if (creArrayList != null) {
                        // Header row, recognised by its empty id
                        VendorDashBoardpojo pojo = new VendorDashBoardpojo();
                        VendorDashBoardpojo.Datum datum = pojo.new Datum();
                        datum.setName("Publication");
                        datum.setId("");
                        // The empty id is the mark the adapter uses to render this item as a
                        // header row.
                        creArrayList.add(0, datum);

                        adapter.submitList(creArrayList);
                        // The adapter is set here, after submitList, so it is attached again on
                        // every successful reply.
                        loadMoreListView.setAdapter(adapter);
                    }

                } else {
                    Toast.makeText(getActivity(), dashPojo.getMessage(), Toast.LENGTH_LONG).show();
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
                Intent i = new Intent(getActivity(), VendorFilterActivity.class);
                // isFromVendorVsofftake is set to true for this screen's launches, and
                // selectedDate is sent as it stands, possibly null or empty.
                i.putExtra("selectedMap", selectedMap);
                i.putExtra("selectedDate", selectedDate);
                i.putExtra("isFromVendorVsofftake", true);
                startActivityForResult(i, REQUEST_CODE);
                return true;

            case R.id.clear_Filter:
                // Clearing forgets the selections and the filter date and reloads with
                // currentDate.
                selectedMap = new HashMap<>();
                selectedDate = "";
                getOfftakeVsUnsoldData(currentDate, "");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {

            // The returned data string becomes the whole query, so the date argument is left
            // empty.
            filter = data.getStringExtra("data");
            selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) data.getSerializableExtra("selectedMap");
            selectedDate = data.getStringExtra("selectedDate");
            getOfftakeVsUnsoldData("", filter);
        }

    }


}
