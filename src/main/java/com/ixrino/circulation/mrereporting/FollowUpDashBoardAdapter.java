/*
 * Renders the follow-up dashboard as cards in a RecyclerView, one card per FollowUpCreListPojo.
 * Each bind sets the card title from the entry's type. It then fills the card's LinearLayout with
 * a header row showing the name given to the constructor and one inflated row per Cre entry.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.Cre;
import com.ixrino.circulation.pojo.FollowUpCreListPojo;

import java.util.ArrayList;

public class FollowUpDashBoardAdapter extends RecyclerView.Adapter<FollowUpDashBoardAdapter.ViewHolder> {



    /**
     * Obtained only when a context is given; it inflates the card, the header and every row.
     */
    LayoutInflater inflater;

    private Context context;

    /**
     * Text of the header column in every card; the report fragment passes the reply's data type.
     */
    private String name;


    /**
     * Shared with the caller, which clears and refills it before setting a new adapter.
     */
    private ArrayList<FollowUpCreListPojo> creArrayList;

    public FollowUpDashBoardAdapter(Context context, String name, ArrayList<FollowUpCreListPojo> creArrayList) {
        this.context = context;
        this.name = name;
        this.creArrayList = creArrayList;
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public FollowUpDashBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {

        View v = inflater.inflate(R.layout.dashboard_card_item, parent, false);

        return new FollowUpDashBoardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FollowUpDashBoardAdapter.ViewHolder holder, int position) {


        // Type 1 gets the CI title; any other type, such as the 2 set by the report fragment, gets
        // the CRE title.
        if (creArrayList.get(position).getType() == 1) {
            holder.cardName.setText("CI Follow Up Call Summary");
        } else {
            holder.cardName.setText("CRE Follow Up Call Summary");
        }
        // A recycled holder still carries the rows of its previous binding
        holder.tableLayout.removeAllViews();
        // With 3 cre entries the loop runs i from 0 to 3, giving the header and then rows for
        // entries 0, 1 and 2; an empty list gives the header only.
        ArrayList<Cre> cre = creArrayList.get(position).getCre();
        // Row 0 is the header, the following rows map to cre entries
        for (int i = 0; i < cre.size() + 1; i++) {
            if (i == 0) {
                View viewheader = inflater.inflate(R.layout.item_follow_up_report_header, null, false);
                TextView tablecolumn = (TextView) viewheader.findViewById(R.id.table_column);
                tablecolumn.setText(name);
                holder.tableLayout.addView(viewheader);
            } else {
                // Each data row is a fresh view whose eight cells are found by id; row i shows
                // entry i-1 because row 0 went to the header.
                View viewRow = inflater.inflate(R.layout.item_follow_up_row, null, false);

                TextView type = (TextView) viewRow.findViewById(R.id.tv_type);
                TextView tvPending = (TextView) viewRow.findViewById(R.id.tv_pending);
                TextView tv0to2 = (TextView) viewRow.findViewById(R.id.tv_0_2_days);
                TextView tv2to5 = (TextView) viewRow.findViewById(R.id.tv_2_5_days);
                TextView tv5to10 = (TextView) viewRow.findViewById(R.id.tv_5_10_days);
                TextView tv10 = (TextView) viewRow.findViewById(R.id.tv_10_days);
                TextView tvnoDue = (TextView) viewRow.findViewById(R.id.tv_due_call);
                TextView tvtotal = (TextView) viewRow.findViewById(R.id.tv_total);

                type.setText(cre.get(i-1).getName());
                tvPending.setText(cre.get(i-1).getPending());
                tv0to2.setText(cre.get(i-1).getExpired_in_0_to_2_days());
                tv2to5.setText(cre.get(i-1).getExpired_in_2_to_5_days());
                tv5to10.setText(cre.get(i-1).getExpired_in_5_to_10_days());
                tv10.setText(cre.get(i-1).getExpired_more_than_10_days());
                tvnoDue.setText(cre.get(i-1).getNo_due());
                tvtotal.setText(cre.get(i-1).getSum());

                holder.tableLayout.addView(viewRow);

            }
        }

    }


    @Override
    public int getItemCount() {
        // One card per entry; the report fragment adds at most one CI and one CRI entry per reply.
        return creArrayList.size();
    }


    /**
     * Holds the header's column view under the same id that onBindViewHolder looks up on each
     * header it inflates.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {
        public TextView tablecolumn;

        public ViewHolderHeader(View view) {
            super(view);

            tablecolumn = (TextView) view.findViewById(R.id.table_column);

        }
    }

    /**
     * Holds the eight cells of a data row under the same ids that onBindViewHolder looks up on
     * each inflated row.
     */
    class ViewHolderRow extends RecyclerView.ViewHolder {
        private TextView type,tvPending,tv0to2,tv2to5,tv5to10,tvnoDue,tv10,tvtotal;

        public ViewHolderRow(View view) {
            super(view);

            type = (TextView) view.findViewById(R.id.tv_type);
            tvPending = (TextView) view.findViewById(R.id.tv_pending);
            tv0to2 = (TextView) view.findViewById(R.id.tv_0_2_days);
            tv2to5 = (TextView) view.findViewById(R.id.tv_2_5_days);
            tv5to10 = (TextView) view.findViewById(R.id.tv_5_10_days);
            tv10 = (TextView) view.findViewById(R.id.tv_10_days);
            tvnoDue = (TextView) view.findViewById(R.id.tv_due_call);
            tvtotal = (TextView) view.findViewById(R.id.tv_total);
        }
    }
    /**
     * Holder for one card: the title view and the LinearLayout that receives the header and rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cardName;
        public LinearLayout tableLayout;


        public ViewHolder(View view) {
            super(view);
            cardName =  view.findViewById(R.id.cardName);
            tableLayout =  view.findViewById(R.id.tableLayout);

        }

    }

}
