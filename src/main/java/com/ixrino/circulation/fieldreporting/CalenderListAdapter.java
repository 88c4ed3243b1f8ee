/*
 * Backs a list view of calendar tasks, where each row shows a task's display name and a Completed
 * or Not Completed label read from the task's details flag. Rows are recycled through a holder
 * kept in the view tag, so the two text views are looked up once per inflated row and then rebound
 * on each getView call.
 */
package com.ixrino.circulation.fieldreporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.MyCalenderPojo;

import java.util.ArrayList;

public class CalenderListAdapter extends BaseAdapter
{
    private Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so getCount and getView read the caller's list directly and it is the
     * single source of rows.
     */
    private ArrayList<MyCalenderPojo.Task_> myTasksArraylist;

    public CalenderListAdapter(Context context, ArrayList<MyCalenderPojo.Task_> myTasksArraylist)
    {
        this.context = context;
        this.myTasksArraylist = myTasksArraylist;
    }

    @Override
    public int getCount()
    {
        return this.myTasksArraylist.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // A null view means there is no recycled row, so a new row is inflated and its holder is
        // attached as the tag. Otherwise the holder stored earlier is read back, which avoids
        // repeated findViewById calls.
        ViewHolder mViewHolder = null;
        if (null == view) {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.calender_list_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.taskName = (TextView) view.findViewById(R.id.taskName);
            mViewHolder.taskStatus = (TextView) view.findViewById(R.id.taskStatus);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.taskName.setText(myTasksArraylist.get(position).getTask_display_name());
        // A true completion flag in the task's details gives Completed, and false gives Not
        // Completed.
        if (myTasksArraylist.get(position).getDetails().isIs_completed())
        {
            mViewHolder.taskStatus.setText("Completed");
        }
        else
        {
            mViewHolder.taskStatus.setText("Not Completed");
        }

        return view;
    }

    /**
     * Caches a row's two text views so recycled rows can be rebound without looking the views up
     * again.
     */
    class ViewHolder
    {
        public TextView taskName;
        public TextView taskStatus;
    }
}
