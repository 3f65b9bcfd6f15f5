/*
 * Supplies ConversationInfoPresenter instances by asking a provider for
 * ConversationInfoPresenterImpl and passing it to
 * PresenterModule.provideConversationInfoPresenter, so the module method decides which object
 * callers receive.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenter;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenterImpl;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideConversationInfoPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<ConversationInfoPresenterImpl<ConversationInfoView>> provider;

  public ActivityModule_ProvideConversationInfoPresenterFactory(
      PresenterModule module,
      Provider<ConversationInfoPresenterImpl<ConversationInfoView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ConversationInfoPresenter<ConversationInfoView> get() {
    // Each get() asks the provider again, so whether callers share an instance depends on that
    // provider and the module; a null from the module method is turned into a NullPointerException
    // carrying this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideConversationInfoPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationInfoPresenter<ConversationInfoView>> create(
      PresenterModule module,
      Provider<ConversationInfoPresenterImpl<ConversationInfoView>> provider) {
    return new ActivityModule_ProvideConversationInfoPresenterFactory(module, provider);
  }
}
