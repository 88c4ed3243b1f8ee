/*
 * Shows a paged list of follow-up leads, either active or expired, as set by the page index in the
 * fragment's arguments. Each fetch goes through getMreList. Its reply reaches getJsonFromServer,
 * which parses it, updates the tab title through the shared OnUpdateTitle listener, and either
 * builds a new adapter or appends to the current one. The flag isLoadMore tells that callback
 * whether the reply is a first page or a further page. mreFollowUpListArrayList is the same list
 * the adapter shows. Swipe-to-refresh and a finished detail screen both restart from the first
 * page.
 */
package com.ixrino.circulation.mrereporting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnUpdateTitle;
import com.ixrino.circulation.pojo.LeadFollowUpPojo;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class FollowUpActiveFragment extends Fragment implements MyJsonRequest.OnServerResponse,
        LeadsFollowUpListAdapter.ViewOnClick, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    private static final int FOLLOW_UP_DETAIL = 101;
    private static final String MRE_FOLLOW_UP_LIST_URL = "https://circulation.example/mre/api/followup-listing/";
    private LeadsFollowUpListAdapter leadsFollowUpListAdapter;
    /**
     * Rows shown by the adapter, which is built on this very list, so further pages appear by
     * appending here and calling notifyDataSetChanged.
     */
    private ArrayList<LeadFollowUpPojo.Result> mreFollowUpListArrayList = new ArrayList<>();
    /**
     * Last parsed reply; its next link drives load-more.
     */
    private LeadFollowUpPojo mreLeadFollowUpPojo;
    private LoadMoreListView leadsList;
    private SwipeRefreshLayout swipeToRefresh;
    private View rootView;
    /**
     * True while a further page is being fetched; getJsonFromServer resets it only after appending
     * a non-empty page.
     */
    private boolean isLoadMore = false;
    /**
     * Extra query string set by updateUrlToAppend and applied to refreshes, later pages and
     * reloads.
     */
    private String urlToAppend = "";
    /**
     * 0 means active follow-ups and any other value means expired ones; it becomes the expired
     * flag of every request.
     */
    private int selectedPage = 0;
    /**
     * Static, so it is shared by every instance and replaced by each newInstance call.
     */
    private static OnUpdateTitle onUpdateTitle;
    private FloatingActionButton fabAddLead;


    /**
     * Creates the fragment for tab selectedPage and sets the title listener used when a reply
     * arrives.
     */
    public static FollowUpActiveFragment newInstance(int selectedPage, OnUpdateTitle onUpdateTitle) {
        FollowUpActiveFragment fragment = new FollowUpActiveFragment();
        FollowUpActiveFragment.onUpdateTitle = onUpdateTitle;
        Bundle args = new Bundle();
        args.putInt("selectedPage", selectedPage);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.mre_follow_activity, container, false);
        leadsList = (LoadMoreListView) rootView.findViewById(R.id.leadsList);
        swipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setOnRefreshListener(this);
        // Starting with an empty list and isLoadMore false makes the first reply build a new
        // adapter.
        clearList();
        // Without arguments no request is sent and selectedPage stays 0.
        if (getArguments() != null) {
            selectedPage = getArguments().getInt("selectedPage", 0);
            if (selectedPage == 0) {
                getMreList("", "", false);
            } else {
                getMreList("", "", true);
            }
        }
        leadsList.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null next link in the last reply means the server has no further page, so only
                // the load-more footer is closed.
                if (mreLeadFollowUpPojo.getNext() != null) {
                    isLoadMore = true;
                    if (selectedPage == 0) {
                        getMreList(mreLeadFollowUpPojo.getNext(), urlToAppend, false);
                    } else {
                        getMreList(mreLeadFollowUpPojo.getNext(), urlToAppend, true);
                    }
                } else {
                    leadsList.onLoadMoreComplete();
                }
            }
        });
        return rootView;
    }

    /**
     * Every reply, failed or not, ends by stopping the refresh spinner and closing load-more, so
     * the list can ask again. Example: a first page of 20 results builds a new adapter on 20 rows;
     * a next page of 20 appends to reach 40 and only notifies.
     */
    @Override
    public void getJsonFromServer(boolean success, String TAG, JSONObject jsonObject, String jsonString) {
        if (success) {
            // Requests are tagged with the base list URL rather than the full URL, so replies for
            // every page and filter of this list match here.
            if (TAG.equalsIgnoreCase(MRE_FOLLOW_UP_LIST_URL)) {
                Gson gson1 = new Gson();
                mreLeadFollowUpPojo = gson1.fromJson(jsonObject.toString(), LeadFollowUpPojo.class);
                if (mreLeadFollowUpPojo.isSuccess()) {
                    if (getActivity() != null) {
                        if(selectedPage == 0){
                            // The title is formatted with the total count from the reply, not with
                            // the number of rows loaded so far.
                            onUpdateTitle.onUpdateTitle(selectedPage, getActivity().getString(R.string.active, mreLeadFollowUpPojo.getTotal_count()));
                        } else {
                            onUpdateTitle.onUpdateTitle(selectedPage, getActivity().getString(R.string.expire, mreLeadFollowUpPojo.getTotal_count()));
                        }
                    }
                    if (mreLeadFollowUpPojo.getResults().size() > 0) {
                        mreFollowUpListArrayList.addAll(mreLeadFollowUpPojo.getResults());
                        if (!isLoadMore) {
                            leadsFollowUpListAdapter = new LeadsFollowUpListAdapter(getActivity(), mreFollowUpListArrayList, this);
                            leadsList.setAdapter(leadsFollowUpListAdapter);
                        } else {
                            leadsFollowUpListAdapter.notifyDataSetChanged();
                            isLoadMore = false;
                        }
                    } else if (!isLoadMore) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "No lead found", Toast.LENGTH_SHORT).show();
                        }
                        if (leadsFollowUpListAdapter != null && leadsFollowUpListAdapter.getMreListArrayList() != null && leadsFollowUpListAdapter.getMreListArrayList().size() > 0) {
                            if (mreFollowUpListArrayList.size() > 0) {
                                mreFollowUpListArrayList.clear();
                            }
                            leadsFollowUpListAdapter.clear();
                        }
                    } else {
                        // An empty further page leaves isLoadMore true; clearList or onRefresh
                        // resets it.
                        Toast.makeText(getActivity(), "No more lead found", Toast.LENGTH_SHORT).show();
                    }
                }
                if (swipeToRefresh.isRefreshing()) {
                    swipeToRefresh.setRefreshing(false);
                }
                leadsList.onLoadMoreComplete();
            }
        } else {
            if (swipeToRefresh.isRefreshing()) {
                swipeToRefresh.setRefreshing(false);
            }
            leadsList.onLoadMoreComplete();
        }


    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, String response, String jsonString) {

    }

    /**
     * Builds the request URL. A first page is the base URL plus the filter and the expired flag:
     * queryString "status=1" with isExpired true gives base + "?status=1&expired=true". A further
     * page takes the server's next link and adds "&" and the filter, so its expired flag comes
     * from that link.
     */
    public void getMreList(String next, String queryString, boolean isExpired) {
        String url;
        if (next.equalsIgnoreCase("")) {
            if (queryString.isEmpty()) {
                url = MRE_FOLLOW_UP_LIST_URL + "?expired=" + isExpired;
            } else {
                url = MRE_FOLLOW_UP_LIST_URL + "?" + queryString + "&expired=" + isExpired;
            }
        } else {
            url = next + "&" + queryString;
        }
        Log.d("url", url);
        MyJsonRequest myJsonRequest = new MyJsonRequest(getActivity(), this);
        // The base URL is passed as the tag that getJsonFromServer checks.
        myJsonRequest.getJsonFromServer(MRE_FOLLOW_UP_LIST_URL, url, true, false);
    }

    /**
     * Opens the lead detail for the tapped row. Position indexes the same list the adapter shows,
     * the id is sent as a string, and lead_type 104 is fixed here.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), AddNewLeadActivityNew1.class);
        if (mreFollowUpListArrayList != null && mreFollowUpListArrayList.size() > 0) {
            intent.putExtra("is_completed", mreFollowUpListArrayList.get(position).isIs_completed());
            intent.putExtra("detail", mreFollowUpListArrayList.get(position).getLead());
            intent.putExtra("call_id", "" + mreFollowUpListArrayList.get(position).getId());
            intent.putExtra("lead_type", 104);
            startActivityForResult(intent, FOLLOW_UP_DETAIL);
        }
    }

    @Override
    public void onImageClick(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.setData(Uri.parse("tel://" + number));
        startActivity(intent);

    }

    /**
     * Drops the shown rows and refetches the first page with the current filter, staying on the
     * active or expired tab.
     */
    @Override
    public void onRefresh() {
        if (mreFollowUpListArrayList != null) {
            mreFollowUpListArrayList.clear();
        }
        // A new list is assigned, so the next first-page reply builds its adapter on it.
        mreFollowUpListArrayList = new ArrayList<>();
        isLoadMore = false;
        if (!urlToAppend.isEmpty()) {
            getMreList("", urlToAppend, selectedPage != 0);
        } else {
            getMreList("", "", selectedPage != 0);
        }
    }

    /**
     * Starts the list anew: the next reply is taken as a first page, also after a page that
     * found no more leads or while one is pending.
     */
    public void clearList() {
        mreFollowUpListArrayList = new ArrayList<>();
        isLoadMore = false;
    }

    /**
     * Stores the filter only; nothing is fetched until a refresh, a load-more or a detail result.
     */
    public void updateUrlToAppend(String urlToAppend) {
        this.urlToAppend = urlToAppend;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from the first page when the detail screen started by onItemClick ends with
        // RESULT_OK; any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == FOLLOW_UP_DETAIL) {
            mreFollowUpListArrayList = new ArrayList<>();
            clearList();
            getMreList("", urlToAppend, selectedPage != 0);
        }
    }
}
