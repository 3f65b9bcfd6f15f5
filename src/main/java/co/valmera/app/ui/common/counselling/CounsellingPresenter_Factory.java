package co.valmera.app.ui.common.counselling;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() from the three providers, then runs member injection on
 * it.
 */
public final class CounsellingPresenter_Factory<V extends CounsellingMvpView> implements Factory<CounsellingPresenter<V>> {

    private final MembersInjector<CounsellingPresenter<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CounsellingPresenter_Factory(MembersInjector<CounsellingPresenter<V>> membersInjector,
                                        Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks apply only when assertions are enabled. Without them, a null provider shows
        // up at get() instead.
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
    public CounsellingPresenter<V> get() {
        // Constructor arguments are supplied first. Then any fields or methods marked for
        // injection are filled in on the same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CounsellingPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * The caller fixes V here. The factory holds no view, only the providers.
     */
    public static <V extends CounsellingMvpView> Factory<CounsellingPresenter<V>> create(
            MembersInjector<CounsellingPresenter<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CounsellingPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
