/*
 * Dagger factory that supplies the folder-details presenter. The static create stores the members
 * injector and the three providers, and each get pulls a value from every provider, passes them to
 * the presenter's constructor and runs the members injector on the result. Nothing is cached here,
 * so each get yields a separate presenter built from whatever the providers return at that moment.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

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
public final class MultilevelFolderDetailsPresenterImpl_Factory<V extends MultilevelFolderDetailsView> implements Factory<MultilevelFolderDetailsPresenterImpl<V>> {
    /**
     * Applied to each presenter right after construction.
     */
    private final MembersInjector<MultilevelFolderDetailsPresenterImpl<V>> membersInjector;

    /**
     * Supplies the DataManager passed as the constructor's first argument.
     */
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Supplies the SchedulerProvider passed as the constructor's second argument.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Despite its name, this supplies the CompositeDisposable passed as the constructor's third
     * argument.
     */
    private final Provider<CompositeDisposable> rxSchedulerProvider;

    /**
     * These asserts only run when assertions are enabled, so null providers otherwise pass here.
     */
    public MultilevelFolderDetailsPresenterImpl_Factory(MembersInjector<MultilevelFolderDetailsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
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
    public MultilevelFolderDetailsPresenterImpl<V> get() {
        // The constructor gets its dependencies first, then membersInjector fills any injected
        // members.
        return MembersInjectors.injectMembers(membersInjector, new MultilevelFolderDetailsPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), rxSchedulerProvider.get()));
    }

    /**
     * Only stores its arguments; no provider is called until get runs.
     */
    public static <V extends MultilevelFolderDetailsView> Factory<MultilevelFolderDetailsPresenterImpl<V>> create(MembersInjector<MultilevelFolderDetailsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
        return new MultilevelFolderDetailsPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, rxSchedulerProvider);
    }
}
