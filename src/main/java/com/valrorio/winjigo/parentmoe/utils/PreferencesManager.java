/*
 * Process-wide singleton around one private SharedPreferences file, storing string, boolean, int
 * and long values by key. initializeInstance must run before getInstance, which throws
 * IllegalStateException otherwise. Once an instance exists, later initialize calls are ignored.
 * Writes and removals use apply, which returns at once, while clear uses commit and reports
 * success.
 */
package com.valrorio.winjigo.parentmoe.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager
{
    private static PreferencesManager sInstance;

    private static final String PREF_NAME = "com.valrorio.winjigo.parent_moe_uae_private.pref";
    private final SharedPreferences mPref;

    private PreferencesManager(Context context)
    {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void initializeInstance(Context context)
    {
        // Only the first call's context is used, and later contexts are ignored.
        if (sInstance == null)
        {
            sInstance = new PreferencesManager(context);
        }
    }

    public static synchronized PreferencesManager getInstance()
    {
        if (sInstance == null)
        {
            throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    /**
     * apply updates the in-memory values immediately and writes to disk in the background, so a
     * read right after this sees the new value.
     */
    public void put(String key, String value)
    {
        mPref.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value)
    {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value)
    {
        mPref.edit().putInt(key, value).apply();
    }

    public void put(String key, long value)
    {
        mPref.edit().putLong(key, value).apply();
    }

    public String getString(String key)
    {
        return mPref.getString(key, null);
    }

    public String getString(String key,String def)
    {
        return mPref.getString(key, def);
    }

    public boolean getBoolean(String key)
    {
        return mPref.getBoolean(key, false);
    }

    /**
     * A missing key returns -1, the same as a stored -1. Use has to tell the two apart, and the
     * same holds for getLong.
     */
    public int getInt(String key)
    {
        return mPref.getInt(key, -1);
    }

    public long getLong(String key)
    {
        return mPref.getLong(key, -1);
    }

    public void remove(String key)
    {
        mPref.edit().remove(key).apply();
    }

    public boolean has(String key)
    {
        return mPref.contains(key);
    }

    /**
     * commit writes synchronously and returns true only when the cleared state reached storage.
     */
    public boolean clear()
    {
        return mPref.edit().clear().commit();
    }
}
