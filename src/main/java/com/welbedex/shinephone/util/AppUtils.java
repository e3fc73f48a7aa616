/*
 * Two helpers: one flattens the top level of a JSON object into an ordered map, and one derives a
 * four-hex-digit check code from a serial string.
 */
package com.welbedex.shinephone.util;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 工具: JSON 转 Map, 采集器校验码
 */
public class AppUtils {

    public static Map<String, Object> toHashMap(String json) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Nested objects and arrays stay as org.json values. A parse failure returns
                // whatever was collected so far, normally an empty map.
                map.put(key, jsonObject.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 采集器校验码: 序列号各字符按位置加权求和, 取 4 位大写十六进制
     */
    public static String validateWebbox(String serial) {
        int sum = 0;
        for (int i = 0; i < serial.length(); i++) {
            // The mask keeps sum within 16 bits; e.g. "AB" gives 65, then 65*31+66*2 = 2147, which
            // formats as "0863".
            sum = (sum * 31 + serial.charAt(i) * (i + 1)) & 0xFFFF;
        }
        return String.format("%04X", sum);
    }
}
