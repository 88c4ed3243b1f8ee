package com.ixrino.circulation.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.FilterListAdapter;
import com.ixrino.circulation.interfaces.OnCheckedCREListener;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The area rows (BU to main centre) of a filter screen's layout, as CREFilterActivity,
 * LeadListFilterActivity and FollowUpListFilterActivity show them: each row picks from its list
 * of allowed-filters in a dialog, the picks are kept in selectedMap under their kind, and query()
 * gives them as the screens send them ("&bu=1&main_center=2"). Users have no centre, so that row
 * has nothing to filter and is hidden.
 */
public class AreaFilter implements View.OnClickListener, OnCheckedCREListener, MyJsonRequest.OnServerResponse {
    /**
     * The area kinds, also the keys of selectedMap, the lists of allowed-filters and the query.
     */
    private static final String[] KINDS = {"bu", "location", "city", "region", "zone", "main_center"};
    private static final int[] AREA_TEXTS = {R.id.buText, R.id.locationText, R.id.cityText, R.id.regionText, R.id.zoneText, R.id.maincentreText};
    private static final int[] SELECTED_TEXTS = {R.id.selectedBu, R.id.selectedLocation, R.id.selectedCity, R.id.selectedregion,
            R.id.selectedzone, R.id.selectedMainCentres};
    private final Activity activity;
    private final HashMap<String, ArrayList<BaseFilterPojo>> selectedMap;
    private final HashMap<String, ArrayList<BaseFilterPojo>> allowedMap = new HashMap<>();
    private final TextView[] areaTexts = new TextView[KINDS.length], selectedTexts = new TextView[KINDS.length];

    /**
     * Shows the areas the screen was handed (selectedMap, null for none) in its rows and loads the
     * allowed ones.
     */
    public AreaFilter(Activity activity, HashMap<String, ArrayList<BaseFilterPojo>> selectedMap) {
        this.activity = activity;
        this.selectedMap = selectedMap == null ? new HashMap<String, ArrayList<BaseFilterPojo>>() : selectedMap;
        for (int i = 0; i < KINDS.length; i++) {
            areaTexts[i] = activity.findViewById(AREA_TEXTS[i]);
            selectedTexts[i] = activity.findViewById(SELECTED_TEXTS[i]);
            areaTexts[i].setOnClickListener(this);
            showSelected(i);
        }
        activity.findViewById(R.id.ll_center).setVisibility(View.GONE);
        new MyJsonRequest(activity, this).getJsonFromServer(Config.GET_BASE_FILTER, Config.GET_BASE_FILTER, true, false);
    }

    public HashMap<String, ArrayList<BaseFilterPojo>> getSelectedMap() {
        return selectedMap;
    }

    /**
     * The picked areas as the filter's query: "&kind=id" for each.
     */
    public String query() {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < KINDS.length; i++) {
            for (BaseFilterPojo pojo : selected(i)) {
                query.append('&').append(KINDS[i]).append('=').append(pojo.getId());
            }
        }
        return query.toString();
    }

    private ArrayList<BaseFilterPojo> selected(int kind) {
        if (!selectedMap.containsKey(KINDS[kind]))
            selectedMap.put(KINDS[kind], new ArrayList<BaseFilterPojo>());
        return selectedMap.get(KINDS[kind]);
    }

    private void showSelected(int kind) {
        ArrayList<String> names = new ArrayList<>();
        for (BaseFilterPojo pojo : selected(kind)) {
            names.add(pojo.getName());
        }
        selectedTexts[kind].setText(TextUtils.join(", ", names));
    }

    /**
     * The allowed values of the tapped area kind, ticked where already selected; each tick changes
     * the selection at once.
     */
    @Override
    public void onClick(View v) {
        int kind = 0;
        while (areaTexts[kind] != v) {
            kind++;
        }
        ArrayList<BaseFilterPojo> allowed = allowedMap.get(KINDS[kind]);
        if (allowed == null)
            return;
        for (BaseFilterPojo pojo : allowed) {
            pojo.setChecked(false);
            for (BaseFilterPojo chosen : selected(kind)) {
                if (chosen.getId().equals(pojo.getId()))
                    pojo.setChecked(true);
            }
        }
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.filterList);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FilterListAdapter(activity, this, allowed, kind, selected(kind)));
        new AlertDialog.Builder(activity).setTitle(areaTexts[kind].getText()).setView(list).setPositiveButton("OK", null).show();
    }

    @Override
    public void onChecked(String name, String id, int position, int kind) {
        BaseFilterPojo pojo = new BaseFilterPojo();
        pojo.setName(name);
        pojo.setId(id);
        pojo.setChecked(true);
        selected(kind).add(pojo);
        showSelected(kind);
    }

    @Override
    public void onUnchecked(String name, String id, int position, int kind) {
        for (int i = selected(kind).size() - 1; i >= 0; i--) {
            if (selected(kind).get(i).getId().equals(id))
                selected(kind).remove(i);
        }
        showSelected(kind);
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, JSONObject response, String headerTag) {
        if (!isSuccess)
            return;
        for (String kind : KINDS) {
            ArrayList<BaseFilterPojo> list = new ArrayList<>();
            JSONArray items = response.optJSONArray(kind);
            for (int i = 0; items != null && i < items.length(); i++) {
                BaseFilterPojo pojo = new BaseFilterPojo();
                pojo.setId(items.optJSONObject(i).optString("id"));
                pojo.setName(items.optJSONObject(i).optString("name"));
                list.add(pojo);
            }
            allowedMap.put(kind, list);
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, String response, String headerTag) {
        if (!isSuccess)
            Toast.makeText(activity, headerTag, Toast.LENGTH_SHORT).show();
    }
}
