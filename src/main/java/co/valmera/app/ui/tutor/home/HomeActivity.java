/*
 * Runs the tutor home screen. It shows a tabbed pager with batches, timetable, chats and dashboard
 * tabs, plus a shared search view and floating action button, and uses an injected presenter.
 * onCreate binds views, injects and attaches the presenter, and only then calls loadUserDetails
 * and setupToggle. openEditProfile reads a launching notification into batchCode, pendingTab and
 * pendingMessage. openSearchStudent passes those values to the fragments it creates, so they must
 * be set before it runs. A page change clears every tab's search, wires the selected tab's search
 * listener, sets FAB and search visibility, and loads that tab's data if needed.
 */
package co.valmera.app.ui.tutor.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import javax.inject.Inject;

import org.json.JSONObject;

public class HomeActivity extends BaseHomeActivity implements BatchesFragment.BatchesFragmentListener, ChatsListFragment.OnFragmentInteractionListener, HomeView, TimeTableFragment.OnTimetableFragmentListener {

    @Inject
    HomeMvpPresenter<HomeView> presenter;
    /**
     * Message from a new-message notification. It is handed only to a newly created
     * ChatsListFragment and is null otherwise.
     */
    private DbMessage pendingMessage;
    /**
     * Batch code taken from a batch-request notification's JSON and passed to a newly created
     * BatchesFragment.
     */
    private String batchCode;
    /**
     * Tag of the tab a notification asks for. StudentsFragment.TAG travels to BatchesFragment as
     * an argument, while ChatsListFragment.TAG makes the pager switch to the chats tab.
     */
    private String pendingTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must come first: it binds views, injects the presenter and attaches this view, so
        // presenter is non-null for every later call.
        openReferEarn();
        loadUserDetails();
        setupToggle();
    }

    private void openReferEarn() {
        setUnBinder(ButterKnife.bind(HomeActivity.this));
        getActivityComponent().inject(HomeActivity.this);
        presenter.attachView(this);
    }

    @Override
    public void openSearchStudent() {
        // All titles are added before any lookup because indexOfTitle resolves a tab's position
        // from this list. Fragments are then added in the same order, so position i holds the
        // fragment for title i.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTitle(getString(R.string.view_pager_home_batches));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_timeline));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_chats));
        pagerAdapter.addTitle(getString(R.string.view_pager_home_dashboard));

        // After recreation the fragment manager may already hold the fragment for this pager
        // position, and reusing it avoids a duplicate. Only a newly created instance receives
        // batchCode and pendingTab.
        BatchesFragment batchesFragment = (BatchesFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(),
                pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_batches)));
        batchesFragment = batchesFragment == null ? BatchesFragment.newInstance(batchCode, pendingTab) : batchesFragment;
        pagerAdapter.addFragment(batchesFragment);

        TimeTableFragment timetableFragment = (TimeTableFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(),
                pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_timeline)));
        timetableFragment = timetableFragment == null ? TimeTableFragment.newInstance() : timetableFragment;
        pagerAdapter.addFragment(timetableFragment);

        ChatsListFragment chatsListFragment = (ChatsListFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(),
                pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_chats)));
        // A restored chats fragment is reused as is; only a new one is built with pendingMessage.
        chatsListFragment = chatsListFragment == null ? ChatsListFragment.newInstance(pendingMessage) : chatsListFragment;
        pagerAdapter.addFragment(chatsListFragment);

        DashboardFragment dashboardFragment = (DashboardFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(), viewPager.getId(),
                pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_dashboard)));
        dashboardFragment = dashboardFragment == null ? DashboardFragment.newInstance() : dashboardFragment;
        pagerAdapter.addFragment(dashboardFragment);

        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab's fragment attached instead of destroying it when it scrolls off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every tab's search is cleared first, so a query typed in one tab does not carry
                // into the next.
                openCounselling();
                trackShareClick();
                BaseFragment frag = (BaseFragment) pagerAdapter.getItem(i);
                // Each tab wires its own listener onto the shared search view. The dashboard hides
                // search and FAB because setupOptions has no action for it.
                if (frag instanceof BatchesFragment) {
                    ((BatchesFragment) frag).setupSearchListener();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                } else if (frag instanceof ChatsListFragment) {
                    ((ChatsListFragment) frag).initSearchListener();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                } else if (frag instanceof DashboardFragment) {
                    ((DashboardFragment) frag).setupHomeTabListener();
                    fab_home.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                } else if (frag instanceof TimeTableFragment) {
                    ((TimeTableFragment) frag).applySearchFilter();
                    fab_home.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                }

                // Data loads on selection only while isDataLoaded reports false, so revisiting a
                // loaded tab does not refetch.
                if (!frag.isDataLoaded())
                    frag.loadData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The tab switch happens only when a notification set pendingTab.
        if (pendingTab != null) {
            openAppStore();
        }
    }

    private void openAppStore() {
        // Posted to the pager's message queue so the switch runs after this setup pass, once the
        // adapter is attached. pendingTab is read at that time, and only the chats tag causes a
        // switch.
        viewPager.post(() -> {
            if (pendingTab.equals(ChatsListFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_home_chats)));
            }
        });
    }

    @Override
    public void openFreeResources() {
        // Position 0 is the batches tab, the first fragment added in openSearchStudent.
        BaseFragment frag = (BaseFragment) pagerAdapter.getItem(0);
        if (!frag.isDataLoaded())
            frag.loadData();
    }

    /**
     * Resets search in the batches, chats and timetable tabs; the dashboard has no search state to
     * clear.
     */
    public void openCounselling() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof BatchesFragment) {
                ((BatchesFragment) fragment).clearSearch();
            } else if (fragment instanceof ChatsListFragment) {
                ((ChatsListFragment) fragment).resetFilter();
            } else if (fragment instanceof TimeTableFragment) {
                ((TimeTableFragment) fragment).clearSearchFilter();
            }
        }
    }

    @Override
    public void openFaqs() {
        // Same reset and tracking as a page change, then the current tab's search is cleared
        // again.
        openCounselling();
        trackShareClick();
        BaseFragment frag = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        if (frag instanceof TimeTableFragment) {
            ((TimeTableFragment) frag).clearSearchFilter();
        } else if (frag instanceof BatchesFragment) {
            ((BatchesFragment) frag).clearSearch();
        }
    }

    @Override
    public void setupOptions() {
        // Routes the FAB click to the current tab's create action; on the dashboard nothing
        // happens.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof BatchesFragment) {
            ((BatchesFragment) fragment).onAddBatchClicked();
        } else if (fragment instanceof ChatsListFragment) {
            ((ChatsListFragment) fragment).onAddClicked();
        } else if (fragment instanceof TimeTableFragment) {
            ((TimeTableFragment) fragment).openCreateEvent();
        }
    }

    @Override
    public void openEditProfile() {
        // Any exception, such as malformed JSON in param_json_object, is logged, and fields not
        // yet assigned stay unset.
        try {
            if (getIntent() != null) {
                String notificationType = getIntent().getStringExtra("type");
                if (notificationType != null) {
                    // For example, a BATCH_REQUEST carrying {"batchCode":"B12"} sets batchCode to
                    // "B12" and pendingTab to StudentsFragment.TAG, so a new BatchesFragment
                    // receives both.
                    if (notificationType.equals(AppConstants.NotificationType.BATCH_REQUEST.getValue())) {
                        JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("param_json_object"));
                        batchCode = jsonObject.optString("batchCode");
                        pendingTab = StudentsFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType.FEES_PAID_ONLINE.getValue())) {
                        // Unlike batch and message notifications, this one and the two below act
                        // at once instead of deferring to the pager setup.
                        openPayments();
                    } else if (notificationType.equals(AppConstants.NotificationType.PREMIUM_EXPIRY_REMIND.getValue())) {
                        // Opens the navigation drawer from the start edge.
                        drawer_layout.openDrawer(GravityCompat.START);
                    } else if (notificationType.equals(AppConstants.NotificationType2.NEW_MESSAGE.getValue())) {
                        // The parcelled message goes to a new chats fragment, and pendingTab makes
                        // the pager switch to chats.
                        DbMessage dbMessage = getIntent().getParcelableExtra("param_message");
                        pendingMessage = dbMessage;
                        pendingTab = ChatsListFragment.TAG;
                    } else if (notificationType.equals(AppConstants.NotificationType.NEW_SIGN_UP.getValue())) {
                        openSignUps();
                    }
                }
            }
        } catch (Exception e) {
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
        // True only when the pager's current item is a ChatsListFragment.
        Fragment fragment = ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())) instanceof ChatsListFragment ? ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())) : null;
        return fragment instanceof ChatsListFragment ? true : false;
    }
}
