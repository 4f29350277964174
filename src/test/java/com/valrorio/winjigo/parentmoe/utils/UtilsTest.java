/*
 * Checks three utilities against the app's Robolectric resources. The first is the
 * `PreferencesManager` singleton, for storing, defaulting, removing and clearing typed values. The
 * second is `ResourcesUtils`, whose strings vary with the offering name held in the static
 * `Member.parentDetails`. The third is `ColorPalette`, which maps attendance indexes to colors and
 * scales alpha.
 */
package com.valrorio.winjigo.parentmoe.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.valrorio.winjigo.parentmoe.Member;
import com.valrorio.winjigo.parentmoe.R;
import com.valrorio.winjigo.parentmoe.domain.models.details.ParentDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest
{
    /**
     * Under Robolectric the application is created before each test, so the preferences singleton
     * and resources are usable here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferences()
    {
        PreferencesManager preferences = PreferencesManager.getInstance();
        // The singleton is shared across tests, so it is cleared first to drop keys from earlier
        // runs.
        preferences.clear();
        preferences.put("s", "text");
        preferences.put("b", true);
        preferences.put("i", 7);
        preferences.put("l", 8L);
        assertEquals("text", preferences.getString("s"));
        assertTrue(preferences.getBoolean("b"));
        assertEquals(7, preferences.getInt("i"));
        assertEquals(8L, preferences.getLong("l"));

        // Absent keys default to null for strings, false for booleans and -1 for ints and longs,
        // unless a default is passed.
        assertNull(preferences.getString("absent"));
        assertEquals("default", preferences.getString("absent", "default"));
        assertFalse(preferences.getBoolean("absent"));
        assertEquals(-1, preferences.getInt("absent"));
        assertEquals(-1L, preferences.getLong("absent"));

        preferences.remove("s");
        assertFalse(preferences.has("s"));
        assertTrue(preferences.has("b"));
        // `clear` reports success with true and removes every remaining key, including "b".
        assertTrue(preferences.clear());
        assertFalse(preferences.has("b"));
    }

    private static void offering(String offeringName)
    {
        // A fresh `ParentDetails` replaces the static value each time; its `settings` object is
        // expected to exist already.
        Member.parentDetails = new ParentDetails();
        Member.parentDetails.settings.offeringName = offeringName;
    }

    @Test
    public void stringsFollowTheOffering()
    {
        // With no parent details, the neutral text is returned.
        Member.parentDetails = null;
        assertEquals("Follow your children here.", ResourcesUtils.getString(context, R.string.guide_children_text));

        String[][] variants = {{"K12", "Follow your children's classes, plans and badges here."},
                {"HigherEducation", "Follow your children's courses and grades here."},
                {"Corporate", "Follow your learners' training here."},
                {"Offering1", "Follow your learners' programmes here."},
                {"Unknown", "Follow your children's classes, plans and badges here."}};
        for (String[] variant : variants)
        {
            offering(variant[0]);
            assertEquals(variant[1], ResourcesUtils.getString(context, R.string.guide_children_text));
            // Looking the string up by its resource name must give the same variant as looking it
            // up by id.
            assertEquals(variant[1], ResourcesUtils.getStringByStringKey(context, "guide_children_text"));
        }
        // Both lookups resolve msg_exit to an empty string.
        assertEquals("", ResourcesUtils.getString(context, R.string.msg_exit));
        assertEquals("", ResourcesUtils.getStringByStringKey(context, "msg_exit"));
    }

    @Test
    public void colorPalette()
    {
        assertEquals(context.getColor(R.color.attendance_status_color_44), ColorPalette.getColor(context, 44));
        // Index 44 has its own color, while 45 and -1 both fall back to color 0.
        assertEquals(context.getColor(R.color.attendance_status_color_0), ColorPalette.getColor(context, 45));
        assertEquals(context.getColor(R.color.attendance_status_color_0), ColorPalette.getColor(context, -1));
        // Alpha 0.5 gives 255 × 0.5 = 127.5, expected as 128, with the RGB channels unchanged; a
        // factor of 0 gives alpha 0.
        assertEquals(Color.argb(128, 10, 20, 30), ColorPalette.adjustAlpha(Color.rgb(10, 20, 30), 0.5f));
        assertEquals(Color.argb(0, 10, 20, 30), ColorPalette.adjustAlpha(Color.rgb(10, 20, 30), 0f));
    }
}
