/*
 * Room entity for payment_modes rows, holding a name, an integer id and a location.
 */
package com.ixrino.circulation.db.table;

import androidx.room.Entity;

@Entity(tableName = "payment_modes")
public class PaymentModesTable {

    public String name;

    public int id;

    public int location;
}
