/*
 * Dagger members injector for ChatContactsActivity that sets its presenter field from a provider,
 * so each inject call gets whatever instance that provider returns.
 */
package co.valmera.app.ui.common.chat.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatContactsActivity_MembersInjector implements MembersInjector<ChatContactsActivity> {
  private final Provider<ChatContactsPresenter<ChatContactsView>> presenterProvider;

  public ChatContactsActivity_MembersInjector(Provider<ChatContactsPresenter<ChatContactsView>> presenterProvider) {  
    // The assert only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatContactsActivity> create(Provider<ChatContactsPresenter<ChatContactsView>> presenterProvider) {  
      return new ChatContactsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatContactsActivity instance) {  
    // A null target is rejected with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
    }
  }
}
