/*
 * onCreateViewHolder inflates user_list_item, and ViewHolder looks up its three TextViews once per
 * inflated view. onBindViewHolder fills them from mList at the given position and attaches a click
 * listener for that user. The list is used as given, so after changing it the caller has to notify
 * the adapter.
 */
package com.ixrino.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.UserListPojo;

import java.util.ArrayList;

/**
 * The user directory's rows: each user's name, mobile and type. Tapping a row hands the user's id
 * to OnClickItem.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied.
     */
    private ArrayList<UserListPojo.UserListResultPojo> mList;
    private Context context;
    private OnClickItem onClickItem;

    public UserListAdapter(Context context, ArrayList<UserListPojo.UserListResultPojo> mList, OnClickItem onClickItem) {
        this.context = context;
        this.mList = mList;
        this.onClickItem = onClickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this bind's user rather than reading the position
        // later.
        final UserListPojo.UserListResultPojo user = mList.get(position);
        holder.nameText.setText(user.getName());
        holder.mobileText.setText(user.getMobile());
        holder.userTypeText.setText(user.getUser_type());
        // Replaced on every bind, so a recycled row reports the user now shown in it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is passed on; the receiver has to look up anything else it needs.
                onClickItem.onClick(user.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Implemented by the owner of the list to act on a tapped user's id.
     */
    public interface OnClickItem {
        void onClick(String id);
    }

    /**
     * Caches the row's views so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, mobileText, userTypeText;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameText);
            mobileText = view.findViewById(R.id.mobileText);
            userTypeText = view.findViewById(R.id.userTypeText);
        }
    }
}
