/*
 * Runs the steps in one frame layout, one fragment at a time, and showStep swaps each one in.
 * Fragments report through the listener callbacks. These store loaded lists, selections and picked
 * times in fields, and each later step is built from those fields so it opens with them.
 * onTestSaved and onTestModelUpdated pick the next step. onTestTimingsDone writes the stored
 * Calendars onto the test model as formatted strings and passes the model to the presenter. The
 * presenter's success callbacks show a toast and close the screen.
 */
package co.valmera.app.ui.tutor.createtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Assigns a test to a batch in steps: type and batch, then for online tests the chapter and the
 * topic, then the timings. Each step is a fragment that reports back here; what it reported is
 * kept so that going back shows the earlier choices. Opened with the batch under
 * "param_batch_details"; on success it returns RESULT_OK with the assigned test under
 * "param_test".
 */
public class CreateTestActivity extends BaseActivity implements CreateTestView,
        TestTypeFragment.OnFragmentInteractionListener, SelectChapterFragment.OnFragmentInteractionListener,
        SelectTopicFragment.OnFragmentInteractionListener, TestTimingsFragment.TimingsListener {

    /**
     * Set by injection in onCreate before attachView; onDestroy detaches it.
     */
    @Inject
    CreateTestPresenter<CreateTestView> presenter;

    /**
     * Replaced whole by onTestSaved, onTestModelUpdated and updateTest. The type and SMS callbacks
     * change it in place.
     */
    private TestBaseModel testModel;
    private BatchBaseModel selectedBatch;
    /**
     * Lists and selections reported by the steps, kept so that steps created later receive them.
     * All start null.
     */
    private ArrayList<BatchBaseModel> batches;
    private ArrayList<NameId> chapters;
    private Selectable selectedChapter;
    private ArrayList<Topic> tutorTopics;
    private ArrayList<Topic> allTopics;
    private Selectable selectedTopic;
    private String selectedTab;
    /**
     * date and time are read for non-CMS tests, startTime and endTime for CMS tests. Each stays
     * null until the timings step reports it.
     */
    private Calendar date;
    private Calendar time;
    private Calendar startTime;
    private Calendar endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_test);
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Assign Test");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        testModel = new TestBaseModel();
        // Without this extra, selectedBatch stays null and the model gets no batch code or name
        // here.
        selectedBatch = getIntent().getParcelableExtra("param_batch_details");
        if (selectedBatch != null) {
            testModel.setBatchCode(selectedBatch.getBatchCode());
            testModel.setBatchName(selectedBatch.getName());
        }
        // The first step is not put on the back stack, so Back from it leaves the activity.
        showStep(TestTypeFragment.newInstance(testModel, batches, selectedBatch), TestTypeFragment.TAG, false);
    }

    /**
     * replace removes the current step from the frame. With addToBackStack, Back pops the
     * transaction and brings the previous step back.
     */
    private void showStep(Fragment fragment, String tag, boolean addToBackStack) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * CMS means an online test with the CLP_CMS subtype. It decides which Calendars
     * onTestTimingsDone reads.
     */
    private boolean isCmsTest() {
        return testModel.getTestType() == AppConstants.TestType.Online.getValue()
                && testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue();
    }

    private void showTimings() {
        showStep(TestTimingsFragment.newInstance(selectedBatch, testModel, date, time, startTime, endTime),
                TestTimingsFragment.TAG, true);
    }

    @Override
    public void onTestSaved(TestBaseModel testModel) {
        this.testModel = testModel;
        if (selectedBatch != null) {
            // The subject comes from the batch. With no batch, the model keeps whatever subject
            // the fragment gave it.
            this.testModel.setSubjectId(selectedBatch.getSubjectId());
            this.testModel.setSubjectName(selectedBatch.getSubjectName());
        }
        // Online tests go on to the chapter step; every other type goes straight to timings.
        if (testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            showStep(SelectChapterFragment.newInstance(this.testModel, chapters, selectedChapter), SelectChapterFragment.TAG, true);
        } else {
            showTimings();
        }
    }

    @Override
    public void onBatchesLoaded(ArrayList<BatchBaseModel> batches) {
        this.batches = batches;
    }

    @Override
    public void onBatchSelected(BatchBaseModel selectedBatch) {
        this.selectedBatch = selectedBatch;
    }

    @Override
    public void onTestTypeSelected(int testType) {
        testModel.setTestType(testType);
    }

    @Override
    public void onChapterSelected(Selectable chapter) {
        // Topics belong to the chapter, so another chapter drops them.
        if (selectedChapter == null || !chapter.getItemId().equals(selectedChapter.getItemId())) {
            tutorTopics = null;
            allTopics = null;
            selectedTopic = null;
            selectedTab = null;
        }
        // Stored only after the check, because the check compares against the previous chapter.
        // The first pick also runs the clearing, which changes nothing since the topic fields are
        // still null.
        selectedChapter = chapter;
    }

    @Override
    public void onTestModelUpdated(TestBaseModel testModel) {
        this.testModel = testModel;
        // A chapter change has nulled the topic fields, so the topic step then starts empty. The
        // same chapter gets its cached topics, selection and tab back.
        showStep(SelectTopicFragment.newInstance(testModel, tutorTopics, allTopics, selectedTopic, selectedTab),
                SelectTopicFragment.TAG, true);
    }

    @Override
    public void onChaptersLoaded(ArrayList<NameId> chapters) {
        this.chapters = chapters;
    }

    @Override
    public void updateSelectedTopic(Selectable selectedTopic) {
        this.selectedTopic = selectedTopic;
    }

    @Override
    public void updateTest(TestBaseModel test) {
        // The topic step's model replaces the current one before the timings step is built from
        // it.
        this.testModel = test;
        showTimings();
    }

    @Override
    public void updateTutorTopics(ArrayList<Topic> tutorTopics) {
        this.tutorTopics = tutorTopics;
    }

    @Override
    public void updateAllTopics(ArrayList<Topic> allTopics) {
        this.allTopics = allTopics;
    }

    @Override
    public void updateSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void onDateSelected(Calendar date) {
        this.date = date;
    }

    @Override
    public void onSendSmsSelected(boolean sendSms) {
        testModel.setSendSMS(sendSms);
    }

    @Override
    public void onTimeSelected(Calendar time) {
        this.time = time;
    }

    @Override
    public void onStartTimeSelected(Calendar startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onEndTimeSelected(Calendar endTime) {
        this.endTime = endTime;
    }

    /**
     * CMS tests carry their picked start and end. Other tests take one moment, the picked day at
     * the picked time: online tests end then, offline tests start then.
     */
    @Override
    public void onTestTimingsDone() {
        if (isCmsTest()) {
            // startTime and endTime must already have been reported. A null one throws here.
            testModel.setStartTime(CommonUtils.formatDate(startTime.getTime(), getString(R.string.valmera_date_format)));
            testModel.setEndTime(CommonUtils.formatDate(endTime.getTime(), getString(R.string.valmera_date_format)));
        } else {
            // The clone keeps the stored date unchanged. Only hour and minute come from time, so a
            // date Calendar at 00:00 and a time Calendar at 14:30 give that day at 14:30, with
            // seconds taken from date.
            Calendar moment = (Calendar) date.clone();
            moment.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            moment.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            String picked = CommonUtils.formatDate(moment.getTime(), getString(R.string.valmera_date_format));
            if (testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
                testModel.setEndTime(picked);
            } else {
                testModel.setStartTime(picked);
            }
        }
        // The tutor's id and name are added just before the model is sent.
        testModel.setUserId(presenter.getUserId());
        testModel.setTutorName(presenter.getUserName());
        presenter.saveTest(testModel);
    }

    @Override
    public void showAssignedTest(TestBaseModel testBaseModel) {
        // On success the presenter calls this first and then showUpdatedTest, so the toast appears
        // just as the activity finishes.
        showToast("Test assigned !!");
    }

    @Override
    public void showUpdatedTest(TestBaseModel testBaseModel) {
        // The caller gets the presenter's clone, which carries the batch test id returned by the
        // server.
        setResult(RESULT_OK, new Intent().putExtra("param_test", testBaseModel));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow acts as Back, so it returns to the previous step before it leaves
            // the activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Guarded so onDestroy does not fail if the presenter was never set.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
