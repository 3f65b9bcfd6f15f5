package co.valmera.app.ui.tutor.attendance;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for AttendancePresenter2. Each get() builds a new presenter from fresh provider
 * values and then runs member injection on it.
 */
public final class AttendancePresenterFactory<V extends AttendanceMvpView>
        implements Factory<AttendancePresenter2<V>> {
    private final MembersInjector<AttendancePresenter2<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AttendancePresenterFactory(
            MembersInjector<AttendancePresenter2<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
        // accepted here and fails later, in get().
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
    public AttendancePresenter2<V> get() {
        // The constructor runs before injectMembers, so injected fields are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AttendancePresenter2<>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Static entry point, equivalent to the constructor. It returns the Factory interface type.
     */
    public static <V extends AttendanceMvpView> Factory<AttendancePresenter2<V>> create(
            MembersInjector<AttendancePresenter2<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AttendancePresenterFactory<V>(
                membersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
