package com.valrorio.winjigo.parentmoe.presention.ui.activities;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valrorio.winjigo.parentmoe.utils.PreferencesManager;
import com.valrorio.winjigo.parentmoe.utils.help.GuideUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Base of the app's screens: receives EventBus events while started and runs the user guide.
 */
public abstract class BaseActivity extends AppCompatActivity
{
    private static final String KEY_USER_GUIDE_SEEN = "KEY_USER_GUIDE_SEEN";

    /**
     * Values the guide reads, filled by the screen before it starts the guide.
     */
    protected HashMap<String, Object> bundle = new HashMap<>();

    protected abstract View getSnackBarAnchorView();

    @Override
    protected void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    protected void startUserGuide(long beforeShowDelay)
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                GuideUtils.getCurrentUtils().startSequence(BaseActivity.this, bundle);
            }
        }, beforeShowDelay);
    }

    /**
     * Starts the guide the first time a screen is shown and records that it was seen. The delay
     * lets the screen's first layout pass first: a pager's first layout scrolls it, which ends a
     * running guide.
     */
    protected void checkViewUserGuide()
    {
        if (!PreferencesManager.getInstance().getBoolean(KEY_USER_GUIDE_SEEN))
        {
            PreferencesManager.getInstance().put(KEY_USER_GUIDE_SEEN, true);
            startUserGuide(500);
        }
    }

    protected boolean canShowUrgentAnnouncements()
    {
        return true;
    }
}
