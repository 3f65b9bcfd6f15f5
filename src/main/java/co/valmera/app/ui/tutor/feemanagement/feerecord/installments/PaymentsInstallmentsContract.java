package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for the instalments screen. It holds the fee record, its instalments, tax
 * settings and paid count for a view of type InstalmentView.
 */
public interface PaymentsInstallmentsContract<V extends InstalmentView> extends MvpPresenter<V> {

    void setInstalments(ArrayList<FeeRecordInstalment> instalments);
    ArrayList<FeeRecordInstalment> getInstalments();
    void setLoading(boolean loading);
    void setTaxType(int taxType);
    boolean isEditable();
    double getTotalAmount();
    void setSelectedPosition(int position);
    double getDiscount();
    void setPaidCount(int paidCount);
    double getTaxPercent();
    String getTaxLabel();
    FeeRecord getFeeRecord();
    void setPosition(int position);
    void setFeeRecord(FeeRecord feeRecord);
}
