/*
 * Feeds per-user attendance totals to an ExpandableListView. Groups are Detailed_result entries
 * shown by name only, and each child is a User_detail row with present days, weekly-off days and
 * five period values. setChildrow lets the caller swap the data set in place. Rows are reused
 * through convertView, and every shown field is rewritten on each bind.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;

import java.util.ArrayList;

public class AttendanceExpandableMtdListAdapter extends BaseExpandableListAdapter {

    private Context context;
    public ArrayList<AttendanceDashBoardPojo.Detailed_result> childrow;
    private int type;

    /**
     * This only swaps the reference and does not notify observers, so the caller must call
     * notifyDataSetChanged for the list to redraw with the new groups.
     */
    public void setChildrow(ArrayList<AttendanceDashBoardPojo.Detailed_result> childrow) {
        this.childrow = childrow;
    }

    public AttendanceExpandableMtdListAdapter(Context context, int type, ArrayList<AttendanceDashBoardPojo.Detailed_result> childrow) {
        this.context = context;
        this.type = type;
        // The list must be non-null, and so must each group's user list, because sizes and items
        // are read without checks.
        this.childrow = childrow;
    }

    @Override
    public int getGroupCount() {
        return childrow.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrow.get(groupPosition).getUser_details().size();
    }

    @Override
    public AttendanceDashBoardPojo.Detailed_result getGroup(int groupPosition) {
        return childrow.get(groupPosition);
    }

    @Override
    public AttendanceDashBoardPojo.User_detail getChild(int groupPosition, int childPosition) {
        return childrow.get(groupPosition).getUser_details().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, so hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView lb1ListHeaderTxt, tv_not_present_of_total;
        ImageView iconExpand;
        final AttendanceDashBoardPojo.Detailed_result headerTitle = getGroup(groupPosition);
        Log.d("TAG", "Position: " + groupPosition + ": Text: " + headerTitle.getDisplay_name());
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Groups share the list_group layout with the present and absent adapters.
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        lb1ListHeaderTxt = (TextView) convertView.findViewById(R.id.lb1ListHeader);
        tv_not_present_of_total = (TextView) convertView.findViewById(R.id.lb3ListHeader);
        iconExpand = convertView.findViewById(R.id.iconExpend);

        // Expanded groups get icon_arrow_down and collapsed ones ic_arrow_up.
        if (isExpanded) {
            iconExpand.setImageResource(R.drawable.icon_arrow_down);
        } else {
            iconExpand.setImageResource(R.drawable.ic_arrow_up);
        }

        lb1ListHeaderTxt.setText(headerTitle.getDisplay_name());
        // The count label of list_group is hidden on every bind, so only the group name is shown.
        tv_not_present_of_total.setVisibility(View.GONE);


        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final AttendanceDashBoardPojo.User_detail childText = getChild(groupPosition, childPosition);
        Log.d("TAG", "Position: " + childPosition + ": Text: " + childText.getName());
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Children use item_mtd_layout rather than list_item, and the lookups below are used
            // without null checks, so that layout must contain all seven ids.
            convertView = inflater.inflate(R.layout.item_mtd_layout, null);

        }

        TextView tv_user_type = convertView.findViewById(R.id.tv_user_type);
        TextView tv_count = convertView.findViewById(R.id.tv_count);
        TextView tv_fourThirty_value = convertView.findViewById(R.id.tv_fourThirty_value);
        TextView tv_fourThirtyToFive_value = convertView.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tv_fiveToFiveThirty_value = convertView.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tv_fiveToThirtyToSix_value = convertView.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tv_six_value = convertView.findViewById(R.id.tv_six_value);

        tv_user_type.setText(childText.getName());
        // The counts are concatenated directly, so 20 present days and 4 weekly-off days read "20
        // Present | 4 Weekly Off".
        tv_count.setText(childText.getPresent_days() + " Present | " + childText.getTotal_weekly_off_days() + " Weekly Off");
        // period_1 to period_5 fill the five value views in order, using the same view ids as the
        // summary row built by the present fragment's setUi.
        tv_fourThirty_value.setText(childText.getPeriod_1());
        tv_fourThirtyToFive_value.setText(childText.getPeriod_2());
        tv_fiveToFiveThirty_value.setText(childText.getPeriod_3());
        tv_fiveToThirtyToSix_value.setText(childText.getPeriod_4());
        tv_six_value.setText(childText.getPeriod_5());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows have no click handling and report not selectable.
        return false;
    }


}
