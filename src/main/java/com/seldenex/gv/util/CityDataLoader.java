/*
 * Reads city.json from the app's assets and fills static lookups for a three-level picker:
 * province names, province-to-cities and city-to-districts maps, and CityData.dataMap keyed by
 * index paths. load must run first; it decodes the file as gb2312 and hands the parsed root to
 * parseCityList. That method walks provinces, then cities, then districts, and clears the root
 * when done.
 */
package com.seldenex.gv.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.seldenex.gv.views.selectcity.CityData;

/**省与对应的城市，以及城市与对应的地区的加载类(从Json文件中加载)。*/
public class CityDataLoader {

    /**
     * Parsed root of city.json; it is set by load and cleared at the end of parseCityList, so it
     * is only non-null while a load is running.
     */
    private static JSONObject cityJson;

    /**
     * Province names in the order of the "citylist" array, so the position here is the province
     * index i used in the dataMap keys.
     */
    private static String[] provinceNames;

    /**
     * Province name to its city names. A province without a "c" array gets no entry here.
     */
    private static Map<String, String[]> cityMap = new HashMap<String, String[]>();

    /**
     * City name to its district names. A city name seen twice keeps only the last district list.
     */
    private static Map<String, String[]> districtMap = new HashMap<String, String[]>();

    //该方法用于读取 assets 中的 city.json 并解析
    public static void load() {

        try {
            StringBuffer sb = new StringBuffer();
            // The asset is opened through the application context, so AppUtils must already hold
            // that context.
            InputStream is = AppUtils.getAppContext().getAssets().open("city.json");
            int len = -1;
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            cityJson = new JSONObject(sb.toString());
            parseCityList();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * 
     * 查看CityData.dataMap
     * 存储地区的结构为
     * 存储结构为
     * 省：0
     *    市：0_i   //其中i为省对应的索引
     *    地：0_i_j //其中j为市对应的索引
     * key为字符串value为与对应字段相关的String[]
     *
     * */
    private static void parseCityList() {

        try {
            // Expected shape: "citylist" entries carry "p" (province name) and "c" (cities); each
            // city carries "n" (name) and "a" (districts); each district carries "s".
            JSONArray provinceArr = cityJson.getJSONArray("citylist");
            provinceNames = new String[provinceArr.length()];
            for (int i = 0; i < provinceArr.length(); i++) {
                AppLog.info("vivi", "jiexi" + i);
                JSONObject provinceJson = provinceArr.getJSONObject(i);
                String provice_name = provinceJson.getString("p");
                provinceNames[i] = provice_name;
                JSONArray cityArr;
                // A province without "c" keeps its name in provinceNames, but the continue skips
                // its cityMap entry and its "0_i" key.
                try {
                    cityArr = provinceJson.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                String[] cityNames = new String[cityArr.length()];
                for (int j = 0; j < cityArr.length(); j++) {
                    JSONObject cityJson = cityArr.getJSONObject(j);
                    String city_name = cityJson.getString("n");
                    cityNames[j] = city_name;
                    JSONArray districtArr;
                    // A city without "a" keeps its name in cityNames but gets no districtMap entry
                    // and no "0_i_j" key.
                    try {
                        districtArr = cityJson.getJSONArray("a");
                    } catch (Exception e) {
                        continue;
                    }
                    String[] disticts = new String[districtArr.length()];
                    for (int k = 0; k < districtArr.length(); k++) {
                        disticts[k] = districtArr.getJSONObject(k).getString(
                                "s");
                    }
                    districtMap.put(city_name, disticts);
                    // Third-level key. For example, province index 2 and city index 3 give
                    // "0_2_3".
                    CityData.dataMap.put("0_" + i + "_" + j, disticts);
                }
                cityMap.put(provice_name, cityNames);

                // At these fixed positions (0, 1, 8, 21, 31, 32, 33), the second level is a single
                // entry holding the shown name instead of the parsed city list. For example, "0_8"
                // maps to {"上海"}. The result therefore depends on the order of citylist.
                if (i == 0) {// "北京"
                    CityData.dataMap.put("0_" + i, new String[]{"北京"});
                } else if (i == 1) {// "天津"
                    CityData.dataMap.put("0_" + i, new String[]{"天津"});
                } else if (i == 8) {// "上海"
                    CityData.dataMap.put("0_" + i, new String[]{"上海"});
                } else if (i == 21) {// "重庆"
                    CityData.dataMap.put("0_" + i, new String[]{"重庆"});
                } else if (i == 31) {// "香港"
                    CityData.dataMap.put("0_" + i, new String[]{"香港"});
                } else if (i == 32) {// "澳门"
                    CityData.dataMap.put("0_" + i, new String[]{"澳门"});
                } else if (i == 33) {// "台湾"
                    CityData.dataMap.put("0_" + i, new String[]{"台湾"});
                } else {
                    CityData.dataMap.put("0_" + i, cityNames);
                }
            }
            // The top-level key "0" maps to all province names. If a JSON error occurs earlier,
            // this line is skipped.
            CityData.dataMap.put("0", provinceNames);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Releases the parsed tree. This also runs after a JSON error.
        cityJson = null;
        AppLog.info("hubj", "end______>>System.currentTimeMillis():"
                + System.currentTimeMillis());
    }

}
