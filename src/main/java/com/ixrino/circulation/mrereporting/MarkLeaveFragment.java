/*
 * Lets the user choose a leave type and a start and end date, confirms, and posts the leave to the
 * server. onCreateView stores today's day, month and year for the date pickers and wires the three
 * clicks. Each picker writes its date into its field as yyyy-MM-dd, and submit checks the type and
 * both dates in turn before asking for confirmation. Confirming calls markLeave, and its String
 * reply either opens a dialog listing the returned leave status or shows the server's message.
 */
package com.ixrino.circulation.mrereporting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.LeaveStatusListAdapter;
import com.ixrino.circulation.pojo.LeaveMarkingResponsePojo;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class MarkLeaveFragment extends Fragment implements View.OnClickListener, MyJsonRequest.OnServerResponse {

    private EditText fromDateEditText, toDateEditText;
    private Button submitButton;
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;
    /**
     * Today's date read in onCreateView; month is zero-based, as Calendar gives it.
     */
    private int day, month, year;
    private View rootView;
    private Spinner leaveTypeSpinner;
    private HashMap<String, String> params;
    /**
     * Holds the last successful reply, which the status dialog's adapter lists.
     */
    private LeaveMarkingResponsePojo leaveMarkingResponsePojo;
    private LeaveStatusListAdapter leaveStatusAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mark_leave_layout, container, false);
        Calendar calendar = Calendar.getInstance();
        // Default day, month and year for the pickers are taken in the device zone.
        calendar.setTimeZone(TimeZone.getDefault());
        // Locale.US keeps ASCII digits in the sent dates whatever the device language; MM counts
        // from 1, so picker month 2 prints as 03.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        leaveTypeSpinner = rootView.findViewById(R.id.leaveTypeSpinner);
        fromDateEditText = rootView.findViewById(R.id.fromDateEditText);
        toDateEditText = rootView.findViewById(R.id.toDateEditText);
        submitButton = rootView.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        fromDateEditText.setOnClickListener(this);
        toDateEditText.setOnClickListener(this);
        return rootView;
    }

    /**
     * The three values go out as string form fields, and the reply arrives in the String form of
     * getJsonFromServer.
     */
    public void markLeave(String leaveType,String from,String to) {
        params = new HashMap<>();
        params.put("leave_type", leaveType);
        params.put("from",from);
        params.put("to",to);
        MyJsonRequest request = new MyJsonRequest(getActivity(), this);
        request.postRequest("https://api.example/attendance/api/mark-leave/", "https://api.example/attendance/api/mark-leave/", true, params, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fromDateEditText:
                // The listener formats the picked date into the start field; nothing checks that
                // it comes before the end date.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // set changes only the date fields; the time of day stays as now, and the
                        // format drops it.
                        calendar.set(year, month, dayOfMonth);
                        fromDateEditText.setText(dateFormatter.format(calendar.getTime()));
                    }
                }, year, day, month);
                // updateDate sets the shown date to the stored year, zero-based month and day
                // before the dialog opens.
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                datePickerDialog.show();
                break;
            case R.id.toDateEditText:
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, month, dayOfMonth);
                        // The end field gets the same yyyy-MM-dd text as the start field.
                        toDateEditText.setText(dateFormatter.format(newDate.getTime()));
                    }
                }, year, day, month);
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                datePickerDialog.show();
                break;
            case R.id.submitButton:
                // Checks run in order and only the first failing one is reported; position 0 of
                // the leave type spinner counts as no choice.
                if (leaveTypeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Please select leave type.", Toast.LENGTH_SHORT).show();
                } else if (fromDateEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(getActivity(), "Please select start date.", Toast.LENGTH_SHORT).show();
                } else if (toDateEditText.getText().toString().trim().length() < 1) {
                    Toast.makeText(getActivity(), "Please select end date.", Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing is sent until the user confirms in this dialog.
                    showAlertDialog(getActivity());
                }
                break;
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, String response, String purposeValue) {
        // This is the only request the fragment makes, so the url is not checked; an unsuccessful
        // transport shows nothing.
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("success")) {
                    // The same reply text is parsed twice: once as JSON for success and msg, once
                    // by Gson for the status list.
                    leaveMarkingResponsePojo = new Gson().fromJson(response, LeaveMarkingResponsePojo.class);
                    showSuccessAlertDialog(getActivity(), jsonObject.getString("msg"), leaveMarkingResponsePojo);
                } else {
                    Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that is not JSON or lacks success or msg lands here, and the user is
                // told to check their leave status.
                Toast.makeText(getActivity(), "Could not read the server reply. Please check your leave status.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The fragment's only request is answered through the String form, so this one has no work.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String purposeValue) {

    }

    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set dialog message
        alertDialogBuilder
                .setMessage("Do you want to mark leave?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The leave type is sent as the spinner position, so the third entry goes
                        // out as "2"; the dates are sent as typed in the fields.
                        markLeave(leaveTypeSpinner.getSelectedItemPosition()+"",fromDateEditText.getText().toString(),toDateEditText.getText().toString());
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();
    }

    public void showSuccessAlertDialog(Context context, String msg, LeaveMarkingResponsePojo leaveMarkingResponsePojo) {
        // The custom view holds a list that LeaveStatusListAdapter fills from the reply.
        View view = getLayoutInflater().inflate(R.layout.leave_marking_response_layout, null);
        ListView listView = view.findViewById(R.id.listView);
        leaveStatusAdapter = new LeaveStatusListAdapter(getActivity(), leaveMarkingResponsePojo);
        listView.setAdapter(leaveStatusAdapter);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set dialog message
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alertDialogBuilder.setMessage(Html.fromHtml("<b>"+msg+"</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            alertDialogBuilder.setMessage(Html.fromHtml("<b>"+msg+"</b>"));
        }
        // The list view is shown under the bold message in the same dialog.
        alertDialogBuilder.setView(view);
                alertDialogBuilder.setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();
    }
}
