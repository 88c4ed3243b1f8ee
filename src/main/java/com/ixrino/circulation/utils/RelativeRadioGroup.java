/*
 * Keeps one checked RadioButton among the group's children by tracking its id in checkedId.
 * addView hooks each RadioButton to the shared childListener. When a button is checked, the group
 * first unchecks the one recorded before, with protectFromCheckedChange set so that button's own
 * callback is ignored. Then it stores and reports the new id.
 */
package com.ixrino.circulation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose RadioButton children act as one RadioGroup: checking one unchecks the
 * one checked before, and the OnCheckedChangeListener hears of each change with the id of the
 * checked button (View.NO_ID after clearCheck).
 */
public class RelativeRadioGroup extends RelativeLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RelativeRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    /**
     * True only while uncheckCurrent is calling setChecked(false), so childListener can tell the
     * group's own unchecking from a user's.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Without this guard, unchecking the old button (whose id equals checkedId) would
            // reset checkedId to NO_ID and notify the listener in the middle of switching buttons.
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                uncheckCurrent();
                setCheckedId(buttonView.getId());
            } else if (buttonView.getId() == checkedId) {
                setCheckedId(View.NO_ID);
            }
        }
    };

    public RelativeRadioGroup(Context context) {
        super(context);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every other addView form ends here, so each RadioButton added is joined to the group.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            // A button that arrives already checked becomes the checked one, and any button
            // checked earlier is unchecked.
            if (button.isChecked()) {
                uncheckCurrent();
                setCheckedId(button.getId());
            }
            button.setOnCheckedChangeListener(childListener);
        }
        super.addView(child, index, params);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void clearCheck() {
        uncheckCurrent();
        setCheckedId(View.NO_ID);
    }

    private void uncheckCurrent() {
        // NO_ID skips the lookup; an id that is not found or is not a RadioButton leaves nothing
        // to uncheck.
        View current = checkedId == View.NO_ID ? null : findViewById(checkedId);
        if (current instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) current).setChecked(false);
            protectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        // The listener hears every call, even when the id is unchanged.
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
