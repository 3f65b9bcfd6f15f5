/*
 * Resolves the StudentDetailsMvpPresenter binding: get() asks the provider for a concrete
 * StudentDetailsPresenter, passes it to the module's provideStudentDetailsPresenter, and returns
 * the interface-typed result once it is confirmed non-null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsMvpPresenter;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds StudentDetailsMvpPresenter to whatever PresenterModule.provideStudentDetailsPresenter returns for the concrete
 * StudentDetailsPresenter.
 */
public final class ActivityModule_ProvideStudentDetailsPresenterFactory implements Factory<StudentDetailsMvpPresenter<StudentDetailsView>> {
    private final PresenterModule module;

    /**
     * Provider typed to the concrete presenter class; the module method exposes it as the MVP
     * interface that get() returns.
     */
    private final Provider<StudentDetailsPresenter<StudentDetailsView>> presenterProvider;

    public ActivityModule_ProvideStudentDetailsPresenterFactory(
            PresenterModule module, Provider<StudentDetailsPresenter<StudentDetailsView>> presenterProvider) {
        // These checks run only with assertions enabled; without them a null is stored and breaks
        // the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentDetailsMvpPresenter<StudentDetailsView> get() {
        // Null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideStudentDetailsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentDetailsMvpPresenter<StudentDetailsView>> create(
            PresenterModule module, Provider<StudentDetailsPresenter<StudentDetailsView>> presenterProvider) {
        return new ActivityModule_ProvideStudentDetailsPresenterFactory(module, presenterProvider);
    }
}
