/*
 * Shows a list of Paymentmode entries as radio buttons in a RecyclerView and keeps one of them
 * selected. The selection is stored in two places: the selected flag on each model item, and the
 * adapter fields lastSelectedPosition and lastCheckedRadio. Binding reads the flag, while clicks
 * update both places and report to OnRadioClick. Each row's pay button looks at the currently
 * selected mode, not its own row. It calls onPayButtonClick when that mode's identifier contains
 * Config.ONLINE or Config.CARD, and otherwise shows a short-lived error. updatedCheckedStatus and
 * clearTheSelection let callers move or reset the selection and rebind every row.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.ItemOnlinePaymodeBinding;
import com.ixrino.circulation.pojo.Paymentmode;
import com.ixrino.circulation.utils.Config;

import java.util.ArrayList;

public class PayModeAdapter extends RecyclerView.Adapter<PayModeAdapter.ViewHolder> {
    /**
     * Index into paymentModeArrayList of the selected mode, or -1 when nothing is selected. The
     * pay button reads it to find which mode to pay with.
     */
    public int lastSelectedPosition = -1;
    private ArrayList<Paymentmode> paymentModeArrayList;
    /**
     * Scratch reference overwritten on each bind. The listeners look items up by position instead,
     * so they do not depend on its value.
     */
    private Paymentmode paymentmode;
    private Context context;
    /**
     * A view reference, not a position. Because RecyclerView recycles views, it may later belong
     * to a row showing another item.
     */
    private RadioButton lastCheckedRadio;
    private OnRadioClick onRadioClick;
    private boolean isToShow;

    /**
     * The list is kept by reference, so selected flags set here change the caller's Paymentmode
     * objects.
     */
    public PayModeAdapter(Context context, ArrayList<Paymentmode> paymentModeArrayList, OnRadioClick onRadioClick) {
        this.paymentModeArrayList = paymentModeArrayList;
        this.context = context;
        this.onRadioClick = onRadioClick;
    }

    @NonNull
    @Override
    public PayModeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOnlinePaymodeBinding itemOnlinePaymodeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_online_paymode, parent, false);
        return new ViewHolder(itemOnlinePaymodeBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        paymentmode = paymentModeArrayList.get(position);
        // The tag records the bound position so the click listener can read it back through
        // getTag.
        holder.itemRowBinding.rb.setTag(new Integer(position));

        // The "or" separator appears after the last item of a group, except on the final row.
        // Example with 4 items: if item 1 ends a group the separator shows; if item 3 ends a group
        // it stays hidden.
        if (paymentmode.isLastInGroup() && position != paymentModeArrayList.size() - 1) {
            holder.itemRowBinding.ortext.setVisibility(View.VISIBLE);
        } else {
            holder.itemRowBinding.ortext.setVisibility(View.GONE);
        }


        // A null description and an empty one are both hidden. Only non-empty text is shown.
        if (paymentmode.getDescription() == null) {
            holder.itemRowBinding.desctext.setVisibility(View.GONE);
        } else {
            if (!paymentmode.getDescription().isEmpty()) {
                holder.itemRowBinding.desctext.setText(paymentmode.getDescription());
                holder.itemRowBinding.desctext.setVisibility(View.VISIBLE);
            } else {
                holder.itemRowBinding.desctext.setVisibility(View.GONE);
            }
        }
        // The pay button is hidden only when the identifier is null. Both other branches make it
        // visible.
        if (paymentmode.getIdentifier() == null) {
            holder.itemRowBinding.btPay.setVisibility(View.GONE);
        } else if (paymentmode.getIdentifier().contains(Config.ONLINE)) {
            holder.itemRowBinding.btPay.setVisibility(View.VISIBLE);
        } else {
            holder.itemRowBinding.btPay.setVisibility(View.VISIBLE);
        }

        if (paymentmode.isSelected()) {
            // Only the first selected item bound while lastCheckedRadio is null is reported to
            // onRadioButtonClick. A selected row's radio is checked on every bind.
            if (lastCheckedRadio == null) {
                lastCheckedRadio = holder.itemRowBinding.rb;
                holder.itemRowBinding.rb.setChecked(true);
                lastSelectedPosition = position;
                onRadioClick.onRadioButtonClick(paymentmode, position);
            }
            holder.itemRowBinding.rb.setChecked(true);
            // Points at the selected row bound most recently, so the next click on another radio
            // unchecks that view.
            lastCheckedRadio = holder.itemRowBinding.rb;
        } else {
            // Rows that are not selected are unchecked explicitly, because a recycled radio may
            // still be checked from another item.
            holder.itemRowBinding.rb.setChecked(false);
        }
        holder.itemRowBinding.rb.setText(paymentmode.getName());
        holder.itemRowBinding.rb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = (Integer) holder.itemRowBinding.rb.getTag();
                // When the radio is checked, the previous radio view and its model flag are
                // cleared before this row becomes the selection. Example: clicking row 2 after row
                // 0 sets item 0 false, item 2 true and lastSelectedPosition to 2.
                if (holder.itemRowBinding.rb.isChecked()) {
                    if (lastCheckedRadio != null) {
                        lastCheckedRadio.setChecked(false);
                        if (lastSelectedPosition > -1)
                            paymentModeArrayList.get(lastSelectedPosition).setSelected(false);
                    }
                    lastCheckedRadio = holder.itemRowBinding.rb;
                    lastCheckedRadio.setChecked(true);
                    lastSelectedPosition = pos;
                    paymentModeArrayList.get(pos).setSelected(true);
                } else {
                    lastCheckedRadio = holder.itemRowBinding.rb;
                }
                // Called on every click, even when the clicked row was already selected.
                onRadioClick.onRadioButtonClick(paymentModeArrayList.get(pos), pos);

            }
        });
        holder.itemRowBinding.btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is this row's bind position, while the item passed is the selected one.
                // Example: item 1 is selected with an identifier containing Config.ONLINE, and the
                // button on row 3 is tapped; the call is onPayButtonClick(3, item 1).
                if (lastSelectedPosition > -1 && paymentModeArrayList.get(lastSelectedPosition).getIdentifier() != null && paymentModeArrayList.get(lastSelectedPosition).getIdentifier().contains(Config.ONLINE)) {
                    onRadioClick.onPayButtonClick(position, paymentModeArrayList.get(lastSelectedPosition));
                    holder.itemRowBinding.errorText.setVisibility(View.GONE);
                } else if (lastSelectedPosition > -1 && paymentModeArrayList.get(lastSelectedPosition).getIdentifier() != null && paymentModeArrayList.get(lastSelectedPosition).getIdentifier().contains(Config.CARD)) {
                    onRadioClick.onPayButtonClick(position, paymentModeArrayList.get(lastSelectedPosition));
                    holder.itemRowBinding.errorText.setVisibility(View.GONE);
                } else {
                    // Shown when nothing is selected, or when the selected identifier is null or
                    // matches neither ONLINE nor CARD. The same view hides itself after 3000 ms.
                    holder.itemRowBinding.errorText.setVisibility(View.VISIBLE);
                    holder.itemRowBinding.errorText.setText("Please select payment option");
                    holder.itemRowBinding.errorText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.itemRowBinding.errorText.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }
        });


    }

    /**
     * Does nothing when nextChecked is -1, and currentChecked must be a valid index.
     * lastSelectedPosition moves to nextChecked.
     */
    public void updatedCheckedStatus(int currentChecked, int nextChecked) {
        if (nextChecked > -1) {
            paymentModeArrayList.get(currentChecked).setSelected(false);
            paymentModeArrayList.get(nextChecked).setSelected(true);
            lastSelectedPosition = nextChecked;
            // Rebinds every row so the radios match the moved flags.
            notifyDataSetChanged();
        }
    }

    /**
     * The model flags are cleared and lastSelectedPosition is reset to -1; lastCheckedRadio keeps
     * its value.
     */
    public void clearTheSelection() {
        for (Paymentmode paymentmode : paymentModeArrayList) {
            paymentmode.setSelected(false);
        }
        lastSelectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentModeArrayList.size();
    }

    /**
     * onRadioButtonClick fires on user clicks and also when bind finds a selected item while
     * lastCheckedRadio is still null.
     */
    public interface OnRadioClick {
        void onRadioButtonClick(Paymentmode paymentItem,
                                int pos);

        void onPayButtonClick(int pos,
                              Paymentmode paymentItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemOnlinePaymodeBinding itemRowBinding;

        public ViewHolder(ItemOnlinePaymodeBinding itemRowBinding) {
            super(itemRowBinding.getRoot());
            this.itemRowBinding = itemRowBinding;
        }
    }
}
