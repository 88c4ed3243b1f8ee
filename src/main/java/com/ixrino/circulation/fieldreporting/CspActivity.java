/*
 * Records a CSP visit, either by completing an existing calendar task or by adding a new one.
 * onCreate reads the TYPE extra. Type 1 fills the form from the task's parcelled details and locks
 * it fully if that task is completed, while other types let the user pick a CSP from a spinner
 * loaded from the server. The allowed publications and competitions arrive through the JSON
 * callback and fill the picker lists, picker results append rows and JSON entries, and uploaded
 * document ids build up through onDocumentUpload. The check-in button wraps these arrays and
 * submitCSPVisit posts them, and the string callback closes the screen when the server reports
 * success.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.MyDialogFragment;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.pojo.AllowedCompetitionsPojo;
import com.ixrino.circulation.pojo.AllowedPublicationPojo;
import com.ixrino.circulation.pojo.CspPojo;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CspActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse, View.OnClickListener, OnDocumentUpload
{
    private LinearLayout upLoadedFilesLayout;

    private ImageView addPublicationImageView, addComptitionImageView;
    private LinearLayout publicationLayout, comptitionLayout;

    private Button uploadDocumentButton;
    private EditText cspEditText, addressET, remarksEditText;
    private Spinner cspSpinner;
    private AllowedPublicationPojo allowedPublicationPojo;
    private CspPojo cspPojo;
    /**
     * Spinner labels: index 0 is the prompt and index i is CSP i-1 as name-code, so each spinner
     * position is one ahead of its cspPojo index.
     */
    private String cspArray[];
    /**
     * taskType comes from the TYPE extra, and 1 means an existing task; taskTypeId is sent as
     * task_type_id on submit.
     */
    private int taskType, taskTypeId;
    private AllowedCompetitionsPojo allowedCompetitionsPojo;
    /**
     * The arrays collect entries from picker results and uploads. At submit time each one is
     * wrapped under a data key in its matching object before being sent as a string.
     */
    private JSONObject publicationJsonObject, competitionJsonObject, documentJsonObject;
    private JSONArray publicationJsonArray, competitionJsonArray, docIdJsonArray;
    /**
     * Names offered to the picker screens; each name is removed once it is chosen, so it cannot be
     * picked a second time.
     */
    private ArrayList<String> publicationsArrayList, competitionsArrayList;
    private Button checkInButton;
    private HashMap<String, String> params;
    /**
     * Assigned only on the type 1 path, from the CENTRE parcelable.
     */
    private MyCalenderPojo.Details details;
    /**
     * True only for a type 1 task that is not yet completed. It selects the complete-task
     * endpoint, adds task_id, and takes the CSP code from details instead of the spinner.
     */
    private boolean isPjpTask = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.csp_visit_layout);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("CSP Visit");
        // Defaults to 0 when the extra is missing, which takes the new-visit branch below.
        taskType = getIntent().getIntExtra("TYPE", 0);
        publicationsArrayList = new ArrayList<>();
        competitionsArrayList = new ArrayList<>();
        cspSpinner = (Spinner) findViewById(R.id.cspSpinner);
        cspEditText = (EditText) findViewById(R.id.cspEditText);
        addPublicationImageView = (ImageView) findViewById(R.id.addPublication);
        addComptitionImageView = (ImageView) findViewById(R.id.addCompetition);
        publicationLayout = (LinearLayout) findViewById(R.id.publicationLayout);
        comptitionLayout = (LinearLayout) findViewById(R.id.competitionLayout);
        addressET = (EditText) findViewById(R.id.addressEditText);
        remarksEditText = (EditText) findViewById(R.id.remarksEditText);
        addPublicationImageView.setOnClickListener(this);
        addComptitionImageView.setOnClickListener(this);
        checkInButton = (Button) findViewById(R.id.checkInButton);
        checkInButton.setOnClickListener(this);
        uploadDocumentButton = (Button) findViewById(R.id.uploadDocumentButton);
        uploadDocumentButton.setOnClickListener(this);
        upLoadedFilesLayout = (LinearLayout) findViewById(R.id.uploadedFilesLayout);
        docIdJsonArray = new JSONArray();
        documentJsonObject = new JSONObject();
        if (taskType == 1)
        {
            // Type 1 expects a CENTRE parcelable, and its CSP, remarks and recorded data fill the
            // form below.
            details = getIntent().getExtras().getParcelable("CENTRE");
            // A completed task gets every control disabled and fetches no publication or
            // competition lists, so the screen is view-only.
            if (details.isIs_completed())
            {
                disableAll();
                isPjpTask = false;
            } else
            {
                // An open task keeps remarks, uploads and the add buttons usable but locks the CSP
                // name and address it came with.
                isPjpTask = true;
                taskTypeId = getIntent().getExtras().getInt("task_type_id");
                cspEditText.setEnabled(false);
                addressET.setEnabled(false);
                getAllowedPublications();
                getAllowedCompetitions();
            }

            // For type 1 the CSP is fixed text, so the spinner is hidden and never filled.
            cspSpinner.setVisibility(View.GONE);
            cspEditText.setVisibility(View.VISIBLE);
            cspEditText.setText(details.getCsp().getName());
            addressET.setText(details.getCsp().getAddress());
            remarksEditText.setText(details.getRemarks());
            // Already recorded publications, competitions and documents are drawn as display rows.
            // They are not copied into the JSON arrays, so a submit sends only the entries added
            // on this screen.
            if (details.getPublication_data().size() > 0)
            {
                for (int i = 0; i < details.getPublication_data().size(); i++)
                {
                    View view = LayoutInflater.from(CspActivity.this).inflate(R.layout.publication_item, null, false);
                    TextView publicationText = view.findViewById(R.id.publicationText);
                    TextView publicationTextCount = view.findViewById(R.id.publicationCount);
                    publicationText.setText(details.getPublication_data().get(i).getPublication());
                    publicationTextCount.setText("" + details.getPublication_data().get(i).getData());
                    publicationLayout.addView(view);
                }
            }
            if (details.getCompetition_data().size() > 0)
            {
                for (int i = 0; i < details.getCompetition_data().size(); i++)
                {
                    View view = LayoutInflater.from(CspActivity.this).inflate(R.layout.publication_item, null, false);
                    TextView publicationText = view.findViewById(R.id.publicationText);
                    TextView publicationTextCount = view.findViewById(R.id.publicationCount);
                    publicationText.setText(details.getCompetition_data().get(i).getCompetition());
                    publicationTextCount.setText("" + details.getCompetition_data().get(i).getData());
                    comptitionLayout.addView(view);
                }
            }
            if (details.getDocuments_uploaded().size() > 0)
            {
                for (int i = 0; i < details.getDocuments_uploaded().size(); i++)
                {
                    View vi = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                    TextView textViewType = (TextView) vi.findViewById(R.id.documentTypeText);
                    TextView textViewName = (TextView) vi.findViewById(R.id.documentName);
                    textViewType.setText(details.getDocuments_uploaded().get(i).getDocument_type());
                    textViewName.setText(details.getDocuments_uploaded().get(i).getFile_name());
                    upLoadedFilesLayout.addView(vi);
                }
            }
        } else
        {
            // New visit: the text input for the CSP is hidden, and the spinner is filled once the
            // allowed-CSP response arrives.
            taskTypeId = getIntent().getExtras().getInt("task_type_id");
            findViewById(R.id.cspInputLayout).setVisibility(View.GONE);
            cspSpinner.setVisibility(View.VISIBLE);
            getCsp();
            getAllowedPublications();
            getAllowedCompetitions();
        }
        cspSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // Position 0 is the prompt, so position p maps to cspPojo entry p-1. For example,
                // position 2 fills in the address of CSP index 1.
                if (position > 0)
                {
                    addressET.setText(cspPojo.getCsps().get(position - 1).getAddress());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
        // These containers start empty each time the screen is created, and picker results append
        // to the two arrays.
        try
        {
            publicationJsonObject = new JSONObject();
            competitionJsonObject = new JSONObject();
            publicationJsonArray = new JSONArray();
            competitionJsonArray = new JSONArray();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The same string is passed twice, and getJsonFromServer routes each response by matching that
     * tag, so the strings here and there must stay identical.
     */
    public void getCsp()
    {
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        jsonRequest.getJsonFromServer("https://api.example/frs/api/get-allowed-csps/",
                "https://api.example/frs/api/get-allowed-csps/",
                true, false);
    }

    public void getAllowedPublications()
    {
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        jsonRequest.getJsonFromServer("https://api.example/publication/api/get-allowed-publications/",
                "https://api.example/publication/api/get-allowed-publications/",
                true, false);
    }

    public void getAllowedCompetitions()
    {
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        jsonRequest.getJsonFromServer("https://api.example/mre/api/get-allowed-competition/",
                "https://api.example/mre/api/get-allowed-competition/",
                true, false);
    }


    /**
     * Builds the form parameters and posts them. Location and address come from CommonMethods, the
     * publication and competition strings come already wrapped from the check-in handler, and null
     * strings are sent as empty.
     */
    public void submitCSPVisit(String publicationData, String competitionData)
    {
        try
        {
            // put replaces any earlier data value, so a repeated submit sends the full current id
            // list and not a nested copy.
            documentJsonObject.put("data", docIdJsonArray);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        params = new HashMap<String, String>();
        params.put("task_type_id", "" + taskTypeId);
        // task_id identifies the existing task being completed; a new visit has none.
        if (isPjpTask)
        {
            params.put("task_id", "" + details.getTask_id());
        }
        params.put("lat", "" + CommonMethods.getLat());
        params.put("lng", "" + CommonMethods.getLng());
        // Address is left out entirely when none is known, while lat and lng are always sent.
        if (CommonMethods.getAddress() != null)
        {
            params.put("address", CommonMethods.getAddress());
        }
        params.put("remarks", remarksEditText.getText().toString());
        if (publicationData == null)
        {
            params.put("publication_data", "");
        } else
        {
            params.put("publication_data", publicationData);
        }
        if (competitionData == null)
        {
            params.put("competition_data", "");
        } else
        {
            params.put("competition_data", competitionData);
        }
        if (!isPjpTask)
        {
            // Subtracting one converts the spinner position to a cspPojo index. The check-in
            // handler refuses positions below 1 before calling here, so the index is never -1.
            params.put("csp", cspPojo.getCsps().get(cspSpinner.getSelectedItemPosition() - 1).getCode());
        } else
        {
            params.put("csp", details.getCsp().getCode());
        }
        params.put("documents_uploaded", documentJsonObject.toString());
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        // Open existing tasks go to complete-task and everything else to add-new-task. These tags
        // must match the ones checked in the string callback.
        if (isPjpTask)
        {
            jsonRequest.postRequest("https://api.example/frs/api/complete-task/",
                    "https://api.example/frs/api/complete-task/",
                    true, params, "");
        } else
        {
            jsonRequest.postRequest("https://api.example/frs/api/add-new-task/",
                    "https://api.example/frs/api/add-new-task/",
                    true, params, "");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's back icon reports as the home item and closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers add nothing. Request 101 is the publication picker and 102 the
        // competition picker, matching startActivityForResult in onClick.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 101)
            {
                View v = LayoutInflater.from(CspActivity.this).inflate(R.layout.publication_item, null, false);
                TextView publicationText = v.findViewById(R.id.publicationText);
                TextView publicationTextCount = v.findViewById(R.id.publicationCount);
                publicationText.setText(data.getStringExtra("publication"));
                publicationTextCount.setText(data.getStringExtra("publication_count"));
                publicationLayout.addView(v);
                // The picker returns the index of the chosen name within the list it was given.
                // Removing that index keeps the name from being offered again.
                publicationsArrayList.remove(data.getExtras().getInt("position"));
                try
                {
                    JSONObject object = new JSONObject();
                    object.put("publication", data.getStringExtra("publication"));
                    object.put("data", data.getStringExtra("publication_count"));
                    // Putting at length() appends. Publication entries store the name and count
                    // strings exactly as the picker returned them.
                    publicationJsonArray.put(publicationJsonArray.length(), object);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (requestCode == 102)
            {
                View v = LayoutInflater.from(CspActivity.this).inflate(R.layout.publication_item, null, false);
                TextView publicationText = v.findViewById(R.id.publicationText);
                TextView publicationTextCount = v.findViewById(R.id.publicationCount);
                publicationText.setText(data.getStringExtra("competitions"));
                publicationTextCount.setText(data.getStringExtra("competitions_count"));
                comptitionLayout.addView(v);
                int position = data.getExtras().getInt("position");
                // remove returns the removed name, which is then used to look up the competition's
                // id.
                String competitionName = competitionsArrayList.remove(position);
                try
                {
                    // The picker list shrinks as items are added, so find the competition by name
                    int competitionIndex = position;
                    for (int j = 0; j < allowedCompetitionsPojo.getCompetitions().size(); j++)
                    {
                        if (Objects.equals(competitionName, allowedCompetitionsPojo.getCompetitions().get(j).getCompetition_name()))
                        {
                            // If no name matches, competitionIndex keeps the picker position as a
                            // fallback.
                            competitionIndex = j;
                            break;
                        }
                    }
                    JSONObject object = new JSONObject();
                    // Unlike publications, competitions are sent by server id and not by name.
                    object.put("competition_id", allowedCompetitionsPojo.getCompetitions().get(competitionIndex).getId());
                    object.put("data", data.getStringExtra("competitions_count"));
                    competitionJsonArray.put(competitionJsonArray.length(), object);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        }

    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, JSONObject response, String volleyError)
    {
        // Failed fetches are ignored here, so a picker list simply stays empty and its add button
        // shows the "none available" toast.
        if (success)
        {
            if (TAG.equalsIgnoreCase("https://api.example/frs/api/get-allowed-csps/"))
            {
                Gson gson = new Gson();
                cspPojo = gson.fromJson(response.toString(), CspPojo.class);
                if (cspPojo.getCsps().size() > 0)
                {
                    // One extra slot holds the prompt. For example, 2 CSPs give 3 labels: the
                    // prompt, then name-code for each.
                    cspArray = new String[cspPojo.getCsps().size() + 1];
                    for (int i = 0; i < cspPojo.getCsps().size() + 1; i++)
                    {
                        if (i == 0)
                        {
                            cspArray[0] = "Select CSP..";
                        } else
                        {
                            cspArray[i] = cspPojo.getCsps().get(i - 1).getName() + "-" + cspPojo.getCsps().get(i - 1).getCode();
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cspArray);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cspSpinner.setAdapter(adapter);
                    // With a single CSP it is preselected at position 1, so the user does not have
                    // to pick it.
                    if (cspPojo.getCsps().size() == 1)
                    {
                        cspSpinner.setSelection(1);
                    }
                }
            } else if (TAG.equalsIgnoreCase("https://api.example/publication/api/get-allowed-publications/"))
            {
                Gson gson = new Gson();
                allowedPublicationPojo = gson.fromJson(response.toString(), AllowedPublicationPojo.class);
                // Names are appended in server order, which is also the order used by the
                // competition name lookup.
                for (int i = 0; i < allowedPublicationPojo.getPublications().size(); i++)
                {
                    publicationsArrayList.add(allowedPublicationPojo.getPublications().get(i).getPublication());
                }
            } else if (TAG.equalsIgnoreCase("https://api.example/mre/api/get-allowed-competition/"))
            {
                Gson gson = new Gson();
                allowedCompetitionsPojo = gson.fromJson(response.toString(), AllowedCompetitionsPojo.class);
                for (int i = 0; i < allowedCompetitionsPojo.getCompetitions().size(); i++)
                {
                    competitionsArrayList.add(allowedCompetitionsPojo.getCompetitions().get(i).getCompetition_name());
                }
            }

        }
    }

    /**
     * Handles the two post endpoints. Each parses success and msg, shows msg, and closes the
     * screen only when success is true. Any failure reported to this callback shows the generic
     * error toast whatever its tag.
     */
    @Override
    public void getJsonFromServer(boolean success, String TAG, String response, String error)
    {
        if (success)
        {
            if (TAG.equalsIgnoreCase("https://api.example/frs/api/add-new-task/"))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success"))
                    {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                    {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            } else if (TAG.equalsIgnoreCase("https://api.example/frs/api/complete-task/"))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success"))
                    {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                    {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        } else
        {
            Toast.makeText(this, "Error occurred in submitting task, Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.addPublication:
                // The picker opens only while names remain. The list is empty until the
                // allowed-publications response arrives and shrinks as names are chosen.
                if (publicationsArrayList.size() > 0)
                {
                    Intent intent = new Intent(CspActivity.this, AddPublicationActivity.class);
                    intent.putStringArrayListExtra("publications", publicationsArrayList);
                    startActivityForResult(intent, 101);
                } else
                {
                    Toast.makeText(this, "No Publications Available to Add.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.addCompetition:
                if (competitionsArrayList.size() > 0)
                {
                    Intent intent = new Intent(CspActivity.this, AddComptitionActivity.class);
                    intent.putStringArrayListExtra("competitions", competitionsArrayList);
                    startActivityForResult(intent, 102);
                } else
                {
                    Toast.makeText(this, "No Competitions Available to Add.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.uploadDocumentButton:
                MyDialogFragment dialogFragment = new MyDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.checkInButton:
                try
                {
                    // Wrapping on every press replaces the earlier data value, so each object
                    // holds the arrays as they stand now.
                    publicationJsonObject.put("data", publicationJsonArray);
                    competitionJsonObject.put("data", competitionJsonArray);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Logs the final payloads at error level so they show in the log on every
                // check-in.
                Log.e("final Publication", publicationJsonObject.toString());
                Log.e("final Competition", competitionJsonObject.toString());

                // New visits need a selected CSP, and type 2 also needs non-blank remarks, while
                // open existing tasks submit without checks. For example, type 2 with the spinner
                // still at position 0 shows the CSP message and never checks remarks.
                if (!isPjpTask)
                {
                    if (cspSpinner.getSelectedItemPosition() < 1)
                    {
                        Toast.makeText(this, "Please select a CSP.", Toast.LENGTH_SHORT).show();
                    } else if (taskType == 2)
                    {
                        if (remarksEditText.getText().toString().trim().length() < 1)
                        {
                            Toast.makeText(this, "Please enter remarks.", Toast.LENGTH_SHORT).show();
                        } else
                        {
                            submitCSPVisit(publicationJsonObject.toString(), competitionJsonObject.toString());
                        }
                    } else
                    {
                        submitCSPVisit(publicationJsonObject.toString(), competitionJsonObject.toString());
                    }
                } else
                {
                    submitCSPVisit(publicationJsonObject.toString(), competitionJsonObject.toString());
                }
                break;
        }
    }

    @Override
    public void onDocumentUpload(String filePath, String documentId, String documentType)
    {
        Log.e("uploaded file", "Document uploaded -- " + filePath + "---" + documentId + "--" + documentType);
        // Copied into finals so the anonymous Runnable can capture them.
        final String file = filePath;
        final String docId = documentId;
        final String doctype = documentType;
        // View changes are posted to the UI thread. The id is appended there too, so it is sent as
        // documents_uploaded on the next submit.
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                Toast.makeText(CspActivity.this, "Document uploaded ---" + file + "---" + docId, Toast.LENGTH_SHORT).show();
                View v = getLayoutInflater().inflate(R.layout.uploaded_file_item, null, false);
                TextView textViewType = (TextView) v.findViewById(R.id.documentTypeText);
                TextView textViewName = (TextView) v.findViewById(R.id.documentName);
                textViewType.setText(doctype);
                textViewName.setText(file);
                upLoadedFilesLayout.addView(v);
                docIdJsonArray.put(docId);
            }
        });
    }

    /**
     * Locks every input and turns the check-in button into a grey Completed label. onCreate calls
     * this for tasks already marked completed.
     */
    public void disableAll()
    {
        cspEditText.setEnabled(false);
        cspSpinner.setEnabled(false);
        addressET.setEnabled(false);
        addPublicationImageView.setEnabled(false);
        addComptitionImageView.setEnabled(false);
        remarksEditText.setEnabled(false);
        uploadDocumentButton.setEnabled(false);
        checkInButton.setEnabled(false);
        checkInButton.setBackgroundColor(Color.GRAY);
        checkInButton.setText("Completed");
    }
}
