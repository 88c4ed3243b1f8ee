/*
 * Holds one draft call as a Room entity. Each non-static field maps to a column through its getter
 * and setter pair, and Room reads and writes it with no extra logic; the same object travels
 * between screens by Java serialization. Primitive fields (the ints, doubles and booleans) become
 * NOT NULL columns, while strings, dates and lists may be null. Each embedded object adds its own
 * fields as columns, with its prefix joined to the field name and no separator, and is read back
 * as null when all of its columns are null. Changing any field, name or prefix changes the table
 * schema.
 */
package com.ixrino.circulation.db.table;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixrino.circulation.pojo.AddLeadMastersPojo;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.Gift;
import com.ixrino.circulation.pojo.ImagePojo;
import com.ixrino.circulation.pojo.Paymentmode;
import com.ixrino.circulation.pojo.PublicationCompetitionPojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.RemarksPojo;
import com.ixrino.circulation.pojo.Scheme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A call saved as a draft (Room table "lead"), one column per field; the masters picked for it are
 * embedded under their column prefixes, the lists are kept as JSON text and addedOn as epoch
 * milliseconds (see AppDb's converters). A basicInfoId of 0 lets the database assign one. type
 * is the call's outcome as the drafts list shows it: 1 booked, 2 not interested, 3 our reader,
 * 4 follow-up, anything else no response. Serializable because the drafts screen hands it to the
 * call screen in an Intent.
 */
@Entity(tableName = "lead")
public class LeadTable implements Serializable {

    /**
     * Room does not write the generated key back into this object after an insert, so a freshly
     * inserted draft still reads 0 here until it is reloaded or the id is set by hand. A non-zero
     * id already in the table breaks the primary-key rule, and the DAO's conflict strategy decides
     * what follows.
     */
    @PrimaryKey(autoGenerate = true)
    private long basicInfoId;
    /**
     * Stored in column customer_name. Every other plain field's column is its field name, so
     * renaming one of those changes the schema.
     */
    @ColumnInfo(name = "customer_name")
    private String name;
    private String email;
    private String mobile;
    private String kycType;
    private String kycNumber;
    /**
     * Stored as an INTEGER 0 or 1, like every boolean here.
     */
    private boolean isWithVendor;
    /**
     * Goes through one of AppDb's list converters; a draft that never had competition entries set
     * holds null.
     */
    private ArrayList<PublicationCompetitionPojo> competitionPojo;
    /**
     * Defaults to 0, which falls outside 1 to 4, so a draft whose outcome was never set lists as
     * no response.
     */
    private int type;
    private String addedBy;
    private Date addedOn;
    /**
     * Kept beside kycType; nothing here ties the id to the text, and it holds 0 when never set.
     */
    private int kycTypeId;
    private String flatNo;
    private String floor;
    private String appartment;
    private String block_street;
    private String area;
    private String city;
    private String subLocality;
    private String pinCode;
    private String landLine;
    private String address;
    /**
     * lat and lng default to 0.0 and cannot be stored as null, so a draft taken without a location
     * reads as the point 0, 0.
     */
    private double lat;
    private double lng;
    private String locality;
    private String society;
    private String manualBookingNo;
    /**
     * publicationId, schemeId and mainCentreId are separate text columns from the embedded
     * publication, scheme and mainCenter below; setting one does not update the other.
     */
    private String publicationId;
    private String schemeId;
    /**
     * Amount and quantity are kept as text exactly as set; nothing here parses them.
     */
    private String amount;
    private String bookingTypeId;
    private String bookingType;
    private String paymentModeNumber;
    private String vendorName;
    private String vendorId;
    private String mainCentreId;
    private String validationCode;
    /**
     * giftStatus and isGiftChecked are stored apart from the embedded gift and are not derived
     * from it.
     */
    private int giftStatus;
    private boolean isGiftChecked;
    private String oldCouponNumber;
    /**
     * Only the path text is stored; the image data is not in this row.
     */
    private String signatureImagePath;
    private String additionalRemark;
    /**
     * The follow-up date and time are plain strings with no converter, so their format is whatever
     * the caller writes.
     */
    private String follow_up_date;
    private String follow_up_time;
    private String follow_up_remark;
    private String follow_up_id;
    private String quantity;
    private String link_id;
    private String uuid;
    /**
     * Goes through AppDb's converters, like competitionPojo.
     */
    private ArrayList<RemarksPojo.Remark> selectedRemarksArrayList;
    /**
     * Every element type in these lists, and every embedded type, must itself be Serializable, or
     * passing this draft in an Intent throws NotSerializableException.
     */
    private ArrayList<ImagePojo> documentImage;
    /**
     * The column name is fixed as remarks_non_master, independent of the field name.
     */
    @ColumnInfo(name = "remarks_non_master")
    private String remarkNonMaster;
    /**
     * The prefix equals the column name of the String field subLocality, so each Suburb field adds
     * a column named subLocality followed by that field's name. The same holds for locality, city
     * and society below.
     */
    @Embedded(prefix = "subLocality")
    private AddLeadMastersPojo.Suburb subLocalityId;
    @Embedded(prefix = "locality")
    private AddLeadMastersPojo.Locality localityId;
    @Embedded(prefix = "city")
    private AddLeadMastersPojo.City cityId;
    @Embedded(prefix = "society")
    private AddLeadMastersPojo.Society societyId;
    /**
     * Unlike the others, this prefix ends in an underscore, so Scheme's columns read as scheme_
     * followed by the field name.
     */
    @Embedded(prefix = "scheme_")
    private Scheme scheme;
    @Embedded(prefix = "payment_mode")
    private Paymentmode paymentmode;
    @Embedded(prefix = "main_center")
    private GetAllowedMainCentersPojo.Main_center mainCenter;
    /**
     * There is no prefix, so Gift's fields become columns under their own names. None may share a
     * name with another column of this table, or Room rejects the entity at build time.
     */
    @Embedded
    private Gift gift;
    @Embedded(prefix = "selected_publication")
    private PublicationScheme publication;

    /**
     * Returns 0 both for a draft never inserted and for one inserted but not reloaded.
     */
    public long getBasicInfoId() {
        return basicInfoId;
    }

    public void setBasicInfoId(long basicInfoId) {
        this.basicInfoId = basicInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getKycType() {
        return kycType;
    }

    public void setKycType(String kycType) {
        this.kycType = kycType;
    }

    public String getKycNumber() {
        return kycNumber;
    }

    public void setKycNumber(String kycNumber) {
        this.kycNumber = kycNumber;
    }

    public boolean isWithVendor() {
        return isWithVendor;
    }

    public void setWithVendor(boolean isWithVendor) {
        this.isWithVendor = isWithVendor;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller show in this draft; the
     * other list getters do the same.
     */
    public ArrayList<PublicationCompetitionPojo> getCompetitionPojo() {
        return competitionPojo;
    }

    public void setCompetitionPojo(ArrayList<PublicationCompetitionPojo> competitionPojo) {
        this.competitionPojo = competitionPojo;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; only 1 to 4 have their own label in the drafts list.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    /**
     * The Date object is returned as stored, so changing it changes this draft's addedOn.
     */
    public Date getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(Date addedOn) {
        this.addedOn = addedOn;
    }

    public int getKycTypeId() {
        return kycTypeId;
    }

    public void setKycTypeId(int kycTypeId) {
        this.kycTypeId = kycTypeId;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAppartment() {
        return appartment;
    }

    public void setAppartment(String appartment) {
        this.appartment = appartment;
    }

    public String getBlock_street() {
        return block_street;
    }

    public void setBlock_street(String block_street) {
        this.block_street = block_street;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getLandLine() {
        return landLine;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Never null; returns 0.0 when no location was set.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getManualBookingNo() {
        return manualBookingNo;
    }

    public void setManualBookingNo(String manualBookingNo) {
        this.manualBookingNo = manualBookingNo;
    }

    public String getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBookingTypeId() {
        return bookingTypeId;
    }

    public void setBookingTypeId(String bookingTypeId) {
        this.bookingTypeId = bookingTypeId;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getPaymentModeNumber() {
        return paymentModeNumber;
    }

    public void setPaymentModeNumber(String paymentModeNumber) {
        this.paymentModeNumber = paymentModeNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getMainCentreId() {
        return mainCentreId;
    }

    public void setMainCentreId(String mainCentreId) {
        this.mainCentreId = mainCentreId;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }

    public boolean isGiftChecked() {
        return isGiftChecked;
    }

    public void setGiftChecked(boolean isGiftChecked) {
        this.isGiftChecked = isGiftChecked;
    }

    public String getOldCouponNumber() {
        return oldCouponNumber;
    }

    public void setOldCouponNumber(String oldCouponNumber) {
        this.oldCouponNumber = oldCouponNumber;
    }

    public String getSignatureImagePath() {
        return signatureImagePath;
    }

    public void setSignatureImagePath(String signatureImagePath) {
        this.signatureImagePath = signatureImagePath;
    }

    public String getAdditionalRemark() {
        return additionalRemark;
    }

    public void setAdditionalRemark(String additionalRemark) {
        this.additionalRemark = additionalRemark;
    }

    public String getFollow_up_date() {
        return follow_up_date;
    }

    public void setFollow_up_date(String follow_up_date) {
        this.follow_up_date = follow_up_date;
    }

    public String getFollow_up_time() {
        return follow_up_time;
    }

    public void setFollow_up_time(String follow_up_time) {
        this.follow_up_time = follow_up_time;
    }

    public String getFollow_up_remark() {
        return follow_up_remark;
    }

    public void setFollow_up_remark(String follow_up_remark) {
        this.follow_up_remark = follow_up_remark;
    }

    public String getFollow_up_id() {
        return follow_up_id;
    }

    public void setFollow_up_id(String follow_up_id) {
        this.follow_up_id = follow_up_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ArrayList<RemarksPojo.Remark> getSelectedRemarksArrayList() {
        return selectedRemarksArrayList;
    }

    public void setSelectedRemarksArrayList(ArrayList<RemarksPojo.Remark> selectedRemarksArrayList) {
        this.selectedRemarksArrayList = selectedRemarksArrayList;
    }

    public ArrayList<ImagePojo> getDocumentImage() {
        return documentImage;
    }

    public void setDocumentImage(ArrayList<ImagePojo> documentImage) {
        this.documentImage = documentImage;
    }

    public String getRemarkNonMaster() {
        return remarkNonMaster;
    }

    public void setRemarkNonMaster(String remarkNonMaster) {
        this.remarkNonMaster = remarkNonMaster;
    }

    /**
     * Null when the draft was loaded with every subLocality-prefixed column null; the other
     * embedded getters behave the same way.
     */
    public AddLeadMastersPojo.Suburb getSubLocalityId() {
        return subLocalityId;
    }

    public void setSubLocalityId(AddLeadMastersPojo.Suburb subLocalityId) {
        this.subLocalityId = subLocalityId;
    }

    public AddLeadMastersPojo.Locality getLocalityId() {
        return localityId;
    }

    public void setLocalityId(AddLeadMastersPojo.Locality localityId) {
        this.localityId = localityId;
    }

    public AddLeadMastersPojo.City getCityId() {
        return cityId;
    }

    public void setCityId(AddLeadMastersPojo.City cityId) {
        this.cityId = cityId;
    }

    public AddLeadMastersPojo.Society getSocietyId() {
        return societyId;
    }

    public void setSocietyId(AddLeadMastersPojo.Society societyId) {
        this.societyId = societyId;
    }

    public Scheme getScheme() {
        return scheme;
    }

    /**
     * Stores the reference; schemeId is not touched.
     */
    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    public Paymentmode getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(Paymentmode paymentmode) {
        this.paymentmode = paymentmode;
    }

    public GetAllowedMainCentersPojo.Main_center getMainCenter() {
        return mainCenter;
    }

    public void setMainCenter(GetAllowedMainCentersPojo.Main_center mainCenter) {
        this.mainCenter = mainCenter;
    }

    /**
     * Can be null after a load when all of Gift's columns were null.
     */
    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public PublicationScheme getPublication() {
        return publication;
    }

    /**
     * Like the other setters, keeps the reference as given; nothing is saved until the DAO writes
     * this object.
     */
    public void setPublication(PublicationScheme publication) {
        this.publication = publication;
    }
}
