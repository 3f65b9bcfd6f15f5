package co.valmera.app.ui.tutor.studentDetails.addparent;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the package-private presenter field of
 * AddParentFromContactsActivity.
 */
public final class AddParentFromContactsActivity_MembersInjector implements MembersInjector<AddParentFromContactsActivity> {
    private final Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider;

    public AddParentFromContactsActivity_MembersInjector(Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider){
        // The assert only runs when assertions are enabled. Otherwise a null provider only fails
        // later, at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddParentFromContactsActivity> create(
            Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider) {
        return new AddParentFromContactsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddParentFromContactsActivity instance) {
        injectActivity(instance);
    }

    /**
     * Each call takes a value from the provider. Whether that is a new presenter depends on the
     * provider's scope.
     */
    public void injectActivity(AddParentFromContactsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter= presenterProvider.get();
        }
    }
}
