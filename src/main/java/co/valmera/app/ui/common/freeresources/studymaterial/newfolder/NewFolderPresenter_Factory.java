package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a fresh NewFolderPresenter2 on every get(), taking one instance from each provider per
 * call.
 */
public final class NewFolderPresenter_Factory<V extends NewFolderMvpView> implements Factory {
    private final MembersInjector<NewFolderPresenter2<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public static <V extends NewFolderMvpView> Factory<NewFolderPresenter2<V>> create(
            MembersInjector<NewFolderPresenter2<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new NewFolderPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Returns Object, so callers must cast the result to NewFolderPresenter2.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public NewFolderPresenter_Factory(
            MembersInjector<NewFolderPresenter2<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
        // later, in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public NewFolderPresenter2<V> createPresenter(){
        return Preconditions.checkNotNull(this.membersInjector, new NewFolderPresenter2(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get()));
    }
}
