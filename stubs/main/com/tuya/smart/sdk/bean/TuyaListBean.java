/* Stand-in for the Tuya SDK's device list event (see ITuyaListChangedListener); the app reads none of it. */
package com.tuya.smart.sdk.bean;

public class TuyaListBean {
}
