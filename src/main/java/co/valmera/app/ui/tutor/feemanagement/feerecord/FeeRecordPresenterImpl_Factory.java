/*
 * Supplies new FeeRecordPresenterImpl instances for injection. The constructor, or the static
 * create, stores a members injector and three providers. Each get() delegates to
 * createPresenter(), which takes one value from each provider, constructs the presenter with them,
 * and passes it to the members injector before returning it. No presenter is kept between calls.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds FeeRecordPresenterImpl for injection. Each get() creates a new presenter from fresh provider
 * values.
 */
public final class FeeRecordPresenterImpl_Factory<V extends FeeRecordView> implements Factory {
    private final MembersInjector<FeeRecordPresenterImpl<V>> membersInjector;

    /**
     * Each provider is read once per presenter, so whether two presenters share a data manager,
     * schedulers or a disposable set depends on how these providers are scoped.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Returns Object because the class implements Factory without a type argument. Callers that
     * need the typed presenter can call createPresenter() directly.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public FeeRecordPresenterImpl_Factory(
            MembersInjector<FeeRecordPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only with assertions enabled. Otherwise a null provider fails later,
        // when it is used.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public FeeRecordPresenterImpl<V> createPresenter() {
        // The presenter is built through its constructor first, then its members are injected.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FeeRecordPresenterImpl<>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * The instance is returned as Factory<FeeRecordPresenterImpl<V>>, so the caller's target type
     * fixes V.
     */
    public static <V extends FeeRecordView> Factory<FeeRecordPresenterImpl<V>> create(
            MembersInjector<FeeRecordPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FeeRecordPresenterImpl_Factory<>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
