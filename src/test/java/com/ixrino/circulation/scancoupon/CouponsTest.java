/*
 * Exercises the coupon screens after logging in as the executive. choose sets the agency, centre,
 * vendor and publication spinners on the agency detail screen. Coupons then come in through
 * CouponCamera as pipe-separated fields ending in a due date, or are typed on the manual entry
 * screen. Tests wait on the month's count, the pending totals or the report cards. collect and
 * shows gather the text of every visible TextView under a view tree, so a message is found
 * wherever it is displayed.
 */
package com.ixrino.circulation.scancoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import device.CouponCamera;
import standin.Store;

/**
 * The Coupon group of the drawer from the start (executive, agency 11, centre Delhi): coupons
 * scanned through the camera stand-in or typed in, counted in the month, redeemed and reported.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /** A due date in the scanned date's month, on or before it. */
    private static final String DUE_TODAY = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());

    @Test
    public void scannedCouponCountsInTheMonthAndIsTakenOnce() {
        AgencyDetailAcitivity detail = choose(AppStart.login("executive", "exec123"), 1);
        TextView vendorData = detail.findViewById(R.id.vendorDataText);
        // The vendor's data loads asynchronously, so the test waits for it before going to the
        // scan screen.
        Backend.await(() -> vendorData.getText().toString().startsWith("Live copies: 240"));
        detail.findViewById(R.id.scanButton).performClick();
        CouponScanActivity scan = AppStart.next(CouponScanActivity.class);
        TextView mtd = scan.findViewById(R.id.mtdText);
        // The count starts at zero, so each later increase comes from a coupon scanned in this
        // test.
        Backend.await(() -> mtd.getText().toString().startsWith("Coupons due this month: 0"));

        assertTrue(CouponCamera.show("1|R100|F1|2|" + DUE_TODAY));
        Backend.await(() -> mtd.getText().toString().startsWith("Coupons due this month: 1"));
        // The same code again is rejected with a message, and the coupons table still holds a
        // single row.
        CouponCamera.show("1|R100|F1|2|" + DUE_TODAY);
        Backend.await(() -> shows(scan, "Coupon already scanned."));
        assertEquals(1, Store.table("coupons").size());
    }

    @Test
    public void codeEnteredByHandIsCounted() {
        AgencyDetailAcitivity detail = choose(AppStart.login("executive", "exec123"), 1);
        detail.findViewById(R.id.manualButton).performClick();
        // A manual entry started from the detail screen goes on to open the scan screen once it is
        // accepted.
        enter(AppStart.next(ScanUsingCodeActivity.class), "R200");
        // After a manual entry from the choices, the scan screen opens on them.
        CouponScanActivity scan = AppStart.next(CouponScanActivity.class);
        TextView mtd = scan.findViewById(R.id.mtdText);
        Backend.await(() -> mtd.getText().toString().startsWith("Coupons due this month: 1"));

        // From the scan screen, the entry returns whether it counts in the month.
        scan.findViewById(R.id.manualButton).performClick();
        ScanUsingCodeActivity manual = AppStart.next(ScanUsingCodeActivity.class);
        enter(manual, "R201");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // it leaves after its snackbar
        // Passes the entry screen's result back to the scan screen, which then counts the second
        // coupon.
        AppStart.returnResult(scan, manual);
        Backend.await(() -> mtd.getText().toString().startsWith("Coupons due this month: 2"));
    }

    @Test
    public void pendingCouponsAreRedeemedOnce() {
        MainActivity main = AppStart.login("executive", "exec123");
        // Two coupons for vendor 1, both due in the current month.
        scan(main, 1, "1|R100|F1|2|" + DUE_TODAY, "2|R101|F1|2|" + DUE_TODAY);
        AppStart.openDrawerEntry(main, "Pending");
        View pending = AppStart.shown(main).getView();
        // The values are, in order: total count and amount, redeemed count and amount, and pending
        // count and amount. Here that is 2 coupons worth 14.5, none redeemed and all pending.
        Backend.await(() -> "2 14.5 0 0.0 2 14.5".equals(AppStart.texts(pending, R.id.tv_totalcountvalue, R.id.tv_totalAmountValue,
                R.id.tv_redeemValue, R.id.tv_redeemAmountValue, R.id.tv_pendingValue, R.id.tv_pendingAmountValue)));

        pending.findViewById(R.id.btn_redeem).performClick();
        // After redeeming, all 2 coupons and their 14.5 move to redeemed, leaving 0 pending and
        // 0.0.
        Backend.await(() -> "2 14.5 0 0.0".equals(AppStart.texts(pending, R.id.tv_redeemValue, R.id.tv_redeemAmountValue,
                R.id.tv_pendingValue, R.id.tv_pendingAmountValue)));
        pending.findViewById(R.id.btn_redeem).performClick();
        // With nothing left pending, a second redeem is refused with a message.
        Backend.await(() -> shows(main, "No coupon is pending for redeem."));
    }

    @Test
    public void reportNarrowsToTheCheckedVendor() {
        MainActivity main = AppStart.login("executive", "exec123");
        // Vendor 1 gets two coupons and vendor 2 gets one, so the report starts with two vendors.
        scan(main, 1, "1|R100|F1|2|" + DUE_TODAY, "2|R101|F1|2|" + DUE_TODAY);
        scan(main, 2, "1|R102|F1|2|" + DUE_TODAY);
        AppStart.openDrawerEntry(main, "Report");
        View report = AppStart.shown(main).getView();
        ListView cards = report.findViewById(R.id.reportList), vendors = report.findViewById(R.id.vendorList);
        RecyclerView checklist = report.findViewById(R.id.filterList);
        Backend.await(() -> vendors.getAdapter() != null && vendors.getAdapter().getCount() == 2
                && checklist.getAdapter() != null && checklist.getAdapter().getItemCount() == 3);
        // Rows at rates 8.5 and 6.0 give 8.5 × 2 = 17.0 and 6.0 × 1 = 6.0, for a total of 23.0.
        assertEquals("Morning Herald 8.5 2 17.0 6.0 1 6.0 Total 23.0", card(cards));
        // The total sits under the Amount heading.
        ViewGroup table = cards.getChildAt(0).findViewById(R.id.tableLayout);
        // Row 0 is a coupon row and row 3 is the total row; their amount cells must start at the
        // same x position.
        assertEquals(table.getChildAt(0).findViewById(R.id.amountText).getLeft(), table.getChildAt(3).findViewById(R.id.amountText).getLeft());

        // Checking the checklist entry at index 1 narrows the report to one vendor.
        checklist.getChildAt(1).findViewById(R.id.checkBox).performClick();
        Backend.await(() -> vendors.getAdapter().getCount() == 1);
        assertEquals("Kumar Book Depot: 1 coupons, 8.5", vendors.getAdapter().getItem(0));
        // Only that vendor's single 8.5 coupon remains, so the card's row and its total are both
        // 8.5.
        assertEquals("Morning Herald 8.5 1 8.5 Total 8.5", card(cards));
    }

    /** Opens Scan and picks agency 11, Delhi, the vendor at this position (1 Ram, 2 Kumar) and Morning Herald. */
    private static AgencyDetailAcitivity choose(MainActivity main, int vendor) {
        AppStart.openDrawerEntry(main, "Scan");
        AgencyDetailAcitivity detail = AppStart.next(AgencyDetailAcitivity.class);
        AppStart.select(detail, R.id.agencySpinner, 1);
        AppStart.select(detail, R.id.centerSpinner, 1);
        AppStart.select(detail, R.id.vendorSpinner, vendor);
        AppStart.select(detail, R.id.publicationSpinner, 1);
        return detail;
    }

    /** Scans these codes, due today, for the vendor through the camera and leaves the scan screens. */
    private static void scan(MainActivity main, int vendor, String... codes) {
        AgencyDetailAcitivity detail = choose(main, vendor);
        detail.findViewById(R.id.scanButton).performClick();
        CouponScanActivity scan = AppStart.next(CouponScanActivity.class);
        TextView mtd = scan.findViewById(R.id.mtdText);
        // Waits for the count to reach i + 1 after each code, so codes are processed one at a
        // time; the second code waits for "Coupons due this month: 2".
        for (int i = 0; i < codes.length; i++) {
            CouponCamera.show(codes[i]);
            String counted = "Coupons due this month: " + (i + 1);
            Backend.await(() -> mtd.getText().toString().startsWith(counted));
        }
        // Both scan screens are closed and the looper is idled, so the main activity is in front
        // again for the next drawer action.
        scan.finish();
        detail.finish();
        AppStart.idle();
    }

    /** Types a coupon of the Herald Annual scheme for this reader, due today, and submits it. */
    private static void enter(ScanUsingCodeActivity manual, String reader) {
        AppStart.select(manual, R.id.schemeOptionSpinner, 1);
        ((EditText) manual.findViewById(R.id.readerIdEditText)).setText(reader);
        ((EditText) manual.findViewById(R.id.formNumberEditText)).setText("F1");
        ((EditText) manual.findViewById(R.id.monthEditText)).setText("2");
        ((EditText) manual.findViewById(R.id.dueDateEditText)).setText(DUE_TODAY);
        manual.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> shows(manual, "Coupon scanned."));
    }

    /** The first card of the report: publication, then each row's rate, count and amount, then the total. */
    private static String card(ListView cards) {
        StringBuilder text = new StringBuilder();
        collect(cards.getAdapter().getView(0, null, cards), text);
        // Drops the card's column headings, leaving the publication, the row values and the total.
        return text.toString().replace("Paid Rate Valid Amount ", "").trim();
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden TextViews are skipped, so only what a user could see is collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) text.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static boolean shows(Activity screen, String text) {
        StringBuilder all = new StringBuilder("\n");
        collect(screen.getWindow().getDecorView(), all);
        return all.toString().contains(text);
    }
}
