/*
 * Carries the choices for filtering (editions, agencies, publications and centres), each as a list
 * of small name/code holders, plus a success flag. The getters return the stored list itself, so a
 * caller that adds or removes items changes this object's list. Every list stays null until its
 * setter runs, so callers must check for null before iterating.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class FilterPojo {

    /**
     * These explicit null initialisers match Java's default, so an unset list is null rather than
     * empty.
     */
    private ArrayList<Edition> edition = null;
    private ArrayList<Agency> agency = null;
    private ArrayList<Publication> publications = null;
    private boolean success;
    private ArrayList<Centre> centre = null;

    public ArrayList<Edition> getEdition() {
        return edition;
    }

    public void setEdition(ArrayList<Edition> edition) {
        this.edition = edition;
    }

    public ArrayList<Agency> getAgency() {
        return agency;
    }

    public void setAgency(ArrayList<Agency> agency) {
        this.agency = agency;
    }

    public ArrayList<Publication> getPublications() {
        return publications;
    }

    public void setPublications(ArrayList<Publication> publications) {
        this.publications = publications;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<Centre> getCentre() {
        return centre;
    }

    public void setCentre(ArrayList<Centre> centre) {
        this.centre = centre;
    }

    /**
     * Non-static inner classes: each instance keeps a reference to an enclosing FilterPojo, and
     * creating one directly needs filter.new Agency().
     */
    public class Agency {

        private String agecny_code;
        private String agency_name;

        public String getAgency_name() {
            return agency_name;
        }

        public void setAgency_name(String agency_name) {
            this.agency_name = agency_name;
        }

        public String getAgecny_code() {
            return agecny_code;
        }

        public void setAgecny_code(String agecny_code) {
            this.agecny_code = agecny_code;
        }

    }

    /**
     * Pairs a drop point's code with its display name; either string is null if never set.
     */
    public class Centre {

        private String drop_point;
        private String drop_point_name;

        public String getDrop_point() {
            return drop_point;
        }

        public void setDrop_point(String drop_point) {
            this.drop_point = drop_point;
        }

        public String getDrop_point_name() {
            return drop_point_name;
        }

        public void setDrop_point_name(String drop_point_name) {
            this.drop_point_name = drop_point_name;
        }

    }

    public class Edition {

        private String edition_code;
        private String edition_name;

        public String getEdition_name() {
            return edition_name;
        }

        public void setEdition_name(String edition_name) {
            this.edition_name = edition_name;
        }

        public String getEdition_code() {
            return edition_code;
        }

        public void setEdition_code(String edition_code) {
            this.edition_code = edition_code;
        }

    }

    /**
     * Unlike the other entries, a publication carries only a name and no code.
     */
    public class Publication {

        private String publication_name;

        public String getPublication_name() {
            return publication_name;
        }

        public void setPublication_name(String publication_name) {
            this.publication_name = publication_name;
        }

    }

}
