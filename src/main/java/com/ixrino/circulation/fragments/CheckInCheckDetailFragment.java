/*
 * Dialog that lists one day's check-in/check-out records. onCreateView reads the "date"
 * (yyyy-MM-dd) and "id" arguments, shows the date as e.g. "Mon, Mar 04", and requests attendance
 * for that single day. The answer arrives through the OnServerResponse callback, which matches its
 * url against ATTENDANCE_REPORT_URL, the value passed as the first request argument. It then fills
 * the RecyclerView from the first attendance entry's details or shows the no-data text.
 */
package com.ixrino.circulation.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.CheckInCheckoutAdapter;
import com.ixrino.circulation.databinding.DialogCheckinCheckoutListBinding;
import com.ixrino.circulation.pojo.GetAttendancePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

public class CheckInCheckDetailFragment extends DialogFragment implements MyJsonRequest.OnServerResponse {
    private static final String ATTENDANCE_REPORT_URL = "https://circulation.example/frs/api/get-attendance";

    public DialogCheckinCheckoutListBinding binding;
    private String id;
    private CheckInCheckoutAdapter adapter;
    private LinearLayoutManager layoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_checkin_checkout_list, container, false);

        // Without arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            String date = getArguments().getString("date");

            String newDate = CommonMethods.getFormattedDate(date, "yyyy-MM-dd", "EEE, MMM dd");

            binding.tvDate.setText(newDate);
            id = getArguments().getString(("id"));

            // The same date for both ends limits the query to one day.
            getAttendance(date, date, id);
        }

        layoutManager = new LinearLayoutManager(getActivity());
        binding.rvCheckIn.setLayoutManager(layoutManager);

        binding.ibCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the custom theme gives the dialog its look.
        setStyle(0, R.style.AppTheme_Dialog_Custom);
    }

    // get attendance details
    private void getAttendance(String fromDate, String toDate, String rm_id) {
        String url;

        // A null rm_id leaves user_id out of the query.
        if (rm_id != null) {
            url = ATTENDANCE_REPORT_URL + "?from_date=" + fromDate + "&to_date=" + toDate + "&details=1" + "&user_id=" + rm_id;
        } else {
            url = ATTENDANCE_REPORT_URL + "?from_date=" + fromDate + "&to_date=" + toDate + "&details=1";
        }

        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        // The base constant goes first and the full query URL second; the response callback
        // matches on the base constant.
        jsonRequest.getJsonFromServer(ATTENDANCE_REPORT_URL, url, true, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void getJsonFromServer(boolean isSuccessful, String url, JSONObject result, String error) {

        if (isSuccessful) {
            if (url.equalsIgnoreCase(ATTENDANCE_REPORT_URL)) {
                GetAttendancePojo getAttendancePojo = new Gson().fromJson(result.toString(), GetAttendancePojo.class);

                // Only the first attendance entry's details are shown; a missing or empty
                // attendance list leaves every view as it was.
                if (getAttendancePojo.getAttendance() != null && getAttendancePojo.getAttendance().size() > 0) {
                    if (getAttendancePojo.getAttendance().get(0).getDetails().size() > 0) {
                        binding.rvCheckIn.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.GONE);
                        adapter = new CheckInCheckoutAdapter(getActivity(), getAttendancePojo.getAttendance().get(0).getDetails());
                        binding.rvCheckIn.setAdapter(adapter);
                        Log.d("sort", getAttendancePojo.getAttendance().get(0).getDetails().toString());
                    } else {
                        binding.rvCheckIn.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * String responses are not used by this dialog.
     */
    @Override
    public void getJsonFromServer(boolean isSuccessful, String url, String result, String error) {

    }

}
