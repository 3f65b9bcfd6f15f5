/*
 * Fills the activity's presenter field from a Dagger provider when the activity component injects
 * it. create only wraps the provider, and injectMembers rejects a null activity and then asks the
 * provider for a presenter on each call, so whether activities share one presenter depends on how
 * the provider is scoped.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactManuallyActivity_MembersInjector implements MembersInjector<AddContactManuallyActivity> {
  private final Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider;

  public AddContactManuallyActivity_MembersInjector(Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddContactManuallyActivity> create(Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider) {
      return new AddContactManuallyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddContactManuallyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which is why presenter in the activity has package access
    // instead of being private.
    instance.presenter = presenterProvider.get();
  }
}
