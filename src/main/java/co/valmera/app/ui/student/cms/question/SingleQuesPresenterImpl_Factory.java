package co.valmera.app.ui.student.cms.question;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a SingleQuesPresenterImpl from three providers, then runs the members injector on the new
 * instance.
 */
public final class SingleQuesPresenterImpl_Factory<V extends SingleQuesView>
        implements Factory<SingleQuesPresenterImpl<V>> {
    private final MembersInjector<SingleQuesPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public SingleQuesPresenterImpl_Factory(
            MembersInjector<SingleQuesPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> disposableProvider) {
        // These null checks run only with assertions enabled. Without them, a null provider fails
        // at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public SingleQuesPresenterImpl<V> get() {
        return createPresenter();
    }

    public static <V extends SingleQuesView> Factory<SingleQuesPresenterImpl<V>>  create(
            MembersInjector<SingleQuesPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> disposableProvider) {
        return new SingleQuesPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProviderProvider, disposableProvider);
    }

    /**
     * Pulls the three dependencies, constructs the presenter, and then lets membersInjector fill
     * any injected fields. Every call returns a new presenter.
     */
    public SingleQuesPresenterImpl<V> createPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new SingleQuesPresenterImpl<>(dataManagerProvider.get(), schedulerProviderProvider.get(), disposableProvider.get()) );
    }
}
