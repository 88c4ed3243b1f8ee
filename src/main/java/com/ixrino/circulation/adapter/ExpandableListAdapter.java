/*
 * Drives a two-level navigation menu in an ExpandableListView from a list of header titles and a
 * map from each title to its child ExpandedMenuModel entries. The first group is treated as a
 * leaf: it reports no children, shows no arrow, and is highlighted only when setHomeSelected(true)
 * has been called. Child rows are highlighted and set in a bold font whenever their model reports
 * isSelected. getChildName and getChildIdForNavigation let callers read a child's label and id by
 * position.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.ExpandedMenuModel;
import com.ixrino.circulation.utils.CustomTextView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Group order and titles. Each title other than the first is also the key for its children in
     * mListDataChild.
     */
    private List<String> mListDataHeader; // header titles

    /**
     * Only read in getGroupView, so the highlight on group 0 changes the next time the list
     * redraws its group rows.
     */
    public void setHomeSelected(boolean isHomeSelected) {
        this.isHomeSelected = isHomeSelected;
    }

    private boolean isHomeSelected = false;

    /**
     * Keyed by header title. getChild, getChildName and getChildIdForNavigation read this map
     * without a null check.
     */
    private HashMap<String, List<ExpandedMenuModel>> mListDataChild;
    ExpandableListView expandList;
    private int userType;

    public ExpandableListAdapter(Context mContext, List<String> mListDataHeader,
                                 HashMap<String, List<ExpandedMenuModel>> mListDataChild, ExpandableListView expandList) {
        this.mContext = mContext;
        this.mListDataHeader = mListDataHeader;
        this.mListDataChild = mListDataChild;
        this.expandList = expandList;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int getGroupCount() {
        Log.d("GROUPCOUNT", String.valueOf(this.mListDataHeader.size()));
        return this.mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 always reports zero children, so it cannot expand. A null map makes every group
        // childless.
        if (groupPosition == 0 || mListDataChild == null) {
            return 0;
        } else {
            // Every header after the first needs an entry in the map. A missing key makes get
            // return null, and the size call then throws.
            return this.mListDataChild.get(this.mListDataHeader.get(
                    groupPosition)).size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        Log.d("CHILD", this.mListDataChild.get(
                this.mListDataHeader.get(groupPosition)).get(
                childPosititon).toString());
        return this.mListDataChild.get(
                this.mListDataHeader.get(groupPosition)).get(
                childPosititon);
    }

    public String getChildName(int groupPosition, int childPosititon) {
        Log.d("CHILD", this.mListDataChild.get(
                this.mListDataHeader.get(groupPosition)).get(
                childPosititon).toString());
        return this.mListDataChild.get(
                this.mListDataHeader.get(groupPosition)).get(
                childPosititon).getIconName();
    }

    /**
     * Returns the id stored on the child's model, which callers can use to choose a destination
     * when a child is tapped.
     */
    public int getChildIdForNavigation(int groupPosition, int childPosititon) {
        Log.d("CHILD ID", this.mListDataChild.get(
                this.mListDataHeader.get(groupPosition)).get(
                childPosititon).toString());
        return this.mListDataChild.get(
                this.mListDataHeader.get(groupPosition)).get(
                childPosititon).getId();
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Group rows are recycled, so the header layout is inflated only when no old view is
        // passed in.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.listheader, null);
        }
        CustomTextView headerText = (CustomTextView) convertView.findViewById(R.id.submenu);
        ImageView imageViewArrow = (ImageView) convertView.findViewById(R.id.iconExpend);
        View v = convertView.findViewById(R.id.view);

        // Both branches set the background, text colour and indicator visibility, so a recycled
        // view never keeps another group's highlight.
        if (isHomeSelected && (groupPosition == 0)) {
            headerText.setBackgroundColor(mContext.getResources().getColor(R.color.green_aplha2));
            headerText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            v.setVisibility(View.VISIBLE);

        } else {
            v.setVisibility(View.GONE);
            headerText.setTextColor(mContext.getResources().getColor(R.color.black_text_heading));
            headerText.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }


        if (isExpanded) {
            imageViewArrow.setImageResource(R.drawable.icon_arrow_down);
        } else {
            imageViewArrow.setImageResource(R.drawable.ic_arrow_up);
        }

        // Group 0 has no children, so its arrow is cleared after the arrow is chosen. Resource id
        // 0 removes the image.
        if (groupPosition == 0)
            imageViewArrow.setImageResource(0);

        headerText.setText(headerTitle);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ExpandedMenuModel model = (ExpandedMenuModel) getChild(groupPosition, childPosition);

        // Child rows are recycled like group rows, so every style below is set in both branches.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_submenu, null);
        }
        CustomTextView submenu = (CustomTextView) convertView.findViewById(R.id.submenu);
        submenu.setText(model.getIconName());

        View v = convertView.findViewById(R.id.view);
        RelativeLayout relMenu = (RelativeLayout) convertView.findViewById(R.id.convertView);

        // The selected child gets the highlight colours, a visible indicator view and the bold
        // font. All others are reset to white, dark text and the regular font.
        if (model.isSelected()) {
            submenu.setBackgroundColor(mContext.getResources().getColor(R.color.green_aplha2));
            submenu.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            v.setVisibility(View.VISIBLE);
            submenu.setCustomFont(mContext, mContext.getString(R.string.bold));
        } else {
            v.setVisibility(View.GONE);
            submenu.setTextColor(mContext.getResources().getColor(R.color.black_text_heading));
            submenu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            submenu.setCustomFont(mContext, mContext.getString(R.string.regular));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
