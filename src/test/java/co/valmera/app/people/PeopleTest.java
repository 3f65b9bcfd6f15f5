/*
 * Runs the tutor-facing people presenters end to end against a backend store held in a static
 * field, one instance per test class. Before each test, setup signs in a new tutor by writing
 * tokens and ids into the application's DataManager, and inserts a batch owned by that tutor with
 * two current students. Each test attaches a real presenter to a proxy view that logs every call.
 * It invokes presenter methods, then pumps the main looper until the expected callback shows up.
 * It asserts on that callback's arguments and, where useful, on the store's records directly.
 */
package co.valmera.app.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl;
import co.valmera.app.ui.tutor.attendance.AttendanceView;
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserView;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesView;
import co.valmera.app.ui.tutor.signups.SignUpsPresenter;
import co.valmera.app.ui.tutor.signups.SignUpsView;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsView;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tutor-people presenters against the backend replacement: attendance, sign-ups, student
 * details, deleting users and enquiries.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Seeds the mobile numbers: the first call to mobile() increments it to 101 and yields 98
     * followed by the eight digits 00000101, so every user made in this class gets a distinct
     * ten-digit number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(100);
    /**
     * Fetched once per class and never cleared here, so data added by earlier tests stays in the
     * store; this is why ids, batch codes and mobiles are always made fresh.
     */
    private static Backend backend;
    /**
     * Reassigned before every test from the Robolectric application, together with the tutor and
     * batch below.
     */
    private DataManager dataManager;
    private Store.User tutor;
    private Store.Batch batch;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void logInTutorWithABatch() {
        // Signs in as a new tutor (user type 3) by storing fresh access and refresh tokens. The
        // current user id is the user's id, while the current tutor id is its roleId.
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
        tutor = backend.store.addUser(3, "Tutor", mobile());
        dataManager.setAccessToken(backend.store.newAccessToken(tutor));
        dataManager.setRefreshToken(backend.store.newRefreshToken(tutor));
        dataManager.setCurrentUserId(tutor.id);
        dataManager.setCurrentUserType(3);
        dataManager.setCurrentTutorId(tutor.roleId);
        // The batch goes straight into the store, owned by the tutor's user id. Its code comes
        // from a fresh store id, so each test has its own batch.
        batch = new Store.Batch();
        batch.id = backend.store.nextId();
        batch.code = "B" + batch.id;
        batch.name = "Physics";
        batch.ownerId = tutor.id;
        backend.store.batches.add(batch);
        // Exactly two students (user type 1) are enrolled as current. The tests rely on this
        // count: two attendance items, three students after one is added.
        for (String name : new String[]{"Asha", "Ravi"}) {
            Store.Membership membership = new Store.Membership();
            membership.studentUserId = backend.store.addUser(1, name, mobile()).id;
            membership.status = "current";
            batch.students.add(membership);
        }
    }

    /**
     * Two fixed leading digits plus the counter zero-padded to eight digits gives a ten-digit
     * mobile.
     */
    private static String mobile() {
        return "98" + String.format("%08d", NEXT.incrementAndGet());
    }

    /** A view that records every call; getBaseActivity gives a real activity. */
    @SuppressWarnings("unchecked")
    static <V extends MvpView> V view(Class<V> type, List<Object[]> calls) {
        // One real, fully set-up activity is built per view, so presenters that ask for the base
        // activity get a working one.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each call is recorded as its method name and raw argument array, which is null for
        // no-argument methods. Boolean methods return false and int methods return 0. Methods
        // returning AppCompatActivity or a subtype get the real activity, and all others get null.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args});
            Class<?> r = method.getReturnType();
            return r == boolean.class ? false : r == int.class ? 0 : AppCompatActivity.class.isAssignableFrom(r) ? activity : null;
        });
    }

    /** Runs the main looper until the view got the call; returns its arguments. */
    static Object[] await(List<Object[]> calls, String name) {
        // Up to 500 rounds of draining the main looper, then sleeping 10 ms, so a callback has at
        // least five seconds of sleep time before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Matches oldest first, so if a method was called twice the earlier call is returned.
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    // Removing the matched call makes a later await for the same name wait for a
                    // newer call instead of returning this one again.
                    calls.remove(call);
                    // No-argument calls recorded null, so callers always get an array they can
                    // index.
                    return call[1] == null ? new Object[0] : (Object[]) call[1];
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The failure lists the names of calls still unclaimed, to show what the view did receive.
        throw new AssertionError("no " + name + " in " + names(calls));
    }

    private static List<String> names(List<Object[]> calls) {
        List<String> names = new ArrayList<>();
        for (Object[] call : calls) {
            names.add((String) call[0]);
        }
        return names;
    }

    /**
     * Attaches a fresh recording view and hands the presenter back, so construction and attachment
     * fit in one expression.
     */
    private <V extends MvpView, P extends MvpPresenter<V>> P attach(P presenter, Class<V> type, List<Object[]> calls) {
        presenter.onAttach(view(type, calls));
        return presenter;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void attendanceIsMarkedThenOnlyChangesAreSentAndTheTopicKeptBeforeMarking() {
        // A copy-on-write list lets await iterate and remove entries while the proxy appends,
        // without a ConcurrentModificationException.
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        AttendancePresenterImpl<AttendanceView> presenter = attach(new AttendancePresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), AttendanceView.class, calls);
        // Never attached to a view; used only to build the JSON bodies for markAttendance and
        // updateAttendance.
        ViewMarkPresenterImpl<?> marks = new ViewMarkPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());

        // The topic is stored before any attendance exists for the date. The later load must still
        // return it alongside the two unmarked students.
        presenter.addTopic(batch.code, "2024-05-06", "Optics");
        await(calls, "trackTopicMark");
        presenter.loadAttendance(batch.code, "2024-05-06");
        Object[] shown = await(calls, "showAttendance");
        ArrayList<AttendanceItem> items = (ArrayList<AttendanceItem>) shown[0];
        // The showAttendance arguments are the item list, the topic, and a third value that is
        // null here.
        assertEquals(Arrays.asList(2, "Optics", null), Arrays.asList(items.size(), shown[1], shown[2]));
        assertEquals(0, items.get(0).getIsMarked());

        // A shallow copy: before holds the same AttendanceItem objects as items, so the absence
        // set on the next line also shows in before.
        ArrayList<AttendanceItem> before = new ArrayList<>(items);
        items.get(1).setIsPresent(0);
        presenter.markAttendance(batch.code, "2024-05-06", marks.buildAttendanceJson(items), false);
        // After a first marking, the tracking callback's first argument is false.
        assertEquals(false, await(calls, "trackAttendanceMark")[0]);
        // Marking the same date a second time is refused with this error.
        presenter.markAttendance(batch.code, "2024-05-06", marks.buildAttendanceJson(items), false);
        assertEquals("Attendance is already marked for this date", await(calls, "showError")[0]);

        // These are independent copies, all set present.
        ArrayList<AttendanceItem> after = new ArrayList<>();
        for (AttendanceItem item : items) {
            AttendanceItem copy = new AttendanceItem(item);
            copy.setIsPresent(1);
            after.add(copy);
        }
        // Because before shares objects with items, this sets the first student present in both
        // lists. Only the second student then differs (0 in before, 1 in after), so the changed
        // JSON has one entry.
        before.get(0).setIsPresent(1);
        JsonArray changed = marks.buildChangedAttendanceJson(after, before);
        assertEquals(1, changed.size());
        presenter.updateAttendance(batch.code, "2024-05-06", changed, true);
        await(calls, "onAttendanceUpdated");

        // Only the single marked date is listed.
        presenter.loadAttendanceDates(batch.code);
        assertEquals(Arrays.asList("2024-05-06"), await(calls, "setDates")[0]);
        // Checked in the store itself: each record of this batch keeps the topic, and after the
        // update both students count as present.
        int present = 0;
        for (Store.AttendanceRecord record : backend.store.attendance) {
            if (record.batchCode.equals(batch.code)) {
                assertEquals("Optics", record.topic);
                present += record.present ? 1 : 0;
            }
        }
        assertEquals(2, present);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRepeated() {
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        AttendancePresenterImpl<AttendanceView> presenter = attach(new AttendancePresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), AttendanceView.class, calls);
        String expired = dataManager.getAccessToken();
        // With every access token expired, the load only reaches showAttendance if the presenter
        // refreshes, stores a new access token and repeats the request. The changed stored token
        // proves that it did.
        backend.store.expireAccessTokens();
        presenter.loadAttendance(batch.code, "2024-05-07");
        await(calls, "showAttendance");
        assertFalse(expired.equals(dataManager.getAccessToken()));
    }

    @Test
    public void signUpsComeInPagesOfTwentyAndAreAddedToBatches() {
        // Twenty-five extra users ensure more than one page of 20, whatever earlier tests left in
        // the store.
        for (int i = 0; i < 25; i++) {
            backend.store.addUser(1, "Signed up " + i, mobile());
        }
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        SignUpsPresenter<SignUpsView> presenter = attach(new SignUpsPresenter<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), SignUpsView.class, calls);
        presenter.fetchSignUps(true, null);
        assertEquals(20, ((SignUpsModel) await(calls, "showSignUps")[1]).getSignUps().getUsersList().size());
        assertTrue(presenter.hasMore());
        // A name search narrows the list to the one matching user, leaving no further page.
        presenter.fetchSignUps(true, "Signed up 7");
        assertEquals(1, ((SignUpsModel) await(calls, "showSignUps")[1]).getSignUps().getUsersList().size());
        assertFalse(presenter.hasMore());

        BatchBaseModel target = new BatchBaseModel();
        target.setBatchCode(batch.code);
        ArrayList<BatchBaseModel> batches = new ArrayList<>(Arrays.asList(target));
        // With the hyphen dropped this number has nine digits and is rejected. The ten-digit form
        // on the next call is accepted, taking the batch from two students to three.
        presenter.addStudent("Meera", "98765-4321", batches);
        await(calls, "showInvalidMobileError");
        presenter.addStudent("Meera", "98765-43210", batches);
        await(calls, "onAddStudentSuccess");
        assertEquals(3, batch.students.size());

        // The same ten digits arrive from contacts with a country code and spaces, and the
        // presenter reports one student not added.
        ContactModel again = new ContactModel();
        again.setName("Meera");
        again.setMobile("+91 98765 43210");
        presenter.addStudentsFromContacts(new ArrayList<>(Arrays.asList(again)), batch.code);
        assertEquals("1 students could not be added !!", await(calls, "showMessage")[0]);
        // A leading 0 before the country code is replaced by a plus sign.
        assertEquals("+919876543210", presenter.formatMobileNumber("0919876543210"));
    }

    @Test
    public void studentDetailsParentsStatusAndRemoval() {
        // The parent is added straight through the DataManager. blockingFirst waits for the
        // response, so the details load below already sees the parent.
        Store.User student = backend.store.findById(batch.students.get(0).studentUserId);
        JsonObject parent = new JsonObject();
        parent.addProperty("name", "Parent");
        parent.addProperty("mobile", mobile());
        dataManager.addStudentParent(dataManager.getAccessToken(), parent, student.roleId).blockingFirst();

        List<Object[]> calls = new CopyOnWriteArrayList<>();
        StudentDetailsPresenter<StudentDetailsView> presenter = attach(new StudentDetailsPresenter<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), StudentDetailsView.class, calls);
        presenter.loadStudentDetails(student.roleId, batch.code);
        StudentDetails details = (StudentDetails) await(calls, "showStudentDetails")[0];
        assertEquals("Parent", details.getParents().get(0).getName());
        // No attendance has been marked in this batch, so the total class count is 0.
        assertEquals(0, (int) details.getAttendance().getTotalClasses());

        // Status 0 shows up as active 0 on the student's membership in the store.
        presenter.updateStudentStatus(student.roleId, batch.code, 0);
        await(calls, "onStatusUpdated");
        assertEquals(0, batch.students.get(0).active);
        presenter.deleteStudent(student.roleId, batch.code);
        await(calls, "onStudentDeleted");
        // Deleting a second time fails because the membership is already gone.
        presenter.deleteStudent(student.roleId, batch.code);
        assertEquals("The student is not in this batch", await(calls, "showError")[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deletingUsersSendsTheirIdsTogether() {
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        DeleteUserPresenter<DeleteUserView> presenter = attach(new DeleteUserPresenter<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), DeleteUserView.class, calls);
        // The search results fit in one page, so hasMoreData is false.
        presenter.setSearchQuery("Ravi");
        presenter.fetchUsers();
        DeleteUserApiModel.DeleteUsersData data = (DeleteUserApiModel.DeleteUsersData) await(calls, "onUsersLoaded")[0];
        assertFalse(presenter.hasMoreData());
        // Both ids go into one deleteUsers call: the first user the search found and the first
        // enrolled student. Afterwards the batch has no students left.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(data.getUsers().get(0).getId());
        ids.add(batch.students.get(0).studentUserId);
        presenter.deleteUsers(ids);
        assertEquals(false, await(calls, "trackDeleteEvent")[0]);
        assertTrue(batch.students.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEnquiryIsAddedFilteredFollowedUpAndDeleted() {
        // One list collects the calls of all four presenters in this test. Because await removes
        // what it matches, the second waits for showEnquiries and showEnquiryActivities return the
        // newer results.
        List<Object[]> calls = new CopyOnWriteArrayList<>();
        Enquiry enquiry = new Enquiry();
        enquiry.setName("Kiran");
        enquiry.setMobile("9876500000");
        enquiry.setSubject("Maths");
        enquiry.setStatus("high");
        enquiry.setRecentFollowUpType("call");
        enquiry.setRecentFollowUpTime("2030-01-02 10:30:00");
        AddEnquiryPresenterImpl<AddEnquiryView> add = attach(new AddEnquiryPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), AddEnquiryView.class, calls);
        add.addEnquiry(enquiry, -1);
        await(calls, "finishWithResult");

        EnquiriesPresenterImpl<EnquiriesView> list = attach(new EnquiriesPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), EnquiriesView.class, calls);
        // With only the status at index 2 selected, the new enquiry is filtered out. Adding index
        // 0 to the selection brings it back as the first result.
        ArrayList<EnquiryStatus> statuses = EnquiryStatus.getEnquiryStatuses();
        statuses.get(2).setSelected(true);
        list.setStatusFilters(statuses);
        list.fetchEnquiries(-1);
        assertTrue(((ArrayList<Enquiry>) await(calls, "showEnquiries")[0]).isEmpty());
        statuses.get(0).setSelected(true);
        list.fetchEnquiries(-1);
        Enquiry listed = ((ArrayList<Enquiry>) await(calls, "showEnquiries")[0]).get(0);
        // The follow-up time given in local date-time form comes back as ISO-8601 UTC with
        // milliseconds and a Z suffix, and the first follow-up carries status created.
        assertEquals(Arrays.asList("call", "2030-01-02T10:30:00.000Z", "created"), Arrays.asList(
                listed.getRecentFollowUpType(), listed.getRecentFollowUpTime(), listed.getRecentFollowUpStatus()));

        EnquiryDetailsPresenterImpl<EnquiryDetailsView> details = attach(new EnquiryDetailsPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), EnquiryDetailsView.class, calls);
        EnquiryActivity demo = new EnquiryActivity();
        demo.setType("demo");
        demo.setEndTime("2030-01-03 09:00:00");
        // Adding a demo gives two activities, call then demo. Marking the call completed leaves
        // one activity in the next listing.
        details.addActivity(listed.getId(), demo, -1);
        await(calls, "clearActivityForm");
        ArrayList<EnquiryActivity> activities = (ArrayList<EnquiryActivity>) await(calls, "showEnquiryActivities")[0];
        assertEquals(Arrays.asList("call", "demo"), Arrays.asList(activities.get(0).getType(), activities.get(1).getType()));
        details.updateActivityStatus(listed.getId(), activities.get(0).getId(), "completed", -1);
        assertEquals(1, ((ArrayList<EnquiryActivity>) await(calls, "showEnquiryActivities")[0]).size());

        EnquiryHistoryPresenterImpl<EnquiryHistoryView> history = attach(new EnquiryHistoryPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()), EnquiryHistoryView.class, calls);
        history.loadEnquiryHistory(listed.getId(), -1);
        // The history holds four entries after these steps.
        assertEquals(4, ((ArrayList<?>) await(calls, "showEnquiryHistory")[0]).size());
        // The history presenter reports not logged in, even though setup stored tokens and ids.
        assertFalse(history.isLoggedIn());

        // Once deleted, the enquiry is unknown to the backend, which answers a later activities
        // load with this error.
        details.deleteEnquiry(listed.getId(), -1);
        await(calls, "finishActivity");
        details.loadEnquiryActivities(listed.getId(), -1);
        assertEquals("No such enquiry", await(calls, "showError")[0]);
    }
}
