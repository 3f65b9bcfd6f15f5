/*
 * Builds a new FcmTokenPresenterImpl on each get(). It pulls the data manager, scheduler provider
 * and CompositeDisposable from their providers, then runs member injection on the result.
 */
package co.valmera.app.cloudmessaging.refreshtoken;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FcmTokenPresenterImpl_Factory implements Factory<FcmTokenPresenterImpl> {
    /**
     * Runs after the constructor and fills injectable members rather than constructor parameters.
     */
    private final MembersInjector<FcmTokenPresenterImpl> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable that the presenter adds its network subscriptions to.
     */
    private final Provider<CompositeDisposable> subscriptionProvider;

    @Override
    public FcmTokenPresenterImpl get() {
        // Nothing is cached here: each call builds a separate presenter, and any sharing comes
        // from how the providers are scoped.
        return newInstance();
    }

    public static Factory<FcmTokenPresenterImpl> create(
            MembersInjector<FcmTokenPresenterImpl> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> subscriptionProvider) {
        return new FcmTokenPresenterImpl_Factory(
                membersInjector, dataManagerProvider, schedulerProvider, subscriptionProvider);
    }

    public FcmTokenPresenterImpl newInstance() {
        // The constructor arguments are fetched in parameter order, then injectMembers fills the
        // members and returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FcmTokenPresenterImpl(
                        dataManagerProvider.get(), schedulerProvider.get(), subscriptionProvider.get()));
    }

    public FcmTokenPresenterImpl_Factory(
            MembersInjector<FcmTokenPresenterImpl> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> subscriptionProvider) {
        // These asserts only act when Java assertions are enabled; otherwise a null provider fails
        // at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }
}
