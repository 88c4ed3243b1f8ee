/*
 * Lets the user pick one user type from a list that depends on the logged-in user's role, and
 * returns the choice to the caller. The role comes from the login response stored in PrefManager,
 * parsed with Gson, and CommonMethods turns it into the list of types to show. An earlier choice
 * arrives in the "user" extra and is marked as checked. It is replaced whenever the adapter
 * reports a new selection through onClick(UserTypePojo), and the button handler then sends the
 * current selection back.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.SingleSelectionAdapter;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.UserTypePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.PrefManager;

import java.util.ArrayList;

public class SingleSelectionListActivity extends AppCompatActivity implements SingleSelectionAdapter.OnClick, View.OnClickListener {

    private Button submitButton, closeButton;
    private RecyclerView filterList;
    private ArrayList<UserTypePojo> list;
    /**
     * Current selection; it starts as the caller's "user" extra and is what the buttons return.
     */
    private UserTypePojo filter;
    private String loginResponse;
    private PrefManager prefManager;
    private LoginPojo loginPojo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_filter_cre_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("User type");

        prefManager = new PrefManager(this);
        loginResponse = prefManager.getLoginResponse();

        Gson gson = new Gson();

        // The stored login JSON is parsed here, and its user type later decides which entries the
        // list contains.
        loginPojo = gson.fromJson(loginResponse, LoginPojo.class);
        submitButton = findViewById(R.id.submitButton);
        closeButton = findViewById(R.id.cancelButton);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        Intent intent = getIntent();
        filter = intent.getParcelableExtra("user");
        filterList = findViewById(R.id.filterList);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        filterList.setLayoutManager(manager);
        list = CommonMethods.getListAccToRole(CommonMethods.getRole(loginPojo.getUser_type()));
        // Pre-checks every entry whose user value equals the one passed in, so reopening the
        // screen shows the earlier choice; with no extra, nothing is checked.
        if (filter != null) {
            for (UserTypePojo pojo : list) {
                if (filter.getUser_value() == pojo.getUser_value()) {
                    pojo.setChecked(true);
                }
            }
        }
        SingleSelectionAdapter adapter = new SingleSelectionAdapter(this, list, this, filter);
        filterList.setAdapter(adapter);
        filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));

    }

    @Override
    public void onClick(UserTypePojo filter) {
        // A null argument clears the selection, so submitting afterwards returns the "user" extra
        // as null.
        if (filter != null) {
            this.filter = filter;
        } else {
            this.filter = null;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Both buttons finish with RESULT_OK. Submit always puts the "user" extra, even when it is
        // null, while cancel adds it only when a selection exists.
        switch (v.getId()) {
            case R.id.submitButton:
                intent.putExtra("user", filter);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cancelButton:
                if (filter != null) {
                    intent.putExtra("user", filter);
                }
                setResult(RESULT_OK, intent);
                finish();

        }
    }
}
