package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete EditHomeworkPresenterImpl as the EditHomeworkPresenter interface through
 * PresenterModule.provideUpdateHomeworkPresenter.
 */
public final class ActivityModule_ProvideEditHomeworkPresenterFactory implements Factory<EditHomeworkPresenter<EditHomeworkView>> {
    private final PresenterModule module;

    private final Provider<EditHomeworkPresenterImpl<EditHomeworkView>> presenterProvider;

    public ActivityModule_ProvideEditHomeworkPresenterFactory(
            PresenterModule module,
            Provider<EditHomeworkPresenterImpl<EditHomeworkView>> presenterProvider) {
        // With assertions disabled, a null module or provider is stored and only fails once get()
        // runs.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * No caching; each call requests a presenter from presenterProvider. If the module returns
     * null, NullPointerException is thrown with the message below.
     */
    @Override
    public EditHomeworkPresenter<EditHomeworkView> get() {
        return Preconditions.checkNotNull(
                module.provideUpdateHomeworkPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditHomeworkPresenter<EditHomeworkView>> create(
            PresenterModule module,
            Provider<EditHomeworkPresenterImpl<EditHomeworkView>> presenterProvider) {
        return new ActivityModule_ProvideEditHomeworkPresenterFactory(module, presenterProvider);
    }
}
