package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import bom.game.tools.App;

/**
 * Stand-in for Tencent MMKV (its native library cannot load on a JVM): each MMKV id is one
 * SharedPreferences file of App.context, the default one named "mmkv.default".
 */
public class MMKV {
    private final SharedPreferences prefs;

    private MMKV(String mmapID) {
        prefs = App.context.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    /**
     * Real MMKV throws IllegalStateException here unless MMKV.initialize was called first; this
     * stub needs no initialize, only a set App.context.
     */
    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public int decodeInt(String key) {
        return prefs.getInt(key, 0);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
