/*
 * Fills the presenter field of an existing PaymentSettingsActivity from a provider. create and the
 * constructor only store that provider. injectMembers rejects a null activity, then asks the
 * provider for one presenter and writes it into the field. The presenter is bound with the plain
 * MvpView type.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import co.valmera.app.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSettingsActivity_MembersInjector implements MembersInjector<PaymentSettingsActivity> {
  private final Provider<PaymentSettingsPresenter<MvpView>> presenterProvider;

  public PaymentSettingsActivity_MembersInjector(
      Provider<PaymentSettingsPresenter<MvpView>> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentSettingsActivity> create(
      Provider<PaymentSettingsPresenter<MvpView>> presenterProvider) {
    return new PaymentSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentSettingsActivity instance) {
    // The check runs before the provider is asked, so a null activity never takes a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again. Whether the same instance comes back depends on the
    // binding's scope.
    instance.presenter = presenterProvider.get();
  }
}
