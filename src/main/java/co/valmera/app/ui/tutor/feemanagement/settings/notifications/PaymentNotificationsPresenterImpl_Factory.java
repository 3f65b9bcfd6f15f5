package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a new PaymentNotificationsPresenterImpl on each get(); no instance is cached here.
 */
public final class PaymentNotificationsPresenterImpl_Factory<V extends PaymentNotificationsView> implements Factory<PaymentNotificationsPresenterImpl<V>> {
    private final MembersInjector<PaymentNotificationsPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManager;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposable;

    /**
     * The asserts check providers only when assertions are enabled. Otherwise whatever is passed
     * is stored unchecked.
     */
    public PaymentNotificationsPresenterImpl_Factory(MembersInjector<PaymentNotificationsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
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
    public PaymentNotificationsPresenterImpl<V> get() {
        // Dependencies are pulled from their providers on every call. Member injection then runs
        // on the new presenter before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new PaymentNotificationsPresenterImpl<>(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get()));
    }

    public static <V extends PaymentNotificationsView> Factory<PaymentNotificationsPresenterImpl<V>> create(MembersInjector<PaymentNotificationsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new PaymentNotificationsPresenterImpl_Factory<>(membersInjector, dataManager, schedulerProvider, compositeDisposable);
    }
}
