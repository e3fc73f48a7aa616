/*
 * Turns a Uri into a file path: file Uris give their path directly, and other Uris are looked up
 * in the media DATA column.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由 Uri 取文件路径
 */
public class ImagePathUtil {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the cursor is null, has no rows, or the query throws.
        return null;
    }
}
