/*
 * Hosts the tutor's batch detail screen: a tabbed pager of overview, students, homework,
 * announcements and tests fragments, plus resources when the organization has that feature, all
 * built from the batch and co-owner settings in the launching intent. onCreate checks those
 * extras, binds views, injects and attaches the presenter, and builds the pager and toolbar. It
 * then registers two local broadcast receivers that forward new announcements and homework to
 * their fragments. The activity is the listener for each fragment and routes their requests to
 * other screens with startActivityForResult. In onActivityResult it pushes changed batch, days or
 * co-owner settings back into the fragments it holds. A premium check gates settings and batch
 * switching and runs again on every resume, and onDestroy unregisters the receivers and detaches
 * the presenter.
 */
package co.valmera.app.ui.tutor.batchdetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BatchDetailsActivity extends BaseActivity implements AnnouncementHistoryFragment.OnFragmentInteractionListener,
        BatchDetailsMvpView, HomeworkFragment.OnFragmentInteractionListener, OverviewFragment.OverviewListener,
        ResourcesFragment.FragmentInteractionListener, StudentsFragment.OnFragmentInteractionListener, BatchDetailsTestsFragment.TestsInteractionListener {

    /**
     * Request codes for screens launched from here; onActivityResult branches on which one comes
     * back, so each value must stay distinct from the others.
     */
    private static final int REQUEST_CREATE_UPDATE_BATCH = 9432;
    private static final int REQUEST_SETTINGS = 1222;
    private static final int REQUEST_ATTENDANCE = 66;
    private static final int REQUEST_ADD_ANNOUNCEMENT = 765;
    private static final int REQUEST_ADD_STUDENT = 101;
    /**
     * Result codes that launched screens return here. RESULT_BATCH_UPDATE and
     * RESULT_BATCH_UPDATE_INFO are also sent to UpdateBatchActivity as its update type, and
     * RESULT_BATCH_DELETED is what this activity itself returns when it finishes.
     */
    public static final int RESULT_DELETED = 767;
    public static final int RESULT_EDITED = 768;
    public static final int RESULT_BATCH_DELETED = 12322;
    public static final int RESULT_BATCH_UPDATE = 12321;
    public static final int RESULT_BATCH_CREATE = 12326;
    public static final int RESULT_BATCH_UPDATE_INFO = 12311;
    public static final int RESULT_BATCH_SETTINGS_IMPORT = 1001;

    /**
     * received when a new announcement is created
     */
    private BroadcastReceiver announcementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dereferences announcementHistoryFragment, which setupViewPager assigns before
            // onCreate registers this receiver.
            NoticeHistoryItem newAnnouncement = intent.getParcelableExtra("param_new_announcement");
            announcementHistoryFragment.onNoticeUpdated(newAnnouncement); // add to UI list
        }
    };

    /**
     * Registered for the API_CREATE_TUTOR_HW action; any such broadcast reloads the homework tab's
     * list, whatever the intent carries.
     */
    private BroadcastReceiver homeworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            homeworkFragment.refreshList();
        }
    };

    @BindView(R.id.tab_layout_batch_details)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager_batch_details)
    public ViewPager viewPager;

    @BindView(R.id.toolbar_batch_details)
    public Toolbar toolbar;

    @BindView(R.id.tv_toolbar_subject)
    public TextView tv_toolbar_subject;

    @BindView(R.id.tv_toolbar_seprator)
    public TextView tv_toolbar_seprator;

    @BindView(R.id.tv_toolbar_class)
    public TextView tv_toolbar_class;

    @BindView(R.id.tv_toolbar_batch_name)
    public TextView tv_toolbar_batch_name;

    /**
     * Package-private rather than private so the binding class in this package can assign it; it
     * is hidden on every page change and shown again only through onScrolledFromTop.
     */
    @BindView(R.id.fab_batch_details)
    FloatingActionButton fab_batch_details;

    /**
     * Assigned during setupInjection; it stays null if onCreate finishes early, which onDestroy
     * checks for.
     */
    @Inject
    BatchDetailsMvpPresenter<BatchDetailsMvpView> presenter;

    /**
     * Set from the launching intent and replaced when the update screen returns
     * RESULT_BATCH_UPDATE_INFO; coownerSettings is replaced by settings results and pushed to
     * every tab through refreshCoownerSettings.
     */
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;
    /**
     * Weekday selection forwarded to the create and update screens; it starts as
     * Day.getDaysList(true) and is replaced by setSelectedDays or by an update result.
     */
    private ArrayList<Day> days;
    private TabPagerAdapter pagerAdapter;
    /**
     * Fragment references kept for direct calls from receivers, results and listeners;
     * resourcesFragment stays null when the resources feature is off.
     */
    private OverviewFragment overviewFragment;
    private StudentsFragment studentsFragment;
    private AnnouncementHistoryFragment announcementHistoryFragment;
    private BatchDetailsTestsFragment testsFragment;
    private ResourcesFragment resourcesFragment;
    private HomeworkFragment homeworkFragment;

    /**
     * Tag of the tab to show first, taken from the optional param_open_tab extra; null keeps the
     * pager on its first page.
     */
    private String openTab;
    /**
     * Whether the last selected page was the homework tab; false until onPageSelected first fires.
     */
    private boolean homeworkTabSelected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_details);

        // Both parcelable extras are required. Without either, the screen shows an error and
        // finishes, and the return skips the setup below, which dereferences batch.
        if (getIntent() != null && getIntent().getParcelableExtra("param_batch_details")
                != null && getIntent().getParcelableExtra("param_coowner_settings") != null) {
            batch = getIntent().getParcelableExtra("param_batch_details");
            coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");

            if (getIntent().hasExtra("param_open_tab"))
                openTab = getIntent().getStringExtra("param_open_tab");
        } else {
            showMessage("Error in displaying Batch !!");
            finish();   // forced finish activity
            return;
        }

        // Views must be bound and the presenter injected before setupData, because the pager setup
        // queries the presenter and the toolbar writes into bound views.
        setupInjection();
        setupData();

        // Registered only after the pager exists, because both receivers call straight into
        // fragment fields that setupViewPager assigns.
        LocalBroadcastManager.getInstance(this).registerReceiver(announcementReceiver, new IntentFilter("announcement_broadcast_event"));
        LocalBroadcastManager.getInstance(this).registerReceiver(homeworkReceiver, new IntentFilter("API_CREATE_TUTOR_HW"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the premium check on every resume, so a non-premium batch shows its upgrade
        // dialog or message again each time the screen returns to the foreground.
        isAddNoticeAllowed();
    }

    private void setupInjection() {
        // Binding runs first; injection then sets presenter, and attachView links it to this view
        // before any presenter call.
        setUnbinder(ButterKnife.bind(this));
        //noinspection unchecked
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupData() {
        setupActionBar();
        setupViewPager();
        setupToolbar();
        days = Day.getDaysList(true);
    }

    /**
     * Called from setupData and again when the update screen returns new batch info, so it
     * rewrites each toolbar field from the current batch.
     */
    private void setupToolbar() {
        tv_toolbar_batch_name.setText(batch.getName().trim());
        tv_toolbar_subject.setVisibility(View.GONE);
        tv_toolbar_seprator.setVisibility(View.GONE);
        // isBatchOwner is true when the batch owner id equals the stored tutor id; the role label
        // follows from that.
        if (presenter.isBatchOwner(batch.getOwnerId()))
            tv_toolbar_class.setText(AppConstants.BatchUserRole.OWNER.toString());
        else
            tv_toolbar_class.setText(AppConstants.BatchUserRole.FACULTY.toString());

    }

    /**
     * Returns true only when the owner's premium status differs from YesNo.NO. Otherwise it
     * returns false and, as a side effect, shows the upgrade dialog to the batch owner or a
     * premium-expired message to faculty. For example, faculty tapping settings on a lapsed batch
     * see the message and nothing opens.
     */
    @Override
    public boolean isAddNoticeAllowed() {
        boolean allowed = false;
        if (batch.getOwnerPremiumStatus() == AppConstants.YesNo.NO.getValue()) {
            if (presenter.isBatchOwner(batch.getOwnerId()))
                new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
            else
                showMessage(getString(R.string.premium_expired_purchase_again));
        } else
            allowed = true;
        return allowed;
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
    }

    /**
     * Titles are added first so indexOfTitle can find each tab's position, and fragments are then
     * added in the same order. For each tab, the fragment that TabPagerAdapter.getFragment returns
     * for that position is reused, and a new one is made only when it returns null. The resources
     * tab is added only when the presenter reports the feature enabled, so it is last when
     * present.
     */
    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_overview));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_students));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_homework));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_announcements));
        pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_tests));
        if (presenter.isResourceManagementEnabled())
            pagerAdapter.addTitle(getString(R.string.view_pager_batch_details_resources));

        overviewFragment = ((OverviewFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_overview))));

        if (overviewFragment == null) overviewFragment = OverviewFragment.newInstance(batch, coownerSettings);

        pagerAdapter.addFragment(overviewFragment);

        studentsFragment = ((StudentsFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_students))));

        if (studentsFragment == null) studentsFragment = StudentsFragment.newInstance(batch, coownerSettings);

        pagerAdapter.addFragment(studentsFragment);

        homeworkFragment = ((HomeworkFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_homework))));

        if (homeworkFragment == null) homeworkFragment = HomeworkFragment.newInstance(batch, coownerSettings);

        pagerAdapter.addFragment(homeworkFragment);

        announcementHistoryFragment = ((AnnouncementHistoryFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_announcements))));

        if (announcementHistoryFragment == null) announcementHistoryFragment = AnnouncementHistoryFragment.newInstance(batch, coownerSettings);

        pagerAdapter.addFragment(announcementHistoryFragment);

        testsFragment = ((BatchDetailsTestsFragment) TabPagerAdapter.getFragment(
                getSupportFragmentManager(), viewPager.getId(), pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_tests))));

        if (testsFragment == null) testsFragment = BatchDetailsTestsFragment.newInstance(batch, coownerSettings);

        pagerAdapter.addFragment(testsFragment);

        if (presenter.isResourceManagementEnabled()) {
            resourcesFragment = ((ResourcesFragment) TabPagerAdapter.getFragment(
                    getSupportFragmentManager(), viewPager.getId(),
                    pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_resources))));

            if (resourcesFragment == null) resourcesFragment = ResourcesFragment.newInstance(batch, coownerSettings, false);

            pagerAdapter.addFragment(resourcesFragment);
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps every page within the off-screen limit, so no tab's fragment is torn down while
        // another tab is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tabs load lazily: a page's data is requested the first time it is selected,
                // tracked by isDataLoaded. The first page gets no such call at start, which is why
                // onFragmentReady loads the overview.
                BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(position);
                if (!fragment.isDataLoaded())
                    fragment.loadData();

                homeworkTabSelected = fragment instanceof HomeworkFragment;
                // The FAB is hidden on every page switch and reappears only when the new page
                // reports a scroll through onScrolledFromTop.
                fab_batch_details.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A switch happens only for a tab named by the intent extra; without one the pager stays
        // on the overview.
        if (openTab != null) selectOpenTab();
    }

    /**
     * selects the tab requested through the open tab extra
     */
    private void selectOpenTab() {
        // Posted to the pager so the switch runs after the current setup pass has finished. A tag
        // matching none of the branches leaves the pager where it is.
        viewPager.post(() -> {
            if (openTab.equals(OverviewFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_overview)));
            } else  if (openTab.equals(StudentsFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_students)));
            } else  if (openTab.equals(AnnouncementHistoryFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_announcements)));
            } else  if (openTab.equals(BatchDetailsTestsFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_tests)));
            } else  if (openTab.equals(ResourcesFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_resources)));
            } else  if (openTab.equals(HomeworkFragment.TAG)) {
                viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_homework)));
            }
        });
    }

    @Override
    public void onFragmentReady() {
        // ViewPager does not call onPageSelected for the initial page, so the overview loads here
        // when it reports ready; isDataLoaded keeps it to one load.
        if (!overviewFragment.isDataLoaded())
            overviewFragment.loadData();
    }

    @OnClick(R.id.fab_batch_details)
    public void onFabClicked() {
        // Dispatches on the type of the current page. The overview and students pages have no FAB
        // action, so a click there does nothing.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof AnnouncementHistoryFragment) {
            announcementHistoryFragment.onAddNoticeClicked();
        } else if (fragment instanceof BatchDetailsTestsFragment) {
            testsFragment.onAddTestClicked();
        } else if (fragment instanceof ResourcesFragment) {
            resourcesFragment.onAddResourceClicked();
        } else if (fragment instanceof HomeworkFragment) {
            homeworkFragment.onAddHomeworkClicked();
        }

    }

    /**
     * Also bound to the toolbar back icon. It skips the default back handling and always finishes
     * through finishWithResult.
     */
    @Override
    @OnClick(R.id.iv_back)
    public void onBackPressed() {
        finishWithResult ();
    }


    /**
     * Opens settings only if the premium check passes; the answer is handled under
     * REQUEST_SETTINGS in onActivityResult.
     */
    @OnClick(R.id.iv_toolbar_settings)
    public void onSettingsClicked() {
        if (isAddNoticeAllowed()) {
            Intent settingsIntent = new Intent(this, BatchSettingsActivity.class);
            settingsIntent.putExtra("param_batch_details", batch);
            settingsIntent.putExtra("param_coowner_settings", coownerSettings);
            startActivityForResult(settingsIntent, REQUEST_SETTINGS);
        }
    }

    /**
     * Returns RESULT_BATCH_DELETED with an empty intent for every exit routed here, both back
     * navigation and a batch deleted in settings.
     */
    private void finishWithResult () {
        Intent data = new Intent();
        setResult(RESULT_BATCH_DELETED, data);
        finish();
    }

    /**
     * Started without a result, so nothing from the create screen comes back here; it receives the
     * current days selection.
     */
    private void openCreateBatch() {
        Intent createBatchIntent = new Intent(this, CreateBatchActivity.class);
        createBatchIntent.putExtra("param_batch_details", batch);
        createBatchIntent.putParcelableArrayListExtra("param_days", days);
        startActivity(createBatchIntent);
    }

    /**
     * The callers pass either RESULT_BATCH_UPDATE or RESULT_BATCH_UPDATE_INFO as the type, and
     * only RESULT_BATCH_UPDATE also carries the days list. The answer returns under
     * REQUEST_CREATE_UPDATE_BATCH.
     */
    private void openUpdateBatch(int type) {
        Intent updateBatch = new Intent(this, UpdateBatchActivity.class);
        updateBatch.putExtra("param_update_type", type);
        updateBatch.putExtra("param_batch_details", batch);
        if (type == RESULT_BATCH_UPDATE) {
            updateBatch.putParcelableArrayListExtra("param_days", days);
        }
        startActivityForResult(updateBatch, REQUEST_CREATE_UPDATE_BATCH);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context for the Calligraphy library so its font handling applies to views
        // inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onScrolledFromTop(boolean scrolledFromTop) {
        // True shows the FAB and false hides it; a page switch hides it again regardless.
        if (scrolledFromTop)
            fab_batch_details.setVisibility(View.VISIBLE);
        else fab_batch_details.setVisibility(View.GONE);
     }

    /**
     * The overview's premium check is the same one the other tabs make.
     */
    @Override
    public boolean canBatchSwitch() {
        return isAddNoticeAllowed();
    }

    /**
     * The overview's recent announcement opens the same preview as the announcements tab.
     */
    @Override
    public void openAnnouncement(NoticeHistoryItem announcement) {
        onNoticeDownload(announcement);
    }

    /**
     * Opens the announcement preview; a deleted or edited result comes back under
     * REQUEST_ADD_ANNOUNCEMENT and updates the announcements tab.
     */
    @Override
    public void onNoticeDownload(NoticeHistoryItem noticeHistoryItem) {
        Intent previewIntent = new Intent(this, AnnouncementPreviewActivity.class);
        previewIntent.putExtra("param_notice_item", noticeHistoryItem);
        previewIntent.putExtra("param_batch_details", batch);
        previewIntent.putExtra("param_coowner_settings", coownerSettings);
        startActivityForResult(previewIntent, REQUEST_ADD_ANNOUNCEMENT);
    }

    @Override
    public void onAddStudents() {
        // Switches to the students tab, then launches the add-students screen; added students
        // reload that tab in onActivityResult.
        viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_students)));
        openAddStudent();
    }

    @Override
    public void onViewAllAnnouncements() {
        viewPager.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_batch_details_announcements)));
    }

    @Override
    public void onOpenAttendance() {
        Intent attendanceIntent = new Intent(this, AttendanceActivity.class);
        attendanceIntent.putExtra("param_batch_details", batch);
        attendanceIntent.putExtra("param_coowner_settings", coownerSettings);
        startActivityForResult(attendanceIntent, REQUEST_ATTENDANCE);
    }

    @Override
    public void setSelectedDays(ArrayList<Day> days, boolean wasEdited) {
        // reset timings
        this.days = days;
        // Days are stored either way, so later create or update screens receive them, but the
        // overview timings are rebuilt only when wasEdited is true.
        if (wasEdited)
            overviewFragment.showTimings(presenter.buildTimings(days));
    }

    /**
     * opens add students activity
     */
    @Override
    public void openAddStudent() {
        Intent addStudentIntent = new Intent(this, AddStudentsActivity.class);
        addStudentIntent.putExtra("param_batch_details", batch);
        addStudentIntent.putExtra("param_add_type", 4);
        startActivityForResult(addStudentIntent, REQUEST_ADD_STUDENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK always reloads the overview but reloads current students only when at least
        // one student came back; an empty or missing list leaves the students tab as it is.
        if (requestCode == REQUEST_ADD_STUDENT) {
            if (resultCode == RESULT_OK) {
                ArrayList baseStudents = data.getParcelableArrayListExtra("param_added_students");
                if (baseStudents != null && baseStudents.size() > 0) {
                    studentsFragment.loadStudents(true, AppConstants.BatchStatus.CURRENT.getValue());
                }
                overviewFragment.loadData();
            }
        } else if (requestCode == REQUEST_SETTINGS) {
            // Each settings result except deletion carries fresh co-owner settings, which are
            // pushed to all tabs before any follow-up update or create screen opens. Deletion ends
            // this screen with RESULT_BATCH_DELETED.
            if (resultCode == RESULT_OK) {
                coownerSettings = data.getParcelableExtra("param_coowner_settings");
                refreshCoownerSettings();
            } else if (resultCode == RESULT_BATCH_DELETED) {
                finishWithResult();
            } else if (resultCode == RESULT_BATCH_UPDATE_INFO) {
                coownerSettings = data.getParcelableExtra("param_coowner_settings");
                refreshCoownerSettings();
                openUpdateBatch(RESULT_BATCH_UPDATE_INFO);
            }else if (resultCode == RESULT_BATCH_UPDATE){
                coownerSettings = data.getParcelableExtra("param_coowner_settings");
                refreshCoownerSettings();
                openUpdateBatch(RESULT_BATCH_UPDATE);
            } else if(resultCode == RESULT_BATCH_CREATE){
                coownerSettings = data.getParcelableExtra("param_coowner_settings");
                refreshCoownerSettings();
                openCreateBatch();
            }
        } else if (requestCode == REQUEST_CREATE_UPDATE_BATCH) {
            // New batch info replaces the batch and refreshes the toolbar and the overview,
            // students, announcements and tests tabs. New days rebuild the overview timings. A
            // settings import result reopens settings through the same premium check.
            if (resultCode ==  RESULT_BATCH_UPDATE_INFO) {
                batch = data.getParcelableExtra("param_batch_details");
                setupToolbar();
                overviewFragment.setBatch(batch);
                overviewFragment.updateBatchInfo();
                studentsFragment.setBatch(batch);
                announcementHistoryFragment.setBatch(batch);
                testsFragment.setBatch(batch);
            } else if (resultCode == RESULT_BATCH_UPDATE) {
                days = data.getParcelableArrayListExtra("param_days");
                overviewFragment.showTimings(presenter.buildTimings(days));
            } else if (resultCode == RESULT_BATCH_SETTINGS_IMPORT)
                onSettingsClicked();
        } else if (requestCode == REQUEST_ATTENDANCE) {
            if (resultCode == RESULT_OK)
                overviewFragment.loadData();
        } else if (requestCode == REQUEST_ADD_ANNOUNCEMENT) {
            // Preview results update the announcements list in place, using the item the preview
            // returned.
            if (resultCode == RESULT_DELETED) {
                NoticeHistoryItem noticeHistoryItem = data.getParcelableExtra("param_notice_item");
                announcementHistoryFragment.onNoticeDeleted(noticeHistoryItem);
            } else if (resultCode == RESULT_EDITED) {
                NoticeHistoryItem noticeHistoryItem = data.getParcelableExtra("param_notice_item");
                announcementHistoryFragment.onNoticeRefreshed(noticeHistoryItem);
            }
        }
    }

    /**
     * Pushes the current co-owner settings into each tab. The resources tab is skipped when it was
     * never created, and the homework tab takes them through updateCoownerSettings.
     */
    private void refreshCoownerSettings() {
        overviewFragment.setCoownerSettings(coownerSettings);
        studentsFragment.setCoownerSettings(coownerSettings);
        announcementHistoryFragment.setCoownerSettings(coownerSettings);
        testsFragment.setCoownerSettings(coownerSettings);
        if (resourcesFragment != null) resourcesFragment.setCoownerSettings(coownerSettings);
        homeworkFragment.updateCoownerSettings(coownerSettings);
    }

    @Override
    public boolean isHeaderScrollable() {
        // Reports whether the homework tab was the last page selected.
        return homeworkTabSelected;
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered and the presenter detached before super.onDestroy. The
        // presenter check covers an early finish in onCreate, when injection never ran.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeworkReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(announcementReceiver);
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
