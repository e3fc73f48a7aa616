/*
 * Keeps a local SQLite store with two tables: a login history keyed by user name with its save
 * time, and a key/value table. Every public method goes through db(), which builds the open helper
 * on first use and returns a writable database. Writes use replace-on-conflict, so saving an
 * existing key overwrites its row instead of failing.
 */
package com.welbedex.shinephone.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbedex.shinephone.activity.ShineApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 本地数据库: 登录历史 (login), 以及当前服务器, 电站, 时间 (value)
 */
public class SqliteUtil {

    /**
     * The helper is cached together with the application instance it was built for; db() rebuilds
     * it when ShineApplication.getInstance() returns a different instance.
     */
    private static SQLiteOpenHelper helper;
    private static ShineApplication helperApp;

    private static SQLiteDatabase db() {
        ShineApplication app = ShineApplication.getInstance();
        if (helper == null || helperApp != app) {
            helperApp = app;
            helper = new SQLiteOpenHelper(app, "shinephone.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE login (name TEXT PRIMARY KEY, pwd TEXT, time INTEGER)");
                    db.execSQL("CREATE TABLE value (key TEXT PRIMARY KEY, value TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * 保存登录账号, 最近的排在前面
     */
    public static void login(String name, String pwd) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("pwd", pwd);
        values.put("time", System.currentTimeMillis());
        // Name is the primary key, so logging in again with a saved name replaces the old row with
        // a new time, which moves that account to the front of inquiryloginAll.
        db().insertWithOnConflict("login", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return 全部登录账号: 用户名 -> 密码, 最近的在前
     */
    public static Map<String, String> inquiryloginAll() {
        Map<String, String> map = new LinkedHashMap<>();
        // Newest time comes first, and rows saved within the same millisecond fall back to rowid
        // order; the LinkedHashMap keeps that order for callers.
        try (Cursor c = db().rawQuery("SELECT name, pwd FROM login ORDER BY time DESC, rowid DESC", null)) {
            while (c.moveToNext()) {
                map.put(c.getString(0), c.getString(1));
            }
        }
        return map;
    }

    /**
     * @return 最近一次登录: "name", "pwd"; 没有时为空
     */
    public static Map<String, Object> inquirylogin() {
        Map<String, Object> map = new HashMap<>();
        // Only the first entry, the most recent, is copied; with no saved logins the map stays
        // empty.
        for (Map.Entry<String, String> e : inquiryloginAll().entrySet()) {
            map.put("name", e.getKey());
            map.put("pwd", e.getValue());
            break;
        }
        return map;
    }

    public static void url(String url) {
        put("url", url);
    }

    public static void plant(String plant) {
        put("plant", plant);
    }

    public static void time(String time) {
        put("time", time);
    }

    private static void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        db().insertWithOnConflict("value", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
