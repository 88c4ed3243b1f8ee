package com.ixrino.circulation.db.table;

import androidx.room.Entity;

/**
 * Parent table for schemes. Schemes.publicationId refers to this id column.
 */
@Entity(tableName = "publication")
public class PublicationTable {
    public int id;

    public String name;
}
