/*
 * Parcelable holder for a success flag, link and uuid identifiers, a message, a send_new_link
 * flag, a transaction id, an app mode, a merchant name and an app key. writeToParcel writes both
 * booleans first as bytes and then seven strings. The Parcel constructor reads them back in
 * exactly that order, so both methods must change together when a field is added or moved.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SendPaymentPojo implements Parcelable {

    private boolean success;
    private String link_id;
    private String uuid;
    private String message;
    private boolean send_new_link;
    private String transaction_id;
    private String app_mode;
    private String merchant_name;
    private String app_key;

    public String getApp_mode() {
        return app_mode;
    }

    public void setApp_mode(String app_mode) {
        this.app_mode = app_mode;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSend_new_link() {
        return send_new_link;
    }

    public void setSend_new_link(boolean send_new_link) {
        this.send_new_link = send_new_link;
    }

    /**
     * This accessor pair is named Txt_id but reads and writes the transaction_id field.
     */
    public String getTxt_id() {
        return transaction_id;
    }

    public void setTxt_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Public no-argument constructor for building the object in code; CREATOR uses the Parcel
     * constructor below instead.
     */
    public SendPaymentPojo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both booleans go first, each as 1 or 0, before any string.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeByte(this.send_new_link ? (byte) 1 : (byte) 0);
        dest.writeString(this.link_id);
        dest.writeString(this.uuid);
        dest.writeString(this.message);
        dest.writeString(this.app_mode);
        dest.writeString(this.app_key);
        dest.writeString(this.merchant_name);
        // transaction_id is written last, after merchant_name, even though it is declared before
        // app_mode; the reader follows this write order, not the declaration order.
        dest.writeString(this.transaction_id);
    }

    protected SendPaymentPojo(Parcel in) {
        // Any nonzero byte reads as true; the two bytes come back as success, then send_new_link.
        this.success = in.readByte() != 0;
        this.send_new_link = in.readByte() != 0;
        this.link_id = in.readString();
        this.uuid = in.readString();
        this.message = in.readString();
        this.app_mode = in.readString();
        this.app_key = in.readString();
        this.merchant_name = in.readString();
        this.transaction_id = in.readString();
    }

    public static final Creator<SendPaymentPojo> CREATOR = new Creator<SendPaymentPojo>() {
        @Override
        public SendPaymentPojo createFromParcel(Parcel source) {
            return new SendPaymentPojo(source);
        }

        @Override
        public SendPaymentPojo[] newArray(int size) {
            return new SendPaymentPojo[size];
        }
    };
}
