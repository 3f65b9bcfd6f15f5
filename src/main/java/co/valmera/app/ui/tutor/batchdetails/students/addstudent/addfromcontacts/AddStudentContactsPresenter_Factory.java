/*
 * Builds the contacts presenter for dependency injection. Each get() call creates a new presenter
 * from the current values of the three providers, then runs the members injector on it. create()
 * is a static shortcut to the constructor, so callers can obtain a factory without calling the
 * constructor directly.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentContactsPresenter_Factory<V extends AddStudentContactsView> implements dagger.internal.Factory<AddStudentContactsPresenterImpl<V>> {

    private final MembersInjector<AddStudentContactsPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public AddStudentContactsPresenter_Factory(MembersInjector<AddStudentContactsPresenterImpl<V>> membersInjector,
                                               Provider<DataManager> dataManagerProvider,
                                               Provider<SchedulerProvider> schedulerProvider,
                                               Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise null arguments are
        // stored unchecked.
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
    public AddStudentContactsPresenterImpl<V> get() {
        // The providers are queried on every call, so instances are shared only as far as those
        // providers share them. Constructor arguments are supplied first, and field and method
        // injection is then applied to the new object.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AddStudentContactsPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends AddStudentContactsView> dagger.internal.Factory<AddStudentContactsPresenterImpl<V>> create(
            MembersInjector<AddStudentContactsPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new AddStudentContactsPresenter_Factory<>(membersInjector, dataManagerProvider,
                schedulerProvider, compositeDisposableProvider);
    }
}
