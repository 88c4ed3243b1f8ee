/*
 * Wraps a list of Publication items, each holding one publication string read through a getter;
 * nothing here has setters.
 */
package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * The publications the user may report (get-allowed-publications).
 */
public class AllowedPublicationPojo {

    private List<Publication> publications;

    public List<Publication> getPublications() {
        return publications;
    }

    public static class Publication {

        private String publication;

        public String getPublication() {
            return publication;
        }
    }
}
