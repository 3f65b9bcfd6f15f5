/*
 * Builds EditProfilePresenterImpl instances for dependency injection. Each get call takes a value
 * from each of the three providers, constructs a new presenter with them, and then runs the
 * members injector on it, so any field injection happens after the constructor. create is a static
 * helper that builds the factory for a given view type V. The stored providers are fixed at
 * construction, and every presenter from this factory is wired through the same ones.
 */
package co.valmera.app.ui.common.profile;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditProfilePresenterImpl_Factory<V extends EditProfileView> implements Factory<EditProfilePresenterImpl<V>> {
  /**
   * Applied to each new presenter after construction, in get.
   */
  private final MembersInjector<EditProfilePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public EditProfilePresenterImpl_Factory(
      MembersInjector<EditProfilePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public EditProfilePresenterImpl<V> get() {
    // The arguments are passed in the order the presenter constructor declares: data manager,
    // scheduler provider, then disposable container.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfilePresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends EditProfileView> Factory<EditProfilePresenterImpl<V>> create(
      MembersInjector<EditProfilePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new EditProfilePresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
