/*
 * Turns an AddEnquiryPresenterImpl into the AddEnquiryPresenter interface. get() takes an
 * implementation from the provider, passes it through PresenterModule, and rejects a null result.
 * Nothing is cached, so whether callers share one instance depends on the provider.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenter;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AddEnquiryPresenter to whatever PresenterModule.provideAddEnquiryPresenter returns for the concrete
 * AddEnquiryPresenterImpl.
 */
public final class ActivityModule_ProvideAddEnquiryPresenterFactory implements Factory<AddEnquiryPresenter<AddEnquiryView>> {
    private final PresenterModule module;

    private final Provider<AddEnquiryPresenterImpl<AddEnquiryView>> presenterProvider;

    public ActivityModule_ProvideAddEnquiryPresenterFactory(
            PresenterModule module, Provider<AddEnquiryPresenterImpl<AddEnquiryView>> presenterProvider) {
        // These checks run only when assertions are enabled; otherwise a null is stored and fails
        // later inside get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AddEnquiryPresenter<AddEnquiryView> get() {
        // If provideAddEnquiryPresenter returns null, this throws NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideAddEnquiryPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddEnquiryPresenter<AddEnquiryView>> create(
            PresenterModule module, Provider<AddEnquiryPresenterImpl<AddEnquiryView>> presenterProvider) {
        // Each call returns a new factory that only wraps the two given dependencies.
        return new ActivityModule_ProvideAddEnquiryPresenterFactory(module, presenterProvider);
    }
}
