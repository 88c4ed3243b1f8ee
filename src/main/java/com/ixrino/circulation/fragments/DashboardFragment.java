/*
 * Builds a dashboard screen that sends three JSON requests when its view is created and fills the
 * screen from the replies: a per-publication summary table, a second table for one named level,
 * and a line chart of unsold counts by day. Requests go out from onCreateView through
 * MyJsonRequest with this fragment as the listener, and the JSONObject callback routes each reply
 * by comparing its url with the strings the requests used. Each table branch parses its reply with
 * Gson, inflates a header, one row per data item and a footer of summed counts, and appends them
 * to its own LinearLayout. The chart branch sets the left axis range from its reply and hands the
 * parsed data to setData(GraphPojo), which builds one line per result series. The chart is
 * configured in onCreateView before any request is sent, and the graph branch writes to mChart
 * directly.
 */
package com.ixrino.circulation.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.SummaryDetailActivity;
import com.ixrino.circulation.pojo.DashboardPojo;
import com.ixrino.circulation.pojo.GraphPojo;
import com.ixrino.circulation.pojo.LevelWisePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.MyMarkerView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

/**
 * Acts as its own chart gesture, value-selection, click and server-response listener, so every
 * callback below runs on this instance and reads the fields that onCreateView filled in.
 */
public class DashboardFragment extends Fragment implements OnChartGestureListener,OnChartValueSelectedListener, View.OnClickListener, MyJsonRequest.OnServerResponse {

    /**
     * Line chart looked up in onCreateView; the graph reply sets up its left axis and replaces its
     * data, so it has to be assigned before any reply is handled.
     */
    private LineChart mChart;
    /**
     * Holds the last LineDataSet built by setData(GraphPojo); each pass of that loop overwrites it
     * after the previous set has already been added to the list.
     */
    private LineDataSet set;
    private ArrayList<Entry> publication;
    private View rootView, inflatedHeaderLayout, inflatedFooterLayout, inflatedListLayout;
    /**
     * Latest parsed reply for each endpoint, replaced whole when that endpoint's reply arrives.
     */
    private DashboardPojo dashBoardPojo;
    private GraphPojo graphPojo;
    private LevelWisePojo levelWisePojo;
    /**
     * Containers the two tables are appended to: summaryLayout takes the publication reply and
     * agentLayout takes the level-wise reply.
     */
    private LinearLayout summaryLayout, agentLayout;
    /**
     * Running column sums for the footers: the plain set belongs to the publication table and the
     * _level set to the level-wise table. Each set is zeroed at the start of its own reply before
     * the rows add to it. The sums are int, so totals past Integer.MAX_VALUE wrap to negative
     * numbers.
     */
    private int totalCurrentRecieved = 0, totalCurrentFresh = 0, totalCurrentOld = 0, totalMtdRecieved = 0, totalMtdFresh = 0, totalMtdOld = 0,
            totalCurrentRecieved_level = 0, totalCurrentFresh_level = 0, totalCurrentOld_level = 0, totalMtdRecieved_level = 0, totalMtdFresh_level = 0, totalMtdOld_level = 0;
    /**
     * The six total views are footer cells of the publication table, looked up in the footer
     * inflated on the last row; viewMoreTextView and tableName come from the root layout.
     */
    private TextView totalCurrentRecievedTextView, totalCurrentFreshTextView, totalCurrentOldTextView, totalMtdRecievedTextView,
            totalMtdFreshTextView, totalMtdOldTextView, viewMoreTextView, tableName;
    /**
     * Card around the level-wise table; it is hidden when that reply has no result list.
     */
    private CardView subLevelCard;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here as well would add it twice.
        rootView = inflater.inflate(R.layout.home_fragment_layout, container, false);

        // The only view registered with onClick, which opens SummaryDetailActivity.
        viewMoreTextView = rootView.findViewById(R.id.viewMoreTextView);
        viewMoreTextView.setOnClickListener(this);

        tableName = rootView.findViewById(R.id.tableName);
        summaryLayout = rootView.findViewById(R.id.summaryLayout);
        agentLayout = rootView.findViewById(R.id.agentLayout);
        subLevelCard = rootView.findViewById(R.id.subLevelCard);

        mChart = (LineChart) rootView.findViewById(R.id.chart1);
        // Both listener sets point at this fragment, but all their callbacks are empty, so touches
        // drive only the chart's built-in drag, scale, pinch zoom and highlight handling.
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);

        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // The marker is inflated from custom_marker_view and attached to this chart, so a
        // highlighted value is shown in that layout.
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        // Limit line at y = 10 with dash length 10, gap 10 and phase 0, labelled at its lower
        // right in text size 10.
        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");

        // The legend draws a square key for each data set, one per series built in
        // setData(GraphPojo), labelled with the series name.
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);

        // Three requests go out back to back. Each reply is handled by its own branch of
        // getJsonFromServer and reads none of the other branches' state, so the order the replies
        // come back in does not change what is drawn.
        getDashboard();

        getLevelWiseData();
        getGraph();

        return rootView;
    }


    /**
     * Tagged with its own URL, table_name=Publication query included, so that its reply is told
     * apart from the level-wise one.
     */
    public void getDashboard() {
        // The same text is passed twice and is also the literal the response handler compares
        // with, so a change here has to be made there as well.
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://reports.example/api/dashboard/?table_name=Publication", "https://reports.example/api/dashboard/?table_name=Publication", true, false);
    }

    public void getGraph() {
        // The graph reply is recognised only by this exact string in the response handler.
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://reports.example/api/dashboard/graph-data/", "https://reports.example/api/dashboard/graph-data/", true, false);
    }

    public void getLevelWiseData() {
        // This address is a prefix of the other two, so the handler has to compare whole strings,
        // as equalsIgnoreCase does; a startsWith test would send the publication and graph replies
        // into the level-wise branch.
        new MyJsonRequest(getActivity(), this).getJsonFromServer("https://reports.example/api/dashboard/", "https://reports.example/api/dashboard/", true, false);
    }

    /**
     * Fills the chart with count random points: entry i gets x = i and y = Math.random() * range +
     * 3, so y falls in [3, range + 3); with range 10 every y lies from 3 up to just under 13. If
     * the chart already holds a data set, the first one receives the new values and the chart is
     * told to recompute. Otherwise a blue, dashed set is created, styled and installed as the
     * chart's only data set.
     */
    private void setData(int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * range) + 3;
            // Each entry carries the star drawable as its icon, but a newly created set has
            // setDrawIcons(false), so the icon is not drawn.
            values.add(new Entry(i, val, getResources().getDrawable(R.drawable.star)));
        }

        LineDataSet set1;

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // Both notifications are needed: the data object recomputes its min, max and entry
            // counts, then the chart recomputes its axes and offsets from them.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            // Icons stay hidden on a new set even though every entry carries one.
            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // blue lines and points
            set1.setColor(Color.BLUE);
            set1.setCircleColor(Color.BLUE);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(9f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(false);

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                // The fill colour only shows when filling is on, and setDrawFilled(false) above
                // turns it off.
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
    }

    /**
     * Builds one line per result series. Series i contributes entries whose x is the day's index j
     * in its day_wise_data and whose y is that day's total_unsold, and numMap maps each index j to
     * that day's date turned from the yyyy-MM-dd pattern into dd/MM for the x-axis labels. Because
     * x is a list index, day j of every series sits at the same x, and longer series run further
     * to the right. The new LineData replaces whatever the chart held, and the lines then animate
     * in along x.
     */
    private void setData(GraphPojo graphPojo) {

        // One empty entry list per series is made first, so the next loop can fill them by index
        // i.
        ArrayList<ArrayList<Entry>> publicationList = new ArrayList<>();
        for (int i = 0; i < graphPojo.getResult().size(); i++) {
            publicationList.add(new ArrayList<Entry>());
        }

        final HashMap<Integer, String> numMap = new HashMap<Integer, String>();

        for (int i = 0; i < publicationList.size(); i++) {

            for (int j = 0; j < graphPojo.getResult().get(i).getDay_wise_data().size(); j++) {
                // Every series writes its own date for index j, so a later series overwrites an
                // earlier one's label at the same index; each label comes from the last series
                // that has a day j.
                numMap.put(j, CommonMethods.getFormattedDate(graphPojo.getResult().get(i).getDay_wise_data().get(j).getDate(), "yyyy-MM-dd", "dd/MM"));
                // total_unsold is cast to float to become the y value; the star icon is attached
                // but not drawn, because setDrawIcons(false) is set below.
                publicationList.get(i).add(new Entry(j, (float) graphPojo.getResult().get(i).getDay_wise_data().get(j).getTotal_unsold(), getResources().getDrawable(R.drawable.star)));
            }


        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<LineDataSet> lineDataset=new ArrayList<>();
        for (int i = 0; i < graphPojo.getResult().size(); i++) {
            // The series name becomes that line's legend label.
            set = new LineDataSet(publicationList.get(i), graphPojo.getResult().get(i).getName());

            set.setDrawIcons(false);

            // draw dashed line
            set.enableDashedLine(10f, 5f, 0f);

            // draw selection line as dashed
            set.enableDashedHighlightLine(10f, 5f, 0f);

            // random color for lines and points
            Random mRandom = new Random();
            // nextInt(255) gives 0 to 254 for each channel, so each series gets a random colour
            // that can change on every reply, and two series can come out in similar colours.
            int color = Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
            set.setColor(color);
            set.setCircleColor(color);

            // line thickness and point size
            set.setLineWidth(1f);
            set.setCircleRadius(3f);

            // draw points as solid circles
            set.setDrawCircleHole(false);

            // customize legend entry
            set.setFormLineWidth(1f);
            set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set.setFormSize(15.f);

            // text size of values
            set.setValueTextSize(9f);

            // set the filled area
            set.setDrawFilled(false);

            dataSets.add(set); // add the data sets
        }
        //SETTING X-AXIS VALUES
        XAxis xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // numMap is final so that this anonymous formatter can capture it. It keeps reading the
        // map built in this call for as long as it stays on the axis.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // The axis position is truncated to int before the lookup, so 2.0 and 2.7 both read
            // entry 2; a position with no entry in the map gets null from HashMap.get.
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "value" represents the position of the label on the axis (x or y)
                return numMap.get((int) value);
            }
        });

        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // setData replaces any data the chart held, including a set installed by the other
        // overload, so the random set is not kept alongside these lines.
        mChart.setData(data);

        // The lines are drawn growing from left to right over 2500 ms.
        mChart.animateX(2500);
    }


    /**
     * Only viewMoreTextView is registered with this listener; any other id matches no case and
     * nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewMoreTextView:
                startActivity(new Intent(getActivity(), SummaryDetailActivity.class));
                break;
        }
    }

    /**
     * The gesture callbacks from here down are empty: the interface requires them, and the chart's
     * own dragging, scaling and pinch zoom work without them.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * Selecting a value adds nothing here; the marker set in onCreateView shows the highlighted
     * entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Routes a JSON reply by an exact, case-insensitive match on its url. A reply with success
     * false is dropped without touching the screen, and a url that matches none of the three
     * strings is ignored.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String error) {
        // An answer that arrives after the user left Home has no screen to fill.
        if (!isAdded()) return;
        if (success) {
            if (url.equalsIgnoreCase("https://reports.example/api/dashboard/?table_name=Publication")) {


                Log.e("dashboard response", jsonObject.toString());
                // The whole reply is parsed into dashBoardPojo; rows are then appended to
                // summaryLayout after any views it already holds.
                dashBoardPojo = new Gson().fromJson(jsonObject.toString(), DashboardPojo.class);
                totalCurrentRecieved = totalCurrentFresh = totalCurrentOld = totalMtdRecieved = totalMtdFresh = totalMtdOld = 0;

                // The loop runs size + 1 times, and pass i shows data item i - 1. Pass 0 adds only
                // the header, passes 1 to size - 1 each add one item row, and the last pass, i ==
                // size, adds the final item's row and then the footer. With 3 items: i = 0 header,
                // i = 1 and 2 rows for items 0 and 1, i = 3 row for item 2 plus footer. With 0
                // items only the header is added, because i == 0 is tested first.
                for (int i = 0; i < dashBoardPojo.getResult().get(0).getData().size() + 1; i++) {

                    if (i == 0) {
                        // Inflated with a null parent, so the root's layout_ attributes are not
                        // resolved here, and addView gives the header the container's default
                        // layout params.
                        inflatedHeaderLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_header_layout, null, false);
                        summaryLayout.addView(inflatedHeaderLayout);
                    } else if (i == dashBoardPojo.getResult().get(0).getData().size()) {
                        inflatedListLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_item, null, false);
                        TextView publicationTextView = inflatedListLayout.findViewById(R.id.publicationTv);

                        TextView current_supply_received = inflatedListLayout.findViewById(R.id.current_supply_received);
                        TextView current_fresh = inflatedListLayout.findViewById(R.id.current_fresh);
                        TextView current_old = inflatedListLayout.findViewById(R.id.current_old);
                        TextView current_percentage = inflatedListLayout.findViewById(R.id.current_percentage);

                        TextView mtd_supply_received = inflatedListLayout.findViewById(R.id.mtd_supply_received);
                        TextView mtd_fresh = inflatedListLayout.findViewById(R.id.mtd_fresh);
                        TextView mtd_old = inflatedListLayout.findViewById(R.id.mtd_old);
                        TextView mtd_percentage = inflatedListLayout.findViewById(R.id.mtd_percentage);

                        publicationTextView.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getName());
                        current_supply_received.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                        current_fresh.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                        current_old.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());

                        // A null selected-date percentage is shown as "0"; the month-to-date
                        // percentage below is set just as received.
                        if (!(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage() == null)) {
                            current_percentage.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage());
                        } else {
                            current_percentage.setText("0");
                        }
                        mtd_supply_received.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                        mtd_fresh.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                        mtd_old.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());
                        mtd_percentage.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getPercentage());
                        // Each count string must parse as an int. Null, blank or decimal text
                        // throws NumberFormatException and stops the table part-way, with the
                        // earlier rows already added. The totals are fields that are set back to
                        // 0 when each response arrives and are then added to here.
                        totalCurrentRecieved = totalCurrentRecieved + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                        totalCurrentFresh = totalCurrentFresh + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                        totalCurrentOld = totalCurrentOld + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());
                        totalMtdRecieved = totalMtdRecieved + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                        totalMtdFresh = totalMtdFresh + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                        totalMtdOld = totalMtdOld + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());

                        // The last row is added before the footer is built, and its counts are
                        // already in the sums, so the footer totals include it.
                        summaryLayout.addView(inflatedListLayout);

                        inflatedFooterLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_footer_layout, null, false);

                        totalCurrentRecievedTextView = inflatedFooterLayout.findViewById(R.id.total_current_supply_received);
                        totalCurrentFreshTextView = inflatedFooterLayout.findViewById(R.id.total_current_fresh);
                        totalCurrentOldTextView = inflatedFooterLayout.findViewById(R.id.total_current_old);
                        totalMtdRecievedTextView = inflatedFooterLayout.findViewById(R.id.total_mtd_supply_received);
                        totalMtdFreshTextView = inflatedFooterLayout.findViewById(R.id.total_mtd_fresh);
                        totalMtdOldTextView = inflatedFooterLayout.findViewById(R.id.total_mtd_old);

                        // "" + int turns each sum into text; handing the int itself to setText
                        // would make Android read it as a string resource id.
                        totalCurrentRecievedTextView.setText("" + totalCurrentRecieved);
                        totalCurrentFreshTextView.setText("" + totalCurrentFresh);
                        totalCurrentOldTextView.setText("" + totalCurrentOld);
                        totalMtdRecievedTextView.setText("" + totalMtdRecieved);
                        totalMtdFreshTextView.setText("" + totalMtdFresh);
                        totalMtdOldTextView.setText("" + totalMtdOld);

                        summaryLayout.addView(inflatedFooterLayout);
                    } else {
                        // Middle rows repeat the last-row work without the footer: fill the cells,
                        // add the counts to the totals, then append the row.
                        inflatedListLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_item, null, false);
                        TextView publicationTextView = inflatedListLayout.findViewById(R.id.publicationTv);

                        TextView current_supply_received = inflatedListLayout.findViewById(R.id.current_supply_received);
                        TextView current_fresh = inflatedListLayout.findViewById(R.id.current_fresh);
                        TextView current_old = inflatedListLayout.findViewById(R.id.current_old);
                        TextView current_percentage = inflatedListLayout.findViewById(R.id.current_percentage);

                        TextView mtd_supply_received = inflatedListLayout.findViewById(R.id.mtd_supply_received);
                        TextView mtd_fresh = inflatedListLayout.findViewById(R.id.mtd_fresh);
                        TextView mtd_old = inflatedListLayout.findViewById(R.id.mtd_old);
                        TextView mtd_percentage = inflatedListLayout.findViewById(R.id.mtd_percentage);

                        publicationTextView.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getName());
                        current_supply_received.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                        current_fresh.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                        current_old.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());

                        if (!(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage() == null)) {
                            current_percentage.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage());
                        } else {
                            current_percentage.setText("0");
                        }
                        mtd_supply_received.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                        mtd_fresh.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                        mtd_old.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());
                        mtd_percentage.setText(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getPercentage());

                        totalCurrentRecieved = totalCurrentRecieved + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                        totalCurrentFresh = totalCurrentFresh + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                        totalCurrentOld = totalCurrentOld + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());

                        totalMtdRecieved = totalMtdRecieved + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                        totalMtdFresh = totalMtdFresh + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                        totalMtdOld = totalMtdOld + Integer.parseInt(dashBoardPojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());

                        summaryLayout.addView(inflatedListLayout);
                    }
                }
            } else if (url.equalsIgnoreCase("https://reports.example/api/dashboard/graph-data/")) {

                // The graph reply replaces graphPojo, and the left axis is set up before setData
                // so the new lines are drawn against the new range.
                graphPojo=new Gson().fromJson(jsonObject.toString(),GraphPojo.class);
                YAxis leftAxis = mChart.getAxisLeft();
                leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

                // Y runs from 0 up to the reply's max value, so the axis range comes from the
                // reply rather than from the plotted entries.
                leftAxis.setAxisMaximum((float)graphPojo.getMax());
                leftAxis.setAxisMinimum(0f);
                leftAxis.enableGridDashedLine(10f, 10f, 0f);
                leftAxis.setDrawZeroLine(false);

                leftAxis.setDrawLimitLinesBehindData(true);

                // Only the left axis shows values; the right axis is switched off.
                mChart.getAxisRight().setEnabled(false);

                setData(graphPojo);
                Log.e("Graph Data", jsonObject.toString());
            } else if (url.equalsIgnoreCase("https://reports.example/api/dashboard/")) {
                levelWisePojo = new Gson().fromJson(jsonObject.toString(), LevelWisePojo.class);
                // A null result list hides the whole level card instead of building the table.
                if (levelWisePojo.getResult() != null) {
                    // The first result's name titles both the card and the first column of the
                    // table header.
                    tableName.setText(levelWisePojo.getResult().get(0).getName());
                    totalCurrentRecieved_level = totalCurrentFresh_level = totalCurrentOld_level = totalMtdRecieved_level = totalMtdFresh_level = totalMtdOld_level = 0;
                    View inflatedLayout;
                    // Same pattern as the publication table: header on pass 0, one row per item,
                    // and on the last pass the final row plus a footer, appended to agentLayout
                    // with sums kept in the _level totals. With 0 items only the titled header is
                    // added.
                    for (int i = 0; i < levelWisePojo.getResult().get(0).getData().size() + 1; i++) {
                        if (i == 0) {
                            inflatedLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_header_layout, null, false);
                            ((TextView) inflatedLayout.findViewById(R.id.table_column)).setText(levelWisePojo.getResult().get(0).getName());
                            agentLayout.addView(inflatedLayout);
                        } else if (i == levelWisePojo.getResult().get(0).getData().size()) {
                            inflatedLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_item, null, false);
                            TextView publicationTextView = inflatedLayout.findViewById(R.id.publicationTv);

                            TextView current_supply_received = inflatedLayout.findViewById(R.id.current_supply_received);
                            TextView current_fresh = inflatedLayout.findViewById(R.id.current_fresh);
                            TextView current_old = inflatedLayout.findViewById(R.id.current_old);
                            TextView current_percentage = inflatedLayout.findViewById(R.id.current_percentage);

                            TextView mtd_supply_received = inflatedLayout.findViewById(R.id.mtd_supply_received);
                            TextView mtd_fresh = inflatedLayout.findViewById(R.id.mtd_fresh);
                            TextView mtd_old = inflatedLayout.findViewById(R.id.mtd_old);
                            TextView mtd_percentage = inflatedLayout.findViewById(R.id.mtd_percentage);

                            publicationTextView.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getName());
                            current_supply_received.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                            current_fresh.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                            current_old.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());

                            if (!(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage() == null)) {
                                current_percentage.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage());
                            } else {
                                current_percentage.setText("0");
                            }
                            mtd_supply_received.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                            mtd_fresh.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                            mtd_old.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());
                            mtd_percentage.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getPercentage());
                            totalCurrentRecieved_level = totalCurrentRecieved_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                            totalCurrentFresh_level = totalCurrentFresh_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                            totalCurrentOld_level = totalCurrentOld_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());
                            totalMtdRecieved_level = totalMtdRecieved_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                            totalMtdFresh_level = totalMtdFresh_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                            totalMtdOld_level = totalMtdOld_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());

                            agentLayout.addView(inflatedLayout);

                            // The footer views here are locals, while the publication table keeps
                            // its footer cells in fields.
                            View levelFooterLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_footer_layout, null, false);

                            TextView total_current_supply_received = levelFooterLayout.findViewById(R.id.total_current_supply_received);
                            TextView total_current_fresh = levelFooterLayout.findViewById(R.id.total_current_fresh);
                            TextView total_current_old = levelFooterLayout.findViewById(R.id.total_current_old);
                            TextView total_mtd_supply_received = levelFooterLayout.findViewById(R.id.total_mtd_supply_received);
                            TextView total_mtd_fresh = levelFooterLayout.findViewById(R.id.total_mtd_fresh);
                            TextView total_mtd_old = levelFooterLayout.findViewById(R.id.total_mtd_old);

                            total_current_supply_received.setText("" + totalCurrentRecieved_level);
                            total_current_fresh.setText("" + totalCurrentFresh_level);
                            total_current_old.setText("" + totalCurrentOld_level);
                            total_mtd_supply_received.setText("" + totalMtdRecieved_level);
                            total_mtd_fresh.setText("" + totalMtdFresh_level);
                            total_mtd_old.setText("" + totalMtdOld_level);

                            agentLayout.addView(levelFooterLayout);
                        } else {
                            inflatedLayout = getActivity().getLayoutInflater().inflate(R.layout.dashboard_publication_item, null, false);
                            TextView publicationTextView = inflatedLayout.findViewById(R.id.publicationTv);

                            TextView current_supply_received = inflatedLayout.findViewById(R.id.current_supply_received);
                            TextView current_fresh = inflatedLayout.findViewById(R.id.current_fresh);
                            TextView current_old = inflatedLayout.findViewById(R.id.current_old);
                            TextView current_percentage = inflatedLayout.findViewById(R.id.current_percentage);

                            TextView mtd_supply_received = inflatedLayout.findViewById(R.id.mtd_supply_received);
                            TextView mtd_fresh = inflatedLayout.findViewById(R.id.mtd_fresh);
                            TextView mtd_old = inflatedLayout.findViewById(R.id.mtd_old);
                            TextView mtd_percentage = inflatedLayout.findViewById(R.id.mtd_percentage);

                            publicationTextView.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getName());
                            current_supply_received.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                            current_fresh.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                            current_old.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());

                            if (!(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage() == null)) {
                                current_percentage.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getPercentage());
                            } else {
                                current_percentage.setText("0");
                            }
                            mtd_supply_received.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                            mtd_fresh.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                            mtd_old.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());
                            mtd_percentage.setText(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getPercentage());
                            totalCurrentRecieved_level = totalCurrentRecieved_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getTotal_recieved());
                            totalCurrentFresh_level = totalCurrentFresh_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getFresh_unsolds());
                            totalCurrentOld_level = totalCurrentOld_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getSelected_date().getOld_unsolds());

                            totalMtdRecieved_level = totalMtdRecieved_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getTotal_recieved());
                            totalMtdFresh_level = totalMtdFresh_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getFresh_unsolds());
                            totalMtdOld_level = totalMtdOld_level + Integer.parseInt(levelWisePojo.getResult().get(0).getData().get(i - 1).getMtd().getOld_unsolds());

                            agentLayout.addView(inflatedLayout);
                        }
                    }
                } else {
                    subLevelCard.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Replies delivered as plain strings arrive here and are dropped; only the JSONObject overload
     * updates the screen.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, String result, String error) {

    }
}
