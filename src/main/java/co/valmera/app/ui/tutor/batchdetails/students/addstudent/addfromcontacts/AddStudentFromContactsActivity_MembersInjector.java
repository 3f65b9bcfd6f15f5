package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's package-private presenter field, which is why this class sits in the same
 * package.
 */
public final class AddStudentFromContactsActivity_MembersInjector implements MembersInjector<AddStudentFromContactsActivity> {
    private final Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider;

    public AddStudentFromContactsActivity_MembersInjector(Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddStudentFromContactsActivity> create(
            Provider<AddStudentContactsPresenter<AddStudentContactsView>> presenterProvider) {
        return new AddStudentFromContactsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddStudentFromContactsActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(AddStudentFromContactsActivity instance) {
        // Checked before the provider is asked, so a null target fails without creating a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
