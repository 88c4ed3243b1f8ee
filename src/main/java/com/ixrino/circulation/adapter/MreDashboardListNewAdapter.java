/*
 * Renders dashboard cards, each with a title, the shared record_head label and a table of rows
 * built by hand into a LinearLayout from that card's records. setListPojo() supplies the data and
 * must be called before any card is shown, because the list starts empty and the header label
 * comes from the whole response. The card's name picks the row layout and the fields shown.
 * Tapping a row that carries a user id passes that id to the OnItemClick callback.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.CreListPojo;

import java.util.ArrayList;

public class MreDashboardListNewAdapter extends RecyclerView.Adapter<MreDashboardListNewAdapter.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    CreListPojo data;
    /**
     * Starts empty, so getItemCount() is 0 until setListPojo() runs.
     */
    ArrayList<CreListPojo.Data> listPojo = new ArrayList<>();
    private OnItemClick onItemClick;

    public MreDashboardListNewAdapter(Context context, OnItemClick onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        // With a null context the inflater stays null, and creating or binding a card needs it.
        if (context != null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListPojo(CreListPojo listPojo) {
        this.data = listPojo;
        this.listPojo = listPojo.getData();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dashboard_card_item_new, null);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind appends rows to tableLayout without clearing it, so holders are kept out of
        // the recycle pool to avoid stacking rows from a previous card.
        holder.setIsRecyclable(false);
        // Get element from your data set at this position and replace the
        // contents of the view with that element
        holder.cardName.setText(listPojo.get(position).getName());
        holder.typeLable.setText(data.getRecord_head());

        View rowView = null;
        final ArrayList<CreListPojo.Record> record = listPojo.get(position).getRecord();

        // "On Ground CRE" cards get one two-column row per record, showing row_head and count,
        // with no header.
        if (listPojo.get(position).getName().equals("On Ground CRE")) {
            for (int i = 0; i < record.size(); i++) {

                rowView = inflater.inflate(R.layout.mre_dashboard_row_1, null, false);
                TextView table_column = (TextView) rowView.findViewById(R.id.table_column);
                TextView todayDataTextView = (TextView) rowView.findViewById(R.id.todayDataTextView);

                table_column.setText(record.get(i).getRow_head());
                todayDataTextView.setText(record.get(i).getCount());

                holder.tableLayout.addView(rowView);
            }
        } else {
            // Row 0 is the header, the rest map to record[i - 1]
            for (int i = 0; i < record.size() + 1; i++) {
                // The header row keeps the layout's default labels except on "Calls Data" cards,
                // which set them from the cre, employee and total string resources.
                if (i == 0) {
                    rowView = inflater.inflate(R.layout.mre_row_dashboard_2, null, false);
                    TextView tv_call = (TextView) rowView.findViewById(R.id.tv_call);
                    TextView tv_booking = (TextView) rowView.findViewById(R.id.tv_booking);
                    TextView tv_pro = (TextView) rowView.findViewById(R.id.tv_pro);
                    if (listPojo.get(position).getName().equals("Calls Data")) {
                        tv_call.setText(context.getString(R.string.cre));
                        tv_booking.setText(context.getString(R.string.employee));
                        tv_pro.setText(context.getString(R.string.total));
                    }
                    holder.tableLayout.addView(rowView);
                } else {
                    rowView = inflater.inflate(R.layout.mre_row_dashboard_2, null, false);
                    TextView table_column = (TextView) rowView.findViewById(R.id.tv_text);
                    TextView tv_call = (TextView) rowView.findViewById(R.id.tv_call);
                    TextView tv_booking = (TextView) rowView.findViewById(R.id.tv_booking);
                    TextView tv_pro = (TextView) rowView.findViewById(R.id.tv_pro);

                    // "Calls Data" rows show the CRE, employee and total counts; other cards show
                    // calls, bookings and productivity, with a missing productivity shown as
                    // blank.
                    if (listPojo.get(position).getName().equals("Calls Data")) {
                        table_column.setText(record.get(i - 1).getRow_head());
                        tv_call.setText(record.get(i - 1).getCount_cre());
                        tv_booking.setText(record.get(i - 1).getCount_employee());
                        tv_pro.setText(record.get(i - 1).getCount_total());
                    } else {
                        table_column.setText(record.get(i - 1).getRow_head());
                        tv_call.setText(record.get(i - 1).getCount_calls());
                        tv_booking.setText(record.get(i - 1).getCount_bookings());
                        if (record.get(i - 1).getProductivity() != null) {
                            tv_pro.setText(record.get(i - 1).getProductivity());
                        } else {
                            tv_pro.setText("");
                        }
                        // Only rows with a user id get a click handler; the id is captured in a
                        // local, so the callback reports the value read at bind time.
                        if (record.get(i - 1).getUser_id() != null) {
                            String userId = record.get(i - 1).getUser_id();
                            rowView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onItemClick.onClick(userId);
                                }
                            });
                        }
                    }

                    // Cards whose name contains "Others" drop rows whose call count is the string
                    // "0": records with counts "5" and "0" yield the header plus one row. The
                    // comparison is textual, so "00" would still be shown.
                    if (listPojo.get(position).getName().contains("Others")) {
                        Log.d("tag", listPojo.get(position).getName());
                        if (!record.get(i - 1).getCount_calls().equals("0"))
                            holder.tableLayout.addView(rowView);
                    } else {
                        holder.tableLayout.addView(rowView);
                    }
                }


            }
        }

    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return listPojo.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cardName;
        public TextView typeLable;

        public LinearLayout tableLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            cardName = itemView.findViewById(R.id.cardName);
            typeLable = itemView.findViewById(R.id.textLabel);
            tableLayout = itemView.findViewById(R.id.tableLayout);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every card its own view type, so a holder is only offered
        // back to the same position.
        return i;
    }

    public interface OnItemClick {
        void onClick(String userId);
    }
}
