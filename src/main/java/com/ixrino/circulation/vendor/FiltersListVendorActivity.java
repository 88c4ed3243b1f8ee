/*
 * A selection screen for publications or editions. The "filter_name" extra chooses the mode. The
 * passed-in list becomes CouponFilterPojo rows, with earlier selections pre-checked, and a
 * CouponListAdapter shows them behind a search box. The adapter's checked and unchecked callbacks
 * keep three things in step: a ", "-separated name string, a code string of "&publication=" or
 * "&edition=" pairs, and the list of selected items for the current mode. Submit returns all three
 * with RESULT_OK. Cancel finishes without setting a result.
 */
package com.ixrino.circulation.vendor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.CouponListAdapter;
import com.ixrino.circulation.interfaces.OnCheckedListener;
import com.ixrino.circulation.pojo.AgencyPojo;
import com.ixrino.circulation.pojo.CouponFilterPojo;
import com.ixrino.circulation.pojo.EditionVendorPojo;
import com.ixrino.circulation.pojo.GetVendorPojo;
import com.ixrino.circulation.pojo.PublicationVendorResult;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class FiltersListVendorActivity extends AppCompatActivity implements View.OnClickListener, OnCheckedListener
{


    /**
     * This field is static, so its value is shared by every instance of this activity. onCreate
     * sets it for the current mode and passes it to the adapter.
     */
    private static int FILTER_TYPE;
    private Button cancelButton, submitButton;
    /**
     * Starts as "" or as the passed "code" extra, then gains or loses one "&publication=id" or
     * "&edition=id" pair for each tick or untick.
     */
    private String code = "";
    private RecyclerView filterList;
    private GetVendorPojo allowedVendorsPojo;
    private EditionVendorPojo editionVendorPojo;
    private AgencyPojo pojoAgency;
    private String toolbarTile;
    private ArrayList<PublicationVendorResult> publicationsArrayList = new ArrayList<>();
    private ArrayList<PublicationVendorResult> selectedArrayList;
    private ArrayList<EditionVendorPojo.Edition> editionArrayList = new ArrayList<>();
    private ArrayList<EditionVendorPojo.Edition> selectedEditionArrayList = new ArrayList<>();

    private CouponListAdapter generalFilterAdapter;

    /**
     * The check callbacks compare the incoming type with these same numbers, written there as 4
     * and 5.
     */
    private final static int TYPE_PUBLICATION = 4;
    private final static int TYPE_EDITION = 5;

    /**
     * 1 means publication mode, 2 means edition mode, and 0 means the title matched neither.
     * onClick uses this to decide which selected list to return.
     */
    int type = 0;
    private StringBuilder sb, sb_code;
    private String selectedCode;
    private String selectedName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_filter_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The "filter_name" extra must be present, because toolbarTile is read with
        // equalsIgnoreCase below.
        toolbarTile = getIntent().getStringExtra("filter_name");
        toolbar.setTitle(toolbarTile);
        selectedCode = getIntent().getStringExtra("code");
        selectedName = getIntent().getStringExtra("name");
        toolbar.setTitle(toolbarTile);


        sb = new StringBuilder();
        sb_code = new StringBuilder();
        // The earlier selection seeds the name string and the code, so new ticks are added after
        // it. For example, a name "A" with code "&publication=1" becomes "A, B" and
        // "&publication=1&publication=2" after ticking B.
        if (selectedName != null && !selectedName.isEmpty()) {
            sb.append(selectedName);
        }
        if (selectedCode != null && !selectedCode.isEmpty()) {
            sb_code.append(selectedCode);
            code = selectedCode;
        }

        filterList = (RecyclerView) findViewById(R.id.filterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        filterList.setLayoutManager(layoutManager);

        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(FiltersListVendorActivity.this);

        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(FiltersListVendorActivity.this);

        getIntent().getStringExtra("centreId");


        if (toolbarTile.equalsIgnoreCase("Publication")) {
            type = 1;
            FILTER_TYPE = TYPE_PUBLICATION;
            // The "publicationList" extra is required in this mode, since its size is read below.
            // A missing selected list becomes an empty one so later adds and removes work.
            publicationsArrayList = getIntent().getParcelableArrayListExtra("publicationList");
            selectedArrayList = getIntent().getParcelableArrayListExtra("selectedArrayList");

            if (selectedArrayList == null) {
                selectedArrayList = new ArrayList<>();
            }

            ArrayList<CouponFilterPojo> couponFilterPojoArrayList = new ArrayList<>();

            if (publicationsArrayList.size() > 0) {
                // The pre-checked flags must be set before the loop copies isChecked into each
                // row, or earlier choices would show unticked.
                setPreSelectedArrayList();
                for (int i = 0; i < publicationsArrayList.size(); i++) {
                    CouponFilterPojo couponFilterPojo = new CouponFilterPojo();
                    couponFilterPojo.setName(publicationsArrayList.get(i).getPublication_name());
                    couponFilterPojo.setChecked(publicationsArrayList.get(i).isChecked());
                    couponFilterPojo.setId(publicationsArrayList.get(i).getPublication_id());
                    couponFilterPojoArrayList.add(couponFilterPojo);
                }
            }
            generalFilterAdapter = new CouponListAdapter(FiltersListVendorActivity.this, FiltersListVendorActivity.this, couponFilterPojoArrayList, FILTER_TYPE);
        } else if (toolbarTile.equalsIgnoreCase("Edition")) {
            type = 2;
            FILTER_TYPE = TYPE_EDITION;
            editionArrayList = getIntent().getParcelableArrayListExtra("editionList");
            selectedEditionArrayList = getIntent().getParcelableArrayListExtra("selectedEditionArrayList");
            if (selectedEditionArrayList == null) {
                selectedEditionArrayList = new ArrayList<>();
            }

            ArrayList<CouponFilterPojo> couponFilterPojoArrayList = new ArrayList<>();

            if (editionArrayList.size() > 0) {
                setPreSelectedEditionArrayList();
                for (int i = 0; i < editionArrayList.size(); i++) {

                    CouponFilterPojo couponFilterPojo = new CouponFilterPojo();
                    couponFilterPojo.setName(editionArrayList.get(i).getEdition_name());
                    couponFilterPojo.setChecked(editionArrayList.get(i).isChecked());
                    couponFilterPojo.setId(editionArrayList.get(i).getId());

                    couponFilterPojoArrayList.add(couponFilterPojo);
                }
            }

            generalFilterAdapter = new CouponListAdapter(FiltersListVendorActivity.this, FiltersListVendorActivity.this, couponFilterPojoArrayList, FILTER_TYPE);
        }

        filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));
        filterList.setAdapter(generalFilterAdapter);
    }


    /**
     * Compares every full-list item with every selected item by publication id. It only sets
     * checked to true and never clears it, so items that were already checked stay checked.
     */
    private void setPreSelectedArrayList() {
        for (PublicationVendorResult publicationPojo : publicationsArrayList) {
            for (PublicationVendorResult selectedPublicationPojo : selectedArrayList) {
                if (publicationPojo.getPublication_id().equals(selectedPublicationPojo.getPublication_id())) {
                    publicationPojo.setChecked(true);
                }
            }
        }
    }

    private void setPreSelectedEditionArrayList() {
        for (EditionVendorPojo.Edition edition : editionArrayList) {
            for (EditionVendorPojo.Edition selectedEdition : selectedEditionArrayList) {
                if (edition.getId().equals(selectedEdition.getId())) {
                    edition.setChecked(true);
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.coupon_list_filter_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setFocusable(false);
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
                                          {
                                              @Override
                                              public boolean onQueryTextSubmit(String s)
                                              {
                                                  return false;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String s)
                                              {
                                                  // The query is lowercased with the default locale
                                                  // and passed to the adapter on every keystroke.
                                                  // Returning false lets the SearchView keep its
                                                  // default handling.
                                                  String text = s.toString().toLowerCase(Locale.getDefault());
                                                  generalFilterAdapter.filter(text);

                                                  return false;
                                              }
                                          }
        );


        return true;
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.submitButton)
        {

                Intent intent = new Intent();
                // "data" carries the names and "data_code" carries the query pairs. Both reflect
                // every tick and untick made since onCreate.
                intent.putExtra("data", sb.toString());
                intent.putExtra("data_code", code.toString());

                // Only the list for the current mode is returned. When type is 0, neither list is
                // added.
                if (type == 1) {
                    intent.putExtra("selectedArrayList", selectedArrayList);
                } else if (type == 2) {
                    intent.putExtra("selectedEditionArrayList", selectedEditionArrayList);
                }

                setResult(RESULT_OK, intent);
                finish();

        }
        else if (id == R.id.cancelButton)
        {
                // No setResult comes before this finish, so the caller gets RESULT_CANCELED and
                // none of the edits made here.
                finish();

        }
    }

    /**
     * The index in the full list of the row with this id. The adapter's position counts only the
     * rows a search left, so it can't index the full lists.
     */
    private int fullListIndex(int type, String id) {
        // Any type other than TYPE_PUBLICATION searches the edition list. Example: the full list
        // has ids 7, 9 and 12, and a search leaves only 12 at adapter position 0; this method
        // returns 2.
        int size = type == TYPE_PUBLICATION ? publicationsArrayList.size() : editionArrayList.size();
        for (int i = 0; i < size; i++) {
            String rowId = type == TYPE_PUBLICATION ? publicationsArrayList.get(i).getPublication_id() : editionArrayList.get(i).getId();
            if (rowId.equals(id))
                return i;
        }
        // -1 means no row in the full list has this id.
        return -1;
    }

    @Override
    public void onChecked(String value, int position, int type) {

    }

    /**
     * Selection state changes only here and in onUncheckedId; the position-only callbacks do
     * nothing.
     */
    @Override
    public void onCheckedId(String value, String id, int position, int type)
    {
        Log.e("Checked value", value);
        // The first name is added bare and later names get ", " in front. For example, ticking A
        // then B gives "A, B".
        if (sb.length() == 0) {
            sb.append(value);
        } else {
            sb.append(", " + value);
        }


        // 4 and 5 match TYPE_PUBLICATION and TYPE_EDITION.
        position = fullListIndex(type, id);
        if (type==4)
        {
            // The position was just recomputed from the id, so the item taken is the row the user
            // ticked even while a search hides other rows.
            PublicationVendorResult couponFilterPojo = publicationsArrayList.get(position);
            couponFilterPojo.setChecked(true);
            selectedArrayList.add(couponFilterPojo);
            Log.d("TAG ID",id);
            // For example, ticking ids 7 and then 9 changes "" to "&publication=7" and then to
            // "&publication=7&publication=9".
            code = code + "&publication=" + couponFilterPojo.getPublication_id();

        } else if (type==5)
        {
            // This is the same full-list lookup as for publications, applied to editions and their
            // ids.
            EditionVendorPojo.Edition edition = editionArrayList.get(position);
            edition.setChecked(true);
            selectedEditionArrayList.add(edition);
            code = code + "&edition=" + editionArrayList.get(position).getId();
        }


        Log.e("final String checked", sb.toString());
        Log.e("final Code checked stg", code);
    }

    @Override
    public void onUnchecked(String value, int position, int type) {

    }

    @Override
    public void onUncheckedId(String value, String id, int position, int type)
    {
        Log.e("UnChecked value", value);

        // The name is matched as a whole ", "-separated entry.
        int indexValue = (", " + sb + ", ").indexOf(", " + value + ", ");
        // If the name is not in the string, the code and the selected lists are left unchanged
        // too.
        if (indexValue > -1) {
            // Also remove the ", " separator in front of the value unless it is at the start
            if (indexValue > 1) {
                sb = sb.delete(indexValue - 2, indexValue + value.length());
            } else {
                // For a name at the start, the ", " after it is removed too: "A, B, C" minus "A"
                // gives "B, C". Math.min stops the end from going past the string when the name is
                // the only entry, so "A" becomes "".
                sb = sb.delete(indexValue, Math.min(sb.length(), indexValue + value.length() + 2));
            }

            boolean found = false;
            position = fullListIndex(type, id);
            if (type==4)
            {

                PublicationVendorResult couponFilterPojo = publicationsArrayList.get(position);

                // Every occurrence of the whole pair is removed; a longer id that starts alike stays.
                code = code.replaceAll(Pattern.quote("&publication=" + publicationsArrayList.get(position).getPublication_id()) + "(?=&|$)", "");

                if (!selectedArrayList.isEmpty()) {
                    int j = 0;
                    // The loop breaks before j++, so j stays at the first selected entry with this
                    // id, and only that one entry is removed.
                    for (PublicationVendorResult couponPojo : selectedArrayList) {
                        if (couponPojo.getPublication_id().equals(couponFilterPojo.getPublication_id())) {
                            found = true;
                            break;
                        }
                        j++;
                    }

                    if (found) {
                        Log.d("pos",j+" ");
                        selectedArrayList.remove(j);
                    }
                }
            } else if (type==5)
            {
                EditionVendorPojo.Edition edition = editionArrayList.get(position);
                // Same whole-pair removal as for publications, using the edition id.
                code = code.replaceAll(Pattern.quote("&edition=" + editionArrayList.get(position).getId()) + "(?=&|$)", "");


                if (!selectedEditionArrayList.isEmpty()) {
                    int j = 0;
                    // Same first-match search as for publications; j is the index of the matching
                    // edition to remove.
                    for (EditionVendorPojo.Edition editionPojo : selectedEditionArrayList) {
                        if (editionPojo.getId().equals(edition.getId())) {
                            found = true;
                            break;
                        }
                        j++;
                    }

                    if (found) {
                        selectedEditionArrayList.remove(j);
                    }
                }
            }

            Log.e("final String unchecked", sb.toString());
            Log.e("final Code unchecked", code.toString());
        }
    }
}
