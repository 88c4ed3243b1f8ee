package com.ixrino.circulation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.FragmentPagerAdapter;
import com.ixrino.circulation.pojo.DashBoardPojoNew;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

/**
 * The Supply/Unsold dashboard: fetches the dashboard once and shows it in three tabs (Unsold,
 * Supplement Return, Chart), each of which gets the same data from FragmentPagerAdapter.
 */
public class DashboardFragmentWithTab extends Fragment implements MyJsonRequest.OnServerResponse {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dashboard_tab_layout, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.pager);
        new MyJsonRequest(getActivity(), this).getJsonFromServer(Config.DASHBOARD_URL, Config.DASHBOARD_URL, true, false);
        return rootView;
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String error) {
        if (success && url.equalsIgnoreCase(Config.DASHBOARD_URL) && isAdded()) {
            DashBoardPojoNew dashBoardPojo = new Gson().fromJson(jsonObject.toString(), DashBoardPojoNew.class);
            // The tabs are children of this fragment, so they go with it when the drawer replaces it.
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 3, dashBoardPojo));
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Failures arrive here with the reason in error.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String result, String error) {
        if (!success && getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }
}
