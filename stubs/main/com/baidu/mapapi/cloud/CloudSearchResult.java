/* Stand-in for the Baidu Map SDK's CloudSearchResult: reads the answer's status. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云检索结果
 */
public class CloudSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
