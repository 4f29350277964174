/*
 * Robolectric tests of the home screen: each test fills Member.parentDetails and the shared
 * Configurations, launches HomeActivity through an ActivityController and idles the main looper
 * before it checks tabs, badges, menus, started screens or guide steps. Controllers are kept so
 * tearDown can stop every launched activity, which unregisters it from EventBus before the next
 * test. setUp marks the guide as seen, so it shows on launch only in the guide tests, which clear
 * that mark.
 */
package com.valrorio.winjigo.parentmoe.presention.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.tabs.TabLayout;
import com.valrorio.winjigo.parentmoe.Member;
import com.valrorio.winjigo.parentmoe.MyApplication;
import com.valrorio.winjigo.parentmoe.R;
import com.valrorio.winjigo.parentmoe.domain.interactors.chatSdk.MyChatUploadHandler;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.AnnouncementSeenEvent;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.AnnouncementsCounterEvent;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.NotificationsEvent;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.WinjiUserEvent;
import com.valrorio.winjigo.parentmoe.domain.models.Configurations;
import com.valrorio.winjigo.parentmoe.domain.models.details.ParentDetails;
import com.valrorio.winjigo.parentmoe.utils.PreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.utils.AppBackgroundMonitor;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
    /**
     * Every controller a test starts, often several per test, each torn down after the test.
     */
    private final List<ActivityController<HomeActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp()
    {
        // Preferences live in a shared store, so clearing them keeps one test's guide and
        // announcement flags from leaking into the next.
        PreferencesManager.getInstance().clear();
        // the guide is seen, so that only the guide tests show it
        PreferencesManager.getInstance().put("KEY_USER_GUIDE_SEEN", true);
    }

    @After
    public void tearDown()
    {
        for (ActivityController<HomeActivity> controller : controllers)
        {
            // stop runs BaseActivity's EventBus unregister, so events posted in later tests reach
            // no leftover activity.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Stands in for sign-in. The chat argument sets the teacher-and-learner switch, and both
     * notification switches stay off, so in these tests the Updates tab appears exactly when
     * newsFeed is set.
     */
    private void signIn(String language, boolean spaces, boolean chat, boolean newsFeed)
    {
        ParentDetails parentDetails = new ParentDetails();
        parentDetails.settings.prefferedLanguage = language;
        parentDetails.settings.offeringName = "K12";
        parentDetails.isSpacesEnabled = spaces;
        parentDetails.isEnableChatBetweenTeacherAndLearner = chat;
        Member.parentDetails = parentDetails;
        Configurations configurations = MyApplication.getInstance().getConfigurations();
        configurations.isNotificationEnabled = false;
        configurations.isInAppNotificationEnabled = false;
        configurations.isAnnouncementEnabled = newsFeed;
    }

    private HomeActivity start(Intent intent)
    {
        // setup drives create, start, post-create, resume and visible, so the activity is already
        // resumed when this returns.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        controllers.add(controller);
        // Flushes the tasks posted during launch, so tabs and any redirect are in place before the
        // test reads them.
        idle();
        return controller.get();
    }

    private HomeActivity start(String language, boolean spaces, boolean chat, boolean newsFeed)
    {
        signIn(language, spaces, chat, newsFeed);
        return start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> tabTitles(HomeActivity activity)
    {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
        {
            View tab = tabs.getTabAt(i).getCustomView();
            // Each tab must carry an icon as well as a title.
            assertNotNull(((ImageView) tab.findViewById(R.id.imageViewTabIcon)).getDrawable());
            titles.add(((TextView) tab.findViewById(R.id.textViewTabTitle)).getText().toString());
        }
        return titles;
    }

    private static TextView badge(HomeActivity activity, int tabId)
    {
        // The search starts inside the tab's view because every badge shares the badgeViewCount
        // id.
        return activity.findViewById(tabId).findViewById(R.id.badgeViewCount);
    }

    @Test
    public void tabsFollowTheFlagsInBothOrders()
    {
        // Bits 0, 1 and 2 pick spaces, chat and newsfeed, so all 8 combinations run; for example,
        // flags 5 means spaces and newsfeed and expects Children, Spaces, Updates, More.
        for (int flags = 0; flags < 8; flags++)
        {
            boolean spaces = (flags & 1) != 0, chat = (flags & 2) != 0, newsFeed = (flags & 4) != 0;
            List<String> expected = new ArrayList<>(Collections.singletonList("Children"));
            if (spaces) expected.add("Spaces");
            if (chat) expected.add("Messaging");
            if (newsFeed) expected.add("Updates");
            expected.add("More");

            HomeActivity english = start("en", spaces, chat, newsFeed);
            assertEquals(expected, tabTitles(english));
            assertEquals(0, ((TabLayout) english.findViewById(R.id.tabs)).getSelectedTabPosition());
            assertEquals("Children", english.getSupportActionBar().getTitle());

            // In Arabic the same titles run right to left, and the selected tab is the last
            // position, which is still Children.
            Collections.reverse(expected);
            HomeActivity arabic = start("ar", spaces, chat, newsFeed);
            assertEquals(expected, tabTitles(arabic));
            assertEquals(expected.size() - 1, ((TabLayout) arabic.findViewById(R.id.tabs)).getSelectedTabPosition());
            assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById(R.id.viewPager).getLayoutDirection());
        }
    }

    @Test
    public void badgesFollowTheCounts()
    {
        // Chat and newsfeed are on, so both the Messaging and the Updates tab exist, each with its
        // own badge.
        HomeActivity activity = start("en", false, true, true);
        TextView updatesBadge = badge(activity, R.id.tab_newsfeed_id);
        assertEquals(View.GONE, updatesBadge.getVisibility());

        EventBus.getDefault().post(new NotificationsEvent(2));
        EventBus.getDefault().post(new AnnouncementsCounterEvent(3));
        // Idling lets the activity handle the posted events before the badge is read: 2
        // notifications plus 3 announcements show 5.
        idle();
        assertEquals("5", updatesBadge.getText().toString());
        assertEquals(View.VISIBLE, updatesBadge.getVisibility());

        // One announcement is seen, so 2 + 3 - 1 gives 4.
        EventBus.getDefault().post(new AnnouncementSeenEvent());
        idle();
        assertEquals("4", updatesBadge.getText().toString());

        EventBus.getDefault().post(new NotificationsEvent(0));
        EventBus.getDefault().post(new AnnouncementsCounterEvent(0));
        idle();
        // When both counts are zero the badge is hidden rather than showing 0.
        assertEquals(View.GONE, updatesBadge.getVisibility());

        TextView messagingBadge = badge(activity, R.id.tab_messaging_id);
        // updateBadgeView sets the Messaging badge directly, with no event; a count of 120 reads
        // 99+, as Utils.getMsgsCountStr caps it.
        activity.updateBadgeView(4);
        assertEquals("4", messagingBadge.getText().toString());
        assertEquals(View.VISIBLE, messagingBadge.getVisibility());
        activity.updateBadgeView(120);
        assertEquals("99+", messagingBadge.getText().toString());
        activity.updateBadgeView(0);
        assertEquals(View.GONE, messagingBadge.getVisibility());
    }

    @Test
    public void winjiUserEventRebuildsTheTabs()
    {
        HomeActivity activity = start("en", false, false, false);
        // The details change after launch, so only the rebuild the event triggers can make Spaces
        // appear.
        Member.parentDetails.isSpacesEnabled = true;
        EventBus.getDefault().post(new WinjiUserEvent());
        idle();
        assertEquals(Arrays.asList("Children", "Spaces", "More"), tabTitles(activity));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves()
    {
        HomeActivity activity = start("en", false, false, false);
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2.1 seconds pass, more than the two-second window, so the next press only warns again,
        // and a third press inside the new window finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urgentAnnouncementsGate()
    {
        HomeActivity activity = start("en", false, false, false);
        assertTrue(activity.canShowUrgentAnnouncements());
        // The setter overrides BaseActivity's default of true.
        activity.setCanShowUrgentAnnouncements(false);
        assertFalse(activity.canShowUrgentAnnouncements());
    }

    @Test
    public void childrenPageMenu()
    {
        HomeActivity activity = start("en", false, false, false);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // On the Children page the external links action exists but is hidden, and the chat search
        // action is not in the menu at all.
        assertFalse(toolbar.getMenu().findItem(R.id.action_external_links).isVisible());
        assertNull(toolbar.getMenu().findItem(R.id.action_search_chat));

        // The timeline action opens CalendarEventsActivity.
        toolbar.getMenu().performIdentifierAction(R.id.action_timeline, 0);
        assertEquals(CalendarEventsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatIsActivatedAndStartsANewChatFromTheMessagingPage()
    {
        // Clears the upload handler so the next launch shows whether chat setup installs one.
        ChatSDK.shared().a().upload = null;
        start("en", false, false, false);
        // With chat off, the launch leaves the SDK's upload handler unset.
        assertNull(ChatSDK.shared().a().upload);

        HomeActivity activity = start("en", false, true, false);
        // With chat on, the launch installs MyChatUploadHandler and the SDK's background monitor
        // reports the app in the foreground.
        assertTrue(ChatSDK.shared().a().upload instanceof MyChatUploadHandler);
        assertFalse(AppBackgroundMonitor.shared().inBackground());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Page 1 is Messaging when Spaces is off; the short idle lets the page change and the menu
        // update settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The Messaging page's menu has no user guide action.
        assertNull(toolbar.getMenu().findItem(R.id.action_user_guide));
        // The search chat action starts the SDK's new chat screen.
        toolbar.getMenu().performIdentifierAction(R.id.action_search_chat, 0);
        assertEquals(ChatSDK.NewChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newChatStartsFromTheMessagingPageAfterRecreation()
    {
        start("en", false, true, false);
        // The activity is recreated with its fragments, and the menu action must still reach the
        // restored Messaging page.
        HomeActivity activity = controllers.get(0).recreate().get();
        idle();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search_chat, 0);
        assertEquals(ChatSDK.NewChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationLaunchOpensItsScreenOrTheUpdatesTab()
    {
        signIn("en", true, false, true);
        // The FCM extra marks a launch from a notification; each case copies this intent and adds
        // its own URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("FCM", "1");
        // A last path segment of spaceWall with spaceId s4 opens GenericActivity carrying
        // SPACE_ID_KEY s4.
        HomeActivity routed = start(new Intent(intent).putExtra("redirectionURL", "https://school.example/spaceWall?spaceId=s4"));
        Intent opened = shadowOf(routed).getNextStartedActivity();
        assertEquals(GenericActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s4", opened.getStringExtra("SPACE_ID_KEY"));
        // Recreating the routed activity opens nothing again, so the redirect runs once per launch
        // rather than once per creation.
        assertNull(shadowOf(controllers.get(0).recreate().get()).getNextStartedActivity());

        // The cases are a bare word, a missing URL, an unknown last segment and a URL with no
        // path; each selects position 2, which is Updates with spaces on and chat off, and opens
        // nothing.
        for (String url : new String[]{"empty", null, "https://school.example/none?spaceId=s4", "https://school.example"})
        {
            HomeActivity activity = start(new Intent(intent).putExtra("redirectionURL", url));
            assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    // The user guide

    private static TapTargetView guideStep(HomeActivity activity)
    {
        // Steps are looked for among the decor view's direct children; a null result means no step
        // is showing.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
        {
            if (decor.getChildAt(i) instanceof TapTargetView)
            {
                return (TapTargetView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static String guideText(HomeActivity activity, String field) throws Exception
    {
        // title and description are private fields of TapTargetView read by reflection; when no
        // step is showing, the get call throws.
        Field text = TapTargetView.class.getDeclaredField(field);
        text.setAccessible(true);
        return text.get(guideStep(activity)).toString();
    }

    /**
     * Taps the target of the step showing, as a user does to go on.
     */
    private static void tapStep(HomeActivity activity, int tabId)
    {
        int[] location = new int[2];
        View tab = activity.findViewById(tabId);
        tab.getLocationInWindow(location);
        // The tab's centre in window coordinates, which lies inside the step's target.
        float x = location[0] + tab.getWidth() / 2f, y = location[1] + tab.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        guideStep(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        guideStep(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds give the next step time to appear before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void guideShowsOnTheFirstResumeOnly() throws Exception
    {
        // Removes the seen mark that setUp wrote, so this launch counts as the first one.
        PreferencesManager.getInstance().clear();
        HomeActivity first = start("en", false, false, false);
        // BaseActivity waits 500 ms before starting the guide; two seconds cover that delay and
        // the step's appearance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Children", guideText(first, "title"));
        assertEquals("Follow your children's classes, plans and badges here.", guideText(first, "description"));

        // The first launch recorded the guide as seen, so the second launch shows no step.
        HomeActivity second = start("en", false, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(guideStep(second));
    }

    @Test
    public void guideFromTheMenuTellsOfAnnouncementsOnlyWhenEnabled() throws Exception
    {
        for (boolean announcements : new boolean[]{true, false})
        {
            // The Configurations switch is on in both runs, so the differing text shows that the
            // step follows this saved flag.
            PreferencesManager.getInstance().put(Member.KEY_IS_ANNOUNCEMENTS_ENABLED, announcements);
            HomeActivity activity = start("en", false, false, true);
            ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_user_guide, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("Children", guideText(activity, "title"));

            // With spaces and chat off, the second step is Updates, because tabs that are absent
            // get no step.
            tapStep(activity, R.id.tab_children_id);
            assertEquals("Updates", guideText(activity, "title"));
            assertEquals(announcements ? "Read your notifications and the school's announcements."
                    : "Read your notifications.", guideText(activity, "description"));
        }
    }

    @Test
    public void guideFromTheMoreTabGoesToChildrenAndAPageScrollEndsIt() throws Exception
    {
        signIn("en", true, false, false);
        // A non-K12 offering changes the Children step's text to courses and grades.
        Member.parentDetails.settings.offeringName = "HigherEducation";
        HomeActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 2 is More when spaces are on and chat and newsfeed are off.
        pager.setCurrentItem(2, false);

        activity.findViewById(R.id.textViewUserGuide).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, pager.getCurrentItem());
        // At 400 ms the pager is back on Children but no step shows yet; the guide starts later.
        assertNull(guideStep(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Follow your children's courses and grades here.", guideText(activity, "description"));

        // Scrolling the pager while a step shows ends the guide, leaving no step.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(guideStep(activity));
    }
}
