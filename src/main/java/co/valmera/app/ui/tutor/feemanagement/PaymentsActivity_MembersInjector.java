package co.valmera.app.ui.tutor.feemanagement;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PaymentsActivity.presenter from the provider on each injection.
 */
public final class PaymentsActivity_MembersInjector implements MembersInjector<PaymentsActivity> {
  private final Provider<PaymentsPresenter<PaymentsView>> presenterProvider;

  public PaymentsActivity_MembersInjector(Provider<PaymentsPresenter<PaymentsView>> presenterProvider) {
    // assert runs only with assertions enabled. Otherwise a null provider fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentsActivity> create(
      Provider<PaymentsPresenter<PaymentsView>> presenterProvider) {
    return new PaymentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentsActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
