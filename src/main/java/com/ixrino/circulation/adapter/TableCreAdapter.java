/*
 * Shows a list of Mapping entries, each with a checkbox, and keeps at most one of them checked
 * through click handling. Each bind records the row's checkbox in mCheckBoxes at its position. A
 * click walks that list, unchecks every other box and reports the chosen id to the
 * TableSelectionListener. The entry whose id equals selectedFilter is checked when it is bound,
 * and the listener is told about it. Because a click updates selectedFilter, a later rebind checks
 * the row the user picked.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.TableSelectionListener;
import com.ixrino.circulation.pojo.Mapping;

import java.util.ArrayList;

public class TableCreAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Mapping> mapping;
    private LayoutInflater inflater;
    /**
     * Indexed by list position. Positions that have not been bound yet hold null, and the click
     * loop skips them.
     */
    private ArrayList<CheckBox> mCheckBoxes = new ArrayList<>();
    /**
     * Set to the clicked row's position, or -1 when the box is unchecked.
     */
    private int selected_position;
    /**
     * The id of the current choice, or null when nothing is chosen. A null value matches no entry,
     * so no row is checked on bind.
     */
    private String selectedFilter;
    private final TableSelectionListener tableSelectionListener;

    public TableCreAdapter(Context context, ArrayList<Mapping> mapping, String selectedFilter, TableSelectionListener tableSelectionListener) {
        this.context = context;
        this.mapping = mapping;
        this.selectedFilter = selectedFilter;
        this.tableSelectionListener = tableSelectionListener;

        if (context != null) {
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return mapping.size();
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
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and its checkbox is stored in mCheckBoxes at its
        // position, replacing the checkbox from any earlier bind of that position.
        View view = inflater.inflate(R.layout.table_list_item, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.name = (TextView) view.findViewById(R.id.tableTitle);
        viewHolder.checkBox = (CheckBox) view.findViewById(R.id.tableCheckBox);

        view.setTag(viewHolder);
        viewHolder.name.setText(mapping.get(pos).getName());
        // The listener is notified every time this row is bound, not just once. A redraw or scroll
        // therefore repeats the onSelected call with the same id.
        if (mapping.get(pos).getId().equals(selectedFilter)){
            Log.d("map",mapping.get(pos).getName()+" "+selectedFilter);
            viewHolder.checkBox.setChecked(true);
            tableSelectionListener.onSelected(mapping.get(pos).getId());
        }
        // Pads the list with nulls so that set(pos, …) stays in range when positions are bound out
        // of order.
        while (mCheckBoxes.size() <= pos) {
            mCheckBoxes.add(null);
        }
        mCheckBoxes.set(pos, viewHolder.checkBox);
        // With only one entry its box cannot be clicked, so it stays in whatever state the bind
        // gave it.
        if(mapping.size()==1)
            viewHolder.checkBox.setEnabled(false);
        // single selection: checking one box unchecks all others
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Calling setChecked(false) on the other boxes does not trigger their
                // OnClickListener, so unchecking them never reaches the else branch or clears the
                // selection.
                if (((CheckBox) view).isChecked()) {

                    for (int i = 0; i < mCheckBoxes.size(); i++) {
                        if (mCheckBoxes.get(i) == view) {

                            // mCheckBoxes holds each position's latest checkbox, so i is the row's position.
                            selected_position = i;

                            // The id comes from the captured pos of this row. Storing it in
                            // selectedFilter makes future binds check this row.
                            selectedFilter = mapping.get(pos).getId();
                            tableSelectionListener.onSelected(mapping.get(pos).getId());
                        } else if (mCheckBoxes.get(i) != null) {
                            mCheckBoxes.get(i).setChecked(false);
                        }
                    }
                } else {
                    // Unchecking clears the choice but does not notify the listener, which keeps
                    // the last id it was given.
                    selected_position = -1;
                    selectedFilter = null;
                }
            }
        });
        return view;
    }


    class ViewHolder {
        public TextView name;
        public CheckBox checkBox;
    }

}
