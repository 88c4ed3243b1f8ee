/*
 * Lists a day-by-day leave status table from a LeaveMarkingResponsePojo in an AdapterView, with a
 * fixed "Day"/"Status" header as the first row. Row views are reused through a ViewHolder kept in
 * the view's tag.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.LeaveMarkingResponsePojo;

public class LeaveStatusListAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    private final LeaveMarkingResponsePojo leaveMarkingResponsePojo;

    public LeaveStatusListAdapter(Context context, LeaveMarkingResponsePojo leaveMarkingResponsePojo) {
        this.context = context;
        this.leaveMarkingResponsePojo = leaveMarkingResponsePojo;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // One header row plus one row per day
    @Override
    public int getCount() {
        return leaveMarkingResponsePojo.getResult().getDay_wise().size()+1;
    }

    @Override
    public Object getItem(int i) {
        // Neither item nor id lookups are backed by the data: every position returns null and id
        // 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflate and cache the two TextViews only for a fresh view; a reused view already
            // carries its holder in the tag.
            view = inflater.inflate(R.layout.leave_status_item, null);

            holder = new ViewHolder();

            holder.dayText = (TextView) view.findViewById(R.id.dayTextView);
            holder.statusText = (TextView) view.findViewById(R.id.statusTextView);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) view.getTag();
        }
        // Position 0 is the header, and any other position n shows day_wise[n - 1]; with three
        // days the list has four rows and position 3 shows the last day.
        if(position == 0){
            holder.dayText.setText("Day");
            holder.statusText.setText("Status");
        }else {
            holder.dayText.setText(leaveMarkingResponsePojo.getResult().getDay_wise().get(position-1).getDay());
            holder.statusText.setText(leaveMarkingResponsePojo.getResult().getDay_wise().get(position-1).getStatus());
        }
        return view;
    }

    class ViewHolder {
        public TextView dayText;
        public TextView statusText;
    }

}
