/*
 * Feeds Dagger the test performance presenter. get() obtains a TestPerformancePresenter from
 * presenterProvider, hands it to PresenterModule.provideTestPerformancePresenter and returns it as
 * the TestPerformanceMvpPresenter interface. Nothing is cached, so every get() repeats both calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.testdetails.TestPerformanceMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.TestPerformancePresenter;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete TestPerformancePresenter as the TestPerformanceMvpPresenter interface through
 * PresenterModule.provideTestPerformancePresenter.
 */
public final class ActivityModule_ProvideTestPerformancePresenterFactory implements Factory<TestPerformanceMvpPresenter<TestPerformanceView>> {
    private final PresenterModule module;

    private final Provider<TestPerformancePresenter<TestPerformanceView>> presenterProvider;

    public ActivityModule_ProvideTestPerformancePresenterFactory(
            PresenterModule module,
            Provider<TestPerformancePresenter<TestPerformanceView>> presenterProvider) {
        // Checked only with assertions enabled; otherwise a stored null fails at the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TestPerformanceMvpPresenter<TestPerformanceView> get() {
        // The module method returns its argument unchanged, so a null here can only come from the
        // provider. checkNotNull turns that null into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideTestPerformancePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TestPerformanceMvpPresenter<TestPerformanceView>> create(
            PresenterModule module,
            Provider<TestPerformancePresenter<TestPerformanceView>> presenterProvider) {
        return new ActivityModule_ProvideTestPerformancePresenterFactory(module, presenterProvider);
    }
}
