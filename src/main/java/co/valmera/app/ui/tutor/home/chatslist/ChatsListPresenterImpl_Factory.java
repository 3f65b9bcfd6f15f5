/*
 * Dagger factory for the chat list presenter. It keeps a members injector plus providers for the
 * data manager, the scheduler provider and the disposable container. get takes one value from each
 * provider and passes them to the presenter constructor. It then runs the members injector on the
 * new object before returning it.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() call builds a new ChatsListPresenterImpl from the three providers.
 */
public final class ChatsListPresenterImpl_Factory<V extends ChatsListView>
        implements Factory<ChatsListPresenterImpl<V>> {
    /**
     * Applied to every new presenter after construction, so member injection always follows
     * constructor injection.
     */
    private final MembersInjector<ChatsListPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ChatsListPresenterImpl_Factory(
            MembersInjector<ChatsListPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and get throws NullPointerException when it calls that provider.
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
    public ChatsListPresenterImpl<V> get() {
        // The presenter is fully constructed before the members injector sees it, and
        // MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ChatsListPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Static entry point; the caller fixes the view type V, so each factory instance yields
     * presenters for one view type.
     */
    public static <V extends ChatsListView> Factory<ChatsListPresenterImpl<V>> create(
            MembersInjector<ChatsListPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ChatsListPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
