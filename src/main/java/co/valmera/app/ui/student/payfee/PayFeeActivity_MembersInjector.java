/*
 * Sets PayFeeActivity's presenter field from a Provider, calling get() afresh on every injection.
 * create and the constructor only store the provider, and injectMembers delegates to
 * injectPresenter.
 */
package co.valmera.app.ui.student.payfee;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayFeeActivity_MembersInjector implements MembersInjector<PayFeeActivity> {
    private final Provider<PayFeeMvpPresenter<PayFeeView>> presenterProvider;

    @Override
    public void injectMembers(PayFeeActivity instance) {
        injectPresenter(instance);
    }

    public PayFeeActivity_MembersInjector(Provider<PayFeeMvpPresenter<PayFeeView>> presenterProvider) {
        // This check only runs when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayFeeActivity> create(Provider<PayFeeMvpPresenter<PayFeeView>> presenterProvider) {
        return new PayFeeActivity_MembersInjector(presenterProvider);
    }

    public void injectPresenter(PayFeeActivity instance) {
        if (instance == null) {
            // A null activity fails here before the provider is consulted.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
