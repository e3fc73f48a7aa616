/* Stand-in for the Tuya SDK's network status event; the app reads none of it. */
package com.tuya.smart.android.base.event;

public class NetWorkStatusEventModel {
}
