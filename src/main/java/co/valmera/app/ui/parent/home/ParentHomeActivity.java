/*
 * A home screen with four tabs (batches, timeline, chats and dashboard) backed by a
 * TabPagerAdapter on the inherited view pager. onCreate binds views, injects and attaches the
 * presenter, then calls loadUserDetails. openEditProfile reads the launching notification intent
 * into batchCode, notificationTag and pendingMessage. openSearchStudent hands those values to
 * newly created fragments and uses the tag to jump to the chats tab. Changing tabs clears every
 * page's search filter, hooks the selected page's search, sets FAB and search view visibility for
 * that page, and loads its data the first time it is shown.
 */
package co.valmera.app.ui.parent.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.home.HomeMvpPresenter;
import co.valmera.app.ui.tutor.home.HomeView;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import javax.inject.Inject;

import org.json.JSONObject;

public class ParentHomeActivity extends BaseHomeActivity implements BatchesFragment.OnStudyMaterialListener, ChatsListFragment.OnFragmentInteractionListener, HomeView, TimeTableFragment.OnTimetableFragmentListener {

    @Inject
    HomeMvpPresenter<HomeView> presenter;
    /**
     * Batch code read from the notification's JSON payload and passed to a newly created
     * BatchesFragment together with notificationTag.
     */
    private String batchCode;
    /**
     * Tag of the screen a notification targets; null means no target. Only ChatsListFragment.TAG
     * switches tabs in this class, and other values reach BatchesFragment only through
     * newInstance.
     */
    private String notificationTag;
    /**
     * Message from a new-message notification, handed to a newly created ChatsListFragment.
     */
    private DbMessage pendingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding and injection run here, so the bound views and the presenter exist before
        // loadUserDetails runs.
        openReferEarn();
        loadUserDetails();
    }

    private void openReferEarn() {
        // Views are bound first, then the presenter is injected, then this activity is attached as
        // its view; attachView needs the injected presenter.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }


    @Override
    public void openSearchStudent() {
        // The titles are added before any lookup so indexOfTitle can resolve each tab's position.
        // The fragments below follow the same order as the titles.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTitle(getString(R.string.view_pager_home_batches));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_timeline));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_chats));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_dashboard));

        // getFragment looks for a fragment the fragment manager already holds for this pager id
        // and position, and any instance it finds is reused. The notification values therefore
        // reach only freshly created fragments.
        BatchesFragment batchesFragment = (BatchesFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_batches)));
        if (batchesFragment == null) {
            batchesFragment = BatchesFragment.newInstance(batchCode, notificationTag);
        }
        pagerAdapter.addFragment(batchesFragment);

        TimeTableFragment timeTableFragment = (TimeTableFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_timeline)));
        if (timeTableFragment == null) {
            timeTableFragment = TimeTableFragment.newInstance();
        }
        pagerAdapter.addFragment(timeTableFragment);

        ChatsListFragment chatsListFragment = (ChatsListFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_chats)));
        if (chatsListFragment == null) {
            chatsListFragment = ChatsListFragment.newInstance(pendingMessage);
        }
        pagerAdapter.addFragment(chatsListFragment);

        StudentDashboardFragment dashboardFragment = (StudentDashboardFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_dashboard)));
        if (dashboardFragment == null) {
            dashboardFragment = StudentDashboardFragment.newInstance();
        }
        pagerAdapter.addFragment(dashboardFragment);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so no page is destroyed while it is off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Filters on all pages are cleared before the new page hooks up the shared search
                // view.
                openCounselling();
                trackShareClick();
                // Batches and chats show both the FAB and the search view, dashboard hides both,
                // and timetable hides the FAB but keeps search.
                BaseFragment baseFragment = (BaseFragment) pagerAdapter.getItem(position);
                if (baseFragment instanceof BatchesFragment) {
                    ((BatchesFragment) baseFragment).registerSearchListener();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                } else if (baseFragment instanceof ChatsListFragment) {
                    ((ChatsListFragment) baseFragment).initSearchListener();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                } else if (baseFragment instanceof StudentDashboardFragment) {
                    ((StudentDashboardFragment) baseFragment).registerHomeListener();
                    fab_home.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                } else if (baseFragment instanceof TimeTableFragment) {
                    ((TimeTableFragment) baseFragment).applySearchFilter();
                    fab_home.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                }
                // Data loads lazily, once per fragment, the first time its page is selected.
                if (!baseFragment.isDataLoaded()) {
                    baseFragment.loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The optional jump runs only after the adapter and the page listener are in place; the
        // null check also protects the equals call in openAppStore.
        if (notificationTag != null) openAppStore();
    }

    private void openAppStore() {
        // Posting delays the tab switch until the pager has processed the adapter set above. The
        // switch happens only for the chats tag, and it fires onPageSelected for that page.
        viewPager.post(() -> {
            if (notificationTag.equals(ChatsListFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_chats)));
            }
        });
    }

    @Override
    public void openFreeResources() {
        // Page 0 is the batches tab. It is loaded here because onPageSelected does not run for the
        // page that is shown first.
        BaseFragment baseFragment = (BaseFragment) pagerAdapter.getItem(0);
        if (!baseFragment.isDataLoaded()) {
            baseFragment.loadData();
        }
    }

    public void openCounselling() {
        // Walks every page. The dashboard has no filter and falls through all three type checks.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof BatchesFragment) {
                ((BatchesFragment) fragment).clearFilter();
            } else if (fragment instanceof ChatsListFragment) {
                ((ChatsListFragment) fragment).resetFilter();
            } else if (fragment instanceof TimeTableFragment) {
                ((TimeTableFragment) fragment).clearSearchFilter();
            }
        }
    }

    @Override
    public void openFaqs() {
        // Clears all filters, then clears the current page's timetable search filter again. The
        // cast expects the timetable tab to be showing.
        openCounselling();
        trackShareClick();
        ((TimeTableFragment) (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).clearSearchFilter();
    }

    @Override
    public void setupOptions() {
        // On the batches tab an info message is shown, on the chats tab the call goes to
        // onAddClicked, and on other tabs nothing happens.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof BatchesFragment) {
            showInfo("Only students can request a batch !!");
        } else if (fragment instanceof ChatsListFragment) {
            ((ChatsListFragment) fragment).onAddClicked();
        }
    }

    @Override
    public void openEditProfile() {
        try {
            if (getIntent() != null) {
                // The type is compared with each NotificationType2 value in turn. An unknown type
                // leaves all three fields unchanged.
                String notificationType = getIntent().getStringExtra("type");
                if (notificationType != null) {
                    if (notificationType.equals(AppConstants.NotificationType2.BATCH_ANNOUNCEMENT.getValue())) {
                        // optString returns an empty string when batchCode is absent, so batchCode
                        // is not null after a successful parse.
                        batchCode = new JSONObject(getIntent().getStringExtra("param_json_object")).optString("batchCode");
                        notificationTag = AnnouncementHistoryFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType2.OFFLINE_PAY.getValue())) {
                        // Offline payment notifications open payments directly and set no tag, so
                        // no tab is targeted.
                        openPayments();
                    } else if (notificationType.equals(AppConstants.NotificationType2.BATCH_ATTENDANCE.getValue())
                            || notificationType.equals(AppConstants.NotificationType2.CLASS_FEEDBACK.getValue())) {
                        batchCode = new JSONObject(getIntent().getStringExtra("param_json_object")).optString("batchCode");
                        notificationTag = StudentAttendanceFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType2.TEST_MARKS.getValue())) {
                        batchCode = new JSONObject(getIntent().getStringExtra("param_json_object")).optString("batchCode");
                        // Test-mark and batch-test notifications both target the tests screen of
                        // the batch.
                        notificationTag = BatchDetailsTestsFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType2.BATCH_TEST.getValue())) {
                        batchCode = new JSONObject(getIntent().getStringExtra("param_json_object")).optString("batchCode");
                        notificationTag = BatchDetailsTestsFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType2.BATCH_TIMING.getValue())) {
                        batchCode = new JSONObject(getIntent().getStringExtra("param_json_object")).optString("batchCode");
                        // Timing notifications carry a batch code but clear the tag, so only the
                        // code is passed on.
                        notificationTag = null;
                    } else if (notificationType.equals(AppConstants.NotificationType2.NEW_MESSAGE.getValue())) {
                        // The message arrives as a Parcelable extra. With the chats tag set,
                        // openSearchStudent later switches to the chats tab.
                        pendingMessage = getIntent().getParcelableExtra("param_message");
                        notificationTag = ChatsListFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType2.RESOURCE_ADDED.getValue())) {
                        batchCode = new JSONObject(getIntent().getStringExtra("param_json_object")).optString("batchCode");
                        notificationTag = ResourcesFragment.TAG;
                    }
                }
            }
        } catch (Exception e) {
            // A missing or malformed JSON payload throws, and the error is only logged. Fields
            // assigned before the failure keep their values.
            Logger.log("Handle notification ERROR : ");
            e.printStackTrace();
        }
    }

    @Override
    public HomeMvpPresenter<HomeView> getDrawerPresenter() {
        return presenter;
    }

    @Override
    public boolean openEnquiries() {
        // True only while the chats tab is showing.
        BaseFragment baseFragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        return baseFragment instanceof ChatsListFragment;
    }
}
