/*
 * Shows the rows of the parcelable "dashboard_data" argument in a LoadMoreListView through
 * DashboardListAdapter. All of the list's data comes from that argument, read once when the view
 * is created.
 */
package com.ixrino.circulation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.DashboardListAdapter;
import com.ixrino.circulation.pojo.DashBoardPojoNew;
import com.ixrino.circulation.pojo.PublicationsPojo;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.utils.PrefManager;

public class DashboardFragmentNew extends Fragment{

    private View rootView;
    private DashBoardPojoNew dashBoardData;

    private LoadMoreListView dashBoardList;

    private DashboardListAdapter dashBoardListAdapter;

    private PublicationsPojo publicationsPojo;

    private PrefManager prefManager;
    private DashBoardPojoNew dashBoardPojo;

    private static final int REQUEST_FILTER = 101;
    private String selectedFilters = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_layout_new, container, false);
        // getArguments() must be non-null and hold "dashboard_data", since the result list is read
        // from it right after.
        dashBoardData = getArguments().getParcelable("dashboard_data");

        dashBoardList = (LoadMoreListView) rootView.findViewById(R.id.dashBoardList);

        prefManager = new PrefManager(getActivity());



        // With an empty result no adapter is attached, so the list shows nothing.
        if (dashBoardData.getResult().size() > 0) {
            dashBoardListAdapter = new DashboardListAdapter(getActivity(), dashBoardData);
            dashBoardList.setAdapter(dashBoardListAdapter);
        }

        return rootView;
    }
}
