package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider. Each call asks the provider again, so
 * whether the presenter is shared depends on the provider's scope.
 */
public final class HomeworkDetailActivityMembersInjector implements MembersInjector<HomeworkDetailActivity> {
  private final Provider<HomeworkDetailMvpPresenter<HomeworkDetailMvpView>> presenterProvider;

  public HomeworkDetailActivityMembersInjector(
      Provider<HomeworkDetailMvpPresenter<HomeworkDetailMvpView>> presenterProvider) {
    // Java asserts run only when assertions are enabled. Without them, a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeworkDetailActivity> create(
      Provider<HomeworkDetailMvpPresenter<HomeworkDetailMvpView>> presenterProvider) {
    return new HomeworkDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeworkDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
