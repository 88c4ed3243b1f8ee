/*
 * Renders a sectioned list of CreListPojo.Record items in a RecyclerView. getItemViewType sorts
 * each record into one of three kinds: a title row (any record with a non-empty title), a default
 * header row, or a record row. Title rows use their own layout and show the record's title next to
 * the adapter-wide recordHead label. Header and record rows share one layout and holder, and
 * onBindViewHolder tells them apart again through isDefaultRow. The identifier values "Calls Data"
 * and "On Ground CRE" decide which record fields fill the three value columns, and record rows
 * that carry a user id pass taps to OnItemClick.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.CreListPojo;
import com.ixrino.circulation.utils.CustomTextView;

/**
 * Items come from ListAdapter.submitList, and getItem(position) indexes that submitted list in
 * both getItemViewType and onBindViewHolder.
 */
public class NewMreDashBoardInnerRecyclerViewAdapter extends ListAdapter<CreListPojo.Record, RecyclerView.ViewHolder> {
    CreListPojo data;
    private static final DiffUtil.ItemCallback<CreListPojo.Record> DATA_ITEM_CALLBACK = new DiffUtil.ItemCallback<CreListPojo.Record>() {


        @Override
        public boolean areItemsTheSame(@NonNull CreListPojo.Record oldItem, @NonNull CreListPojo.Record newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CreListPojo.Record oldItem, @NonNull CreListPojo.Record newItem) {
            return false;
        }

    };
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder only checks for TITLE_ROW,
     * so DEFAULT_ROW and RECORD_ROW get the same layout and holder class, and a holder can be
     * recycled between the two.
     */
    private static final int TITLE_ROW = 0;
    private static final int DEFAULT_ROW = 1;
    private static final int RECORD_ROW = 2;
    /**
     * Shown in the textLabel of every title row. It is read at bind time and nothing calls notify
     * here, so a new value only shows on rows bound after the change.
     */
    private String recordHead;
    private String titleName;
    private OnItemClick onItemClick;
    Context context;
    /**
     * Created only when the constructor gets a non-null context. onCreateViewHolder uses it
     * without a check, so a context is required before any row is created.
     */
    private LayoutInflater inflater;


    public String getRecordHead() {
        return recordHead;
    }

    public void setRecordHead(String recordHead) {
        this.recordHead = recordHead;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public NewMreDashBoardInnerRecyclerViewAdapter(Context context,
                                                   OnItemClick onItemClick) {
        super(DATA_ITEM_CALLBACK);
        this.context = context;
        this.onItemClick = onItemClick;
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TITLE_ROW, whether header or record, inflates the dashboard row
        // layout.
        if (viewType == TITLE_ROW) {
            View convertView = inflater.inflate(R.layout.item_title_mre_layout, parent, false);
            return new ViewHolderCardView(convertView);
        } else {
            View convertView = inflater.inflate(R.layout.mre_row_dashboard_2, parent, false);
            return new ViewHolderInnerView(convertView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreListPojo.Record item = getItem(position);
        if (holder instanceof ViewHolderCardView) {
            ViewHolderCardView headerViewHolder = (ViewHolderCardView) holder;
            headerViewHolder.cardName.setText(item.getTitle());
            // The label comes from the adapter field, not the record, so every title row shows the
            // same text.
            headerViewHolder.textLabel.setText(getRecordHead());
        } else {
            ViewHolderInnerView viewHolder = ((ViewHolderInnerView) holder);
            // Header rows get a grey background and column captions instead of values. The
            // columnName view is not written here.
            if (item.isDefaultRow()) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_background1));
                // TextUtils.isEmpty rejects null before equals runs, so a record without an
                // identifier falls through to the calls/bookings/productivity captions.
                if (!TextUtils.isEmpty(item.getIdentifier()) && item.getIdentifier().equals("Calls Data")) {
                    viewHolder.calltextview.setText(context.getString(R.string.cre));
                    viewHolder.bookingTextView.setText(context.getString(R.string.employee));
                    viewHolder.prodTextView.setText(context.getString(R.string.total));
                } else {
                    viewHolder.calltextview.setText(context.getString(R.string.calls));
                    viewHolder.bookingTextView.setText(context.getString(R.string.bookings));
                    viewHolder.prodTextView.setText(context.getString(R.string.productivity));
                }

                // Font and size are set in both the header and record branches because both kinds
                // share one holder type. Without this, a recycled view would keep the style of the
                // other kind, for example semi-bold 12sp on a record row.
                viewHolder.calltextview.setCustomFont(context, context.getString(R.string.semiBold));
                viewHolder.bookingTextView.setCustomFont(context, context.getString(R.string.semiBold));
                viewHolder.prodTextView.setCustomFont(context, context.getString(R.string.semiBold));

                viewHolder.calltextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize12sp));
                viewHolder.bookingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize12sp));
                viewHolder.prodTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize12sp));
            } else {
                // "Calls Data" records fill the columns with the cre, employee and total counts,
                // which line up with the captions used by "Calls Data" header rows.
                if (!TextUtils.isEmpty(item.getIdentifier()) && item.getIdentifier().equals("Calls Data")) {
                    viewHolder.columnName.setText(item.getRow_head());
                    viewHolder.calltextview.setText(item.getCount_cre());
                    viewHolder.bookingTextView.setText(item.getCount_employee());
                    viewHolder.prodTextView.setText(item.getCount_total());
                    // The listener is cleared because a recycled view may still hold a click
                    // listener from an earlier record row that had a user id.
                    viewHolder.llLayout.setOnClickListener(null);
                } else if (!TextUtils.isEmpty(item.getIdentifier()) && item.getIdentifier().equals("On Ground CRE")) {
                    viewHolder.prodTextView.setText("");
                    viewHolder.columnName.setText(item.getRow_head());
                    viewHolder.calltextview.setText("");
                    viewHolder.bookingTextView.setText(item.getCount());
                    viewHolder.llLayout.setOnClickListener(null);
                } else {
                    viewHolder.columnName.setText(item.getRow_head());
                    viewHolder.calltextview.setText(item.getCount_calls());
                    viewHolder.bookingTextView.setText(item.getCount_bookings());

                    // A null productivity is written as empty text rather than left as is, so a
                    // recycled row does not keep a previous value.
                    if (item.getProductivity() != null) {
                        viewHolder.prodTextView.setText(item.getProductivity());
                    } else {
                        viewHolder.prodTextView.setText("");
                    }

                    if (item.getUser_id() != null) {
                        // The id is copied into a final local so the listener sends the id this
                        // row was bound with, even after the holder is rebound.
                        final String userId = item.getUser_id();
                        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onItemClick.onClick(userId);
                            }
                        });
                    } else {
                        viewHolder.llLayout.setOnClickListener(null);
                    }
                }
                // Record rows use the regular font at 14sp, in contrast to the semi-bold 12sp of
                // header rows.
                viewHolder.calltextview.setCustomFont(context, context.getString(R.string.regular));
                viewHolder.bookingTextView.setCustomFont(context, context.getString(R.string.regular));
                viewHolder.prodTextView.setCustomFont(context, context.getString(R.string.regular));

                viewHolder.calltextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize14sp));
                viewHolder.bookingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize14sp));
                viewHolder.prodTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize14sp));
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so the title wins. For example, a record with title "Sales" and
        // isDefaultRow true returns TITLE_ROW, and binding treats it as a title row.
        CreListPojo.Record item = getItem(position);
        if (!TextUtils.isEmpty(item.getTitle())) {
            return TITLE_ROW;
        } else if (item.isDefaultRow()) {
            return DEFAULT_ROW;
        } else {
            return RECORD_ROW;
        }
    }

    /**
     * Holder for title rows. It binds only the title and label views.
     */
    class ViewHolderCardView extends RecyclerView.ViewHolder {

        public TextView cardName;
        public TextView textLabel;

        public ViewHolderCardView(View view) {
            super(view);
            this.cardName = view.findViewById(R.id.cardName);
            this.textLabel = view.findViewById(R.id.textLabel);
        }
    }

    /**
     * Holder shared by header and record rows. llLayout is the tap target for record rows.
     */
    class ViewHolderInnerView extends RecyclerView.ViewHolder {

        public CustomTextView columnName, calltextview, bookingTextView, prodTextView;
        public LinearLayout llLayout;

        public ViewHolderInnerView(View view) {
            super(view);
            this.columnName = view.findViewById(R.id.tv_text);
            this.calltextview = (CustomTextView) view.findViewById(R.id.tv_call);
            this.bookingTextView = view.findViewById(R.id.tv_booking);
            this.prodTextView = view.findViewById(R.id.tv_pro);
            this.llLayout = view.findViewById(R.id.ll_mre_data);
        }
    }

    /**
     * Receives the user id of the tapped record row. It is not called for rows whose user id is
     * null.
     */
    public interface OnItemClick {
        void onClick(String userId);
    }
}
