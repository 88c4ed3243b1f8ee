/*
 * Nests four address master types in one holder class. Locality and City add nothing to Suburb,
 * and Society adds only its type and address. So all four share one id, name and code, and the
 * same toString.
 */
package com.ixrino.circulation.pojo;

import java.io.Serializable;

/**
 * The address masters of a lead: sub-locality (Suburb), locality, city and society. Each is stored
 * embedded in a draft lead, so each is Serializable; toString gives the name, which their lists show.
 */
public class AddLeadMastersPojo {

    /**
     * Base of the other three masters. Because it is Serializable, each subclass is Serializable
     * too, and that includes Society's extra fields.
     */
    public static class Suburb implements Serializable {

        private int id;
        private String name;
        private String code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns null when no name has been set.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public static class Locality extends Suburb {
    }

    public static class City extends Suburb {
    }

    /**
     * Society is also a Suburb, so it keeps id, name, code and toString, and its three extra
     * fields are serialized along with them.
     */
    public static class Society extends Suburb {

        private String society_type_display;
        private String address;
        private int society_type;

        public String getSociety_type_display() {
            return society_type_display;
        }

        public void setSociety_type_display(String society_type_display) {
            this.society_type_display = society_type_display;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getSociety_type() {
            return society_type;
        }

        public void setSociety_type(int society_type) {
            this.society_type = society_type;
        }
    }
}
