/*
 * Fetches the unsold-copies graph when the view is created, redraws it whenever ChartActivity
 * returns a new range, and turns the reply into one coloured line per publication over shared date
 * labels. The fields type, chart and rangeTextView are shared between the range result and the
 * server reply, so the date pattern used for the labels is the one from the last range chosen.
 * Failed requests only raise a toast.
 */
package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.GraphPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The dashboard's Chart tab: unsold copies over a range as one line per publication. The range
 * comes from ChartActivity (day, month or year wise); until one is chosen the graph data's default
 * range is shown.
 */
public class ChartReturnFragment extends Fragment implements MyJsonRequest.OnServerResponse, View.OnClickListener {

    /**
     * Request code that picks out ChartActivity's answer in onActivityResult.
     */
    private static final int REQUEST_RANGE = 301;
    /**
     * x-axis label pattern for the range types ChartActivity returns: 0 day, 1 month, 2 year.
     */
    private static final String[] LABEL_PATTERNS = {"dd/MM", "MM/yyyy", "yyyy"};
    /**
     * Seven colours, cycled by publication index.
     */
    private static final int[] LINE_COLORS = {Color.BLUE, Color.RED, Color.rgb(0, 150, 0), Color.MAGENTA, Color.rgb(255, 140, 0), Color.CYAN, Color.DKGRAY};

    private LineChart chart;
    private TextView rangeTextView;
    /**
     * Index into LABEL_PATTERNS; it stays 0 (day labels) until a range comes back, and it is set
     * before the matching request goes out.
     */
    private int type = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chart_return_fragment_layout, container, false);
        rangeTextView = rootView.findViewById(R.id.rangeTextView);
        rootView.findViewById(R.id.selectRange).setOnClickListener(this);
        chart = rootView.findViewById(R.id.chart1);
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The first draw uses the server's default range, with no query string.
        getGraph("");
        return rootView;
    }

    /**
     * query is "" for the default range, else "?from=yyyy-MM-dd&to=yyyy-MM-dd&type=n".
     */
    private void getGraph(String query) {
        new MyJsonRequest(getActivity(), this).getJsonFromServer(Config.GRAPH_URL, Config.GRAPH_URL + query, true, false);
    }

    @Override
    public void onClick(View view) {
        // Only the selectRange view is registered, so no id check is needed.
        startActivityForResult(new Intent(getActivity(), ChartActivity.class), REQUEST_RANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RANGE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "type" extra falls back to 0, the day-wise pattern.
            type = data.getIntExtra("type", 0);
            String from = data.getStringExtra("from"), to = data.getStringExtra("to");
            rangeTextView.setText(from + " - " + to);
            // For example, from "2024-01-01", to "2024-01-31" and type 0 give
            // "?from=2024-01-01&to=2024-01-31&type=0".
            getGraph("?from=" + from + "&to=" + to + "&type=" + type);
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String error) {
        // isAdded keeps a reply that arrives after the fragment has left its activity from
        // touching the chart.
        if (success && url.equalsIgnoreCase(Config.GRAPH_URL) && isAdded()) {
            GraphPojo graphPojo = new Gson().fromJson(jsonObject.toString(), GraphPojo.class);
            // Every publication lists the same dates in order, so the labels come from the first.
            final ArrayList<String> labels = new ArrayList<>();
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < graphPojo.getResult().size(); i++) {
                GraphPojo.Result result = graphPojo.getResult().get(i);
                ArrayList<Entry> entries = new ArrayList<>();
                for (int j = 0; j < result.getDay_wise_data().size(); j++) {
                    // Labels are collected on the first publication's pass only, so each date is
                    // added once and not once per line.
                    if (i == 0) {
                        labels.add(CommonMethods.getFormattedDate(result.getDay_wise_data().get(j).getDate(), "yyyy-MM-dd", LABEL_PATTERNS[type]));
                    }
                    // The x value is the date's position j rather than the date itself, and the
                    // axis formatter below maps it back to labels[j].
                    entries.add(new Entry(j, result.getDay_wise_data().get(j).getTotal_unsold(), null));
                }
                LineDataSet set = new LineDataSet(entries, result.getName());
                // Colours repeat after seven lines: publication 7 gets 7 % 7 = 0, blue again.
                set.setColor(LINE_COLORS[i % LINE_COLORS.length]);
                set.setCircleColor(LINE_COLORS[i % LINE_COLORS.length]);
                dataSets.add(set);
            }
            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Casting truncates toward zero. With 5 labels, a value of 4.0 shows
                    // labels[4], while 5.0 or -1.0 shows "".
                    int index = (int) value;
                    return index >= 0 && index < labels.size() ? labels.get(index) : "";
                }
            });
            // The left axis is pinned from 0 to the reply's max, so a later range does not rescale
            // it on its own.
            chart.getAxisLeft().setAxisMinimum(0f);
            chart.getAxisLeft().setAxisMaximum(graphPojo.getMax());
            chart.setData(new LineData(dataSets));
            // Asks for a redraw, because the data and formatter were swapped while the chart was
            // already showing.
            chart.invalidate();
        }
    }

    /**
     * Failures arrive here with the reason in error.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String result, String error) {
        // Only failures are handled here. A successful plain-string reply is ignored.
        if (!success && getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }
}
