/* Stand-in for the Baidu Map SDK's CloudRgcResult: reads the answer's status. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云逆地理编码结果
 */
public class CloudRgcResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
