/*
 * Signs the user in and opens MainActivity. onCreate restores the remember-me flag and, when it is
 * set, the saved username and password. onClick validates both fields, saves or blanks the stored
 * credentials according to that flag, and calls login, which posts the credentials together with
 * the device token stored under "registration_id". The string-form getJsonFromServer parses the
 * reply into LoginPojo. On success it stores the raw JSON as the login response that other
 * screens, such as GeneralFilterActivity, parse to get the user name.
 */
package com.ixrino.circulation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixrino.circulation.notification.ReadWriteFromSP;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MyJsonRequest.OnServerResponse {
    private PrefManager prefManager;
    private Button loginButton;
    private CheckBox rememberCheckBox;
    private HashMap<String, String> params;
    private EditText userName, password;
    private TextView forgetPassword;
    private LoginPojo loginPojo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_layout);
        prefManager = new PrefManager(this);
        userName = (EditText) findViewById(R.id.userName);
        password = (EditText) findViewById(R.id.password);
        rememberCheckBox = (CheckBox) findViewById(R.id.rememberCheckBox);
        rememberCheckBox.setOnCheckedChangeListener(this);
        loginButton = (Button) findViewById(R.id.submit);
        loginButton.setOnClickListener(this);
        forgetPassword = (TextView) findViewById(R.id.forgetPassword);
        forgetPassword.setOnClickListener(this);
        // The checkbox listener is already attached, so this call may fire onCheckedChanged, which
        // writes the same value straight back.
        rememberCheckBox.setChecked(prefManager.getIsRemember());
        if (prefManager.getIsRemember()) {
            userName.setText(prefManager.getUserName());
            password.setText(prefManager.getPassword());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The keyboard is hidden on every tap, even when validation then fails.
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (userName.getText().toString().length() < 1) {
                    Toast.makeText(this, "Please enter username.", Toast.LENGTH_SHORT).show();
                } else if (password.getText().toString().length() < 1) {
                    Toast.makeText(this, "Please enter password.", Toast.LENGTH_SHORT).show();
                } else {
                    // Credentials are stored or blanked before the request goes out.
                    // setAutoLogin(true) is also set here, whatever the server later answers.
                    if (rememberCheckBox.isChecked()) {
                        prefManager.setUserName(userName.getText().toString());
                        prefManager.setPassword(password.getText().toString());
                    } else {
                        prefManager.setUserName("");
                        prefManager.setPassword("");
                    }
                    prefManager.setAutoLogin(true);
                    login();
                }
                break;
            case R.id.forgetPassword:
                startActivity(new Intent(this, ForgetPasswordStepOneActivity.class));
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                break;
        }
    }

    public void login() {
        String token = ReadWriteFromSP.readStringFromSP(this, "registration_id");
        params = new HashMap<>();
        params.put("username", userName.getText().toString());
        params.put("password", password.getText().toString());
        params.put("device_type", "1");
        // device_type is always "1". The token is whatever ReadWriteFromSP holds under
        // "registration_id".
        params.put("device_token", token);
        MyJsonRequest myJsonRequest = new MyJsonRequest(this, this);
        // The request tag is the URL itself, and the reply handler matches it ignoring case.
        myJsonRequest.postRequest("https://app.example/api/login/", "https://app.example/api/login/", true, params, "");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is saved as soon as the box changes, not only on login, so the choice is kept
        // even if sign-in never succeeds.
        prefManager.setIsRemember(isChecked);
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, String json, String cookies) {
        // Failed requests get no message on this screen.
        if (isSuccess) {
            if (requestType.equalsIgnoreCase("https://app.example/api/login/")) {
                try {
                    Log.e("Login Response", json);
                    loginPojo = new Gson().fromJson(json, LoginPojo.class);
                    // On success the typed username and password are saved again even when
                    // remember is off. Only the prefill in onCreate depends on the flag.
                    if (loginPojo.isSuccess()) {
                        prefManager.setLoginResponse(json);
                        prefManager.setUserName(userName.getText().toString());
                        prefManager.setPassword(password.getText().toString());
                        startActivity(new Intent(this, MainActivity.class));
                        // Finishing removes the login screen, so pressing back from MainActivity
                        // does not return here.
                        finish();
                        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                    } else {
                        JSONObject jsonObject = new JSONObject(json);
                        // optString gives an empty string for a missing key instead of throwing,
                        // unlike the getString used in ForgetPasswordStepTwoActivity.
                        Toast.makeText(this, jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Reached when the reply cannot be parsed, or when parsing yields no object so
                    // that isSuccess fails.
                    e.printStackTrace();
                    Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, JSONObject json, String cookies) {

    }
}
