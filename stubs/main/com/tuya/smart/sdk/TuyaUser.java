/*
 * Stand-in for the Tuya SDK's TuyaUser (the vendor's device cloud and sign-in, not rebuilt here):
 * an in-memory cloud. Its accounts (addAccount, or registerAccountWithUid) and their devices
 * (addDevice) come only from a test's own calls; login checks them. The device instance lists the
 * signed-in account's devices and their data points, and tells its listeners of the list on
 * registration and whenever it changes. With no network, login and logout fail. Callbacks come on
 * the main thread, as the SDK's do.
 */
package com.tuya.smart.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuyaUser {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, List<DeviceBean>> devices = new HashMap<>();
    private static final List<ITuyaListChangedListener> listeners = new ArrayList<>();
    private static String current;
    private static final UserInstance USER = new UserInstance();
    private static final DeviceInstance DEVICE = new DeviceInstance();

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static DeviceInstance getDeviceInstance() {
        return DEVICE;
    }

    /** Empties the cloud and signs out (a test's call). */
    public static void reset() {
        passwords.clear();
        devices.clear();
        listeners.clear();
        current = null;
        TuyaActivator.setWaiting(null, null, null);
    }

    /** Makes an account, without devices (a test's call). */
    public static void addAccount(String countryCode, String uid, String password) {
        passwords.put(countryCode + "-" + uid, password);
        devices.put(countryCode + "-" + uid, new ArrayList<>());
    }

    /** Gives an account a device with these data points (a test's call). */
    public static DeviceBean addDevice(String countryCode, String uid, String devId, String name, Map<String, Object> dps) {
        DeviceBean dev = new DeviceBean(devId, name, dps);
        devices.get(countryCode + "-" + uid).add(dev);
        if ((countryCode + "-" + uid).equals(current)) changed();
        return dev;
    }

    /** The signed-in account's "countryCode-uid", or null. */
    public static String current() {
        return current;
    }

    static void bind(DeviceBean dev) {
        devices.get(current).add(dev);
        changed();
    }

    private static void changed() {
        for (ITuyaListChangedListener listener : new ArrayList<>(listeners)) report(listener);
    }

    private static void report(ITuyaListChangedListener listener) {
        MAIN.post(() -> {
            if (listeners.contains(listener)) listener.onDeviceChanged(new TuyaListBean());
        });
    }

    private static boolean online() {
        return NetworkUtil.isNetworkAvailable(TuyaSdk.getApplication());
    }

    public static class UserInstance {

        public boolean isLogin() {
            return current != null;
        }

        public void loginWithUid(String countryCode, String uid, String passwd, ILoginCallback callback) {
            String key = countryCode + "-" + uid;
            boolean ok = passwords.containsKey(key) && passwords.get(key).equals(passwd);
            if (!online()) {
                MAIN.post(() -> callback.onError("NETWORK_ERROR", "No network"));
                return;
            }
            if (ok) {
                current = key;
                changed();
            }
            MAIN.post(() -> {
                if (ok) callback.onSuccess(new User());
                else callback.onError("USER_PASSWD_WRONG", "Wrong account or password");
            });
        }

        public void registerAccountWithUid(String countryCode, String uid, String passwd, IRegisterCallback callback) {
            boolean exists = passwords.containsKey(countryCode + "-" + uid);
            if (!exists) addAccount(countryCode, uid, passwd);
            MAIN.post(() -> {
                if (exists) callback.onError("USER_NAME_IS_EXIST", "The account already exists");
                else callback.onSuccess(new User());
            });
        }

        public void resetUidPassword(String countryCode, String uid, String passwd, IResetPasswordCallback callback) {
            String key = countryCode + "-" + uid;
            boolean exists = passwords.containsKey(key);
            if (exists) passwords.put(key, passwd);
            MAIN.post(() -> {
                if (exists) callback.onSuccess();
                else callback.onError("USER_NOT_EXIST", "No such account");
            });
        }

        public void logout(ILogoutCallback callback) {
            if (!online()) {
                MAIN.post(() -> callback.onError("NETWORK_ERROR", "No network"));
                return;
            }
            current = null;
            MAIN.post(callback::onSuccess);
        }
    }

    public static class DeviceInstance {

        /** The signed-in account's devices (empty when signed out). */
        public List<DeviceBean> getDevList() {
            return current == null ? new ArrayList<>() : new ArrayList<>(devices.get(current));
        }

        public DeviceBean getDev(String devId) {
            for (DeviceBean dev : getDevList()) {
                if (dev.getDevId().equals(devId)) return dev;
            }
            return null;
        }

        public Object getDp(String devId, String dpId) {
            DeviceBean dev = getDev(devId);
            return dev == null ? null : dev.getDps().get(dpId);
        }

        public void registerTuyaListChangedListener(ITuyaListChangedListener listener) {
            listeners.add(listener);
            if (current != null) report(listener);
        }

        public void unRegisterTuyaListChangedListener(ITuyaListChangedListener listener) {
            listeners.remove(listener);
        }

        /** Drops the listeners (the SDK's device service ends). */
        public void onDestroy() {
            listeners.clear();
        }
    }
}
