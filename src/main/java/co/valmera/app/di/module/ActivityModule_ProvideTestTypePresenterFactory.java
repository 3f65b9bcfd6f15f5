/*
 * Gives Dagger the test type presenter. get() fetches a TestTypePresenterImpl from
 * presenterProvider, hands it to PresenterModule.provideTestTypePresenter and returns it typed as
 * TestTypePresenter. No instance is held between calls, so each get() reaches the provider again.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete TestTypePresenterImpl as the TestTypePresenter interface through
 * PresenterModule.provideTestTypePresenter.
 */
public final class ActivityModule_ProvideTestTypePresenterFactory implements Factory<TestTypePresenter<TestTypeView>> {
    private final PresenterModule module;

    private final Provider<TestTypePresenterImpl<TestTypeView>> presenterProvider;

    public ActivityModule_ProvideTestTypePresenterFactory(
            PresenterModule module,
            Provider<TestTypePresenterImpl<TestTypeView>> presenterProvider) {
        // Checked only when assertions are on.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TestTypePresenter<TestTypeView> get() {
        // The module returns its argument, so this yields exactly what the provider produced, or
        // throws NullPointerException if that was null.
        return Preconditions.checkNotNull(
                module.provideTestTypePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a separate factory over the same arguments.
     */
    public static Factory<TestTypePresenter<TestTypeView>> create(
            PresenterModule module,
            Provider<TestTypePresenterImpl<TestTypeView>> presenterProvider) {
        return new ActivityModule_ProvideTestTypePresenterFactory(module, presenterProvider);
    }
}
