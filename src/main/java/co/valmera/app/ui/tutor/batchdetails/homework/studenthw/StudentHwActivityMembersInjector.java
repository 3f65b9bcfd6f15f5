package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider. Each call asks the provider again, so
 * sharing depends on its scope.
 */
public final class StudentHwActivityMembersInjector implements MembersInjector<StudentHwActivity> {
  private final Provider<StudentHwMvpPresenter<StudentHwMvpView>> presenterProvider;

  public StudentHwActivityMembersInjector(
      Provider<StudentHwMvpPresenter<StudentHwMvpView>> presenterProvider) {
    // Java asserts run only when enabled. Without them, a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentHwActivity> create(
      Provider<StudentHwMvpPresenter<StudentHwMvpView>> presenterProvider) {
    return new StudentHwActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentHwActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
