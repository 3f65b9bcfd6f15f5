package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.testdetails.TestPerformancePresenter;
import co.valmera.app.ui.tutor.testdetails.TestPerformancePresenterImpl;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete TestPerformancePresenterImpl as the TestPerformancePresenter interface through
 * PresenterModule.provideTestPerformancePresenter.
 */
public final class ActivityModule_ProvideTestPerformancePresenterFactory implements Factory<TestPerformancePresenter<TestPerformanceView>> {
    private final PresenterModule module;

    private final Provider<TestPerformancePresenterImpl<TestPerformanceView>> presenterProvider;

    public ActivityModule_ProvideTestPerformancePresenterFactory(
            PresenterModule module,
            Provider<TestPerformancePresenterImpl<TestPerformanceView>> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TestPerformancePresenter<TestPerformanceView> get() {
        return Preconditions.checkNotNull(
                module.provideTestPerformancePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TestPerformancePresenter<TestPerformanceView>> create(
            PresenterModule module,
            Provider<TestPerformancePresenterImpl<TestPerformanceView>> presenterProvider) {
        return new ActivityModule_ProvideTestPerformancePresenterFactory(module, presenterProvider);
    }
}
