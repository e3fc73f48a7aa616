/*
 * Sends a plant's edited fields to the server as a multipart form with an optional picture and
 * reports the outcome through a Handler. The form is built inside the background call, so a bad
 * image path, a network failure or a non-200 status all arrive as message 1, the same as a reply
 * without msg.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.welbedex.shinephone.bean.Powerdata;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 修改电站 (multipart, 图片 image1): 应答 msg 为状态码, handler 收到 0 (obj 状态码) 或 1 (失败)
 */
public class UpdateplantUtil {

    public static void updateplant(Context context, Powerdata data, Handler handler) {
        Mydialog.Show(context);
        // Insertion order here is the field order in the form.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("plantId", data.getId());
        params.put("plantName", data.getPlantName());
        params.put("createDateText", data.getCreateData());
        params.put("designCompany", data.getDesignCompany());
        params.put("nominalPower", data.getNormalPower());
        params.put("country", data.getCountry());
        params.put("city", data.getCity());
        params.put("timezone", data.getTimeZone());
        params.put("plant_lng", data.getPlant_lng());
        params.put("plant_lat", data.getPlant_lat());
        params.put("formulaMoney", data.getFormulaMoney());
        params.put("formulaMoneyUnitId", data.getFormulaMoneyUnit());
        params.put("formulaCoal", data.getFormulaCoal());
        params.put("formulaCo2", data.getFormulaCo2());
        params.put("formulaSo2", data.getFormulaSo2());
        String image = data.getImage1();
        // The boundary is built from the current millisecond count and shared by the body and the
        // Content-Type header. It must not appear inside any part.
        String boundary = "----" + System.currentTimeMillis();
        PostUtil.async(() -> PostUtil.request("POST", new Urlsutil().updatePlant, multipart(boundary, params, image),
                "multipart/form-data; boundary=" + boundary, PostUtil.TIMEOUT), new PostUtil.postListener() {
            // Params is left empty because the fields were gathered above.
            @Override
            public void Params(Map<String, String> p) {
            }

            @Override
            public void success(String json) {
                try {
                    // sendToTarget queues the message on the handler's looper, so handling runs on
                    // that thread.
                    handler.obtainMessage(0, new JSONObject(json).getString("msg")).sendToTarget();
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void LoginError(String error) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    private static byte[] multipart(String boundary, Map<String, String> params, String image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                    + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
        }
        // A null or empty image path leaves out the image1 part. When present, its Content-Type is
        // image/jpeg whatever the file holds.
        if (!TextUtils.isEmpty(image)) {
            File file = new File(image);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image1\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
