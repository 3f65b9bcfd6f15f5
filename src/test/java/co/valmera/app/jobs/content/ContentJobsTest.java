/*
 * Drives a tutor's batch content through the real screens under Robolectric: announcements,
 * homework, online and offline tests, and a broadcast to picked students. Each test opens a screen
 * with a hand-built intent, clicks through it, and follows each started activity or service with
 * next or runService. Finished screens hand their results back through returnTo. After each action
 * the test waits for the shared backend's Store to show the change, and for the screen to show it
 * too. Every intent passes through a parcel first, so extras travel as they do between real
 * screens.
 */
package co.valmera.app.jobs.content;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.jobs.JobSupport;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 24 to 27: a Pro tutor's batch content (announcements, homework, tests) through the batch
 * screen and the screens it opens, and a broadcast to students picked from the batches.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Counter for students' mobile numbers; static, so numbers stay unique across all tests of the
     * class while the backend is shared.
     */
    private static int nextMobile = 0;

    /**
     * Made afresh in setUp for each test; Asha is in both batches, Ravi only in physics.
     */
    private Store.User asha;
    private Store.User ravi;
    private Store.Batch physics;
    private Store.Batch maths;

    /**
     * Reaches the shared backend once before any test, so setUp and the helpers can use its store.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Runs before each test, so every test has its own students and batches in the shared store,
     * with new ids and codes.
     */
    @Before
    public void setUp() {
        // The tutor is signed in before any batch is made, because batch() copies the tutor's id
        // into the batch owner.
        Store.User tutor = JobSupport.signIn(3, "Meera Iyer");
        tutor.extra.put("premiumStatus", 1);
        asha = student("Asha Rao");
        ravi = student("Ravi Das");
        physics = batch(tutor, "Physics XI", asha, ravi);
        maths = batch(tutor, "Maths XI", asha);
        // Granted up front so the screens that attach or save files find the storage permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Store.User student(String name) {
        // The number is "945" and then the counter padded to seven digits, so the first student
        // gets 9450000001 and the second 9450000002.
        return backend().store.addUser(1, name, String.format("945%07d", ++nextMobile));
    }

    /** A batch of the tutor's, made a week ago, with these current students. */
    private static Store.Batch batch(Store.User tutor, String name, Store.User... students) {
        // Builds the batch straight into the store instead of through the app, so the tests start
        // from a known batch list.
        Store store = backend().store;
        Store.Batch batch = new Store.Batch();
        batch.id = store.nextId();
        // The code comes from the store's next id, so it is unique; openBatch and the lookups
        // below find the batch by this code.
        batch.code = "cj" + batch.id;
        batch.name = name;
        batch.subjectId = 7;
        batch.subjectName = "Physics";
        batch.ownerId = tutor.id;
        // ISO time in UTC with a literal Z, so the string means the same instant whatever the test
        // machine's time zone.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A week is 7 × 86,400,000 ms, which is 604,800,000 ms.
        batch.createdDate = iso.format(new Date(System.currentTimeMillis() - 7 * 86_400_000L));
        for (Store.User student : students) {
            Store.Membership member = new Store.Membership();
            member.studentUserId = student.id;
            member.status = "current";
            batch.students.add(member);
        }
        // Added under the store's lock, the same lock the lookups below take while reading the
        // store's lists.
        synchronized (store) {
            store.batches.add(batch);
        }
        return batch;
    }

    /**
     * The student opens the batch test in the app and submits it after the minutes: the first
     * questions answered right, the others wrong.
     */
    private static void takeOnlineTest(Store.User student, int batchTestId, int right, int minutes) {
        // The link is fetched with the student's own access token, so the attempt counts for that
        // student rather than the signed-in tutor.
        TestLinkModel.TestLink link = dataManager().getTestAppearLink(backend().store.newAccessToken(student), batchTestId)
                .blockingFirst().getTestLink();
        TestTakingActivity taking = open(TestTakingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestTakingActivity.class).putExtra("PARAM_TEST_ID", link.getTestId()).putExtra("PARAM_CMS_ACT", link.getCmsAccessToken()));
        // Always runs three questions, to match the three-question CMS test built in tests().
        for (int question = 0; question < 3; question++) {
            // The first question is already on screen; each later one needs the Next control
            // first.
            if (question > 0) {
                taking.findViewById(R.id.ll_next).performClick();
            }
            String text = "q" + (question + 1);
            // Waits until the WebView has loaded the text of this question ("q1", "q2", "q3"), so
            // the option list belongs to that question. The option is clicked only after that.
            await(() -> taking.findViewById(R.id.tv_ques_text) != null && shadowOf((WebView) taking.findViewById(R.id.tv_ques_text))
                    .getLastLoadDataWithBaseURL().data.contains(text));
            ((RecyclerView) taking.findViewById(R.id.rv_options)).getChildAt(question < right ? 0 : 1).performClick();
        }
        // Moves the main looper clock on by the minutes, so the submitted attempt records that
        // much time taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        // Submitting finishes the screen, and the wait holds the test until it does.
        taking.findViewById(R.id.tv_submit).performClick();
        await(taking::isFinishing);
    }

    // ---- Moving between screens as Android does ----

    /** The intent as the receiving screen gets it: written to a parcel and read back. */
    private static Intent delivered(Intent intent) {
        // A screen that set no result intent gives null here, and null is passed on unchanged.
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        // The parcel is rewound before reading, and recycled after the copy is made.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        return Robolectric.buildActivity(type, delivered(intent)).setup().get();
    }

    /** The screen that this one started last. */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName(), intent);
        // Checks the started class by name before opening it, so a wrong screen fails here and not
        // later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Hands what a finished screen set as its result to the screen that started it. */
    private static void returnTo(Activity caller, Activity done) {
        // The finished screen's own intent identifies the original request. Its result intent goes
        // through a parcel like any other delivery, and then the looper runs so the caller's
        // result handling finishes.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), delivered(shadowOf(done).getResultIntent()));
        idle();
    }

    /** The service started last, run as Android runs it. */
    private static <S extends Service> void runService(Class<S> type) {
        // Takes the queued service start. startCommand(0, 1) then runs onStartCommand on the test
        // thread with no flags and start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(type, delivered(intent)).create().startCommand(0, 1);
    }

    /** The batch screen on a tab, opened as the batches list opens it. */
    private BatchDetailsActivity openBatch(Store.Batch batch, String tab) {
        // Takes the batch as the app's own batch list returns it, so the extras hold the same
        // model the list screen would pass. The batch must be in that list, or model stays null
        // when the extras are filled.
        BatchList model = null;
        for (BatchList item : dataManager().getTotalBatches(dataManager().getAccessToken()).blockingFirst()
                .getTotalBatches().getBatchesList()) {
            if (item.getBatchCode().equals(batch.code)) {
                model = item;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity.class);
        intent.putParcelableArrayListExtra("param_students", model.getStudents());
        intent.putExtra("param_batch_details", new BatchBaseModel(model));
        intent.putExtra("param_coowner_settings", model.getBatchCoownerSettings());
        intent.putExtra("param_open_tab", tab);
        // A null tab leaves the choice of tab to the screen; homework() then picks its tab by
        // index.
        BatchDetailsActivity screen = open(BatchDetailsActivity.class, intent);
        // One frame lets the tab's list load and lay out its rows before the test looks at them.
        frame();
        return screen;
    }

    // ---- Waiting and acting on the screen ----

    /** Runs the main looper until the condition holds, and fails if it never does. */
    private static void await(BooleanSupplier condition) {
        // The assert after settle makes a condition that never came true fail here.
        JobSupport.settle(condition);
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A frame passes, as between two taps: lists lay their rows out again. */
    private static void frame() {
        // 100 ms of looper time runs delayed posts as well as pending ones, which is where lists
        // re-bind their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the nearest clickable view around the text shown. */
    private static void clickText(View root, String text) {
        // The text must sit inside some view with a click listener; the climb stops at the first
        // such ancestor, such as a list row.
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        frame();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters only, so styled text still matches. The search is
        // depth-first and returns the first match in child order, or null if none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view of that id (the steps of a screen reuse ids such as b_done). */
    private static void click(Activity activity, int id) {
        View view = shown(root(activity), id);
        assertNotNull(view);
        view.performClick();
        frame();
    }

    private static View shown(View view, int id) {
        // An invisible or gone view hides its whole subtree, so a hidden earlier step's b_done is
        // skipped and the visible one is found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses the button of the dialog last shown. */
    private static void ok(int id) {
        // The first idle lets the dialog appear. The second runs the work the click posts, such as
        // opening the time picker after the date.
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Picks the items shown by these texts in the picker the screen opened, and returns the choice. */
    private static void pick(Activity from, String... items) {
        // peek waits for the picker's intent without taking it from the queue; next() then takes
        // it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        SelectMultiItemActivity picker = next(from, SelectMultiItemActivity.class);
        frame();
        for (String item : items) {
            clickText(root(picker), item);
        }
        // The picker's done button sets its result, and returnTo delivers that result to the
        // screen that opened the picker.
        picker.findViewById(R.id.b_done).performClick();
        returnTo(from, picker);
    }

    /** Picks a day (days from today) and then the time (now) in a timings step, and is done. */
    private static void pickTimings(Activity activity, int days) {
        // Calendar rolls the month over as needed; one day after the 31st of a month gives the 1st
        // of the next. Its zero-based month is the same one DatePicker.updateDate expects, so it
        // passes straight through.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        click(activity, R.id.tv_select_date);
        idle();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePickerDialog))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ok(R.id.datePickerDialogOk);
        click(activity, R.id.tv_select_time);
        // The time dialog is accepted as it opens, so the time stays the current time.
        ok(R.id.timePickerDialogOk);
        click(activity, R.id.b_done);
    }

    /** Types each student's marks into the marks form and uploads them. */
    private static void typeMarks(Activity activity, String... nameThenMarks) {
        RecyclerView list = activity.findViewById(R.id.rv_students_marks);
        // Arguments come in pairs of name and marks, so an even count is needed; "Asha Rao", "42"
        // puts 42 in Asha's row.
        for (int i = 0; i < nameThenMarks.length; i += 2) {
            // The list shows as many rows as fit: scroll down to the student's row.
            for (int tries = 0; find(list, nameThenMarks[i]) == null && tries < 10; tries++) {
                // Scrolls half the list's height each time, at most ten times; the frame lets the
                // recycled rows bind their new students.
                list.scrollBy(0, list.getHeight() / 2);
                frame();
            }
            View row = find(list, nameThenMarks[i]);
            // Climbs from the name up to the row view that holds the marks field.
            while (row.findViewById(R.id.et_student_marks) == null) {
                row = (View) row.getParent();
            }
            ((TextView) row.findViewById(R.id.et_student_marks)).setText(nameThenMarks[i + 1]);
        }
        click(activity, R.id.b_upload_marks);
        // The upload asks for confirmation in a bottom sheet, and only its save button sends the
        // marks.
        ok(R.id.btn_bottom_sheet_save);
    }

    // ---- What the backend holds ----

    private static int notices(Store.Batch batch, String text) {
        int count = 0;
        // Counts every match, so a notice sent twice shows as 2 and fails the callers' checks for
        // exactly 1.
        synchronized (backend().store) {
            for (Store.Announcement notice : backend().store.announcements) {
                count += notice.batchCode.equals(batch.code) && notice.description.equals(text) ? 1 : 0;
            }
        }
        return count;
    }

    private Store.Homework homework(String topic) {
        synchronized (backend().store) {
            // Only the physics batch is searched; null means not stored yet, which the callers'
            // waits treat as keep waiting.
            for (Store.Homework homework : backend().store.homeworks) {
                if (homework.batchCode.equals(physics.code) && homework.topic.equals(topic)) {
                    return homework;
                }
            }
        }
        return null;
    }

    private Store.BatchTest batchTest(String name) {
        synchronized (backend().store) {
            for (Store.BatchTest test : backend().store.batchTests) {
                if (test.batchCode.equals(physics.code) && test.testName.equals(name)) {
                    return test;
                }
            }
        }
        return null;
    }

    // ---- The jobs ----

    @Test
    public void announcements() throws Exception {
        // The batch screen opens straight on the announcements tab, by that fragment's tag.
        BatchDetailsActivity screen = openBatch(physics, AnnouncementHistoryFragment.TAG);
        screen.findViewById(R.id.btn_make_announcement).performClick();
        CreateMessageActivity compose = next(screen, CreateMessageActivity.class);
        type(compose, R.id.et_message, "Lab test on Friday");
        // option_1 is the compose screen's send action, which starts SendNewNoticeService, and
        // runService runs it.
        shadowOf(compose).clickMenuItem(R.id.option_1);
        runService(SendNewNoticeService.class);
        await(() -> notices(physics, "Lab test on Friday") == 1);
        // The new notice must also appear in the open batch screen's history list, not only in the
        // store.
        await(() -> texts(screen).contains("Lab test on Friday"));

        clickText(root(screen), "Lab test on Friday");
        AnnouncementPreviewActivity preview = next(screen, AnnouncementPreviewActivity.class);
        assertTrue(texts(preview).contains("Lab test on Friday"));

        // To many batches, as the chats tab opens it: pick the batches, write, send.
        CreateMessageActivity many = open(CreateMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateMessageActivity.class).putExtra("param_message_type", "TYPE_MULTI_ANNOUNCEMENT"));
        pick(many, "Physics XI", "Maths XI");
        type(many, R.id.et_message, "Holiday on Monday");
        // A single send to two batches must store one notice in each of them.
        shadowOf(many).clickMenuItem(R.id.option_1);
        runService(SendNewNoticeService.class);
        await(() -> notices(physics, "Holiday on Monday") == 1 && notices(maths, "Holiday on Monday") == 1);

        // One batch is not enough for that: nothing is sent and the screen stays.
        CreateMessageActivity one = open(CreateMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateMessageActivity.class).putExtra("param_message_type", "TYPE_MULTI_ANNOUNCEMENT"));
        pick(one, "Physics XI");
        type(one, R.id.et_message, "Fees due");
        shadowOf(one).clickMenuItem(R.id.option_1);
        // No service start was queued, so runService is not called here and nothing reached the
        // backend.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(one.isFinishing());

        // A document that the upload address turns down, and one under the size limit: neither
        // announcement is sent without its document, and the notification says that it failed.
        File syllabus = new File(RuntimeEnvironment.getApplication().getCacheDir(), "syllabus.pdf");
        Files.write(syllabus.toPath(), new byte[2048]);
        // The system property is pointed at a path under the API address that fails uploads. The
        // finally block restores it, so later uploads and tests use the working address.
        String api = System.getProperty("valmera.api.url");
        System.setProperty("valmera.api.url", api + "offline/");
        try {
            assertTrue(announceWithDoc(screen, syllabus, "Syllabus attached").startsWith(screen.getString(R.string.txt_uploading_error)));
        } finally {
            System.setProperty("valmera.api.url", api);
        }
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), new byte[16]);
        assertTrue(announceWithDoc(screen, notes, "Notes attached").startsWith(screen.getString(R.string.txt_uploading_error)));
        // Neither announcement exists in the store after its upload failed.
        assertEquals(0, notices(physics, "Syllabus attached") + notices(physics, "Notes attached"));
    }

    /** An announcement with this document, made on the batch screen; returns the notification's last word on it. */
    private static String announceWithDoc(BatchDetailsActivity screen, File doc, String text) {
        screen.findViewById(R.id.btn_make_announcement).performClick();
        CreateMessageActivity compose = next(screen, CreateMessageActivity.class);
        compose.findViewById(R.id.ll_attach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_attach_doc).performClick();
        // The document is handed back as the result of the picker the attach option started,
        // without running the picker screen itself.
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(doc.getPath()))));
        type(compose, R.id.et_message, text);
        shadowOf(compose).clickMenuItem(R.id.option_1);
        runService(SendNewNoticeService.class);
        NotificationManager notifications = screen.getSystemService(NotificationManager.class);
        // A one-element array lets the lambda store the text it last read, since a lambda can
        // capture only effectively final locals.
        String[] last = new String[1];
        await(() -> {
            List<Notification> shown = shadowOf(notifications).getAllNotifications();
            last[0] = shown.isEmpty() ? "" : String.valueOf(shown.get(0).extras.get(Notification.EXTRA_BIG_TEXT));
            // The wait ends only on a final state for this announcement, uploaded or failed, with
            // the quoted text at the end of the message.
            return last[0].endsWith("'" + text + "'") && (last[0].startsWith(screen.getString(R.string.txt_uploaded))
                    || last[0].startsWith(screen.getString(R.string.txt_uploading_error)));
        });
        return last[0];
    }

    @Test
    public void homework() {
        BatchDetailsActivity screen = openBatch(physics, null);
        // Tab index 2 is the homework tab, as the button clicked next belongs to it.
        screen.tabLayout.getTabAt(2).select();
        idle();
        screen.findViewById(R.id.btn_make_homework).performClick();
        AddHomeworkActivity add = next(screen, AddHomeworkActivity.class);
        type(add, R.id.et_topic, "Newton's laws");
        type(add, R.id.et_notes, "Exercise 4.2");
        add.findViewById(R.id.iv_add_recipient).performClick();
        pick(add, "Asha Rao", "Ravi Das");
        add.findViewById(R.id.tv_submission_date_time).performClick();
        // The date and time dialogs are accepted with the values they open with.
        ok(R.id.datePickerDialogOk);
        ok(R.id.timePickerDialogOk);
        add.findViewById(R.id.b_done).performClick();
        runService(AttachmentUploadService.class);
        await(() -> homework("Newton's laws") != null);
        // Both students picked are stored as assignees.
        assertEquals(2, homework("Newton's laws").assignees.size());
        // Hands the add screen's result back to the batch screen, and the list then shows the new
        // topic.
        returnTo(screen, add);
        await(() -> texts(screen).contains("Newton's laws"));

        // The detail, then an edit of the topic.
        clickText(root(screen), "Newton's laws");
        HomeworkDetailActivity detail = next(screen, HomeworkDetailActivity.class);
        await(() -> texts(detail).contains("Ravi Das"));
        assertTrue(texts(detail).contains("Exercise 4.2"));
        shadowOf(detail).clickMenuItem(R.id.option_edit);
        EditHomeworkActivity edit = next(detail, EditHomeworkActivity.class);
        // Waits for the edit form to exist before typing into it.
        await(() -> edit.findViewById(R.id.et_topic) != null);
        type(edit, R.id.et_topic, "Newton's three laws");
        edit.findViewById(R.id.b_done).performClick();
        runService(AttachmentUploadService.class);
        await(() -> homework("Newton's three laws") != null);

        // Asha hands in her work; the tutor sees it, then marks her homework complete.
        Store.ContentAttachment work = new Store.ContentAttachment();
        work.fileName = "asha-answers.pdf";
        work.url = backend().url() + "files/asha-answers.pdf";
        synchronized (backend().store) {
            // Stands in for Asha's hand-in by adding a file to the first assignee in the store;
            // the test relies on that assignee being Asha.
            homework("Newton's three laws").assignees.get(0).attachments.add(work);
        }
        // Returning from the edit makes the detail screen reload, and the reload brings in both
        // the new topic and Asha's file.
        returnTo(detail, edit);
        await(() -> texts(detail).contains("Newton's three laws"));
        clickText(root(detail), "Asha Rao");
        StudentHwActivity submission = next(detail, StudentHwActivity.class);
        assertTrue(texts(submission).contains("asha-answers.pdf"));

        detail.findViewById(R.id.btn_mark_complete).performClick();
        // Completion uses the same picker, with only Asha picked; the store's first assignee then
        // reads as completed.
        pick(detail, "Asha Rao");
        await(() -> texts(detail).contains("Completed"));
        assertTrue(homework("Newton's three laws").assignees.get(0).completed);
    }

    @Test
    public void tests() {
        Store store = backend().store;
        // The chapter uses the physics batch's subject id, so the create screen's chapter step
        // lists it for this batch.
        Store.Chapter motion = new Store.Chapter();
        motion.id = store.nextId();
        motion.subjectId = physics.subjectId;
        motion.name = "Motion";
        Store.OnlineTest quiz = new Store.OnlineTest();
        quiz.id = store.nextId();
        quiz.chapterId = motion.id;
        quiz.name = "Motion quiz";
        quiz.onlineTestType = 1;
        quiz.previewUrl = backend().url() + "tests/motion-quiz";
        synchronized (store) {
            store.chapters.add(motion);
            store.onlineTests.add(quiz);
        }
        BatchDetailsActivity screen = openBatch(physics, BatchDetailsTestsFragment.TAG);

        // An online test: type, chapter, topic, timings.
        screen.findViewById(R.id.btn_add_test).performClick();
        CreateTestActivity online = next(screen, CreateTestActivity.class);
        ((Spinner) online.findViewById(R.id.spinner_test_type)).setSelection(1);
        click(online, R.id.b_done);
        await(() -> find(root(online), "Motion") != null);
        clickText(root(online), "Motion");
        click(online, R.id.b_done);
        await(() -> find(root(online), "Motion quiz") != null);
        clickText(root(online), "Motion quiz");
        click(online, R.id.b_done);
        // One day ahead; the screen finishes once the test is saved.
        pickTimings(online, 1);
        await(online::isFinishing);
        // The stored batch test must point at the chapter chosen on screen.
        assertEquals(motion.id, batchTest("Motion quiz").chapterId);
        returnTo(screen, online);
        await(() -> texts(screen).contains("Motion quiz"));

        // Taken in the app by both students: Asha has 2 of 3 right in 7 minutes, Ravi 1 in 11.
        Store.CmsTest cms = new Store.CmsTest();
        cms.id = "cms-" + batchTest("Motion quiz").id;
        cms.batchTestId = batchTest("Motion quiz").id;
        cms.name = "Motion quiz";
        // Three questions with the first option right in each, so with right = 2 Asha clicks q1
        // and q2 right and q3 wrong, for 2 of 3. Both attempts, 7 and 11 minutes, fit in the
        // 15-minute duration.
        cms.duration = 15;
        cms.sections = new JsonParser().parse("[{\"name\":\"Motion\",\"questions\":["
                + "{\"id\":1,\"text\":\"q1\",\"options\":[{\"id\":11,\"text\":\"right\"},{\"id\":12,\"text\":\"wrong\"}],\"correctOptionId\":11},"
                + "{\"id\":2,\"text\":\"q2\",\"options\":[{\"id\":21,\"text\":\"right\"},{\"id\":22,\"text\":\"wrong\"}],\"correctOptionId\":21},"
                + "{\"id\":3,\"text\":\"q3\",\"options\":[{\"id\":31,\"text\":\"right\"},{\"id\":32,\"text\":\"wrong\"}],\"correctOptionId\":31}]}]").getAsJsonArray();
        synchronized (store) {
            store.cmsTests.add(cms);
        }
        takeOnlineTest(asha, cms.batchTestId, 2, 7);
        takeOnlineTest(ravi, cms.batchTestId, 1, 11);
        clickText(root(screen), "Motion quiz");
        TestPerformanceActivity quizStats = next(screen, TestPerformanceActivity.class);
        // Waits until the stats view shows the average time, a sign the stats have loaded.
        await(() -> shown(root(quizStats), R.id.tv_avg_time_taken) != null);
        frame();
        // Average grade, marks and minutes, the appeared students, then each student's score, grade and time.
        assertTrue(texts(quizStats), texts(quizStats).contains("D\n /3\n1.5\n9\n /2\n2\n"));
        assertTrue(texts(quizStats), texts(quizStats).contains("Asha Rao\n2.0\nC\n7 m\nRavi Das\n1.0\nE\n11 m\n"));

        // An offline test, held now.
        screen.findViewById(R.id.button_add_test_header).performClick();
        CreateTestActivity offline = next(screen, CreateTestActivity.class);
        ((Spinner) offline.findViewById(R.id.spinner_test_type)).setSelection(2);
        type(offline, R.id.et_name, "Unit test 1");
        click(offline, R.id.b_done);
        // Zero days keeps today's date, with the current time.
        pickTimings(offline, 0);
        await(offline::isFinishing);
        assertNotNull(batchTest("Unit test 1"));
        returnTo(screen, offline);
        await(() -> texts(screen).contains("Unit test 1"));

        // Its marks, its stats, a change of marks.
        clickText(root(screen), "Unit test 1");
        TestPerformanceActivity performance = next(screen, TestPerformanceActivity.class);
        await(() -> shown(root(performance), R.id.et_total_marks) != null);
        // The total marks of 50 are set before the per-student form opens.
        type(performance, R.id.et_total_marks, "50");
        click(performance, R.id.b_upload_marks);
        typeMarks(performance, "Asha Rao", "42", "Ravi Das", "30");
        await(() -> shown(root(performance), R.id.b_edit_marks) != null);
        // One marks entry is stored for each student typed.
        assertEquals(2, batchTest("Unit test 1").marks.size());
        assertTrue(texts(performance).contains("Ravi Das"));
        click(performance, R.id.b_edit_marks);
        typeMarks(performance, "Ravi Das", "35");
        // Only Ravi's row is changed; the float compare is exact, since 35 is stored as a whole
        // value.
        await(() -> batchTest("Unit test 1").marks.stream().anyMatch(mark -> mark.studentUserId == ravi.id && mark.marks == 35f));

        // A new time, then the test deleted.
        String held = batchTest("Unit test 1").startTime;
        shadowOf(performance).clickMenuItem(R.id.option_edit);
        UpdateTestActivity update = next(performance, UpdateTestActivity.class);
        pickTimings(update, 2);
        await(update::isFinishing);
        assertTrue(!batchTest("Unit test 1").startTime.equals(held));
        returnTo(performance, update);
        shadowOf(performance).clickMenuItem(R.id.option_delete);
        idle();
        // The delete menu item asks for confirmation in a dialog, and the click finds the confirm
        // button by its label.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete test");
        await(performance::isFinishing);
        // Deletion removes the test from the store, and the screen then finishes.
        assertNull(batchTest("Unit test 1"));
        returnTo(screen, performance);
        await(() -> !texts(screen).contains("Unit test 1"));
    }

    @Test
    public void broadcast() {
        // As the chats tab opens it: the screen asks for recipients at once.
        CreateMessageActivity compose = open(CreateMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateMessageActivity.class).putExtra("param_message_type", "type_broadcast"));
        // A broadcast compose screen starts the student picker on its own as it opens.
        await(() -> shadowOf(compose).peekNextStartedActivity() != null);
        SelectStudentFromBatchesActivity people = next(compose, SelectStudentFromBatchesActivity.class);

        // The students of one batch, one of them picked.
        people.findViewById(R.id.ll_batch_name).performClick();
        SelectSingleItemActivity batches = next(people, SelectSingleItemActivity.class);
        frame();
        clickText(root(batches), "Maths XI");
        // option_1 confirms the single batch chosen and sets the picker's result.
        shadowOf(batches).clickMenuItem(R.id.option_1);
        returnTo(people, batches);
        frame();
        // Only Maths XI students are listed after that, and Ravi is not in that batch.
        assertNull(find(root(people), "Ravi Das"));
        clickText(root(people), "Asha Rao");
        click(people, R.id.b_done);
        returnTo(compose, people);

        type(compose, R.id.et_message, "Fees due this week");
        shadowOf(compose).clickMenuItem(R.id.option_1);
        await(compose::isFinishing);
        // The newest broadcast is the last one in the store's list.
        Store.Broadcast sent = backend().store.broadcasts.get(backend().store.broadcasts.size() - 1);
        assertEquals("Fees due this week", sent.messageText);
        // Only Asha was picked, so she must be the one recipient.
        assertEquals(Collections.singletonList(asha.id), sent.recipientUserIds);
    }
}
