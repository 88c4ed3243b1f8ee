/*
 * Room entity for mainCenter rows with string id, name, code and stn columns.
 */
package com.ixrino.circulation.db.table;

import androidx.room.Entity;

@Entity(tableName = "mainCenter")
public class MainCenterTable {
    public String id;

    public String name;

    public String code;

    public String stn;
}
