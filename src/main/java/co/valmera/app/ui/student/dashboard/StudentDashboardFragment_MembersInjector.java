/*
 * Fills a StudentDashboardFragment's presenter field from a Dagger Provider. create wraps the
 * provider, and each injectMembers call asks the provider for a presenter and stores it on the
 * fragment it is given.
 */
package co.valmera.app.ui.student.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDashboardFragment_MembersInjector implements MembersInjector<StudentDashboardFragment> {
    private final Provider<StudentDashboardPresenter<StudentDashboardView>> presenterProvider;

    public StudentDashboardFragment_MembersInjector(Provider<StudentDashboardPresenter<StudentDashboardView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StudentDashboardFragment> create(Provider<StudentDashboardPresenter<StudentDashboardView>> presenterProvider) {
        return new StudentDashboardFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StudentDashboardFragment instance) {
        // A null fragment fails at once with a NullPointerException and never reaches the field
        // assignment.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs again on every injection, so the provider's scope decides whether
            // fragments share a presenter.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
