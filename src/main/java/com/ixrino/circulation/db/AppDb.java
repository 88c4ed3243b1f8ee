package com.ixrino.circulation.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixrino.circulation.db.converters.Converters;
import com.ixrino.circulation.db.converters.ConvertersRemark;
import com.ixrino.circulation.db.converters.ImageConverter;
import com.ixrino.circulation.db.converters.TimestampConverter;
import com.ixrino.circulation.db.dao.LeadDao;
import com.ixrino.circulation.db.table.LeadTable;

/**
 * The Room database of draft calls. Room's generated AppDb_Impl is checked in beside it, so the
 * entity and version here must stay as that class builds them. Queries block, so callers run them
 * off the main thread.
 */
@Database(entities = {LeadTable.class}, version = 6)
@TypeConverters({Converters.class, ConvertersRemark.class, ImageConverter.class, TimestampConverter.class})
public abstract class AppDb extends RoomDatabase {

    private static AppDb appDb;

    public abstract LeadDao leadDao();

    /**
     * The one instance for the whole app, built on the application context at first use.
     */
    public static synchronized AppDb getAppDb(Context context) {
        if (appDb == null) {
            appDb = Room.databaseBuilder(context.getApplicationContext(), AppDb.class, "app_db").build();
        }
        return appDb;
    }
}
