/*
 * Binds attendance entries to RecyclerView rows, each with an optional check-in block and an
 * optional check-out block. For each block that is present it shows the address and a time
 * converted by CommonMethods.convertUtc, and it hides the block when that part of the entry is
 * null. Rows are inflated with data binding, and the holder keeps the binding so views are reached
 * without lookups.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.ItemCheckinLayoutBinding;
import com.ixrino.circulation.pojo.GetAttendancePojo;
import com.ixrino.circulation.utils.CommonMethods;

import java.util.ArrayList;

public class CheckInCheckoutAdapter extends RecyclerView.Adapter<CheckInCheckoutAdapter.ViewHolder> {

    /**
     * Held by reference and not copied, so changes the caller makes to its list appear once the
     * adapter is notified.
     */
    private ArrayList<GetAttendancePojo.Details> list;
    private Context context;
    private LayoutInflater inflater;


    public CheckInCheckoutAdapter(Context context, ArrayList<GetAttendancePojo.Details> list) {
        this.context = context;
        this.list = list;

        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Inflates with the parent's context and attachToRoot false, so RecyclerView adds the view
        // itself.
        ItemCheckinLayoutBinding itemCheckinLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_checkin_layout, parent, false);

        return new ViewHolder(itemCheckinLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set visibility explicitly because holders are reused; without this, a row
        // that earlier showed a check-in would keep that block visible for an entry without one.
        if (list.get(position).getCheckin() != null) {

            holder.itemCheckinLayoutBinding.rlCheckIn.setVisibility(View.VISIBLE);

            holder.itemCheckinLayoutBinding.tvLocation.setText(list.get(position).getCheckin().getAdded_from_address());

            // The last argument is the display pattern. hh is the 12-hour hour, so an afternoon
            // time reads like 02:05 PM.
            String dateFormatted = CommonMethods.convertUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", list.get(position).getCheckin().getTime(), "hh:mm a");

            // Fall back to the format without milliseconds
            if (dateFormatted != null && dateFormatted.isEmpty()) {
                // Only an empty result triggers this retry; a null result skips it and is passed
                // to setText as is.
                dateFormatted = CommonMethods.convertUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", list.get(position).getCheckin().getTime(), "hh:mm a");
            }

            holder.itemCheckinLayoutBinding.tvTime.setText(dateFormatted);


        } else {
            holder.itemCheckinLayoutBinding.rlCheckIn.setVisibility(View.GONE);
        }

        // Check-out follows the same steps as check-in, using the getCheckout fields and the
        // checkout views.
        if (list.get(position).getCheckout() != null) {

            holder.itemCheckinLayoutBinding.rlCheckout.setVisibility(View.VISIBLE);

            holder.itemCheckinLayoutBinding.tvLocationCheckout.setText(list.get(position).getCheckout().getAdded_from_address());

            String dateFormatted = CommonMethods.convertUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", list.get(position).getCheckout().getTime(), "hh:mm a");

            // Fall back to the format without milliseconds
            if (dateFormatted != null && dateFormatted.isEmpty()) {
                dateFormatted = CommonMethods.convertUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", list.get(position).getCheckout().getTime(), "hh:mm a");
            }

            holder.itemCheckinLayoutBinding.tvTimeCheckout.setText(dateFormatted);

        } else {
            holder.itemCheckinLayoutBinding.rlCheckout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the row binding and hands its root view to RecyclerView.ViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemCheckinLayoutBinding itemCheckinLayoutBinding;

        public ViewHolder(@NonNull ItemCheckinLayoutBinding itemView) {
            super(itemView.getRoot());

            this.itemCheckinLayoutBinding = itemView;
        }
    }
}
