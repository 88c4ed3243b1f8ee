package com.ixrino.circulation.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * ArrayAdapter that can replace the text of the first row (position 0) with a custom string. While
 * that string is empty, every row shows the adapter's own item text.
 */
public class AdapterWithCustomItem<T> extends ArrayAdapter<T> {

    private Context context;
    private String mCustomText = "";

    public String getmCustomText() {
        return mCustomText;
    }

    private int POSITION_USER_DEFINED = 0;

    public AdapterWithCustomItem(@NonNull Context context, int resource, ArrayList<T> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Let the adapter populate the view at "position" as per normal
        View view = super.getView(position, convertView, parent);

        // If the item being created is at the "position inside the layout meant to be your custom item", just change its text
        if (position == POSITION_USER_DEFINED && !mCustomText.isEmpty())
        {
            // The layout passed as "resource" must contain a TextView with id android.R.id.text1,
            // or this cast or lookup fails.
            TextView tv = (TextView) view.findViewById(android.R.id.text1);

            // Reset padding in case the view is being reused
            tv.setPadding(0,0,0,0);
            tv.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);

            tv.setText(mCustomText);
        }

        return view;
    }

    public void setCustomText(String customText){
        mCustomText = customText;
        // Redraws the visible rows so position 0 picks up the new text right away.
        notifyDataSetChanged();
    }

}
