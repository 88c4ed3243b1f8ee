/*
 * Tests CommonMethods' date rewriting, user-type helpers and elapsed-time checks without Android.
 * Tests that change the default zone or locale rely on restore, which puts back the values
 * captured when JUnit built this test instance.
 */
package com.ixrino.circulation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.UserTypePojo;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class CommonMethodsTest {

    /**
     * Captured when the instance is built, before any test changes the defaults.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void datesAreRewrittenAndBadInputGivesEmpty() {
        Locale.setDefault(Locale.US);
        // Switching to a zone behind UTC shows that a date-only value is not shifted to the
        // previous day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // A plain date keeps its day whatever the zone.
        assertEquals("05/03/2024", CommonMethods.getFormattedDate("2024-03-05", "yyyy-MM-dd", "dd/MM/yyyy"));
        // Going back one day from 1 March 2024 lands on 29 February, because 2024 is a leap year.
        assertEquals("2024-02-29", CommonMethods.getRequiredDate("2024-03-01", "yyyy-MM-dd", -1));

        // Times marked UTC are shown in the device's zone; unmarked ones are left as they are.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // 04:00 UTC plus Kolkata's 5 h 30 min offset gives 09:30.
        assertEquals("09:30 AM", CommonMethods.getFormattedDate("2024-03-05T04:00:00.000Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a"));
        assertEquals("09:30 AM", CommonMethods.convertUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", "2024-03-05T04:00:00Z", "hh:mm a"));
        assertEquals("01:05 PM", CommonMethods.getFormattedDateWithoutTimeZone("13:05:00", "HH:mm:ss", "hh:mm a"));

        // The callers retry with a second pattern on "".
        assertEquals("", CommonMethods.getFormattedDate("2024-03-05T04:00:00Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a"));
        assertEquals("", CommonMethods.convertUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", null, "hh:mm a"));
        assertEquals("", CommonMethods.getRequiredDate("", "yyyy-MM-dd", -7));
    }

    @Test
    public void userTypeAndRoleChooseTheTypesBelow() {
        ArrayList<LoginPojo.User_type> types = new ArrayList<>();
        // An empty list of types gives 0.
        assertEquals(0, CommonMethods.getUserType(types));
        types.add(userType(22));
        types.add(userType(6));
        assertEquals(22, CommonMethods.getUserType(types));
        assertEquals(6, CommonMethods.getRole(types));

        // The list of types below is chosen from the role, not from the user type; for role 6 it
        // holds value 12 and then CRE.
        ArrayList<UserTypePojo> below = CommonMethods.getListAccToRole(CommonMethods.getRole(types));
        assertEquals(2, below.size());
        assertEquals(12, below.get(0).getUser_value());
        assertEquals("CRE", below.get(1).getUsername());
        assertTrue(CommonMethods.getListAccToRole(22).isEmpty());
    }

    @Test
    public void timeDifferencesGateRefreshAndAttendance() {
        long now = System.currentTimeMillis();
        // The hour check flips between 59 minutes (false) and 61 minutes (true) ago.
        assertFalse(CommonMethods.checkTimeDifference(now - 59 * 60 * 1000));
        assertTrue(CommonMethods.checkTimeDifference(now - 61 * 60 * 1000));
        // The seconds check is false at 30 seconds and true at 61 seconds.
        assertFalse(CommonMethods.checkTimeDifferenceforsec(now - 30 * 1000));
        assertTrue(CommonMethods.checkTimeDifferenceforsec(now - 61 * 1000));
    }

    private static LoginPojo.User_type userType(int value) {
        LoginPojo.User_type type = new LoginPojo.User_type();
        type.setUser_value(value);
        return type;
    }
}
