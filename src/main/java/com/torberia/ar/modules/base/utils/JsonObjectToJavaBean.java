/*
 * Converts Gson-serializable maps and lists into typed objects by first turning them into a Gson
 * JSON tree and then reading that tree as the requested Type; both overloads log the exception
 * message and return null instead of throwing.
 */
package com.torberia.ar.modules.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.base.Logger;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused"})
public class JsonObjectToJavaBean {

    // A null map becomes JsonNull, so getAsJsonObject throws and the caller gets null.
    public static <T> T convertMap(Map map, Type clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(map);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            t = gson.fromJson(jsonObject, clazz);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return t;
    }

    public static <T> T convertMap(List<?> listMap, Type clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(listMap);
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            t = gson.fromJson(jsonArray, clazz);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return t;
    }

}
