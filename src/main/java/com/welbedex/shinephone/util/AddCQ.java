/*
 * Builds a multipart/form-data body from a parameter map and sends it through PostUtil's pool,
 * reporting to a GetListener through GetUtil.adapt. The body is built inside the background call,
 * so a file that cannot be read ends up in listener.error rather than being thrown to the caller.
 */
package com.welbedex.shinephone.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 表单上传 (multipart/form-data): file1, file2 路径非空时上传该文件; 后台线程执行, 主线程回调
 */
public class AddCQ {

    public static void postUp(String url, Map<String, Object> params, GetUtil.GetListener listener) {
        String boundary = "----AddCQ" + System.currentTimeMillis();
        PostUtil.async(() -> PostUtil.request("POST", url, multipart(params, boundary),
                "multipart/form-data; boundary=" + boundary, PostUtil.TIMEOUT), GetUtil.adapt(listener));
    }

    private static byte[] multipart(Map<String, Object> params, String boundary) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            // Null values are dropped, and for file1 and file2 an empty path also drops the part;
            // e.g. {name:"a", file1:""} yields one text part and then the closing boundary.
            if (value == null) continue;
            boolean isFile = key.equals("file1") || key.equals("file2");
            if (isFile && String.valueOf(value).isEmpty()) continue;
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"";
            if (isFile) {
                File file = new File(String.valueOf(value));
                out.write((head + "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            } else {
                // Non-file values are written as their toString text.
                out.write((head + "\r\n\r\n" + value).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
