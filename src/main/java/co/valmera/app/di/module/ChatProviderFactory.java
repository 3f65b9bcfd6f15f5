package co.valmera.app.di.module;

import co.valmera.app.ui.common.chat.ChatHandler;
import co.valmera.app.ui.common.chat.ChatHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ChatHandler through ServiceModule.provideChat using an instance from the ChatHandlerImpl
 * provider.
 */
public final class ChatProviderFactory implements Factory<ChatHandler> {
  private final ServiceModule module;

  private final Provider<ChatHandlerImpl> provider;

  public ChatProviderFactory(ServiceModule module, Provider<ChatHandlerImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatHandler get() {
    // Nothing is cached here; each call asks both the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideChat(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatHandler> create(ServiceModule module, Provider<ChatHandlerImpl> provider) {
    return new ChatProviderFactory(module, provider);
  }
}
