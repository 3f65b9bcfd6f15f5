package co.valmera.app.ui.student.dashboard;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a StudentDashboardPresenterImpl from the three providers.
 */
public final class StudentDashboardPresenterImpl_Factory<V extends StudentDashboardView> implements Factory<StudentDashboardPresenterImpl<V>> {
    private final MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public StudentDashboardPresenterImpl_Factory(MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
    }

    public StudentDashboardPresenterImpl<V> get() {
        // Each call builds a new presenter with fresh provider values, then runs member injection
        // on it before returning.
        return MembersInjectors.injectMembers(this.membersInjector, new StudentDashboardPresenterImpl(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.disposableProvider.get()));
    }

    /**
     * Static so the type parameter V can be inferred at the call site.
     */
    public static <V extends StudentDashboardView> Factory<StudentDashboardPresenterImpl<V>> create(MembersInjector<StudentDashboardPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new StudentDashboardPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }
}
