package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrino.circulation.pojo.TaskTypeIdPojo;

import java.util.List;

/**
 * One row per task type the user may add, showing its name; row i is item i of the list given.
 */
public class TaskListAdapter extends ArrayAdapter<TaskTypeIdPojo.Vendor> {

    public TaskListAdapter(Context context, List<TaskTypeIdPojo.Vendor> tasks) {
        super(context, android.R.layout.simple_list_item_1, tasks);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
