package co.valmera.app.ui.common.chat.contacts;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh provider values and then runs member injection on
 * it.
 */
public final class ChatContactsPresenterImpl_Factory<V extends ChatContactsView> implements Factory<ChatContactsPresenterImpl<V>> {
  private final MembersInjector<ChatContactsPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatContactsPresenterImpl_Factory(MembersInjector<ChatContactsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // These asserts only act when assertions are enabled. Otherwise a null provider fails at the
    // first get().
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
  public ChatContactsPresenterImpl<V> get() {  
    // Constructor arguments are resolved first, then member injection runs on the built instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ChatContactsPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Same as calling the constructor, with V inferred by the caller.
   */
  public static <V extends ChatContactsView> Factory<ChatContactsPresenterImpl<V>> create(MembersInjector<ChatContactsPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
      return new ChatContactsPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
