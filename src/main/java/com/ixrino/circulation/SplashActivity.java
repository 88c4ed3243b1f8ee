/*
 * Shows a splash screen and decides which screen comes next. On creation it loads the stored
 * credentials and starts token retrieval. When auto-login is on, it posts those credentials and
 * the device token to the login endpoint; otherwise it opens LoginActivity after one second. The
 * reply comes back through getJsonFromServer, which opens MainActivity after one second on a
 * successful login and LoginActivity in every other handled case. The credentials read in onCreate
 * are kept in fields so the callback can save them once login succeeds.
 */
package com.ixrino.circulation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixrino.circulation.notification.GCMIntegration;
import com.ixrino.circulation.notification.ReadWriteFromSP;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives the login reply through MyJsonRequest.OnServerResponse, passing itself as both context
 * and listener.
 */
public class SplashActivity extends AppCompatActivity implements MyJsonRequest.OnServerResponse {

    private PrefManager prefManager;
    private HashMap<String, String> params;
    private LoginPojo loginPojo;
    /**
     * Copied from PrefManager in onCreate and written back only after a successful login response.
     */
    private String username, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);

        prefManager = new PrefManager(SplashActivity.this);

        // To get username and password
        username = prefManager.getUserName();
        password = prefManager.getPassword();

        // To get FCM token
        GCMIntegration gcmIntegration = new GCMIntegration(SplashActivity.this);
        gcmIntegration.gcmIntegration();

        // With auto-login there is no timer, so the splash stays up until the network reply
        // arrives and getJsonFromServer navigates.
        if (prefManager.isAutoLogin()) {
            // Login API call
            login(username, password);
        } else {
            // The 1000 ms delay keeps the splash visible for one second, and finish() removes it
            // from the back stack so Back does not return to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                }
            }, 1000);
        }

    }

    /**
     * Use to login, POST FCM token along with
     *
     * @param username
     * @param password
     */
    public void login(String username, String password) {

        // Reads the token stored under registration_id at the moment of the call and sends it as
        // device_token.
        String registrationId = (ReadWriteFromSP.readStringFromSP(SplashActivity.this, "registration_id"));

        params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("device_type", "1");
        params.put("device_token", registrationId);

        // The endpoint is passed as both the URL and the API name, and getJsonFromServer matches
        // on that same name to recognise the reply.
        new MyJsonRequest(SplashActivity.this, SplashActivity.this).postRequest("https://circulation.example/api/login/", "https://circulation.example/api/login/", true, params, "");
    }

    @Override
    public void getJsonFromServer(boolean flag, String api_name, String jsonFromServer, String tag) {

        if (flag) {

            // With flag true, a reply for any other API name is ignored, which leaves the splash
            // on screen.
            if (api_name.equalsIgnoreCase("https://circulation.example/api/login/")) {
                try {
                    loginPojo = new Gson().fromJson(jsonFromServer, LoginPojo.class);

                    // The raw JSON and the credentials are stored only on a success response,
                    // before the move to MainActivity.
                    if (loginPojo.isSuccess()) {
                        prefManager.setLoginResponse(jsonFromServer);
                        prefManager.setUserName(username);
                        prefManager.setPassword(password);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                            }
                        }, 1000);
                    } else {
                        // The error field is read with optString, which gives an empty string when
                        // the field is absent; the user is then sent to LoginActivity after the
                        // same one-second delay.
                        JSONObject loginJsonObject = new JSONObject(jsonFromServer);
                        String error = loginJsonObject.optString("error");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                            }
                        }, 1000);

                    }
                } catch (Exception e) {
                    // A reply that Gson or JSONObject cannot parse lands here, and the user goes
                    // to LoginActivity at once with no delay.
                    e.printStackTrace();
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                }
            }
        } else {
            // When flag is false the user is sent straight to LoginActivity without the one-second
            // delay.
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    /**
     * Second callback form required by OnServerResponse; this screen takes no action on it.
     */
    @Override
    public void getJsonFromServer(boolean success, String api_name, JSONObject jsonObject, String response) {

    }

}
