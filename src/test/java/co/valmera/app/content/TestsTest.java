/*
 * Exercises the test-management presenters for one batch against the backend. Chapter and
 * online-test entries are added straight to the store, then fetched through the chapter and topic
 * screens, assigned through CreateTestPresenterImpl and listed back by
 * BatchDetailsTestsPresenterImpl. Presenters are attached through a reflective helper, and results
 * are read from the fixture's recorded view calls. Times are formatted strings built from the
 * current clock, so the ongoing and past split rests on offsets of a day or two from now. The
 * marks tests upload marks and read stats, and also check the edit screen's validation helpers,
 * which need no view.
 */
package co.valmera.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.valmera.app.TestBackend;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView;
import co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl;
import co.valmera.app.ui.tutor.createtest.CreateTestView;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView;
import co.valmera.app.ui.tutor.testdetails.TestPerformancePresenter;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceView;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Store;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Tests of a batch: chapters and topics to set one from, assigning online and offline tests,
 * the ongoing/past split, moving a test, uploading marks with the stats computed from them, and
 * the marks rules of the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TestsTest {

    /**
     * One day in milliseconds; the trailing long literal makes the last multiplication long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private ContentFixture fixture;
    private Store.User asha;
    private Store.User ravi;
    private Store.Batch batch;

    @BeforeClass
    public static void startBackend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        fixture = new ContentFixture();
        Store.User tutor = fixture.signIn(3, "Kiran");
        asha = fixture.student("Asha");
        ravi = fixture.student("Ravi");
        batch = fixture.batch(tutor, asha, ravi);
    }

    /**
     * Looks up onAttach by reflection with the MvpView parameter type, so any presenter can be
     * attached and returned as its own type; a presenter without a public onAttach taking exactly
     * that type fails here with IllegalStateException.
     */
    private <P> P attach(P presenter, Class<?> view) {
        try {
            presenter.getClass().getMethod("onAttach", co.valmera.app.ui.base.MvpView.class)
                    .invoke(presenter, fixture.view(view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return presenter;
    }

    /**
     * The same pattern is used for every start and end time here; CommonUtils.formatDate decides
     * which zone the written clock time is in.
     */
    private static String at(long millis) {
        return CommonUtils.formatDate(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Saves through the create screen's presenter and returns the id from the model the view
     * receives; for an online test the input's batchTestId holds the catalogue test's id, and the
     * returned id is the one the batch list reports.
     */
    private int assign(TestBaseModel test) {
        test.setBatchCode(batch.code);
        CreateTestPresenterImpl<CreateTestView> presenter = attach(new CreateTestPresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()), CreateTestView.class);
        presenter.saveTest(test);
        return ((TestBaseModel) fixture.await("showAssignedTest")[0]).getBatchTestId();
    }

    /**
     * Test type 2 with a name and only a start time; every marks test uses this, started a day in
     * the past.
     */
    private int offlineTest(long when) {
        TestBaseModel test = new TestBaseModel();
        test.setTestType(2);
        test.setTestName("Unit test");
        test.setStartTime(at(when));
        return assign(test);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void assignsFromTheCatalogueAndSplitsOngoingFromPast() {
        Store.Chapter chapter = new Store.Chapter();
        chapter.id = fixture.store.nextId();
        // The chapter takes the batch's subject id so that fetchChapters for that subject finds
        // it; both entries are added under the store's lock.
        chapter.subjectId = batch.subjectId;
        chapter.name = "Motion";
        Store.OnlineTest online = new Store.OnlineTest();
        online.id = fixture.store.nextId();
        online.chapterId = chapter.id;
        online.name = "Motion quiz";
        online.onlineTestType = 1;
        synchronized (fixture.store) {
            fixture.store.chapters.add(chapter);
            fixture.store.onlineTests.add(online);
        }
        attach(new SelectChapterPresenterImpl<>(fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()),
                SelectChapterView.class).fetchChapters(batch.subjectId);
        assertEquals("Motion", ((ArrayList<NameId>) fixture.await("showChapters")[0]).get(0).getName());
        attach(new SelectTopicPresenterImpl<>(fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()),
                SelectTopicView.class).fetchTopics(chapter.id);
        // showTopics receives two lists: the first is empty, and the second holds the online test
        // linked to the chapter.
        Object[] topics = fixture.await("showTopics");
        assertTrue(((ArrayList<Topic>) topics[0]).isEmpty());
        assertEquals("Motion quiz", ((ArrayList<Topic>) topics[1]).get(0).getName());

        TestBaseModel test = new TestBaseModel();
        test.setTestType(1);
        test.setBatchTestId(online.id);
        test.setOnlineTestType(1);
        // Ends a day from now, so this test is expected in the ongoing list while the offline one,
        // started a day ago, is expected in the past list.
        test.setEndTime(at(System.currentTimeMillis() + DAY));
        int onlineId = assign(test);
        int offlineId = offlineTest(System.currentTimeMillis() - DAY);

        BatchDetailsTestsPresenterImpl<BatchDetailsTestsView> presenter = attach(new BatchDetailsTestsPresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()), BatchDetailsTestsView.class);
        presenter.loadBatchTests(batch.code);
        Object[] lists = fixture.await("showBatchTests");
        // List 0 is ongoing and list 1 is past; the online entry shows the catalogue test's name
        // even though no name was set on it.
        assertEquals(onlineId, ((ArrayList<TestBaseModel>) lists[0]).get(0).getBatchTestId());
        assertEquals("Motion quiz", ((ArrayList<TestBaseModel>) lists[0]).get(0).getTestName());
        assertEquals(offlineId, ((ArrayList<TestBaseModel>) lists[1]).get(0).getBatchTestId());

        // Moving the offline test two days ahead puts it in the ongoing list, which then holds
        // both tests.
        attach(new UpdateTestPresenterImpl<>(fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()),
                UpdateTestView.class).updateTestTime(offlineId, batch.code, at(System.currentTimeMillis() + 2 * DAY), null);
        fixture.await("onTimeUpdated");
        presenter.loadBatchTests(batch.code);
        assertEquals(2, ((ArrayList<TestBaseModel>) fixture.await("showBatchTests")[0]).size());
    }

    /**
     * Marks are keyed by the student's role id; a null value is passed as the mark for a student
     * with none entered.
     */
    private StudentMarks marks(Store.User student, Float value) {
        StudentBaseModel model = new StudentBaseModel();
        model.setStudentId(student.roleId);
        StudentMarks marks = new StudentMarks(model);
        marks.setMarks(value);
        return marks;
    }

    @Test
    public void marksMakeTheStatsAndOutOfRangeMarksAreRefused() {
        int id = offlineTest(System.currentTimeMillis() - DAY);
        TestPerformancePresenter<TestPerformanceView> presenter = attach(new TestPerformancePresenter<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable()), TestPerformanceView.class);

        // Out of 50, the first student gets 45 and the second has no mark; the view's
        // onMarksUploaded gets false.
        presenter.uploadMarks(id, new ArrayList<>(Arrays.asList(marks(asha, 45f), marks(ravi, null))), 50, false);
        assertEquals(false, fixture.await("onMarksUploaded")[0]);
        presenter.fetchTestStats(id);
        BatchStats stats = (BatchStats) fixture.await("onStatsLoaded")[0];
        // Only the student with a mark counts as appeared, so the average is 45 over one student,
        // not 22.5 over two; 45 of 50 is graded A and counted once in the A bucket.
        assertEquals(1, stats.getAppearedStudents());
        assertEquals(2, stats.getTotalStudents());
        assertEquals(45, stats.getAvgMarks(), 0.001);
        assertEquals("A", stats.getAvgGrade());
        assertEquals(1, stats.getGrades().a, 0.001);

        // 60 is refused against the 50 maximum from the upload even though -1 is passed as the
        // maximum here, so the stored maximum decides the range.
        presenter.editMarks(id, new ArrayList<>(Arrays.asList(marks(ravi, 60f))), -1, false);
        assertEquals("Marks must be between 0 and 50.0", fixture.await("showError")[0]);
        // An unknown id yields both showError with the backend's message and onStatsFetchError.
        presenter.fetchTestStats(id + 1000);
        assertEquals("No test " + (id + 1000), fixture.await("showError")[0]);
        fixture.await("onStatsFetchError");
    }

    @Test
    public void editScreenRulesOnMarks() {
        EditTestMarksPresenter<EditTestMarksView> presenter = new EditTestMarksPresenter<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        // A null mark passes allMarksValid and a negative one fails it; removeInvalidMarks keeps 2
        // of the 3 entries, and hasAnyMarks is true for -1 next to a null but false for -1 alone.
        assertTrue(presenter.allMarksValid(new ArrayList<>(Arrays.asList(marks(asha, 5f), marks(ravi, null)))));
        assertFalse(presenter.allMarksValid(new ArrayList<>(Arrays.asList(marks(asha, 5f), marks(ravi, -2f)))));
        assertEquals(2, presenter.removeInvalidMarks(new ArrayList<>(Arrays.asList(
                marks(asha, 5f), marks(ravi, -1f), marks(asha, null)))).size());
        assertTrue(presenter.hasAnyMarks(new ArrayList<>(Arrays.asList(marks(asha, -1f), marks(ravi, null)))));
        assertFalse(presenter.hasAnyMarks(new ArrayList<>(Arrays.asList(marks(asha, -1f)))));
    }
}
