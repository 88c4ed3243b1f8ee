/*
 * Builds one dashboard card per entry in the result list of a DashBoardPojoNew, each holding a
 * table of that entry's publications. getView inflates a card, then appends a header row, one row
 * per publication showing selected-date and month-to-date figures, and a footer with column totals
 * and unsold percentages. The totals are summed in instance fields while rows are added, written
 * into the footer after the last row, and then reset to zero, so the fields only hold values while
 * a single card is being built. getPercentage turns the summed unsold and received figures into a
 * two-decimal string.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.DashBoardPojoNew;

public class DashboardListAdapter extends BaseAdapter {
    private Context context;
    private DashBoardPojoNew dashBoardPojo;
    /**
     * Running sums for the card currently being built in getView: each data row adds its parsed
     * values, and the footer reads them and then zeroes them. They are doubles, so the footer
     * shows values such as "120.0" rather than "120".
     */
    private double totalCurrentRecieved_level=0;
    private double totalCurrentFresh_level=0;
    private double totalCurrentOld_level=0;
    private double totalMtdRecieved_level=0;
    private double totalMtdFresh_level=0;
    private double totalMtdOld_level=0;

    /**
     * The inflater is only fetched when a context is given; getView uses it without a check, so
     * the adapter needs a non-null context before any row is drawn.
     */
    public DashboardListAdapter(Context context, DashBoardPojoNew dashBoardPojo) {
        this.context = context;
        this.dashBoardPojo = dashBoardPojo;
        if (context != null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

    }

    /**
     * Holds the card title and the container that getView fills with header, data and footer rows.
     */
    class ViewHolder {
        public TextView cardName;
        public LinearLayout tableLayout;
    }

    LayoutInflater inflater;

    @Override
    public int getCount() {
        // One list item per result group, so each group becomes exactly one card.
        return dashBoardPojo.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh card is inflated on every call instead of reusing convertView, so the rows
        // appended to tableLayout below never pile up on a recycled card.
        final View rowView = inflater.inflate(R.layout.dashboard_card_item, null);
        final ViewHolder holder = new ViewHolder();
        holder.cardName = (TextView) rowView.findViewById(R.id.cardName);
        holder.tableLayout = (LinearLayout) rowView.findViewById(R.id.tableLayout);
        rowView.setTag(holder);
        System.out.println("----viewHolde Null--->" + position);
        holder.cardName.setText(dashBoardPojo.getResult().get(position).getName());
        // The loop runs size + 1 times: i = 0 draws the header and i = 1..size draws data item i -
        // 1. With 3 items, i = 0 is the header, i = 1 and 2 draw items 0 and 1, and i = 3 draws
        // item 2 plus the footer. With no items only the header is drawn, and no footer appears.
        for (int i = 0; i < dashBoardPojo.getResult().get(position).getData().size() + 1; i++) {
            View tableRow;
            Log.e("Testing", position + "----size-" + dashBoardPojo.getResult().get(position).getData().size());
            if (i == 0) {
                // header row
                tableRow = inflater.inflate(R.layout.dashboard_publication_header_layout, null, false);
                TextView headerTv = (TextView) tableRow.findViewById(R.id.table_column);
                System.out.println("----->" + position);
                headerTv.setText(dashBoardPojo.getResult().get(position).getName());
                holder.tableLayout.addView(tableRow);
            } else if (i == dashBoardPojo.getResult().get(position).getData().size()) {
                // last data row, followed by the totals footer
                tableRow = inflater.inflate(R.layout.dashboard_publication_item, null, false);
                TextView publicationTv = (TextView) tableRow.findViewById(R.id.publicationTv);
                TextView current_supply_received = (TextView) tableRow.findViewById(R.id.current_supply_received);
                TextView current_fresh = (TextView) tableRow.findViewById(R.id.current_fresh);
                TextView current_old = (TextView) tableRow.findViewById(R.id.current_old);
                TextView current_percentage = (TextView) tableRow.findViewById(R.id.current_percentage);
                TextView mtd_supply_received = (TextView) tableRow.findViewById(R.id.mtd_supply_received);
                TextView mtd_fresh = (TextView) tableRow.findViewById(R.id.mtd_fresh);
                TextView mtd_old = (TextView) tableRow.findViewById(R.id.mtd_old);
                TextView mtd_percentage = (TextView) tableRow.findViewById(R.id.mtd_percentage);


                publicationTv.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getName());
                current_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getTotal_recieved());
                current_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                current_old.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getOld_unsolds());
                // A missing selected-date percentage is shown as "0". The month-to-date percentage
                // further down is set without this check.
                if (dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getPercentage() != null) {
                    current_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getPercentage());
                } else {
                    current_percentage.setText("0");
                }

                mtd_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getTotal_recieved());
                mtd_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getFresh_unsolds());
                mtd_old.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getOld_unsolds());
                mtd_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getPercentage());

                // Every count must be a whole-number string, because Long.parseLong throws
                // NumberFormatException on anything else and the card would fail to draw. The data
                // row has already been filled in at this point, but it is only added to the card
                // after these sums.
                totalCurrentRecieved_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getTotal_recieved());
                totalCurrentFresh_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                totalCurrentOld_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getOld_unsolds());
                totalMtdRecieved_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getTotal_recieved());
                totalMtdFresh_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getFresh_unsolds());
                totalMtdOld_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getOld_unsolds());


                holder.tableLayout.addView(tableRow);
                // The footer is built only after the last row's values have been added, so its
                // totals cover every publication in this card.
                View footerLayout = inflater.inflate(R.layout.dashboard_publication_footer_layout, null, false);
                TextView total_current_supply_received = (TextView) footerLayout.findViewById(R.id.total_current_supply_received);
                TextView total_current_fresh = (TextView) footerLayout.findViewById(R.id.total_current_fresh);
                TextView total_current_old = (TextView) footerLayout.findViewById(R.id.total_current_old);
                TextView total_current_percentage = (TextView) footerLayout.findViewById(R.id.total_current_percentage);
                TextView total_mtd_supply_received = (TextView) footerLayout.findViewById(R.id.total_mtd_supply_received);
                TextView total_mtd_fresh = (TextView) footerLayout.findViewById(R.id.total_mtd_fresh);
                TextView total_mtd_old = (TextView) footerLayout.findViewById(R.id.total_mtd_old);
                TextView total_mtd_percentage = (TextView) footerLayout.findViewById(R.id.total_mtd_percentage);

                total_current_supply_received.setText(totalCurrentRecieved_level + "");
                total_current_fresh.setText(totalCurrentFresh_level + "");
                total_current_old.setText(totalCurrentOld_level + "");

                // Current unsold percentage is (fresh + old) / received, taken from the running
                // sums. For example, fresh 20 and old 10 with 200 received gives "15.00".
                total_current_percentage.setText(getPercentage((totalCurrentFresh_level + totalCurrentOld_level), totalCurrentRecieved_level));

                total_mtd_supply_received.setText(totalMtdRecieved_level + "");
                total_mtd_fresh.setText(totalMtdFresh_level + "");
                total_mtd_old.setText(totalMtdOld_level + "");

                total_mtd_percentage.setText(getPercentage((totalMtdFresh_level + totalMtdOld_level), totalMtdRecieved_level));

                holder.tableLayout.addView(footerLayout);
                // Zeroing here keeps one card's totals from carrying into the next card, since the
                // same fields are shared by every getView call.
                totalCurrentRecieved_level=0;
                totalCurrentFresh_level=0;
                totalCurrentOld_level=0;
                totalMtdRecieved_level=0;
                totalMtdFresh_level=0;
                totalMtdOld_level=0;
            } else {
                // Rows other than the last fill the same columns and add to the same sums as the
                // last row, but they append no footer.
                tableRow = inflater.inflate(R.layout.dashboard_publication_item, null, false);
                TextView publicationTv = (TextView) tableRow.findViewById(R.id.publicationTv);
                TextView current_supply_received = (TextView) tableRow.findViewById(R.id.current_supply_received);
                TextView current_fresh = (TextView) tableRow.findViewById(R.id.current_fresh);
                TextView current_old = (TextView) tableRow.findViewById(R.id.current_old);
                TextView current_percentage = (TextView) tableRow.findViewById(R.id.current_percentage);
                TextView mtd_supply_received = (TextView) tableRow.findViewById(R.id.mtd_supply_received);
                TextView mtd_fresh = (TextView) tableRow.findViewById(R.id.mtd_fresh);
                TextView mtd_old = (TextView) tableRow.findViewById(R.id.mtd_old);
                TextView mtd_percentage = (TextView) tableRow.findViewById(R.id.mtd_percentage);

                publicationTv.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getName());
                current_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getTotal_recieved());
                current_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                current_old.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getOld_unsolds());
                if (dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getPercentage() != null) {
                    current_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getPercentage());
                } else {
                    current_percentage.setText("0");
                }

                mtd_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getTotal_recieved());
                mtd_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getFresh_unsolds());
                mtd_old.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getOld_unsolds());
                mtd_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getPercentage());

                totalCurrentRecieved_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getTotal_recieved());
                totalCurrentFresh_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                totalCurrentOld_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getSelected_date().getOld_unsolds());
                totalMtdRecieved_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getTotal_recieved());
                totalMtdFresh_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getFresh_unsolds());
                totalMtdOld_level += Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i - 1).getMtd().getOld_unsolds());


                holder.tableLayout.addView(tableRow);
            }
        }
        return rowView;
    }

    /**
     * Returns total as a percentage of received, formatted to two decimals. For example, total 45
     * and received 300 gives 15.0, which is returned as "15.00". A received value of zero returns
     * "0" instead of dividing.
     */
    public String getPercentage(double total, double received) {
        if (received != 0) {
            double result = (total / received) * 100;
            return String.format("%.2f", result);
        } else {
            return "0";
        }
    }


}
