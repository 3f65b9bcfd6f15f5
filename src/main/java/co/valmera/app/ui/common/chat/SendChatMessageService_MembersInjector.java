/*
 * Fills the presenter field of a SendChatMessageService from the provider, asking it for a value
 * on each injectMembers call and rejecting a null service with NullPointerException.
 */
package co.valmera.app.ui.common.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendChatMessageService_MembersInjector implements MembersInjector<SendChatMessageService> {

  private final Provider<SendChatMessageContract> presenterProvider;

  public SendChatMessageService_MembersInjector(
      Provider<SendChatMessageContract> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendChatMessageService> create(
      Provider<SendChatMessageContract> presenterProvider) {
    return new SendChatMessageService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendChatMessageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
