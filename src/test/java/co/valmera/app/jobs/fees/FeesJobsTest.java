/*
 * Robolectric tests that drive the tutor's fee-management screens end to end against an in-process
 * `Store` reached through `backend()`. `setUp` signs a tutor in, marks them premium, logs in again
 * by OTP so the saved session carries that status, and adds a fresh student in a batch the tutor
 * owns. The seed helpers write fee records, payments and structures straight into the store under
 * its lock. The screen helpers open activities, follow the intents they start, hand results back,
 * and tap, type and pick dates, waiting through `settle` before asserting. Each test walks a chain
 * of screens and then checks both the UI text and what the store holds.
 */
package co.valmera.app.jobs.fees;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The tutor's fee jobs (33 to 38), through the payments screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class FeesJobsTest {

    /**
     * Counter mixed into `mobile()` so numbers made within one run differ even if
     * `System.nanoTime()` repeats.
     */
    private static int nextMobile = 0;
    /**
     * Both users are replaced in every `setUp`, so each test sees its own student.
     */
    private Store.User tutor;
    private Store.User student;

    @BeforeClass
    public static void startBackend() {
        // Called once before any test, so whatever `backend()` sets up is in place before `setUp`
        // uses `backend().store` and `dataManager()`.
        backend();
    }

    /** A Pro tutor (logged in again once Pro, as login reports it) with a student in a batch. */
    @Before
    public void setUp() {
        // `premiumStatus` is set only after this sign-in, so the session it starts does not yet
        // carry it; the OTP login below fetches details that do.
        tutor = signIn(3, "Kiran Rao");
        tutor.extra.put("premiumStatus", 1);
        // Same login as the app makes: request an OTP for the tutor's number, read the code the
        // store holds for that number, then log in with both.
        JsonObject body = new JsonObject();
        body.addProperty("mobile", tutor.mobile);
        dataManager().generateOtp(body).blockingFirst();
        body.addProperty("otp", backend().store.pendingOtp(tutor.mobile));
        // The response is parsed and cast to `TutorLoginDetails`, so a login that does not come
        // back as a tutor fails here with a `ClassCastException`. A throwaway presenter is built
        // only to save those details the way screens do.
        new BasePresenter<>(dataManager(), new SchedulerProviderImpl(), new CompositeDisposable()).saveTutorLoginDetails(
                (TutorLoginDetails) UserLoginDetails.parseLoginDetails(dataManager().login(body).blockingFirst()));
        Store store = backend().store;
        // New number from `mobile()` each time, so every test gets a student distinct from earlier
        // ones.
        student = store.addUser(1, "Meera Pillai", mobile());
        // The batch is assembled and added under the store's lock, as the seed helpers below do.
        synchronized (store) {
            Store.Batch batch = new Store.Batch();
            batch.id = store.nextId();
            // Code built from the fresh id, so it differs for each batch.
            batch.code = "FEE" + batch.id;
            batch.name = "Class 10";
            batch.ownerId = tutor.id;
            Store.Membership membership = new Store.Membership();
            membership.studentUserId = student.id;
            // A current membership puts the student in the tutor's batch for the student lists.
            membership.status = "current";
            batch.students.add(membership);
            store.batches.add(batch);
        }
    }

    private static String mobile() {
        // Adds the counter to a scaled `nanoTime`, keeps the last seven digits with the modulo and
        // zero-pads them after `947`. For example, a sum ending in 0000042 gives `9470000042`, ten
        // characters.
        return String.format("947%07d", (++nextMobile + 100 * System.nanoTime()) % 10_000_000);
    }

    /** A record for the student; each pair is an instalment's amount and its due date in days from today. */
    private Store.FeeRecord seedRecord(String name, int... amountsAndDays) {
        Store store = backend().store;
        synchronized (store) {
            Store.FeeRecord record = new Store.FeeRecord();
            record.id = store.nextId();
            record.tutorUserId = tutor.id;
            record.studentUserId = student.id;
            record.name = name;
            // Joined a month ago, so date-of-joining triggers already lie in the past.
            record.dateOfJoining = LocalDate.now().minusMonths(1).toString();
            // Reads the varargs two at a time. An odd count throws
            // `ArrayIndexOutOfBoundsException` on the missing due date.
            for (int i = 0; i < amountsAndDays.length; i += 2) {
                Store.FeeInstalment part = new Store.FeeInstalment();
                part.id = store.nextId();
                part.amount = amountsAndDays[i];
                // Negative days give an overdue instalment and positive ones an upcoming one. For
                // example, `(400, -1)` is 400 due yesterday.
                part.dueDate = LocalDate.now().plusDays(amountsAndDays[i + 1]).toString();
                record.instalments.add(part);
                // The record's total is the running sum of its instalments:
                // `400,-1,600,10,500,-20,300,-2` gives 1800.
                record.amount += part.amount;
            }
            store.feeRecords.add(record);
            return record;
        }
    }

    /** The record's instalment (by index) paid some days ago. */
    private static void pay(Store.FeeRecord record, int index, String mode, int daysAgo) {
        Store store = backend().store;
        synchronized (store) {
            Store.FeePayment payment = new Store.FeePayment();
            payment.id = store.nextId();
            payment.recordId = record.id;
            // Index into the record's instalment list; a bad index throws before anything is
            // added.
            payment.instalmentId = record.instalments.get(index).id;
            payment.mode = mode;
            payment.receiptDate = LocalDate.now().minusDays(daysAgo).toString();
            // Always pays the whole instalment, so paid totals equal instalment amounts.
            payment.amount = record.instalments.get(index).amount;
            // Random key; the receipt download test uses it as the receipt file's name.
            payment.receiptKey = UUID.randomUUID().toString();
            store.feePayments.add(payment);
        }
    }

    /**
     * Seeds a 1000 structure split into 600 due on joining and 400 on a months-after-joining
     * trigger.
     */
    private Store.FeeStructure seedStructure(String name) {
        Store store = backend().store;
        synchronized (store) {
            Store.FeeStructure structure = new Store.FeeStructure();
            structure.id = store.nextId();
            structure.tutorUserId = tutor.id;
            structure.name = name;
            structure.amount = 1000;
            for (int i = 0; i < 2; i++) {
                Store.StructureInstalment part = new Store.StructureInstalment();
                part.id = store.nextId();
                part.amount = i == 0 ? 600 : 400;
                part.trigger = i == 0 ? "DATE_OF_JOINING" : "NUMBER_OF_MONTHS_AFTER_DOJ";
                // `triggerValue` is the loop index: 0 for the joining-date part, 1 month for the
                // second.
                part.triggerValue = i;
                structure.instalments.add(part);
            }
            store.feeStructures.add(structure);
            return structure;
        }
    }

    // ---- acting on screens ----

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent skips the check. Otherwise a chain that started a different screen than
        // expected fails here, not later on a missing view.
        if (intent != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        // `setup()` runs the activity through create, start and resume until it is visible.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle(() -> true);
        return screen;
    }

    /** The screen the activity (or one of its fragments) started last. */
    private static Intent started(Activity from) {
        // One-element array because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // `getNextStartedActivity` removes the intent it returns, so each started screen is seen
        // once and is kept here for `open` and `returnTo`.
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started", next[0]);
        return next[0];
    }

    /** Hands the result of a screen that finished back to the screen that started it. */
    private static void returnTo(Activity caller, Intent started, Activity callee) {
        // The callee must finish before its result exists. The assert after `settle` still fails
        // the test if it never does.
        settle(callee::isFinishing);
        assertTrue(callee.getClass().getSimpleName() + " still open", callee.isFinishing());
        // `receiveResult` matches `started` to the request code the caller used and delivers the
        // callee's result code and data to the caller's `onActivityResult`. It must be given the
        // exact intent `started` returned for that caller.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle(() -> true);
    }

    private static void click(Activity screen, int id) {
        // Searches from the decor view so views inside fragments and toolbars are found as well.
        click(screen.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        // A missing id makes `findViewById` return null and this throws a `NullPointerException`.
        root.findViewById(id).performClick();
        settle(() -> true);
    }

    /**
     * Sets the text without settling; the next click or menu tap does the waiting.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        // `String.valueOf` turns a null text into `"null"` instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static void menu(Activity screen, int id) {
        // Fires the activity's options-item handling as a toolbar tap would.
        shadowOf(screen).clickMenuItem(id);
        settle(() -> true);
    }

    private static void tapRow(Activity screen, int listId, int index, int id) {
        tapRow(screen.getWindow().getDecorView(), listId, index, id);
    }

    /** Taps row `index` of the list, or the view `id` inside it. */
    private static void tapRow(View root, int listId, int index, int id) {
        // Waits until the adapter exists and has more than `index` items, then scrolls so a view
        // holder gets bound at that position.
        RecyclerView list = root.findViewById(listId);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > index);
        list.scrollToPosition(index);
        settle(() -> list.findViewHolderForAdapterPosition(index) != null);
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle(() -> true);
    }

    private static View sheet() {
        // The latest dialog the app showed, used for the bottom sheets that rows and filters open;
        // fails if none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Picks the date (null: the one offered) in the date picker the screen shows. */
    private static void pickDate(AppCompatActivity screen, LocalDate date) {
        // The picker is a tagged dialog fragment that may appear a moment after the tap, so it is
        // awaited by tag.
        settle(() -> screen.getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG) != null);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG);
        if (date != null) {
            ((DatePicker) picker.getDialog().findViewById(R.id.datePickerDialog))
                    .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        }
        // Pressing the dialog's OK button delivers the chosen date to the screen.
        picker.getDialog().findViewById(R.id.datePickerDialogOk).performClick();
        settle(() -> true);
    }

    private static <F extends Fragment> F fragment(AppCompatActivity screen, Class<F> type) {
        // Returns the first attached top-level fragment of the type and fails with an
        // `AssertionError` if there is none.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static PaymentsActivity openPayments() {
        // Opened with no intent, so Robolectric supplies a default one and the type check in
        // `open` is skipped.
        PaymentsActivity screen = open(PaymentsActivity.class, null);
        // The tab fragments attach after setup, so the helper waits until at least one exists
        // before tests look them up.
        settle(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        return screen;
    }

    private static void selectTab(PaymentsActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout_payments)).getTabAt(index).select();
        settle(() -> true);
    }

    // ---- the jobs ----

    @Test
    public void paymentsHomeTabsWithSummariesAndDateRanges() {
        // Four instalments: 400 overdue by a day, 600 due in ten days, 500 due twenty days ago and
        // 300 due two days ago. The last two are paid below, by cash and card on their due days.
        Store.FeeRecord record = seedRecord("Physics", 400, -1, 600, 10, 500, -20, 300, -2);
        pay(record, 2, "cash", 20);
        pay(record, 3, "card", 2);
        PaymentsActivity screen = openPayments();

        View unpaid = fragment(screen, UnpaidFragment.class).getView();
        // Unpaid holds only the overdue, unpaid 400. The 600 is not yet due and goes to upcoming.
        settle(() -> text(unpaid, R.id.tv_total_amount).equals("₹400") && texts(screen).contains("Physics Installment - 1"));
        assertEquals("₹400", text(unpaid, R.id.tv_total_amount));
        assertTrue(texts(screen).contains("Physics Installment - 1"));

        selectTab(screen, 1);
        View upcoming = fragment(screen, UpcomingFragment.class).getView();
        settle(() -> text(upcoming, R.id.tv_total_amount).equals("₹600"));
        assertEquals("₹600", text(upcoming, R.id.tv_total_amount));

        selectTab(screen, 2);
        View paid = fragment(screen, PaidFragment.class).getView();
        // Paid total 800 is the cash 500 plus the card 300.
        settle(() -> text(paid, R.id.tv_total_amount).equals("₹800"));
        assertEquals("₹500", text(paid, R.id.tv_cash_amount));
        assertEquals("₹300", text(paid, R.id.tv_card_amount));

        // A custom range from five days ago to today leaves out the payment of twenty days ago.
        click(paid, R.id.tv_filter);
        // The third radio option opens the custom range, which asks for two dates in turn.
        sheet().findViewById(R.id.radio_btn_three).performClick();
        pickDate(screen, LocalDate.now().minusDays(5));
        // The second picker is left at the date it offers.
        pickDate(screen, null);
        settle(() -> text(paid, R.id.tv_total_amount).equals("₹300"));
        assertEquals("₹0", text(paid, R.id.tv_cash_amount));
        RecyclerView rows = paid.findViewById(R.id.rv_paid);
        settle(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * Seeds a structure so the structure picker has one row to choose.
     */
    @Test
    public void feeRecordWithInstalmentsForStudentsFromTheList() {
        seedStructure("Chemistry");
        PaymentsActivity payments = openPayments();
        menu(payments, R.id.item_add);
        Intent toRecord = started(payments);
        FeeRecordActivity record = open(FeeRecordActivity.class, toRecord);

        click(record, R.id.ll_select_student);
        Intent toStudents = started(record);
        StudentListActivity students = open(StudentListActivity.class, toStudents);
        // There is only the one student, so row 0 is the student from `setUp`; `option_1` confirms
        // the choice.
        tapRow(students, R.id.rv_list, 0, 0);
        menu(students, R.id.option_1);
        returnTo(record, toStudents, students);
        assertEquals("Meera Pillai", text(record.getWindow().getDecorView(), R.id.tv_student_name));

        type(record, R.id.et_transaction_name, "Chemistry 2025");
        click(record, R.id.tv_select_date);
        // Accepts the offered date.
        pickDate(record, null);
        click(record, R.id.ll_select_fee_structure);
        Intent toStructures = started(record);
        SelectActivity select = open(SelectActivity.class, toStructures);
        // Row 0 is the only structure, the seeded 600/400 one.
        tapRow(select, R.id.rv_list, 0, 0);
        menu(select, R.id.option_1);
        returnTo(record, toStructures, select);
        type(record, R.id.et_discount, "100");
        click(record, R.id.b_done);

        // The structure's 600 and 400 less the discount split over both: 550 and 350.
        Intent toInstalments = started(record);
        PaymentsInstallmentsActivity instalments = open(PaymentsInstallmentsActivity.class, toInstalments);
        View root = instalments.getWindow().getDecorView();
        // Row 1 is the 350 instalment; its edit icon opens the add/edit screen.
        tapRow(root, R.id.rv_fee_record_instalments, 1, R.id.tv_instalment_edit);
        Intent toEdit = started(instalments);
        AddEditInstallmentActivity edit = open(AddEditInstallmentActivity.class, toEdit);
        // Amounts in paise that add up to the total only to the paisa in floating point.
        type(edit, R.id.et_fee_amount, "256.08");
        click(edit, R.id.b_done);
        returnTo(instalments, toEdit, edit);
        click(root, R.id.tv_fee_record_add_instalment);
        Intent toAdd = started(instalments);
        AddEditInstallmentActivity add = open(AddEditInstallmentActivity.class, toAdd);
        // A new instalment takes up the rest of row 1: 350 − 256.08 = 93.92, so the total stays
        // 550 + 256.08 + 93.92 = 900.
        type(add, R.id.et_fee_amount, "93.92");
        click(add, R.id.tv_select_date);
        pickDate(add, null);
        click(add, R.id.b_done);
        returnTo(instalments, toAdd, add);
        // Done on the instalments screen saves the record. Its result then closes the record
        // screen too, checked next.
        click(root, R.id.b_done);
        returnTo(record, toInstalments, instalments);
        assertTrue(record.isFinishing());

        // The student is created fresh in `setUp`, so the first record for them is the one this
        // test saved.
        Store.FeeRecord saved = backend().store.feeRecords.stream()
                .filter(r -> r.studentUserId == student.id).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Chemistry 2025", saved.name);
        assertEquals(900, saved.amount, 0.001);
        // Three instalments: 550, the edited 256.08 and the added 93.92.
        assertEquals(3, saved.instalments.size());
        assertEquals(256.08, saved.instalments.get(1).amount, 0.001);
        assertEquals(93.92, saved.instalments.get(2).amount, 0.001);
    }

    @Test
    public void feeStructureWithInstalments() {
        StructuresSettingsActivity structures = open(StructuresSettingsActivity.class, null);
        click(structures, R.id.btn_add_structure);
        Intent toStructure = started(structures);
        FeeStructureActivity structure = open(FeeStructureActivity.class, toStructure);
        type(structure, R.id.et_template_name, "Term fee");
        type(structure, R.id.et_fee_amount, "1200");
        type(structure, R.id.et_num_installments, "3");
        // Waits for the tax option label to be filled before asking for instalments.
        settle(() -> !text(structure.getWindow().getDecorView(), R.id.tv_tax_option).isEmpty());
        // 1200 over three instalments gives three of 400, checked on the saved structure later.
        click(structure, R.id.btn_create_installments);

        Intent toInstalments = started(structure);
        StructureInstallmentsActivity instalments = open(StructureInstallmentsActivity.class, toInstalments);
        // Edits the third instalment, index 2.
        tapRow(instalments, R.id.rv_installments, 2, R.id.tv_edit_installment);
        Intent toEdit = started(instalments);
        EditInstallmentActivity edit = open(EditInstallmentActivity.class, toEdit);
        click(edit, R.id.ll_trigger_date);
        // The days-after-joining option with 15 is saved as trigger `NUMBER_OF_DAYS_AFTER_DOJ` and
        // value 15.
        sheet().findViewById(R.id.radio_btn_doj_days).performClick();
        type(edit, R.id.et_num_days_months, "15");
        menu(edit, R.id.option_1);
        // Results go back innermost first: edit to instalments, instalments to structure, then
        // structure to the list.
        returnTo(instalments, toEdit, edit);
        click(instalments, R.id.b_done);
        returnTo(structure, toInstalments, instalments);
        returnTo(structures, toStructure, structure);

        settle(() -> texts(structures).contains("Term fee"));
        assertTrue(texts(structures).contains("Term fee"));
        Store.FeeStructure saved = backend().store.feeStructures.stream()
                .filter(s -> s.tutorUserId == tutor.id).findFirst().orElseThrow(AssertionError::new);
        assertEquals(1200, saved.amount, 0.001);
        assertEquals(400, saved.instalments.get(0).amount, 0.001);
        assertEquals("NUMBER_OF_DAYS_AFTER_DOJ", saved.instalments.get(2).trigger);
        assertEquals(15, saved.instalments.get(2).triggerValue);
    }

    @Test
    public void recordPaymentSendReminderAndDownloadReceipt() throws Exception {
        // A single 400 instalment overdue by a day, so it is row 0 of the unpaid list.
        Store.FeeRecord record = seedRecord("Physics", 400, -1);
        PaymentsActivity payments = openPayments();
        UnpaidFragment unpaid = fragment(payments, UnpaidFragment.class);
        tapRow(unpaid.getView(), R.id.rv_unpaid_upcoming, 0, R.id.root_view);
        sheet().findViewById(R.id.tv_send_reminder).performClick();
        settle(() -> "Reminder sent successfully !!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Reminder sent successfully !!", ShadowToast.getTextOfLatestToast());

        // The row is tapped again to open its sheet for the next action.
        tapRow(unpaid.getView(), R.id.rv_unpaid_upcoming, 0, R.id.root_view);
        sheet().findViewById(R.id.tv_record_payment).performClick();
        Intent toRecord = started(payments);
        RecordPaymentActivity recordPayment = open(RecordPaymentActivity.class, toRecord);
        // The payment screen shows two decimals, `₹400.00`, where the lists show `₹400`.
        settle(() -> "₹400.00".equals(text(recordPayment.getWindow().getDecorView(), R.id.tv_total_amount)));
        assertEquals("₹400.00", text(recordPayment.getWindow().getDecorView(), R.id.tv_total_amount));
        ((Spinner) recordPayment.findViewById(R.id.spinner_payment_mode)).setSelection(1);
        settle(() -> true);
        click(recordPayment, R.id.b_done);
        returnTo(payments, toRecord, recordPayment);
        // Found by record id, since the seeded record is the only one this payment can belong to.
        Store.FeePayment payment = backend().store.feePayments.stream()
                .filter(p -> p.recordId == record.id).findFirst().orElseThrow(AssertionError::new);
        assertEquals("card", payment.mode);

        // The paid tab offers the payment's receipt, which the service downloads.
        selectTab(payments, 2);
        View paid = fragment(payments, PaidFragment.class).getView();
        // Granted before the tap so the storage-permission check for the download passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapRow(paid, R.id.rv_paid, 0, R.id.root_view);
        sheet().findViewById(R.id.tv_download_receipt).performClick();
        // Robolectric only records a started service, so the test builds it from that intent and
        // runs `startCommand` itself.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadPaymentReceiptService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadPaymentReceiptService.class, download).create().startCommand(0, 1);
        // The receipt is expected under `Receipts` in the app's external files directory, named by
        // the payment's receipt key.
        File receipt = new File(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Receipts"),
                payment.receiptKey + ".txt");
        // Waits for both the file and a notification whose big text starts with the app's
        // downloaded string.
        settle(() -> receipt.exists() && shadowOf(RuntimeEnvironment.getApplication().getSystemService(
                android.app.NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> String.valueOf(n.extras.getCharSequence("android.bigText")).startsWith(
                        RuntimeEnvironment.getApplication().getString(R.string.txt_downloaded))));
        String text = new String(Files.readAllBytes(receipt.toPath()));
        // The whole file text is the failure message, so a mismatch shows what was written.
        assertTrue(text, text.contains("Student: Meera Pillai") && text.contains("Amount: 400.00") && text.contains("Paid by: card"));
    }

    @Test
    public void studentPaymentDetails() {
        // Same first three instalments as the home test: 400 overdue, 600 upcoming, 500 paid in
        // cash.
        Store.FeeRecord record = seedRecord("Physics", 400, -1, 600, 10, 500, -20);
        pay(record, 2, "cash", 20);
        PaymentsActivity payments = openPayments();
        selectTab(payments, 3);
        View students = fragment(payments, PaymentStudentsFragment.class).getView();
        tapRow(students, R.id.rv_students, 0, 0);
        StudentPaymentDetailsActivity details = open(StudentPaymentDetailsActivity.class, started(payments));
        View root = details.getWindow().getDecorView();
        settle(() -> text(root, R.id.tv_paid_amount).equals("₹500"));
        assertEquals("₹500", text(root, R.id.tv_paid_amount));
        // Outstanding 1,000 is the unpaid 400 plus the upcoming 600; paid is the 500.
        assertEquals("₹1,000", text(root, R.id.tv_outstanding_amount));
        RecyclerView rows = details.findViewById(R.id.rv_transactions);
        settle(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, rows.getAdapter().getItemCount());

        click(root, R.id.ll_filter_type);
        // The first filter option cuts the three transactions to one.
        sheet().findViewById(R.id.radio_btn_one).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(details).contains("Meera Pillai"));
    }

    @Test
    public void paymentSettingsCaretakersStructuresNotificationsAndTax() {
        seedStructure("Chemistry");
        // Opened with an explicit intent carrying the tutor's role id under
        // `PARAM_CURRENT_TUTOR_ID`, so `open` also checks its target class.
        PaymentSettingsActivity settings = open(PaymentSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentSettingsActivity.class)
                        .putExtra("PARAM_CURRENT_TUTOR_ID", tutor.roleId));
        // Reads the private `feeSettings` field by reflection to wait until the screen has loaded
        // the settings before opening sub-screens.
        settle(() -> ReflectionHelpers.getField(settings, "feeSettings") != null);
        View root = settings.getWindow().getDecorView();

        click(root, R.id.layout_tax_details);
        Intent toTax = started(settings);
        TaxDetailsActivity tax = open(TaxDetailsActivity.class, toTax);
        type(tax, R.id.et_tax, "18");
        type(tax, R.id.et_gstin, "29ABCDE1234F1Z5");
        menu(tax, R.id.option_1);
        returnTo(settings, toTax, tax);
        // The first settings entry for this tutor, as saved by the tax screen.
        Store.FeeSettings saved = backend().store.feeSettings.stream()
                .filter(s -> s.tutorUserId == tutor.id).findFirst().orElseThrow(AssertionError::new);
        assertEquals(18, saved.tax, 0.001);
        assertEquals("29ABCDE1234F1Z5", saved.gstNumber);

        click(root, R.id.layout_notification_settings);
        Intent toNotifications = started(settings);
        PaymentNotificationsActivity notifications = open(PaymentNotificationsActivity.class, toNotifications);
        // Ticks the seven-day reminder, which the store keeps as key `"7"` with value 1.
        click(notifications, R.id.checkbox_seven_day);
        menu(notifications, R.id.option_1);
        returnTo(settings, toNotifications, notifications);
        // Reads the object found after the tax save, so this passes only if the notification save
        // updates that same entry.
        assertEquals(Integer.valueOf(1), saved.notifications.get("7"));

        click(root, R.id.layout_manage_structures);
        StructuresSettingsActivity structures = open(StructuresSettingsActivity.class, started(settings));
        settle(() -> texts(structures).contains("Chemistry"));
        // Row 0 is the seeded Chemistry structure; its delete icon asks for confirmation in a
        // tagged dialog, confirmed with the right button.
        tapRow(structures, R.id.rv_structures, 0, R.id.iv_delete);
        settle(() -> structures.getSupportFragmentManager().findFragmentByTag(CommonMessageDialog.TAG) != null);
        ((DialogFragment) structures.getSupportFragmentManager().findFragmentByTag(CommonMessageDialog.TAG))
                .getDialog().findViewById(R.id.b_option_right).performClick();
        // Chemistry was the tutor's only structure, so none should remain.
        settle(() -> backend().store.feeStructures.stream().noneMatch(s -> s.tutorUserId == tutor.id));
        assertTrue(backend().store.feeStructures.stream().noneMatch(s -> s.tutorUserId == tutor.id));

        click(root, R.id.layout_caretaker);
        CaretakerSettingsActivity caretakers = open(CaretakerSettingsActivity.class, started(settings));
        click(caretakers, R.id.tv_add_caretaker);
        Intent toAdd = started(caretakers);
        CownerDetailsActivity add = open(CownerDetailsActivity.class, toAdd);
        // A new number, so the caretaker is a user the store did not have before.
        String caretakerMobile = mobile();
        type(add, R.id.et_name, "Asha Menon");
        type(add, R.id.et_mobile, caretakerMobile);
        menu(add, R.id.option_1);
        returnTo(caretakers, toAdd, add);
        settle(() -> texts(caretakers).contains("Asha Menon"));
        assertTrue(texts(caretakers).contains("Asha Menon"));
        // Looks the caretaker up by number, then checks the store links them to this tutor.
        Store.User caretaker = backend().store.findByMobile(caretakerMobile);
        assertTrue(backend().store.feeCaretakers.stream()
                .anyMatch(c -> c.tutorUserId == tutor.id && c.caretakerUserId == caretaker.id));
        // Their details show the ten-digit number.
        tapRow(caretakers, R.id.rv_caretakers, 0, 0);
        CownerDetailsActivity details = open(CownerDetailsActivity.class, started(caretakers));
        assertEquals(caretakerMobile, ((TextView) details.findViewById(R.id.et_mobile)).getText().toString());
    }
}
