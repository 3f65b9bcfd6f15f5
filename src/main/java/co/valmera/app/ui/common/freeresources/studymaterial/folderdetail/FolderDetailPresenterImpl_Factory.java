/*
 * Dagger factory for FolderDetailPresenterImpl, built from a members injector and providers of a
 * data manager, scheduler provider and composite disposable. The constructor and static create
 * only store those four references. get() asks each provider for a value, constructs the presenter
 * with them in that order, then runs member injection before returning it. Because each get()
 * calls the providers again, their own scoping decides whether separate presenters share those
 * dependencies.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

/**
 * Builds presenters for injection from three providers.
 */
public final class FolderDetailPresenterImpl_Factory<V extends FolderDetailView> implements Factory<FolderDetailPresenterImpl<V>> {
    /**
     * Applied to each presenter after construction, so injected fields are unset while the
     * constructor runs.
     */
    private final MembersInjector<FolderDetailPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Its value is the presenter's third constructor argument.
     */
    private final Provider<CompositeDisposable> disposableProvider;

    public FolderDetailPresenterImpl_Factory(
            MembersInjector<FolderDetailPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        // These assert checks run only when assertions are enabled, so a null provider is not
        // rejected here otherwise.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
    }

    /**
     * The providers are called in argument order, data manager, scheduler provider, then
     * disposable, and only after that is member injection run.
     */
    @Override
    public FolderDetailPresenterImpl<V> get() {
        // Each get() builds a new presenter; this factory caches no instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FolderDetailPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        disposableProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static <V extends FolderDetailView> Factory<FolderDetailPresenterImpl<V>> create(
            MembersInjector<FolderDetailPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        // V is inferred at the call site and must extend FolderDetailView.
        return new FolderDetailPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }
}
