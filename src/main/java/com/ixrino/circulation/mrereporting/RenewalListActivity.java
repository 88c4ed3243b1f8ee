/*
 * Pages through the lead list endpoint filtered to booking type 2, appending each page to a list
 * shared with a LeadsListAdapter. The first request uses the list URL with "?type_of_booking=2".
 * Each later page comes from the server's next link with "&type_of_booking=2" added. Paging stops
 * when next is null. A row tap opens AddNewLeadActivityNew1 with that lead as detail data.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.LeadListPojo;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Renewals (drawer nav_renewals): the signed-in user's calls booked as renewals (type_of_booking
 * 2), newest first, a page at a time from the calls list (lead-listing), drawn like the calls list.
 * A row opens that call's detail (lead_type 102).
 */
public class RenewalListActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse {
    /**
     * The query pair goes after "?" on the first request and after "&" on next links.
     */
    private static final String RENEWALS = "type_of_booking=2";
    private final ArrayList<LeadListPojo.Result> renewals = new ArrayList<>();
    private LoadMoreListView leadsList;
    private LeadsListAdapter adapter;
    /**
     * Null after the last page, which makes load-more call onNoData.
     */
    private String next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renewal_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.renewals);
        setSupportActionBar(toolbar);
        leadsList = findViewById(R.id.leadsList);
        adapter = new LeadsListAdapter(this, renewals);
        leadsList.setAdapter(adapter);
        leadsList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (next != null)
                    load(next + "&" + RENEWALS);
                else
                    leadsList.onNoData();
            }
        });
        leadsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RenewalListActivity.this, AddNewLeadActivityNew1.class);
                intent.putExtra(Config.LEAD_TYPE, Config.TYPE_LEAD_DETAIL);
                // Positions match list indices because the adapter draws from this same ArrayList.
                intent.putExtra(Config.DETAIL_DATA, renewals.get(position));
                startActivity(intent);
            }
        });
        load(Config.MRE_LEAD_LIST_URL + "?" + RENEWALS);
    }

    private void load(String url) {
        // The bare list URL is the tag for every page, and the JSON handler only accepts a
        // requestUrl equal to it.
        new MyJsonRequest(this, this).getJsonFromServer(Config.MRE_LEAD_LIST_URL, url, true, false);
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, JSONObject response, String headerTag) {
        // Called before the checks so the loading state also ends on failed or unrelated
        // responses.
        leadsList.onLoadMoreComplete();
        if (!isSuccess || !requestUrl.equalsIgnoreCase(Config.MRE_LEAD_LIST_URL))
            return;
        LeadListPojo page = new Gson().fromJson(response.toString(), LeadListPojo.class);
        // Overwritten by every page, so a page without a next link ends paging.
        next = page.getNext();
        if (page.getResults() != null)
            renewals.addAll(page.getResults());
        adapter.notifyDataSetChanged();
        // Checked after every page, so the toast appears each time a page arrives while the list
        // is still empty.
        if (renewals.isEmpty())
            Toast.makeText(this, "No renewal found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, String response, String headerTag) {
        // The string callback also ends the loading state, then shows headerTag as the message on
        // failure.
        leadsList.onLoadMoreComplete();
        if (!isSuccess)
            Toast.makeText(this, headerTag, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
