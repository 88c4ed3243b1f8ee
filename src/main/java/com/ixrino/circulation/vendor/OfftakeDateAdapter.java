/*
 * Displays an offtake comparison for two dates in a RecyclerView. The item at position 0 is
 * rendered as a header and every later item as a record row. The header shows the datum name and
 * the previousDate and currentDate strings, so both must be set through their setters before the
 * list is submitted. Each record row shows offtake and unsold for date 1 and date 2 and derives
 * Nps, Sub and Line from them. The diff callback reports no two items as the same, so each
 * submitted list is treated as entirely new.
 */
package com.ixrino.circulation.vendor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.OfftakeDateDashBoardpojo;

import java.util.ArrayList;

public class OfftakeDateAdapter extends ListAdapter<OfftakeDateDashBoardpojo.Datum, RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder to choose the
     * header or record layout.
     */
    private static final int DEFAULT_ROW = 1;
    private static final int RECORD_ROW = 2;
    LayoutInflater inflater;

    private Context context;
    private ArrayList<OfftakeDateDashBoardpojo.Datum> creArrayList;
    /**
     * Header labels for the two compared dates, read only when the header row is bound.
     */
    private String previousDate;
    private String currentDate;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public void setPreviousDate(String previousDate) {
        this.previousDate = previousDate;
    }

    private static final DiffUtil.ItemCallback<OfftakeDateDashBoardpojo.Datum> DATA_ITEM_CALLBACK = new DiffUtil.ItemCallback<OfftakeDateDashBoardpojo.Datum>() {
        @Override
        public boolean areItemsTheSame(@NonNull OfftakeDateDashBoardpojo.Datum oldItem, @NonNull OfftakeDateDashBoardpojo.Datum newItem) {
            // Returning false here and in areContentsTheSame makes DiffUtil treat every old and
            // new item as different, so each submitList rebinds all rows.
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull OfftakeDateDashBoardpojo.Datum oldItem, @NonNull OfftakeDateDashBoardpojo.Datum newItem) {
            return false;
        }
    };

    public OfftakeDateAdapter(Context context) {
        super(DATA_ITEM_CALLBACK);
        this.context = context;
        if (context != null) {
            // The inflater stays null when context is null, and onCreateViewHolder has nothing
            // else to inflate with, so a non-null context is required before any row is created.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == DEFAULT_ROW) {
            view = inflater.inflate(R.layout.offtake_date_dashboard_header, null);
            return new ViewHolder(view);

        } else {
            view = inflater.inflate(R.layout.offtake_date_dashboard_new_item, null);
            return new ViewHolderItem(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem reads from the list last passed to submitList; for the header item only the name
        // is read, not its offtake objects.
        OfftakeDateDashBoardpojo.Datum pojo = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Both header labels show the datum name, which the fragment sets from the response's
            // view field.
            viewHolder.cardName.setText(pojo.getName());
            viewHolder.columnName.setText(pojo.getName());
            viewHolder.tvPrev.setText(previousDate);
            viewHolder.tvCurrent.setText(currentDate);
        } else {
            ViewHolderItem viewHolder = (ViewHolderItem) holder;
            viewHolder.name.setText(pojo.getName());
            // Concatenating with an empty string turns the number into its decimal text for
            // setText.
            viewHolder.tvRecv.setText(pojo.getOfftake_date1().getOfftake() + "");
            viewHolder.tvunsold.setText(pojo.getOfftake_date1().getUnsold() + "");
            // Nps is offtake minus unsold and Line is Nps minus subs: for offtake 100, unsold 20
            // and subs 30 the text is Nps:80, Sub:30, Line:50 on three lines. %d requires these
            // getters to yield integral values.
            viewHolder.tvnps.setText(String.format("Nps:%d\nSub:%d\nLine:%d", pojo.getOfftake_date1().getOfftake() - pojo.getOfftake_date1().getUnsold(), pojo.getOfftake_date1().getSubs(), pojo.getOfftake_date1().getOfftake() - pojo.getOfftake_date1().getUnsold() - pojo.getOfftake_date1().getSubs()));
            viewHolder.tv2Offtake.setText(pojo.getOfftake_date2().getOfftake() + "");
            viewHolder.tv2Unsold.setText(pojo.getOfftake_date2().getUnsold() + "");
            // Same derivation as the first block, applied to the second date's figures.
            viewHolder.tv2Nps.setText(String.format("Nps:%d\nSub:%d\nLine:%d", pojo.getOfftake_date2().getOfftake() - pojo.getOfftake_date2().getUnsold(), pojo.getOfftake_date2().getSubs(), pojo.getOfftake_date2().getOfftake() - pojo.getOfftake_date2().getUnsold() - pojo.getOfftake_date2().getSubs()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the header
        if (position == 0) {
            // Position alone decides the header, so the submitted list must carry its header item
            // at index 0.
            return DEFAULT_ROW;

        } else {
            return RECORD_ROW;
        }
    }


    class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView name, tvRecv, tvunsold, tvnps, tv2Offtake, tv2Unsold, tv2Nps;

        public ViewHolderItem(View v) {
            super(v);

            name = v.findViewById(R.id.publicationTv);
            tvRecv = v.findViewById(R.id.tv_recv);
            tvunsold = v.findViewById(R.id.tv_unsold);
            tvnps = v.findViewById(R.id.tv_nps);
            tv2Offtake = v.findViewById(R.id.tv_v_offtake);
            tv2Unsold = v.findViewById(R.id.tv_v_unsold);
            tv2Nps = v.findViewById(R.id.tv_v_nps);
        }
    }

    /**
     * Header-row holder with the label views for the view name and both dates.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView columnName, cardName, tvPrev, tvCurrent;


        public ViewHolder(View view) {
            super(view);
            columnName = (TextView) view.findViewById(R.id.table_column);
            cardName = (TextView) view.findViewById(R.id.cardName);
            tvCurrent = view.findViewById(R.id.tv_current);
            tvPrev = view.findViewById(R.id.tv_pre);
        }
    }

}
