/*
 * Reads the stored login JSON once in onCreate to fill the detail fields and the photo. The
 * change-photo button opens a content picker, and onActivityResult decodes, shrinks,
 * JPEG-compresses and posts the chosen image. The String response callback then patches the stored
 * login JSON and shows the new photo. prefManager is the state shared between onCreate and that
 * callback. Config.USER_IMAGE_UPDATE is passed as both URL and tag, and the callback uses it to
 * pick out this upload's response.
 */
package com.ixrino.circulation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The signed-in user's own profile, opened from the drawer header (MainActivity, request 201). It
 * shows the login's details and changes the profile photo: the picked image goes to users/update
 * as a JPEG in Base64, and the URL the server returns is written into the stored login response,
 * which MainActivity re-reads to reload the header photo.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse {
    /**
     * Request code for the image picker; onActivityResult ignores any result that does not carry
     * it.
     */
    private static final int PICK_IMAGE = 301;
    /**
     * Set in onCreate and used again in the response callback to rewrite the stored login.
     */
    private PrefManager prefManager;
    private CircleImageView profileImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        setTitle("Profile");
        prefManager = new PrefManager(this);
        // The lines below call getters on the result without a null check, so a login response
        // must already be stored and parse to an object.
        LoginPojo loginPojo = new Gson().fromJson(prefManager.getLoginResponse(), LoginPojo.class);
        ((TextView) findViewById(R.id.nameText)).setText(loginPojo.getName());
        ((TextView) findViewById(R.id.userNameText)).setText(loginPojo.getUser_name());
        ((TextView) findViewById(R.id.emailText)).setText(loginPojo.getEmail());
        ((TextView) findViewById(R.id.mobileText)).setText(loginPojo.getMob_no());
        ((TextView) findViewById(R.id.mainCentreText)).setText(loginPojo.getMain_center());
        profileImage = (CircleImageView) findViewById(R.id.profileImage);
        showImage(loginPojo.getProfile_image_url());
        findViewById(R.id.changePhotoButton).setOnClickListener(this);
    }

    /**
     * Null or empty URLs are skipped, so the view keeps whatever image it already shows.
     */
    private void showImage(String url) {
        if (url != null && !url.isEmpty()) {
            Picasso.with(this).load(url).into(profileImage);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.changePhotoButton) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty Intent or a missing content URI does nothing at all.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream on every path, including the early return and
            // any exception.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null when the content is not a decodable image.
                if (bitmap == null) {
                    Toast.makeText(this, "Please select an image.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The longer side is scaled down to 512 px to keep the upload small.
                float scale = Math.min(1f, 512f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                // Worked example: 2048x1536 gives scale 0.25 and 512x384; 300x200 keeps scale 1
                // and its size; 4000x1 gives scale 0.128, and a height of 0.128 rounds to 0, so
                // Math.max lifts it to 1, because createScaledBitmap rejects a zero side.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 85; any transparency in the picked image is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                HashMap<String, String> params = new HashMap<>();
                // NO_WRAP keeps the Base64 text on one line, with no newline characters inside the
                // form value.
                params.put(Config.PROFILE_IMAGE, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                new MyJsonRequest(this, this).postRequest(Config.USER_IMAGE_UPDATE, Config.USER_IMAGE_UPDATE, true, params, "");
            } catch (Exception e) {
                // Any failure while opening, decoding or compressing shows a toast, and no request
                // is sent.
                e.printStackTrace();
                Toast.makeText(this, "Could not read the selected image.", Toast.LENGTH_SHORT).show();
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
    public void getJsonFromServer(boolean isSuccess, String requestType, String json, String message) {
        // Failed requests and other tags are ignored here, with no message to the user.
        if (isSuccess && requestType.equalsIgnoreCase(Config.USER_IMAGE_UPDATE)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optBoolean gives false when "success" is absent, so such a reply goes to the
                // else branch. optString then shows an empty string if "error" is missing too.
                if (jsonObject.optBoolean("success")) {
                    // getString throws if the URL is missing; the catch below swallows it, and the
                    // stored login stays unchanged.
                    String url = jsonObject.getString("profile_image_url");
                    // Only profile_image_url is replaced; every other field of the stored login
                    // JSON is kept as it was.
                    JSONObject login = new JSONObject(prefManager.getLoginResponse());
                    login.put("profile_image_url", url);
                    prefManager.setLoginResponse(login.toString());
                    showImage(url);
                    // The caller sees RESULT_OK from now on, even if the user leaves later without
                    // further changes.
                    setResult(RESULT_OK);
                    Toast.makeText(this, "Profile photo updated.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Intentionally empty; this activity acts only on the String overload.
     */
    @Override
    public void getJsonFromServer(boolean isSuccess, String requestType, JSONObject json, String message) {

    }
}
