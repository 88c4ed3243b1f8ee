/*
 * The adapter never edits selectedMapping itself. Each getView recomputes a row's tick from that
 * list by matching ids without regard to case. For a row to keep its tick after it scrolls away
 * and back, the listener's changes must reach this same list object.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.TableSelectionCREListener;
import com.ixrino.circulation.pojo.Mapping;

import java.util.ArrayList;

/**
 * Lists the dashboard tables with one checkbox each; any number may be checked. A row starts
 * checked when its id is in the selected list, and every tick or untick is reported to the
 * listener, which keeps that list.
 */
public class TableListCreAdapter extends BaseAdapter {
    private ArrayList<Mapping> mapping;
    /**
     * Held by reference, not copied, and read on every getView.
     */
    private ArrayList<Mapping> selectedMapping;
    private LayoutInflater inflater;
    private final TableSelectionCREListener tableSelectionListener;

    public TableListCreAdapter(Context context, ArrayList<Mapping> mapping, ArrayList<Mapping> selectedMapping, TableSelectionCREListener tableSelectionListener) {
        this.mapping = mapping;
        this.selectedMapping = selectedMapping;
        this.tableSelectionListener = tableSelectionListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mapping.size();
    }

    @Override
    public Object getItem(int position) {
        return mapping.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and the click listener is replaced on each bind, so a click
        // reports the row's current table.
        View view = convertView == null ? inflater.inflate(R.layout.table_list_item, parent, false) : convertView;
        final Mapping table = mapping.get(pos);
        ((TextView) view.findViewById(R.id.tableTitle)).setText(table.getName());
        CheckBox checkBox = view.findViewById(R.id.tableCheckBox);
        // An OnClickListener fires only on user clicks, so this setChecked during rebinding
        // reports nothing to the listener.
        checkBox.setChecked(isSelected(table));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the box has already toggled, so isChecked is the new
                // state.
                if (((CheckBox) v).isChecked()) {
                    tableSelectionListener.onSelected(table);
                } else {
                    tableSelectionListener.onUnSelect(table);
                }
            }
        });
        return view;
    }

    /**
     * A linear scan over the selected list. Matching ignores case, so "A1" matches "a1". A null id
     * on a selected entry would throw, while a null table id simply does not match.
     */
    private boolean isSelected(Mapping table) {
        for (Mapping selected : selectedMapping) {
            if (selected.getId().equalsIgnoreCase(table.getId())) {
                return true;
            }
        }
        return false;
    }
}
