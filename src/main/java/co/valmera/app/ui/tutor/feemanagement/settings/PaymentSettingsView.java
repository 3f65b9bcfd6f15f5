package co.valmera.app.ui.tutor.feemanagement.settings;

import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.MvpView;

/**
 * The settings hub as PaymentSettingsPresenterImpl reports to it; the presenter itself is bound
 * with the plain MvpView type.
 */
public interface PaymentSettingsView extends MvpView {

    void onFeeSettingsLoaded(FeeSettingsModel model);

    void onFeeSettingsError();
}
