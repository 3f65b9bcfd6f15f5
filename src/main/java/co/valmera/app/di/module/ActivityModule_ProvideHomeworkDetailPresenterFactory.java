/*
 * Supplies HomeworkDetailMvpPresenter for Dagger by passing a HomeworkDetailPresenter from the
 * stored provider through PresenterModule.provideHomeworkDetailPresenter on every get(). The
 * module and provider are fixed once constructed, either directly or through create, and a null
 * result from the module is rejected rather than returned.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete HomeworkDetailPresenter as the HomeworkDetailMvpPresenter interface through
 * PresenterModule.provideHomeworkDetailPresenter.
 */
public final class ActivityModule_ProvideHomeworkDetailPresenterFactory implements Factory<HomeworkDetailMvpPresenter<HomeworkDetailView>> {
    private final PresenterModule module;

    private final Provider<HomeworkDetailPresenter<HomeworkDetailView>> presenterProvider;

    public ActivityModule_ProvideHomeworkDetailPresenterFactory(
            PresenterModule module,
            Provider<HomeworkDetailPresenter<HomeworkDetailView>> presenterProvider) {
        // Active only when assertions are enabled; otherwise a null module or provider fails at
        // the first get() instead.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HomeworkDetailMvpPresenter<HomeworkDetailView> get() {
        // Each call requests a presenter from presenterProvider again, with no caching, and a null
        // return throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHomeworkDetailPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeworkDetailMvpPresenter<HomeworkDetailView>> create(
            PresenterModule module,
            Provider<HomeworkDetailPresenter<HomeworkDetailView>> presenterProvider) {
        return new ActivityModule_ProvideHomeworkDetailPresenterFactory(module, presenterProvider);
    }
}
