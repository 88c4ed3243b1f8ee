package com.ixrino.circulation.pojo;

/**
 * Holds the publication entry of the dashboard filter list.
 */
public class PublicationsPojo {

    public static class Result {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
