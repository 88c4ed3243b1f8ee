/*
 * Backs the Room database for the single lead table: it builds the SQLite open helper, hands out
 * the LeadDao and wipes data on request. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create, drop and check the schema, then passes the result to the factory carried by
 * the Room configuration. The schema lives in two places that must agree column for column: the
 * CREATE TABLE text in createAllTables and the expected column map in validateMigration. Once the
 * database opens, onOpen stores it and starts the invalidation tracker, which watches lead so
 * observers learn of writes to it.
 */
package com.ixrino.circulation.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixrino.circulation.db.dao.LeadDao;
import com.ixrino.circulation.db.dao.LeadDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Final subclass of AppDb holding one lazily built DAO; every table-level operation in it touches
 * only the lead table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // Cached DAO instance; volatile so a thread taking the unsynchronized fast path in leadDao sees
  // a fully published object.
  private volatile LeadDao _leadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version handed to RoomOpenHelper; raising it sends existing databases
    // through Room's migration path, which ends in validateMigration below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Names, types and NOT NULL flags here must match the map in validateMigration exactly, or
        // every migrated database fails the check; basicInfoId is the only primary key and
        // autoincrements, and lat and lng are the only REAL columns, both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lead` (`basicInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_name` TEXT, `email` TEXT, `mobile` TEXT, `kycType` TEXT, `kycNumber` TEXT, `isWithVendor` INTEGER NOT NULL, `competitionPojo` TEXT, `type` INTEGER NOT NULL, `addedBy` TEXT, `addedOn` INTEGER, `kycTypeId` INTEGER NOT NULL, `flatNo` TEXT, `floor` TEXT, `appartment` TEXT, `block_street` TEXT, `area` TEXT, `city` TEXT, `subLocality` TEXT, `pinCode` TEXT, `landLine` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `locality` TEXT, `society` TEXT, `manualBookingNo` TEXT, `publicationId` TEXT, `schemeId` TEXT, `amount` TEXT, `bookingTypeId` TEXT, `bookingType` TEXT, `paymentModeNumber` TEXT, `vendorName` TEXT, `vendorId` TEXT, `mainCentreId` TEXT, `validationCode` TEXT, `giftStatus` INTEGER NOT NULL, `isGiftChecked` INTEGER NOT NULL, `oldCouponNumber` TEXT, `signatureImagePath` TEXT, `additionalRemark` TEXT, `follow_up_date` TEXT, `follow_up_time` TEXT, `follow_up_remark` TEXT, `follow_up_id` TEXT, `quantity` TEXT, `link_id` TEXT, `uuid` TEXT, `selectedRemarksArrayList` TEXT, `documentImage` TEXT, `remarks_non_master` TEXT, `subLocalityid` INTEGER, `subLocalityname` TEXT, `subLocalitycode` TEXT, `localityid` INTEGER, `localityname` TEXT, `localitycode` TEXT, `cityid` INTEGER, `cityname` TEXT, `citycode` TEXT, `societyid` INTEGER, `societysociety_type_display` TEXT, `societyname` TEXT, `societycode` TEXT, `societyaddress` TEXT, `societysociety_type` INTEGER, `scheme_code` TEXT, `scheme_name` TEXT, `scheme_id` TEXT, `scheme_amount` INTEGER, `payment_modeid` INTEGER, `payment_modename` TEXT, `payment_modelocation` INTEGER, `payment_modedescription` TEXT, `payment_modeidentifier` TEXT, `payment_modegroup` INTEGER, `payment_modeisSelected` INTEGER, `payment_modeisLastInGroup` INTEGER, `main_centerstn` TEXT, `main_centercode` TEXT, `main_centerid` TEXT, `main_centername` TEXT, `id` INTEGER, `name` TEXT, `category` INTEGER, `is_active` INTEGER, `scheme` TEXT, `selected_publicationname` TEXT, `selected_publicationid` TEXT, `selected_publicationisChecked` INTEGER)");
        // room_master_table keeps a single row with id 42, whose identity_hash RoomOpenHelper
        // compares on each open with the first hash string passed below; INSERT OR REPLACE keeps
        // it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"730cf40d16823e581fde71ad09f0e474\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only lead is dropped; room_master_table stays, and its stored hash is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `lead`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The tables already exist when this runs; it only forwards creation to registered
        // callbacks in registration order, and does nothing when none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before any callback runs,
        // so a callback's onOpen already sees a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of lead, 91 columns, and compares it with what TableInfo.read
        // finds on disk. In each Column the boolean is the NOT NULL flag and the last number is
        // the primary key position: basicInfoId has 1, every other column 0.
        final HashMap<String, TableInfo.Column> _columnsLead = new HashMap<String, TableInfo.Column>(91);
        _columnsLead.put("basicInfoId", new TableInfo.Column("basicInfoId", "INTEGER", true, 1));
        _columnsLead.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsLead.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsLead.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsLead.put("kycType", new TableInfo.Column("kycType", "TEXT", false, 0));
        _columnsLead.put("kycNumber", new TableInfo.Column("kycNumber", "TEXT", false, 0));
        _columnsLead.put("isWithVendor", new TableInfo.Column("isWithVendor", "INTEGER", true, 0));
        _columnsLead.put("competitionPojo", new TableInfo.Column("competitionPojo", "TEXT", false, 0));
        _columnsLead.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLead.put("addedBy", new TableInfo.Column("addedBy", "TEXT", false, 0));
        _columnsLead.put("addedOn", new TableInfo.Column("addedOn", "INTEGER", false, 0));
        _columnsLead.put("kycTypeId", new TableInfo.Column("kycTypeId", "INTEGER", true, 0));
        _columnsLead.put("flatNo", new TableInfo.Column("flatNo", "TEXT", false, 0));
        _columnsLead.put("floor", new TableInfo.Column("floor", "TEXT", false, 0));
        _columnsLead.put("appartment", new TableInfo.Column("appartment", "TEXT", false, 0));
        _columnsLead.put("block_street", new TableInfo.Column("block_street", "TEXT", false, 0));
        _columnsLead.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsLead.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsLead.put("subLocality", new TableInfo.Column("subLocality", "TEXT", false, 0));
        _columnsLead.put("pinCode", new TableInfo.Column("pinCode", "TEXT", false, 0));
        _columnsLead.put("landLine", new TableInfo.Column("landLine", "TEXT", false, 0));
        _columnsLead.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsLead.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsLead.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsLead.put("locality", new TableInfo.Column("locality", "TEXT", false, 0));
        _columnsLead.put("society", new TableInfo.Column("society", "TEXT", false, 0));
        _columnsLead.put("manualBookingNo", new TableInfo.Column("manualBookingNo", "TEXT", false, 0));
        _columnsLead.put("publicationId", new TableInfo.Column("publicationId", "TEXT", false, 0));
        _columnsLead.put("schemeId", new TableInfo.Column("schemeId", "TEXT", false, 0));
        _columnsLead.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
        _columnsLead.put("bookingTypeId", new TableInfo.Column("bookingTypeId", "TEXT", false, 0));
        _columnsLead.put("bookingType", new TableInfo.Column("bookingType", "TEXT", false, 0));
        _columnsLead.put("paymentModeNumber", new TableInfo.Column("paymentModeNumber", "TEXT", false, 0));
        _columnsLead.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0));
        _columnsLead.put("vendorId", new TableInfo.Column("vendorId", "TEXT", false, 0));
        _columnsLead.put("mainCentreId", new TableInfo.Column("mainCentreId", "TEXT", false, 0));
        _columnsLead.put("validationCode", new TableInfo.Column("validationCode", "TEXT", false, 0));
        _columnsLead.put("giftStatus", new TableInfo.Column("giftStatus", "INTEGER", true, 0));
        _columnsLead.put("isGiftChecked", new TableInfo.Column("isGiftChecked", "INTEGER", true, 0));
        _columnsLead.put("oldCouponNumber", new TableInfo.Column("oldCouponNumber", "TEXT", false, 0));
        _columnsLead.put("signatureImagePath", new TableInfo.Column("signatureImagePath", "TEXT", false, 0));
        _columnsLead.put("additionalRemark", new TableInfo.Column("additionalRemark", "TEXT", false, 0));
        _columnsLead.put("follow_up_date", new TableInfo.Column("follow_up_date", "TEXT", false, 0));
        _columnsLead.put("follow_up_time", new TableInfo.Column("follow_up_time", "TEXT", false, 0));
        _columnsLead.put("follow_up_remark", new TableInfo.Column("follow_up_remark", "TEXT", false, 0));
        _columnsLead.put("follow_up_id", new TableInfo.Column("follow_up_id", "TEXT", false, 0));
        _columnsLead.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsLead.put("link_id", new TableInfo.Column("link_id", "TEXT", false, 0));
        _columnsLead.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsLead.put("selectedRemarksArrayList", new TableInfo.Column("selectedRemarksArrayList", "TEXT", false, 0));
        _columnsLead.put("documentImage", new TableInfo.Column("documentImage", "TEXT", false, 0));
        _columnsLead.put("remarks_non_master", new TableInfo.Column("remarks_non_master", "TEXT", false, 0));
        _columnsLead.put("subLocalityid", new TableInfo.Column("subLocalityid", "INTEGER", false, 0));
        _columnsLead.put("subLocalityname", new TableInfo.Column("subLocalityname", "TEXT", false, 0));
        _columnsLead.put("subLocalitycode", new TableInfo.Column("subLocalitycode", "TEXT", false, 0));
        _columnsLead.put("localityid", new TableInfo.Column("localityid", "INTEGER", false, 0));
        _columnsLead.put("localityname", new TableInfo.Column("localityname", "TEXT", false, 0));
        _columnsLead.put("localitycode", new TableInfo.Column("localitycode", "TEXT", false, 0));
        _columnsLead.put("cityid", new TableInfo.Column("cityid", "INTEGER", false, 0));
        _columnsLead.put("cityname", new TableInfo.Column("cityname", "TEXT", false, 0));
        _columnsLead.put("citycode", new TableInfo.Column("citycode", "TEXT", false, 0));
        _columnsLead.put("societyid", new TableInfo.Column("societyid", "INTEGER", false, 0));
        _columnsLead.put("societysociety_type_display", new TableInfo.Column("societysociety_type_display", "TEXT", false, 0));
        _columnsLead.put("societyname", new TableInfo.Column("societyname", "TEXT", false, 0));
        _columnsLead.put("societycode", new TableInfo.Column("societycode", "TEXT", false, 0));
        _columnsLead.put("societyaddress", new TableInfo.Column("societyaddress", "TEXT", false, 0));
        _columnsLead.put("societysociety_type", new TableInfo.Column("societysociety_type", "INTEGER", false, 0));
        _columnsLead.put("scheme_code", new TableInfo.Column("scheme_code", "TEXT", false, 0));
        _columnsLead.put("scheme_name", new TableInfo.Column("scheme_name", "TEXT", false, 0));
        _columnsLead.put("scheme_id", new TableInfo.Column("scheme_id", "TEXT", false, 0));
        _columnsLead.put("scheme_amount", new TableInfo.Column("scheme_amount", "INTEGER", false, 0));
        _columnsLead.put("payment_modeid", new TableInfo.Column("payment_modeid", "INTEGER", false, 0));
        _columnsLead.put("payment_modename", new TableInfo.Column("payment_modename", "TEXT", false, 0));
        _columnsLead.put("payment_modelocation", new TableInfo.Column("payment_modelocation", "INTEGER", false, 0));
        _columnsLead.put("payment_modedescription", new TableInfo.Column("payment_modedescription", "TEXT", false, 0));
        _columnsLead.put("payment_modeidentifier", new TableInfo.Column("payment_modeidentifier", "TEXT", false, 0));
        _columnsLead.put("payment_modegroup", new TableInfo.Column("payment_modegroup", "INTEGER", false, 0));
        _columnsLead.put("payment_modeisSelected", new TableInfo.Column("payment_modeisSelected", "INTEGER", false, 0));
        _columnsLead.put("payment_modeisLastInGroup", new TableInfo.Column("payment_modeisLastInGroup", "INTEGER", false, 0));
        _columnsLead.put("main_centerstn", new TableInfo.Column("main_centerstn", "TEXT", false, 0));
        _columnsLead.put("main_centercode", new TableInfo.Column("main_centercode", "TEXT", false, 0));
        _columnsLead.put("main_centerid", new TableInfo.Column("main_centerid", "TEXT", false, 0));
        _columnsLead.put("main_centername", new TableInfo.Column("main_centername", "TEXT", false, 0));
        _columnsLead.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsLead.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLead.put("category", new TableInfo.Column("category", "INTEGER", false, 0));
        _columnsLead.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0));
        _columnsLead.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0));
        _columnsLead.put("selected_publicationname", new TableInfo.Column("selected_publicationname", "TEXT", false, 0));
        _columnsLead.put("selected_publicationid", new TableInfo.Column("selected_publicationid", "TEXT", false, 0));
        _columnsLead.put("selected_publicationisChecked", new TableInfo.Column("selected_publicationisChecked", "INTEGER", false, 0));
        // Empty sets state that lead is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLead = new TableInfo("lead", _columnsLead, _foreignKeysLead, _indicesLead);
        final TableInfo _existingLead = TableInfo.read(_db, "lead");
        // A mismatch in any column name, type, NOT NULL flag or primary key position throws, and
        // the message prints both shapes so the differing column can be found.
        if (! _infoLead.equals(_existingLead)) {
          throw new IllegalStateException("Migration didn't properly handle lead(com.ixrino.circulation.db.table.LeadTable).\n"
                  + " Expected:\n" + _infoLead + "\n"
                  + " Found:\n" + _existingLead);
        }
      }
    }, "730cf40d16823e581fde71ad09f0e474", "e1b058b22406cfff6b20d9ce08762aa9");
    // The file name comes from the Room configuration, and the callback built above is attached so
    // the delegate methods run when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is returned unopened; the delegate callbacks fire only when Room first asks it
    // for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only lead is registered, so observers can watch that table alone.
    return new InvalidationTracker(this, "lead");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM below all
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's own transaction methods; if the delete throws, endTransaction in finally rolls
      // it back because setTransactionSuccessful was never reached.
      super.beginTransaction();
      // Removes every row but keeps the table; the AUTOINCREMENT counter for basicInfoId in
      // sqlite_sequence is left as is, so new rows continue numbering after the old highest id.
      _db.execSQL("DELETE FROM `lead`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file, and the cursor it returns is
      // closed at once so it holds nothing open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller already had one open it is
      // skipped and the freed space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LeadDao leadDao() {
    // Double-checked locking: the first check avoids the lock once the DAO exists, the second
    // stops two threads that both saw null from building two instances, so every caller gets the
    // same LeadDao_Impl.
    if (_leadDao != null) {
      return _leadDao;
    } else {
      synchronized(this) {
        if(_leadDao == null) {
          _leadDao = new LeadDao_Impl(this);
        }
        return _leadDao;
      }
    }
  }
}
