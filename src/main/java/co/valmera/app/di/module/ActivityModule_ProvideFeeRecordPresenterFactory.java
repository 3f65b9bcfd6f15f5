package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete FeeRecordPresenterImpl as FeeRecordPresenter through
 * PresenterModule.provideFeeRecordPresenter.
 */
public final class ActivityModule_ProvideFeeRecordPresenterFactory implements Factory<FeeRecordPresenter<FeeRecordView>> {
    private final PresenterModule module;

    private final Provider<FeeRecordPresenterImpl<FeeRecordView>> presenterProvider;

    public ActivityModule_ProvideFeeRecordPresenterFactory(
            PresenterModule module, Provider<FeeRecordPresenterImpl<FeeRecordView>> presenterProvider) {
        // Checked only with assertions on. Otherwise null arguments are stored and fail at the
        // first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * No caching: every call takes a presenter from presenterProvider and passes it to the module.
     * A null return throws NullPointerException.
     */
    @Override
    public FeeRecordPresenter<FeeRecordView> get() {
        return Preconditions.checkNotNull(
                module.provideFeeRecordPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeeRecordPresenter<FeeRecordView>> create(
            PresenterModule module, Provider<FeeRecordPresenterImpl<FeeRecordView>> presenterProvider) {
        return new ActivityModule_ProvideFeeRecordPresenterFactory(module, presenterProvider);
    }
}
