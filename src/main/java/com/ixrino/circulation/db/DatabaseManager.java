/*
 * Reads and writes supply records in the supply table through plain SQLiteOpenHelper calls,
 * without Room. Each public method builds a new MyDBHelper, opens the database, does one operation
 * and closes the database in a finally block, so no connection is kept between calls and the only
 * state is the Context. Rows go in stamped with the current time in milliseconds and come back
 * newest first.
 */
package com.ixrino.circulation.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrino.circulation.pojo.SupplyRecord;

import java.util.ArrayList;

public class DatabaseManager {
    /**
     * Column order is fixed: getSupplyData reads each field by its index in this array, so
     * inserting or moving an entry shifts every value after it.
     */
    private static final String[] COLUMNS_NOTIFICATION = {
            MyDBHelper.SR_NO,
            MyDBHelper.TIMESTAMP_COL,
            MyDBHelper.DATE,
            MyDBHelper.AGENT,
            MyDBHelper.CENTRE,
            MyDBHelper.PUBLICATION,
            MyDBHelper.EDITION,
            MyDBHelper.SUPPLY,
            MyDBHelper.RECEIVED,
            MyDBHelper.FRESH_UNSOLD,
            MyDBHelper.OLD_UNSOLD,
            MyDBHelper.NPS,
            MyDBHelper.TO
    };
    private final Context context;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Either argument may be null, which lets callers pass only what they managed to open before a
     * failure.
     */
    private static void close(Cursor cursor, SQLiteDatabase db) {
        if (cursor != null) cursor.close();
        if (db != null) db.close();
    }

    public long insertData(SupplyRecord record) {
        ContentValues values = new ContentValues();
        // The epoch milliseconds go into a TEXT column and are read back as a string by
        // getSupplyData.
        values.put(MyDBHelper.TIMESTAMP_COL, System.currentTimeMillis()); // Inserting Value's
        values.put(MyDBHelper.DATE, record.date);
        values.put(MyDBHelper.AGENT, record.agent);
        values.put(MyDBHelper.CENTRE, record.centre);
        values.put(MyDBHelper.PUBLICATION, record.publication);
        values.put(MyDBHelper.EDITION, record.edition);
        values.put(MyDBHelper.SUPPLY, record.supply);
        values.put(MyDBHelper.RECEIVED, record.received);
        values.put(MyDBHelper.FRESH_UNSOLD, record.fresh_unsold);
        values.put(MyDBHelper.OLD_UNSOLD, record.old_unsold);
        values.put(MyDBHelper.NPS, record.nps);
        values.put(MyDBHelper.TO, record.to);

        long id;
        SQLiteDatabase db = null;
        SQLiteOpenHelper helper = new MyDBHelper(context);
        try {
            db = helper.getWritableDatabase();
            // insert returns the new row id, which for this table is sr_no, or -1 on failure
            // instead of throwing.
            id = db.insert(MyDBHelper.TABLE_SUPPLY, null, values);
        } finally {
            close(null, db);
        }
        // a failed insert (-1) yields 0
        return id + 1;
    }

    public ArrayList<SupplyRecord> getSupplyData() {

        SQLiteOpenHelper helper = new MyDBHelper(context);
        ArrayList<SupplyRecord> dataList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();
            c = db.query(
                    MyDBHelper.TABLE_SUPPLY,  // The table to query
                    COLUMNS_NOTIFICATION,             // The array of columns to return (pass null to get all)
                    null,              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    MyDBHelper.TIMESTAMP_COL + " DESC" // The sort order
            );
            // An empty table leaves the loop at once, so the result is an empty list, never null.
            while (c.moveToNext()) {
                SupplyRecord record = new SupplyRecord();
                record.sr_no = c.getString(0);
                record.timestamp = c.getString(1);
                record.date = c.getString(2);
                record.agent = c.getString(3);
                record.centre = c.getString(4);
                record.publication = c.getString(5);
                record.edition = c.getString(6);
                record.supply = c.getString(7);
                record.received = c.getString(8);
                record.fresh_unsold = c.getString(9);
                record.old_unsold = c.getString(10);
                record.nps = c.getString(11);
                record.to = c.getString(12);
                dataList.add(record);
            }
        } finally {
            close(c, db);
        }
        return dataList;
    }

    public Integer getRecordsCount() {

        int count = 0;

        SQLiteOpenHelper helper = new MyDBHelper(context);
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();

            String selectQuery = "Select * from " + MyDBHelper.TABLE_SUPPLY;

            c = db.rawQuery(selectQuery, null);
            // Counts by running a full SELECT of the table and asking the cursor for its row
            // count; no row values are read.
            count = c.getCount();

            System.out.println("The no of rows " + count);

        } finally {
            close(c, db);
        }
        return count;
    }

    public void clearAll() {
        SQLiteOpenHelper helper = new MyDBHelper(context);
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // A null where clause deletes every row; the AUTOINCREMENT counter for sr_no is not
            // reset, so later inserts continue from the old highest number.
            db.delete(MyDBHelper.TABLE_SUPPLY, null, null);
        } finally {
            close(null, db);
        }
    }
}
