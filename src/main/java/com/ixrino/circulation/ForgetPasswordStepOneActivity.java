/*
 * Checks that a trimmed username was entered, then posts step "1" with that username. The answer
 * is read as a JSON string, and its "success" flag decides between the next step and the server's
 * "error" text. The request tag is the URL, and the callback matches on it.
 */
package com.ixrino.circulation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * First step of the forgotten password, opened from LoginActivity: sends the username to
 * forget-password step 1, which sends the user an OTP, then opens ForgetPasswordStepTwoActivity
 * with extra "username" for the OTP and the new password.
 */
public class ForgetPasswordStepOneActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {
    private EditText userNameEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_step_one_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        setTitle("Forget Password");
        userNameEditText = (EditText) findViewById(R.id.userNameEditText);
        Button submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            // The username is trimmed first, so a field of only spaces counts as empty.
            if (userNameEditText.getText().toString().trim().length() < 1) {
                Toast.makeText(this, "Please enter username.", Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("step", "1");
                params.put("username", userNameEditText.getText().toString().trim());
                // The URL is also the tag that getJsonFromServer compares.
                new MyJsonRequest(this, this).postOrderRequest(Config.FORGET_PASSWORD_URL,
                        Config.FORGET_PASSWORD_URL, true, params, "");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, String json, String cookies) {
        // Failed requests and other tags are ignored here.
        if (isSuccess && requestType.equalsIgnoreCase(Config.FORGET_PASSWORD_URL)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optBoolean("success")) {
                    Intent intent = new Intent(this, ForgetPasswordStepTwoActivity.class);
                    // The username is trimmed the same way as when it was sent, so step two works
                    // with the same name.
                    intent.putExtra("username", userNameEditText.getText().toString().trim());
                    startActivity(intent);
                    // finish() removes this step from the back stack, so going back from step two
                    // skips it.
                    finish();
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                } else {
                    // optString gives "" when the answer has no "error" field.
                    Toast.makeText(this, jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A body that is not JSON is only logged, and the screen stays as it is.
                e.printStackTrace();
            }
        }
    }

    /**
     * JSON-object answers are ignored on this screen.
     */
    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, JSONObject json, String cookies) {

    }
}
