/*
 * Sets the fragment's presenter field from a Provider, taking one presenter from it on each
 * injectMembers call, and rejects a null fragment with a NullPointerException.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchesFragment_MembersInjector implements MembersInjector<BatchesFragment> {
    private final Provider<BatchesMvpPresenter<BatchListView>> presenterProvider;

    public BatchesFragment_MembersInjector(Provider<BatchesMvpPresenter<BatchListView>> presenterProvider) {
        // The assert runs only when assertions are enabled, so a null provider may instead fail
        // later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BatchesFragment> create(Provider<BatchesMvpPresenter<BatchListView>> presenterProvider) {
        return new BatchesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BatchesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
