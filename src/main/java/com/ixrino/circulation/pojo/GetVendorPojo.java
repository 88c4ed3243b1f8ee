/*
 * Pairs a list of vendors, typed by MyCalenderPojo's Vendor class, with a list of publications and
 * a success flag. success and vendors are public fields read directly, while publications is
 * private behind accessors; both lists are null until assigned.
 */
package com.ixrino.circulation.pojo;

import com.ixrino.circulation.pojo.MyCalenderPojo.Vendor;

import java.util.List;

public class GetVendorPojo {

    public boolean success;
    public List<Vendor> vendors = null;
    private List<Publication> publications = null;

    public List<Publication> getPublications() {
        return publications;
    }

    public void setPublications(List<Publication> publications) {
        this.publications = publications;
    }

    public class Publication {

        private String publication_name;
        private int id;

        public String getPublication_name() {
            return publication_name;
        }

        public void setPublication_name(String publication_name) {
            this.publication_name = publication_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
