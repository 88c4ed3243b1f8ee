/*
 * Binds a list of supply/unsold transactions to list rows using the usual ViewHolder recycling. A
 * row is inflated only when no recycled view is supplied, and its TextViews are looked up once and
 * cached in the view's tag. Every bind then rewrites the row's text from the transaction at that
 * position.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.TransactionPojo;
import com.ixrino.circulation.utils.CommonMethods;

import java.util.ArrayList;

public class SupplyUnsoldListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TransactionPojo.Transaction> transactionArrayList;
    LayoutInflater inflater;

    public SupplyUnsoldListAdapter(Context context, ArrayList<TransactionPojo.Transaction> transactionArrayList) {
        this.context = context;
        // The inflater is not obtained here. getView fetches it from the context the first time it
        // has to inflate a row.
        this.transactionArrayList = transactionArrayList;
    }


    @Override
    public int getCount() {
        // The list is read directly, so changes made to it by the caller are visible here. They
        // only appear on screen once the list is redrawn.
        return transactionArrayList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when there is no recycled view. Otherwise the ViewHolder already
        // stored in the tag is reused, so each row's findViewById lookups happen only once.
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.supply_unsold_list_item,
                    null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView
                    .findViewById(R.id.dateTv);

            viewHolder.agent = (TextView) convertView
                    .findViewById(R.id.agentTv);

            viewHolder.edition = (TextView) convertView
                    .findViewById(R.id.editionTv);

            viewHolder.fresh_old_unsold= (TextView) convertView
                    .findViewById(R.id.freshOldUnsoldTv);

            viewHolder.centre = (TextView) convertView
                    .findViewById(R.id.centreTv);

            viewHolder.received= (TextView) convertView
                    .findViewById(R.id.receivedTv);

            viewHolder.unsoldPercentage= (TextView) convertView
                    .findViewById(R.id.unsoldPercentage);

            convertView.setTag(viewHolder);
        }
        // Every bound field is set on every call, so a recycled row never keeps text from the
        // transaction it showed before.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // The day is converted from the yyyy-MM-dd pattern to the dd/MM/yyyy pattern for display.
        viewHolder.date.setText(CommonMethods.getFormattedDate(transactionArrayList.get(position).getDay(),"yyyy-MM-dd", "dd/MM/yyyy"));
        viewHolder.agent.setText(transactionArrayList.get(position).getAgency());
        // Two values share one cell, joined with "/": edition/publication here, and fresh/old
        // unsold on the next line.
        viewHolder.edition.setText(transactionArrayList.get(position).getEdition()+"/"+transactionArrayList.get(position).getPublication());
        viewHolder.fresh_old_unsold.setText(transactionArrayList.get(position).getFresh_unsold()+"/"+transactionArrayList.get(position).getOld_unsold());
        viewHolder.centre.setText(transactionArrayList.get(position).getCentre());
        viewHolder.received.setText(transactionArrayList.get(position).getOrder_recieved());
        viewHolder.unsoldPercentage.setText(transactionArrayList.get(position).getUnsold_percentage());

        return convertView;
    }

    /**
     * Caches the row's TextViews inside the row's tag. Only the fields in the first declaration
     * are looked up and written.
     */
    class ViewHolder {
        public TextView date, agent, edition,fresh_old_unsold,centre,received,unsoldPercentage;
        public TextView publication, supply, to,nps,taxiTime;
    }
}
