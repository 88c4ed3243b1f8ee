package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * Unsold against vendor offtake per publication (get-unsold-vs-offtakedashboard). A row with an
 * empty id is the header the screen adds itself.
 */
public class VendorDashBoardpojo {

    private ArrayList<Datum> data;
    private String message;

    public ArrayList<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public class Datum {

        private String id;
        private String name;
        private Unsold unsold;
        private Offtake offtake;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Unsold getUnsold() {
            return unsold;
        }

        public Offtake getOfftake() {
            return offtake;
        }
    }

    /**
     * Copies received and left unsold by the agency, and what was sold (nps).
     */
    public static class Unsold {

        private int received;
        private int unsold;
        private int nps;

        public int getReceived() {
            return received;
        }

        public int getUnsold() {
            return unsold;
        }

        public int getNps() {
            return nps;
        }
    }

    /**
     * Copies the vendors took, left unsold, and delivered to subscribers (subs).
     */
    public static class Offtake {

        private int offtake;
        private int unsold;
        private int subs;

        public int getOfftake() {
            return offtake;
        }

        public int getUnsold() {
            return unsold;
        }

        public int getSubs() {
            return subs;
        }
    }
}
