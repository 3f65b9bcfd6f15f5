/*
 * Dagger member injector that sets StudentAttendanceFragment's presenter field from a Provider.
 * The Provider is handed in through the constructor or create(), and injectMembers assigns a value
 * from it to a given fragment.
 */
package co.valmera.app.ui.student.attendance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAttendanceFragment_MembersInjector
    implements MembersInjector<StudentAttendanceFragment> {
  private final Provider<StudentAttendancePresenter<StudentAttendanceView>> presenterProvider;

  public StudentAttendanceFragment_MembersInjector(
      Provider<StudentAttendancePresenter<StudentAttendanceView>> presenterProvider) {
    // This assertion only runs when JVM assertions are enabled, so a null provider is otherwise
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentAttendanceFragment> create(
      Provider<StudentAttendancePresenter<StudentAttendanceView>> presenterProvider) {
    return new StudentAttendanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentAttendanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call assigns whatever the provider returns now; whether that is a new or shared
    // presenter depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
