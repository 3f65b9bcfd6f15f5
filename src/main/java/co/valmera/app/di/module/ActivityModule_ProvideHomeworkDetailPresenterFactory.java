package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete HomeworkDetailPresenterImpl as the HomeworkDetailPresenter interface through
 * PresenterModule.provideHomeworkDetailPresenter.
 */
public final class ActivityModule_ProvideHomeworkDetailPresenterFactory implements Factory<HomeworkDetailPresenter<HomeworkDetailView>> {
    private final PresenterModule module;

    private final Provider<HomeworkDetailPresenterImpl<HomeworkDetailView>> presenterProvider;

    public ActivityModule_ProvideHomeworkDetailPresenterFactory(
            PresenterModule module,
            Provider<HomeworkDetailPresenterImpl<HomeworkDetailView>> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HomeworkDetailPresenter<HomeworkDetailView> get() {
        return Preconditions.checkNotNull(
                module.provideHomeworkDetailPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeworkDetailPresenter<HomeworkDetailView>> create(
            PresenterModule module,
            Provider<HomeworkDetailPresenterImpl<HomeworkDetailView>> presenterProvider) {
        return new ActivityModule_ProvideHomeworkDetailPresenterFactory(module, presenterProvider);
    }
}
