/*
 * Serves StudentHwPresenter for injection by delegating entirely: get() fetches a
 * StudentHwPresenterImpl from the provider, lets provideStudentHwPresenter return it as the
 * interface, and throws if the result is null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete StudentHwPresenterImpl as the StudentHwPresenter interface through
 * PresenterModule.provideStudentHwPresenter.
 */
public final class ActivityModule_ProvideStudentHwPresenterFactory implements Factory<StudentHwPresenter<StudentHwView>> {
    private final PresenterModule module;

    /**
     * Queried once per get() call; any exception it throws escapes get() unchanged.
     */
    private final Provider<StudentHwPresenterImpl<StudentHwView>> presenterProvider;

    public ActivityModule_ProvideStudentHwPresenterFactory(
            PresenterModule module,
            Provider<StudentHwPresenterImpl<StudentHwView>> presenterProvider) {
        // Null arguments are caught here only when assertions are enabled; otherwise they fail in
        // get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentHwPresenter<StudentHwView> get() {
        // checkNotNull passes a non-null value straight through and throws NullPointerException
        // with the message below for null.
        return Preconditions.checkNotNull(
                module.provideStudentHwPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentHwPresenter<StudentHwView>> create(
            PresenterModule module,
            Provider<StudentHwPresenterImpl<StudentHwView>> presenterProvider) {
        return new ActivityModule_ProvideStudentHwPresenterFactory(module, presenterProvider);
    }
}
