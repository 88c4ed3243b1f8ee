/*
 * Reads the values it needs from the launching intent each time it uses them, so the extras are
 * the screen's only state apart from the counts text. Opening the camera in onResume and closing
 * it in onPause ties code reading to the screen being in front. Each code read becomes a post
 * whose string reply decides, through its mtd flag, whether the counts are fetched again. Counts
 * come back through the JSON callback, and scan results come back through the string callback.
 */
package com.ixrino.circulation.scancoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.ExtraDataPojo;
import com.ixrino.circulation.pojo.ResponsePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

import java.util.HashMap;

import device.CouponCamera;

/**
 * Scans coupons for the vendor, publication and date picked on AgencyDetailAcitivity (its extras;
 * SOURCE 1, or 3 when ScanUsingCodeActivity opens it after a manual entry). While the screen is in
 * front the camera is open, and each code it reads is posted to scan-coupon. The vendor's
 * month-to-date counts are shown, and fetched again when a coupon counts in them (mtd). Enter Code
 * opens ScanUsingCodeActivity with SOURCE 2, which answers with mtd.
 */
public class CouponScanActivity extends AppCompatActivity implements View.OnClickListener, CouponCamera.OnCodeRead, MyJsonRequest.OnServerResponse
{
    /**
     * The request code that lets onActivityResult recognise the reply from the manual entry
     * screen.
     */
    private static final int MANUAL_ENTRY = 1;

    private TextView mtdText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_scan_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Scan Coupon");
        ((TextView) findViewById(R.id.detailText)).setText(getIntent().getStringExtra("vendorDisplayName") + ", "
                + getIntent().getStringExtra("centerName") + "\n" + getIntent().getStringExtra("selected_publication_name")
                + ", " + getIntent().getStringExtra("date"));
        // Counts text, filled by the JSON callback every time the counts are fetched.
        mtdText = findViewById(R.id.mtdText);
        findViewById(R.id.manualButton).setOnClickListener(this);
        // The counts are loaded once at start; after that they are loaded only when a scan or a
        // manual entry reports mtd.
        getVendorData();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with the close in onPause, so the camera is held only while this screen is in
        // front.
        CouponCamera.open(this);
    }

    @Override
    protected void onPause()
    {
        CouponCamera.close(this);
        super.onPause();
    }

    private void getVendorData()
    {
        // vendorId is the int form of the vendor code and defaults to 0 if the extra is missing.
        String url = Config.GET_COUPON_EXTRA_DATA_URL + "?vendor=" + getIntent().getIntExtra("vendorId", 0) + "&date=" + getIntent().getStringExtra("date");
        new MyJsonRequest(this, this).getJsonFromServer(Config.GET_COUPON_EXTRA_DATA_URL, url, false, false);
    }

    @Override
    public void onCodeRead(String code)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // vendor_code and agency_code are read as ints and sent as decimal text, while the centre,
        // date and publication are sent as the strings received.
        params.put("vendor_code", String.valueOf(getIntent().getIntExtra("vendorId", 0)));
        params.put("main_center", getIntent().getStringExtra("centerId"));
        params.put("scanned_date", getIntent().getStringExtra("date"));
        params.put("agency_code", String.valueOf(getIntent().getIntExtra("agencyId", 0)));
        params.put("publication", getIntent().getStringExtra("selected_publication_id"));
        // The reply comes back in the string callback under this same tag.
        new MyJsonRequest(this, this).postRequest(Config.SCAN_COUPON_URL, Config.SCAN_COUPON_URL, true, params, "");
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this, ScanUsingCodeActivity.class);
        // Copies all current extras so the manual screen gets the same picks; SOURCE is then
        // overwritten to 2.
        intent.putExtras(getIntent());
        intent.putExtra("SOURCE", 2);
        startActivityForResult(intent, MANUAL_ENTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The counts are refreshed only when the manual screen finished with RESULT_OK and set mtd
        // to true; cancelling leaves them as they are.
        if (requestCode == MANUAL_ENTRY && resultCode == RESULT_OK && data.getBooleanExtra("mtd", false)) {
            getVendorData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, JSONObject jsonObject, String message)
    {
        // Only the counts request is answered through this callback, and a failure leaves the
        // previous counts on screen.
        if (isDone) {
            ExtraDataPojo extraDataPojo = new Gson().fromJson(jsonObject.toString(), ExtraDataPojo.class);
            mtdText.setText("Coupons due this month: " + extraDataPojo.getCoupons_count_with_due_date_in_mtd()
                    + "\nRedeemed this month: " + extraDataPojo.getMtd_redeemed_count());
        }
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, String message, String error)
    {
        if (!isDone) {
            CommonMethods.showSnackBar(findViewById(R.id.container), "Cannot able to submit QR Code , \n Msg:" + error);
            return;
        }
        // message is the raw reply, parsed into ResponsePojo; msg is shown on success and error
        // otherwise.
        ResponsePojo response = new Gson().fromJson(message, ResponsePojo.class);
        CommonMethods.showSnackBar(findViewById(R.id.container), response.success ? response.msg : response.error);
        // A successful scan that does not count toward the month leaves the counts alone and sends
        // no request.
        if (response.success && response.mtd) {
            getVendorData();
        }
    }
}
