package com.welbedex.shinephone;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.talneza.shinephone";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String TINKER_ID = "ShinePhone56";
    public static final int VERSION_CODE = 52;
    public static final String VERSION_NAME = "4.50";
    public static final String MESSAGE = "I am the base apk";
    public static final boolean DEBUG = false;
    public static final String PLATFORM = "all";

}
