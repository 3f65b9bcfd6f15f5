/*
 * Builds SendNewNoticePresenter instances for dependency injection. Each get or newInstance call
 * pulls a DataManager, SchedulerProvider and CompositeDisposable from the stored providers and
 * constructs the presenter. It then runs the members injector on the result. create is the static
 * entry point that wraps the four providers.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendNewNoticePresenterFactory implements Factory {
    private final MembersInjector<SendNewNoticePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * Delegates so that both entry points build the presenter the same way.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The asserts run only when Java assertions are enabled; otherwise a null provider fails
     * later, inside newInstance.
     */
    public SendNewNoticePresenterFactory(MembersInjector<SendNewNoticePresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public SendNewNoticePresenter newInstance() {
        // Constructor injection comes first, then field and method injection through
        // membersInjector on the finished object.
        return MembersInjectors.injectMembers(membersInjector, new SendNewNoticePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static Factory<SendNewNoticePresenter> create(MembersInjector<SendNewNoticePresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new SendNewNoticePresenterFactory(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
