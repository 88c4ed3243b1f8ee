/*
 * Renders a dashboard made of cards, one per entry in the result list of a DashBoardPojoNew, where
 * each card is a table of rows built entirely in code. getView inflates a card, adds a header row,
 * then one row per data item showing the selected-date and Mtd figures, and after the last item a
 * footer with column totals and percentages. The totals are kept in instance fields that the data
 * rows add to while the card is being built. The fields are zeroed once the footer is done, so
 * each card's footer sums only its own rows. getPercentage turns an old/fresh pair into the
 * footer's percentage text.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.DashBoardPojoNew;

public class SupplementReturnDashboardAdapter extends BaseAdapter {

    private Context context;
    private DashBoardPojoNew dashBoardPojo;
    /**
     * Running sums for the card currently being built: three for the selected-date columns and
     * three for the Mtd columns. Every data row adds to them. They are reset to zero right after
     * that card's footer is added, so they only carry values during a single getView call.
     */
    private double totalCurrentRecieved_level = 0.0;
    private double totalCurrentFresh_level = 0.0;
    private double totalCurrentOld_level = 0.0;
    private double totalMtdRecieved_level = 0.0;
    private double totalMtdFresh_level = 0.0;
    private double totalMtdOld_level = 0.0;
    LayoutInflater inflater;
    public SupplementReturnDashboardAdapter(Context context, DashBoardPojoNew dashBoardPojo) {
        this.context = context;
        this.dashBoardPojo = dashBoardPojo;
        if (context != null) {
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

    }
    @Override
    public int getCount() {
        // One card per result entry; the rows inside a card come from that entry's own data list.
        return dashBoardPojo.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed, so the position is the only key into the
        // result list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new card is inflated on every call and convertView is never reused. Rows are only ever
        // added to tableLayout, so a recycled card would still hold the rows of the card it showed
        // before.
        View convertView2 = inflater.inflate(R.layout.dashboard_card_item, null);
        ViewHolder viewHolder = new ViewHolder();
            viewHolder.cardName= (TextView) convertView2.findViewById(R.id.cardName);
            viewHolder.tableLayout = (LinearLayout) convertView2.findViewById(R.id.tableLayout);
            convertView2.setTag(viewHolder);
        System.out.println("----viewHolde Null--->" +position);
        viewHolder.cardName.setText(dashBoardPojo.getResult().get(position).getName());
        // The loop runs size + 1 times. Index 0 is the header, and indices 1..size show data item
        // i-1. For example, with 3 items: i=0 gives the header, i=1 and i=2 give items 0 and 1,
        // and i=3 gives item 2 followed by the footer. With an empty data list only the header is
        // added, because the i == 0 branch wins even though i also equals the size, so no footer
        // appears.
        for (int i = 0; i < (dashBoardPojo.getResult().get(position).getData().size() + 1); i++)
        {
            Log.e("Testing",position+"----size-" +dashBoardPojo.getResult().get(position).getData().size());
            View view2;
            if (i == 0)
            {
                // The header row repeats the group name that is also set as the card title.
                view2 = inflater.inflate(R.layout.supplement_dashboard_publication_header_layout, null,false);
                ((TextView) view2.findViewById(R.id.table_column)).setText(dashBoardPojo.getResult().get(position).getName());
                viewHolder.tableLayout.addView(view2);
            }
            else if (i == dashBoardPojo.getResult().get(position).getData().size())
            {
                // The final data item is drawn exactly like the middle rows. Its values are added
                // to the running sums before the footer is inflated, so the footer includes it.
                view2 = inflater.inflate(R.layout.dashboard_publication_item, null,false);
                TextView tv_publicationTv = (TextView)view2.findViewById(R.id.publicationTv);

                TextView tv_total_current_supply_received=(TextView)view2.findViewById(R.id.current_supply_received);
                TextView tv_total_current_fresh=(TextView)view2.findViewById(R.id.current_fresh);
                TextView tv_total_current_old=(TextView)view2.findViewById(R.id.current_old);
                TextView tv_current_percentage=(TextView)view2.findViewById(R.id.current_percentage);

                TextView tv_total_mtd_supply_received=(TextView)view2.findViewById(R.id.mtd_supply_received);
                TextView tv_total_mtd_fresh=(TextView)view2.findViewById(R.id.mtd_fresh);
                TextView tv_total_mtd_old=(TextView)view2.findViewById(R.id.mtd_old);
                TextView tv_mtd_percentage=(TextView)view2.findViewById(R.id.mtd_percentage);

                tv_publicationTv.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getName());
                tv_total_current_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal_recieved());
                tv_total_current_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal());
                tv_total_current_old.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return());
                // A missing selected-date percentage is shown as "0" instead of leaving the cell
                // empty.
                if(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return_percentage()!=null)
                {
                    tv_current_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return_percentage());
                }
                else
                {
                    tv_current_percentage.setText("0");
                }

                tv_total_mtd_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal_recieved());
                tv_total_mtd_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal());
                tv_total_mtd_old.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getSupplement_return());

                tv_mtd_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getSupplement_return_percentage());

                // for footer level total
                this.totalCurrentRecieved_level = this.totalCurrentRecieved_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal_recieved());
                // Each figure is parsed with Long.parseLong, so it must be an integer string. A
                // decimal such as "12.5", an empty string or null throws and stops the whole card
                // from rendering. The long is added into a double sum.
                this.totalCurrentFresh_level = this.totalCurrentFresh_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal());
                this.totalCurrentOld_level = this.totalCurrentOld_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return());

                this.totalMtdRecieved_level = this.totalMtdRecieved_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal_recieved());
                this.totalMtdFresh_level = this.totalMtdFresh_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal());
                this.totalMtdOld_level = this.totalMtdOld_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getSupplement_return());

                // The last item's row is added before the footer is inflated, which keeps the
                // footer below every data row.
                viewHolder.tableLayout.addView(view2);
                view2 = inflater.inflate(R.layout.dashboard_publication_footer_layout, null,false);

                TextView tv_total_current_supply_received_total=(TextView)view2.findViewById(R.id.total_current_supply_received);
                TextView tv_total_current_fresh_total=(TextView)view2.findViewById(R.id.total_current_fresh);
                TextView tv_total_current_old_total=(TextView)view2.findViewById(R.id.total_current_old);
                TextView tv_total_current_percentage_total=(TextView)view2.findViewById(R.id.total_current_percentage);

                TextView tv_total_mtd_supply_received_total=(TextView)view2.findViewById(R.id.total_mtd_supply_received);
                TextView tv_total_mtd_fresh_total=(TextView)view2.findViewById(R.id.total_mtd_fresh);
                TextView tv_total_mtd_old_total=(TextView)view2.findViewById(R.id.total_mtd_old);
                TextView tv_total_mtd_percentage_total=(TextView)view2.findViewById(R.id.total_mtd_percentage);

                // The sums are doubles, so concatenating with "" prints a trailing ".0". For
                // example, received values 5 and 7 show as "12.0".
                tv_total_current_supply_received_total.setText(""+this.totalCurrentRecieved_level);
                tv_total_current_fresh_total.setText(""+this.totalCurrentFresh_level);
                tv_total_current_old_total.setText(""+this.totalCurrentOld_level);
                // The footer percentage is old divided by fresh, not old divided by received. For
                // example, old 3 and fresh 12 give "25.00".
                tv_total_current_percentage_total.setText(getPercentage(this.totalCurrentOld_level,this.totalCurrentFresh_level));

                tv_total_mtd_supply_received_total.setText(""+this.totalMtdRecieved_level);
                tv_total_mtd_fresh_total.setText(""+this.totalMtdFresh_level);
                tv_total_mtd_old_total.setText(""+this.totalMtdOld_level);
                tv_total_mtd_percentage_total.setText(getPercentage(this.totalMtdOld_level,this.totalMtdFresh_level));
                viewHolder.tableLayout.addView(view2);

                // Zeroing here makes the next card's sums start from nothing. Because the
                // empty-data case never reaches this branch, that case also never adds anything to
                // the sums.
                this.totalCurrentRecieved_level = 0.0;
                this.totalCurrentFresh_level = 0.0;
                this.totalCurrentOld_level = 0.0;
                this.totalMtdRecieved_level = 0.0;
                this.totalMtdFresh_level = 0.0;
                this.totalMtdOld_level = 0.0;

            }
            else
            {
                // Middle rows fill the same cells as the last row and add to the sums, but they do
                // not emit a footer.
                view2 = inflater.inflate(R.layout.dashboard_publication_item, null,false);
                TextView tv_publicationTv = (TextView)view2.findViewById(R.id.publicationTv);
                TextView tv_total_current_supply_received=(TextView)view2.findViewById(R.id.current_supply_received);
                TextView tv_total_current_fresh=(TextView)view2.findViewById(R.id.current_fresh);
                TextView tv_total_current_old=(TextView)view2.findViewById(R.id.current_old);
                TextView tv_current_percentage=(TextView)view2.findViewById(R.id.current_percentage);

                TextView tv_total_mtd_supply_received=(TextView)view2.findViewById(R.id.mtd_supply_received);
                TextView tv_total_mtd_fresh=(TextView)view2.findViewById(R.id.mtd_fresh);
                TextView tv_total_mtd_old=(TextView)view2.findViewById(R.id.mtd_old);
                TextView tv_mtd_percentage=(TextView)view2.findViewById(R.id.mtd_percentage);

                tv_publicationTv.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getName());
                tv_total_current_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal_recieved());
                tv_total_current_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal());
                tv_total_current_old.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return());

                if(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return_percentage()!=null)
                {
                    tv_current_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return_percentage());
                }
                else
                {
                    tv_current_percentage.setText("0");
                }




                tv_total_mtd_supply_received.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal_recieved());
                tv_total_mtd_fresh.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal());
                tv_total_mtd_old.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getSupplement_return());
                tv_mtd_percentage.setText(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getSupplement_return_percentage());

                // for footer level total
                this.totalCurrentRecieved_level = this.totalCurrentRecieved_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal_recieved());
                this.totalCurrentFresh_level = this.totalCurrentFresh_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getTotal());
                this.totalCurrentOld_level = this.totalCurrentOld_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getSelected_date().getSupplement_return());

                this.totalMtdRecieved_level = this.totalMtdRecieved_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal_recieved());
                this.totalMtdFresh_level = this.totalMtdFresh_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getTotal());
                this.totalMtdOld_level = this.totalMtdOld_level+Long.parseLong(dashBoardPojo.getResult().get(position).getData().get(i-1).getMtd().getSupplement_return());


                viewHolder.tableLayout.addView(view2);
            }
        }

        return convertView2;
    }

    /**
     * Returns value1 / value2 * 100 formatted with two decimals in the default locale. A zero
     * divisor returns "0" instead of dividing, which avoids showing NaN or Infinity. For example,
     * 1 and 8 give "12.50", and 5 and 0 give "0".
     */
    public String getPercentage(double value1,double value2){
        if(value2!=0) {
            double percentage = value1 / value2;
            percentage = percentage * 100;
            return String.format("%.2f", percentage);
        }else {
            return "0";
        }
    }

    /**
     * Holds the card title and the container that receives the header, data and footer rows. It is
     * stored as the card's tag.
     */
    class ViewHolder {
        public TextView cardName;
        public LinearLayout tableLayout;
    }
}
