/*
 * Provides HomeworkCreateUpdatePresenter through Dagger's Factory interface. The constructor
 * stores a PresenterModule and a provider of the concrete HomeworkCreateUpdatePresenterImpl; each
 * get() asks that provider for a presenter, passes it to provideHomeworkCreateUpdatePresenter and
 * returns the result only if it is non-null. create is a static shortcut to the constructor.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete HomeworkCreateUpdatePresenterImpl as the HomeworkCreateUpdatePresenter interface through
 * PresenterModule.provideHomeworkCreateUpdatePresenter.
 */
public final class ActivityModule_ProvideHomeworkCreateUpdatePresenterFactory implements Factory<HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView>> {
    private final PresenterModule module;

    private final Provider<HomeworkCreateUpdatePresenterImpl<HomeworkCreateUpdateView>> presenterProvider;

    public ActivityModule_ProvideHomeworkCreateUpdatePresenterFactory(
            PresenterModule module,
            Provider<HomeworkCreateUpdatePresenterImpl<HomeworkCreateUpdateView>> presenterProvider) {
        // Only checked with assertions on; without them, null arguments are stored and fail later
        // in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView> get() {
        // No instance is cached, so every call repeats the provider and module calls; a null
        // result throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideHomeworkCreateUpdatePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView>> create(
            PresenterModule module,
            Provider<HomeworkCreateUpdatePresenterImpl<HomeworkCreateUpdateView>> presenterProvider) {
        return new ActivityModule_ProvideHomeworkCreateUpdatePresenterFactory(module, presenterProvider);
    }
}
