package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

/**
 * Builds presenters for injection from three providers.
 */
public final class FolderDetailPresenterFactory<V extends FolderDetailMvpView> implements Factory<FolderDetailPresenterImpl<V>> {
    private final MembersInjector<FolderDetailPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public FolderDetailPresenterFactory(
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

    @Override
    public FolderDetailPresenterImpl<V> get() {
        // Each get() builds a new presenter; this factory caches no instance.
        return Preconditions.checkNotNull(
                membersInjector,
                new FolderDetailPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        disposableProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static <V extends FolderDetailMvpView> Factory<FolderDetailPresenterImpl<V>> create(
            MembersInjector<FolderDetailPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new FolderDetailPresenterFactory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }
}
