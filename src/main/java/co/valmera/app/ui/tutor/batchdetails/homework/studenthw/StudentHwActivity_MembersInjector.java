package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider. Each call asks the provider again, so
 * sharing depends on its scope.
 */
public final class StudentHwActivity_MembersInjector implements MembersInjector<StudentHwActivity> {
  private final Provider<StudentHwPresenter<StudentHwView>> presenterProvider;

  public StudentHwActivity_MembersInjector(
      Provider<StudentHwPresenter<StudentHwView>> presenterProvider) {
    // Java asserts run only when enabled. Without them, a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentHwActivity> create(
      Provider<StudentHwPresenter<StudentHwView>> presenterProvider) {
    return new StudentHwActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentHwActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
