package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete EnquiryDetailsPresenterImpl as the EnquiryDetailsPresenter interface via
 * PresenterModule.provideEnquiryDetailsPresenter.
 */
public final class ActivityModule_ProvideEnquiryDetailsPresenterFactory implements Factory<EnquiryDetailsPresenter<EnquiryDetailsView>> {
    private final PresenterModule module;

    private final Provider<EnquiryDetailsPresenterImpl<EnquiryDetailsView>> presenterProvider;

    public ActivityModule_ProvideEnquiryDetailsPresenterFactory(
            PresenterModule module,
            Provider<EnquiryDetailsPresenterImpl<EnquiryDetailsView>> presenterProvider) {
        // These asserts are skipped unless assertions are enabled. A null argument then fails at
        // the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Every call asks presenterProvider for a presenter and routes it through the module, with no
     * caching. A null return throws NullPointerException.
     */
    @Override
    public EnquiryDetailsPresenter<EnquiryDetailsView> get() {
        return Preconditions.checkNotNull(
                module.provideEnquiryDetailsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnquiryDetailsPresenter<EnquiryDetailsView>> create(
            PresenterModule module,
            Provider<EnquiryDetailsPresenterImpl<EnquiryDetailsView>> presenterProvider) {
        return new ActivityModule_ProvideEnquiryDetailsPresenterFactory(module, presenterProvider);
    }
}
