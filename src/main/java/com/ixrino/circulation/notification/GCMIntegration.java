package com.ixrino.circulation.notification;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Registers the app for push messages: fetches this install's token and keeps it under
 * "registration_id", which the login sends as device_token.
 */
public class GCMIntegration {

    private final Context context;

    public GCMIntegration(Context context) {
        this.context = context;
    }

    /**
     * The token arrives asynchronously on the main thread.
     */
    public void gcmIntegration() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                ReadWriteFromSP.writeStringToSP(context, "registration_id", token);
            }
        });
    }
}
