/*
 * Drives the tutor-side batch screens end to end. Each test signs a tutor in through the app's
 * DataManager, builds real presenters against proxy views and then checks what those views were
 * told. The shared test backend's store is read or edited directly to set up cases the screens
 * cannot reach. Presenters run on trampoline schedulers, so every request and view callback has
 * finished when a presenter method returns. signIn writes tokens and the tutor id into the
 * DataManager, and a later signIn overwrites them, so the most recent sign-in decides who acts.
 * Each test uses its own mobile numbers and batch codes.
 */
package co.valmera.app.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView;
import co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView;
import co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListView;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesPresenter;
import co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter;
import co.valmera.app.ui.tutor.home.dashboard.DashboardView;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventPresenter;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl;
import co.valmera.app.ui.tutor.home.timetable.list.TimetableListView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import com.google.gson.JsonObject;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tutor's batches through the area's presenters, AppDataManager and the backend replacement:
 * creating and listing, students with paging and requests, settings and co-owners, the timetable.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchesTest {

    /**
     * Obtained once for the class by TestBackend; its store is read for OTPs and users and edited
     * directly to add requests and expire tokens.
     */
    private static Backend backend;
    /**
     * Static counter that names each created batch's course option "Class 100", "Class 101" and so
     * on, so no two createBatch calls in a run add the same course name.
     */
    private static int next = 100;
    /**
     * Taken from the Robolectric application in setUp; signIn stores the session in it, and every
     * presenter built afterwards is given it for its requests.
     */
    private DataManager dataManager;
    /**
     * An activity driven through its lifecycle by setup(), handed out by view() wherever a view
     * must supply a context or activity.
     */
    private AppCompatActivity activity;
    /**
     * Runs both io and ui work on the trampoline scheduler, so a presenter's Rx chain completes on
     * the calling thread before the call returns.
     */
    private final SchedulerProvider now = new SchedulerProvider() {
        public Scheduler io() {
            return Schedulers.trampoline();
        }

        public Scheduler ui() {
            return Schedulers.trampoline();
        }
    };

    /** A view that records each call and its arguments. */
    static final class Recorder implements InvocationHandler {
        /**
         * Method names in call order with duplicates kept, so contains tells whether a callback
         * happened at any point.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Only the arguments of the latest call for each method name; an earlier call's arguments
         * are overwritten.
         */
        final Map<String, Object[]> args = new HashMap<>();
        /**
         * Canned return values by method name, checked before the defaults in invoke.
         */
        final Map<String, Object> answers = new HashMap<>();

        @SuppressWarnings("unchecked")
        <V> V as(Class<V> type) {
            // A JDK dynamic proxy implementing the given view interface, with every call routed to
            // invoke; type must be an interface.
            return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
        }

        /**
         * Records the call, then returns the canned answer if one is set; otherwise it returns
         * false for boolean, 0 for int and null for any other return type. That way void callbacks
         * and unanswered getters both work, and a boolean method with no answer yields false.
         */
        public Object invoke(Object proxy, Method method, Object[] arguments) {
            calls.add(method.getName());
            args.put(method.getName(), arguments);
            Class<?> type = method.getReturnType();
            return answers.containsKey(method.getName()) ? answers.get(method.getName())
                    : type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
        }

        @SuppressWarnings("unchecked")
        <T> T arg(String method) {
            assertTrue(method + " not called, calls: " + calls, args.containsKey(method));
            // Returns the first argument of the latest call, failing with the recorded call list
            // if the method was never called; the cast takes whatever type the caller assigns.
            return (T) args.get(method)[0];
        }
    }

    @BeforeClass
    public static void startBackend() {
        // Fetched once before any test; every test reads and edits this same store.
        backend = TestBackend.get();
    }

    @Before
    public void setUp() {
        // The application's DataManager, the same object each presenter below receives in its
        // constructor.
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Recorder view() {
        Recorder recorder = new Recorder();
        // Every view answers the context and activity getters with the test activity and gives
        // country code 91; other methods fall back to the Recorder defaults.
        recorder.answers.put("getContext", activity);
        recorder.answers.put("getBaseActivity", activity);
        recorder.answers.put("getActivity3", activity);
        recorder.answers.put("getCountryCode", "91");
        return recorder;
    }

    /** Signs a tutor in as the app would; a number known already gets an OTP login. */
    private TutorLoginDetails signIn(String mobile, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        // Requesting the OTP first leaves a pending code in the store for this number, which is
        // read back and sent with the next request.
        dataManager.generateOtp(body).blockingFirst();
        body.addProperty("otp", backend.store.pendingOtp(mobile));
        body.addProperty("name", name);
        body.addProperty("type", AppConstants.UserType.TUTOR.getValue());
        // Chooses the endpoint: a number the store already knows logs in with the OTP, while a new
        // number registers with the name and the tutor type.
        boolean known = backend.store.findByMobile(mobile) != null;
        // parseLoginDetails returns a model that depends on the user type; the cast relies on the
        // tutor type set above.
        TutorLoginDetails details = (TutorLoginDetails) UserLoginDetails.parseLoginDetails(
                known ? dataManager.login(body).blockingFirst() : dataManager.registerUser(body).blockingFirst());
        // The session is stored as the app would after login, so later presenter requests carry
        // this tutor's token and id; calling signIn again switches the acting tutor.
        dataManager.setAccessToken(details.getToken());
        dataManager.setRefreshToken(details.getRefreshToken());
        dataManager.setCurrentTutorId(details.getTutorId());
        return details;
    }

    private NameId option(AppConstants.SelectOptionType type, int parentId, String name) {
        Recorder view = view();
        SelectItemPresenterImpl<SelectItemView> presenter = new SelectItemPresenterImpl<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(view.as(SelectItemView.class));
        presenter.addOption(type, parentId, name);
        // The NameId the view was given carries the id that the next option or the batch uses as
        // its parent.
        return view.arg("onOptionAdded");
    }

    /** A new batch with one class on the given day (0 Sunday), through the create screen's presenter. */
    private Recorder createBatch(String code, int day, String start, String end) {
        // A fresh course under parent 1, then a Physics subject under that course; only the
        // subject id goes on the batch.
        NameId course = option(AppConstants.SelectOptionType.Course, 1, "Class " + next++);
        NameId subject = option(AppConstants.SelectOptionType.Subject, course.getId(), "Physics");
        BatchBaseModel model = new BatchBaseModel();
        model.setName("Batch " + code);
        model.setBatchCode(code);
        model.setSubjectId(subject.getId());
        model.setCreatedDate("2019-01-07T00:00:00.000Z");
        // Every day gets the same start and end time, but only the day whose number equals day is
        // selected; day 1 comes out as Mon in the overview test.
        ArrayList<Day> days = Day.getDaysList(false);
        for (Day d : days) {
            d.setSelected(d.getDayNumber() == day);
            d.setDayStartTime(start);
            d.setDayEndTime(end);
        }
        Recorder view = view();
        CreateBatchPresenter<CreateBatchMvpView> presenter = new CreateBatchPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(view.as(CreateBatchMvpView.class));
        // The result is visible only on the view, as onBatchCreated or showError, which is why the
        // recorder is returned rather than a batch.
        presenter.saveBatch(model, days, null);
        return view;
    }

    private ArrayList<BatchList> batches() {
        Recorder view = view();
        BatchesPresenter<BatchListView> presenter = new BatchesPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(view.as(BatchListView.class));
        presenter.loadBatches();
        // The list the signed-in tutor's batch screen received.
        return view.arg("showBatchList");
    }

    @Test
    public void aCreatedBatchIsCheckedListedShownAndUpdated() {
        TutorLoginDetails tutor = signIn("9210000001", "Asha Rao");
        Recorder info = view();
        BatchInfoPresenterImpl<BatchInfoMvpView> infoPresenter = new BatchInfoPresenterImpl<>(dataManager, now, new CompositeDisposable());
        infoPresenter.onAttach(info.as(BatchInfoMvpView.class));
        // checkBatchCode answers through updateBatchCodeState with two booleans; only the latest
        // pair is kept, so each assertion reads the check made just before it.
        infoPresenter.checkBatchCode("phy10");
        assertEquals(Arrays.asList(false, false), Arrays.asList(info.args.get("updateBatchCodeState")));

        assertTrue(createBatch("phy10", 1, "10:00:00", "11:00:00").calls.contains("onBatchCreated"));
        // Checking in upper case after phy10 exists reports it taken, so the test expects the code
        // lookup to ignore case.
        infoPresenter.checkBatchCode("PHY10");
        assertEquals(Arrays.asList(true, true), Arrays.asList(info.args.get("updateBatchCodeState")));
        // A second batch with the same code and a batch whose end precedes its start are both
        // refused, and each error message reaches showError.
        assertEquals("Batch code not available", createBatch("phy10", 1, "10:00:00", "11:00:00").arg("showError"));
        assertEquals("Class must end after it starts", createBatch("phy11", 1, "11:00:00", "10:00:00").arg("showError"));

        // Only the first phy10 batch was created, so the tutor owns exactly one batch.
        ArrayList<BatchList> list = batches();
        assertEquals(1, list.size());
        assertEquals("Physics", list.get(0).getSubjectName());
        assertEquals("School", list.get(0).getCategoryName());
        assertEquals(tutor.getTutorId(), list.get(0).getOwnerId());

        Recorder overview = view();
        OverviewPresenter<OverviewMvpView> presenter = new OverviewPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(overview.as(OverviewMvpView.class));
        presenter.getBatchDetails("phy10");
        BatchDetailsModel.BatchDetails details = overview.arg("showBatchDetails");
        // The class on day 1 from 10:00:00 to 11:00:00 is formatted with a short day name and
        // 12-hour times.
        assertEquals("Mon, 10:00 AM - 11:00 AM", presenter.getFormattedTimings(details.getTimings()));
        assertTrue(presenter.getDayList(details.getTimings()).get(0).isSelected());
        assertTrue(presenter.isBatchOwner(tutor.getTutorId()));
        ArrayList<StudentBaseModel> students = new ArrayList<>();
        for (String name : new String[]{"Ravi Kumar", "Meera Iyer", "Anil Das", "Zoya Khan"}) {
            StudentBaseModel student = new StudentBaseModel();
            student.setName(name);
            students.add(student);
        }
        // The second argument is the total: 1 gives the full name, 2 joins the two first names
        // with "and", and 5 with four listed shows three first names plus 5 - 3 = 2 others.
        assertEquals("Ravi Kumar", presenter.getFormattedStudentCount(students, 1));
        assertEquals("Ravi and Meera", presenter.getFormattedStudentCount(students, 2));
        assertEquals("Ravi, Meera, Anil and 2 others", presenter.getFormattedStudentCount(students, 5));

        Recorder update = view();
        UpdateBatchPresenterImpl<UpdateBatchView> updater = new UpdateBatchPresenterImpl<>(dataManager, now, new CompositeDisposable());
        updater.onAttach(update.as(UpdateBatchView.class));
        // The edit starts from the listed batch so that unchanged fields keep their values; the
        // old code phy10 names the batch to change, while the model carries the new code.
        BatchBaseModel edited = new BatchBaseModel(list.get(0));
        edited.setName("Physics Evening");
        edited.setBatchCode("phy10e");
        updater.updateBatchInfo("phy10", edited);
        assertEquals("Physics Evening", ((BatchBaseModel) update.arg("onBatchInfoUpdated")).getName());
        // The reloaded list shows the new code, so the change reached the backend rather than only
        // being echoed to the view.
        assertEquals("phy10e", batches().get(0).getBatchCode());
    }

    @Test
    public void studentsArePagedSearchedAndRequestsAccepted() {
        signIn("9210000002", "Ravi Kumar");
        createBatch("chem1", 2, "09:00:00", "10:00:00");
        ArrayList<ContactModel> contacts = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            ContactModel contact = new ContactModel();
            contact.setName("Student " + i);
            // The numbers run from +91 93000 00000 to +91 93000 00024; indexes under 10 get a
            // leading zero so that every number has the same length.
            contact.setMobile("+91 93000 000" + (i < 10 ? "0" + i : i));
            contacts.add(contact);
        }
        Recorder add = view();
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("chem1");
        // The presenter takes the target batch from the view's getBatch, answered here with a
        // model that carries only the code.
        add.answers.put("getBatch", batch);
        AddStudentContactsPresenterImpl<AddStudentContactsView> adder = new AddStudentContactsPresenterImpl<>(dataManager, now, new CompositeDisposable());
        adder.onAttach(add.as(AddStudentContactsView.class));
        // After all 25 contacts are added, finishWithAddedStudents gets null. Re-adding the first
        // two then passes a two-element list, and the later total of 26 shows those two did not
        // become extra students.
        adder.addStudentsFromContacts(contacts);
        assertEquals(null, add.arg("finishWithAddedStudents"));
        adder.addStudentsFromContacts(new ArrayList<>(contacts.subList(0, 2)));
        assertEquals(2, ((ArrayList<?>) add.arg("finishWithAddedStudents")).size());

        Recorder list = view();
        StudentsPresenter<StudentsMvpView> students = new StudentsPresenter<>(dataManager, now, new CompositeDisposable());
        students.onAttach(list.as(StudentsMvpView.class));
        // With 25 current students, the first call returns 20 and leaves more to fetch; the second
        // returns the remaining 5 and hasMore turns false, because the presenter advances its own
        // offset.
        students.loadStudents("chem1", "current");
        assertEquals(20, ((StudentListModel.StudentList) list.arg("showStudents")).getStudents().size());
        assertTrue(students.hasMore());
        students.loadStudents("chem1", "current");
        assertEquals(5, ((StudentListModel.StudentList) list.arg("showStudents")).getStudents().size());
        assertFalse(students.hasMore());
        students.setSearchQuery("student 1");
        // The offset already sits past the last page, so a new search needs resetOffset. The query
        // matches Student 1 and Student 10 to 19, 11 in all, so matching ignores case.
        students.resetOffset();
        students.loadStudents("chem1", "current");
        assertEquals(11, ((StudentListModel.StudentList) list.arg("showStudents")).getStudentsCount());

        // A join request is made straight in the store, as no screen here sends one: a new user
        // plus a membership with status requested.
        Store.User asking = backend.store.addUser(1, "Nina Paul", "9300000999");
        Store.Membership request = new Store.Membership();
        request.studentUserId = asking.id;
        request.status = "requested";
        backend.store.findBatch("chem1").students.add(request);
        // The request is addressed by the user's roleId, not its id.
        students.updateStudentRequest("chem1", asking.roleId, true);
        assertEquals(Boolean.TRUE, list.arg("showRequestResult"));
        assertTrue(list.calls.contains("onStudentsChanged"));
        students.setSearchQuery(null);
        students.resetOffset();
        students.loadStudents("chem1", "current");
        // With the search cleared and the offset reset, the count covers the 25 added contacts
        // plus the accepted student.
        assertEquals(26, ((StudentListModel.StudentList) list.arg("showStudents")).getStudentsCount());
        // The membership is no longer a request, so accepting it again is refused.
        students.updateStudentRequest("chem1", asking.roleId, true);
        assertEquals("This student has not asked to join", list.arg("showError"));

        Recorder dashboard = view();
        DashboardPresenter<DashboardView> dashboardPresenter = new DashboardPresenter<>(dataManager, now, new CompositeDisposable());
        dashboardPresenter.onAttach(dashboard.as(DashboardView.class));
        // The dashboard totals for this tutor are one batch and 26 students, of whom only one
        // counts as signed up.
        dashboardPresenter.loadDashboard();
        TutorDashboardModel counts = dashboard.arg("showDashboard");
        assertEquals(1, counts.getTutorDashboard().getBatches());
        assertEquals(26, counts.getTutorDashboard().getStudents());
        assertEquals(1, counts.getTutorDashboard().getSignedUpStudents());
    }

    @Test
    public void coOwnersFollowTheOwnersPermissionsAndOnlyTheOwnerDeletes() {
        // The owner's id is kept for the isBatchOwner check after the session switches tutors.
        TutorLoginDetails owner = signIn("9210000003", "Meera Iyer");
        createBatch("bio1", 3, "08:00:00", "09:00:00");
        Recorder faculty = view();
        CownerDetailsPresenter<CownerDetailsView> cowners = new CownerDetailsPresenter<>(dataManager, now, new CompositeDisposable());
        cowners.onAttach(faculty.as(CownerDetailsView.class));
        cowners.addCowner("bio1", "Anil Das", "9210000004");
        assertTrue(faculty.calls.contains("onCownerAdded"));
        // The same mobile a second time is refused, since that number is already on the batch.
        cowners.addCowner("bio1", "Anil Das", "9210000004");
        assertEquals("Already a faculty of this batch", faculty.arg("showError"));

        Recorder settings = view();
        BatchSettingsPresenter<BatchSettingsMvpView> presenter = new BatchSettingsPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(settings.as(BatchSettingsMvpView.class));
        // Grants co-owners student management; the fetched settings then show it as 1, while batch
        // edit stays 0.
        presenter.updatePermission("bio1", BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT, true);
        assertEquals(BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT, settings.arg("onPermissionUpdated"));
        presenter.fetchBatchSettings("bio1");
        BatchSettingsModel.BatchSettings shown = settings.arg("showBatchSettings");
        assertEquals("Meera Iyer", shown.getOwner().get(0).getName());
        assertEquals("Anil Das", shown.getCowners().get(0).getName());
        assertEquals(1, shown.getBatchCoownerSettings().getStudentManagementPermission());
        assertEquals(0, shown.getBatchCoownerSettings().getBatchEditPermission());

        // Signing in with the co-owner's number switches the session to Anil, whose own batch list
        // includes bio1.
        signIn("9210000004", "Anil Das");
        assertEquals("bio1", batches().get(0).getBatchCode());
        // An id a million above the owner's is expected not to count as the owner.
        assertFalse(presenter.isBatchOwner(owner.getTutorId() + 1_000_000));
        // The same presenter now acts with Anil's stored token, so deleting as a co-owner is
        // refused.
        presenter.deleteBatch("bio1");
        assertEquals("Only the batch owner can do this", settings.arg("showError"));

        signIn("9210000003", "Meera Iyer");
        // Back as the owner, the same delete succeeds and the owner is left with no batches.
        presenter.deleteBatch("bio1");
        assertTrue(settings.calls.contains("onBatchDeleted"));
        assertEquals(0, batches().size());
    }

    @Test
    public void timetableListsClassesAndEventsOfADay() {
        signIn("9210000005", "Zoya Khan");
        Calendar today = Calendar.getInstance();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime());
        // Calendar counts Sunday as 1, so DAY_OF_WEEK - 1 gives createBatch's 0-based day and puts
        // the class on today; the 23:00 start places it after the 18:00 event.
        createBatch("math1", today.get(Calendar.DAY_OF_WEEK) - 1, "23:00:00", "23:30:00");

        Recorder create = view();
        CreateEventPresenter<CreateEventMvpView> events = new CreateEventPresenter<>(dataManager, now, new CompositeDisposable());
        events.onAttach(create.as(CreateEventMvpView.class));
        events.loadBatches();
        ArrayList<BatchBaseModel> batches = create.arg("onBatchesFetched");
        // Only batches marked selected go into the event and into the joined names string.
        batches.get(0).setSelected(true);
        assertEquals("Batch math1", events.getBatchNames(batches));
        assertTrue(events.isTimeInPast(today, 0, 0));
        // An event today at 18:00 for the selected batch, created with the flag set to true.
        events.createEvent("Revision", batches, date + " 18:00:00", true);
        assertTrue(create.calls.contains("onEventCreated"));

        Recorder timetable = view();
        TimeTablePresenterImpl<TimetableListView> presenter = new TimeTablePresenterImpl<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(timetable.as(TimetableListView.class));
        // Today's list holds the event and the class, ordered with the 18:00 event first and the
        // 23:00 class second; the event's detail1 names its batch.
        presenter.loadEvents(date);
        ArrayList<TimetableEvent> shown = timetable.arg("showTimetableEvents");
        assertEquals(2, shown.size());
        assertEquals(TimetableEvent.EVENT_TYPE.Custom, shown.get(0).getType());
        assertEquals("Batch math1", shown.get(0).getDetail1());
        assertEquals(TimetableEvent.EVENT_TYPE.Batch, shown.get(1).getType());
        // Today counts as in range and is not before itself, while 2019-01-07 is before it.
        assertTrue(presenter.isDateInRange(date, "yyyy-MM-dd"));
        assertFalse(presenter.isDateBefore(date, "yyyy-MM-dd"));
        assertTrue(presenter.isDateBefore("2019-01-07", "yyyy-MM-dd"));

        // Moves the event to a past date under a new title with the flag false. The id to delete
        // is read from that date's list, which is empty once the event is deleted.
        events.updateEvent(shown.get(0).getId(), "2019-01-07 09:00:00", "Old revision", false);
        assertTrue(create.calls.contains("onEventUpdated"));
        presenter.loadEvents("2019-01-07");
        int id = ((ArrayList<TimetableEvent>) timetable.arg("showTimetableEvents")).get(0).getId();
        presenter.deleteEvent(id);
        assertTrue(timetable.calls.contains("onEventDeleted"));
        presenter.loadEvents("2019-01-07");
        assertEquals(0, ((ArrayList<?>) timetable.arg("showTimetableEvents")).size());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheListLoadedAgain() {
        signIn("9210000006", "Nina Paul");
        createBatch("geo1", 4, "10:00:00", "11:00:00");
        // Expiring the store's tokens makes the next request fail authorization. The list still
        // arrives with no showError, so the data layer refreshed the token and retried.
        backend.store.expireAccessTokens();
        Recorder view = view();
        BatchesPresenter<BatchListView> presenter = new BatchesPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(view.as(BatchListView.class));
        presenter.loadBatches();
        assertEquals(1, ((ArrayList<?>) view.arg("showBatchList")).size());
        assertFalse(view.calls.contains("showError"));

        backend.store.expireAccessTokens();
        // With tokens expired again and a refresh token the backend cannot accept, the refresh
        // fails and the presenter sends the user out through openActivityOnTokenExpire.
        dataManager.setRefreshToken("not-a-token");
        presenter.loadBatches();
        assertTrue(view.calls.contains("openActivityOnTokenExpire"));
    }
}
