/*
 * Backs a ListView of publications whose checkboxes show and update a set of checked ids. The set
 * starts from the comma-separated ids that PrefManager returns for the dashboard filter. Each
 * toggle adds or removes the item's id and reports it to an OnCheckedListener with filter type 0.
 * Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnCheckedListener;
import com.ixrino.circulation.pojo.PublicationsPojo;
import com.ixrino.circulation.utils.PrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DashboardFilterListAdapter extends BaseAdapter {

    private OnCheckedListener onCheckedListener;
    private ArrayList<PublicationsPojo.Result> stringArrayList;
    private Context context;
    LayoutInflater inflater;
    private String[] strArraySelectedFilters;
    /**
     * Ids are held as strings so they compare directly with the stored preference values; getView
     * converts each item id with String.valueOf before checking membership.
     */
    private final Set<String> checkedIds = new HashSet<>();

    private final String selectedFilters;

    private final PrefManager prefManager;

    public DashboardFilterListAdapter(Context dashboardActivity, OnCheckedListener dashboardActivity1, ArrayList<PublicationsPojo.Result> data) {
        this.context = dashboardActivity;
        this.stringArrayList = data;
        this.onCheckedListener = dashboardActivity1;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        prefManager = new PrefManager(context);

        selectedFilters = prefManager.getDashBoardFilter();

        // For example, a stored value of 3,7 seeds the set with 3 and 7, and a value of 5 seeds it
        // with 5 alone; with a null value the set starts empty.
        if (selectedFilters != null) {
            if (selectedFilters.contains(",")) {
                strArraySelectedFilters = selectedFilters.split(",");
            } else {
                strArraySelectedFilters = new String[]{selectedFilters};
            }
            Collections.addAll(checkedIds, strArraySelectedFilters);
        }
    }

    @Override
    public int getCount() {
        return stringArrayList.size();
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

        final ViewHolder finalViewHolder;
        // A row is inflated and its views looked up only when there is no view to reuse; otherwise
        // the holder is taken from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.general_filter_list_item, null);

            finalViewHolder = new ViewHolder();

            finalViewHolder.filterName = (TextView) convertView.findViewById(R.id.filterName);
            finalViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

            convertView.setTag(finalViewHolder);
        } else {
            finalViewHolder = (ViewHolder) convertView.getTag();
        }
        finalViewHolder.filterName.setText(stringArrayList.get(position).getName());
        // The listener is cleared first so that setting the restored state does not run the
        // listener left from the row's previous position, which would report a change the user
        // never made.
        finalViewHolder.checkBox.setOnCheckedChangeListener(null);
        // Checked state comes from checkedIds, not from the view, so a recycled view shows the
        // right state for this position.
        finalViewHolder.checkBox.setChecked(checkedIds.contains(String.valueOf(stringArrayList.get(position).getId())));

        // Tapping anywhere on the row toggles the checkbox, which runs the change listener below.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!finalViewHolder.checkBox.isChecked()) {
                    finalViewHolder.checkBox.setChecked(true);
                } else {
                    finalViewHolder.checkBox.setChecked(false);
                }
            }
        });

        // Keeps checkedIds in step with each toggle and then notifies the listener; this adapter
        // does not save the set back to PrefManager.
        finalViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedIds.add(String.valueOf(stringArrayList.get(position).getId()));
                    onCheckedListener.onChecked(stringArrayList.get(position).getId(), position, 0);
                } else {
                    checkedIds.remove(String.valueOf(stringArrayList.get(position).getId()));
                    onCheckedListener.onUnchecked(stringArrayList.get(position).getId(), position, 0);
                }
            }
        });
        return convertView;
    }

    /**
     * Plain holder for the two views looked up at inflation.
     */
    class ViewHolder {
        public TextView filterName;
        public CheckBox checkBox;
    }
}
