package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.AnnouncementSender;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.AnnouncementSenderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AnnouncementSender through ServiceModule.provideAnnouncementSender, fed by the
 * AnnouncementSenderImpl provider.
 */
public final class SendServiceProviderFactory implements Factory<AnnouncementSender> {
  private final ServiceModule module;

  private final Provider<AnnouncementSenderImpl> provider;

  public SendServiceProviderFactory(ServiceModule module, Provider<AnnouncementSenderImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AnnouncementSender get() {
    // A null from the module method is never handed out; checkNotNull throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAnnouncementSender(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnnouncementSender> create(ServiceModule module, Provider<AnnouncementSenderImpl> provider) {
    return new SendServiceProviderFactory(module, provider);
  }
}
