// Stand-in for ChipLayout (not served here), written for this project.
package com.libaml.android.view.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips followed by a text field that suggests the adapter's items (android:hint is its hint).
 * Choosing a suggestion adds a chip with its text and reports the choice by its position in the
 * adapter as it was set (not in the filtered suggestions); tapping a chip removes it and reports it.
 */
public class ChipLayout extends FlexboxLayout {

    /** Told of each chip added or removed, with its index among the chips and its text. */
    public interface ChipItemChangeListener {
        void onChipAdded(int position, String text);

        void onChipRemoved(int position, String text);
    }

    private final AutoCompleteTextView input;
    private final List<View> chips = new ArrayList<>();
    private final List<Object> offered = new ArrayList<>();
    private ChipItemChangeListener changeListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private final float dp = getResources().getDisplayMetrics().density;

    public ChipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        setAlignItems(AlignItems.CENTER);
        input = new AutoCompleteTextView(context);
        input.setThreshold(1);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        input.setHint(a.getText(0));
        a.recycle();
        input.setOnItemClickListener(this::suggestionChosen);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setFlexGrow(1f);
        params.setMinWidth((int) (120 * dp));
        addView(input, params);
    }

    public void setOnChipItemChangeListener(ChipItemChangeListener listener) {
        changeListener = listener;
    }

    /** Items to suggest; positions reported to the item click listener are in this adapter. */
    public void setAdapter(ArrayAdapter<?> adapter) {
        offered.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            offered.add(adapter.getItem(i));
        }
        input.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Takes every chip away without reporting them. */
    public void removeAllChips() {
        for (View chip : chips) {
            removeView(chip);
        }
        chips.clear();
    }

    private void suggestionChosen(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        int index = offered.indexOf(item);
        addChip(String.valueOf(item));
        input.setText("");
        if (itemClickListener != null) itemClickListener.onItemClick(parent, view, index < 0 ? position : index, id);
    }

    private void addChip(final String text) {
        final TextView chip = new TextView(getContext());
        chip.setText(text + "  \u2715");
        chip.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        chip.setBackgroundColor(Color.LTGRAY);
        chip.setOnClickListener(v -> {
            int index = chips.indexOf(chip);
            chips.remove(chip);
            removeView(chip);
            if (changeListener != null) changeListener.onChipRemoved(index, text);
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
        addView(chip, chips.size(), params);
        chips.add(chip);
        if (changeListener != null) changeListener.onChipAdded(chips.size() - 1, text);
    }
}
