package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.a.b_2;
import dagger.a.c_2;

import javax.inject.Provider;

/**
 * Builds a new SendNewNoticePresenter on every get() from the current provider values, then hands
 * it to the members injector.
 */
public final class SendNewNoticePresenterFactory implements b_2 {
    private final MembersInjector<SendNewNoticePresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.b.a_2> compositeDisposableProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SendNewNoticePresenterFactory(MembersInjector<SendNewNoticePresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.b.a_2> compositeDisposableProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails on the first newInstance call.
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
        // No instance is cached, so each service injection receives its own presenter.
        return c_2.a(membersInjector, new SendNewNoticePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static b_2<SendNewNoticePresenter> create(MembersInjector<SendNewNoticePresenter> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.b.a_2> compositeDisposableProvider) {
        return new SendNewNoticePresenterFactory(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
