// Stand-in for ChipCloud 3 (not served here), written for this project.
package eu.fiskur.chipcloud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds labelled chips to a FlexboxLayout. Tapping a chip checks or unchecks it (multi mode); its
 * close mark removes it and reports the removal to the ChipDeletedListener.
 */
public class ChipCloud {

    /** How tapping chips checks them: multi lets any number be checked at once. */
    public enum SelectMode {
        /**
         * This stub declares only multi, while the library's SelectMode also offers single,
         * required and none.
         */
        multi
    }

    private final Context context;
    private final FlexboxLayout layout;
    private final ChipCloudConfig config;
    private final List<View> chips = new ArrayList<>();
    private ChipDeletedListener deleteListener;

    public ChipCloud(Context context, FlexboxLayout layout, ChipCloudConfig config) {
        this.context = context;
        this.layout = layout;
        this.config = config;
    }

    public void setDeleteListener(ChipDeletedListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /** Adds a chip showing label after the others. */
    public void addChip(String label) {
        float dp = context.getResources().getDisplayMetrics().density;
        final LinearLayout chip = new LinearLayout(context);
        chip.setGravity(Gravity.CENTER_VERTICAL);
        chip.setPadding((int) (12 * dp), (int) (6 * dp), (int) (8 * dp), (int) (6 * dp));
        final GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * dp);
        chip.setBackground(background);
        final TextView text = new TextView(context);
        text.setText(label);
        chip.addView(text);
        showChecked(chip, background, text, false);
        chip.setOnClickListener(v -> showChecked(chip, background, text, !chip.isSelected()));
        if (config.showClose) {
            TextView close = new TextView(context);
            close.setText("  \u2715");
            close.setTextColor(config.closeColor);
            close.setOnClickListener(v -> remove(chip, label));
            chip.addView(close);
        }
        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
        layout.addView(chip, params);
        chips.add(chip);
    }

    private void showChecked(View chip, GradientDrawable background, TextView text, boolean checked) {
        chip.setSelected(checked);
        background.setColor(checked ? config.checkedChipColor : config.uncheckedChipColor);
        text.setTextColor(checked ? config.checkedTextColor : config.uncheckedTextColor);
    }

    private void remove(final View chip, final String label) {
        if (!chip.isEnabled()) {
            return;
        }
        chip.setEnabled(false);
        chip.animate().alpha(0f).setDuration(config.closeTransitionMillis).withEndAction(() -> {
            int index = chips.indexOf(chip);
            chips.remove(chip);
            layout.removeView(chip);
            if (deleteListener != null) {
                deleteListener.chipDeleted(index, label);
            }
        });
    }
}
