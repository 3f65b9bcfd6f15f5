/*
 * Sets FeeRecordActivity's presenter field from a Provider each time injectMembers runs. create
 * builds the injector from that provider, and a null activity is refused with
 * NullPointerException.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeRecordActivity_MembersInjector implements MembersInjector<FeeRecordActivity> {
  private final Provider<FeeRecordPresenter<FeeRecordView>> presenterProvider;

  public FeeRecordActivity_MembersInjector(Provider<FeeRecordPresenter<FeeRecordView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeeRecordActivity> create(Provider<FeeRecordPresenter<FeeRecordView>> presenterProvider) {
    return new FeeRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeeRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether activities share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
