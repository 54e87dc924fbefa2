/*
 * Serializes any object to JSON with a fresh default Gson.
 */
package com.seldenex.gv.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
