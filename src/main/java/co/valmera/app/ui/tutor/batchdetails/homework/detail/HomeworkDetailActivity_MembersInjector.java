package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider. Each call asks the provider again, so
 * whether the presenter is shared depends on the provider's scope.
 */
public final class HomeworkDetailActivity_MembersInjector implements MembersInjector<HomeworkDetailActivity> {
  private final Provider<HomeworkDetailMvpPresenter<HomeworkDetailView>> presenterProvider;

  public HomeworkDetailActivity_MembersInjector(
      Provider<HomeworkDetailMvpPresenter<HomeworkDetailView>> presenterProvider) {
    // Java asserts run only when assertions are enabled. Without them, a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeworkDetailActivity> create(
      Provider<HomeworkDetailMvpPresenter<HomeworkDetailView>> presenterProvider) {
    return new HomeworkDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeworkDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
