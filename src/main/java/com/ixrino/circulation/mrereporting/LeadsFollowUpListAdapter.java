/*
 * Turns the caller's list of follow-up results into rows, filling each row from the lead the
 * result wraps. Row taps and call-icon taps are forwarded to the host's ViewOnClick. Rows are
 * recycled: a layout is inflated only when no old view is given. Every text, the completed badge
 * and both listeners are set again on each bind, so a reused row keeps nothing from its previous
 * item.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.LeadFollowUpPojo;
import com.ixrino.circulation.pojo.LeadListPojo;

import java.util.ArrayList;

/**
 * Rows of a follow-up tab (follow_up_list_item): the customer, the number, when the follow-up is
 * due and its remarks. A tap on the row reports its position, a tap on Call the mobile number.
 * The list is kept by reference, so the caller's additions show after notifyDataSetChanged().
 */
public class LeadsFollowUpListAdapter extends BaseAdapter {

    /**
     * The host's callbacks: a row tap reports its adapter position, and a call-icon tap reports
     * the lead's mobile number as a string.
     */
    public interface ViewOnClick {
        void onItemClick(int position);

        void onImageClick(String number);
    }

    private final Context context;
    /**
     * The caller's own list object, not a copy.
     */
    private final ArrayList<LeadFollowUpPojo.Result> mreListArrayList;
    private final ViewOnClick viewOnClick;

    public LeadsFollowUpListAdapter(Context context, ArrayList<LeadFollowUpPojo.Result> mreListArrayList, ViewOnClick viewOnClick) {
        this.context = context;
        this.mreListArrayList = mreListArrayList;
        this.viewOnClick = viewOnClick;
    }

    public ArrayList<LeadFollowUpPojo.Result> getMreListArrayList() {
        return mreListArrayList;
    }

    /**
     * Because the list is shared, this also empties the caller's list.
     */
    public void clear() {
        mreListArrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mreListArrayList.size();
    }

    @Override
    public LeadFollowUpPojo.Result getItem(int position) {
        return mreListArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.follow_up_list_item, parent, false);
        LeadFollowUpPojo.Result followUp = mreListArrayList.get(position);
        // Declared final so the call-icon listener below can read its mobile number.
        final LeadListPojo.Result lead = followUp.getLead();
        ((TextView) view.findViewById(R.id.nameTextView)).setText(lead.getCustomer_name());
        ((TextView) view.findViewById(R.id.mobileNumberTextView)).setText(lead.getMobile());
        // A missing time becomes "" because the format would otherwise print "null" in the due
        // text.
        String time = lead.getFollow_up_time() == null ? "" : lead.getFollow_up_time();
        ((TextView) view.findViewById(R.id.followUpDateTextView)).setText(context.getString(R.string.followup_due, lead.getFollow_up_date(), time));
        ((TextView) view.findViewById(R.id.remarksTextView)).setText(lead.getFollow_up_remarks());
        // Visibility is set both ways so a recycled row does not keep a previous item's badge.
        view.findViewById(R.id.completedTextView).setVisibility(followUp.isIs_completed() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind and captures this bind's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOnClick.onItemClick(position);
            }
        });
        view.findViewById(R.id.callImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOnClick.onImageClick(lead.getMobile());
            }
        });
        return view;
    }
}
