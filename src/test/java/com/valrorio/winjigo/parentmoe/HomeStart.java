/*
 * Runs one Robolectric launch of HomeActivity that is configured from system properties, and
 * prints what a user would see instead of asserting. Member.parentDetails and the shared
 * Configurations are filled before the activity is built. The main looper is then idled, so work
 * queued during setup has run before the toolbar, the tabs, any opened screen and the drawn window
 * are read.
 */
package com.valrorio.winjigo.parentmoe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.valrorio.winjigo.parentmoe.domain.models.Configurations;
import com.valrorio.winjigo.parentmoe.domain.models.details.ParentDetails;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does: stands in for sign-in and the configuration service with the
 * system properties language, offering, spaces, chat, newsfeed (true unless given false) and, for a
 * tapped notification, redirectionURL; then prints the home screen and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStart
{
    @Test
    public void start() throws Exception
    {
        ParentDetails parentDetails = new ParentDetails();
        parentDetails.settings.prefferedLanguage = System.getProperty("language", "en");
        parentDetails.settings.offeringName = System.getProperty("offering", "K12");
        parentDetails.isSpacesEnabled = flag("spaces");
        parentDetails.isEnableChatBetweenTeacherAndParent = flag("chat");
        Member.parentDetails = parentDetails;
        Configurations configurations = MyApplication.getInstance().getConfigurations();
        // A single newsfeed property drives all three notification switches.
        configurations.isNotificationEnabled = flag("newsfeed");
        configurations.isInAppNotificationEnabled = flag("newsfeed");
        configurations.isAnnouncementEnabled = flag("newsfeed");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        if (System.getProperty("redirectionURL") != null)
        {
            // These are the extras a notification tap delivers; without a redirectionURL the
            // launch is a plain start.
            intent.putExtra("FCM", "notification").putExtra("redirectionURL", System.getProperty("redirectionURL"));
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Runs the tasks that setup posted to the main thread, so tabs and any redirect exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
            // Each title is read from its tab's custom view, and the separator goes before every
            // title except the first.
            titles.append(i == 0 ? "" : " | ").append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textViewTabTitle)).getText());
        }
        System.out.println("Tabs: " + titles);
        System.out.println("Selected tab: " + tabs.getSelectedTabPosition());
        // Only the first started activity is reported; it is the notification's target screen when
        // one was opened.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("Opened screen: " + (opened == null ? "none" : opened.getComponent().getShortClassName() + " " + opened.getExtras()));

        View decor = activity.getWindow().getDecorView();
        // Draws the whole window into a bitmap the size of the decor view; the NATIVE graphics
        // mode makes the pixels real.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png))
        {
            // The quality value of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static boolean flag(String name)
    {
        // Any value other than the exact string "false", including an unset property, counts as
        // on, so "False" is on.
        return !"false".equals(System.getProperty(name));
    }
}
