/*
 * Adapts one ServiceModule provider method to Dagger's Factory interface. The module and the
 * presenter provider are held for the life of the factory. Each get() draws a new value from the
 * provider and runs it through provideChat.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.chat.SendChatMessageContract;
import co.valmera.app.ui.common.chat.SendChatMessagePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SendChatMessageContract through ServiceModule.provideChat using an instance from the
 * SendChatMessagePresenter provider.
 */
public final class ChatProviderFactory implements Factory<SendChatMessageContract> {
  private final ServiceModule module;

  private final Provider<SendChatMessagePresenter> provider;

  public ChatProviderFactory(ServiceModule module, Provider<SendChatMessagePresenter> provider) {
    // These asserts are skipped unless assertions are enabled, so a null module would only fail at
    // the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SendChatMessageContract get() {
    // If provideChat returns null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideChat(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same two arguments as the constructor.
   */
  public static Factory<SendChatMessageContract> create(ServiceModule module, Provider<SendChatMessagePresenter> provider) {
    return new ChatProviderFactory(module, provider);
  }
}
