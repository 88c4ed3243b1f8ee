/*
 * Shows a ViewPager with tabs holding seven dated pages, from three days before today to three
 * days after, and opens on today's page. It adds a headless MyCalenderBaseFragment once per fresh
 * start, records each selected page in a static field and in the adapter, and its floating button
 * opens NewTaskActivity.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixrino.circulation.R;

import devs.mulham.horizontalcalendar.HorizontalCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class MyCalenderActivity extends AppCompatActivity implements View.OnClickListener {

    private CalenderFragmentPagerAdapter adapter;
    private FloatingActionButton fabStreet;
    private String formattedDate;
    private HorizontalCalendar horizontalCalendar;
    private ViewPager viewPager;
    /**
     * Static, so the last selected page survives this activity being recreated; 3 is today's index
     * in the list from getDateArray.
     */
    public static int selectedPagePosition = 3;
    private TabLayout tabLayout;
    private ArrayList<String> datesArrayList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_calender_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("My Calender");

        // MyCalenderFragment finds the location helper under this tag.
        if (savedInstanceState == null) {
            // Skipped on recreation because the fragment manager restores the fragment itself;
            // adding it again would leave two under the same tag.
            getSupportFragmentManager().beginTransaction().add(new MyCalenderBaseFragment(), "calender").commit();
        }

        datesArrayList = new ArrayList<>();
        datesArrayList = getDateArray();

        fabStreet = findViewById(R.id.fab_street);
        fabStreet.setOnClickListener(this);

        viewPager = findViewById(R.id.viewpager);
        adapter = new CalenderFragmentPagerAdapter(getSupportFragmentManager(), this, datesArrayList, true);
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Index 3 is today in the seven-date list.
        viewPager.setCurrentItem(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position is stored in both places, the static field for other classes
                // and the adapter for its own use.
                selectedPagePosition = position;
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fab_street:
                startActivity(new Intent(this, NewTaskActivity.class));
                break;
        }
    }

    /**
     * Builds seven yyyy-MM-dd strings in the default locale and time zone: stepping back gives
     * [today-1, today-2, today-3], which is reversed to [today-3, today-2, today-1], then today
     * and today+1 to today+3 are appended; Calendar.add carries across month and year boundaries.
     */
    public ArrayList<String> getDateArray() {
        ArrayList<String> allDates = new ArrayList<>();
        Calendar calendarUp = Calendar.getInstance();
        Calendar calendarDown = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(calendarUp.getTime());
        for (int i = 0; i < 3; i++){
            calendarDown.add(Calendar.DATE, -1);
            allDates.add(simpleDateFormat.format(calendarDown.getTime()));
        }
        Collections.reverse(allDates);
        allDates.add(currentDate);
        for(int i = 0; i < 3; i++){
            calendarUp.add(Calendar.DATE, 1);
            allDates.add(simpleDateFormat.format(calendarUp.getTime()));
        }
        return allDates;
    }
}
