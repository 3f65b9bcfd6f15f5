/*
 * Dagger Factory for SendNoticeView. It stores a ServiceModule and a SendNewNoticePresenter
 * provider. On every get() call it takes a value from the provider and returns whatever
 * provideAnnouncementSender makes of it.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNoticeView;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SendNoticeView through ServiceModule.provideAnnouncementSender, fed by the
 * SendNewNoticePresenter provider.
 */
public final class SendServiceProviderFactory implements Factory<SendNoticeView> {
  private final ServiceModule module;

  private final Provider<SendNewNoticePresenter> provider;

  public SendServiceProviderFactory(ServiceModule module, Provider<SendNewNoticePresenter> provider) {
    // These guard against null only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SendNoticeView get() {
    // A null returned by provideAnnouncementSender causes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAnnouncementSender(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path using the same module and provider as the constructor.
   */
  public static Factory<SendNoticeView> create(ServiceModule module, Provider<SendNewNoticePresenter> provider) {
    return new SendServiceProviderFactory(module, provider);
  }
}
