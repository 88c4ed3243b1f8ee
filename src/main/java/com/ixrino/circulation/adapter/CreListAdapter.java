/*
 * Displays named, checkable filter items in a RecyclerView and supports searching them by name.
 * Each real change in an item's checked state is reported to an OnCheckedListener with the item's
 * name, id, adapter position and the filter type fixed at construction. Row taps toggle the
 * checkbox, and the checkbox listener then updates the item's flag and decides whether to report.
 * Two lists are kept: the caller's list, which is displayed and rewritten by filter, and a private
 * copy of all items used as the search source.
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

public class CreListAdapter extends RecyclerView.Adapter<CreListAdapter.ViewHolder> {

    private OnCheckedListener onCheckedListener;
    private ArrayList<CouponFilterPojo> stringArrayList;
    private Context context;
    /**
     * Returned as-is in every callback so the listener can tell which list produced the change.
     */
    private final int filterType;
    LayoutInflater inflater;
    /**
     * Copy of all items made in the constructor; searches read only from it, so later additions to
     * the caller's list are never found.
     */
    private final ArrayList<CouponFilterPojo> arraylist;

    public CreListAdapter(Context context, OnCheckedListener creListActivity, ArrayList<CouponFilterPojo> data, int filter_type) {
        this.context = context;
        this.stringArrayList = data;
        this.filterType = filter_type;
        this.onCheckedListener = creListActivity;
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
        // The position comes from getAdapterPosition rather than from the i parameter.
        viewHolder.filterName.setText(stringArrayList.get(viewHolder.getAdapterPosition()).getName());
        // State is applied before the new change listener is set, so a recycled holder's old
        // listener receives this call; it reports nothing because the item's flag already matches.
        if (stringArrayList.get(viewHolder.getAdapterPosition()).isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // Tapping the row just inverts the checkbox, which then runs the change listener below.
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
                // Reports only when the item's flag disagrees with the new state and then stores
                // the new state, so a second identical change, or one that merely restores the
                // model, stays silent.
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
        // Search is case-insensitive in the default locale and matches anywhere in the name; for
        // example, ee finds Weekly.
        charText = charText.toLowerCase(Locale.getDefault());
        // Empties the list object the caller supplied, because stringArrayList refers to it
        // directly.
        stringArrayList.clear();
        // A blank query puts back every item from the copy, in its original order.
        if (charText.length() == 0) {
            stringArrayList.addAll(arraylist);
        } else {
            for (CouponFilterPojo String : arraylist) {
                if (String.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    stringArrayList.add(String);
                }
            }
        }
        // Redraws everything since positions change; checked flags are stored on the items
        // themselves and so are kept across searches.
        notifyDataSetChanged();
    }

    /**
     * Finds the name, checkbox and container views once, when the row is inflated.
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
