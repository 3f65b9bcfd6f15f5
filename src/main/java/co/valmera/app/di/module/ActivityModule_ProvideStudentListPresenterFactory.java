package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete StudentListPresenterImpl as StudentListPresenter through
 * PresenterModule.provideStudentListPresenter.
 */
public final class ActivityModule_ProvideStudentListPresenterFactory implements Factory<StudentListPresenter<StudentListView>> {
    private final PresenterModule module;

    private final Provider<StudentListPresenterImpl<StudentListView>> presenterProvider;

    public ActivityModule_ProvideStudentListPresenterFactory(
            PresenterModule module, Provider<StudentListPresenterImpl<StudentListView>> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentListPresenter<StudentListView> get() {
        return Preconditions.checkNotNull(
                module.provideStudentListPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentListPresenter<StudentListView>> create(
            PresenterModule module, Provider<StudentListPresenterImpl<StudentListView>> presenterProvider) {
        return new ActivityModule_ProvideStudentListPresenterFactory(module, presenterProvider);
    }
}
