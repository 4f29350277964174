/*
 * Shared names used as Intent extra keys and values, material type identifiers, response field
 * names and a few int constants, plus one enum for date-shift direction. Because they are
 * interface fields, every constant is implicitly public, static and final and can be read as
 * ConstantsKeys.NAME from anywhere.
 */
package com.valrorio.winjigo.parentmoe.utils;

public interface ConstantsKeys
{
    String SPACE_ID_KEY = "SPACE_ID_KEY";
    String SPACE_KEY = "SPACE_KEY";
    String SPACE_PERMISSIONS = "SPACE_PERMISSIONS";
    String POST_ID_KEY = "POST_ID_KEY";
    String STUDENT_ID_KEY = "STUDENT_ID_KEY";
    String COURSE_ID_KEY = "COURSE_ID_KEY";
    String COURSE_TITLE_KEY = "COURSE_TITLE_KEY";
    String COURSE_GROUP_NAME = "COURSE_GROUP_NAME";
    String TITLE_KEY = "TITLE_KEY";
    String REF_TYPE_ID_KEY = "REF_TYPE_ID_KEY";
    String POST = "POST";
    String SPACE_ALBUM_TITLE_KEY = "SPACE_ALBUM_TITLE_KEY";
    String SPACE_ALBUM_ID_KEY = "SPACE_ALBUM_ID_KEY";
    String SPACE_IS_MEMBER = "SPACE_IS_MEMBER";
    String GENERIC_TITLE = "GENERIC_TITLE";
    /**
     * This is the extra name whose value, one of the *_FRAGMENT strings, picks the content
     * GenericActivity should show. The router passes PLAN_FRAGMENT, SPACE_WALL_FRAGMENT,
     * BADGES_FRAGMENT and SPACE_EVENTS_FRAGMENT under it.
     */
    String GENERIC_ACTIVITY = "GENERIC_ACTIVITY";
    String OPEN_ACTIVITIES = "OPEN_ACTIVITIES";
    String UPCOMING_ACTIVITIES = "UPCOMING_ACTIVITIES";
    String CERTIFICATES = "CERTIFICATES";
    String BADGES_FRAGMENT = "BADGES_FRAGMENT";
    String Is_CERTIFICATE_ENABLE = "Is_CERTIFICATE_ENABLE";

    String PLAN_FRAGMENT = "PLAN_FRAGMENT";
    String GRAD_BOOK_FRAGMENT = "GRAD_BOOK_FRAGMENT";
    String ATTENDANCE_FRAGMENT = "ATTENDANCE_FRAGMENT";
    String SCORE_SHEET_FRAGMENT = "SCORE_SHEET_FRAGMENT";
    /**
     * The stored text is not spelled the same as the constant's name. Compare against the constant
     * itself rather than a literal copied from its name.
     */
    String BEHAVIOUR_FRAGMENT = "BEHAVIOUR_FRAGMNET";
    String CHILD_KEY = "CHILD_KEY";
    String ACTIVITIES_FRAGMENT = "ACTIVITIES_FRAGMENT";
    String SESSION_FRAGMENT = "SESSION_FRAGMENT";
    String SPACE_WALL_FRAGMENT = "SPACE_WALL_FRAGMENT";
    String SPACE_FOLDER = "SPACE_FOLDER";

    /**
     * Unlike most keys here, the value is lowercase and is not the same text as the constant name.
     */
    String MATERIAL_KEY = "material";
    String ACTIVITIES_PROGRESS = "ACTIVITIES_PROGRESS";
    String ACTIVITIES = "ACTIVITIES";

    String SPACE_EVENTS_FRAGMENT = "SPACE_EVENTS_FRAGMENT";
    String CHAT_MEMBER = "CHAT_MEMBER";

    /**
     * The value's casing differs from the constant name, and lookups are case-sensitive.
     */
    String IS_FIRST_LOAD_KEY = "is_First_Load";

    int TYPE_REFLECTION = 1;
    int TYPE_INFO = 2;
    String TYPE_KEY = "TYPE_KEY";
    String BADGE_KEY = "BADGE_KEY";

    /**
     * Material type values are lowercase, and String comparison is case-sensitive, so incoming
     * type strings must match these values exactly.
     */
    String MATERIAL_TYPE_ACTIVITY = "activity";
    String MATERIAL_TYPE_DISCUSSION = "discussion";
    String MATERIAL_TYPE_EDUSHARE = "edushare";
    String MATERIAL_TYPE_FILE = "file";
    String MATERIAL_TYPE_HTML_5 = "html5";
    String MATERIAL_TYPE_IEN = "ien";
    String MATERIAL_TYPE_IN_CLASS_ACTIVITY = "inclassactivity";
    String MATERIAL_TYPE_LINK = "link";
    String MATERIAL_TYPE_LOR = "lor";
    String MATERIAL_TYPE_LTITOOL = "ltitool";
    String MATERIAL_TYPE_NAFHAM = "nafham";
    String MATERIAL_TYPE_POLL = "poll";
    String MATERIAL_TYPE_QUIZ = "quiz";
    String MATERIAL_TYPE_SCORM = "scorm";
    String MATERIAL_TYPE_SURVEY = "survey";
    String MATERIAL_TYPE_VIDEO = "video";
    String MATERIAL_TYPE_YOUTUBE = "youtube";
    String STUDENT = "student";
    String GRADING_PERIOD_LIST_KEY = "GRADING_PERIOD_LIST_KEY";

    String activitiesMissed = "activitiesMissed";
    String activitiesOnTime = "activitiesOnTime";
    String activitiesLate = "activitiesLate";
    /**
     * This holds the same text as ACTIVITIES_KEY, so a Bundle or map written under one of them is
     * read back, or overwritten, through the other.
     */
    String activities = "activities";
    String certificates = "certificates";
    String courseTitle = "courseTitle";
    String upcoming = "upcoming";
    String progress = "progress";
    String open = "open";

    String TYPE = "type";
    int SEND_EMAIL = 1010;

    int DAYS_OF_WEEK_COUNT = 7;
    String ACTIVITIES_KEY = "activities";

    String ACTIVITIES_LIST_TYPE = "ACTIVITIES_LIST_ITEM";
    String KEY_TITLE = "KEY_TITLE";
    String KEY_URL = "KEY_URL";
    String KEY_SIZE = "KEY_SIZE";
    /**
     * The router stores a Session object under this key, so its receiver reads back an object
     * rather than a plain string.
     */
    String SESSION_KEY = "session";
    String IS_CERTIFICATES_ENABLED = "IS_CERTIFICATES_ENABLED";
        String USERS_COUNT_KEY = "USERS_COUNT_KEY";
    String SUBJECT_ID_KEY =  "subject_ID_KEY";
    String KEY_IS_REACTIVE = "KEY_IS_REACTIVE";

    /**
     * Constant order sets ordinal() and compareTo: BACKWARD is 0, AROUND is 1 and FORWARD is 2.
     * Reordering the constants changes any logic that relies on those numbers.
     */
    public enum DATE_SHIFTING_DIRECTION
    {
        BACKWARD, AROUND, FORWARD;
    }
}
