/*
 * Shows the leads stored in the local database as a list of drafts, and lets the user open one for
 * editing or delete it after confirming. Database reads and deletes run off the main thread in
 * AsyncTask subclasses, which pass results back through the fragment's fields. GetDbdata fills
 * mList and builds the adapter, and Delete uses the table and pos saved by the last item click. An
 * edit opens another activity for a result, and an OK result reloads the whole list from the
 * database.
 */
package com.ixrino.circulation.mrereporting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.SaveLeadsListAdapter;
import com.ixrino.circulation.databinding.UserLlistLayoutBinding;
import com.ixrino.circulation.db.AppDb;
import com.ixrino.circulation.db.table.LeadTable;
import com.ixrino.circulation.interfaces.OnAlertOk;
import com.ixrino.circulation.utils.CommonMethods;

import java.util.List;

public class SavedCalledFragment extends Fragment implements View.OnClickListener, SaveLeadsListAdapter.onCLick, OnAlertOk {
    UserLlistLayoutBinding binding;
    private LinearLayoutManager layoutManager;
    private SaveLeadsListAdapter mAdapter;
    private List<LeadTable> mList;
    private View rootView;
    /**
     * Position and lead of the most recent item click; onItemClick sets them before the dialog or
     * edit screen opens, and Delete reads them once the user agrees.
     */
    int pos;
    /**
     * Request code for the edit screen; onActivityResult reloads the list only for this code
     * combined with RESULT_OK.
     */
    public static final int KEY_RETURN = 501;
    LeadTable table;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.user_llist_layout, container, false);

        layoutManager = new LinearLayoutManager(getActivity());
        binding.userList.setLayoutManager(layoutManager);
        // The empty-state text starts hidden and is shown only by GetDbdata when the query returns
        // a non-null, empty list.
        binding.tvNoLead.setVisibility(View.GONE);
        binding.tvNoLead.setText("No Draft calls");
        new GetDbdata().execute();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(int pos, LeadTable table, String type) {
        this.table = table;
        this.pos = pos;
        // The adapter reports "delete" for the delete action; any other type opens the lead for
        // editing.
        if (type.equalsIgnoreCase("delete")) {
            // The last "delete" argument comes back as cause in onAgree, which is how that
            // callback tells which dialog was confirmed.
            CommonMethods.showAlertDialog(getActivity(), "Delete lead",
                    "Do you want to delete this lead?",
                    this, "delete");

        } else {
            Intent intent = new Intent(getActivity(), AddNewLeadActivityNew1.class);
            intent.putExtra("lead_type", 103);
            // The clicked lead goes to the edit screen along with a lead_type value, and the
            // result returns under KEY_RETURN.
            intent.putExtra("table", table);
            startActivityForResult(intent, KEY_RETURN);
        }
    }

    @Override
    public void onAgree(DialogInterface dialog, int id, String value, String cause) {
        if (cause.equalsIgnoreCase("delete")) {
            new Delete().execute();

        }
    }

    class Delete extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (table != null && getActivity() != null) {
                AppDb.getAppDb(getActivity()).leadDao().delete(table);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the background delete, removing the row at the saved
            // position without reloading the whole list.
            mAdapter.removeItem(pos);
        }
    }

    class GetDbdata extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (getActivity() != null) {
                mList = AppDb.getAppDb(getActivity()).leadDao().getAll();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (mList != null && mList.size() == 0) {
                binding.tvNoLead.setVisibility(View.VISIBLE);

            }
            // A new adapter is built on every load, so a reload after editing replaces the old
            // adapter instead of updating it.
            mAdapter = new SaveLeadsListAdapter(getActivity(), mList, SavedCalledFragment.this);

            binding.userList.setAdapter(mAdapter);


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == KEY_RETURN) {
            if (resultCode == Activity.RESULT_OK) {
                new GetDbdata().execute();
            }
        }


    }
}
