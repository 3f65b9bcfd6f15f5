package co.valmera.app.ui.tutor.batchdetails.tests;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), and nothing is cached here.
 */
public final class BatchTestsPresenter_Factory<V extends BatchTestsView> implements Factory<BatchTestsPresenter<V>> {
    private final MembersInjector<BatchTestsPresenter<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BatchTestsPresenter_Factory(
            MembersInjector<BatchTestsPresenter<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        // These asserts run only when assertions are enabled.
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BatchTestsPresenter<V> get() {
        return createPresenter();
    }

    /**
     * Constructor injection happens first, and then membersInjector fills any injected members on
     * the new instance.
     */
    public BatchTestsPresenter<V> createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new BatchTestsPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * The type parameter V is chosen by the caller, and each call returns a new factory.
     */
    public static <V extends BatchTestsView> Factory<BatchTestsPresenter<V>> create(
            MembersInjector<BatchTestsPresenter<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BatchTestsPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
