/*
 * Holds the app's single custom permission name as a string constant.
 */
package com.welbedex.shinephone;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.talneza.shinephone.permission.JPUSH_MESSAGE";
    }
}
