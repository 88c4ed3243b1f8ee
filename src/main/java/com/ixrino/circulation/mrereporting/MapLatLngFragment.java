/*
 * Shows a map centred on the location stored in CommonMethods, lets the user pick one of the main
 * centres fetched from the server, and posts that centre with the stored latitude, longitude and
 * address. onCreateView asks for the map asynchronously, and onActivityCreated registers the
 * fragment with setOnLocationUpdate and requests the centre list. The JSONObject reply fills the
 * spinner behind a placeholder entry at index 0, and the submit click maps the spinner position
 * back into the fetched list. The String reply to the post only shows the server's message.
 * Location updates redraw the single marker once the map exists.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.fragments.BaseFragment;
import com.ixrino.circulation.interfaces.OnLocationUpdate;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MapLatLngFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, MyJsonRequest.OnServerResponse, OnLocationUpdate {

    private static final int REQUEST_LOCATION = 101;
    private View rootView;
    private SearchableSpinner centerSpinner;
    private TextView addressText;
    private Button submitButton;
    private GetAllowedMainCentersPojo allowedMainCentersPojo;
    /**
     * Backing list for the spinner: index 0 always holds the placeholder, so index i above 0 is
     * getMain_centers().get(i - 1) of the last reply.
     */
    private ArrayList<GetAllowedMainCentersPojo.Main_center> centerArrayList = new ArrayList<>();
    private ArrayAdapter<GetAllowedMainCentersPojo.Main_center> centerAdapter;
    private HashMap<String, String> params;
    /**
     * Stays null until onMapReady runs, which is why getUpdatedLocation checks it before drawing.
     */
    private GoogleMap mMap;
    private String currentAddress;
    private double latitude;
    private double longitude;
    protected LocationManager locationManager;
    boolean checkGPS = false;
    boolean checkNetwork = false;
    boolean canGetLocation = false;
    Marker currentMarker = null;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map fragment is nested in this layout, so it is looked up through the child fragment
        // manager; getMapAsync later calls onMapReady with the map.
        rootView = inflater.inflate(R.layout.mark_lat_lng_layout, container, false);
        SupportMapFragment mapFrag = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.g_map);
        mapFrag.getMapAsync(this);
        centerSpinner = rootView.findViewById(R.id.centerSpinner);
        addressText = rootView.findViewById(R.id.addressText);
        submitButton = rootView.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the location action would not appear.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes before the centre request, so a location update that arrives while
        // the list loads still reaches getUpdatedLocation.
        setOnLocationUpdate(this);
        getMainCenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the text follows the address CommonMethods holds at that
        // time, not the one from creation.
        addressText.setText(CommonMethods.getAddress());
    }

    public void getMainCenters() {
        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        // The callback tells replies apart by comparing url with this same string, so the literal
        // here and in getJsonFromServer must stay identical.
        jsonRequest.getJsonFromServer("https://api.example/location/api/get-allowed-main-centers/", "https://api.example/location/api/get-allowed-main-centers/", false, true);
    }

    /**
     * All values travel as strings in the form map; the reply comes back through the String form
     * of getJsonFromServer.
     */
    public void postLatLng(String centerId, String lat, String lng, String address) {
        params = new HashMap<>();
        params.put("main_center", centerId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", address);
        MyJsonRequest request = new MyJsonRequest(getActivity(), this);
        request.postRequest("https://api.example/location/api/add-main-center-lat-long/", "https://api.example/location/api/add-main-center-lat-long/", true, params, "");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Add a marker at the current location and move the camera
        mMap = googleMap;
        // The position comes from the values stored in CommonMethods, not from the map or a fresh
        // fix.
        LatLng sydney = new LatLng(CommonMethods.getLat(), CommonMethods.getLng());
        currentMarker = mMap.addMarker(new MarkerOptions().position(sydney).title(CommonMethods.getAddress()));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        // The zoom range 17 to 25 keeps the camera at street level around the marker.
        mMap.setMinZoomPreference(17.0f);
        mMap.setMaxZoomPreference(25.0f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // Position 0 is the placeholder, and -1 is what Spinner returns when nothing is
                // selected, so both are rejected.
                if (centerSpinner.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getActivity(), "Please select main center..", Toast.LENGTH_SHORT).show();
                } else {
                    // The spinner list has the placeholder in front, so position 3 becomes index
                    // 2, the third centre of the last reply.
                    postLatLng(allowedMainCentersPojo.getMain_centers().get(centerSpinner.getSelectedItemPosition() - 1).getId(), "" + CommonMethods.getLat(), "" + CommonMethods.getLng(), CommonMethods.getAddress());
                }
                break;
        }
    }

    @Override
    public void getJsonFromServer(boolean success, String url, String response, String purposeValue) {
        if (success) {
            // Only the post URL produces a String reply here, so any other url is ignored.
            if (url.equalsIgnoreCase("https://api.example/location/api/add-main-center-lat-long/")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both branches show the server's msg; if success or msg is missing, the
                    // JSONException is caught below and nothing is shown.
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject jsonObject, String purposeValue) {
        if (success) {
            if (url.equalsIgnoreCase("https://api.example/location/api/get-allowed-main-centers/")) {
                // Gson maps the whole reply onto the pojo; its main centre list becomes the source
                // for the spinner and for the submit lookup.
                allowedMainCentersPojo = new Gson().fromJson(jsonObject.toString(), GetAllowedMainCentersPojo.class);
                // The placeholder has an empty id and code, and the submit check keeps its
                // position from ever being posted.
                GetAllowedMainCentersPojo.Main_center select = new GetAllowedMainCentersPojo.Main_center();
                select.setName("Select Main Center..");
                select.setCode("");
                select.setId("");
                // Clearing first keeps a repeated load from stacking a second placeholder and
                // duplicate centres.
                centerArrayList.clear();
                centerArrayList.add(select);
                centerArrayList.addAll(allowedMainCentersPojo.getMain_centers());

                // getActivity is null once the fragment is detached, and the adapter then is not
                // built.
                if (getActivity() != null) {
                    // ArrayAdapter shows each centre through its toString; getView is overridden
                    // only to restyle the closed spinner's text.
                    centerAdapter = new ArrayAdapter<GetAllowedMainCentersPojo.Main_center>
                            (getActivity(), android.R.layout.simple_spinner_item, centerArrayList) {
                        @NonNull
                        @Override
                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            // Cast the list view each item as text view
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);

                            tv.setPadding(0, 0, 0, 0);
                            // Change the item text size
                            tv.setTextAppearance(getActivity(), android.R.style.TextAppearance_DeviceDefault_Small);

                            // The placeholder is drawn grey so it reads as a prompt rather than a
                            // choice.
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
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.call_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_location:
                // The location action is handed to requestForLocation of the base fragment.
                requestForLocation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getAddress(String address) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getUpdatedLocation(HashMap<String, String> locationValues) {
        Log.d("location", "upated location");
        // Updates without an address key change nothing, not even the stored address.
        if (locationValues.containsKey("address")) {
            currentAddress = locationValues.get("address");
            // Clearing removes the previous marker so that only one remains. Before onMapReady
            // there is no map yet: onMapReady places the marker at the same position then.
            if (mMap != null) {
                mMap.clear();
                // The marker position is read again from CommonMethods; the latitude and longitude
                // in locationValues are not used.
                LatLng sydney = new LatLng(CommonMethods.getLat(), CommonMethods.getLng());
                currentMarker = mMap.addMarker(new MarkerOptions().position(sydney).title(CommonMethods.getAddress()));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                mMap.setMinZoomPreference(17.0f);
                mMap.setMaxZoomPreference(25.0f);
            }
        }
    }
}
