/*
 * Builds the parent's home screen as a tabbed pager. The set of tabs comes from chat and space
 * flags on Member.parentDetails and from app configuration, and the order is reversed when the
 * preferred language is "ar". onCreate computes the flags, turns on the chat SDK when messaging is
 * allowed, builds the pager through addTabs, and on an "FCM" launch routes to a notification
 * target. addTabs runs again on each WinjiUserEvent. The fragment list in SectionsPagerAdapter
 * decides every tab position: tab icons, the options menu and both unread badges find their tab by
 * scanning that list for a fragment type. EventBus subscribers feed notification and announcement
 * counts into the Updates tab badge.
 */
package com.valrorio.winjigo.parentmoe.presention.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dision.android.rtlviewpager.RTLViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valrorio.winjigo.parentmoe.Member;
import com.valrorio.winjigo.parentmoe.MyApplication;
import com.valrorio.winjigo.parentmoe.R;
import com.valrorio.winjigo.parentmoe.domain.controllers.communicator.OnShowUserGuideCallback;
import com.valrorio.winjigo.parentmoe.domain.interactors.chatSdk.MyChatUploadHandler;
import com.valrorio.winjigo.parentmoe.domain.interactors.chatSdk.utils.ChatSdkManager;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.AnnouncementSeenEvent;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.AnnouncementsCounterEvent;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.NotificationsEvent;
import com.valrorio.winjigo.parentmoe.domain.interactors.events.WinjiUserEvent;
import com.valrorio.winjigo.parentmoe.domain.models.ExternalLink;
import com.valrorio.winjigo.parentmoe.domain.models.details.ParentDetails;
import com.valrorio.winjigo.parentmoe.domain.models.notifications.NotificationItem;
import com.valrorio.winjigo.parentmoe.presention.presenter.home.HomePresenter;
import com.valrorio.winjigo.parentmoe.presention.presenter.home.HomePresenterImpl;
import com.valrorio.winjigo.parentmoe.presention.ui.custom.BadgeView;
import com.valrorio.winjigo.parentmoe.presention.ui.custom.TabCustomView;
import com.valrorio.winjigo.parentmoe.presention.ui.fragments.ChatThreadsFragment;
import com.valrorio.winjigo.parentmoe.presention.ui.fragments.ChildrenFragment;
import com.valrorio.winjigo.parentmoe.presention.ui.fragments.MoreFragment;
import com.valrorio.winjigo.parentmoe.presention.ui.fragments.SpacesFragment;
import com.valrorio.winjigo.parentmoe.presention.ui.fragments.UpdatesFragment;
import com.valrorio.winjigo.parentmoe.presention.ui.views.HomeView;
import com.valrorio.winjigo.parentmoe.utils.NotifictionRouter;
import com.valrorio.winjigo.parentmoe.utils.Utils;
import com.valrorio.winjigo.parentmoe.utils.help.GuideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.utils.AppBackgroundMonitor;

public class HomeActivity extends BaseActivity implements OnShowUserGuideCallback, HomeView {
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable. Only a second
     * press inside that window lets the activity finish.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Replaced with a new adapter on every addTabs call and null before the first one, which is
     * why updateUnreadCounts checks it.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    @BindView(R.id.viewPager)
    RTLViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout containerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ParentDetails userDetails;
    /**
     * Returned to the base class through canShowUrgentAnnouncements; other code can turn it off
     * with setCanShowUrgentAnnouncements.
     */
    private boolean canShowUrgentAnnouncementsDialog = true;

    private HomePresenter homePresenter;
    private List<ExternalLink> externalLinks;

    /**
     * Stored separately because each arrives in its own event, then summed into the one Updates
     * tab badge.
     */
    private int notificationUnreadCount, announcementsUnseenCount;
    private boolean isMessagingEnabled;
    private boolean isNewsFeedEnabled;
    private String redirectionUrl;
    /**
     * Kept so the next addTabs call can remove the listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Every method this anonymous subclass overrides has an empty body, so calls through
        // homePresenter to those methods, such as getExternalLinkUrl from the links menu, return
        // without doing anything.
        homePresenter = new HomePresenterImpl(this, this) {
            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void getExternalLinks() {

            }

            @Override
            public void getExternalLinkUrl(ExternalLink externalLink) {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onStop() {

            }
        };
        // Messaging is on when either chat setting allows it. The news feed needs both
        // notification switches, or announcements alone; for example, notifications on, in-app off
        // and announcements on still gives a news feed tab.
        isMessagingEnabled = Member.parentDetails.isEnableChatBetweenTeacherAndParent || Member.parentDetails.isEnableChatBetweenTeacherAndLearner;
        isNewsFeedEnabled = (MyApplication.getInstance().getConfigurations().isNotificationEnabled && MyApplication.getInstance().getConfigurations().isInAppNotificationEnabled) || MyApplication.getInstance().getConfigurations().isAnnouncementEnabled;
        if (isMessagingEnabled) {
            activateChat();

        }
        setSupportActionBar(toolbar);
        // Only valid after setSupportActionBar, which makes the toolbar the action bar returned
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.tab_title_children));

        userDetails = Member.parentDetails;
        // A null or non-"ar" language gives left-to-right paging. The same test decides tab order
        // in the adapter and in setupTabIcons, so all three stay in step.
        if (userDetails.settings.prefferedLanguage != null && userDetails.settings.prefferedLanguage.equals("ar")) {
            mViewPager.setRtlOriented(true);
        } else {
            mViewPager.setRtlOriented(false);
        }

        // Set up the ViewPager with the sections adapter.
        tabLayout = findViewById(R.id.tabs);
        // The TabLayout is linked before addTabs sets the adapter, so it fills its tabs from
        // getPageTitle in time for setupTabIcons to reach them with getTabAt.
        tabLayout.setupWithViewPager(mViewPager);
        // The event argument is never read, so passing null gives the same build as an
        // event-driven call.
        addTabs(null);
        if (userDetails.settings.prefferedLanguage != null && userDetails.settings.prefferedLanguage.equals("ar")) {
            // In the Arabic order Children is the last page, so opening on the last index shows
            // Children first, as left-to-right does with index 0. With five tabs that is index 4.
            mViewPager.setCurrentItem(mSectionsPagerAdapter.getCount() - 1);
        }

        // Only launches with an "FCM" extra take this route. The literal "empty" and a missing URL
        // both mean there is no redirection target. The same holds for a redirection type that is
        // null or "none". In those cases the user lands on the Updates tab. A recreated screen
        // does not route again.
        if (savedInstanceState == null && getIntent().getStringExtra("FCM") != null) {
            redirectionUrl = getIntent().getStringExtra("redirectionURL");
            if (redirectionUrl != null && !redirectionUrl.equals("empty")) {
                NotificationItem notificationItem = new NotificationItem();
                notificationItem.setAppsRedirectionURL(redirectionUrl);
                // The redirection type is read back from the item after its URL is set. Only a
                // non-null type other than "none" is handed to NotifictionRouter.
                if (notificationItem.getNotificationRedirectionType() != null && !notificationItem.getNotificationRedirectionType().equals("none"))
                    NotifictionRouter.navigate(notificationItem, HomeActivity.this);
                else
                    mViewPager.setCurrentItem(mSectionsPagerAdapter.getUpdatesPos());
            } else {
                // getUpdatesPos returns -1 when the news feed is off; ViewPager clamps a negative
                // item to the first page.
                mViewPager.setCurrentItem(mSectionsPagerAdapter.getUpdatesPos());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTabs(WinjiUserEvent winjiUserEvent) {

        isMessagingEnabled = Member.parentDetails.isEnableChatBetweenTeacherAndParent || Member.parentDetails.isEnableChatBetweenTeacherAndLearner;
        isNewsFeedEnabled = (MyApplication.getInstance().getConfigurations().isNotificationEnabled && MyApplication.getInstance().getConfigurations().isInAppNotificationEnabled) || MyApplication.getInstance().getConfigurations().isAnnouncementEnabled;
        if (isMessagingEnabled) {
            activateChat();
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Up to five pages are kept on each side of the current one, which covers all five tabs,
        // so switching tabs does not tear down their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The previous call's listener is removed, so only one is ever added.
        mViewPager.removeOnPageChangeListener(onPageChangeListener);
        mViewPager.addOnPageChangeListener(onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll ends a running guide sequence. It also rebuilds the options menu,
                // since onCreateOptionsMenu picks its menu from the page now shown.
                GuideUtils.getCurrentUtils().finishSequence(HomeActivity.this);
                invalidateOptionsMenu();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupTabIcons();

    }

    /**
     * Any exception from the chat SDK is printed and swallowed, so the home screen still opens
     * without chat. The upload handler is set only after activate returns without an exception.
     */
    private void activateChat() {
        try {
            ChatSDK.shared().activate(this);
            AppBackgroundMonitor.shared().setEnabled(false);
            AppBackgroundMonitor.shared().onAppForeground();
            ChatSDK.shared().a().upload = new MyChatUploadHandler(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        checkViewUserGuide();
    }

    @Override
    public void onShowUserGuideClicked() {
        // Jumps to the Children tab, which is the last page in the Arabic order and the first
        // otherwise. The guide then starts after a 500 ms delay.
        if (userDetails.settings.prefferedLanguage != null && userDetails.settings.prefferedLanguage.equals("ar")) {
            mViewPager.setCurrentItem(mSectionsPagerAdapter.fragments.size() - 1);
        } else {
            mViewPager.setCurrentItem(0, true);
        }
        startUserGuide(500);
    }

    /**
     * Makes one custom view per possible tab and attaches them by position. tabNumber is
     * pre-incremented only for tabs that exist, so the order must match the SectionsPagerAdapter
     * constructor. Example, left-to-right with spaces off and messaging and news feed on: Children
     * 0, Messaging 1, Updates 2, More 3.
     */
    private void setupTabIcons() {
        View childrenTab = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        childrenTab.setId(R.id.tab_children_id);
        ImageView icChildrenTab = childrenTab.findViewById(R.id.imageViewTabIcon);
        icChildrenTab.setImageResource(R.drawable.tab_children_selector);
        TextView tvChildrenTab = childrenTab.findViewById(R.id.textViewTabTitle);
        tvChildrenTab.setText(getString(R.string.tab_title_children));

        View spacesTab = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        spacesTab.setId(R.id.tab_spaces_id);
        ImageView icSpacesTab = spacesTab.findViewById(R.id.imageViewTabIcon);
        icSpacesTab.setImageResource(R.drawable.tab_spaces_selector);
        TextView tvSpacesTab = spacesTab.findViewById(R.id.textViewTabTitle);
        tvSpacesTab.setText(getString(R.string.spaces));

        // Messaging and the news feed use TabCustomView because they carry a BadgeView. Both
        // badges start hidden until a count arrives.
        TabCustomView messagingTab = new TabCustomView(this);
        messagingTab.setId(R.id.tab_messaging_id);
        ImageView icMessagingTab = messagingTab.findViewById(R.id.imageViewTabIcon);
        icMessagingTab.setImageResource(R.drawable.tab_messaging_selector);
        TextView tvMessagingTab = messagingTab.findViewById(R.id.textViewTabTitle);
        tvMessagingTab.setText(getString(R.string.tab_title_messaging));
        BadgeView messagingBadgeView = messagingTab.findViewById(R.id.badgeViewCount);
        messagingBadgeView.hide();

        TabCustomView newsfeedTab = new TabCustomView(this);
        newsfeedTab.setId(R.id.tab_newsfeed_id);
        ImageView icNewsfeedTab = newsfeedTab.findViewById(R.id.imageViewTabIcon);
        icNewsfeedTab.setImageResource(R.drawable.tab_newsfeed_selector);
        TextView tvNewsfeedTab = newsfeedTab.findViewById(R.id.textViewTabTitle);
        tvNewsfeedTab.setText(getString(R.string.tab_title_newsfeed));
        BadgeView newsfeedBadgeView = newsfeedTab.findViewById(R.id.badgeViewCount);
        newsfeedBadgeView.hide();

        View moreTab = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        moreTab.setId(R.id.tab_more_id);
        ImageView icMoreTab = moreTab.findViewById(R.id.imageViewTabIcon);
        icMoreTab.setImageResource(R.drawable.tab_more_selector);
        TextView tvMoreTab = moreTab.findViewById(R.id.textViewTabTitle);
        tvMoreTab.setText(getString(R.string.tab_title_more));

        int tabNumber = 0;
        // Mirrors the adapter's Arabic order: More first, Children last, and the optional tabs in
        // between in reverse.
        if (userDetails.settings.prefferedLanguage != null && userDetails.settings.prefferedLanguage.equals("ar")) {
            //for arabic
            moreTab.setId(R.id.tab_more_id);
            tabLayout.getTabAt(tabNumber).setCustomView(moreTab);

            newsfeedTab.setId(R.id.tab_newsfeed_id);
            if (isNewsFeedEnabled) {
                tabLayout.getTabAt(++tabNumber).setCustomView(newsfeedTab);
            }

            if (isMessagingEnabled) {
                messagingTab.setId(R.id.tab_messaging_id);
                tabLayout.getTabAt(++tabNumber).setCustomView(messagingTab);
            }

            if (Member.parentDetails.isSpacesEnabled) {
                spacesTab.setId(R.id.tab_spaces_id);
                tabLayout.getTabAt(++tabNumber).setCustomView(spacesTab);

            }

            tabLayout.getTabAt(++tabNumber).setCustomView(childrenTab);
        } else {
            tabLayout.getTabAt(tabNumber).setCustomView(childrenTab);

            if (Member.parentDetails.isSpacesEnabled) {
                spacesTab.setId(R.id.tab_spaces_id);
                tabLayout.getTabAt(++tabNumber).setCustomView(spacesTab);
            }
            if (isMessagingEnabled) {
                messagingTab.setId(R.id.tab_messaging_id);
                tabLayout.getTabAt(++tabNumber).setCustomView(messagingTab);
            }

            newsfeedTab.setId(R.id.tab_newsfeed_id);
            if (isNewsFeedEnabled) {
                tabLayout.getTabAt(++tabNumber).setCustomView(newsfeedTab);
            }

            moreTab.setId(R.id.tab_more_id);
            tabLayout.getTabAt(++tabNumber).setCustomView(moreTab);
        }


    }

    /**
     * Acts only when messaging is on. It finds the fragment at the messaging index and forwards
     * the flag only if that fragment is a ChatThreadsFragment.
     */
    private void setChatTabVisibility(boolean visible) {
        if (isMessagingEnabled) {
            Fragment fragment = mSectionsPagerAdapter.getItem(mSectionsPagerAdapter.getMessagingTabIndex());
            if (fragment != null && fragment instanceof ChatThreadsFragment) {
                ChatThreadsFragment messagingFragment = ((ChatThreadsFragment) fragment);
                messagingFragment.updateTabVisibility(visible);


            }
        }
    }

    @Override
    protected View getSnackBarAnchorView() {
        return containerView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The page shown decides the menu. Children gets the user guide menu with a submenu of
        // external links; the messaging tab gets the add menu; other pages add nothing of their
        // own.
        if (mSectionsPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof ChildrenFragment) {
            getMenuInflater().inflate(R.menu.user_guide_menu, menu);
            MenuItem externalLinksItem = menu.findItem(R.id.action_external_links);
            if (externalLinks != null && !externalLinks.isEmpty()) {
                externalLinksItem.setVisible(true);
                SubMenu externalLinksMenu = externalLinksItem.getSubMenu();
                for (final ExternalLink externalLink : externalLinks) {
                    // Each link becomes a submenu item whose id is the link's id. A click opens
                    // the in-app browser when the link has a URL, and otherwise asks the presenter
                    // for one.
                    externalLinksMenu.add(Menu.NONE, externalLink.id, Menu.NONE, externalLink.title).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            if (externalLink.url != null && !externalLink.url.isEmpty()) {
                                startActivity(new Intent(getApplicationContext(), GeneralBrowserActivity.class)
                                        .putExtra("KEY_URL", externalLink.url)
                                        .putExtra("KEY_TITLE", externalLink.title));
                            } else {
                                homePresenter.getExternalLinkUrl(externalLink);
                            }
                            // Returning false leaves the click unconsumed, so
                            // onOptionsItemSelected also receives it. No branch there matches a
                            // link id, so the click goes on to the base class.
                            return false;
                        }
                    });
                }
            } else {
                externalLinksItem.setVisible(false);
            }
            return super.onCreateOptionsMenu(menu);
        } else if (tabLayout.getSelectedTabPosition() == mSectionsPagerAdapter.getMessagingTabIndex()) {
            getMenuInflater().inflate(R.menu.menu_add, menu);
            menu.findItem(R.id.action_search_chat).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Fragment messagingFragment = mSectionsPagerAdapter.getMessagingFragment();
                    // A new chat starts only if a messaging fragment exists and the chat session
                    // is authenticated. The tap is consumed either way.
                    if (messagingFragment != null && ChatSdkManager.getCurrentInstance().isAuthenticated()) {

                        ((ChatThreadsFragment) messagingFragment).onStartNewChat();
                    }
                    return true;
                }
            });

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The user guide starts with no delay here, unlike the 500 ms used after a tab switch.
        if (id == R.id.action_user_guide) {
            startUserGuide(0);
            return true;
        } else if (id == R.id.action_timeline) {
            startActivity(new Intent(this, CalendarEventsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.msg_exit, Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there. Two presses 1.5 s
        // apart exit; presses 2.5 s apart only show the toast again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any guide sequence still running for this activity when it is destroyed.
        GuideUtils.getCurrentUtils().finishSequence(this);
    }

    @Override
    protected void startUserGuide(long beforeShowDelay) {
        // Fills the base class's bundle with the announcements flag from the stored user info
        // before the base class starts the guide.
        bundle = new HashMap<>();
        bundle.put("KEY_IS_ANNOUNCEMENTS_ENABLED", Member.getInstance().loadUserInfo().isAnnouncmentsEnabled);

        super.startUserGuide(beforeShowDelay);
    }

    /**
     * Pager adapter that returns a fragment for each of the home tabs.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The order of this list is the tab order. Each lookup helper below finds a tab by
         * scanning it for a fragment type.
         */
        private ArrayList<Fragment> fragments;

        /**
         * Children and More are always added, so there are two to five tabs. The "ar" order is the
         * exact reverse of the other order, and setupTabIcons relies on that.
         */
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            fragments.clear();
            if (userDetails.settings.prefferedLanguage != null && userDetails.settings.prefferedLanguage.equals("ar")) {
                //for arabic
                fragments.add(MoreFragment.newInstance(false));
                if (isNewsFeedEnabled) {
                    fragments.add(UpdatesFragment.newInstance());
                }
                if (isMessagingEnabled) {
                    fragments.add(ChatThreadsFragment.newInstance());
                }
                if (Member.parentDetails.isSpacesEnabled) {
                    fragments.add(SpacesFragment.newInstance());
                }
                fragments.add(ChildrenFragment.newInstance());

            } else {
                fragments.add(ChildrenFragment.newInstance());
                if (Member.parentDetails.isSpacesEnabled) {
                    fragments.add(SpacesFragment.newInstance());
                }
                if (isMessagingEnabled) {
                    fragments.add(ChatThreadsFragment.newInstance());
                }
                if (isNewsFeedEnabled) {
                    fragments.add(UpdatesFragment.newInstance());
                }
                fragments.add(MoreFragment.newInstance(false));
            }
        }

        /**
         * Keeps the list on the fragment the pager shows, which after a recreation is the one the
         * pager restored rather than the fresh instance made here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are chosen by fragment type, so they follow whatever order the list was built
            // in.
            if (fragments.get(position) instanceof ChildrenFragment) {
                return getString(R.string.tab_title_children);
            } else if (fragments.get(position) instanceof SpacesFragment) {
                return getString(R.string.spaces);
            } else if (fragments.get(position) instanceof ChatThreadsFragment) {
                return getString(R.string.tab_title_messaging);
            } else if (fragments.get(position) instanceof UpdatesFragment) {
                return getString(R.string.tab_title_newsfeed);
            } else if (fragments.get(position) instanceof MoreFragment) {
                return getString(R.string.tab_title_more);
            }
            return null;
        }

        /**
         * Returns the first index holding an UpdatesFragment, or -1 when the news feed tab is
         * absent. Callers check for -1 before using it as a tab index.
         */
        int getUpdatesPos() {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof UpdatesFragment) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Same scan for the messaging fragment; -1 when messaging is off.
         */
        private int getMessagingTabIndex() {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof ChatThreadsFragment) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns the fragment itself rather than its index, or null when there is no messaging
         * tab.
         */
        Fragment getMessagingFragment() {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof ChatThreadsFragment) {
                    return fragments.get(i);
                }
            }
            return null;
        }

    }

    /**
     * Uses the messaging index directly, so callers need the messaging tab to exist. A count above
     * zero is shown as text from Utils.getMsgsCountStr; zero or less resets the text to "0" and
     * hides the badge.
     */
    public void updateBadgeView(int newMessages) {
        int msgTabIndex = mSectionsPagerAdapter.getMessagingTabIndex();
        TabCustomView messagingTabCustomView = (TabCustomView) tabLayout.getTabAt(msgTabIndex).getCustomView();
        BadgeView badgeView = messagingTabCustomView.findViewById(R.id.badgeViewCount);
        if (newMessages > 0) {
            badgeView.setText(Utils.getMsgsCountStr(newMessages));
            badgeView.show();
        } else {
            badgeView.setText("0");
            badgeView.hide();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsEvent(NotificationsEvent notificationsEvent) {
        Log.d("notification", "Tab Updated!");
        // Only the stored count changes; the badge is redrawn from both counts together.
        notificationUnreadCount = notificationsEvent.getNotificationsCount();
        updateUnreadCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnouncementCounterEvent(AnnouncementsCounterEvent announcementsCounterEvent) {
        Log.d("notification", "Tab Updated!");
        announcementsUnseenCount = announcementsCounterEvent.getAnnouncementsCount();
        updateUnreadCounts();
    }

    /**
     * Returns early before the first adapter is built or when there is no Updates tab. Otherwise
     * the badge shows the sum of both counts: 3 notifications and 2 announcements display the text
     * for 5. The badge is hidden only when both counts are zero or less.
     */
    private void updateUnreadCounts() {
        if (mSectionsPagerAdapter != null) {
            int updatesPosition = mSectionsPagerAdapter.getUpdatesPos();
            if (updatesPosition == -1) {
                return;
            }
            TabCustomView newsfeedTab = (TabCustomView) tabLayout.getTabAt(updatesPosition).getCustomView();
            BadgeView badgeView = newsfeedTab.findViewById(R.id.badgeViewCount);
            badgeView.setBadgePosition(5);
            //hide the Badge in zero counts
            if (notificationUnreadCount <= 0 && announcementsUnseenCount <= 0) {
                badgeView.hide();
            } else {
                badgeView.setText(Utils.getMsgsCountStr(notificationUnreadCount + announcementsUnseenCount));
                badgeView.show();
            }
        }
    }

    @Subscribe
    public void onAnnouncementSeenEvent(AnnouncementSeenEvent event) {
        // Has no thread mode, so EventBus delivers it on the posting thread. It posts a counter
        // one lower, which reaches onAnnouncementCounterEvent on the main thread and redraws the
        // badge; for example, 4 unseen becomes 3.
        EventBus.getDefault().post(new AnnouncementsCounterEvent(announcementsUnseenCount - 1));
    }

    @Override
    protected boolean canShowUrgentAnnouncements() {
        // Lets the base class decide whether the urgent announcements dialog may be shown on this
        // screen.
        return canShowUrgentAnnouncementsDialog;
    }

    public void setCanShowUrgentAnnouncements(boolean canShowUrgentAnnouncements) {
        this.canShowUrgentAnnouncementsDialog = canShowUrgentAnnouncements;
    }

    /**
     * The HomeView callbacks from here to the end of the class have empty bodies, so presenter
     * results sent to them change nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String errorMsg, View.OnClickListener onClickListener) {

    }

    @Override
    public void showConnectionError(View.OnClickListener onClickListener) {

    }

    @Override
    public void viewExternalLinks(List<ExternalLink> externalLinks) {

    }

    @Override
    public void onExternalLinkUrl(String url, ExternalLink externalLink) {

    }

    @Override
    public void unAuthorized() {

    }
}
