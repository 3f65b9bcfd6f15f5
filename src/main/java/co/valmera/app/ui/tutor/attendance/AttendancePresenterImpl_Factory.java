package co.valmera.app.ui.tutor.attendance;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for AttendancePresenterImpl. Each get() builds a new presenter from fresh provider
 * values and then runs member injection on it.
 */
public final class AttendancePresenterImpl_Factory<V extends AttendanceView>
        implements Factory<AttendancePresenterImpl<V>> {
    private final MembersInjector<AttendancePresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AttendancePresenterImpl_Factory(
            MembersInjector<AttendancePresenterImpl<V>> membersInjector,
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
    public AttendancePresenterImpl<V> get() {
        // The constructor runs before injectMembers, so injected fields are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AttendancePresenterImpl<>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Static entry point, equivalent to the constructor. It returns the Factory interface type.
     */
    public static <V extends AttendanceView> Factory<AttendancePresenterImpl<V>> create(
            MembersInjector<AttendancePresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AttendancePresenterImpl_Factory<V>(
                membersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
