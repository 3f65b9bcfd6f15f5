/*
 * Builds ChatWindowPresenter instances for dependency injection. Each get() constructs a new
 * presenter from the current values of the data manager, scheduler and disposable providers, then
 * runs the members injector on it and returns the result. The constructor's null checks are Java
 * asserts, so they run only when assertions are enabled; create is a static shorthand for the
 * constructor.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatWindowPresenterImpl_Factory<V extends ChatWindowView> implements Factory<ChatWindowPresenter<V>> {
  private final MembersInjector<ChatWindowPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatWindowPresenterImpl_Factory(
      MembersInjector<ChatWindowPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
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
  public ChatWindowPresenter<V> get() {
    // No instance is cached, so every call yields a separate presenter with its own paging state,
    // though all of them share the static lastMessageId.
    return MembersInjectors.injectMembers(membersInjector, new ChatWindowPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ChatWindowView> Factory<ChatWindowPresenter<V>> create(
      MembersInjector<ChatWindowPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChatWindowPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
