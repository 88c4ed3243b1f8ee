/*
 * Stores lead records in the SQLite table `lead` through Room and reads them back as LeadTable
 * objects. The constructor builds four reusable statements: an insert-or-replace, a delete keyed
 * on basicInfoId, an update-or-replace keyed on basicInfoId, and a delete keyed on follow_up_id.
 * The write methods run each of these inside a transaction on the shared RoomDatabase. Writing
 * flattens one LeadTable into 91 columns: booleans become 0/1, three lists become strings through
 * converter instances, the added date becomes a Long, and nine nested objects become column
 * groups. The read methods look columns up by name and undo each of those steps to rebuild the
 * object, while the follow-up queries filter on follow_up_id alone.
 */
package com.ixrino.circulation.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrino.circulation.db.converters.Converters;
import com.ixrino.circulation.db.converters.ConvertersRemark;
import com.ixrino.circulation.db.converters.ImageConverter;
import com.ixrino.circulation.db.converters.TimestampConverter;
import com.ixrino.circulation.db.table.LeadTable;
import com.ixrino.circulation.pojo.AddLeadMastersPojo;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.Gift;
import com.ixrino.circulation.pojo.Paymentmode;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.Scheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LeadDao against the one RoomDatabase given to the constructor. The unchecked
 * suppression covers the adapter fields, which are declared without type arguments but are built
 * as LeadTable adapters below. Every field is final and is set while the object is constructed, so
 * the SQL each statement runs cannot change afterwards.
 */
@SuppressWarnings("unchecked")
public final class LeadDao_Impl implements LeadDao {
  /**
   * Database that every statement and query here runs against. The write methods also use it to
   * begin, mark and end their transactions, so all of them share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement together with its binder. insert() hands one LeadTable
   * to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLeadTable;

  /**
   * Deletes the row matched by the basicInfoId of the LeadTable passed in. No other field of that
   * object is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLeadTable;

  /**
   * Rewrites every column of the row whose basicInfoId matches. It binds 92 arguments: the 91
   * column values, then the key for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLeadTable;

  /**
   * Shared statement for deleting by follow_up_id. delete(String) acquires it for the call and
   * must release it afterwards, so that the next call can acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Converts the competition list to and from the single string stored in column competitionPojo.
   * The same instance serves the insert binder, the update binder and both row readers, so the
   * text format written always matches the one read.
   */
  private final Converters __converters = new Converters();

  /**
   * Converts the selected-remarks list to and from the text stored in selectedRemarksArrayList.
   */
  private final ConvertersRemark __convertersRemark = new ConvertersRemark();

  /**
   * Converts the document-image list to and from the text stored in documentImage.
   */
  private final ImageConverter __imageConverter = new ImageConverter();

  /**
   * Only builds the four statement holders; no SQL runs here. Each holder keeps its SQL text next
   * to its binder, so the column order in each SQL string and the bind indexes that follow it have
   * to be edited together.
   */
  public LeadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. createQuery supplies the SQL, and bind copies one LeadTable into its
    // placeholders, numbered from 1 in the same order as the column list.
    this.__insertionAdapterOfLeadTable = new EntityInsertionAdapter<LeadTable>(__db) {
      @Override
      public String createQuery() {
        // The position of a column in this list is its placeholder number in bind below, from
        // basicInfoId = 1 to selected_publicationisChecked = 91. nullif(?, 0) turns a basicInfoId
        // of 0 into NULL. SQLite then assigns a fresh key when basicInfoId is an integer primary
        // key, while an id of 7 is stored as 7. Because of OR REPLACE, a row that clashes on a
        // unique key, such as an existing row with basicInfoId 7, is removed and replaced instead
        // of the insert failing.
        return "INSERT OR REPLACE INTO `lead`(`basicInfoId`,`customer_name`,`email`,`mobile`,`kycType`,`kycNumber`,`isWithVendor`,`competitionPojo`,`type`,`addedBy`,`addedOn`,`kycTypeId`,`flatNo`,`floor`,`appartment`,`block_street`,`area`,`city`,`subLocality`,`pinCode`,`landLine`,`address`,`lat`,`lng`,`locality`,`society`,`manualBookingNo`,`publicationId`,`schemeId`,`amount`,`bookingTypeId`,`bookingType`,`paymentModeNumber`,`vendorName`,`vendorId`,`mainCentreId`,`validationCode`,`giftStatus`,`isGiftChecked`,`oldCouponNumber`,`signatureImagePath`,`additionalRemark`,`follow_up_date`,`follow_up_time`,`follow_up_remark`,`follow_up_id`,`quantity`,`link_id`,`uuid`,`selectedRemarksArrayList`,`documentImage`,`remarks_non_master`,`subLocalityid`,`subLocalityname`,`subLocalitycode`,`localityid`,`localityname`,`localitycode`,`cityid`,`cityname`,`citycode`,`societyid`,`societysociety_type_display`,`societyname`,`societycode`,`societyaddress`,`societysociety_type`,`scheme_code`,`scheme_name`,`scheme_id`,`scheme_amount`,`payment_modeid`,`payment_modename`,`payment_modelocation`,`payment_modedescription`,`payment_modeidentifier`,`payment_modegroup`,`payment_modeisSelected`,`payment_modeisLastInGroup`,`main_centerstn`,`main_centercode`,`main_centerid`,`main_centername`,`id`,`name`,`category`,`is_active`,`scheme`,`selected_publicationname`,`selected_publicationid`,`selected_publicationisChecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds placeholder n from the field listed nth in the SQL. Each nullable String is checked
      // first because bindString does not accept null, so a missing value is stored as SQL NULL
      // rather than as an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, LeadTable value) {
        // basicInfoId is a primitive and is always bound. A value of 0 only turns into NULL
        // through the nullif in the SQL, not here.
        stmt.bindLong(1, value.getBasicInfoId());
        // getName fills customer_name. The plain `name` column near the end belongs to the gift
        // group, so the two must not be swapped when the list is edited.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getKycType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKycType());
        }
        if (value.getKycNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKycNumber());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.isWithVendor() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final String _tmp_1;
        // The converter turns the competition list into text. If it returns null, the column stays
        // NULL, and on read that null is handed back to gettingListFromString, which decides what
        // it becomes.
        _tmp_1 = __converters.writingStringFromList(value.getCompetitionPojo());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // type, and kycTypeId at index 12, are primitive ints. They always receive a number and
        // are never NULL.
        stmt.bindLong(9, value.getType());
        if (value.getAddedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddedBy());
        }
        final Long _tmp_2;
        // addedOn is stored as the Long that TimestampConverter returns, and a null Long becomes
        // NULL. getAll sorts with ORDER BY addedOn DESC, and SQLite ranks NULL below every number,
        // so undated leads come after all dated ones.
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getAddedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        stmt.bindLong(12, value.getKycTypeId());
        // Indexes 13 to 22 hold the free-text address parts. Inserting a column in the middle of
        // the SQL list would shift every later index here and in the update binder.
        if (value.getFlatNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFlatNo());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFloor());
        }
        if (value.getAppartment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppartment());
        }
        if (value.getBlock_street() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBlock_street());
        }
        if (value.getArea() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArea());
        }
        if (value.getCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCity());
        }
        if (value.getSubLocality() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubLocality());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPinCode());
        }
        if (value.getLandLine() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLandLine());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        // lat and lng are primitive doubles. They are always bound as numbers, so a lead without a
        // location is stored with whatever numbers the object holds, never NULL.
        stmt.bindDouble(23, value.getLat());
        stmt.bindDouble(24, value.getLng());
        if (value.getLocality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocality());
        }
        if (value.getSociety() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSociety());
        }
        if (value.getManualBookingNo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getManualBookingNo());
        }
        // publicationId and schemeId (28 and 29) are top-level text columns. They are separate
        // from the id columns inside the scheme group (70) and the publication group (90), and
        // nothing here keeps the two in agreement.
        if (value.getPublicationId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPublicationId());
        }
        if (value.getSchemeId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSchemeId());
        }
        // amount is bound as text through bindString. scheme_amount at index 71 is bound as a
        // number.
        if (value.getAmount() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAmount());
        }
        if (value.getBookingTypeId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBookingTypeId());
        }
        if (value.getBookingType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBookingType());
        }
        if (value.getPaymentModeNumber() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPaymentModeNumber());
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVendorName());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVendorId());
        }
        // mainCentreId (36) is likewise a column of its own, apart from main_centerid (82) inside
        // the main-center group.
        if (value.getMainCentreId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMainCentreId());
        }
        if (value.getValidationCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getValidationCode());
        }
        // giftStatus is an int and isGiftChecked a boolean stored as 1 or 0. Both always get a
        // value.
        stmt.bindLong(38, value.getGiftStatus());
        final int _tmp_3;
        _tmp_3 = value.isGiftChecked() ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        if (value.getOldCouponNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOldCouponNumber());
        }
        if (value.getSignatureImagePath() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getSignatureImagePath());
        }
        if (value.getAdditionalRemark() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAdditionalRemark());
        }
        // The follow-up fields fill indexes 43 to 46. follow_up_id at 46 is the value that
        // delete(String), ifIdPresent and getFollowUpTableId filter on.
        if (value.getFollow_up_date() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFollow_up_date());
        }
        if (value.getFollow_up_time() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFollow_up_time());
        }
        if (value.getFollow_up_remark() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getFollow_up_remark());
        }
        if (value.getFollow_up_id() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFollow_up_id());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getQuantity());
        }
        if (value.getLink_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLink_id());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getUuid());
        }
        final String _tmp_4;
        // Remarks and document images each go through their own converter. As with
        // competitionPojo, a null result from the converter leaves the column NULL.
        _tmp_4 = __convertersRemark.writingStringFromList(value.getSelectedRemarksArrayList());
        if (_tmp_4 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __imageConverter.writingStringFromList(value.getDocumentImage());
        if (_tmp_5 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_5);
        }
        // remarks_non_master is filled from getRemarkNonMaster. The column and the getter have
        // different names, so renaming either one means changing both the SQL and this call.
        if (value.getRemarkNonMaster() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRemarkNonMaster());
        }
        // Each nested object is flattened into a group of prefixed columns; Suburb fills 53 to 55.
        // When the object exists, its primitive fields always get a value, so at least one column
        // in the group is non-null. When it is null, the whole group is set to NULL, and the
        // readers treat that as the signal to return null.
        final AddLeadMastersPojo.Suburb _tmpSubLocalityId = value.getSubLocalityId();
        if (_tmpSubLocalityId != null) {
          // getId is a primitive. A Suburb with id 0 and no name or code is written as (0, NULL,
          // NULL), so it is rebuilt on read rather than dropped.
          stmt.bindLong(53, _tmpSubLocalityId.getId());
          if (_tmpSubLocalityId.getName() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpSubLocalityId.getName());
          }
          if (_tmpSubLocalityId.getCode() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpSubLocalityId.getCode());
          }
        } else {
          // All three sub-locality columns are nulled together. Leaving one of them set would make
          // the readers build a Suburb from a partial group.
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // Locality fills 56 to 58 with the same id, name and code shape as Suburb.
        final AddLeadMastersPojo.Locality _tmpLocalityId = value.getLocalityId();
        if (_tmpLocalityId != null) {
          stmt.bindLong(56, _tmpLocalityId.getId());
          if (_tmpLocalityId.getName() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpLocalityId.getName());
          }
          if (_tmpLocalityId.getCode() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpLocalityId.getCode());
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
        }
        // City fills 59 to 61 with the same id, name and code shape.
        final AddLeadMastersPojo.City _tmpCityId = value.getCityId();
        if (_tmpCityId != null) {
          stmt.bindLong(59, _tmpCityId.getId());
          if (_tmpCityId.getName() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpCityId.getName());
          }
          if (_tmpCityId.getCode() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpCityId.getCode());
          }
        } else {
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
        }
        // Society spans six columns, 62 to 67. Its id and society_type are ints that are always
        // present when the object is not null.
        final AddLeadMastersPojo.Society _tmpSocietyId = value.getSocietyId();
        if (_tmpSocietyId != null) {
          stmt.bindLong(62, _tmpSocietyId.getId());
          if (_tmpSocietyId.getSociety_type_display() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpSocietyId.getSociety_type_display());
          }
          if (_tmpSocietyId.getName() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpSocietyId.getName());
          }
          if (_tmpSocietyId.getCode() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _tmpSocietyId.getCode());
          }
          if (_tmpSocietyId.getAddress() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpSocietyId.getAddress());
          }
          stmt.bindLong(67, _tmpSocietyId.getSociety_type());
        } else {
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        // Scheme fills 68 to 71. Its id is a String while its amount is an int, so a non-null
        // Scheme always leaves scheme_amount set and comes back as an object on read.
        final Scheme _tmpScheme = value.getScheme();
        if (_tmpScheme != null) {
          if (_tmpScheme.getCode() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpScheme.getCode());
          }
          if (_tmpScheme.getName() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpScheme.getName());
          }
          if (_tmpScheme.getId() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpScheme.getId());
          }
          stmt.bindLong(71, _tmpScheme.getAmount());
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
        // Payment mode is the widest group, 72 to 79. id, location and group are ints, and the two
        // flags at 78 and 79 are stored as 1 or 0.
        final Paymentmode _tmpPaymentmode = value.getPaymentmode();
        if (_tmpPaymentmode != null) {
          stmt.bindLong(72, _tmpPaymentmode.getId());
          if (_tmpPaymentmode.getName() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpPaymentmode.getName());
          }
          stmt.bindLong(74, _tmpPaymentmode.getLocation());
          if (_tmpPaymentmode.getDescription() == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmpPaymentmode.getDescription());
          }
          if (_tmpPaymentmode.getIdentifier() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpPaymentmode.getIdentifier());
          }
          stmt.bindLong(77, _tmpPaymentmode.getGroup());
          final int _tmp_6;
          _tmp_6 = _tmpPaymentmode.isSelected() ? 1 : 0;
          stmt.bindLong(78, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpPaymentmode.isLastInGroup() ? 1 : 0;
          stmt.bindLong(79, _tmp_7);
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
        }
        // Main center fills 80 to 83 with four Strings and no primitive. A Main_center whose four
        // fields are all null is therefore written as four NULLs and read back as a null object,
        // not as an empty one.
        final GetAllowedMainCentersPojo.Main_center _tmpMainCenter = value.getMainCenter();
        if (_tmpMainCenter != null) {
          if (_tmpMainCenter.getStn() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpMainCenter.getStn());
          }
          if (_tmpMainCenter.getCode() == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindString(81, _tmpMainCenter.getCode());
          }
          if (_tmpMainCenter.getId() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _tmpMainCenter.getId());
          }
          if (_tmpMainCenter.getName() == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindString(83, _tmpMainCenter.getName());
          }
        } else {
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
        }
        // Gift fills 84 to 88 using the unprefixed columns id, name, category, is_active and
        // scheme. is_active is stored as 1 or 0.
        final Gift _tmpGift = value.getGift();
        if (_tmpGift != null) {
          stmt.bindLong(84, _tmpGift.getId());
          if (_tmpGift.getName() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpGift.getName());
          }
          stmt.bindLong(86, _tmpGift.getCategory());
          final int _tmp_8;
          _tmp_8 = _tmpGift.isIs_active() ? 1 : 0;
          stmt.bindLong(87, _tmp_8);
          if (_tmpGift.getScheme() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpGift.getScheme());
          }
        } else {
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
        }
        // The selected publication fills the last three columns, 89 to 91. isChecked is always
        // bound, so a non-null publication survives a save and reload even when its name and id
        // are null.
        final PublicationScheme _tmpPublication = value.getPublication();
        if (_tmpPublication != null) {
          if (_tmpPublication.getName() == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindString(89, _tmpPublication.getName());
          }
          if (_tmpPublication.getId() == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _tmpPublication.getId());
          }
          final int _tmp_9;
          _tmp_9 = _tmpPublication.isChecked() ? 1 : 0;
          stmt.bindLong(91, _tmp_9);
        } else {
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
        }
      }
    };
    // Deletion adapter keyed only on basicInfoId. handle() returns how many rows the DELETE
    // removed.
    this.__deletionAdapterOfLeadTable = new EntityDeletionOrUpdateAdapter<LeadTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lead` WHERE `basicInfoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeadTable value) {
        // If no row has this basicInfoId, nothing is deleted and the count is 0.
        stmt.bindLong(1, value.getBasicInfoId());
      }
    };
    // Update adapter. It has the same 91 column assignments as the insert, followed by a WHERE on
    // basicInfoId.
    this.__updateAdapterOfLeadTable = new EntityDeletionOrUpdateAdapter<LeadTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE settles a unique-key clash during the update by deleting the other row
        // that conflicts. basicInfoId is assigned the value it is matched on (placeholders 1 and
        // 92 are bound from the same getter), so the key does not move. There is no nullif here,
        // so an object whose basicInfoId is 0 targets only a row whose key is 0.
        return "UPDATE OR REPLACE `lead` SET `basicInfoId` = ?,`customer_name` = ?,`email` = ?,`mobile` = ?,`kycType` = ?,`kycNumber` = ?,`isWithVendor` = ?,`competitionPojo` = ?,`type` = ?,`addedBy` = ?,`addedOn` = ?,`kycTypeId` = ?,`flatNo` = ?,`floor` = ?,`appartment` = ?,`block_street` = ?,`area` = ?,`city` = ?,`subLocality` = ?,`pinCode` = ?,`landLine` = ?,`address` = ?,`lat` = ?,`lng` = ?,`locality` = ?,`society` = ?,`manualBookingNo` = ?,`publicationId` = ?,`schemeId` = ?,`amount` = ?,`bookingTypeId` = ?,`bookingType` = ?,`paymentModeNumber` = ?,`vendorName` = ?,`vendorId` = ?,`mainCentreId` = ?,`validationCode` = ?,`giftStatus` = ?,`isGiftChecked` = ?,`oldCouponNumber` = ?,`signatureImagePath` = ?,`additionalRemark` = ?,`follow_up_date` = ?,`follow_up_time` = ?,`follow_up_remark` = ?,`follow_up_id` = ?,`quantity` = ?,`link_id` = ?,`uuid` = ?,`selectedRemarksArrayList` = ?,`documentImage` = ?,`remarks_non_master` = ?,`subLocalityid` = ?,`subLocalityname` = ?,`subLocalitycode` = ?,`localityid` = ?,`localityname` = ?,`localitycode` = ?,`cityid` = ?,`cityname` = ?,`citycode` = ?,`societyid` = ?,`societysociety_type_display` = ?,`societyname` = ?,`societycode` = ?,`societyaddress` = ?,`societysociety_type` = ?,`scheme_code` = ?,`scheme_name` = ?,`scheme_id` = ?,`scheme_amount` = ?,`payment_modeid` = ?,`payment_modename` = ?,`payment_modelocation` = ?,`payment_modedescription` = ?,`payment_modeidentifier` = ?,`payment_modegroup` = ?,`payment_modeisSelected` = ?,`payment_modeisLastInGroup` = ?,`main_centerstn` = ?,`main_centercode` = ?,`main_centerid` = ?,`main_centername` = ?,`id` = ?,`name` = ?,`category` = ?,`is_active` = ?,`scheme` = ?,`selected_publicationname` = ?,`selected_publicationid` = ?,`selected_publicationisChecked` = ? WHERE `basicInfoId` = ?";
      }

      // Placeholders 1 to 91 are bound exactly as in the insertion binder. A change to the order
      // in one binder has to be copied to the other, or columns will receive each other's values.
      @Override
      public void bind(SupportSQLiteStatement stmt, LeadTable value) {
        stmt.bindLong(1, value.getBasicInfoId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getKycType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKycType());
        }
        if (value.getKycNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKycNumber());
        }
        final int _tmp;
        _tmp = value.isWithVendor() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final String _tmp_1;
        // A list that is null on the object can overwrite the stored text with NULL. An update
        // never keeps an old value for a column the object leaves empty; every column is
        // rewritten.
        _tmp_1 = __converters.writingStringFromList(value.getCompetitionPojo());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getType());
        if (value.getAddedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddedBy());
        }
        final Long _tmp_2;
        // The update rewrites addedOn as well. A lead that is loaded, edited and saved keeps its
        // timestamp only because the read methods filled it into the object.
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getAddedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        stmt.bindLong(12, value.getKycTypeId());
        if (value.getFlatNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFlatNo());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFloor());
        }
        if (value.getAppartment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppartment());
        }
        if (value.getBlock_street() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBlock_street());
        }
        if (value.getArea() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArea());
        }
        if (value.getCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCity());
        }
        if (value.getSubLocality() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubLocality());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPinCode());
        }
        if (value.getLandLine() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLandLine());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        stmt.bindDouble(23, value.getLat());
        stmt.bindDouble(24, value.getLng());
        if (value.getLocality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocality());
        }
        if (value.getSociety() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSociety());
        }
        if (value.getManualBookingNo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getManualBookingNo());
        }
        if (value.getPublicationId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPublicationId());
        }
        if (value.getSchemeId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSchemeId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAmount());
        }
        if (value.getBookingTypeId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBookingTypeId());
        }
        if (value.getBookingType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBookingType());
        }
        if (value.getPaymentModeNumber() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPaymentModeNumber());
        }
        if (value.getVendorName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVendorName());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVendorId());
        }
        if (value.getMainCentreId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMainCentreId());
        }
        if (value.getValidationCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getValidationCode());
        }
        stmt.bindLong(38, value.getGiftStatus());
        final int _tmp_3;
        _tmp_3 = value.isGiftChecked() ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        if (value.getOldCouponNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOldCouponNumber());
        }
        if (value.getSignatureImagePath() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getSignatureImagePath());
        }
        if (value.getAdditionalRemark() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getAdditionalRemark());
        }
        if (value.getFollow_up_date() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFollow_up_date());
        }
        if (value.getFollow_up_time() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFollow_up_time());
        }
        if (value.getFollow_up_remark() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getFollow_up_remark());
        }
        if (value.getFollow_up_id() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFollow_up_id());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getQuantity());
        }
        if (value.getLink_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLink_id());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getUuid());
        }
        final String _tmp_4;
        _tmp_4 = __convertersRemark.writingStringFromList(value.getSelectedRemarksArrayList());
        if (_tmp_4 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __imageConverter.writingStringFromList(value.getDocumentImage());
        if (_tmp_5 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_5);
        }
        if (value.getRemarkNonMaster() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRemarkNonMaster());
        }
        // Nested groups are written here as in the insert, all NULL when the object is null. An
        // update with a null Suburb therefore clears any sub-locality stored before.
        final AddLeadMastersPojo.Suburb _tmpSubLocalityId = value.getSubLocalityId();
        if (_tmpSubLocalityId != null) {
          stmt.bindLong(53, _tmpSubLocalityId.getId());
          if (_tmpSubLocalityId.getName() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpSubLocalityId.getName());
          }
          if (_tmpSubLocalityId.getCode() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpSubLocalityId.getCode());
          }
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        final AddLeadMastersPojo.Locality _tmpLocalityId = value.getLocalityId();
        if (_tmpLocalityId != null) {
          stmt.bindLong(56, _tmpLocalityId.getId());
          if (_tmpLocalityId.getName() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpLocalityId.getName());
          }
          if (_tmpLocalityId.getCode() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpLocalityId.getCode());
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
        }
        final AddLeadMastersPojo.City _tmpCityId = value.getCityId();
        if (_tmpCityId != null) {
          stmt.bindLong(59, _tmpCityId.getId());
          if (_tmpCityId.getName() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpCityId.getName());
          }
          if (_tmpCityId.getCode() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpCityId.getCode());
          }
        } else {
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
        }
        final AddLeadMastersPojo.Society _tmpSocietyId = value.getSocietyId();
        if (_tmpSocietyId != null) {
          stmt.bindLong(62, _tmpSocietyId.getId());
          if (_tmpSocietyId.getSociety_type_display() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpSocietyId.getSociety_type_display());
          }
          if (_tmpSocietyId.getName() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpSocietyId.getName());
          }
          if (_tmpSocietyId.getCode() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _tmpSocietyId.getCode());
          }
          if (_tmpSocietyId.getAddress() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpSocietyId.getAddress());
          }
          stmt.bindLong(67, _tmpSocietyId.getSociety_type());
        } else {
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        final Scheme _tmpScheme = value.getScheme();
        if (_tmpScheme != null) {
          if (_tmpScheme.getCode() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpScheme.getCode());
          }
          if (_tmpScheme.getName() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpScheme.getName());
          }
          if (_tmpScheme.getId() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpScheme.getId());
          }
          stmt.bindLong(71, _tmpScheme.getAmount());
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
        final Paymentmode _tmpPaymentmode = value.getPaymentmode();
        if (_tmpPaymentmode != null) {
          stmt.bindLong(72, _tmpPaymentmode.getId());
          if (_tmpPaymentmode.getName() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpPaymentmode.getName());
          }
          stmt.bindLong(74, _tmpPaymentmode.getLocation());
          if (_tmpPaymentmode.getDescription() == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmpPaymentmode.getDescription());
          }
          if (_tmpPaymentmode.getIdentifier() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpPaymentmode.getIdentifier());
          }
          stmt.bindLong(77, _tmpPaymentmode.getGroup());
          final int _tmp_6;
          _tmp_6 = _tmpPaymentmode.isSelected() ? 1 : 0;
          stmt.bindLong(78, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpPaymentmode.isLastInGroup() ? 1 : 0;
          stmt.bindLong(79, _tmp_7);
        } else {
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
        }
        final GetAllowedMainCentersPojo.Main_center _tmpMainCenter = value.getMainCenter();
        if (_tmpMainCenter != null) {
          if (_tmpMainCenter.getStn() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpMainCenter.getStn());
          }
          if (_tmpMainCenter.getCode() == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindString(81, _tmpMainCenter.getCode());
          }
          if (_tmpMainCenter.getId() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _tmpMainCenter.getId());
          }
          if (_tmpMainCenter.getName() == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindString(83, _tmpMainCenter.getName());
          }
        } else {
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
        }
        final Gift _tmpGift = value.getGift();
        if (_tmpGift != null) {
          stmt.bindLong(84, _tmpGift.getId());
          if (_tmpGift.getName() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpGift.getName());
          }
          stmt.bindLong(86, _tmpGift.getCategory());
          final int _tmp_8;
          _tmp_8 = _tmpGift.isIs_active() ? 1 : 0;
          stmt.bindLong(87, _tmp_8);
          if (_tmpGift.getScheme() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpGift.getScheme());
          }
        } else {
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
        }
        final PublicationScheme _tmpPublication = value.getPublication();
        if (_tmpPublication != null) {
          if (_tmpPublication.getName() == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindString(89, _tmpPublication.getName());
          }
          if (_tmpPublication.getId() == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _tmpPublication.getId());
          }
          final int _tmp_9;
          _tmp_9 = _tmpPublication.isChecked() ? 1 : 0;
          stmt.bindLong(91, _tmp_9);
        } else {
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
        }
        // Placeholder 92 is the WHERE key. It is bound last because it follows the 91 SET
        // placeholders in the SQL.
        stmt.bindLong(92, value.getBasicInfoId());
      }
    };
    // Statement used by delete(String). It removes every row whose follow_up_id equals the
    // argument, not just the first.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `==` is equality in SQLite. A comparison with NULL yields NULL rather than true, so
        // binding a null argument deletes nothing.
        final String _query = "Delete from lead where follow_up_id == ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert inside a transaction. A basicInfoId of 0 on the station gets a new key,
   * and a clashing row is replaced rather than raising an error.
   */
  @Override
  public void insert(final LeadTable station) {
    // beginTransaction is called before try. If it throws, endTransaction is not called for a
    // transaction that never started.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeadTable.insert(station);
      // Marking success must stay the last step in try. If anything placed after it threw, the
      // transaction would still commit at endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits when success was marked and rolls back when the insert threw first.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the lead's basicInfoId. Only
   * that id is read from the argument.
   */
  @Override
  public int delete(final LeadTable lead) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives the single count from handle.
      _total +=__deletionAdapterOfLeadTable.handle(lead);
      __db.setTransactionSuccessful();
      // A return inside try still runs finally. The transaction is ended and committed after the
      // count is computed and before the caller receives it.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row that has the same basicInfoId. If there is none, nothing is written and no
   * error is raised, because the count from handle is discarded.
   */
  @Override
  public void update(final LeadTable lead) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLeadTable.handle(lead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Borrows the shared statement, binds the follow_up_id and runs it inside a transaction. Every
   * row carrying that follow_up_id is removed, and nothing is reported back.
   */
  @Override
  public void delete(final String id) {
    // acquire happens outside the try. If it throws, there is no statement to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, which the `==` in the SQL never matches, so no row is deleted.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // The affected-row count that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction, even when the delete threw. It gives the statement back
      // so that later calls can acquire it again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Loads the row whose basicInfoId equals the argument and rebuilds it as a LeadTable, or returns
   * null when no row matches. It runs outside any transaction.
   */
  @Override
  public LeadTable getBasicInfoDetail(final int basicInfoId) {
    final String _sql = "Select * from lead where basicInfoId == ?";
    // RoomSQLiteQuery.acquire takes a pooled query object with room for one argument. It is
    // released in finally so the pool can reuse it, and it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding. Ids above Integer.MAX_VALUE cannot be asked for
    // through this method, even though the reader below stores the column with getLong.
    _statement.bindLong(_argIndex, basicInfoId);
    // __db.query runs the select at once and returns a cursor that has to be closed, which the
    // finally below does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once. getColumnIndexOrThrow throws if a name is
      // missing, so renaming a column in the table means renaming it here and in getAll.
      final int _cursorIndexOfBasicInfoId = _cursor.getColumnIndexOrThrow("basicInfoId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfKycType = _cursor.getColumnIndexOrThrow("kycType");
      final int _cursorIndexOfKycNumber = _cursor.getColumnIndexOrThrow("kycNumber");
      final int _cursorIndexOfIsWithVendor = _cursor.getColumnIndexOrThrow("isWithVendor");
      final int _cursorIndexOfCompetitionPojo = _cursor.getColumnIndexOrThrow("competitionPojo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAddedBy = _cursor.getColumnIndexOrThrow("addedBy");
      final int _cursorIndexOfAddedOn = _cursor.getColumnIndexOrThrow("addedOn");
      final int _cursorIndexOfKycTypeId = _cursor.getColumnIndexOrThrow("kycTypeId");
      final int _cursorIndexOfFlatNo = _cursor.getColumnIndexOrThrow("flatNo");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfAppartment = _cursor.getColumnIndexOrThrow("appartment");
      final int _cursorIndexOfBlockStreet = _cursor.getColumnIndexOrThrow("block_street");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfSubLocality = _cursor.getColumnIndexOrThrow("subLocality");
      final int _cursorIndexOfPinCode = _cursor.getColumnIndexOrThrow("pinCode");
      final int _cursorIndexOfLandLine = _cursor.getColumnIndexOrThrow("landLine");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfLocality = _cursor.getColumnIndexOrThrow("locality");
      final int _cursorIndexOfSociety = _cursor.getColumnIndexOrThrow("society");
      final int _cursorIndexOfManualBookingNo = _cursor.getColumnIndexOrThrow("manualBookingNo");
      final int _cursorIndexOfPublicationId = _cursor.getColumnIndexOrThrow("publicationId");
      final int _cursorIndexOfSchemeId = _cursor.getColumnIndexOrThrow("schemeId");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBookingTypeId = _cursor.getColumnIndexOrThrow("bookingTypeId");
      final int _cursorIndexOfBookingType = _cursor.getColumnIndexOrThrow("bookingType");
      final int _cursorIndexOfPaymentModeNumber = _cursor.getColumnIndexOrThrow("paymentModeNumber");
      final int _cursorIndexOfVendorName = _cursor.getColumnIndexOrThrow("vendorName");
      final int _cursorIndexOfVendorId = _cursor.getColumnIndexOrThrow("vendorId");
      final int _cursorIndexOfMainCentreId = _cursor.getColumnIndexOrThrow("mainCentreId");
      final int _cursorIndexOfValidationCode = _cursor.getColumnIndexOrThrow("validationCode");
      final int _cursorIndexOfGiftStatus = _cursor.getColumnIndexOrThrow("giftStatus");
      final int _cursorIndexOfIsGiftChecked = _cursor.getColumnIndexOrThrow("isGiftChecked");
      final int _cursorIndexOfOldCouponNumber = _cursor.getColumnIndexOrThrow("oldCouponNumber");
      final int _cursorIndexOfSignatureImagePath = _cursor.getColumnIndexOrThrow("signatureImagePath");
      final int _cursorIndexOfAdditionalRemark = _cursor.getColumnIndexOrThrow("additionalRemark");
      final int _cursorIndexOfFollowUpDate = _cursor.getColumnIndexOrThrow("follow_up_date");
      final int _cursorIndexOfFollowUpTime = _cursor.getColumnIndexOrThrow("follow_up_time");
      final int _cursorIndexOfFollowUpRemark = _cursor.getColumnIndexOrThrow("follow_up_remark");
      final int _cursorIndexOfFollowUpId = _cursor.getColumnIndexOrThrow("follow_up_id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfLinkId = _cursor.getColumnIndexOrThrow("link_id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSelectedRemarksArrayList = _cursor.getColumnIndexOrThrow("selectedRemarksArrayList");
      final int _cursorIndexOfDocumentImage = _cursor.getColumnIndexOrThrow("documentImage");
      final int _cursorIndexOfRemarkNonMaster = _cursor.getColumnIndexOrThrow("remarks_non_master");
      final int _cursorIndexOfSubLocalityId = _cursor.getColumnIndexOrThrow("subLocalityid");
      final int _cursorIndexOfSubLocalityName = _cursor.getColumnIndexOrThrow("subLocalityname");
      final int _cursorIndexOfSubLocalityCode = _cursor.getColumnIndexOrThrow("subLocalitycode");
      final int _cursorIndexOfLocalityId = _cursor.getColumnIndexOrThrow("localityid");
      final int _cursorIndexOfLocalityName = _cursor.getColumnIndexOrThrow("localityname");
      final int _cursorIndexOfLocalityCode = _cursor.getColumnIndexOrThrow("localitycode");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityid");
      final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityname");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("citycode");
      final int _cursorIndexOfSocietyId = _cursor.getColumnIndexOrThrow("societyid");
      final int _cursorIndexOfSociety_type_display = _cursor.getColumnIndexOrThrow("societysociety_type_display");
      final int _cursorIndexOfSocietyName = _cursor.getColumnIndexOrThrow("societyname");
      final int _cursorIndexOfSocietyCode = _cursor.getColumnIndexOrThrow("societycode");
      final int _cursorIndexOfSocietyAddress = _cursor.getColumnIndexOrThrow("societyaddress");
      final int _cursorIndexOfSociety_type = _cursor.getColumnIndexOrThrow("societysociety_type");
      // Scheme's code, name, id and amount sit in the scheme_ columns. The unprefixed `scheme`
      // column further down belongs to the gift.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("scheme_code");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("scheme_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("scheme_id");
      final int _cursorIndexOfAmount_1 = _cursor.getColumnIndexOrThrow("scheme_amount");
      // Payment-mode columns have the payment_mode prefix joined directly to the field name, as in
      // payment_modeid and payment_modeisSelected.
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("payment_modeid");
      final int _cursorIndexOfName_2 = _cursor.getColumnIndexOrThrow("payment_modename");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("payment_modelocation");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("payment_modedescription");
      final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("payment_modeidentifier");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("payment_modegroup");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("payment_modeisSelected");
      final int _cursorIndexOfIsLastInGroup = _cursor.getColumnIndexOrThrow("payment_modeisLastInGroup");
      final int _cursorIndexOfStn = _cursor.getColumnIndexOrThrow("main_centerstn");
      final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("main_centercode");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("main_centerid");
      final int _cursorIndexOfName_3 = _cursor.getColumnIndexOrThrow("main_centername");
      final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("id");
      // `name` is the gift's name. The customer's name is customer_name, looked up at the top.
      final int _cursorIndexOfName_4 = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfIs_active = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfScheme = _cursor.getColumnIndexOrThrow("scheme");
      final int _cursorIndexOfName_5 = _cursor.getColumnIndexOrThrow("selected_publicationname");
      final int _cursorIndexOfId_4 = _cursor.getColumnIndexOrThrow("selected_publicationid");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("selected_publicationisChecked");
      final LeadTable _result;
      // Only the first row is used. With no row, the method returns null rather than an empty
      // LeadTable.
      if(_cursor.moveToFirst()) {
        final AddLeadMastersPojo.Suburb _tmpSubLocalityId;
        // A nested object is rebuilt unless every one of its columns is NULL, which mirrors the
        // writers. Sub-locality columns of (5, NULL, NULL) give a Suburb with id 5 and no name or
        // code, while (NULL, NULL, NULL) gives null.
        if (!(_cursor.isNull(_cursorIndexOfSubLocalityId) && _cursor.isNull(_cursorIndexOfSubLocalityName) && _cursor.isNull(_cursorIndexOfSubLocalityCode))) {
          _tmpSubLocalityId = new AddLeadMastersPojo.Suburb();
          _tmpSubLocalityId.setId(_cursor.getInt(_cursorIndexOfSubLocalityId));
          _tmpSubLocalityId.setName(_cursor.getString(_cursorIndexOfSubLocalityName));
          _tmpSubLocalityId.setCode(_cursor.getString(_cursorIndexOfSubLocalityCode));
        } else {
          _tmpSubLocalityId = null;
        }
        final AddLeadMastersPojo.Locality _tmpLocalityId;
        if (!(_cursor.isNull(_cursorIndexOfLocalityId) && _cursor.isNull(_cursorIndexOfLocalityName) && _cursor.isNull(_cursorIndexOfLocalityCode))) {
          _tmpLocalityId = new AddLeadMastersPojo.Locality();
          _tmpLocalityId.setId(_cursor.getInt(_cursorIndexOfLocalityId));
          _tmpLocalityId.setName(_cursor.getString(_cursorIndexOfLocalityName));
          _tmpLocalityId.setCode(_cursor.getString(_cursorIndexOfLocalityCode));
        } else {
          _tmpLocalityId = null;
        }
        final AddLeadMastersPojo.City _tmpCityId;
        if (!(_cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfCityCode))) {
          _tmpCityId = new AddLeadMastersPojo.City();
          _tmpCityId.setId(_cursor.getInt(_cursorIndexOfCityId));
          _tmpCityId.setName(_cursor.getString(_cursorIndexOfCityName));
          _tmpCityId.setCode(_cursor.getString(_cursorIndexOfCityCode));
        } else {
          _tmpCityId = null;
        }
        final AddLeadMastersPojo.Society _tmpSocietyId;
        // Society comes back as null only when all six of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfSocietyId) && _cursor.isNull(_cursorIndexOfSociety_type_display) && _cursor.isNull(_cursorIndexOfSocietyName) && _cursor.isNull(_cursorIndexOfSocietyCode) && _cursor.isNull(_cursorIndexOfSocietyAddress) && _cursor.isNull(_cursorIndexOfSociety_type))) {
          _tmpSocietyId = new AddLeadMastersPojo.Society();
          _tmpSocietyId.setId(_cursor.getInt(_cursorIndexOfSocietyId));
          _tmpSocietyId.setSociety_type_display(_cursor.getString(_cursorIndexOfSociety_type_display));
          _tmpSocietyId.setName(_cursor.getString(_cursorIndexOfSocietyName));
          _tmpSocietyId.setCode(_cursor.getString(_cursorIndexOfSocietyCode));
          _tmpSocietyId.setAddress(_cursor.getString(_cursorIndexOfSocietyAddress));
          _tmpSocietyId.setSociety_type(_cursor.getInt(_cursorIndexOfSociety_type));
        } else {
          _tmpSocietyId = null;
        }
        final Scheme _tmpScheme;
        if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount_1))) {
          _tmpScheme = new Scheme();
          _tmpScheme.setCode(_cursor.getString(_cursorIndexOfCode));
          _tmpScheme.setName(_cursor.getString(_cursorIndexOfName_1));
          _tmpScheme.setId(_cursor.getString(_cursorIndexOfId));
          // scheme_amount is read as an int, matching the int the binder wrote.
          _tmpScheme.setAmount(_cursor.getInt(_cursorIndexOfAmount_1));
        } else {
          _tmpScheme = null;
        }
        final Paymentmode _tmpPaymentmode;
        // All eight payment-mode columns must be NULL for the object to be null. The two flags
        // come back true for any nonzero stored value.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfIsLastInGroup))) {
          _tmpPaymentmode = new Paymentmode();
          _tmpPaymentmode.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpPaymentmode.setName(_cursor.getString(_cursorIndexOfName_2));
          _tmpPaymentmode.setLocation(_cursor.getInt(_cursorIndexOfLocation));
          _tmpPaymentmode.setDescription(_cursor.getString(_cursorIndexOfDescription));
          _tmpPaymentmode.setIdentifier(_cursor.getString(_cursorIndexOfIdentifier));
          _tmpPaymentmode.setGroup(_cursor.getInt(_cursorIndexOfGroup));
          _tmpPaymentmode.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
          _tmpPaymentmode.setLastInGroup(_cursor.getInt(_cursorIndexOfIsLastInGroup) != 0);
        } else {
          _tmpPaymentmode = null;
        }
        final GetAllowedMainCentersPojo.Main_center _tmpMainCenter;
        // A main center that was saved with all four fields null fails this test and is returned
        // as null.
        if (!(_cursor.isNull(_cursorIndexOfStn) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_3))) {
          _tmpMainCenter = new GetAllowedMainCentersPojo.Main_center();
          _tmpMainCenter.setStn(_cursor.getString(_cursorIndexOfStn));
          _tmpMainCenter.setCode(_cursor.getString(_cursorIndexOfCode_1));
          _tmpMainCenter.setId(_cursor.getString(_cursorIndexOfId_2));
          _tmpMainCenter.setName(_cursor.getString(_cursorIndexOfName_3));
        } else {
          _tmpMainCenter = null;
        }
        final Gift _tmpGift;
        if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIs_active) && _cursor.isNull(_cursorIndexOfScheme))) {
          _tmpGift = new Gift();
          _tmpGift.setId(_cursor.getInt(_cursorIndexOfId_3));
          _tmpGift.setName(_cursor.getString(_cursorIndexOfName_4));
          _tmpGift.setCategory(_cursor.getInt(_cursorIndexOfCategory));
          _tmpGift.setIs_active(_cursor.getInt(_cursorIndexOfIs_active) != 0);
          _tmpGift.setScheme(_cursor.getString(_cursorIndexOfScheme));
        } else {
          _tmpGift = null;
        }
        final PublicationScheme _tmpPublication;
        if (!(_cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfIsChecked))) {
          _tmpPublication = new PublicationScheme();
          _tmpPublication.setName(_cursor.getString(_cursorIndexOfName_5));
          _tmpPublication.setId(_cursor.getString(_cursorIndexOfId_4));
          // isChecked reads back true for any nonzero value, as the binder stored 1 for true.
          _tmpPublication.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
        } else {
          _tmpPublication = null;
        }
        // The LeadTable is created only after its nested parts are ready. It is then filled column
        // by column through setters, and the nested objects are attached at the end.
        _result = new LeadTable();
        // basicInfoId is read with getLong, while the argument that selected it was an int.
        _result.setBasicInfoId(_cursor.getLong(_cursorIndexOfBasicInfoId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setKycType(_cursor.getString(_cursorIndexOfKycType));
        _result.setKycNumber(_cursor.getString(_cursorIndexOfKycNumber));
        final boolean _tmpIsWithVendor;
        // Any nonzero integer counts as true, so 1 written by the binder reads back as true and 0
        // as false.
        _tmpIsWithVendor = _cursor.getInt(_cursorIndexOfIsWithVendor) != 0;
        _result.setWithVendor(_tmpIsWithVendor);
        final String _tmp;
        // The raw string, possibly null, is handed to the same converter that wrote it.
        _tmp = _cursor.getString(_cursorIndexOfCompetitionPojo);
        _result.setCompetitionPojo(__converters.gettingListFromString(_tmp));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setAddedBy(_cursor.getString(_cursorIndexOfAddedBy));
        final Long _tmp_1;
        // addedOn is checked for NULL first, so a missing date stays null instead of being read as
        // a number. The converter then turns the Long back into a date.
        if (_cursor.isNull(_cursorIndexOfAddedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAddedOn);
        }
        _result.setAddedOn(TimestampConverter.fromTimestamp(_tmp_1));
        _result.setKycTypeId(_cursor.getInt(_cursorIndexOfKycTypeId));
        _result.setFlatNo(_cursor.getString(_cursorIndexOfFlatNo));
        _result.setFloor(_cursor.getString(_cursorIndexOfFloor));
        _result.setAppartment(_cursor.getString(_cursorIndexOfAppartment));
        _result.setBlock_street(_cursor.getString(_cursorIndexOfBlockStreet));
        _result.setArea(_cursor.getString(_cursorIndexOfArea));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setSubLocality(_cursor.getString(_cursorIndexOfSubLocality));
        _result.setPinCode(_cursor.getString(_cursorIndexOfPinCode));
        _result.setLandLine(_cursor.getString(_cursorIndexOfLandLine));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _result.setLocality(_cursor.getString(_cursorIndexOfLocality));
        _result.setSociety(_cursor.getString(_cursorIndexOfSociety));
        _result.setManualBookingNo(_cursor.getString(_cursorIndexOfManualBookingNo));
        _result.setPublicationId(_cursor.getString(_cursorIndexOfPublicationId));
        _result.setSchemeId(_cursor.getString(_cursorIndexOfSchemeId));
        _result.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _result.setBookingTypeId(_cursor.getString(_cursorIndexOfBookingTypeId));
        _result.setBookingType(_cursor.getString(_cursorIndexOfBookingType));
        _result.setPaymentModeNumber(_cursor.getString(_cursorIndexOfPaymentModeNumber));
        _result.setVendorName(_cursor.getString(_cursorIndexOfVendorName));
        _result.setVendorId(_cursor.getString(_cursorIndexOfVendorId));
        _result.setMainCentreId(_cursor.getString(_cursorIndexOfMainCentreId));
        _result.setValidationCode(_cursor.getString(_cursorIndexOfValidationCode));
        // giftStatus is read as the int the binder stored at index 38.
        _result.setGiftStatus(_cursor.getInt(_cursorIndexOfGiftStatus));
        final boolean _tmpIsGiftChecked;
        _tmpIsGiftChecked = _cursor.getInt(_cursorIndexOfIsGiftChecked) != 0;
        _result.setGiftChecked(_tmpIsGiftChecked);
        _result.setOldCouponNumber(_cursor.getString(_cursorIndexOfOldCouponNumber));
        _result.setSignatureImagePath(_cursor.getString(_cursorIndexOfSignatureImagePath));
        _result.setAdditionalRemark(_cursor.getString(_cursorIndexOfAdditionalRemark));
        _result.setFollow_up_date(_cursor.getString(_cursorIndexOfFollowUpDate));
        _result.setFollow_up_time(_cursor.getString(_cursorIndexOfFollowUpTime));
        _result.setFollow_up_remark(_cursor.getString(_cursorIndexOfFollowUpRemark));
        // follow_up_id is read as text, the same value the follow-up queries at the end match on.
        _result.setFollow_up_id(_cursor.getString(_cursorIndexOfFollowUpId));
        _result.setQuantity(_cursor.getString(_cursorIndexOfQuantity));
        _result.setLink_id(_cursor.getString(_cursorIndexOfLinkId));
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSelectedRemarksArrayList);
        // Remarks and document images go back through the converter instances that wrote them, so
        // each text format is read with its own parser.
        _result.setSelectedRemarksArrayList(__convertersRemark.gettingListFromString(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDocumentImage);
        _result.setDocumentImage(__imageConverter.gettingListFromString(_tmp_3));
        _result.setRemarkNonMaster(_cursor.getString(_cursorIndexOfRemarkNonMaster));
        // The nested objects built above are attached last, and any of them may be null.
        _result.setSubLocalityId(_tmpSubLocalityId);
        _result.setLocalityId(_tmpLocalityId);
        _result.setCityId(_tmpCityId);
        _result.setSocietyId(_tmpSocietyId);
        _result.setScheme(_tmpScheme);
        _result.setPaymentmode(_tmpPaymentmode);
        _result.setMainCenter(_tmpMainCenter);
        _result.setGift(_tmpGift);
        _result.setPublication(_tmpPublication);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every lead, newest addedOn first, each rebuilt with the same mapping as
   * getBasicInfoDetail. An empty table gives an empty list, never null, and rows with a NULL
   * addedOn come after all dated rows.
   */
  @Override
  public List<LeadTable> getAll() {
    final String _sql = "Select * from lead ORDER BY addedOn DESC";
    // No argument is bound, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once before the loop and reused for every row.
      final int _cursorIndexOfBasicInfoId = _cursor.getColumnIndexOrThrow("basicInfoId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfKycType = _cursor.getColumnIndexOrThrow("kycType");
      final int _cursorIndexOfKycNumber = _cursor.getColumnIndexOrThrow("kycNumber");
      final int _cursorIndexOfIsWithVendor = _cursor.getColumnIndexOrThrow("isWithVendor");
      final int _cursorIndexOfCompetitionPojo = _cursor.getColumnIndexOrThrow("competitionPojo");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAddedBy = _cursor.getColumnIndexOrThrow("addedBy");
      final int _cursorIndexOfAddedOn = _cursor.getColumnIndexOrThrow("addedOn");
      final int _cursorIndexOfKycTypeId = _cursor.getColumnIndexOrThrow("kycTypeId");
      final int _cursorIndexOfFlatNo = _cursor.getColumnIndexOrThrow("flatNo");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfAppartment = _cursor.getColumnIndexOrThrow("appartment");
      final int _cursorIndexOfBlockStreet = _cursor.getColumnIndexOrThrow("block_street");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfSubLocality = _cursor.getColumnIndexOrThrow("subLocality");
      final int _cursorIndexOfPinCode = _cursor.getColumnIndexOrThrow("pinCode");
      final int _cursorIndexOfLandLine = _cursor.getColumnIndexOrThrow("landLine");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfLocality = _cursor.getColumnIndexOrThrow("locality");
      final int _cursorIndexOfSociety = _cursor.getColumnIndexOrThrow("society");
      final int _cursorIndexOfManualBookingNo = _cursor.getColumnIndexOrThrow("manualBookingNo");
      final int _cursorIndexOfPublicationId = _cursor.getColumnIndexOrThrow("publicationId");
      final int _cursorIndexOfSchemeId = _cursor.getColumnIndexOrThrow("schemeId");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBookingTypeId = _cursor.getColumnIndexOrThrow("bookingTypeId");
      final int _cursorIndexOfBookingType = _cursor.getColumnIndexOrThrow("bookingType");
      final int _cursorIndexOfPaymentModeNumber = _cursor.getColumnIndexOrThrow("paymentModeNumber");
      final int _cursorIndexOfVendorName = _cursor.getColumnIndexOrThrow("vendorName");
      final int _cursorIndexOfVendorId = _cursor.getColumnIndexOrThrow("vendorId");
      final int _cursorIndexOfMainCentreId = _cursor.getColumnIndexOrThrow("mainCentreId");
      final int _cursorIndexOfValidationCode = _cursor.getColumnIndexOrThrow("validationCode");
      final int _cursorIndexOfGiftStatus = _cursor.getColumnIndexOrThrow("giftStatus");
      final int _cursorIndexOfIsGiftChecked = _cursor.getColumnIndexOrThrow("isGiftChecked");
      final int _cursorIndexOfOldCouponNumber = _cursor.getColumnIndexOrThrow("oldCouponNumber");
      final int _cursorIndexOfSignatureImagePath = _cursor.getColumnIndexOrThrow("signatureImagePath");
      final int _cursorIndexOfAdditionalRemark = _cursor.getColumnIndexOrThrow("additionalRemark");
      final int _cursorIndexOfFollowUpDate = _cursor.getColumnIndexOrThrow("follow_up_date");
      final int _cursorIndexOfFollowUpTime = _cursor.getColumnIndexOrThrow("follow_up_time");
      final int _cursorIndexOfFollowUpRemark = _cursor.getColumnIndexOrThrow("follow_up_remark");
      final int _cursorIndexOfFollowUpId = _cursor.getColumnIndexOrThrow("follow_up_id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfLinkId = _cursor.getColumnIndexOrThrow("link_id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfSelectedRemarksArrayList = _cursor.getColumnIndexOrThrow("selectedRemarksArrayList");
      final int _cursorIndexOfDocumentImage = _cursor.getColumnIndexOrThrow("documentImage");
      final int _cursorIndexOfRemarkNonMaster = _cursor.getColumnIndexOrThrow("remarks_non_master");
      final int _cursorIndexOfSubLocalityId = _cursor.getColumnIndexOrThrow("subLocalityid");
      final int _cursorIndexOfSubLocalityName = _cursor.getColumnIndexOrThrow("subLocalityname");
      final int _cursorIndexOfSubLocalityCode = _cursor.getColumnIndexOrThrow("subLocalitycode");
      final int _cursorIndexOfLocalityId = _cursor.getColumnIndexOrThrow("localityid");
      final int _cursorIndexOfLocalityName = _cursor.getColumnIndexOrThrow("localityname");
      final int _cursorIndexOfLocalityCode = _cursor.getColumnIndexOrThrow("localitycode");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityid");
      final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityname");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("citycode");
      final int _cursorIndexOfSocietyId = _cursor.getColumnIndexOrThrow("societyid");
      final int _cursorIndexOfSociety_type_display = _cursor.getColumnIndexOrThrow("societysociety_type_display");
      final int _cursorIndexOfSocietyName = _cursor.getColumnIndexOrThrow("societyname");
      final int _cursorIndexOfSocietyCode = _cursor.getColumnIndexOrThrow("societycode");
      final int _cursorIndexOfSocietyAddress = _cursor.getColumnIndexOrThrow("societyaddress");
      final int _cursorIndexOfSociety_type = _cursor.getColumnIndexOrThrow("societysociety_type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("scheme_code");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("scheme_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("scheme_id");
      final int _cursorIndexOfAmount_1 = _cursor.getColumnIndexOrThrow("scheme_amount");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("payment_modeid");
      final int _cursorIndexOfName_2 = _cursor.getColumnIndexOrThrow("payment_modename");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("payment_modelocation");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("payment_modedescription");
      final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("payment_modeidentifier");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("payment_modegroup");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("payment_modeisSelected");
      final int _cursorIndexOfIsLastInGroup = _cursor.getColumnIndexOrThrow("payment_modeisLastInGroup");
      final int _cursorIndexOfStn = _cursor.getColumnIndexOrThrow("main_centerstn");
      final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("main_centercode");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("main_centerid");
      final int _cursorIndexOfName_3 = _cursor.getColumnIndexOrThrow("main_centername");
      final int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName_4 = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfIs_active = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfScheme = _cursor.getColumnIndexOrThrow("scheme");
      final int _cursorIndexOfName_5 = _cursor.getColumnIndexOrThrow("selected_publicationname");
      final int _cursorIndexOfId_4 = _cursor.getColumnIndexOrThrow("selected_publicationid");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("selected_publicationisChecked");
      // The list is given the row count as its starting capacity, so it does not have to grow
      // while rows are added.
      final List<LeadTable> _result = new ArrayList<LeadTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs on an empty result.
      while (_cursor.moveToNext()) {
        final LeadTable _item;
        final AddLeadMastersPojo.Suburb _tmpSubLocalityId;
        // Nested objects are rebuilt for each row with the same all-NULL test as the single-row
        // reader.
        if (!(_cursor.isNull(_cursorIndexOfSubLocalityId) && _cursor.isNull(_cursorIndexOfSubLocalityName) && _cursor.isNull(_cursorIndexOfSubLocalityCode))) {
          _tmpSubLocalityId = new AddLeadMastersPojo.Suburb();
          _tmpSubLocalityId.setId(_cursor.getInt(_cursorIndexOfSubLocalityId));
          _tmpSubLocalityId.setName(_cursor.getString(_cursorIndexOfSubLocalityName));
          _tmpSubLocalityId.setCode(_cursor.getString(_cursorIndexOfSubLocalityCode));
        } else {
          _tmpSubLocalityId = null;
        }
        final AddLeadMastersPojo.Locality _tmpLocalityId;
        if (!(_cursor.isNull(_cursorIndexOfLocalityId) && _cursor.isNull(_cursorIndexOfLocalityName) && _cursor.isNull(_cursorIndexOfLocalityCode))) {
          _tmpLocalityId = new AddLeadMastersPojo.Locality();
          _tmpLocalityId.setId(_cursor.getInt(_cursorIndexOfLocalityId));
          _tmpLocalityId.setName(_cursor.getString(_cursorIndexOfLocalityName));
          _tmpLocalityId.setCode(_cursor.getString(_cursorIndexOfLocalityCode));
        } else {
          _tmpLocalityId = null;
        }
        final AddLeadMastersPojo.City _tmpCityId;
        if (!(_cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfCityCode))) {
          _tmpCityId = new AddLeadMastersPojo.City();
          _tmpCityId.setId(_cursor.getInt(_cursorIndexOfCityId));
          _tmpCityId.setName(_cursor.getString(_cursorIndexOfCityName));
          _tmpCityId.setCode(_cursor.getString(_cursorIndexOfCityCode));
        } else {
          _tmpCityId = null;
        }
        final AddLeadMastersPojo.Society _tmpSocietyId;
        if (!(_cursor.isNull(_cursorIndexOfSocietyId) && _cursor.isNull(_cursorIndexOfSociety_type_display) && _cursor.isNull(_cursorIndexOfSocietyName) && _cursor.isNull(_cursorIndexOfSocietyCode) && _cursor.isNull(_cursorIndexOfSocietyAddress) && _cursor.isNull(_cursorIndexOfSociety_type))) {
          _tmpSocietyId = new AddLeadMastersPojo.Society();
          _tmpSocietyId.setId(_cursor.getInt(_cursorIndexOfSocietyId));
          _tmpSocietyId.setSociety_type_display(_cursor.getString(_cursorIndexOfSociety_type_display));
          _tmpSocietyId.setName(_cursor.getString(_cursorIndexOfSocietyName));
          _tmpSocietyId.setCode(_cursor.getString(_cursorIndexOfSocietyCode));
          _tmpSocietyId.setAddress(_cursor.getString(_cursorIndexOfSocietyAddress));
          _tmpSocietyId.setSociety_type(_cursor.getInt(_cursorIndexOfSociety_type));
        } else {
          _tmpSocietyId = null;
        }
        final Scheme _tmpScheme;
        if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAmount_1))) {
          _tmpScheme = new Scheme();
          _tmpScheme.setCode(_cursor.getString(_cursorIndexOfCode));
          _tmpScheme.setName(_cursor.getString(_cursorIndexOfName_1));
          _tmpScheme.setId(_cursor.getString(_cursorIndexOfId));
          _tmpScheme.setAmount(_cursor.getInt(_cursorIndexOfAmount_1));
        } else {
          _tmpScheme = null;
        }
        final Paymentmode _tmpPaymentmode;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfIsLastInGroup))) {
          _tmpPaymentmode = new Paymentmode();
          _tmpPaymentmode.setId(_cursor.getInt(_cursorIndexOfId_1));
          _tmpPaymentmode.setName(_cursor.getString(_cursorIndexOfName_2));
          _tmpPaymentmode.setLocation(_cursor.getInt(_cursorIndexOfLocation));
          _tmpPaymentmode.setDescription(_cursor.getString(_cursorIndexOfDescription));
          _tmpPaymentmode.setIdentifier(_cursor.getString(_cursorIndexOfIdentifier));
          _tmpPaymentmode.setGroup(_cursor.getInt(_cursorIndexOfGroup));
          _tmpPaymentmode.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
          _tmpPaymentmode.setLastInGroup(_cursor.getInt(_cursorIndexOfIsLastInGroup) != 0);
        } else {
          _tmpPaymentmode = null;
        }
        final GetAllowedMainCentersPojo.Main_center _tmpMainCenter;
        if (!(_cursor.isNull(_cursorIndexOfStn) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_3))) {
          _tmpMainCenter = new GetAllowedMainCentersPojo.Main_center();
          _tmpMainCenter.setStn(_cursor.getString(_cursorIndexOfStn));
          _tmpMainCenter.setCode(_cursor.getString(_cursorIndexOfCode_1));
          _tmpMainCenter.setId(_cursor.getString(_cursorIndexOfId_2));
          _tmpMainCenter.setName(_cursor.getString(_cursorIndexOfName_3));
        } else {
          _tmpMainCenter = null;
        }
        final Gift _tmpGift;
        if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfIs_active) && _cursor.isNull(_cursorIndexOfScheme))) {
          _tmpGift = new Gift();
          _tmpGift.setId(_cursor.getInt(_cursorIndexOfId_3));
          _tmpGift.setName(_cursor.getString(_cursorIndexOfName_4));
          _tmpGift.setCategory(_cursor.getInt(_cursorIndexOfCategory));
          _tmpGift.setIs_active(_cursor.getInt(_cursorIndexOfIs_active) != 0);
          _tmpGift.setScheme(_cursor.getString(_cursorIndexOfScheme));
        } else {
          _tmpGift = null;
        }
        final PublicationScheme _tmpPublication;
        if (!(_cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfIsChecked))) {
          _tmpPublication = new PublicationScheme();
          _tmpPublication.setName(_cursor.getString(_cursorIndexOfName_5));
          _tmpPublication.setId(_cursor.getString(_cursorIndexOfId_4));
          _tmpPublication.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
        } else {
          _tmpPublication = null;
        }
        // A fresh LeadTable, with fresh nested objects, is created for each row, so no object is
        // shared between list entries.
        _item = new LeadTable();
        _item.setBasicInfoId(_cursor.getLong(_cursorIndexOfBasicInfoId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _item.setKycType(_cursor.getString(_cursorIndexOfKycType));
        _item.setKycNumber(_cursor.getString(_cursorIndexOfKycNumber));
        final boolean _tmpIsWithVendor;
        _tmpIsWithVendor = _cursor.getInt(_cursorIndexOfIsWithVendor) != 0;
        _item.setWithVendor(_tmpIsWithVendor);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCompetitionPojo);
        _item.setCompetitionPojo(__converters.gettingListFromString(_tmp));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setAddedBy(_cursor.getString(_cursorIndexOfAddedBy));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAddedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAddedOn);
        }
        // A NULL addedOn reaches fromTimestamp as null, exactly as in the single-row reader.
        _item.setAddedOn(TimestampConverter.fromTimestamp(_tmp_1));
        _item.setKycTypeId(_cursor.getInt(_cursorIndexOfKycTypeId));
        _item.setFlatNo(_cursor.getString(_cursorIndexOfFlatNo));
        _item.setFloor(_cursor.getString(_cursorIndexOfFloor));
        _item.setAppartment(_cursor.getString(_cursorIndexOfAppartment));
        _item.setBlock_street(_cursor.getString(_cursorIndexOfBlockStreet));
        _item.setArea(_cursor.getString(_cursorIndexOfArea));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setSubLocality(_cursor.getString(_cursorIndexOfSubLocality));
        _item.setPinCode(_cursor.getString(_cursorIndexOfPinCode));
        _item.setLandLine(_cursor.getString(_cursorIndexOfLandLine));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _item.setLocality(_cursor.getString(_cursorIndexOfLocality));
        _item.setSociety(_cursor.getString(_cursorIndexOfSociety));
        _item.setManualBookingNo(_cursor.getString(_cursorIndexOfManualBookingNo));
        _item.setPublicationId(_cursor.getString(_cursorIndexOfPublicationId));
        _item.setSchemeId(_cursor.getString(_cursorIndexOfSchemeId));
        _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _item.setBookingTypeId(_cursor.getString(_cursorIndexOfBookingTypeId));
        _item.setBookingType(_cursor.getString(_cursorIndexOfBookingType));
        _item.setPaymentModeNumber(_cursor.getString(_cursorIndexOfPaymentModeNumber));
        _item.setVendorName(_cursor.getString(_cursorIndexOfVendorName));
        _item.setVendorId(_cursor.getString(_cursorIndexOfVendorId));
        _item.setMainCentreId(_cursor.getString(_cursorIndexOfMainCentreId));
        _item.setValidationCode(_cursor.getString(_cursorIndexOfValidationCode));
        _item.setGiftStatus(_cursor.getInt(_cursorIndexOfGiftStatus));
        final boolean _tmpIsGiftChecked;
        _tmpIsGiftChecked = _cursor.getInt(_cursorIndexOfIsGiftChecked) != 0;
        _item.setGiftChecked(_tmpIsGiftChecked);
        _item.setOldCouponNumber(_cursor.getString(_cursorIndexOfOldCouponNumber));
        _item.setSignatureImagePath(_cursor.getString(_cursorIndexOfSignatureImagePath));
        _item.setAdditionalRemark(_cursor.getString(_cursorIndexOfAdditionalRemark));
        _item.setFollow_up_date(_cursor.getString(_cursorIndexOfFollowUpDate));
        _item.setFollow_up_time(_cursor.getString(_cursorIndexOfFollowUpTime));
        _item.setFollow_up_remark(_cursor.getString(_cursorIndexOfFollowUpRemark));
        _item.setFollow_up_id(_cursor.getString(_cursorIndexOfFollowUpId));
        _item.setQuantity(_cursor.getString(_cursorIndexOfQuantity));
        _item.setLink_id(_cursor.getString(_cursorIndexOfLinkId));
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSelectedRemarksArrayList);
        _item.setSelectedRemarksArrayList(__convertersRemark.gettingListFromString(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDocumentImage);
        _item.setDocumentImage(__imageConverter.gettingListFromString(_tmp_3));
        _item.setRemarkNonMaster(_cursor.getString(_cursorIndexOfRemarkNonMaster));
        _item.setSubLocalityId(_tmpSubLocalityId);
        _item.setLocalityId(_tmpLocalityId);
        _item.setCityId(_tmpCityId);
        _item.setSocietyId(_tmpSocietyId);
        _item.setScheme(_tmpScheme);
        _item.setPaymentmode(_tmpPaymentmode);
        _item.setMainCenter(_tmpMainCenter);
        _item.setGift(_tmpGift);
        _item.setPublication(_tmpPublication);
        // Rows are added in cursor order, which the ORDER BY makes newest first.
        _result.add(_item);
      }
      // The list is returned fully built. The cursor is already exhausted and is closed by
      // finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tells whether a lead with the given follow_up_id exists. It selects all columns and checks the
   * first column of the first matching row, answering true only when that value, read as an int,
   * is nonzero. No match, or a null follow_up_id, gives false.
   */
  @Override
  public boolean ifIdPresent(final String follow_up_id) {
    final String _sql = "Select * from lead where follow_up_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (follow_up_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, follow_up_id);
    }
    // The cursor may hold several rows, but only the first one is inspected.
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // getInt(0) reads whichever column the table lists first. With SELECT *, that column is
        // set by the table definition, not by this query.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns the basicInfoId of the first lead with the given follow_up_id, narrowed to an int by
   * getInt. The query has no ORDER BY, so when several rows share the follow_up_id, which one
   * comes first is not fixed.
   */
  @Override
  public int getFollowUpTableId(final String follow_up_id) {
    final String _sql = "Select basicInfoId from lead where follow_up_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (follow_up_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, follow_up_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is basicInfoId here because it is the only column selected.
        _result = _cursor.getInt(0);
      } else {
        // 0 is returned both when no row matches and when the argument is null, so callers cannot
        // tell these cases apart from the value alone.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released even if reading the value threw.
      _statement.release();
    }
  }
}
