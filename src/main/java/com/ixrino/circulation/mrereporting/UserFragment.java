/*
 * Shows a paged list of users fetched from a server endpoint, with a text search in the options
 * menu and a user-type filter chosen in SingleSelectionListActivity. Every load goes through
 * getUserList, which builds a first-page URL from the current query and filter or reuses the
 * server's next-page link. The response arrives in getJsonFromServer, which parses it into pojo
 * and either replaces or extends userList. The scroll listener asks for the next page when the
 * last item comes into view, guarded by isLoadMore and pojo's next link. Submitting a search,
 * closing the search or returning from the filter screen restarts from page one.
 */
package com.ixrino.circulation.mrereporting;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.OtherUserProfileActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.UserListAdapter;
import com.ixrino.circulation.databinding.UserLlistLayoutBinding;
import com.ixrino.circulation.pojo.UserListPojo;
import com.ixrino.circulation.pojo.UserTypePojo;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class UserFragment extends Fragment implements MyJsonRequest.OnServerResponse, UserListAdapter.OnClickItem {
    UserLlistLayoutBinding binding;
    private UserTypePojo type;
    private LinearLayoutManager layoutManager;
    private UserListAdapter mAdapter;
    /**
     * Most recently parsed page; its next link drives paging, and its previous link tells whether
     * a response is the first page.
     */
    private UserListPojo pojo;
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;
    /**
     * Collects results across pages and is the same list the adapter displays.
     */
    private ArrayList<UserListPojo.UserListResultPojo> userList = new ArrayList<>();

    /**
     * Stops repeated page requests while scrolling continues. It is cleared whenever a response
     * arrives.
     */
    private boolean isLoadMore = false;
    /**
     * Current search text and user-type value; both go into every first-page request, and empty
     * strings mean no narrowing.
     */
    private String query = "";
    private String filter = "";
    /**
     * Request code for the filter screen, matched in onActivityResult.
     */
    public static final int USER_LIST = 1011;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_llist_layout, container, false);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.userList.setLayoutManager(layoutManager);
        binding.userList.setItemAnimator(new DefaultItemAnimator());
        Gson gson = new Gson();
        // The first page is requested with an empty query and an empty filter.
        getUserList(query, filter, "");
        binding.userList.addOnScrollListener(recyclerViewOnScrollListener);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflate the menu
        inflater.inflate(R.menu.search_menu, menu);
        // Associate searchable configuration with the SearchView
        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing only logs and returns true; a request is sent only when the text is
                    // submitted.
                    Log.i("onQueryTextChange", newText);

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    // The submitted text is stored in the field so that later pages and filter
                    // changes keep the same search.
                    UserFragment.this.query = query;
                    getUserList(UserFragment.this.query, UserFragment.this.filter, "");
                    if (!"".equals(query)) {
                        // Posting defers clearFocus until after the current submit handling, so
                        // focus leaves the search field once a non-empty query has been sent.
                        searchView.post(new Runnable() {
                            @Override
                            public void run() {
                                searchView.clearFocus();
                            }
                        });
                    }
                    return true;
                }
            };
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search drops the query but keeps the filter; returning false
                    // leaves SearchView to carry out its own close behaviour.
                    query = "";
                    getUserList(query, filter, "");
                    return false;
                }
            });
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:
                Log.d("data", "here");
                return true;

            case R.id.action_Filter:
                Intent intent = new Intent(getActivity(), SingleSelectionListActivity.class);
                // The current type goes along so the selection screen can pre-check it, and the
                // choice returns in onActivityResult under USER_LIST.
                intent.putExtra("user", type);
                startActivityForResult(intent, USER_LIST);
                break;

        }
        searchView.setOnQueryTextListener(queryTextListener);

        return super.onOptionsItemSelected(item);
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Worked example: with 10 visible rows, first visible position 40 and 50 items, 10 +
            // 40 >= 50, so the next page is requested; at position 30, 40 < 50 and nothing is
            // requested.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Paging stops once the server gives no next link. The firstVisibleItemPosition >= 0
            // check skips the -1 that LinearLayoutManager returns when no row is laid out.
            if (!isLoadMore) {
                if (pojo.getNext() != null) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isLoadMore = true;
                        getUserList(query, filter, pojo.getNext());
                    }
                }

            }
        }
    };

    private void getUserList(String query, String filter, String nextUrl) {
        String url = "";
        // An empty nextUrl means a fresh first-page request built from query and filter; otherwise
        // the server-supplied next link is used unchanged.
        if (nextUrl.equalsIgnoreCase("")) {
            // The search text is user input, so it is encoded before going into the query string
            String encodedQuery = query;
            try {
                encodedQuery = URLEncoder.encode(query, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("getUserList", "UTF-8 not supported", e);
            }
            // The filter value is appended as it is, so an empty filter leaves user_type blank.
            url = "https://circulation.example/api/users/?q=" + encodedQuery + "&user_type=" + filter;
        } else {
            url = nextUrl;
        }
        MyJsonRequest request = new MyJsonRequest(getActivity(), this);
        // The first argument is the fixed endpoint string that getJsonFromServer compares its url
        // argument against. The built address, with query and filter or the next link, goes as the
        // second argument.
        request.getJsonFromServer("https://circulation.example/api/users/", url, true, true);

    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonResponse, String MID) {
        // Cleared before any success check, so a failed or unrecognised response still lets
        // scrolling request pages again.
        isLoadMore = false;
        if (success) {
            if (url.equalsIgnoreCase("https://circulation.example/api/users/")) {

                Gson gson = new Gson();
                pojo = gson.fromJson(jsonResponse.toString(), UserListPojo.class);

                if (pojo.isSuccess()) {

                    if (pojo.getResults().size() > 0) {

                        binding.tvNoLead.setVisibility(View.GONE);
                        // A null previous link marks the first page, so results from a new search
                        // or filter replace the old rows instead of being appended.
                        if (pojo.getPrevious() == null) {
                            if (userList != null && userList.size() > 0) {
                                userList.clear();
                            }
                        }
                        userList.addAll(pojo.getResults());
                        // The adapter is built once per view and holds userList itself, so later
                        // pages only mutate that list and notify.
                        if (mAdapter == null || binding.userList.getAdapter() != mAdapter) {
                            mAdapter = new UserListAdapter(getActivity(), userList, this);
                            binding.userList.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                            isLoadMore = false;
                        }
                    } else {
                        // An empty result counts only on the first page, where it shows the
                        // no-results text and empties the list; an empty later page leaves the
                        // shown rows in place.
                        if (pojo.getPrevious() == null) {
                            binding.tvNoLead.setVisibility(View.VISIBLE);
                            if (userList != null && userList.size() > 0) {
                                userList.clear();
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String req, String response, String MID) {

    }

    @Override
    public void onClick(String id) {

        // The id reported by the adapter goes to the profile screen in the "id" extra.
        Intent intent = new Intent(getActivity(), OtherUserProfileActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; other result codes leave the filter and the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case USER_LIST:
                    type = data.getParcelableExtra("user");
                    // A returned type becomes the filter through its user value, and no selection
                    // resets the filter to an empty string. Either way, the list reloads from page
                    // one with the current query.
                    if (type != null) {
                        filter = String.valueOf(type.getUser_value());
                        getUserList(query, filter, "");
                    } else {
                        filter = "";
                        getUserList(query, filter, "");
                    }

                    break;

            }
        }

    }
}
