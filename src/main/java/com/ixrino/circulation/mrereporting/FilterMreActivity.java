/*
 * Sets up the report filter screen. It hides the soft keyboard on entry and records today's day,
 * month and year in the device zone. It also prepares a yyyy-MM-dd formatter and looks up the four
 * selector rows, two date fields, four summary text views and the cancel and apply buttons. It
 * registers this activity as the click listener for the selectors, date fields and buttons. Codes
 * for agents, centres, publications and editions start as empty strings.
 */
package com.ixrino.circulation.mrereporting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrino.circulation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class FilterMreActivity extends AppCompatActivity implements View.OnClickListener
{
    private CheckedTextView buText;
    private CheckedTextView locationText;
    private CheckedTextView cityText;
    private CheckedTextView editionText;
    private EditText startDateEditText;
    private EditText endDateEditText;

    private TextView selectedAgents;
    private TextView selectedCentres;
    private TextView selectedPublications;
    private TextView selectedEditions;

    private Button cancelButton;
    private Button applyButton;

    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;

    private int day;
    private int month;
    private int year;

    private String selectedFiltersCode;
    /**
     * Starting at "" means reading a code before any selection gives an empty string rather than
     * null.
     */
    private String selectedAgentsCode = "";
    private String selectedCentresCode= "";
    private String selectedPublicationsCode= "";
    private String selectedEditionsCode= "";

    /**
     * One distinct value per selector kind, from 1 to 4.
     */
    private static final int AGENT_REQUEST_CODE=1;
    private static final int CENTRE_REQUEST_CODE=2;
    private static final int PUBLICATION_REQUEST_CODE=3;
    private static final int EDITION_REQUEST_CODE=4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden when the screen first opens, even though two EditTexts are on
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.filter_mre_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Filters");

        Calendar newCalendar = Calendar.getInstance();
        // day, month and year are read in the device zone. month is zero-based, as in Calendar.
        newCalendar.setTimeZone(TimeZone.getDefault());
        // Locale.US keeps the formatted digits and separators independent of the device language.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // Because month is zero-based, January is 0; DatePickerDialog's constructor also takes a
        // zero-based month.
        month = newCalendar.get(Calendar.MONTH);
        year = newCalendar.get(Calendar.YEAR);


        buText = findViewById(R.id.buText);
        locationText = findViewById(R.id.locationText);
        cityText = findViewById(R.id.cityText);
        editionText = findViewById(R.id.editionText);

        startDateEditText = findViewById(R.id.startDateEditText);
        endDateEditText = findViewById(R.id.endDateEditText);

        // The date fields, selectors and buttons all share this activity's onClick, which tells
        // them apart by view id.
        startDateEditText.setOnClickListener(this);
        endDateEditText.setOnClickListener(this);

        selectedAgents = findViewById(R.id.selectedAgents);
        selectedCentres = findViewById(R.id.selectedCentres);
        selectedPublications = findViewById(R.id.selectedPublications);
        selectedEditions = findViewById(R.id.selectedEditions);


        buText.setOnClickListener(this);
        locationText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        editionText.setOnClickListener(this);

        cancelButton = findViewById(R.id.cancelButton);
        applyButton = findViewById(R.id.applyButton);
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

        }
    }
}
