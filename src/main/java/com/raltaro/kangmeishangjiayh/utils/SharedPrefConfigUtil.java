/*
 * Wraps the private "config" preferences with one shared editor. Puts pile up in that editor,
 * reads see only committed values, and commit writes every pending change synchronously.
 */
package com.raltaro.kangmeishangjiayh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置：put之后commit才写入
 */
public class SharedPrefConfigUtil {

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    public SharedPrefConfigUtil(Context context) {
        mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mEditor.putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
    }

    public void commit() {
        // Blocks until the file is written; the returned success flag is dropped.
        mEditor.commit();
    }
}
