/*
 * Lets the user choose a date range, areas and a status for the follow-up listing, then returns
 * them both as one query string and as the raw selections. onCreate fills the fields from the
 * launching intent's extras, and the toggle listener shows one of the two date blocks. Date fields
 * open a picker when tapped. apply builds the result intent and finishes with RESULT_OK, while
 * cancel and the toolbar's home button finish without setting a result.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.FollowUpListFilterLayoutBinding;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.utils.AreaFilter;
import com.ixrino.circulation.utils.CommonMethods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filter of the follow-up tabs (MreLeadFollowUpFragment, request 2): the days the follow-ups were
 * booked (startDate, endDate) or, as the toggle picks, the days they are due (taskstartDate,
 * taskendDate); the user's areas (see AreaFilter, kept in selectedMap); and their status
 * (statusValue: "" the pending ones, as the unfiltered tabs show, "completed", or "all"). It answers
 * urlToAppend, the query both tabs add to followup-listing, with every selection under the keys the
 * fragment reads back and hands in again next time.
 */
public class FollowUpListFilterActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private FollowUpListFilterLayoutBinding binding;
    /**
     * Keeps the area selection across the screen; its query is appended after the other
     * parameters, and its map is returned as selectedMap.
     */
    private AreaFilter areas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.follow_up_list_filter_layout);
        binding.toolbar.setNavigationIcon(R.drawable.back);
        binding.toolbar.setTitle(R.string.followup_filter_title);
        setSupportActionBar(binding.toolbar);

        Intent in = getIntent();
        binding.startDateEditText.setText(in.getStringExtra("startDate"));
        binding.endDateEditText.setText(in.getStringExtra("endDate"));
        binding.taskStartDateEditText.setText(in.getStringExtra("taskstartDate"));
        binding.taskEndDateEditText.setText(in.getStringExtra("taskendDate"));
        // Any status other than "all" or "completed", including null or "", checks the
        // not-completed button.
        String status = in.getStringExtra("statusValue");
        ("all".equals(status) ? binding.allRadioButton : "completed".equals(status) ? binding.completedRadioButton
                : binding.notCompletedRadioButton).setChecked(true);
        areas = new AreaFilter(this, (HashMap<String, ArrayList<BaseFilterPojo>>) in.getSerializableExtra("selectedMap"));
        // The listener is registered before the toggle is checked below, so that change can set
        // which date block is visible.
        binding.toggle.setOnCheckedChangeListener(this);
        // The due-date range is picked when either task date is non-empty; for example, a lone
        // taskendDate still selects taskDate.
        boolean due = binding.taskStartDateEditText.getText().length() > 0 || binding.taskEndDateEditText.getText().length() > 0;
        binding.toggle.check(due ? R.id.taskDate : R.id.addedDate);

        for (EditText date : new EditText[]{binding.startDateEditText, binding.endDateEditText, binding.taskStartDateEditText,
                binding.taskEndDateEditText}) {
            // Not focusable, so a tap reaches onClick instead of placing a cursor, and the text is
            // set only through the picker.
            date.setFocusable(false);
            date.setOnClickListener(this);
        }
        binding.applyButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.llAddedDate.setVisibility(checkedId == R.id.addedDate ? View.VISIBLE : View.GONE);
        binding.llTaskDate.setVisibility(checkedId == R.id.taskDate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.applyButton) {
            apply();
        } else if (v == binding.cancelButton) {
            finish();
        } else {
            // Only the four date fields and the two buttons use this listener, so any other view
            // here is a date field.
            CommonMethods.datePicker(this, (EditText) v).show();
        }
    }

    /**
     * Returning "" for the hidden range drops it from the query and clears it in the returned
     * extras.
     */
    private static String text(EditText editText, boolean shown) {
        return shown ? editText.getText().toString() : "";
    }

    private void apply() {
        String status = binding.allRadioButton.isChecked() ? "all" : binding.completedRadioButton.isChecked() ? "completed" : "";
        // Only the range the toggle shows applies.
        boolean due = binding.taskDate.isChecked();
        // Example: added range shown, start "a", end empty, status completed gives
        // "&start_date=a&status=completed" before the area part.
        String[][] query = {{"start_date", text(binding.startDateEditText, !due)}, {"end_date", text(binding.endDateEditText, !due)},
                {"follow_up_start_date", text(binding.taskStartDateEditText, due)}, {"follow_up_end_date", text(binding.taskEndDateEditText, due)},
                {"status", status}};
        StringBuilder url = new StringBuilder();
        for (String[] pair : query) {
            // Empty values are skipped, so the not-completed status ("") adds no status parameter.
            if (!pair[1].isEmpty())
                url.append('&').append(pair[0]).append('=').append(pair[1]);
        }
        url.append(areas.query());
        Intent data = new Intent();
        // The tabs put the query straight after "?" or their own "&".
        data.putExtra("urlToAppend", url.length() == 0 ? "" : url.substring(1));
        data.putExtra("selectedMap", areas.getSelectedMap());
        // Dates are taken from the query array, so the hidden range comes back empty, and the next
        // launch picks the toggle from the task dates alone.
        data.putExtra("startDate", query[0][1]);
        data.putExtra("endDate", query[1][1]);
        data.putExtra("taskstartDate", query[2][1]);
        data.putExtra("taskendDate", query[3][1]);
        data.putExtra("statusValue", status);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set on the toolbar arrives as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
