/*
 * Operations PayFeeActivity needs from its presenter: user contact details for checkout, student
 * id, the handling-fee percentage, and payment registration.
 */
package co.valmera.app.ui.student.payfee;

import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface PayFeeMvpPresenter<V extends PayFeeView> extends MvpPresenter<V> {
    String getEmail();

    float getFeeMultiplier();

    String getPhone();

    Integer getStudentId();

    void registerPayment(long paise, long handlingFee, Integer studentId, String paymentId, ArrayList<Integer> transactionIds);

    void setFeeMultiplier(float f);
}
