package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for the instalments screen. It holds the fee record, its instalments and
 * whether the record is new, for a view of type PaymentsInstallmentsView.
 */
public interface PaymentsInstallmentsPresenter<V extends PaymentsInstallmentsView> extends MvpPresenter<V> {

    void setInstalments(ArrayList<FeeRecordInstalment> instalments);
    ArrayList<FeeRecordInstalment> getInstalments();
    boolean isNewRecord();
    void setIsNewRecord(boolean newRecord);
    double getTotalAmount();
    double getInstalmentsAmount();
    double getAmountPaid();
    String getStudentName();
    float getTaxAmount();
    FeeRecord getFeeRecord();
    void setFeeRecord(FeeRecord feeRecord);
    void createFeeRecord(int caretakerId);
    void fetchFeeRecord(int caretakerId);
    void updateFeeRecord(int caretakerId);
    void deleteFeeRecord(int caretakerId);
    int getStoredTutorId();
}
