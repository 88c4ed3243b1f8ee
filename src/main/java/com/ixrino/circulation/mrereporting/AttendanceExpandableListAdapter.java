/*
 * Feeds the present part of the attendance dashboard to an ExpandableListView. Groups are
 * Detailed_result entries with present and total counts, and their children are the User_detail
 * users. Each child row shows the user's name, a COT line and up to two check-in to check-out
 * ranges, with the first range coloured from the user's late flags. Timestamps go through
 * CommonMethods, which first tries a pattern with milliseconds and falls back to one without when
 * the first result is empty. Tapping a row whose user has an id opens OtherUserProfileActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrino.circulation.OtherUserProfileActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.CustomTextView;

import java.util.ArrayList;

public class AttendanceExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list must be non-null, along with each group's user list, because the getters index them
     * without checks.
     */
    public ArrayList<AttendanceDashBoardPojo.Detailed_result> childrow;
    private int type;

    public AttendanceExpandableListAdapter(Context context, int type, ArrayList<AttendanceDashBoardPojo.Detailed_result> childrow) {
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
        // On a reused header, every text and the icon are overwritten below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        lb1ListHeaderTxt = (TextView) convertView.findViewById(R.id.lb1ListHeader);
        tv_not_present_of_total = (TextView) convertView.findViewById(R.id.lb3ListHeader);
        iconExpand = convertView.findViewById(R.id.iconExpend);

        if (isExpanded) {
            iconExpand.setImageResource(R.drawable.icon_arrow_down);
        } else {
            iconExpand.setImageResource(R.drawable.ic_arrow_up);
        }

        lb1ListHeaderTxt.setText(headerTitle.getDisplay_name());
        // A group with 7 of 12 users present reads "7/12 Present"; the absent adapter puts its
        // absent count in the same lb3ListHeader view.
        tv_not_present_of_total.setText(String.format("%s/%s Present", headerTitle.getTotal_present(), headerTitle.getTotal_users()));


        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final AttendanceDashBoardPojo.User_detail childText = getChild(groupPosition, childPosition);
        Log.d("TAG", "Position: " + childPosition + ": Text: " + childText.getName());
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);

        }

        // tv_cot holds the COT line, and tv_time and tv_time1 hold the first and second session
        // ranges. Any lookup is null if list_item lacks that view, hence the guards below.
        TextView tvNamePresent = convertView.findViewById(R.id.tv_name);
        TextView tvTimePresent = convertView.findViewById(R.id.tv_cot);
        LinearLayout linearLayoutCot = convertView.findViewById(R.id.ll_cot);
        CustomTextView tvTimePresentTime = convertView.findViewById(R.id.tv_time);
        CustomTextView tvTimePresentTime1 = convertView.findViewById(R.id.tv_time1);


        // The listener is replaced on every bind so a reused row links to the user it currently
        // shows. A null id makes the tap do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childText.getId() != null) {
                    Intent intent = new Intent(context, OtherUserProfileActivity.class);
                    intent.putExtra("id", childText.getId());
                    context.startActivity(intent);

                }
            }
        });

        if (tvNamePresent != null)
            tvNamePresent.setText(childText.getName());


        if (linearLayoutCot != null)
            linearLayoutCot.setVisibility(View.VISIBLE);
        if (tvTimePresent != null) {
            tvTimePresent.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("COT:");
            // With a null or empty cot the label reads just "COT:".
            if (childText.getCot() != null && !childText.getCot().isEmpty()) {
                // cot is reformatted from the HH:mm:ss pattern to hh:mm a; under these patterns
                // 14:05:00 corresponds to 02:05 PM.
                stringBuilder.append(CommonMethods.getFormattedDateWithoutTimeZone(childText.getCot(), "HH:mm:ss", "hh:mm a"));
            }
            tvTimePresent.setText(stringBuilder.toString());
        }

        // only the first two check-in/check-out sessions are shown
        String presentCheckIn = "", presentCheckOut = "", presentCheckIn1 = "", presentCheckOut1 = "";
        // Empty strings stand for missing times. A null list, an empty list or a null check-in or
        // check-out leaves the matching string empty. Sessions past the second are looped over but
        // not read.
        if (childText.getAttendance_details() != null) {
            if (childText.getAttendance_details().size() > 0) {
                for (int i = 0; i < childText.getAttendance_details().size(); i++) {
                    if (i == 0) {
                        if (childText.getAttendance_details().get(0).getCheckin() != null) {
                            presentCheckIn = childText.getAttendance_details().get(0).getCheckin();
                        }
                        if (childText.getAttendance_details().get(0).getCheckout() != null) {
                            presentCheckOut = childText.getAttendance_details().get(0).getCheckout();
                        }
                    }
                    if (i == 1) {
                        if (childText.getAttendance_details().get(1).getCheckin() != null) {
                            presentCheckIn1 = childText.getAttendance_details().get(1).getCheckin();
                        }
                        if (childText.getAttendance_details().get(1).getCheckout() != null) {
                            presentCheckOut1 = childText.getAttendance_details().get(1).getCheckout();
                        }
                    }
                }
            }

        }

        if (tvTimePresentTime != null) {
            String ot;
            StringBuilder stringBuilderTime0 = new StringBuilder();
            // A missing end shows the literal placeholder "hh:MM", so a check-in without a
            // check-out reads as the formatted check-in followed by "-hh:MM".
            if (!presentCheckIn.isEmpty()) {
                ot = CommonMethods.getFormattedDate(presentCheckIn, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a");
                // An empty result from the millisecond pattern is treated as a mismatch, and the
                // same value is parsed again without milliseconds.
                stringBuilderTime0.append(ot.isEmpty() ? CommonMethods.getFormattedDate(presentCheckIn, "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a") : ot);
            } else {
                stringBuilderTime0.append("hh:MM");
            }
            stringBuilderTime0.append("-");
            if (!presentCheckOut.isEmpty()) {
                ot = CommonMethods.getFormattedDate(presentCheckOut, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a");
                stringBuilderTime0.append(ot.isEmpty() ? CommonMethods.getFormattedDate(presentCheckOut, "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a") : ot);
            } else {
                stringBuilderTime0.append("hh:MM");
            }
            tvTimePresentTime.setText(stringBuilderTime0.toString());

            // Colour and font are set in every branch so a reused row never keeps the previous
            // user's styling. is_too_late is tested before is_late, so a user flagged with both
            // gets red bold. is_late alone gives red regular and neither flag gives green; a
            // missing COT gives grey whatever the flags say.
            if (childText.getCot() != null && !childText.getCot().isEmpty()) {
                if (childText.isIs_too_late()) {
                    tvTimePresentTime.setTextColor(ContextCompat.getColor(context, R.color.red));
                    tvTimePresentTime.setCustomFont(context, context.getString(R.string.bold));
                } else if (childText.isIs_late()) {
                    tvTimePresentTime.setTextColor(ContextCompat.getColor(context, R.color.red));
                    tvTimePresentTime.setCustomFont(context, context.getString(R.string.regular));
                } else {
                    tvTimePresentTime.setTextColor(ContextCompat.getColor(context, R.color.green));

                    tvTimePresentTime.setCustomFont(context, context.getString(R.string.regular));
                }
            } else {
                tvTimePresentTime.setTextColor(ContextCompat.getColor(context, R.color.grey_background4));

                tvTimePresentTime.setCustomFont(context, context.getString(R.string.regular));
            }
        }
        if (tvTimePresentTime1 != null) {
            StringBuilder stringBuilderTime1 = new StringBuilder();
            // Only the second check-in decides visibility, so with no second check-in the view is
            // gone even if a second check-out exists.
            if (!presentCheckIn1.isEmpty()) {
                tvTimePresentTime1.setVisibility(View.VISIBLE);
                String ot1 = CommonMethods.getFormattedDate(presentCheckIn1, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a");
                stringBuilderTime1.append(ot1.isEmpty() ? CommonMethods.getFormattedDate(presentCheckIn1, "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a") : ot1);
            }else {
                tvTimePresentTime1.setVisibility(View.GONE);
            }
            // Unlike the first range there is no placeholder here, so a second check-in without a
            // check-out shows as its time followed by a bare "-".
            stringBuilderTime1.append("-");
            if (!presentCheckOut1.isEmpty()) {
                // The second-session checkout tries the millisecond pattern first, then without.
                String ot1 = CommonMethods.getFormattedDate(presentCheckOut1, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a");
                stringBuilderTime1.append(ot1.isEmpty() ? CommonMethods.getFormattedDate(presentCheckOut1, "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a") : ot1);
            }
            tvTimePresentTime1.setText(stringBuilderTime1.toString());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report not selectable; taps are handled by the click listener set on each row
        // in getChildView.
        return false;
    }


}
