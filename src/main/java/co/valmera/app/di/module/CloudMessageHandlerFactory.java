package co.valmera.app.di.module;

import co.valmera.app.cloudmessaging.handle.CloudMessageHandler;
import co.valmera.app.cloudmessaging.handle.CloudMessageHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CloudMessageHandler through ServiceModule.provideCloudMessageHandler, fed by the
 * CloudMessageHandlerImpl provider.
 */
public final class CloudMessageHandlerFactory implements Factory<CloudMessageHandler> {
  private final ServiceModule module;

  private final Provider<CloudMessageHandlerImpl> provider;

  public CloudMessageHandlerFactory(ServiceModule module, Provider<CloudMessageHandlerImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CloudMessageHandler get() {
    // The implementation is obtained before the module method runs, so an exception from
    // provider.get() means the module is never called.
    return Preconditions.checkNotNull(
        module.provideCloudMessageHandler(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudMessageHandler> create(ServiceModule module, Provider<CloudMessageHandlerImpl> provider) {
    return new CloudMessageHandlerFactory(module, provider);
  }
}
