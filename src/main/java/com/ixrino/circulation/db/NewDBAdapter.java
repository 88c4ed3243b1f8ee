/*
 * Stores unsold-order records in one SQLite table, add_order, through a private SQLiteOpenHelper.
 * The methods that use db need open() (or clearTableData()) to have run first, because only those
 * two set it. close() closes the helper's database. insertRowTopic copies a Transaction into a new
 * row marked pending and keys it by a millisecond timestamp in order_id. updateTableWithTextField
 * and deleteTableRow match rows on that order_id, and retrieveAllData maps rows back into
 * Transaction objects, newest first.
 */
package com.ixrino.circulation.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrino.circulation.pojo.Transaction;

import java.sql.SQLException;
import java.util.ArrayList;

public class NewDBAdapter {

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, "ht_unsold", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// _id gives the insert order that retrieveAllData sorts on; order_id is the text
				// key that the update and delete methods match.
				db.execSQL("create table add_order (_id integer primary key autoincrement,"
						+ "order_id text not null, "
						+ "order_date text, "
						+ "order_agent text, "
						+ "order_centre text, "
						+ "order_publication text,  "
						+ "order_edition text, "
						+ "order_supply text, "
						+ "order_received text, "
						+ "order_fresh_unsold text, "
						+ "order_old_unsold text, "
						+ "order_nps text, "
						+ "order_supplement_shortage text, "
						+ "order_taxi_time text, "
						+ "order_remarks text, "
						+ "order_address text, "
						+ "order_lat text, "
						+ "order_lng text, "
						+ "order_status text);");
			} catch (Exception e) {

			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade drops the table with all its rows and recreates it empty through
			// onCreate.
			db.execSQL("DROP TABLE IF EXISTS add_order");
			onCreate(db);
		}

	}

	private SQLiteDatabase db;
	private final Context context;
	private DatabaseHelper DBHelper;

	public NewDBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public void drop() {
		// Unlike onUpgrade this has no IF EXISTS, so calling it after the table is gone throws an
		// SQLiteException.
		db.execSQL("DROP TABLE add_order");
	}

	// ---opens the database---
	public NewDBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		db = DBHelper.getReadableDatabase();
		return this;
	}

	// ---closes the database---
	public void close() {
		DBHelper.close();
	}

	// ---insert an order into the database---
	public boolean insertRowTopic(Transaction transaction) {
		ContentValues values = new ContentValues();
		// order_id is the current time in milliseconds, stored as text. Two rows inserted in the
		// same millisecond share one order_id, so a later update or delete by that id affects
		// both.
		values.put("order_id", System.currentTimeMillis());
		values.put("order_date", transaction.getDay());
		values.put("order_agent", transaction.getAgency());
		values.put("order_centre", transaction.getCentre());
		values.put("order_publication", transaction.getPublication());
		values.put("order_edition", transaction.getEdition());
		values.put("order_supply", transaction.getOrder_supplied());
		values.put("order_received", transaction.getOrder_recieved());
		values.put("order_fresh_unsold", transaction.getFresh_unsold());
		values.put("order_old_unsold", transaction.getOld_unsold());
		values.put("order_nps", transaction.getNps());
		values.put("order_supplement_shortage",
				transaction.getSupplementShortage());
		values.put("order_taxi_time", transaction.getVan_time());
		values.put("order_remarks", transaction.getRemarks());
		values.put("order_address", transaction.getCurrentAddress());
		values.put("order_lat", transaction.getLatitude());
		values.put("order_lng", transaction.getLongitude());
		// New rows start as pending; updateTableWithTextField can change order_status later.
		values.put("order_status", "pending");

		// insert returns -1 on failure, so false means the row was not written.
		return db.insert("add_order", null, values) != -1;
	}

	// ---updates one column of an order---
	public boolean updateTableWithTextField(String whereId, String osColumn,
			String data) {
		ContentValues args = new ContentValues();
		// osColumn must name an add_order column, e.g. order_status. Every row whose order_id
		// equals whereId gets data, and the result is true when at least one row changed.
		args.put(osColumn, data);
		return db.update("add_order", args, "order_id" + " = ? ",
				new String[] { whereId }) > 0;
	}

	public int getCount() {
		Cursor order;
		int total = 0;
		try {
			order = db.query(false, "add_order", null, null, null, null, null,
					null, null);
			// If the query throws, total stays 0, so 0 can also mean the count failed.
			total = order.getCount();
			order.close();
		} catch (Exception ee) {

		}

		return total;
	}

	public void clearTableData() {
		// Fetching the writable database here lets this work without open(); it empties add_order
		// but keeps the table.
		db = DBHelper.getWritableDatabase();
		db.delete("add_order", null, null);
	}

	public ArrayList<Transaction> retrieveAllData() {

		ArrayList<Transaction> transactionArrayList = new ArrayList<Transaction>();
		Cursor c = null;
		try {
			// distinct is true, so rows equal in all 18 selected columns come back once. _id DESC
			// puts the newest insert first, and the indexes read below follow this projection
			// order.
			c = db.query(true, "add_order", new String[] { "order_id",
					"order_date", "order_agent", "order_centre",
					"order_publication", "order_edition", "order_supply",
					"order_received", "order_fresh_unsold",
					"order_old_unsold", "order_nps",
					"order_supplement_shortage", "order_taxi_time",
					"order_remarks", "order_address", "order_lat",
					"order_lng", "order_status" }, null, null, null, null,
					"_id DESC", null);
			c.moveToFirst();
			// On an empty table getCount is 0 and the loop does not run, giving an empty list.
			for (int a = 0; a < c.getCount(); a++) {
				Transaction current_transaction = new Transaction();
				current_transaction.setOrder_id(c.getString(0));
				current_transaction.setDay(c.getString(1));
				current_transaction.setAgency(c.getString(2));
				current_transaction.setCentre(c.getString(3));
				current_transaction.setPublication(c.getString(4));
				current_transaction.setEdition(c.getString(5));
				current_transaction.setOrder_supplied(c.getString(6));
				current_transaction.setOrder_recieved(c.getString(7));
				current_transaction.setFresh_unsold(c.getString(8));
				current_transaction.setOld_unsold(c.getString(9));
				current_transaction.setNps(c.getString(10));
				current_transaction.setSupplementShortage(c.getString(11));
				current_transaction.setVan_time(c.getString(12));
				current_transaction.setRemarks(c.getString(13));
				current_transaction.setCurrentAddress(c.getString(14));
				current_transaction.setLatitude(c.getString(15));
				current_transaction.setLongitude(c.getString(16));
				current_transaction.setStatus(c.getString(17));
				c.moveToNext();
				transactionArrayList.add(current_transaction);
			}

		} catch (Exception ex) {
			// After a failure the list keeps the rows read before it, and the finally block still
			// closes the cursor.
			ex.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return transactionArrayList;

	}

	public void deleteTableRow(String id) {
		int i = db.delete("add_order", "order_id" + " = ? ",
				new String[] { id });
		// Logs how many rows matched; zero means no row had that order_id.
		System.out.println("------------------------------>>>>>>>>>>>>>>>>>>>"
				+ i);
	}

}
