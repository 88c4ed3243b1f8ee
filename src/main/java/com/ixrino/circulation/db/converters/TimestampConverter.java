package com.ixrino.circulation.db.converters;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room converter that stores a Date as epoch milliseconds. null stays null both ways.
 */
public class TimestampConverter {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
