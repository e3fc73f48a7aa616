/* Stand-in for the JPush push service SDK (not served by any registry): there is no push here, init only. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
