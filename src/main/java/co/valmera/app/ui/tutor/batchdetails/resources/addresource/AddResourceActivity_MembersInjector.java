/*
 * Each injectMembers call asks the provider for a presenter and stores it on the activity. Whether
 * activities share one presenter therefore depends on the provider.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills AddResourceActivity's presenter field.
 */
public final class AddResourceActivity_MembersInjector implements MembersInjector<AddResourceActivity> {
    private final Provider<AddResourceMvpPresenter<AddResourceView>> presenterProvider;

    public AddResourceActivity_MembersInjector(Provider<AddResourceMvpPresenter<AddResourceView>> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Adds no checks beyond the constructor's assert.
     */
    public static MembersInjector<AddResourceActivity> create(Provider<AddResourceMvpPresenter<AddResourceView>> presenterProvider) {
        return new AddResourceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddResourceActivity instance) {
        // A null instance fails immediately.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This class writes the field directly, so the field must stay visible within this
        // package.
        instance.presenter = presenterProvider.get();
    }
}
