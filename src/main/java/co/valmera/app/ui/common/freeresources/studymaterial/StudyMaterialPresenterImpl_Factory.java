/*
 * Dagger factory for StudyMaterialPresenterImpl. The constructor and the static create only store
 * a members injector and three providers. Each get() reads every provider once, builds the
 * presenter from those values, runs member injection on it, and returns that object. No instance
 * is kept between calls, so each get() yields a new presenter.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter from the three providers on every get(), then runs members injection on
 * it.
 */
public final class StudyMaterialPresenterImpl_Factory<V extends StudyMaterialView> implements Factory<StudyMaterialPresenterImpl<V>> {
    /**
     * Runs on each new presenter after its constructor has finished.
     */
    private final MembersInjector<StudyMaterialPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable, which the presenter's constructor takes as its third
     * argument.
     */
    private final Provider<CompositeDisposable> rxSchedulerProvider;

    /**
     * These asserts only run when assertions are enabled, so null providers otherwise pass here.
     */
    public StudyMaterialPresenterImpl_Factory(MembersInjector<StudyMaterialPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert rxSchedulerProvider != null;
        this.rxSchedulerProvider = rxSchedulerProvider;
    }

    @Override
    public StudyMaterialPresenterImpl<V> get() {
        // The constructor gets its dependencies first, then membersInjector fills any injected
        // members.
        return MembersInjectors.injectMembers(membersInjector, new StudyMaterialPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), rxSchedulerProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor, with V inferred from the
     * call site.
     */
    public static <V extends StudyMaterialView> Factory<StudyMaterialPresenterImpl<V>> create(MembersInjector<StudyMaterialPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
        return new StudyMaterialPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, rxSchedulerProvider);
    }
}
