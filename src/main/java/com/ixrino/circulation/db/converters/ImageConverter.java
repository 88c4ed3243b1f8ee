/*
 * Converts between a list of ImagePojo and its Gson JSON text so Room can store the list in one
 * column; the read side maps null to an empty list.
 */
package com.ixrino.circulation.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrino.circulation.pojo.ImagePojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImageConverter {
    @TypeConverter
    public ArrayList<ImagePojo> gettingListFromString(String imageUrl) {
        ArrayList<ImagePojo> list;
        Gson gson = new Gson();

        if (imageUrl == null) {
            return (new ArrayList<>());
        }

        Type type = new TypeToken<List<ImagePojo>>() {
        }.getType();
        // Gson builds an ArrayList for a List type, matching the declared return type.
        list = gson.fromJson(imageUrl, type);
        return list;
    }

    @TypeConverter
    public String writingStringFromList(List<ImagePojo> list) {

        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }
}
