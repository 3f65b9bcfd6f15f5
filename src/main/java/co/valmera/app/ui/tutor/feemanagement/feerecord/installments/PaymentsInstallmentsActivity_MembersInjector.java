/*
 * Gives a PaymentsInstallmentsActivity its presenter: the provider is stored once through create
 * or the constructor, and each injectMembers call fetches a presenter from it and assigns it to
 * the activity's field.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsInstallmentsActivity_MembersInjector
    implements MembersInjector<PaymentsInstallmentsActivity> {
  private final Provider<PaymentsInstallmentsPresenter<PaymentsInstallmentsView>> presenterProvider;

  public PaymentsInstallmentsActivity_MembersInjector(
      Provider<PaymentsInstallmentsPresenter<PaymentsInstallmentsView>> presenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is found
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentsInstallmentsActivity> create(
      Provider<PaymentsInstallmentsPresenter<PaymentsInstallmentsView>> presenterProvider) {
    return new PaymentsInstallmentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentsInstallmentsActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }
}
