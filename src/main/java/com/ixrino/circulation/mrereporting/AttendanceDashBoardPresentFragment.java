/*
 * Shows the attendance summary card for one dashboard tab. onCreateView reads the arguments that
 * newInstance packed, and getDashBoardData builds a request URL and sends it through
 * MyJsonRequest. The reply arrives in the JSONObject overload of getJsonFromServer, which parses
 * it with Gson into AttendanceDashBoardPojo. Only while the stored period is "ftd" does it rebuild
 * the summary rows through setUi. A parent filter calls onFilterChange, which overwrites the
 * stored filter fields and fetches again, so the period stored there decides whether the next
 * reply is drawn.
 */
package com.ixrino.circulation.mrereporting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class AttendanceDashBoardPresentFragment extends Fragment implements MyJsonRequest.OnServerResponse, AttendanceDashBoardFragment.FilterChange {
    private AttendanceDashBoardPojo attendanceDashBoardPojo;
    private View rootView;
    private LinearLayout llSummary;
    private CardView cvSummary, cvPresentAbsent;
    /**
     * selectedPeriod starts as "ftd" and is overwritten by the arguments or a filter change; the
     * response handler tests it to decide whether to render.
     */
    private String selectedPeriod = "ftd", date;
    private int position;
    private String checkInFrom, checkPeriod;

    /**
     * The tab position and filter values go into the argument bundle so they survive fragment
     * re-creation; onCreateView reads them back under the same keys, including the "checkInfrom"
     * spelling.
     */
    public static AttendanceDashBoardPresentFragment newInstance(int pos, String period, String date, String checkPeriod, String checkInfrom) {
        AttendanceDashBoardPresentFragment fragment = new AttendanceDashBoardPresentFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("period", period);
        args.putString("date", date);
        args.putString("checkPeriod", checkPeriod);
        args.putString("checkInfrom", checkInfrom);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.item_attendance_summary_detail, container, false);
        cvSummary = rootView.findViewById(R.id.card_summary);
        llSummary = rootView.findViewById(R.id.ll_summary);
        // Without arguments no request is sent and the card stays as inflated.
        if (getArguments() != null) {
            selectedPeriod = getArguments().getString("period");
            date = getArguments().getString("date");
            Log.d("TEXT", date);
            position = getArguments().getInt("pos", 0);
            checkInFrom = getArguments().getString("checkInfrom");
            checkPeriod = getArguments().getString("checkPeriod");
            // The first fetch sends an empty selected date and an empty extra check-in value
            // alongside the stored period, check period and range flag.
            getDashBoardData(selectedPeriod, "", checkPeriod, checkInFrom, "");
        }
        return rootView;

    }


    public void getDashBoardData(String periodSelectionFor, String date, String checkPeriod, String checkInFrom, String checkInVel) {
        // Values are concatenated into the query as given. checkInFrom and checkInVel are joined
        // into the single is_checkin_in_range value, so "true" and "" give
        // is_checkin_in_range=true.
        String url = "https://reporting.example/api/" +
                "dashboard/get-attendance-dashboard-data/" +
                "?period_selection=" + periodSelectionFor +
                "&split=false" +
                "&selected_date=" + date +
                "&selected_period=" + checkPeriod +
                "&is_checkin_in_range=" + checkInFrom + checkInVel;
        Log.d("url", url);
        // The base URL without the query goes first and the full URL second; the response handler
        // recognises its reply by comparing TAG against that same base URL.
        new MyJsonRequest(getActivity(), this).
                getJsonFromServer("https://reporting.example/api/" +
                        "dashboard/get-attendance-dashboard-data/", url, true, false);
    }


    @Override
    public void getJsonFromServer(boolean success, String TAG, JSONObject response, String message) {
        // Failed calls and replies tagged with any other string are ignored.
        if (success && TAG.equalsIgnoreCase("https://reporting.example/api/" +
                "dashboard/get-attendance-dashboard-data/")) {
            attendanceDashBoardPojo = new Gson().fromJson(response.toString(), AttendanceDashBoardPojo.class);
            Log.d("POSITION", position + " ");

            if (attendanceDashBoardPojo.isSuccess()) {
                // For any other period the reply is parsed but nothing on screen changes.
                if (selectedPeriod.equalsIgnoreCase("ftd")) {
                    if (attendanceDashBoardPojo.getResult().getSummary_result().size() > 0) {
                        cvSummary.setVisibility(View.VISIBLE);
                        // Clearing the old rows first keeps a repeated fetch from stacking
                        // duplicate rows in the card.
                        llSummary.removeAllViews();
                        for (int j = 0; j < attendanceDashBoardPojo.getResult().getSummary_result().size(); j++) {
                            // setUi inflates through getActivity, so rows are skipped while the
                            // fragment is detached.
                            if (getActivity() != null) {
                                setUi(attendanceDashBoardPojo.getResult().getSummary_result(), j);
                            }
                        }
                    } else {
                        // An empty summary list hides the whole card.
                        cvSummary.setVisibility(View.GONE);
                    }

                }

            }

        }
    }

    /**
     * Inflates one row for entry i and appends it to llSummary. The response handler calls it once
     * per index in list order, so rows keep the server's order.
     */
    private void setUi(ArrayList<AttendanceDashBoardPojo.Summary_result> summary_results, int i) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_summary_attendance_detail, null, false);
        TextView tvUserType = v.findViewById(R.id.tv_user_type);
        TextView tvCount = v.findViewById(R.id.tv_count);
        TextView tvFourThirtyValue = v.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFiveValue = v.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirtyValue = v.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSixValue = v.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSixValue = v.findViewById(R.id.tv_six_value);

        tvUserType.setText(summary_results.get(i).getDisplay_name());
        // The present_summary resource is filled with the present count first and the total user
        // count second.
        tvCount.setText(getString(R.string.present_summary, summary_results.get(i).getTotal_present(), summary_results.get(i).getTotal_users()));
        tvFourThirtyValue.setText(summary_results.get(i).getPeriod_1());
        tvFourThirtyToFiveValue.setText(summary_results.get(i).getPeriod_2());
        tvFiveToFiveThirtyValue.setText(summary_results.get(i).getPeriod_3());
        tvFiveToThirtyToSixValue.setText(summary_results.get(i).getPeriod_4());
        tvSixValue.setText(summary_results.get(i).getPeriod_5());
        llSummary.addView(v);
    }


    /**
     * Replies delivered as plain strings are not rendered; only the JSONObject overload draws
     * data.
     */
    @Override
    public void getJsonFromServer(boolean success, String TAG, String response, String message) {

    }

    /**
     * Called by the parent dashboard with new filter values. checkInVel is forwarded to the
     * request but not stored.
     */
    @Override
    public void onFilterChange(String periodSelectionFor, String date, String checkPeriod, String checkInFrom, String checkInVel) {
        selectedPeriod = periodSelectionFor;
        this.date = date;
        this.checkPeriod = checkPeriod;
        this.checkInFrom = checkInFrom;

        // The new period is stored before the request, so the reply is judged against it.
        getDashBoardData(periodSelectionFor, date, checkPeriod, checkInFrom, checkInVel);
    }
}
