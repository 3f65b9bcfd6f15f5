package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a new FeeNotificationsPresenter on each get(); no instance is cached here.
 */
public final class FeeNotificationsPresenterFactory<V extends NotificationSettingsView> implements Factory<FeeNotificationsPresenter<V>> {
    private final MembersInjector<FeeNotificationsPresenter<V>> membersInjector;
    private final Provider<DataManager> dataManager;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposable;

    /**
     * The asserts check providers only when assertions are enabled. Otherwise whatever is passed
     * is stored unchecked.
     */
    public FeeNotificationsPresenterFactory(MembersInjector<FeeNotificationsPresenter<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManager != null;
        this.dataManager = dataManager;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public FeeNotificationsPresenter<V> get() {
        // Dependencies are pulled from their providers on every call. Member injection then runs
        // on the new presenter before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new FeeNotificationsPresenter<>(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get()));
    }

    public static <V extends NotificationSettingsView> Factory<FeeNotificationsPresenter<V>> create(MembersInjector<FeeNotificationsPresenter<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new FeeNotificationsPresenterFactory<>(membersInjector, dataManager, schedulerProvider, compositeDisposable);
    }
}
