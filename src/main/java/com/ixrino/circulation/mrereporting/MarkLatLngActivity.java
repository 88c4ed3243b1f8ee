/*
 * Activity form of the centre-marking screen: it loads the same layout, shows the stored location
 * on a map and posts the chosen main centre with the stored latitude and longitude. onCreate sets
 * up the toolbar, asks for the map and requests the centre list right away. The JSONObject reply
 * fills the spinner behind a placeholder at index 0. The submit click maps the spinner position
 * back into the fetched list and posts. A successful reply closes the activity, while a refusal
 * keeps it open.
 */
package com.ixrino.circulation.mrereporting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MarkLatLngActivity extends AppCompatActivity implements OnMapReadyCallback, MyJsonRequest.OnServerResponse, View.OnClickListener {

    /**
     * Placeholder-first list in the spinner, as in the fragment: index i above 0 is
     * getMain_centers().get(i - 1).
     */
    private SearchableSpinner centerSpinner;
    private TextView addressText;
    private Button submitButton;
    private GetAllowedMainCentersPojo allowedMainCentersPojo;
    private ArrayList<GetAllowedMainCentersPojo.Main_center> centerArrayList = new ArrayList<>();
    private ArrayAdapter<GetAllowedMainCentersPojo.Main_center> centerAdapter;
    private HashMap<String, String> params;
    /**
     * Set in onMapReady; no other method here draws on the map.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mark_lat_lng_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // With the toolbar set as the action bar, a tap on this icon arrives as android.R.id.home,
        // which onOptionsItemSelected answers with finish.
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Mark Lat/Lng");
        SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.g_map);
        mapFrag.getMapAsync(this);
        centerSpinner = findViewById(R.id.centerSpinner);
        addressText = findViewById(R.id.addressText);
        // Filled once at creation from CommonMethods and not refreshed afterwards.
        addressText.setText(CommonMethods.getAddress());
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        // The spinner stays empty until the centre reply arrives.
        getMainCenters();
    }

    public void getMainCenters() {
        MyJsonRequest jsonRequest = new MyJsonRequest(this, this);
        jsonRequest.getJsonFromServer("https://api.example/location/api/get-allowed-main-centers/", "https://api.example/location/api/get-allowed-main-centers/", false, true);
    }

    /**
     * Sends only the centre id, latitude and longitude; unlike the fragment, no address is posted.
     */
    public void postLatLng(String centerId, String lat, String lng) {
        params = new HashMap<>();
        params.put("main_center", centerId);
        params.put("lat", lat);
        params.put("lng", lng);
        MyJsonRequest request = new MyJsonRequest(this, this);
        request.postRequest("https://api.example/location/api/add-main-center-lat-long/", "https://api.example/location/api/add-main-center-lat-long/", true, params, "");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Add a marker at the current location and move the camera
        mMap = googleMap;
        // The camera and marker use the location stored in CommonMethods, with zoom held between
        // 17 and 25.
        LatLng sydney = new LatLng(CommonMethods.getLat(), CommonMethods.getLng());
        mMap.addMarker(new MarkerOptions().position(sydney).title(CommonMethods.getAddress()));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        mMap.setMinZoomPreference(17.0f);
        mMap.setMaxZoomPreference(25.0f);
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String purposeValue) {
        if (success) {
            // The url equals the request string used in getMainCenters, which is how this reply is
            // recognised.
            if (url.equalsIgnoreCase("https://api.example/location/api/get-allowed-main-centers/")) {
                allowedMainCentersPojo = new Gson().fromJson(jsonObject.toString(), GetAllowedMainCentersPojo.class);
                GetAllowedMainCentersPojo.Main_center select = new GetAllowedMainCentersPojo.Main_center();
                select.setName("Select Main Center..");
                select.setCode("");
                select.setId("");
                // The placeholder goes first so spinner positions sit one above list indices.
                centerArrayList.add(select);
                centerArrayList.addAll(allowedMainCentersPojo.getMain_centers());

                centerAdapter = new ArrayAdapter<GetAllowedMainCentersPojo.Main_center>
                        (this, android.R.layout.simple_spinner_item, centerArrayList) {
                    @NonNull
                    @Override
                    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);

                        // Cast the list view each item as text view
                        TextView tv = (TextView) v.findViewById(android.R.id.text1);

                        tv.setPadding(0, 0, 0, 0);
                        // Change the item text size
                        tv.setTextAppearance(MarkLatLngActivity.this,android.R.style.TextAppearance_DeviceDefault_Small);

                        // Position 0 is the placeholder and is shown grey.
                        if (position == 0)
                            tv.setTextColor(Color.GRAY);
                        else
                            tv.setTextColor(Color.BLACK);
                        return v;
                    }
                };
                centerSpinner.setAdapter(centerAdapter);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, String response, String purposeValue) {
        if (success) {
            if (url.equalsIgnoreCase("https://api.example/location/api/add-main-center-lat-long/")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the message is shown and the activity closes; on failure only the
                    // message is shown, so the user can pick again.
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // Rejects the placeholder at 0 and the -1 that Spinner returns when nothing is
                // selected.
                if (centerSpinner.getSelectedItemPosition() <= 0) {
                    Toast.makeText(this, "Please select main center..", Toast.LENGTH_SHORT).show();
                } else {
                    // Position 2 becomes index 1, the second centre; latitude and longitude go out
                    // as decimal strings.
                    postLatLng(allowedMainCentersPojo.getMain_centers().get(centerSpinner.getSelectedItemPosition() - 1).getId(), "" + CommonMethods.getLat(), "" + CommonMethods.getLng());
                }
                break;
        }
    }
}
