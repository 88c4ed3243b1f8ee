/*
 * Turns a user's LoginPojo permission flags into one list of menu entries per menu section. Each
 * entry pairs a label with a fixed number. Each method starts a fresh ArrayList and, in a fixed
 * order, appends an entry for every flag that is set, then returns the list. A section whose flags
 * are all false gives an empty list. The methods share no state and can be called in any order.
 * The team-details and agent sections add some entries without checking any flag.
 */
package com.ixrino.circulation.utils;

import com.ixrino.circulation.pojo.ExpandedMenuModel;
import com.ixrino.circulation.pojo.LoginPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the expandable-menu child lists from the permission flags in LoginPojo. Item numbers 0–23
 * are each used once across all lists here, so a new entry needs an unused number to stay
 * distinct.
 */
public class MenuClass
{

    /**
     * Adds item in dashboard list
     */

    public List<ExpandedMenuModel> addItemInListDashBoard(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        if (loginPojo.isAllow_lead_dashboard())
        {
            // Entries follow the order of the checks, so an entry's list position can differ from
            // its number. For example, with only the attendance flag set, "Attendance Dashboard"
            // is at index 0 but keeps number 1.
            listDataHeader.add(new ExpandedMenuModel("CRE/MRE Dashboard", 0));
        }
        if (loginPojo.isAllow_attendance_dashboard())
        {
            listDataHeader.add(new ExpandedMenuModel("Attendance Dashboard", 1));

        }
        if (loginPojo.isIs_followup_dashboard_allowed())
        {
            listDataHeader.add(new ExpandedMenuModel("Follow-up DashBoard", 2));
        }
        if (loginPojo.isAllow_unsold_dashboard())
        {
            listDataHeader.add(new ExpandedMenuModel("Supply/Unsold Dashboard", 3));
        }
        return listDataHeader;
    }


    /**
     * Adds item in unsold list
     */

    public List<ExpandedMenuModel> addItemInListUnsold(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();
        if (loginPojo.isAllow_unsold_listing())
        {
            listDataHeader.add(new ExpandedMenuModel("Unsold Entry", 4));
        }
        return listDataHeader;
    }

    /**
     * Adds item in calls list
     */

    public List<ExpandedMenuModel> addItemInListCalls(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        if (loginPojo.isAllow_lead_listing())
        {
            listDataHeader.add(new ExpandedMenuModel("Calls Listing", 5));
        }
        if (loginPojo.isAllow_follow_up())
        {
            listDataHeader.add(new ExpandedMenuModel("Follow-up Calls", 6));
        }
        // The lead-listing flag controls both "Calls Listing" and "Draft Calls", so they appear or
        // vanish together. "Follow-up Calls" sits between them only when its own flag is set.
        if (loginPojo.isAllow_lead_listing())
        {
            listDataHeader.add(new ExpandedMenuModel("Draft Calls", 7));
        }
        return listDataHeader;

    }

    /**
     * Adds item in myAttendenace list
     */

    public List<ExpandedMenuModel> addItemInListMyAttendenace(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        if (loginPojo.isAllow_my_task_listing())
        {
            // One flag adds two entries, and "My Tasks" (23) comes before "Mark Leave" (9), so
            // list order does not follow the numbers.
            listDataHeader.add(new ExpandedMenuModel("Mark Attendance", 8));
            listDataHeader.add(new ExpandedMenuModel("My Tasks", 23));
        }
        if (loginPojo.isAllow_leave_marking())
        {
            listDataHeader.add(new ExpandedMenuModel("Mark Leave", 9));
        }

        return listDataHeader;
    }

    /**
     * Adds item in Coupon list
     */

    public List<ExpandedMenuModel> addItemInListCoupon(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        if (loginPojo.isAllow_coupon_scaning())
        {
            // The scan flag adds both "Scan" and "Pending" (19) ahead of "Report" (11).
            listDataHeader.add(new ExpandedMenuModel("Scan", 10));
            listDataHeader.add(new ExpandedMenuModel("Pending", 19));

        }
        if (loginPojo.isAllow_coupon_listing())
        {
            listDataHeader.add(new ExpandedMenuModel("Report", 11));
        }
        return listDataHeader;
    }

    /**
     * Adds item in TeamDetails list
     */

    public List<ExpandedMenuModel> addItemInListTeamDetails(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        // "User" is added with no flag check, so this list always has at least one entry.
        listDataHeader.add(new ExpandedMenuModel("User", 12));
        if (loginPojo.isAdd_main_center_lat_long())
        {
            listDataHeader.add(new ExpandedMenuModel("Map Lat/Lng", 13));
        }

        return listDataHeader;
    }

    /**
     * loginPojo is not read here, so all five entries, numbered 14 to 18, are added in that order
     * for every user.
     */
    public List<ExpandedMenuModel> addIteminListCiAgent(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        listDataHeader.add(new ExpandedMenuModel("Make Entry", 14));
        listDataHeader.add(new ExpandedMenuModel("Transfer/Settlement", 15));
        listDataHeader.add(new ExpandedMenuModel("Passbook", 16));
        listDataHeader.add(new ExpandedMenuModel("Dashboard", 17));

        listDataHeader.add(new ExpandedMenuModel("My Approvals", 18));


        return listDataHeader;
    }

    /**
     * Adds item in vendor list
     */

    public List<ExpandedMenuModel> addItemVendor(LoginPojo loginPojo)
    {
        List<ExpandedMenuModel> listDataHeader = new ArrayList<ExpandedMenuModel>();

        if (loginPojo.isIs_vendor_offtake_allowed())
        {
            listDataHeader.add(new ExpandedMenuModel("Vendor Offtake", 20));
        }
        if (loginPojo.isIs_vendor_offtake_dashboard_allowed())
        {
            // Both comparison entries depend on the same dashboard flag, so they appear or vanish
            // as a pair.
            listDataHeader.add(new ExpandedMenuModel("Unsold vs Offtake", 21));
            listDataHeader.add(new ExpandedMenuModel("Offtake Comparison", 22));
        }
        return listDataHeader;
    }

}
