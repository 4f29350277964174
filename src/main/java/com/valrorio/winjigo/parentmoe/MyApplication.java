package com.valrorio.winjigo.parentmoe;

import android.app.Application;

import com.valrorio.winjigo.parentmoe.domain.models.Configurations;
import com.valrorio.winjigo.parentmoe.utils.PreferencesManager;

public class MyApplication extends Application
{
    private static MyApplication sInstance;

    private final Configurations configurations = new Configurations();

    public static MyApplication getInstance()
    {
        return sInstance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        sInstance = this;
        PreferencesManager.initializeInstance(this);
    }

    /**
     * Filled by the configuration service of the larger app; every flag is false until then.
     */
    public Configurations getConfigurations()
    {
        return configurations;
    }
}
