package co.valmera.app.di.module;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ChatWindowPresenter for ChatWindowView via PresenterModule.provideChatWindow, using a
 * ChatWindowPresenterImpl from the provider.
 */
public final class ActivityModule_ProvideChatWindowPresenterFactory implements Factory<ChatWindowPresenter<ChatWindowView>> {
  private final PresenterModule module;

  private final Provider<ChatWindowPresenterImpl<ChatWindowView>> provider;

  public ActivityModule_ProvideChatWindowPresenterFactory(
      PresenterModule module, Provider<ChatWindowPresenterImpl<ChatWindowView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatWindowPresenter<ChatWindowView> get() {
    // Each call gets a new provider result and throws NullPointerException if provideChatWindow
    // returns null.
    return Preconditions.checkNotNull(
        module.provideChatWindow(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatWindowPresenter<ChatWindowView>> create(
      PresenterModule module, Provider<ChatWindowPresenterImpl<ChatWindowView>> provider) {
    // Returns a new factory each time; instances share no state.
    return new ActivityModule_ProvideChatWindowPresenterFactory(module, provider);
  }
}
