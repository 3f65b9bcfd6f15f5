/*
 * Sets the presenter field on a CreateBatchActivity from a provider. injectMembers rejects a null
 * instance with NullPointerException. It calls the provider on each injection and stores whatever
 * the provider returns then.
 */
package co.valmera.app.ui.tutor.createbatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchActivity_MembersInjector implements MembersInjector<CreateBatchActivity> {
  private final Provider<CreateBatchMvpPresenter<CreateBatchMvpView>> presenterProvider;

  public CreateBatchActivity_MembersInjector(
      Provider<CreateBatchMvpPresenter<CreateBatchMvpView>> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateBatchActivity> create(
      Provider<CreateBatchMvpPresenter<CreateBatchMvpView>> presenterProvider) {
    return new CreateBatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateBatchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
