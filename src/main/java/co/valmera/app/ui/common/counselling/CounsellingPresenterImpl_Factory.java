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
public final class CounsellingPresenterImpl_Factory<V extends CounsellingView> implements Factory<CounsellingPresenterImpl<V>> {

    private final MembersInjector<CounsellingPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CounsellingPresenterImpl_Factory(MembersInjector<CounsellingPresenterImpl<V>> membersInjector,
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
    public CounsellingPresenterImpl<V> get() {
        // Constructor arguments are supplied first. Then any fields or methods marked for
        // injection are filled in on the same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CounsellingPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * The caller fixes V here. The factory holds no view, only the providers.
     */
    public static <V extends CounsellingView> Factory<CounsellingPresenterImpl<V>> create(
            MembersInjector<CounsellingPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CounsellingPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
