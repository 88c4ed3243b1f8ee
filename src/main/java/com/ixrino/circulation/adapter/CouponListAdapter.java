/*
 * Shows a searchable list of named, checkable filter items and reports each change in an item's
 * checked state to an OnCheckedListener. Each report carries the item's name, id and position and
 * the filter type given at construction. Tapping the row or the checkbox toggles the checkbox, and
 * the checkbox's change listener updates the item's checked flag. The adapter keeps two lists: the
 * list passed in, which it shows and which filter clears and refills, and a private copy of every
 * item, which filter searches.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnCheckedListener;
import com.ixrino.circulation.pojo.CouponFilterPojo;

import java.util.ArrayList;
import java.util.Locale;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    private OnCheckedListener onCheckedListener;
    private ArrayList<CouponFilterPojo> stringArrayList;
    private Context context;
    /**
     * Passed back unchanged in each callback, so one listener can tell which list a change came
     * from.
     */
    private final int filterType;
    LayoutInflater inflater;
    /**
     * Snapshot of every item taken at construction; filter reads only from it, so items added to
     * the caller's list later are never searched.
     */
    private final ArrayList<CouponFilterPojo> arraylist;

    public CouponListAdapter(Context context, OnCheckedListener filterActivity, ArrayList<CouponFilterPojo> data, int filter_type) {
        this.context = context;
        this.stringArrayList = data;
        this.filterType = filter_type;
        this.onCheckedListener = filterActivity;
        this.arraylist = new ArrayList<CouponFilterPojo>();
        this.arraylist.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.general_filter_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Reads the item at the holder's adapter position rather than at the i argument.
        viewHolder.filterName.setText(stringArrayList.get(viewHolder.getAdapterPosition()).getName());
        // The checkbox is set from the model before the new listener is attached, so on a reused
        // holder the previous listener sees this change; that listener's guards stop it from
        // reporting, because the item already has that state.
        if (stringArrayList.get(viewHolder.getAdapterPosition()).isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // A row tap only flips the checkbox; the checkbox listener does all the bookkeeping.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!viewHolder.checkBox.isChecked()) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            }
        });

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The callback fires only when the item's stored flag differs from the new state,
                // and the flag is updated afterwards, so setChecked calls that merely mirror the
                // model report nothing.
                if (isChecked) {
                    if (!stringArrayList.get(viewHolder.getAdapterPosition()).isChecked())
                        onCheckedListener.onCheckedId(stringArrayList.get(viewHolder.getAdapterPosition()).getName(), stringArrayList.get(viewHolder.getAdapterPosition()).getId(), viewHolder.getAdapterPosition(), filterType);
                    stringArrayList.get(viewHolder.getAdapterPosition()).setChecked(true);
                } else {
                    if (stringArrayList.get(viewHolder.getAdapterPosition()).isChecked())
                        onCheckedListener.onUncheckedId(stringArrayList.get(viewHolder.getAdapterPosition()).getName(), stringArrayList.get(viewHolder.getAdapterPosition()).getId(), viewHolder.getAdapterPosition(), filterType);
                    stringArrayList.get(viewHolder.getAdapterPosition()).setChecked(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    // Filters the shown items by name
    public void filter(String charText) {
        // Matching is a case-insensitive substring test in the default locale; for example, the
        // query EE becomes ee and keeps an item named Weekly.
        charText = charText.toLowerCase(Locale.getDefault());
        // This clears the caller's own list, since stringArrayList is the same object that was
        // passed in.
        stringArrayList.clear();
        // An empty query restores every item in snapshot order.
        if (charText.length() == 0) {
            stringArrayList.addAll(arraylist);
        } else {
            for (CouponFilterPojo String : arraylist) {
                if (String.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    stringArrayList.add(String);
                }
            }
        }
        // A full refresh is needed because positions shift freely; checked flags live on the item
        // objects, so they survive filtering.
        notifyDataSetChanged();
    }

    /**
     * Looks up the three row views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView filterName;
        public CheckBox checkBox;
        public LinearLayout container;
        public ViewHolder(View view) {
            super(view);
            filterName = (TextView) view.findViewById(R.id.filterName);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            container = (LinearLayout) view.findViewById(R.id.container);
        }
    }
}
