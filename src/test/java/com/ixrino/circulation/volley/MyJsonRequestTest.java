/*
 * Exercises MyJsonRequest against the local backend that Backend.start brings up before each test.
 * The listener queues every callback as {success, tag, body, msg}, and answer waits until one
 * exists and removes the oldest, so replies are read in arrival order. login posts the credentials
 * with the stored registration_id as device_token, so that id must exist first. One test shows the
 * same request object failing before login and authenticated after it; the other shows a post to
 * an unreachable address ending in the failure callback.
 */
package com.ixrino.circulation.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.notification.GCMIntegration;
import com.ixrino.circulation.notification.ReadWriteFromSP;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.utils.Config;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MyJsonRequestTest {

    /** Each answer as {success, tag, body, msg}. */
    private final List<Object[]> answers = new ArrayList<>();
    /**
     * Both overloads store the body in slot 2, so callers cast it to JSONObject or String
     * according to which form the request delivered.
     */
    private final MyJsonRequest.OnServerResponse listener = new MyJsonRequest.OnServerResponse() {
        @Override
        public void getJsonFromServer(boolean success, String tag, JSONObject json, String msg) {
            answers.add(new Object[]{success, tag, json, msg});
        }

        @Override
        public void getJsonFromServer(boolean success, String tag, String json, String msg) {
            answers.add(new Object[]{success, tag, json, msg});
        }
    };
    private Application context;

    @Before
    public void setUp() {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call consumes one reply; an extra callback left in the list would be returned by the
     * next call.
     */
    private Object[] answer() {
        Backend.await(() -> !answers.isEmpty());
        return answers.remove(0);
    }

    private Object[] login(String username, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("device_type", "1");
        params.put("device_token", ReadWriteFromSP.readStringFromSP(context, "registration_id"));
        new MyJsonRequest(context, listener).postRequest("login", Config.LOGIN_URL, false, params, "");
        return answer();
    }

    @Test
    public void loginSessionAuthenticatesLaterRequests() throws Exception {
        // The whoami route answers with the caller's user, so it only succeeds once a session
        // exists.
        StandIn.router().get("/api/whoami/", call -> call.user());
        MyJsonRequest request = new MyJsonRequest(context, listener);
        request.getJsonFromServer("whoami", "https://app.example/api/whoami/", false, false);
        // Before any login, the whoami call ends with this message in slot 3.
        assertEquals("Server is not responding.", answer()[3]);

        new GCMIntegration(context).gcmIntegration();
        // Login needs the registration id as its device token, so the test waits until GCM
        // integration has stored a non-empty one.
        Backend.await(() -> !ReadWriteFromSP.readStringFromSP(context, "registration_id").isEmpty());
        Object[] reply = login("manager", "manager123");
        // The login reply arrives as a String body and is parsed with Gson into LoginPojo.
        LoginPojo user = new Gson().fromJson((String) reply[2], LoginPojo.class);
        assertTrue(user.isSuccess());
        assertEquals(6, user.getUser_type().get(0).getUser_value());
        assertTrue(user.isAllow_lead_dashboard());
        assertFalse(user.isAllow_add_order());
        // Login must save the device's registration id as the manager's device_token in the users
        // table.
        assertEquals(ReadWriteFromSP.readStringFromSP(context, "registration_id"),
                Store.find("users", "username", "manager").get("device_token").getAsString());

        // The same MyJsonRequest now succeeds, so the session from the separate login request
        // carries over to later requests.
        request.getJsonFromServer("whoami", "https://app.example/api/whoami/", false, false);
        reply = answer();
        assertEquals("whoami", reply[1]);
        assertEquals("Rohit Sharma", ((JSONObject) reply[2]).getString("name"));
    }

    @Test
    public void unansweredRequestReachesFailure() {
        // Port 1 on localhost gets no answer, and with empty params and no body the post still
        // reaches the failure callback with its tag and this message.
        new MyJsonRequest(context, listener).postOrderRequest("order", "https://localhost:1/api/add-order/", false, new HashMap<>(), "");
        Object[] reply = answer();
        assertEquals(false, reply[0]);
        assertEquals("order", reply[1]);
        assertEquals("Internet is not available, Please try again.", reply[3]);
    }
}
