/*
 * Displays the unsold-versus-offtake dashboard in a RecyclerView. Any item with a null or empty id
 * is a header row and every other item is a record row. Record rows show the unsold block as
 * received, unsold and Nps taken from the server, and the offtake block with Nps and Line derived
 * from offtake, unsold and subs. The diff callback reports no two items as the same, so each
 * submitted list is treated as entirely new.
 */
package com.ixrino.circulation.vendor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.VendorDashBoardpojo;

import java.util.ArrayList;

public class UnsoldOfftakeAdapter extends ListAdapter<VendorDashBoardpojo.Datum, RecyclerView.ViewHolder> {
    /**
     * View-type codes chosen in getItemViewType and used in onCreateViewHolder to pick a layout.
     */
    private static final int DEFAULT_ROW = 1;
    private static final int RECORD_ROW = 2;
    LayoutInflater inflater;

    private Context context;
    private ArrayList<VendorDashBoardpojo.Datum> creArrayList;

    private static final DiffUtil.ItemCallback<VendorDashBoardpojo.Datum> DATA_ITEM_CALLBACK = new DiffUtil.ItemCallback<VendorDashBoardpojo.Datum>() {
        @Override
        public boolean areItemsTheSame(@NonNull VendorDashBoardpojo.Datum oldItem, @NonNull VendorDashBoardpojo.Datum newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull VendorDashBoardpojo.Datum oldItem, @NonNull VendorDashBoardpojo.Datum newItem) {
            return false;
        }
    };

    public UnsoldOfftakeAdapter(Context context) {
        super(DATA_ITEM_CALLBACK);
        this.context = context;
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == DEFAULT_ROW) {
            // Inflating against parent without attaching lets the row take layout parameters from
            // the RecyclerView, which then attaches it itself.
            view = inflater.inflate(R.layout.vendor_offtake_dashboard_header, parent, false);
            return new ViewHolder(view);

        } else {
            view = inflater.inflate(R.layout.vendor_offtake_dashboard_item, parent, false);
            return new ViewHolderItem(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VendorDashBoardpojo.Datum pojo = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Header labels are fixed text; the datum's own name is not read here.
            viewHolder.cardName.setText("Publication");
            viewHolder.columnName.setText("Publication");
        } else {
            ViewHolderItem viewHolder = (ViewHolderItem) holder;

            // The unsold block's three figures, Nps included, come straight from the server, while
            // the offtake block's Nps and Line are computed below.
            viewHolder.tvRecv.setText(pojo.getUnsold().getReceived() + "");
            viewHolder.tvunsold.setText(pojo.getUnsold().getUnsold() + "");
            viewHolder.tvnps.setText(pojo.getUnsold().getNps() + "");
            viewHolder.vendorOfftake.setText(pojo.getOfftake().getOfftake() + "");
            viewHolder.vendorUnsold.setText(pojo.getOfftake().getUnsold() + "");
            // Nps is offtake minus unsold: for offtake 50, unsold 10 and subs 15 this shows 40,
            // and Line below shows 40 minus 15, which is 25.
            viewHolder.vendorNps.setText((pojo.getOfftake().getOfftake() - pojo.getOfftake().getUnsold()) + "");
            viewHolder.vendorSub.setText(pojo.getOfftake().getSubs() + "");
            viewHolder.vendorLine.setText((pojo.getOfftake().getOfftake() - pojo.getOfftake().getUnsold() - pojo.getOfftake().getSubs()) + "");
            viewHolder.name.setText(pojo.getName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows without an id are headers
        if (TextUtils.isEmpty(getItem(position).getId())) {
            return DEFAULT_ROW;

        } else {
            return RECORD_ROW;
        }
    }


    /**
     * Record-row holder; the tv views form the unsold block and the vendor views form the offtake
     * block.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView name, tvRecv, tvunsold, tvnps, vendorOfftake, vendorUnsold, vendorNps, vendorSub, vendorLine;

        public ViewHolderItem(View v) {
            super(v);
            name = v.findViewById(R.id.publicationTv);
            tvRecv = v.findViewById(R.id.tv_recv);
            tvunsold = v.findViewById(R.id.tv_unsold);
            tvnps = v.findViewById(R.id.tv_nps);
            vendorOfftake = v.findViewById(R.id.tv_v_offtake);
            vendorUnsold = v.findViewById(R.id.tv_v_unsold);
            vendorNps = v.findViewById(R.id.tv_v_nps);
            vendorSub = v.findViewById(R.id.tv_v_sub);
            vendorLine = v.findViewById(R.id.tv_v_line);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView columnName, cardName;


        public ViewHolder(View view) {
            super(view);
            columnName = (TextView) view.findViewById(R.id.table_column);
            cardName = (TextView) view.findViewById(R.id.cardName);
        }
    }

}
