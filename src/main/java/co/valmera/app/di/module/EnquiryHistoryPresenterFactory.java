package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryMvpPresenter;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryMvpView;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds EnquiryHistoryMvpPresenter to what PresenterModule.provideEnquiryHistoryPresenter returns
 * for the concrete EnquiryHistoryPresenter.
 */
public final class EnquiryHistoryPresenterFactory implements Factory<EnquiryHistoryMvpPresenter<EnquiryHistoryMvpView>> {
    private final PresenterModule module;

    private final Provider<EnquiryHistoryPresenter<EnquiryHistoryMvpView>> presenterProvider;

    public EnquiryHistoryPresenterFactory(
            PresenterModule module, Provider<EnquiryHistoryPresenter<EnquiryHistoryMvpView>> presenterProvider) {
        // Effective only with assertions enabled. Without them, a null module or provider is
        // stored and fails in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call builds from a new presenterProvider.get(), since nothing is cached. A null result
     * from the module throws NullPointerException.
     */
    @Override
    public EnquiryHistoryMvpPresenter<EnquiryHistoryMvpView> get() {
        return Preconditions.checkNotNull(
                module.provideEnquiryHistoryPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnquiryHistoryMvpPresenter<EnquiryHistoryMvpView>> create(
            PresenterModule module, Provider<EnquiryHistoryPresenter<EnquiryHistoryMvpView>> presenterProvider) {
        return new EnquiryHistoryPresenterFactory(module, presenterProvider);
    }
}
