/*
 * Room entity for schemes, each keyed by a non-null string id and tied to one publication through
 * a foreign key.
 */
package com.ixrino.circulation.db.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "schemes", foreignKeys = @ForeignKey(entity = PublicationTable.class, parentColumns = "id", childColumns = "publicationId"))
public class Schemes {

    @PrimaryKey
    @NonNull
    public String id;

    /**
     * Declared as a foreign key to PublicationTable.id, so it is meant to hold ids of existing
     * publications.
     */
    public String publicationId;

    @ColumnInfo(name = "scheme_name")
    public String schemeName;

    public String price;

    public String code;
}
