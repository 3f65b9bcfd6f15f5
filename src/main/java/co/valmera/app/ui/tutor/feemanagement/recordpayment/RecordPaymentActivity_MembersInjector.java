package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing RecordPaymentActivity. The provider is queried once per
 * injection.
 */
public final class RecordPaymentActivity_MembersInjector
    implements MembersInjector<RecordPaymentActivity> {
  private final Provider<RecordPaymentPresenter<RecordPaymentView>> presenterProvider;

  public RecordPaymentActivity_MembersInjector(
      Provider<RecordPaymentPresenter<RecordPaymentView>> presenterProvider) {
    // Active only with -ea. Without it, a null provider fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordPaymentActivity> create(
      Provider<RecordPaymentPresenter<RecordPaymentView>> presenterProvider) {
    return new RecordPaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordPaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected above, so this assignment always has a target.
    instance.presenter = presenterProvider.get();
  }
}
