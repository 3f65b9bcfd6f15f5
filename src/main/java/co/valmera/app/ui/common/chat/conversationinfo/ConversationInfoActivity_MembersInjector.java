/*
 * Supplies the presenter for ConversationInfoActivity by taking it from the provider it was built
 * with.
 */
package co.valmera.app.ui.common.chat.conversationinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field when onCreate calls inject.
 */
public final class ConversationInfoActivity_MembersInjector implements MembersInjector<ConversationInfoActivity> {
  private final Provider<ConversationInfoPresenter<ConversationInfoView>> presenterProvider;

  public ConversationInfoActivity_MembersInjector(Provider<ConversationInfoPresenter<ConversationInfoView>> presenterProvider) {
    // Checked only when JVM assertions are on; otherwise a null provider fails at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationInfoActivity> create(Provider<ConversationInfoPresenter<ConversationInfoView>> presenterProvider) {
    return new ConversationInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so an injected activity gets whatever instance the
    // provider gives.
    instance.presenter = presenterProvider.get();
  }
}
