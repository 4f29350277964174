/*
 * Tests how notification redirection URLs are turned into started screens, running the router
 * under Robolectric. Each case builds a URL from a fixed base, a path naming the notification type
 * and query parameters. The `route` helper hands the URL to `NotifictionRouter.navigate` from a
 * fresh activity and captures the intent that the router starts. The tests then check which screen
 * the intent targets and which extras it carries. Unknown types, missing parameters, unparseable
 * dates and a null URL must start nothing, so `route` returns null for them.
 */
package com.valrorio.winjigo.parentmoe.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valrorio.winjigo.parentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigo.parentmoe.domain.models.spaces.ResourcesFolder;
import com.valrorio.winjigo.parentmoe.domain.models.unitsessionsandactivities.Session;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.CalendarEventsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.CourseDetailsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.MaterialsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.PostCommentsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.SpaceMaterialsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotifictionRouterTest
{
    /**
     * Only the path and query after this base change between cases.
     */
    private static final String BASE = "https://school.example/";

    /**
     * Routes the URL from an activity and returns the screen it starts, after checking that the
     * manifest declares that screen and that it opens.
     */
    private static Intent route(String url) throws Exception
    {
        // A new activity on each call means `getNextStartedActivity` sees only the intent from
        // this navigation.
        Activity activity = Robolectric.setupActivity(Activity.class);
        NotificationItem notificationItem = new NotificationItem();
        notificationItem.setAppsRedirectionURL(url);
        NotifictionRouter.navigate(notificationItem, activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null intent means the router started nothing; it is returned unchanged so the negative
        // tests can assert on it.
        if (intent != null)
        {
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            // The target is rebuilt as an `Activity` subclass so it can be launched with the
            // captured intent and its extras.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intent).setup();
        }
        return intent;
    }

    private static void assertOpens(Class<?> screen, Intent intent)
    {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception
    {
        Intent course = route(BASE + "courseDetails?roundId=7&studentId=3");
        assertOpens(CourseDetailsActivity.class, course);
        // The getter's default of 0 cannot be mistaken for the expected values. Here roundId=7
        // must come back as the course id and studentId=3 as the student id.
        assertEquals(7, course.getIntExtra(ConstantsKeys.COURSE_ID_KEY, 0));
        assertEquals(3, course.getIntExtra(ConstantsKeys.STUDENT_ID_KEY, 0));

        Intent plan = route(BASE + "plan?roundId=7&studentId=3");
        assertOpens(GenericActivity.class, plan);
        assertEquals(ConstantsKeys.PLAN_FRAGMENT, plan.getStringExtra(ConstantsKeys.GENERIC_ACTIVITY));
        // The generic plan screen is expected to carry the fixed group name "Notifications".
        assertEquals("Notifications", plan.getStringExtra(ConstantsKeys.COURSE_GROUP_NAME));

        Intent badges = route(BASE + "badges?roundId=7&studentId=3");
        assertEquals(ConstantsKeys.BADGES_FRAGMENT, badges.getStringExtra(ConstantsKeys.GENERIC_ACTIVITY));
        assertEquals(3, badges.getIntExtra(ConstantsKeys.STUDENT_ID_KEY, 0));

        Intent materials = route(BASE + "materials?roundId=7&sessionId=s1&studentId=3");
        assertOpens(MaterialsActivity.class, materials);
        // The session id from the query is expected inside a serialized `Session`, not as a plain
        // string extra.
        assertEquals("s1", ((Session) materials.getSerializableExtra(ConstantsKeys.SESSION_KEY)).id);
        assertEquals(3, materials.getIntExtra(ConstantsKeys.STUDENT_ID_KEY, 0));
        // Without a studentId, materials still opens, but the student id extra must be -1, not the
        // getter's default of 0. So the router sets -1 explicitly.
        assertEquals(-1, route(BASE + "materials?roundId=7&sessionId=s1").getIntExtra(ConstantsKeys.STUDENT_ID_KEY, 0));

        Intent wall = route(BASE + "spaceWall?spaceId=s4");
        assertEquals(ConstantsKeys.SPACE_WALL_FRAGMENT, wall.getStringExtra(ConstantsKeys.GENERIC_ACTIVITY));
        // A wall reached from a notification is expected to open with the member flag set to true.
        assertTrue(wall.getBooleanExtra(ConstantsKeys.SPACE_IS_MEMBER, false));

        Intent comments = route(BASE + "spacePostComments?spaceId=s4&postId=p9");
        assertOpens(PostCommentsActivity.class, comments);
        assertEquals("p9", comments.getStringExtra(ConstantsKeys.POST_ID_KEY));

        // The folder name is percent-encoded in the URL and must arrive decoded, as "Term 1
        // notes".
        Intent folder = route(BASE + "space-materials?spaceId=s4&folderId=f2&folderName=Term%201%20notes");
        assertOpens(SpaceMaterialsActivity.class, folder);
        ResourcesFolder resourcesFolder = (ResourcesFolder) folder.getSerializableExtra(ConstantsKeys.SPACE_FOLDER);
        assertEquals("f2", resourcesFolder.folderId);
        assertEquals("Term 1 notes", resourcesFolder.folderName);

        Intent events = route(BASE + "space-events?spaceId=s4");
        assertEquals(ConstantsKeys.SPACE_EVENTS_FRAGMENT, events.getStringExtra(ConstantsKeys.GENERIC_ACTIVITY));
        assertEquals("Events", events.getStringExtra(ConstantsKeys.GENERIC_TITLE));
    }

    @Test
    public void calendarShowsTheGmtStartOnTheLocalDay() throws Exception
    {
        TimeZone timeZone = TimeZone.getDefault();
        // The local day depends on the default zone. At GMT+04:00, the 11:30 PM GMT start on 15
        // March becomes 03:30 on 16 March.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+04:00"));
        try
        {
            // The startDate is percent-encoded and decodes to "03/15/2026 11:30:00 PM".
            Intent calendar = route(BASE + "calendar?eventId=e9&startDate=03%2F15%2F2026%2011%3A30%3A00%20PM");
            assertOpens(CalendarEventsActivity.class, calendar);
            assertEquals("e9", calendar.getStringExtra("EVENT_ID"));
            assertEquals(16, calendar.getIntExtra("DAY", 0));
            // March is expected as 3, so the month extra is one-based.
            assertEquals(3, calendar.getIntExtra("MONTH", 0));
            assertEquals(2026, calendar.getIntExtra("YEAR", 0));
        }
        finally
        {
            // Restoring the zone keeps the shifted default from leaking into other tests in the
            // same JVM.
            TimeZone.setDefault(timeZone);
        }
    }

    @Test
    public void unknownTypesMissingIdsAndBadDatesOpenNothing() throws Exception
    {
        // Case by case: "grades" is not a known type; courseDetails lacks a studentId; materials
        // lacks a roundId; space-materials lacks a folderName; the date cannot be parsed; the URL
        // is null.
        assertNull(route(BASE + "grades?roundId=7&studentId=3"));
        assertNull(route(BASE + "courseDetails?roundId=7"));
        assertNull(route(BASE + "materials?studentId=3&sessionId=s1"));
        assertNull(route(BASE + "space-materials?spaceId=s4&folderId=f2"));
        assertNull(route(BASE + "calendar?eventId=e9&startDate=tomorrow"));
        assertNull(route(null));
    }
}
