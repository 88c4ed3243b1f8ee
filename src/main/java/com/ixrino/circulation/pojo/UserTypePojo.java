package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user type the user directory can be narrowed to. username is the label shown, user_value
 * the number sent as the user_type filter. checked marks the picked row and travels in the Parcel.
 */
public class UserTypePojo implements Parcelable {

    private String username;
    private int user_value;
    private boolean checked;

    public UserTypePojo(String username, int user_value) {
        this.username = username;
        this.user_value = user_value;
    }

    public String getUsername() {
        return username;
    }

    public int getUser_value() {
        return user_value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected UserTypePojo(Parcel in) {
        username = in.readString();
        user_value = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeInt(user_value);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserTypePojo> CREATOR = new Creator<UserTypePojo>() {
        @Override
        public UserTypePojo createFromParcel(Parcel in) {
            return new UserTypePojo(in);
        }

        @Override
        public UserTypePojo[] newArray(int size) {
            return new UserTypePojo[size];
        }
    };
}
