package com.ixrino.circulation.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixrino.circulation.pojo.SupplyRecord;
import com.ixrino.circulation.pojo.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The two local order stores: the offline orders of NewDBAdapter and the supply rows of
 * DatabaseManager.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalOrderStoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void offlineOrderIsStoredListedAndDeleted() throws Exception {
        NewDBAdapter adapter = new NewDBAdapter(context).open();
        Transaction order = new Transaction();
        order.setDay("2024-05-02");
        order.setCentre("C7");
        order.setSupplementShortage("3");
        assertTrue(adapter.insertRowTopic(order));
        assertEquals(1, adapter.getCount());

        ArrayList<Transaction> stored = adapter.retrieveAllData();
        assertEquals("C7", stored.get(0).getCentre());
        assertEquals("3", stored.get(0).getSupplementShortage());
        assertEquals("pending", stored.get(0).getStatus());

        adapter.deleteTableRow(stored.get(0).getOrder_id());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void supplyRecordIsStoredReadAndCleared() {
        DatabaseManager manager = new DatabaseManager(context);
        SupplyRecord record = new SupplyRecord();
        record.agent = "A1";
        record.received = "40";
        record.to = "2";
        assertTrue(manager.insertData(record) > 0);

        ArrayList<SupplyRecord> rows = manager.getSupplyData();
        assertEquals(1, rows.size());
        assertEquals("A1", rows.get(0).agent);
        assertEquals("40", rows.get(0).received);
        assertEquals("2", rows.get(0).to);

        manager.clearAll();
        assertEquals(Integer.valueOf(0), manager.getRecordsCount());
    }
}
