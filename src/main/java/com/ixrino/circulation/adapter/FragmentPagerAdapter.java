/*
 * Supplies three dashboard tabs to a ViewPager, each built as a fresh fragment that receives the
 * same DashBoardPojoNew as a Parcelable under the key "dashboard_data". Positions 0, 1 and 2 map
 * to the unsold, supplement-return and chart fragments and to the titles Unsold, Supplement Return
 * and Chart. The tab count comes from the caller rather than from these cases.
 */
package com.ixrino.circulation.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrino.circulation.fragments.ChartReturnFragment;
import com.ixrino.circulation.fragments.DashboardFragmentNew;
import com.ixrino.circulation.fragments.SupplementReturnFragment;
import com.ixrino.circulation.pojo.DashBoardPojoNew;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Reported as-is by getCount(); getItem only builds fragments for positions 0 to 2.
     */
    private final int mNumOfTabs;

    private final DashBoardPojoNew dasboardData;

    //Constructor to the class
    public FragmentPagerAdapter(FragmentManager fm, int tabCount, DashBoardPojoNew dasboardData) {
        super(fm);
        //Initializing tab count
        this.mNumOfTabs = tabCount;
        this.dasboardData = dasboardData;
    }

    @Override
    public Fragment getItem(int position) {

        //Returning the current tabs
        switch (position) {
            // Each case makes its own Bundle, so no two fragments share an arguments object.
            case 0:
                Bundle bundle = new Bundle();
                bundle.putParcelable("dashboard_data", dasboardData);
                DashboardFragmentNew unsoldFragment = new DashboardFragmentNew();
                unsoldFragment.setArguments(bundle);
                return unsoldFragment;

            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("dashboard_data", dasboardData);
                SupplementReturnFragment supplementReturnFragment = new SupplementReturnFragment();
                supplementReturnFragment.setArguments(bundle1);
                return supplementReturnFragment;

            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("dashboard_data", dasboardData);
                ChartReturnFragment chartFragment = new ChartReturnFragment();
                chartFragment.setArguments(bundle2);
                return chartFragment;


            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Unsold";
            case 1:
                return "Supplement Return";

            case 2:
                return "Chart";

            default:
                // Positions beyond 2 fall back to the base class title.
                return super.getPageTitle(position);
        }
    }
}
