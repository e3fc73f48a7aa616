/* Stand-in for the Baidu Map SDK's DetailSearchResult: reads the answer's status. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情检索结果
 */
public class DetailSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
