package co.valmera.app.ui.student.payfee;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new presenter on every get() and then runs member injection on it.
 */
public final class PayFeePresenterImpl_Factory<V extends PayFeeView> implements Factory<PayFeePresenter<V>> {
    private final MembersInjector<PayFeePresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    @Override
    public PayFeePresenter<V> get() {
        return newPresenter();
    }

    /**
     * The asserts are checked only when assertions are enabled. Otherwise null providers are
     * accepted here.
     */
    public PayFeePresenterImpl_Factory(MembersInjector<PayFeePresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
    }

    public PayFeePresenter<V> newPresenter() {
        // The constructor arguments are taken fresh from each provider, and the members injector
        // then fills any @Inject fields.
        return MembersInjectors.injectMembers(this.membersInjector, new PayFeePresenter<V>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.disposableProvider.get()));
    }

    /**
     * Static creator used in place of calling the constructor directly.
     */
    public static <V extends PayFeeView> Factory<PayFeePresenter<V>> create(MembersInjector<PayFeePresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new PayFeePresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }
}
