package com.ixrino.circulation.pojo;

import java.io.Serializable;

/**
 * A newspaper a draft lead's customer reads, kept as JSON by db.converters.Converters: a
 * competition's name, or one of the publications' (competition false).
 */
public class PublicationCompetitionPojo implements Serializable {
    private String name;
    private boolean competition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCompetition() {
        return competition;
    }

    public void setCompetition(boolean competition) {
        this.competition = competition;
    }
}
