package scratch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import javax.net.ssl.HttpsURLConnection;
import org.junit.Test;
import standin.*;

public class ScratchLeadDashTest {
    static String session;
    static String get(String path) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://circulation.example" + path).openConnection();
        if (session != null) c.setRequestProperty("my-session-token", session);
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes());
    }
    @Test
    public void run() throws Exception {
        StandIn.start();
        Store.reset();
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://circulation.example/api/login/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write("username=admin&password=admin123".getBytes());
        c.getInputStream().readAllBytes();
        String cookie = c.getHeaderField("Set-Cookie");
        session = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
        String today = java.time.LocalDate.now().toString();
        String[][] leads = {{"4", "1", "1", "22"}, {"4", "4", "1", "22"}, {"3", "1", "2", "12"}};
        for (String[] l : leads) {
            JsonObject o = new JsonObject();
            o.addProperty("added_by_id", Integer.parseInt(l[0])); o.addProperty("is_interested", Integer.parseInt(l[1]));
            o.addProperty("created_on", today + " 10:00:00"); o.addProperty("publication", "Morning Herald"); o.addProperty("scheme_id", l[2]);
            o.addProperty("gift_status", 0); o.addProperty("added_by_user_type", Integer.parseInt(l[3]));
            Store.insert("leads", o);
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", "4"); a.addProperty("date", today); a.addProperty("type", "checkin");
        a.addProperty("time", java.time.LocalDate.now().atTime(5, 10).atZone(java.time.ZoneId.systemDefault()).toInstant().toString());
        a.addProperty("lat", "28.5355"); a.addProperty("lng", "77.3910"); a.addProperty("is_final_checkout", false);
        Store.insert("attendance", a);
        JsonObject f = new JsonObject();
        f.addProperty("user_id", 4); f.addProperty("follow_up_date", java.time.LocalDate.now().minusDays(3).toString()); f.addProperty("is_completed", false);
        Store.insert("followups", f);
        for (String p : new String[]{"/api/dashboard/allowed-lead-tables/", "/api/dashboard/lead-dashboard-data/?group=mtd&table=1&table=2&table=3&table=4",
                "/api/dashboard/lead-dashboard-data/?date=" + today + "&zone=1&city=2&group=today&table=3&productivity_parameter=2",
                "/api/dashboard/get-attendance-dashboard-data/?period_selection=ftd&split=false&selected_date=" + today + "&selected_period=0&is_checkin_in_range=yes&is_filter_on_cot=all",
                "/api/dashboard/get-attendance-dashboard-data/?period_selection=mtd&split=false&selected_date=&selected_period=0&is_checkin_in_range=all&is_filter_on_cot=all",
                "/mre/api/followup-dashboard/?selected_date=", "/mre/api/followup-dashboard/?selected_date=&table=2", "/mre/api/followup-dashboard/?selected_date=&table=9",
                "/api/allowed-filters/"}) {
            System.out.println(p + "\n  " + get(p));
        }
    }
}
