/*
 * Transaction record holding every value as a String, including counts, coordinates and times,
 * with a getter and setter per field and no other logic. Because all values are strings,
 * converting counts or coordinates to numbers is left to callers, and an unset field reads as null
 * rather than zero. It shares its simple name with TransactionPojo.Transaction, which has fewer
 * fields; inside TransactionPojo the name Transaction means the nested class, not this one.
 */
package com.ixrino.circulation.pojo;

public class Transaction {

    private String centre;
    private String edition;
    private String day;
    private String nps;
    private String fresh_unsold;
    private String publication;
    /**
     * The order_recieved spelling is used in the field and in its getter and setter, so any
     * mapping by field or accessor name sees this exact spelling.
     */
    private String order_recieved;
    private String order_supplied;
    private String agency;
    private String old_unsold;
    /**
     * supplementReturn and supplementShortage, like samplingCopies and currentAddress, use
     * camelCase while most fields use snake_case, so a mapper matching by field name expects these
     * exact spellings.
     */
    private String supplementReturn;
    private String remarks;
    private String order_id;
    private String status;
    /**
     * Latitude and longitude are strings here, so no number format or range check is applied when
     * they are set.
     */
    private String latitude;
    private String longitude;
    /**
     * Stored as free text exactly as set, with no check on its content.
     */
    private String currentAddress;
    private String samplingCopiesTo;
    private String samplingCopies;
    private String supplementShortage;
    /**
     * Stored as text, with no time format enforced.
     */
    private String van_time;

    public String getOrder_recieved() {
        return order_recieved;
    }

    public void setOrder_recieved(String order_recieved) {
        this.order_recieved = order_recieved;
    }

    public String getCentre() {
        return centre;
    }

    public void setCentre(String centre) {
        this.centre = centre;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getOld_unsold() {
        return old_unsold;
    }

    public void setOld_unsold(String old_unsold) {
        this.old_unsold = old_unsold;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNps() {
        return nps;
    }

    public void setNps(String nps) {
        this.nps = nps;
    }

    public String getPublication() {
        return publication;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getFresh_unsold() {
        return fresh_unsold;
    }

    public void setFresh_unsold(String fresh_unsold) {
        this.fresh_unsold = fresh_unsold;
    }

    public String getOrder_supplied() {
        return order_supplied;
    }

    public void setOrder_supplied(String order_supplied) {
        this.order_supplied = order_supplied;
    }

    public String getVan_time() {
        return van_time;
    }

    public void setVan_time(String van_time) {
        this.van_time = van_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getSamplingCopiesTo() {
        return samplingCopiesTo;
    }

    public void setSamplingCopiesTo(String samplingCopiesTo) {
        this.samplingCopiesTo = samplingCopiesTo;
    }

    public String getSupplementShortage() {
        return supplementShortage;
    }

    public void setSupplementShortage(String supplementShortage) {
        this.supplementShortage = supplementShortage;
    }

    public String getSupplementReturn() {
        return supplementReturn;
    }

    public void setSupplementReturn(String supplementReturn) {
        this.supplementReturn = supplementReturn;
    }

    public String getSamplingCopies() {
        return samplingCopies;
    }

    public void setSamplingCopies(String samplingCopies) {
        this.samplingCopies = samplingCopies;
    }
}
