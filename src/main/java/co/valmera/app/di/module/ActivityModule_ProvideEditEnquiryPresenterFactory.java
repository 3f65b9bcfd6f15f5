package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenter;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenterImpl;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds EditEnquiryPresenter to the result of PresenterModule.provideEditEnquiryPresenter
 * applied to the concrete EditEnquiryPresenterImpl.
 */
public final class ActivityModule_ProvideEditEnquiryPresenterFactory implements Factory<EditEnquiryPresenter<EditEnquiryView>> {
    private final PresenterModule module;

    private final Provider<EditEnquiryPresenterImpl<EditEnquiryView>> presenterProvider;

    public ActivityModule_ProvideEditEnquiryPresenterFactory(
            PresenterModule module, Provider<EditEnquiryPresenterImpl<EditEnquiryView>> presenterProvider) {
        // Only enforced with assertions on. Without them, null arguments are stored and fail later
        // in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Nothing is cached: every call gets a presenter from the provider and passes it through the
     * module. A null result throws NullPointerException.
     */
    @Override
    public EditEnquiryPresenter<EditEnquiryView> get() {
        return Preconditions.checkNotNull(
                module.provideEditEnquiryPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditEnquiryPresenter<EditEnquiryView>> create(
            PresenterModule module, Provider<EditEnquiryPresenterImpl<EditEnquiryView>> presenterProvider) {
        return new ActivityModule_ProvideEditEnquiryPresenterFactory(module, presenterProvider);
    }
}
