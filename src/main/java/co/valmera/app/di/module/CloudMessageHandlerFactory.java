/*
 * Adapts ServiceModule.provideFcmMessaging to Dagger's Factory interface. The module and the
 * presenter provider are stored once, and each get() call pulls from the provider again.
 */
package co.valmera.app.di.module;

import co.valmera.app.cloudmessaging.handle.FcmMessagingContract;
import co.valmera.app.cloudmessaging.handle.FcmMessagingPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FcmMessagingContract through ServiceModule.provideFcmMessaging, fed by the
 * FcmMessagingPresenter provider.
 */
public final class CloudMessageHandlerFactory implements Factory<FcmMessagingContract> {
  private final ServiceModule module;

  private final Provider<FcmMessagingPresenter> provider;

  public CloudMessageHandlerFactory(ServiceModule module, Provider<FcmMessagingPresenter> provider) {
    // Null checks on construction apply only when assertions are enabled; otherwise a null
    // argument fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FcmMessagingContract get() {
    // A null from provideFcmMessaging is turned into a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideFcmMessaging(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<FcmMessagingContract> create(ServiceModule module, Provider<FcmMessagingPresenter> provider) {
    return new CloudMessageHandlerFactory(module, provider);
  }
}
