package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new presenter on every get() call; nothing here caches the instance, so each injection
 * site receives its own presenter.
 */
public final class CaretakerSettingsPresenterImpl_Factory<V extends CaretakerSettingsView> implements Factory<CaretakerSettingsPresenterImpl<V>> {
    private final MembersInjector<CaretakerSettingsPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManager;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposable;

    /**
     * The asserts only run when assertions are enabled; otherwise a null provider is stored as
     * given and fails later, in get().
     */
    public CaretakerSettingsPresenterImpl_Factory(MembersInjector<CaretakerSettingsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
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
    public CaretakerSettingsPresenterImpl<V> get() {
        // Constructor arguments are resolved first. Field injection then runs on the finished
        // instance, and that same instance is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new CaretakerSettingsPresenterImpl<>(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get()));
    }

    public static <V extends CaretakerSettingsView> Factory<CaretakerSettingsPresenterImpl<V>> create(MembersInjector<CaretakerSettingsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new CaretakerSettingsPresenterImpl_Factory<>(membersInjector, dataManager, schedulerProvider, compositeDisposable);
    }
}
