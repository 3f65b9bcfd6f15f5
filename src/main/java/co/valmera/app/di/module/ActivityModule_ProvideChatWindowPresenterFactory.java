/*
 * Wraps one PresenterModule method as a Dagger Factory. Each get() call draws a
 * ChatWindowPresenter from the provider, hands it to provideChatWindow and returns what comes
 * back. This class keeps no result between calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowMvpPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ChatWindowMvpPresenter for ChatWindowView via PresenterModule.provideChatWindow, using a
 * ChatWindowPresenter from the provider.
 */
public final class ActivityModule_ProvideChatWindowPresenterFactory implements Factory<ChatWindowMvpPresenter<ChatWindowView>> {
  private final PresenterModule module;

  private final Provider<ChatWindowPresenter<ChatWindowView>> provider;

  public ActivityModule_ProvideChatWindowPresenterFactory(
      PresenterModule module, Provider<ChatWindowPresenter<ChatWindowView>> provider) {
    // With assertions disabled these checks are skipped, and a null argument surfaces only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatWindowMvpPresenter<ChatWindowView> get() {
    // provideChatWindow must not return null; if it does, checkNotNull throws NullPointerException
    // with the message below instead of returning.
    return Preconditions.checkNotNull(
        module.provideChatWindow(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, taking the same two arguments as the constructor.
   */
  public static Factory<ChatWindowMvpPresenter<ChatWindowView>> create(
      PresenterModule module, Provider<ChatWindowPresenter<ChatWindowView>> provider) {
    return new ActivityModule_ProvideChatWindowPresenterFactory(module, provider);
  }
}
