package com.ixrino.circulation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.Store;

/**
 * Test helper: starts the stand-in backend with a fresh copy of its data file, waits for the
 * answers Volley delivers on the main looper, and posts what other users send meanwhile.
 */
public final class Backend {

    public static void start() {
        StandIn.start();
        Store.reset();
    }

    /**
     * Idles the main looper until answered is true and no request of the app is still unanswered,
     * for at most thirty seconds (a loaded machine is slow): an answer that comes late would else
     * overwrite what the next step shows (answers may come in any order). answered is asked once
     * a round until it is true and not again at the end, as it may act (tap until a screen opens).
     */
    public static void await(BooleanSupplier answered) {
        boolean done = answered.getAsBoolean();
        for (int i = 0; i < 1500 && !(done && unanswered().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (!done)
                done = answered.getAsBoolean();
        }
        assertTrue("No answer in time; unanswered: " + unanswered(), done);
    }

    /** The addresses of the app's requests that Volley has not finished (answered and delivered) yet. */
    private static List<String> unanswered() {
        List<String> urls = new ArrayList<>();
        // A filter that takes none lists the requests in flight and cancels none.
        AppController.getInstance().getRequestQueue().cancelAll(request -> {
            urls.add(request.getUrl());
            return false;
        });
        return urls;
    }

    /**
     * Posts a form (name, value, ...) to the stand-in as the app posts it, signed in as this user in
     * a session of its own, so that the app's session and cookies stay as they are; returns the reply.
     */
    public static JsonObject post(String user, String url, String... form) {
        String session = "test-" + user;
        Store.map("sessions").addProperty(session, Store.find("users", "username", user).get("user_id").getAsString());
        CookieHandler app = CookieHandler.getDefault();
        CookieHandler.setDefault(null);
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Cookie", "sessionid=" + session);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            CookieHandler.setDefault(app);
        }
    }
}
