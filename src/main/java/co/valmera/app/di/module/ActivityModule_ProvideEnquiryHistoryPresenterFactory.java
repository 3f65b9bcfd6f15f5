package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds EnquiryHistoryPresenter to what PresenterModule.provideEnquiryHistoryPresenter returns
 * for the concrete EnquiryHistoryPresenterImpl.
 */
public final class ActivityModule_ProvideEnquiryHistoryPresenterFactory implements Factory<EnquiryHistoryPresenter<EnquiryHistoryView>> {
    private final PresenterModule module;

    private final Provider<EnquiryHistoryPresenterImpl<EnquiryHistoryView>> presenterProvider;

    public ActivityModule_ProvideEnquiryHistoryPresenterFactory(
            PresenterModule module, Provider<EnquiryHistoryPresenterImpl<EnquiryHistoryView>> presenterProvider) {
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
    public EnquiryHistoryPresenter<EnquiryHistoryView> get() {
        return Preconditions.checkNotNull(
                module.provideEnquiryHistoryPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnquiryHistoryPresenter<EnquiryHistoryView>> create(
            PresenterModule module, Provider<EnquiryHistoryPresenterImpl<EnquiryHistoryView>> presenterProvider) {
        return new ActivityModule_ProvideEnquiryHistoryPresenterFactory(module, presenterProvider);
    }
}
