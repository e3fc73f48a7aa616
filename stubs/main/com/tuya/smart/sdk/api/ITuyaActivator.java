/* Stand-in for the Tuya SDK's pairing run (see com.tuya.smart.sdk.TuyaActivator). */
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();
}
