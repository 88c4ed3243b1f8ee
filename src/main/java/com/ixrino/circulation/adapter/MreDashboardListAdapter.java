/*
 * Renders dashboard cards in an Android list, one card per result object, each card holding a
 * small table whose shape is chosen by the result's table type. getView inflates a fresh card,
 * sets its title, then appends a header and rows into the card's table container. Types 1 and 2
 * show fixed rows of today, mtd and ytd figures. Types 3 to 6 show one row per entry of the
 * result's data list, followed by a bold total when that list has entries. Running sums live in
 * instance fields shared between calls, so each of these types adds into its own counter group and
 * zeroes it after writing the total row. getPercentage is a standalone formatting helper.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.MreLeadsDashboardPojo;

import java.util.ArrayList;

/**
 * Backs the list with the caller's result list directly, so the number of cards follows that
 * list's size each time getCount is asked.
 */
public class MreDashboardListAdapter extends BaseAdapter
{

    /**
     * Holds the caller's list by reference, not a copy, so later changes to it show on the next
     * getCount and getView; it must be non-null because getCount reads its size.
     */
    private final ArrayList<MreLeadsDashboardPojo.Result> dashResultArrayList;
    /**
     * Set only when a context is given; getView inflates through it directly, so a non-null
     * context is required before any card is drawn.
     */
    LayoutInflater inflater;
    private Context context;

    /**
     * Counters with no suffix hold sums for table type 3, and those ending in Employee hold sums
     * for type 4. Each group of six covers calls and bookings for today, mtd and ytd. Entries are
     * added row by row, and the group is set back to zero when that table's total row is written,
     * so a later card of the same type starts from zero.
     */
    private int totalTodayCalls = 0;
    private int totalTodayCallsEmployee = 0;
    private int totalTodayBookings = 0;
    private int totalTodayBookingsEmployee = 0;
    private int totalMtdCalls = 0;
    private int totalMtdCallsEmployee = 0;
    private int totalMtdBookings = 0;
    private int totalMtdBookingsEmployee = 0;
    private int totalYtdCalls = 0;
    private int totalYtdCallsEmployee = 0;
    private int TotalYtdBookings = 0;
    private int TotalYtdBookingsEmployee = 0;


    /**
     * Counters ending in Others belong to table type 5 and those ending in EmployeeOthers to type
     * 6; with four separate groups, a table of one type never adds into another type's running
     * sums, though all of them live on this one adapter instance.
     */
    private int totalTodayCallsOthers = 0;
    private int totalTodayBookingsOthers = 0;
    private int totalMtdCallsOthers = 0;
    private int totalMtdBookingsOthers = 0;
    private int totalYtdCallsOthers = 0;
    private int TotalYtdBookingsOthers = 0;
    private int totalTodayCallsEmployeeOthers = 0;
    private int totalTodayBookingsEmployeeOthers = 0;
    private int totalMtdCallsEmployeeOthers = 0;
    private int totalMtdBookingsEmployeeOthers = 0;
    private int totalYtdCallsEmployeeOthers = 0;
    private int TotalYtdBookingsEmployeeOthers = 0;



    /**
     * Stores both arguments as given; the inflater is looked up once here and reused for every
     * card, header and row inflated later.
     */
    public MreDashboardListAdapter(Context context, ArrayList<MreLeadsDashboardPojo.Result> dashResultArrayList) {
        this.context = context;
        this.dashResultArrayList = dashResultArrayList;
        // A null context leaves the inflater unset, which is enough to construct the adapter but
        // makes getView fail on its first inflate call.
        if(context != null){
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * One card per result, so the list shows exactly as many cards as the backing list holds at
     * the time of the call.
     */
    @Override
    public int getCount() {
        return dashResultArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds the whole card for one position from scratch on every call, inflating the card plus
     * one view per table line. Lines are appended in the order header, data rows, then a total row
     * for types 3 to 6, and that append order is the order shown on screen. A table type outside 1
     * to 6 gives a card with only its name and an empty table.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflated with no parent, so the card is created detached and returned for the list to
        // attach itself.
        View view1 = inflater.inflate(R.layout.dashboard_card_item, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.cardName = view1.findViewById(R.id.cardName);
        viewHolder.tableLayout = view1.findViewById(R.id.tableLayout);
        view1.setTag(viewHolder);


            System.out.println("----viewHolde Null--->" + position);

            // The card title and the first header line of every table type both show the result's
            // name.
            viewHolder.cardName.setText(dashResultArrayList.get(position).getName());

        // Type 1 is a two-line table: a header, then a single row of num_of_mres values for today,
        // mtd and ytd.
        if(dashResultArrayList.get(position).getTable_type() == 1){
            // k = 0 draws the header and k = 1 draws the only data row; the loop bound of 2 is
            // what limits the table to these two lines.
            for (int k = 0; k < 2; k++)
            {
                if (k == 0)
                {
                    // The first header layout carries the table title, set to the result's name,
                    // and is used by types 1 and 2.
                    View view = inflater.inflate(R.layout.mre_dashboard_header_1, null, false);
                    TextView title = view.findViewById(R.id.table_column);
                    title.setText(dashResultArrayList.get(position).getName());
                    viewHolder.tableLayout.addView(view);

                }
                else
                {
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_1, null, false);
                    TextView table_column = tableRow.findViewById(R.id.table_column);
                    TextView todayDataTextView = (TextView) tableRow.findViewById(R.id.todayDataTextView);
                    TextView mtdDataTextView = (TextView) tableRow.findViewById(R.id.mtdDataTextView);
                    TextView ytdDataTextView = (TextView) tableRow.findViewById(R.id.ytdDataTextView);
                    // Fixed label for the row; the three value cells beside it come from the
                    // today, mtd and ytd sub-objects of the result's data object, which must all
                    // be present.
                    table_column.setText("No. Of Cre's");
                    // Appending an empty string turns the number into its plain decimal text, so a
                    // value of 7 is shown as 7 with no grouping or padding.
                    todayDataTextView.setText(dashResultArrayList.get(position).getData_object().getToday().getNum_of_mres()+"");
                    mtdDataTextView.setText(dashResultArrayList.get(position).getData_object().getMtd().getNum_of_mres()+"");
                    ytdDataTextView.setText(dashResultArrayList.get(position).getData_object().getYtd().getNum_of_mres()+"");
                    viewHolder.tableLayout.addView(tableRow);
                }
            }
        }
        else if(dashResultArrayList.get(position).getTable_type() == 2){
            // Type 2 runs four steps: the header at k = 0, then Calls, Bookings and Conversion %
            // rows at k = 1, 2 and 3, each reading the same field from today, mtd and ytd.
            for (int k = 0; k < 4; k++)
            {
                if (k == 0)
                {
                    View view = inflater.inflate(R.layout.mre_dashboard_header_1, null, false);
                    TextView title = view.findViewById(R.id.table_column);
                    title.setText(dashResultArrayList.get(position).getName());
                    viewHolder.tableLayout.addView(view);

                }
                else
                {
                    // A fresh row is inflated on each data step; the branch matching k fills it
                    // and adds it to the table.
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_1, null, false);
                    TextView table_column = tableRow.findViewById(R.id.table_column);
                    TextView todayDataTextView = (TextView) tableRow.findViewById(R.id.todayDataTextView);
                    TextView mtdDataTextView = (TextView) tableRow.findViewById(R.id.mtdDataTextView);
                    TextView ytdDataTextView = (TextView) tableRow.findViewById(R.id.ytdDataTextView);

                    if(k == 1){
                        table_column.setText("Calls");
                        todayDataTextView.setText(dashResultArrayList.get(position).getData_object().getToday().getCalls()+"");
                        mtdDataTextView.setText(dashResultArrayList.get(position).getData_object().getMtd().getCalls()+"");
                        ytdDataTextView.setText(dashResultArrayList.get(position).getData_object().getYtd().getCalls()+"");
                        viewHolder.tableLayout.addView(tableRow);
                    }
                    else if(k == 2){
                        table_column.setText("Bookings");
                        todayDataTextView.setText(dashResultArrayList.get(position).getData_object().getToday().getBookings()+"");
                        mtdDataTextView.setText(dashResultArrayList.get(position).getData_object().getMtd().getBookings()+"");
                        ytdDataTextView.setText(dashResultArrayList.get(position).getData_object().getYtd().getBookings()+"");
                        viewHolder.tableLayout.addView(tableRow);
                    }
                    else if(k == 3){
                        // The conversion value is shown as the data object supplies it, turned
                        // into text without rounding or a percent sign here.
                        table_column.setText("Conversion %");
                        todayDataTextView.setText(dashResultArrayList.get(position).getData_object().getToday().getConversion_percentage()+"");
                        mtdDataTextView.setText(dashResultArrayList.get(position).getData_object().getMtd().getConversion_percentage()+"");
                        ytdDataTextView.setText(dashResultArrayList.get(position).getData_object().getYtd().getConversion_percentage()+"");
                        viewHolder.tableLayout.addView(tableRow);
                    }
                }
            }
        }
        else if(dashResultArrayList.get(position).getTable_type() == 3){
            // Loops size + 1 times: k = 0 is the header and k = 1 to size each show data entry k -
            // 1, so entries appear in list order. With three entries whose today calls are 2, 5
            // and 4, k = 1 and 2 take the plain branch, k = 3 takes the last-entry branch, and the
            // total row shows 11. With an empty list the only pass is k = 0, so just the header is
            // drawn and no total row appears.
            for (int k = 0; k < dashResultArrayList.get(position).getData().size()+1; k++)
            {
                if (k == 0)
                {
                    // Types 3 to 6 use the second header and row layouts, whose rows carry a name
                    // cell plus today calls and today bookings cells.
                    View view = inflater.inflate(R.layout.mre_dashboard_header_2, null, false);
                    TextView title = view.findViewById(R.id.table_column);
                    title.setText(dashResultArrayList.get(position).getName());
                    viewHolder.tableLayout.addView(view);

                }
                else if(k == dashResultArrayList.get(position).getData().size()){
                    // last data row, followed by a bold total row; totals are then reset
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getMre_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    // The last entry is added into the type 3 sums before the total row is built,
                    // so the total includes it; mtd and ytd sums grow the same way in step with
                    // today's.
                    totalTodayCalls += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookings += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCalls += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookings += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCalls += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookings += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);

                    // The total row reuses the data row layout, set bold and labelled Total, and
                    // shows the today sums reached after every entry of this table was added.
                    View tableRow1 = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name1 = tableRow1.findViewById(R.id.cre_name);
                    TextView todayCallsTextView1 = tableRow1.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView1 = tableRow1.findViewById(R.id.todayBookingsTextView);
                    mre_name1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayCallsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayBookingsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    mre_name1.setText("Total");
                    todayCallsTextView1.setText(totalTodayCalls+"");
                    todayBookingsTextView1.setText(totalTodayBookings+"");
                    viewHolder.tableLayout.addView(tableRow1);
                    // Zeroing here stops this card's sums from being added into the next type 3
                    // card, because the counters are fields kept on the adapter across getView
                    // calls.
                    totalTodayCalls = 0;
                    totalTodayBookings = 0;
                    totalMtdCalls = 0;
                    totalMtdBookings = 0;
                    totalYtdCalls = 0;
                    TotalYtdBookings = 0;
                }
                else {
                    // Every entry before the last lands here: it is shown and added into the sums,
                    // but no total is written yet.
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    // Type 3 labels each row with the entry's mre_name.
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getMre_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    totalTodayCalls += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookings += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCalls += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookings += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCalls += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookings += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);
                }
            }
        }
        else if(dashResultArrayList.get(position).getTable_type() == 4){
            // Type 4 follows the same header, rows and total pattern as type 3, but labels rows
            // with the entry's user_name and adds into the Employee counters, so its totals stay
            // apart from type 3's.
            for (int k = 0; k < dashResultArrayList.get(position).getData().size()+1; k++)
            {
                if (k == 0)
                {
                    View view = inflater.inflate(R.layout.mre_dashboard_header_2, null, false);
                    TextView title = view.findViewById(R.id.table_column);
                    title.setText(dashResultArrayList.get(position).getName());
                    viewHolder.tableLayout.addView(view);

                }
                else if(k == dashResultArrayList.get(position).getData().size()){
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getUser_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    // Adds the last entry into the Employee sums before the total row reads them.
                    totalTodayCallsEmployee += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookingsEmployee += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCallsEmployee += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookingsEmployee += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCallsEmployee += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookingsEmployee += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);

                    // Bold total line built from the type 4 today sums.
                    View tableRow1 = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name1 = tableRow1.findViewById(R.id.cre_name);
                    TextView todayCallsTextView1 = tableRow1.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView1 = tableRow1.findViewById(R.id.todayBookingsTextView);
                    mre_name1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayCallsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayBookingsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    mre_name1.setText("Total");
                    todayCallsTextView1.setText(totalTodayCallsEmployee+"");
                    todayBookingsTextView1.setText(totalTodayBookingsEmployee+"");
                    viewHolder.tableLayout.addView(tableRow1);
                    // Resets the Employee group so the next type 4 card begins from zero.
                    totalTodayCallsEmployee = 0;
                    totalTodayBookingsEmployee = 0;
                    totalMtdCallsEmployee = 0;
                    totalMtdBookingsEmployee = 0;
                    totalYtdCallsEmployee = 0;
                    TotalYtdBookingsEmployee = 0;
                }
                else{
                    // Non-final type 4 entries are shown by user_name and added into the Employee
                    // sums.
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getUser_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    totalTodayCallsEmployee += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookingsEmployee += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCallsEmployee += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookingsEmployee += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCallsEmployee += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookingsEmployee += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);
                }
            }
        }
        else if(dashResultArrayList.get(position).getTable_type() == 5){
            // Type 5 matches type 3 in layout and in using mre_name, but sums into the Others
            // counters, keeping its totals apart from the other table types.
            for (int k = 0; k < dashResultArrayList.get(position).getData().size()+1; k++)
            {
                if (k == 0)
                {
                    View view = inflater.inflate(R.layout.mre_dashboard_header_2, null, false);
                    TextView title = view.findViewById(R.id.table_column);
                    title.setText(dashResultArrayList.get(position).getName());
                    viewHolder.tableLayout.addView(view);

                }
                else if(k == dashResultArrayList.get(position).getData().size()){
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getMre_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    // The last entry joins the Others sums first, so the following total row
                    // includes it.
                    totalTodayCallsOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookingsOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCallsOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookingsOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCallsOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookingsOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);

                    // Bold total line showing the type 5 today sums.
                    View tableRow1 = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name1 = tableRow1.findViewById(R.id.cre_name);
                    TextView todayCallsTextView1 = tableRow1.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView1 = tableRow1.findViewById(R.id.todayBookingsTextView);
                    mre_name1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayCallsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayBookingsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    mre_name1.setText("Total");
                    todayCallsTextView1.setText(totalTodayCallsOthers+"");
                    todayBookingsTextView1.setText(totalTodayBookingsOthers+"");
                    viewHolder.tableLayout.addView(tableRow1);
                    // Clearing the Others group here keeps sums from carrying into the next type 5
                    // card.
                    totalTodayCallsOthers = 0;
                    totalTodayBookingsOthers = 0;
                    totalMtdCallsOthers = 0;
                    totalMtdBookingsOthers = 0;
                    totalYtdCallsOthers = 0;
                    TotalYtdBookingsOthers = 0;
                }
                else{
                    // Type 5 entries before the last are shown and added, with the total not
                    // written yet.
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getMre_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    totalTodayCallsOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookingsOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCallsOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookingsOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCallsOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookingsOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);
                }
            }
        }
        else if(dashResultArrayList.get(position).getTable_type() == 6){
            // Type 6 matches type 4 in using user_name, but sums into the EmployeeOthers counters,
            // the last of the four separate groups.
            for (int k = 0; k < dashResultArrayList.get(position).getData().size()+1; k++)
            {
                if (k == 0)
                {
                    View view = inflater.inflate(R.layout.mre_dashboard_header_2, null, false);
                    TextView title = view.findViewById(R.id.table_column);
                    title.setText(dashResultArrayList.get(position).getName());
                    viewHolder.tableLayout.addView(view);

                }
                else if(k == dashResultArrayList.get(position).getData().size()){
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getUser_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    // The last entry is added to the EmployeeOthers sums ahead of the total row.
                    totalTodayCallsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookingsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCallsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookingsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCallsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookingsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);

                    // Bold total line built from the type 6 today sums.
                    View tableRow1 = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name1 = tableRow1.findViewById(R.id.cre_name);
                    TextView todayCallsTextView1 = tableRow1.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView1 = tableRow1.findViewById(R.id.todayBookingsTextView);
                    mre_name1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayCallsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    todayBookingsTextView1.setTypeface(Typeface.DEFAULT_BOLD);
                    mre_name1.setText("Total");
                    todayCallsTextView1.setText(totalTodayCallsEmployeeOthers+"");
                    todayBookingsTextView1.setText(totalTodayBookingsEmployeeOthers+"");
                    viewHolder.tableLayout.addView(tableRow1);
                    // Resets the EmployeeOthers group so the next type 6 card starts at zero.
                    totalTodayCallsEmployeeOthers = 0;
                    totalTodayBookingsEmployeeOthers = 0;
                    totalMtdCallsEmployeeOthers = 0;
                    totalMtdBookingsEmployeeOthers = 0;
                    totalYtdCallsEmployeeOthers = 0;
                    TotalYtdBookingsEmployeeOthers = 0;
                }
                else{
                    // Non-final type 6 entries are shown by user_name and added into the
                    // EmployeeOthers sums.
                    View tableRow = inflater.inflate(R.layout.mre_dashboard_row_2, null, false);
                    TextView mre_name = tableRow.findViewById(R.id.cre_name);
                    TextView todayCallsTextView = tableRow.findViewById(R.id.todayCallsTextView);
                    TextView todayBookingsTextView = tableRow.findViewById(R.id.todayBookingsTextView);
                    mre_name.setText(dashResultArrayList.get(position).getData().get(k-1).getUser_name());
                    todayCallsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls()+"");
                    todayBookingsTextView.setText(dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings()+"");
                    totalTodayCallsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getCalls();
                    totalTodayBookingsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getToday().getBookings();

                    totalMtdCallsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getCalls();
                    totalMtdBookingsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getMtd().getBookings();

                    totalYtdCallsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getCalls();
                    TotalYtdBookingsEmployeeOthers += dashResultArrayList.get(position).getData().get(k-1).getYtd().getBookings();
                    viewHolder.tableLayout.addView(tableRow);
                }
            }
        }
        // Returns the newly built card; its table now holds the header, the rows and, for types 3
        // to 6 with data, a total row.
        return view1;
    }

    /**
     * Holds the card title view and the container that table lines are appended to; getView fills
     * it once per call and stores it as the card's tag.
     */
    class ViewHolder
    {
        public TextView cardName;
        public LinearLayout tableLayout;
    }

    /**
     * Formats numerator as a share of denominator with two decimals; for 3 and 8 it computes 0.375
     * * 100 = 37.5 and returns 37.50.
     */
    public String getPercentage(int numerator, int denominator)
    {

        // A zero denominator returns the plain text 0 instead of dividing, so the result is 0
        // rather than Infinity or NaN text from floating-point division.
        if (denominator != 0)
        {
            // Casting before dividing keeps the fraction; integer division of 3 by 8 would give 0,
            // and the result would read 0.00.
            double result = ((double) numerator / denominator) * 100;
            // String.format with no locale uses the device's default locale, so the decimal
            // separator can be a comma on some devices, as in 37,50.
            return String.format("%.2f", result);
        }
        // This fallback has no decimals, unlike the 0.00 that a zero numerator with a non-zero
        // denominator yields.
        return "0";
    }
}
