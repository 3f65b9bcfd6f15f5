/*
 * Fills ChatWindowActivity's presenter field from a Provider. Each injectMembers call asks the
 * provider once, and a null activity is rejected with NullPointerException instead of being
 * skipped.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatWindowActivity_MembersInjector implements MembersInjector<ChatWindowActivity> {
  private final Provider<ChatWindowMvpPresenter<ChatWindowView>> presenterProvider;

  public ChatWindowActivity_MembersInjector(Provider<ChatWindowMvpPresenter<ChatWindowView>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatWindowActivity> create(Provider<ChatWindowMvpPresenter<ChatWindowView>> presenterProvider) {  
      return new ChatWindowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatWindowActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so presenter must not be private and must stay in this package.
    instance.presenter = presenterProvider.get();
  }
}
