package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenterImpl;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds StudentDetailsPresenter to whatever PresenterModule.provideStudentDetailsPresenter returns for the concrete
 * StudentDetailsPresenterImpl.
 */
public final class ActivityModule_ProvideStudentDetailsPresenterFactory implements Factory<StudentDetailsPresenter<StudentDetailsView>> {
    private final PresenterModule module;

    private final Provider<StudentDetailsPresenterImpl<StudentDetailsView>> presenterProvider;

    public ActivityModule_ProvideStudentDetailsPresenterFactory(
            PresenterModule module, Provider<StudentDetailsPresenterImpl<StudentDetailsView>> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentDetailsPresenter<StudentDetailsView> get() {
        return Preconditions.checkNotNull(
                module.provideStudentDetailsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentDetailsPresenter<StudentDetailsView>> create(
            PresenterModule module, Provider<StudentDetailsPresenterImpl<StudentDetailsView>> presenterProvider) {
        return new ActivityModule_ProvideStudentDetailsPresenterFactory(module, presenterProvider);
    }
}
