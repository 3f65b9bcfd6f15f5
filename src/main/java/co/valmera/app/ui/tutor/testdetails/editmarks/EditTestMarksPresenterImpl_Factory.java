/*
 * Dagger factory that produces EditTestMarksPresenter objects for a view type V. get delegates to
 * createInstance, which takes one value from each of the three providers, constructs the presenter
 * with them and passes it to the members injector before returning it. No instance is kept between
 * calls.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Each get builds a new presenter from the three providers, then runs the members injector on it.
 */
public final class EditTestMarksPresenterImpl_Factory<V extends EditTestMarksView> implements Factory<EditTestMarksPresenter<V>> {
    private final MembersInjector<EditTestMarksPresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> appSchedulersProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public EditTestMarksPresenterImpl_Factory(MembersInjector<EditTestMarksPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> appSchedulersProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts only run when assertions are enabled.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
        assert appSchedulersProvider != null;

        this.appSchedulersProvider = appSchedulersProvider;
        assert compositeDisposableProvider != null;

        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public EditTestMarksPresenter<V> createInstance() {
        // Java evaluates the arguments left to right, so the data manager is fetched first. If any
        // provider throws, no presenter is built and the members injector is not called.
        return MembersInjectors.injectMembers(this.membersInjector, new EditTestMarksPresenter(this.dataManagerProvider.get(), this.appSchedulersProvider.get(), this.compositeDisposableProvider.get()));
    }

    public static <V extends EditTestMarksView> Factory<EditTestMarksPresenter<V>> create(MembersInjector<EditTestMarksPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> appSchedulersProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // The diamond takes V from the caller's target type. The result is the same as calling the
        // constructor directly.
        return new EditTestMarksPresenterImpl_Factory<>(membersInjector, dataManagerProvider, appSchedulersProvider, compositeDisposableProvider);
    }

    @Override
    public EditTestMarksPresenter<V> get() {
        // Each call returns a distinct presenter, because createInstance always constructs a new
        // one.
        return this.createInstance();
    }
}
