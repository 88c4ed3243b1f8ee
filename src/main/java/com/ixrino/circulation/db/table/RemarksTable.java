/*
 * Room entity for the remarks table, holding remark text and its string id.
 */
package com.ixrino.circulation.db.table;

import androidx.room.Entity;

@Entity(tableName = "remarks")
public class RemarksTable {

    public String remark;

    public String id;
}
