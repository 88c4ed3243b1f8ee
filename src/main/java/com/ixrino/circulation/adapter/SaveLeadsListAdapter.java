/*
 * Shows saved leads as clickable cards in a RecyclerView, one row per LeadTable in a list that the
 * constructor stores without copying, so clear and removeItem also change the caller's list.
 * onBindViewHolder fills each card from its lead and shows the booking-details row only for leads
 * of type 1. Taps on a card or its delete button go to the onCLick callback with the row position,
 * the lead and the action string "next" or "delete". The adapter removes nothing on its own when
 * delete is tapped; the caller must call removeItem.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.db.table.LeadTable;

import java.text.SimpleDateFormat;
import java.util.List;

public class SaveLeadsListAdapter extends RecyclerView.Adapter<SaveLeadsListAdapter.ViewHolder> {

    /**
     * Backing data for every row; getItemCount and all binding read it directly, so it must not be
     * replaced, only mutated.
     */
    private final List<LeadTable> mreListArrayList;
    private Context context;
    /**
     * Only set when a non-null context is given, yet onCreateViewHolder always uses it.
     */
    LayoutInflater inflater;
    private onCLick onCLick;

    /**
     * Returns the live backing list, not a snapshot.
     */
    public List<LeadTable> getMreListArrayList() {
        return mreListArrayList;
    }

    public SaveLeadsListAdapter(Context context, List<LeadTable> mreListArrayList, onCLick onCLick) {

        this.context = context;
        this.onCLick = onCLick;
        this.mreListArrayList = mreListArrayList;
        if (context != null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Empties the shared list, then redraws so the RecyclerView shows zero rows.
     */
    public void clear() {
        mreListArrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mreListArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's own root layout parameters are not applied
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.leads_list_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // The delete button is made visible on every bind, so no row ever keeps it hidden.
        holder.imageButton.setVisibility(View.VISIBLE);
        holder.name.setText(mreListArrayList.get(pos).getName());
        holder.mobileNumber.setText(mreListArrayList.get(pos).getMobile());
        // The channel label is the fixed text "Android" for every lead.
        holder.channel.setText("Android");
        // Added-by and city are written only when non-null; otherwise the view keeps whatever text
        // it already held, which on a recycled holder is the previous lead's value.
        if (mreListArrayList.get(pos).getAddedBy() != null) {
            holder.addedBy.setText(mreListArrayList.get(pos).getAddedBy());
        }

        if (mreListArrayList.get(pos).getCity() != null) {
            holder.city.setText(mreListArrayList.get(pos).getCity());
        }
        // Formats the added-on value as four-digit year, two-digit month and two-digit day joined
        // by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        holder.addedDate.setText(sdf.format(mreListArrayList.get(pos).getAddedOn()));
        // Types 1 to 4 map to booked, not interested, reader and follow-up; any other value,
        // including 0, shows the no-response label.
        switch (mreListArrayList.get(pos).getType()) {
            case 1:
                holder.interested.setText(context.getString(R.string.booked));
                break;

            case 2:
                holder.interested.setText(context.getString(R.string.not_interested));
                break;
            case 3:
                holder.interested.setText(context.getString(R.string.our_Reader))
                ;
                break;
            case 4:
                holder.interested.setText(context.getString(R.string.followup))
                ;
                break;
            default:
                holder.interested.setText(context.getString(R.string.no_response))
                ;
                break;
        }

        // The listener captures pos at bind time; it stays correct because removeItem and clear
        // redraw every row and rebind fresh positions.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCLick.onItemClick(pos, mreListArrayList.get(pos), "next");

            }
        });


        // Hidden first so a recycled holder never shows booking details by default; the type check
        // below reopens it for booked leads.
        holder.fromNoLayout.setVisibility(View.GONE);
        holder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCLick.onItemClick(pos, mreListArrayList.get(pos), "delete");
            }
        });


        // Only booked leads (type 1) show the manual booking number, or the literal "None" when it
        // is null, plus the booking type.
        if (mreListArrayList.get(pos).getType() == 1) {
            holder.fromNoLayout.setVisibility(View.VISIBLE);
            if (mreListArrayList.get(pos).getManualBookingNo() != null) {
                holder.manualFormNo.setText(mreListArrayList.get(pos).getManualBookingNo());
            } else
                holder.manualFormNo.setText("None");

            holder.bookingType.setText(mreListArrayList.get(pos).getBookingType());
        } else
            holder.fromNoLayout.setVisibility(View.GONE);

    }

    /**
     * Removes the row from the shared list and redraws everything, so the positions captured by
     * every visible row's click listeners are rebound.
     */
    public void removeItem(int position) {
        mreListArrayList.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Looks up each child view once per inflated card so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, mobileNumber, city, addedDate, interested, channel, bookingFromNo, manualFormNo, bookingType;
        public TextView addedBy;
        public ImageButton imageButton;
        public CardView cardView;
        public LinearLayout fromNoLayout;


        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.nameTextView);
            mobileNumber = (TextView) view.findViewById(R.id.mobileNumberTextView);
            city = (TextView) view.findViewById(R.id.cityTextView);
            addedDate = (TextView) view.findViewById(R.id.addedDateTextView);
            interested = (TextView) view.findViewById(R.id.interestedTextView);
            channel = (TextView) view.findViewById(R.id.channelTextView);
            fromNoLayout = (LinearLayout) view.findViewById(R.id.fromNoLayout);
            bookingFromNo = (TextView) view.findViewById(R.id.bookingFormNumberTextView);
            manualFormNo = (TextView) view.findViewById(R.id.manualFormNumberTextView);
            bookingType = (TextView) view.findViewById(R.id.bookingTypeTextView);
            addedBy = (TextView) view.findViewById(R.id.addedByTextView);
            imageButton = (ImageButton) view.findViewById(R.id.delete_button);
            cardView = (CardView) view.findViewById(R.id.card);
        }
    }

    /**
     * Callback for row taps; type is "next" for a card tap and "delete" for the delete button, and
     * position is the index bound at that time.
     */
    public interface onCLick {
        void onItemClick(int position, LeadTable player, String type);
    }
}
