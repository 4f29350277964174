package com.valrorio.winjigo.parentmoe.utils;

import org.junit.Test;

/**
 * Outside Robolectric, where the app has not initialized the preferences.
 */
public class PreferencesManagerInitTest
{
    @Test(expected = IllegalStateException.class)
    public void getInstanceBeforeInitializeInstanceThrows()
    {
        PreferencesManager.getInstance();
    }
}
