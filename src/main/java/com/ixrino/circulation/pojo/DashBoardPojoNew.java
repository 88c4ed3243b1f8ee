/*
 * Carries a dashboard response between Android components as a Parcelable tree. The outer object
 * holds a status flag, a message and a list of Result; each Result names a list of Datum, and each
 * Datum pairs an id and a name with two figure sets, Selected_date and Mtd. Every level writes its
 * fields in writeToParcel and reads them back in its Parcel constructor in the same order. Each
 * nested type supplies the CREATOR that the enclosing level passes when it rebuilds lists or reads
 * nested objects. Selected_date and Mtd share the same seven text fields and byte layout but are
 * separate classes.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Only a Parcel constructor is declared for this class, so it has no no-argument constructor, and
 * the code here builds it only from a Parcel.
 */
public class DashBoardPojoNew implements Parcelable {
    private boolean status;
    private String message;
    /**
     * Explicitly null until set or read; a null list written by writeTypedList comes back as null
     * from createTypedArrayList, not as an empty list.
     */
    private ArrayList<Result> result = null;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    /**
     * As a static nested class, a Datum can be created without an enclosing dashboard instance,
     * unlike the inner classes of CreListPojo.
     */
    public static class Datum implements Parcelable {

        private Selected_date selected_date;

        private String id;

        private Mtd mtd;

        private String name;

        /**
         * Reads in exactly the order writeToParcel writes: selected-date object, id, Mtd object,
         * name. Passing each nested class's own class loader lets readParcelable find the class
         * named in the parcel, and a nested object written as null reads back as null.
         */
        protected Datum(Parcel in) {
            selected_date = in.readParcelable(Selected_date.class.getClassLoader());
            id = in.readString();
            mtd = in.readParcelable(Mtd.class.getClassLoader());
            name = in.readString();
        }

        /**
         * Used by Result's createTypedArrayList to rebuild each Datum; newArray only allocates an
         * array of nulls of the requested size.
         */
        public static final Creator<Datum> CREATOR = new Creator<Datum>() {
            @Override
            public Datum createFromParcel(Parcel in) {
                return new Datum(in);
            }

            @Override
            public Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        /**
         * Returns zero because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class name before the contents, so the reader can
            // rebuild the exact type; flags are passed through unchanged.
            dest.writeParcelable(selected_date, flags);
            dest.writeString(id);
            dest.writeParcelable(mtd, flags);
            dest.writeString(name);
        }

        public Selected_date getSelected_date() {
            return selected_date;
        }

        public void setSelected_date(Selected_date selected_date) {
            this.selected_date = selected_date;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Mtd getMtd() {
            return mtd;
        }

        public void setMtd(Mtd mtd) {
            this.mtd = mtd;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * A named group of Datum rows; like Datum it declares only the Parcel constructor, so it has
     * no no-argument constructor.
     */
    public static class Result implements Parcelable {
        private ArrayList<Datum> data = null;
        private String name;

        protected Result(Parcel in) {
            // Depends on Datum.CREATOR and on the list having been written by writeTypedList;
            // swapping the order of this read and the name read on only one side would misread
            // every later field.
            data = in.createTypedArrayList(Datum.CREATOR);
            name = in.readString();
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the element count, or -1 for a null list, then each element's
            // own fields without a class name, which is why reading needs Datum.CREATOR.
            dest.writeTypedList(data);
            dest.writeString(name);
        }

        public ArrayList<Datum> getData() {
            return data;
        }

        public void setData(ArrayList<Datum> data) {
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Seven text figures with a public no-argument constructor, so it can also be built and filled
     * through setters outside parcelling.
     */
    public static class Selected_date implements Parcelable {
        private String percentage;
        private String total;
        private String total_recieved;
        private String fresh_unsolds;
        private String old_unsolds;
        private String supplement_return;
        private String supplement_return_percentage;

        public Selected_date() {
        }

        /**
         * The seven reads mirror writeToParcel field for field; a new field has to go in at the
         * same position in both, or every following string shifts by one.
         */
        protected Selected_date(Parcel in) {
            percentage = in.readString();
            total = in.readString();
            total_recieved = in.readString();
            fresh_unsolds = in.readString();
            old_unsolds = in.readString();
            supplement_return = in.readString();
            supplement_return_percentage = in.readString();
        }

        public static final Creator<Selected_date> CREATOR = new Creator<Selected_date>() {
            @Override
            public Selected_date createFromParcel(Parcel in) {
                return new Selected_date(in);
            }

            @Override
            public Selected_date[] newArray(int size) {
                return new Selected_date[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(percentage);
            dest.writeString(total);
            dest.writeString(total_recieved);
            dest.writeString(fresh_unsolds);
            dest.writeString(old_unsolds);
            dest.writeString(supplement_return);
            dest.writeString(supplement_return_percentage);
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_recieved() {
            return total_recieved;
        }

        public void setTotal_recieved(String total_recieved) {
            this.total_recieved = total_recieved;
        }

        public String getFresh_unsolds() {
            return fresh_unsolds;
        }

        public void setFresh_unsolds(String fresh_unsolds) {
            this.fresh_unsolds = fresh_unsolds;
        }

        public String getOld_unsolds() {
            return old_unsolds;
        }

        public void setOld_unsolds(String old_unsolds) {
            this.old_unsolds = old_unsolds;
        }

        public String getSupplement_return() {
            return supplement_return;
        }

        public void setSupplement_return(String supplement_return) {
            this.supplement_return = supplement_return;
        }

        public String getSupplement_return_percentage() {
            return supplement_return_percentage;
        }

        public void setSupplement_return_percentage(String supplement_return_percentage) {
            this.supplement_return_percentage = supplement_return_percentage;
        }

    }

    /**
     * Has the same seven fields and parcel layout as Selected_date but is a separate class, and
     * Datum reads each one through its own class loader, so the two cannot be swapped in a parcel.
     */
    public static class Mtd implements Parcelable {

        private String percentage;

        private String total;

        private String total_recieved;

        private String fresh_unsolds;

        private String old_unsolds;

        private String supplement_return;

        private String supplement_return_percentage;

        public Mtd() {
        }

        protected Mtd(Parcel in) {
            percentage = in.readString();
            total = in.readString();
            total_recieved = in.readString();
            fresh_unsolds = in.readString();
            old_unsolds = in.readString();
            supplement_return = in.readString();
            supplement_return_percentage = in.readString();
        }

        public static final Creator<Mtd> CREATOR = new Creator<Mtd>() {
            @Override
            public Mtd createFromParcel(Parcel in) {
                return new Mtd(in);
            }

            @Override
            public Mtd[] newArray(int size) {
                return new Mtd[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(percentage);
            dest.writeString(total);
            dest.writeString(total_recieved);
            dest.writeString(fresh_unsolds);
            dest.writeString(old_unsolds);
            dest.writeString(supplement_return);
            dest.writeString(supplement_return_percentage);
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_recieved() {
            return total_recieved;
        }

        public void setTotal_recieved(String total_recieved) {
            this.total_recieved = total_recieved;
        }

        public String getFresh_unsolds() {
            return fresh_unsolds;
        }

        public void setFresh_unsolds(String fresh_unsolds) {
            this.fresh_unsolds = fresh_unsolds;
        }

        public String getOld_unsolds() {
            return old_unsolds;
        }

        public void setOld_unsolds(String old_unsolds) {
            this.old_unsolds = old_unsolds;
        }

        public String getSupplement_return() {
            return supplement_return;
        }

        public void setSupplement_return(String supplement_return) {
            this.supplement_return = supplement_return;
        }

        public String getSupplement_return_percentage() {
            return supplement_return_percentage;
        }

        public void setSupplement_return_percentage(String supplement_return_percentage) {
            this.supplement_return_percentage = supplement_return_percentage;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 for true and 0 for false, and the constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(message);
        // The result list is written last, and each Result in it writes its own data list before
        // its name, which gives a nested count-then-items layout.
        dest.writeTypedList(result);
    }

    /**
     * Must read status, message and result in the order writeToParcel wrote them; Result.CREATOR
     * rebuilds each group, and each group in turn rebuilds its Datum rows.
     */
    protected DashBoardPojoNew(Parcel in) {
        status = in.readByte() != 0;
        message = in.readString();
        result = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * Lets Android recreate a dashboard from a Parcel; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<DashBoardPojoNew> CREATOR = new Creator<DashBoardPojoNew>() {
        @Override
        public DashBoardPojoNew createFromParcel(Parcel in) {
            return new DashBoardPojoNew(in);
        }

        @Override
        public DashBoardPojoNew[] newArray(int size) {
            return new DashBoardPojoNew[size];
        }
    };
}
