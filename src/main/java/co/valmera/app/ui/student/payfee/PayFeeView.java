package co.valmera.app.ui.student.payfee;

import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the presenter uses to report the payment-registration outcome.
 */
public interface PayFeeView extends MvpView {
    void onFeePaid();

    void onFeeRefreshNeeded();
}
