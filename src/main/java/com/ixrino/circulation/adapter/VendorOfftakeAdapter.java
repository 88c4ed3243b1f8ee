/*
 * Shows vendors in a RecyclerView where each record row lets the user edit offtake and unsold
 * counts and a remark, writing every change straight into the VendorDetails objects held in the
 * adapter's list. Position 0 is always rendered as a fixed title row, and the KmStickyListener
 * methods let a sticky header with the same labels stay pinned while rows scroll. Each bind of a
 * record row attaches a text watcher, an editor-action listener and a focus listener per field;
 * these check that unsold stays at or below offtake, recompute Nps and Line on the item, mark it
 * updated and report through OnChange. The caller fills the list with submitList and reads the
 * edited items back through getVendorDetails.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.VendorOfftakePojo;
import com.ixrino.circulation.stickyHeader.KmStickyListener;
import com.ixrino.circulation.utils.CustomEditText;
import com.ixrino.circulation.utils.CustomTextView;
import com.ixrino.circulation.utils.CustomWatcher;

import java.util.ArrayList;

/**
 * Doubles as the sticky-header source: the header callbacks below reuse the same list and the
 * item_header layout that the title row uses.
 */
public class VendorOfftakeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KmStickyListener {

    /**
     * Kept for inflating, dialogs, toasts, colours and the input method service; it and the
     * inflater are only set when the constructor gets a non-null context.
     */
    private Context context;

    private LayoutInflater inflater;

    public static final int TITLE_ROW = 0;
    /**
     * Only items of this type get data bound in onBindViewHolder; other types that land in a row
     * holder are left showing whatever the recycled view last held.
     */
    public static final int RECORD_ROW = 1;
    public static final int HEADER = 2;

    /**
     * Receives edits (flag 1 for offtake, 2 for unsold in the shown calls) and the adapter
     * position of a row that gains focus or opens the remark dialog.
     */
    private OnChange onChange;

    /**
     * Holds the very list passed to submitList, so holders edit the caller's VendorDetails objects
     * in place.
     */
    private ArrayList<VendorOfftakePojo.VendorDetails> vendorDetails = new ArrayList<>();


    /**
     * Returns the live list, including every in-place edit made by the row listeners, so a caller
     * can pick out items whose updated flag is set.
     */
    public ArrayList<VendorOfftakePojo.VendorDetails> getVendorDetails() {
        return vendorDetails;
    }

    /**
     * Replaces the list reference and rebinds every row, which also rebuilds all watchers and
     * listeners from scratch.
     */
    public void submitList(ArrayList<VendorOfftakePojo.VendorDetails> pagedList) {
        this.vendorDetails = pagedList;
        notifyDataSetChanged();
    }

    public VendorOfftakeAdapter(Context context, OnChange onChange) {
        this.onChange = onChange;

        if (context != null) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }


    /**
     * A view type of TITLE_ROW gets the header layout; every other type, RECORD_ROW or anything
     * else, gets an editable offtake row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TITLE_ROW) {
            View v1 = inflater.inflate(R.layout.item_header, null);
            return new HeaderViewHolder(v1);
        } else {
            View v = inflater.inflate(R.layout.mre_row_offtake, null);
            return new OfftakeViewHolder(v);
        }
    }

    /**
     * Record rows alternate the vendor-name background by even and odd position; a header holder
     * always binds from item 0, whose content is ignored since the labels are fixed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof OfftakeViewHolder) {
            OfftakeViewHolder itemHolder = (OfftakeViewHolder) holder;
            // getType is compared against the int constant, so the row is only filled when its
            // stored type is exactly RECORD_ROW.
            if (getItem(position).getType() == RECORD_ROW) {
                if (position % 2 == 0) {
                    itemHolder.vendorName.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_white_rectangle_small));
                } else {
                    itemHolder.vendorName.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_grey_rectangle_small));
                }
                itemHolder.bindData(getItem(position));

            }
        }else{
            HeaderViewHolder itemHolder = (HeaderViewHolder) holder;
            itemHolder.bind(getItem(0));
        }
    }

    @Override
    public int getItemCount() {
        return vendorDetails.size();
    }

    protected VendorOfftakePojo.VendorDetails getItem(int position) {
        return vendorDetails.get(position);
    }

    /**
     * Position 0 is forced to TITLE_ROW whatever its item says; every later row uses its item's
     * own type, so a title-typed item further down also gets a header holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == TITLE_ROW)
            return TITLE_ROW;
        else
            return getItem(position).getType();
    }

    /**
     * The size is captured before clearing so notifyItemRangeRemoved reports the old count; an
     * empty list sends no notification.
     */
    public void clear() {
        if (vendorDetails != null) {
            int size = vendorDetails.size();
            if (vendorDetails.size() > 0) {
                vendorDetails.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**
     * The start position itself is checked first, so a header row returns its own index. With
     * types [0,1,1,0,1], item 4 checks 4 then 3 and returns 3, while item 2 checks 2 and 1, stops
     * before 0 and returns TITLE_ROW, which is 0.
     */
    @Override
    public Integer getHeaderPositionForItem(Integer itemPosition) {
        // Walks back to the nearest header above position 0; falls back to the title row.
        Integer headerPosition = TITLE_ROW;
        while (itemPosition > 0) {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        }
        return headerPosition;
    }

    @Override
    public Integer getHeaderLayout(Integer headerPosition) {
        return R.layout.item_header;
    }

    /**
     * Fills the pinned sticky header with the same fixed column labels as HeaderViewHolder,
     * regardless of which header position is passed.
     */
    @Override
    public void bindHeaderData(View header, Integer headerPosition) {
        CustomTextView vendorName = header.findViewById(R.id.tv_text);
        CustomTextView offTakeTextView = header.findViewById(R.id.tv_offtake);
        CustomTextView unsoldEditTextView = header.findViewById(R.id.tv_unsold);
        CustomTextView prodTextView = header.findViewById(R.id.tv_pro);
        vendorName.setText("Vendor’s Name/ID");
        offTakeTextView.setText("Off Take");
        unsoldEditTextView.setText("Unsold");
        prodTextView.setText("NPS\nSub\nLine");
    }

    /**
     * A row counts as a header when its item's type equals TITLE_ROW (0), not the HEADER constant;
     * equals is used because getType is compared as an object here.
     */
    @Override
    public Boolean isHeader(Integer itemPosition) {
        return getItem(itemPosition).getType().equals(TITLE_ROW);
    }

    /**
     * Callback from the rows to the hosting screen; both methods run on the UI thread from
     * listeners set up in bindData.
     */
    public interface OnChange {
        /**
         * Called after an item's new offtake or unsold value has been stored and its Nps and Line
         * recomputed; flag 1 comes from the offtake field and flag 2 from the unsold field.
         */
        void onUpdate(VendorOfftakePojo.VendorDetails item, int flag);
        /**
         * Gets the adapter position of the row the user is working in, sent when either field
         * gains focus or the remarks dialog opens.
         */
        void onViewFocus(int flag);
    }


    /**
     * Views for one editable record; because holders are recycled, bindData must detach the
     * watchers from the previous bind before attaching new ones.
     */
    public class OfftakeViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView vendorName;
        public CustomEditText offTakeTextView;
        public CustomEditText unsoldEditText;
        public CustomTextView prodTextView;
        public LinearLayout llLayout;

        public OfftakeViewHolder(@NonNull View itemView) {
            super(itemView);

            vendorName = itemView.findViewById(R.id.tv_text);
            offTakeTextView = itemView.findViewById(R.id.tv_offtake);
            unsoldEditText = itemView.findViewById(R.id.tv_unsold);
            prodTextView = itemView.findViewById(R.id.tv_pro);
            llLayout = itemView.findViewById(R.id.ll_mre_data);
        }

        /**
         * Every listener created here closes over singleItem and these views, so a recycled holder
         * only acts on the item from its latest bind.
         */
        void bindData(VendorOfftakePojo.VendorDetails item) {
            vendorName.setText(item.getVendor_name() + "(" + item.getCode() + ")");
            unsoldEditText.setFocusable(true);
            offTakeTextView.setFocusable(true);
            prodTextView.setFocusable(false);

            // Taken from the holder's current adapter position rather than from the item
            // parameter; all listeners below read and write this object.
            final VendorOfftakePojo.VendorDetails singleItem = getItem(getAdapterPosition());

            // Opens a remark dialog; the dialog is not cancelable, so only the OK or Cancel
            // buttons close it.
            vendorName.setOnClickListener(view -> {
                LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptsView = li.inflate(R.layout.editext_alert_dialog, null);
                AlertDialog alert = new AlertDialog.Builder(context).create();

                alert.setTitle("Enter remarks");
                alert.setCancelable(false);
                final EditText etComments = (EditText) promptsView.findViewById(R.id.etComments);

                // Pre-fills an existing remark and puts the cursor after its last character.
                if (!TextUtils.isEmpty(singleItem.getData().getRemark())) {
                    etComments.setText(singleItem.getData().getRemark());
                    etComments.setSelection(singleItem.getData().getRemark().length());
                }

                // Reports this row as the focused one before the dialog shows.
                onChange.onViewFocus(getAdapterPosition());
                alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank entry leaves the stored remark unchanged, so OK with an empty
                        // box cannot erase a remark; only non-empty text sets it and marks the
                        // item updated.
                        if (!etComments.getText().toString().isEmpty()) {
                            singleItem.getData().setRemark(etComments.getText().toString());
                            singleItem.setUpdated(true);
                        }

                    }
                });

                // Cancel discards the typed text; the item is not touched.
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                alert.dismiss();
                            }
                        });

                alert.setView(promptsView);
                alert.show();
            });

            // The field is only refilled when the passed-in item and the item at the adapter
            // position report equal new offtake values; in the usual case they are the same
            // object, so the stored value is shown.
            if (item.getData().getNewOffTake() == singleItem.getData().getNewOffTake())
                offTakeTextView.setText(singleItem.getData().getNewOffTake() + "");

            if (item.getData().getNewUnsold() == singleItem.getData().getNewUnsold())
                unsoldEditText.setText(singleItem.getData().getNewUnsold() + "");

            // Nps is recomputed from the current new offtake and unsold before display, so the
            // summary reflects in-place edits even after rebinding.
            singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
            prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));

            // The watcher from the previous bind is kept in the view's tag; removing it stops an
            // old watcher from writing into another item after recycling.
            CustomWatcher existingWatcher1 = (CustomWatcher) offTakeTextView.getTag();
            if (existingWatcher1 != null) {
                offTakeTextView.removeTextChangedListener(existingWatcher1);
            }

            // Live update while typing; it only acts for the last row in the list, so other rows
            // commit their value on the DONE/NEXT action or on focus loss.
            final CustomWatcher watcher = new CustomWatcher() {

                // Reset to empty on every bind because a fresh watcher is created each time.
                private String mLastTextValue = "";

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);

                    if (getAdapterPosition() == vendorDetails.size() - 1) {
                        if (offTakeTextView.hasFocus()) {
                            // Applies only non-empty text that differs from the original offtake
                            // and is at least the new unsold. With unsold 5, typing "3" is ignored
                            // while "12" is stored. Text that overflows int parses to 0 here, and
                            // the catch below then stores 0 and writes "0".
                            if (!offTakeTextView.getText().toString().isEmpty() && singleItem.getData().getOfftake() != parseOrZero(offTakeTextView.getText().toString())
                                    && parseOrZero(offTakeTextView.getText().toString()) >= singleItem.getData().getNewUnsold()) {
                                try {
                                    singleItem.getData().setNewOffTake(Integer.parseInt(offTakeTextView.getText().toString()));
                                } catch (NumberFormatException e) {
                                    singleItem.getData().setNewOffTake(0);
                                    offTakeTextView.setText("0");
                                }
                                singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
                                singleItem.getData().setLine_nps(singleItem.getData().getSub(), singleItem.getData().getNewUnsold(), singleItem.getData().getNewOffTake());
                                prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));
                                singleItem.setUpdated(true);
                                onChange.onUpdate(singleItem, 1);
                                changeTextColor(offTakeTextView, singleItem.getData().getNewOffTake(), singleItem.getData().getAvg_offtake());
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips blank text and text equal to the last value seen; otherwise it
                    // remembers the text and moves the cursor to the end, which keeps the caret
                    // there after programmatic setText calls.
                    super.afterTextChanged(s);
                    String newText = s.toString().trim();

                    if (newText.isEmpty())
                        return;

                    if (newText.equals(mLastTextValue)) {
                        return;
                    }
                    mLastTextValue = offTakeTextView.getText().toString();
                    offTakeTextView.setSelection(offTakeTextView.getText().length());

                }
            };
            // Colours the shown value against the average as soon as the row is bound, before any
            // edit.
            changeTextColor(offTakeTextView, singleItem.getData().getNewOffTake(), singleItem.getData().getAvg_offtake());

            offTakeTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Both DONE and NEXT commit the value, so leaving the field with the keyboard
                    // and leaving it by focus change run the same checks.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Offtake below the current new unsold is rejected: a toast is shown and
                        // the text reverts to the last stored new offtake. With unsold 4, entering
                        // 2 puts the old value back.
                        if ((!offTakeTextView.getText().toString().isEmpty() && parseOrZero(offTakeTextView.getText().toString()) < singleItem.getData().getNewUnsold())) {
                            if (context != null)
                                Toast.makeText(context, "Unsold can't be less than offtake", Toast.LENGTH_SHORT).show();
                            offTakeTextView.setText(String.valueOf(singleItem.getData().getNewOffTake()));
                        } else {
                            // Empty text makes parseInt throw, so an empty field commits 0 and
                            // shows "0".
                            try {
                                singleItem.getData().setNewOffTake(Integer.parseInt(offTakeTextView.getText().toString()));
                            } catch (NumberFormatException e) {
                                singleItem.getData().setNewOffTake(0);
                                offTakeTextView.setText("0");
                            }
                            singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
                            singleItem.getData().setLine_nps(singleItem.getData().getSub(), singleItem.getData().getNewUnsold(), singleItem.getData().getNewOffTake());
                            prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));

                            // Only a value different from the original offtake marks the item
                            // updated and notifies; typing the original back stores it silently
                            // and leaves an earlier updated flag as it was.
                            if (singleItem.getData().getOfftake() != singleItem.getData().getNewOffTake()) {
                                singleItem.setUpdated(true);
                                onChange.onUpdate(singleItem, 1);
                                changeTextColor(offTakeTextView, singleItem.getData().getNewOffTake(), singleItem.getData().getAvg_offtake());
                            }
                        }
                    }
                    // DONE also hides the soft keyboard.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
                    }
                    // Returning false leaves the action unconsumed, so the TextView still runs its
                    // default handling, such as moving focus on NEXT, which then triggers the
                    // focus-loss commit and can send onUpdate a second time for the same value.
                    return false;

                }
            });

            offTakeTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus repeats the editor-action validation and commit, so tapping
                    // another row also saves or reverts the typed value.
                    if (!hasFocus) {
                        if ((!offTakeTextView.getText().toString().isEmpty() && parseOrZero(offTakeTextView.getText().toString()) < singleItem.getData().getNewUnsold())) {
                            if (context != null)
                                Toast.makeText(context, "Unsold can't be less than offtake", Toast.LENGTH_SHORT).show();
                            offTakeTextView.setText(String.valueOf(singleItem.getData().getNewOffTake()));
                        } else {
                            try {
                                singleItem.getData().setNewOffTake(Integer.parseInt(offTakeTextView.getText().toString()));
                            } catch (NumberFormatException e) {
                                singleItem.getData().setNewOffTake(0);
                                offTakeTextView.setText("0");
                            }
                            singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
                            singleItem.getData().setLine_nps(singleItem.getData().getSub(), singleItem.getData().getNewUnsold(), singleItem.getData().getNewOffTake());
                            prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));

                            if (singleItem.getData().getOfftake() != singleItem.getData().getNewOffTake()) {
                                singleItem.setUpdated(true);
                                onChange.onUpdate(singleItem, 1);
                                changeTextColor(offTakeTextView, singleItem.getData().getNewOffTake(), singleItem.getData().getAvg_offtake());
                            }
                        }

                    } else {
                        // A bare "0" is cleared when the field gains focus so the user can type a
                        // fresh number; if it loses focus still empty, the commit writes "0" back.
                        if (offTakeTextView.getText().toString().equals("0"))
                            offTakeTextView.setText("");
                        onChange.onViewFocus(getAdapterPosition());
                    }
                }
            });

            // Attached after the text has been set for this bind, so that setText does not reach
            // this watcher.
            offTakeTextView.addTextChangedListener(watcher);

            // Stored in the tag so the next bind of this holder can find and remove it.
            offTakeTextView.setTag(watcher);

            // Same recycling step for the unsold field: the previous watcher is removed before a
            // new one is added.
            CustomWatcher existingWatcher2 = (CustomWatcher) unsoldEditText.getTag();
            if (existingWatcher2 != null) {
                unsoldEditText.removeTextChangedListener(existingWatcher2);
            }

            // Mirrors the offtake watcher, checking the upper bound against new offtake instead of
            // the lower bound against unsold.
            final CustomWatcher watcher1 = new CustomWatcher() {
                private String mLastTextValue = "";

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Live typing only applies in the last row and only while this field has
                    // focus.
                    if (getAdapterPosition() == vendorDetails.size() - 1) {
                        if (unsoldEditText.hasFocus()) {
                            // Accepts non-empty text that differs from the original unsold and is
                            // no more than the new offtake. With offtake 10, typing "7" is stored
                            // and reported with flag 2, while "12" is ignored until commit, where
                            // it is rejected.
                            if (!unsoldEditText.getText().toString().isEmpty() && singleItem.getData().getUnsold() != parseOrZero(unsoldEditText.getText().toString())
                                    && parseOrZero(unsoldEditText.getText().toString()) <= singleItem.getData().getNewOffTake()) {
                                try {
                                    singleItem.getData().setNewUnsold(Integer.parseInt(unsoldEditText.getText().toString()));
                                } catch (NumberFormatException e) {
                                    singleItem.getData().setNewUnsold(0);
                                    unsoldEditText.setText("0");
                                }
                                singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
                                singleItem.getData().setLine_nps(singleItem.getData().getSub(), singleItem.getData().getNewUnsold(), singleItem.getData().getNewOffTake());
                                prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));
                                singleItem.setUpdated(true);
                                onChange.onUpdate(singleItem, 2);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String newText = s.toString().trim();

                    if (newText.isEmpty())
                        return;

                    if (newText.equals(mLastTextValue)) {
                        return;
                    }
                    mLastTextValue = unsoldEditText.getText().toString();
                    unsoldEditText.setSelection(unsoldEditText.getText().length());
                }
            };

            // Attached after the text was set for this bind; the tag below lets the next bind
            // remove it.
            unsoldEditText.addTextChangedListener(watcher1);

            unsoldEditText.setTag(watcher1);

            unsoldEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Unsold above the current new offtake is rejected with a toast and the
                        // text reverts to the last stored new unsold; empty text commits 0 through
                        // the catch below.
                        if ((!unsoldEditText.getText().toString().isEmpty() && parseOrZero(unsoldEditText.getText().toString()) > singleItem.getData().getNewOffTake())) {
                            if (context != null)
                                Toast.makeText(context, "Unsold can't be more than offtake", Toast.LENGTH_SHORT).show();
                            unsoldEditText.setText(String.valueOf(singleItem.getData().getNewUnsold()));
                        } else {
                            try {
                                singleItem.getData().setNewUnsold(Integer.parseInt(unsoldEditText.getText().toString()));
                            } catch (NumberFormatException e) {
                                singleItem.getData().setNewUnsold(0);
                                unsoldEditText.setText("0");
                            }
                            singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
                            singleItem.getData().setLine_nps(singleItem.getData().getSub(), singleItem.getData().getNewUnsold(), singleItem.getData().getNewOffTake());
                            prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));
                            // Unlike the offtake field, no recolouring happens here, since the
                            // colour compares offtake with the average only.
                            if (singleItem.getData().getUnsold() != singleItem.getData().getNewUnsold()) {
                                singleItem.setUpdated(true);
                                onChange.onUpdate(singleItem, 2);
                            }
                        }
                    }
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
                    }
                    return false;
                }
            });

            unsoldEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Leaving the field validates and commits exactly as the DONE/NEXT action
                    // does.
                    if (!hasFocus) {
                        if ((!unsoldEditText.getText().toString().isEmpty() && parseOrZero(unsoldEditText.getText().toString()) > singleItem.getData().getNewOffTake())) {
                            if (context != null)
                                Toast.makeText(context, "Unsold can't be more than offtake", Toast.LENGTH_SHORT).show();
                            unsoldEditText.setText(String.valueOf(singleItem.getData().getNewUnsold()));
                        } else {
                            try {
                                singleItem.getData().setNewUnsold(Integer.parseInt(unsoldEditText.getText().toString()));
                            } catch (NumberFormatException e) {
                                singleItem.getData().setNewUnsold(0);
                                unsoldEditText.setText("0");
                            }
                            singleItem.getData().setNps(singleItem.getData().getNewOffTake(), singleItem.getData().getNewUnsold());
                            singleItem.getData().setLine_nps(singleItem.getData().getSub(), singleItem.getData().getNewUnsold(), singleItem.getData().getNewOffTake());
                            prodTextView.setText(String.format("Nps:%d\nSub:%d\nLine:%d", singleItem.getData().getNps(), singleItem.getData().getSub(), singleItem.getData().getLine_nps()));
                            if (singleItem.getData().getUnsold() != singleItem.getData().getNewUnsold()) {
                                singleItem.setUpdated(true);
                                onChange.onUpdate(singleItem, 2);
                            }
                        }
                    } else {
                        // Clears a bare "0" on focus for easier entry and reports the row position
                        // to the host.
                        if (unsoldEditText.getText().toString().equals("0"))
                            unsoldEditText.setText("");
                        onChange.onViewFocus(getAdapterPosition());
                    }
                }
            });

            // The last row shows a DONE key in both fields; other rows keep whatever IME option
            // the layout or a previous bind set.
            if (getAdapterPosition() == vendorDetails.size() - 1) {
                offTakeTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                unsoldEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    }

    // Highlights values more than 20% above or below the average offtake.
    private void changeTextColor(CustomEditText editText, float value, float avg) {
        // Logs the average on every call; the colour then follows the value's position against a
        // band of 80% to 120% of it.
        Log.d("Avg", avg+" ");
        // With an average of 50, values above 60 turn dark red, values below 40 turn primary dark
        // and 40 to 60 inclusive stay black. An average of 0 makes any positive value red and 0
        // black.
        if (value > (avg * 1.2)) {
            editText.setTextColor(ContextCompat.getColor(context, R.color.dark_red1));
        } else if (value < (avg * 0.8)) {
            editText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            editText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Empty, non-numeric or out-of-range text all read as 0, so the validation checks above treat
     * such input as zero rather than throwing.
     */
    private static int parseOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The id is just the position, so it changes when rows shift and does not identify a vendor.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Title row at position 0; its labels are fixed text and match bindHeaderData so the pinned
     * header and the in-list title look the same.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView vendorName;
        public CustomTextView offTakeTextView;
        public CustomTextView unsoldEditText;
        public CustomTextView prodTextView;
        public LinearLayout llLayout;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            vendorName = itemView.findViewById(R.id.tv_text);
            offTakeTextView = itemView.findViewById(R.id.tv_offtake);
            unsoldEditText = itemView.findViewById(R.id.tv_unsold);
            prodTextView = itemView.findViewById(R.id.tv_pro);
            llLayout = itemView.findViewById(R.id.ll_mre_data);
        }

        /**
         * The item is not read; every call writes the same four labels.
         */
        public void bind(VendorOfftakePojo.VendorDetails item) {
            vendorName.setText("Vendor’s Name/ID");
            offTakeTextView.setText("Off Take");
            unsoldEditText.setText("Unsold");
            prodTextView.setText("NPS\nSub\nLine");
        }

    }
}
