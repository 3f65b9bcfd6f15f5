package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UpdateBatchMvpPresenter to the concrete UpdateBatchPresenter. The provider's argument type
 * picks which providePresenter overload in PresenterModule runs.
 */
public final class BatchUpdatePresenterFactory implements Factory<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView>> provider;

    public BatchUpdatePresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView>> provider) {
        // These asserts are skipped unless assertions are enabled, so in that case a null argument
        // is not rejected at construction.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView>> provider) {
        return new BatchUpdatePresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchMvpView> providePresenter() {
        // Nothing is cached: every call asks the provider again. A null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
