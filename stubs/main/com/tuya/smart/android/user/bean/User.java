/* Stand-in for the Tuya SDK's signed-in user (see com.tuya.smart.sdk.TuyaUser); the app reads none of it. */
package com.tuya.smart.android.user.bean;

public class User {
}
