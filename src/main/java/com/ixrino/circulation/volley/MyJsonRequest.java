/*
 * Wraps Volley so screens can fetch JSON or text over HTTP, or read JSON from bundled assets, and
 * get every result through one OnServerResponse callback. Each public network method builds a
 * request, queues it on the shared AppController queue and, if asked, shows a blocking progress
 * dialog after queuing. Its listeners dismiss that dialog and report either the body with success
 * true, or an empty string and a message with success false. Headers come from the cookie string
 * saved in PrefManager, and getSessionId pulls a session value out of it for a custom token
 * header. A GET for JSON can be answered from Volley's cache instead of the network.
 */
package com.ixrino.circulation.volley;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.ixrino.circulation.AppController;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.ConnectionDetector;
import com.ixrino.circulation.utils.PrefManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJsonRequest {

    /**
     * One dialog reference is shared by every request made through this instance, so overlapping
     * requests with dialogs replace each other's reference.
     */
    ProgressDialog mProgressDialog;
    Context context = null;
    /**
     * Receives every result; each callback site skips the call when this is null.
     */
    OnServerResponse onServerResponse;
    /**
     * Stays null when the constructor gets a null context; the header builders read the saved
     * cookie string from it.
     */
    private PrefManager prefManager;

    public MyJsonRequest(Context context, OnServerResponse onServerResponse) {
        this.context = context;
        this.onServerResponse = onServerResponse;
        if (context != null) {
            prefManager = new PrefManager(context);
        }
    }

    /**
     * Any exception while building or showing the dialog is printed and swallowed, so the request
     * that was already queued carries on regardless.
     */
    private void showProgressDialog() {
        try {

            // Dismissing first keeps an earlier dialog from staying on screen once its reference
            // is overwritten below.
            dissmisProgressDialog();
            mProgressDialog = new ProgressDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
            mProgressDialog.setMessage(context.getString(R.string.pleaseWait));
            mProgressDialog.setIndeterminate(true);
            // Not cancelable, so it stays up until a listener or a later request dismisses it.
            mProgressDialog.setCancelable(false);

            if (context != null) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing when no dialog has been created; failures while dismissing are printed and
     * ignored.
     */
    private void dissmisProgressDialog() {
        try {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Treats url as an asset path and reports its JSON synchronously as a success, with url as the
     * status tag; getMethod is not read. A missing file makes readFile return an empty string,
     * which JSONObject rejects, so that case ends in the catch with no callback.
     */
    public void getJsonFromLocal(String getMethod, String url) {
        try {
            if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                JSONObject jsonObject = new JSONObject(readFile(url));
                onServerResponse.getJsonFromServer(true, url, jsonObject, null);
            }
        } catch (Exception e) {
            System.out.println("---Ec--" + e);
        }

    }

    /**
     * GETs a JSON object, preferring Volley's cache; tag is passed back to the callback so callers
     * can tell responses apart, and isFirst false forces a network load when online.
     */
    public void getJsonFromServer(final String tag, String url, boolean isProgressDialog, final boolean isFirst) {
        // A static, process-wide HttpURLConnection setting, not one scoped to this request.
        HttpURLConnection.setFollowRedirects(true);
        // replace all space with %20 form url
        url = url.replaceAll(" ", "%20");

        // replace url scheme to https for the circulation server
        url = url.contains("circulation.example") ? url.replaceAll("http://", "https://") : url;

        final String requestUrl = url;
        // Entries are looked up under the exact rewritten URL, so the space and scheme rewriting
        // above must happen first.
        final Cache cache = AppController.getInstance().getRequestQueue().getCache();

        // when online, drop the cached entry if it is stale or this is not the first load, except for the bookmark screen
        Cache.Entry entryForCheck = cache.get(requestUrl);

        // Offline, or on the bookmark screen, a cached entry is served whatever its age. Example:
        // online, tag "HomeFragment", isFirst true and softTtl still in the future keeps the
        // entry; the same call with isFirst false removes it and goes to the network.
        if (entryForCheck != null && ConnectionDetector.isConnectingToInternet(context) && !tag.trim().equalsIgnoreCase("BookmarkFragment")) {
            Calendar currentDate = Calendar.getInstance();
            // Only used to log the soft expiry as a readable date.
            currentDate.setTimeInMillis(entryForCheck.softTtl);
            System.out.println("---entryForCheck.softTtl--" + currentDate.getTime());
            if (entryForCheck.softTtl < System.currentTimeMillis() || !isFirst) {
                cache.remove(requestUrl);
            }
        }
        // Looked up again because the removal just above may have cleared the entry.
        Cache.Entry entry = cache.get(requestUrl);
        if (entry != null) {
            Map<String, String> map = entry.responseHeaders;
            System.out.println("-----map--->" + requestUrl);
            try {
                // The cached body is decoded as UTF-8 and answered synchronously, before this
                // method returns, so no dialog is shown on this path.
                String data = new String(entry.data, "UTF-8");
                try {
                    if (isProgressDialog)
                        dissmisProgressDialog();
                    if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                        // A cached body that is not a JSON object is only printed, and the
                        // callback is not called.
                        onServerResponse.getJsonFromServer(true, tag, new JSONObject(data), null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {


            // Network path: a GET with no body, handled by the listeners and header and parsing
            // overrides defined below.
            MyJsonObjectRequest jsonObjReq = new MyJsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    VolleyLog.d(tag, "Response: " + response.toString());
                    System.out.println("----------------->>>>>>>>r" + response.toString());

                    if (isProgressDialog)
                        dissmisProgressDialog();


                    if (response != null && onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                        onServerResponse.getJsonFromServer(true, tag, response, null);
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(tag, "Error: " + error.getMessage());
                    System.out.println("----------------->>>>>>>>e" + error.getMessage());

                    // Unlike the success path, this dismisses whether or not a dialog was
                    // requested.
                    dissmisProgressDialog();
                    if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {

                        String msg;

                        // An error with no message is reported as the server not responding; any
                        // error carrying a message is reported, and toasted, as missing
                        // connectivity.
                        if (error.getMessage() == null) {
                            msg = "Server is not responding.";
                        } else {
                            msg = "Internet is not available, Please try again.";
                            if (context != null) {
                                Toast.makeText(context, "Please check Your internet connection.",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        // Failures go through the String overload with an empty body and the
                        // message.
                        onServerResponse.getJsonFromServer(false, tag, "", msg);

                    }


                }


            }) {

                // Sends the saved cookie string as the Cookie header plus the session value taken
                // from it. Example: a stored "[sessionid=abc, csrftoken=xyz]" yields a token
                // header of "abc".
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> params = new HashMap<String, String>();

                    String cookie = prefManager.get_cookie();
                    params.put("Cookie", cookie);
                    params.put("my-session-token", MyJsonRequest.this.getSessionId(cookie));

                    return params;
                }

                // A 401 only closes the dialog here; the response still goes through normal
                // parsing, so the listeners decide the outcome.
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    if (response != null) {
                        int statusCode = response.statusCode;
                        Log.d("STATUS_CODE", "" + statusCode);
                        if (statusCode == 401) {
                            if (isProgressDialog)
                                dissmisProgressDialog();

                        }
                    }
                    return super.parseNetworkResponse(response);
                }
            };

            // Timeout is 30 * 60000 = 1,800,000 ms, thirty minutes, with zero retries and a
            // backoff multiplier of 1, so a slow request is waited on once and never resent.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30 * 60000, 0, 1f));
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonObjReq);

            // Reached only on the network path, after the request is queued.
            if (isProgressDialog)
                showProgressDialog();

        }
    }


    /**
     * POSTs form fields and reports the response text; when the URL contains "login" it also
     * captures and saves the cookies the server sets.
     */
    public void postRequest(final String tag, String url, boolean isProgressDialog, final Map<String, String> params, String extra) {

        HttpURLConnection.setFollowRedirects(true);

        // A fresh manager per call; its store only fills when it has been installed as the default
        // CookieHandler, which the platform HttpURLConnection consults.
        final CookieManager manager = new CookieManager();

        // replace all space with %20 form url
        final String encodedUrl = url.replaceAll(" ", "%20");

        // The default is process-wide, so later connections in the process also use this manager
        // until another login installs a new one.
        if (encodedUrl.contains("login"))
            CookieHandler.setDefault(manager);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                encodedUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                VolleyLog.d(tag, "Response: " + response.toString());
                System.out.println("--------------------->>>" + response.toString());

                if (encodedUrl.contains("login")) {
                    String text = manager.getCookieStore().getCookies().toString();

                    PrefManager prefManager = new PrefManager(context);
                    // Stores the cookie list's toString(), a bracketed, comma-separated list; the
                    // header builders send it back verbatim and getSessionId parses the session
                    // value out of it.
                    prefManager.setcookie(manager.getCookieStore().getCookies().toString());
                }

                if (isProgressDialog)
                    dissmisProgressDialog();

                if (response != null && onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                    // Successful POST bodies are handed over as raw strings; callers parse them.
                    onServerResponse.getJsonFromServer(true, tag, response, null);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("--------------------->>>" + error.toString());
                Log.d("Error", error.getMessage() + "");

                if (isProgressDialog)
                    dissmisProgressDialog();

                if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                    String msg = "";
                    if (error.getMessage() == null) {
                        msg = "Server is not responding.";
                    } else {
                        msg = "Internet is not available, Please try again.";
                        Toast.makeText(context, "Please check Your internet connection.",
                                Toast.LENGTH_LONG).show();
                    }

                    onServerResponse.getJsonFromServer(false, tag, "", msg);
                }

            }
        }) {

            // Volley form-encodes this map into the body using its default parameter encoding; a
            // null map means no body is sent.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Login requests send only Volley's default headers, so no stored cookie or token
                // goes with them.
                if (getUrl().contains("login")) {
                    return super.getHeaders();
                } else {
                    Map<String, String> params = new HashMap<>();

                    String cookie = prefManager.get_cookie();
                    params.put("Cookie", cookie);
                    params.put("my-session-token", getSessionId(cookie));
                    return params;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if (response != null) {
                    int statusCode = response.statusCode;
                    Log.d("STATUS_CODE", "" + statusCode);
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public String getBodyContentType() {
                // Declares the form encoding Volley uses for the getParams body.
                return "application/x-www-form-urlencoded";
            }


        };

        // Keeps POST responses out of Volley's cache.
        strReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(strReq);

        if (isProgressDialog)
            showProgressDialog();
    }

    /**
     * Same form POST as postRequest, but it never installs a cookie handler or saves cookies,
     * whatever the URL.
     */
    public void postOrderRequest(final String tag, String url, boolean isProgressDialog, final Map<String, String> params, String extra) {

        // replace all space with %20 form url
        final String encodedUrl = url.replaceAll(" ", "%20");


        StringRequest strReq = new StringRequest(Request.Method.POST,
                encodedUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                VolleyLog.d(tag, "Response: " + response.toString());

                if (isProgressDialog)
                    dissmisProgressDialog();

                if (response != null && onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                    onServerResponse.getJsonFromServer(true, tag, response, null);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.getMessage() + "");

                if (isProgressDialog)
                    dissmisProgressDialog();

                if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                    String msg = "";

                    if (error.getMessage() == null) {
                        msg = "Server is not responding.";
                    } else {
                        msg = "Internet is not available, Please try again.";
                        if (context != null) {
                            Toast.makeText(context, "Please check Your internet connection.",
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    onServerResponse.getJsonFromServer(false, tag, "", msg);
                }

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Returned as given; Volley encodes it into the request body.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Login URLs get Volley's default headers; all others get the stored cookie and
                // its session token.
                if (getUrl().contains("login")) {
                    return super.getHeaders();
                } else {
                    Map<String, String> params = new HashMap<>();

                    String cookie = prefManager.get_cookie();
                    params.put("Cookie", cookie);
                    params.put("my-session-token", getSessionId(cookie));
                    return params;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if (response != null) {
                    int statusCode = response.statusCode;
                    Log.d("STATUS_CODE", "" + statusCode);
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }


        };

        // Keeps these responses out of Volley's cache.
        strReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(strReq);

        if (isProgressDialog)
            showProgressDialog();
    }

    /**
     * POSTs a raw JSON string as the body and reports the response as text; login URLs go without
     * cookie headers.
     */
    public void postRequest(final String tag, String url, boolean isProgressDialog, final String requestJson) {

        // replace all space with %20 from url
        url = url.replaceAll(" ", "%20");

        final String encodedUrl = url;

        StringRequest postRequest = new StringRequest(Request.Method.POST, encodedUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        VolleyLog.d(tag, "Response: " + response.toString());

                        if (isProgressDialog)
                            dissmisProgressDialog();

                        if (response != null && onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                            onServerResponse.getJsonFromServer(true, tag, response, null);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("Error", error.getMessage() + "," + error.toString());

                        if (isProgressDialog)
                            mProgressDialog.dismiss();

                        if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                            // Same message rule as the other methods, but this variant never shows
                            // a toast.
                            String msg = "";
                            if (error.getMessage() == null) {
                                msg = "Server is not responding.";
                            } else {
                                msg = "Internet is not available, Please try again.";
                            }

                            onServerResponse.getJsonFromServer(false, tag, "", msg);
                        }

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (getUrl().contains("login")) {
                    return super.getHeaders();
                } else {
                    Map<String, String> params = new HashMap<>();
                    String cookie = prefManager.get_cookie();
                    params.put("Cookie", cookie);
                    params.put("my-session-token", getSessionId(cookie));
                    return params;
                }
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestJson == null ? null : requestJson.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // On an encoding failure the request goes out with no body instead of failing.
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestJson, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        postRequest.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(postRequest);

        if (isProgressDialog)
            showProgressDialog();
    }

    /**
     * GETs a response as plain text; caching is left at Volley's default, unlike the POST methods.
     */
    public void getStringRequest(final String tag, String url, boolean isProgressDialog) {

        // replace all space with %20 from url
        url = url.replaceAll(" ", "%20");

        final String encodedUrl = url;

        StringRequest postRequest = new StringRequest(Request.Method.GET, encodedUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        VolleyLog.d(tag, "Response: " + response.toString());

                        if (isProgressDialog)
                            dissmisProgressDialog();

                        if (response != null && onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                            onServerResponse.getJsonFromServer(true, tag, response, null);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("Error", error.getMessage() + "," + error.toString());

                        if (isProgressDialog)
                            mProgressDialog.dismiss();

                        if (onServerResponse != null && onServerResponse instanceof OnServerResponse) {
                            String msg = "";
                            if (error.getMessage() == null) {
                                msg = "Server is not responding.";
                            } else {
                                // As in postRequest with a JSON body, no toast is shown here.
                                msg = "Internet is not available, Please try again.";
                            }

                            onServerResponse.getJsonFromServer(false, tag, "", msg);
                        }

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Any URL containing "app-config" is sent with no extra headers; every other URL
                // gets the stored cookie and its session token.
                if (!getUrl().contains("app-config")) {
                    String cookie = prefManager.get_cookie();
                    params.put("Cookie", cookie);
                    params.put("my-session-token", getSessionId(cookie));
                }

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(postRequest);

        if (isProgressDialog)
            showProgressDialog();
    }

    /**
     * JSON object results come only from getJsonFromServer and getJsonFromLocal successes; every
     * string response and every failure uses the String overload, where failures carry an empty
     * body and a message.
     */
    public interface OnServerResponse {

        void getJsonFromServer(boolean success, String getStatus, JSONObject responce, String msg);

        void getJsonFromServer(boolean succuss, String getMethod, String responce, String msg);
    }

    /**
     * Reads an asset line by line, appending a newline after each, so a file holding "a" then "b"
     * returns "a\nb\n". The result is assigned only after a full read, so any failure returns an
     * empty string; try-with-resources closes the three streams in reverse order.
     */
    private String readFile(String fileName) {
        String response = "";
        try (InputStream is = context.getAssets().open(fileName);
             InputStreamReader inputStreamReader = new InputStreamReader(is);
             BufferedReader bfReader = new BufferedReader(inputStreamReader)) {
            StringBuilder builder = new StringBuilder();

            String line = bfReader.readLine();
            while (line != null) {
                builder.append(line + "\n");
                line = bfReader.readLine();
            }
            response = builder.toString();
        } catch (Exception ex) {
            System.out.println("-------execption------>" + ex);
        }
        System.out.println("------response---->" + response);
        return response;
    }

    /**
     * Finds each "sessionid=" in the cookie string and returns the text after it up to the next
     * comma or closing bracket, or an empty string when there is none.
     */
    public String getSessionId(String cookieStr) {
        String session = "";

        // the stored cookie string is a list's toString(), so the value runs up to the next "," or the closing "]"
        Pattern p = Pattern.compile(Pattern.quote("sessionid=") + "([^,\\]]*)");
        Matcher m = p.matcher(cookieStr);
        // Each further match overwrites the last, so if the list holds two session cookies the
        // later one wins.
        while (m.find()) {
            session = m.group(1);
        }

        return session;
    }
}
