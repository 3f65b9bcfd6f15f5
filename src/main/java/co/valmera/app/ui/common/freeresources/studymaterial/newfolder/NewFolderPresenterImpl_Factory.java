/*
 * Supplies NewFolderPresenterImpl to dependency injection. The static create call and the
 * constructor keep one members injector and three providers. get hands off to createPresenter,
 * which takes a data manager, a scheduler provider and a composite disposable from the providers,
 * passes them to the constructor and then runs the members injector on the new object.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a fresh NewFolderPresenterImpl on every get(), taking one instance from each provider per
 * call.
 */
public final class NewFolderPresenterImpl_Factory<V extends NewFolderView> implements Factory {
    /**
     * Runs after construction, so injected fields are filled only once the constructor has
     * finished.
     */
    private final MembersInjector<NewFolderPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * It is asked once per presenter; whether presenters share a CompositeDisposable depends on
     * what this provider returns.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * It only forwards to the constructor, so the same null asserts apply.
     */
    public static <V extends NewFolderView> Factory<NewFolderPresenterImpl<V>> create(
            MembersInjector<NewFolderPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new NewFolderPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Returns Object, so callers must cast the result to NewFolderPresenterImpl.
     */
    @Override
    public Object get() {
        // Callers that know the type can call createPresenter directly and get a typed result
        // without a cast.
        return createPresenter();
    }

    public NewFolderPresenterImpl_Factory(
            MembersInjector<NewFolderPresenterImpl<V>> membersInjector,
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

    public NewFolderPresenterImpl<V> createPresenter(){
        // Java evaluates the arguments left to right: data manager, then scheduler, then
        // disposable. injectMembers returns the same instance once its members are filled.
        return MembersInjectors.injectMembers(this.membersInjector, new NewFolderPresenterImpl<V>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get()));
    }
}
