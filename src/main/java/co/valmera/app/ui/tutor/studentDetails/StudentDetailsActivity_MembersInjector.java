/*
 * Fills the presenter field of a StudentDetailsActivity from a Provider. create wraps the
 * constructor, and injectMembers rejects a null activity with a NullPointerException.
 */
package co.valmera.app.ui.tutor.studentDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDetailsActivity_MembersInjector implements MembersInjector<StudentDetailsActivity> {
    private final Provider<StudentDetailsMvpPresenter<StudentDetailsView>> presenterProvider;

    public StudentDetailsActivity_MembersInjector(Provider<StudentDetailsMvpPresenter<StudentDetailsView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StudentDetailsActivity> create(Provider<StudentDetailsMvpPresenter<StudentDetailsView>> presenterProvider) {
        return new StudentDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StudentDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether separate activities share one
            // presenter depends on how the provider is scoped.
            instance.presenter = presenterProvider.get();
        }
    }

}
