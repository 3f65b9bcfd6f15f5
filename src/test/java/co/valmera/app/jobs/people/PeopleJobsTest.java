/*
 * Drives a tutor's people screens: attendance, sign-ups, student details, deleting users and
 * enquiries. setUp signs in a new tutor before each test, and helpers seed the shared backend
 * store with users, batches, tests, enquiries and caretaker links. Screens are built with the
 * extras the app's own screens put, and settle waits for their network answers. Finished child
 * screens hand their results back through returnTo. Assertions read both the texts the screens
 * show and the store objects the backend changes.
 */
package co.valmera.app.jobs.people;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.jobs.JobSupport;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Jobs 28 to 32: a tutor's people (attendance, sign-ups, student details, deleting users,
 * enquiries), through the screens as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /**
     * Static, so numbers keep counting across the tests and no two generated users or enquiries
     * share a number. Being pre-incremented, the first is "9460000001" and the tenth "9460000010".
     */
    private static int nextMobile = 0;

    private Store.User tutor;

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Before
    public void setUp() {
        // A new tutor of user type 3 for each test; batch makes it the owner of every batch.
        tutor = JobSupport.signIn(3, "Kavya Menon");
    }

    private static Store.User user(int type, String name) {
        // 946 followed by the counter, zero-padded to seven digits, gives a ten-digit number.
        return backend().store.addUser(type, name, String.format("946%07d", ++nextMobile));
    }

    /**
     * Adds a batch owned by the signed-in tutor with each given student as a current member,
     * created three days before today as that date with T00:00:00.000Z appended.
     */
    private Store.Batch batch(String name, Store.User... students) {
        Store store = backend().store;
        Store.Batch batch = new Store.Batch();
        batch.id = store.nextId();
        // The code is "pj" and the new id, so listed can find the batch by it.
        batch.code = "pj" + batch.id;
        batch.name = name;
        batch.ownerId = tutor.id;
        batch.createdDate = LocalDate.now().minusDays(3) + "T00:00:00.000Z";
        for (Store.User student : students) {
            Store.Membership member = new Store.Membership();
            member.studentUserId = student.id;
            member.status = "current";
            batch.students.add(member);
        }
        // Adds to the store's list under its lock, as every seeding helper here does.
        synchronized (store) {
            store.batches.add(batch);
        }
        return batch;
    }

    /** The batch as the tutor's batch list hands it on. */
    private static BatchList listed(Store.Batch batch) {
        // Fetches the tutor's batch list through the app's data manager, blocking for the first
        // answer. Screens take this list model, not the store object, so the test works with what
        // the app received.
        for (BatchList item : dataManager().getTotalBatches(dataManager().getAccessToken()).blockingFirst()
                .getTotalBatches().getBatchesList()) {
            if (item.getBatchCode().equals(batch.code)) {
                return item;
            }
        }
        throw new AssertionError("batch not listed: " + batch.code);
    }

    /** A screen of the batch, with the extras the batch screen puts. */
    private static Intent batchIntent(Class<? extends Activity> screen, BatchList batch) {
        // The two extras the batch screen puts when it opens one of its screens.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("param_batch_details", new BatchBaseModel(batch))
                .putExtra("param_coowner_settings", batch.getBatchCoownerSettings());
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    private static void returnTo(Activity caller, Intent opened, Activity done) {
        shadowOf(caller).receiveResult(opened, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Edits the name (and the number, where it may be edited) on the profile screen the caller
     * opened; returns the number it showed.
     */
    private static String editProfile(Activity caller, String name, String mobile) {
        // getNextStartedActivityForResult removes the intent it returns, so the caller must not
        // have read it already.
        Intent opened = shadowOf(caller).getNextStartedActivityForResult().intent;
        EditStudentParentActivity edit = Robolectric.buildActivity(EditStudentParentActivity.class, opened).setup().get();
        // Read before any edit, so the caller can check which number the screen was opened with.
        String shown = ((EditText) edit.findViewById(R.id.et_mobile_no)).getText().toString();
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        // With a null mobile, the number field is left as shown.
        if (mobile != null) {
            ((EditText) edit.findViewById(R.id.et_mobile_no)).setText(mobile);
        }
        shadowOf(edit).clickMenuItem(R.id.option_1);
        settle(edit::isFinishing);
        returnTo(caller, opened, edit);
        return shown;
    }

    /** Types into the screen's search box and waits for the list the search loads. */
    private static void search(Activity screen, String text) {
        // The settle below needs a dialog other than this one, the search's progress dialog, to
        // appear and then stop showing; the search itself starts on setQuery.
        Dialog before = ShadowDialog.getLatestDialog();
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(text, false);
        settle(() -> ShadowDialog.getLatestDialog() != before && !loading());
    }

    /** An enquiry of the tutor, as the backend keeps it. */
    private static void enquiry(Store.User owner, String name, String status) {
        Store.Enquiry enquiry = new Store.Enquiry();
        enquiry.id = backend().store.nextId();
        enquiry.tutorUserId = owner.id;
        enquiry.createdByUserId = owner.id;
        enquiry.name = name;
        enquiry.mobile = String.format("946%07d", ++nextMobile);
        enquiry.subject = "Physics";
        enquiry.status = status;
        synchronized (backend().store) {
            backend().store.enquiries.add(enquiry);
        }
    }

    /** Tomorrow, at the time the time picker offers, in the date and time pickers that open. */
    private static void pickTomorrow() {
        // A condition that holds at once, used to let pending work run so the date picker is the
        // latest dialog.
        settle(() -> true);
        Dialog dates = ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((DatePicker) dates.findViewById(R.id.datePickerDialog)).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        dates.findViewById(R.id.datePickerDialogOk).performClick();
        settle(() -> true);
        // The time picker is confirmed at the time it offers.
        ShadowDialog.getLatestDialog().findViewById(R.id.timePickerDialogOk).performClick();
        settle(() -> true);
    }

    /** Whether the screen's progress dialog still shows. */
    private static boolean loading() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a showing ProgressDialog counts, so any other latest dialog reads as loading
        // finished.
        return latest instanceof ProgressDialog && latest.isShowing();
    }

    /** The position of the row whose name shows the text. */
    private static int position(RecyclerView list, String text) {
        // Looks only at the list's laid-out children and turns the match into an adapter position;
        // a row not laid out is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** Presses the confirming (right) button of the message dialog that shows. */
    private static void confirm() {
        settle(() -> true);
        // The message dialogs here put their confirming action on the right-hand button.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_option_right).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Returns the row for a laid-out position; findViewHolderForAdapterPosition gives null for
        // any other, and the call then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The phone's contacts, one a name and number pair, readable by the app. */
    private static void contacts(String... nameAndNumber) {
        // Arguments go in name, number pairs, one cursor row per pair: four arguments give two
        // contacts.
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        for (int i = 0; i < nameAndNumber.length; i += 2) {
            cursor.addRow(new Object[]{nameAndNumber[i], nameAndNumber[i + 1]});
        }
        // Every query on the contacts authority gets this same cursor, whatever the uri,
        // projection or selection; the other operations change nothing.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // Grants the contacts permission so the app can read the contacts without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** Ticks the item of a multi-choice dialog that shows the text. */
    private static void check(AlertDialog dialog, String text) {
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Matches the item's label as text; performItemClick toggles that item's tick in a
            // multi-choice list.
            if (text.equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /**
     * Counts the store's attendance records for one student in one batch with the given present
     * flag, read under the store's lock.
     */
    private static int marked(Store.Batch batch, Store.User student, boolean present) {
        int count = 0;
        synchronized (backend().store) {
            for (Store.AttendanceRecord record : backend().store.attendance) {
                if (record.batchCode.equals(batch.code) && record.studentUserId == student.id && record.present == present) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void attendanceIsMarkedEditedAndShownByMonth() {
        Store.User asha = user(1, "Asha Rao");
        Store.User ravi = user(1, "Ravi Das");
        // Two students in one batch, listed through the app so the screens get its model.
        Store.Batch physics = batch("Physics XI", asha, ravi);
        BatchList model = listed(physics);

        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class,
                batchIntent(AttendanceActivity.class, model)).setup().get();
        RecyclerView students = screen.findViewById(R.id.rv_attendance);
        // Waits until both students are listed.
        settle(() -> students.getAdapter().getItemCount() == 2);

        // Today's class: Ravi is marked absent, the rest present, saved from the overview sheet.
        RecyclerView dates = screen.findViewById(R.id.rv_date_select);
        // The date row second from the end; the looper is then settled until its attendance has
        // loaded.
        row(dates, dates.getAdapter().getItemCount() - 2).performClick();
        settle(() -> !loading());
        // The second student row is marked absent.
        row(students, 1).findViewById(R.id.radio_button_absent).performClick();
        screen.findViewById(R.id.button_attendance).performClick();
        // The save button on the overview sheet that the attendance button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom_sheet_save).performClick();
        // Exactly one absent record for the second student, and one present record for the first,
        // once the save reaches the backend.
        settle(() -> marked(physics, ravi, false) == 1);
        assertEquals(1, marked(physics, asha, true));
        assertTrue(texts(screen).contains("Update attendance"));

        // Edited: Ravi was there after all.
        row(students, 1).findViewById(R.id.radio_button_present).performClick();
        screen.findViewById(R.id.button_attendance).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom_sheet_save).performClick();
        // Counting only present records shows the edit stored a present mark for the second
        // student.
        settle(() -> marked(physics, ravi, true) == 1);

        // Ravi's months, as his details screen opens them.
        StudentBaseModel student = model.getStudents().get(1);
        StudentAttendanceActivity months = Robolectric.buildActivity(StudentAttendanceActivity.class,
                batchIntent(StudentAttendanceActivity.class, model).putExtra("PARAM_STUDENT", student)).setup().get();
        settle(() -> texts(months).contains("Present"));
        // Today's date appears as two-digit day, English short month and four-digit year.
        assertTrue(texts(months).contains(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))));
    }

    @Test
    public void signUpsAreListedAndAcceptedIntoBatches() {
        Store.User nikhil = user(1, "Nikhil Sen");
        // Two batches, so the add-to-batch dialog offers a choice; only the first is ticked.
        Store.Batch physics = batch("Physics XI");
        batch("Maths XI");

        SignUpsActivity screen = Robolectric.buildActivity(SignUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpsActivity.class).putExtra("PARAM_VIEW_TYPE", 69)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_sign_ups);
        settle(() -> !loading());
        // A search on the full name narrows the list to one row.
        search(screen, "Nikhil Sen");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(screen).contains(nikhil.mobile));

        row(list, 0).findViewById(R.id.iv_dots).performClick();
        // The row's menu item opens a multi-choice dialog of the tutor's batches.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item_add_to_batch, 0);
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog batches = (AlertDialog) ShadowDialog.getLatestDialog();
        check(batches, "Physics XI");
        batches.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend appends to the store's own membership list, so the test waits on that list.
        settle(() -> physics.students.size() == 1);
        assertEquals(nikhil.id, physics.students.get(0).studentUserId);
    }

    @Test
    public void studentDetailsEditStudentAndParentAndAddAParentFromContacts() {
        Store.User meera = user(1, "Meera Pillai");
        Store.Batch physics = batch("Physics XI", meera);
        BatchList model = listed(physics);
        // One contact, whose spaced, country-coded number the details screen is expected to show
        // as ten plain digits.
        contacts("Sunil Pillai", "+91 94699 00001");
        // One test with maximum 20 and a mark of 15 for the student, counted on the details screen
        // as "1 tests".
        Store.BatchTest test = new Store.BatchTest();
        test.batchCode = physics.code;
        test.testName = "Optics";
        test.maxMarks = 20.0;
        Store.TestMark mark = new Store.TestMark();
        mark.studentUserId = meera.id;
        mark.marks = 15f;
        test.marks.add(mark);
        backend().store.batchTests.add(test);

        StudentDetailsActivity details = Robolectric.buildActivity(StudentDetailsActivity.class,
                batchIntent(StudentDetailsActivity.class, model).putExtra("PARAM_STUDENT", model.getStudents().get(0))).setup().get();
        // With no attendance yet, the details screen shows zero classes.
        settle(() -> texts(details).contains("0 / 0 classes"));
        assertTrue(texts(details).contains("1 tests"));

        // A parent picked from the phone's contacts.
        details.findViewById(R.id.tv_add_parent).performClick();
        Intent toContacts = shadowOf(details).getNextStartedActivityForResult().intent;
        AddParentFromContactsActivity picker = Robolectric.buildActivity(AddParentFromContactsActivity.class, toContacts).setup().get();
        RecyclerView people = picker.findViewById(R.id.rv_contacts);
        settle(() -> people.getAdapter().getItemCount() == 1);
        // Picks the one contact, then the done button finishes the picker with its result.
        row(people, 0).findViewById(R.id.layout_add_from_contacts).performClick();
        settle(() -> true);
        picker.findViewById(R.id.fab_done).performClick();
        settle(picker::isFinishing);
        returnTo(details, toContacts, picker);
        settle(() -> texts(details).contains("Sunil Pillai"));
        assertTrue(texts(details).contains("9469900001"));

        // The student's name, then the parent's name and number (he has not signed up yet).
        details.findViewById(R.id.tv_edit_student).performClick();
        // With a null mobile, only the name changes; the returned number must be the student's
        // own.
        assertEquals(meera.mobile, editProfile(details, "Meera Nair", null));
        settle(() -> texts(details).contains("Meera Nair"));
        assertEquals("Meera Nair", meera.name);

        RecyclerView parents = details.findViewById(R.id.rv_parents);
        row(parents, 0).findViewById(R.id.iv_edit_parent).performClick();
        // The parent has not signed up, so the number may be edited, and the backend must then
        // hold a user under the new number with the new name.
        editProfile(details, "Sunil Nair", "9469900002");
        settle(() -> texts(details).contains("Sunil Nair"));
        Store.User sunil = backend().store.findByMobile("9469900002");
        assertEquals("Sunil Nair", sunil.name);
        assertTrue(texts(details).contains("9469900002"));
    }

    @Test
    public void usersAreDeletedOneOrSeveralAtOnce() {
        Store.User tara = user(1, "Tara Bose");
        Store.User uma = user(1, "Uma Bose");
        // User type 2, which the search list labels "Parent".
        Store.User vikram = user(2, "Vikram Bose");
        Store.Batch physics = batch("Physics XI", tara, uma);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_delete_users).performClick();
        // Opened from the settings screen's entry, with the intent settings started.
        DeleteUserActivity screen = Robolectric.buildActivity(DeleteUserActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView users = screen.findViewById(R.id.rv_users);
        settle(() -> !loading());
        // The shared surname matches all three users.
        search(screen, "Bose");
        assertEquals(3, users.getAdapter().getItemCount());
        assertTrue(texts(screen).contains("Parent"));

        // Tara from her row's bin icon.
        row(users, position(users, "Tara Bose")).findViewById(R.id.iv_delete).performClick();
        confirm();
        settle(() -> backend().store.findById(tara.id) == null);
        settle(() -> users.getAdapter().getItemCount() == 2);
        assertEquals(1, physics.students.size());

        // Uma and her father together, picked in selection mode.
        shadowOf(screen).clickMenuItem(R.id.option_1);
        settle(() -> true);
        ((CheckBox) row(users, 0).findViewById(R.id.cb_select)).setChecked(true);
        ((CheckBox) row(users, 1).findViewById(R.id.cb_select)).setChecked(true);
        shadowOf(screen).clickMenuItem(R.id.option_1);
        confirm();
        settle(() -> backend().store.findById(uma.id) == null && backend().store.findById(vikram.id) == null);
        // The remaining student's membership goes with her, leaving the batch empty.
        assertTrue(physics.students.isEmpty());
        settle(() -> users.getAdapter().getItemCount() == 0);
    }

    @Test
    public void enquiriesAreAddedFilteredEditedFollowedUpAndSharedWithCaretakers() {
        // The tutor's own lost enquiry, and a high enquiry of a second tutor of type 3. The
        // caretaker link lets the signed-in tutor see that second tutor's enquiries.
        enquiry(tutor, "Old lead", "lost");
        Store.User rohan = user(3, "Rohan Gupta");
        enquiry(rohan, "Rohan's lead", "high");
        Store.EnquiryCaretaker caretaker = new Store.EnquiryCaretaker();
        caretaker.ownerUserId = rohan.id;
        caretaker.caretakerUserId = tutor.id;
        synchronized (backend().store) {
            backend().store.enquiryCaretakers.add(caretaker);
        }

        EnquiriesActivity list = Robolectric.buildActivity(EnquiriesActivity.class).setup().get();
        RecyclerView enquiries = list.findViewById(R.id.rv_enquiries);
        settle(() -> texts(list).contains("Old lead"));

        // A new enquiry with a call tomorrow.
        list.findViewById(R.id.fab_add).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
        AddEnquiryActivity add = Robolectric.buildActivity(AddEnquiryActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("Kiran Shah");
        ((EditText) add.findViewById(R.id.et_phone)).setText("9469900010");
        ((EditText) add.findViewById(R.id.et_subject)).setText("Maths");
        ((Spinner) add.findViewById(R.id.spinner_followup_type)).setSelection(1);
        add.findViewById(R.id.tv_select_date).performClick();
        pickTomorrow();
        add.findViewById(R.id.b_done).performClick();
        settle(add::isFinishing);
        returnTo(list, toAdd, add);
        settle(() -> texts(list).contains("Kiran Shah"));
        // Scans every stored enquiry and keeps the last one with the new name.
        Store.Enquiry kiran = null;
        for (Store.Enquiry e : backend().store.enquiries) {
            kiran = "Kiran Shah".equals(e.name) ? e : kiran;
        }
        // The new enquiry is stored with status "high".
        assertEquals("high", kiran.status);

        // Only the highly interested.
        shadowOf(list).clickMenuItem(R.id.item_filter);
        Intent toFilter = shadowOf(list).getNextStartedActivityForResult().intent;
        EnquiryFilterActivity filter = Robolectric.buildActivity(EnquiryFilterActivity.class, toFilter).setup().get();
        // The first status option; afterwards the lost enquiry is gone and the high one stays.
        row(filter.findViewById(R.id.rv_status), 0).findViewById(R.id.ll_option).performClick();
        settle(() -> true);
        filter.findViewById(R.id.b_done).performClick();
        returnTo(list, toFilter, filter);
        settle(() -> !texts(list).contains("Old lead"));
        assertTrue(texts(list).contains("Kiran Shah"));

        // Its details: a demo class added, the call marked done.
        row(enquiries, 0).findViewById(R.id.ll_item).performClick();
        Intent toDetails = shadowOf(list).getNextStartedActivityForResult().intent;
        EnquiryDetailsActivity details = Robolectric.buildActivity(EnquiryDetailsActivity.class, toDetails).setup().get();
        RecyclerView activities = details.findViewById(R.id.rv_activities);
        // The scheduled call is its one activity; adding a demo class makes two. Confirming row 0
        // leaves one, and the demo class is still shown.
        settle(() -> activities.getAdapter().getItemCount() == 1);
        details.findViewById(R.id.cv_activity_demo).performClick();
        pickTomorrow();
        settle(() -> activities.getAdapter().getItemCount() == 2);
        row(activities, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> activities.getAdapter().getItemCount() == 1);
        assertTrue(texts(details).contains("Demo Class - "));

        // Edited: the subject.
        details.findViewById(R.id.ll_enquiry_edit).performClick();
        Intent toEdit = shadowOf(details).getNextStartedActivityForResult().intent;
        EditEnquiryActivity edit = Robolectric.buildActivity(EditEnquiryActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.et_subject)).setText("Maths and Physics");
        edit.findViewById(R.id.b_done).performClick();
        settle(edit::isFinishing);
        returnTo(details, toEdit, edit);
        assertTrue(texts(details).contains("Maths and Physics"));
        assertEquals("Maths and Physics", kiran.subject);

        // Its history, newest first.
        details.findViewById(R.id.ll_history).performClick();
        EnquiryHistoryActivity history = Robolectric.buildActivity(EnquiryHistoryActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        settle(() -> texts(history).contains("Enquiry created"));
        // History runs newest first, so the edit, being later, comes before the scheduled call.
        assertTrue(texts(history).indexOf("Enquiry edited") < texts(history).indexOf("Call scheduled"));

        // Back on the list, the enquiries of the tutor this one looks after.
        details.onBackPressed();
        returnTo(list, toDetails, details);
        settle(() -> !loading());
        shadowOf(list).clickMenuItem(R.id.item_caretaker);
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView tutors = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the tutor list; the list then shows the other tutor's enquiry and not the
        // signed-in tutor's own.
        tutors.performItemClick(null, 1, 1);
        settle(() -> texts(list).contains("Rohan's lead"));
        assertFalse(texts(list).contains("Kiran Shah"));

        // The tutor makes Rohan a caretaker of their own enquiries, which his "Enquiries of" then lists.
        shadowOf(list).clickMenuItem(R.id.item_enquiry_caretakers);
        CaretakerSettingsActivity caretakers = Robolectric.buildActivity(CaretakerSettingsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        caretakers.findViewById(R.id.tv_add_caretaker).performClick();
        Intent toAddCaretaker = shadowOf(caretakers).getNextStartedActivityForResult().intent;
        CownerDetailsActivity addCaretaker = Robolectric.buildActivity(CownerDetailsActivity.class, toAddCaretaker).setup().get();
        ((EditText) addCaretaker.findViewById(R.id.et_name)).setText("Rohan Gupta");
        ((EditText) addCaretaker.findViewById(R.id.et_mobile)).setText(rohan.mobile);
        // option_1 saves the caretaker; the settings screen then lists the name.
        shadowOf(addCaretaker).clickMenuItem(R.id.option_1);
        settle(addCaretaker::isFinishing);
        returnTo(caretakers, toAddCaretaker, addCaretaker);
        settle(() -> texts(caretakers).contains("Rohan Gupta"));
        // With a token for the other tutor, the backend must now list the signed-in tutor first
        // among the tutors whose enquiries he looks after.
        assertEquals(tutor.roleId, dataManager().getEnquiryCaretakerTutors(backend().store.newAccessToken(rohan))
                .blockingFirst().getGetTutors().getTutorsList().get(0).getTutorId());
    }
}
