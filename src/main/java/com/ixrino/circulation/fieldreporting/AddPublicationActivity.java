/*
 * Offers a spinner of publication names supplied by the caller, plus a count field, and hands the
 * choice back as an activity result. onCreate reads the names from the "publications" extra, adds
 * a prompt at the top of the spinner, and sets up the submit handler. On submit both inputs are
 * checked; if they pass, the result holds "publication", "publication_count" and "position", and
 * the screen closes with RESULT_OK.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AllowedPublicationPojo;

import java.util.ArrayList;

public class AddPublicationActivity extends AppCompatActivity {
    private Spinner publicationSpinner;
    private ArrayList<String> publicationsArraylist;
    private String[] publicationArray;
    private AllowedPublicationPojo allowedPublicationPojo;
    private EditText countEditText;
    private Button submitButton;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_publication_layout);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myToolbar.setTitle("Add Publication");
        // The caller must put this extra on the launching intent; the "position" returned later is
        // an index into this list.
        publicationsArraylist = getIntent().getStringArrayListExtra("publications");
        publicationSpinner = findViewById(R.id.publicationSpinner);
        countEditText = findViewById(R.id.countEditText);
        submitButton = findViewById(R.id.submitButton);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the prompt, and an empty list leaves the spinner without an adapter,
                // which reports -1, so no real publication has been chosen.
                if (publicationSpinner.getSelectedItemPosition() < 1) {
                    Toast.makeText(AddPublicationActivity.this, "Please select publication.", Toast.LENGTH_SHORT).show();
                } else if (countEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(AddPublicationActivity.this, "Please input valid count.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("publication", publicationSpinner.getSelectedItem().toString());
                    // The untrimmed text is what the caller receives.
                    intent.putExtra("publication_count", countEditText.getText().toString());
                    // The spinner is offset by one for the prompt, so this gives the list index:
                    // list [P, Q] with Q chosen at position 2 yields 1.
                    intent.putExtra("position", publicationSpinner.getSelectedItemPosition() - 1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // An empty list skips adapter setup, leaving the spinner empty and the first submit check
        // always failing.
        if (publicationsArraylist.size() > 0) {
            // One more slot than the list, with the prompt at 0 and list item i - 1 at slot i.
            publicationArray = new String[publicationsArraylist.size() + 1];
            for (int i = 0; i < publicationsArraylist.size() + 1; i++) {
                if (i == 0) {
                    publicationArray[0] = "Select Publication..";
                } else publicationArray[i] = publicationsArraylist.get(i - 1);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, publicationArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            publicationSpinner.setAdapter(adapter);
            // A lone publication is chosen up front so only the count remains to enter.
            if (publicationsArraylist.size() == 1) {
                publicationSpinner.setSelection(1);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar navigation icon maps to android.R.id.home because the toolbar is the support
        // action bar. Finishing here leaves the caller with RESULT_CANCELED.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
