/*
 * Carries a success flag and a list of PublicationScheme entries. The list starts null and is only
 * replaced by setPublications, so callers must check it before use.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class PublicationBySchemePojo
{
    private boolean success;
    private ArrayList<PublicationScheme> publications = null;

    public ArrayList<PublicationScheme> getPublications() {
        return publications;
    }

    public void setPublications(ArrayList<PublicationScheme> publications) {
        this.publications = publications;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
