/*
 * Shows a searchable checkbox list of strings and calls an OnCheckedListener with the text,
 * adapter position and construction-time filter type on each check change. The selection lives in
 * checkedItems rather than in the data. Binding reads it to set each box, and the change listener
 * updates it before notifying. filter() rebuilds the shown list from a constructor-time copy and
 * leaves checkedItems alone, so selections persist across searches.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnCheckedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checkbox list of plain strings. Checked items are remembered by their text so recycled rows
 * show the right state; the listener hears each change as it happens.
 */
public class GeneralListAdapter extends RecyclerView.Adapter<GeneralListAdapter.ViewHolder> {

    private Context context;
    LayoutInflater inflater;
    private ArrayList<String> stringArrayList;
    /**
     * Constructor-time copy of every string; stringArrayList itself is the caller's list, which
     * filter() clears and refills.
     */
    private final ArrayList<String> arraylist;
    private final int filterType;
    private OnCheckedListener onCheckedListener;
    /**
     * Keyed by text, so two rows with equal strings check and uncheck together.
     */
    private final Set<String> checkedItems = new HashSet<>();

    public GeneralListAdapter(Context context, OnCheckedListener onCheckedListener, ArrayList<String> stringArrayList, int filterType) {
        this.context = context;
        this.stringArrayList = stringArrayList;
        this.filterType = filterType;
        this.onCheckedListener = onCheckedListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(stringArrayList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.general_filter_list_item, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Get element from your data set at this position and replace the
        // contents of the view with that element
        viewHolder.filterName.setText(stringArrayList.get(position));
        // Detach the previous listener first; otherwise restoring the box state on a recycled row
        // would fire the old listener, which would edit checkedItems and notify for another row.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(checkedItems.contains(stringArrayList.get(position)));
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap flips the box, which routes through the change listener below.
                if (!viewHolder.checkBox.isChecked()) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            }
        });
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if(b){
                    // Uses the position captured at bind time; filter() calls
                    // notifyDataSetChanged, which rebinds rows and so refreshes that value.
                    checkedItems.add(stringArrayList.get(position));
                    onCheckedListener.onChecked(stringArrayList.get(position),
                            position,filterType);
                }else {
                    checkedItems.remove(stringArrayList.get(position));
                    onCheckedListener.onUnchecked(stringArrayList.get(position),
                            position,filterType);
                }
            }
        });
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView filterName;
        public CheckBox checkBox;
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            filterName = itemView.findViewById(R.id.filterName);
            checkBox = itemView.findViewById(R.id.checkBox);
            container = itemView.findViewById(R.id.container);
        }
    }

    // Narrows the shown items to those containing the given text
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        stringArrayList.clear();
        if (charText.length() == 0) {
            stringArrayList.addAll(arraylist);
        } else {
            // Each element is a String, so toString() returns the text itself and the cast cannot
            // fail; matching is case-insensitive, so "ab" keeps "Cab".
            for (Object wp:arraylist){
                if(wp.toString().toLowerCase(Locale.getDefault()).contains(charText)){
                    stringArrayList.add((String) wp);
                }

            }
        }
        // Redraw all rows, since the contents were replaced.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every position gets id 0, so ids cannot distinguish rows.
        return 0;
    }
}
