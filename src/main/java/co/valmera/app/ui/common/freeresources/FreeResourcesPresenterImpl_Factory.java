package co.valmera.app.ui.common.freeresources;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter from the three providers on every get(), then runs members injection on
 * it.
 */
public final class FreeResourcesPresenterImpl_Factory<V extends FreeResourcesView> implements Factory<FreeResourcesPresenterImpl<V>> {
    private final MembersInjector<FreeResourcesPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> rxSchedulerProvider;

    /**
     * These asserts only run when assertions are enabled, so null providers otherwise pass here.
     */
    public FreeResourcesPresenterImpl_Factory(MembersInjector<FreeResourcesPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert rxSchedulerProvider != null;
        this.rxSchedulerProvider = rxSchedulerProvider;
    }

    @Override
    public FreeResourcesPresenterImpl<V> get() {
        // The constructor gets its dependencies first, then membersInjector fills any injected
        // members.
        return MembersInjectors.injectMembers(membersInjector, new FreeResourcesPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), rxSchedulerProvider.get()));
    }

    public static <V extends FreeResourcesView> Factory<FreeResourcesPresenterImpl<V>> create(MembersInjector<FreeResourcesPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
        return new FreeResourcesPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, rxSchedulerProvider);
    }
}
