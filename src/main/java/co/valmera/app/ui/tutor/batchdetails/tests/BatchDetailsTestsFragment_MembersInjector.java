/*
 * Fills BatchDetailsTestsFragment's presenter field from a Provider given at construction. create
 * and the constructor only store the provider. Each injectMembers or injectFragment call assigns
 * provider.get() to the fragment, so the fragment has no presenter until injection runs.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector used to inject dependencies into {@link BatchDetailsTestsFragment}
 */
public final class BatchDetailsTestsFragment_MembersInjector implements MembersInjector<BatchDetailsTestsFragment> {
    private final Provider<BatchDetailsTestsPresenter<BatchDetailsTestsView>> presenterProvider;


    public BatchDetailsTestsFragment_MembersInjector(Provider<BatchDetailsTestsPresenter<BatchDetailsTestsView>> presenterProvider) {
        // The assert only checks when Java assertions are enabled; otherwise a null provider fails
        // later, at get() inside injectFragment.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<BatchDetailsTestsFragment> create(Provider<BatchDetailsTestsPresenter<BatchDetailsTestsView>> presenterProvider) {
        return new BatchDetailsTestsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BatchDetailsTestsFragment instance) {
        injectFragment(instance);

    }

    public void injectFragment(BatchDetailsTestsFragment instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");

        instance.presenter = presenterProvider.get();
    }
}
