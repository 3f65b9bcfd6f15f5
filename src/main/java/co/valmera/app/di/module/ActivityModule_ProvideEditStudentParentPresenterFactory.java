package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete EditStudentParentPresenterImpl as the EditStudentParentPresenter interface
 * through PresenterModule.provideEditStudentParentPresenter.
 */
public final class ActivityModule_ProvideEditStudentParentPresenterFactory implements Factory<EditStudentParentPresenter<EditStudentParentView>> {
    private final PresenterModule module;

    private final Provider<EditStudentParentPresenterImpl<EditStudentParentView>> presenterProvider;

    public ActivityModule_ProvideEditStudentParentPresenterFactory(
            PresenterModule module,
            Provider<EditStudentParentPresenterImpl<EditStudentParentView>> presenterProvider) {
        // Active only when assertions are enabled. Without them, null arguments fail at the first
        // get() instead.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * No instance is kept: each call pulls a presenter from presenterProvider and passes it to the
     * module. A null result throws NullPointerException.
     */
    @Override
    public EditStudentParentPresenter<EditStudentParentView> get() {
        return Preconditions.checkNotNull(
                module.provideEditStudentParentPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditStudentParentPresenter<EditStudentParentView>> create(
            PresenterModule module,
            Provider<EditStudentParentPresenterImpl<EditStudentParentView>> presenterProvider) {
        return new ActivityModule_ProvideEditStudentParentPresenterFactory(module, presenterProvider);
    }
}
