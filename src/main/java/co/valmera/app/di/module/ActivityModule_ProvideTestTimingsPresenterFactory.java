/*
 * Exposes PresenterModule.provideTestTimingsPresenter to Dagger. Each get() takes a
 * TestTimingsPresenterImpl from presenterProvider, passes it through the module and returns it as
 * TestTimingsPresenter. The factory stores just the module and provider and caches nothing.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenter;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenterImpl;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete TestTimingsPresenterImpl as the TestTimingsPresenter interface through
 * PresenterModule.provideTestTimingsPresenter.
 */
public final class ActivityModule_ProvideTestTimingsPresenterFactory implements Factory<TestTimingsPresenter<TestTimingsView>> {
    private final PresenterModule module;

    private final Provider<TestTimingsPresenterImpl<TestTimingsView>> presenterProvider;

    public ActivityModule_ProvideTestTimingsPresenterFactory(
            PresenterModule module,
            Provider<TestTimingsPresenterImpl<TestTimingsView>> presenterProvider) {
        // Runs only with assertions enabled; otherwise a null is kept and fails on the first
        // get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TestTimingsPresenter<TestTimingsView> get() {
        // A null from the provider passes through the module unchanged and is rejected here with a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideTestTimingsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor.
     */
    public static Factory<TestTimingsPresenter<TestTimingsView>> create(
            PresenterModule module,
            Provider<TestTimingsPresenterImpl<TestTimingsView>> presenterProvider) {
        return new ActivityModule_ProvideTestTimingsPresenterFactory(module, presenterProvider);
    }
}
