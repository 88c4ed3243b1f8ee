/*
 * Feeds the absent part of the attendance dashboard to an ExpandableListView. Each group is an
 * Others_result showing its not-present and total counts, and its children are that group's
 * OtherUserDetails entries. Group and child views are reused when convertView is supplied, with
 * their content rewritten on each bind. Tapping a child that has an id opens
 * OtherUserProfileActivity for that user.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrino.circulation.OtherUserProfileActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;

import java.util.ArrayList;

public class AttendanceExpandableAbsentListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list must be non-null, and so must each group's detail list, because the counts and
     * getters read them without checks.
     */
    public ArrayList<AttendanceDashBoardPojo.Others_result> childrow;
    private int type;

    public AttendanceExpandableAbsentListAdapter(Context context, int type, ArrayList<AttendanceDashBoardPojo.Others_result> childrow) {
        this.context = context;
        this.type = type;
        this.childrow = childrow;
    }

    @Override
    public int getGroupCount() {
        return childrow.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrow.get(groupPosition).getOther_user_details().size();
    }

    @Override
    public AttendanceDashBoardPojo.Others_result getGroup(int groupPosition) {
        return childrow.get(groupPosition);
    }

    @Override
    public AttendanceDashBoardPojo.OtherUserDetails getChild(int groupPosition, int childPosition) {
        return childrow.get(groupPosition).getOther_user_details().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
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
        final AttendanceDashBoardPojo.Others_result headerTitle = getGroup(groupPosition);
        Log.d("TAG", "Position: " + groupPosition + ": Text: " + headerTitle.getOther_display_name());
        // A reused header keeps its old texts and icon until they are overwritten below, and all
        // three are overwritten on every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        lb1ListHeaderTxt.setText(headerTitle.getOther_display_name());
        // Counts are inserted through %s, so a group with 3 of 10 users not present reads "3/10
        // Absent".
        tv_not_present_of_total.setText(String.format("%s/%s Absent", headerTitle.getTotal_not_present(), headerTitle.getTotal_users()));
        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final AttendanceDashBoardPojo.OtherUserDetails childText = getChild(groupPosition, childPosition);
        Log.d("TAG", "Position: " + childPosition + ": Text: " + childText.getName());
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);

        }


        // The listener is replaced on every bind so that a reused row opens the profile of the
        // user it now shows, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an id do nothing when tapped.
                if (childText.getId() != null) {
                    Intent intent = new Intent(context, OtherUserProfileActivity.class);
                    intent.putExtra("id", childText.getId());
                    context.startActivity(intent);

                }
            }
        });

        TextView tvNamePresent = convertView.findViewById(R.id.tv_name);
        TextView tvTimePresent = convertView.findViewById(R.id.tv_time);


        // findViewById returns null when list_item lacks a view, so both lookups are guarded.
        if (tvNamePresent != null)
            tvNamePresent.setText(childText.getName());

        // The absent list shows no time, so the time view is hidden on each bind.
        if (tvTimePresent != null)
            tvTimePresent.setVisibility(View.GONE);


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported selectable.
        return true;
    }
}
