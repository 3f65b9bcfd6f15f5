package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a AnnouncementHistoryPresenterImpl from the three providers, then hands it to the members injector.
 */
public final class AnnouncementHistoryPresenterImpl_Factory<V extends AnnouncementHistoryView> implements Factory {
    private final MembersInjector<AnnouncementHistoryPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public AnnouncementHistoryPresenterImpl_Factory(MembersInjector<AnnouncementHistoryPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails on the first newInstance call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public AnnouncementHistoryPresenterImpl<V> newInstance() {
        // Each call reads the providers again, so the presenter gets whatever instances they
        // supply at that moment.
        return MembersInjectors.injectMembers(membersInjector, new AnnouncementHistoryPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends AnnouncementHistoryView> Factory<AnnouncementHistoryPresenterImpl<V>> create(MembersInjector<AnnouncementHistoryPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new AnnouncementHistoryPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
