package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryMvpPresenter;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenter;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds EditEnquiryMvpPresenter to the result of PresenterModule.provideEditEnquiryPresenter
 * applied to the concrete EditEnquiryPresenter.
 */
public final class EditEnquiryPresenterFactory implements Factory<EditEnquiryMvpPresenter<EditEnquiryView>> {
    private final PresenterModule module;

    private final Provider<EditEnquiryPresenter<EditEnquiryView>> presenterProvider;

    public EditEnquiryPresenterFactory(
            PresenterModule module, Provider<EditEnquiryPresenter<EditEnquiryView>> presenterProvider) {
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
    public EditEnquiryMvpPresenter<EditEnquiryView> get() {
        return Preconditions.checkNotNull(
                module.provideEditEnquiryPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditEnquiryMvpPresenter<EditEnquiryView>> create(
            PresenterModule module, Provider<EditEnquiryPresenter<EditEnquiryView>> presenterProvider) {
        return new EditEnquiryPresenterFactory(module, presenterProvider);
    }
}
