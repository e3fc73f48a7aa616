/*
 * Fixed groups of Android manifest permission names, one array each for location (fine and
 * coarse), camera, and external storage (read and write).
 */
package com.welbedex.shinephone.util.v2;

import android.Manifest;

/**
 * 权限组
 */
public class PermissionCodeUtil {
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
