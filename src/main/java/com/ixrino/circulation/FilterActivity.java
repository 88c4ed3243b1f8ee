package com.ixrino.circulation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Filter of the Unsold Entry list. Each row opens GeneralFilterActivity for its filter name, and
 * the codes picked there are kept. Submit returns "data", a query fragment such as
 * "&agency=A1,A2&edition=E1" that SoldUnsoldFragment appends to get-transactions; with nothing
 * picked it is empty, which clears the filter.
 */
public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Titles GeneralFilterActivity knows, and the query key of each, by row.
     */
    private static final String[] FILTER_NAMES = {"Agent", "Centre", "Publication", "Edition"};
    private static final String[] FILTER_KEYS = {"agency", "centre", "publication", "edition"};
    private final TextView[] filterRows = new TextView[4];
    private final String[] codes = {"", "", "", ""};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Filter");
        filterRows[0] = findViewById(R.id.agentFilter);
        filterRows[1] = findViewById(R.id.centreFilter);
        filterRows[2] = findViewById(R.id.publicationFilter);
        filterRows[3] = findViewById(R.id.editionFilter);
        for (TextView row : filterRows) {
            row.setOnClickListener(this);
        }
        findViewById(R.id.cancelButton).setOnClickListener(this);
        findViewById(R.id.submitButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < filterRows.length; i++) {
            if (v == filterRows[i]) {
                // The request code is the row number plus one.
                startActivityForResult(new Intent(this, GeneralFilterActivity.class).putExtra("filter_name", FILTER_NAMES[i]), i + 1);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                return;
            }
        }
        if (v.getId() == R.id.submitButton) {
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].length() > 0) {
                    query.append("&").append(FILTER_KEYS[i]).append("=").append(codes[i]);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra("data", query.toString()));
        }
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode >= 1 && requestCode <= codes.length) {
            int row = requestCode - 1;
            codes[row] = data.getStringExtra("data_code");
            String names = data.getStringExtra("data");
            filterRows[row].setText(names.length() > 0 ? FILTER_NAMES[row] + ": " + names : FILTER_NAMES[row]);
        }
    }
}
