package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The stand-in backend's sign-in area (for the tests and the start run): the login, checked
 * against the users of the data file, opens a session; a forgotten password is reset with an OTP
 * that the server keeps in the map "otps" (username to OTP) until it is used.
 */
public final class AuthApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The user's fields under the names the login answer gives them. */
    private static final String[][] LOGIN_FIELDS = {{"user_id", "user_id"}, {"name", "name"}, {"username", "user_name"},
            {"email", "email"}, {"mobile", "mob_no"}, {"main_center", "main_center"}, {"main_center_id", "main_center_id"},
            {"profile_image_url", "profile_image_url"}};

    public static void register(Router router) {
        router.publicPost("/api/login/", AuthApi::login);
        router.publicPost("/api/forget-password/", AuthApi::forgetPassword);
    }

    /** username, password, device_type, device_token: the user's profile and permission flags, and a sessionid cookie. */
    static Object login(Call call) {
        JsonObject user = Store.find("users", "username", call.param("username"));
        if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
            return Call.fail("Unable to log in with provided credentials.");
        }
        if (!user.get("is_active").getAsBoolean()) {
            return Call.fail("This account is blocked.");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        Store.map("sessions").addProperty(sessionId, user.get("user_id").getAsString());
        call.setCookie("sessionid", sessionId);
        user.addProperty("device_token", call.param("device_token"));

        JsonObject reply = Call.ok();
        for (String[] field : LOGIN_FIELDS) {
            reply.add(field[1], user.get(field[0]));
        }
        JsonArray types = new JsonArray();
        for (JsonElement value : user.getAsJsonArray("user_type")) {
            JsonObject type = new JsonObject();
            type.add("user_value", value);
            types.add(type);
        }
        reply.add("user_type", types);
        for (JsonElement flag : Store.table("permission_flags")) {
            reply.addProperty(flag.getAsString(), user.getAsJsonArray("permissions").contains(flag));
        }
        reply.add("latest_android_version", Store.root().get("latest_android_version"));
        return reply;
    }

    /** Step 1 (username): issues an OTP. Step 2 (username, otp, new_password1, new_password2): sets the password. */
    static Object forgetPassword(Call call) {
        JsonObject user = Store.find("users", "username", call.param("username"));
        if (user == null) {
            return Call.fail("No user with this username.");
        }
        String username = user.get("username").getAsString();
        JsonObject otps = Store.map("otps");
        if (!"2".equals(call.param("step"))) {
            otps.addProperty(username, String.format("%06d", RANDOM.nextInt(1000000)));
            return Call.ok("msg", "An OTP has been sent to your registered mobile number.");
        }
        if (!otps.has(username) || !otps.get(username).getAsString().equals(call.param("otp"))) {
            return Call.fail("Invalid OTP.");
        }
        String password = call.param("new_password1");
        if (password == null || password.isEmpty() || !password.equals(call.param("new_password2"))) {
            return Call.fail("The two passwords don't match.");
        }
        user.addProperty("password", password);
        otps.remove(username);
        return Call.ok();
    }
}
