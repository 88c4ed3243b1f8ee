/*
 * Binds each lead in a list shared with the caller to a recycled leads_list_item row. The interest
 * text comes from interestName, which other classes in the package can call. The booking block,
 * with form number and booking type, is shown only for leads whose interest code is 1. Every field
 * and the block's visibility are set on each bind, so reused rows carry nothing over.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.LeadListPojo;

import java.util.ArrayList;

/**
 * Rows of the server's lead list (and of the gift list), drawn with leads_list_item like the
 * drafts. The list is kept by reference, so the caller's additions show after
 * notifyDataSetChanged().
 */
public class LeadsListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list object, so the caller's own adds and removes are what the rows reflect.
     */
    private final ArrayList<LeadListPojo.Result> mreListArrayList;

    public LeadsListAdapter(Context context, ArrayList<LeadListPojo.Result> mreListArrayList) {
        this.context = context;
        this.mreListArrayList = mreListArrayList;
    }

    public ArrayList<LeadListPojo.Result> getMreListArrayList() {
        return mreListArrayList;
    }

    /**
     * Also empties the caller's list, since the two share the same object.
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
    public LeadListPojo.Result getItem(int position) {
        return mreListArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.leads_list_item, parent, false);
        LeadListPojo.Result lead = mreListArrayList.get(position);
        ((TextView) view.findViewById(R.id.nameTextView)).setText(lead.getCustomer_name());
        ((TextView) view.findViewById(R.id.mobileNumberTextView)).setText(lead.getMobile());
        ((TextView) view.findViewById(R.id.cityTextView)).setText(lead.getCity());
        String created = lead.getCreated_on();
        ((TextView) view.findViewById(R.id.addedDateTextView)).setText(created != null && created.length() > 10 ? created.substring(0, 10) : created);
        ((TextView) view.findViewById(R.id.channelTextView)).setText(lead.getChannel());
        ((TextView) view.findViewById(R.id.addedByTextView)).setText(lead.getAdded_by());
        ((TextView) view.findViewById(R.id.interestedTextView)).setText(interestName(context, lead.getIs_interested()));
        // Like the drafts, only a booking shows its form number and booking type.
        View formLayout = view.findViewById(R.id.fromNoLayout);
        // Interest code 1 is the booked case in interestName.
        if (lead.getIs_interested() == 1) {
            formLayout.setVisibility(View.VISIBLE);
            String formNo = lead.getManual_form_no();
            ((TextView) view.findViewById(R.id.manualFormNumberTextView)).setText(formNo == null || formNo.isEmpty() ? "None" : formNo);
            String[] types = context.getResources().getStringArray(R.array.lead_booking_types);
            int type = lead.getType_of_booking();
            ((TextView) view.findViewById(R.id.bookingTypeTextView)).setText(type > 0 && type <= types.length ? types[type - 1] : "");
        } else
            formLayout.setVisibility(View.GONE);
        return view;
    }

    /**
     * The interest codes of a lead: 1 booked, 2 not interested, 3 our reader, 4 follow-up,
     * anything else no response (as SaveLeadsListAdapter shows a draft's type).
     */
    static String interestName(Context context, int type) {
        // Codes other than 1 to 4, including 0, all read as no response.
        switch (type) {
            case 1:
                return context.getString(R.string.booked);
            case 2:
                return context.getString(R.string.not_interested);
            case 3:
                return context.getString(R.string.our_Reader);
            case 4:
                return context.getString(R.string.followup);
            default:
                return context.getString(R.string.no_response);
        }
    }
}
