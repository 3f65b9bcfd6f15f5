/*
 * Resolves StudentPaymentDetailsMvpPresenter for injection: create or the constructor stores a
 * module and a provider of the concrete StudentPaymentDetailsPresenter, and get() draws one
 * instance, passes it to provideStudentPaymentDetailsPresenter and returns the result only after
 * confirming it is non-null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsMvpPresenter;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsPresenter;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete StudentPaymentDetailsPresenter as StudentPaymentDetailsMvpPresenter through
 * PresenterModule.provideStudentPaymentDetailsPresenter.
 */
public final class ActivityModule_ProvideStudentPaymentDetailsPresenterFactory implements Factory<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView>> {
    /**
     * The module whose provide method maps the concrete presenter to the MVP interface; fixed for
     * this factory's lifetime.
     */
    private final PresenterModule module;

    /**
     * Asked for an instance on every get() call; this class caches nothing.
     */
    private final Provider<StudentPaymentDetailsPresenter<StudentPaymentDetailsView>> presenterProvider;

    public ActivityModule_ProvideStudentPaymentDetailsPresenterFactory(
            PresenterModule module, Provider<StudentPaymentDetailsPresenter<StudentPaymentDetailsView>> presenterProvider) {
        // Effective only with assertions on; otherwise a null field surfaces as
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView> get() {
        // A null module result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideStudentPaymentDetailsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView>> create(
            PresenterModule module, Provider<StudentPaymentDetailsPresenter<StudentPaymentDetailsView>> presenterProvider) {
        return new ActivityModule_ProvideStudentPaymentDetailsPresenterFactory(module, presenterProvider);
    }
}
