/*
 * Room type converters that store a list of PublicationCompetitionPojo in one column as JSON text
 * via Gson and rebuild the list on read.
 */
package com.ixrino.circulation.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrino.circulation.pojo.PublicationCompetitionPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Converters {
    @TypeConverter
    public ArrayList<PublicationCompetitionPojo> gettingListFromString(String genreIds) {
        ArrayList<PublicationCompetitionPojo> list;
        Gson gson = new Gson();

        // A null column becomes an empty list, so readers never get null for a missing value.
        if (genreIds == null) {
            return (new ArrayList<>());
        }

        Type type = new TypeToken<List<PublicationCompetitionPojo>>() {
        }.getType();

        list = gson.fromJson(genreIds, type);
        return list;
    }

    @TypeConverter
    public String writingStringFromList(List<PublicationCompetitionPojo> list) {

        Gson gson = new Gson();
        // A null list is written as the JSON text null.
        String json = gson.toJson(list);
        return json;
    }
}
