/*
 * Shows the follow-up dashboard for a chosen date and table, and lets the user change both from
 * the options menu. getDetail sends the request. getJsonFromServer turns the reply into at most
 * two cards, CI and CRI, for FollowUpDashBoardAdapter, and keeps the reply's table mapping.
 * selectedDate, selectedFilters and the day, month and year fields are shared by the date dialog,
 * the table dialog and the callbacks, so each new request reuses whatever was picked last. The
 * first load, sent from onCreateView, asks with no date and no table.
 */
package com.ixrino.circulation.mrereporting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.TableCreAdapter;
import com.ixrino.circulation.interfaces.TableSelectionListener;
import com.ixrino.circulation.pojo.FollowUpCreListPojo;
import com.ixrino.circulation.pojo.FollowUpPojo;
import com.ixrino.circulation.pojo.Mapping;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class FollowUpReportFragment extends Fragment implements MyJsonRequest.OnServerResponse, TableSelectionListener {

    private static final String FOLLOW_UP_DASHBOARD = "https://circulation.example/mre/api/followup-dashboard/";
    private View rootView;
    /**
     * Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device language.
     */
    private SimpleDateFormat dateFormatter1;
    private DatePickerDialog datePickerDialog;
    /**
     * Last date picked, as yyyy-MM-dd; it is empty until a pick and it survives clearing filters.
     */
    private String selectedDate = "";
    /**
     * Date shown when the picker opens; month is 0-based as in Calendar.
     */
    private int day, month, year;
    /**
     * Id of the selected table from the mapping; set by onSelected and overwritten by each
     * successful reply.
     */
    private String selectedFilters = "";
    private RecyclerView loadMoreListView;
    private ArrayList<FollowUpCreListPojo> creArrayList = new ArrayList<>();
    private FollowUpPojo followUpPojo;
    /**
     * Table choices from the last reply, listed by the table dialog.
     */
    private ArrayList<Mapping> mappings = new ArrayList<>();
    FollowUpDashBoardAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_follow_up_dashboard, container, false);
        loadMoreListView = (RecyclerView) rootView.findViewById(R.id.dashBoardList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        loadMoreListView.setLayoutManager(linearLayoutManager);
        final Calendar myCalendar = Calendar.getInstance();
        // Today's day, month and year are read in the device zone to seed the date picker.
        myCalendar.setTimeZone(TimeZone.getDefault());
        dateFormatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        day = myCalendar.get(Calendar.DAY_OF_MONTH);
        month = myCalendar.get(Calendar.MONTH);
        year = myCalendar.get(Calendar.YEAR);
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        getDetail("", "");
        return rootView;
    }

    /**
     * With no table only the date is sent: ("", "") gives base + "?selected_date=" with an empty
     * value, while table t and date d give base + "?selected_date=d&table=t". The base URL is also
     * the tag, which the reply handler here does not check.
     */
    private void getDetail(String tableName, String dateTime) {
        String url;
        if (tableName.isEmpty()) {
            url = FOLLOW_UP_DASHBOARD + "?selected_date=" + dateTime;
        } else {
            url = FOLLOW_UP_DASHBOARD + "?selected_date=" + dateTime + "&table=" + tableName;
        }
        Log.d("url", url);
        MyJsonRequest myJsonRequest = new MyJsonRequest(getActivity(), this);
        myJsonRequest.getJsonFromServer(FOLLOW_UP_DASHBOARD, url, true, false);
    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, JSONObject jsonObject, String jsonString) {
        // A failed request changes nothing on screen, and the previous cards stay.
        if (success) {
            followUpPojo = new Gson().fromJson(jsonObject.toString(), FollowUpPojo.class);
            if (followUpPojo.getSuccess()) {
                // The list is cleared in place and refilled, then handed to a new adapter.
                if (creArrayList != null && creArrayList.size() > 0) {
                    creArrayList.clear();
                }
                // The CI block becomes a type 1 card and the CRI block a type 2 card; a block
                // missing from the reply gives no card.
                if (followUpPojo.getCi() != null) {
                    FollowUpCreListPojo followUpCreListPojo = new FollowUpCreListPojo();
                    followUpCreListPojo.setType(1);
                    followUpCreListPojo.setCre(followUpPojo.getCi());
                    creArrayList.add(followUpCreListPojo);
                }
                if (followUpPojo.getCri() != null) {
                    FollowUpCreListPojo followUpCreListPojo = new FollowUpCreListPojo();
                    followUpCreListPojo.setType(2);
                    followUpCreListPojo.setCre(followUpPojo.getCri());
                    creArrayList.add(followUpCreListPojo);
                }
                mappings = followUpPojo.getMapping();
                // The reply names its table by data_type, and the id of the mapping with that name
                // becomes the selection. If several match, the last one wins; with no match the
                // previous id stays.
                for (Mapping mapping : mappings) {
                    if (followUpPojo.getData_type().equals(mapping.getName())) {
                        selectedFilters = mapping.getId();
                    }
                }
                // data_type is also the header text in every card.
                adapter = new FollowUpDashBoardAdapter(getActivity(), followUpPojo.getData_type(), creArrayList);
                loadMoreListView.setAdapter(adapter);
            } else {
                Toast.makeText(getActivity(), followUpPojo.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, String jsonObject, String jsonString) {

    }

    /**
     * Dialog to pick a date. Tapping the text field opens a date picker, whose picks update
     * selectedDate and the stored day, month and year. OK reloads with the field's text and the
     * current table.
     */
    public void showFilterDialog(final Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.date_dialog_layout, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);
        if (!selectedDate.isEmpty()) {
            userInput.setText(selectedDate);
        }
        userInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth,
                                          int dayOfOfm) {
                        Calendar newDate = Calendar.getInstance();
                        // The time of day from getInstance stays, but only the date is formatted.
                        newDate.set(mYear, mMonth, dayOfOfm);
                        selectedDate = dateFormatter1.format(newDate.getTime());
                        userInput.setText(dateFormatter1.format(newDate.getTime()));
                        day = dayOfOfm;
                        month = mMonth;
                        year = mYear;
                    }
                }, year, day, month);
                // Sets the picker to the stored year, month and day, so it reopens on the last
                // pick or on today.
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                // Dates after now cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Not cancelable, so only OK or Cancel closes it; Cancel keeps any date picked meanwhile
        // in selectedDate.
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getDetail(selectedFilters, userInput.getText().toString());
                            }
                        });

        alertDialogBuilder
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.dashboard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles three menu actions: choose a table, clear the filters, or pick a date.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog alertDialog1;
        switch (item.getItemId()) {
            case R.id.action_table:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.custom_table_dialog_layout, null);
                alertDialogBuilder.setView(dialogLayout);
                alertDialogBuilder.setTitle("Select Table");
                ListView listView = dialogLayout.findViewById(R.id.listView);
                Button ok = dialogLayout.findViewById(R.id.button2);
                // The list adapter gets the current selection and this fragment as listener, so
                // picks arrive in onSelected.
                TableCreAdapter adapter = new TableCreAdapter(getActivity(), mappings, selectedFilters, this);
                listView.setAdapter(adapter);
                alertDialog1 = alertDialogBuilder.create();
                // OK requests with the chosen table and the last picked date, then closes the
                // dialog.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDetail(selectedFilters, selectedDate);
                        alertDialog1.dismiss();
                    }
                });
                alertDialog1.show();
                return true;
            case R.id.clear_Filter:
                // Requests with no table and no date but leaves selectedDate set, so the date
                // dialog still shows it; selectedFilters is reset from the reply's mapping.
                getDetail("", "");
                return true;
            case R.id.action_Filter:
                showFilterDialog(getActivity());
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing, so the last selected table stays until another one is picked.
     */
    @Override
    public void onUnSelect(String table) {

    }

    /**
     * Stores the table only; nothing is fetched until the table dialog's OK.
     */
    @Override
    public void onSelected(String table) {
        selectedFilters = table;
    }
}
