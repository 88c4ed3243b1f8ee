/*
 * Shows dashboard rows handed in by the caller: onCreateView reads a DashBoardPojoNew from the
 * "dashboard_data" argument and binds it to a SupplementReturnDashboardAdapter, with no network
 * request made here.
 */
package com.ixrino.circulation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.SupplementReturnDashboardAdapter;
import com.ixrino.circulation.pojo.DashBoardPojoNew;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.utils.PrefManager;

public class SupplementReturnFragment extends Fragment {
    private View rootView;
    private LoadMoreListView dashBoardList;
    private PrefManager prefManager;
    private SupplementReturnDashboardAdapter supplementReturnDashboardAdapter;
    private DashBoardPojoNew dashBoardData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_layout_new, container, false);
        // Requires arguments that carry a "dashboard_data" parcelable; the view cannot be built
        // without them.
        dashBoardData = getArguments().getParcelable("dashboard_data");
        dashBoardList = (LoadMoreListView) rootView.findViewById(R.id.dashBoardList);
        prefManager = new PrefManager(getActivity());
        // With an empty result no adapter is set, so the list stays blank.
        if(dashBoardData.getResult().size() > 0 ) {
            supplementReturnDashboardAdapter = new SupplementReturnDashboardAdapter(getActivity(), dashBoardData);
            dashBoardList.setAdapter(supplementReturnDashboardAdapter);
        }
        return rootView;
    }

}
