/*
 * Shows one batch to a student as a swipeable tab pager, built from a batch and its timings read
 * from the launching intent. Views are bound and the presenter injected before the pager is built,
 * because building it asks the presenter whether to add the resources tab. Each tab fragment is
 * reused from the fragment manager if one is already attached at that position, and created
 * otherwise. A fragment loads its data the first time its page is selected. The activity handles
 * the fragments' callbacks by switching tabs or opening an announcement preview, and passes the
 * preview's result back to the announcements tab.
 */
package co.valmera.app.ui.student.batchdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Student view of one batch: a tab pager with overview, attendance, homework, announcements and
 * tests tabs, plus resources only when presenter.isResourceManagementEnabled() returns true. The activity is also
 * the callback listener for each of those tab fragments.
 */
public class StudentBatchDetailsActivity extends BaseActivity implements StudentBatchDetailsView, AnnouncementHistoryFragment.OnFragmentInteractionListener,
        HomeworkFragment.OnFragmentInteractionListener, OverviewFragment.OverviewListener, ResourcesFragment.FragmentInteractionListener, BatchDetailsTestsFragment.TestsInteractionListener {

    /**
     * Stays null until initInjection runs, which happens only when the intent extras are valid, so
     * onDestroy checks it for null.
     */
    @Inject
    StudentBatchDetailsPresenter<StudentBatchDetailsView> presenter;

    /**
     * Titles and fragments are added in the same order, so a title's index is also its page
     * position; every tab switch looks up its position with indexOfTitle.
     */
    private TabPagerAdapter pagerAdapter;

    /**
     * Comes from the intent and is handed to every tab fragment and to the announcement preview.
     */
    private BatchBaseModel batch;
    private ArrayList<Timing> timings;
    /**
     * Holds a fragment TAG naming the tab to show first; when it is null the pager stays on the
     * first page.
     */
    private String openTab;
    /**
     * Set on every page selection and read by isHeaderScrollable; it stays false until the first
     * selection.
     */
    private boolean homeworkSelected;

    @BindView(R.id.fab_batch_details)
    FloatingActionButton fab_batch_details;

    @BindView(R.id.tab_layout_batch_details)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager_batch_details)
    public ViewPager viewPager;

    @BindView(R.id.toolbar_batch_details)
    public Toolbar toolbar;

    @BindView(R.id.tv_toolbar_subject)
    public TextView tv_toolbar_subject;

    @BindView(R.id.tv_toolbar_class)
    public TextView tv_toolbar_class;

    @BindView(R.id.tv_toolbar_batch_name)
    public TextView tv_toolbar_batch_name;

    @BindView(R.id.iv_toolbar_settings)
    ImageView iv_toolbar_settings;

    /**
     * These two are kept as fields because onFragmentReady and onActivityResult call into them
     * after setup.
     */
    private OverviewFragment overviewFragment;
    private AnnouncementHistoryFragment announcementFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_details);

        // All three extras must be present; otherwise no views are bound and the activity shows a
        // message and finishes.
        if (getIntent() != null && getIntent().getParcelableExtra("param_batch_details") != null
                && getIntent().getParcelableArrayListExtra("param_timings") != null) {
            batch = getIntent().getParcelableExtra("param_batch_details");
            timings = getIntent().getParcelableArrayListExtra("param_timings");

            if (getIntent().hasExtra("param_open_tab")) {
                openTab = getIntent().getStringExtra("param_open_tab");
            }

            // Injection must come before setupUi, because setupViewPager calls
            // presenter.isResourceManagementEnabled() and uses the bound views.
            initInjection();
            setupUi();
        } else {
            showMessage("Error in displaying Batch !!");
            finish();
        }
    }

    private void initInjection() {
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupUi() {
        // INVISIBLE keeps the settings icon's space in the toolbar layout, while GONE removes the
        // button from layout entirely.
        iv_toolbar_settings.setVisibility(View.INVISIBLE);

        fab_batch_details.setVisibility(View.GONE);

        setupToolbar();
        setupViewPager();
        setToolbarTitles();
    }

    private void setToolbarTitles() {
        // The batch name is trimmed of surrounding whitespace before display; subject and course
        // are shown as given.
        tv_toolbar_batch_name.setText(batch.getName().trim());
        tv_toolbar_subject.setText(batch.getSubjectName());
        tv_toolbar_class.setText(batch.getCourseName());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    /**
     * Every title is added before any fragment, so indexOfTitle can give each tab's position for
     * the fragment lookups. With resources enabled the positions are overview 0, attendance 1,
     * homework 2, announcements 3, tests 4 and resources 5.
     */
    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_overview));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_attendance));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_homework));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_announcements));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_tests));

        // The presenter is asked again below before the resources fragment is added; both answers
        // must agree or titles and fragments fall out of step.
        if (presenter.isResourceManagementEnabled())
            pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_resources));


        // getFragment looks in the fragment manager for a fragment already attached to this pager
        // at that position, for example after the activity is recreated, so no second copy is
        // made.
        overviewFragment = (OverviewFragment) TabPagerAdapter.getFragment(getSupportFragmentManager(),
                viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_overview)));
        if (overviewFragment == null) overviewFragment = OverviewFragment.newInstance(batch, timings);
        pagerAdapter.addFragment(overviewFragment);

        StudentAttendanceFragment attendanceFragment = (StudentAttendanceFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_attendance)));
        if (attendanceFragment == null) attendanceFragment = StudentAttendanceFragment.newInstance(batch, null);
        pagerAdapter.addFragment(attendanceFragment);

        HomeworkFragment homeworkFragment = (HomeworkFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_homework)));
        if (homeworkFragment == null) homeworkFragment = HomeworkFragment.newInstance(batch, null);
        pagerAdapter.addFragment(homeworkFragment);

        announcementFragment = (AnnouncementHistoryFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_announcements)));
        if (announcementFragment == null)
            announcementFragment = AnnouncementHistoryFragment.newInstance(batch, null);
        pagerAdapter.addFragment(announcementFragment);

        BatchDetailsTestsFragment testsFragment = (BatchDetailsTestsFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_tests)));
        if (testsFragment == null) testsFragment = BatchDetailsTestsFragment.newInstance(batch, null);
        pagerAdapter.addFragment(testsFragment);

        if (presenter.isResourceManagementEnabled()) {
            ResourcesFragment resourcesFragment = (ResourcesFragment) TabPagerAdapter.getFragment(
                    getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_resources)));
            // The extra false argument is specific to how this screen creates the resources
            // fragment.
            if (resourcesFragment == null) resourcesFragment = ResourcesFragment.newInstance(batch, null, false);
            pagerAdapter.addFragment(resourcesFragment);
        }

        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count (5 or 6) keeps every page alive, so no fragment is
        // destroyed when the user swipes away from it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        // The listener is added after the adapter is set, so it fires only on later page changes
        // and never for the first page; the overview loads through onFragmentReady instead.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires every tab fragment to extend BaseFragment. A page loads its
                // data once, on its first selection.
                BaseFragment f = (BaseFragment) pagerAdapter.getItem(position);
                if (!f.isDataLoaded()) f.loadData();
                homeworkSelected = f instanceof HomeworkFragment;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (openTab != null) openRequestedTab();
    }

    private void openRequestedTab() {
        // post defers the switch until onCreate has returned and the pager is attached. A TAG that
        // matches none of the branches leaves the first tab showing.
        viewPager.post(() -> {
            if (openTab.equals(OverviewFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_overview)));
            } else if (openTab.equals(StudentAttendanceFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_attendance)));
            } else if (openTab.equals(AnnouncementHistoryFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_announcements)));
            } else if (openTab.equals(BatchDetailsTestsFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_tests)));
            } else if (openTab.equals(ResourcesFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_resources)));
            } else if (openTab.equals(HomeworkFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_homework)));
            }
        });
    }

    @Override
    public void onFragmentReady() {
        // Loads the overview only once, even if the callback fires again.
        if (!overviewFragment.isDataLoaded()) overviewFragment.loadData();
    }

    /**
     * The toolbar back icon and the system back key both end here and close with RESULT_OK and an
     * empty intent.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    private void closeWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onScrolledFromTop(boolean scrolledFromTop) {

    }

    @Override
    public boolean isHeaderScrollable() {
        // true only while the homework page is the selected one.
        return homeworkSelected;
    }

    @Override
    public void onNoticeDownload(NoticeHistoryItem noticeHistoryItem) {
        Intent intent = new Intent(this, AnnouncementPreviewActivity.class);
        intent.putExtra("param_notice_item", noticeHistoryItem);
        intent.putExtra("param_batch_details", batch);
        // Request code 765 is the one onActivityResult checks before acting on the preview's
        // result.
        startActivityForResult(intent, 765);
    }

    @Override
    public void onAddStudents() {

    }

    @Override
    public void onViewAllAnnouncements() {
        // Moves the pager to the announcements position found by title.
        viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_announcements)));
    }

    @Override
    public void onOpenAttendance() {
        viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_attendance)));
    }

    /**
     * Answers as isAddNoticeAllowed, as the tutor screen does; the overview hides its tutor-only
     * controls from a student.
     */
    @Override
    public boolean canBatchSwitch() {
        return isAddNoticeAllowed();
    }

    @Override
    public void openAnnouncement(NoticeHistoryItem announcement) {
        // Opening an announcement follows the same path as a download: it opens the preview.
        onNoticeDownload(announcement);
    }

    @Override
    public boolean isAddNoticeAllowed() {
        return true;
    }

    @Override
    public void setSelectedDays(ArrayList<Day> daysList, boolean defaultDays) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the preview are handled. Result 767 removes the returned item from the
        // announcements list, 768 refreshes it, and any other code is ignored.
        if (requestCode == 765) {
            if (resultCode == 767) {
                NoticeHistoryItem item = data.getParcelableExtra("param_notice_item");
                announcementFragment.onNoticeDeleted(item);
            } else if (resultCode == 768) {
                NoticeHistoryItem item = data.getParcelableExtra("param_notice_item");
                announcementFragment.onNoticeRefreshed(item);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy so the presenter keeps no reference to a
        // destroyed activity.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
