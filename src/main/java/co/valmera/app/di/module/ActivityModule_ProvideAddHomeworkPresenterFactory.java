/*
 * Exposes an AddHomeworkPresenterImpl as the AddHomeworkPresenter interface. get() asks the
 * provider for an implementation, hands it to PresenterModule.provideAddHomeworkPresenter, and
 * returns the result only if it is not null. The factory holds just its module and provider, and
 * it keeps no presenter between calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete AddHomeworkPresenterImpl as the AddHomeworkPresenter interface through
 * PresenterModule.provideAddHomeworkPresenter.
 */
public final class ActivityModule_ProvideAddHomeworkPresenterFactory implements Factory<AddHomeworkPresenter<AddHomeworkView>> {
    private final PresenterModule module;

    private final Provider<AddHomeworkPresenterImpl<AddHomeworkView>> presenterProvider;

    public ActivityModule_ProvideAddHomeworkPresenterFactory(
            PresenterModule module,
            Provider<AddHomeworkPresenterImpl<AddHomeworkView>> presenterProvider) {
        // These run only with assertions enabled; without them a null module or provider is
        // accepted here and fails when get() first uses it.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AddHomeworkPresenter<AddHomeworkView> get() {
        // Each call asks the provider again, and a null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideAddHomeworkPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddHomeworkPresenter<AddHomeworkView>> create(
            PresenterModule module,
            Provider<AddHomeworkPresenterImpl<AddHomeworkView>> presenterProvider) {
        // A new factory is built on every call, and separate instances share no state.
        return new ActivityModule_ProvideAddHomeworkPresenterFactory(module, presenterProvider);
    }
}
