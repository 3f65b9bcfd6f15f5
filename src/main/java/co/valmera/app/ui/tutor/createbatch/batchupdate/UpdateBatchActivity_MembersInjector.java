/*
 * Fills the presenter field of UpdateBatchActivity for Dagger. A null activity gets a
 * NullPointerException; otherwise the field gets whatever the provider returns, so whether
 * activities share a presenter depends on the provider's scope.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a UpdateBatchActivity from the provider. Each call asks the provider again.
 */
public final class UpdateBatchActivity_MembersInjector implements MembersInjector<UpdateBatchActivity> {
  private final Provider<UpdateBatchPresenter<UpdateBatchView>> presenterProvider;

  public UpdateBatchActivity_MembersInjector(Provider<UpdateBatchPresenter<UpdateBatchView>> presenterProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateBatchActivity> create(Provider<UpdateBatchPresenter<UpdateBatchView>> presenterProvider) {
    return new UpdateBatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateBatchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
