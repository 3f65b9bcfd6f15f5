/*
 * Supplies BatchDetailsTestsPresenterImpl instances for Dagger. The constructor stores a members
 * injector and three providers. get() hands off to createPresenter(), which pulls a fresh
 * dependency from each provider, builds the presenter and then runs member injection on it.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), and nothing is cached here.
 */
public final class BatchDetailsTestsPresenterImpl_Factory<V extends BatchDetailsTestsView> implements Factory<BatchDetailsTestsPresenterImpl<V>> {
    /**
     * Applied by createPresenter to every newly built presenter, only after its constructor has
     * returned.
     */
    private final MembersInjector<BatchDetailsTestsPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Queried once per presenter, so whether presenters share one CompositeDisposable depends on
     * how this provider is bound, not on this class.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BatchDetailsTestsPresenterImpl_Factory(
            MembersInjector<BatchDetailsTestsPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // With assertions off, a null argument is stored anyway, and a null provider then fails
        // with a NullPointerException only when createPresenter dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        // These asserts run only when assertions are enabled.
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BatchDetailsTestsPresenterImpl<V> get() {
        // Delegating keeps get() and direct createPresenter() calls building presenters the same
        // way.
        return createPresenter();
    }

    /**
     * Constructor injection happens first, and then membersInjector fills any injected members on
     * the new instance.
     */
    public BatchDetailsTestsPresenterImpl<V> createPresenter() {
        // Java evaluates the arguments left to right, so the data manager, scheduler and
        // disposable providers are called in that order, once each per presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BatchDetailsTestsPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * The type parameter V is chosen by the caller, and each call returns a new factory.
     */
    public static <V extends BatchDetailsTestsView> Factory<BatchDetailsTestsPresenterImpl<V>> create(
            MembersInjector<BatchDetailsTestsPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BatchDetailsTestsPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
