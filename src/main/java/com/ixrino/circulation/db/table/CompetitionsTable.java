/*
 * Room entity for the competitions table; competitionName is stored in the competition_name
 * column.
 */
package com.ixrino.circulation.db.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "competitions")
public class CompetitionsTable {
    public int id;

    @ColumnInfo(name = "competition_name")
    public String competitionName;
}
