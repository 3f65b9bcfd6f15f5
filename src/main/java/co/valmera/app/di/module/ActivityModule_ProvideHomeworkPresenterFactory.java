/*
 * Adapts a provider of the concrete homework presenter into a Factory of the interface type. Each
 * get() takes a value from the provider, hands it to the PresenterModule method and returns that
 * method's result after a null check, while create only wraps the constructor.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete HomeworkPresenterImpl as the HomeworkPresenter interface through
 * PresenterModule.provideHomeworkPresenter.
 */
public final class ActivityModule_ProvideHomeworkPresenterFactory implements Factory<HomeworkPresenter<HomeworkView>> {
    private final PresenterModule module;

    private final Provider<HomeworkPresenterImpl<HomeworkView>> presenterProvider;

    public ActivityModule_ProvideHomeworkPresenterFactory(
            PresenterModule module,
            Provider<HomeworkPresenterImpl<HomeworkView>> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and first fails as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HomeworkPresenter<HomeworkView> get() {
        // A null from the module method is not passed on: checkNotNull throws NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(
                module.provideHomeworkPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeworkPresenter<HomeworkView>> create(
            PresenterModule module,
            Provider<HomeworkPresenterImpl<HomeworkView>> presenterProvider) {
        return new ActivityModule_ProvideHomeworkPresenterFactory(module, presenterProvider);
    }
}
