/*
 * Checks the fee flow through the app's DataManager and the fee presenters. setUp makes a new
 * tutor and student, signs the tutor in with fresh tokens and keeps the access token in a field
 * that the direct DataManager calls pass explicitly. createRecord then builds one structure and
 * one record with two instalments. The tests read summaries, lists and receipts, or drive
 * presenters whose view calls are recorded by name and awaited. Once a presenter refreshes an
 * expired token, the field has to be read again from the DataManager, which the presenter test
 * does.
 */
package co.valmera.app.fees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Fee records, payments and their summaries through AppDataManager and the backend replacement,
 * and the fee presenters' paging, retry and tax loading.
 */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {

    /**
     * Held statically so setUp and the error test can add users straight to the store.
     */
    private static Backend backend;
    /**
     * Incremented for each user so every mobile number in the run is distinct; the same two-digit
     * prefix goes in front of each.
     */
    private static int nextMobile = 93000000;
    private DataManager dm;
    private Store.User tutor;
    private Store.User student;
    private String token;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void setUp() {
        dm = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
        tutor = backend.store.addUser(3, "Tara", "91" + nextMobile++);
        student = backend.store.addUser(1, "Sam", "91" + nextMobile++);
        token = backend.store.newAccessToken(tutor);
        dm.setAccessToken(token);
        dm.setRefreshToken(backend.store.newRefreshToken(tutor));
        dm.setCurrentUserType(3);
        dm.setCurrentTutorId(tutor.roleId);
        dm.setCaretakerTutorId(-1);
    }

    /** A structure of 1000 excluding tax and a record for the student: 500 due yesterday, 500 in a month. */
    private int createRecord() {
        JsonObject structure = new JsonObject();
        structure.addProperty("name", "Maths");
        structure.addProperty("amount", 1000);
        structure.addProperty("taxType", 2);
        JsonArray parts = new JsonArray();
        // Two 500 instalments, the first triggered on the joining date and the second one month
        // after, with triggerDateValue 0 and 1.
        for (int i = 0; i < 2; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("instalmentAmount", 500);
            part.addProperty("triggerDate", i == 0 ? "DATE_OF_JOINING" : "NUMBER_OF_MONTHS_AFTER_DOJ");
            part.addProperty("triggerDateValue", i);
            parts.add(part);
        }
        structure.add("instalments", parts);
        int structureId = dm.createFeeStructure(token, structure, null).blockingFirst().getFeeStructure().getId();
        // The record repeats the structure's 500 and 500 split, which adds up to the 1000 amount;
        // unequal parts are refused, as the error test shows.
        dm.createFeeRecord(token, record(structureId, 1000, 500, 500), null).blockingFirst();
        return structureId;
    }

    /**
     * Builds a record body for the one student by role id, joined yesterday, with the first
     * instalment due yesterday and the second in 30 days, so the first counts as unpaid and the
     * second as upcoming.
     */
    private JsonObject record(int structureId, int amount, int first, int second) {
        JsonObject body = new JsonObject();
        body.addProperty("structureId", structureId);
        JsonArray students = new JsonArray();
        students.add(student.roleId);
        body.add("studentId", students);
        body.addProperty("name", "Maths fee");
        body.addProperty("discount", 0);
        body.addProperty("amount", amount);
        // The joining date is sent as a midnight UTC timestamp, while the due dates are plain
        // dates.
        body.addProperty("dateOfJoining", LocalDate.now().minusDays(1) + "T00:00:00.000Z");
        JsonArray instalments = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("instalmentAmount", i == 0 ? first : second);
            part.addProperty("dueDate", LocalDate.now().plusDays(i == 0 ? -1 : 30).toString());
            part.addProperty("isActive", 1);
            instalments.add(part);
        }
        body.add("instalments", instalments);
        return body;
    }

    /**
     * Writes the tutor's tax percentage through the fee settings endpoint and blocks until it
     * answers.
     */
    private void setTax(float tax) {
        JsonObject settings = new JsonObject();
        settings.addProperty("tax", tax);
        dm.updateFeeSettings(token, settings, null).blockingFirst();
    }

    @Test
    public void recordsSplitIntoUnpaidUpcomingAndPaidWithTax() throws Exception {
        setTax(18);
        createRecord();
        // With 18 percent tax each 500 instalment becomes 590, that is 500 plus 90; the one due
        // yesterday is unpaid and the one in 30 days is upcoming.
        assertEquals(590, dm.getUnpaidSummary(token, null, null, null, null).blockingFirst().getUnpaidSummary().getAmount(), 0.001);
        assertEquals(590, dm.getUpcomingSummary(token, null, null, null, null).blockingFirst().getUpcomingSummary().getAmount(), 0.001);
        List<FeeTransaction> unpaid = dm.getFeeTransactions(token, "unpaid", null, 20, 0, null, null, null).blockingFirst().getTransactionList();
        assertEquals(1, unpaid.size());
        assertEquals("Sam", unpaid.get(0).getStudent().getName());

        JsonObject payment = new JsonObject();
        // The payment names the record by user fee id and the instalment by the transaction's own
        // id.
        payment.addProperty("recordId", unpaid.get(0).getUserFeeId());
        payment.addProperty("instalmentId", unpaid.get(0).getId());
        payment.addProperty("paymentMode", "card");
        payment.addProperty("receiptDate", LocalDate.now().toString());
        dm.recordFeePayment(token, payment, null).blockingFirst();

        PaidSummaryModel.PaidSummary paid = dm.getPaidSummary(token, null, null, null, null).blockingFirst().getPaidSummary();
        // The whole 590, tax included, is booked under card because that was the mode, and nothing
        // remains unpaid.
        assertEquals(590, paid.getTotalAmount(), 0.001);
        assertEquals(590, paid.getCardAmount(), 0.001);
        assertEquals(0, paid.getCashAmount(), 0.001);
        assertEquals(0, dm.getUnpaidSummary(token, null, null, null, null).blockingFirst().getUnpaidSummary().getAmount(), 0.001);
        // The student sees the same records from their side.
        String studentToken = backend.store.newAccessToken(student);
        // With the student's token, the second instalment is still upcoming at 590.
        assertEquals(590, dm.getStudentUpcomingSummary(studentToken, null, null, null, null).blockingFirst().getUpcomingSummary().getAmount(), 0.001);
        // The receipt lookup uses the tutor's token with the student's role id; the receipt URL is
        // then fetched with a plain OkHttp client, and its text must show the taxed amount to two
        // decimals and the mode.
        FeeTransaction receipt = dm.getStudentFeeTransactions(token, student.roleId, "paid", null).blockingFirst().getTransactionList().get(0);
        String text = new OkHttpClient().newCall(new Request.Builder().url(receipt.getReceiptUrl()).build()).execute().body().string();
        assertTrue(text, text.contains("Amount: 590.00") && text.contains("Paid by: card"));
    }

    @Test
    public void badRecordsRemindersAndStrangersAreRefused() {
        int structureId = createRecord();
        // Parts of 500 and 400 against an amount of 1000 are refused.
        assertError(400, "Instalments must add up to the record amount",
                () -> dm.createFeeRecord(token, record(structureId, 1000, 500, 400), null).blockingFirst());
        FeeTransaction due = dm.getFeeTransactions(token, "unpaid", null, 20, 0, null, null, null).blockingFirst().getTransactionList().get(0);
        JsonObject payment = new JsonObject();
        payment.addProperty("recordId", due.getUserFeeId());
        payment.addProperty("instalmentId", due.getId());
        payment.addProperty("paymentMode", "cash");
        payment.addProperty("receiptDate", LocalDate.now().toString());
        dm.recordFeePayment(token, payment, null).blockingFirst();
        // A reminder for an instalment that was just paid in cash is refused.
        assertError(400, "This instalment is already paid",
                () -> dm.sendFeeReminder(token, due.getUserFeeId(), due.getId(), null).blockingFirst());
        Store.User stranger = backend.store.addUser(3, "Other", "91" + nextMobile++);
        // A new user with the same type but no link to this tutor can't read the tutor's fee
        // settings and gets 403.
        assertError(403, "You are not a caretaker of this tutor's fees",
                () -> dm.getFeeSettings(backend.store.newAccessToken(stranger), tutor.roleId).blockingFirst());
    }

    /**
     * Passes only if the call throws RetrofitException with this code and message; if the call
     * returns, fail throws an AssertionError, which this catch doesn't match and so lets through.
     */
    private static void assertError(int code, String message, Runnable call) {
        try {
            call.run();
            fail("accepted");
        } catch (RetrofitException e) {
            assertEquals(code, e.getCode());
            assertEquals(message, e.getErrorMessage());
        }
    }

    @Test
    public void presentersPageRetryAfterRefreshAndLoadTheTax() throws Exception {
        createRecord();
        // Shared by all four fakes below and never emptied, so an await can match a name recorded
        // by an earlier screen; only method names are kept, not arguments.
        List<String> calls = new CopyOnWriteArrayList<>();
        UnpaidPresenterImpl<UnpaidView> unpaid = new UnpaidPresenterImpl<>(dm, new SchedulerProviderImpl(), new CompositeDisposable());
        unpaid.onAttach(fake(UnpaidView.class, calls));
        unpaid.fetchTransactions(null, null, unpaid.getStoredTutorId());
        await(calls, "showTransactions");
        // One unpaid transaction is fewer than a page, so hasMore is false after the first fetch.
        assertTrue("a short page ends paging", !unpaid.hasMore());

        // An expired token is refreshed and the request repeated.
        backend.store.expireAccessTokens();
        StructuresSettingsPresenterImpl<StructuresSettingsView> structures =
                new StructuresSettingsPresenterImpl<>(dm, new SchedulerProviderImpl(), new CompositeDisposable());
        structures.onAttach(fake(StructuresSettingsView.class, calls));
        structures.fetchFeeStructures(-1);
        await(calls, "showStructures");
        // The refresh stored a new token in the DataManager; the field is updated so the later
        // direct calls don't send the expired one.
        token = dm.getAccessToken();

        // With no tax stored, the screen is told once the fee settings gave it.
        setTax(5);
        dm.setTutorTaxAmount(-1);
        RecordPaymentPresenterImpl<RecordPaymentView> payment = new RecordPaymentPresenterImpl<>(dm, new SchedulerProviderImpl(), new CompositeDisposable());
        payment.onAttach(fake(RecordPaymentView.class, calls));
        // Awaited right after onAttach with no other call, so attaching alone starts the fee
        // settings fetch.
        await(calls, "onTaxAmountAvailable");
        assertEquals(5, payment.getTaxPercent(), 0.001);

        // A fetched record: due amount and unpaid instalments, paid amount with tax.
        PaymentsInstallmentsPresenterImpl<PaymentsInstallmentsView> record =
                new PaymentsInstallmentsPresenterImpl<>(dm, new SchedulerProviderImpl(), new CompositeDisposable());
        record.onAttach(fake(PaymentsInstallmentsView.class, calls));
        FeeRecord local = new FeeRecord();
        local.setId(dm.getFeeTransactions(token, null, null, 20, 0, null, null, null).blockingFirst().getTransactionList().get(0).getUserFeeId());
        // Only the id is set locally, taken from the first transaction's user fee id;
        // fetchFeeRecord fills in the rest.
        record.setFeeRecord(local);
        record.fetchFeeRecord(-1);
        await(calls, "showFetchedRecord");
        // The fetched record's instalments are handed back to the presenter before its totals are
        // read.
        record.setInstalments(record.getFeeRecord().getInstalments());
        // Both totals are 1000, the amount before tax, not the 1180 that would include the 18
        // percent.
        assertEquals(1000, record.getTotalAmount(), 0.001);
        assertEquals(1000, record.getInstalmentsAmount(), 0.001);
        assertEquals("Sam", record.getStudentName());
    }

    @SuppressWarnings("unchecked")
    private static <V> V fake(Class<V> type, List<String> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    /**
     * Polls for up to ten seconds, idling the main looper between checks; because names are never
     * removed, it returns at once if the name was recorded earlier.
     */
    private static void await(List<String> calls, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains(name)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail(name + " not called: " + new ArrayList<>(calls));
            }
            Thread.sleep(10);
        }
    }
}
