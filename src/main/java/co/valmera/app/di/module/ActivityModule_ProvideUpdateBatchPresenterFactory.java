package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UpdateBatchPresenter to the concrete UpdateBatchPresenterImpl through
 * PresenterModule.provideUpdateBatchPresenter.
 */
public final class ActivityModule_ProvideUpdateBatchPresenterFactory implements Factory<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> provider;

    public ActivityModule_ProvideUpdateBatchPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> provider) {
        // These asserts are skipped unless assertions are enabled, so in that case a null argument
        // is not rejected at construction.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> provider) {
        return new ActivityModule_ProvideUpdateBatchPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView> providePresenter() {
        // Nothing is cached: every call asks the provider again. A null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideUpdateBatchPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
