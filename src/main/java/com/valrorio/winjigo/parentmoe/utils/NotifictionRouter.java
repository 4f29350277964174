/*
 * Turns a NotificationItem into a screen launch. navigate reads the item's redirection type
 * string, checks that the ids that screen needs are non-null, turns numeric ids into ints with
 * Integer.parseInt, and passes them to one navigateTo helper. Each helper builds an Intent with
 * ConstantsKeys extras and starts it straight away from the given Context. A null redirection
 * type, an unknown type or a missing id starts nothing. The calendar branch converts a GMT
 * timestamp into local month, day and year before launching.
 */
package com.valrorio.winjigo.parentmoe.utils;

import android.content.Context;
import android.content.Intent;

import com.valrorio.winjigo.parentmoe.R;
import com.valrorio.winjigo.parentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigo.parentmoe.domain.models.spaces.ResourcesFolder;
import com.valrorio.winjigo.parentmoe.domain.models.unitsessionsandactivities.Session;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.CalendarEventsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.CourseDetailsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.GenericActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.MaterialsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.PostCommentsActivity;
import com.valrorio.winjigo.parentmoe.presention.ui.activities.SpaceMaterialsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class NotifictionRouter
{


    /**
     * Course and student ids travel as int extras, so the receiving screen must read them with int
     * getters under the same keys.
     */
    public static void navigateToCourseDetails(Context context, int courseId, int studentId)
    {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        intent.putExtra(ConstantsKeys.STUDENT_ID_KEY, studentId);
        // The Intent carries no new-task flag, so the context passed in is expected to be an
        // Activity context for startActivity to launch it.
        context.startActivity(intent);

    }

    /**
     * Opens GenericActivity with PLAN_FRAGMENT selected. The notifications tab title is passed
     * under COURSE_GROUP_NAME, not under GENERIC_TITLE.
     */
    public static void navigateToPlan(Context context, int courseId, int studentId)
    {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        intent.putExtra(ConstantsKeys.STUDENT_ID_KEY, studentId);
        intent.putExtra(ConstantsKeys.COURSE_GROUP_NAME, context.getString(R.string.tab_title_notifications));
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.PLAN_FRAGMENT);
        context.startActivity(intent);
    }

    /**
     * The Session sent along has only its id set, and every other field keeps its default value.
     * putExtra accepts it only because Session is Serializable or Parcelable. studentId may be -1
     * when navigate finds no student id.
     */
    public static void navigateToMaterials(Context context, int courseId, String sessionId, int studentId)
    {
        Intent intent = new Intent(context, MaterialsActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        intent.putExtra(ConstantsKeys.STUDENT_ID_KEY, studentId);
        Session session = new Session();
        session.id = sessionId;
        intent.putExtra(ConstantsKeys.SESSION_KEY, session);
        context.startActivity(intent);
    }

    /**
     * SPACE_IS_MEMBER is always true here, so the wall opens as if the user belongs to the space.
     */
    public static void navigateToSpaceWall(Context context, String spaceId)
    {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        intent.putExtra(ConstantsKeys.SPACE_IS_MEMBER, true);
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.SPACE_WALL_FRAGMENT);
        context.startActivity(intent);
    }

    public static void navigateToBadges(Context context,int courseId, int studentId)
    {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.COURSE_ID_KEY, courseId);
        intent.putExtra(ConstantsKeys.STUDENT_ID_KEY, studentId);
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.BADGES_FRAGMENT);
        context.startActivity(intent);
    }

    /**
     * This also passes SPACE_IS_MEMBER as true, just like the space wall route.
     */
    public static void navigateToSpacePostComments(Context context, String spaceId , String postId)
    {
        Intent postIntent = new Intent(context, PostCommentsActivity.class);
        postIntent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        postIntent.putExtra(ConstantsKeys.POST_ID_KEY, postId);
        postIntent.putExtra(ConstantsKeys.SPACE_IS_MEMBER, true);
        context.startActivity(postIntent);
    }

    /**
     * The folder object is filled from the id and title alone and sent as one extra under
     * SPACE_FOLDER. Like Session, it must be Serializable or Parcelable.
     */
    public static void navigateToSpaceMaterials(Context context, String spaceId , String folderId,String folderTitle)
    {
        Intent intent = new Intent(context, SpaceMaterialsActivity.class);
        ResourcesFolder folder = new ResourcesFolder();
        folder.folderId = folderId;
        folder.folderName = folderTitle;
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY, spaceId);
        intent.putExtra(ConstantsKeys.SPACE_FOLDER, folder);
        context.startActivity(intent);
    }

    /**
     * The title goes under GENERIC_TITLE, and its text comes from the events tab string resource.
     */
    public static void navigateToSpaceEvents(Context context,String spaceId)
    {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra(ConstantsKeys.SPACE_ID_KEY , spaceId);
        intent.putExtra(ConstantsKeys.GENERIC_TITLE, context.getString(R.string.space_details_events_tab_title));
        intent.putExtra(ConstantsKeys.GENERIC_ACTIVITY, ConstantsKeys.SPACE_EVENTS_FRAGMENT);
        context.startActivity(intent);
    }

    /**
     * The extras use the literal keys EVENT_ID, DAY, MONTH and YEAR instead of ConstantsKeys, so
     * CalendarEventsActivity must read those exact strings. From navigate, month is 1-based, with
     * January as 1.
     */
    public static void navigateToCalendar(Context context, String eventId , int month ,int day ,int year)
    {
        Intent intent = new Intent(context, CalendarEventsActivity.class);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("DAY", day);
        intent.putExtra("MONTH", month);
        intent.putExtra("YEAR", year);
        context.startActivity(intent);
    }

    public static void navigateToLogin(Context context)
    {
    }

    public static void navigateToHomeCourses(Context context)
    {
    }

    /**
     * notificationItem must be non-null, since its getter is called at once. Within a case, every
     * id is null-checked before any parse.
     */
    public static void navigate(NotificationItem notificationItem, Context context)
    {
        if (notificationItem.getNotificationRedirectionType() != null)
        {

            // A switch on a String matches with equals, so it is case-sensitive: "CourseDetails"
            // or "space_materials" matches no case and falls to default.
            switch (notificationItem.getNotificationRedirectionType())
            {
                case "courseDetails":
                    // Integer.parseInt throws NumberFormatException for non-numeric ids such as
                    // "abc", and nothing here catches it, so the exception reaches the caller.
                    if (notificationItem.roundId() != null && notificationItem.studentId() !=null)
                        navigateToCourseDetails(context, Integer.parseInt(notificationItem.roundId()), Integer.parseInt(notificationItem.studentId()));
                    break;

                case "plan":
                    if (notificationItem.roundId() != null && notificationItem.studentId() !=null)
                        navigateToPlan(context, Integer.parseInt(notificationItem.roundId()), Integer.parseInt(notificationItem.studentId()));
                    break;

                case "badges":
                    if (notificationItem.roundId() != null && notificationItem.studentId() !=null)
                        navigateToBadges(context, Integer.parseInt(notificationItem.roundId()), Integer.parseInt(notificationItem.studentId()));
                    break;

                // Only the round and session ids are required. A missing student id is sent as -1.
                case "materials":
                    if (notificationItem.roundId() != null && notificationItem.sessionId() !=null) {
                        int roundID = Integer.parseInt(notificationItem.roundId());
                        if (notificationItem.studentId() == null) {
                            navigateToMaterials(context, roundID, notificationItem.sessionId(), -1);
                        } else {
                            navigateToMaterials(context, roundID, notificationItem.sessionId(), Integer.parseInt(notificationItem.studentId()));
                        }
                    }
                    break;

                case "spaceWall":
                    if (notificationItem.spaceId() !=null)
                        navigateToSpaceWall(context,notificationItem.spaceId());
                    break;

                case "spacePostComments":
                    if (notificationItem.spaceId() !=null && notificationItem.postId()!=null)
                        navigateToSpacePostComments(context,notificationItem.spaceId(),notificationItem.postId());
                    break;

                // All three of space id, folder id and folder name must be present. If any one is
                // null, nothing opens.
                case "space-materials":
                    if (notificationItem.spaceId() !=null && notificationItem.folderId()!=null && notificationItem.folderName()!=null)
                        navigateToSpaceMaterials(context,notificationItem.spaceId(),notificationItem.folderId(),notificationItem.folderName());
                    break;

                case "space-events":
                    if (notificationItem.spaceId() !=null)
                        navigateToSpaceEvents(context, notificationItem.spaceId());
                    break;

                case "calendar":
                    if (notificationItem.eventId() !=null && notificationItem.startDate()!=null)
                    {
                        // Any exception in this block, including a parse failure or a null result,
                        // is caught and ignored, so a bad start date simply leaves the calendar
                        // unopened.
                        try
                        {
                            // start date arrives in GMT; the calendar shows it in the local time zone
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                            // Without this line the text would be read in the device's zone. With
                            // it, the same instant is then moved into the local zone by the
                            // Calendar below, so 11:30 PM GMT on the last day of a month becomes
                            // the first day of the next month in a zone four hours ahead.
                            inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            // The text must match "MM/dd/yyyy hh:mm:ss aa" with an English AM or
                            // PM marker. hh runs from 1 to 12, so that marker decides between
                            // morning and afternoon.
                            Date date = inputFormat.parse(notificationItem.startDate());

                            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                            calendar.setTimeInMillis(date.getTime());
                            // Calendar.MONTH counts from 0, so the +1 makes January 1 before it is
                            // handed on.
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            int year = calendar.get(Calendar.YEAR);
                            navigateToCalendar(context,notificationItem.eventId(), month, day, year);
                        }
                        catch (Exception e)
                        {
                        }

                    }
                // The calendar case has no break and falls through to here. Because default only
                // breaks, nothing else runs.
                default:
                    break;
            }
        }

    }

}
