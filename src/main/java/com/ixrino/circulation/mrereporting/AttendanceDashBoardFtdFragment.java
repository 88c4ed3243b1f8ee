/*
 * Shows one tab of the attendance pager as an expandable list. newInstance packs the page type and
 * both result lists into the arguments bundle, and onCreateView inflates the layout into rootView.
 * onActivityCreated, which runs after it, reads the arguments back and attaches an adapter. Type 1
 * gets the present adapter over detailed results; any other type gets the absent adapter over
 * other results.
 */
package com.ixrino.circulation.mrereporting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;
import com.ixrino.circulation.utils.NonScrollExpandableListView;

import java.util.ArrayList;

public class AttendanceDashBoardFtdFragment extends Fragment {

    private ArrayList<String> header = new ArrayList<>();
    private View rootView;

    private int type;

    private NonScrollExpandableListView expandableListView;
    private AttendanceExpandableListAdapter listAdapter;

    private AttendanceExpandableAbsentListAdapter listAbsentAdapter;
    private ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result;
    private ArrayList<AttendanceDashBoardPojo.Others_result> others_result;

    /**
     * The lists travel as parcelable arrays in the arguments bundle, so the page can read them
     * again after the system recreates it.
     */
    public static AttendanceDashBoardFtdFragment newInstance(int type, ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result, ArrayList<AttendanceDashBoardPojo.Others_result> others_result) {

        Bundle args = new Bundle();
        AttendanceDashBoardFtdFragment fragment = new AttendanceDashBoardFtdFragment();
        args.putInt("type", type);
        args.putParcelableArrayList("detail", detailed_result);
        args.putParcelableArrayList("other", others_result);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_attendance_list, container, false);

        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView is already set because onCreateView runs before this callback.
        expandableListView = rootView.findViewById(R.id.explv);

        if (getArguments() != null) {
            type = getArguments().getInt("type");

            // newInstance stores both keys, but either list comes back null if null was passed in.
            this.detailed_result = getArguments().getParcelableArrayList("detail");
            this.others_result = getArguments().getParcelableArrayList("other");

            // Type 1 draws detailed results with the present adapter; other types draw other
            // results with the absent adapter.
            if (type == 1) {
                for (AttendanceDashBoardPojo.Detailed_result l : this.detailed_result) {
                    header.add(l.getDisplay_name());
                }
                listAdapter = new AttendanceExpandableListAdapter(getActivity(), type, detailed_result);
                expandableListView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
            } else {
                for (AttendanceDashBoardPojo.Others_result l : this.others_result) {
                    header.add(l.getOther_display_name());
                }

                listAbsentAdapter = new AttendanceExpandableAbsentListAdapter(getActivity(), type, others_result);
                expandableListView.setAdapter(listAbsentAdapter);
                listAbsentAdapter.notifyDataSetChanged();
            }


        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same lookup as in onActivityCreated, which assigns the field again later.
        expandableListView = view.findViewById(R.id.explv);


    }

}
