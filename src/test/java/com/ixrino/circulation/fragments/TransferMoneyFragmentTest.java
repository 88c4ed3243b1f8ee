/*
 * Drives the Transfer/Settlement screen as the executive user and checks what Pay and Submit do to
 * the Store's transfers table and to the toasts. The setup logs in, opens the drawer entry and
 * waits until the payment-mode list has bound its two rows, because mode(row, id) reads those rows
 * directly. Every tap goes through tap, which clicks and then idles the app so that posted UI work
 * has run before the next assertion. The paid case is produced by editing the stored transfer row,
 * which the next Submit then reads.
 */
package com.ixrino.circulation.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixrino.circulation.AppStart;
import com.ixrino.circulation.Backend;
import com.ixrino.circulation.MainActivity;
import com.ixrino.circulation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/**
 * Transfer/Settlement, opened from the drawer's menu after the login: the amount is paid through a
 * pay link of the payment gateway, whose stand-in reports no payment as made.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferMoneyFragmentTest {

    private View screen;
    private RecyclerView modes;

    @Before
    public void openTransfer() {
        MainActivity main = AppStart.login("executive", "exec123");
        AppStart.openDrawerEntry(main, "Transfer/Settlement");
        assertEquals("transfer", AppStart.shown(main).getTag());
        screen = AppStart.shown(main).getView();
        modes = screen.findViewById(R.id.rv_paymode);
        // The mode rows are bound asynchronously, so the tests would hit a missing child in
        // mode(row, id) if they started before both rows exist.
        Backend.await(() -> modes.getChildCount() == 2);
    }

    private void tap(View view) {
        // Idling after the click runs posted callbacks, so the toasts and error texts checked next
        // already reflect the tap.
        view.performClick();
        AppStart.idle();
    }

    private View mode(int row, int id) {
        return modes.getChildAt(row).findViewById(id);
    }

    private JsonObject transfer(int index) {
        // The paid case below relies on edits to this returned row reaching what the next Submit
        // reads.
        return Store.table("transfers").get(index).getAsJsonObject();
    }

    /** A link sent for the online mode stays unpaid, and Submit says so, until the payment is made. */
    @Test
    public void onlinePayLinkStaysUnpaid() {
        assertEquals("Online (UPI / net banking)", ((TextView) mode(0, R.id.rb)).getText().toString());
        // The separator shows under the first row but not under the last one.
        assertEquals(View.VISIBLE, mode(0, R.id.ortext).getVisibility());
        assertEquals(View.GONE, mode(1, R.id.ortext).getVisibility());
        ((TextView) screen.findViewById(R.id.amountEditText)).setText("700");
        tap(screen.findViewById(R.id.btn_submit));
        // Submit before any Pay is refused at once, since no transfer exists yet.
        assertEquals("Please pay through a payment mode first.", ShadowToast.getTextOfLatestToast());

        tap(mode(0, R.id.rb));
        tap(mode(0, R.id.bt_pay));
        // Pay writes the transfer in the background, so the test waits for the row instead of
        // asserting straight away.
        Backend.await(() -> Store.table("transfers").size() == 1);
        assertEquals("700", transfer(0).get("amount").getAsString());
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A payment link for Rs 700 was sent"));
        tap(screen.findViewById(R.id.btn_submit));
        Backend.await(() -> "The payment is not received yet.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", transfer(0).get("status").getAsString());

        // Marking the stored row paid takes the place of the gateway's confirmation; the following
        // Submit then completes and empties the amount field.
        transfer(0).addProperty("status", "paid");
        tap(screen.findViewById(R.id.btn_submit));
        Backend.await(() -> "Payment received. The transfer is complete.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) screen.findViewById(R.id.amountEditText)).getText().toString());
    }

    /** Pay needs a chosen mode and an amount; the card mode sends its link as the online one does. */
    @Test
    public void payNeedsModeAndAmount() {
        // Pay on an unchosen row shows that row's own error text rather than a toast.
        tap(mode(1, R.id.bt_pay));
        assertEquals(View.VISIBLE, mode(1, R.id.errorText).getVisibility());
        assertEquals("Please select payment option", ((TextView) mode(1, R.id.errorText)).getText().toString());

        tap(mode(1, R.id.rb));
        tap(mode(1, R.id.bt_pay));
        // With a mode chosen but no amount, the error moves to the amount field's layout.
        assertEquals("Please enter the amount", ((TextInputLayout) screen.findViewById(R.id.ti_amount)).getError());
        ((TextView) screen.findViewById(R.id.amountEditText)).setText("300");
        tap(mode(1, R.id.bt_pay));
        Backend.await(() -> Store.table("transfers").size() == 1);
        // The card row's link is recorded under this identifier and starts unpaid, as the online
        // one does.
        assertEquals("ezytap", transfer(0).get("identifier").getAsString());
        assertEquals("unpaid", transfer(0).get("status").getAsString());
    }
}
