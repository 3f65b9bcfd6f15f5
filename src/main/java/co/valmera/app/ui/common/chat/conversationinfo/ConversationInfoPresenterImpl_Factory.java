/*
 * Dagger factory that builds a ConversationInfoPresenterImpl for a given view type. Each get call
 * pulls a data manager, a scheduler provider and a composite disposable from their providers. It
 * then constructs the presenter with those three and runs the members injector on it before
 * returning it. The static create method just wraps the four inputs in a new factory.
 */
package co.valmera.app.ui.common.chat.conversationinfo;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationInfoPresenterImpl_Factory<V extends ConversationInfoView> implements Factory<ConversationInfoPresenterImpl<V>> {
  private final MembersInjector<ConversationInfoPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ConversationInfoPresenterImpl_Factory(MembersInjector<ConversationInfoPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Each assert runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ConversationInfoPresenterImpl<V> get() {  
    // Member injection runs on the new presenter, so any injected fields are set before the caller
    // gets it.
    return MembersInjectors.injectMembers(
        membersInjector, new ConversationInfoPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ConversationInfoView> Factory<ConversationInfoPresenterImpl<V>> create(MembersInjector<ConversationInfoPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
      return new ConversationInfoPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
