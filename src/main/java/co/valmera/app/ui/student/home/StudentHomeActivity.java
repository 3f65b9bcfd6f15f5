/*
 * Runs the student home screen, which is a four-tab pager of batches, timeline, chats and
 * dashboard fragments, with a floating button and a search view whose visibility follows the
 * selected tab. openEditProfile reads the launching intent's type and param extras into batchCode,
 * pendingTab and pendingMessage. openSearchStudent then builds the tabs and hands those values to
 * the batches and chats fragments, so the values take effect only if openEditProfile ran first.
 * Each page change clears every tab's search filter, sets up the new tab's listener and loads its
 * data once. setupOptions and openEnquiries act on whichever tab is current.
 */
package co.valmera.app.ui.student.home;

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

/**
 * Serves as the listener for the batches, chats and timetable fragments and as the HomeView the
 * presenter drives.
 */
public class StudentHomeActivity extends BaseHomeActivity implements BatchesFragment.OnStudyMaterialListener, ChatsListFragment.OnFragmentInteractionListener, HomeView, TimeTableFragment.OnTimetableFragmentListener {

    /**
     * Set by getComponent().inject in bindAndInject; attachView is called right after, so the
     * field must be filled by then.
     */
    @Inject
    HomeMvpPresenter<HomeView> presenter;

    /**
     * Batch code read from a notification's param_json_object and passed to
     * BatchesFragment.newInstance; it stays null when no batch notification applies.
     */
    private String batchCode;
    /**
     * Tab to open after launch. ChatsListFragment.TAG makes openAppStore switch to the chats tab,
     * other tags are handed to BatchesFragment, and null opens nothing extra.
     */
    private String pendingTab;
    /**
     * Message parcel from a NEW_MESSAGE notification, handed to ChatsListFragment.newInstance.
     */
    private DbMessage pendingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView so ButterKnife can find the views of activity_home.
        bindAndInject();
        loadUserDetails();
    }

    private void bindAndInject() {
        // Views are bound before injection, and the unbinder is handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        getComponent().inject(this);
        // attachView relies on the presenter that inject filled on the line above.
        presenter.attachView(this);
    }

    @Override
    public void openSearchStudent() {
        // Builds a new adapter on each call. Titles are added before fragments so indexOfTitle can
        // resolve each slot; in this order batches is 0, timeline 1, chats 2 and dashboard 3.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        pagerAdapter.addTitle(getString(R.string.view_pager_home_batches));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_timeline));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_chats));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_dashboard));

        // Asks for a fragment the fragment manager already holds for the batches slot of this
        // pager; a non-null result is reused rather than building a second one.
        BatchesFragment fragment1 = (BatchesFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_batches)));
        // Only a newly built fragment receives batchCode and pendingTab; a reused one is not given
        // the current values.
        fragment1 = (fragment1 == null) ? BatchesFragment.newInstance(batchCode, pendingTab) : fragment1;
        pagerAdapter.addFragment(fragment1);

        TimeTableFragment fragment2 = (TimeTableFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_timeline)));
        fragment2 = fragment2 == null ? TimeTableFragment.newInstance() : fragment2;
        pagerAdapter.addFragment(fragment2);

        ChatsListFragment fragment3 = (ChatsListFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_chats)));
        // As with batches, pendingMessage reaches only a newly built chats fragment.
        fragment3 = (fragment3 == null) ? ChatsListFragment.newInstance(pendingMessage) : fragment3;
        pagerAdapter.addFragment(fragment3);

        StudentDashboardFragment fragment4 = (StudentDashboardFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_dashboard)));
        fragment4 = fragment4 == null ? StudentDashboardFragment.newInstance() : fragment4;
        pagerAdapter.addFragment(fragment4);

        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, 4 here, keeps every tab alive off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Filters on all tabs are cleared on each switch, so a query typed on one tab does
                // not stay applied after moving to another.
                openCounselling();
                trackShareClick();

                // getItem returns the fragment stored at this position; the cast expects every
                // page to be a BaseFragment.
                BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(position);
                // Batches and chats show both the button and the search view. The dashboard hides
                // both, and the timeline hides only the button. Any other fragment type leaves
                // visibility as it was.
                if (fragment instanceof BatchesFragment) {
                    ((BatchesFragment) fragment).registerSearchListener();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);

                } else if (fragment instanceof ChatsListFragment) {
                    ((ChatsListFragment) fragment).initSearchListener();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);

                } else if (fragment instanceof StudentDashboardFragment) {
                    ((StudentDashboardFragment) fragment).registerHomeListener();
                    fab_home.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);

                } else if (fragment instanceof TimeTableFragment) {
                    ((TimeTableFragment) fragment).applySearchFilter();
                    fab_home.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                }

                // Data loads lazily on the first selection of a tab; later selections skip it
                // while isDataLoaded stays true.
                if (!fragment.isDataLoaded()) {
                    fragment.loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The post-layout tab switch happens only when a notification set a pending tab.
        if (pendingTab != null) {
            openAppStore();
        }
    }

    // Switches to the chats tab once the pager has been laid out, if a chat notification opened the screen
    private void openAppStore() {
        // Only the chats tag changes the page here; the other pending tags were already passed to
        // BatchesFragment.newInstance.
        viewPager.post(() -> {
            if (pendingTab.equals(ChatsListFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_chats)));
            }
        });
    }

    @Override
    public void openFreeResources() {
        // Index 0 is the batches tab, given the title order set in openSearchStudent; it loads
        // only if it has not loaded yet.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(0);
        if (!fragment.isDataLoaded()) {
            fragment.loadData();
        }
    }

    // Clears the search filter of every tab
    public void openCounselling() {
        // Walks every pager slot; the dashboard fragment matches none of the branches, so it is
        // left alone.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment f = pagerAdapter.getItem(i);
            if (f instanceof BatchesFragment) {
                ((BatchesFragment) f).clearFilter();
            } else if (f instanceof ChatsListFragment) {
                ((ChatsListFragment) f).resetFilter();
            } else if (f instanceof TimeTableFragment) {
                ((TimeTableFragment) f).clearSearchFilter();
            }
        }
    }

    @Override
    public void openFaqs() {

        // Clears all filters, then clears the current page's timetable filter again. The cast
        // requires the current page to be a TimeTableFragment, or it throws ClassCastException.
        openCounselling();
        trackShareClick();
        ((TimeTableFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).clearSearchFilter();

    }

    @Override
    public void setupOptions() {
        // Acts on the current tab only. Batches opens the batch code dialog and chats calls
        // onAddClicked. The dashboard and timeline tabs, where onPageSelected hides the button, do
        // nothing.
        Fragment f = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (f instanceof BatchesFragment) {
            ((BatchesFragment) f).showBatchCodeDialog();
        } else if (f instanceof ChatsListFragment) {
            ((ChatsListFragment) f).onAddClicked();
        }
    }

    @Override
    public void openEditProfile() {
        try {
            if (getIntent() != null) {
                String type = getIntent().getStringExtra("type");
                if (type != null) {
                    // Batch notifications read batchCode from the JSON in param_json_object;
                    // optString gives an empty string when the key is absent.
                    if (type.equals(AppConstants.NotificationType2.BATCH_ANNOUNCEMENT.getValue())) {
                        JSONObject params = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = params.optString("batchCode");
                        pendingTab = AnnouncementHistoryFragment.TAG;
                    } else if (type.equals(AppConstants.NotificationType2.OFFLINE_PAY.getValue())) {
                        // OFFLINE_PAY sets none of the pending fields and goes straight to
                        // openPayments.
                        openPayments();
                    } else if (type.equals(AppConstants.NotificationType2.BATCH_ATTENDANCE.getValue()) || type.equals(AppConstants.NotificationType2.CLASS_FEEDBACK.getValue())) {
                        JSONObject params = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = params.optString("batchCode");
                        pendingTab = StudentAttendanceFragment.TAG;
                    } else if (type.equals(AppConstants.NotificationType2.TEST_MARKS.getValue())) {
                        JSONObject params = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = params.optString("batchCode");
                        pendingTab = BatchDetailsTestsFragment.TAG;
                    } else if (type.equals(AppConstants.NotificationType2.BATCH_TEST.getValue())) {
                        JSONObject params = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = params.optString("batchCode");
                        pendingTab = BatchDetailsTestsFragment.TAG;
                    } else if (type.equals(AppConstants.NotificationType2.BATCH_TIMING.getValue())) {
                        JSONObject params = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = params.optString("batchCode");
                        // BATCH_TIMING sets only batchCode; with pendingTab null,
                        // openSearchStudent skips openAppStore.
                        pendingTab = null;
                    } else if (type.equals(AppConstants.NotificationType2.NEW_MESSAGE.getValue())) {
                        // NEW_MESSAGE carries a parcelable message instead of JSON. Its
                        // ChatsListFragment.TAG makes openAppStore switch to the chats tab.
                        pendingMessage = getIntent().getParcelableExtra("param_message");
                        pendingTab = ChatsListFragment.TAG;
                    } else if (type.equals(AppConstants.NotificationType2.RESOURCE_ADDED.getValue())) {
                        JSONObject params = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = params.optString("batchCode");
                        pendingTab = ResourcesFragment.TAG;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a JSONException from a malformed param_json_object, is logged
            // and swallowed, keeping any fields already set.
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
        // Returns true only while the chats tab is showing.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof ChatsListFragment) {
            return true;
        }
        return false;
    }

}
