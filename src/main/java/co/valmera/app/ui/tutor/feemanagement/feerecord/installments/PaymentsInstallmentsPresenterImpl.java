package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.tutor.feemanagement.FeeTax;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter for the fee-record instalments screen. It holds the record being edited and sends
 * create, fetch, update and delete calls for it.
 */
public class PaymentsInstallmentsPresenterImpl<V extends PaymentsInstallmentsView> extends BasePresenter<V> implements PaymentsInstallmentsPresenter<V> {
    private FeeRecord feeRecord;
    private ArrayList<FeeRecordInstalment> instalments;

    private boolean multiStudent;

    @Inject
    public PaymentsInstallmentsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public FeeRecord getFeeRecord() {
        return feeRecord;
    }

    @Override
    public void setFeeRecord(FeeRecord feeRecord) {
        this.feeRecord = feeRecord;
    }

    @Override
    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    @Override
    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        this.instalments = instalments;
    }

    @Override
    public boolean isNewRecord() {
        return multiStudent;
    }

    @Override
    public void setIsNewRecord(boolean multiStudent) {
        this.multiStudent = multiStudent;
    }

    /**
     * The amount still owed after discounts. For example, 5000 discounted minus 2000 paid gives
     * 3000.
     */
    @Override
    public double getTotalAmount() {
        return feeRecord.getDiscountedAmount() - feeRecord.getDiscountedAmountPaid();
    }

    /**
     * setInstalments must have been called first. Paid instalments add nothing, and an empty list
     * gives 0.
     */
    @Override
    public double getInstalmentsAmount() {
        double total = 0;

        for (FeeRecordInstalment instalment : instalments) {
            total += instalment.getIsPaid() == AppConstants.YesNo.NO.getValue() ? instalment.getDiscountedAmount() : 0;
        }

        return total;
    }

    /**
     * Tax is added only when fees exclude tax. For example, 1000 paid at 18 percent gives 1000 +
     * 180 = 1180; otherwise the paid amount is returned unchanged.
     */
    @Override
    public double getAmountPaid() {
        return feeRecord.getTaxType() == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue() ?
                feeRecord.getDiscountedAmountPaid() + feeRecord.getDiscountedAmountPaid() * getTaxAmount() / 100 : feeRecord.getDiscountedAmountPaid();
    }

    /**
     * With several students the label names the first one plus a count. For example, three
     * students give "<first> and 2 more".
     */
    @Override
    public String getStudentName() {
        return multiStudent ? (feeRecord == null || feeRecord.getLocalStudents().size() != 1 ? feeRecord.getLocalStudents().get(0).getName() +
                " and " + String.valueOf(feeRecord.getLocalStudents().size() - 1) + " more" : feeRecord.getLocalStudents().get(0).getName()) :
                feeRecord.getStudent().getName();
    }

    /**
     * A caretakerId of -1 means none, and it is sent as null. On success the view shows a message,
     * closes loading, reports the creation and refreshes the list.
     */
    @Override
    public void createFeeRecord(final int caretakerId) {
        ((PaymentsInstallmentsView) getMvpView()).showLoading();
        getCompositeDisposable().add(
                getDataManager().createFeeRecord(getDataManager().getAccessToken(), buildCreateRequest(), caretakerId == -1 ? null : caretakerId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(feeRecord -> {
                                    // The call may finish after the view has detached, so the view
                                    // is touched only while it is still attached.
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).showMessage("Record created successfully !!");
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        ((PaymentsInstallmentsView) getMvpView()).onRecordCreated();
                                        ((PaymentsInstallmentsView) getMvpView()).refreshRecordList();
                                    }
                                }
                                , throwable -> {
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        // The caretaker id goes into the bundle so that
                                        // retryRequest can repeat the call with the same id.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
                                        // This cast assumes every error from the data manager
                                        // arrives as a RetrofitException. The API name must match
                                        // a case in retryRequest.
                                        handleApiError((RetrofitException) throwable, bundle, "Create_Fee_Record_API");
                                    }
                                }));
    }

    /**
     * Builds the create body from the local record. All local students go into one studentId
     * array, and the discounted amount is sent as "amount".
     */
    private JsonObject buildCreateRequest() {
        JsonObject body = new JsonObject();
        body.addProperty("structureId", feeRecord.getStructureId());
        JsonArray jsonArray = new JsonArray();
        for (StudentBaseModel student : feeRecord.getLocalStudents()) {
            jsonArray.add(student.getStudentId());
        }
        body.add("studentId", jsonArray);
        body.addProperty("name", feeRecord.getName());
        body.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());
        // A gstType of -1 means none is set, so gstinType is left out of the body.
        if (feeRecord.getGstType() != -1) {
            body.addProperty("gstinType", feeRecord.getGstType());
        }

        body.addProperty("discount", feeRecord.getDiscount());
        body.addProperty("amount", feeRecord.getDiscountedAmount());
        body.addProperty("dateOfJoining", feeRecord.getDateOfJoining());
        JsonArray instalments = new JsonArray();
        for (FeeRecordInstalment instalment : feeRecord.getInstalments()) {
            JsonObject instalmentJson = new JsonObject();
            instalmentJson.addProperty("instalmentAmount", instalment.getDiscountedAmount());
            // Null or empty remarks are left out rather than sent blank.
            if (!TextUtils.isEmpty(instalment.getRemarks()))
                instalmentJson.addProperty("remarks", instalment.getRemarks());
            instalmentJson.addProperty("dueDate", instalment.getDueDate());
            instalmentJson.addProperty("isActive", instalment.getIsActive());
            instalments.add(instalmentJson);
        }
        body.add("instalments", instalments);
        return body;
    }

    /**
     * Replaces the held record with the server copy on success. On failure, the view shows a fetch
     * error on top of the usual API error handling.
     */
    @Override
    public void fetchFeeRecord(final int caretakerId) {
        ((PaymentsInstallmentsView) getMvpView()).showLoading();
        getCompositeDisposable().add(
                getDataManager().getFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), caretakerId == -1 ? null : caretakerId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseRecord -> {
                                    if (isAttached()) {
                                        // Later getters and requests read this replaced record,
                                        // not the earlier local one.
                                        setFeeRecord(baseRecord.getFeeRecord());
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        ((PaymentsInstallmentsView) getMvpView()).showFetchedRecord();
                                    }
                                }
                                , throwable -> {
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        ((PaymentsInstallmentsView) getMvpView()).showFetchError();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
                                        handleApiError((RetrofitException) throwable, bundle, "Get_Fee_Record_API");
                                    }
                                }));
    }

    /**
     * Deletes the record by id and then tells the view to close and refresh the list.
     */
    @Override
    public void deleteFeeRecord(final int caretakerId) {
        ((PaymentsInstallmentsView) getMvpView()).showLoading();
        getCompositeDisposable().add(
                getDataManager().deleteFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), caretakerId == -1 ? null : caretakerId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseRecord -> {
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).showMessage("Record deleted successfully !!");
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        ((PaymentsInstallmentsView) getMvpView()).onRecordDeleted();
                                        ((PaymentsInstallmentsView) getMvpView()).refreshRecordList();
                                    }
                                }
                                , throwable -> {
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
                                        handleApiError((RetrofitException) throwable, bundle, "Delete_Fee_Record_API");
                                    }
                                }));
    }

    /**
     * Sends only the editable fields together with the full instalment list, then refreshes the
     * list without closing the screen.
     */
    @Override
    public void updateFeeRecord(final int caretakerId) {
        ((PaymentsInstallmentsView) getMvpView()).showLoading();

        getCompositeDisposable().add(
                getDataManager().updateFeeRecord(getDataManager().getAccessToken(), buildUpdateRequest(), caretakerId == -1 ? null : caretakerId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(feeRecord -> {
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).showMessage("Record updated successfully !!");
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        ((PaymentsInstallmentsView) getMvpView()).refreshRecordList();
                                    }
                                }
                                , throwable -> {
                                    if (isAttached()) {
                                        ((PaymentsInstallmentsView) getMvpView()).hideLoading();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
                                        handleApiError((RetrofitException) throwable, bundle, "Update_Fee_Record_API");
                                    }
                                }));
    }

    /**
     * Instalments with id 0 are sent without id or isPaid, so they differ from existing ones only
     * by those missing fields.
     */
    private JsonObject buildUpdateRequest() {
        JsonObject body = new JsonObject();
        body.addProperty("id", feeRecord.getId());
        body.addProperty("discount", feeRecord.getDiscount());
        body.addProperty("amount", feeRecord.getDiscountedAmount());
        body.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());

        JsonArray instalments = new JsonArray();
        for (FeeRecordInstalment instalment : feeRecord.getInstalments()) {
            JsonObject instalmentJson = new JsonObject();
            // Only instalments already stored on the server carry an id and paid state
            if (instalment.getId() != 0) {
                instalmentJson.addProperty("id", instalment.getId());
                instalmentJson.addProperty("isPaid", instalment.getIsPaid());
            }
            instalmentJson.addProperty("instalmentAmount", instalment.getDiscountedAmount());
            if (!TextUtils.isEmpty(instalment.getRemarks()))
                instalmentJson.addProperty("remarks", instalment.getRemarks());
            instalmentJson.addProperty("dueDate", instalment.getDueDate());
            instalmentJson.addProperty("isActive", instalment.getIsActive());
            instalments.add(instalmentJson);
        }
        body.add("instalments", instalments);
        return body;
    }

    /**
     * Repeats a failed call. Keys must match the names passed to handleApiError, and unknown names
     * are ignored.
     */
    @Override
    public void retryRequest(Bundle bundle, String whichApi) {
        switch (whichApi) {
            case "Create_Fee_Record_API":
                createFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Get_Fee_Record_API":
                fetchFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Update_Fee_Record_API":
                updateFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Delete_Fee_Record_API":
                deleteFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }

    @Override
    public float getTaxAmount() {
        return getTaxPercent();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The screen waits for the tax percent: fetch it when none is stored yet.
        if (getTaxPercent() == -1) {
            FeeTax.load(this, () -> getMvpView().onTaxAmountAvailable());
        }
    }
}
