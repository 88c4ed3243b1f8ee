/*
 * Receives edition figures from JSON through Gson. Each @SerializedName gives the exact JSON key,
 * and @Expose keeps the field when Gson is set to skip unannotated fields. All values are text
 * except sampling_copies_to_person, which is a list of strings, and nothing is parsed or
 * validated.
 */
package com.ixrino.circulation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the fields by reflection, so the getters and setters serve application code rather
 * than parsing.
 */
public class EditionDetailPojo{

    /**
     * The annotation value fixes the JSON key, so renaming the Java field does not change which
     * key is read as long as that value stays the same.
     */
    @SerializedName("nps")
    @Expose
    private String nps;
    @SerializedName("old_unsold")
    @Expose
    private String old_unsold;
    @SerializedName("fresh_unsold")
    @Expose
    private String fresh_unsold;
    @SerializedName("received")
    @Expose
    private String received;
    @SerializedName("supply")
    @Expose
    private String supply;
    /**
     * Starts null and stays null when the JSON omits the key, so callers must check before
     * iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("sampling_copies_to_person")
    @Expose
    private List<String> sampling_copies_to_person = null;
    @SerializedName("sampling_copies")
    @Expose
    private String sampling_copies;
    @SerializedName("supplement_shortage")
    @Expose
    private String supplement_shortage;
    @SerializedName("supplement_return")
    @Expose
    private String supplement_return;
    /**
     * Has a getter but no setter, so only Gson's reflection or code inside this class assigns it.
     */
    @SerializedName("when_time")
    @Expose
    private String when_time;

    public String getWhen_time() {
        return when_time;
    }

    public List<String> getSampling_copies_to_person() {
        return sampling_copies_to_person;
    }

    public void setSampling_copies_to_person(List<String> sampling_copies_to_person) {
        this.sampling_copies_to_person = sampling_copies_to_person;
    }

    public String getSampling_copies() {
        return sampling_copies;
    }

    public void setSampling_copies(String sampling_copies) {
        this.sampling_copies = sampling_copies;
    }

    public String getSupplement_shortage() {
        return supplement_shortage;
    }

    public void setSupplement_shortage(String supplement_shortage) {
        this.supplement_shortage = supplement_shortage;
    }

    public String getSupplement_return() {
        return supplement_return;
    }

    public void setSupplement_return(String supplement_return) {
        this.supplement_return = supplement_return;
    }

    public String getNps() {
        return nps;
    }

    public void setNps(String nps) {
        this.nps = nps;
    }

    public String getOld_unsold() {
        return old_unsold;
    }

    public void setOld_unsold(String old_unsold) {
        this.old_unsold = old_unsold;
    }

    public String getFresh_unsold() {
        return fresh_unsold;
    }

    public void setFresh_unsold(String fresh_unsold) {
        this.fresh_unsold = fresh_unsold;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }



}
