package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Holds the user type a lead was added by, as the lead filters pick it; the answer of
 * get-added-by-user-type lists them in added_user_type.
 */
public class UserType {

    private ArrayList<AddedUserType> added_user_type;

    public ArrayList<AddedUserType> getAdded_user_type() {
        return added_user_type;
    }

    /**
     * id is sent as added_by_user_type, user is the label shown. Parcelable because the filter
     * screens pass the chosen ones back and forth in Intents.
     */
    public static class AddedUserType implements Parcelable {

        private String id;
        private String user;
        private boolean checked;

        public AddedUserType() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        protected AddedUserType(Parcel in) {
            id = in.readString();
            user = in.readString();
            checked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(user);
            dest.writeByte(checked ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AddedUserType> CREATOR = new Creator<AddedUserType>() {
            @Override
            public AddedUserType createFromParcel(Parcel in) {
                return new AddedUserType(in);
            }

            @Override
            public AddedUserType[] newArray(int size) {
                return new AddedUserType[size];
            }
        };
    }
}
