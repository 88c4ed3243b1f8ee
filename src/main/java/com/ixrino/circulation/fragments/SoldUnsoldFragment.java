/*
 * Shows a paged, pull-to-refresh list of the logged-in user's transactions from the
 * get-transactions endpoint, with four sort choices in the options menu and a filter screen whose
 * result is appended to the query. Refresh, a sort change and a filter result each replace
 * transactionArrayList, set the page to 1, clear isLoadMore and call getTransactions, which tags
 * each request with a generation number. The JSON reply comes back through getJsonFromServer,
 * which appends the page to the list and then either installs a new adapter (first page) or
 * notifies the current one (later pages). The load-more listener fetches pages 2 and up by raising
 * the page counter.
 */
package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.ixrino.circulation.FilterActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.SupplyUnsoldListAdapter;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.TransactionPojo;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class SoldUnsoldFragment extends Fragment implements MyJsonRequest.OnServerResponse
        , SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private LoadMoreListView listView;
    private SwipeRefreshLayout swipeToRefresh;
    private SupplyUnsoldListAdapter supplyUnsoldListAdapter;
    private PrefManager prefManager;
    private String loginResponse;
    private LoginPojo loginPojo;
    /**
     * Static, so the current page is one counter shared by every instance of this class; it is
     * reset to 1 on view creation and by each reset path, and raised by one on each load-more.
     */
    private static int PAGE_NUMBER = 1;
    private TransactionPojo transactionPojo;
    /**
     * The rows shown; the adapter is built over this same list object, so adding to it or clearing
     * it changes what the list view shows once the adapter is notified.
     */
    private ArrayList<TransactionPojo.Transaction> transactionArrayList;
    private MenuItem modifiedDate;
    private MenuItem orderDay;
    private MenuItem centre;
    private MenuItem agent;
    /**
     * Filter query text from FilterActivity, appended to the URL as is with no separator added;
     * empty until a filter result arrives.
     */
    private String urlToAppend = "";
    /**
     * True after a load-more and false after any reset; decides whether a non-empty reply builds a
     * new adapter or only notifies the current one.
     */
    private boolean isLoadMore = false;
    /**
     * Raised by every page-1 request; replies to requests made for an earlier list are dropped.
     */
    private int requestGeneration = 0;
    /**
     * Sort key sent as sort_by: empty for modified date, otherwise "day", "centre" or "agent", set
     * from the menu.
     */
    private String SORT_BY = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sold_unsold_fragment_layout, container, false);
        prefManager = new PrefManager(getActivity());
        loginResponse = prefManager.getLoginResponse();
        // Parses the login JSON saved in preferences; getTransactions reads its user name, so this
        // must run before the first request below.
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        transactionArrayList = new ArrayList<>();
        listView = (LoadMoreListView) rootView.findViewById(R.id.listView);
        swipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setOnRefreshListener(this);
        // Runs when the list scrolls to its end; the page sent is above 1, so getTransactions
        // keeps the current generation and the reply counts for the list being shown.
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                PAGE_NUMBER++;
                getTransactions(PAGE_NUMBER);
                isLoadMore = true;
            }
        });
        // Resets the shared counter, which may still hold a page from another instance, before
        // loading the first page.
        PAGE_NUMBER = 1;
        getTransactions(PAGE_NUMBER);
        // Without this, onCreateOptionsMenu is not called and the sort and filter items do not
        // appear.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the URL and sends it, passing the bare endpoint as the tag that getJsonFromServer
     * matches the reply against. Example: page 2 with SORT_BY "day" and no filter gives
     * ...?user=<name>&page=2&sort_by=day.
     */
    public void getTransactions(int value) {
        String url = "https://circulation.example/api/get-transactions" + "?user=" + loginPojo.getUser_name() + "&page=" + value+
                    "&sort_by="+SORT_BY+ urlToAppend;
        if (value == 1) {
            // A page-1 request starts a new list, so its number supersedes all earlier ones; later
            // pages reuse the current number.
            requestGeneration++;
            // Each first page is asked for right after the shown list was emptied, so the adapter
            // learns of it before the next layout.
            if (supplyUnsoldListAdapter != null) {
                supplyUnsoldListAdapter.notifyDataSetChanged();
            }
        }
        // Captured per request and compared with the field when the reply arrives. Example:
        // choosing "day" (generation 2) and then "agent" (generation 3) before the first reply
        // comes means the "day" reply carries 2, is dropped, and only ends the load-more state.
        final int generation = requestGeneration;
        new MyJsonRequest(getActivity(), new MyJsonRequest.OnServerResponse() {
            @Override
            public void getJsonFromServer(boolean status, String url, JSONObject jsonObject, String call) {
                if (generation == requestGeneration) {
                    SoldUnsoldFragment.this.getJsonFromServer(status, url, jsonObject, call);
                } else {
                    listView.onLoadMoreComplete();
                }
            }

            // Text replies are passed on without the generation check; the fragment's handler for
            // them does nothing.
            @Override
            public void getJsonFromServer(boolean status, String url, String response, String call) {
                SoldUnsoldFragment.this.getJsonFromServer(status, url, response, call);
            }
        }).getJsonFromServer("https://circulation.example/api/get-transactions", url, true, false);
    }

    /**
     * Keeps the four sort items so that a selection can check one of them and uncheck the other
     * three.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.supply_menu, menu);
        modifiedDate = menu.findItem(R.id.modifiedDate);
        orderDay = menu.findItem(R.id.orderDay);
        centre = menu.findItem(R.id.centre);
        agent = menu.findItem(R.id.agent);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each sort item checks itself, unchecks the other three, sets SORT_BY and restarts from page
     * 1; the filter item opens FilterActivity with request code 1, which onActivityResult matches.
     * True is returned for every item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                startActivityForResult(new Intent(getActivity(), FilterActivity.class), 1);
                break;
            case R.id.modifiedDate:
                modifiedDate.setChecked(true);
                orderDay.setChecked(false);
                centre.setChecked(false);
                agent.setChecked(false);
                SORT_BY = "";
                // Clearing the old list before replacing it empties the rows the current adapter
                // holds, so that adapter shows an empty list while page 1 loads.
                if(transactionArrayList != null) {
                    transactionArrayList.clear();
                }
                transactionArrayList  = new ArrayList<>();
                PAGE_NUMBER = 1;
                isLoadMore = false;
                getTransactions(PAGE_NUMBER);
                break;
            case R.id.orderDay:
                modifiedDate.setChecked(false);
                orderDay.setChecked(true);
                centre.setChecked(false);
                agent.setChecked(false);
                SORT_BY = "day";
                if(transactionArrayList != null) {
                    transactionArrayList.clear();
                }
                transactionArrayList  = new ArrayList<>();
                PAGE_NUMBER = 1;
                isLoadMore = false;
                getTransactions(PAGE_NUMBER);
                break;
            case R.id.centre:
                modifiedDate.setChecked(false);
                orderDay.setChecked(false);
                centre.setChecked(true);
                agent.setChecked(false);
                SORT_BY = "centre";
                if(transactionArrayList != null) {
                    transactionArrayList.clear();
                }
                transactionArrayList  = new ArrayList<>();
                PAGE_NUMBER = 1;
                isLoadMore = false;
                getTransactions(PAGE_NUMBER);
                break;
            case R.id.agent:
                modifiedDate.setChecked(false);
                orderDay.setChecked(false);
                centre.setChecked(false);
                agent.setChecked(true);
                SORT_BY = "agent";
                if(transactionArrayList != null) {
                    transactionArrayList.clear();
                }
                transactionArrayList  = new ArrayList<>();
                PAGE_NUMBER = 1;
                isLoadMore = false;
                getTransactions(PAGE_NUMBER);
                break;
        }
        return true;
    }


    /**
     * Acts only on an OK result for request code 1: the "data" extra becomes the new query suffix
     * and the list restarts at page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Only a fresh list is made here; the list the adapter holds is not cleared, so
            // earlier rows stay on screen until the reply installs a new adapter.
            transactionArrayList  = new ArrayList<>();
            transactionArrayList.clear();
            PAGE_NUMBER = 1;
            isLoadMore = false;
            urlToAppend = data.getStringExtra("data");
            getTransactions(PAGE_NUMBER);
        }
    }

    /**
     * With a true status, only replies tagged with the transactions endpoint are handled; a reply
     * with any other tag changes nothing.
     */
    @Override
    public void getJsonFromServer(boolean status, String url, JSONObject jsonObject, String call) {
        if (status) {
            if (url.equalsIgnoreCase("https://circulation.example/api/get-transactions")) {
                transactionPojo = new Gson().fromJson(jsonObject.toString(), TransactionPojo.class);
                if (transactionPojo.getTransactions() != null &&
                        transactionPojo.getTransactions().size() > 0) {
                    // Rows are appended and never replaced, so pages accumulate: two pages of 20
                    // give 40 rows.
                    transactionArrayList.addAll(transactionPojo.getTransactions());
                    // A first-page reply gets a new adapter over the current list object, since a
                    // reset may have replaced that object; later pages only notify the adapter
                    // already set.
                    if (!isLoadMore) {
                        // The fragment may be detached by the time the reply comes, so no adapter
                        // is built without an activity.
                        if(getActivity() != null) {
                            if(transactionArrayList != null) {
                                supplyUnsoldListAdapter = new SupplyUnsoldListAdapter(getActivity(), transactionArrayList);
                                listView.setAdapter(supplyUnsoldListAdapter);
                            }
                        }
                    } else {
                        supplyUnsoldListAdapter.notifyDataSetChanged();
                        listView.onLoadMoreComplete();
                    }
                    if (swipeToRefresh.isRefreshing()) {
                        swipeToRefresh.setRefreshing(false);
                    }
                } else {
                    // An empty page: if rows are already shown, the adapter is only notified; if
                    // there are none, an adapter over the empty list is set so the view reflects
                    // the reset.
                    int size = transactionArrayList.size();
                    if (supplyUnsoldListAdapter != null && size > 0) {
                        supplyUnsoldListAdapter.notifyDataSetChanged();
                    } else {
                        if(getActivity() != null){
                            if(transactionArrayList != null) {
                                supplyUnsoldListAdapter = new SupplyUnsoldListAdapter(getActivity(), transactionArrayList);
                                listView.setAdapter(supplyUnsoldListAdapter);
                            }
                        }
                    }
                    if (swipeToRefresh.isRefreshing()) {
                        swipeToRefresh.setRefreshing(false);
                    }
                    // Ends the load-more state on every empty reply, whether or not it answered a
                    // load-more.
                    listView.onLoadMoreComplete();
                }
            }
        } else {
            // A failed request leaves the list and the page counter as they are; it only ends the
            // refresh spinner and the load-more state.
            if (swipeToRefresh.isRefreshing()) {
                swipeToRefresh.setRefreshing(false);
            }
            listView.onLoadMoreComplete();
        }
    }
    @Override
    public void getJsonFromServer(boolean status, String url, String response, String call) {

    }

    /**
     * Swipe-to-refresh repeats the reset steps of a sort change but keeps SORT_BY and urlToAppend,
     * so the current sort and filter stay applied.
     */
    @Override
    public void onRefresh() {
        if(transactionArrayList != null) {
            transactionArrayList.clear();
        }
        transactionArrayList  = new ArrayList<>();
        PAGE_NUMBER = 1;
        isLoadMore = false;
        getTransactions(PAGE_NUMBER);
    }
}
