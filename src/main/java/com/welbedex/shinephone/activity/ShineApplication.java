/*
 * Application that keeps a list of live activities through lifecycle callbacks, adding each on
 * create and removing it on destroy. exit() uses that list to finish them all. It also exposes
 * itself through a static instance and starts the Tuya SDK when the app starts.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用: 记录打开的界面, exit() 时全部关闭
 */
public class ShineApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; null before the application object is created.
     */
    private static ShineApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ShineApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        TuyaSdk.init(this);
    }

    public void exit() {
        // Loops over a copy, so removals from the list while activities finish cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once, because onActivityDestroyed for each finished activity arrives later.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
