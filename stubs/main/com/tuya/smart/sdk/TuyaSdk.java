/*
 * Stand-in for the Tuya SDK's entry (the vendor's device cloud, not rebuilt here; see TuyaUser):
 * init keeps the application; getEventBus keeps the subscribers of the SDK's network events.
 */
package com.tuya.smart.sdk;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

public class TuyaSdk {

    public static class EventBus {
        final Set<Object> subscribers = new LinkedHashSet<>();

        public void register(Object subscriber) {
            subscribers.add(subscriber);
        }

        public void unregister(Object subscriber) {
            subscribers.remove(subscriber);
        }
    }

    private static Application application;
    private static final EventBus BUS = new EventBus();

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return BUS;
    }
}
