/*
 * Fills BatchDetailsActivity's presenter field: create wraps a presenter provider, and
 * injectMembers assigns the provider's presenter to a given activity.
 */
package co.valmera.app.ui.tutor.batchdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchDetailsActivity_MembersInjector implements MembersInjector<BatchDetailsActivity> {
  private final Provider<BatchDetailsMvpPresenter<BatchDetailsMvpView>> presenterProvider;

  public BatchDetailsActivity_MembersInjector(
      Provider<BatchDetailsMvpPresenter<BatchDetailsMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchDetailsActivity> create(
      Provider<BatchDetailsMvpPresenter<BatchDetailsMvpView>> presenterProvider) {
    return new BatchDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected first; each injection then asks the provider again.
    instance.presenter = presenterProvider.get();
  }
}
