/*
 * Keeps a list of checked vendor ids that becomes a repeated vendor query parameter, and every
 * check or uncheck re-sends both report requests with it. The vendor filter list is loaded once
 * when the view is created, and its adapter is kept so the menu search can narrow it. Three
 * replies share one callback and are told apart by their tag, which stays the base URL while the
 * query varies.
 */
package com.ixrino.circulation.scancoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.CouponListAdapter;
import com.ixrino.circulation.adapter.ReportListAdapter;
import com.ixrino.circulation.interfaces.OnCheckedListener;
import com.ixrino.circulation.pojo.CouponFilterPojo;
import com.ixrino.circulation.pojo.ReportPojo;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Drawer "Report": the user's coupons not yet paid (redeemed), publication-wise by rate through
 * ReportListAdapter, and vendor-wise. The vendors of coupons-filters-data are listed with check
 * boxes (CouponListAdapter, searched from the menu); checking some narrows both lists to them.
 */
public class AgencyListFragment extends Fragment implements OnCheckedListener, MyJsonRequest.OnServerResponse
{
    /**
     * Filled from the filters reply and handed to CouponListAdapter together with this fragment as
     * the check listener.
     */
    private final ArrayList<CouponFilterPojo> vendors = new ArrayList<>();

    /**
     * The order follows the order of the checks. An id checked twice is held twice, and each
     * uncheck removes one copy.
     */
    private final ArrayList<String> checkedVendorIds = new ArrayList<>();

    /**
     * Null until the filters reply arrives, which is why the search listener checks it first.
     */
    private CouponListAdapter filterAdapter;

    private RecyclerView filterList;

    private ListView reportList, vendorList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search box is never installed.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.agency_list_layout, container, false);
        filterList = view.findViewById(R.id.filterList);
        filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportList = view.findViewById(R.id.reportList);
        vendorList = view.findViewById(R.id.vendorList);
        // The filter list and the unfiltered reports are requested together, and neither waits for
        // the other.
        getJson(Config.GET_FILTER_DATA_COUPON, Config.GET_FILTER_DATA_COUPON);
        getReport();
        return view;
    }

    private void getJson(String tag, String url)
    {
        new MyJsonRequest(getActivity(), this).getJsonFromServer(tag, url, true, false);
    }

    /** Both lists, for the checked vendors only when some are checked. */
    private void getReport()
    {
        // For example, checked ids 4 and 9 give "?vendor=4&vendor=9". With none checked the query
        // is empty and the base URLs are requested as they are.
        StringBuilder query = new StringBuilder();
        for (String id : checkedVendorIds) {
            query.append(query.length() == 0 ? "?" : "&").append("vendor=").append(id);
        }
        // Both requests carry the same query. The tags stay the base URLs, so the replies are
        // routed the same way whatever the query is.
        getJson(Config.REPORT_DATA_URL, Config.REPORT_DATA_URL + query);
        getJson(Config.GET_VENDOR_LIST_URL, Config.GET_VENDOR_LIST_URL + query);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.coupon_list_filter_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves a submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // The list is filtered on every keystroke; typing before the vendor list has
                // loaded has no effect.
                if (filterAdapter != null) filterAdapter.filter(text);
                return false;
            }
        });
    }

    // CouponListAdapter passes the row's name first, then its id.
    @Override
    public void onCheckedId(String name, String id, int position, int filterType)
    {
        // Each check refetches both lists with the new set of vendors.
        checkedVendorIds.add(id);
        getReport();
    }

    @Override
    public void onUncheckedId(String name, String id, int position, int filterType)
    {
        // remove(Object) drops only the first equal id, and does nothing if the id is not held.
        checkedVendorIds.remove(id);
        getReport();
    }

    @Override
    public void onChecked(String name, int total, int position)
    {
    }

    @Override
    public void onUnchecked(String name, int total, int position)
    {
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, JSONObject jsonObject, String message)
    {
        // getActivity() is null once the fragment is detached, and the adapters need it as
        // context, so late replies are dropped.
        if (!isDone || getActivity() == null) {
            return;
        }
        try {
            if (urlType.equals(Config.GET_FILTER_DATA_COUPON)) {
                // If a vendor entry lacks id or name, a JSONException is raised and caught below,
                // so the adapter is not set for that reply.
                JSONArray array = jsonObject.getJSONArray("vendors");
                for (int i = 0; i < array.length(); i++) {
                    CouponFilterPojo vendor = new CouponFilterPojo();
                    vendor.setId(array.getJSONObject(i).getString("id"));
                    vendor.setName(array.getJSONObject(i).getString("name"));
                    vendors.add(vendor);
                }
                filterAdapter = new CouponListAdapter(getActivity(), this, vendors, 1);
                filterList.setAdapter(filterAdapter);
            } else if (urlType.equals(Config.REPORT_DATA_URL)) {
                // Gson parses the report as a whole, and a new adapter replaces the previous one.
                reportList.setAdapter(new ReportListAdapter(getActivity(), new Gson().fromJson(jsonObject.toString(), ReportPojo.class)));
            } else if (urlType.equals(Config.GET_VENDOR_LIST_URL)) {
                JSONArray array = jsonObject.getJSONArray("vendors");
                ArrayList<String> rows = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject vendor = array.getJSONObject(i);
                    // A row reads like "Name: 3 coupons, 120.5". The amount is printed as a
                    // double, so a whole amount shows with ".0".
                    rows.add(vendor.getString("name") + ": " + vendor.getInt("count") + " coupons, " + vendor.getDouble("amount"));
                }
                vendorList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
            }
        } catch (JSONException e) {
            // Parse failures are only logged, and the lists keep what they were showing.
            e.printStackTrace();
        }
    }

    /**
     * String replies and failures are ignored, so a failed load leaves the lists unchanged without
     * any message.
     */
    @Override
    public void getJsonFromServer(boolean isDone, String urlType, String message, String error)
    {
    }
}
