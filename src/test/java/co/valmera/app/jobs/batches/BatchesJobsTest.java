/*
 * Drives the tutor's batch screens end to end under Robolectric, against the replacement backend
 * that JobSupport returns. Each test signs in a fresh tutor, writes batches, students, credits,
 * attendance or events straight into the backend's store, then opens HomeActivity and goes from
 * screen to screen. It works by clicking views, waiting on the main looper with settle or until,
 * and handing activity results back by hand with returnTo. Assertions read both the visible texts
 * and the store objects, which the backend changes in place, so a store object held by a test
 * shows later server-side edits without being fetched again.
 */
package co.valmera.app.jobs.batches;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tutor's home tabs and batches, from the home screen of a signed-in Pro tutor.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchesJobsTest {

    /**
     * Separate from JobSupport's own counter; being static it keeps counting across every test in
     * this class, so each student or co-owner mobile made here differs within a run, and the 9440
     * and 9441 prefixes keep the two kinds apart.
     */
    private static int nextMobile = 0;
    private Store.User tutor;

    /**
     * Calls backend() once before any test runs, so whatever TestBackend.get() sets up happens
     * before the first sign-in in setUp.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Before
    public void setUp() {
        // A new tutor for every test: batches made by batch() are owned by this user, so batches
        // from earlier tests belong to other users and the counts asserted below only cover this
        // test's batches.
        tutor = signIn(3, "Anil Kapoor");
        // These extras are stored after sign-in but before home() builds the screen, so the tutor
        // details the screen reads report the Pro status that home() waits for.
        tutor.extra.put("premiumStatus", 1);
        tutor.extra.put("premiumExpiry", "2031-03-31T00:00:00.000Z");
    }

    /** The home screen once it has read the tutor's details (Pro) and the batches tab loaded. */
    private HomeActivity home() {
        // setup() runs the activity through create, start and resume; the network answers arrive
        // later on the main looper, hence the settle below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both must hold: the premium status saved from the tutor's details and a non-empty batch
        // count, which shows the batches tab has received its answer.
        settle(() -> dataManager().getTutorPremiumStatus() == 1 && text(home, R.id.tv_batch_count).length() > 0);
        return home;
    }

    private Store.User student(String name) {
        // Mobiles follow the pattern 9440 plus six digits of the counter, so the first student
        // made in a run gets 9440000001.
        return backend().store.addUser(1, name, String.format("9440%06d", ++nextMobile));
    }

    /** A batch of the tutor on Mondays 5 to 6 pm, as the create-batch screen leaves one. */
    private Store.Batch batch(String name, Store.User... students) {
        Store store = backend().store;
        // Builds and adds the batch while holding the store's monitor, so any code that also locks
        // the store never sees it half filled.
        synchronized (store) {
            Store.Batch batch = new Store.Batch();
            batch.id = store.nextId();
            // The code comes from the new id, so id 7 gives code bj7.
            batch.code = "bj" + batch.id;
            batch.name = name;
            batch.categoryId = 1;
            batch.categoryName = "School";
            batch.courseId = store.nextId();
            batch.courseName = "Class 10";
            batch.subjectId = store.nextId();
            batch.subjectName = "Physics";
            batch.createdDate = "2026-01-05T00:00:00.000Z";
            batch.ownerId = tutor.id;
            Store.Timing timing = new Store.Timing();
            // Day 1 is the one the overview shows as Mon, e.g. the Mon, 05:00 PM - 06:00 PM text
            // asserted in batchesListAndOverview.
            timing.day = 1;
            timing.start = "17:00:00";
            timing.end = "18:00:00";
            batch.timings.add(timing);
            // Every co-owner permission starts at 0, so a test that switches one on can wait for
            // exactly that entry to become 1.
            for (String permission : new String[]{"feePermission", "attendancePermission", "announcementPermission", "testPermission",
                    "batchEditPermission", "studentManagementPermission", "resourceManagementPermission", "homeworkManagementPermission"}) {
                batch.permissions.put(permission, 0);
            }
            // Each student joins as a current member; with no students passed the batch has an
            // empty member list.
            for (Store.User student : students) {
                Store.Membership member = new Store.Membership();
                member.studentUserId = student.id;
                member.status = "current";
                batch.students.add(member);
            }
            // Added last, once the batch is complete, so it only appears in the store fully built.
            store.batches.add(batch);
            return batch;
        }
    }

    private static String text(Activity activity, int id) {
        // String.valueOf turns the view's CharSequence into a String, so callers can use equals
        // and length directly.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Opens the batch of the home list that shows this name, as a tap on its card does. */
    private BatchDetailsActivity openBatch(HomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.rv_batches);
        // Only the rows the RecyclerView has laid out are searched, and every row whose name
        // matches is tapped, not just the first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_batch_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.card_view).performClick();
            }
        }
        // The tap on the card queues an intent; started() checks that it is for
        // BatchDetailsActivity and builds that screen.
        BatchDetailsActivity details = started(home, BatchDetailsActivity.class);
        // The timings text is filled from the batch's network answer, so a non-empty value means
        // the details have loaded.
        settle(() -> text(details, R.id.tv_timings).length() > 0);
        return details;
    }

    /** Runs the main looper until the condition holds, which it must within the wait. */
    private static void until(BooleanSupplier condition) {
        // settle returns quietly when its ten seconds run out; the assertion turns that timeout
        // into a test failure instead of a later, less clear one.
        settle(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The activity the screen started last, built and shown. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Peeking leaves the intent queued, so a wrong screen fails this check before anything is
        // built.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // getNextStartedActivity consumes the intent, so the next call to started() sees the
        // following one; the intent is passed to the built activity so its extras reach it.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    private static void returnTo(Activity from, Activity finished) {
        // Fails unless the screen has called finish(), because only then are its result code and
        // data final.
        assertTrue(finished.isFinishing());
        // receiveResult delivers the result to the caller's onActivityResult with the request code
        // Robolectric recorded for the finished screen's intent.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // A condition that is true at once makes settle idle the main looper a single time,
        // running the work the result has posted.
        settle(() -> true);
    }

    /** The dialog the screen shows under this tag, once it is on screen. */
    private static <T extends DialogFragment> T dialog(FragmentManager manager, String tag) {
        // Waiting for the view as well as the fragment matters: getView() stays null until the
        // dialog's view is created, and callers use findViewById on it right away.
        settle(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        // Unchecked cast to whatever dialog type the caller assigns it to; a wrong type fails with
        // a ClassCastException at the caller.
        return (T) manager.findFragmentByTag(tag);
    }

    /** In SelectActivity: adds an option through its Add dialog; the new option is then picked. */
    private static void addOption(SelectActivity select, String name) {
        // Clicking the menu item with id 1 opens the CommonInputDialog awaited below.
        shadowOf(select).clickMenuItem(1);
        CommonInputDialog input = dialog(select.getSupportFragmentManager(), CommonInputDialog.TAG);
        ((EditText) input.getView().findViewById(R.id.et_input)).setText(name);
        // The right-hand button submits the typed name; the list shows it only after the backend
        // answers, hence the wait.
        input.getView().findViewById(R.id.b_option_right).performClick();
        settle(() -> texts(select).contains(name));
        // The first argument is the failure message, the screen's texts; equal first and last
        // indexes mean the name appears exactly once, so adding did not list the option twice.
        assertEquals(texts(select), texts(select).indexOf(name), texts(select).lastIndexOf(name));
        // option_1 confirms the choice and finishes SelectActivity, which returnTo then requires.
        shadowOf(select).clickMenuItem(R.id.option_1);
    }




    /** Taps the course or subject, picks the option of that name in SelectActivity and goes back. */
    private static void pick(CreateBatchActivity screen, int field, String option) {
        screen.findViewById(field).performClick();
        // The select screen starts only once the tap has been handled, so the queued intent is
        // awaited before started() reads it.
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        SelectActivity select = started(screen, SelectActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_list);
        // The option list loads asynchronously; before it has rows the name search below would
        // find nothing.
        settle(() -> list.getChildCount() > 0);
        // Every visible row with the given name is tapped; a name that is not on screen leaves
        // nothing picked and the final assertion fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(option)) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(select).clickMenuItem(R.id.option_1);
        returnTo(screen, select);
        // The field shows the chosen option's name once the result has been handled.
        assertEquals(option, text(screen, field));
    }

    /** Taps the time row (if any) and picks the time in the picker it (or the date picker) opens. */
    private static void pickTime(BaseActivity screen, View row, int hour, int minute) {
        // With no row the picker is opened by the date picker in the activity's own fragment
        // manager; with a row it belongs to the child fragment manager of the fragment in
        // frame_layout.
        FragmentManager manager = row == null ? screen.getSupportFragmentManager()
                : screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getChildFragmentManager();
        if (row != null) {
            row.performClick();
        }
        TimePickerDialogFragment picker = dialog(manager, TimePickerDialogFragment.TAG);
        TimePicker clock = picker.getView().findViewById(R.id.timePickerDialog);
        // setHour and setMinute take a 24-hour clock, so 17, 0 picks 5:00 pm.
        clock.setHour(hour);
        clock.setMinute(minute);
        picker.getView().findViewById(R.id.timePickerDialogOk).performClick();
        // Waiting until the tag is gone matters because dialog() finds by tag: a second pickTime
        // would otherwise pick up this closing picker instead of the new one.
        settle(() -> manager.findFragmentByTag(TimePickerDialogFragment.TAG) == null);
    }

    /** The batch's settings screen, opened from its toolbar, once it has loaded. */
    private BatchSettingsActivity settings(BatchDetailsActivity details) {
        // The settings icon starts the screen; started() checks it is BatchSettingsActivity.
        details.findViewById(R.id.iv_toolbar_settings).performClick();
        BatchSettingsActivity settings = started(details, BatchSettingsActivity.class);
        // The name field is filled from the network answer, so a non-empty value means settings
        // have loaded.
        settle(() -> text(settings, R.id.tv_name).length() > 0);
        return settings;
    }

    /** Job 18: the dashboard tab counts the tutor's batches, students, those on the app and classes. */
    @Test
    public void dashboardTab() {
        Store.User offApp = student("Ritu Sen");
        // A signed-up value of 0 marks this student as not on the app, so one of the two students
        // counts: 1 of 2 gives the 50% asserted below.
        offApp.signedUp = 0;
        batch("Physics Morning", student("Kabir Das"), offApp);
        Store.Credit credit = new Store.Credit();
        credit.userId = tutor.id;
        credit.amount = 120;
        credit.createdAt = "2026-12-01T10:00:00.000Z";
        // The credit belongs to this tutor only, so the coin count on the dashboard is exactly its
        // amount, 120.
        backend().store.credits.add(credit);
        HomeActivity home = home();

        // Tab index 3 is the dashboard, whose numbers arrive after the tab is selected, hence the
        // wait on the batch count.
        home.tabLayout.getTabAt(3).select();
        until(() -> text(home, R.id.tv_num_batches).equals("1"));
        assertEquals("Anil Kapoor", text(home, R.id.tv_name));
        assertEquals("2", text(home, R.id.tv_total_students));
        assertEquals("Students on App (50%)", text(home, R.id.tv_signed_up_students_text));
        // One class: the batch has a single weekly timing.
        assertEquals("1", text(home, R.id.tv_total_classes));
        assertEquals("120", text(home, R.id.tv_num_coins));
    }

    /** Job 19: the batches tab lists the batches by name; a tap opens the batch on its overview. */
    @Test
    public void batchesListAndOverview() {
        Store.Batch physics = batch("Physics Morning", student("Kabir Das"), student("Ritu Sen"));
        batch("Algebra Evening");
        for (Store.Membership member : physics.students) {
            Store.AttendanceRecord record = new Store.AttendanceRecord();
            record.batchCode = physics.code;
            record.studentUserId = member.studentUserId;
            record.date = "2026-12-14";
            // Only the first member is marked present, so of two records one is present and one
            // absent, as the overview asserts.
            record.present = physics.students.indexOf(member) == 0;
            backend().store.attendance.add(record);
        }
        HomeActivity home = home();
        assertEquals("2 BATCHES", text(home, R.id.tv_batch_count));
        RecyclerView list = home.findViewById(R.id.rv_batches);
        // Row 0 is the batch added second, which shows the list is sorted by name rather than by
        // creation order.
        assertEquals("Algebra Evening", ((TextView) list.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString());
        // Row 1 is the batch with two members, shown as 2 Students.
        assertEquals("2 Students", ((TextView) list.getChildAt(1).findViewById(R.id.tv_students_count)).getText().toString());

        BatchDetailsActivity details = openBatch(home, "Physics Morning");
        assertEquals("Owner", text(details, R.id.tv_toolbar_class));
        assertEquals(physics.code, text(details, R.id.tv_batch_code));
        assertEquals("Class 10", text(details, R.id.tv_class));
        assertEquals("Mon, 05:00 PM - 06:00 PM", text(details, R.id.tv_timings));
        // The overview lists the students' first names joined with and.
        assertEquals("Kabir and Ritu", text(details, R.id.tv_students));
        assertEquals("1 Present, 1 Absent", text(details, R.id.tv_attendance));
    }

    /**
     * Job 20: a batch is created (info with a course and a subject added in SelectActivity,
     * timings), its timings updated (UpdateBatchActivity), and it is duplicated with a student.
     */
    @Test
    public void createAndUpdateBatch() {
        HomeActivity home = home();
        home.fab_home.performClick();
        CreateBatchActivity create = started(home, CreateBatchActivity.class);
        ((EditText) create.findViewById(R.id.et_batch_name)).setText("Chemistry Weekend");
        EditText code = create.findViewById(R.id.et_batch_code);
        // A code made from the clock, so it is unlikely to clash with codes already in the store
        // from earlier runs.
        String batchCode = "chem" + System.nanoTime() % 100_000;
        code.setText(batchCode);
        ((Spinner) create.findViewById(R.id.spinner_categories)).setSelection(1);
        // The code field turns ForestGreen once the code has been checked and accepted; the test
        // waits for that before going on.
        until(() -> code.getCurrentTextColor() == create.getResources().getColor(R.color.ForestGreen));

        create.findViewById(R.id.tv_select_course).performClick();
        settle(() -> shadowOf(create).peekNextStartedActivity() != null);
        SelectActivity courses = started(create, SelectActivity.class);
        addOption(courses, "Class 12");
        returnTo(create, courses);
        create.findViewById(R.id.tv_select_subject).performClick();
        settle(() -> shadowOf(create).peekNextStartedActivity() != null);
        SelectActivity subjects = started(create, SelectActivity.class);
        addOption(subjects, "Organic Chemistry");
        returnTo(create, subjects);
        assertEquals("Organic Chemistry", text(create, R.id.tv_select_subject));
        // The first Done moves from the info step to the timings step, whose day list is awaited
        // below.
        create.findViewById(R.id.b_done).performClick();
        settle(() -> create.findViewById(R.id.rv_days) != null);

        // Mondays 5 to 6:30 pm; the first time picked is copied to every day.
        RecyclerView days = create.findViewById(R.id.rv_days);
        ((CompoundButton) days.getChildAt(0).findViewById(R.id.switch_day)).setChecked(true);
        pickTime(create, days.getChildAt(0).findViewById(R.id.rl_day_from), 17, 0);
        pickTime(create, days.getChildAt(0).findViewById(R.id.rl_day_to), 18, 30);
        create.findViewById(R.id.b_done).performClick();
        // The second Done saves the batch; the screen finishes only after the backend has
        // answered.
        until(create::isFinishing);
        assertEquals("Batch created successfully !!", ShadowToast.getTextOfLatestToast());
        // Looked up by the code typed above, so the assertions check what the backend actually
        // stored.
        Store.Batch saved = backend().store.findBatch(batchCode);
        assertEquals("Chemistry Weekend", saved.name);
        assertEquals("Class 12", saved.courseName);
        // Only Monday was switched on, so one timing is stored even though the times are copied to
        // every day.
        assertEquals(1, saved.timings.size());
        assertEquals("17:00:00 18:30:00", saved.timings.get(0).start + " " + saved.timings.get(0).end);
        returnTo(home, create);
        // The count is singular for one batch and plural otherwise, e.g. 0 BATCHES and 2 BATCHES.
        until(() -> text(home, R.id.tv_batch_count).equals("1 BATCH"));

        // Update its timings from the batch's settings: Mondays till 7 pm.
        BatchDetailsActivity details = openBatch(home, "Chemistry Weekend");
        BatchSettingsActivity settings = settings(details);
        // Choosing edit timings finishes settings with a result, and the details screen then
        // starts UpdateBatchActivity, hence the returnTo before started().
        settings.findViewById(R.id.ll_edit_timings).performClick();
        returnTo(details, settings);
        UpdateBatchActivity update = started(details, UpdateBatchActivity.class);
        pickTime(update, ((RecyclerView) update.findViewById(R.id.rv_days)).getChildAt(0).findViewById(R.id.rl_day_to), 19, 0);
        update.findViewById(R.id.b_done).performClick();
        until(update::isFinishing);
        // saved is the store's own object, so the update is visible here without another lookup.
        assertEquals("19:00:00", saved.timings.get(0).end);
        returnTo(details, update);
        // The details screen refreshes after the result, showing the new end time in 12-hour form.
        assertEquals("Mon, 05:00 PM - 07:00 PM", text(details, R.id.tv_timings));

        // Duplicate it with one of its students: info, the same timings, then the students.
        Store.User student = student("Neha Joshi");
        Store.Membership member = new Store.Membership();
        member.studentUserId = student.id;
        member.status = "current";
        // The member is written straight into the store so that the duplicate's student step lists
        // it.
        saved.students.add(member);
        settings = settings(details);
        settings.findViewById(R.id.ll_duplicate).performClick();
        returnTo(details, settings);
        CreateBatchActivity copy = started(details, CreateBatchActivity.class);
        // The duplicate starts with the batch's name plus the duplicate suffix and its other info
        // filled in.
        assertEquals("Chemistry Weekend duplicate", text(copy, R.id.et_batch_name));
        EditText copyCode = copy.findViewById(R.id.et_batch_code);
        // A code of its own, the original's plus d, since the original code is already taken.
        copyCode.setText(batchCode + "d");
        until(() -> copyCode.getCurrentTextColor() == copy.getResources().getColor(R.color.ForestGreen));
        // Robolectric's Spinner reports the restored category twice (at setSelection and again at
        // layout; a device only at layout), which clears the course and subject: they are picked
        // again from the lists the category preloads.
        pick(copy, R.id.tv_select_course, "Class 12");
        pick(copy, R.id.tv_select_subject, "Organic Chemistry");
        copy.findViewById(R.id.b_done).performClick();
        // This Done leads to the timings step, which comes prefilled; the next Done moves on to
        // the students step.
        settle(() -> copy.findViewById(R.id.rv_days) != null);
        copy.findViewById(R.id.b_done).performClick();
        until(() -> copy.findViewById(R.id.rv_students) != null
                && ((RecyclerView) copy.findViewById(R.id.rv_students)).getChildCount() == 1);
        RecyclerView students = copy.findViewById(R.id.rv_students);
        assertEquals("Neha Joshi", ((TextView) students.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the row selects the student to copy into the duplicate.
        students.getChildAt(0).performClick();
        copy.findViewById(R.id.b_done).performClick();
        until(copy::isFinishing);
        Store.Batch duplicate = backend().store.findBatch(batchCode + "d");
        assertEquals("Chemistry Weekend duplicate", duplicate.name);
        // The duplicate keeps the original's start time.
        assertEquals(saved.timings.get(0).start, duplicate.timings.get(0).start);
        assertEquals(student.id, duplicate.students.get(0).studentUserId);
    }

    /** Job 21: a co-owner permission, a co-owner added and removed, the batch deleted. */
    @Test
    public void batchSettings() {
        Store.Batch batch = batch("Physics Morning", student("Kabir Das"));
        HomeActivity home = home();
        BatchDetailsActivity details = openBatch(home, "Physics Morning");
        BatchSettingsActivity settings = settings(details);
        assertEquals("Anil Kapoor", text(settings, R.id.tv_name));

        // Co-owners may edit the batch.
        ((CompoundButton) settings.findViewById(R.id.switch_edit_batch)).setChecked(true);
        // Switching it on saves through the backend, which sets the batch's entry from 0 to 1.
        until(() -> batch.permissions.get("batchEditPermission") == 1);

        // A co-owner is added, then opened and removed.
        settings.findViewById(R.id.tv_add_co_owner).performClick();
        CownerDetailsActivity add = started(settings, CownerDetailsActivity.class);
        // Made with the 9441 prefix so it cannot match a student mobile from student().
        String mobile = String.format("9441%06d", ++nextMobile);
        ((EditText) add.findViewById(R.id.et_name)).setText("Farah Khan");
        ((EditText) add.findViewById(R.id.et_mobile)).setText(mobile);
        shadowOf(add).clickMenuItem(R.id.option_1);
        until(add::isFinishing);
        // The backend made a user for the new mobile, and that user's id is the batch's first
        // co-owner.
        assertEquals(backend().store.findByMobile(mobile).id, (int) batch.coOwnerIds.get(0));
        returnTo(settings, add);
        RecyclerView coOwners = settings.findViewById(R.id.rv_co_owners);
        until(() -> coOwners.getChildCount() == 1);
        assertEquals("Farah Khan", ((TextView) coOwners.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the co-owner opens the same details screen with the co-owner's data, so the
        // mobile field shows the number entered above.
        coOwners.getChildAt(0).performClick();
        CownerDetailsActivity faculty = started(settings, CownerDetailsActivity.class);
        assertEquals(mobile, text(faculty, R.id.et_mobile));
        faculty.findViewById(R.id.ll_remove).performClick();
        // The remove button asks for confirmation in a CommonMessageDialog; its right button
        // confirms.
        dialog(faculty.getSupportFragmentManager(), CommonMessageDialog.TAG).getView().findViewById(R.id.b_option_right).performClick();
        until(faculty::isFinishing);
        assertTrue(batch.coOwnerIds.isEmpty());
        returnTo(settings, faculty);
        until(() -> coOwners.getChildCount() == 0);

        // Deleting the batch closes it and takes it off the home list.
        settings.findViewById(R.id.ll_delete).performClick();
        // The same confirmation dialog, here shown by settings, confirms the delete.
        dialog(settings.getSupportFragmentManager(), CommonMessageDialog.TAG).getView().findViewById(R.id.b_option_right).performClick();
        until(settings::isFinishing);
        assertNull(backend().store.findBatch(batch.code));
        // Settings finishes first, then details, so both results are handed back in that order
        // before the home list is checked.
        returnTo(details, settings);
        returnTo(home, details);
        until(() -> text(home, R.id.tv_batch_count).equals("0 BATCHES"));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_batches)).getAdapter().getItemCount());
        // With no batches left the home screen shows its empty-state layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_batches).getVisibility());
    }

    /** The phone book, as the contacts provider answers for phone numbers. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            // The number has spaces; the later lookup by the same digits without spaces shows they
            // are removed before the student is saved.
            cursor.addRow(new Object[]{"Isha Kulkarni", "944 200 0001"});
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Job 22: students added by hand and from contacts, one made inactive and removed. */
    @Test
    public void batchStudents() {
        // Registers PhoneBook under the contacts authority, so the contacts screen's queries reach
        // it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // With the permission already granted the contacts screen reads the phone book without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Store.Batch batch = batch("Physics Morning", student("Kabir Das"));
        BatchDetailsActivity details = openBatch(home(), "Physics Morning");
        // Tab 1 of the details screen is the students list.
        details.tabLayout.getTabAt(1).select();
        until(() -> text(details, R.id.tv_students_type).equals("Students (1)"));

        // One student typed in, one from the phone book.
        details.findViewById(R.id.button_add_students).performClick();
        AddStudentsActivity add = started(details, AddStudentsActivity.class);
        add.findViewById(R.id.layout_add_manually).performClick();
        AddContactManuallyActivity manual = started(add, AddContactManuallyActivity.class);
        ((EditText) manual.findViewById(R.id.et_student_name)).setText("Sara Ali");
        ((EditText) manual.findViewById(R.id.et_student_mobile)).setText("9442000002");
        manual.findViewById(R.id.button_add).performClick();
        until(manual::isFinishing);
        returnTo(add, manual);
        add.findViewById(R.id.layout_add_from_contacts).performClick();
        AddStudentFromContactsActivity contacts = started(add, AddStudentFromContactsActivity.class);
        RecyclerView phoneBook = contacts.findViewById(R.id.rv_contacts);
        settle(() -> phoneBook.getChildCount() == 1);
        phoneBook.getChildAt(0).performClick();
        // A single looper pass lets the selection be handled before Done is tapped.
        settle(() -> true);
        contacts.findViewById(R.id.fab_done).performClick();
        until(contacts::isFinishing);
        returnTo(add, contacts);
        // One existing student plus the two added makes 3.
        until(() -> text(add, R.id.tv_students_count).equals("3 students"));
        // Going back finishes the add screen so its result can be handed to the details screen.
        add.onBackPressed();
        returnTo(details, add);
        until(() -> text(details, R.id.tv_students_type).equals("Students (3)"));
        assertEquals("Isha Kulkarni", backend().store.findByMobile("9442000001").name);
        assertEquals(3, batch.students.size());

        // Sara is made inactive in the batch, then removed from it.
        RecyclerView list = details.findViewById(R.id.rv_students);
        Store.User sara = backend().store.findByMobile("9442000002");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_student_name)).getText().toString().equals("Sara Ali")) {
                list.getChildAt(i).performClick();
            }
        }
        StudentDetailsActivity student = started(details, StudentDetailsActivity.class);
        // The status button makes the student inactive; its label then offers Activate, and the
        // store member's active flag becomes 0.
        student.findViewById(R.id.tv_status).performClick();
        until(() -> text(student, R.id.tv_status).equals("Activate"));
        assertEquals(0, batch.students.stream().filter(m -> m.studentUserId == sara.id).findFirst().get().active);
        student.findViewById(R.id.tv_remove).performClick();
        // Removal is confirmed in a platform dialog; button1 is its positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(student::isFinishing);
        returnTo(details, student);
        until(() -> text(details, R.id.tv_students_type).equals("Students (2)"));
        assertTrue(batch.students.stream().noneMatch(m -> m.studentUserId == sara.id));
    }

    /** Job 23: an event created for a batch, shown on its day, edited and deleted. */
    @Test
    public void timetable() {
        Store.Batch batch = batch("Physics Morning");
        HomeActivity home = home();
        // Tab 1 of the home screen is the timetable, where the floating button creates an event.
        home.tabLayout.getTabAt(1).select();
        settle(() -> true);

        // A parents' meeting tomorrow at 10:30 for the batch.
        home.fab_home.performClick();
        CreateEventActivity create = started(home, CreateEventActivity.class);
        ((EditText) create.findViewById(R.id.et_event_name)).setText("Parents meeting");
        create.findViewById(R.id.tv_select_batch).performClick();
        settle(() -> shadowOf(create).peekNextStartedActivity() != null);
        SelectMultiItemActivity batches = started(create, SelectMultiItemActivity.class);
        RecyclerView rows = batches.findViewById(R.id.rv_list);
        settle(() -> rows.getChildCount() == 1);
        // The batch made above is the only row, so tapping it selects that batch for the event.
        rows.getChildAt(0).performClick();
        batches.findViewById(R.id.b_done).performClick();
        returnTo(create, batches);
        assertEquals("Physics Morning", text(create, R.id.tv_select_batch));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        create.findViewById(R.id.tv_select_time).performClick();
        // Tapping the time field opens the date picker first; its OK button then opens the time
        // picker in the activity's own fragment manager, which is why pickTime is called with no
        // row.
        DialogFragment date = dialog(create.getSupportFragmentManager(), DatePickerDialogFragment.TAG);
        ((DatePicker) date.getView().findViewById(R.id.datePickerDialog)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getView().findViewById(R.id.datePickerDialogOk).performClick();
        pickTime(create, null, 10, 30);
        create.findViewById(R.id.b_done).performClick();
        until(create::isFinishing);
        Store.Event event = backend().store.events.stream().filter(e -> e.batchCodes.contains(batch.code)).findFirst().get();
        // %tF formats the calendar as year-month-day, so a start time for the chosen day at 10:30
        // matches; the seconds are not checked.
        assertTrue(event.startTime, event.startTime.startsWith(String.format(Locale.US, "%tF 10:30:", tomorrow)));
        returnTo(home, create);
        // The progress bar is a sibling of the timetable list, found through the list's parent;
        // the list is read only after it hides.
        View loading = ((View) home.findViewById(R.id.rv_timetable).getParent()).findViewById(R.id.progress_bar);
        until(() -> loading.getVisibility() != View.VISIBLE);

        // Tomorrow's timetable shows it; it is renamed, then deleted.
        ((RecyclerView) home.findViewById(R.id.rv_date_select)).findViewHolderForAdapterPosition(31).itemView.performClick();
        RecyclerView timetable = home.findViewById(R.id.rv_timetable);
        until(() -> timetable.getChildCount() == 1);
        assertEquals("Parents meeting", ((TextView) timetable.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString());
        timetable.getChildAt(0).findViewById(R.id.ll_edit).performClick();
        CreateEventActivity edit = started(home, CreateEventActivity.class);
        ((EditText) edit.findViewById(R.id.et_event_name)).setText("Parents meeting (hall 2)");
        edit.findViewById(R.id.b_done).performClick();
        until(edit::isFinishing);
        // event is the store's own object, so the rename shows here directly, and the start time
        // is checked to have stayed the same.
        assertEquals("Parents meeting (hall 2)", event.name);
        assertTrue(event.startTime, event.startTime.startsWith(String.format(Locale.US, "%tF 10:30:", tomorrow)));
        returnTo(home, edit);
        // The row shows the event's new name once the home screen has reloaded after the result.
        until(() -> ((TextView) timetable.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString().equals(event.name));
        timetable.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        dialog(home.getSupportFragmentManager(), CommonMessageDialog.TAG).getView().findViewById(R.id.b_option_right).performClick();
        until(() -> timetable.getChildCount() == 0);
        // The delete is confirmed in home's CommonMessageDialog, and the event is gone from the
        // store as well as from the list.
        assertFalse(backend().store.events.contains(event));
    }
}
