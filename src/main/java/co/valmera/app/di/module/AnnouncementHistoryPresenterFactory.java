package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AnnouncementHistoryPresenter to NoticeHistoryPresenter. The two presenter names differ,
 * and the mapping between them is made by PresenterModule.providePresenter.
 */
public final class AnnouncementHistoryPresenterFactory implements Factory<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView>> provider;

    public AnnouncementHistoryPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView>> provider) {
        // This is enforced only when assertions are enabled. Otherwise a null goes unnoticed until
        // get() dereferences it.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView>> provider) {
        return new AnnouncementHistoryPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.NoticeHistoryMvpView> providePresenter() {
        // The overload called is fixed at compile time by the NoticeHistoryPresenter argument
        // type. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
