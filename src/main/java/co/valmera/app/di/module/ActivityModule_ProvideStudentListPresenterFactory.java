/*
 * Supplies StudentListMvpPresenter: a concrete StudentListPresenter comes from the provider on
 * each get(), the module's provideStudentListPresenter returns it under the MVP interface type,
 * and a null result is rejected.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListMvpPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete StudentListPresenter as StudentListMvpPresenter through
 * PresenterModule.provideStudentListPresenter.
 */
public final class ActivityModule_ProvideStudentListPresenterFactory implements Factory<StudentListMvpPresenter<StudentListView>> {
    private final PresenterModule module;

    /**
     * Typed to the concrete presenter, unlike the interface type that get() returns; the module
     * method connects the two.
     */
    private final Provider<StudentListPresenter<StudentListView>> presenterProvider;

    public ActivityModule_ProvideStudentListPresenterFactory(
            PresenterModule module, Provider<StudentListPresenter<StudentListView>> presenterProvider) {
        // Skipped when assertions are disabled, leaving null inputs to fail later in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentListMvpPresenter<StudentListView> get() {
        // Provider first, module second, null check last, on every call.
        return Preconditions.checkNotNull(
                module.provideStudentListPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<StudentListMvpPresenter<StudentListView>> create(
            PresenterModule module, Provider<StudentListPresenter<StudentListView>> presenterProvider) {
        return new ActivityModule_ProvideStudentListPresenterFactory(module, presenterProvider);
    }
}
