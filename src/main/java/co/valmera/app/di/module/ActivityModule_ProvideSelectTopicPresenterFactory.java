/*
 * Produces SelectTopicPresenter instances for injection; create and the constructor only store the
 * module and provider, and all work happens in get(), which chains provider.get() into the
 * module's provide method and null-checks the result.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete SelectTopicPresenterImpl as the SelectTopicPresenter interface through
 * PresenterModule.provideSelectTopicPresenter.
 */
public final class ActivityModule_ProvideSelectTopicPresenterFactory implements Factory<SelectTopicPresenter<SelectTopicView>> {
    private final PresenterModule module;

    /**
     * Source of the concrete implementation; each get() call asks it for one instance.
     */
    private final Provider<SelectTopicPresenterImpl<SelectTopicView>> presenterProvider;

    public ActivityModule_ProvideSelectTopicPresenterFactory(
            PresenterModule module,
            Provider<SelectTopicPresenterImpl<SelectTopicView>> presenterProvider) {
        // Without enabled assertions these checks are skipped and a null here fails later inside
        // get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SelectTopicPresenter<SelectTopicView> get() {
        // Null from provideSelectTopicPresenter becomes a NullPointerException, so callers of
        // get() never receive null.
        return Preconditions.checkNotNull(
                module.provideSelectTopicPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectTopicPresenter<SelectTopicView>> create(
            PresenterModule module,
            Provider<SelectTopicPresenterImpl<SelectTopicView>> presenterProvider) {
        return new ActivityModule_ProvideSelectTopicPresenterFactory(module, presenterProvider);
    }
}
