package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NoticeHistoryPresenter from the three providers, then hands it to the members injector.
 */
public final class NoticeHistoryPresenterFactory<V extends NoticeHistoryMvpView> implements Factory {
    private final MembersInjector<NoticeHistoryPresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public NoticeHistoryPresenterFactory(MembersInjector<NoticeHistoryPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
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

    public NoticeHistoryPresenter<V> newInstance() {
        // Each call reads the providers again, so the presenter gets whatever instances they
        // supply at that moment.
        return Preconditions.checkNotNull(membersInjector, new NoticeHistoryPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends NoticeHistoryMvpView> Factory<NoticeHistoryPresenter<V>> create(MembersInjector<NoticeHistoryPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new NoticeHistoryPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
