/*
 * Static wrappers around Gson that build a default Gson for each call and convert objects to and
 * from JSON text.
 */
package com.torvenia.eric.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.lang.reflect.Type;

public class GsonUtils {

    public static String toJson(Object src) {
        Gson gson = new Gson();
        // A null object is serialized as JsonNull, so the result is the text "null".
        if(src != null){
            return gson.toJson(src);
        } else {
            return gson.toJson(JsonNull.INSTANCE);
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }
}
