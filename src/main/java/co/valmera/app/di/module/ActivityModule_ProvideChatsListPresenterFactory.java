/*
 * Supplies the ChatsListPresenter binding for a ChatsListView through
 * PresenterModule.provideChatsList. get() fetches a ChatsListPresenterImpl from the provider on
 * each call and returns the module's result once it has passed a null check. create() and the
 * constructor take the same module and provider.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideChatsListPresenterFactory implements Factory<ChatsListPresenter<ChatsListView>> {
  private final PresenterModule module;

  private final Provider<ChatsListPresenterImpl<ChatsListView>> provider;

  public ActivityModule_ProvideChatsListPresenterFactory(
      PresenterModule module, Provider<ChatsListPresenterImpl<ChatsListView>> provider) {
    // Null arguments are caught here only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatsListPresenter<ChatsListView> get() {
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChatsList(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatsListPresenter<ChatsListView>> create(
      PresenterModule module, Provider<ChatsListPresenterImpl<ChatsListView>> provider) {
    return new ActivityModule_ProvideChatsListPresenterFactory(module, provider);
  }
}
