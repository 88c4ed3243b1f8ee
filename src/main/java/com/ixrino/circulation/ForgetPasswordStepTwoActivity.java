/*
 * Second step of a password reset. It takes the OTP and the new password, typed twice, for the
 * username passed in the "username" intent extra, and posts them to the forget-password endpoint.
 * onClick checks that each field is filled before postRequest builds the form. The reply comes
 * back through the string-form getJsonFromServer, which closes the screen on success or shows the
 * server's error text.
 */
package com.ixrino.circulation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives server replies through MyJsonRequest.OnServerResponse, but only the string-form
 * callback does anything on this screen.
 */
public class ForgetPasswordStepTwoActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {
    private Button submitButton;
    private HashMap<String, String> params;
    private EditText otpEditText, newPasswordEditText, confirmPasswordEditText;
    private String userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_step_two_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Forget Password");
        // This value is not checked here. It goes straight into the request in postRequest, even
        // if the starting intent lacked the extra.
        userName = getIntent().getStringExtra("username");
        otpEditText = (EditText) findViewById(R.id.otpEditText);
        newPasswordEditText = (EditText) findViewById(R.id.newPasswordEditText);
        confirmPasswordEditText = (EditText) findViewById(R.id.confirmPasswordEditText);
        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
    }

    public void postRequest(String userName, String otp, String newPassword1, String newPassword2) {
        // Builds a fresh map on each call, so no field from an earlier attempt carries over into a
        // retry.
        params = new HashMap<>();
        params.put("step", "2");
        params.put("username", userName);
        params.put("otp", otp);
        // Both password copies go to the server and are not compared here, so a mismatch is
        // reported only through the reply's error text.
        params.put("new_password1", newPassword1);
        params.put("new_password2", newPassword2);
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // The same URL string is passed twice. getJsonFromServer acts only when requestType equals
        // this string, ignoring case, so keep it in step with the string checked there.
        myJsonRequest.postOrderRequest("https://app.example/api/forget-password/",
                "https://app.example/api/forget-password/", true, params, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                // Checks run in field order and stop at the first empty field, so one tap shows at
                // most one toast. Length counts raw characters, so a field of spaces passes.
                if (otpEditText.getText().length() < 1) {
                    Toast.makeText(ForgetPasswordStepTwoActivity.this, "Please enter OTP.", Toast.LENGTH_SHORT).show();
                } else if (newPasswordEditText.getText().length() < 1) {
                    Toast.makeText(ForgetPasswordStepTwoActivity.this, "Please enter new password.", Toast.LENGTH_SHORT).show();
                } else if (confirmPasswordEditText.getText().length() < 1) {
                    Toast.makeText(ForgetPasswordStepTwoActivity.this, "Please confirm your password.", Toast.LENGTH_SHORT).show();
                } else {
                    postRequest(userName, otpEditText.getText().toString(), newPasswordEditText.getText().toString(),
                            confirmPasswordEditText.getText().toString());
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The navigation icon set on the toolbar in onCreate reports as android.R.id.home, so
            // tapping it just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, String json, String cookies) {
        // Failed requests and other request types are dropped here without any message to the
        // user.
        if (isSuccess) {
            if (requestType.equalsIgnoreCase("https://app.example/api/forget-password/")) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getBoolean and getString throw when their key is missing or has the wrong
                    // type, and the catch below turns that into the generic toast. Example: a
                    // reply of {"success":false} with no "error" key shows "Something went wrong".
                    if (jsonObject.getBoolean("success")) {
                        finish();
                        Toast.makeText(ForgetPasswordStepTwoActivity.this, "Password changed successfully.",
                                Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(ForgetPasswordStepTwoActivity.this, jsonObject.getString("error"),
                                Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ForgetPasswordStepTwoActivity.this, "Something went wrong. Please try again.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, JSONObject json, String cookies) {

    }
}
