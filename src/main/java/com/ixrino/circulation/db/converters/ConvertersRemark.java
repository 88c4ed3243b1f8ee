/*
 * Lets Room keep a list of RemarksPojo.Remark in one column by turning it into Gson JSON text and
 * back; a null column reads as an empty list.
 */
package com.ixrino.circulation.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrino.circulation.pojo.RemarksPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConvertersRemark {
    @TypeConverter
    public ArrayList<RemarksPojo.Remark> gettingListFromString(String remarks) {
        ArrayList<RemarksPojo.Remark> list;
        Gson gson = new Gson();

        if (remarks == null) {
            return (new ArrayList<>());
        }

        // The anonymous TypeToken keeps the element type, so Gson builds Remark objects rather
        // than generic maps.
        Type type = new TypeToken<List<RemarksPojo.Remark>>() {
        }.getType();
        list = gson.fromJson(remarks, type);
        return list;
    }

    @TypeConverter
    public String writingStringFromList(List<RemarksPojo.Remark> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }
}
