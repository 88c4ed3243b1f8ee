/*
 * Shows a list of UserTypePojo entries with checkboxes and keeps at most one checked, storing the
 * checked state in each item so it survives view recycling. When a row is checked, its item is
 * marked, reported through OnClick, and the previously selected item is unmarked and rebound.
 * Unchecking the currently selected row reports null. prevSelection, shared by all row listeners,
 * holds the index of the last selection.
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
import com.ixrino.circulation.pojo.UserTypePojo;

import java.util.ArrayList;

public class SingleSelectionAdapter extends RecyclerView.Adapter<SingleSelectionAdapter.ViewHolder> {

    private ArrayList<UserTypePojo> mList;
    private Context context;

    private UserTypePojo filter;
    private OnClick onClick;
    private ArrayList<CheckBox> mCheckBoxes = new ArrayList<>();
    /**
     * Index of the current selection, -1 until one is checked or a checked item is bound; binding
     * a checked item also sets it.
     */
    private int prevSelection = -1;


    public SingleSelectionAdapter(Context context, ArrayList<UserTypePojo> mList, OnClick onClick, UserTypePojo filter) {
        this.mList = mList;
        this.context = context;
        this.filter = filter;
        this.onClick = onClick;
    }

    @Override
    public SingleSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.general_filter_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Detach the listener of a recycled holder so restoring the state does not fire it for another row
        holder.checkBox.setOnCheckedChangeListener(null);
        if (mList.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
            // Picks up a selection that already existed in the data, such as one checked before
            // the list was shown.
            prevSelection = position;
        }
        else
            holder.checkBox.setChecked(false);
        holder.filterName.setText(mList.get(position).getUsername());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Example: with prevSelection 2, checking row 5 marks item 5, reports it, unmarks
                // item 2 and rebinds row 2, then sets prevSelection to 5.
                if (isChecked) {

                    mList.get(position).setChecked(true);

                    onClick.onClick(mList.get(position));

                    if (prevSelection >= 0 && prevSelection != position) {
                        mList.get(prevSelection).setChecked(false);

                        // The rebind unticks the old row's box with its listener detached, so the
                        // old row sends no null callback.
                        notifyItemChanged(prevSelection);
                    }
                    prevSelection = position;
                    Log.d("pos selection", prevSelection + "   new  " + position);
                }
                else {
                    mList.get(position).setChecked(false);
                    // Only the current selection reports null; prevSelection keeps its old index,
                    // and a later check simply unmarks that already-cleared item again.
                    if (prevSelection == position)
                        onClick.onClick(null);
                    Log.d("pos", prevSelection + "   new  " + position);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the newly selected item, or null when the selected row is unchecked.
     */
    public interface OnClick {
        void onClick(UserTypePojo user);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView filterName;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            filterName = (TextView) view.findViewById(R.id.filterName);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            container = (LinearLayout) view.findViewById(R.id.container);

        }
    }
}
