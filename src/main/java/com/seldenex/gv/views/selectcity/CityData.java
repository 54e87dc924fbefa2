package com.seldenex.gv.views.selectcity;

import java.util.HashMap;
import java.util.Map;

/**
 * Province, city and district names by key: "0" the provinces, "0_i" the cities of province i,
 * "0_i_j" the districts of its city j (filled by CityDataLoader).
 */
public class CityData {

    /**
     * Static, so every instance and every screen shares the same loaded data.
     */
    public static Map<String, String[]> dataMap = new HashMap<String, String[]>();

    public String[] getItems(String key) {
        String[] items = dataMap.get(key);
        // An unknown key gives an empty array, never null.
        return items == null ? new String[0] : items;
    }
}
