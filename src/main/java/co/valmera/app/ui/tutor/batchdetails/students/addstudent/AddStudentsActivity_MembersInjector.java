/*
 * Sets the presenter field of an AddStudentsActivity from a Dagger Provider, taking a value from
 * the provider on each injectMembers call.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentsActivity_MembersInjector
    implements MembersInjector<AddStudentsActivity> {
  private final Provider<StudentsMvpPresenter<StudentsMvpView>> presenterProvider;

  public AddStudentsActivity_MembersInjector(
      Provider<StudentsMvpPresenter<StudentsMvpView>> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddStudentsActivity> create(
      Provider<StudentsMvpPresenter<StudentsMvpView>> presenterProvider) {
    return new AddStudentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddStudentsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected before this line. The provider's get() decides whether the
    // presenter instance is shared.
    instance.presenter = presenterProvider.get();
  }
}
