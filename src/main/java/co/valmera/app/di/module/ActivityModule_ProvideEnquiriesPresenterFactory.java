package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenter;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete EnquiriesPresenterImpl as EnquiriesPresenter through
 * PresenterModule.provideEnquiryListPresenter.
 */
public final class ActivityModule_ProvideEnquiriesPresenterFactory implements Factory<EnquiriesPresenter<EnquiriesView>> {
    private final PresenterModule module;

    private final Provider<EnquiriesPresenterImpl<EnquiriesView>> presenterProvider;

    public ActivityModule_ProvideEnquiriesPresenterFactory(
            PresenterModule module,
            Provider<EnquiriesPresenterImpl<EnquiriesView>> presenterProvider) {
        // Only checked when assertions are enabled. Otherwise a null argument fails later inside
        // get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Nothing is cached; each call goes back to presenterProvider and the module. A null result
     * throws NullPointerException.
     */
    @Override
    public EnquiriesPresenter<EnquiriesView> get() {
        return Preconditions.checkNotNull(
                module.provideEnquiryListPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnquiriesPresenter<EnquiriesView>> create(
            PresenterModule module,
            Provider<EnquiriesPresenterImpl<EnquiriesView>> presenterProvider) {
        return new ActivityModule_ProvideEnquiriesPresenterFactory(module, presenterProvider);
    }
}
