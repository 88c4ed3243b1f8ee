/*
 * Shows a lead dashboard as a flat recycler list and keeps the state that shapes its single server
 * query. On creation it asks for the allowed tables. That reply's pre-selected tables become the
 * "&table=" part of the query and trigger the first data request. Every later refresh goes through
 * getDashBoardData, which rebuilds the URL from the shared fields filter, selectedType, tableName
 * and selection, so the period radios, productivity spinner, table dialog, filter screen and clear
 * action each change a field and call it. Replies arrive in getJsonFromServer, which routes on
 * apiName and flattens grouped data with mergeAllData before handing it to the adapter.
 */
package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.CREFilterActivity;
import com.ixrino.circulation.OtherUserProfileActivity;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.NewMreDashBoardInnerRecyclerViewAdapter;
import com.ixrino.circulation.adapter.TableListCreAdapter;
import com.ixrino.circulation.interfaces.TableSelectionCREListener;
import com.ixrino.circulation.pojo.BaseFilterPojo;
import com.ixrino.circulation.pojo.CreListPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.Mapping;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.TablePojo;
import com.ixrino.circulation.pojo.UserType;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class MreDashBoardFragment extends Fragment implements MyJsonRequest.OnServerResponse, TableSelectionCREListener, NewMreDashBoardInnerRecyclerViewAdapter.OnItemClick {

    /**
     * onActivityResult checks for this request code, so it only accepts the result of the filter
     * screen started from the options menu.
     */
    public static final int REQUEST_CODE = 1;
    private RecyclerView loadMoreListView;
    private NewMreDashBoardInnerRecyclerViewAdapter mreDashBoardListAdapter;
    private Spinner spinnerProd;
    private View rootView;
    /**
     * These range values are only carried to the filter screen and back; no request built here
     * reads them.
     */
    private float maxProdRange, minProdRange;
    /**
     * Selection state of the filter screen, handed to it on each open, replaced from its result
     * and emptied by the clear action.
     */
    private HashMap<String, ArrayList<BaseFilterPojo>> selectedMap = new HashMap<>();
    private String loginResponse;
    private LoginPojo loginPojo;
    private RadioGroup groupCre;
    private RadioButton ftdRadio, mtdRadio, ytdRadio;
    private TableListCreAdapter tableListAdapter;
    private ArrayList<CreListPojo.Data> dashBoardArrayList = new ArrayList<>();
    private PrefManager prefManager;
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter, dateFormatter1;
    private String selectedDate = "";
    private String selectedPublication;
    /**
     * day, month and year are taken once in onCreateView and are the date the picker opens on,
     * with month zero-based as Calendar gives it. type is the parsed user type, and it decides
     * whether the productivity filter shows.
     */
    private int day, month, year, type;
    private ArrayList<PublicationScheme> selectedArrayList;
    private ArrayList<Scheme> selectedSchemeArrayList;
    private ArrayList<UserType.AddedUserType> selectedAddedUserType;
    /**
     * Spinner position. Position 0 adds no productivity_parameter to the query, and any other
     * position is sent as its index, e.g. 2 gives "&productivity_parameter=2".
     */
    private int selection;
    /**
     * Query string returned by the filter screen. An empty value makes getDashBoardData start its
     * own "?group=" query instead.
     */
    String filter = "";
    /**
     * Sent as the group parameter: "today", "mtd" or "ytd", matching the checked radio.
     */
    private String selectedType = "today";
    private TablePojo pojo;
    /**
     * Working table selection. It starts as the server's pre-selected list and is changed in place
     * by onSelected and onUnSelect while the table dialog is open.
     */
    private ArrayList<Mapping> initialDashBoardTables = new ArrayList<>();
    private ArrayList<Mapping> selectedTablesArraylist = new ArrayList<>();
    /**
     * Every allowed table, offered as choices in the table dialog.
     */
    private ArrayList<Mapping> dashboardTableArrayList = new ArrayList<>();
    private TextView cardNameTextView;
    private String selectedPublicationCode;
    private CreListPojo creListPojo;
    /**
     * "&table=" parameters appended to every data request. It stays empty until the allowed-tables
     * reply arrives or the table dialog's OK is pressed.
     */
    private String tableName = "";
    private boolean isToshowProdFilter = false;
    private LinearLayout tableLayout;
    private String selectedUser = "",selectedScheme="",giftStatus;
    private String selectedUserId = "";
    private String selectedSchemeCode = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cre_dashboard_layout, container, false);
        loadMoreListView = rootView.findViewById(R.id.dashBoardList);
        spinnerProd = rootView.findViewById(R.id.autoprod);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        loadMoreListView.setLayoutManager(layoutManager);
        Calendar newCalendar = Calendar.getInstance();
        // The date parts below are read in the device zone, as the formatters use.
        newCalendar.setTimeZone(TimeZone.getDefault());
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormatter1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        groupCre = rootView.findViewById(R.id.radio_group_cre);
        ftdRadio = rootView.findViewById(R.id.radio_button_ftd);
        mtdRadio = rootView.findViewById(R.id.radio_button_mtd);
        ytdRadio = rootView.findViewById(R.id.radio_button_ytd);

        day = newCalendar.get(Calendar.DAY_OF_MONTH);
        month = newCalendar.get(Calendar.MONTH);
        year = newCalendar.get(Calendar.YEAR);
        prefManager = new PrefManager(getActivity());
        // The stored login response is JSON, and only its user type is used here.
        loginResponse = prefManager.getLoginResponse();
        loginPojo = new Gson().fromJson(loginResponse, LoginPojo.class);
        type = CommonMethods.getUserType(loginPojo.getUser_type());
        Log.d("type now", "" + type);
        mreDashBoardListAdapter = new NewMreDashBoardInnerRecyclerViewAdapter(getActivity(), this);
        loadMoreListView.setAdapter(mreDashBoardListAdapter);

        selectedType = "today";
        // FTD is checked before the listener below is attached, so this default choice sends no
        // request; the first load comes from the allowed-tables reply.
        ftdRadio.setChecked(true);

        // Each radio stores its period and refetches with the current filter, tables and
        // productivity choice. Any id other than MTD or FTD counts as YTD.
        groupCre.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_mtd) {
                    selectedType = "mtd";
                    getDashBoardData(filter, selectedType, tableName);
                } else if (checkedId == R.id.radio_button_ftd) {
                    selectedType = "today";
                    getDashBoardData(filter, selectedType, tableName);
                } else {
                    selectedType = "ytd";
                    getDashBoardData(filter, selectedType, tableName);
                }
            }
        });

        // Starts the load chain: the reply sets tableName and then requests the dashboard data.
        getAllowedTable();

        // The productivity filter is only offered to user types below 7
        if (type < 7) {
            spinnerProd.setVisibility(View.VISIBLE);
            isToshowProdFilter = true;
            ((TextView) rootView.findViewById(R.id.tv_label)).setVisibility(View.VISIBLE);
        } else {
            isToshowProdFilter = false;
            ((TextView) rootView.findViewById(R.id.tv_label)).setVisibility(View.GONE);
            spinnerProd.setVisibility(View.GONE);
        }
        ArrayAdapter<String> prodSpinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.prod_paramter));
        prodSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProd.setAdapter(prodSpinnerArrayAdapter);
        // selection lives as long as this fragment instance, so a recreated view shows the last
        // position again.
        spinnerProd.setSelection(selection);

        spinnerProd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android spinners also report their starting position once laid out, so this can
                // send a request before the allowed-tables reply has set tableName.
                selection = position;
                Log.d("selection", "" + selection);
                getDashBoardData(filter, selectedType, tableName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Needed for onCreateOptionsMenu to be called and add the filter, table and clear items.
        setHasOptionsMenu(true);
        return rootView;
    }


    /**
     * Both URL arguments are the same bare URL, which is the apiName the reply handler tests to
     * load the table lists.
     */
    public void getAllowedTable() {
        String eventsUrls = "https://circulation.example/api/dashboard/allowed-lead-tables/";
        String finalEventsUrl2 = "https://circulation.example/api/dashboard/allowed-lead-tables/";
        new MyJsonRequest(getActivity(), this).getJsonFromServer(eventsUrls, finalEventsUrl2, true, false);
    }

    /**
     * Example: with an empty filterQuery, groupType "mtd", tables "&table=3&table=5" and spinner
     * position 2 with the filter shown, the URL is
     * ".../lead-dashboard-data/?group=mtd&table=3&table=5&productivity_parameter=2".
     */
    public void getDashBoardData(String filterQuery, String groupType, String tables) {
        Log.d("selectedType ", groupType);
        String eventsUrls;
        if (filterQuery.isEmpty()) {
            eventsUrls = "https://circulation.example/api/dashboard/lead-dashboard-data/?group=" + groupType + tables;
        } else {
            // A non-empty filterQuery is joined straight after the slash and followed by "&group",
            // so it has to begin its own query, e.g. "?x=1" gives
            // ".../lead-dashboard-data/?x=1&group=today".
            eventsUrls = "https://circulation.example/api/dashboard/lead-dashboard-data/" + filterQuery + "&group=" + groupType + tables;
        }
        // The productivity parameter is skipped for user types without the spinner, even if
        // selection holds a value.
        if (isToshowProdFilter && selection != 0)
            eventsUrls = eventsUrls + "&productivity_parameter=" + selection;
        Log.d("url", eventsUrls);
        // The reply handler routes on apiName equal to this bare URL, while the full query travels
        // only in eventsUrls.
        String finalEventsUrl2 = "https://circulation.example/api/dashboard/lead-dashboard-data/";
        new MyJsonRequest(getActivity(), this).getJsonFromServer(finalEventsUrl2, eventsUrls, true, false);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.dashboard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Current filter state goes out as extras so the filter screen can show it. The lists
            // are added only when non-empty, and the result returns to onActivityResult under
            // REQUEST_CODE.
            case R.id.action_Filter: {
                Intent intent = new Intent(getActivity(), CREFilterActivity.class);
                intent.putExtra("selectedMap", selectedMap);
                intent.putExtra("selectedDate", selectedDate);
                intent.putExtra("maxProdRange", maxProdRange);
                intent.putExtra("minProdRange", minProdRange);
                intent.putExtra("name", selectedPublication);
                intent.putExtra("code", selectedPublicationCode);
                intent.putExtra("giftStatus", giftStatus);
                if (selectedArrayList != null && selectedArrayList.size() > 0)
                    intent.putExtra("selectedArrayList", selectedArrayList);

                intent.putExtra("selectedScheme", selectedScheme);
                intent.putExtra("selectedUser", selectedUser);
                intent.putExtra("selectedSchemeCode", selectedSchemeCode);
                intent.putExtra("selectedUserId", selectedUserId);

                if (selectedSchemeArrayList != null && selectedSchemeArrayList.size() > 0) {
                    intent.putExtra("selectedSchemeArrayList", selectedSchemeArrayList);

                }

                if (selectedAddedUserType != null && selectedAddedUserType.size() > 0) {
                    intent.putExtra("selectedAddedUserType", selectedAddedUserType);

                }

                startActivityForResult(intent, REQUEST_CODE);
                return true;
            }

            case R.id.action_table: {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater1 = getActivity().getLayoutInflater();
                View dialogView = inflater1.inflate(R.layout.custom_table_dialog_layout, null);
                dialog.setView(dialogView);
                dialog.setTitle("Select Table");

                ListView listView = (ListView) dialogView.findViewById(R.id.listView);
                Button okButton = (Button) dialogView.findViewById(R.id.button2);
                // The adapter reports ticks through onSelected and onUnSelect, which edit
                // initialDashBoardTables directly. Closing the dialog without OK keeps those edits
                // in the list, but tableName and the shown data stay as they were until the next
                // OK.
                tableListAdapter = new TableListCreAdapter(getActivity(), dashboardTableArrayList, initialDashBoardTables, this);
                listView.setAdapter(tableListAdapter);
                final AlertDialog alert = dialog.create();

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds the table parameters from the working selection, e.g. ids "3"
                        // and "5" give "&table=3&table=5". An empty selection gives "", so no
                        // table parameter is sent.
                        StringBuilder stringBuilderS = new StringBuilder();
                        for (int i = 0; i < initialDashBoardTables.size(); i++) {
                            stringBuilderS.append("&table=");
                            stringBuilderS.append(initialDashBoardTables.get(i).getId());
                        }

                        tableName = stringBuilderS.toString();
                        getDashBoardData(filter, selectedType, tableName);
                        alert.dismiss();
                    }
                });
                alert.show();
                return true;

            }

            // Resets every filter field and the productivity choice, but keeps the period and
            // tableName, then refetches with only those.
            case R.id.clear_Filter: {
                dashBoardArrayList = new ArrayList<>();
                selectedMap.clear();
                selectedDate = "";
                filter = "";
                selection = 0;
                selectedPublicationCode = "";
                selectedPublication = "";
                selectedArrayList = new ArrayList<>();
                selectedSchemeArrayList = new ArrayList<>();
                selectedAddedUserType = new ArrayList<>();
                selectedUserId = "";
                selectedScheme = "";
                giftStatus = "";
                selectedSchemeCode = "";
                selectedUser = "";
                // If the spinner was on another position, its listener may send one more request
                // besides the explicit one below.
                spinnerProd.setSelection(0);
                getDashBoardData(filter, selectedType, tableName);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flattens the groups into adapter rows. Each group gives a title row, then a default row
     * unless it is "On Ground CRE", then its records tagged with the group name. For example, a
     * group "A" with two records gives four rows, while "On Ground CRE" with two records gives
     * three.
     */
    private ArrayList<CreListPojo.Record> mergeAllData(ArrayList<CreListPojo.Data> dashboardlistData) {
        ArrayList<CreListPojo.Record> recordArrayList = new ArrayList<>();
        for (CreListPojo.Data dashboardList : dashboardlistData) {
            CreListPojo item = new CreListPojo();

            // Record is an inner class and needs an enclosing CreListPojo instance, so a fresh one
            // is made per group to create the extra rows.
            CreListPojo.Record poj = item.new Record();

            String identifier = dashboardList.getName();
            poj.setTitle(identifier);
            recordArrayList.add(poj);

            // The name test ignores case here, while the "Others" test below uses a case-sensitive
            // contains.
            if (!identifier.equalsIgnoreCase("On Ground CRE")) {
                CreListPojo.Record poj1 = item.new Record();
                poj1.setDefaultRow(true);
                poj1.setIdentifier(identifier);
                recordArrayList.add(poj1);
            }

            for (CreListPojo.Record record : dashboardList.getRecord()) {
                record.setIdentifier(identifier);
                // In any group whose name contains "Others", records whose count_calls is exactly
                // "0" are dropped, while other groups keep every record.
                if (identifier.contains("Others")) {
                    if (!record.getCount_calls().equals("0"))
                        recordArrayList.add(record);
                } else
                    recordArrayList.add(record);
            }
        }
        return recordArrayList;
    }

    @Override
    public void getJsonFromServer(boolean isSuccessful, String apiName, JSONObject jsonObject, String hitApi) {
        if (isSuccessful) {
            if (apiName.equalsIgnoreCase("https://circulation.example/api/dashboard/lead-dashboard-data/")) {
                Gson gson = new Gson();
                creListPojo = gson.fromJson(jsonObject.toString(), CreListPojo.class);
                if (creListPojo.isSuccess()) {
                    // When the reply has no record head, the adapter keeps whatever head it was
                    // given before.
                    if (creListPojo.getRecord_head() != null) {
                        String recordHead = creListPojo.getRecord_head();
                        mreDashBoardListAdapter.setRecordHead(recordHead);
                    }
                    ArrayList<CreListPojo.Record> recordArrayList = mergeAllData(creListPojo.getData());
                    // The merged rows replace the adapter's whole list on each successful reply.
                    mreDashBoardListAdapter.submitList(recordArrayList);
                }
            } else if (apiName.equalsIgnoreCase("https://circulation.example/api/dashboard/allowed-lead-tables/")) {
                Gson gson = new Gson();
                pojo = gson.fromJson(jsonObject.toString(), TablePojo.class);
                if (pojo.isSuccess()) {
                    // The working selection becomes the reply's own pre-selected list object,
                    // which the table dialog callbacks later edit.
                    initialDashBoardTables = pojo.getPre_selected();
                    dashboardTableArrayList = pojo.getData();
                    selectedTablesArraylist.addAll(initialDashBoardTables);
                    StringBuilder stringBuilderS = new StringBuilder();
                    for (Mapping alreadySelectedTables : initialDashBoardTables) {
                        stringBuilderS.append("&table=");
                        stringBuilderS.append(alreadySelectedTables.getId());
                    }
                    tableName = stringBuilderS.toString();
                    // First dashboard load, sent only once the pre-selected tables are known.
                    getDashBoardData(filter, selectedType, tableName);
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccessful, String apiName, String jsonObject, String hitApi) {

    }

    /**
     * Builds a date-only dialog whose OK sends a single dashboard request with the picked date,
     * keeping the current period and tables.
     */
    public void showFilterDialog(final Context mContext) {
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View v1 = inflater.inflate(R.layout.date_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(v1);

        final EditText userInput = v1.findViewById(R.id.editTextDialogUserInput);

        // Tapping the field opens a date picker, and the chosen date is written to both the text
        // and the tag.
        userInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        // The field shows dates as dd/MM/yyyy; its tag keeps the yyyy-MM-dd form
                        // that the dashboard query takes.
                        userInput.setText(dateFormatter1.format(newDate.getTime()));
                        userInput.setTag(dateFormatter.format(newDate.getTime()));
                    }

                }, year, day, month);
                // Sets the picker to the year, month and day read in onCreateView, so it opens on
                // the date the view was created.
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                datePickerDialog.show();
            }
        });

        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The picked date is the query's "date", as the filter screen's date
                                // becomes, for this one request; no pick sends no filter. The
                                // filter field is left unchanged, so later refreshes do not use
                                // it.
                                getDashBoardData(userInput.getTag() == null ? "" : "?date=" + userInput.getTag(), selectedType, tableName);

                            }
                        }
                )
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                );

        AlertDialog alertD = builder.create();
        alertD.show();
    }

    /**
     * Takes the filter screen's result and stores every returned value in the fields that the next
     * filter-screen opening sends back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            filter = data.getStringExtra("data");
            // The filter screen's "selected_date" key is renamed to the "date" key the query uses,
            // e.g. "?selected_date=X" becomes "?date=X". replace renames every occurrence.
            if (filter.contains("selected_date"))
                filter = filter.replace("selected_date", "date");
            selectedMap = (HashMap<String, ArrayList<BaseFilterPojo>>) data.getSerializableExtra("selectedMap");
            selectedDate = data.getStringExtra("selectedDate");
            minProdRange = data.getFloatExtra("minProdRange", 0);
            maxProdRange = data.getFloatExtra("maxProdRange", 0);
            selectedPublication = data.getStringExtra("name");
            giftStatus = data.getStringExtra("giftStatus");
            selectedScheme = data.getStringExtra("selectedScheme");
            selectedUser = data.getStringExtra("selectedUser");
            selectedSchemeCode = data.getStringExtra("selectedSchemeCode");
            selectedUserId = data.getStringExtra("selectedUserId");
            selectedPublicationCode = data.getStringExtra("code");
            // Each list is replaced only when its extra is present. Otherwise the earlier list is
            // kept.
            if (data.hasExtra("selectedArrayList"))
                selectedArrayList = data.getParcelableArrayListExtra("selectedArrayList");

            if (data.hasExtra("selectedSchemeArrayList"))
                selectedSchemeArrayList = data.getParcelableArrayListExtra("selectedSchemeArrayList");

            if (data.hasExtra("selectedAddedUserType"))
                selectedAddedUserType = data.getParcelableArrayListExtra("selectedAddedUserType");

            // Refetches with the new filter, keeping the current period, tables and productivity
            // choice.
            getDashBoardData(filter, selectedType, tableName);
        }
    }

    /**
     * Adds a ticked table unless one with the same id, compared ignoring case, is already
     * selected, so repeated ticks leave no duplicates.
     */
    @Override
    public void onSelected(Mapping mapping) {
        boolean isFound = false;
        if (!initialDashBoardTables.isEmpty()) {
            for (Mapping table : initialDashBoardTables) {
                if (table.getId().equalsIgnoreCase(mapping.getId())) {
                    isFound = true;
                    break;
                }
            }
        }
        if (!isFound) {
            initialDashBoardTables.add(mapping);
        }
        Log.e("Final List", "" + initialDashBoardTables.size());
    }

    @Override
    public void onUnSelect(Mapping mapping) {
        boolean isFound = false;
        int position = 0;
        for (Mapping table : initialDashBoardTables) {
            if (table.getId().equalsIgnoreCase(mapping.getId())) {
                isFound = true;
                break;
            }
            position++;
        }

        if (isFound) {
            Log.d("length", "" + initialDashBoardTables.size());
            initialDashBoardTables.remove(position);
            Log.d("length 1", "" + initialDashBoardTables.size());
        }

        Log.e("Final List", "" + initialDashBoardTables.size());
    }

    @Override
    public void onClick(String id) {
        Intent intent=new Intent(getActivity(), OtherUserProfileActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
