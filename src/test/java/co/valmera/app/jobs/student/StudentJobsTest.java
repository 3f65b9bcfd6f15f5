/*
 * Runs the student's and the parent's flows end to end under Robolectric against the shared
 * in-process backend. The flows cover joining a batch, the dashboard, the batch tabs, attendance
 * feedback, test results, online tests, paying a fee and linking a child by OTP. Helpers put
 * fixtures straight into the store, adding to its lists under its lock. Each test signs in, opens
 * a home screen and follows each started screen through next. Assertions match runs of a screen's
 * visible texts, newline-separated, as texts returns them, after settle has waited for the loads.
 */
package co.valmera.app.jobs.student;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.drawer.DrawerChildrenFragment;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.attendance.feedback.PostFeedbackFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import com.google.gson.JsonParser;
import com.razorpay.Checkout;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's and the parent's jobs, from their home screens. */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {

    /**
     * Makes each added user's mobile distinct. It is static, so it keeps counting across the tests
     * of the class; "948%07d" pads it to seven digits, so 1 gives 9480000001.
     */
    private static int nextMobile = 0;

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    private static Store store() {
        return backend().store;
    }

    /** A tutor's batch, with the student in it when not null. */
    private static Store.Batch batch(String name, Store.User student) {
        // Every batch gets a fresh owner with a mobile of its own, so batches from different tests
        // never share a tutor record.
        Store.User tutor = store().addUser(3, "Meera Iyer", String.format("948%07d", ++nextMobile));
        Store.Batch batch = new Store.Batch();
        batch.id = store().nextId();
        // The join step types this code in upper case, so the lookup must accept it in either
        // case.
        batch.code = "s" + batch.id;
        batch.name = name;
        batch.courseName = "Class 10";
        batch.ownerId = tutor.id;
        if (student != null) {
            Store.Membership membership = new Store.Membership();
            membership.studentUserId = student.id;
            // "current" makes the student a member; a join request from the app is expected to
            // leave "requested" instead.
            membership.status = "current";
            batch.students.add(membership);
        }
        synchronized (store()) {
            store().batches.add(batch);
        }
        return batch;
    }

    /** A past offline test of the batch, out of 20, with the student's marks. */
    private static Store.BatchTest offlineTest(Store.Batch batch, String name, Store.User student, float marks) {
        Store.BatchTest test = new Store.BatchTest();
        test.id = store().nextId();
        test.batchCode = batch.code;
        test.createdByUserId = batch.ownerId;
        // Type 2 with a start time already past, the kind the dashboard and the past-tests list
        // show; onlineTest uses type 1.
        test.type = 2;
        test.testName = name;
        test.startTime = "2024-05-01T10:00:00.000Z";
        // Maximum 20, shown on screen as /20 after the marks.
        test.maxMarks = 20.0;
        Store.TestMark mark = new Store.TestMark();
        mark.studentUserId = student.id;
        mark.marks = marks;
        test.marks.add(mark);
        synchronized (store()) {
            store().batchTests.add(test);
        }
        return test;
    }

    /** The student's home with its batches listed. */
    private static StudentHomeActivity home(String batchName) {
        // Started without an intent; the wait on the batch name means the home's list has loaded.
        StudentHomeActivity home = Robolectric.buildActivity(StudentHomeActivity.class).setup().get();
        settle(() -> texts(home).contains(batchName));
        return home;
    }

    /** The screen the activity started last, set up. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent the screen started last, removing it from the record, so each call gets
        // the next screen only once.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void studentHome() {
        Store.User student = signIn(1, "Asha Rao");
        Store.Batch maths = batch("Maths B", student);
        // This batch starts with no members; the student joins it below.
        Store.Batch physics = batch("Physics A", null);
        offlineTest(maths, "Unit 1", student, 15f);

        StudentHomeActivity home = home("Maths B");
        // Only the batch the student belongs to is counted, since the request to join has not been
        // sent yet.
        assertTrue(texts(home).contains("1 BATCH\n"));

        // The add button asks for a batch code and sends the request to join.
        home.findViewById(R.id.fab_home).performClick();
        // Lets pending main-thread work run, so the input dialog's fragment is attached before the
        // test looks it up.
        settle(() -> true);
        // The dialog lives in the first page's child fragment manager under CommonInputDialog.TAG.
        Dialog dialog = ((DialogFragment) home.pagerAdapter.getItem(0).getChildFragmentManager()
                .findFragmentByTag(CommonInputDialog.TAG)).getDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(physics.code.toUpperCase());
        dialog.findViewById(R.id.b_option_right).performClick();
        // Waits for both the backend's new membership and the toast, since either may come first.
        settle(() -> !physics.students.isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("requested", physics.students.get(0).status);
        assertEquals("Request sent to Physics A", ShadowToast.getTextOfLatestToast());

        // The dashboard counts the tests with marks and lists the first batch's.
        home.viewPager.setCurrentItem(3);
        settle(() -> texts(home).contains("Unit 1"));
        // Only Unit 1 has marks, so the count of tests taken is 1.
        assertTrue(texts(home), texts(home).contains("Tests taken\n1\nMaths B\n"));
        assertTrue(texts(home), texts(home).contains("Unit 1\nby Meera Iyer\n"));
        // The float 15f is shown as 15.0.
        assertTrue(texts(home), texts(home).contains("15.0\n/20\n"));
    }

    @Test
    public void studentBatchDetails() {
        Store.User student = signIn(1, "Ravi Das");
        Store.Batch batch = batch("Chemistry C", student);
        Store.Announcement notice = new Store.Announcement();
        notice.id = store().nextId();
        notice.batchCode = batch.code;
        notice.createdByUserId = batch.ownerId;
        notice.description = "No class on Friday";
        notice.createdAt = "2024-05-01T10:00:00.000Z";
        Store.Homework homework = new Store.Homework();
        homework.id = store().nextId();
        homework.batchCode = batch.code;
        homework.createdByUserId = batch.ownerId;
        homework.topic = "Moles";
        homework.notes = "Exercise 4.2";
        homework.submissionDate = 1717243200000L;
        homework.createdAt = notice.createdAt;
        // The homework is assigned to this student, so it shows on the student's homework tab.
        homework.assignees.add(new Store.HomeworkAssignee());
        homework.assignees.get(0).studentUserId = student.id;
        Store.Video video = new Store.Video();
        video.id = store().nextId();
        video.batchCode = batch.code;
        video.title = "Balancing equations";
        video.url = "https://www.youtube.com/watch?v=abc";
        video.key = "abc";
        // Stored with hours; the list below shows it as 04:13.
        video.duration = "00:04:13";
        video.createdByName = "Meera Iyer";
        video.createdAt = notice.createdAt;
        // All three are added under one lock, so the backend never sees only part of the fixture.
        synchronized (store()) {
            store().announcements.add(notice);
            store().homeworks.add(homework);
            store().videos.add(video);
        }

        StudentHomeActivity home = home("Chemistry C");
        home.findViewById(R.id.card_view).performClick();
        StudentBatchDetailsActivity details = next(home, StudentBatchDetailsActivity.class);
        // Visiting pages 2 to 5 in turn makes the pager create each page, so all of their loads
        // start before the wait.
        for (int tab = 2; tab <= 5; tab++) {
            details.viewPager.setCurrentItem(tab);
        }
        settle(() -> texts(details).contains("Moles") && texts(details).contains("Friday")
                && texts(details).contains("Balancing"));
        assertTrue(texts(details), texts(details).contains("No class on Friday\nby Meera Iyer"));
        assertTrue(texts(details), texts(details).contains("04:13\nBalancing equations\nby Meera Iyer\n"));

        // The overview's newest announcement opens in its preview.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Waits for the overview to show its announcement block before tapping its newest entry.
        settle(() -> details.findViewById(R.id.ll_announcements).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.layout_recent_announcement).performClick();
        assertTrue(texts(next(details, AnnouncementPreviewActivity.class)).contains("No class on Friday"));

        // The homework opens on its own screen.
        details.viewPager.setCurrentItem(2);
        RecyclerView homeworkList = details.findViewById(R.id.rv_homework);
        homeworkList.getChildAt(1).performClick(); // after the month's heading
        StudentHomeworkDetailActivity detail = next(details, StudentHomeworkDetailActivity.class);
        settle(() -> texts(detail).contains("Moles"));
        assertTrue(texts(detail), texts(detail).contains("Moles\nby Meera Iyer\nSubmit by 01 Jun 2024\nExercise 4.2\n0 attachments"));
    }

    private static void attended(Store.Batch batch, Store.User student, String date, boolean present) {
        Store.AttendanceRecord record = new Store.AttendanceRecord();
        record.batchCode = batch.code;
        record.studentUserId = student.id;
        record.date = date;
        record.present = present;
        // The topic carries the date, so each record's row can be told apart in the texts.
        record.topic = "Topic of " + date;
        synchronized (store()) {
            store().attendance.add(record);
        }
    }

    @Test
    public void studentAttendanceWithFeedback() {
        Store.User student = signIn(1, "Neha Jain");
        Store.Batch batch = batch("Biology D", student);
        attended(batch, student, "2024-04-25", true);
        attended(batch, student, "2024-05-02", true);
        attended(batch, student, "2024-05-09", false);

        StudentHomeActivity home = home("Biology D");
        home.findViewById(R.id.card_view).performClick();
        StudentBatchDetailsActivity details = next(home, StudentBatchDetailsActivity.class);
        // Page 1 is the attendance tab.
        details.viewPager.setCurrentItem(1);
        // The latest month opens by itself.
        settle(() -> texts(details).contains("Topic of 2024-05-09"));
        // Two of the three classes were attended; the months are listed in order, April then May.
        assertTrue(texts(details), texts(details).contains("Classes attended\n2\nTotal classes\n3\nApr\nMay\n"));
        assertTrue(texts(details), texts(details).contains("02 May 2024\nPresent\nTopic of 2024-05-02\nGive feedback\n"
                + "09 May 2024\nAbsent\nTopic of 2024-05-09\n"));
        RecyclerView months = details.findViewById(R.id.rv_months);
        // Row 0 of the month list is April, so only its one class shows.
        months.getChildAt(0).performClick();
        settle(() -> texts(details).contains("Topic of 2024-04-25"));
        assertTrue(!texts(details).contains("Topic of 2024-05-02"));
        months.getChildAt(1).performClick();
        settle(() -> texts(details).contains("Topic of 2024-05-02"));

        // Feedback on the class attended, with four stars.
        RecyclerView classes = details.findViewById(R.id.rv_attendance);
        // Back on May, row 0 is the class attended on the second, the one offering feedback.
        classes.getChildAt(0).findViewById(R.id.tv_feedback).performClick();
        settle(() -> true);
        Fragment attendance = ((FragmentPagerAdapter) details.viewPager.getAdapter()).getItem(1);
        // The feedback dialog lives in the attendance page's child fragment manager under
        // PostFeedbackFragment.TAG.
        Dialog dialog = ((DialogFragment) attendance.getChildFragmentManager().findFragmentByTag(PostFeedbackFragment.TAG)).getDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Clear");
        dialog.findViewById(R.id.b_done).performClick();
        // Fetched before the wait because the backend updates this same object; the wait then
        // checks its rating.
        Store.AttendanceRecord may2 = store().attendance.stream().filter(r -> r.studentUserId == student.id && r.date.equals("2024-05-02")).findFirst().get();
        settle(() -> may2.rating != null && texts(details).contains("Feedback Submitted"));
        // rating is an Integer, so it is compared with Integer.valueOf(4).
        assertEquals(Integer.valueOf(4), may2.rating);
        assertEquals("Clear", may2.feedback);
        assertTrue(texts(details), texts(details).contains("Topic of 2024-05-02\nFeedback Submitted\n"));
    }

    @Test
    public void studentTestPerformance() {
        Store.User student = signIn(1, "Kabir Shah");
        Store.Batch batch = batch("Physics E", student);
        Store.BatchTest test = offlineTest(batch, "Optics", student, 14f);
        Store.TestMark other = new Store.TestMark();
        // A second student with 19 marks, which makes 19.0 the highest marks of the test.
        other.studentUserId = store().addUser(1, "Zoya Ali", String.format("948%07d", ++nextMobile)).id;
        other.marks = 19f;
        test.marks.add(other);
        // Created through offlineTest, then given an earlier start and emptied of marks, so nobody
        // has marks in it and it lists second.
        Store.BatchTest unmarked = offlineTest(batch, "Lenses", student, 0f);
        unmarked.startTime = "2024-04-01T10:00:00.000Z";
        unmarked.marks.clear();

        StudentHomeActivity home = home("Physics E");
        home.findViewById(R.id.card_view).performClick();
        StudentBatchDetailsActivity details = next(home, StudentBatchDetailsActivity.class);
        details.viewPager.setCurrentItem(4);
        settle(() -> texts(details).contains("Optics"));
        RecyclerView past = details.findViewById(R.id.rv_tests_past);
        past.getChildAt(0).performClick();
        StudentTestPerformanceActivity performance = next(details, StudentTestPerformanceActivity.class);
        settle(() -> texts(performance).contains("14.0"));
        // Own marks and grade against the highest marks and the batch's average grade.
        assertTrue(texts(performance), texts(performance).contains("Optics\nby Meera Iyer\n"));
        // Reads as own marks 14.0 of 20, highest 19.0 of 20, then the student's grade C and the
        // batch's average grade B.
        assertTrue(texts(performance), texts(performance).contains("14.0\n /20\n19.0\n /20\nC\nB\n"));

        // A test nobody has marks in yet: absent, and no grade of the batch's either.
        past.getChildAt(1).performClick();
        StudentTestPerformanceActivity absent = next(details, StudentTestPerformanceActivity.class);
        settle(() -> texts(absent).contains("Absent"));
        assertTrue(texts(absent), texts(absent).contains("Lenses\nby Meera Iyer\n"));
        // With no marks at all the student shows as absent with 0.0, and both grades show as a
        // dash.
        assertTrue(texts(absent), texts(absent).contains("Absent\n0.0\n /20\n-\n-\n"));
    }

    /** Picks the option of the question on the test screen: its index, or a second tap clears it. */
    private static void choose(Activity screen, int option) {
        RecyclerView options = screen.findViewById(R.id.rv_options);
        // getChildAt counts only the children laid out, so the index equals the option only while
        // every option is on screen.
        options.getChildAt(option).performClick();
    }

    /** The question (and solution) on the screen, as its web view was given it. */
    private static String question(Activity screen) {
        // Reads the HTML last given through loadDataWithBaseURL, not a URL load.
        return shadowOf((WebView) screen.findViewById(R.id.tv_ques_text)).getLastLoadDataWithBaseURL().data;
    }

    /** An online test of the batch open for the next hours, taken in the app (CMS) or on a web page. */
    private static Store.BatchTest onlineTest(Store.Batch batch, String name, int onlineTestType, int hours) {
        Store.BatchTest test = new Store.BatchTest();
        test.id = store().nextId();
        test.batchCode = batch.code;
        test.createdByUserId = batch.ownerId;
        test.type = 1;
        test.onlineTestType = onlineTestType;
        test.testName = name;
        // The test opened an hour ago and closes the given number of hours from now, so it lists
        // as ongoing.
        test.startTime = Instant.now().minusSeconds(3600).toString();
        test.endTime = Instant.now().plusSeconds(3600 * hours).toString();
        Store.OnlineTest page = new Store.OnlineTest();
        page.id = store().nextId();
        page.onlineTestType = onlineTestType;
        page.name = name;
        // The page URL ends in the page's id, which the web-test assertions rebuild.
        page.previewUrl = "https://tests.example.com/" + page.id;
        test.onlineTestId = page.id;
        synchronized (store()) {
            store().onlineTests.add(page);
            store().batchTests.add(test);
        }
        return test;
    }

    @Test
    public void onlineTests() {
        Store.User student = signIn(1, "Ira Sen");
        Store.Batch batch = batch("Maths F", student);
        Store.CmsTest cms = new Store.CmsTest();
        // The CMS record is tied to the batch test by its id. Its one section holds three
        // questions, whose right options are 11, 21 and 31.
        cms.batchTestId = onlineTest(batch, "Algebra quiz", 2, 3).id;
        cms.id = "cms-" + cms.batchTestId;
        cms.name = "Algebra quiz";
        cms.duration = 10;
        cms.instructions = "Each right answer earns a mark.";
        cms.sections = new JsonParser().parse("[{\"name\":\"Sums\",\"questions\":["
                + "{\"id\":1,\"text\":\"1+1\",\"options\":[{\"id\":11,\"text\":\"2\"},{\"id\":12,\"text\":\"3\"}],\"correctOptionId\":11,\"solution\":\"One and one\"},"
                + "{\"id\":2,\"text\":\"2+2\",\"options\":[{\"id\":21,\"text\":\"4\"},{\"id\":22,\"text\":\"5\"}],\"correctOptionId\":21,\"solution\":\"Two and two\"},"
                + "{\"id\":3,\"text\":\"3+3\",\"options\":[{\"id\":31,\"text\":\"6\"}],\"correctOptionId\":31,\"solution\":\"Three and three\"}]}]").getAsJsonArray();
        synchronized (store()) {
            store().cmsTests.add(cms);
        }
        Store.BatchTest quizPage = onlineTest(batch, "Geometry quiz", 1, 2);
        Store.BatchTest cmsPage = onlineTest(batch, "Trigonometry quiz", 2, 1);

        StudentHomeActivity home = home("Maths F");
        home.findViewById(R.id.card_view).performClick();
        StudentBatchDetailsActivity details = next(home, StudentBatchDetailsActivity.class);
        details.viewPager.setCurrentItem(4);
        settle(() -> texts(details).contains("Trigonometry quiz"));
        RecyclerView ongoing = details.findViewById(R.id.rv_tests_ongoing);
        ongoing.getChildAt(0).performClick();
        settle(() -> shadowOf(details).peekNextStartedActivity() != null);
        InstructionsActivity instructions = next(details, InstructionsActivity.class);
        settle(() -> texts(instructions).contains("Algebra quiz"));
        // Shows the 3 questions and the duration of 10 as minutes.
        assertTrue(texts(instructions), texts(instructions).contains("Algebra quiz\n3 Questions\n10 Minutes\n"));

        // Question by question: the first answered right, the second wrong, the third left.
        instructions.findViewById(R.id.btn_attempt_test).performClick();
        TestTakingActivity taking = next(instructions, TestTakingActivity.class);
        settle(() -> taking.findViewById(R.id.rv_options) != null);
        assertEquals("<html><body>1+1</body></html>", question(taking));
        // Option 0 of question 1 is id 11 and right; option 1 of question 2 is id 22 and wrong;
        // question 3 is skipped.
        choose(taking, 0);
        taking.findViewById(R.id.ll_next).performClick();
        settle(() -> question(taking).contains("2+2"));
        choose(taking, 1);
        taking.findViewById(R.id.tv_submit).performClick();
        settle(() -> shadowOf(taking).peekNextStartedActivity() != null);
        // Throws if no attempt of this student was stored.
        Store.TestAttempt attempt = store().testAttempts.stream().filter(held -> held.studentUserId == student.id).findFirst().get();
        assertTrue(attempt.submitted);
        // Only the two answered questions appear: 1 to 11 and 2 to 22.
        assertEquals(Map.of(1, 11, 2, 22), attempt.answers);
        TestReportActivity report = next(taking, TestReportActivity.class);
        // One right, one wrong and one left gives a score of 1 / 3.
        assertTrue(texts(report), texts(report).contains("Score\n1 / 3\nCorrect\n1\nIncorrect\n1\nUnanswered\n1\n"));

        report.findViewById(R.id.btn_check_solutions).performClick();
        SolutionsActivity solutions = next(report, SolutionsActivity.class);
        settle(() -> solutions.findViewById(R.id.tv_ques_text) != null);
        solutions.findViewById(R.id.ll_next).performClick();
        settle(() -> question(solutions).contains("2+2"));
        // The solution follows the question after an <hr/> inside the same HTML.
        assertEquals("<html><body>2+2<hr/>Two and two</body></html>", question(solutions));

        // Tests held elsewhere open on their pages.
        ongoing.getChildAt(1).performClick();
        settle(() -> shadowOf(details).peekNextStartedActivity() != null);
        WebTestActivity quiz = next(details, WebTestActivity.class);
        assertEquals("https://tests.example.com/" + quizPage.onlineTestId,
                shadowOf((WebView) quiz.findViewById(R.id.webView)).getLastLoadedUrl());
        ongoing.getChildAt(2).performClick();
        settle(() -> shadowOf(details).peekNextStartedActivity() != null);
        CMSWebviewActivity page = next(details, CMSWebviewActivity.class);
        assertEquals("https://tests.example.com/" + cmsPage.onlineTestId,
                shadowOf((WebView) page.findViewById(R.id.wv_cms)).getLastLoadedUrl());
    }

    /** Scrolls the list to the row that shows the text and clicks it. */
    private static void clickRow(RecyclerView list, String text) {
        // Rows off screen have no view, so each position is scrolled to and laid out before it is
        // searched.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            settle(() -> true);
            ArrayList<View> shown = new ArrayList<>();
            View row = list.getLayoutManager().findViewByPosition(position);
            // findViewsWithText matches any view whose text contains the text, ignoring case.
            row.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
            if (!shown.isEmpty()) {
                row.performClick();
                return;
            }
        }
        // Fails with the text when no row shows it, rather than clicking nothing.
        throw new AssertionError("No row shows " + text);
    }

    @Test
    public void payFees() {
        Store.User student = signIn(1, "Tara Nair");
        Store.FeeRecord record = new Store.FeeRecord();
        record.id = store().nextId();
        record.tutorUserId = store().addUser(3, "Meera Iyer", String.format("948%07d", ++nextMobile)).id;
        record.studentUserId = student.id;
        record.name = "Term fee";
        // The fee has a single instalment of the whole amount, which PayFee shows and pays.
        record.amount = 500;
        record.dateOfJoining = "2024-01-10";
        Store.FeeInstalment fee = new Store.FeeInstalment();
        fee.id = store().nextId();
        fee.amount = 500;
        fee.dueDate = "2024-01-10";
        record.instalments.add(fee);
        synchronized (store()) {
            store().feeRecords.add(record);
        }

        // The student has no batch, so the wait is for the BATCHES heading rather than a batch
        // name.
        StudentHomeActivity home = home("BATCHES");
        home.drawer_layout.openDrawer(GravityCompat.START);
        // The payments row is found by its string resource, not by position.
        clickRow(home.findViewById(R.id.rv_drawer_options), home.getString(R.string.drawer_option_payments));
        PaymentsActivity payments = next(home, PaymentsActivity.class);
        settle(() -> texts(payments).contains("Term fee"));
        // The first unpaid row opens a dialog whose pay button starts the payment screen.
        payments.findViewById(R.id.rv_unpaid_upcoming).findViewById(R.id.root_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_fees).performClick();
        PayFeeActivity pay = next(payments, PayFeeActivity.class);
        assertTrue(texts(pay), texts(pay).contains("Term fee"));

        // The billing stand-in turns the payment down: nothing is recorded.
        pay.findViewById(R.id.btn_pay_fee).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the code and message of the failure, and the screen stays open for
        // another try.
        assertEquals("Payment failed: (2) Payment could not be completed", ShadowToast.getTextOfLatestToast());
        assertTrue(store().feePayments.stream().noneMatch(payment -> payment.instalmentId == fee.id));
        assertTrue(!pay.isFinishing());

        // Only a payment this test approves goes through, and is recorded once.
        Checkout.approveNextPaymentForTest("pay_" + fee.id);
        pay.findViewById(R.id.btn_pay_fee).performClick();
        settle(() -> pay.isFinishing());
        assertEquals("Fee paid successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals("pay_" + fee.id, store().feePayments.stream().filter(payment -> payment.instalmentId == fee.id)
                .findFirst().get().remarks);
    }

    /** The parent's list of children in the drawer. */
    private static RecyclerView children(ParentHomeActivity home) {
        // Opening the child picker adds a dialog fragment under DrawerChildrenFragment.TAG; its
        // list is returned.
        home.findViewById(R.id.ll_change_student).performClick();
        settle(() -> true);
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(DrawerChildrenFragment.TAG))
                .getDialog().findViewById(R.id.rv_list);
    }

    @Test
    public void parentHomeAndLinkingAStudent() {
        // The child's mobile is used below both to search for the child and to read the OTP.
        String mobile = String.format("948%07d", ++nextMobile);
        Store.User child = store().addUser(1, "Dev Kumar", mobile);
        // The child's batch is what the parent's home must show once the child is linked.
        batch("Maths G", child);
        Store.User parent = signIn(2, "Anil Kumar");

        ParentHomeActivity home = Robolectric.buildActivity(ParentHomeActivity.class).setup().get();
        // No child linked yet: the home lists no batches.
        settle(() -> home.findViewById(R.id.ll_no_batches).isShown());
        assertTrue(home.findViewById(R.id.ll_no_batches).isShown());
        RecyclerView children = children(home);
        // The last row of the children list starts the search for a student.
        children.getChildAt(children.getChildCount() - 1).performClick();
        // The controller is kept so the search screen can be recreated while the OTP screen is
        // open.
        ActivityController<SearchStudentActivity> searching = Robolectric.buildActivity(SearchStudentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        SearchStudentActivity search = searching.get();
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery(mobile, false);
        settle(() -> texts(search).contains("Dev Kumar"));
        ((RecyclerView) search.findViewById(R.id.rv_search_results)).getChildAt(0).performClick();
        settle(() -> true);
        Dialog confirm = ((DialogFragment) search.getSupportFragmentManager().findFragmentByTag(CommonMessageDialog.TAG)).getDialog();
        confirm.findViewById(R.id.b_option_right).performClick();
        Intent toOtp = shadowOf(search).getNextStartedActivityForResult().intent;
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        // Waits until the backend holds a code for the mobile, then types its first four
        // characters, one per box.
        settle(() -> store().pendingOtp(mobile) != null);
        String code = store().pendingOtp(mobile);
        int[] boxes = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(String.valueOf(code.charAt(i)));
        }
        otp.findViewById(R.id.b_done).performClick();
        // Android recreates the search screen while the OTP screen is open.
        SearchStudentActivity recreated = searching.recreate().get();
        shadowOf(recreated).receiveResult(toOtp, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        settle(() -> recreated.isFinishing());
        assertEquals("Child linked Successfully !!", ShadowToast.getTextOfLatestToast());
        assertTrue(store().parentLinks.stream().anyMatch(link -> link.parentUserId == parent.id && link.studentUserId == child.id));

        // The linked child is picked in the drawer, and the home shows the child's batches.
        children = children(home);
        // Once linked, the child is row 0 of the list.
        assertEquals("Dev Kumar", ((TextView) children.getChildAt(0).findViewById(R.id.tv_student_name)).getText().toString());
        children.getChildAt(0).performClick();
        // Picking the child restarts the app through CheckUserActivity; a fresh home is then built
        // directly.
        assertEquals(CheckUserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ParentHomeActivity viewing = Robolectric.buildActivity(ParentHomeActivity.class).setup().get();
        settle(() -> texts(viewing).contains("Maths G"));
        assertTrue(texts(viewing), texts(viewing).contains("1 BATCH\n"));
        // The fresh home shows the picked child's batches and says whose they are.
        assertEquals("Currently viewing Dev Kumar", ((TextView) viewing.findViewById(R.id.tv_about_user)).getText().toString());
    }
}
