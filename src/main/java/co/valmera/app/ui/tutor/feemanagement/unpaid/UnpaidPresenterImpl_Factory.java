package co.valmera.app.ui.tutor.feemanagement.unpaid;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory. It builds the presenter from its three providers, then runs members injection on
 * it.
 */
public final class UnpaidPresenterImpl_Factory<V extends UnpaidView> implements Factory {

    private final MembersInjector<UnpaidPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public UnpaidPresenterImpl_Factory(
            MembersInjector<UnpaidPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only when JVM assertions are enabled. Otherwise a null provider is
        // stored without error.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public UnpaidPresenterImpl<V> get() {
        // Each call builds a new presenter, so nothing is cached here.
        return createPresenter();
    }

    public UnpaidPresenterImpl<V> createPresenter() {
        // The constructor runs first, and members injection runs on the finished instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new UnpaidPresenterImpl<V>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that generated components use to get this factory.
     */
    public static <V extends UnpaidView> Factory<UnpaidPresenterImpl<V>> create(
            MembersInjector<UnpaidPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new UnpaidPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
