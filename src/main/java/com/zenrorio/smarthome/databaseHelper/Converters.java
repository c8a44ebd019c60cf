/*
 * Lets Room keep a List<Integer> in one text column by writing it with Gson as a JSON array, for
 * example [1,2,3], and parsing that text back into a list.
 */
package com.zenrorio.smarthome.databaseHelper;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    @TypeConverter
    public static List<Integer> integerListFromString(String value) {
        // An anonymous TypeToken subclass keeps the Integer element type that erasure would
        // otherwise lose.
        Type listType = new TypeToken<List<Integer>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String integerListToString(List<Integer> list) {
        return new Gson().toJson(list);
    }
}
