/*
 * Feeds a ListView with one card per publication entry of a ReportPojo. getView inflates a fresh
 * card on each call and builds a table inside it: a header row, one row per data entry with paid
 * rate, valid and amount, and a total row after the last entry. totalAmount adds up the amounts of
 * the card being built and is reset once its total row is written. getItem and getItemId return
 * null and 0 whatever the position.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.ReportPojo;

public class ReportListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private Context context;
    private ReportPojo dashBoardPojo;
    /**
     * Running sum for the card currently being built, kept across loop steps inside one getView
     * call. Cards with no data entries never touch it.
     */
    private float totalAmount = 0;

    public ReportListAdapter(Context context, ReportPojo dashBoardPojo) {
        this.context = context;
        this.dashBoardPojo = dashBoardPojo;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One card per publication_wise entry. Each card's row count depends on that entry's data
        // list.
        return dashBoardPojo.getPublication_wise().size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new card is inflated each time, so tableLayout starts empty
        // and rows from an earlier call are never added twice.
        convertView = inflater.inflate(R.layout.dashboard_card_item, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.cardName = (TextView) convertView.findViewById(R.id.cardName);
        viewHolder.tableLayout = (LinearLayout) convertView.findViewById(R.id.tableLayout);
        convertView.setTag(viewHolder);

        System.out.println("----viewHolde Null--->" + position);
        viewHolder.cardName.setText(dashBoardPojo.getPublication_wise().get(position).getPublication());

        // Row 0 is the header; the last data row is followed by a total row.
        for (int i = 0; i < dashBoardPojo.getPublication_wise().get(position).getData().size() + 1; i++) {
            Log.e("Testing", position + "----size-" + dashBoardPojo.getPublication_wise().get(position).getData().size());

            if (i == 0) {
                View view1 = inflater.inflate(R.layout.report_header_layout, null, false);
                viewHolder.tableLayout.addView(view1);
            } else if (i == dashBoardPojo.getPublication_wise().get(position).getData().size()) {
                View view1 = inflater.inflate(R.layout.report_header_layout, null, false);
                TextView paidRateText, valid, amountText;

                paidRateText = view1.findViewById(R.id.paidRateText);
                valid = view1.findViewById(R.id.validText);
                amountText = view1.findViewById(R.id.amountText);

                // Data rows switch to the default typeface. The plain header row and the total row
                // keep the layout's own.
                paidRateText.setTypeface(Typeface.DEFAULT);
                valid.setTypeface(Typeface.DEFAULT);
                amountText.setTypeface(Typeface.DEFAULT);
                paidRateText.setText(dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getPaid_rate() + "");
                valid.setText(dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getValid() + "");
                amountText.setText(dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getAmount() + "");

                // Every entry from index 0 to size-1 is added exactly once across the loop, so the
                // total covers the whole data list of this publication.
                totalAmount += dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getAmount();

                viewHolder.tableLayout.addView(view1);


                View viewTotal = inflater.inflate(R.layout.report_header_layout, null, false);
                TextView paidRateTextTotal, validTotal, amountTextTotal;

                paidRateTextTotal = viewTotal.findViewById(R.id.paidRateText);
                validTotal = viewTotal.findViewById(R.id.validText);
                amountTextTotal = viewTotal.findViewById(R.id.amountText);

                paidRateTextTotal.setText("Total");
                // INVISIBLE rather than GONE keeps the valid column's space, so "Total" and the
                // amount stay lined up with the columns above.
                validTotal.setVisibility(View.INVISIBLE);
                amountTextTotal.setText(totalAmount + "");
                // Reset so the next card's sum starts from 0 rather than carrying this card's
                // amounts.
                totalAmount = 0;

                viewHolder.tableLayout.addView(viewTotal);

            } else {
                View view1 = inflater.inflate(R.layout.report_header_layout, null, false);
                TextView paidRateText, valid, amountText;

                paidRateText = view1.findViewById(R.id.paidRateText);
                valid = view1.findViewById(R.id.validText);
                amountText = view1.findViewById(R.id.amountText);

                paidRateText.setTypeface(Typeface.DEFAULT);
                valid.setTypeface(Typeface.DEFAULT);
                amountText.setTypeface(Typeface.DEFAULT);

                paidRateText.setText(dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getPaid_rate() + "");
                valid.setText(dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getValid() + "");
                amountText.setText(dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getAmount() + "");

                totalAmount += dashBoardPojo.getPublication_wise().get(position).getData().get(i - 1).getAmount();

                viewHolder.tableLayout.addView(view1);
            }


        }

        return convertView;
    }

    /**
     * Holds the card's name view and the container that the table rows are added to. It is
     * attached to the card as its tag.
     */
    class ViewHolder {
        public TextView cardName;
        public LinearLayout tableLayout;
    }
}
