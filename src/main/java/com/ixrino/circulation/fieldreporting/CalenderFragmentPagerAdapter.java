/*
 * Pages through a list of date strings, one fragment per date, and titles each tab with the date
 * converted from yyyy-MM-dd to a two-digit day and short month name. Every page is built by
 * MyCalenderFragment.newInstance from its index, its date, the current selected position and the
 * dialog flag.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrino.circulation.utils.CommonMethods;

import java.util.ArrayList;

public class CalenderFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private final ArrayList<String> datesArrayList;
    /**
     * Stays 0 until setSelectedPosition is called.
     */
    private int selectedPosition;
    boolean isDialogAlreadyShown;


    public CalenderFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<String> datesArrayList, boolean isDialogAlreadyShown) {
        super(fm);
        mContext = context;
        this.datesArrayList = datesArrayList;
        this.isDialogAlreadyShown = isDialogAlreadyShown;
    }

    @Override
    public Fragment getItem(int i) {
        // The selected position is read only when a page is created. getItem runs only when the
        // pager needs a new page, so a later setSelectedPosition reaches only pages built after
        // it.
        return MyCalenderFragment.newInstance(mContext, i, datesArrayList.get(i), getSelectedPosition(), isDialogAlreadyShown);
    }

    @Override
    public int getCount() {
        return datesArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CommonMethods.getFormattedDate(datesArrayList.get(position), "yyyy-MM-dd", "dd MMM");
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
