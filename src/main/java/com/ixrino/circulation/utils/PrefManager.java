/*
 * Keeps app settings and session values in two preference stores. Instance methods read and write
 * the SharedPreferences file "ht_fast" through one editor made in the constructor, and every
 * setter commits at once. The static methods store the logged-in user separately, through
 * ComplexPreferences, in "user_prefs" under "current_user_value". Getters fall back to defaults
 * when a key is absent: "" for strings, 0 for longs and false for booleans, except
 * isFirstTimeLaunch, which defaults to true.
 */
package com.ixrino.circulation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixrino.circulation.pojo.AddressPojo;
import com.ixrino.circulation.pojo.LoginPojo;

public class PrefManager
{
    /**
     * Every setter reuses this single Editor, and each one commits right away, so one setter's
     * value never waits for another's.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    /**
     * The value 0 is the same as Context.MODE_PRIVATE, which keeps the file private to this app.
     */
    int PRIVATE_MODE = 0;

    private static final String PREF_NAME = "ht_fast";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context)
    {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * The user goes to the "user_prefs" file, not "ht_fast", so clearing one store leaves the
     * other untouched. putObject is followed by commit, the same order clearCurrentUser uses.
     */
    public static void setCurrentUser(LoginPojo object, Context context) {
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "user_prefs", android.content.Context.MODE_PRIVATE);
        complexPreferences.putObject("current_user_value", object);
        complexPreferences.commit();
    }

    /**
     * This will be useful to get currently logged in user
     * @return the stored user
     */
    public static LoginPojo getCurrentUser(Context context) {
        // Reads back under the same file name and key that setCurrentUser wrote, as a LoginPojo.
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "user_prefs", android.content.Context.MODE_PRIVATE);
        LoginPojo user = complexPreferences.getObject("current_user_value", LoginPojo.class);

        return user;
    }

    /**
     * Clears the stored current user
     */
    public static void clearCurrentUser(Context context) {
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "user_prefs", android.content.Context.MODE_PRIVATE);
        complexPreferences.clearObject();
        complexPreferences.commit();
    }



    public String getLoginResponse() {
        // Returns "" when nothing has been saved, so callers cannot tell an empty saved value from
        // a missing one.
        return pref.getString("login_response", "");
    }

    public void setLoginResponse(String loginResponse) {
        editor.putString("login_response", loginResponse);
        editor.commit();
    }


    public void timeforSavingData(long time) {
        editor.putLong("save", time);
        editor.commit();
    }

    public long gettimeforSavingData() {
        // 0 means no time has been saved yet; setting the value again overwrites the single stored
        // long.
        return pref.getLong("save", 0);
    }

    public void timeforCheckinCheckout(long time) {
        editor.putLong("checkin_checkout", time);
        editor.commit();
    }

    public long gettimeforCheckinCheckout() {
        return pref.getLong("checkin_checkout", 0);
    }



    public void setcookie(String cookie)
    {
        editor.putString("cookie", cookie);
        editor.commit();
    }

    public String get_cookie() {
        return pref.getString("cookie", "");
    }




    public String getUserName() {
        return pref.getString("username", "");
    }

    public void setUserName(String username) {
        editor.putString("username", username);
        editor.commit();
    }

    public void setIsAttendanceMarked(boolean isMarked) {
    }


    public boolean isAutoLogin() {
        return pref.getBoolean("auto_login", false);
    }

    public void setAutoLogin(boolean isAutoLogin) {
        editor.putBoolean("auto_login", isAutoLogin);
        editor.commit();
    }

    public String getPassword() {
        return pref.getString("password", "");
    }

    public void setPassword(String password) {
        editor.putString("password", password);
        editor.commit();
    }

    public boolean getIsRemember() {
        return pref.getBoolean("is_remember", false);
    }

    public void setIsRemember(boolean val) {
        editor.putBoolean("is_remember", val);
        editor.commit();
    }

    public String getLoginSource() {
        return pref.getString("LOGIN_SOURCE", "");
    }

    public void setLoginSource(String filter) {
        editor.putString("LOGIN_SOURCE", filter);
        editor.commit();
    }

    public String getUserId() {
        return pref.getString("USER_ID", "");
    }

    public void setUserId(String filter) {
        editor.putString("USER_ID", filter);
        editor.commit();
    }

    public String getCurrentDate() {
        return pref.getString("CURRENT_DATE", "");
    }

    public void setCurrentDate(String filter) {
        editor.putString("CURRENT_DATE", filter);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is called.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public String getToken() {
        return pref.getString("TOKEN", "");
    }

    public void setToken(String filter) {
        editor.putString("TOKEN", filter);
        editor.commit();
    }


    public void clearToken() {
        // Writes "" instead of removing the key, so getToken returns "" whether the token was
        // cleared or never set.
        editor.putString("TOKEN", "");
        editor.commit();
    }

    public String getDashBoardFilter() {
        return pref.getString("DASHBOARD_FILTER", "");
    }

    public void setDashBoardFilter(String filter) {
        editor.putString("DASHBOARD_FILTER", filter);
        editor.commit();
    }

    public String getAttendanceMarkedDate() {
        return pref.getString("ATTENDANCE_MARKED_DATE", "");
    }

    public void setAttendanceMarkedDate(String date) {
        editor.putString("ATTENDANCE_MARKED_DATE", date);
        editor.commit();
    }

    public boolean getIsAttendanceMarked() {
        return pref.getBoolean("IS_ATTENDANCE_MARKED", false);
    }

    public void saveAddressForNewCall(AddressPojo filter) {
        // Gson turns the AddressPojo into a JSON string, which is saved under "ADDRESS_NEW_CALL"
        // for getResultForNewCall to read back.
        Gson gson = new Gson();
        String json = gson.toJson(filter);
        editor.putString("ADDRESS_NEW_CALL", json);
        editor.commit();
    }
    public AddressPojo getResultForNewCall() {
        Gson gson = new Gson();
        // Reads the same key as saveAddressForNewCall and parses it with Gson into an AddressPojo.
        String json = pref.getString("ADDRESS_NEW_CALL", "");
        AddressPojo obj = gson.fromJson(json, AddressPojo.class);
        return obj;
    }

    public void setProfileImage(String filter) {
        editor.putString("IMAGE", filter);
        editor.commit();
    }

    public String getProfileImage() {
        return pref.getString("IMAGE", "");
    }
}
