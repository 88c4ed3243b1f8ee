/*
 * Room entity mapping payment_modes rows to an integer key and a name.
 */
package com.ixrino.circulation.db.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "payment_modes")
public class CallTable {
    @PrimaryKey
    public int id;

    public String name;
}
