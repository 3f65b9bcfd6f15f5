package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AnnouncementPreviewPresenter to the concrete AnnouncementPreviewPresenterImpl for
 * AnnouncementPreviewView. The provider supplies the implementation, and the module returns it as
 * the interface type.
 */
public final class ActivityModule_ProvideAnnouncementPreviewPresenterFactory implements Factory<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> provider;

    public ActivityModule_ProvideAnnouncementPreviewPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> provider) {
        // This is checked only with assertions enabled; otherwise a null is accepted here.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> provider) {
        return new ActivityModule_ProvideAnnouncementPreviewPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView> providePresenter() {
        // There is no caching: each call re-enters the provider, so any instance reuse comes from
        // the provider. A null module result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideAnnouncementPreviewPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
