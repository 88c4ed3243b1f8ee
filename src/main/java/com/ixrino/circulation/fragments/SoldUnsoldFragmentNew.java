/*
 * Shows the logged-in user's transactions from the get-transactions endpoint as a paged,
 * pull-to-refresh list, with a filter screen whose result is appended to the query. Refresh and a
 * filter result reset to page 1 and clear isLoadMore; the load-more listener raises the page and
 * sends the next request. Replies arrive in getJsonFromServer, which also checks the reply's
 * success flag, appends rows, and after a failed load-more steps the page back so the same page is
 * requested again. No sort key is sent, and every reply is handled regardless of which request
 * produced it.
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

public class SoldUnsoldFragmentNew extends Fragment implements MyJsonRequest.OnServerResponse
        , SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private LoadMoreListView listView;
    private SwipeRefreshLayout swipeToRefresh;
    private SupplyUnsoldListAdapter supplyUnsoldListAdapter;
    private PrefManager prefManager;
    private String loginResponse;
    private LoginPojo loginPojo;
    /**
     * Static, so one page counter is shared by all instances of this class; it is reset to 1 on
     * view creation and by refresh or a filter result.
     */
    private static int PAGE_NUMBER = 1;
    private TransactionPojo transactionPojo;
    private ArrayList<TransactionPojo.Transaction> transactionArrayList;
    /**
     * Filter suffix from FilterActivity, appended to the URL as is; empty until a filter result
     * arrives.
     */
    private String urlToAppend = "";
    /**
     * Set after a load-more and cleared by resets; chooses between building a new adapter and
     * notifying the current one, and whether a failure steps the page back.
     */
    private boolean isLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sold_unsold_fragment_layout, container, false);
        prefManager = new PrefManager(getActivity());
        loginResponse = prefManager.getLoginResponse();
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        transactionArrayList = new ArrayList<>();
        listView = (LoadMoreListView) rootView.findViewById(R.id.listView);
        swipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setOnRefreshListener(this);
        // Requests the next page when the list reaches its end.
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                PAGE_NUMBER++;
                getTransactions(PAGE_NUMBER);
                isLoadMore = true;
            }
        });
        PAGE_NUMBER = 1;
        getTransactions(PAGE_NUMBER);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Example: page 3 with no filter gives ...?user=<name>&page=3; the bare endpoint string
     * doubles as the tag checked in getJsonFromServer.
     */
    public void getTransactions(int value) {
        String url = "https://circulation.example/api/get-transactions" + "?user=" + loginPojo.getUser_name() + "&page=" + value+urlToAppend;
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://circulation.example/api/get-transactions", url, true, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.supply_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the filter screen with request code 1 and a slide-in transition; any other
            // item is ignored but still reported as handled.
            case R.id.action_filter:
                startActivityForResult(new Intent(getActivity(), FilterActivity.class), 1);
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                break;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is applied: the "data" extra becomes the query
        // suffix, and loading restarts from page 1 on a new list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            transactionArrayList  = new ArrayList<>();
            transactionArrayList.clear();
            PAGE_NUMBER = 1;
            isLoadMore = false;
            urlToAppend = data.getStringExtra("data");
            getTransactions(PAGE_NUMBER);
        }
    }

    @Override
    public void getJsonFromServer(boolean status, String url, JSONObject jsonObject, String call) {
        if (status) {
            if (url.equalsIgnoreCase("https://circulation.example/api/get-transactions")) {
                transactionPojo = new Gson().fromJson(jsonObject.toString(), TransactionPojo.class);
                // When the success flag is false, only the spinner and the load-more state are
                // ended; the list and the page counter stay as they are.
                if (transactionPojo.isSuccess()){
                    if (transactionPojo.getTransactions() != null &&
                            transactionPojo.getTransactions().size() > 0) {
                        transactionArrayList.addAll(transactionPojo.getTransactions());
                        // First page: a new adapter over the current list object; later pages:
                        // notify the adapter built earlier.
                        if (!isLoadMore) {
                            supplyUnsoldListAdapter = new SupplyUnsoldListAdapter(getActivity(), transactionArrayList);
                            listView.setAdapter(supplyUnsoldListAdapter);
                        } else {
                            supplyUnsoldListAdapter.notifyDataSetChanged();
                            listView.onLoadMoreComplete();
                        }
                        if (swipeToRefresh.isRefreshing()) {
                            swipeToRefresh.setRefreshing(false);
                        }
                    } else {
                        // Empty page: notify if rows are already shown, otherwise set an adapter
                        // over the empty list.
                        int size = transactionArrayList.size();
                        if (supplyUnsoldListAdapter != null && size > 0) {
                            supplyUnsoldListAdapter.notifyDataSetChanged();
                        } else {
                            supplyUnsoldListAdapter = new SupplyUnsoldListAdapter(getActivity(), transactionArrayList);
                            listView.setAdapter(supplyUnsoldListAdapter);
                        }
                        if (swipeToRefresh.isRefreshing()) {
                            swipeToRefresh.setRefreshing(false);
                        }
                        listView.onLoadMoreComplete();
                    }
                } else {
                    if (swipeToRefresh.isRefreshing()) {
                        swipeToRefresh.setRefreshing(false);
                    }
                    listView.onLoadMoreComplete();
                }
            }
        } else {
            // A failed load-more steps the page back: if page 3 fails, the counter returns to 2
            // and the next load-more asks for 3 again.
            if (isLoadMore) {
                PAGE_NUMBER--;
            }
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
     * Empties the shown list, starts a new one and reloads page 1 while keeping the current
     * filter.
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
