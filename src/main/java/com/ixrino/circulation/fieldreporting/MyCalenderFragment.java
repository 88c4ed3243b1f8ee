/*
 * Shows one date's tasks as a pull-to-refresh list and runs the check-in dialogs for that day.
 * newInstance packs page position, date and a dialog flag into arguments that onCreateView reads
 * back before loading tasks through getTasks. MyJsonRequest calls back into the two
 * getJsonFromServer overloads. The task-listing reply rebuilds the list and may open a check-in
 * prompt. The complete-task reply closes or reopens the dialog and reloads. The attendance task's
 * ids found during a load are kept in fields, so the Check In button can post them later through
 * checkInAndCheckout.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.LoadMoreListView;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyCalenderFragment extends Fragment implements MyJsonRequest.OnServerResponse {

    private SwipeRefreshLayout swipeToRefresh;
    /**
     * Last parsed listing; its attendance flag decides whether a check-in prompt follows the load.
     */
    private MyCalenderPojo myTaskPojo;
    private LoadMoreListView calenderList;
    /**
     * Flat list of every task across all groups of the last reply; click positions index into it,
     * so it must stay the same list the adapter shows.
     */
    private ArrayList<MyCalenderPojo.Task_> myTasksArraylist;
    private CalenderListAdapter calenderListAdapter;
    private Context mContext;
    private String date;
    private HashMap<String, String> params;
    /**
     * Page position read from the arguments; only position 3 can trigger the check-in prompt after
     * a load.
     */
    private int position;
    private boolean isFirstTime = true;
    /**
     * When true, a load skips the welcome dialog and opens the address confirmation directly.
     */
    private boolean isDialogAlreadyShown;
    /**
     * Holds whichever dialog was built last, welcome or address; the complete-task reply dismisses
     * it on success or shows it again on failure.
     */
    private AlertDialog alert;
    /**
     * Type id and task id of the last TaskAttendanceMarking task found in a load; a load with no
     * such task leaves them as they were, and before any such load they are null.
     */
    private String checkInTypeId;
    private String checkInId;
    /**
     * Looked up again by the tag "calender" each time showDialog runs; the try-again button hands
     * control back to it.
     */
    private MyCalenderBaseFragment parentFrag;

    /**
     * The values go into the fragment's arguments bundle, which the system keeps when it recreates
     * the fragment; onCreateView reads position, date and the dialog flag back from it.
     */
    public static MyCalenderFragment newInstance(Context context, int currentPosition, String date, int selectedPosition,
                                                 boolean isDialogAlreadyShown) {
        Bundle args = new Bundle();
        args.putInt("position", currentPosition);
        args.putString("date", date);
        args.putInt("selectedPosition", selectedPosition);
        args.putBoolean("isDialogAlreadyShown", isDialogAlreadyShown);
        MyCalenderFragment fragment = new MyCalenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_claender_fragment_layout, container, false);
        position = getArguments().getInt("position");
        date = getArguments().getString("date");
        isDialogAlreadyShown = getArguments().getBoolean("isDialogAlreadyShown");

        myTasksArraylist = new ArrayList<>();
        // Kept for building the welcome dialog later, when the response callback runs.
        mContext = getActivity();
        calenderList = (LoadMoreListView) view.findViewById(R.id.calenderList);
        swipeToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);

        calenderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The response handler replaces the list before filling it, so the rows on screen stay
        // backed by their list until the new tasks arrive.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTasks(date);
            }
        });
        // First load for this page's date; pull-to-refresh repeats the same call.
        getTasks(date);

        calenderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The task name picks the screen, compared without case, and names with no branch
                // or an empty branch do nothing on tap. Each opened screen gets TYPE 1, the task's
                // type id and its details under CENTRE, where NewTaskActivity's buttons send TYPE
                // 2.
                if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskDepoVisit")) {
                    Intent intent = new Intent(getActivity(), DepotActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("task_type_id", myTasksArraylist.get(i).getTask_type_id());
                    intent.putExtra("CENTRE", myTasksArraylist.get(i).getDetails());
                    startActivity(intent);
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskAttendanceMarking")) {
                    // attendance marking has no detail screen
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskOfficeCheckout")) {
                    Intent intent = new Intent(getActivity(), OfficeActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("task_type_id", myTasksArraylist.get(i).getTask_type_id());
                    intent.putExtra("CENTRE", myTasksArraylist.get(i).getDetails());
                    startActivity(intent);
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskCspVisit")) {
                    Intent intent = new Intent(getActivity(), CspActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("task_type_id", myTasksArraylist.get(i).getTask_type_id());
                    intent.putExtra("CENTRE", myTasksArraylist.get(i).getDetails());
                    startActivity(intent);
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskVendorVisit")) {
                    Intent intent = new Intent(getActivity(), VendorActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("task_type_id", myTasksArraylist.get(i).getTask_type_id());
                    intent.putExtra("CENTRE", myTasksArraylist.get(i).getDetails());
                    startActivity(intent);
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskCall")) {
                    // calls have no detail screen
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskSocietyVisit")) {
                    // society visits have no detail screen
                } else if (myTasksArraylist.get(i).getTask_name().equalsIgnoreCase("TaskMreMeetingVisit")) {
                    Intent intent = new Intent(getActivity(), MreActivity.class);
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("task_type_id", myTasksArraylist.get(i).getTask_type_id());
                    intent.putExtra("CENTRE", myTasksArraylist.get(i).getDetails());
                    startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * Posts the check-in with the current latitude and longitude from CommonMethods, adding the
     * address only when one is known; the reply arrives in the String overload of
     * getJsonFromServer.
     */
    public void checkInAndCheckout(String taskTypeId, String taskId) {
        params = new HashMap<String, String>();
        params.put("task_type_id", taskTypeId);
        params.put("lat", String.valueOf(CommonMethods.getLat()));
        params.put("lng", String.valueOf(CommonMethods.getLng()));
        if (CommonMethods.getAddress() != null) {
            params.put("address", CommonMethods.getAddress());
        }
        params.put("task_id", taskId);
        MyJsonRequest request = new MyJsonRequest(getActivity(), this);
        request.postRequest("https://circulation.example/frs/api/complete-task/",
                "https://circulation.example/frs/api/complete-task/", true, params, "");
    }

    public void getTasks(String date) {
        // The date goes into the query as given, with no encoding, so it must already be
        // query-safe.
        String url = "https://circulation.example/frs/api/task-listing-for-date/?selected_date=" + date;
        MyJsonRequest com = new MyJsonRequest(getActivity(), this);
        // The reply is matched on the endpoint without its query, which is the value passed first
        // here, so every date's reply reaches the same branch.
        com.getJsonFromServer("https://circulation.example/frs/api/task-listing-for-date/", url, true, false);
    }

    @Override
    public void getJsonFromServer(boolean status, String url, JSONObject jObject, String msg) {
        // Requests for other URLs are ignored here. A failed load keeps the current list, stops
        // the refresh spinner and shows the message.
        if (status && url.equalsIgnoreCase("https://circulation.example/frs/api/task-listing-for-date/")) {
            myTaskPojo = new Gson().fromJson(jObject.toString(), MyCalenderPojo.class);
            myTasksArraylist = new ArrayList<>();
            // Flattens the nested groups in order: groups of 2 and 1 tasks give a list of 3, with
            // the first group's tasks first. If several attendance tasks appear, the ids of the
            // last one win.
            for (int i = 0; i < myTaskPojo.getTasks().size(); i++) {
                for (int j = 0; j < myTaskPojo.getTasks().get(i).getTasks().size(); j++) {
                    myTasksArraylist.add(myTaskPojo.getTasks().get(i).getTasks().get(j));
                    if (myTaskPojo.getTasks().get(i).getTasks().get(j).getTask_name().equalsIgnoreCase("TaskAttendanceMarking")) {
                        checkInTypeId = myTaskPojo.getTasks().get(i).getTasks().get(j).getTask_type_id() + "";
                        checkInId = myTaskPojo.getTasks().get(i).getTasks().get(j).getDetails().getTask_id() + "";
                    }
                }
            }
            // A new adapter over the new list keeps clicks and rows on the same data.
            calenderListAdapter = new CalenderListAdapter(getActivity(), myTasksArraylist);
            calenderList.setAdapter(calenderListAdapter);
            // Stops the spinner whether the load came from a pull or from the first call.
            swipeToRefresh.setRefreshing(false);
            // Prompts only when the reply says attendance is not marked and this is the page at
            // position 3.
            if (!myTaskPojo.isIs_attendance_marked() && position == 3) {
                // When the flag from the arguments is set, the welcome step is skipped and the
                // address confirmation opens at once.
                if (isDialogAlreadyShown) {
                    showDialog();
                } else {
                    showCheckinDialog();
                }
            }
        } else if (!status && url.equalsIgnoreCase("https://circulation.example/frs/api/task-listing-for-date/")) {
            swipeToRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getJsonFromServer(boolean status, String url, String jObject, String msg) {
        // Handles only the complete-task reply; a false status does nothing here.
        if (status && url.equalsIgnoreCase("https://circulation.example/frs/api/complete-task/")) {
            try {
                JSONObject jsonObject = new JSONObject(jObject.toString());
                // On success, the dialog is dismissed and the list reloaded, so the attendance
                // flag is read again. On failure, the server message is shown and the last dialog
                // reopens so the user can retry.
                if (jsonObject.getBoolean("success")) {
                    alert.dismiss();
                    getTasks(date);
                    Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Welcome step that cannot be cancelled; its only button leads on to the address confirmation
     * in showDialog.
     */
    public void showCheckinDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Welcome, Your today's task list is ready. Please check in to start.");

        builder.setCancelable(false).setPositiveButton("Check In", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                showDialog();
            }
        });
        alert = builder.create();
        alert.setTitle("Check In");
        alert.show();

    }

    private void showDialog() {
        // The cast fails if the fragment under that tag is not a MyCalenderBaseFragment.
        parentFrag=(MyCalenderBaseFragment) getActivity().getSupportFragmentManager().findFragmentByTag("calender");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // With no known address, the message asks to retry instead of confirming. Check In is
        // still offered and then posts without an address field.
        String address=CommonMethods.getAddress() == null || CommonMethods.getAddress().isEmpty()?"Couldn't find the location.Please try again later":
                CommonMethods.getAddress()
                +". Are you sure address is correct?";
        builder.setMessage(address).setTitle("Your current address").setCancelable(false).setPositiveButton("Check In",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Sends the attendance ids remembered from the last load.
                        checkInAndCheckout(checkInTypeId, checkInId);
                    }
                }).setNeutralButton("try again",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Marks the dialog as shown on the parent, then asks the parent for a new
                // location.
                parentFrag.setDialogAlreadyShown(true);
                parentFrag.getLocation();
                dialog.dismiss();
            }
        }).setCancelable(false);
        alert = builder.create();
        alert.show();
    }

}
