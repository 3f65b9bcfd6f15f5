/*
 * Builds the ChatContactsPresenter for a ChatContactsView. Each get() call asks the provider for a
 * ChatContactsPresenterImpl, passes it through PresenterModule.provideChatContacts and returns the
 * result after a null check. The module and provider are fixed when the factory is built, and
 * create() builds it from those same two arguments.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.chat.contacts.ChatContactsPresenter;
import co.valmera.app.ui.common.chat.contacts.ChatContactsPresenterImpl;
import co.valmera.app.ui.common.chat.contacts.ChatContactsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideChatContactsPresenterFactory implements Factory<ChatContactsPresenter<ChatContactsView>> {
  private final PresenterModule module;

  private final Provider<ChatContactsPresenterImpl<ChatContactsView>> provider;

  public ActivityModule_ProvideChatContactsPresenterFactory(
      PresenterModule module, Provider<ChatContactsPresenterImpl<ChatContactsView>> provider) {
    // These asserts run only when assertions are enabled, so a null module or provider can
    // otherwise get in and fail later inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatContactsPresenter<ChatContactsView> get() {
    // provider.get() runs on every call, and a null from provideChatContacts throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChatContacts(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatContactsPresenter<ChatContactsView>> create(
      PresenterModule module, Provider<ChatContactsPresenterImpl<ChatContactsView>> provider) {
    return new ActivityModule_ProvideChatContactsPresenterFactory(module, provider);
  }
}
