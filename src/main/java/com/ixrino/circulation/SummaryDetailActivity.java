/*
 * Fetches one summary request in onCreate and shows the reply as a list. On success, the
 * JSONObject callback maps the body with Gson into DashBoardPojoNew and hands it to
 * DashboardListAdapter. Failures go only to the String callback as a toast. Nothing is cached, so
 * every new instance fetches again.
 */
package com.ixrino.circulation;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.adapter.DashboardListAdapter;
import com.ixrino.circulation.pojo.DashBoardPojoNew;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

/**
 * "View more" of the home summary: the selected-date and month-to-date supply/unsold figures by
 * publication, edition, centre and agency, one card each.
 */
public class SummaryDetailActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse {

    /**
     * This string is both the request URL and the tag the response callback compares against, so
     * editing it changes both together.
     */
    private static final String SUMMARY_URL = Config.DASHBOARD_URL + "?table_name=Publication&table_name=Edition&table_name=Centre&table_name=Agency";
    private ListView dashBoardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summary_detail_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Summary");
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home and is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dashBoardList = findViewById(R.id.dashBoardList);
        // Runs on every onCreate, so a recreated activity, for example after rotation, sends the
        // request again.
        new MyJsonRequest(this, this).getJsonFromServer(SUMMARY_URL, SUMMARY_URL, true, false);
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
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String error) {
        // Failures and responses under other tags are skipped here.
        if (success && url.equalsIgnoreCase(SUMMARY_URL)) {
            // The org.json object is turned back into a string so Gson can map it; each accepted
            // response installs a fresh adapter.
            dashBoardList.setAdapter(new DashboardListAdapter(this, new Gson().fromJson(jsonObject.toString(), DashBoardPojoNew.class)));
        }
    }

    /**
     * Failures arrive here with the reason in error.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String result, String error) {
        // Successful String responses are ignored.
        if (!success) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }
}
