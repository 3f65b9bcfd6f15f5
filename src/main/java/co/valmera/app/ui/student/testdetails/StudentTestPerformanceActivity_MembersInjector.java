package co.valmera.app.ui.student.testdetails;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field, taking a fresh value from the provider on each injection.
 */
public final class StudentTestPerformanceActivity_MembersInjector implements MembersInjector<StudentTestPerformanceActivity> {

    private final Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider;

    public StudentTestPerformanceActivity_MembersInjector(Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider fails later,
        // in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StudentTestPerformanceActivity> create(Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider) {
        return new StudentTestPerformanceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StudentTestPerformanceActivity instance) {
        // A null instance fails with an explicit message instead of a bare dereference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
