/*
 * Lets the user tick entries from one of three lists passed in the launching intent and returns
 * the picks to the caller. The int extra "type" chooses the list: 8 gives publications, 9 gives
 * schemes and any other value gives added-by user types. onCreate marks entries whose id appears
 * in the matching preselected list, wraps every entry as a CouponFilterPojo and hands them to
 * CreListAdapter with a TYPE_ constant. onCheckedId and onUncheckedId keep three things in step:
 * sb with the comma-separated names, code with one query fragment per id, and the selected list of
 * that kind. Submit sends all three back as the result.
 */
package com.ixrino.circulation.mrereporting;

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

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.CreListAdapter;
import com.ixrino.circulation.interfaces.OnCheckedListener;
import com.ixrino.circulation.pojo.CouponFilterPojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.UserType;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CreFilterListPublicationActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse, OnCheckedListener
{
    private String toolbarTile;
    private Button cancelButton;
    private Button submitButton;
    private CreListAdapter generalFilterAdapter;
    private RecyclerView filterList;
    /**
     * Display names of ticked entries joined by ", ", seeded from the "name" extra; onUncheckedId
     * relies on that exact separator to cut names back out.
     */
    private StringBuilder sb;
    private StringBuilder sb_code;
    private ArrayList<PublicationScheme> selectedArrayList;
    private ArrayList<Scheme> schemeArrayList;
    private ArrayList<UserType.AddedUserType> addedUserTypeArrayList;
    private ArrayList<UserType.AddedUserType> selectedAddedUserType;
    private ArrayList<Scheme> selectedSchemeArrayList;
    private ArrayList<PublicationScheme> publicationsArrayList = new ArrayList<>();
    /**
     * Query-string fragments such as "&scheme=7", one per ticked id, seeded from the "code" extra
     * and returned as "data_code".
     */
    private String code = "";
    /**
     * Static, so one value is shared by every instance; onCreate sets it to one of the TYPE_
     * values below, and submit reads it to choose which selected list goes back.
     */
    private static int FILTER_TYPE;
    /**
     * Passed to CreListAdapter and compared with fragmentID in the check callbacks, one value per
     * list kind.
     */
    private static final int TYPE_PUBLICATION = 4;
    private static final int TYPE_SCHEME = 5;
    private static final int TYPE_USER = 6;
    private boolean fromVendor;
    /**
     * Raw "type" extra: 8 selects publications, 9 schemes, any other value user types; a missing
     * extra counts as 8.
     */
    int type;
    private String selectedName,selectedCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_filter_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //getIntents
        toolbarTile = getIntent().getStringExtra("filter_name");
        selectedCode= getIntent().getStringExtra("code");
        selectedName = getIntent().getStringExtra("name");
        // The full list for the chosen branch is read without a null check, so the caller must
        // supply the list that matches "type"; the selected lists may be absent and are replaced
        // with empty ones below.
        publicationsArrayList = getIntent().getParcelableArrayListExtra("publicationList");
        schemeArrayList= getIntent().getParcelableArrayListExtra("schemeArrayList");
        selectedArrayList= getIntent().getParcelableArrayListExtra("selectedArrayList");
        selectedSchemeArrayList= getIntent().getParcelableArrayListExtra("selectedSchemeArrayList");

        addedUserTypeArrayList= getIntent().getParcelableArrayListExtra("addedUserTypeArrayList");
        selectedAddedUserType= getIntent().getParcelableArrayListExtra("selectedAddedUserType");
        type= getIntent().getIntExtra("type",8);

        fromVendor = getIntent().getBooleanExtra("fromVendor",false);

        toolbar.setTitle(toolbarTile);

        // Prefilling from the caller lets a reopened screen keep earlier picks, with further ticks
        // appended after them; code stays "" when no "code" extra is given.
        sb = new StringBuilder();
        sb_code= new StringBuilder();
        if(selectedName!=null&&!selectedName.isEmpty()){
            sb.append(selectedName);
        }
        if(selectedCode!=null&&!selectedCode.isEmpty()){
            sb_code.append(selectedCode);
            code = selectedCode;
        }

        filterList = findViewById(R.id.filterList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        filterList.setLayoutManager(linearLayoutManager);

        cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);

        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);

        ArrayList<CouponFilterPojo> arrayList= new ArrayList<>();
        // Must be non-null before the adapter can report a tick, since onCheckedId adds to it and
        // submit returns it.
        if(selectedArrayList==null){
            selectedArrayList = new ArrayList<>();
        }

        if(type==8)
        {
            if(publicationsArrayList.size()>0){

                // Marking has to run before the loop below, because each pojo copies isChecked
                // from its source entry.
                if(selectedArrayList!=null&&selectedArrayList.size()>0){
                    setPreSelectedArrayList();
                }

                for(PublicationScheme scheme: publicationsArrayList)
                {
                    CouponFilterPojo temp = new CouponFilterPojo();
                    // Vendor callers show the publication field instead of the name; the id is
                    // taken the same way in both cases.
                    if(fromVendor){
                        temp.setName(scheme.getPublication());
                    }else {
                        temp.setName(scheme.getName());
                    }
                    temp.setChecked(scheme.isChecked());
                    temp.setId(scheme.getId());
                    arrayList.add(temp);
                }
            }

            FILTER_TYPE=TYPE_PUBLICATION;
            generalFilterAdapter = new CreListAdapter(this,this, arrayList,FILTER_TYPE);
            filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));
            filterList.setAdapter(generalFilterAdapter);
        }
        else if(type==9){
            if(selectedSchemeArrayList==null){
                selectedSchemeArrayList = new ArrayList<>();
            }

            if(schemeArrayList.size()>0){

                if(selectedSchemeArrayList!=null&&selectedSchemeArrayList.size()>0){
                    setPreSchemeSelectedArrayList();
                }

                for(Scheme scheme: schemeArrayList)
                {
                    CouponFilterPojo temp = new CouponFilterPojo();
                    temp.setName(scheme.getName());
                    temp.setChecked(scheme.isChecked());
                    temp.setId(scheme.getId());
                    arrayList.add(temp);
                }
            }
            FILTER_TYPE=TYPE_SCHEME;
            generalFilterAdapter = new CreListAdapter(this,this, arrayList,FILTER_TYPE);
            filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));
            filterList.setAdapter(generalFilterAdapter);
        }
        else {
            if(selectedAddedUserType==null){
                selectedAddedUserType = new ArrayList<>();
            }

            if(addedUserTypeArrayList.size()>0){

                if(selectedAddedUserType.size()>0){
                    setPreUserSelectedArrayList();
                }

                for(UserType.AddedUserType addedUserType: addedUserTypeArrayList)
                {
                    CouponFilterPojo temp = new CouponFilterPojo();
                    temp.setName(addedUserType.getUser());
                    temp.setChecked(addedUserType.isChecked());
                    temp.setId(addedUserType.getId());
                    arrayList.add(temp);
                }
            }
            FILTER_TYPE=TYPE_USER;
            generalFilterAdapter = new CreListAdapter(this,this, arrayList,FILTER_TYPE);
            filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));
            filterList.setAdapter(generalFilterAdapter);
        }
    }

    /**
     * Sets isChecked on every publication whose id equals the id of any preselected entry. It
     * never clears a flag, so entries that were already checked stay checked; cost is list size
     * times selection size.
     */
    private void setPreSelectedArrayList(){
        for(PublicationScheme temp : publicationsArrayList){
            for(PublicationScheme selectedPub: selectedArrayList){
                if(temp.getId().equals(selectedPub.getId())){
                    temp.setChecked(true);
                }
            }
        }
    }

    /**
     * Same id matching as setPreSelectedArrayList, applied to schemes and selectedSchemeArrayList.
     */
    private void setPreSchemeSelectedArrayList(){
        for(Scheme temp : schemeArrayList){
            for(Scheme selectedPub: selectedSchemeArrayList){
                if(temp.getId().equals(selectedPub.getId())){
                    temp.setChecked(true);
                }
            }
        }
    }


    /**
     * Same matching for user types; ids are compared case-sensitively here, while onUncheckedId
     * compares them ignoring case.
     */
    private void setPreUserSelectedArrayList(){
        for(UserType.AddedUserType temp : addedUserTypeArrayList){
            for(UserType.AddedUserType selectedPub: selectedAddedUserType){
                if(temp.getId().equals(selectedPub.getId())){
                    temp.setChecked(true);
                }
            }
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.coupon_list_filter_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setFocusable(false);
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String text)
            {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text)
            {
                // Every keystroke re-filters the adapter, with the query lowercased in the device
                // locale first.
                String s = text.toString().toLowerCase(Locale.getDefault());
                generalFilterAdapter.filter(s);
                return false;
            }
        });

        return true;

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.submitButton:
                // Result keys: "data" holds the joined names and "data_code" the query fragments,
                // plus the selected list for the active FILTER_TYPE under the same key it came in
                // with.
                Intent data = new Intent();
                data.putExtra("data", sb.toString());
                data.putExtra("data_code", code);
                if(FILTER_TYPE==TYPE_PUBLICATION){
                    data.putExtra("selectedArrayList",selectedArrayList);
                }else if(FILTER_TYPE==TYPE_SCHEME){
                    data.putExtra("selectedSchemeArrayList",selectedSchemeArrayList);
                }else if(FILTER_TYPE==TYPE_USER){
                    data.putExtra("selectedAddedUserType",selectedAddedUserType);
                }
                setResult(RESULT_OK, data);
                finish();
                break;

            case R.id.cancelButton:
                // Finishing without setResult gives the caller RESULT_CANCELED, so the picks made
                // on this screen are not returned.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, JSONObject result, String requestId)
    {
        // On success the list is rebound to a new adapter of the current FILTER_TYPE; unsuccessful
        // responses leave the list as it is.
        if(success){

            ArrayList<CouponFilterPojo> arrayList = new ArrayList<>();
            if(TAG.equalsIgnoreCase("https://circulation.example/publication/api/get-allowed-publications-from-schemes/"))
            {
                new Gson();
            }

            generalFilterAdapter = new CreListAdapter(this,this, arrayList,FILTER_TYPE);
            filterList.addItemDecoration(new DividerItemDecoration(filterList.getContext(), DividerItemDecoration.VERTICAL));
            filterList.setAdapter(generalFilterAdapter);
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String TAG, String errorMessage, String requestId)
    {

    }

    /**
     * Only the variants that carry an id, onCheckedId and onUncheckedId, update the selection.
     */
    @Override
    public void onChecked(String data, int position, int fragmentID)
    {

    }

    /**
     * Called on a tick with the display name in data, the id in data2 and a TYPE_ value in
     * fragmentID. Example: ticking scheme "Gold" with id 7 after "Silver" makes sb "Silver, Gold"
     * and appends "&scheme=7" to code. A repeated tick for the same id adds a second list entry
     * and a second fragment.
     */
    @Override
    public void onCheckedId(String data, String data2, int position, int fragmentID)
    {
        Log.e("Checked value", data);

        // The first name gets no separator, so sb never starts with ", ".
        if (sb.length() == 0)
        {
            sb.append(data);

        }
        else
        {
            sb.append(", " + data);

        }

        if(fragmentID==TYPE_PUBLICATION){
            PublicationScheme obj= new PublicationScheme();
            obj.setName(data);
            obj.setId(data2);
            obj.setChecked(true);
            //assign selectedArrayList
            selectedArrayList.add(obj);
            Log.d("TAG ID",data2);

            code = code + "&publication=" + obj.getId();
        }else if(fragmentID==TYPE_SCHEME){
            Scheme obj= new Scheme();
            obj.setId(data2);
            obj.setName(data);
            obj.setChecked(true);
            //assign selectedArrayList
            selectedSchemeArrayList.add(obj);

            code = code + "&scheme=" + obj.getId();
        }else if(fragmentID==TYPE_USER){
            UserType.AddedUserType obj= new UserType.AddedUserType();
            obj.setId(data2);
            obj.setUser(data);
            obj.setChecked(true);
            //assign selectedArrayList
            selectedAddedUserType.add(obj);

            code = code + "&added_by_user_type=" + obj.getId();
        }

        Log.e("final String checked", sb.toString());
        Log.e("final Code checked str", code);
    }

    @Override
    public void onUnchecked(String data, int position, int fragmentID)
    {

    }

    /**
     * Reverses onCheckedId for one entry: it cuts the name out of sb, drops every matching
     * fragment from code and removes the first list entry with that id.
     */
    @Override
    public void onUncheckedId(String data, String data2, int position, int fragmentID)
    {
        Log.e("UnChecked value", data);

        // Padding sb with ", " on both sides lets one search find the first, a middle or the last
        // name, and the trailing separator stops "Gold" from matching inside "Golden". A match at
        // padded index i starts with the separator before the name, which sits at sb position i -
        // 2.
        int index = (", " + sb + ", ").indexOf(", " + data + ", ");
        // code and the selected lists change only when the name was found in sb.
        if (index > -1)
        {
            // Example: for sb "A, B, C", unchecking "B" matches ", A, B, C, " at 3, so delete(1,
            // 4) removes ", B" and leaves "A, C". For the first name the match is at 0 and the
            // name is removed with its trailing ", ", so "A, B" becomes "B". Math.min keeps the
            // end inside sb when it is the only name.
            if (index > 1)
            {
                sb.delete(index - 2, index + data.length());
            }
            else
            {
                sb.delete(index, Math.min(sb.length(), index + data.length() + 2));
            }

            // Shared by the branches below; it counts the entries that come before the first one
            // whose id matches.
            int idx=0;
            if(fragmentID==TYPE_PUBLICATION){
                PublicationScheme obj= new PublicationScheme();
                obj.setId(data2);
                obj.setName(data);
                // The lookahead needs "&" or the end of the string after the id, so removing id 1
                // from "&publication=12&publication=1" leaves "&publication=12". Pattern.quote
                // makes any regex characters in the id literal, and replaceAll drops every
                // occurrence.
                code = code.replaceAll("&publication=" + Pattern.quote(obj.getId()) + "(?=&|$)", "");

                //de assign selectedArrayList
                if(!selectedArrayList.isEmpty()){
                    for(PublicationScheme temp: selectedArrayList){
                        if(temp.getId().equals(obj.getId())){
                            break;
                        }
                        idx++;
                    }
                    selectedArrayList.remove(idx);
                }

            }else if(fragmentID==TYPE_SCHEME){

                Scheme obj= new Scheme();
                obj.setId(data2);
                obj.setName(data);

                code = code.replaceAll("&scheme=" + Pattern.quote(obj.getId()) + "(?=&|$)", "");

                if(!selectedSchemeArrayList.isEmpty()){
                    for(Scheme temp: selectedSchemeArrayList){
                        if(temp.getId().equals(obj.getId())){
                            break;
                        }
                        idx++;
                    }
                    selectedSchemeArrayList.remove(idx);
                }
            }else if(fragmentID==TYPE_USER){
                UserType.AddedUserType obj = new UserType.AddedUserType();
                obj.setId(data2);
                obj.setUser(data);
                code = code.replaceAll("&added_by_user_type=" + Pattern.quote(obj.getId()) + "(?=&|$)", "");

                if(!selectedAddedUserType.isEmpty()){
                    for(UserType.AddedUserType temp: selectedAddedUserType){
                        // User type ids are matched ignoring case here.
                        if(obj.getId().equalsIgnoreCase(temp.getId())){
                            break;
                        }
                        idx++;
                    }
                    selectedAddedUserType.remove(idx);
                }
            }

            Log.e("final String unchecked", sb.toString());
            Log.e("final Code unchecked", code.toString());
        }
    }


}
