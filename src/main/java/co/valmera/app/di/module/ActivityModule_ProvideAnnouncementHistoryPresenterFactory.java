package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AnnouncementHistoryPresenter to AnnouncementHistoryPresenterImpl. The two presenter names differ,
 * and the mapping between them is made by PresenterModule.providePresenter.
 */
public final class ActivityModule_ProvideAnnouncementHistoryPresenterFactory implements Factory<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> provider;

    public ActivityModule_ProvideAnnouncementHistoryPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> provider) {
        // This is enforced only when assertions are enabled. Otherwise a null goes unnoticed until
        // get() dereferences it.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> provider) {
        return new ActivityModule_ProvideAnnouncementHistoryPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView> providePresenter() {
        // The overload called is fixed at compile time by the AnnouncementHistoryPresenterImpl argument
        // type. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
