/*
 * Exercises the student and parent presenters through the application's real DataManager, talking
 * to the shared backend replacement. Each test first signs a fresh user up through the data
 * manager, which keeps that user's tokens and type. It then seeds the backend's Store directly
 * with batches, tests, attendance or fee records. A presenter is attached to a local view subclass
 * of Recorder, an action is triggered, and await pumps the main looper until the recorder has
 * captured an event or a shown value. Because the kept tokens belong to the latest sign-up, the
 * parent test signs the student up first and then acts as the parent.
 */
package co.valmera.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse;
import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.SingleTest;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestInstructions;
import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter;
import co.valmera.app.ui.parent.linkstudent.SearchStudentView;
import co.valmera.app.ui.student.attendance.StudentAttendancePresenterImpl;
import co.valmera.app.ui.student.attendance.StudentAttendanceView;
import co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl;
import co.valmera.app.ui.student.cms.instructions.InstructionsView;
import co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl;
import co.valmera.app.ui.student.cms.solutions.SolutionsView;
import co.valmera.app.ui.student.cms.taketest.TestTakingPresenterImpl;
import co.valmera.app.ui.student.cms.taketest.TestTakingView;
import co.valmera.app.ui.student.dashboard.StudentDashboardPresenterImpl;
import co.valmera.app.ui.student.dashboard.StudentDashboardView;
import co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenterImpl;
import co.valmera.app.ui.student.home.batcheslist.StudentBatchesView;
import co.valmera.app.ui.student.payfee.PayFeePresenter;
import co.valmera.app.ui.student.payfee.PayFeeView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The student and parent presenters through AppDataManager against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentAreaTest {

    private static Backend backend;
    /**
     * Static counter that makes each sign-up's mobile number distinct within the run.
     */
    private static int next = 0;
    private DataManager dataManager;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void setUp() {
        // Taken from the application, so presenters and direct calls share the tokens that signUp
        // stores.
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /** Records what the presenters show; the area's views extend it. */
    static class Recorder implements MvpView {
        /**
         * Messages in arrival order: errors are prefixed "error: ", a token expiry adds "expired",
         * and screen tracking adds "tracked". Tests wait on exact strings in this list.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Last payload handed to a subclass's show method. Tests reset it to null before asking
         * again, so that await sees only the new answer.
         */
        Object shown;

        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { events.add(message); }
        public void showToast(String message) { events.add(message); }
        public void showInfo(String message) { events.add(message); }
        public void showError(String message) { events.add("error: " + message); }
        /**
         * Always reports a connection, so the presenters go on to the network.
         */
        public boolean isNetworkConnected() { return true; }
        public void hideKeyboard() { }
        public void openActivityOnTokenExpire() { events.add("expired"); }
        public void logScreenEvent() { events.add("tracked"); }
        /**
         * No activity exists here; presenters receive null.
         */
        public Activity getBaseActivity() { return null; }
    }

    /**
     * Unlike settle in StartTest, it fails with "timed out" after 5 seconds. It checks the
     * condition before each round of idling and a 10 ms sleep, so an already met condition returns
     * at once.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs up and keeps the session as the app does. */
    private Store.User signUp(String name, AppConstants.UserType type) {
        // With next at 0 this gives "98" + "00001000" = "9800001000"; each call takes the next
        // number.
        String mobile = "98" + String.format("%08d", 1000 + next++);
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("countryCode", 91);
        // Blocks until the backend has made the code, so that pendingOtp below finds it.
        dataManager.generateOtp(body).blockingFirst();
        // Reuses the same body, adding the name, type and code that registration needs.
        body.addProperty("name", name);
        body.addProperty("type", type.getValue());
        body.addProperty("otp", backend.store.pendingOtp(mobile));
        UserLoginDetails details = UserLoginDetails.parseLoginDetails(dataManager.registerUser(body).blockingFirst());
        // Keeps the tokens and type as the app does, so later presenter calls act as this user; a
        // later signUp replaces them.
        dataManager.setAccessToken(details.getToken());
        dataManager.setRefreshToken(details.getRefreshToken());
        dataManager.setCurrentUserType(type.getValue());
        // Returns the backend's record of the new user, for use in seeding and assertions.
        return backend.store.findByMobile(mobile);
    }

    /**
     * Creates an owning tutor and a batch whose code is "b" plus its id, for example id 7 gives
     * "b7". A membership with the given status is added only when a student is given. The batch is
     * added under the store's lock.
     */
    private Store.Batch batch(String name, Store.User student, String status) {
        Store.User tutor = backend.store.addUser(AppConstants.UserType.TUTOR.getValue(), "Tutor of " + name, null);
        Store.Batch batch = new Store.Batch();
        batch.id = backend.store.nextId();
        batch.code = "b" + batch.id;
        batch.name = name;
        batch.courseName = "Class 9";
        batch.ownerId = tutor.id;
        if (student != null) {
            Store.Membership membership = new Store.Membership();
            membership.studentUserId = student.id;
            membership.status = status;
            batch.students.add(membership);
        }
        synchronized (backend.store) {
            backend.store.batches.add(batch);
        }
        return batch;
    }

    /**
     * Builds the record only; the caller adds it to the store under its lock.
     */
    private static Store.AttendanceRecord attendance(Store.User student, Store.Batch batch, String date, boolean present) {
        Store.AttendanceRecord record = new Store.AttendanceRecord();
        record.batchCode = batch.code;
        record.studentUserId = student.id;
        record.date = date;
        record.present = present;
        return record;
    }

    @Test
    public void aBatchIsRequestedOnceAndListedWhenAccepted() {
        Store.User student = signUp("Isha", AppConstants.UserType.STUDENT);
        Store.Batch batch = batch("Physics A", null, null);
        class View extends Recorder implements StudentBatchesView {
            public void showBatches(ArrayList<StudentBatchList> batches) { shown = batches; }
        }
        View view = new View();
        StudentBatchesPresenterImpl<View> presenter = new StudentBatchesPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);

        // The first request uses the upper-case code and must succeed. The second uses the
        // lower-case code and must be refused as already sent, so codes match whatever their case.
        presenter.requestBatchJoin(batch.code.toUpperCase());
        await(() -> view.events.contains("Request sent to Physics A"));
        presenter.requestBatchJoin(batch.code);
        await(() -> view.events.contains("error: Request already sent"));
        // The refused second request left the single membership as "requested".
        assertEquals("requested", batch.students.get(0).status);

        presenter.loadBatches();
        await(() -> view.shown != null);
        // A requested batch is not listed; only after the status is set to "current" in the store
        // does the batch appear.
        assertTrue(((List<?>) view.shown).isEmpty());
        batch.students.get(0).status = "current";
        view.shown = null;
        presenter.loadBatches();
        await(() -> view.shown != null);
        StudentBatchList listed = ((List<StudentBatchList>) view.shown).get(0);
        assertEquals("Physics A", listed.getName());

        // Day numbers 1 and 3 become "Mon, Wed"; an empty list gives an empty string.
        assertEquals("Mon, Wed", presenter.formatDays(new ArrayList<>(Arrays.asList(
                new Timing(1, "10:00", "11:00"), new Timing(3, "10:00", "11:00")))));
        assertEquals("", presenter.formatDays(new ArrayList<>()));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheDashboardAskedAgain() {
        Store.User student = signUp("Kiran", AppConstants.UserType.STUDENT);
        Store.Batch batch = batch("Maths B", student, "current");
        Store.BatchTest test = new Store.BatchTest();
        test.id = backend.store.nextId();
        test.batchCode = batch.code;
        test.createdByUserId = batch.ownerId;
        test.type = 2;
        test.testName = "Unit 1";
        test.startTime = "2024-05-01T10:00:00.000Z";
        test.maxMarks = 20.0;
        synchronized (backend.store) {
            backend.store.batchTests.add(test);
        }
        String oldToken = dataManager.getAccessToken();
        // Every token issued so far is expired, so the dashboard's first call is refused. The
        // assertion that the token changed shows that a refresh happened and the dashboard was
        // asked again.
        backend.store.expireAccessTokens();
        class View extends Recorder implements StudentDashboardView {
            ArrayList<StudentBatchTest> tests;
            public void showDashboard(StudentDashboard dashboard) { shown = dashboard; }
            public void showBatchTests(ArrayList<StudentBatchTest> list) { tests = list; }
        }
        View view = new View();
        StudentDashboardPresenterImpl<View> presenter = new StudentDashboardPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);

        presenter.loadDashboard();
        await(() -> view.shown != null);
        StudentDashboard dashboard = (StudentDashboard) view.shown;
        assertEquals(1, dashboard.getTotalTests());
        assertEquals("Maths B", dashboard.getBatchList().get(0).getName());
        assertTrue(!oldToken.equals(dataManager.getAccessToken()));

        presenter.loadBatchTests(batch.code);
        await(() -> view.tests != null);
        // The stored 20.0 maximum comes back as 20.
        assertEquals(20, view.tests.get(0).getMaxMarks());
    }

    @Test
    public void anOnlineTestIsStartedSubmittedScoredAndExplained() {
        signUp("Arjun", AppConstants.UserType.STUDENT);
        Store.CmsTest test = new Store.CmsTest();
        test.id = "cms-" + backend.store.nextId();
        test.batchTestId = backend.store.nextId();
        test.name = "Algebra quiz";
        test.duration = 10;
        // Three questions in one section, each naming its correct option and a solution.
        test.sections = new JsonParser().parse("[{\"name\":\"A\",\"questions\":["
                + "{\"id\":1,\"text\":\"1+1\",\"options\":[{\"id\":11,\"text\":\"2\"},{\"id\":12,\"text\":\"3\"}],\"correctOptionId\":11,\"solution\":\"Add\"},"
                + "{\"id\":2,\"text\":\"2+2\",\"options\":[{\"id\":21,\"text\":\"4\"},{\"id\":22,\"text\":\"5\"}],\"correctOptionId\":21,\"solution\":\"Add\"},"
                + "{\"id\":3,\"text\":\"3+3\",\"options\":[{\"id\":31,\"text\":\"6\"}],\"correctOptionId\":31,\"solution\":\"Add\"}]}]").getAsJsonArray();
        backend.store.cmsTests.add(test);
        // The link supplies the CMS token and test id that the instructions, taking and solutions
        // presenters all need.
        TestLinkModel.TestLink link = dataManager.getTestAppearLink(dataManager.getAccessToken(), test.batchTestId).blockingFirst().getTestLink();
        String cmsToken = link.getCmsAccessToken();

        class Instructions extends Recorder implements InstructionsView {
            public void showTestInstructions(TestInstructions instructions) { shown = instructions; }
        }
        Instructions instructions = new Instructions();
        InstructionsPresenterImpl<Instructions> instructionsPresenter = new InstructionsPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        instructionsPresenter.onAttach(instructions);
        // A token the backend does not know yields the expiry message as the first event.
        instructionsPresenter.loadTestInstructions("not-a-link", link.getTestId());
        await(() -> !instructions.events.isEmpty());
        assertEquals("error: The test link has expired. Open the test again.", instructions.events.get(0));
        instructionsPresenter.loadTestInstructions(cmsToken, link.getTestId());
        await(() -> instructions.shown != null);
        assertEquals(3, ((TestInstructions) instructions.shown).getTotalQuestions());

        class Taking extends Recorder implements TestTakingView {
            SubmitTestResponse.SubmitTestData result;
            public void showTestDetails(TestGetResponse response) { shown = response.getSingleTest(); }
            public void showSubmitResult(SubmitTestResponse.SubmitTestData data) { result = data; }
            public void showProgress() { }
            public void hideProgress() { }
        }
        Taking taking = new Taking();
        TestTakingPresenterImpl<Taking> takingPresenter = new TestTakingPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        takingPresenter.onAttach(taking);
        takingPresenter.showAlert(cmsToken, link.getTestId());
        await(() -> taking.shown != null);
        SingleTest started = (SingleTest) taking.shown;
        List<TestQuestion> questions = started.getSections().get(0).getQuestions();
        // Questions served for taking carry no correct option.
        assertNull(questions.get(0).getCorrectOptionId());
        // Question 1 is answered right (11), question 2 wrong (22) and question 3 left blank. That
        // gives score 1 of 3, with 1 correct, 1 incorrect, 1 unanswered and the 42 passed as time
        // taken.
        questions.get(0).setAnswer(11);
        questions.get(1).setAnswer(22);
        takingPresenter.startTest(link.getTestId(), started, started.getName(), 42, started.getMaxMarks());
        await(() -> taking.result != null);
        assertEquals(Arrays.asList(1, 3, 1, 1, 1, 42L), Arrays.asList(taking.result.getScore(), taking.result.getMaxMarks(),
                taking.result.getCorrect(), taking.result.getIncorrect(), taking.result.getUnanswered(), taking.result.getTimeTaken()));
        // Submitting the same test again is refused.
        takingPresenter.startTest(link.getTestId(), started, started.getName(), 50, started.getMaxMarks());
        await(() -> taking.events.contains("error: This test is already submitted"));

        class Solutions extends Recorder implements SolutionsView {
            public void showSolutions(TestSolutionResponse.TestSolutionData data) { shown = data; }
        }
        Solutions solutions = new Solutions();
        SolutionsPresenterImpl<Solutions> solutionsPresenter = new SolutionsPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        solutionsPresenter.onAttach(solutions);
        solutionsPresenter.fetchSolutions(cmsToken, link.getTestId(), taking.result.getStudentTestId());
        await(() -> solutions.shown != null);
        List<TestQuestion> explained = ((TestSolutionResponse.TestSolutionData) solutions.shown).getSections().get(0).getQuestions();
        // Solutions keep the student's wrong answer 22, reveal the correct option 21, and leave
        // the skipped question's answer null.
        assertEquals(Integer.valueOf(22), explained.get(1).getAnswer());
        assertEquals(Integer.valueOf(21), explained.get(1).getCorrectOptionId());
        assertNull(explained.get(2).getAnswer());
    }

    @Test
    public void aParentLinksAStudentFoundBySearchWithTheStudentsOtp() {
        Store.User student = signUp("Kavya Sen", AppConstants.UserType.STUDENT);
        // Signed up last, so the data manager now acts as the parent.
        signUp("Mr Sen", AppConstants.UserType.PARENT);
        class View extends Recorder implements SearchStudentView {
            public void showSearchResults(ArrayList<StudentBaseModel> students) { shown = students; }
            public void onChildLinked() { events.add("linked"); }
        }
        View view = new View();
        SearchStudentPresenter<View> presenter = new SearchStudentPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);

        // A lower-case, partial name is enough to find "Kavya Sen".
        presenter.searchStudents("kavya s");
        await(() -> view.shown != null);
        StudentBaseModel found = ((List<StudentBaseModel>) view.shown).get(0);
        assertEquals(student.roleId, found.getStudentId());
        // The "+91" prefix is removed, leaving the stored number.
        assertEquals(student.mobile, presenter.formatMobileNumber("+91" + student.mobile));

        JsonObject mobile = new JsonObject();
        mobile.addProperty("mobile", student.mobile);
        // The code is sent to the student's number, and linking must supply that code.
        dataManager.generateOtp(mobile).blockingFirst();
        String otp = backend.store.pendingOtp(student.mobile);
        // A six-digit code that cannot match the real one, so the link is refused.
        presenter.linkStudent(found.getStudentId(), otp.equals("000000") ? "111111" : "000000");
        await(() -> view.events.contains("error: The OTP is not correct"));
        presenter.linkStudent(found.getStudentId(), otp);
        await(() -> view.events.contains("linked"));
        presenter.saveStudent(found);
        // After a successful link, saving the found student leaves exactly one linked student.
        assertEquals(1, presenter.getLinkedStudents().size());
    }

    @Test
    public void feedbackOnAClassShowsInTheMonthsAttendance() {
        Store.User student = signUp("Neel", AppConstants.UserType.STUDENT);
        Store.Batch batch = batch("Chemistry C", student, "current");
        synchronized (backend.store) {
            // Two classes in one month with one present; the months view must therefore show
            // "[2024-05] 1/2".
            backend.store.attendance.add(attendance(student, batch, "2024-05-02", true));
            backend.store.attendance.add(attendance(student, batch, "2024-05-09", false));
        }
        class View extends Recorder implements StudentAttendanceView {
            ArrayList<StudentAttendance> list;
            public void showAttendanceMonths(ArrayList<String> months, int present, int total) { shown = months + " " + present + "/" + total; }
            public void showAttendanceList(ArrayList<StudentAttendance> attendances) { list = attendances; }
            public void showUpdatedAttendance(StudentAttendance attendance) { events.add("updated"); }
            public StudentBaseModel getStudent() { return null; }
        }
        View view = new View();
        StudentAttendancePresenterImpl<View> presenter = new StudentAttendancePresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);

        presenter.fetchAttendanceMonths(batch.code);
        await(() -> view.shown != null);
        assertEquals("[2024-05] 1/2", view.shown);
        presenter.fetchBatchAttendanceForMonth(batch.code, "2024-05");
        await(() -> view.list != null);
        StudentAttendance first = view.list.get(0);
        // A rating of 0 is refused with the 1-to-5 message before anything is stored.
        first.setRating(0);
        presenter.submitFeedback(batch.code, first);
        await(() -> view.events.contains("error: Rate the class from 1 to 5"));
        first.setRating(4);
        first.setFeedback("Clear");
        presenter.submitFeedback(batch.code, first);
        await(() -> view.events.contains("updated"));
        view.list = null;
        presenter.fetchBatchAttendanceForMonth(batch.code, "2024-05");
        await(() -> view.list != null);
        // Fetching again returns the saved rating and feedback for the first class, while the
        // second class still has no rating.
        assertEquals(Integer.valueOf(4), view.list.get(0).getRating());
        assertEquals("Clear", view.list.get(0).getFeedback());
        assertNull(view.list.get(1).getRating());
    }

    @Test
    public void aPaymentPaysItsInstalmentsOnlyOnce() {
        Store.User student = signUp("Tara", AppConstants.UserType.STUDENT);
        Store.FeeRecord record = new Store.FeeRecord();
        record.id = backend.store.nextId();
        record.tutorUserId = backend.store.addUser(AppConstants.UserType.TUTOR.getValue(), "Tutor of Tara", null).id;
        record.studentUserId = student.id;
        record.name = "Term fee";
        record.amount = 500;
        record.dateOfJoining = "2024-01-10";
        Store.FeeInstalment fee = new Store.FeeInstalment();
        fee.id = backend.store.nextId();
        fee.amount = 500;
        fee.dueDate = "2024-01-10";
        record.instalments.add(fee);
        synchronized (backend.store) {
            backend.store.feeRecords.add(record);
        }
        class View extends Recorder implements PayFeeView {
            public void onFeePaid() { events.add("paid"); }
            public void onFeeRefreshNeeded() { events.add("refresh"); }
        }
        View view = new View();
        PayFeePresenter<View> presenter = new PayFeePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);
        // No student id is set before paying, so the payment is made as the signed-in student.
        assertNull(presenter.getStudentId());

        presenter.registerPayment(50000, 0, null, "pay_1", new ArrayList<>(Arrays.asList(fee.id)));
        await(() -> view.events.contains("paid"));
        // Exactly one payment is recorded against the instalment, and the paid summary shows 500.0
        // as the card amount.
        assertEquals(1, backend.store.feePayments.stream().filter(payment -> payment.instalmentId == fee.id).count());
        assertEquals(500.0, dataManager.getStudentPaidSummary(dataManager.getAccessToken(), null, null, null, null)
                .blockingFirst().getPaidSummary().getCardAmount(), 0);
        // Paying the same instalment again is refused with an error naming it, and the view is
        // asked to refresh.
        presenter.registerPayment(50000, 0, null, "pay_2", new ArrayList<>(Arrays.asList(fee.id)));
        await(() -> view.events.contains("refresh"));
        assertTrue(view.events.contains("error: Instalment " + fee.id + " is not due from this student"));
    }
}
