/*
 * Defines the unsold database file, version 1, with one supply table, and the column name
 * constants DatabaseManager uses in every query.
 */
package com.ixrino.circulation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {

    /**
     * File name of the database, shared by every MyDBHelper that DatabaseManager creates.
     */
    private static String DB_NAME = "unsold";

    public static final String SR_NO = "sr_no";
    public static final String TIMESTAMP_COL = "time_stamp";
    public static final String DATE = "date";
    public static final String AGENT = "agent";
    public static final String CENTRE = "centre";
    public static final String PUBLICATION = "publication";
    public static final String EDITION = "edition";
    public static final String SUPPLY = "supply";
    public static final String RECEIVED = "received";
    public static final String FRESH_UNSOLD = "fresh_unsold";
    public static final String OLD_UNSOLD = "old_unsold";
    public static final String NPS = "nps";
    /**
     * TO is an SQL keyword, so the column name is quoted wherever it is used.
     */
    public static final String TO = "`to`";

    private SQLiteDatabase myDataBase;
    private final Context myContext;
    /**
     * Table name
     */
    final static String TABLE_SUPPLY = "supply";

    public MyDBHelper(Context context) {
        // Version 1 with no cursor factory; raising the number makes SQLiteOpenHelper call
        // onUpgrade on existing installs.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    /**
     * Creates the supply table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created; the table name and the date, agent and centre
        // columns are written as literals here and must stay equal to TABLE_SUPPLY and their
        // constants.
        db.execSQL("CREATE TABLE supply (" +
                SR_NO + " INTEGER PRIMARY KEY AUTOINCREMENT " +
                "," + TIMESTAMP_COL + " TEXT" +
                ", date TEXT" +
                ", agent TEXT" +
                ", centre TEXT" +
                "," + PUBLICATION + " TEXT" +
                "," + EDITION + " TEXT" +
                "," + SUPPLY + " TEXT" +
                "," + RECEIVED + " TEXT" +
                "," + FRESH_UNSOLD + " TEXT" +
                "," + OLD_UNSOLD + " TEXT" +
                "," + NPS + " TEXT" +
                "," + TO + " TEXT" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade drops the table with all its rows and rebuilds it empty, whatever the old
        // and new versions are.
        db.execSQL("DROP TABLE IF EXISTS supply");
        // Create tables again
        onCreate(db);
    }
}
