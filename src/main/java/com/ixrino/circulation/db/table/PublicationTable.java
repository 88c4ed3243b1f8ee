/*
 * Room entity for publications, keyed by integer id; Schemes rows refer to that id.
 */
package com.ixrino.circulation.db.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "publication")
public class PublicationTable {
    @PrimaryKey
    public int id;

    public String name;
}
