/*
 * Shows a checkable, searchable list of BaseFilterPojo items and reports each check change to an
 * OnCheckedCREListener, along with the item's name, id, adapter position and the filter type given
 * at construction. Each item's isChecked flag holds the selection. Binding copies that flag into
 * the row's CheckBox, and the checkbox listener writes it back after notifying the listener.
 * filter() rebuilds the shown list from a copy taken in the constructor, so selections stored on
 * the item objects survive narrowing and widening.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnCheckedCREListener;
import com.ixrino.circulation.pojo.BaseFilterPojo;

import java.util.ArrayList;
import java.util.Locale;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    private Context context;
    LayoutInflater inflater;
    private ArrayList<BaseFilterPojo> stringArrayList;
    private ArrayList<BaseFilterPojo> preSelectedArrayList;
    /**
     * Snapshot of the items as first passed in, which filter() rebuilds the shown list from;
     * stringArrayList is the caller's own list object, so the caller also sees each narrowing.
     */
    private final ArrayList<BaseFilterPojo> arraylist;
    /**
     * Passed back unchanged in every listener call, so one listener can serve several lists.
     */
    private final int filterType;
    private OnCheckedCREListener onCheckedListener;

    public FilterListAdapter(Context context, OnCheckedCREListener onCheckedListener, ArrayList<BaseFilterPojo> stringArrayList, int filterType, ArrayList<BaseFilterPojo> preSelectedArrayList) {
        this.context = context;
        this.stringArrayList = stringArrayList;
        this.filterType = filterType;
        this.onCheckedListener = onCheckedListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.preSelectedArrayList = preSelectedArrayList;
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
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Get element from your data set at this position and replace the
        // contents of the view with that element
        viewHolder.filterName.setText(stringArrayList.get(position).getName());
        // The box is set from the item's stored flag; the change listener only notifies when the
        // new state differs from that flag, so restoring the state here reports no change.
        if (stringArrayList.get(viewHolder.getAdapterPosition()).isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere in the row toggles the box, which then runs the change listener
                // below.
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
                    // Notify only on a real transition: an item already stored as checked that
                    // gets setChecked(true) again makes no onChecked call, but its flag is still
                    // written.
                    if(!stringArrayList.get(viewHolder.getAdapterPosition()).isChecked()){
                        onCheckedListener.onChecked(stringArrayList.get(viewHolder.getAdapterPosition()).getName(),
                        stringArrayList.get(viewHolder.getAdapterPosition()).getId(),viewHolder.getAdapterPosition(),filterType);
                    }
                    stringArrayList.get(viewHolder.getAdapterPosition()).setChecked(true);
                }else {
                    if(stringArrayList.get(viewHolder.getAdapterPosition()).isChecked()){
                        onCheckedListener.onUnchecked(stringArrayList.get(viewHolder.getAdapterPosition()).getName(),
                        stringArrayList.get(viewHolder.getAdapterPosition()).getId(),viewHolder.getAdapterPosition(),filterType);
                    }
                    stringArrayList.get(viewHolder.getAdapterPosition()).setChecked(false);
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

    // Narrows the shown items to those whose name contains the given text
    public void filter(String charText) {
        // Matching is case-insensitive under the default locale: "sta" keeps "State" and "Upstate"
        // but drops "Town", and an empty string restores every item.
        charText = charText.toLowerCase(Locale.getDefault());
        stringArrayList.clear();
        if (charText.length() == 0) {
            stringArrayList.addAll(arraylist);
            Log.d("array", "" + stringArrayList.size());

        } else {
            for (BaseFilterPojo baseFilterPojo : arraylist) {
                if (baseFilterPojo.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    stringArrayList.add(baseFilterPojo);
                    Log.d("array", stringArrayList.size() + baseFilterPojo.getName());
                }
            }
        }
        // Redraws every row, because the shown list was replaced wholesale.
        notifyDataSetChanged();
    }
}
