/*
 * Key-value storage that uses MMKV when the application reports it initialized, and a private
 * SharedPreferences file otherwise. The choice is made once in the constructor and never changes,
 * so exactly one of mmkv and prefs is non-null and every method branches on useMmkv. The two
 * backends do not share data, so values written to one are not visible in the other. String lists
 * are stored as JSON array text through the string methods.
 */
package com.evlavia.internetaccess.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Storage {

    public final boolean useMmkv;
    public final MMKV mmkv;
    public final SharedPreferences prefs;

    public Storage(Context context) {
        // The cast requires the application object to be a MainApplication; any other type throws
        // ClassCastException here.
        MainApplication app = (MainApplication) context.getApplicationContext();
        useMmkv = app.isMmkvInitialized();

        if (useMmkv) {
            mmkv = MMKV.defaultMMKV();
            prefs = null;
        } else {
            mmkv = null;
            prefs = context.getSharedPreferences(context.getString(R.string.storage_name), Context.MODE_PRIVATE);
        }
    }

    /**
     * On the SharedPreferences side, apply() writes asynchronously, so this call returns before
     * the data reaches disk.
     */
    public void putString2(String key, String value) {
        if (useMmkv)
            mmkv.encode(key, value);
        else
            prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return useMmkv ? mmkv.decodeString(key, defaultValue) : prefs.getString(key, defaultValue);
    }

    public void putInt2(String key, int value) {
        if (useMmkv)
            mmkv.encode(key, value);
        else
            prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return useMmkv ? mmkv.decodeInt(key, defaultValue) : prefs.getInt(key, defaultValue);
    }

    public void putFloat2(String key, float value) {
        if (useMmkv)
            mmkv.encode(key, value);
        else
            prefs.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return useMmkv ? mmkv.decodeFloat(key, defaultValue) : prefs.getFloat(key, defaultValue);
    }

    public void putBoolean2(String key, boolean value) {
        if (useMmkv)
            mmkv.encode(key, value);
        else
            prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return useMmkv ? mmkv.decodeBool(key, defaultValue) : prefs.getBoolean(key, defaultValue);
    }

    /**
     * For example, the list [a, b] is stored as the text ["a","b"]. A null list throws when the
     * loop starts.
     */
    public void putStringList(String key, List<String> list) {
        JSONArray jsonArray = new JSONArray();
        for(String s : list) {
            jsonArray.put(s);
        }
        putString2(key, jsonArray.toString());
    }

    /**
     * A missing key reads as "[]". Text that cannot be parsed gives an empty list. An element that
     * fails conversion stops the loop, and the elements read so far are returned, so the result is
     * never null.
     */
    public ArrayList<String> getStringList(String key) {
        String jsonString = getString(key, "[]");
        ArrayList<String> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) list.add(jsonArray.getString(i));
        } catch (JSONException e) {
            // ignore
        }
        return list;
    }

    public void remove2(String key) {
        if (useMmkv)
            mmkv.removeValueForKey(key);
        else
            prefs.edit().remove(key).apply();
    }

    /**
     * With MMKV this clears the entire default instance, not only the keys this class wrote.
     */
    public void clear2() {
        if (useMmkv)
            mmkv.clearAll();
        else
            prefs.edit().clear().apply();
    }
}
