/*
 * Builds the record-payment presenter interface on demand. Each get() obtains the concrete
 * RecordPaymentPresenterImpl from the provider, passes it through
 * PresenterModule.provideRecordPaymentPresenter and returns the non-null result. The static create
 * and the constructor produce identical factories.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete RecordPaymentPresenterImpl as RecordPaymentPresenter through
 * PresenterModule.provideRecordPaymentPresenter.
 */
public final class ActivityModule_ProvideRecordPaymentPresenterFactory implements Factory<RecordPaymentPresenter<RecordPaymentView>> {
    private final PresenterModule module;

    /**
     * Queried again on every get(); the factory itself retains no presenter, so sharing depends on
     * the provider.
     */
    private final Provider<RecordPaymentPresenterImpl<RecordPaymentView>> presenterProvider;

    public ActivityModule_ProvideRecordPaymentPresenterFactory(
            PresenterModule module, Provider<RecordPaymentPresenterImpl<RecordPaymentView>> presenterProvider) {
        // Effective only when assertions are enabled; otherwise a null argument is stored and
        // fails as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RecordPaymentPresenter<RecordPaymentView> get() {
        // Throws NullPointerException with the quoted message if the module method returns null.
        return Preconditions.checkNotNull(
                module.provideRecordPaymentPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordPaymentPresenter<RecordPaymentView>> create(
            PresenterModule module, Provider<RecordPaymentPresenterImpl<RecordPaymentView>> presenterProvider) {
        return new ActivityModule_ProvideRecordPaymentPresenterFactory(module, presenterProvider);
    }
}
