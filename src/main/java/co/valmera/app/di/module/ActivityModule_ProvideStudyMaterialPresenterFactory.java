/*
 * Supplies StudyMaterialPresenter to Dagger. It fetches a StudyMaterialPresenterImpl from the
 * stored provider and passes it through PresenterModule.provideStudyMaterialPresenter. Nothing is
 * cached, so every get() repeats both calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenter;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenterImpl;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds StudyMaterialPresenter to the concrete StudyMaterialPresenterImpl through PresenterModule.provideStudyMaterialPresenter.
 */
public final class ActivityModule_ProvideStudyMaterialPresenterFactory implements Factory<StudyMaterialPresenter<StudyMaterialView>> {
    private final PresenterModule module;
    private final Provider<StudyMaterialPresenterImpl<StudyMaterialView>> provider;

    public ActivityModule_ProvideStudyMaterialPresenterFactory(PresenterModule module, Provider<StudyMaterialPresenterImpl<StudyMaterialView>> provider) {
        // These asserts run only when assertions are enabled. Otherwise a null is stored and shows
        // up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public StudyMaterialPresenter<StudyMaterialView> get() {
        // The provider is called first. Since provideStudyMaterialPresenter returns its argument,
        // the result is that same instance, and a null from either step is thrown here.
        return Preconditions.checkNotNull(module.provideStudyMaterialPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudyMaterialPresenter<StudyMaterialView>> create(PresenterModule module, Provider<StudyMaterialPresenterImpl<StudyMaterialView>> provider) {
        return new ActivityModule_ProvideStudyMaterialPresenterFactory(module, provider);
    }
}
