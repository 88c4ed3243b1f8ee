/*
 * Fetches pages of leads from the server, shows them through a LeadsListAdapter that shares the
 * leads list, and lets the user confirm a row's gift delivery. onCreate loads the first page. The
 * load-more listener then follows the server's next link until it is null. A row tap stores its
 * index in pos and opens a dialog tagged "gift". On confirmation, onAgree posts that lead's id.
 * The string response callback then removes the row at pos when the server answers success. Both
 * response paths show the empty-state text whenever the list ends up empty.
 */
package com.ixrino.circulation.mrereporting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.pojo.LeadListPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The user's leads whose gift is not delivered yet (Config.GIFT_LIST_URL, paged like the lead
 * list). Tapping one asks for confirmation and marks its gift delivered (Config.GIFT_STATUS_URL),
 * which takes it off the list.
 */
public class GiftListActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, OnAlertOk {
    /**
     * Same ArrayList object the adapter draws from: pages are appended here and confirmed rows
     * removed here, and a notifyDataSetChanged call makes either change visible.
     */
    private final ArrayList<LeadListPojo.Result> leads = new ArrayList<>();
    private LeadsListAdapter adapter;
    private LoadMoreListView giftList;
    private TextView tvNoGift;
    /**
     * Next-page URL from the last list response; null means the server has no further page, so
     * load-more reports onNoData instead of fetching.
     */
    private String next;
    /**
     * Index of the last tapped row, read later by onAgree and by the status response, so it must
     * still name the confirmed lead when those run.
     */
    private int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.lead_gifts);
        setSupportActionBar(toolbar);
        tvNoGift = findViewById(R.id.tvNoGift);
        giftList = findViewById(R.id.giftList);
        adapter = new LeadsListAdapter(this, leads);
        giftList.setAdapter(adapter);
        giftList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            public void onLoadMore() {
                // While next is set, each load-more request fetches exactly the page the server
                // linked to.
                if (next != null)
                    getGiftList(next);
                else
                    giftList.onNoData();
            }
        });
        giftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored here because the dialog callback onAgree receives no position.
                pos = i;
                LeadListPojo.Result lead = leads.get(i);
                CommonMethods.showAlertDialog(GiftListActivity.this, "Gift delivered",
                        "Mark " + lead.getGift() + " as delivered to " + lead.getCustomer_name() + "?", GiftListActivity.this, "gift");
            }
        });
        // The first page comes from the bare list URL; later pages come from the server's next
        // links.
        getGiftList(Config.GIFT_LIST_URL);
    }

    private void getGiftList(String url) {
        // The list constant is passed first for every page, next links included, and the JSON
        // handler only accepts a requestUrl equal to that constant.
        new MyJsonRequest(this, this).getJsonFromServer(Config.GIFT_LIST_URL, url, true, false);
    }

    @Override
    public void onAgree(DialogInterface dialog, int id, String value, String cause) {
        // "gift" is the cause tag the item click passed to showAlertDialog, so other dialogs
        // routed here are ignored.
        if (cause.equalsIgnoreCase("gift")) {
            HashMap<String, String> params = new HashMap<>();
            // The id is sent as a string because the params map holds only strings.
            params.put("lead_id", "" + leads.get(pos).getId());
            new MyJsonRequest(this, this).postRequest(Config.GIFT_STATUS_URL, Config.GIFT_STATUS_URL, true, params, "");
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
    public void getJsonFromServer(boolean isSuccess, String requestUrl, JSONObject responseObject, String headerTag) {
        if (isSuccess && requestUrl.equalsIgnoreCase(Config.GIFT_LIST_URL)) {
            LeadListPojo pojo = new Gson().fromJson(responseObject.toString(), LeadListPojo.class);
            // Overwritten by every page, so a page with no next link ends paging.
            next = pojo.getNext();
            // A page without results leaves the list as it is, but the adapter refresh, empty text
            // and load completion below still run.
            if (pojo.getResults() != null)
                leads.addAll(pojo.getResults());
            adapter.notifyDataSetChanged();
            tvNoGift.setVisibility(leads.isEmpty() ? View.VISIBLE : View.GONE);
            // Tells the list view that the requested page has arrived.
            giftList.onLoadMoreComplete();
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestUrl, String response, String headerTag) {
        // On a failed request, headerTag is shown to the user as the message.
        if (!isSuccess) {
            Toast.makeText(this, headerTag, Toast.LENGTH_SHORT).show();
        } else if (requestUrl.equalsIgnoreCase(Config.GIFT_STATUS_URL)) {
            try {
                JSONObject answer = new JSONObject(response);
                if (answer.getBoolean("success")) {
                    // Removes the confirmed row; later rows shift up one index.
                    leads.remove(pos);
                    adapter.notifyDataSetChanged();
                    tvNoGift.setVisibility(leads.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Shows "msg", falling back to "error", and to an empty string if the answer has
                // neither; this happens whether or not success was true.
                Toast.makeText(this, answer.optString("msg", answer.optString("error")), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Unparsable responses, and answers without a boolean "success" (getBoolean
                // throws), are only logged, and the list stays unchanged.
                e.printStackTrace();
            }
        }
    }
}
